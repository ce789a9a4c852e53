/*
 * Builds a search-and-chart screen that loads ledger records for a date range, groups them, and
 * shows the groups as a list or as a bar or pie chart. searchData clears the shared lists and
 * starts a CustomTask. Its doing callback fills m_arrDataDay from monthly balance data. Its ended
 * callback then calls selectTabbarAEI, which rebuilds m_arrData by date, category, pay kind or
 * account (chosen by the bottom tab), filtered by the kind tab, and refreshes the balance totals.
 * The list adapter, setChartData and the detail popup all read m_arrData, so it must be rebuilt
 * before any of them redraws.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRCombo.OnComboListener;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRListView.onListGetViewListener;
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
import com.talbetec.chouse.common.CHTheme.ImageID;
import com.talbetec.chouse.format.DailyBalData;
import com.talbetec.chouse.format.DailyData;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.MonthBalData;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.format.SearchData;
import com.talbetec.chouse.view.BottomTabView.OnBottomTabListener;
import com.talbetec.chouse.view.SelectCalView.SelCalViewListener;
import com.talbetec.chouse.view.sub.BarChart;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.talbetec.chouse.view.sub.ImageBtn.OnBtnClickListener;
import com.talbetec.chouse.view.sub.PieChart;
import com.jaldalor.chouse.R;

import java.util.ArrayList;

/**
 * The view is its own listener for buttons, the task, the calendar, the bottom tab, the combo,
 * list items and list cell creation. Each callback therefore tells its source apart by comparing
 * the passed view with the fields below.
 */
public class SearchChartView extends BRFrame implements OnClickListener, OnCustomTaskListener, SelCalViewListener, OnBottomTabListener, onListGetViewListener, OnComboListener, OnBtnClickListener, OnItemClickListener {
	// 클래스 변수
	private final static int CTextSel = CHTheme.getColor(ColorID.ID_COLOR_TITLE);
	private final static int CTextUnsel = 0xffbbbbbb;
	/**
	 * Ids set on the shared calendar view before it opens, so onSelectedDate can tell whether the
	 * start or the end date is being edited.
	 */
	private final static int ID_SEL_DATE_START = 388;
	private final static int ID_SEL_DATE_END = 389;

	// 레이아웃
	private BRLinear m_layoutBase;
	private BRLinear m_layoutTop;
	private BRLinear m_layoutDate;
	/**
	 * Frame that stacks the group list and the chart layout; onBtnClick keeps exactly one of the
	 * two visible, following m_bToggleChart.
	 */
	private BRFrame m_layoutContent;
	private BRLinear m_layoutDetail;
	private BRLinear m_layoutDetailTop;
	/**
	 * The pie legend scroll view and its row container are created only on the first pie draw in
	 * setChartData, so both stay null until then.
	 */
	private ScrollView m_scrollPreList;
	private BRLinear m_layoutPreList;
	// 컨트롤
	private ImageBtn m_btnBack;
	private BRLabel m_labelTitle;
	private ImageBtn m_btnSearch;
	private BRLabel m_btnSDate;
	private BRLabel m_btnEDate;
	private ImageBtn m_toBtn;
	private BRLabel m_labelWave;
	/**
	 * Month/year switch for the whole-period mode; selectCombo shows it only when the combo is on
	 * index 1.
	 */
	private CustomTab m_tabMY;
	private BRCombo m_comboTop;
	private BottomTabView m_vBotoomTab;
	/**
	 * Kind filter with four entries (all, expense, income, transfer); its select value is the
	 * index passed to selectTabbarAEI.
	 */
	private CustomTab m_tabAEI;
	private BRListView m_listView;
	private BalanceView m_vBalance;
	private BarChart m_chartBar;
	private BRFrame m_chartlayout;
	/**
	 * Created lazily in setChartData, so code that touches it checks for null first.
	 */
	private PieChart m_chartPie;

	private ImageBtn m_btnDetailCancel;
	private BRLabel m_labelDetailTitle;
	private BRListView m_listViewDetail;
	// 컨트롤러
	private DateForm m_dateS;
	private DateForm m_dateE;
	private boolean m_clickDataS;
	/**
	 * Grouping mode copied from the bottom tab: 10 by date, 11 by category, 12 by pay kind, 13 by
	 * account.
	 */
	private int m_nTypeBottom;
	/**
	 * True while the chart is shown instead of the list.
	 */
	private boolean m_bToggleChart;
	/**
	 * Position in m_arrData of the group whose records the detail popup lists; getView reads it
	 * for every detail row.
	 */
	private int m_nSelectIndex;
	// 데이터
	private ArrayList<DailyData> m_arrDataDay;
	/**
	 * Grouped rows; each SearchData is identified by its kind together with its gubun key.
	 */
	private ArrayList<SearchData> m_arrData;
	// 데이터 저장 및 로드
	private CustomTask m_task;
	// 달력
	private SelectCalView m_vSelectCal;

	/**
	 * All views are built here, so the view is fully usable right after construction.
	 */
	public SearchChartView(Context context) {
		super(context);

		createControl();
	}

