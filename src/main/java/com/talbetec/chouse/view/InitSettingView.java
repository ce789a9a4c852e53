/*
 * Builds a first-run settings dialog inside a two-button BRPopup: a currency combo, plus a balance
 * option made of a two-tab bar, a day combo listing 1–31 and a three-state toggle. Each widget
 * callback writes its choice straight into static CHHeader fields: gMoneIndex for the currency,
 * gTypeBalance where 0 means the first tab and 1–31 a day, and gTypeBalanceEx for the toggle
 * state. On OK those three values are written to preferences and committed. Either button then
 * shows a toast and calls the listener. All controls are built in the constructor, and show() only
 * opens the popup.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRMultiToBtn;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRTabbar;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.MoneForm;
import com.jaldalor.chouse.R;

/**
 * This object is the listener for the popup, both combos, the tab bar and the toggle, so every
 * interaction comes back through the callbacks below.
 */
public class InitSettingView extends View implements BRPopup.OnPopupBtnListener,
BRCombo.OnComboListener, BRTabbar.OnTabbarListener, BRMultiToBtn.OnMultiToggleListener{
	
	/**
	 * Called from onSelectPopupBtn after either popup button, so the owner can drop the dialog.
	 */
	private OnInitSettingListener m_listener;
		
	private BRInput m_inputMoney;
	private BRCombo m_comboMone;
	
	// 일예산 설정
	private BRCombo m_comboBalOption;
	private BRTabbar m_tabBalOption;
	private BRMultiToBtn m_toBalOption;
	private BRPopup m_popup; 
	
	public InitSettingView(Context context, OnInitSettingListener listener) {
		super(context);
		m_listener = listener;
		createControl();
	}
	
	private void createControl(){
		
		m_popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
		m_popup.setOnPopupBtnListener(this);
		m_popup.setTextTitle(CHStr.ID_INITTITLE);
		m_popup.setTitleBlack();
				
		// The frame height covers three TopMenuHeight rows plus the padding15 and padding40
		// amounts.
		int height = CHSize.TopMenuHeight*3 +CHSize.padding15 + CHSize.padding40;
		
		BRFrame innner = new BRFrame(getContext());
		innner.setLayoutParams(new FrameParam(-1, height));
		innner.setPadding(0, CHSize.padding30, 0, CHSize.padding10);
		m_popup.setCustomView(innner);
		
		/** 화폐 콤보 */ 
		BRLinear row1 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		innner.addView(row1, -1, CHSize.TopMenuHeight);
		
		BRLabel title1 = CreateUtil.createLabel(getContext(), CHStr.ID_CURRENCY, Gravity.CENTER, 16, CHHeader.CTextBlack);
		row1.addView(title1, new LinearParam(CHSize.InitSetLeftWidth, -1));
		
		row1.setPadding(0, CHSize.padding10, CHSize.padding15, CHSize.padding10);
		row1.setBackground(DrawUtil.getRectBorder(0, 0xffcccccc, 1, 8));
		
		m_comboMone = new BRCombo(getContext(), this);
		m_comboMone.setShowIndex(6);
		m_comboMone.setBackgroundResource(R.drawable.combo_bg_g);
		m_comboMone.setBackImageList(R.drawable.combo_list_bg_g);
		row1.addView(m_comboMone, new LinearParam(0, -1, 1));
		
		/** 일예산 설정 옵션*/
		BRLinear row2 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		row2.setPadding(0, CHSize.padding10, 0, 0);
		// Placed TopMenuHeight down and two rows tall, so it sits below the currency row inside
		// the same frame.
		innner.addView(row2, new FrameParam(0, CHSize.TopMenuHeight, 0, 0, -1, CHSize.TopMenuHeight*2));
		
		BRLabel title = CreateUtil.createLabel(getContext(), CHStr.ID_BALOPTION, Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, CHHeader.CTextBlack);
		row2.addView(title, new LinearParam(-2, -1, CHSize.padding20, 0, 0, 0));
		row2.addView(CreateUtil.createDummyView(getContext(), false, 1));
		
		BRLinear layout0 = new BRLinear(getContext(), BRLinear.VERTICAL);
		
		BRLinear layout1 = new BRLinear(getContext(), BRLinear.VERTICAL);
		BRLinear layout2 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		BRLinear layout3 = new BRLinear(getContext(), BRLinear.VERTICAL);
		
		// 탭
		m_tabBalOption = new BRTabbar(getContext(), 2, 2, CHSize.SettingComboWidth, this);
		m_tabBalOption.setTextBtn(CHStr.ID_OPTBALALL, CHStr.ID_OPTBALMON);
		m_tabBalOption.setBackResourceBtn(
				new int[]{R.drawable.btn_normal_right4, R.drawable.btn_normal_left3}, 
				new int[]{R.drawable.btn_normal_right, R.drawable.btn_normal_left}
		);
		m_tabBalOption.setTextColor(0xfff0f0f0, 0xffcccccc);		
		// This first selection is replaced by setTabOption, which picks the tab from gTypeBalance.
		m_tabBalOption.setSelectBtnIndex(0);
		
		BRLabel title2 = CreateUtil.createLabel(getContext(), CHStr.ID_OPTBALMON, Gravity.BOTTOM | Gravity.LEFT, 14, CHHeader.CTextBlack);
		BRLabel title3 = CreateUtil.createLabel(getContext(), CHStr.ID_OPTBALMON1, Gravity.TOP | Gravity.LEFT, 14, CHHeader.CTextBlack);
			
		// 콤보
		String [] data = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15",
						  "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
		
		// Its list positions 0–30 hold the days 1–31, which is why the callbacks add 1 to the
		// index and setTabOption subtracts 1.
		m_comboBalOption = new BRCombo(getContext(), this);
		m_comboBalOption.setBackgroundResource(R.drawable.combo_bg_g);
		m_comboBalOption.setBackImageList(R.drawable.combo_list_bg_g);
		m_comboBalOption.setShowIndex(9);
		m_comboBalOption.setList(data);
		m_comboBalOption.setListCellHeight(CHSize.SettingBalOptCH);
		
		BRLabel title4 = CreateUtil.createLabel(getContext(), CHStr.ID_OPTBALMON2, Gravity.BOTTOM | Gravity.LEFT, 14, CHHeader.CTextBlack);
		BRLabel title5 = CreateUtil.createLabel(getContext(), CHStr.ID_OPTBALMON3, Gravity.TOP | Gravity.LEFT, 14, CHHeader.CTextBlack);
		
		// 토글
		String [] arrString = new String[3];
		// The toggle states 0, 1 and 2 match these three strings in order, and that state number
		// is stored in gTypeBalanceEx.
		arrString[0] = CHStr.ID_NOTHING;
		arrString[1] = CHStr.ID_FRONT;
		arrString[2] = CHStr.ID_BACK; 
		
		int [] arrRes = new int[3];
		arrRes[0] = R.drawable.toggle_set;
		arrRes[1] = R.drawable.toggle_set;
		arrRes[2] = R.drawable.toggle_set;
		
		
		m_toBalOption = new BRMultiToBtn(getContext());
		m_toBalOption.setToggleData(arrString, arrRes);
		m_toBalOption.setOnMultiToggleListener(this);
		// Must run after the tab bar, the day combo and the toggle exist, because it sets all
		// three from the current CHHeader values.
		setTabOption();
		
		layout1.addView(title2, new LinearParam(-1, 0, 1));
		layout1.addView(title3, new LinearParam(-1, 0, 1));
		
		layout3.addView(title4, new LinearParam(-1, 0, 1));
		layout3.addView(title5, new LinearParam(-1, 0, 1));	
		
		layout2.addView(layout1, new LinearParam(0, -1, 12));
		layout2.addView(m_comboBalOption, new LinearParam(CHSize.SettingBalOpt2, CHSize.SettingBtnHeight3));
		layout2.addView(CreateUtil.createDummyView(getContext(), false, 0, CHSize.padding7));
		layout2.addView(layout3, new LinearParam(0, -1, 10));
		layout2.addView(m_toBalOption, new LinearParam(CHSize.SettingBalOpt3, -1));
		
		layout0.addView(m_tabBalOption, new LinearParam(CHSize.SettingComboWidth, CHSize.SettingBtnHeight) );
		layout0.addView(CreateUtil.createDummyView(getContext(), true, 1));
		layout0.addView(layout2, new LinearParam(CHSize.SettingComboWidth, CHSize.SettingBtnHeight2) );
	
		row2.addView(layout0, new LinearParam(CHSize.SettingComboWidth, CHSize.SettingCellHeight3));
		row2.addView(CreateUtil.createDummyView(getContext(), false, 0, CHSize.padding15));
		
		// Runs last because it fills m_comboMone, which has to exist by now.
		initCombo();
	}
	
	private void initCombo(){
		
		String [] arrTitle = new String[CHHeader.arrMoneForm.size()];
		
		for(int i = 0 ; i < CHHeader.arrMoneForm.size() ; i++){
			MoneForm mo = CHHeader.arrMoneForm.get(i);
			// Each entry shows a currency's name followed by its unit in parentheses, in the same
			// order as arrMoneForm, so a combo index is also a list index.
			arrTitle[i] = mo.name+"("+mo.unit+")";
		}
		
		// 화폐 초기 선택 자동 변경
		String langDis = getResources().getConfiguration().locale.getDisplayLanguage();
		// The default currency is index 3 when the locale's display-language name equals this
		// fixed string, and index 0 otherwise. Any earlier gMoneIndex is overwritten each time the
		// dialog is built.
		if(langDis.equals("\ud55c\uad6d\uc5b4")) {
			CHHeader.gMoneIndex = 3;
		}
		else{
			CHHeader.gMoneIndex = 0;
		}
				
		m_comboMone.setList(BRUtil.getArrayListToString(arrTitle));
		// The list is set before the selection, so the chosen index points into the entries just
		// loaded.
		m_comboMone.setSelectIndex(CHHeader.gMoneIndex);
	}
	
	public void show(){
		m_popup.show();
	}
	
	private void setTabOption(){
		m_toBalOption.setToggle(CHHeader.gTypeBalanceEx);
		// A value of 0 selects the first tab and disables both the day combo and the toggle. A
		// value n selects day index n-1; for example, 15 selects index 14, which shows "15".
		if(CHHeader.gTypeBalance == 0){
			m_tabBalOption.setSelectBtnIndex(0);
			m_comboBalOption.setEnable(false);
			m_toBalOption.setEnable(false);
		}
		else{
			m_tabBalOption.setSelectBtnIndex(1);
			m_comboBalOption.setSelectIndex(CHHeader.gTypeBalance-1);
			m_comboBalOption.setEnable(true);
			m_toBalOption.setEnable(true);
		}
	}
	
	@Override
	public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
		if(_idReturn == BRPopup.RETURN_OK){
			// The currency index is stored as a string while the two balance values are stored as
			// ints, so whatever reads these keys must use the same types.
			CHDataCtrl.getPFC(getContext()).setString("KEY_SET_MONE", ""+CHHeader.gMoneIndex);
			CHDataCtrl.getPFC(getContext()).setInt("KEY_BALANCE_OPT", CHHeader.gTypeBalance);
			CHDataCtrl.getPFC(getContext()).setInt("KEY_BALANCE_OPTEX", CHHeader.gTypeBalanceEx);
			// Runs after all three writes so they are saved together.
			CHDataCtrl.getPFC(getContext()).commit();
		}
		// The toast and the listener call run for both buttons, while the values are saved only on
		// OK.
		BRPopup.showToast(getContext(), CHStr.get(503));
		m_listener.onCloseInitPopup();
		return true;
	}
	
	@Override
	public void onSelected(BRCombo _view, int _index) {
		if(_view.equals(m_comboMone)){
			CHHeader.gMoneIndex = _index;
		}
		else if(_view.equals(m_comboBalOption)){
			// Reads the combo's current selection rather than _index and adds 1, so list position
			// 4 stores day 5.
			CHHeader.gTypeBalance = m_comboBalOption.getSelectedIndex()+1;
		}
	}
	@Override
	public void onTabbarChanged(BRTabbar tabbar, int index) {
		// The first tab stores 0. The second tab restores the day from the combo, so index 9 gives
		// 10. setTabOption then updates the enabled state to match.
		if(index == 0)
			CHHeader.gTypeBalance = 0;
		else
			CHHeader.gTypeBalance = m_comboBalOption.getSelectedIndex()+1;
		setTabOption();
	}
	@Override
	public void onChangedToggleState(BRMultiToBtn view, int state) {
		if(view.equals(m_toBalOption)){
			// States 1 and 2 each show their own toast and state 0 shows none, but the state is
			// stored in every case.
			if(state == 1){
				BRPopup.showToast(getContext(), CHStr.get(547));
			}
			else if(state == 2)
				BRPopup.showToast(getContext(), CHStr.get(548));
			CHHeader.gTypeBalanceEx = state;
		}
		
	}

	/**
	 * The owner implements this to hear when the dialog has closed.
	 */
	public interface OnInitSettingListener{
		public void onCloseInitPopup();
	}
}
