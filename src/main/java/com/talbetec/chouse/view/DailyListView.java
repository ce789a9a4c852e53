/*
 * Shows one day's entries as a filtered list, with a top bar for moving between days and
 * registering an entry, a header of kind, category and pay combos, and a balance bar at the
 * bottom. show() stores the passed DailyForm and mode. setListDataForCombo then rebuilds m_arrData
 * from m_curDailyForm.arrData, resizes the list and lets calBalData total the filtered amounts.
 * getView binds each row from m_arrData and wires its delete, receipt and menu controls back to
 * this view. Outward actions go through OnDailyListListener with an action ID, the current date
 * and the matching entry, whose index is reset to its position in the unfiltered day list.
 * Horizontal swipes fed to BRGesture are turned into the same previous-day and next-day clicks as
 * the arrow buttons.
 */
package com.talbetec.chouse.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRGesture;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.format.DailyBalData;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.MonthBalData;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.view.sub.CellDailyLatout;
import com.talbetec.chouse.view.sub.ImageBtn;

import java.util.ArrayList;

/**
 * The view is its own listener for clicks, list row binding, date picking, list item clicks, image
 * buttons, combo selection, gestures and overlay touches, so each callback comes back into the
 * methods below.
 */
public class DailyListView extends BRLinear implements View.OnClickListener, BRListView.onListGetViewListener, DatePickerDialog.OnDateSetListener, AdapterView.OnItemClickListener, ImageBtn.OnBtnClickListener, BRCombo.OnComboListener,
															BRGesture.OnGestureListener, View.OnTouchListener{
	
	// Properties
	private BRLinear m_layoutTop;
    /**
     * Holds the modify button, the three combos and the search button; show() hides it in asset
     * mode.
     */
    private BRLinear m_layoutHeader;
	private BRLabel m_labelDate;
	private ImageBtn m_btnRegist;
	private ImageBtn m_btnBack;
    private BRButton m_btnModify;
    /**
     * Index 0 lists everything, 1 and 2 enable the category and pay filters, and 3 keeps only
     * entries whose kind is "2".
     */
    private BRCombo m_comboKind;
    private BRCombo m_comboCate;
    private BRCombo m_comboPay;
    private BalanceView m_vBalance;
	
    private BRButton m_btnSearch;
    
    /**
     * Its row count is set from m_arrData.size() in setListDataForCombo, and its rows are built by
     * getView.
     */
    private BRListView m_listView;
    private BRButton m_btnLeft, m_btnRight;
    private BRLinear m_layoutMain;
    
    private View m_line1, m_line2;
	private DatePickerDialog m_DatePicker;
	/**
	 * The shown day, passed to the listener and used for previous and next day and for the date
	 * picker; it holds (-1,-1,-1) until the first show.
	 */
	private DateForm m_date;
	
	/**
	 * The unfiltered day; its arrData is both the source for filtering and the list searched to
	 * find an entry's real index.
	 */
	private DailyForm m_curDailyForm;
	/**
	 * Stays null until the first non-asset show, which is what triggers initComboData for the kind
	 * combo.
	 */
	private ArrayList<String> m_arrKind;
	private ArrayList<String> m_arrCate;
	private ArrayList<String> m_arrPay;
	/**
	 * Filtered rows currently shown; list positions and cell ids index into it, so it must be
	 * rebuilt whenever the combos or the day change.
	 */
	private ArrayList<RegistData> m_arrData = new ArrayList<RegistData>();
	/**
	 * Delete mode: while true, tapping a row does not open the entry, and getView passes the flag
	 * to each cell through setModifyMode.
	 */
	private boolean m_isModify = false;
	private OnDailyListListener m_listener;
	private BRPopup m_popupMSG;
	
	// 삭제 아이디 설정
	private static final int ID_DELETE = 10000; 
	
	private int nGesture = -1;
	private boolean isLeft = true;
	
	/**
	 * Action codes passed as the first argument of onSelectedDaily, so one listener method can
	 * tell register, date change, open, delete and row menu apart.
	 */
	public static final int ID_BTN_REGIST	= 50000;
	public static final int ID_BTN_CH_DATE	= 50001;
	public static final int ID_BTN_MODIFY	= 50002;
	public static final int ID_BTN_DELETE	= 50003;
	public static final int ID_BTN_R_MENU	= 50004;
	private BRGesture m_gesture;
	
	/**
	 * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while true, onInterceptTouchEvent
	 * forwards each event to m_gesture.
	 */
	private boolean isTouch = false;
	/**
	 * Full-size plain view added after the main layout, used only to feed touches to the gesture
	 * detector.
	 */
	private View m_view;
	
	/**
	 * Every action is called without a null check, so the listener given to the constructor must
	 * not be null.
	 */
	public interface OnDailyListListener {
		public void onCloseDaily();
		public void onShowKeywordSearh(boolean b);
		public void onSelectedDaily(int nBtn, DateForm form,  RegistData rData, boolean isModify);
		public void onChangedDateOnlyDate(DateForm form);
		public void onShowImageView(String _path);
	}
	
	/**
	 * Builds all child views at once, so the combos and the list exist before any show call.
	 */
	public DailyListView(Context context, OnDailyListListener listener) {
		super(context);
		m_listener = listener;
		createControl();
	}
	private void createControl() {
		// Placeholder date until show copies the real day into it.
		m_date = new DateForm(-1, -1, -1);
		
		this.setClickable(true);
		this.setBackgroundColor(Color.BLACK);
		
		m_layoutMain = new BRLinear(getContext(), LinearLayout.VERTICAL);
		// The -1 sizes are the layout MATCH_PARENT value, so the main column fills this view.
		this.addView(m_layoutMain, -1, -1);
		
		// Passing this as the callback sends recognised swipes to onGesture.
		m_gesture = new BRGesture(BRGesture.TYPE_MOVE, getContext(), this);
		
		// 1. Top View Control Part
		m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutTop.setBackgroundColor(CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE));
		m_layoutMain.addView(m_layoutTop , new LinearParam(-1, CHSize.TopMenuHeight));
		LinearParam paramB = new LinearParam(CHSize.MonthBtnHeight,CHSize.MonthBtnHeight,0,0,Gravity.CENTER_VERTICAL);
		LinearParam paramLe = new LinearParam(CHSize.MonthBtnWidth,CHSize.MonthBtnHeight2,CHSize.padding30,0,0,0);
		LinearParam paramD = new LinearParam(0,-1,130);
		LinearParam paramRi = new LinearParam(CHSize.MonthBtnWidth,CHSize.MonthBtnHeight2,0,0,CHSize.padding30,0);
		LinearParam paramR = new LinearParam(CHSize.MonthBtnHeight,CHSize.MonthBtnHeight,0,0,Gravity.CENTER_VERTICAL);
		
		m_btnBack	 = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK), 		this);
		
		m_btnLeft	 = CreateUtil.createButton(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_BTN_LEFT), 17,(App.gIndexLanguge == App.KOR) ? 16 : 15, 0xff555555, this);
		
		m_labelDate  = CreateUtil.createLabel(getContext(), 17, 20,  CHHeader.CTextTitle);
		
		m_btnRight	 = CreateUtil.createButton(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_BTN_RIGHT), 17,(App.gIndexLanguge == App.KOR) ? 16 : 15, 0xff555555, this);
		
		m_btnRegist = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_PEN),  this);
				
		m_layoutTop.addView(m_btnBack  , paramB);
		m_layoutTop.addView(m_btnLeft  , paramLe);
		m_layoutTop.addView(m_labelDate, paramD);
		m_layoutTop.addView(m_btnRight , paramRi);
		m_layoutTop.addView(m_btnRegist, paramR);
		
		//line
		m_layoutMain.addView(CreateUtil.createLineView(getContext(), true, 1, Color.DKGRAY));
		
		// One colour shared by the header border and every vertical separator in the header.
		int lineColor = 0xFFAAAAAA;
		// 2. Header Control Part
		m_layoutHeader = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutHeader.setBackgroundDrawable(DrawUtil.getRectBorder(0xfffbfbfb, lineColor, 1, 8));
		m_layoutMain.addView(m_layoutHeader, -1, CHSize.HeaderHeight);
		
		// Starts with the delete label; setModifyBtn swaps it for the complete label while delete
		// mode is on.
		m_btnModify  = CreateUtil.createButton(getContext(), CHStr.ID_DELETE, Typeface.NORMAL, 17, 15, CHHeader.CTextBlack, this); 
		m_layoutHeader.addView(m_btnModify	, new LinearParam(CHSize.HearderModify, -1));
		m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, lineColor));
		
		m_comboKind = new BRCombo(getContext(), this);
        m_comboKind.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_MENU_BG));
        m_comboKind.setBackImageList(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LIST_BG));
        m_comboKind.setShowIndex(7);
		m_layoutHeader.addView(m_comboKind  , new LinearParam(CHSize.HearderKind, -1));
		m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, lineColor));
		m_comboCate = new BRCombo(getContext(), this);
        m_comboCate.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_MENU_BG));
        m_comboCate.setBackImageList(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LIST_BG));
        m_comboCate.setShowIndex(7);
		m_layoutHeader.addView(m_comboCate  , new LinearParam(CHSize.HearderCate, -1));
		// Kept as a field because changeComboLayout hides and shows it together with the category
		// combo.
		m_line1 = CreateUtil.createLineView(getContext(), false, 1, lineColor);
		m_layoutHeader.addView(m_line1);
		m_comboPay = new BRCombo(getContext(), this);
        m_comboPay.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_MENU_BG));
        m_comboPay.setBackImageList(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LIST_BG));
        m_comboPay.setShowIndex(7);
		m_layoutHeader.addView(m_comboPay, new LinearParam(0, -1, 1));
		m_line2 = CreateUtil.createLineView(getContext(), false, 1, lineColor);
		m_layoutHeader.addView(m_line2);
		// Search Button
		m_btnSearch  = CreateUtil.createButton(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_SEARCH),   this);
		m_layoutHeader.addView(m_btnSearch , new LinearParam(CHSize.HeaderHeight, CHSize.HeaderHeight, 0, 21));
		
		// List
		m_listView = new BRListView(getContext(), this);
		m_listView.setBackgroundColor(Color.WHITE);
		m_listView.setOnItemClickListener(this);
		m_layoutMain.addView(m_listView, new LinearParam(-1, 0, 1));
		
		// Bottom View Control Part
		m_vBalance	= new BalanceView(getContext(), 1);
		m_layoutMain.addView(m_vBalance, new LinearParam(-1, CHSize.BalanceHeight));
		
		// onTouch returns false, so the overlay only feeds m_gesture and does not consume the
		// touch itself.
		m_view = new View(getContext());
		addView(m_view, -1, -1);
		m_view.setOnTouchListener(this);
	}
	
	/**
	 * Lifecycle hooks are empty; the view holds no resources that need releasing.
	 */
	public void onResume() {}
	public void onPause()  {}
	public void onDestroy(){}
	
	/**
	 * Only stores the flag and relabels the button; callers that need rows redrawn must notify the
	 * list, as the modify branch of onClick does.
	 */
	private void setModifyBtn(boolean isModify){
		m_isModify = isModify;
		if ( m_isModify ){
			m_btnModify.setText(CHStr.ID_COMP);
			m_btnModify.setTextColor(CHHeader.CTextGold);
		}
		else {
			m_btnModify.setText(CHStr.ID_DELETE);
			m_btnModify.setTextColor(CHHeader.CTextBlack);
		}
	}
	/**
	 * Uses house mode and an empty account, so setListDataForCombo applies no account filter.
	 */
	public void show(DailyForm dailyForm, boolean isModify) {
		show(dailyForm, "ID_MODE_HOUSE", "", isModify);
	}
	/**
	 * Re-shows a day with the last mode, account and delete-mode flag, so a refresh keeps the
	 * user's current view.
	 */
	public void showRefresh(DailyForm dailyForm) {
		show(dailyForm, mode, account, m_isModify);
	}
	
	/**
	 * Stored by show and read later by setListDataForCombo, getView and the click handlers.
	 */
	private String mode = "";
	private String account = "";
	/**
	 * Mode and account are stored first because every filtering path below reads them.
	 */
	public void show(DailyForm dailyForm, String _mode, String acc, boolean isModify) {
		this.mode = _mode;
		this.account = acc;
		setVisibility(VISIBLE);
		setModifyBtn(isModify);
		
		// m_date takes the date through copy, while m_curDailyForm keeps the passed object itself,
		// so filtering reads the caller's list.
		m_date.copy(dailyForm);
		m_curDailyForm = dailyForm;
		m_labelDate.setText(CalendarUtils.getTextYMD(dailyForm.year, dailyForm.month, dailyForm.day));
		
		// Asset mode hides the header and register button and turns off the total in the balance
		// bar, then filters with the kind index forced to 0.
		if ( "ID_MODE_ASSET".equals(_mode) ){
			m_layoutHeader.setVisibility(GONE);
			m_btnRegist.setVisibility(View.INVISIBLE);
			m_vBalance.setUseTotal(false);
			setListDataForCombo();		// 1. 자산 만 나오도록 계정별 ---->  Header리스트 가리고 / setListDataForCombo() 실행
		}
		else {
			m_layoutHeader.setVisibility(View.VISIBLE);
			m_btnRegist.setVisibility(View.VISIBLE);
			m_vBalance.setUseTotal(true);
			// On the first non-asset show the kind combo is filled; initComboData ends by calling
			// setListDataForCombo, so both branches rebuild the list.
			if ( m_arrKind == null ){
				initComboData(m_comboKind, true);			// 2. 자산 만 나오도록 계정별 ---->  전체적으로 나오는부분
				// 마지막 함수 setListDataForCombo() 실행 
			}
			else {
				setListDataForCombo();		// 1. 자산 만 나오도록 계정별
			}
		}
	}
	
	/**
	 * Sets each filtered entry's index to its position in m_arrData, then sums kind "0" into
	 * expense and kind "1" into income, with subTot as income minus expense; other kinds add
	 * nothing. Example with plain arithmetic: expense 3000, income 5000 and a transfer of 1000
	 * give expense 3000, income 5000 and subTot 2000.
	 */
	private void calBalData(){	// 데이터 불러 왔으니 값 가져오는 함수 
		
		double expense = 0, income = 0, subTot = 0;
		for(int i=0; i<m_arrData.size(); ++i){
			RegistData rData = m_arrData.get(i);
			rData.index = i;
			double money = BRUtil.parseDouble(rData.money);
			
			if ( "0".equals(rData.kind) ){		// 지출
				// When getMonePoint is positive, the sums go through CHHeader.getOperResult
				// instead of plain double arithmetic.
				if( CHHeader.getMonePoint() > 0 ){
					expense = CHHeader.getOperResult(25, expense, money);
					subTot  = CHHeader.getOperResult(26, subTot, money);
				}
				else {
					expense += money;
					subTot  -= money;
				}
			}
			else if ( "1".equals(rData.kind) ){	// 수입
				if( CHHeader.getMonePoint() > 0 ){
					income = CHHeader.getOperResult(25, income, money);
					subTot = CHHeader.getOperResult(25, subTot, money);
				}
				else {
					income += money;
					subTot += money;
				}
			}
		}
		// Month 단위의 잔액 데이터에서 해당 일자의 잔액을 찾아 대입
		MonthBalData balanceData = CHDataCtrl.getInstance().getbalanceData(m_curDailyForm.year, m_curDailyForm.month);
		// If the month has no balance data, the totals are shown with a zero balance.
		if ( balanceData == null )
			m_vBalance.setData(0, 3, expense, income, subTot, 0);
		if ( balanceData != null ){
			DailyBalData dataDaily = balanceData.find(m_curDailyForm.day);
			if ( dataDaily == null ){
				m_vBalance.setData(0, 3, expense, income, subTot, 0);
			}
			else {
				// The second argument is 3 when the kind combo is on its first entry and 4 for any
				// other selection.
				int i = 3;
				if ( m_comboKind.getSelectedIndex() != 0 )
					i = 4;
					
				m_vBalance.setData(0, i, expense, income, subTot, dataDaily.balance);
			}
		}		
	}
	
	
	/**
	 * With isKind set, rebuilds the kind list. Otherwise it rebuilds the category and pay lists
	 * for the selected kind and puts an "all" entry at index 0, so index 0 means no filter later.
	 * In both cases it ends by updating the layout and refiltering.
	 */
	private void initComboData(BRCombo _view, boolean isKind){
		if ( isKind ){
			if ( m_arrKind != null )
				m_arrKind.clear();
			String [] kindTag = {CHStr.ID_ALL
					           , CHStr.ID_EXPENSE
					           , CHStr.ID_INCOME
					           , CHStr.ID_TRANSFER};
			m_arrKind = BRUtil.getArrayListToString(kindTag);
			m_comboKind.setList(m_arrKind);
		}
		else {
			if ( m_arrCate != null )
				m_arrCate.clear();
			if ( m_arrPay != null )
				m_arrPay.clear();
			
			// Kind 1 loads the expense lists and kind 2 the income lists; any other kind leaves
			// both lists empty.
			int index = m_comboKind.getSelectedIndex();
			if ( index == 1 ){
				m_arrCate = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getCateExpenseArray());
				m_arrCate.add(0, CHStr.ID_ALL);
				
				m_arrPay = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getPayExpenseArray());
				m_arrPay.add(0, CHStr.ID_ALL);
			}
			else if ( index == 2 ){
				m_arrCate = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getCateIncomeArray());
				m_arrCate.add(0, CHStr.ID_ALL);
				
				m_arrPay = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getPayIncomeArray());
				m_arrPay.add(0, CHStr.ID_ALL);
			}
			else {
				m_arrCate = new ArrayList<String>();
				m_arrPay  = new ArrayList<String>();
			}
			
			String [] arrID = null;
			// The pay combo shows strings translated by transPayString, while arrID keeps the raw
			// values, so getSelectedID returns what is compared against rData.payKind.
			if ( m_arrPay.size() > 0  ){
				arrID = new String[m_arrPay.size()];
				for(int i=0; i<m_arrPay.size(); ++i){
					String text = m_arrPay.get(i);
					m_arrPay.set(i, CHHeader.transPayString(text));
					arrID[i] = text;
				}
			}
			
			m_comboCate.setList(m_arrCate);
			m_comboPay.setList(m_arrPay);
			if ( arrID != null )
				m_comboPay.setArrID(arrID);
		}
		changeComboLayout();
		setListDataForCombo();
	}
	/**
	 * Only kinds 1 and 2 show the category and pay combos; otherwise the category combo and its
	 * separator collapse, while the pay combo is made INVISIBLE and keeps its space.
	 */
	private void changeComboLayout(){
		int index = m_comboKind.getSelectedIndex();
		if( index == 1 || index == 2 ){
			m_comboCate.setVisibility(View.VISIBLE);
			m_line1.setVisibility(View.VISIBLE);
			m_comboPay.setVisibility(View.VISIBLE);
		}
		else {
			m_comboCate.setVisibility(View.GONE);
			m_line1.setVisibility(View.GONE);
			m_comboPay.setVisibility(View.INVISIBLE);
		}
		
	}
	/**
	 * Asset mode forces index 0 whatever the kind combo shows, so only the account filter applies
	 * there.
	 */
	private void setListDataForCombo(){
		m_arrData.clear();
		
		int index = "ID_MODE_ASSET".equals(mode) ? 0 : m_comboKind.getSelectedIndex();
		ArrayList<RegistData> arrDataAll = m_curDailyForm.arrData;	// 가져와서 먼저 정리 한다. ---> DailyForm m_curDailyForm의 데이터를 불러 오자.. 계좌별 검색 기능을 위해...
		ArrayList<RegistData> arrDataTmp1 = new ArrayList<RegistData>();	// 지출/수입을 따로구분  
		ArrayList<RegistData> arrDataTmp2 = new ArrayList<RegistData>();	// 분류를 임시로 구분 
		
		// With an account set, payKind is split on ":;" and its second part must equal the
		// account; entries without that separator are skipped. Example: payKind "card:;Bank" with
		// account "Bank" is kept.
		if ( index == 0 ){		// 전체 인경우 계좌별 로 구분을 해주자 
			for(int i=0; i<arrDataAll.size(); i++){
				if ( account != null && account.length() > 0) {		// account 가 들어오면 검색  
					String[] data = arrDataAll.get(i).payKind.split(":;");
					if ( data != null && data.length > 0 && data.length > 1 ) {
						if ( data[1].equals(account)  ) 
							m_arrData.add(arrDataAll.get(i));
					}
				}else 
					m_arrData.add(arrDataAll.get(i));
				
			}
		}
		
		else if ( index == 1 || index == 2 ){
			// The category is matched on its displayed text and the pay on its raw ID from arrID.
			String cate =  m_comboCate.getSelectedString();
			String pay  =  m_comboPay.getSelectedID();
			
			// Filtering runs in three passes: kind into arrDataTmp1, category into arrDataTmp2,
			// then pay into m_arrData; index 0 in the category or pay combo lets every entry
			// through.
			for(int i=0; i<arrDataAll.size(); i++){		// 전체 데이터를 정리 한다. 
				RegistData rData = arrDataAll.get(i);
				
				if ( index == 0 )			// 전체 선택시  
					arrDataTmp1.add(rData);
				else if ( index == 1 && rData.kind.equals("0") )	// 지출선택시 
					arrDataTmp1.add(rData);
				else if ( index == 2 && rData.kind.equals("1") )	// 수입선택시 
					arrDataTmp1.add(rData);
			}
			// pass kind -----------------------------------------------------------------------------------------------------------------
			for(int i=0; i<arrDataTmp1.size(); ++i){
				RegistData rData = arrDataTmp1.get(i);
					if ( m_comboCate.getSelectedIndex() == 0 )		// 전체 선택시 
						arrDataTmp2.add(rData);	
					else {										// 상세분류 선택시 
						if ( rData.category.equals(cate) ){
							arrDataTmp2.add(rData);		
						} 
					}
			}
			
			for(int i=0; i<arrDataTmp2.size(); ++i){
				RegistData rData = arrDataTmp2.get(i);
				
					if ( m_comboPay.getSelectedIndex() == 0 )		// 분류 전체 선택시 
						m_arrData.add(rData);
					else {					// 세부 분류시 
						if ( rData.payKind.equals(pay) )
							m_arrData.add(rData);
					}
			}
			
			// When a combo is on "all", its title text is shown instead of the "all" entry.
			if ( m_comboCate.getSelectedIndex() == 0 )
				m_comboCate.setText(CHStr.ID_CATEGORY);
			if ( m_comboPay.getSelectedIndex() == 0 )
				m_comboPay.setText(CHStr.ID_PAYKIND);

		}else if ( index == 3 ) {	// 이체
			for (int i = 0; i < arrDataAll.size(); i++) {
				RegistData item = arrDataAll.get(i);
				if ( index == 3 && item.kind.equals("2")) 
					m_arrData.add(item);
			}
		}
		// The size is set before notifying so the list asks getView for the right positions;
		// calBalData then renumbers the entries.
		m_listView.setSize(m_arrData.size());
		m_listView.notifyDataSetChanged();
		calBalData();
	}

	//=================================================================================================================//
	// Implementation : Listener
	//=================================================================================================================//
	@Override//<= Combo 선택시 이벤트 
	public void onSelected(BRCombo _view, int _index) {
		// A kind change rebuilds the dependent combos, which also refilters; a category or pay
		// change only refilters.
		if ( _view.equals(m_comboKind) ){
			initComboData(_view, false);
		}else {		// 상세분류 선택시
            setListDataForCombo();
        }
	}
	
	//=================================================================================================================//
	public void close(){
		// Only hides the view; the combos and mode are kept, so showRefresh can reuse them.
		setVisibility(GONE);
	}
    /**
     * Image button callbacks for back and register follow the same branches as onClick.
     */
    @Override//<= ImageBtn 이벤트 함수
    public void onBtnClick(View v) {
        if ( v.equals(m_btnBack) )
            m_listener.onCloseDaily();
        else if ( v.equals(m_btnRegist) )
            m_listener.onSelectedDaily(ID_BTN_REGIST, m_date, null, false);
    }
	@Override
	public void onClick(View v) {
		if ( v.equals(m_btnBack) ){
			m_listener.onCloseDaily();
		}
		else if ( v.equals(m_btnRegist) ){
			m_listener.onSelectedDaily(ID_BTN_REGIST, m_date, null, false);
		}
		else if ( v.equals(m_btnLeft) ){
			// Only tells the listener the new day; the label and list change only when show is
			// called again.
			m_listener.onChangedDateOnlyDate(CalendarUtils.getPreDay(m_date));
		}else if ( v.equals(m_btnRight) ){
			m_listener.onChangedDateOnlyDate(CalendarUtils.getNextDay(m_date));
		}
		else if ( v.equals(m_labelDate) ){		// 카렌다 선택창 -------------------
			if ( m_DatePicker == null ){
				// DatePickerDialog months are 0-based, so month 3 is passed as 2; onDateSet adds
				// the 1 back.
				m_DatePicker = new DatePickerDialog(getContext(), this, m_date.year, m_date.month-1, m_date.day);
			}
			m_DatePicker.updateDate(m_date.year, m_date.month-1, m_date.day);
			m_DatePicker.show();
		}
		else if ( v.equals(m_btnModify) ){			// 삭제 버튼Clike
			// Notifying the list makes every visible row redraw with the new delete-mode flag.
			m_isModify = !m_isModify;
			setModifyBtn(m_isModify);
            m_listView.notifyDataSetChanged();
		}
		else if ( v.equals(m_btnSearch) ){
			m_listener.onShowKeywordSearh(true);
		}
		else {
			
			// Other clicks come from list cells. Ids of ID_DELETE or more are delete controls
			// holding position plus ID_DELETE, so id 10002 opens the delete popup for m_arrData
			// position 2. Smaller non-negative ids are row positions, and collapsed rows with id
			// -1 are ignored.
			int index = v.getId();
			if( index >= ID_DELETE )
				showDeletePopup(index - ID_DELETE);
			else if ( index >= 0 && m_arrData.size() > index ){
				if ( !"ID_MODE_ASSET".equals(mode) && !m_isModify ) {
					RegistData rData = m_arrData.get(index);
					// The filtered entry is matched against the full day list, so the index sent
					// is its position in m_curDailyForm.arrData rather than the filtered position;
					// the listener is called once for each equal entry.
					for(int i=0; i<m_curDailyForm.arrData.size(); ++i){
						if ( rData.equals(m_curDailyForm.arrData.get(i)) ){
							rData.index = i;
							m_listener.onSelectedDaily(ID_BTN_MODIFY, m_date, rData, m_isModify);
						}
					}
				}
			}
		}
	}
	/**
	 * The index is a position in m_arrData, as decoded from a delete control id in onClick.
	 */
	public void showDeletePopup(int index){
		showDeletePopup(m_arrData.get(index));
	}
	public void showDeletePopup(RegistData rData){
		showDeletePopup(rData, null);
	}
	/**
	 * The popup is created once and reused, and its button listener is replaced on each call so it
	 * refers to the current rData and sk. The message text depends on whether halbuID is 0 or
	 * more.
	 */
	public void showDeletePopup(final RegistData rData, final SelectKindPopup sk){
		if( m_popupMSG == null ) {
			m_popupMSG = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
		}
		if ( rData.halbuID >= 0 )
            m_popupMSG.setText(CHStr.get(541));
		else
			m_popupMSG.setText(CHStr.get(504));
		
		m_popupMSG.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
				// Only OK deletes; the kind popup, if one was passed, is hidden before the
				// listener is told.
				if ( _idReturn == BRPopup.RETURN_OK ){
					if ( sk != null )
						sk.hide();	
					
					for(int i=0; i<m_curDailyForm.arrData.size(); ++i){
						if ( rData.equals(m_curDailyForm.arrData.get(i)) ){
							rData.index = i;
							m_listener.onSelectedDaily(ID_BTN_DELETE, m_date, rData, m_isModify);
						}
					}
				}
				return true;
			}
		});
		m_popupMSG.show();
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Converts the dialog's 0-based month back to the 1-based month DateForm uses.
		m_listener.onSelectedDaily(ID_BTN_CH_DATE, new DateForm(year, monthOfYear+1, dayOfMonth), null, m_isModify);
	}
	//=================================================================================================================//
	// Implementation : BRListView.OnListGetViewListener
	//=================================================================================================================//
	@Override
	public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
		// Recycles convertView when the list supplies one, so every field set below must be set on
		// every bind.
		CellDailyLatout cell = null;
		if ( convertView == null ){
			cell = new CellDailyLatout(getContext());
		}
		else 
			cell = (CellDailyLatout)convertView;
		
		// A position past m_arrData returns the cell without binding it.
		if( m_arrData.size() > position){
			final RegistData data = m_arrData.get(position);
			AbsListView.LayoutParams params = (AbsListView.LayoutParams)cell.getLayoutParams();
			
			// Rows whose kind is "BLACK_NULL" are collapsed to 1 pixel high with id -1, so
			// onClick's index check ignores them.
			if ( !"BLACK_NULL".equals(data.kind) ){
				cell.setModifyMode(m_isModify);
				cell.setKindData(data.kind);
				// Transfers show the from and to accounts in the category and pay labels.
				if(data.kind.equals("2")) {
					cell.labelCategory.setText(CHHeader.checkText(data.accFrom));
					cell.labelPay.setText(CHHeader.checkText(data.accTo));
				} else {
					cell.labelCategory.setText(CHHeader.checkText(data.category));
					cell.labelPay.setText(CHHeader.transPayString(data.payKind));
				}			
				// When halbuID is 0 or more, any "BLACK_NULL" text is removed from the content
				// instead of passing it through checkText.
				if ( data.halbuID >= 0 ) {
					String s = data.content;
					if (s.contains("BLACK_NULL") ) s = s.replace("BLACK_NULL", "");
					cell.labelContent.setText(s);
				} else
					cell.labelContent.setText(CHHeader.checkText(data.content));
				
				String tag = CHHeader.checkText(data.tag);
				if ( tag.length() > 0 ){
					cell.labelTag.setText(tag);
					cell.labelTag.setVisibility(View.VISIBLE);
				} else if ( cell.labelTag.getVisibility() == View.VISIBLE )
					cell.labelTag.setVisibility(View.GONE);
					
					
				cell.labelMoney.setText(CHHeader.transMoney(CHHeader.checkText(data.money)));
				
				
				// The cell id is the row position, and the delete controls get position plus
				// ID_DELETE, so row 4 gets 4 and 10004 for onClick to decode.
				cell.setOnClickListener(this);
				cell.setId(position);
				
				cell.indexDel = position + ID_DELETE;
				cell.btnDelete.setOnClickListener(this);
				cell.btnDeleteFront.setOnClickListener(this);
				cell.vDeleteFrontBack.setOnClickListener(this);
                cell.btnDeleteFront.setId(cell.indexDel);
                cell.vDeleteFrontBack.setId(cell.indexDel);
                
                if ( "ID_MODE_ASSET".equals(mode) )
                	cell.btnElse.setVisibility(View.INVISIBLE);
                else
                	cell.btnElse.setVisibility(View.VISIBLE);
                
                // Reset on every bind, since a recycled cell may hold the previous row's value.
                cell.isHalbu = false;
                if ( data.halbuID >= 0 )
                	cell.isHalbu = true;
                
				// The normal height is restored because a recycled cell may have been collapsed to
				// 1 by a hidden row.
				params.height = CHSize.DailyCellHeight;
				
				if( data.kind.equals("0") ) {
					cell.labelMoney.setTextColor(CHHeader.CTextExpese); // 지출색
				} else if( data.kind.equals("1")) {
					cell.labelMoney.setTextColor(CHHeader.CTextIncome);  // 수입색
				}else if (data.kind.equals("2")){ // 이체
					cell.labelMoney.setTextColor(CHHeader.CTextBlack); // 기본값 상세분류화면 글자색
				}
				
                // The receipt button opens CHHeader.DEF_PATH plus imgPath. The else branch clears
                // the id and listener so a recycled cell cannot open the previous row's image.
                if ( data.imgPath != null && data.imgPath.length() > 0 && !data.imgPath.equals("BLACK_NULL") ){
                	cell.setReceiptImg(true);
                	cell.btnReceipt.setId(position);
                	cell.btnReceipt.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							m_listener.onShowImageView(CHHeader.DEF_PATH + data.imgPath);
						}
					});
                }
                else {
                	cell.setReceiptImg(false);
                	cell.btnReceipt.setId(-1);
                	cell.btnReceipt.setOnClickListener(null);
                }
                
                // A new listener on each bind captures this row's data.
                cell.btnElse.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// index still holds the filtered position set by calBalData
						data.index = m_curDailyForm.arrData.indexOf(data);
						m_listener.onSelectedDaily(ID_BTN_R_MENU, m_date, data, m_isModify);
					}
				});
			}
			else {
				cell.setId(-1);
				params.height = 1;
			}
			
			cell.setLayoutParams(params);
		}
		return cell;
	}
	//=================================================================================================================//
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
		// Same rule as the row branch of onClick: asset mode and delete mode ignore taps, and the
		// index is looked up in the unfiltered list.
		if ( !"ID_MODE_ASSET".equals(mode) && !m_isModify) {
			RegistData rData = m_arrData.get(position);
			for(int i=0; i<m_curDailyForm.arrData.size(); ++i){
				if ( rData.equals(m_curDailyForm.arrData.get(i)) ){
					rData.index = i;
					m_listener.onSelectedDaily(ID_BTN_MODIFY, m_date, rData, m_isModify);
				}
			}
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Watches the whole touch from DOWN to UP or CANCEL without claiming it, because the super
		// result is returned, so the rows still receive their taps.
		if ( event.getAction() == MotionEvent.ACTION_DOWN ){
			isTouch = true;
			m_gesture.setTouchEvent(event);
		}
		else if ( isTouch ){
			m_gesture.setTouchEvent(event);
			if ( event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL )
				isTouch = false;
		}
			
		return super.onInterceptTouchEvent(event);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Marks a touch in progress so the intercept path keeps forwarding its later events.
		if ( event.getAction() == MotionEvent.ACTION_DOWN )
			isTouch = true;
		
		m_gesture.setTouchEvent(event);
		
		return false;
	}
//	=================================================================================================================//
	// Gesture (View터치) ---------------------------------------------------------------------------------------- Start
	@Override
	public void onGesture(int nGesture) {
		// A left gesture runs the previous-day branch through m_btnLeft, and a right gesture the
		// next-day branch through m_btnRight.
		if ( nGesture == BRGesture.GESTURE_LEFT ){
			isLeft = true;
			onClick(m_btnLeft);
		}
		else if ( nGesture == BRGesture.GESTURE_RIGHT ){
			isLeft = false;
			onClick(m_btnRight);
		}
	}
	// Gesture (View터치) ---------------------------------------------------------------------------------------- End
}
