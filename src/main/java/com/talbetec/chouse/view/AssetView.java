/*
 * Builds the asset summary screen and a calendar overlay. Each refresh runs loadData inside a
 * CustomTask while a progress indicator shows. loadData builds one AssetData per account plus a
 * final catch-all entry. calData then totals daily records over the date range stored in
 * preferences. When the task ends, createAssetLayout draws one block per AssetData with initial
 * money, expense and income rows and a total. The calendar overlay is built on first use and keeps
 * a year and month between openings. Day taps are forwarded with the selected account to the
 * RegistView listener. The back key closes the search popup first, then the calendar, then the
 * screen.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.jaldalor.chouse.R;

import java.util.ArrayList;

public class AssetView extends BRFrame implements //
		BottomTabView.OnBottomTabListener, ImageBtn.OnBtnClickListener, View.OnClickListener, CalendarView.OnCalendarSelectListener, BRCombo.OnComboListener
{
	/**
	 * Listener from the constructor; it receives the add-kind request and the calendar day
	 * selections, and is used without a null check.
	 */
	private RegistView.OnRegistListener m_listener;

	private BRLinear			m_layoutBase;
	private BRFrame				m_layoutTop;
	private ImageBtn			m_btnBack;
	private ImageBtn			m_btnSearch;
	private BRLabel				m_labelTitle;
	private BRButton			m_btnGoAsset;
	private BRButton			m_btnGoCal;
	private ScrollView			m_scrContent;
	private BottomTabView		m_vBotoomTab;

	/**
	 * Non-null only while a load is running; show() ignores calls during that time so two tasks
	 * never fill the same lists.
	 */
	private CustomTask			m_task;

	private BRLinear			m_layoutContent;
	/**
	 * Holds one layout per entry of m_arrData, in the same order; set back to null by clear().
	 */
	private AssetLayout[]		m_arrLayAsset;
	
	/**
	 * Holds each account from getAccountArray in order, followed by the ID_ACCNOT entry. Every
	 * fallback lookup uses the last index, so that entry must stay last.
	 */
	private ArrayList<AssetData> m_arrData;
	/**
	 * Collects records of kind "2" during calDailyData; calData applies them afterwards as
	 * transfers between two accounts.
	 */
	private ArrayList<RegistData> m_arrIche;
	private PopupAssetSearch	m_popupSearch;

	/**
	 * Back button of the calendar overlay; stays null until showCalendar first builds it.
	 */
	private ImageBtn m_btnBackC;
	// CAL -------------------
	private BRFrame						m_layoutCal;
	private BRLabel						m_labelYearMonth;
	private BRButton					m_btnLeft, m_btnRight;
	private BRButton					m_btnUP, m_btnDown;
	private CalendarView				m_vCalendar;
	private BRCombo				m_comboAsset;
	/**
	 * The year and month shown in the calendar; set to today when the overlay is first built and
	 * kept across later openings.
	 */
	private int							m_nYear, m_nMonth;
	// CAL -------------------

	
	public AssetView(Context context, RegistView.OnRegistListener listener)
	{
		super(context);

		m_listener = listener;

		createControl();
	}

	/**
	 * Background of the initial-money row. Subtracting from it darkens every RGB channel for
	 * borders, e.g. 0xffeeeeee - 0x444444 = 0xffaaaaaa.
	 */
	private static final int COLOR_BACK_INIT = 0xffeeeeee;
	private static final int COLOR_BACK_EX = 0xFFFFF6F6;
	private static final int COLOR_BACK_IN = 0xFFF2F9FF;
	

	private void createControl()
	{
	
		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutBase.setBackgroundColor(Color.WHITE);
		addView(m_layoutBase, new FrameParam(-1, -1));

		m_layoutTop = new BRFrame(getContext());
		m_layoutTop.setBackgroundColor(CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE));
		m_layoutBase.addView(//
				m_layoutTop, //
				new LinearParam(//
						-1, //
						CHSize.TopMenuHeight));

		// paramB puts a square back button at the left; paramA starts after it plus padding10;
		// paramT fills the bar for the centred title; paramC hugs the right edge.
		FrameParam paramB = new FrameParam(0,0,0,0, CHSize.MonthBtnHeight,  CHSize.MonthBtnHeight, Gravity.CENTER_VERTICAL);
		FrameParam paramA = new FrameParam(CHSize.MonthBtnHeight+CHSize.padding10,0,0,0, -2,  -2, Gravity.CENTER_VERTICAL);
		FrameParam paramT = new FrameParam(CHSize.padding10,0,0,0, -1, -1);
		FrameParam paramS = new FrameParam(CHSize.MonthBtnHeight,  CHSize.MonthBtnHeight, Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		FrameParam paramC = new FrameParam(0,0,0,CHSize.padding10, -2,  CHSize.MonthBtnHeight, Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		m_btnBack = new ImageBtn(//
				getContext(), //
				CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE),//
				CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK),//
				this);
		m_btnGoAsset = CreateUtil.createButton(getContext(), CHStr.ID_SET_ASSET, 14,(Color.WHITE), this);
		m_btnGoCal= CreateUtil.createButton(getContext(), CHStr.ID_CAL_ASSET, 14,(Color.WHITE), this);
		m_labelTitle = CreateUtil.createLabel(getContext(), CHStr.ID_ASSET, Gravity.CENTER, 20, CHHeader.CTextTitle);
		m_btnSearch = new ImageBtn(getContext(), R.drawable.btn_normal_right, R.drawable.img_search, this);
		m_btnSearch.setVisibility(View.INVISIBLE);
		
		m_btnGoAsset.setBackgroundColor(Color.TRANSPARENT);
		m_btnGoAsset.setLineSpacing(CHSize.RegistTextSpace, 1.0f);
		m_btnGoCal.setBackgroundColor(Color.TRANSPARENT);
		m_btnGoCal.setLineSpacing(CHSize.RegistTextSpace, 1.0f);
		
		// The underline span covers the whole string so the text-only buttons read as links on the
		// transparent title bar.
		SpannableString contentAS = new SpannableString(CHStr.ID_SET_ASSET);
		contentAS.setSpan(new UnderlineSpan(), 0, contentAS.length(), 0); 
		m_btnGoAsset.setText(contentAS);		
		
		SpannableString contentAC = new SpannableString(CHStr.ID_CAL_ASSET);
		contentAC.setSpan(new UnderlineSpan(), 0, contentAC.length(), 0); 
		m_btnGoCal.setText(contentAC);		
		
		m_layoutTop.addView(m_btnBack, paramB);
		m_layoutTop.addView(m_btnGoAsset, paramA);
		m_layoutTop.addView(m_labelTitle, paramT);
		m_layoutTop.addView(m_btnGoCal, paramC);

		m_scrContent = new ScrollView(getContext());
		// Height 0 with weight 1 makes the scroll area take all space left between the top bar and
		// the bottom tab.
		m_layoutBase.addView(m_scrContent, new LinearParam(-1, 0, 1));

		m_layoutContent = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutContent.setPadding(0, CHSize.padding20,0,0);
		m_scrContent.addView(m_layoutContent, -1, -1);
		

		// The bottom tab is built but set GONE, so it takes no height in the vertical layout.
		m_vBotoomTab = new BottomTabView(getContext(), 2, this);
		m_layoutBase.addView(//
				m_vBotoomTab, //
				new LinearParam(//
						-1, //
						CHSize.TabBottomHeight));
		m_vBotoomTab.setVisibility(View.GONE);
		
		m_popupSearch = new PopupAssetSearch(getContext());
		m_popupSearch.setVisibility(View.GONE);
		
		setTabIndex(0);
		
		// The lists are created here so clear() can run safely on the very first refresh.
		m_arrData = new ArrayList<AssetView.AssetData>();
		m_arrIche = new ArrayList<RegistData>();	
		}

	
	/**
	 * Closes the topmost layer only, checking the search popup first, then the calendar overlay,
	 * and hides the whole view when neither is showing.
	 */
	public void preesBackKey()
	{
		if(m_popupSearch != null && m_popupSearch.getVisibility() == View.VISIBLE)
		{
			m_popupSearch.setVisibility(View.GONE);
		}
		else if(m_layoutCal!=null && m_layoutCal.getVisibility()==View.VISIBLE)
		{
			m_layoutCal.setVisibility(View.GONE);
		}
		else
		{
			hide();
		}
	}
	
	/**
	 * Becomes visible and starts a load only when no load is already running.
	 */
	public void show()
	{
		if(m_task == null)
		{
			setVisibility(View.VISIBLE);	
			refresh();
		}
	}
	
	/**
	 * Empties the old data and views first, then gathers data in doing() and builds layouts in
	 * ended().
	 */
	public void refresh()
	{
		clear();
		
		m_task = new CustomTask(new CustomTask.OnCustomTaskListener()
		{
			@Override
			public void ended(Object object)
			{
				// The task is cleared before createAssetLayout, so a later show() can start a new
				// load.
				m_task.cancel(true);
				m_task = null;
				App.getMainActivity().hideProgress();
				
				createAssetLayout();
			}
			
			@Override
			public Object doing(Object... params)
			{
				loadData();
				
				return null;
			}
		});
		m_task.start();
		
		App.getMainActivity().showProgress();
	}
	
	/**
	 * Removes the old blocks from the screen and both lists so a reload starts from empty totals.
	 */
	private void clear()
	{
		m_arrData.clear();
		m_arrIche.clear();
		m_layoutContent.removeAllViews();
		m_arrLayAsset = null;
	}
	
	public void hide()
	{
		setVisibility(View.GONE);	
	}
	
	/**
	 * Account strings are "name:;initMoney" and category strings are "category:;account". For
	 * example, "Food:;Cash" becomes PayData "Food" under account "Cash". A category with no
	 * account part, or an unknown account, goes to the last entry under its full string.
	 */
	private void loadData()
	{
		String[] arrAcc = CHDataCtrl.getInstance().getAccountArray();
		String[] arrPayE = CHDataCtrl.getInstance().getPayExpenseArray();
		String[] arrPayI = CHDataCtrl.getInstance().getPayIncomeArray();
		
		// init
		m_arrData = new ArrayList<AssetView.AssetData>();
		for(int i=0; i<arrAcc.length; i++)
		{
			m_arrData.add(new AssetData(arrAcc[i]));
		}
		// Catch-all entry for categories and records that match no account name.
		m_arrData.add(new AssetData(CHStr.ID_ACCNOT));
		for(int i=0; i<arrPayE.length; i++)
		{
			boolean nFind = false;
			
			// data[0] is the category name and data[1] the account it belongs to.
			String[] data = arrPayE[i].split(":;");
			if(data.length > 1){
				for(int j=0; j<m_arrData.size(); j++)
				{
					if(m_arrData.get(j).acc.equals(data[1]))
					{
						m_arrData.get(j).arrPayE.add(new PayData(data[0]));
						nFind = true;
						break;
					}
				}
			}
			if(nFind == false)
			{
				// Keeps the unsplit string, which is why addData and AssetLayout later deal with a
				// ":;" inside the name.
				m_arrData.get(m_arrData.size()-1).arrPayE.add(new PayData(arrPayE[i]));
			}
		}
		for(int i=0; i<arrPayI.length; i++)
		{
			boolean nFind = false;
			
			String[] data = arrPayI[i].split(":;");
			if(data.length > 1){
				for(int j=0; j<m_arrData.size(); j++)
				{
					if(m_arrData.get(j).acc.equals(data[1]))
					{
						m_arrData.get(j).arrPayI.add(new PayData(data[0]));
						nFind = true;
						break;
					}
				}
			}
			
			if(nFind == false)
			{
				m_arrData.get(m_arrData.size()-1).arrPayI.add(new PayData(arrPayI[i]));
			}
		}
		
		// Must run after the category lists exist, because addData only adds money to categories
		// that are already present.
		calData();
	}
	
	/**
	 * Called from the task's ended() after loadData. It adds one AssetLayout per AssetData, with
	 * padding20 margins on the left, right and bottom.
	 */
	private void createAssetLayout()
	{
		m_arrLayAsset = new AssetLayout[m_arrData.size()];
		
		int margin = CHSize.padding20;
		
		for(int i=0; i<m_arrLayAsset.length; i++)
		{
			m_arrLayAsset[i] = new AssetLayout(getContext(), m_arrData.get(i));
			
			LinearParam param = new LinearParam(-1, -2);
			param.leftMargin = margin;
			param.rightMargin= margin;
			param.bottomMargin= margin;
			
			m_layoutContent.addView(m_arrLayAsset[i], param);
		}
	}
	
	/**
	 * Walks every month from the preference start date to the end date, both ends included. For
	 * example, start month 11 of year Y and end month 2 of year Y+2 give months 11–12 of Y, all of
	 * Y+1, and 1–2 of Y+2. An end earlier than the start runs no months.
	 */
	private void calData()
	{
		DateForm startData = CHDataCtrl.getInstance().getDateData(CHDataCtrl.getPFC(getContext()).getString("KEY_START_DATE", ""));
		DateForm endData = CHDataCtrl.getInstance().getDateData(CHDataCtrl.getPFC(getContext()).getString("KEY_END_DATE", ""));
		// A start year below 2000 is replaced by the first of January 2012.
		if(startData.year<2000){
			startData.year = 2012;
			startData.month = 1;
			startData.day = 1;
		}
		if(startData.year == endData.year){
			for(int m = startData.month; m<=endData.month; m++){
				calDailyData(startData.year, m);
			}
		}else{
			for(int y = startData.year; y<=endData.year; y++){
				if(y == startData.year){
					for(int m = startData.month; m<=12; m++){
						calDailyData(y, m);
					}
				}else if(y == endData.year){
					for(int m = 1; m<=endData.month; m++){
						calDailyData(y, m);
					}
				}else{
					for(int m = 1; m<=12; m++){
						calDailyData(y, m);
					}
				}
			}
		}
		
		// Applies each transfer only when both account names are found. If both names are the
		// same, only the first branch matches, dataTo stays null and the transfer is skipped.
		if(m_arrData.size() > 0){
			for(int i=0; i<m_arrIche.size(); i++){
				RegistData rData = m_arrIche.get(i);
				
				AssetData dataFrom = null;
				AssetData dataTo = null;
				for(int j=0; j<m_arrData.size(); j++){
					if(m_arrData.get(j).acc.equals(rData.accFrom)){
						dataFrom = m_arrData.get(j);
					}else if(m_arrData.get(j).acc.equals(rData.accTo)){
						dataTo = m_arrData.get(j);
					}
				}
				if(dataFrom != null && dataTo != null){
					dataFrom.numT -= BRUtil.parseDouble(rData.money);
					dataTo.numT += BRUtil.parseDouble(rData.money);
					
					// The transfer-out amount goes negative and the transfer-in amount positive.
					// AssetLayout shows them as extra rows only when they are non-zero.
					dataFrom.dataPayEC.num -= BRUtil.parseDouble(rData.money);
					dataTo.dataPayIC.num += BRUtil.parseDouble(rData.money);
				}
			}
		}
	}
	
	/**
	 * Asks for day numbers 1 to 31 in every month whatever its length. Kind "2" records are
	 * deferred as transfers; all other kinds go to addData.
	 */
	private void calDailyData(int year, int month)
	{
		for(int d = 1;d<=31; d++){
			DailyForm data = CHDataCtrl.getInstance().loadDailyData(new DateForm(year, month, d));
			for(int i=0; i<data.arrData.size(); i++){
				RegistData dData = data.arrData.get(i);
				if(dData.kind.equals("2")){
					m_arrIche.add(dData);
				}else{
					addData(dData.kind, dData.payKind, dData.money);
				}
			}
		}
	}
	
	/**
	 * Finds the account by the part after ":;" and updates its expense list for kind "0" or its
	 * income list for kind "1". If that part is missing or unknown, the update goes to the last
	 * entry under the full paykind string, which matches how loadData stored it.
	 */
	private void addData(String kind, String paykind, String num)
	{
		String[] data = paykind.split(":;");
		boolean nFind = false;
		if(data.length > 1){
			for(int i=0; i<m_arrData.size(); i++){
				if(m_arrData.get(i).acc.equals(data[1])){
					if(kind.equals("0")){
						addPay(m_arrData.get(i).arrPayE, kind, data[0], num);
						nFind = true;
						break;
					}else if(kind.equals("1")){
						addPay(m_arrData.get(i).arrPayI, kind, data[0], num);
						nFind = true;
					}
					// A matched account with a kind other than "0" or "1" leaves nFind false, so
					// the fallback branch runs instead.
					break;
				}
			}
		}
		
		if(nFind == false){
			if(kind.equals("0")){
				addPay(m_arrData.get(m_arrData.size()-1).arrPayE, kind, paykind, num);
			}else {
				addPay(m_arrData.get(m_arrData.size()-1).arrPayI, kind, paykind, num);
			}
		}
	}
	
	/**
	 * Adds the amount to every entry with the same name, since there is no break. Kind "0"
	 * subtracts, so an expense of "5000" turns 0 into -5000. A name with no entry is dropped.
	 */
	private void addPay(ArrayList<PayData> arrPay, String kind, String paykind, String num)
	{
		for(int j=0; j<arrPay.size(); j++){
			if(arrPay.get(j).pay.equals(paykind)){
				if(kind.equals("0")){
					arrPay.get(j).num -= BRUtil.parseDouble(num);
				}else if(kind.equals("1")){
					arrPay.get(j).num += BRUtil.parseDouble(num);
				}
			}
		}
	}
	
	/**
	 * Only index 0 is handled; it selects tab 12 on the hidden bottom bar.
	 */
	private void setTabIndex(int nIndex)
	{
		if (nIndex == 0)
			m_vBotoomTab.selectTab(12);
	}

	
	@Override
	public void onTabSelected(BottomTabView view, int nIndex)
	{
	}

	@Override
	public void onBtnClick(View v)
	{
		// m_btnBackC is null until the calendar is built; v.equals(null) is then false, so the
		// branch cannot fire early.
		if (v.equals(m_btnBack))
		{
			hide();
		}
		else if(v.equals(m_btnBackC))
		{
			if(m_layoutCal!=null){m_layoutCal.setVisibility(View.GONE);}
		}
		else if(v.equals(m_btnSearch))
		{
			
		}
	}
	
	@Override
	public void onClick(View v)
	{
		if(v.equals(m_btnGoAsset))
		{
			// Passes 5 to the listener's add-kind request.
			m_listener.onShowAddKindForRegist(5);
		}
		else if(v.equals(m_btnGoCal))
		{
			showCalendar();
		}
		else if(v.equals(m_btnLeft)){
			changeMonthData(true);
		}
		else if(v.equals(m_btnRight))
		{
			changeMonthData(false);
		}
		else if(v.equals(m_btnUP))
		{
			changeYearData(true);
		}
		else if(v.equals(m_btnDown))
		{
			changeYearData(false);
		}
	}

	//////////////////////////////////////////////////////////////////////////////////
	// CALENDAR
	//////////////////////////////////////////////////////////////////////////////////
	public static final int ID_ASSET_DAILY = 8534;

	
	@Override
	public void onCalendarSelected(CalendarView view, int nYear, int nMonth, int nDay)
	{
		// The selected account title goes along with the tapped date; ID_ASSET_DAILY is the
		// identifier sent with the selection.
		m_listener.onSelectForRegist(ID_ASSET_DAILY,new DateForm(nYear, nMonth, nDay), m_comboAsset.getSelectedString());
	}
	
	@Override
	public void onGestureFromCalendar(boolean bLeft)
	{
		// A swipe on the calendar moves the month the same way as the arrow buttons.
		changeMonthData(bLeft);
	}
	//////////////////////////////////////////////////////////////////////////////////
	// CALENDAR END
	//////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onSelected(BRCombo _view, int _index)
	{
		// Reloads the calendar for the newly chosen account, then redraws the current month.
		m_vCalendar.setAccData(m_comboAsset.getSelectedString());
		m_vCalendar.setMonth(m_nYear, m_nMonth);
	}

	
	//////////////////////////////////////////////////////////////////////////////////
	// CAL
	//////////////////////////////////////////////////////////////////////////////////
	private void showCalendar()
	{
		// The overlay is built once. It is clickable so taps do not reach the asset list below,
		// and it is added last so it covers m_layoutBase. Every call then reloads the account list
		// and calendar data.
		if(m_layoutCal==null)
		{
			m_layoutCal = new BRFrame(getContext());
			m_layoutCal.setClickable(true);
			addView(m_layoutCal,-1,-1);
			
			BRLinear main = new BRLinear(getContext(), BRLinear.VERTICAL);
			m_layoutCal.addView(main);

			BRLinear top = new BRLinear(getContext());
			top.setBackgroundColor(CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE));
			main.addView(top, new LinearParam(//
					-1, //
					CHSize.TopMenuHeight));

			m_btnBackC = new ImageBtn(//
					getContext(), //
					CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE),//
					CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK),//
					this);
			m_btnLeft = CreateUtil.createButton(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_BTN_LEFT), Gravity.CENTER, App.gIndexLanguge==App.KOR ? 16 : 15,0xFF555555, this);
			BRFrame layoutCenter = new BRFrame(getContext());
			m_labelYearMonth = CreateUtil.createLabel(//
					getContext(), //
					Gravity.CENTER, //
					20, //
					CHHeader.CTextTitle);
			m_btnUP = CreateUtil.createButton(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_BTN_RRGHT), this);
			m_btnDown = CreateUtil.createButton(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_BTN_LLEFT), this);
			m_btnRight = CreateUtil.createButton(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_BTN_RIGHT), Gravity.CENTER, App.gIndexLanguge==App.KOR ? 16 : 15,0xFF555555, this);
			m_comboAsset = new BRCombo(getContext(), this);
			m_comboAsset.setBackgroundResource(R.drawable.combo_menu_w);
			m_comboAsset.setBackImageList(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LIST_BG));
			m_comboAsset.setTextColor(Color.WHITE);
			
			LinearParam paramS = new LinearParam(CHSize.MonthBtnHeight, CHSize.MonthBtnHeight);
			LinearParam paramL = new LinearParam(CHSize.MonthBtnWidth2, CHSize.MonthBtnHeight3);
			// Width 0 with weight 130 lets the year/month label take the bar width left over by
			// the fixed-size buttons and combo.
			LinearParam paramC = new LinearParam(0, -1, 130);
			FrameParam  paramY = new FrameParam(-1, -1);
			LinearParam paramD = new LinearParam(CHSize.MonthBtnWidth2, CHSize.MonthBtnHeight3);
			LinearParam paramU = new LinearParam(CHSize.MonthBtnWidth2, CHSize.MonthBtnHeight3);
			LinearParam paramR = new LinearParam(CHSize.MonthBtnWidth2, CHSize.MonthBtnHeight3);
			LinearParam paramG = new LinearParam(CHSize.AssetComboW, CHSize.MonthBtnHeight3);
			paramD.gravity = Gravity.CENTER_VERTICAL;
			paramU.gravity = Gravity.CENTER_VERTICAL;
			paramS.gravity = Gravity.CENTER_VERTICAL;
			paramL.gravity = Gravity.CENTER_VERTICAL;
			paramR.gravity = Gravity.CENTER_VERTICAL;
			paramG.gravity = Gravity.CENTER_VERTICAL;
			

			// Order in the top row: back, spacer, year down, month left, label, month right, year
			// up, spacer, account combo.
			top.addView(m_btnBackC, paramS);
			top.addView(CreateUtil.createDummyView(getContext(),false,5));
			top.addView(m_btnDown, paramD);
			top.addView(m_btnLeft, paramL);
			top.addView(layoutCenter, paramC);
				layoutCenter.addView(m_labelYearMonth, paramY);
			top.addView(m_btnRight, paramR);
			top.addView(m_btnUP, paramU);
			top.addView(CreateUtil.createDummyView(getContext(),false,5));
			top.addView(m_comboAsset, paramG);

			m_labelYearMonth.setBold();
			m_btnLeft.setSingleLine();
			m_btnRight.setSingleLine();
			
			m_btnLeft.setPaddingLeft(CHSize.padding30);
			m_btnLeft.setPaddingRight(CreateUtil.padding5);
			
			m_btnRight.setPaddingRight(CHSize.padding30);
			m_btnRight.setPaddingLeft(CreateUtil.padding5);
			
			m_vCalendar = new CalendarView(getContext(), "ID_MODE_ASSET", this);
			m_vCalendar.setBackgroundColor(0xfff0f0f0);
			main.addView(//
					m_vCalendar, //
					new LinearParam(//
							-1, //
							0, //
							1));
			
			// Set only when the overlay is first built, so reopening it keeps the last month
			// viewed.
			int[] df = CalendarUtils.getTodayYMD();
			m_nYear = df[0];
			m_nMonth = df[1];	
		}
		m_layoutCal.setVisibility(View.VISIBLE);
		
		// Refreshed on every opening so accounts added since the last opening appear in the combo.
		STRArray arrAcc = CHHeader.transAccArrayTitle(CHDataCtrl.getInstance().getAccountArray());
		m_comboAsset.setList(arrAcc);
		
		m_vCalendar.setAccData(m_comboAsset.getSelectedString());
		m_vCalendar.setMonth(m_nYear, m_nMonth);
		// UI set
		setTextYM();
	}
	
	/**
	 * Year up has no upper limit; year down stops at 1970. The month is unchanged, so only the
	 * year moves.
	 */
	private void changeYearData(boolean bUP)
	{
		if (m_nYear == -1 || m_nMonth == -1)
		{
			int[] df = CalendarUtils.getTodayYMD();
			m_nYear = df[0];
			m_nMonth = df[1];
		}

		if (bUP)
		{
			m_nYear++;
		}
		else
		{
			m_nYear--;
			if (m_nYear < 1970)
			{
				m_nYear = 1970;
			}
		}
		setTextYM();
		m_vCalendar.setMonth(m_nYear, m_nMonth);
	}

	/**
	 * Steps one month with wraparound: month 1 going left becomes month 12 of the year before, and
	 * month 12 going right becomes month 1 of the next. Anything before 1970 is reset to January
	 * 1970.
	 */
	public void changeMonthData(boolean bLeft)
	{
		if (m_nYear == -1 || m_nMonth == -1)
		{
			int[] df = CalendarUtils.getTodayYMD();
			m_nYear = df[0];
			m_nMonth = df[1];
		}

		if (bLeft)
		{
			m_nMonth--;

			if (m_nMonth <= 0)
			{
				m_nYear--;
				m_nMonth = 12;
			}
		}
		else
		{
			m_nMonth++;
			if (m_nMonth >= 13)
			{
				m_nYear++;
				m_nMonth = 1;
			}
		}
		if (m_nYear < 1970)
		{
			m_nYear = 1970;
			m_nMonth = 1;
		}
		setTextYM();
		m_vCalendar.setMonth(m_nYear, m_nMonth);
	}

	/**
	 * Language index 0 shows the year then the month with Korean unit suffixes. Other languages
	 * show a two-digit month then the year, e.g. month 3 of year Y as "03 . Y".
	 */
	private void setTextYM()
	{
		if(App.gIndexLanguge==0) 
		{m_labelYearMonth.setText(m_nYear + "년 " + m_nMonth + "월");}
		else
		{m_labelYearMonth.setText(((m_nMonth <10 ? "0" : "")+m_nMonth+" . ") + m_nYear );}
		}

	//////////////////////////////////////////////////////////////////////////////////
	// CAL END
	//////////////////////////////////////////////////////////////////////////////////
	

	class PopupAssetSearch extends BRFrame
	{
		
		public PopupAssetSearch(Context context)
		{
			super(context);
		}
	}
	
	/**
	 * Per-account totals for one load: category lists, transfer totals and the net sum shown by
	 * AssetLayout.
	 */
	class AssetData{
		String acc;
		String initMoney;
		ArrayList<PayData> arrPayE;
		ArrayList<PayData> arrPayI;
		/**
		 * Transfer-out and transfer-in totals, named ID_TRANSFER and filled only by calData.
		 */
		PayData dataPayEC;
		PayData dataPayIC;
		double numT;
		
		/**
		 * Parses "name:;initMoney"; an empty or BLACK_NULL amount becomes "0". String.split drops
		 * trailing empty parts, so "Card:;" splits to one part and takes the branch that strips
		 * ":;", giving acc "Card".
		 */
		public AssetData(String acc)
		{
			String[] tmp = (acc.split(":;"));
			
			if(tmp.length > 1){
				this.acc = tmp[0];
				if(tmp[1] != null && tmp[1].length() > 0 && !"BLACK_NULL".equals(tmp[1])){
					this.initMoney = tmp[1];
				}else{
					this.initMoney = "0";
				}
			}else{
				if(acc.contains(":;")){
					this.acc = acc.replace(":;", "");
				}else{
					this.acc = acc;
				}
				this.initMoney = "0";
			}
			arrPayE = new ArrayList<AssetView.PayData>();
			arrPayI = new ArrayList<AssetView.PayData>();
			
			dataPayEC = new PayData(CHStr.ID_TRANSFER);
			dataPayIC = new PayData(CHStr.ID_TRANSFER);
		}
	}
	
	/**
	 * One category row: the name as stored, and a signed running amount starting at 0.
	 */
	class PayData{
		String pay;
		double num;
		
		public PayData(String pay)
		{
			this.pay = pay;
			this.num = 0;
		}
	}
	
	/**
	 * Places rows inside a frame using topMargin. Cell 0 holds the account name and total at the
	 * top. The initial-money row comes next, then the expense and income rows after a left gap for
	 * the side labels. Each row is 1px shorter and shifted down 1px, so the darker frame
	 * background shows through as grid lines.
	 */
	class AssetLayout extends BRFrame{
		AssetCellLayout[] arrCell;
		
		public AssetLayout(Context context, AssetData aData)
		{
			super(context);
			
			setBackgroundColor(COLOR_BACK_INIT-0x444444);
			setPadding(1, 0, 1, 1);
			
			// Starts one cell height down, leaving slot 0 for the account-name cell.
			int top = CHSize.AssetCellHeight;
			int icheE = 0;
			int icheI = 0;
			{  // initial money
				BRLinear layoutInit = new BRLinear(getContext());
				
				layoutInit.setBackground(DrawUtil.getRectBorder(COLOR_BACK_INIT, COLOR_BACK_INIT-0x222222, 1, 8));
				
				BRLabel labelInitT = CreateUtil.createLabel(context, Gravity.LEFT|Gravity.CENTER_VERTICAL, 15, CHHeader.CTextBlack);
				labelInitT.setBackground(DrawUtil.getRectBorder(COLOR_BACK_INIT, COLOR_BACK_INIT-0x222222, 1, 8));
				labelInitT.setText(CHStr.ID_INIT_MONEY);
				labelInitT.setPadding(CHSize.padding10, 0, 0, 0);
				BRLabel labelInit = CreateUtil.createLabel(context, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 16, CHHeader.CTextBlack);
				labelInit.setBackground(DrawUtil.getRectBorder(COLOR_BACK_INIT, COLOR_BACK_INIT-0x222222, 1, 8));
				labelInit.setText(CHHeader.transMoney(aData.initMoney));
				labelInit.setPadding(labelInit.getLeft(), labelInit.getTop(), CHSize.padding10, labelInit.getBottom());
				layoutInit.addView(labelInitT, new LinearParam(0, -1, 1));
				layoutInit.addView(labelInit, new LinearParam(-2, -1));
				FrameParam paramInit = new FrameParam(-1, CHSize.AssetCellHeight);
				paramInit.topMargin = top + 1;
				addView(layoutInit, paramInit);
				
				top += CHSize.AssetCellHeight;
			}
			
			if(aData.arrPayE.size() > 0 || aData.dataPayEC.num != 0d){
				
				// A non-zero transfer adds one extra expense row, so the side label grows by one
				// cell.
				if(aData.dataPayEC.num != 0d){
					icheE++;
				}
				BRLabel label = CreateUtil.createLabel(context, Gravity.CENTER, 15, CHHeader.CTextExpese);
				label.setBackgroundColor(COLOR_BACK_EX);
				label.setText(CHStr.ID_EXPENSE);
				// Width AssetLeftMargin-1 matches the leftMargin of cells 1 and up, so the label
				// sits in the gap left of its rows.
				FrameParam param = new FrameParam(CHSize.AssetLeftMargin-1, CHSize.AssetCellHeight*(aData.arrPayE.size() + icheE)-1);
				param.topMargin = top + 1;
				addView(label, param);
				
				top += CHSize.AssetCellHeight*(aData.arrPayE.size() + icheE);
			}
			
			if(aData.arrPayI.size() > 0 || aData.dataPayIC.num != 0d){
				
				if(aData.dataPayIC.num != 0d){
					icheI++;
				}
				BRLabel label = CreateUtil.createLabel(context, Gravity.CENTER, 15, CHHeader.CTextIncome);
				label.setBackgroundColor(COLOR_BACK_IN);
				label.setText(CHStr.ID_INCOME);
				FrameParam param = new FrameParam(CHSize.AssetLeftMargin-1, CHSize.AssetCellHeight*(aData.arrPayI.size() + icheI)-1);
				param.topMargin = top + 1;
				addView(label, param);
			}
			
			// The name row, every category row and any non-zero transfer rows. For example, 2
			// expense categories, 1 income category and only a transfer-out give 2+1+1+0+1 = 5
			// cells.
			arrCell = new AssetCellLayout[aData.arrPayE.size() + aData.arrPayI.size() + icheE + icheI + 1];
			top = 0;
			String title;
			PayData pData;
			int sizeE = aData.arrPayE.size() + icheE;
			double sum = 0;
			for(int i=0; i<arrCell.length; i++){
				arrCell[i] = new AssetCellLayout(getContext());
				arrCell[i].setBackgroundColor(0xfff0f0f0);
				
				if(i == 0){
					arrCell[i].labelName.setText(aData.acc);
					arrCell[i].labelName.setTextSize(18);
					arrCell[i].labelName.setBold();
				}
				else
				{
					// Indexes from im 0 to sizeE-1 cover the expense categories and then the
					// transfer-out row; later indexes move to the income section.
					int im = i-1;
					if(im < sizeE){
						
						if(aData.arrPayE.size() > im){
							pData = aData.arrPayE.get(im);
						}else{
							pData = aData.dataPayEC;
						}
						// Drops the BLACK_NULL marker and shows "name:;account" as
						// "name(account)", e.g. "Food:;Card" becomes "Food(Card)".
						title = pData.pay.replace(":;BLACK_NULL", "");
						if(title.contains(":;")){
							String[] tmp = title.split(":;");	
							if(tmp != null){
								if(tmp.length>1){
									title = tmp[0] + "(" + tmp[1] + ")";
								}else if(tmp.length>0){
									title = tmp[0];
								}
							}
						}
						arrCell[i].labelName.setText(title);
						arrCell[i].labelMoney.setText(CHHeader.transMoney(""+pData.num));
						arrCell[i].labelMoney.setTextColor(CHHeader.CTextExpese);
						// Expense amounts are already negative from addPay, so adding every row
						// gives the net change.
						sum += pData.num;
						arrCell[i].setBackgroundColor(COLOR_BACK_EX);
					}else 
					{
						if(aData.arrPayI.size() > im-sizeE){
							pData = aData.arrPayI.get(im-sizeE);
						}else{
							pData = aData.dataPayIC;
						}
						title = pData.pay.replace(":;BLACK_NULL", "");
						if(title.contains(":;")){
							String[] tmp = title.split(":;");	
							if(tmp != null){
								if(tmp.length>1){
									title = tmp[0] + "(" + tmp[1] + ")";
								}else if(tmp.length>0){
									title = tmp[0];
								}
							}
						}
						arrCell[i].labelName.setText(title);
						arrCell[i].labelMoney.setText(CHHeader.transMoney(""+pData.num));
						arrCell[i].labelMoney.setTextColor(CHHeader.CTextIncome);
						sum += pData.num;
						arrCell[i].setBackgroundColor(COLOR_BACK_IN);
					}
				}
				FrameParam param = new FrameParam(-1, CHSize.AssetCellHeight-1);
				param.topMargin = top + 1;
				if(i>0)param.leftMargin = CHSize.AssetLeftMargin;
				addView(arrCell[i], param);
				
				// Once the last row is placed, the net sum plus the initial money is shown beside
				// the name; the ID_ACCNOT block shows no total.
				if(i == arrCell.length-1){
					aData.numT = sum;
					if(!aData.acc.equals(CHStr.ID_ACCNOT)){
						double init = BRUtil.parseDouble(aData.initMoney);
						arrCell[0].labelMoney.setText(CHHeader.transMoney(""+(aData.numT+init)));
					}
				}
				
				top += CHSize.AssetCellHeight;
				// Cell 0 skips a second slot so the initial-money row placed earlier sits between
				// the name and the categories.
				if(i==0){
					top += CHSize.AssetCellHeight;
				}
			}
		}
	}
	
	/**
	 * One row: the name takes 40 parts of the width and the right-aligned amount 60 parts.
	 */
	class AssetCellLayout extends BRLinear{
		BRLabel labelName;
		BRLabel labelMoney;
		
		public AssetCellLayout(Context context)
		{
			super(context);
			
			setOrientation(HORIZONTAL);
			
			labelName = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CHHeader.CTextBlack);
			labelMoney = CreateUtil.createLabel(getContext(), Gravity.RIGHT|Gravity.CENTER_VERTICAL, 16, CHHeader.CTextBlack);
			labelMoney.setPadding(0, 0, CHSize.padding10, 0);
			
			addView(labelName, new LinearParam(0, -1, 40));
			addView(labelMoney, new LinearParam(0, -1, 60));
		}
	}
}
