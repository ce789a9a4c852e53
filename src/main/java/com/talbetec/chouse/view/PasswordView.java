/*
 * Builds a full-screen PIN pad that collects four digits and either checks them against the stored
 * password or walks the user through setting a new one. Digit presses arrive through onBtnClick,
 * which fills the input slots in order and schedules a delayed OK press once all four are filled.
 * OK and Cancel presses arrive through onClick; OK either checks the entered code directly or
 * hands it to onPasswordResult. For the two set-up types, onPasswordResult and processPWInput
 * advance a step counter shared through fields, reusing the same pad for each prompt. Each outcome
 * is reported to the OnPasswordSelectListener given at construction.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.jaldalor.chouse.R;

/**
 * Serves as the click listener both for the plain buttons (OK, Cancel, top Cancel) and for the
 * ImageBtn keys, which report through onBtnClick.
 */
public class PasswordView extends BRLinear
							implements android.view.View.OnClickListener, ImageBtn.OnBtnClickListener
{
	/**
	 * Number of digits in a complete entry; OK is refused and auto-submit does not fire until the
	 * cursor reaches this count.
	 */
	private static final int INPUT_CNT = 4;
	private static final int NUMBER_CNT = 10;
	/**
	 * Clear and Back ids sit outside 0..9 so onBtnClick can tell them apart from digit keys, whose
	 * ids are their digit values.
	 */
	private static final int ID_CLEAR = 130;
	private static final int ID_BACK = 131;
	private static final String SIGN = "●";
	
	private BRLinear m_layoutInput;
	private ImageBtn[] m_arrBtnNum;
	/**
	 * Each slot keeps its entered digit in its custom tag while its text stays empty, so only the
	 * changed background shows that a slot is filled.
	 */
	private BRLabel[] m_arrlabelOut;
	
	private BRLabel m_lblTitle;
	private ImageBtn m_btnClear;
	private ImageBtn m_btnBack;
	
	private BRButton m_btnOK;
	private BRButton m_btnCancel;
	private BRButton m_btnCancelTop;
	
	private OnPasswordSelectListener m_listener;
	/**
	 * Posted 500 ms after the last digit; it calls onClick with the OK button so it takes the same
	 * path as a real OK press.
	 */
	private final Runnable m_runSubmit = new Runnable()
	{
		@Override
		public void run()
		{
			onClick(m_btnOK);
		}
	};
	
	/**
	 * Index of the next slot to fill, from 0 to INPUT_CNT; it also counts how many digits have
	 * been entered.
	 */
	private int m_nCursor;
	private int m_nType;
	public static final int TYPE_NEW_SET = 0;
	public static final int TYPE_MODI_SET = 1;
	public static final int TYPE_CHECK = 2;
	
	private String m_strOldPW;
	private String m_strNewPW;
	/**
	 * For TYPE_MODI_SET the steps run STEP_1 (old code), STEP_2 (new code), STEP_3 (repeat), then
	 * STEP_END; TYPE_NEW_SET starts at STEP_2.
	 */
	private int m_nStepPassword;
	public static final int PWINPUT_STEP_START 	= 0;
	public static final int PWINPUT_STEP_1 		= 1;
	public static final int PWINPUT_STEP_2 		= 2;
	public static final int PWINPUT_STEP_3	 	= 3;
	public static final int PWINPUT_STEP_END	= 4;
	
	public PasswordView(Context context, OnPasswordSelectListener listener) 
	{
		super(context);
		m_listener = listener;
		
		setClickable(true);
		createCotrol();
	}
	
	private void createCotrol()
	{
		int nNumPad = SizeCtrl.transHeight(4);
		int nNumCheck = SizeCtrl.transHeightForCheck(75);
		int nInputCheck = SizeCtrl.transHeightForCheck(100);
		int nPadTitle = SizeCtrl.transHeight(10);
		int nInputPadTop = SizeCtrl.transHeight(40);
		
		setOrientation(VERTICAL);
		setBackgroundColor(0xFFFCEDF4);
		
		m_btnCancelTop = CreateUtil.createButton(getContext(), R.drawable.btn_back_4, this);
		addView(m_btnCancelTop, CreateUtil.createLinearParams(CHSize.PWBackBtnSize, CHSize.PWBackBtnSize, 0));
		
		m_lblTitle = CreateUtil.createLabel(getContext(), "Password input", Gravity.CENTER, 28, CHHeader.ColorTitle_p);
		m_lblTitle.setPadding(0, nPadTitle, 0, 0);
		addView(m_lblTitle, CreateUtil.createLinearParams(-1, 0, 150));
		
		m_layoutInput = new BRLinear(getContext(),  BRLinear.HORIZONTAL);
		m_layoutInput.setPadding(nInputCheck, nInputPadTop, nInputCheck, 0);
		addView(m_layoutInput, CreateUtil.createLinearParams(-1, 0, 150));
		
		m_arrlabelOut = new BRLabel[INPUT_CNT];
		
		// A spacer goes before the slots and one after each slot, so four slots sit between five
		// spacers.
		m_layoutInput.addView(CreateUtil.createDummyView(getContext(), false, 1));
		for(int i=0; i<INPUT_CNT; i++)
		{
			m_arrlabelOut[i] = CreateUtil.createLabel(getContext(), "", Gravity.CENTER, 18, Color.DKGRAY);
			m_arrlabelOut[i].setBackgroundResource(R.drawable.pw_num_p);
			m_layoutInput.addView(m_arrlabelOut[i], CreateUtil.createLinearParams(CHSize.BtnImgSize, CHSize.BtnImgSize, 0));
			m_layoutInput.addView(CreateUtil.createDummyView(getContext(), false, 1));
		}
		
		BRLinear layoutNum1 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		layoutNum1.setPadding(nNumCheck, 0, nNumCheck, 0);
		addView(layoutNum1, CreateUtil.createLinearParams(-1, 0, 120));
		
		BRLinear layoutNum2 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		layoutNum2.setPadding(nNumCheck, 0, nNumCheck, 0);
		addView(layoutNum2, CreateUtil.createLinearParams(-1, 0, 120));
		
		BRLinear layoutNum3 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		layoutNum3.setPadding(nNumCheck, 0, nNumCheck, 0);
		addView(layoutNum3, CreateUtil.createLinearParams(-1, 0, 120));
		
		BRLinear layoutNum4 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		layoutNum4.setPadding(nNumCheck, 0, nNumCheck, 0);
		addView(layoutNum4, CreateUtil.createLinearParams(-1, 0, 120));
		
		final int nSignColor = CHHeader.ColorTitle_p;
		
		m_arrBtnNum = new ImageBtn[NUMBER_CNT];
		// Rows are added top to bottom as layoutNum1..4, so digits 7-9 land in the top row, 4-6 in
		// the second and 1-3 in the third; for example i=5 fails i<4 but passes i<7 and goes to
		// layoutNum2.
		for(int i=0; i< NUMBER_CNT; i++)
		{
			m_arrBtnNum[i] = createImgBtn(i, i + "", nSignColor);
			
			// The bottom row is built as Clear, 0, Back; Clear and Back start from id 0 and are
			// then given their own ids.
			if(i == 0)
			{
				m_btnClear = createImgBtn(i, "Clear", nSignColor);
				m_btnClear.setId(ID_CLEAR);
				m_btnClear.setTextSize(16);
				layoutNum4.addView(m_btnClear, CreateUtil.createLinearParams(0, -1, 1, nNumPad));
				
				layoutNum4.addView(m_arrBtnNum[i], CreateUtil.createLinearParams(0, -1, 1, nNumPad));
				
				m_btnBack = createImgBtn(i, "", nSignColor);
				m_btnBack.changeImage(R.drawable.pw_num_back_p);
				m_btnBack.setId(ID_BACK);
				layoutNum4.addView(m_btnBack, CreateUtil.createLinearParams(0, -1, 1, nNumPad));
			}
			else if(i < 4)
			{
				layoutNum3.addView(m_arrBtnNum[i], CreateUtil.createLinearParams(0, -1, 1, nNumPad));
			}
			else if(i < 7)
			{
				layoutNum2.addView(m_arrBtnNum[i], CreateUtil.createLinearParams(0, -1, 1, nNumPad));
			}
			else
			{
				layoutNum1.addView(m_arrBtnNum[i], CreateUtil.createLinearParams(0, -1, 1, nNumPad));
			}
		}
		
		BRLinear layoutSelect = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		layoutSelect.setPadding(nNumPad, 0, nNumPad, 0);
		addView(layoutSelect, CreateUtil.createLinearParams(-1, 0, 120));
		
		// Underlines the whole label by spanning from 0 to the text length.
		SpannableString contentOK = new SpannableString("OK");
		contentOK.setSpan(new UnderlineSpan(), 0, contentOK.length(), 0);
		
		m_btnOK = CreateUtil.createButton(getContext(), 0, 17,
		        20, nSignColor, this);
		m_btnOK.setText(contentOK);
		layoutSelect.addView(m_btnOK, CreateUtil.createLinearParams(0, -1, 1, nNumPad));
		
		
		SpannableString contentCc = new SpannableString("Cancel");
		contentCc.setSpan(new UnderlineSpan(), 0, contentCc.length(), 0);
		
		m_btnCancel = CreateUtil.createButton(getContext(), 0, 17,
		        20, nSignColor, this);
		m_btnCancel.setText(contentCc);
		layoutSelect.addView(m_btnCancel, CreateUtil.createLinearParams(0, -1, 1, nNumPad));
		
		m_nCursor = 0;
	}
	
	private ImageBtn createImgBtn(int id, String text, int textColor)
	{
		ImageBtn ib1 = new ImageBtn(getContext(), 0, R.drawable.pw_num_p, this);
		ib1.setId(id);
		ib1.setTextSize(22);
		ib1.setText(text);
		ib1.setTextColor(textColor);
		ib1.setImageSize(CHSize.PWBtnSize, CHSize.PWBtnSize);
		
		return ib1;
	}
	
	public void show(int nType)
	{
		show(nType, CHStr.ID_INPUT_PASSWORD);
	}
	
	/**
	 * TYPE_CHECK only shows the given title over a cleared pad; the other types then go to STEP_1,
	 * which replaces the title with its own step prompt.
	 */
	public void show(int nType, String strTitle)
	{
		m_nType = nType;
		
		bringToFront();
		setVisibility(VISIBLE);
		
		show(strTitle);
		
		if(nType != TYPE_CHECK)
			processPWInput(PWINPUT_STEP_1);
	}
	
	private void show(String strTitle)
	{
		m_lblTitle.setText(strTitle);
		
		clear();
	}
	
	public void close()
	{
		setVisibility(GONE);
	}
	
	/**
	 * Empties every slot and its tag and moves the cursor back to the first slot, ready for a new
	 * entry.
	 */
	private void clear()
	{
		m_nCursor = 0;
		for(int i=0; i<m_arrlabelOut.length; i++)
		{
			m_arrlabelOut[i].setText("");
			m_arrlabelOut[i].setCustomTag("");
		    m_arrlabelOut[i].setBackgroundResource(R.drawable.pw_num_p);
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) 
	{
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	/**
	 * Called with bConfirmed true and the code after a successful check or set-up, and with false
	 * and null on Cancel.
	 */
	public interface OnPasswordSelectListener
	{
		void onPasswordSelected(PasswordView v, int nType, boolean bConfirmed, String pw);
	}

	
	public int getType()
	{
		return m_nType;
	}
	@Override
	public void onClick(View v)
	{
		// A press of OK or Cancel takes the place of a pending auto-submit.
		removeCallbacks(m_runSubmit);
		// Fewer than four digits makes OK only vibrate and show a message, leaving the entered
		// digits in place.
		if(v.equals(m_btnOK))
		{
			if(m_nCursor < INPUT_CNT)
			{
				Vibrator vibe = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE); 
		        vibe.vibrate(50);
		        
				BRPopup.showToast(getContext(), CHStr.get(511));
			}
			else
			{
				// Joins the four slot tags in order, so presses 1, 9, 0, 5 give "1905".
				String strInput = "";
				for(int i=0; i<m_arrlabelOut.length; i++)
				{
					strInput += m_arrlabelOut[i].getCustomTag();
				}
				
				// TYPE_CHECK checks the code right away; the set-up types pass it on to the
				// current step.
				if(m_nType == TYPE_CHECK)
				{
					boolean bEqual = CHDataCtrl.getInstance().checkPassword(strInput);
					
					if(bEqual)
				        m_listener.onPasswordSelected(this, m_nType, true, strInput);
					else
					{
						Vibrator vibe = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE); 
				        vibe.vibrate(50);
				        
						BRPopup.showToast(getContext(), CHStr.get(512));
					}
				}
				else
				{
					onPasswordResult(true, strInput);
				}
			}
		}
		else if(v.equals(m_btnCancel)
				|| v.equals(m_btnCancelTop))
			m_listener.onPasswordSelected(this, m_nType, false, null);
	}
	
	/**
	 * STEP_1 resets both saved codes; for TYPE_NEW_SET it moves straight on to STEP_2, since there
	 * is no old code to ask for.
	 */
	private void processPWInput(int nStep)
	{
		m_nStepPassword = nStep;
		
		if(m_nStepPassword == PWINPUT_STEP_1)
		{
			m_strOldPW = "";
			m_strNewPW = "";
			
			if(m_nType == TYPE_NEW_SET)
				m_nStepPassword = PWINPUT_STEP_2;
		}
		
		// Each prompting step reloads the title and clears the pad for the next entry; STEP_1 also
		// loads the stored password for comparison.
		switch(m_nStepPassword)
		{
			case PWINPUT_STEP_1:
			{
				m_strOldPW = CHDataCtrl.getInstance().getPassword();
				show(CHStr.get(513));
			}
			break;
			
			case PWINPUT_STEP_2:
			{
				show(CHStr.get(514));
			}
			break;
			
			case PWINPUT_STEP_3:
			{
				show(CHStr.get(515));
			}
			break;
			
			case PWINPUT_STEP_END:
			{
                // STEP_END shows a message and gives the listener the confirmed new code, without
                // clearing or closing the view.
                BRPopup.showToast(getContext(), CHStr.get(516));
                
                m_listener.onPasswordSelected(this, m_nType, true, m_strNewPW);
			}
			break;
		}
	}
	
	/**
	 * Moves through the step sequence using the code entered for the current step; a mismatch at
	 * STEP_1 or STEP_3 leaves the step as it is and keeps the digits on screen.
	 */
	private void onPasswordResult(boolean bOK, String strResult)
	{
		switch(m_nStepPassword)
		{
			case PWINPUT_STEP_1:
			{
				if(strResult.equals(m_strOldPW))
				{
					processPWInput(PWINPUT_STEP_2);
				}
				else
				{
	                Vibrator vibe = (Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE); 
	                vibe.vibrate(50);
	                
	                BRPopup.showToast(getContext(), CHStr.get(512));
				}
			}
			break;
			
			case PWINPUT_STEP_2:
			{
				// Keeps the first new entry so that STEP_3 can compare the repeat against it.
				m_strNewPW = strResult;
				
				processPWInput(PWINPUT_STEP_3);
			}
			break;
			
			case PWINPUT_STEP_3:
			{
				if(strResult.equals(m_strNewPW))
				{
					// The listener is notified through STEP_END first, and the new code is saved
					// once that call returns.
					processPWInput(PWINPUT_STEP_END);
					
					CHDataCtrl.getInstance().savePassword(m_strNewPW);
				}
				else
				{
	                Vibrator vibe = (Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE); 
	                vibe.vibrate(50);
	                
	                BRPopup.showToast(getContext(), CHStr.get(512));
				}
			}
			break;
		}

	}

	@Override
	public void onBtnClick(View v)
	{
		if(v.getId() == ID_CLEAR)
		{
			clear();
		}
		else if(v.getId() == ID_BACK)
		{
			// Back steps the cursor back and empties that slot; when the cursor is already 0 it
			// becomes -1, no slot is touched, and it is reset to 0.
			if(m_nCursor >= 0)
			{
				m_nCursor --;
				if(m_nCursor >= 0 && m_nCursor < INPUT_CNT)
				{
					m_arrlabelOut[m_nCursor].setText("");
					m_arrlabelOut[m_nCursor].setCustomTag("");
					m_arrlabelOut[m_nCursor].setBackgroundResource(R.drawable.pw_num_p);
				}
				
				if(m_nCursor < 0)
					m_nCursor = 0;
			}
		}
		else if(v.getId() >= 0 && v.getId() <= 9)
		{
			// Digits pressed after all four slots are full are ignored.
			if(m_nCursor < INPUT_CNT)
			{
				m_arrlabelOut[m_nCursor].setCustomTag("" + v.getId());
				m_arrlabelOut[m_nCursor].setBackgroundResource(R.drawable.pw_num_full_p);
				
				m_nCursor ++;
				
				if(m_nCursor > INPUT_CNT)
					m_nCursor = INPUT_CNT;
				
				// Submit automatically once all digits are entered
				if(m_nCursor == INPUT_CNT)
                {
				    // Auto-submit waits 500 ms so the last filled slot can be seen before OK is
				    // processed; a real OK or Cancel press in that time removes the pending call.
				    postDelayed(m_runSubmit, 500);
                }
			}
		}
	}
}
