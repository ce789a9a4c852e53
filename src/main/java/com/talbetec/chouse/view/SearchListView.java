/*
 * Searches recorded money entries over a chosen date range or over all stored data, groups them,
 * and shows the groups as a list or a chart above a balance summary. searchData clears the current
 * results and starts a CustomTask. Its doing() callback fills m_arrDataDay from the per-month
 * balance data. Its ended() callback calls selectTabbarAEI, which groups those days into m_arrData
 * by the bottom tab's key and the kind tab's filter, updates the balance view and refreshes either
 * the list or the chart. Tapping a group opens a detail popup; getView renders both lists, and the
 * popup reads the group at m_nSelectIndex.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.common.CHTheme.ColorID;
import com.talbetec.chouse.common.CHTheme.ImageID;
import com.talbetec.chouse.format.DailyBalData;
import com.talbetec.chouse.format.DailyData;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.MonthBalData;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.format.SearchData;
import com.talbetec.chouse.view.sub.BarChart;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.talbetec.chouse.view.sub.PieChart;
import com.jaldalor.chouse.R;

import java.util.ArrayList;

public class SearchListView extends BRFrame 
									implements View.OnClickListener,CustomTask.OnCustomTaskListener
									,SelectCalView.SelCalViewListener ,BottomTabView.OnBottomTabListener,BRListView.onListGetViewListener
									,BRCombo.OnComboListener,ImageBtn.OnBtnClickListener,AdapterView.OnItemClickListener{

	/**
	 * Ids put on the shared SelectCalView so that onSelectedDate can tell whether the start date
	 * or the end date was being picked.
	 */
	private static final int ID_SEL_DATE_START = 488;
	private static final int ID_SEL_DATE_END = 489;
	/**
	 * Label colors for CustomTab: unselected labels use the fixed gray, and the selected one uses
	 * the theme title color, read once when the class loads.
	 */
	private static final int CTextUnsel = 0xffbbbbbb;
	private static final int CTextSel = CHTheme.getColor(ColorID.ID_COLOR_TITLE);
	
	/**
	 * Loader started by searchData; ended() cancels it and sets it back to null.
	 */
	private CustomTask m_task;
	/**
	 * True while the chart layout is shown instead of the list; selectTabbarAEI reads it to decide
	 * whether to rebuild the chart or notify the list.
	 */
	private boolean m_bToggleChart;
	/**
	 * Index into m_arrData of the group whose entries the detail popup lists; onItemClick sets it
	 * before the detail list asks getView for rows.
	 */
	private int m_nSelectIndex;

	/**
	 * Days loaded by doing() for the current range, each with its entries; this is the raw input
	 * that every regrouping reads.
	 */
	private ArrayList<DailyData> m_arrDataDay;
	/**
	 * Groups built by selectTabbarAEI, one per distinct pair of kind and group key; backs the main
	 * list, the chart and the detail popup.
	 */
	private ArrayList<SearchData> m_arrData;
	
	private BRCombo m_comboTop;
	private BalanceView m_vBalance;
	
	private SelectCalView m_vSelectCal;
	private BottomTabView m_vBotoomTab;
	/**
	 * Bottom tab index (10 to 13) that chooses the grouping key in selectTabbarAEI.
	 */
	private int m_nTypeBottom;

	private BRLinear m_layoutBase;
	private BRLinear m_layoutTop;
	private BRLinear m_layoutDate;
	private BRFrame m_layoutContent;
	private BRFrame m_chartlayout;
	private BarChart m_chartBar;
	private PieChart m_chartPie;
	private BRLinear m_layoutPreList;
	private ScrollView m_scrollPreList;
	private BRListView m_listView;

	private BRLinear m_layoutDetail;
	private BRLinear m_layoutDetailTop;
	private BRListView m_listViewDetail;
	
	private BRLabel m_labelTitle;
	private BRLabel m_labelWave;
	private BRLabel m_btnSDate;
	private BRLabel m_btnEDate;
	private ImageBtn m_btnBack;
	private ImageBtn m_btnSearch;
	private ImageBtn m_btnDetailCancel;
	private BRLabel m_labelDetailTitle;
	
	private CustomTab m_tabMY;
	private CustomTab m_tabAEI;
	private ImageBtn m_toBtn;
	/**
	 * Set by onClick for the date being picked; onSelectedDate uses the picker's id instead.
	 */
	private boolean m_clickDataS;
	
	/**
	 * Bounds of the period search, used when the combo is at index 0; onSelectedDate keeps the two
	 * in step when one passes the other.
	 */
	private DateForm m_dateS;
	private DateForm m_dateE;
	
	public SearchListView(Context context) {
		super(context);
		createControl();
	}

	/**
	 * Builds the title bar, the date row, the kind tabs, a content frame that stacks the list
	 * under the chart layout, the balance view and the bottom tabs. It then adds the detail popup
	 * to this frame after the base layout, so the popup draws above it. Finally it runs initETC
	 * and sets the default range to the first of the current month through today.
	 */
	private void createControl()
	{
		m_arrDataDay = new ArrayList<DailyData>();
		m_arrData = new ArrayList<SearchData>();
		
		this.setClickable(true);
		this.setBackgroundColor(Color.LTGRAY);

		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutBase.setBackgroundColor(0xfff4f4f4);
		this.addView(m_layoutBase, new FrameParam(0, 0, 0, 0, -1, -1));
		
		m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTop.setBackgroundColor(CHTheme.getColor(ColorID.ID_COLOR_TITLE));
		m_layoutBase.addView(m_layoutTop, new LinearParam(-1, CHSize.TopMenuHeight));
		
		LinearParam paramB = new LinearParam(CHSize.MonthBtnHeight, CHSize.MonthBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		LinearParam paramT = new LinearParam(0, -1, 130);
		LinearParam paramS = new LinearParam(CHSize.MonthBtnHeight, CHSize.MonthBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

		m_btnBack = new ImageBtn(getContext(), CHTheme.getImg(ImageID.ID_IMG_CIRCLE),
						CHTheme.getImg(ImageID.ID_IMG_BACK), this);
		m_labelTitle = CreateUtil.createLabel(getContext(), CHStr.ID_SEARCH_LIST
						, Gravity.CENTER, 20, CHHeader.CTextTitle);
		m_btnSearch = new ImageBtn(getContext(), CHTheme.getImg(ImageID.ID_IMG_CIRCLE),
						R.drawable.img_search, this);
		
		m_layoutTop.addView(m_btnBack, paramB);
		m_layoutTop.addView(m_labelTitle, paramT);
		m_layoutTop.addView(m_btnSearch, paramS);
		
		m_layoutDate = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutDate.setPadding(0,CHSize.padding10);
		m_layoutBase.addView(m_layoutDate, new LinearParam(-1, CHSize.SearchDateHeight));
		
		m_comboTop = new BRCombo(getContext(), this);
		m_comboTop.setBackgroundResource(CHTheme.getImg(ImageID.ID_COMBO_LINE));
		m_comboTop.setBackImageList(CHTheme.getImg(ImageID.ID_COMBO_LIST_BG));
			
		m_btnSDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CHHeader.CTextBlack);
		m_btnEDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CHHeader.CTextBlack);
		m_toBtn = new ImageBtn(getContext(), 0, CHTheme.getImg(ImageID.ID_IMG_TO_LIST), this);
		m_labelWave = CreateUtil.createLabel(getContext(), "~", Gravity.CENTER, 24, CHHeader.CTextBlack);
		m_labelWave.setPadding(0, 0, 0, 0);
		
		m_btnSDate.setBackgroundResource(CHTheme.getImg(ImageID.ID_INPUT_LINE));
		m_btnEDate.setBackgroundResource(CHTheme.getImg(ImageID.ID_INPUT_LINE));
		
		m_btnSDate.setOnClickListener(this);
		m_btnEDate.setOnClickListener(this);
		m_toBtn.setImageSize(CHSize.ToBtnImgSize, CHSize.ToBtnImgSize);
		
		
		m_tabMY = new CustomTab(getContext(), new String[]{CHStr.ID_MONTH, CHStr.ID_YEAR});

		m_layoutDate.addView(CreateUtil.createDummyView(getContext(), false, 1));
		m_layoutDate.addView(m_comboTop, 
				new LinearParam(CHSize.SearchComboWidth, -1));
		m_layoutDate.addView(CreateUtil.createDummyView(getContext(), false, 1));
		m_layoutDate.addView(m_tabMY, 
				new LinearParam(CHSize.SearchTapWidth, -1));
		m_layoutDate.addView(m_btnSDate, 
				new LinearParam(CHSize.SearchDateWidth, -1));
		m_layoutDate.addView(m_labelWave, 
				new LinearParam(CHSize.padding45, -1));
		m_layoutDate.addView(m_btnEDate, 
				new LinearParam(CHSize.SearchDateWidth, -1));
		m_layoutDate.addView(CreateUtil.createDummyView(getContext(), false, 1));
		m_layoutDate.addView(m_toBtn, 
				new LinearParam(CHSize.SearchToggleWidth, -1));
		m_layoutDate.addView(CreateUtil.createDummyView(getContext(), false, 1));

		m_tabAEI = new CustomTab(getContext(), 
				new String[]{CHStr.ID_ALL,CHStr.ID_EXPENSE,CHStr.ID_INCOME,CHStr.ID_TRANSFER});
		m_layoutBase.addView(m_tabAEI, 
				new LinearParam(LinearParam.MATCH_PARENT, CHSize.SearchTabAEIHeight
						,0,CHSize.padding20,Gravity.CENTER_HORIZONTAL));

		//차트
		int margin = CHSize.padding15;
		m_layoutContent = new BRFrame(getContext());
		m_layoutBase.addView(m_layoutContent, 
				new LinearParam(LinearParam.MATCH_PARENT, 0, 1, margin, margin, margin, margin));
		m_layoutContent.setPadding(1);
		m_layoutContent.setBackgroundDrawable(DrawUtil.getRectBorder(0xff777777,
				CHHeader.ColorSearchLine, 1, 15));
		
		// The list goes into the content frame first and the chart layout goes on top of it;
		// toggling visibility chooses which one the user sees.
		m_listView = new BRListView(getContext(), this);
		m_listView.setBackgroundColor(CHHeader.ColorSearchBack);
		m_listView.setVerticalFadingEdgeEnabled(true);
		m_listView.setOnItemClickListener(this);
		m_layoutContent.addView(m_listView, new FrameParam(-1, -1));

		m_chartlayout = new BRFrame(getContext());
		m_chartlayout.setBackgroundColor(Color.WHITE);
		m_layoutContent.addView(m_chartlayout, new FrameParam(-1, -1));
		
		m_chartBar = new BarChart(getContext());
		m_chartlayout.addView(m_chartBar, new FrameParam(-1, -1));
		// The chart starts hidden, which matches m_bToggleChart starting false.
		m_chartlayout.setVisibility(View.GONE);

		m_vBalance = new BalanceView(getContext(), 2);
		m_layoutBase.addView(m_vBalance,
				new LinearParam(-1, CHSize.BalanceHeight));

		m_vBotoomTab = new BottomTabView(getContext(), 1, this);
		m_layoutBase.addView(m_vBotoomTab, 
				new LinearParam(-1, CHSize.TabBottomHeight));
		
		
		// The popup has a fixed size and is centered. Because it is clickable, taps on it are
		// consumed instead of reaching the list underneath.
		FrameParam paramM = new FrameParam(CHSize.SearchDetailWidth, CHSize.SearchDetailHeight);
		paramM.gravity = Gravity.CENTER;
		
		m_layoutDetail = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutDetail.setBackgroundResource(R.drawable.pupup_bg);
		m_layoutDetail.setClickable(true);
		this.addView(m_layoutDetail, paramM);

		// In Android's eight-value corner order, the first four radii round the two top corners
		// and the zeros leave the bottom corners square, so the header fits the top of the popup.
		int rasize = SizeCtrl.transHeightForCheck(13);
		float[] radiusI = new float[]{
			rasize, rasize, rasize, rasize,
			0,0,0,0
		};
		int[] colorI = new int[]{CHTheme.getColor(ColorID.ID_COLOR_TITLE)
						,CHTheme.getColor(ColorID.ID_COLOR_TITLE)};

		m_layoutDetailTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutDetailTop.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radiusI,colorI,0, 0));
		m_layoutDetail.addView(m_layoutDetailTop, new LinearParam(-1, CHSize.RegistTopHeight));

		LinearParam paramCM = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		LinearParam paramTM = new LinearParam(0, -1, 1);

		m_btnDetailCancel = new ImageBtn(getContext(), CHTheme.getImg(ImageID.ID_IMG_CIRCLE),
							CHTheme.getImg(ImageID.ID_IMG_BACK), this);
		m_labelDetailTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 19, CHHeader.CTextTitle);
		m_labelDetailTitle.setText(CHStr.ID_SANGSELIST);
		m_layoutDetailTop.addView(m_btnDetailCancel, paramCM);
		m_layoutDetailTop.addView(m_labelDetailTitle, paramTM);

		m_listViewDetail = new BRListView(getContext(), this);
		m_layoutDetail.addView(m_listViewDetail, new LinearParam(-1, -1));
		m_layoutDetail.setVisibility(View.GONE);
		
		// Runs before m_dateS and m_dateE exist. That is fine because initETC calls selectCombo
		// with search=false, and its regrouping runs over the still-empty m_arrDataDay, which
		// blanks the balance view.
		initETC();
		
		int[] date = null;      
		date = CalendarUtils.getTodayYMD();
		// The default range starts on day 1 of today's month and ends today, so the first search
		// covers the month to date.
		m_dateS = new DateForm(date[0], date[1], 1);
		m_dateE = new DateForm(date[0], date[1], date[2]);
		
		m_btnSDate.setText(CalendarUtils.getTextYMD2(m_dateS.year, m_dateS.month, m_dateS.day));
		m_btnEDate.setText(CalendarUtils.getTextYMD2(m_dateE.year, m_dateE.month, m_dateE.day));
		
		m_bToggleChart = false;
	}
	
	/**
	 * Sets a bottom margin on the base layout only, which frees that much height at the bottom;
	 * the popup and the date picker are separate children and are not moved.
	 */
	public void setAddHeight(int height){
		FrameParam param = (FrameParam) m_layoutBase.getLayoutParams();
		param.bottomMargin = height;
		m_layoutBase.setLayoutParams(param);
	}
	
	/**
	 * Posts to the view's message queue so that the size is read after layout. While the content
	 * frame still reports width 0 it posts itself again, and once the frame is measured it sizes
	 * the bar chart to the frame.
	 */
	private void initChart() {
		post(new Runnable() {
			public void run() {
				int width = m_layoutContent.getWidth();
				int height = m_layoutContent.getHeight();
				if (width > 0) {
					m_chartBar.setViewSize(width, height);
				} else {
					initChart();
				}
			}
		});
	}

	
	/**
	 * Fills the combo with the period and all-data choices. Both the bottom tab view and
	 * m_nTypeBottom are set to 10 so they agree, then the period controls and the "all" kind tab
	 * are selected without starting a search.
	 */
	private void initETC(){
		m_comboTop.setList(new String[]{CHStr.ID_PERIOD, CHStr.ID_ALL});
		m_comboTop.setShowIndex(2);
		
		m_vBotoomTab.selectTab(10);
		selectTabBottom(10);
		selectCombo(0, false);
		selectTabbarAEI(0);
	}

	/**
	 * Closes one layer per press, topmost first: the detail popup, then an open date picker, and
	 * only then this whole view.
	 */
	public void preesBackKey(){
		if(m_layoutDetail.getVisibility() == View.VISIBLE){
			m_layoutDetail.setVisibility(View.GONE);
		}
		else if(m_vSelectCal != null &&
				m_vSelectCal.getVisibility() == View.VISIBLE)
		{
			m_vSelectCal.setVisibility(View.GONE);
		}
		else{
			this.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Starts a fresh search and sizes the bar chart once the content frame has been laid out.
	 */
	public void show(){
		this.setVisibility(SearchListView.VISIBLE);
		searchData();
		initChart();
	}
	
	@Override
	public void onBtnClick(View v) {
		if(v.equals(m_btnBack)){
			this.setVisibility(View.GONE);
		}
		else if(v.equals(m_btnSearch)){
			searchData();
		}
		else if(v.equals(m_toBtn)){
			// Flipping to the chart rebuilds it from the current m_arrData, because
			// selectTabbarAEI skips the list notification while the chart is showing. Flipping
			// back notifies the list so that it picks up groups built while it was hidden.
			m_bToggleChart = !m_bToggleChart;
			if(m_bToggleChart){
				m_toBtn.changeImage(CHTheme.getImg(ImageID.ID_IMG_TO_CHART));
				m_listView.setVisibility(View.GONE);
				m_chartlayout.setVisibility(View.VISIBLE);
				setChartData();
				
			}else{
				m_toBtn.changeImage(CHTheme.getImg(ImageID.ID_IMG_TO_LIST));
				m_listView.setVisibility(View.VISIBLE);
				m_chartlayout.setVisibility(View.GONE);
				m_listView.notifyDataSetChanged();
			}
		}else if(v.equals(m_btnDetailCancel)){
			if(m_layoutDetail != null){
				m_layoutDetail.setVisibility(View.GONE);
			}
		}
	}


	@Override
	public void onClick(View v) {
		// Creates the date picker on the first date tap and adds it to this frame; later taps
		// reuse it.
		if(m_vSelectCal == null){
			m_vSelectCal = new SelectCalView(getContext(), this);
			this.addView(m_vSelectCal, new FrameParam(0, 0
					, CHSize.gAdHeight, 0, -1, -1));
		}
		if(v.equals(m_btnSDate)){
			m_clickDataS = true;
			m_vSelectCal.show(m_dateS);
			// The id is set on every open, so the picker's next callback is matched to the bound
			// that was tapped.
			m_vSelectCal.setId(ID_SEL_DATE_START);
		}
		else if(v.equals(m_btnEDate)){
			m_clickDataS = false;
			m_vSelectCal.show(m_dateE);
			m_vSelectCal.setId(ID_SEL_DATE_END);
		}
	}

	@Override
	public void onSelectedDate(SelectCalView view, DateForm date) {
		// After the start date changes, the end date is overwritten with the start when checkSame
		// against it returns -1. An end date change resets the start when the result is 1. Only
		// the labels are refreshed here; the new range is loaded by the search button or the
		// combo.
		if(m_vSelectCal.getId() == ID_SEL_DATE_START){
			m_dateS.modify(date.year, date.month, date.day);
			if(m_dateS.checkSame(m_dateE) == -1){
				m_dateE.copy(m_dateS);
			}
		}
		else if(m_vSelectCal.getId() == ID_SEL_DATE_END){
			m_dateE.modify(date.year, date.month, date.day);
			if(m_dateE.checkSame(m_dateS) == 1){
				m_dateS.copy(m_dateE);
			}
		}
		
		m_btnSDate.setText(CalendarUtils.getTextYMD2(m_dateS.year, m_dateS.month, m_dateS.day));
		m_btnEDate.setText(CalendarUtils.getTextYMD2(m_dateE.year, m_dateE.month, m_dateE.day));
	}

	/**
	 * Changes only the grouping key and regroups the loaded days with the current kind tab;
	 * nothing is reloaded.
	 */
	private void selectTabBottom(int index)
	{
		m_nTypeBottom = index;
		selectTabbarAEI(m_tabAEI.select);
	}
	
	/**
	 * The index is not used here. The reload ends in ended(), which regroups with the new
	 * m_tabMY.select, and that value decides month or year labels.
	 */
	private void selectTabbarMY(int index){
		searchData();
	}
	
	/**
	 * Regroups m_arrDataDay into m_arrData for kind tab index (0 all, 1 expense, 2 income, 3
	 * transfer) and the current grouping mode. It also sums expense, income, transfer and net
	 * totals for the balance view. Each call starts from an empty m_arrData, so groups and totals
	 * reflect only the current filters.
	 */
	private void selectTabbarAEI(int index){
		m_arrData.clear();
		
		double nExpense = 0;
		double nIncome = 0;
		double nIche = 0;
		double nMoney = 0;
		for(int i=0;i<m_arrDataDay.size();i++)
		{
			DailyData dData = m_arrDataDay.get(i);
			
			String gubunText = null;
			String gubunChart = null;
			// Only date mode (10) computes a label. The period combo groups by day; the all-data
			// combo groups by month or by year, following m_tabMY; the year case gives a label
			// such as "2024". The other modes leave gubunText null and group by category, payment
			// kind or account instead.
			if(m_nTypeBottom == 10)
			{
				if(m_comboTop.getSelectedIndex() == 0)
				{
					gubunText = CalendarUtils.getTextYMD(dData.year, dData.month, dData.day);
					gubunChart = CalendarUtils.getTextMD(dData.month, dData.day);
				}
				else if(m_comboTop.getSelectedIndex() == 1)
				{
					if(m_tabMY.select == 0)
					{
						gubunText = CalendarUtils.getTextYM(dData.year, dData.month);
						gubunChart = CalendarUtils.getTextYM2(dData.year, dData.month);
					}
					else if(m_tabMY.select == 1)
					{
						gubunText = "" + dData.year;
						gubunChart = "" + (dData.year);
					}
				}
			}
			
			for(int j=0;j<dData.arrData.size();j++)
			{
				RegistData rData = dData.arrData.get(j);
				
				SearchData cData = null;
				
				// The kind filter skips entries whose kind is not wanted: tab 1 skips kinds "1"
				// and "2", tab 2 skips "0" and "2", and tab 3 skips "1" and "0". Tab 0 keeps every
				// kind.
				if(index == 1 && (rData.kind.equals("1") || rData.kind.equals("2"))
				|| index == 2 && (rData.kind.equals("0") || rData.kind.equals("2"))
				|| index == 3 && (rData.kind.equals("1") || rData.kind.equals("0")))
				{
					continue;
				}
				
				if(m_nTypeBottom == 10){
					if(m_comboTop.getSelectedIndex() == 0){
						if(m_tabMY.select == 0){
						}
						else if(m_tabMY.select == 1){
						}
					}
					else if(m_comboTop.getSelectedIndex() == 1){
					}
					
					//포함인지 여부판단
					for(int k=0;k<m_arrData.size();k++)
					{
						// Linear search for an existing group with the same kind and the same
						// label, so an expense and an income on the same day become two separate
						// rows.
						if(rData.kind.equals(m_arrData.get(k).kind)
								&& gubunText.equals(m_arrData.get(k).gubun))
						{
							cData = m_arrData.get(k);
							break;
						}
					}
					if(cData == null){
						cData = new SearchData();
						if(rData.kind != "BLACK_NULL"){
							cData.kind = rData.kind;
							cData.gubun = gubunText;
							cData.gubunChart = gubunChart;
							
							m_arrData.add(cData);
						}
					}
				}
				else if(m_nTypeBottom == 11){
					//포함인지 여부판단
					for(int k=0;k<m_arrData.size();k++)
					{
						// Category mode: the group key is the entry's category, kept apart by
						// kind.
						if(rData.kind.equals(m_arrData.get(k).kind)
								&& rData.category.equals(m_arrData.get(k).gubun))
						{
							cData = m_arrData.get(k);
							break;
						}
					}
					if(cData == null){
						cData = new SearchData();
						if(rData.kind != "BLACK_NULL"){
							cData.kind = rData.kind;
							cData.gubun = rData.category;
							
							m_arrData.add(cData);
						}
					}
				}
				else if(m_nTypeBottom == 12)
				{
					//포함인지 여부판단
					for(int k=0;k<m_arrData.size();k++)
					{
						// Payment mode: the group key is the raw payKind string; it is turned into
						// display text later by CHHeader.transPayString.
						if(rData.kind.equals(m_arrData.get(k).kind)
								&& rData.payKind.equals(m_arrData.get(k).gubun))
						{
							cData = m_arrData.get(k);
							break;
						}
					}
					if(cData == null){
						cData = new SearchData();
						if(rData.kind != "BLACK_NULL"){
							cData.kind = rData.kind;
							cData.gubun = rData.payKind;
							
							m_arrData.add(cData);
						}
					}
				}
				else if(m_nTypeBottom == 13)//계좌
				{
					// The account is the part after the first ":;" in payKind; for example
					// "card:;acc1" groups under "acc1". Entries without that separator are skipped
					// and add nothing to the groups or the totals.
					String[] tmp = rData.payKind.split(":;");
					if(tmp.length < 2) continue;
					String account = tmp[1];
					
					//포함인지 여부판단
					for(int k=0;k<m_arrData.size();k++)
					{
						if(rData.kind.equals(m_arrData.get(k).kind)
								&& account.equals(m_arrData.get(k).gubun))
						{
							cData = m_arrData.get(k);
							break;
						}
					}
					
					if(cData == null){
						cData = new SearchData();
						if(rData.kind != "BLACK_NULL"){
							cData.kind = rData.kind;
							cData.gubun = account;
							
							m_arrData.add(cData);
						}
					}
				}
				
				// cData stays null only when m_nTypeBottom is outside 10 to 13, and then the entry
				// adds nothing.
				if(cData != null)
				{
					// The stored money is a string, parsed here so that it can be added to the
					// group and the running totals.
					double nCurMoney = BRUtil.parseDouble(rData.money);
										
					cData.cnt++;
					cData.arrRegist.add(rData);
									
					// Expense adds to nExpense and lowers the net nMoney, income adds to nIncome
					// and to nMoney, and transfer adds only to nIche, so the net is not changed.
					// When CHHeader.getMonePoint() is above 0, the same steps go through
					// CHHeader.getOperResult instead of plain + and -.
					if("0".equals(rData.kind))
					{
						if(CHHeader.getMonePoint() > 0)
						{
							nExpense = CHHeader.getOperResult(25, nExpense, nCurMoney);
							nMoney = CHHeader.getOperResult(26, nMoney, nCurMoney);
						}
						else
						{
							nExpense += nCurMoney;
							nMoney -= nCurMoney;
						}
					}
					else if("1".equals(rData.kind))
					{
						if(CHHeader.getMonePoint() > 0)
						{
							nIncome = CHHeader.getOperResult(25, nIncome, nCurMoney);
							nMoney = CHHeader.getOperResult(25, nMoney, nCurMoney);
						}
						else
						{
							nIncome += nCurMoney;
							nMoney += nCurMoney;
						}
					}		
					else if("2".equals(rData.kind))
					{
						if(CHHeader.getMonePoint() > 0)
						{
							nIche = CHHeader.getOperResult(25, nIche, nCurMoney);
						}
						else
						{
							nIche += nCurMoney;
						}
					}	
					
					// The group total is accumulated the same way, whatever the entry's kind.
					if(CHHeader.getMonePoint() > 0)
					{
						cData.nMoney = CHHeader.getOperResult(25, cData.nMoney, nCurMoney);	
					}	
					else
					{
						cData.nMoney += nCurMoney;	
					}	
				}
			}
		}
		
		// With no groups, the balance view gets blanks instead of zeros; otherwise it gets the
		// four totals and the overall balance from CHDataCtrl.
		if(m_arrData.size() <= 0)
		{
			m_vBalance.setData("", "", "", "", "");
		}
		else
		{
			m_vBalance.setData(0, 6,
					nExpense,nIncome,nIche,nMoney, CHDataCtrl.getTotalBalance());
		}
		
		// The row count is updated in both modes, but only the visible view is refreshed. The list
		// catches up when the toggle switches back.
		m_listView.setSize(m_arrData.size());

		if(m_bToggleChart){
			setChartData();
		}else{
			m_listView.notifyDataSetChanged();
		}
	}
	
	/**
	 * Index 0 (period) shows the two date labels and the "~"; index 1 (all data) shows the
	 * month/year tab. initETC passes search=false so that no load starts while the view is being
	 * built.
	 */
	private void selectCombo(int index ,boolean search)
	{
		if(index == 0)
		{
			m_btnSDate.setVisibility(View.VISIBLE);
			m_btnEDate.setVisibility(View.VISIBLE);
			m_labelWave.setVisibility(View.VISIBLE);
			m_tabMY.setVisibility(View.GONE);
		}
		else if(index == 1)
		{
			m_btnSDate.setVisibility(View.GONE);
			m_btnEDate.setVisibility(View.GONE);
			m_labelWave.setVisibility(View.GONE);
			m_tabMY.setVisibility(View.VISIBLE);
		}
		
		if(search)searchData();
	}
	
	private void searchData(){
		// Both lists are cleared and the list view is emptied before the task starts, so stale
		// rows are not shown while loading. The progress indicator is hidden again in ended().
		m_arrDataDay.clear();
		m_arrData.clear();
		m_listView.setSize(0);
		m_listView.notifyDataSetChanged();
		m_task = new CustomTask(this);
		m_task.start();
		App.getMainActivity().showProgress();
	}
	
	/**
	 * Collects the month balance data for the range. In period mode it walks month by month from
	 * the start month through the end month, skipping months with no data. In all-data mode it
	 * takes every stored month and the stored first and last dates. It then keeps the days inside
	 * the range and loads each kept day's entries into m_arrDataDay.
	 */
	@Override
	public Object doing(Object... params) {
		ArrayList<MonthBalData> arrMonBal = null;
		DateForm dateS = new DateForm();
		DateForm dateE = new DateForm();
		if(m_comboTop.getSelectedIndex() == 0)
		{
			arrMonBal = new ArrayList<MonthBalData>();
			dateS.copy(m_dateS);
			dateE.copy(m_dateE);
			
			int yearCnt = dateS.year;
			int monthCnt = dateS.month;
			// The do-while visits the start month at least once. For example, start month 11 of
			// year Y and end month 2 of Y+1 visits 11 and 12, wraps to 1 of Y+1, visits 2, and
			// stops when the counter reaches 3.
			do{
				MonthBalData data 
				= CHDataCtrl.getInstance().getbalanceData(yearCnt, monthCnt);
				if(data != null){
					arrMonBal.add(data);
				}
				
				monthCnt++;
				if(monthCnt > 12){
					monthCnt = 1;
					yearCnt++;
				}
			}while(dateE.year > yearCnt 
				|| (dateE.year == yearCnt && dateE.month >= monthCnt));	
		}
		else if(m_comboTop.getSelectedIndex() == 1)
		{
			dateS.copy(CHDataCtrl.getInstance().getStartData());
			dateE.copy(CHDataCtrl.getInstance().getEndData());
			
			arrMonBal 
			= CHDataCtrl.getInstance().getArrMonBal();
		}
		
		for(int i=0;i<arrMonBal.size();i++)
		{
			MonthBalData mBalData = arrMonBal.get(i);
			
			for(int j=0;j<mBalData.arrDayBal.size();j++)
			{
				DailyBalData dBalData = mBalData.arrDayBal.get(j);
				
				// When the range starts and ends in one month, only days from start.day to end.day
				// inclusive pass. Otherwise the first month drops days before start.day, the last
				// month drops days after end.day, and the months between are kept whole.
				boolean bPass = false;
				if(dateS.year == dateE.year && dateS.month == dateE.month)
				{
					if(dBalData.day < dateS.day || dateE.day < dBalData.day){
						bPass = false;
					}else{
						bPass = true;
					}
				}
				else if(dateS.year == dBalData.year && dateS.month == dBalData.month)
				{
					if(dBalData.day < dateS.day){
						bPass = false;
					}else{
						bPass = true;
					}
				}
				else if(dateE.year == dBalData.year && dateE.month == dBalData.month)
				{
					if(dateE.day < dBalData.day){
						bPass = false;
					}else{
						bPass = true;
					}
				}
				else{
					bPass = true;
				}
				if(bPass)
				{
					// Each kept day is built from its balance record and then from its loaded
					// DailyForm into a new DailyData.
					DailyForm dForm = CHDataCtrl.getInstance().loadDailyData(dBalData);
					DailyData dData = new DailyData();
					
					dData.copy(dBalData);
					dData.copy(dForm);
					
					m_arrDataDay.add(dData);
				}
			}
		}
		
		return null;
	}

	@Override
	public void ended(Object object) {
		// Groups the freshly loaded days with whichever kind tab is current, then releases the
		// task and hides the progress indicator.
		selectTabbarAEI(m_tabAEI.select);
		
		m_task.cancel(true);
		m_task = null;
		App.getMainActivity().hideProgress();
	}
	
	/**
	 * Rebuilds the chart from m_arrData: a bar chart in date mode, and otherwise a pie chart with
	 * a scrollable color legend.
	 */
	private void setChartData(){
		
		//파이차트 색상표
		int[] colors = new int[]{
			0xff3366cc,0xffdc3912,0xffff9900,
			0xff109618,0xff990099,0xffff3fcc,
			0xffffef68,0xff353fff,0xffff4c59,
			0xff70b731,0xffa81eff,0xff3abaff,
			0xffa5ff30,0xffff7f23,0xffffc17a,
			0xff7f88ff,0xff9bcd84,0xffff99d6,
			0xffca89ff,0xff7f88ff,0xff004a7f,
			0xff57007f,0xff7f3f5b,0xff7f3300,
		};
		
		// Reads the mode from the bottom tab view; onTabSelected passes the same index into
		// m_nTypeBottom.
		if(m_vBotoomTab.getSeletedTab() == 10){
			m_chartBar.setVisibility(View.VISIBLE);
			// The pie chart and its legend exist only after the first pie rendering, hence the
			// null check.
			if(m_chartPie!=null){
				m_chartPie.setVisibility(View.GONE);
				m_scrollPreList.setVisibility(View.GONE);
			}
	
			// With all kinds, each distinct chart label becomes one bar row with three series:
			// expense, income and transfer. For example, groups (expense, "A", 300) and (income,
			// "A", 500) give row "A" with values 300, 500 and 0.
			if(m_tabAEI.select == 0){//전체
				String[] gubun = new String[]{"",CHStr.ID_EXPENSE,CHStr.ID_INCOME};
				
				ArrayList<String> arrRows = new ArrayList<String>();
				ArrayList<Integer> arrValueE = new ArrayList<Integer>();
				ArrayList<Integer> arrValueI = new ArrayList<Integer>();
				ArrayList<Integer> arrValueC = new ArrayList<Integer>();
				
				for(int i=0;i<m_arrData.size();i++){
					SearchData data = m_arrData.get(i);
					
					boolean dupli = false;
					// Labels are kept in the order they first appear in m_arrData, and the three
					// value lists grow in step with them at 0.
					for(int j=0;j<arrRows.size();j++){
						if(arrRows.get(j).equals(data.gubunChart)){
							dupli = true;
							break;
						}
					}
					if(dupli == false){
						arrRows.add(data.gubunChart);

						arrValueE.add(0);
						arrValueI.add(0);
						arrValueC.add(0);
					}
				}
				
				for(int i=0;i<m_arrData.size();i++){
					SearchData data = m_arrData.get(i);
					
					int gubunIdx = -1;
					for(int j=0;j<arrRows.size();j++){
						if(arrRows.get(j).equals(data.gubunChart)){
							gubunIdx = j;
						}
					}
					
					if(gubunIdx >=0){
						if(data.kind.equals("0")){//지출
							// The cast to int drops any fractional part of the group total.
							arrValueE.set(gubunIdx, (int)data.nMoney);
						}
						else if(data.kind.equals("1")){//수입
							arrValueI.set(gubunIdx,(int)data.nMoney);
						}
						else if(data.kind.equals("2")){//이체
							arrValueC.set(gubunIdx,(int)data.nMoney);
						}
					}
				}
				
				// One row per series and one column per label, in the layout that setChartData
				// receives along with the three series colors.
				double[][]  nFixedValue = new double[3][arrValueE.size()];
				for(int i=0;i<arrValueE.size();i++){
					nFixedValue[0][i] = arrValueE.get(i);
					nFixedValue[1][i] = arrValueI.get(i);
					nFixedValue[2][i] = arrValueC.get(i);
				}
				
				m_chartBar.setChartData(nFixedValue
						,BRUtil.getStringListToArray(arrRows)
						,new int[]{CHHeader.CTextExpese,CHHeader.CTextIncome,0xff777777});
			}else{
				// With a single kind, each group is its own bar, colored by the selected kind tab.
				ArrayList<String> arrColumns = new ArrayList<String>();
				ArrayList<Integer> arrValue = new ArrayList<Integer>();
				for(int i=0;i<m_arrData.size();i++){
					SearchData data = m_arrData.get(i);
	
					arrColumns.add(data.gubunChart);
					arrValue.add((int)data.nMoney);
				}
				double[][]  nFixedValue = new double[1][arrValue.size()];
				for(int i=0;i<arrValue.size();i++){
					nFixedValue[0][i] = arrValue.get(i);
				}
				if(m_tabAEI.select == 1){
					m_chartBar.setChartData(nFixedValue
							,BRUtil.getStringListToArray(arrColumns)
							, new int[]{CHHeader.CTextExpese});
				}
				else if(m_tabAEI.select == 2){
					m_chartBar.setChartData(nFixedValue
							,BRUtil.getStringListToArray(arrColumns)
							, new int[]{CHHeader.CTextIncome});
				}else if(m_tabAEI.select == 3){//이체
					m_chartBar.setChartData(nFixedValue
							,BRUtil.getStringListToArray(arrColumns)
							, new int[]{0xff777777});
				}
			}
		}
		else{//과목 계좌
			// Category, payment and account modes use the pie chart.
			m_chartBar.setVisibility(View.GONE);
			
			if(m_chartPie!=null){
				m_chartPie.setVisibility(View.VISIBLE);
				m_scrollPreList.setVisibility(View.VISIBLE);
			}
			
			ArrayList<String> arrColumns = new ArrayList<String>();
			ArrayList<String> arrPercent = new ArrayList<String>();
			ArrayList<Integer> arrValue = new ArrayList<Integer>();
			
			// nMaxSum is the sum of all group totals. Each slice gets value*360/sum degrees, and
			// its percent is total*100/sum with one decimal. For example, totals 300 and 100 give
			// 270 and 90 degrees, shown as 75.0% and 25.0%.
			double nMaxSum = 0;
			for(int i=0;i<m_arrData.size();i++){
				SearchData data = m_arrData.get(i);
				
				nMaxSum += data.nMoney;
			}
			
			for(int i=0;i<m_arrData.size();i++){
				SearchData data = m_arrData.get(i);

				arrValue.add((int)data.nMoney);
				
				double nPercent = data.nMoney * 100 / (nMaxSum);
				String sPercent = String.format("%.1f", nPercent) + "%";
				
				arrPercent.add(sPercent);
				
				// Transfers are labeled with the transfer text, other groups with
				// CHHeader.transPayString of their key, each followed by its percent in
				// parentheses.
				if(m_nTypeBottom == 12)
				{
					if(data.kind.equals("2")){
						arrColumns.add(CHStr.ID_TRANSFER + "(" + sPercent + ")");
					}
					else
					{
						arrColumns.add(CHHeader.transPayString(data.gubun) + "(" + sPercent + ")");
					}
				}
				else
				{
					if(data.kind.equals("2")){
						arrColumns.add(CHStr.ID_TRANSFER + "(" + sPercent + ")");
					}else{
						arrColumns.add(CHHeader.transPayString(data.gubun) + "(" + sPercent + ")");
					}	
				}
			}
			
			// The pie chart and its legend are created once, placed side by side in the chart
			// layout, and reused on later calls after being cleared.
			if(m_chartPie==null){
				m_chartPie = new PieChart(getContext());
				m_chartlayout.addView(m_chartPie, 
						new FrameParam(CHSize.SearchChartGap, 0, 0, 0
										,CHSize.SearchPieSize, CHSize.SearchPieSize 
										,Gravity.CENTER_VERTICAL));
				m_chartPie.setSize(CHSize.SearchPieSize, CHSize.SearchPieSize);
				m_chartPie.invalidate();
	
				m_scrollPreList = new ScrollView(getContext());
				m_layoutPreList = new BRLinear(getContext(), BRLinear.VERTICAL);
				m_chartlayout.addView(m_scrollPreList, 
						new FrameParam(0, CHSize.padding20, 0, CHSize.padding20
										,CHSize.SearchPieListW, FrameParam.MATCH_PARENT, Gravity.RIGHT));
				m_scrollPreList.addView(m_layoutPreList
						, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
			}
			
			m_chartPie.clear();
			for(int i=0;i<arrValue.size();i++){
				double nAngle = arrValue.get(i) * 360.0 / (nMaxSum);
				// The table has 24 colors and they repeat by index modulo 24. The same index
				// colors both the slice and its legend row, so the two match.
				int color = colors[i%colors.length];
				m_chartPie.addInput((float)nAngle, arrPercent.get(i), color);
			}
			m_chartPie.invalidate();
			
			m_layoutPreList.removeAllViews();
			int height = 0;
			for(int i=0;i<arrValue.size();i++){
				RowPieList row = new RowPieList(getContext());
				int color = colors[i%colors.length];
				row.circle.setBackgroundDrawable(DrawUtil
						.getCircleBorder(color, 0, 0));
				row.label.setText(arrColumns.get(i));
				m_layoutPreList.addView(row, 
						new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
												CHSize.SearchPieListCell));
				// Sums the legend rows' heights to check whether the legend is taller than the
				// chart area.
				height += CHSize.SearchPieListCell;
			}
			//스크룰이 된다면
			if(m_chartlayout.getHeight() > 0 &&
					m_chartlayout.getHeight() < height)
			{
				m_scrollPreList.setBackgroundColor(0xff777777);
				m_layoutPreList.setBackgroundColor(0xffffffff);
			}
			else{
				m_scrollPreList.setBackgroundColor(0);
				m_layoutPreList.setBackgroundColor(0xffffffff);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> listview, View view, int position, long id) {
		// Ignores taps past the end of m_arrData. Only groups with entries open the popup; the
		// index is stored first so that the detail rows read the right group.
		if(m_arrData.size() > position)
		{
			SearchData data = m_arrData.get(position);
			if(data.arrRegist.size() > 0)
			{
				m_nSelectIndex = position;
				
				m_layoutDetail.setVisibility(View.VISIBLE);
				m_listViewDetail.setSize(data.arrRegist.size());
				m_listViewDetail.notifyDataSetChanged();
			}else{
				m_listViewDetail.setSize(0);
				m_listViewDetail.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
		View view = null;
		if(listView.equals(m_listView)){
			SearchCellLayout layout;
			if(view == null){
				view = layout = new SearchCellLayout(getContext());
			}else{
				layout = (SearchCellLayout) view;
			}
			SearchData data = m_arrData.get(position);
			
			if(data.kind.equals("0")){//지출
				layout.vKind.setBackgroundResource(R.drawable.circle_expense);
				layout.labelMoney.setTextColor(CHHeader.CTextExpese);
			}
			else if(data.kind.equals("1")){//수입
				layout.vKind.setBackgroundResource(R.drawable.circle_income);
				layout.labelMoney.setTextColor(CHHeader.CTextIncome);
			}
			else if(data.kind.equals("2")){//이체
				layout.vKind.setBackgroundResource(R.drawable.circle_transfer);
				layout.labelMoney.setTextColor(CHHeader.CTextBlack);
			}else{
				layout.vKind.setBackgroundColor(0);
			}
			
			// In payment mode, non-transfer keys are shown through transPayString. In the other
			// modes the raw key is shown, except that transfers outside date mode show the
			// transfer text.
			if(m_vBotoomTab.getSeletedTab() == 12)
			{
				if(data.kind.equals("2")){
					layout.labelGubun.setText(CHStr.ID_TRANSFER);
				}
				else
				{
					layout.labelGubun.setText(CHHeader.transPayString(data.gubun));
				}
			}
			else
			{
				if(m_vBotoomTab.getSeletedTab() == 10 || data.kind.equals("2") == false){
					layout.labelGubun.setText(data.gubun);
				}else{
					layout.labelGubun.setText(CHStr.ID_TRANSFER);
				}	
			}
			
			layout.labelCount.setText("" +data.cnt);
			// The count and the summed total of the group; the total goes through
			// CHHeader.transMoney for display.
			layout.labelMoney.setText(CHHeader.transMoney("" +data.nMoney));
		}
		else if(listView.equals(m_listViewDetail)){
			CellRegistLatout latout;
			if(view == null){
				view = latout = new CellRegistLatout(getContext());
			}else{
				latout = (CellRegistLatout) view;
			}
			// Reads the entry at this position from the group that onItemClick selected.
			RegistData data = m_arrData.get(m_nSelectIndex).arrRegist.get(position);
			latout.setKindData(data.kind);
			// Transfers show their from and to accounts in the category and payment slots; other
			// entries show their category and payment kind.
			if(data.kind.equals("2")){
				latout.labelCategory.setText(CHHeader.checkText(data.accFrom));
				latout.labelPay.setText(CHHeader.checkText(data.accTo));
			}else{
				latout.labelCategory.setText(CHHeader.checkText(data.category));
				latout.labelPay.setText(CHHeader.transPayString(data.payKind));
			}
			latout.labelContent.setText(CHHeader.checkText(data.content));
			latout.labelMoney.setText(CHHeader.transMoney(CHHeader.checkText(data.money)));
			
			// The cast relies on CellRegistLatout setting AbsListView.LayoutParams on itself when
			// it is created.
			AbsListView.LayoutParams params = (AbsListView.LayoutParams) latout.getLayoutParams();
			if(data.kind != "BLACK_NULL"){
				params.height = CHSize.DailyCellHeight;
			}else{
				params.height = 1;
			}
			latout.setLayoutParams(params);
		}else{
			view = new View(getContext());
		}
		
		return view;
	}
		

	//아래탭
	@Override
	public void onTabSelected(BottomTabView view, int nIndex) {
		// A bottom tab change only regroups the loaded data.
		selectTabBottom(nIndex);
	}

	@Override
	public void onSelected(BRCombo _view, int _index) {
		// A combo change switches which date controls are visible and reloads the data.
		selectCombo(_index ,true);
	}

	/**
	 * Called from CustomTab.onClick after its selection has changed: the month/year tab triggers a
	 * reload, and the kind tab triggers a regroup.
	 */
	public void onTabChanged(CustomTab tab,int index){
		if(tab.equals(m_tabMY)){
			selectTabbarMY(index);
		}
		if(tab.equals(m_tabAEI)){
			selectTabbarAEI(index);
		}
	}
	
	/**
	 * A row of equal-width tab labels. Each label's view id is its index, so onClick can map a tap
	 * straight to an index. The outer class reads the package-visible select field, and the
	 * constructor selects 0 without calling onTabChanged.
	 */
	class CustomTab extends BRLinear implements View.OnClickListener{
		int select = 0;
		
		BRLabel[] arrLabel;
		public CustomTab(Context context, String[] arrTitle) {
			super(context);
			
			arrLabel = new BRLabel[arrTitle.length];
			for(int i=0;i<arrLabel.length;i++){
				BRLabel label = CreateUtil.createLabel(getContext(), arrTitle[i]
						, Gravity.CENTER, 15, CTextUnsel);
				label.setOnClickListener(this);
				label.setId(i);
				this.addView(label, new LinearParam(0, -1, 1));
				
				arrLabel[i] = label;
			}
			select(0);
		}
		
		/**
		 * Restyles every label: the selected one gets a larger size, the title color and a
		 * bordered background, and the rest get the small gray style with no background.
		 */
		private void select(int index){
			select = index;
			
			for(int i=0;i<arrLabel.length;i++){
				if(select == i){
					arrLabel[i].setTextSize(16);
					arrLabel[i].setTextColor(CTextSel);
					arrLabel[i].setBackgroundDrawable
							(DrawUtil.getRectBorder(0, CHTheme.getColor(ColorID.ID_COLOR_TITLE)
									, CHSize.TabBtmHeight,8));
				}else{
					arrLabel[i].setTextSize(15);
					arrLabel[i].setTextColor(CTextUnsel);
					arrLabel[i].setBackgroundColor(0);
				}
			}
		}

		@Override
		public void onClick(View v) {
			select(v.getId());
			SearchListView.this.onTabChanged(this,select);
		}
	}
	
	/**
	 * Fixed-height row of the grouped list: a kind circle, then label and count columns placed by
	 * cumulative left offsets from the CHSize widths, with the money filling the rest.
	 */
	class SearchCellLayout extends BRFrame{
		View vKind;
		BRLabel labelGubun;
		BRLabel labelCount;
		BRLabel labelMoney;
		
		public SearchCellLayout(Context context) {
			super(context);
			createControl();
		}
		
		private void createControl(){
			this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, CHSize.DailyCellHeight));
			this.setBackgroundDrawable(DrawUtil.getRectBorder(Color.WHITE,Color.LTGRAY,1,8));
	
			vKind = new View(getContext());
			
			int textSize = 15;
			labelGubun = CreateUtil.createLabel(getContext(), Gravity.CENTER, textSize, CHHeader.CTextDList);
			labelCount = CreateUtil.createLabel(getContext(), Gravity.CENTER, textSize, CHHeader.CTextDList);
			labelMoney = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL|Gravity.RIGHT, textSize, CHHeader.CTextDList);
			
			int left = 0;
			int padding = CHSize.padding15;
			addView(vKind, new FrameParam(left + padding,0, 0, padding
					,CHSize.DailyKindSize, CHSize.DailyKindSize, Gravity.CENTER_VERTICAL));
			left += CHSize.SearchCellWidth1;
			addView(labelGubun, new FrameParam(left,0, CHSize.SearchCellWidth2, FrameParam.MATCH_PARENT));
			left += CHSize.SearchCellWidth2;
			addView(labelCount, new FrameParam(left,0, CHSize.SearchCellWidth3, FrameParam.MATCH_PARENT));
			left += CHSize.SearchCellWidth3;
			addView(labelMoney, new FrameParam(left,0, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
		}
	}
	
	/**
	 * Legend row of the pie chart: a colored circle followed by a label that takes the remaining
	 * width.
	 */
	class RowPieList extends BRLinear{
		View circle;
		BRLabel label;
		public RowPieList(Context context) {
			super(context);
			
			this.setOrientation(HORIZONTAL);
			circle = new View(getContext());
			label = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 13, CHHeader.CTextError, 0);
			
			addView(circle, new LinearParam(CHSize.SearchPieListCirc, CHSize.SearchPieListCirc
					,0, Gravity.CENTER_VERTICAL));
			addView(label, new LinearParam(0, -1, 1, Gravity.CENTER_VERTICAL));
		}
	}
	
	/**
	 * Detail row for one entry: a kind circle, a column with category above and payment below, a
	 * content column, and a right-aligned money column. A date label spans the whole cell and is
	 * added last, so it draws above the others.
	 */
	class CellRegistLatout extends BRFrame{
		public static final int COLOR_NORMAL = Color.WHITE;
		public static final int COLOR_LINE = Color.LTGRAY;
		public static final int COLOR_DATE = 0xff555555;
	
		public BRLabel labelDate;
		public View vKind;
		public BRLabel labelCategory;
		public BRLabel labelPay;
		public BRLabel labelContent;
		public BRLabel labelMoney;
		
		public int type;
		public int indexDel;
		
		public CellRegistLatout(Context context) {
			super(context);

			createControl();
		}
		
		private void createControl(){
			this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, CHSize.DailyCellHeight));
			this.setBackgroundDrawable(DrawUtil.getRectBorder(CellRegistLatout.COLOR_NORMAL,CellRegistLatout.COLOR_LINE, 1 ,8));
			
			vKind = new View(getContext());
			labelCategory = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 15, CHHeader.CTextDList);
			labelPay = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 14, CHHeader.CTextDList);
			labelContent = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 15, CHHeader.CTextDList);
			labelMoney = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.RIGHT, 15, CHHeader.CTextDList);
			labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 13, 0xfff5f5f5);
			
			int left = 0;
			int padding = CHSize.padding15;
			addView(vKind, new FrameParam(left + padding, 0, 0, padding
			,CHSize.DailyKindSize, CHSize.DailyKindSize, Gravity.CENTER_VERTICAL));
			
			left += CHSize.DailyCellWidth1;
			// Category and payment split the cell height in half within the same column.
			addView(labelCategory, new FrameParam(left,0, CHSize.DailyCellWidth2, CHSize.DailyCellHeight/2));
			addView(labelPay, new FrameParam(left,CHSize.DailyCellHeight/2, CHSize.DailyCellWidth2, CHSize.DailyCellHeight/2));
			
			left += CHSize.DailyCellWidth2;
			addView(labelContent, new FrameParam(left,0, CHSize.DailyCellWidth3, FrameParam.MATCH_PARENT));
			
			left += CHSize.DailyCellWidth3;
			addView(labelMoney, new FrameParam(left,0 ,0 ,CHSize.padding10, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
			addView(labelDate, new FrameParam(0,0, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
		}
		
		/**
		 * Kinds "0", "1" and "2" get their own circle drawables; any other kind clears the circle
		 * to transparent.
		 */
		public void setKindData(String kind){
			if(kind.equals("0")){//지출
				vKind.setBackgroundResource(R.drawable.circle_expense);
			}
			else if(kind.equals("1")){//수입
				vKind.setBackgroundResource(R.drawable.circle_income);
			}
			else if(kind.equals("2")){//이체
				vKind.setBackgroundResource(R.drawable.circle_transfer);
			}
			else{
				vKind.setBackgroundColor(0);
			}
		}
	}
}
