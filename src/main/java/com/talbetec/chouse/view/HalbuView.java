/*
 * Builds a full-screen overlay for choosing an installment-style entry type, entering its amounts
 * and managing saved entries of a chosen type. It has three centered panels in one frame: the type
 * list, a hidden input panel and a hidden management list. Tapping a type opens the input panel in
 * register mode, or in manage mode fills the management list from CHDataCtrl filtered by that
 * type. Saves and deletes run in a CustomTask behind the main activity's progress indicator, then
 * reload the list. Results go to the owner through OnHalbuListener, and a lazily created
 * RegistHalbuView handles create and edit forms, reporting back through onCloseRegist.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRListView.onListGetViewListener;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRPopup.OnPopupBtnListener;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.BRClass.util.CustomTask.OnCustomTaskListener;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.common.CHTheme.ColorID;
import com.talbetec.chouse.format.HalbuData;
import com.talbetec.chouse.view.sub.CellDailyLatout;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.talbetec.chouse.view.sub.ImageBtn.OnBtnClickListener;
import com.jaldalor.chouse.R;

import java.util.ArrayList;

import static com.talbetec.chouse.common.CHTheme.ImageID.ID_DATE_BG2;
import static com.talbetec.chouse.common.CHTheme.ImageID.ID_IMG_BACK;
import static com.talbetec.chouse.common.CHTheme.ImageID.ID_IMG_CIRCLE;
import static com.talbetec.chouse.common.CHTheme.ImageID.ID_IMG_DONE;
import static com.talbetec.chouse.common.CHTheme.ImageID.ID_IMG_PEN;

public class HalbuView extends BRFrame implements OnClickListener, OnBtnClickListener, onListGetViewListener, RegistHalbuView.OnRegistHalbuListener {
	/**
	 * Mode values for m_nType, fixed at construction. Register mode collects amounts for the
	 * listener; manage mode lists stored entries.
	 */
	public final static int ID_TYPE_REGIST = 0;
	public final static int ID_TYPE_MANAGE = 1;
	
	/**
	 * Ids for the ImageBtn header buttons, dispatched in onBtnClick. The type cells use ids 0 to
	 * gArrHalbu.length - 1, and list rows use their position, so all of these stay apart from the
	 * ranges below.
	 */
	public final static int ID_CANCEL = 100;
	public final static int ID_CANCEL_I = 200;
	public final static int ID_REGIST_I = 300;
	public final static int ID_CANCEL_M = 400;
	public final static int ID_REGIST_M = 500;
	/**
	 * Row button ids are a base plus the row position, so position 3 gives a delete id of 100003
	 * and a modify id of 200003. onClick recovers the position with a modulo. ID_CELL_CREATE is
	 * never a view id; it is passed as the form type for a new entry.
	 */
	public final static int ID_CELL_DELETE = 100000;
	public final static int ID_CELL_MODIFY = 200000;
	public final static int ID_CELL_CREATE = 300000;
	
	private OnHalbuListener m_listener;
	private int m_nType;
	/**
	 * Index into CHStr.gArrHalbu of the last tapped type. It picks the titles, the input rows
	 * shown, and the filter for the management list.
	 */
	private int m_nSelectID;
	/**
	 * Prefill values passed to show() and copied into the input panel when it opens. The money has
	 * its commas removed, and the content has its bracket tags removed. close() resets both to
	 * null.
	 */
	private String m_strTmpMoney;
	private String m_strTmpContent;
	/**
	 * Non-null only while a background save or delete is running. Both task starters check it, so
	 * a second request made during a running task is ignored.
	 */
	private CustomTask m_task;
	
	private BRLinear m_layoutBase;
	private BRLabel m_labelTitle;
	private ImageBtn m_btnCancel;
	private BRInput m_inputContent;
	private BRInput m_inputMonth;
	private BRInput m_inputMoney;
	private BRLabel m_labelHalbuM;
	
	private BRLinear m_layoutInput;
	private BRLinear m_layoutTopI;
	private BRLabel m_labelTitleI;
	private ImageBtn m_btnCancelI;
	private ImageBtn m_btnRegistI;
	
	private BRLinear m_layoutInput1;
	private BRLinear m_layoutInput2;	
	private BRLinear m_layoutInput3;
	private BRLinear m_layoutInput4;
	
	private BRLinear m_layoutTop;

	private RegistHalbuView m_vRegist;
	
	private BRLinear m_layoutManage;
	private BRLinear m_layoutTopM;
	private BRLabel m_labelTitleM;
	private ImageBtn m_btnCancelM;
	private ImageBtn m_btnRegistM;
	/**
	 * m_arrHalbuData holds every stored entry from CHDataCtrl. m_arrHalbuDetailData holds new
	 * HalbuData objects built from the entries of the selected type only, and list positions and
	 * row button ids index this filtered list.
	 */
	private ArrayList<HalbuData> m_arrHalbuData;
	private ArrayList<HalbuData> m_arrHalbuDetailData;
	private BRListView m_listView;
	private BRPopup m_popupMSG;
	
	public HalbuView(Context context, int nType, OnHalbuListener listener) {
		super(context);
		
		m_nType = nType;
		m_listener = listener;
		
		// Every panel is built here, so all view fields except m_vRegist are set once construction
		// ends.
		this.createControl();
	}
	
	private void createControl() {
		// Clickable so that taps on the dimmed backdrop are consumed and do not reach views behind
		// the overlay.
		this.setBackgroundColor(0x44000000);
		this.setClickable(true);
		
		FrameParam paramL = new FrameParam(CHSize.HalbuWidth, CHSize.HalbuHeight);
		paramL.gravity = Gravity.CENTER;
		
		m_layoutBase = new BRLinear(this.getContext(), LinearLayout.VERTICAL);
		m_layoutBase.setBackgroundResource(R.drawable.pupup_bg);
		
		this.addView(m_layoutBase, paramL);

		int rasize = SizeCtrl.transHeightForCheck(13);
		float[] radius = {rasize, rasize, rasize, rasize, 0, 0, 0, 0};
		int[] color = {CHTheme.getColor(ColorID.ID_COLOR_TITLE), CHTheme.getColor(ColorID.ID_COLOR_TITLE)};
		m_layoutTop = new BRLinear(this.getContext(), LinearLayout.HORIZONTAL);
		m_layoutTop.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radius, color, 0, 0));
		
		m_layoutBase.addView(m_layoutTop, new LinearParam(LayoutParams.MATCH_PARENT, CHSize.RegistTopHeight));
		
		LinearParam paramC = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		LinearParam paramT = new LinearParam(0, LayoutParams.MATCH_PARENT, 1);
		
		m_btnCancel = new ImageBtn(this.getContext(), CHTheme.getImg(ID_IMG_CIRCLE), CHTheme.getImg(ID_IMG_BACK), this);
		
		m_labelTitle = CreateUtil.createLabel(this.getContext(), Gravity.CENTER, 19, CHHeader.CTextTitle);
		
		if(m_nType == ID_TYPE_REGIST)
			m_labelTitle.setText(CHStr.ID_HALBUTITLE);
		
		if(m_nType == ID_TYPE_MANAGE)
			m_labelTitle.setText(CHStr.ID_HALBUTITLE_M);
		
		m_labelTitle.setPadding(0, 0, CHSize.SizeBtnWidth, 0);
		
		m_layoutTop.addView(m_btnCancel, paramC);
		m_layoutTop.addView(m_labelTitle, paramT);
		
		m_btnCancel.setId(ID_CANCEL);
		
		// Each type cell's view id is its index in CHStr.gArrHalbu. onClick uses that id directly
		// as m_nSelectID, and it must stay below ID_CELL_DELETE to avoid the row-button branch.
		for(int i = 0 ; i < CHStr.gArrHalbu.length ; i++) {
			CellHalbuLayout cell = new CellHalbuLayout(this.getContext());
			cell.label.setText(CHStr.gArrHalbu[i]);
			m_layoutBase.addView(cell, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
			
			cell.setId(i);
			cell.setOnClickListener(this);
		}
		
		FrameParam paramI = new FrameParam(CHSize.HalbuWidthI, CHSize.HalbuHeightI1);
		paramI.gravity = Gravity.CENTER;
		
		m_layoutInput = new BRLinear(this.getContext(), LinearLayout.VERTICAL);
		m_layoutInput.setBackgroundResource(R.drawable.pupup_bg);
		
		// The input panel is added after the type list, so it is drawn above it in the frame. It
		// starts hidden and is shown by showInputLayout.
		this.addView(m_layoutInput, paramI);
		
		float[] radiusI = {rasize, rasize, rasize, rasize, 0, 0, 0, 0};
		int[] colorI = {CHTheme.getColor(ColorID.ID_COLOR_TITLE), CHTheme.getColor(ColorID.ID_COLOR_TITLE)};
		
		m_layoutTopI = new BRLinear(this.getContext(), LinearLayout.HORIZONTAL);
		m_layoutTopI.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radiusI, colorI, 0, 0));
		
		m_layoutInput.addView(m_layoutTopI, new LinearParam(LayoutParams.MATCH_PARENT, CHSize.RegistTopHeight));	
		
		LinearParam paramCI = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		LinearParam paramTI = new LinearParam(0, LayoutParams.MATCH_PARENT, 1);
		LinearParam paramRI = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		
		m_btnCancelI = new ImageBtn(this.getContext(), CHTheme.getImg(ID_IMG_CIRCLE), CHTheme.getImg(ID_IMG_BACK), this);
		m_labelTitleI = CreateUtil.createLabel(this.getContext(), Gravity.CENTER, 19, CHHeader.CTextTitle);
		m_labelTitleI.setText(CHStr.ID_HALBUINPUT);
		m_btnRegistI = new ImageBtn(this.getContext(), CHTheme.getImg(ID_IMG_CIRCLE), CHTheme.getImg(ID_IMG_DONE), this);
		
		m_layoutTopI.addView(m_btnCancelI, paramCI);
		m_layoutTopI.addView(m_labelTitleI, paramTI);
		m_layoutTopI.addView(m_btnRegistI, paramRI);
		
		m_btnCancelI.setId(ID_CANCEL_I);
		m_btnRegistI.setId(ID_REGIST_I);
		
		m_layoutInput1 = new BRLinear(this.getContext(), LinearLayout.HORIZONTAL);
		m_layoutInput1.setPadding(CHSize.padding15, 0);
		m_layoutInput.addView(m_layoutInput1, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
		
		BRLabel inputLabel0 = CreateUtil.createLabel(this.getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 15, CHHeader.ColorNormal);
		inputLabel0.setText(CHStr.ID_CONTENT);
		
		m_inputContent = new BRInput(this.getContext(), InputType.TYPE_CLASS_TEXT);
		m_inputContent.setBackgroundResource(CHTheme.getImg(ID_DATE_BG2));
		m_inputContent.setGravity(Gravity.CENTER);
		
		View margin0 = new View(this.getContext());
		
		m_layoutInput1.addView(inputLabel0, new LinearParam(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		m_layoutInput1.addView(margin0, new LinearParam(CHSize.padding30, LayoutParams.MATCH_PARENT));
		m_layoutInput1.addView(m_inputContent, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL));
		
		m_layoutInput2 = new BRLinear(this.getContext(), LinearLayout.HORIZONTAL);
		m_layoutInput2.setPadding(CHSize.padding15, 0);
		m_layoutInput.addView(m_layoutInput2, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));					
		
		BRLabel inputLabel1 = CreateUtil.createLabel(this.getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 15, CHHeader.ColorNormal);
		inputLabel1.setText(CHStr.ID_HALBU);		
		BRLabel inputLabel2 = CreateUtil.createLabel(this.getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 15, CHHeader.ColorNormal);
		inputLabel2.setText(CHStr.ID_MONTH2);
		
		m_inputMonth = new BRInput(this.getContext(), InputType.TYPE_CLASS_NUMBER);
		m_inputMonth.setBackgroundResource(CHTheme.getImg(ID_DATE_BG2));
		m_inputMonth.setGravity(Gravity.CENTER);
		m_inputMonth.setMaxString(3);
		
		View margin1 = new View(this.getContext());
		View margin2 = new View(this.getContext());
		
		m_layoutInput2.addView(inputLabel1, new LinearParam(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		// Weights 50 and 30 split the width left over after the label, the fixed gap and the unit
		// label. The month field gets 30/80 of that space, which pushes it and its unit label to
		// the right.
		m_layoutInput2.addView(margin1, new LinearParam(0, LayoutParams.MATCH_PARENT, 50));
		m_layoutInput2.addView(m_inputMonth, new LinearParam(0, CHSize.RegistCtrlHeight, 30, Gravity.CENTER_VERTICAL));
		m_layoutInput2.addView(margin2, new LinearParam(CHSize.padding10, LayoutParams.MATCH_PARENT));					
		m_layoutInput2.addView(inputLabel2, new LinearParam(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));					
		
		m_layoutInput3 = new BRLinear(this.getContext(), LinearLayout.HORIZONTAL);
		m_layoutInput3.setPadding(CHSize.padding15, 0);
		m_layoutInput.addView(m_layoutInput3, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));					
		
		BRLabel inputLabel3 = CreateUtil.createLabel(this.getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 15, CHHeader.ColorNormal);
		inputLabel3.setText(CHStr.ID_MONEY);
		
		// A money currency with decimal places allows decimal and signed input. Otherwise the
		// keyboard accepts only whole numbers, and setHalbuMoney then takes its integer path.
		if(CHHeader.getMonePoint() > 0)
			m_inputMoney = new BRInput(this.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		else {
			m_inputMoney = new BRInput(this.getContext(), InputType.TYPE_CLASS_NUMBER);
		}
		
		m_inputMoney.setBackgroundResource(CHTheme.getImg(ID_DATE_BG2));
		m_inputMoney.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		m_inputMoney.setTypeReturnKey(5);
		m_inputMoney.setMaxString(10);
		
		View margin3 = new View(this.getContext());
		
		m_layoutInput3.addView(inputLabel3, new LinearParam(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		m_layoutInput3.addView(margin3, new LinearParam(CHSize.padding30, LayoutParams.MATCH_PARENT));
		m_layoutInput3.addView(m_inputMoney, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL));		
		
		m_layoutInput4 = new BRLinear(this.getContext(), LinearLayout.HORIZONTAL);
		m_layoutInput4.setPadding(CHSize.padding15, 0);
		m_layoutInput.addView(m_layoutInput4, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));		
		
		BRLabel inputLabel4 = CreateUtil.createLabel(this.getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 15, CHHeader.ColorNormal);
		inputLabel4.setText(CHStr.ID_HALBUMONEY);
		// Read-only result label that setHalbuMoney updates on each edit. regist() sends its text,
		// without commas, as the installment amount.
		m_labelHalbuM = CreateUtil.createLabel(this.getContext(), Gravity.RIGHT|Gravity.CENTER_VERTICAL, 15, CHHeader.ColorNormal);
			
		m_layoutInput4.addView(inputLabel4, new LinearParam(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		m_layoutInput4.addView(m_labelHalbuM, new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
		
		m_layoutInput.setVisibility(View.GONE);
		
		setInputEvent();
		
		FrameParam paramM = new FrameParam(CHSize.HalbuWidthM, CHSize.HalbuHeightM);
		paramM.gravity = Gravity.CENTER;
		
		m_layoutManage = new BRLinear(this.getContext(), LinearLayout.VERTICAL);
		m_layoutManage.setBackgroundResource(R.drawable.pupup_bg);
		// Clickable so that taps on the management panel do not fall through to the type cells
		// drawn beneath it.
		m_layoutManage.setClickable(true);
		
		this.addView(m_layoutManage, paramM);		

		m_layoutTopM = new BRLinear(this.getContext(), LinearLayout.HORIZONTAL);
		m_layoutTopM.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radiusI, colorI, 0, 0));
		
		m_layoutManage.addView(m_layoutTopM, new LinearParam(LayoutParams.MATCH_PARENT, CHSize.RegistTopHeight));	
		
		LinearParam paramCM = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		LinearParam paramTM = new LinearParam(0, LayoutParams.MATCH_PARENT, 1);
		LinearParam paramRM = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		
		m_btnCancelM = new ImageBtn(this.getContext(), CHTheme.getImg(ID_IMG_CIRCLE), CHTheme.getImg(ID_IMG_BACK), this);
		m_labelTitleM = CreateUtil.createLabel(this.getContext(), Gravity.CENTER, 19, CHHeader.CTextTitle);
		m_labelTitleM.setText(CHStr.ID_HALBUINPUT);
		m_btnRegistM = new ImageBtn(this.getContext(), CHTheme.getImg(ID_IMG_CIRCLE), CHTheme.getImg(ID_IMG_PEN), this);
		
		m_layoutTopM.addView(m_btnCancelM, paramCM);
		m_layoutTopM.addView(m_labelTitleM, paramTM);
		m_layoutTopM.addView(m_btnRegistM, paramRM);
		
		m_btnCancelM.setId(ID_CANCEL_M);
		m_btnRegistM.setId(ID_REGIST_M);
		
		m_listView = new BRListView(this.getContext(), this);
		m_layoutManage.addView(m_listView, new LinearParam(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			
		m_layoutManage.setVisibility(View.GONE);
		
		m_popupMSG = new BRPopup(this.getContext(), BRPopup.TYPE_POPUP_BTN1);
	}
	
	/**
	 * Back steps out one layer at a time: first the registration form, then the management list,
	 * and only then the whole overlay.
	 */
	public void preesBackKey() {
		if(m_vRegist != null && m_vRegist.getVisibility() == View.VISIBLE)
			m_vRegist.setVisibility(View.GONE);
		else
		if(m_layoutManage != null && m_layoutManage.getVisibility() == View.VISIBLE) 
			m_layoutManage.setVisibility(View.GONE);
		else
			this.close();
	}
	
	/**
	 * Both watchers call setHalbuMoney on every change, so the installment label follows either
	 * field as the user types.
	 */
	private void setInputEvent() {
		
		m_inputMonth.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s,int start,int before,int count)
			{
				HalbuView.this.setHalbuMoney();
			}

			public void afterTextChanged(Editable s)
			{

			}

			public void beforeTextChanged(CharSequence s,int start,int count,int after)
			{

			}
		});
		
		m_inputMoney.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s,int start,int before,int count)
			{
				HalbuView.this.setHalbuMoney();
			}

			public void afterTextChanged(Editable s)
			{

			}

			public void beforeTextChanged(CharSequence s,int start,int count,int after)
			{

			}
		});
	}
	
	/**
	 * Computes the per-month amount shown in m_labelHalbuM. It clears the label for empty money
	 * and shows the full money when the month is empty or zero, which also avoids dividing by
	 * zero. Otherwise it divides, using double arithmetic when the text has a dot and long
	 * arithmetic when it does not. For example, money "1,000" over month "3" becomes 1000 / 3 =
	 * 333, because long division truncates. Money "100.5" over 2 gives 50.25.
	 */
	private void setHalbuMoney() {
		String month = m_inputMonth.getText().toString();
		String money = m_inputMoney.getText().toString().replace(",", "");
		
		if(money.length() <= 0) {
			m_labelHalbuM.setText("");
			return ;
		}
		
		if(month.length() <= 0) {
			m_labelHalbuM.setText(CHHeader.transMoney(CHHeader.checkMoneyForRegistInput(money)));
			return;
		}
		
		int nMonth = BRUtil.parseInteger(month);
		
		if(nMonth == 0) {
			m_labelHalbuM.setText(CHHeader.transMoney(CHHeader.checkMoneyForRegistInput(money)));
			return;
		}
		
		if(money.indexOf(".") >= 0) {
			double nMoney = BRUtil.parseDouble(money);
			double result = (nMoney / nMonth);
			
			m_labelHalbuM.setText(CHHeader.transMoney(CHHeader.checkMoneyForRegistInput(result + "")));
		}
		else {
			long nMoney = BRUtil.parseLong(money);
			long result = (nMoney / nMonth);
			
			m_labelHalbuM.setText(CHHeader.transMoney(CHHeader.checkMoneyForRegistInput(result + "")));
		}
	}
	
	/**
	 * Only register mode uses the input fields, so manage mode leaves them alone.
	 */
	private void clear() {
		if(m_nType == ID_TYPE_REGIST) {
			m_inputContent.setText("");
			m_inputMonth.setText("");
			m_inputMoney.setText("");
			m_labelHalbuM.setText("");
		}
	}
	
	/**
	 * In manage mode this reloads the stored entries and creates a fresh filtered list, which
	 * onClick and getView later fill and read. A null argument leaves the matching prefill
	 * unchanged, so a value from an earlier show() stays unless close() has cleared it.
	 */
	public void show(String money, String content) {
		this.setVisibility(View.VISIBLE);

		if(m_nType == ID_TYPE_REGIST) {
			m_layoutInput.setVisibility(View.GONE);
		}
		else {
			m_layoutManage.setVisibility(View.GONE);
			m_arrHalbuData = CHDataCtrl.getInstance().getArrHalbuData();
			m_arrHalbuDetailData = new ArrayList<HalbuData>();
		}
		
		this.clear();
		
		if(money != null)
			m_strTmpMoney = money.replace(",", "");
		
		if(content != null)
			m_strTmpContent = this.removeTag(content);
	}
	
	/**
	 * Removes each "[type]" tag for the names in CHStr.gArrHalbu, then cuts everything through the
	 * first "]" if both brackets still appear, then trims the front. For example, "[x] lunch",
	 * where x is not a known type, becomes " lunch" and then "lunch".
	 */
	private String removeTag(String content) {
		for(int i = 0 ; i < CHStr.gArrHalbu.length ; i++) {
			content = content.replace("[" + CHStr.gArrHalbu[i] + "]", "");
		}
		
		int index1 = content.indexOf("[");
		int index2 = content.indexOf("]");
		
		if(index1 >= 0 && index2 >= 0) {
			content = content.substring(index2 + 1);
		}
		
		content = BRUtil.trimFront(content);
		
		return content;
	}
	
	public void close() {
		m_strTmpMoney = null;
		m_strTmpContent = null;
		this.setVisibility(View.GONE);
	}
	
	/**
	 * Creates the registration form on first use and adds it last, at full size, so it draws above
	 * every panel. Later calls reuse it, and RegistHalbuView.show sets it up for the mode, the
	 * create or modify type, and the entry.
	 */
	private void showRegiView(HalbuData dataH, int typeCNM) {
		if(m_vRegist == null) {
			FrameParam paramR = new FrameParam(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			paramR.gravity = Gravity.CENTER;
			
			m_vRegist = new RegistHalbuView(this.getContext(), this);
			this.addView(m_vRegist, paramR);
		}
		
		m_vRegist.show(m_nType, typeCNM, dataH);
	}

	@Override
	public void onClick(View v) {
		if(v.getTag() != null) {
		}
		
		// Ids at or above ID_CELL_DELETE come only from row buttons. Checking the modify range
		// first is needed because every modify id is also at or above the delete base.
		if(v.getId() >= ID_CELL_DELETE) {
			int index = v.getId();
			if(index >= ID_CELL_MODIFY) {
				index %= ID_CELL_MODIFY;
				
				this.showRegiView(m_arrHalbuDetailData.get(index), ID_CELL_MODIFY);
			}
			else {
				// The position is copied into a final local so that the popup and task callbacks
				// can use it. The entry is looked up only when the task runs in doing().
				final int indexDel = index % ID_CELL_DELETE;
				BRPopup popupDel = new BRPopup(this.getContext(), BRPopup.TYPE_POPUP_BTN2);
				popupDel.show(CHStr.get(540));
				popupDel.setOnPopupBtnListener(new OnPopupBtnListener() {
					
					@Override
					public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
						if(_idReturn == BRPopup.RETURN_OK && m_task == null) {
							m_task = new CustomTask(new OnCustomTaskListener() { 
								
								// ended clears m_task before refreshing, so another delete or save
								// can start once this one finishes.
								@Override
								public void ended(Object object) {
									App.getMainActivity().hideProgress();
									m_task = null;
									
									HalbuView.this.refreshHalbuList();
								}
								
								@Override
								public Object doing(Object... params) {
									CHDataCtrl.getInstance().removeHalbuData(m_arrHalbuDetailData.get(indexDel));
									return null;
								}
							});
							
							App.getMainActivity().showProgress();
							m_task.start();
						}
						return true;
					}
				});
			}
		}
		else
		if(m_nType == ID_TYPE_REGIST) {
			this.showInputLayout(v.getId());	
		}
		else {
			// MANAGE MODE
			if(m_layoutManage.getVisibility() != View.VISIBLE) {
				m_nSelectID = v.getId();
				m_layoutManage.setVisibility(View.VISIBLE);				
				m_labelTitleM.setText(CHStr.gArrHalbu[m_nSelectID]);
				
				m_arrHalbuDetailData.clear();
				
				if(m_arrHalbuData != null) {
					for(int i = 0 ; i < m_arrHalbuData.size() ; i++) {
						if(m_arrHalbuData.get(i).indexH == m_nSelectID) {
							m_arrHalbuDetailData.add(new HalbuData(m_arrHalbuData.get(i)));
						}
					}
					
					m_listView.setSize(m_arrHalbuDetailData.size());
				}
				else
					m_listView.setSize(0);
				
				m_listView.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * Does nothing if the panel is already open. Otherwise clear() runs before the prefills, so
	 * stale text is removed while the money and content passed to show() are kept.
	 */
	private void showInputLayout(int id) {
		if(m_layoutInput.getVisibility() != View.VISIBLE) {
			m_nSelectID = id;
			this.clear();
			
			m_layoutInput.setVisibility(View.VISIBLE);
			
			// bringToFront is needed because the management panel was added later and would
			// otherwise draw above this panel.
			m_layoutInput.bringToFront();
			m_labelTitleI.setText(CHStr.gArrHalbu[m_nSelectID]);
	
			FrameParam paramI = (FrameParam)m_layoutInput.getLayoutParams();
			
			if(m_strTmpMoney != null)
				m_inputMoney.setText(m_strTmpMoney);
			
			if(m_strTmpContent != null)
				m_inputContent.setText(m_strTmpContent);
			
			// Type 0 needs the month and installment rows, so it gets the taller HalbuHeightI2.
			// Every other type hides those rows and uses HalbuHeightI1. setLayoutParams afterwards
			// makes the changed height take effect.
			switch(m_nSelectID) {
			case 0:   // Halbu
				paramI.height = CHSize.HalbuHeightI2;
				m_layoutInput2.setVisibility(View.VISIBLE);
				m_layoutInput4.setVisibility(View.VISIBLE);
				break;
				
			default:
				paramI.height = CHSize.HalbuHeightI1;
				m_layoutInput2.setVisibility(View.GONE);
				m_layoutInput4.setVisibility(View.GONE);
				break;
			}
			
			m_layoutInput.setLayoutParams(paramI);
		}
	}
	
	/**
	 * The month row is visible only for type 0, so its visibility decides which checks apply.
	 * close() runs before the listener call but only resets the prefills and hides the overlay.
	 * The input fields keep their text, so the listener still gets the entered values, without
	 * commas. Other types send empty month and installment strings.
	 */
	private void regist() {

		if(m_layoutInput2.getVisibility() == View.VISIBLE) {
			// A month of "" or "0" is refused with a popup before the money is checked, so only
			// one message shows at a time.
			if(m_inputMonth.getString().length() <= 0 || m_inputMonth.getString().equals("0")) {
				m_popupMSG.show(CHStr.get(538));
			}
			else if(m_inputMoney.getString().length() <= 0) {
				m_popupMSG.show(CHStr.get(517));
			}
			else {
				m_inputMonth.hideKeyboard();
				m_layoutInput.setVisibility(View.GONE);     
				
				this.close();
				
				m_listener.onCloseHalbu(m_nSelectID, 
						m_inputContent.getString(), 
						m_inputMoney.getString().replace(",", ""), 
						m_inputMonth.getString(), 
						m_labelHalbuM.getText().toString().replace(",", ""));
			}
			
			return ;
		}
			
		if(m_inputMoney.getString().length() <= 0) {
			m_popupMSG.show(CHStr.get(517));
		}
		else {
			m_inputMonth.hideKeyboard();
			m_layoutInput.setVisibility(View.GONE);
			
			this.close();
			
			m_listener.onCloseHalbu(m_nSelectID, 
					m_inputContent.getString(), 
					m_inputMoney.getString().replace(",", ""), 
					"", 
					"");
		}
	}

	/**
	 * Builds a blank entry for the selected type with the current date from CalendarUtils as its
	 * start date. It then hides the input panel and opens the form in create mode, and
	 * onCloseRegist later receives the entry.
	 */
	private void showReistView() {
		BRInput.hideKeyboard(App.getMainActivity());
		
		HalbuData data = new HalbuData();
		data.indexH = m_nSelectID;
		data.moneyH = "";
		data.monthH = "";
		data.halbuMoney = "";
		
		int[] today = CalendarUtils.getTodayYMD();
		
		data.statDateH = new DateForm(today[0], today[1], today[2]);
		
		m_layoutInput.setVisibility(View.GONE);     
		
		this.showRegiView(data , ID_CELL_CREATE);
	}
	
	@Override
	public void onBtnClick(View v) {
		if(v.getId() == ID_CANCEL) {
			if(m_inputMonth != null)
				m_inputMonth.hideKeyboard();
			this.close();
		}
		else
		if(v.getId() == ID_CANCEL_I) {
			m_inputMonth.hideKeyboard();
			m_layoutInput.setVisibility(View.GONE);     
		}
		else
		if(v.getId() == ID_REGIST_I) {
			// Confirm acts only in register mode.
			if(m_nType == ID_TYPE_REGIST)
				this.regist();
		}
		else
		if(v.getId() == ID_CANCEL_M) {
			m_layoutManage.setVisibility(View.GONE);     
		}
		else
		if(v.getId() == ID_REGIST_M) {
			this.showReistView();
		}
	}

	/**
	 * Rows are reused, so every label, visibility state and id is set again for each position.
	 * Kind "2" shows the accFromH and accToH values in the category and payment labels. Type-0
	 * entries show months and installment money in the two stacked labels and blank the single
	 * money label. Other types do the reverse.
	 */
	@Override
	public View getView(BRListView listView, int position, View convertView,
			ViewGroup parent) {
		CellHalbuLayout2 cell;
		
		if(convertView == null)
			cell = new CellHalbuLayout2(this.getContext());
		else
			cell = (CellHalbuLayout2)convertView;
		HalbuData data = m_arrHalbuDetailData.get(position);
		
		cell.setKindData(data.kindH);
		
		if(data.kindH.equals("2")) {
			cell.labelCategory.setText(CHHeader.checkText(data.accFromH));
			cell.labelPay.setText(CHHeader.checkText(data.accToH));
		}
		else {
			cell.labelCategory.setText(CHHeader.checkText(data.categoryH));
			cell.labelPay.setText(CHHeader.transPayString(data.payKindH));			
		}
		cell.labelContent.setText(CHHeader.checkText(data.contentH));
		
		String tag = CHHeader.checkText(data.tagH);
		
		if(tag.length() > 0) {
			cell.labelTag.setText(tag);
			cell.labelTag.setVisibility(View.VISIBLE);
		}
		else {
			// A reused row may still show an older tag, so the label is hidden when this entry has
			// none.
			if(cell.labelTag.getVisibility() == View.VISIBLE)
				cell.labelTag.setVisibility(View.GONE);
		}

		if(data.indexH == 0) {
			cell.labelMonth.setText(CHHeader.transMoney(CHHeader.checkText(data.monthH)) + CHStr.ID_MONTH2);
			cell.labelMoneyH.setText(CHHeader.transMoney(CHHeader.checkText(data.moneyH)));
			cell.labelMoney.setText("");
		}
		else {
			cell.labelMonth.setText("");
			cell.labelMoneyH.setText("");
			cell.labelMoney.setText(CHHeader.transMoney(CHHeader.checkText(data.moneyH)));			
		}
		cell.setOnClickListener(this);
		cell.setId(position);
		cell.btnDelete.setOnClickListener(this);
		// Ids are rebuilt from the current position each time, so a reused row's buttons resolve
		// to the entry now shown.
		cell.btnDelete.setId(ID_CELL_DELETE + position);
		cell.btnModify.setOnClickListener(this);
		cell.btnModify.setId(ID_CELL_MODIFY + position);
		
		cell.btnDelete.setTag("Test");
		
		return cell;
	}
	
	/**
	 * Reloads from CHDataCtrl after a save or delete and rebuilds the filtered list for
	 * m_nSelectID the same way onClick does, then resizes the list view to match.
	 */
	private void refreshHalbuList() {
		m_arrHalbuData = CHDataCtrl.getInstance().getArrHalbuData();
		
		m_arrHalbuDetailData.clear();
		
		for(int i = 0 ; i < m_arrHalbuData.size() ; i++) {
			if(m_arrHalbuData.get(i).indexH == m_nSelectID) {
				m_arrHalbuDetailData.add(new HalbuData(m_arrHalbuData.get(i)));
			}
		}
		
		m_listView.setSize(m_arrHalbuDetailData.size());
		m_listView.notifyDataSetChanged();
	}

	@Override
	public void onCloseRegist(boolean save, final HalbuData dataHalbu, final int typeCNM) {
		m_vRegist.setVisibility(View.GONE);
		
		if(save && m_task == null) {
			
			m_task = new CustomTask(new OnCustomTaskListener() { 
				
				@Override
				public void ended(Object object) {
					App.getMainActivity().hideProgress();
					HalbuView.this.m_task = null;

					// Both branches show a message and reload. A new entry is also sent to the
					// owner through onCreateHalbuData after the reload.
					if(typeCNM == ID_CELL_MODIFY) {
						HalbuView.this.m_popupMSG.show(CHStr.get(539));					
						HalbuView.this.refreshHalbuList();
					}
					else {
						HalbuView.this.m_popupMSG.show(CHStr.get(571));					
						HalbuView.this.refreshHalbuList();
						
						HalbuView.this.m_listener.onCreateHalbuData(dataHalbu);
					}
				}
				
				@Override
				public Object doing(Object... params) {
					// typeCNM is either ID_CELL_MODIFY from a row's modify button or
					// ID_CELL_CREATE from showReistView. Any value other than modify is added as a
					// new entry.
					if(typeCNM == ID_CELL_MODIFY) {
						CHDataCtrl.getInstance().changeHalbuData(dataHalbu);
					}
					else {
						CHDataCtrl.getInstance().addHalbuData(dataHalbu);
					}
					
					return null;
				}
			});
			
			App.getMainActivity().showProgress();
			m_task.start();
		}
	}

	@Override
	public void onSelectForRegist(int type, DateForm date) {
		m_listener.onSelectForHalbu(type, date);
	}
	
	/**
	 * m_vRegist is created only in showRegiView, so this must follow a call that opened the
	 * registration form.
	 */
	public void selectDate(DateForm date) {
		m_vRegist.selectDate(date);
	}
	
	/**
	 * Type-list row with a light border, the type name filling the width, and a fixed-width arrow
	 * on the right.
	 */
	class CellHalbuLayout extends BRLinear {
		BRLabel label;
		View arrow;
		
		public CellHalbuLayout(Context context) {
			super(context);
			this.setBackgroundDrawable(DrawUtil.getRectBorder(0, 0xFFCCCCCC, 1, 8));
			
			label = CreateUtil.createLabel(this.getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 15, CHHeader.ColorNormal);
			arrow = new View(this.getContext());
			arrow.setBackgroundResource(R.drawable.cell_arrow);
			
			this.addView(label, new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
			this.addView(arrow, new LinearParam(CHSize.HalbuArrow, LayoutParams.MATCH_PARENT));
		}
	}
	
	/**
	 * Management row built on CellDailyLatout. It adds a modify button and two stacked half-height
	 * labels for months and installment money. It also moves the inherited money label to the same
	 * left offset.
	 */
	class CellHalbuLayout2 extends CellDailyLatout {
		public BRLabel labelMonth;
		public BRLabel labelMoneyH;
		public int indexMod;
		
		/**
		 * Created in a field initializer, which runs only after the superclass constructor
		 * returns. The overrides below check for null for that reason.
		 */
		public BRButton btnModify = CreateUtil.createButton(this.getContext(), CHStr.ID_MODIFY, 15, CHHeader.CTextDList, null);
		
		public CellHalbuLayout2(Context context) {
			super(context);
			
			btnModify.setBackImageForBug(R.drawable.btn_normal);
			int pad = CHSize.padding15;
			
			this.addView(btnModify, new FrameParam(0, 0, 0, pad, CHSize.DailyCellDelete, CHSize.DailyCellBtnHeight, Gravity.RIGHT|Gravity.CENTER_VERTICAL));
			
			// Left offset = DailyCellWidth1 + (DailyCellWidth2 - padding30) + (DailyCellWidth3 -
			// padding45). It is shared by labelMoney and the two new labels so that they line up.
			int left = CHSize.DailyCellWidth1;
			int half = CHSize.DailyCellHeight / 2;
			
			left += CHSize.DailyCellWidth2 - CHSize.padding30;
			left += CHSize.DailyCellWidth3 - CHSize.padding45;
			
			FrameParam paramM = (FrameParam)labelMoney.getLayoutParams();
			
			paramM.leftMargin = left;
			labelMoney.setLayoutParams(paramM);
			
			labelMonth = CreateUtil.createLabel(this.getContext(), Gravity.RIGHT|Gravity.CENTER_VERTICAL, 15, CHHeader.CTextDList);
			labelMoneyH = CreateUtil.createLabel(this.getContext(), Gravity.RIGHT|Gravity.CENTER_VERTICAL, 15, CHHeader.CTextDList);
			
			this.addView(labelMonth, new FrameParam(left, 0, 0, CHSize.DailyCellWidth5 + CHSize.padding10, LayoutParams.MATCH_PARENT, half));
			this.addView(labelMoneyH, new FrameParam(left, half, 0, CHSize.DailyCellWidth5 + CHSize.padding10, LayoutParams.MATCH_PARENT, half));
			
			
			vBlind.setOnClickListener(this);
			
			// The order sets the drawing order: the blind is first, then btnElse, btnDelete and
			// btnModify above it, so the buttons stay tappable when the blind is shown.
			vBlind.bringToFront();
			btnElse.bringToFront();
			btnDelete.bringToFront();
			btnModify.bringToFront();
		}
		
		public void hide() {
			FrameParam param = (FrameParam)btnElse.getLayoutParams();
			param.rightMargin = 0;
			btnElse.setBackImageForBug(R.drawable.right_list_row_p);
			btnDelete.setVisibility(View.GONE);
			vBlind.setVisibility(View.GONE);
			
			btnElse.setLayoutParams(param);
		}
		

		@Override
		public void setKindData(String kind) {
			super.setKindData(kind);
			
			if(btnModify != null) {
				btnModify.setVisibility(View.GONE);
			}
		}
		
		@Override
		public void setType(int type) {
			super.setType(type);
			
			if(btnModify != null) {
				btnModify.setVisibility(View.GONE);
			}
		}
		
		/**
		 * btnElse's rightMargin of 0 or 1 records whether the row's buttons are shown, and each
		 * tap switches it. A tap on the blind always returns the row to the collapsed state.
		 */
		@Override
		public void onClick(View v) {
			
			if(v.equals(btnElse)) {
				FrameParam param = (FrameParam)btnElse.getLayoutParams();
				
				if(param.rightMargin == 0) {
					param.rightMargin = 1;
					
					btnElse.setBackImageForBug(R.drawable.right_list_row_p);
					btnDelete.setVisibility(View.VISIBLE);
 					btnModify.setVisibility(View.VISIBLE);
					vBlind.setVisibility(View.VISIBLE);
				}
				else {
					param.rightMargin = 0;
					
					btnElse.setBackImageForBug(R.drawable.right_list_row_p);
					btnDelete.setVisibility(View.GONE);
					btnModify.setVisibility(View.GONE);
					vBlind.setVisibility(View.GONE);
				}
				
				btnElse.setLayoutParams(param);
			}
			else {
				if(v.equals(vBlind)) {
					FrameParam param = (FrameParam)btnElse.getLayoutParams();
					
					param.rightMargin = 0;
					btnElse.setLayoutParams(param);
					btnElse.setBackImageForBug(R.drawable.right_list_row_p);
					btnDelete.setVisibility(View.GONE);
					btnModify.setVisibility(View.GONE);
					vBlind.setVisibility(View.GONE);
				}
			}
		}
	}	

	/**
	 * Callbacks to the owner of this overlay. onCloseHalbu carries register-mode input,
	 * onSelectForHalbu passes date requests from the form, and onCreateHalbuData reports a newly
	 * saved entry.
	 */
	public interface OnHalbuListener {
		
		public void onCloseHalbu(int nSelectID, String content, String strMoney, String month, String halbuMoney);
		public void onSelectForHalbu(int index, DateForm date);
		public void showRegistViewFromHalbuManage(HalbuData datHalbu, boolean bModfy);
		public void onCreateHalbuData(HalbuData datHalbu);
	}
}
