package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRColor;
import com.jaldalor.chouse.R;

import java.util.ArrayList;

/**
 * 라디오버튼 클래스
 */
public class BRRadio extends LinearLayout implements BRCheckButton.OnCheckListener
{	
	/**
	 * Without setInitValue there are no buttons, so the per-button setters change nothing and
	 * getSelectedString has no titles to index.
	 */
	public static final int TYPE_RADIO_VERTICAL = 0;
	public static final int TYPE_RADIO_HORIZONTAL = 1;
	
	public static final int TYPE_SELECT_RADIO = 0;
	public static final int TYPE_SELECT_CHECK = 1;
	
	private int m_nSelectBtn;
	private int m_nBtnTotalCnt;
	private int m_nTextSize = 14;
	private int m_nSelTextSize = 14;
	private int m_nTextColor = BRColor.Black;
	private int m_nSelTextColor = BRColor.Black;
	private int m_nImgOn = -1, m_nImgOff = -1;
	private int m_nSelectMaxCnt;
	private boolean m_isEnable, m_isProtect; 
	private BRCheckButton[] m_arrButtons; 
	private OnRadioBtnListener m_ListenerRadio;
	private String[] m_arrBtnTitle;
	private ArrayList<Integer> m_arrSelCheckBtn;
	private int m_nTypeSelect;
	
	public BRRadio(Context context) {
		super(context);
	}