	/**
	 * Builds the view tree from top to bottom and hides the detail popup. It then calls initETC,
	 * sets the default range from the first of the current month to today, and fires the
	 * list/chart toggle once.
	 */
	private void createControl() {
		// 데이터생성
		m_arrDataDay = new ArrayList<DailyData>();
		m_arrData = new ArrayList<SearchData>();

		// 가본
		this.setClickable(true);
		this.setBackgroundColor(Color.LTGRAY);

		m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_layoutBase.setBackgroundColor(0xfff4f4f4);
		// Fills the frame; setAddHeight later changes only this layout's bottom margin.
		this.addView(m_layoutBase, new FrameParam(0, 0, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// 타이틀
		m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutTop.setBackgroundColor(CHTheme.getColor(ColorID.ID_COLOR_TITLE));
		m_layoutBase.addView(m_layoutTop, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.TopMenuHeight));

		LinearParam paramB = new LinearParam(CHSize.MonthBtnHeight, CHSize.MonthBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		LinearParam paramT = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 130);
		LinearParam paramS = new LinearParam(CHSize.MonthBtnHeight, CHSize.MonthBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

		m_btnBack = new ImageBtn(getContext(), CHTheme.getImg(ImageID.ID_IMG_CIRCLE), CHTheme.getImg(ImageID.ID_IMG_BACK), this);
		m_labelTitle = CreateUtil.createLabel(getContext(), CHStr.ID_SEARCH_CHART, Gravity.CENTER, 20, CHHeader.CTextTitle);
		m_btnSearch = new ImageBtn(getContext(), CHTheme.getImg(ImageID.ID_IMG_CIRCLE), R.drawable.img_search, this);

		m_layoutTop.addView(m_btnBack, paramB);
		m_layoutTop.addView(m_labelTitle, paramT);
		m_layoutTop.addView(m_btnSearch, paramS);

		// 레이아웃 달력
		m_layoutDate = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutDate.setPadding(0, CHSize.padding10);
		m_layoutBase.addView(m_layoutDate, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.SearchDateHeight));
		// 기간(월별,년별), 달력, 상세정보, 달리스트/차트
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
		m_tabMY = new CustomTab(getContext(), new String[] { CHStr.ID_MONTH, CHStr.ID_YEAR });

		m_layoutDate.addView(CreateUtil.createDummyView(getContext(), false, 1));
		m_layoutDate.addView(m_comboTop, new LinearParam(CHSize.SearchComboWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		m_layoutDate.addView(CreateUtil.createDummyView(getContext(), false, 1));
		m_layoutDate.addView(m_tabMY, new LinearParam(CHSize.SearchTapWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		m_layoutDate.addView(m_btnSDate, new LinearParam(CHSize.SearchDateWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		m_layoutDate.addView(m_labelWave, new LinearParam(CHSize.padding45, ViewGroup.LayoutParams.MATCH_PARENT));
		m_layoutDate.addView(m_btnEDate, new LinearParam(CHSize.SearchDateWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		m_layoutDate.addView(CreateUtil.createDummyView(getContext(), false, 1));

		m_layoutDate.addView(m_toBtn, new LinearParam(CHSize.SearchToggleWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		m_layoutDate.addView(CreateUtil.createDummyView(getContext(), false, 1));

		// 중간 탭바
		m_tabAEI = new CustomTab(getContext(), new String[] { CHStr.ID_ALL, CHStr.ID_EXPENSE, CHStr.ID_INCOME, CHStr.ID_TRANSFER });
		m_layoutBase.addView(m_tabAEI, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.SearchTabAEIHeight, 0, CHSize.padding20, 1));

		// 컨텐츠부분
		int margin = CHSize.padding15;
		m_layoutContent = new BRFrame(getContext());
		m_layoutBase.addView(m_layoutContent, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1, margin, margin, margin, margin));
		m_layoutContent.setPadding(1);
		m_layoutContent.setBackgroundDrawable(DrawUtil.getRectBorder(0xff777777, CHHeader.ColorSearchLine, 1, 15));
		// 리스트뷰
		m_listView = new BRListView(getContext(), this);
		m_listView.setBackgroundColor(CHHeader.ColorSearchBack);
		m_listView.setVerticalFadingEdgeEnabled(true);
		m_listView.setOnItemClickListener(this);
		m_layoutContent.addView(m_listView, new FrameParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The list starts hidden and the chart layout visible; the toggle at the end of
		// createControl keeps that state.
		m_listView.setVisibility(GONE);

		// 차트(리스트)
		m_chartlayout = new BRFrame(getContext());
		m_chartlayout.setBackgroundColor(Color.WHITE);
		m_layoutContent.addView(m_chartlayout, new FrameParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		m_chartBar = new BarChart(getContext());
		m_chartlayout.addView(m_chartBar, new FrameParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		m_chartlayout.setVisibility(VISIBLE);

		// 계산
		m_vBalance = new BalanceView(getContext(), 2);
		m_layoutBase.addView(m_vBalance, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.BalanceHeight));
		// 하단 탭바
		m_vBotoomTab = new BottomTabView(getContext(), 1, this);
		m_layoutBase.addView(m_vBotoomTab, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.TabBottomHeight));

		// The detail popup is added to this frame after m_layoutBase, so it draws above the whole
		// screen when made visible.
		FrameParam paramM = new FrameParam(CHSize.SearchDetailWidth, CHSize.SearchDetailHeight);
		paramM.gravity = Gravity.CENTER;
		m_layoutDetail = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutDetail.setBackgroundResource(R.drawable.pupup_bg);
		// Being clickable lets the popup consume taps so they do not fall through to the list
		// behind it.
		m_layoutDetail.setClickable(true);
		this.addView(m_layoutDetail, paramM);

		int rasize = SizeCtrl.transHeightForCheck(13);
		float[] radiusI = new float[8];
		radiusI[0] = rasize;
		radiusI[1] = rasize;
		radiusI[2] = rasize;
		radiusI[3] = rasize;
		radiusI[4] = 0;
		radiusI[5] = 0;
		radiusI[6] = 0;
		radiusI[7] = 0;
		// Both gradient stops use the same title color, so the popup header renders as one flat
		// color with the radii from radiusI.
		int[] colorI = { CHTheme.getColor(ColorID.ID_COLOR_TITLE), CHTheme.getColor(ColorID.ID_COLOR_TITLE) };
		//레이아웃탑뷰
		m_layoutDetailTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutDetailTop.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radiusI, colorI, 0, 0));
		m_layoutDetail.addView(m_layoutDetailTop, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.RegistTopHeight));

		LinearParam paramCM = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		LinearParam paramTM = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

		m_btnDetailCancel = new ImageBtn(getContext(), CHTheme.getImg(ImageID.ID_IMG_CIRCLE), CHTheme.getImg(ImageID.ID_IMG_BACK), this);
		m_labelDetailTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 19, CHHeader.CTextTitle);
		m_labelDetailTitle.setText(CHStr.ID_SANGSELIST);

		m_layoutDetailTop.addView(m_btnDetailCancel, paramCM);
		m_layoutDetailTop.addView(m_labelDetailTitle, paramTM);

		m_listViewDetail = new BRListView(getContext(), this);
		m_layoutDetail.addView(m_listViewDetail, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		m_layoutDetail.setVisibility(GONE);

		// Must run after every control exists, because it touches the combo, both tab bars, the
		// list and the balance view.
		this.initETC();

		// For a today of year Y, month M and day D, the start becomes Y-M-1 and the end Y-M-D.
		int[] date = CalendarUtils.getTodayYMD();

		m_dateS = new DateForm(date[0], date[1], 1);
		m_dateE = new DateForm(date[0], date[1], date[2]);

		m_btnSDate.setText(CalendarUtils.getTextYMD2(m_dateS.year, m_dateS.month, m_dateS.day));
		m_btnEDate.setText(CalendarUtils.getTextYMD2(m_dateE.year, m_dateE.month, m_dateE.day));
		m_bToggleChart = false;
		// m_bToggleChart is false here, so this call flips it to true. The chart is then shown,
		// the list hidden and setChartData run on the still-empty data.
		this.onBtnClick(m_toBtn);
	}

	/**
	 * Reserves height pixels below the base layout through its bottom margin. The cast holds
	 * because createControl attached m_layoutBase with a FrameParam.
	 */
	public void setAddHeight(int height) {
		FrameParam param = (FrameParam) m_layoutBase.getLayoutParams();
		param.bottomMargin = height;
		m_layoutBase.setLayoutParams(param);
	}

	/**
	 * Waits for layout before sizing the bar chart. Each posted run reads the content frame's size
	 * and posts itself again while the width is still 0, so the chart only ever receives a
	 * measured size.
	 */
	private void initChart() {
		post(new Runnable() {
			@Override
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
	 * Starts in date grouping (10) with the range pickers shown and no search (selectCombo gets
	 * false). selectTabbarAEI(0) then groups the still-empty day list, so the list and the balance
	 * view start blank until show or the search button loads data.
	 */
	private void initETC() {
		// 초기 설정값
		m_comboTop.setList(new String[] { CHStr.ID_PERIOD, CHStr.ID_ALL });
		m_comboTop.setShowIndex(2);
		m_vBotoomTab.selectTab(10);

		this.selectTabBottom(10);
		this.selectCombo(0, false);
		this.selectTabbarAEI(0);
	}

	/**
	 * Closes the topmost layer first: the detail popup, then the calendar if it exists and is
	 * open, and only then hides this whole view.
	 */
	public void preesBackKey() {
		if (m_layoutDetail.getVisibility() == View.VISIBLE) {
			m_layoutDetail.setVisibility(View.GONE);
		} else if (m_vSelectCal != null && m_vSelectCal.getVisibility() == VISIBLE) {
			m_vSelectCal.setVisibility(GONE);
		} else {
			this.setVisibility(View.GONE);
		}
	}

	/**
	 * Loading starts before the chart is sized; initChart's posted runnable passes the size once
	 * the frame has been laid out.
	 */
	public void show() {
		this.setVisibility(View.VISIBLE);
		this.searchData();

		// post로 차트크기 지정
		this.initChart();
	}

	/**
	 * Dispatches on which button fired; the back button only hides the view and keeps the loaded
	 * data for the next show.
	 */
	@Override
	public void onBtnClick(View v) {
		// 버튼클릭 이벤트 처리
		if (v.equals(m_btnBack)) {
			this.setVisibility(View.GONE);
		} else if (v.equals(m_btnSearch)) {
			this.searchData();
		} else if (v.equals(m_toBtn)) {
			// Switching to the chart redraws it from m_arrData. Switching to the list only
			// notifies it, because selectTabbarAEI has already set the list size.
			m_bToggleChart = !m_bToggleChart;
			if (m_bToggleChart) {
				m_toBtn.changeImage(CHTheme.getImg(ImageID.ID_IMG_TO_CHART));
				m_listView.setVisibility(View.GONE);
				m_chartlayout.setVisibility(View.VISIBLE);
				setChartData();
			} else {
				m_toBtn.changeImage(CHTheme.getImg(ImageID.ID_IMG_TO_LIST));
				m_listView.setVisibility(View.VISIBLE);
				m_chartlayout.setVisibility(View.GONE);
				m_listView.notifyDataSetChanged();
			}
		} else if (v.equals(m_btnDetailCancel)) {
			if (m_layoutDetail != null) {
				m_layoutDetail.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Handles taps on the two date labels and opens the shared calendar with the matching date.
	 */
	@Override
	public void onClick(View v) {
		// 뷰클릭 이벤트 처리
		if (m_vSelectCal == null) {
			m_vSelectCal = new SelectCalView(getContext(), this);
			this.addView(m_vSelectCal, new FrameParam(0, 0, CHSize.gAdHeight, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		if (v.equals(m_btnSDate)) {
			m_clickDataS = true;

			m_vSelectCal.show(m_dateS);
			// The id is read only later, in onSelectedDate, so setting it after show still routes
			// the picked date to the start field.
			m_vSelectCal.setId(ID_SEL_DATE_START);
		} else if (v.equals(m_btnEDate)) {
			m_clickDataS = false;

			m_vSelectCal.show(m_dateE);
			m_vSelectCal.setId(ID_SEL_DATE_END);
		}
	}

	/**
	 * Writes the picked date into the start or end field, chosen by the calendar's id. It does not
	 * search; the new range applies on the next searchData.
	 */
	@Override
	public void onSelectedDate(SelectCalView view, DateForm date) {
		// 날짜 선택 이벤트 처리

		if (m_vSelectCal.getId() == ID_SEL_DATE_START) {
			m_dateS.modify(date.year, date.month, date.day);
			// If the new start compares as -1 against the end, the end is moved to the start. The
			// end branch does the mirror step when the compare gives 1. Either way the range
			// collapses to the picked day.
			if (m_dateS.checkSame(m_dateE) == -1) {
				m_dateE.copy(m_dateS);
			}
		} else if (m_vSelectCal.getId() == ID_SEL_DATE_END) {
			m_dateE.modify(date.year, date.month, date.day);
			if (m_dateE.checkSame(m_dateS) == 1) {
				m_dateS.copy(m_dateE);
			}
		}

		m_btnSDate.setText(CalendarUtils.getTextYMD2(m_dateS.year, m_dateS.month, m_dateS.day));
		m_btnEDate.setText(CalendarUtils.getTextYMD2(m_dateE.year, m_dateE.month, m_dateE.day));
	}

	// 내부 리스너 콜백함수
	private void selectTabBottom(int index) {
		m_nTypeBottom = index;
		this.selectTabbarAEI(m_tabAEI.select);
	}

	/**
	 * The index is not used here. The month/year choice is read from m_tabMY.select when ended
	 * regroups the reloaded data.
	 */
	private void selectTabbarMY(int index) {
		this.searchData();
	}

	/**
	 * Rebuilds m_arrData from m_arrDataDay. Each record that passes the kind filter goes to the
	 * group with the same kind and the same key for the current mode, and a missing group is
	 * created on demand. Matching on both kind and key means one date with an expense and an
	 * income gives two rows. The expense, income and transfer sums and the subtotal are collected
	 * in the same pass.
	 */
	private void selectTabbarAEI(int index) {
		m_arrData.clear();

		double expense = 0;
		double income = 0;
		double iche = 0;
		double subTot = 0;

		// 하단 탭 10: 날짜별, 11: 분류별, 12: 결제수단별, 13: 계좌별로 묶음
		for (int i = 0; i < m_arrDataDay.size(); i++) {
			DailyData dData = m_arrDataDay.get(i);
			// date is the group key and list label (gubun); date2 is the shorter chart axis label
			// (gubunChart). Both stay null outside date mode.
			String date = null;
			String date2 = null;
			if (m_nTypeBottom == 10) {
				if (m_comboTop.getSelectedIndex() == 0) {
					date = CalendarUtils.getTextYMD(dData.year, dData.month, dData.day);
					date2 = CalendarUtils.getTextMD(dData.month, dData.day);
				} else if (m_comboTop.getSelectedIndex() == 1) {
					if (m_tabMY.select == 0) {
						date = CalendarUtils.getTextYM(dData.year, dData.month);
						date2 = CalendarUtils.getTextYM2(dData.year, dData.month);
					} else if (m_tabMY.select == 1) {
						date = "" + dData.year;
						date2 = "" + dData.year;
					}
				}
			}
			for (int j = 0; j < dData.arrData.size(); j++) {
				RegistData rData = dData.arrData.get(j);
				SearchData cData = null;

				// 필터링
				if (index == 1 && (rData.kind.equals("1") || rData.kind.equals("2")))
					continue;
				if (index == 2 && (rData.kind.equals("0") || rData.kind.equals("2")))
					continue;
				if (index == 3 && (rData.kind.equals("1") || rData.kind.equals("0")))
					continue;

				if (m_nTypeBottom == 10) {
					if (m_comboTop.getSelectedIndex() == 0) {
						if (m_tabMY.select == 0) {
						} else if (m_tabMY.select == 1) {

						}
					} else if (m_comboTop.getSelectedIndex() == 1) {

					}

					// Linear search for an existing group whose kind and date key both match this
					// record.
					for (int k = 0; k < m_arrData.size(); k++) {
						if (rData.kind.equals(m_arrData.get(k).kind) && date.equals(m_arrData.get(k).gubun)) {
							cData = m_arrData.get(k);
							break;
						}
					}
					if (cData == null) {
						cData = new SearchData();
						if (rData.kind != "BLACK_NULL") {
							cData.kind = rData.kind;
							cData.gubun = date;
							cData.gubunChart = date2;
							m_arrData.add(cData);
						}
					}
				} else if (m_nTypeBottom == 11) {
					for (int k = 0; k < m_arrData.size(); k++) {
						if (rData.kind.equals(m_arrData.get(k).kind) && rData.category.equals(m_arrData.get(k).gubun)) {
							cData = m_arrData.get(k);
							break;
						}
					}
					if (cData == null) {
						cData = new SearchData();
						if (rData.kind != "BLACK_NULL") {
							cData.kind = rData.kind;
							cData.gubun = rData.category;
							m_arrData.add(cData);
						}
					}
				} else if (m_nTypeBottom == 12) {
					for (int k = 0; k < m_arrData.size(); k++) {
						if (rData.kind.equals(m_arrData.get(k).kind) && rData.payKind.equals(m_arrData.get(k).gubun)) {
							cData = m_arrData.get(k);
							break;
						}
					}
					if (cData == null) {
						cData = new SearchData();
						if (rData.kind != "BLACK_NULL") {
							cData.kind = rData.kind;
							cData.gubun = rData.payKind;
							m_arrData.add(cData);
						}
					}
				} else if (m_nTypeBottom == 13) {
					// Account mode takes the second field of payKind split on ":;". A payKind of
					// the form A:;B is grouped under B. One without the separator is skipped and
					// never reaches the totals.
					String[] tmp = rData.payKind.split(":;");
					if (tmp.length < 2) {
						continue;
					}
					String account = tmp[1];
					for (int k = 0; k < m_arrData.size(); k++) {
						if (rData.kind.equals(m_arrData.get(k).kind) && account.equals(m_arrData.get(k).gubun)) {
							cData = m_arrData.get(k);
							break;
						}
					}
					if (cData == null) {
						cData = new SearchData();
						if (rData.kind != "BLACK_NULL") {
							cData.kind = rData.kind;
							cData.gubun = account;
							m_arrData.add(cData);
						}
					}
				}

				// Counts the record, keeps it for the detail popup and adds its amount to the
				// group and the screen totals. The subtotal is income minus expense; transfers
				// have their own sum and leave the subtotal unchanged. Without money points, an
				// expense of 30 and an income of 100 give expense 30, income 100 and subTot 70.
				if (cData != null) {
					double money = BRUtil.parseDouble(rData.money);
					cData.cnt++;
					cData.arrRegist.add(rData);
					if ("0".equals(rData.kind)) {
						// When CHHeader.getMonePoint() is positive, the sums go through
						// CHHeader.getOperResult instead of plain double arithmetic.
						if (CHHeader.getMonePoint() > 0) {
							expense = CHHeader.getOperResult(25, expense, money);
							subTot = CHHeader.getOperResult(26, subTot, money);
						} else {
							expense += money;
							subTot -= money;
						}
					} else if ("1".equals(rData.kind)) {
						if (CHHeader.getMonePoint() > 0) {
							income = CHHeader.getOperResult(25, income, money);
							subTot = CHHeader.getOperResult(25, subTot, money);
						} else {
							income += money;
							subTot += money;
						}
					} else if ("2".equals(rData.kind)) {
						if (CHHeader.getMonePoint() > 0) {
							iche = CHHeader.getOperResult(25, iche, money);
						} else {
							iche += money;
						}
					}
					if (CHHeader.getMonePoint()>0) {
						cData.nMoney = CHHeader.getOperResult(25, cData.nMoney, money);
					} else {
						cData.nMoney += money;
					}
				}
			}
		}

		// With no groups the balance fields are blanked; otherwise the collected sums and
		// CHDataCtrl's total balance are shown.
		if (m_arrData.size() <= 0) {
			m_vBalance.setData("", "", "", "", "");
		} else {
			m_vBalance.setData(0, 6, expense, income, iche, subTot, CHDataCtrl.getTotalBalance());
		}
		// The list size is updated even in chart mode, so switching back to the list only needs a
		// notify.
		m_listView.setSize(m_arrData.size());
		if (m_bToggleChart) {
			setChartData();
		} else {
			m_listView.notifyDataSetChanged();
		}
	}

	/**
	 * Index 0 shows the start/end labels and hides the month/year tab; index 1 does the reverse.
	 * search is false only during initETC.
	 */
	private void selectCombo(int index, boolean search) {
		if (index == 0) { // 기간
			m_btnSDate.setVisibility(VISIBLE);
			m_btnEDate.setVisibility(VISIBLE);
			m_labelWave.setVisibility(VISIBLE);

			m_tabMY.setVisibility(GONE);
		} else if (index == 1) { // 전체 기간
			m_btnSDate.setVisibility(GONE);
			m_btnEDate.setVisibility(GONE);
			m_labelWave.setVisibility(GONE);

			m_tabMY.setVisibility(VISIBLE);
		}

		if (search) {
			searchData();
		}
	}

	/**
	 * Empties both lists and shrinks the list to 0 rows before starting the task, so the list
	 * never reads stale groups while loading. The progress shown here is hidden in ended.
	 */
	private void searchData() {
		// 검색 조건에 따라 데이터 검색
		m_arrDataDay.clear();
		m_arrData.clear();
		m_listView.setSize(0);
		m_listView.notifyDataSetChanged();
		m_task = new CustomTask(this);
		m_task.start();
		App.getMainActivity().showProgress();
	}

	/**
	 * Collects every day in range as a DailyData. With the combo on 0, it reads balance data month
	 * by month from the start month through the end month, skipping months that return null. With
	 * the combo on 1, it takes the stored first and last dates and the full month list from
	 * CHDataCtrl.
	 */
	@Override
	public Object doing(Object... params) {
		// 기간설정 하루단위검색
		DateForm dateS = new DateForm();
		DateForm dateE = new DateForm();
		ArrayList<MonthBalData> arrMonBal = null;
		if (m_comboTop.getSelectedIndex() == 0) {
			arrMonBal = new ArrayList<MonthBalData>();

			dateS.copy(m_dateS);
			dateE.copy(m_dateE);

			int yearCnt = dateS.year;
			int monthCnt = dateS.month;
			// The body runs before the exit test, so the start month is always read. For a start
			// in month 11 and an end in month 2 of the next year, months 11, 12, 1 and 2 are read,
			// and the loop stops when the counter reaches month 3.
			while (true) {
				MonthBalData data = CHDataCtrl.getInstance().getbalanceData(yearCnt, monthCnt);
				if (data != null) {
					arrMonBal.add(data);
				}
				monthCnt++;
				if (monthCnt > 12) {
					monthCnt = 1;
					yearCnt++;
				}
				if (dateE.year < yearCnt || ((dateE.year == yearCnt) && (dateE.month < monthCnt))) {
					break;
				}
			}
		} else if (m_comboTop.getSelectedIndex() == 1) {
			dateS.copy(CHDataCtrl.getInstance().getStartData());
			dateE.copy(CHDataCtrl.getInstance().getEndData());

			arrMonBal = CHDataCtrl.getInstance().getArrMonBal();
		}

		for (int i = 0; i < arrMonBal.size(); i++) {
			MonthBalData mBalData = arrMonBal.get(i);
			for (int j = 0; j < mBalData.arrDayBal.size(); j++) {
				DailyBalData dBalData = mBalData.arrDayBal.get(j);
				// When start and end share a month, only days from the start day to the end day
				// are kept. Otherwise the first month drops days before the start day, the last
				// month drops days after the end day, and the months between keep all days.
				if ((dateS.year == dateE.year) && (dateS.month == dateE.month)) {
					if (dateS.day > dBalData.day)
						continue;
					if (dateE.day < dBalData.day)
						continue;
				} else if ((dateS.year == dBalData.year) && (dateS.month == dBalData.month)) {
					if (dateS.day > dBalData.day)
						continue;
				} else if ((dateE.year == dBalData.year) && (dateE.month == dBalData.month)) {
					if (dateE.day < dBalData.day)
						continue;
				}
				// Loads the records of each kept day, then merges the balance fields and the
				// loaded form into one DailyData.
				DailyForm dForm = CHDataCtrl.getInstance().loadDailyData(dBalData);
				DailyData dData = new DailyData();
				dData.copy(dBalData);
				dData.copy(dForm);
				m_arrDataDay.add(dData);
			}
		}
		return null;
	}

	/**
	 * Regroups with the kind tab's current choice, then cancels and releases the finished task and
	 * hides the progress started in searchData.
	 */
	@Override
	public void ended(Object object) {
		this.selectTabbarAEI(m_tabAEI.select);
		m_task.cancel(true);
		m_task = null;
		App.getMainActivity().hideProgress();
	}

	/**
	 * Draws m_arrData as a bar chart in date mode, or as a pie chart with a legend in the other
	 * modes. Pie slices and legend dots cycle through these 24 colors by group index, so group 25
	 * reuses the first color.
	 */
	private void setChartData() {
		int[] colors = {   0xff3366cc , 0xffdc3912, 0xffff9900, 0xff109618, 0xff990099,
					0xffff3fcc, 0xffffef68, 0xff353fff, 0xffff4c59, 0xff70b731,
					0xffa81eff, 0xff3abaff, 0xffa5ff30, 0xffff7f23, 0xffffc17a,
					0xff7f88ff, 0xff9bcd84, 0xffff99d6, 0xffca89ff, 0xff7f88ff,
					0xff004a7f, 0xff57007f, 0xff7f3f5b, 0xff7f3300			  };
		// Date grouping uses the bar chart; the pie and its legend exist only after the first pie
		// draw, hence the null check.
		if(m_vBotoomTab.getSeletedTab() == 10){
			m_chartBar.setVisibility(VISIBLE);
			if(m_chartPie != null){
				m_chartPie.setVisibility(GONE);
				m_scrollPreList.setVisibility(GONE);
			}
			
			// With all kinds shown, each distinct chart label becomes one column with three
			// series: expense, income and transfer. Labels are kept in first-seen order. Amounts
			// are cut to int and stored with set, so a later group with the same label and kind
			// replaces an earlier one.
			if(m_tabAEI.select == 0){//전체
				String[] ss = {"",CHStr.ID_EXPENSE,CHStr.ID_INCOME};
				ArrayList<String> arrRows = new ArrayList<String>();
				ArrayList<Integer> arrValueE = new ArrayList<Integer>();
				ArrayList<Integer> arrValueI = new ArrayList<Integer>();
				ArrayList<Integer> arrValueC = new ArrayList<Integer>();
				for (int i = 0; i < m_arrData.size(); i++) {
					SearchData data = m_arrData.get(i);
					boolean dupli = false;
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
				for (int i = 0; i < m_arrData.size(); i++) {
					SearchData data = m_arrData.get(i);
					int gubunIdx = -1;
					for(int j=0;j<arrRows.size();j++){
						if(arrRows.get(j).equals(data.gubunChart)){
							gubunIdx = j;
						}						
					}
					if(gubunIdx >= 0){
						if(data.kind.equals("0")){
							arrValueE.set(gubunIdx, (int)data.nMoney);
						}else if(data.kind.equals("1")){
							arrValueI.set(gubunIdx, (int)data.nMoney);
						}else if(data.kind.equals("2")){
							arrValueC.set(gubunIdx, (int)data.nMoney);
						}
					}
				}
				BRUtil.getStringListToArray(arrRows);
				// Rows of the matrix are the series and columns are the labels, so the colors
				// passed next must follow the same expense, income, transfer order.
				double[][] nFixedValue = new double[3][arrValueE.size()];
				for(int i=0;i<arrValueE.size();i++){
					nFixedValue[0][i] = arrValueE.get(i);
					nFixedValue[1][i] = arrValueI.get(i);
					nFixedValue[2][i] = arrValueC.get(i);
				}
				m_chartBar.setChartData(nFixedValue,BRUtil.getStringListToArray(arrRows),new int[] {CHHeader.CTextExpese, CHHeader.CTextIncome,0xff777777 });				
			}else{
				// A single-kind filter gives one series with one column per group, colored by the
				// selected kind.
				ArrayList<String> arrColumns = new ArrayList<String>();
				ArrayList<Integer> arrValue = new ArrayList<Integer>();
				for (int i = 0; i < m_arrData.size(); i++) {
					SearchData data = m_arrData.get(i);
					arrColumns.add(data.gubunChart);
					arrValue.add((int)data.nMoney);
				}
				BRUtil.getStringListToArray(arrColumns);
				double[][] nFixedValue = new double[1][arrValue.size()];
				for(int i=0;i<arrValue.size();i++){
					nFixedValue[0][i] = arrValue.get(i);
				}
				if(m_tabAEI.select == 1){
					m_chartBar.setChartData(nFixedValue,BRUtil.getStringListToArray(arrColumns),new int[] {CHHeader.CTextExpese });
				}else if(m_tabAEI.select == 2){
					m_chartBar.setChartData(nFixedValue,BRUtil.getStringListToArray(arrColumns),new int[] {CHHeader.CTextIncome });
				}else if(m_tabAEI.select == 3){
					m_chartBar.setChartData(nFixedValue,BRUtil.getStringListToArray(arrColumns),new int[] {0xff777777 });
				}
				
			}
		}else{
			m_chartBar.setVisibility(GONE);
			if(m_chartPie != null){
				m_chartPie.setVisibility(VISIBLE);
				m_scrollPreList.setVisibility(VISIBLE);
			}
			
			// Each group's share of the summed amounts is shown to one decimal. For groups of 300
			// and 100 the labels read 75.0% and 25.0%, and the slices span 270 and 90 degrees.
			// Transfer groups are labelled with the transfer text; the others with
			// CHHeader.transPayString of their key.
			ArrayList<String> arrColumns = new ArrayList<String>();
			ArrayList<String> arrPercent = new ArrayList<String>();
			ArrayList<Integer> arrValue = new ArrayList<Integer>();
			double total = 0;
			for(int i=0;i<m_arrData.size();i++){
				total+=m_arrData.get(i).nMoney;
			}
			for (int i = 0; i < m_arrData.size(); i++) {
				SearchData data = m_arrData.get(i);
				arrValue.add((int)data.nMoney);
				double per = (data.nMoney * 100) / total;
				String sPer = String.format("%.1f",per)+"%";
				arrPercent.add(sPer);				
				if (m_nTypeBottom == 12){
					if(data.kind.equals("2")){
						arrColumns.add(CHStr.ID_TRANSFER+"("+sPer+")");
					}else{
						arrColumns.add(CHHeader.transPayString(data.gubun)+"("+sPer+")");
					}
				}else{
					if(data.kind.equals("2")){
						arrColumns.add(CHStr.ID_TRANSFER+"("+sPer+")");
					}else{
						arrColumns.add(CHHeader.transPayString(data.gubun)+"("+sPer+")");
					}					
				}
			}
			// First pie draw: the pie is placed at the left with a fixed square size, and a
			// scrolling legend column is anchored at the right of the chart layout.
			if(m_chartPie == null){
				m_chartPie = new PieChart(getContext());
				int gap = CHSize.SearchChartGap;
				int size = CHSize.SearchPieSize;
				m_chartlayout.addView(m_chartPie, new FrameParam(gap, 0, 0,0,size,size,Gravity.CENTER_VERTICAL));
				m_chartPie.setSize(size,size);
				m_chartPie.invalidate();
				
				m_scrollPreList = new ScrollView(getContext());
				m_layoutPreList = new BRLinear(getContext(), BRLinear.VERTICAL);
				int pad = CHSize.padding20;
				m_chartlayout.addView(m_scrollPreList, new FrameParam(0, pad,0,pad, CHSize.SearchPieListW, ViewGroup.LayoutParams.MATCH_PARENT,Gravity.RIGHT));
				m_scrollPreList.addView(m_layoutPreList, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT );
			}
			m_chartPie.clear();
			for(int i=0;i<arrValue.size();i++){
				// Slice angles come from the int-truncated amount over the double total, in
				// degrees out of 360.
				double rate = (arrValue.get(i) * 360.0) / total;
				int color = colors[i%colors.length];
				m_chartPie.addInput((float)rate,arrPercent.get(i),color);
			}
			m_chartPie.invalidate();	
			// 범례 목록
			m_layoutPreList.removeAllViews();
			int height = 0;
			for(int i=0;i<arrValue.size();i++){
				RowPieList row = new RowPieList(getContext());
				int color = colors[i%colors.length];
				row.circle.setBackgroundDrawable(DrawUtil.getCircleBorder(color, 0, 0));
				row.label.setText(arrColumns.get(i));
				m_layoutPreList.addView(row,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.SearchPieListCell));
				height+=CHSize.SearchPieListCell;
			}
			// Once the chart layout has a measured height and the legend rows exceed it, the
			// scroll view gets a visible background; otherwise it stays transparent.
			if(m_chartlayout.getHeight() > 0 && m_chartlayout.getHeight() < height){
				m_scrollPreList.setBackgroundColor(0xff777777);
				m_layoutPreList.setBackgroundColor(Color.WHITE);
			}else{
				m_scrollPreList.setBackgroundColor(0x00000000);
				m_layoutPreList.setBackgroundColor(Color.WHITE);
			}
		}
	}

	/**
	 * Opens the detail popup for the tapped group and remembers its position for the detail rows.
	 * The size check skips taps that arrive while the group list is shorter than the list view.
	 */
	@Override
	public void onItemClick(AdapterView<?> listview, View view, int position, long id) {
		if (m_arrData.size() > position) {
			SearchData data = m_arrData.get(position);
			if (data.arrRegist.size() > 0) {
				m_nSelectIndex = position;
				m_layoutDetail.setVisibility(VISIBLE);
				m_listViewDetail.setSize(data.arrRegist.size());
				m_listViewDetail.notifyDataSetChanged();
			} else {
				m_listViewDetail.setSize(0);
				m_listViewDetail.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Serves both lists and builds a new cell on every call, with no reuse of convertView. Main
	 * list rows show one group's kind dot, key, record count and total. Detail rows show one
	 * record of the group at m_nSelectIndex.
	 */
	@Override
	public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
		//리스트 테이블 뷰
		View view = null;
		if (listView.equals(m_listView)) {
			// 셀은 항상 새로 생성
			SearchCellLayout layout = new SearchCellLayout(getContext());
			view = layout;

			SearchData data = m_arrData.get(position);
			if (data.kind.equals("0")) { // 지출
				layout.vKind.setBackgroundResource(R.drawable.circle_expense);
				layout.labelMoney.setTextColor(CHHeader.CTextExpese);
			} else if (data.kind.equals("1")) {// 수입
				layout.vKind.setBackgroundResource(R.drawable.circle_income);
				layout.labelMoney.setTextColor(CHHeader.CTextIncome);
			} else if (data.kind.equals("2")) { // 이체
				layout.vKind.setBackgroundResource(R.drawable.circle_transfer);
				layout.labelMoney.setTextColor(CHHeader.CTextBlack);
			} else {
				layout.vKind.setBackgroundColor(Color.TRANSPARENT);
			}
			// Pay-kind mode turns the key into display text with CHHeader.transPayString. The
			// other non-date modes show the transfer text for transfer groups. Date mode shows the
			// key as is.
			if(m_vBotoomTab.getSeletedTab() == 12){
				if (data.kind.equals("2")) {
					layout.labelGubun.setText(CHStr.ID_TRANSFER);
				} else {
					layout.labelGubun.setText(CHHeader.transPayString(data.gubun));
				}				
			}else{
				if (m_vBotoomTab.getSeletedTab() != 10) {
					if (data.kind.equals("2")) {
						layout.labelGubun.setText(CHStr.ID_TRANSFER);
					} else {
						layout.labelGubun.setText(data.gubun);
					}
				} else {
					layout.labelGubun.setText(data.gubun);
				}
			}
			layout.labelCount.setText("" + data.cnt);
			layout.labelMoney.setText(CHHeader.transMoney("" + data.nMoney));
		} else if (listView.equals(m_listViewDetail)) {
			// 셀은 항상 새로 생성
			CellRegistLatout latout = new CellRegistLatout(getContext());
			view = latout;

			// Depends on m_nSelectIndex still pointing at the group that onItemClick opened.
			RegistData data = m_arrData.get(m_nSelectIndex).arrRegist.get(position);
			latout.setKindData(data.kind);
			// For transfers, the category and pay slots show the source and target accounts
			// instead.
			if (data.kind.equals("2")) {
				latout.labelCategory.setText(CHHeader.checkText(data.accFrom));
				latout.labelPay.setText(CHHeader.checkText(data.accTo));
			} else {
				latout.labelCategory.setText(CHHeader.checkText(data.category));
				latout.labelPay.setText(CHHeader.transPayString(data.payKind));
			}
			latout.labelContent.setText(CHHeader.checkText(data.content));
			latout.labelMoney.setText(CHHeader.transMoney(CHHeader.checkText(data.money)));

			// The cast holds because CellRegistLatout sets AbsListView.LayoutParams on itself when
			// it is created.
			AbsListView.LayoutParams params = (AbsListView.LayoutParams) latout.getLayoutParams();
			if (data.kind != "BLACK_NULL") {
				params.height = CHSize.DailyCellHeight;
			} else {
				params.height = 1;
			}
			latout.setLayoutParams(params);
		} else {
			// Any other list gets an empty placeholder view.
			view = new View(getContext());
		}
		return view;
	}

	@Override
	public void onTabSelected(BottomTabView view, int nIndex) {
		this.selectTabBottom(nIndex);
	}

	@Override
	public void onSelected(BRCombo view, int index) {
		this.selectCombo(index, true);
	}

	/**
	 * Called by CustomTab on every tap, including a tap on the already selected entry. The
	 * month/year tab reloads the data; the kind tab only regroups.
	 */
	public void onTabChanged(CustomTab tab, int index) {
		// 검색 조건에 따라 데이터 검색
		if (tab.equals(m_tabMY)) {
			this.selectTabbarMY(index);
		}
		if (tab.equals(m_tabAEI)) {
			this.selectTabbarAEI(index);
		}
	}

	// 내부 클래스
	class CustomTab extends BRLinear implements OnClickListener {
		// 컨트롤
		BRLabel[] arrLabel;
		// 컨트롤러
		int select;

		/**
		 * Lays out one equal-width label per title and uses each label's array index as its view
		 * id, which onClick maps back to an index. The initial select(0) only styles the labels
		 * and does not notify the outer view.
		 */
		public CustomTab(Context context, String[] arrTitle) {
			super(context);

			select = 0;
			arrLabel = new BRLabel[arrTitle.length];
			for (int i = 0; i < arrLabel.length; i++) {
				BRLabel label = CreateUtil.createLabel(getContext(), arrTitle[i], Gravity.CENTER, 15, CTextUnsel);
				label.setOnClickListener(this);
				label.setId(i);
				this.addView(label, new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
				arrLabel[i] = label;
			}
			this.select(0);
		}

		/**
		 * Restyles every label, so exactly one shows the larger text, selected color and
		 * underline-style border.
		 */
		private void select(int index) {
			select = index;
			for (int i = 0; i < arrLabel.length; i++) {
				if (select == i) {
					arrLabel[i].setTextSize(16);
					arrLabel[i].setTextColor(CTextSel);
					arrLabel[i].setBackgroundDrawable(DrawUtil.getRectBorder(0, CHTheme.getColor(ColorID.ID_COLOR_TITLE), CHSize.TabBtmHeight, 8));
				} else {
					arrLabel[i].setTextSize(15);
					arrLabel[i].setTextColor(CTextUnsel);
					arrLabel[i].setBackgroundColor(Color.TRANSPARENT);
				}
			}
		}

		/**
		 * Updates the selection before notifying, so the outer view reads the new select value.
		 */
		@Override
		public void onClick(View v) {
			this.select(v.getId());
			SearchChartView.this.onTabChanged(this, this.select);

		}
	}

	/**
	 * Cell for one record in the detail popup. Its children are placed at absolute offsets inside
	 * the frame, and the kind dot shows expense, income or transfer.
	 */
	class CellRegistLatout extends BRFrame {

		// 클래스 변수
		public static final int COLOR_NORMAL = 0xffffffff;

		public static final int COLOR_DATE = 0xff555555;

		public static final int COLOR_LINE = 0xffcccccc;

		// 컨트롤 kind, category, payKind, content, money
		public View vKind;
		public BRLabel labelCategory;
		public BRLabel labelPay;
		public BRLabel labelContent;
		public BRLabel labelMoney;
		public BRLabel labelDate;
		// 컨트롤러
		public int type;
		public int indexDel;

		public CellRegistLatout(Context context) {
			super(context);

			this.createControl();
		}

		private void createControl() {
			// These AbsListView params are what getView later casts and adjusts for the row
			// height.
			this.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.DailyCellHeight));
			this.setBackgroundDrawable(DrawUtil.getRectBorder(COLOR_NORMAL, COLOR_LINE, 1, 8));

			vKind = new View(getContext());
			labelCategory = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 15, CHHeader.CTextDList);
			labelPay = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 14, CHHeader.CTextDList);
			labelContent = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 15, CHHeader.CTextDList);
			labelMoney = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.RIGHT, 15, CHHeader.CTextDList);
			labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 13, 0xfff5f5f5);

			int padding = CHSize.padding15;
			int left = 0;
			// Columns are placed left to right by adding the previous widths to left: kind dot,
			// then category above pay kind in two half-height rows, then content, then money
			// right-aligned in the remaining width.
			this.addView(vKind, new FrameParam(left + padding, 0, 0, padding, CHSize.DailyKindSize, CHSize.DailyKindSize, Gravity.CENTER_VERTICAL));

			left += CHSize.DailyCellWidth1;
			this.addView(labelCategory, new FrameParam(left, 0, CHSize.DailyCellWidth2, CHSize.DailyCellHeight / 2));
			this.addView(labelPay, new FrameParam(left, CHSize.DailyCellHeight / 2, CHSize.DailyCellWidth2, CHSize.DailyCellHeight / 2));

			left += CHSize.DailyCellWidth2;
			this.addView(labelContent, new FrameParam(left, 0, CHSize.DailyCellWidth3, ViewGroup.LayoutParams.MATCH_PARENT));

			left += CHSize.DailyCellWidth3;
			this.addView(labelMoney, new FrameParam(left, 0, 0, CHSize.padding10, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			this.addView(labelDate, new FrameParam(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}

		/**
		 * Kind "0", "1" and "2" pick the expense, income and transfer dots; any other value clears
		 * the dot.
		 */
		public void setKindData(String kind) {
			if (kind.equals("0")) {
				vKind.setBackgroundResource(R.drawable.circle_expense);
			} else if (kind.equals("1")) {
				vKind.setBackgroundResource(R.drawable.circle_income);
			} else if (kind.equals("2")) {
				vKind.setBackgroundResource(R.drawable.circle_transfer);
			} else {
				vKind.setBackgroundColor(Color.TRANSPARENT);
			}
		}
	}

	// 내부 클래스
	class SearchCellLayout extends BRFrame {

		// 컨트롤
		View vKind;
		/**
		 * Group name, record count and total money for one row of the main list.
		 */
		BRLabel labelGubun;
		BRLabel labelCount;
		BRLabel labelMoney;

		public SearchCellLayout(Context context) {
			super(context);

			this.createControl();
		}

		/**
		 * Uses the same accumulate-left layout as the detail cell, with the group key, count and
		 * money as columns.
		 */
		private void createControl() {
			this.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.DailyCellHeight));
			this.setBackgroundDrawable(DrawUtil.getRectBorder(0xffffffff, 0xffcccccc, 1, 8));

			vKind = new View(getContext());
			labelGubun = CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, CHHeader.CTextDList);
			labelCount = CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, CHHeader.CTextDList);
			labelMoney = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.RIGHT, 15, CHHeader.CTextDList);

			int left = 0;
			int padding = CHSize.padding15;

			this.addView(vKind, new FrameParam(left + padding, 0, 0, padding, CHSize.DailyKindSize, CHSize.DailyKindSize, Gravity.CENTER_VERTICAL));

			left += CHSize.SearchCellWidth1;
			this.addView(labelGubun, new FrameParam(left, 0, CHSize.SearchCellWidth2, ViewGroup.LayoutParams.MATCH_PARENT));

			left += CHSize.SearchCellWidth2;
			this.addView(labelCount, new FrameParam(left, 0, CHSize.SearchCellWidth3, ViewGroup.LayoutParams.MATCH_PARENT));

			left += CHSize.SearchCellWidth3;
			this.addView(labelMoney, new FrameParam(left, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
	
	/**
	 * Legend row: a fixed-size color dot, then a label that fills the remaining width.
	 */
	class RowPieList extends BRLinear {
		View circle;
		BRLabel label;
		
		public RowPieList(Context context) {
			super(context);
			
			this.setOrientation(BRLinear.HORIZONTAL);
			
			circle = new View(getContext());
			label = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 13, CHHeader.CTextError,Typeface.NORMAL);
			
			this.addView(circle, new LinearParam(CHSize.SearchPieListCirc,CHSize.SearchPieListCirc, 0, Gravity.CENTER_VERTICAL));
			this.addView(label, new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.CENTER_VERTICAL));
		}
	}

}