	public BRRadio(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 *	라디오 버튼 생성자
	 * 	@param context
	 * 	@param _arrBtnTitle 버튼에 세팅할 문자열 배열
	 */
	public BRRadio(Context context, String[] _arrBtnTitle)
	{
		super(context);
		setInitValue(_arrBtnTitle);
	}
		
	public void setOnRadioListener(OnRadioBtnListener _listener)
	{
		m_ListenerRadio = _listener;
	}
	
	public void setInitValue(String[] _arrBtnTitle)
	{
		m_arrBtnTitle = _arrBtnTitle;
		
		m_isEnable = true;
		m_isProtect = true;
		
		// Calling this again rebuilds every button from the new titles and resets the selection to
		// index 0, radio mode and a maximum of 1.
		this.removeAllViews();
		this.setGravity(Gravity.CENTER_VERTICAL);
		
		m_nBtnTotalCnt = _arrBtnTitle.length;
		m_arrButtons = new BRCheckButton[m_nBtnTotalCnt];
		
		// Images set through setImageRadio before this call are kept; the defaults apply only
		// while the value is still -1.
		if(m_nImgOn == -1)
			m_nImgOn = R.drawable.check_on;
		if(m_nImgOff == -1)
			m_nImgOff = R.drawable.check_off;
		
		for(int nCnt = 0 ; nCnt < m_nBtnTotalCnt ; nCnt++)
		{
			BRCheckButton btn = createButton(nCnt);
			m_arrButtons[nCnt] = btn;
			btn.setCheckBoxImage(m_nImgOn, m_nImgOff);
			this.addView(btn);
		}
		
		// This must run after the loop, because it rewrites the layout params of the buttons
		// already created.
		setTypeDirect(TYPE_RADIO_HORIZONTAL);
		m_nSelectBtn = 0;
		m_arrSelCheckBtn = new ArrayList<Integer>();
		m_arrSelCheckBtn.clear();
		m_nTypeSelect = TYPE_SELECT_RADIO;
		m_nSelectMaxCnt = 1;
		
		initBtnImage();
		setViewBtn();
	}
	
	/**
	 *	버튼 클릭 여부 이미지 일괄 변경용
	 * 	@param _nOn 클릭 후 표시될 체크박스 이미지 리소스
	 * 	@param _nOff 클릭 해제 후 표시될 체크박스 이미지 리소스 
	 */
	public void setImageRadio(int _nOn, int _nOff)
	{
		m_nImgOn = _nOn;
		m_nImgOff = _nOff;
		
		if(m_arrButtons != null)
		{
			for(int i =0;i< m_arrButtons.length;i++)
			{
				m_arrButtons[i].setCheckBoxImage(_nOn, _nOff);
			}
		}
	}
	
	private void initBtnImage()
	{
		if(m_nTypeSelect == TYPE_SELECT_RADIO )
		{
		}
	}
	
	/**
	 *	라디오 버튼 타입 지정
	 * 	@param _nTypeSelect BRRadio.TYPE_SELECT_RADIO / BRRadio.TYPE_SELECT_CHECK
	 */
	public void setTypeSelect(int _nTypeSelect)
	{
		m_nTypeSelect =_nTypeSelect;
		initBtnImage();
		setViewBtn();
	}
	
	/**
	 *	일괄로 버튼들이 세로 정렬 / 가로 정렬을 결정한다.
	 * 	@param _nTypeDirect TYPE_RADIO_VERTICAL / TYPE_RADIO_HORIZONTAL 
	 */
	public void setTypeDirect(int _nTypeDirect)
	{
		if(_nTypeDirect == TYPE_RADIO_VERTICAL)
		{
			this.setOrientation(LinearLayout.VERTICAL);
			setBtnLayoutParam(TYPE_RADIO_VERTICAL);
		}
		else
		{
			this.setOrientation(LinearLayout.HORIZONTAL);
			setBtnLayoutParam(TYPE_RADIO_HORIZONTAL);
		}
	}
	
	/**
	 *	각 버튼의 선택 / 미선택 배경을 일괄로 변경용
	 * 	@param _nResId 버튼이 선택되어 있을 때 이미지
	 * 	@param _nSelectResId 버튼이 선택되지 않았을 떄 이미지
	 */
	public void setBackResource(int _nResId, int _nSelectResId)
	{
		// Unlike setImageRadio, these images are not stored, so a later setInitValue brings back
		// m_nImgOn/m_nImgOff. The first argument is passed as the checked image.
		for(int nCnt = 0 ; nCnt < m_nBtnTotalCnt ; nCnt++)
			m_arrButtons[nCnt].setCheckBoxImage(_nResId, _nSelectResId);
	}
	
	/**
	 *	각 버튼의 선택 / 미선택 배경을 일괄로 변경용(Drawable로 변경)
	 * 	@param _nDraw 버튼이 선택되어 있을 때 이미지
	 * 	@param _nSelectResId 버튼이 선택되지 않았을 떄 이미지
	 */
	public void setBackDrawable(Drawable _nDraw, Drawable _nSelectResId)
	{
		for(int nCnt = 0 ; nCnt < m_nBtnTotalCnt ; nCnt++)
			m_arrButtons[nCnt].setCheckBoxImage(_nDraw, _nSelectResId);
	}
	
	/**
	 *	각 버튼의 선택 / 미선택 텍스트 사이즈을 일괄로 변경용
	 * 	@param _nTextSize 선택되지 않은 버튼의 텍스트 사이즈
	 * 	@param _nSelTextSize 선택된 버튼의 텍스트 사이즈
	 */
	public void setTextSize(int _nTextSize, int _nSelTextSize)
	{
		m_nTextSize = _nTextSize;
		m_nSelTextSize = _nSelTextSize;
		setViewBtn();
	}
	
	/**
	 *	각 버튼의 선택 / 미선택 텍스트 색상을 일괄로 변경용
	 * 	@param _nTextColor 선택되지 않은 버튼의 텍스트 색상
	 * 	@param _nSelTextColor 선택된 버튼의 텍스트 색상
	 */
	public void setTextColor(int _nTextColor, int _nSelTextColor)
	{
		m_nTextColor = _nTextColor;
		m_nSelTextColor = _nSelTextColor;
		setViewBtn();
	}
	
	/**
	 *	각 버튼이 고정적으로 어느정도 길이일 지 리스트로 결정한다. 
	 * 	@param _arrLabelLenType 버튼에 지정한 문자열이 길 때 해당 값으로 구분한다 -1의 값은 버튼의 텍스트 길이에 따라 다르다. 
	 */	
	public void setLabelLenType(int[] _arrLabelLenType)
	{
		// The array needs at least as many entries as there are buttons.
		for(int nCnt = 0 ; nCnt < m_nBtnTotalCnt ; nCnt++)
		{
			m_arrButtons[nCnt].setTypeLabelLen(_arrLabelLenType[nCnt]);
		}
	}
	
	public void setSelectMaxCnt(int _nSelectMaxCnt)
	{
		m_nSelectMaxCnt = _nSelectMaxCnt;
	}
	
	/**
	 *	각 버튼의 고유 아이템을 지정한다. 
	 * 	@param _arrBtnId 버튼 아이템
	 */	
	public void setBtnItem(CharSequence[] _arrBtnId)
	{
		for(int nCnt = 0 ; nCnt < m_nBtnTotalCnt ; nCnt++)
		{
			// The array needs at least as many entries as there are buttons.
			m_arrButtons[nCnt].setTag(_arrBtnId[nCnt]);
		}
	}
	
	/**
	 *	버튼 클릭 시 누를 때마다 선택 되도록 할 것인가
	 * 	@param _isProtect false- 누를 때마다 상태 변경, true - 선택한 버튼을 또 누르면 상태 변경 안됨, 중복 선택이 되면 안되는 라디오 기능 수행은 이것을 true로 지정 
	 */	
	public void setClickProtect(boolean _isProtect)
	{
		m_isProtect = _isProtect;
	}
	
	/*---------------------------------------------------------------------------------------
	 * View
	 -------------------------------------------------------------------------------------*/
		
	private BRCheckButton createButton(int nIndex)
	{
		BRCheckButton btn = new BRCheckButton(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		btn.setLayoutParams(params);			
		btn.setOnCheckListener(this);
		btn.setText(m_arrBtnTitle[nIndex]);
		
		return btn;
	}
	

	private void setBtnLayoutParam(int _nTypeDirect)
	{
		for(int nCnt = 0 ; nCnt < m_nBtnTotalCnt ; nCnt++)
		{
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) m_arrButtons[nCnt].getLayoutParams();
			// A zero size along the orientation axis with weight 1 splits the space equally
			// between the buttons.
			if(_nTypeDirect == TYPE_RADIO_HORIZONTAL)
			{
				params.width = 0;
				params.height = LayoutParams.FILL_PARENT;
			}
			else
			{
				params.width = LayoutParams.FILL_PARENT;
				params.height = 0;
			}
			
			m_arrButtons[nCnt].setLayoutParams(params);
		}
	}
	
	private void setViewBtn()
	{
		if(m_nTypeSelect == TYPE_SELECT_RADIO)
		{
			for(int nCnt = 0; nCnt < m_nBtnTotalCnt ; nCnt ++)
			{
				BRCheckButton btn = m_arrButtons[nCnt];
				if(nCnt == m_nSelectBtn)
				{
					setCheckView(btn, true);
					
					// If enabled and not protected, the selected button's enabled state is left as
					// it was.
					if(m_isEnable && m_isProtect) //선택된 버튼은 재 클릭이 안되도록
						btn.setEnabled(false);
					else if(m_isEnable == false) //라디오 버튼 설정자체가 클릭이 안될 수 있따.
						btn.setEnabled(false);
				}
				else
				{
					setCheckView(btn, false);
					if(m_isEnable == true) //라디오 버튼 설정자체가 클릭이 안될 수 있따.
						btn.setEnabled(true);
					else
						btn.setEnabled(false);
				}
			}
		}
		else//TYPE_SELECT_CHECK
		{
			for(int i = 0 ; i < m_nBtnTotalCnt ; i++)
			{
				BRCheckButton btn = m_arrButtons[i];
				boolean isSetCheck = false;
				for(int j = 0; j < m_arrSelCheckBtn.size(); j++)
				{
					int nIndex = m_arrSelCheckBtn.get(j);
					if(i == nIndex)
					{
						setCheckView(btn, true);
						isSetCheck = true;
						break;
					}
				}
				
				if(isSetCheck == false)
					setCheckView(btn, false);
				
				// In check mode every button stays clickable so that it can be unchecked again.
				if(m_isEnable == true) 
					btn.setEnabled(true);
				else
					btn.setEnabled(false);
			}
		}
	}
	
	@Override
	public void setEnabled(boolean _enable)
	{
		// The flag is stored so later setViewBtn calls keep honouring it. Enabling here also
		// enables the protected selected radio button until the next setViewBtn.
		m_isEnable = _enable;
		for(int nCnt = 0; nCnt < m_nBtnTotalCnt ; nCnt ++)
		{
			BRCheckButton btn = m_arrButtons[nCnt];
			btn.setEnabled(_enable);
		}
		
		super.setEnabled(_enable);
	}
	
	private void setCheckView(BRCheckButton _btn, boolean _isCheck)
	{
		_btn.setCheck(_isCheck);
		if(_isCheck)
		{
			_btn.setTextColor(m_nSelTextColor);
			_btn.setTextSize(m_nSelTextSize);	
		}			
		else
		{
			_btn.setTextColor(m_nTextColor);
			_btn.setTextSize(m_nTextSize);	
		}
	}
	
	/*---------------------------------------------------------------------------------------
	 * Public
	 -------------------------------------------------------------------------------------*/
	/**
	 *	버튼 선택(체크), 라디오 버튼용
	 * 	@param 버튼의 인덱스
	 */
	public void setSelectBtnIndex(int... _nIndex)
	{
		if(_nIndex != null)
		{
			// In check mode the indices are appended to the current list, not replacing it. A full
			// list drops its oldest entry, e.g. max 2, [1,3] + 4 gives [3,4].
			if(m_nTypeSelect == TYPE_SELECT_CHECK)
			{	
				for(int i = 0 ; i < _nIndex.length ; i++)
				{
					int nIndex = _nIndex[i];
					if(m_arrSelCheckBtn.size() < m_nSelectMaxCnt)
						m_arrSelCheckBtn.add(nIndex);
					else
					{
						//선택 개수 넘으면 제일 첫 번째 항목부터 없애준다.
						while(m_arrSelCheckBtn.size() >= m_nSelectMaxCnt && m_arrSelCheckBtn.size() > 0)
							m_arrSelCheckBtn.remove(0);
						
						m_arrSelCheckBtn.add(nIndex);
					}
				}
				// In check mode m_nSelectBtn is the last index given. In radio mode only the first
				// index counts.
				m_nSelectBtn = _nIndex[_nIndex.length - 1];
			}
			else
			{
				m_nSelectBtn = _nIndex[0];
			}
			
			setViewBtn();
		}
	}
	
	public void setSelArrCheckBtn(int... _nIndex)
	{
		// This appends like setSelectBtnIndex. The ArrayList overload clears the list first.
		setSelectBtnIndex(_nIndex);
	}
	
	public void setUnSelectBtnIndex(int _nIndex)
	{
		// Radio mode has no unselect; the call does nothing there.
		if(m_nTypeSelect == TYPE_SELECT_CHECK)
		{	
			if(m_arrSelCheckBtn.size() <= 0)
				m_arrSelCheckBtn.clear();
			else
			{
				for(int i = m_arrSelCheckBtn.size() - 1 ; i >= 0 ; i--)
				{
					if(m_arrSelCheckBtn.get(i) == _nIndex)
						m_arrSelCheckBtn.remove(i);
				}
			}
			setViewBtn();
		}
	}
	
	public void setSelArrCheckBtn(ArrayList <Integer> _arrIdx)
	{
		m_arrSelCheckBtn.clear();
		// Entries past the maximum are dropped, e.g. max 2 and [5,6,7] give [5,6].
		for(int i=0;i< _arrIdx.size() && i < m_nSelectMaxCnt;i++)
		{
			m_arrSelCheckBtn.add(_arrIdx.get(i));
		}
		
		setViewBtn();
	}
	
	/**
	 *	버튼이 눌러졌을 때 처리(체크)
	 * 	@param 클릭된 버튼 객체, 해당 버튼의 체크 여부
	 */
	@Override
	public void onCheck(BRCheckButton _checkButton, boolean _isCheck)
	{
		for(int nCnt = 0 ; nCnt < m_nBtnTotalCnt ; nCnt++)
		{
			if(m_arrButtons[nCnt].equals(_checkButton) == false)
				continue;
			
			// In radio mode with protection off, tapping the already selected button keeps it
			// selected instead of clearing it; in check mode it unchecks like any other.
			if((m_isProtect == false && m_nSelectBtn == nCnt && m_nTypeSelect == TYPE_SELECT_RADIO) || _isCheck == true)
			{
				setSelectBtnIndex(nCnt);
			}
			else
			{
				setUnSelectBtnIndex(nCnt);
			}
			
			// The listener gets the button's own check state, after this view has been updated.
			if(m_ListenerRadio != null)
				m_ListenerRadio.onRadioChanged(this, nCnt, _isCheck);
			break;
		}
	}
	
	/**
	 *	현재 라디오 버튼 객체에서 선택된 버튼 인덱스를 리턴한다.
	 * 	@return 선택된 버튼 인덱스
	 */
	public int getSelectedIndex()
	{
		return m_nSelectBtn;
	}
	
	public String getSelectedString()
	{
		// In check mode this is the last index selected and is not cleared by setUnSelectBtnIndex.
		return m_arrBtnTitle[m_nSelectBtn];
	}
	
	/**
	 *	체크 타입에서 선택된 버튼 인덱스 목록을 리턴한다.
	 * 	@return 선택된 버튼 인덱스 목록
	 */
	public ArrayList<Integer> getSelArrCheckBtn()
	{
		// This returns the live list. Changing it does not redraw the buttons.
		return m_arrSelCheckBtn;
	}
		
	/*---------------------------------------------------------------------------------------
	 * Listener
	 -------------------------------------------------------------------------------------*/
	public interface OnRadioBtnListener {
		public void onRadioChanged(BRRadio _btn, int _nSelectIndex, boolean _isCheck);
	};
}
