/*
 * Shows a modal date picker as a dimmed full-screen overlay. It holds a centred popup with a title
 * bar, month and year step buttons, a swipeable pager of three month grids, a label for the chosen
 * date and a confirm button. show() sets the displayed year and month, fills the pager around the
 * middle page and selects a day. The arrow buttons and page swipes then change m_curYear and
 * m_curMonth and call setMonthData, which refills the current page and its two neighbours in a
 * ring of reused pages. Confirm passes m_selday to the listener and hides the view; back hides it
 * without calling the listener.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.MonthData;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.common.CHTheme.ColorID;
import com.talbetec.chouse.common.CHTheme.ImageID;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.talbetec.chouse.view.sub.ImageBtn.OnBtnClickListener;
import com.talbetec.chouse.view.sub.Pager;
import com.talbetec.chouse.view.sub.Pager.OnPagerListener;
import com.jaldalor.chouse.R;

import java.util.ArrayList;

public class SelectCalView extends BRFrame implements OnClickListener, OnBtnClickListener, OnPagerListener {

	/**
	 * IDs given to the navigation buttons with setId; onClick identifies buttons by reference, not
	 * by these values.
	 */
	public static final int BTN_ID_MENU_CAL			= 12;
	public static final int BTN_ID_NXT_CAL 			= 8;
	public static final int BTN_ID_NXT_Y_CAL 		= 10;

	public static final int BTN_ID_PRE_CAL 			= 7;
	public static final int BTN_ID_PRE_Y_CAL 		= 9;
	public static final int BTN_ID_REGIST_CAL		= 11;
	public static final int BTN_ID_TODAY			= 20;	
	public static final int CLICK_BLOCK_ID 			= -10000;
	
	public static final int COLOR_LINE				= 0xffC0C0C0;
	public static final int COLOR_BACK				= 0xffF6F6F6;
	public static final int COLOR_TODAY				= 0xffBBBBAE;
	public static final int COLOR_DAY				= 0xff999999;
	public static final int COLOR_SEL_DAY			= 0xffEEEEEE;
	/**
	 * Displayed year and month; -1 until show() or a step sets them, which the change methods
	 * check so they can fall back to today.
	 */
	private int m_curYear = -1, m_curMonth = -1;
	/**
	 * m_selday is the date reported on confirm; it stays null until show() selects one.
	 */
	private DateForm m_today, m_selday;
	private BRLinear m_layoutBase, m_layoutTop;
	/**
	 * Height left for the month grids after the other popup rows; SubCalView reads it when sizing
	 * its rows.
	 */
	private int m_nPagerHeight;
	private ImageBtn m_btnBack;
	private BRLabel m_labelTitle;
	private BRLabel m_labelSelDay;
	private BRLabel m_labelMonth;
	private BRButton m_btnLeft, m_btnRight;
	private BRButton m_btnLeftY, m_btnRightY;
	private BRButton m_btnConfirm;
	/**
	 * Pager index, 0 to 2, of the page holding the displayed month; refresh() refills around it.
	 */
	private int m_nViewIndex;
	private Pager m_pager;
	private SubCalView[] m_arrCalView;
	private SelCalViewListener m_listener;
	
	public interface SelCalViewListener{
		public void onSelectedDate( SelectCalView view, DateForm selDate );
	}

	public SelectCalView(Context _context, SelCalViewListener listener) {
		super(_context);
		m_listener = listener;
		createControl();
	}
	
	private void createControl(){
		// Translucent black fills the whole frame behind the popup, and making the overlay
		// clickable lets it consume taps so views underneath do not receive them.
		setBackgroundColor(0x44000000);
		setClickable(true);
		
		m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_layoutBase.setBackgroundResource(R.drawable.pupup_bg);
		addView(m_layoutBase, new FrameParam(0, 0, 0, 0, CHSize.SelectCalWidth, CHSize.SelectCalHeight, Gravity.CENTER));
		
		int rasize = SizeCtrl
				.transHeightForCheck(13);
		float[] radius = { rasize, rasize, rasize, rasize, 0, 0, 0, 0 };
		int[] color = { CHTheme.getColor(ColorID.ID_COLOR_TITLE),
				CHTheme.getColor(ColorID.ID_COLOR_TITLE) };
		
		m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutTop.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(
				radius, color, Color.TRANSPARENT, 0));
		m_layoutBase.addView(m_layoutTop, LinearParam.FILL_PARENT, CHSize.SelectCalTop);
				
		// =======================================================
		// ㄴtop Layout
		// =======================================================
		m_btnBack = new ImageBtn(getContext(), CHTheme.getImg(ImageID.ID_IMG_CIRCLE), CHTheme.getImg(ImageID.ID_IMG_BACK), this);
		
		LinearParam paramS1 = new LinearParam(CHSize.MonthBtnHeight, CHSize.MonthBtnHeight);
		paramS1.gravity = Gravity.CENTER_VERTICAL;
		paramS1.leftMargin = CreateUtil.padding5;
		paramS1.rightMargin = CHSize.padding30;
		
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, CHHeader.CTextTitle);
		m_labelTitle.setText(CHStr.ID_SEL_DATE);
		LinearParam paramT = new LinearParam(0, LinearParam.FILL_PARENT, 1);
		
		m_layoutTop.addView(m_btnBack, paramS1);
		m_layoutTop.addView(m_labelTitle, paramT);
		// Fixed-width spacer after the title, which takes the remaining width through its weight
		// of 1.
		m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false, 0, CHSize.SizeBtnWidth - CHSize.padding30));

		
		// =======================================================
		// ㄴ월 제어
		// =======================================================
		BRLinear layoutMove = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		
		int imgL = R.drawable.arrow_left_p;
		int imgR = R.drawable.arrow_right_p;
		int imgLY = R.drawable.arrow_down_p;
		int imgRY = R.drawable.arrow_up_p;
		
		// Theme 2 uses the _g arrow drawables; every other theme keeps the _p set.
		if( CHTheme.gTheme == 2 ){
			imgL = R.drawable.arrow_left_g;
			imgR = R.drawable.arrow_right_g;
			imgLY = R.drawable.arrow_down_g;
			imgRY = R.drawable.arrow_up_g;
		}
		
		m_btnLeft = CreateUtil.createButton(getContext(), imgL, Gravity.CENTER, 15, Color.WHITE, this);
		m_btnRight = CreateUtil.createButton(getContext(), imgR, Gravity.CENTER, 15, Color.WHITE, this);
		m_btnLeftY = CreateUtil.createButton(getContext(), imgLY, Gravity.CENTER, 15, Color.WHITE, this);
		m_btnRightY = CreateUtil.createButton(getContext(), imgRY, Gravity.CENTER, 15, Color.WHITE, this);
		
		m_labelMonth = CreateUtil.createLabel(getContext(), Gravity.CENTER, 17, CHHeader.CTextDGray, Typeface.NORMAL);
	
		m_btnLeft.setId(BTN_ID_PRE_CAL);
		m_btnRight.setId(BTN_ID_NXT_CAL);
		m_btnLeftY.setId(BTN_ID_PRE_Y_CAL);
		m_btnRightY.setId(BTN_ID_NXT_Y_CAL);
		
		// Left to right: year back (down arrow), month back, month label taking the free width by
		// weight, month forward, year forward (up arrow), with 10-unit spacers around the year
		// buttons.
		layoutMove.addView(CreateUtil.createDummyView(getContext(), false, 10));
		layoutMove.addView(m_btnLeftY, new LinearParam(CHSize.CalMoveBtnW, CHSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
		layoutMove.addView(CreateUtil.createDummyView(getContext(), false, 10));
		layoutMove.addView(m_btnLeft, new LinearParam(CHSize.CalMoveBtnW, CHSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
		layoutMove.addView(m_labelMonth, new LinearParam(0, LinearParam.FILL_PARENT, 100, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
		layoutMove.addView(m_btnRight, new LinearParam(CHSize.CalMoveBtnW, CHSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
		layoutMove.addView(CreateUtil.createDummyView(getContext(), false, 10));
		layoutMove.addView(m_btnRightY, new LinearParam(CHSize.CalMoveBtnW, CHSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
		layoutMove.addView(CreateUtil.createDummyView(getContext(), false, 10));
		m_layoutBase.addView(layoutMove, LinearParam.FILL_PARENT, CHSize.SelectCalMove);

		
		// =======================================================
		// ㄴPager
		// =======================================================
		m_pager = new Pager(getContext());
		m_pager.setPageGap(20);
		m_pager.setOnChangePageListener(this);
		// Must be computed before the SubCalViews below are built, since createDayView divides it
		// into six rows; e.g. a popup height of 600 with rows of 60, 50, 50 and 60 leaves 380.
		m_nPagerHeight = CHSize.SelectCalHeight - CHSize.SelectCalTop - CHSize.SelectCalMove - CHSize.SelectCalDate - CHSize.SelectCalConfirm; 
		m_layoutBase.addView(m_pager, new LinearParam(
				LinearParam.FILL_PARENT, m_nPagerHeight));

		// Three pages reused in a ring; ids 0 to 2 match their array positions.
		m_arrCalView = new SubCalView[3];
		for (int i = 0; i < m_arrCalView.length; i++) {
			m_arrCalView[i] = new SubCalView(getContext());
			m_arrCalView[i].setId(i);
		}
		
		m_pager.setSubView(m_arrCalView, 0, CHSize.SelectCalWidth);

		// =======================================================
		// ㄴ선택된 년월일 표시
		// =======================================================		
		BRFrame layoutYM = new BRFrame(getContext());
		m_labelSelDay = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CHHeader.CTextGray);
		
		LinearParam paramS = new LinearParam(CHSize.SizeBtnWidth,CHSize.MonthBtnHeight);
		LinearParam paramY = new LinearParam(0, LinearParam.FILL_PARENT, 130);
		FrameParam paramY1 = new FrameParam(FrameParam.FILL_PARENT, FrameParam.FILL_PARENT);

		LinearParam paramG = new LinearParam(CHSize.SizeBtnWidth,CHSize.MonthBtnHeight);

		paramS.gravity = Gravity.CENTER_VERTICAL;
		paramG.gravity = Gravity.CENTER_VERTICAL;
		
		layoutYM.addView(m_labelSelDay, paramY1);	
		m_layoutBase.addView(layoutYM, LinearParam.FILL_PARENT, CHSize.SelectCalDate);
		
		m_btnConfirm = CreateUtil.createButton(getContext(), CHStr.ID_CONFIRN, Gravity.CENTER,
				CHHeader.CTextBlack, this);
		m_btnConfirm.setGravity(Gravity.CENTER);
		m_btnConfirm.setBackgroundDrawable(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 2));
		
		m_layoutBase.addView(m_btnConfirm, new LinearParam(-1, CHSize.SelectCalConfirm, 0,0,0,0,0));
	}

	/**
	 * Re-reads today on every call. A date with a year above 0 opens its month and day; null or a
	 * non-positive year opens today's month and day. setMonthData(1) puts the displayed month on
	 * the middle page, and it must run before selectDay, which highlights a cell on page
	 * m_nViewIndex.
	 */
	public void show( DateForm date ){
		
		m_today = new DateForm(CalendarUtils.getTodayYMD());
		
		int day = m_today.day;
		
		if( date != null && date.year > 0 ){
			m_curYear = date.year;
			m_curMonth = date.month;
			day = date.day;
		}
		else {
			m_curYear = m_today.year;
			m_curMonth = m_today.month;
		}		
		
		setVisibility(View.VISIBLE);
		setMonthData(1);
		selectDay(new DateForm(m_curYear, m_curMonth, day));	
	}
	
	/**
	 * Only hides the view; the state stays, so getYear and getMonth still return the last shown
	 * month.
	 */
	public void hide(){
		setVisibility(View.GONE);
	}
	
	/**
	 * Passes year and month through CalendarUtils.getMonthData and keeps the values it returns
	 * before writing the label. Language index 0 prints the year first with 년 and 월. Any other
	 * index prints a zero-padded month first, e.g. month 3 of 2024 becomes 03 . 2024.
	 */
	private void setTextMonth(){
        MonthData moData = CalendarUtils.getMonthData(m_curYear, m_curMonth);
        m_curYear = moData.year;
        m_curMonth = moData.month;

        if(App.gIndexLanguge==0) {
            m_labelMonth.setText(m_curYear + "년 " + m_curMonth + "월");
        }else{
            m_labelMonth.setText((m_curMonth < 10 ? "0" : "") + m_curMonth + " . " + m_curYear);
        }
	}
	
	/**
	 * Records viewIndex as the current page and fills it with the displayed month. The page before
	 * it (index 0 wraps to 2) gets the previous month and the page after it (2 wraps to 0) gets
	 * the next month. E.g. viewIndex 0 for March fills page 0 with March, page 2 with February and
	 * page 1 with April. At January 1930 the pager gets 2 instead of 1 from setBlockLR, and the
	 * previous page is left as it was.
	 */
	private void setMonthData(int viewIndex) {
		m_nViewIndex = viewIndex;
		int[] preMonth = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
		int[] nextMonth = CalendarUtils.getNextMonth(m_curYear, m_curMonth);

		if (m_pager != null) {
			if (m_curYear == 1930 && m_curMonth == 1) {
				m_pager.setBlockLR(2);
			}
			else {
				m_pager.setBlockLR(1);
				m_arrCalView[viewIndex - 1 < 0 ? 2 : viewIndex - 1].setMonth(preMonth[0], preMonth[1]);
			}
			
			m_arrCalView[viewIndex].setMonth(m_curYear, m_curMonth);
			m_arrCalView[viewIndex + 1 > 2 ? 0 : viewIndex + 1].setMonth(nextMonth[0], nextMonth[1]);
		}

		// The label is written last, from the same year and month used for the pages.
		setTextMonth();
	}
		
	/**
	 * 날짜 선택시 호출
	 * @param date
	 */
	private void selectDay( DateForm date ){
		// Highlights only on the current page, so the given date is expected to be in the
		// displayed month; the label shows it through CalendarUtils.getTextYMD.
		m_selday = date;
		m_arrCalView[m_nViewIndex].selectDay(date.day);
		m_labelSelDay.setText(CalendarUtils.getTextYMD(date.year, date.month, date.day));
	}
	
	/**
	 * 오늘로 이동
	 */
	private void goToday(){
		// Moves to today's month but leaves m_selday and the selected cell unchanged; refresh
		// refills around the current page index.
		DateForm today = new DateForm(CalendarUtils.getTodayYMD());
		m_curYear = today.year;
		m_curMonth = today.month;
		
		setTextMonth();
		
		refresh();
	}	

	/**
	 * 연 데이터 변경
	 * 
	 * @param isUp
	 */
	private void changeYearData(boolean isUp) {
		// Falls back to today when nothing has been shown yet.
		if (m_curYear == -1 || m_curMonth == -1) {
			DateForm today = new DateForm(CalendarUtils.getTodayYMD());
			m_curYear = today.year;
			m_curMonth = today.month;
		}
		
		// The month is kept, so stepping from March 2024 gives March 2025 or March 2023; only the
		// downward step is clamped at 1930.
		if (isUp) {
			m_curYear++;
		} else {
			m_curYear--;
			
			if( m_curYear < 1930 ){
				m_curYear = 1930;
			}
		}
		
		setTextMonth();
		
		refresh();
	}
	
	/**
	 * 월 데이터 변경
	 * 
	 * @param isLeft
	 */
	public void changeMonthData(boolean isLeft) {
		
		if (m_curYear == -1 || m_curMonth == -1) {
			DateForm today = new DateForm(CalendarUtils.getTodayYMD());
			m_curYear = today.year;
			m_curMonth = today.month;
		}
		
		// Months wrap across year boundaries: left from January 2024 gives December 2023, and
		// right from December 2024 gives January 2025.
		if (isLeft) {
			m_curMonth--;
			if (m_curMonth <= 0) {
				m_curYear--;
				m_curMonth = 12;
			}
		} else {
			m_curMonth++;
			if (m_curMonth >= 13) {
				m_curYear++;
				m_curMonth = 1;
			}
		}
		
		// Stepping left from January 1930 gives December 1929, which this resets to January 1930,
		// the same lower bound setMonthData checks.
		if( m_curYear < 1930 ){
			m_curYear = 1930;
			m_curMonth = 1;
		}
		
		setTextMonth();
		
		refresh();
	}

	public void onClickMoveBtn(int index) {
	}

	@Override
	public void onClick(View v) {

		// Confirm calls the listener directly, so the listener given to the constructor must be
		// non-null. It receives m_selday, which is null if show() never ran, and the view then
		// hides.
		if( v.equals(m_btnConfirm) ){
			m_listener.onSelectedDate(this, m_selday);
			hide();
		}
		else if( v.equals(m_btnLeft) ){
			changeMonthData(true);
		}
		else if( v.equals(m_btnRight) ){
			changeMonthData(false);
		}
		else if( v.equals(m_btnLeftY) ){
			changeYearData(false);
		}
		else if( v.equals(m_btnRightY) ){
			changeYearData(true);
		}
	} 

	public int getYear() {
		return m_curYear;
	}
	
	public int getMonth() {
		return m_curMonth;
	}

	/**
	 * Refills the current page and its neighbours from m_curYear and m_curMonth without moving the
	 * pager.
	 */
	public void refresh() {
		setMonthData(m_nViewIndex);
	}

	/**
	 * Sets the displayed month only; the label and pages keep their old content until refresh() or
	 * another step redraws them.
	 */
	public void changeMonth(int nYear, int nMonth) {		
		m_curYear = nYear;
		m_curMonth = nMonth;
	}

	@Override
	public void onBtnClick(View _v) {
		// Back hides the view and sets its id to -1 without notifying the listener, so no date is
		// reported.
		if( _v.equals(m_btnBack) ){
			hide();
			setId(-1);
		}
	}

	@Override
	public void onTouchPager(View v, MotionEvent event) {
		
	}

	@Override
	public void onPreChangePage(int _currentIndex, View _view, int _status) {
		
	}

	/**
	 * Status 1 moves the displayed month back one and status 2 forward one, using CalendarUtils;
	 * any other status keeps the month. In every case setMonthData rebuilds around the page the
	 * pager now shows. E.g. after a forward swipe from page 1 to page 2, page 0 is refilled with
	 * the month after the new one.
	 */
	@Override
	public void onChangedPage(int _viewIndex, View _view, int _status) {
		int[] change = null;
		
		if( _status == 1 ){
			change = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
		}
		else if( _status == 2 ){
			change = CalendarUtils.getNextMonth(m_curYear, m_curMonth);
		}
		
		if( change != null ){
			m_curYear = change[0];
			m_curMonth = change[1];
		}
		setMonthData(_viewIndex);
	}

	
	/**
	 * One month page: a weekday header over a six-by-seven grid of DayBlocks. setMonth fills every
	 * cell, using days from the neighbouring months for the leading and trailing cells. Only the
	 * month's own days get a click listener and an id equal to their day number, which selectDay
	 * and onClick rely on.
	 */
	class SubCalView extends BRFrame implements OnClickListener {

		private BRLabel[] m_arrWeek;

		private BRLinear m_layoutWeek, m_layoutMain;
		private BRLinear[] m_layoutRow;

		private DayBlock[] m_arrVDay;

		/**
		 * Year and month this page shows after normalization by getMonthData; onClick builds the
		 * tapped date from them.
		 */
		int monthC, yearC;
		String selDay;

		private ArrayList<DayItem> m_listDayItem = new ArrayList<DayItem>();
		
		public SubCalView(Context context) {
			super(context);	
			
			BRLinear scrBorder = new BRLinear(getContext());
			addView(scrBorder, LinearParam.FILL_PARENT,
					LinearParam.FILL_PARENT);

			m_layoutMain = new BRLinear(getContext(), LinearLayout.VERTICAL);
			m_layoutMain.setBackgroundColor(COLOR_BACK);

			scrBorder.addView(m_layoutMain, new LinearParam(
					LinearParam.FILL_PARENT, LinearParam.FILL_PARENT));

			createWeekView();
			
			createDayView();
		}

		/**
		 * Header labels get equal weight so the seven columns line up with the seven DayBlocks in
		 * each row.
		 */
		private void createWeekView() {
			String[] arrTitleS = { CHStr.ID_SUN, CHStr.ID_MON, CHStr.ID_TUE,
					CHStr.ID_WED, CHStr.ID_THU, CHStr.ID_FRI, CHStr.ID_SAT };
			
			m_layoutWeek = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
			m_layoutMain.addView(m_layoutWeek, new LinearParam(
					LinearParam.FILL_PARENT, CHSize.CalMonWeekHeight));

			m_arrWeek = new BRLabel[arrTitleS.length];

			for (int i = 0; i < arrTitleS.length; i++) {
				m_arrWeek[i] = CreateUtil.createLabel(getContext(), arrTitleS[i], Gravity.CENTER, 12, COLOR_DAY);
				m_layoutWeek.addView(m_arrWeek[i], new LinearParam(0,
						LinearParam.FILL_PARENT, 1));
			}
		}

		private void createDayView() {
			m_layoutRow = new BRLinear[6];
			m_arrVDay = new DayBlock[6 * 7];

			BRLinear layoutDay = new BRLinear(getContext(),
					LinearLayout.VERTICAL);
			layoutDay.setBackgroundColor(Color.TRANSPARENT);
			
			m_layoutMain.addView(layoutDay, new LinearParam(
					LinearParam.FILL_PARENT, 0, 60));

			// Integer division drops any remainder: a pager height of 460 with a 40 header gives
			// 420 and rows of 70. Each DayBlock then gets a selection circle of 52, from 70 × 0.75
			// truncated.
			int heightView = m_nPagerHeight - CHSize.CalMonWeekHeight;
			int height = heightView / 6;

			int dayCnt = 0;
			for (int i = 0; i < m_layoutRow.length; i++) {
				m_layoutRow[i] = new BRLinear(getContext(),
						LinearLayout.HORIZONTAL);

				if (i == 0) {
					layoutDay.addView(m_layoutRow[i], new LinearParam(
							LinearParam.FILL_PARENT, height, 0, 0, 1, 0, 1));
				} else {
					layoutDay.addView(m_layoutRow[i], new LinearParam(
							LinearParam.FILL_PARENT, height, 0, 0, 0, 0, 1));
				}

				for (int j = 0; j < 7; j++) {
					m_arrVDay[dayCnt] = new DayBlock(getContext(),
							(int) (height * 0.75f));

					if (j == 0) {
						m_layoutRow[i].addView(m_arrVDay[dayCnt],
								new LinearParam(0, height, 1, 1, 0, 1, 0));
					} else {
						m_layoutRow[i].addView(m_arrVDay[dayCnt],
								new LinearParam(0, height, 1, 0, 0, 1, 0));
					}

					dayCnt++;
				}
			}
		}

		/**
		 * A holiday flag from SunDay wins. Otherwise column i % 7 decides: column 0, under the
		 * Sunday header, shares the holiday colour and column 6 takes the Saturday colour. isMain
		 * picks the base colours for the month's own days and the 3-suffixed colours for days from
		 * neighbouring months.
		 */
		private void setHolyDayLabel(SunDay sDay, int i, BRLabel label, boolean isMain) {
			
			if (sDay.isHolly) {
				label.setTextColor(isMain ? CHHeader.ColorHolly : CHHeader.ColorHolly3);
			}
			else{
				if( i % 7 == 0 ){
					label.setTextColor(isMain ? CHHeader.ColorHolly : CHHeader.ColorHolly3);
				} else if( i % 7 == 6){
					label.setTextColor(isMain ? CHHeader.ColorSat : CHHeader.ColorSat3);
				} else {
					label.setTextColor(isMain ? CHHeader.ColorNormal : CHHeader.ColorNormal3);
				}
			}
		}
		
		public void setMonth(int nYear, int nMonth) {
		
			// Header labels are rewritten on every fill.
			String[] arrTitleS = { CHStr.ID_SUN, CHStr.ID_MON, CHStr.ID_TUE,
					CHStr.ID_WED, CHStr.ID_THU, CHStr.ID_FRI, CHStr.ID_SAT };
			for (int i = 0; i < arrTitleS.length; i++) {
				m_arrWeek[i].setText(arrTitleS[i]);
			}
			
			yearC = nYear;
			monthC = nMonth;
			
			// getMonthData may adjust the requested year and month; the returned values are kept
			// so the grid and onClick agree.
			MonthData moData = CalendarUtils.getMonthData(yearC, monthC);
			yearC = moData.year;
			monthC = moData.month;
			
			int[] pre = CalendarUtils.getPreMonth(yearC, monthC);
			int[] next = CalendarUtils.getNextMonth(yearC, monthC);
			
			MonthData moDataPre = CalendarUtils.getMonthData(pre[0], pre[1]);
			MonthData moDataNext = CalendarUtils.getMonthData(next[0], next[1]);

			int gapWeek = 0;
			// startWeek runs from 1 for the Sunday column to 7 for Saturday, so day 1 lands at
			// grid index startWeek - 1; a value below 1 is treated as 7.
			int startWeek = moData.startWeek - gapWeek;

			if (startWeek < 1) {
				startWeek = 7;
			}
			
			// Example: a 30-day month starting in column 4 after a 31-day month gives startDayIdx
			// 3, endDayIdx 33 and dayCountP 29. Cells 0 to 2 show 29 to 31, cells 3 to 32 show 1
			// to 30, and cells 33 to 41 show 1 to 9 of the next month.
			int startDayIdx = startWeek - 1;
			int endDayIdx = moData.dateCnt + startWeek - 1;
			int dayCount = 1;
			int dayCountP = moDataPre.dateCnt - startWeek + 2;
			int dayCountN = 1;
			
			boolean isLastVisible = false;
			
			DateForm today = new DateForm(CalendarUtils.getTodayYMD());
			int todayYear = today.year;
			int todayMonth = today.month;
			int todayMDay = today.day;
			
			// -10 matches no day, so isToday is set only on a page showing today's month.
			if( todayYear != yearC || monthC != todayMonth ){
				todayMDay = -10;
			}

			for (int i = 0; i < m_arrVDay.length; i++) {
				int id = 0;

				// Each cell is reset first because pages are refilled for different months.
				clearLabel(m_arrVDay[i]);
				
				// Trailing cells are tested before leading ones; their days are numbered from 1
				// and looked up in the next month's day data.
				if (endDayIdx <= i) {

					if (m_arrVDay.length - endDayIdx < 7) {
						isLastVisible = true;
					}
					
					m_arrVDay[i].labelDay.setText("" + dayCountN);
					SunDay sDay = moDataNext.arrDay[dayCountN - 1];
					setHolyDayLabel(sDay, i, m_arrVDay[i].labelDay, false);					
					dayCountN++;
				} else if (startDayIdx > i) {
					m_arrVDay[i].labelDay.setText("" + dayCountP);
					SunDay sDay = moDataPre.arrDay[dayCountP - 1];
					setHolyDayLabel(sDay, i, m_arrVDay[i].labelDay, false);
					dayCountP++;
				} else if (startDayIdx <= i) {
					SunDay sDay = moData.arrDay[dayCount - 1];
					m_arrVDay[i].labelDay.setText("" + dayCount);
					setHolyDayLabel(sDay, i, m_arrVDay[i].labelDay, true);
										
					// Holiday and Saturday are read back from the colour just set, so selectDay
					// can restore them after removing a highlight; only the month's own days get
					// these flags.
					if (m_arrVDay[i].labelDay.getTextColor() == CHHeader.ColorHolly) {
						m_arrVDay[i].isHolly = true;
					} else if(m_arrVDay[i].labelDay.getTextColor() == CHHeader.ColorSat){
						m_arrVDay[i].isSat = true;
					}
					
					if( todayMDay == dayCount ){
						m_arrVDay[i].isToday = true;					
					}
					
					id = dayCount;
					dayCount++;
				}

				// Only the month's own days get an id above 0. Other cells get id 0, no tag and no
				// listener, so tapping them does nothing.
				if (id > 0) {
					m_arrVDay[i].labelDay.setOnClickListener(this);
					m_arrVDay[i].labelDay.setId(id);
					m_arrVDay[i].labelDay.setTag(id);
				} else {
					m_arrVDay[i].labelDay.setOnClickListener(null);	
					m_arrVDay[i].labelDay.setId(0);
					m_arrVDay[i].labelDay.setTag(null);
				}
			}			
		}

		int selRowIndex;

		/**
		 * Linear search of m_listDayItem; returns the first item with that day, or null when none
		 * matches or the list is empty.
		 */
		private DayItem findDayItem(int day) {
			DayItem item = null;
			
			for (int i = 0; i < m_listDayItem.size(); i++) {
				if (day == m_listDayItem.get(i).day) {
					item = m_listDayItem.get(i);
					break;
				}
			}
			
			return item;
		}
		/**
		 * 날짜 선택
		 * 
		 * @param day
		 */
		public void selectDay(int day) {
			// First restores every own-month cell to its unselected look, using the flags from
			// setMonth and black for plain days. Then the cell whose id equals day gets a dark
			// grey circle and white text. A day larger than the month's length matches no cell, so
			// only the reset happens.
			for (int i = 0; i < m_arrVDay.length; i++) {
				if( m_arrVDay[i].labelDay.getId() > 0 ){
					m_arrVDay[i].vBack.setVisibility(View.GONE);
					
					if( m_arrVDay[i].isHolly ){
						m_arrVDay[i].labelDay.setTextColor(CHHeader.ColorHolly);
					}
					else if( m_arrVDay[i].isSat ){
						m_arrVDay[i].labelDay.setTextColor(CHHeader.ColorSat);
					}
					else {
						m_arrVDay[i].labelDay.setTextColor(CHHeader.CTextBlack);
					}
				}
				
				if( m_arrVDay[i].labelDay.getId() == day ){
					m_arrVDay[i].vBack.setVisibility(View.VISIBLE);
					m_arrVDay[i].vBack.setBackgroundDrawable(DrawUtil.getCircleBorder(0xff666666, 0, 0));
					m_arrVDay[i].labelDay.setTextColor(Color.WHITE);
				}
			}
		}

		@Override
		public void onClick(View v) {		
			// The tag holds the day number set in setMonth. The date is built from this page's
			// year and month and passed to the outer selectDay, which also updates the
			// selected-date label.
			if( v.getTag() != null && v.getTag() instanceof Integer){
				int day = (Integer)(v.getTag());
				SelectCalView.this.selectDay( new DateForm(yearC, monthC, day));
			}
		}
			
		private void refresh() {
			for (int i = 0; i < m_layoutRow[selRowIndex].getChildCount(); i++) {
				DayBlock childAt = (DayBlock)m_layoutRow[selRowIndex].getChildAt(i);
			}
		}
	}

	/**
	 * A grid cell stacking a hidden selection circle, the day number, and a lower vertical layout
	 * with a small single-line label; clearLabel resets the public flags and setMonth sets them.
	 */
	class DayBlock extends BRFrame {

		public boolean isToday = false;
		public boolean isHolly = false;
		public boolean isSat = false;

		public View vBack;
		public BRLabel labelDay;
		public BRLinear layoutMo;
		public BRLabel labelLuna;

		public DayBlock(Context context, int height) {
			super(context);
			
			setBackgroundColor(Color.TRANSPARENT);

			vBack = new View(getContext());
			labelDay = new BRLabel(getContext());
			labelDay.setTextSize(17);

			labelDay.setBold();
			labelDay.setGravity(Gravity.CENTER);
			layoutMo = new BRLinear(getContext(), LinearLayout.VERTICAL);
			labelLuna = createLabel();
			
			FrameParam paramM = new FrameParam(
					FrameParam.FILL_PARENT,
					FrameParam.FILL_PARENT);
			// Places the lower layout below the day number; at a font scale of 1.3 or more it
			// moves down a further padding5.
			paramM.topMargin = CHSize.CalDayHeight + CHSize.padding10;
			
			if( getResources().getConfiguration().fontScale >= 1.3f ){		
				paramM.topMargin += CreateUtil.padding5;
			}
			
			// The circle is square with side height and is centred in the cell, e.g. 52 inside a
			// 70-high cell.
			addView(vBack,new FrameParam(0, 0, CreateUtil.padding5, 0, height, height, Gravity.CENTER));
			addView(labelDay, new FrameParam(0, 0, CHSize.padding10, 0, FrameParam.FILL_PARENT, FrameParam.FILL_PARENT));
			addView(layoutMo, paramM);
			layoutMo.addView(labelLuna, new LinearParam(LinearParam.FILL_PARENT, 0, 1, 1, 0, 1, CHSize.padding2));
		}

		private BRLabel createLabel() {
			BRLabel label = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 12, CHHeader.CTextBlack); 
			label.setTypeLabelLen(0);
			label.setSingleLine();
			label.setPadding(CreateUtil.padding5, 0, 0, 0);
			return label;
		}
	}
	
	class DayItem {
		int day;	
		public DayItem(int day) {
			this.day = day;
		}
	}

	/**
	 * Returns a cell to its blank state: no text, hidden circle, transparent background, all three
	 * flags false, and the small label back to its default style.
	 */
	private void clearLabel(DayBlock block){
		block.labelDay.setText("");							
		
		block.vBack.setVisibility(View.GONE);

		block.setBackgroundColor(Color.TRANSPARENT);
		block.isToday = false;					
		block.isHolly = false;
		block.isSat = false;
		
		block.labelLuna.setText("");
		block.labelLuna.setTextColor(CHHeader.CTextLGray);
		block.labelLuna.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		block.labelLuna.setTypeLabelLen(0);
		block.labelLuna.setSingleLine();
		block.labelLuna.setTextSize(10.5f);
		block.labelLuna.setBackgroundColor(Color.TRANSPARENT);
		block.labelLuna.setTextScaleX(1f);
	}
	
	/**
	 * Styles a small label with centred text of size 11; nHolly 0 selects ColorHolly2 and any
	 * other value ColorNormal2.
	 */
	private void setHolyLabel(BRLabel label, String tag, int nHolly) {
		label.setText(tag);
		label.setTypeLabelLen(1);
		label.setGravity(Gravity.CENTER);
		label.setTextSize(11f);
		
		if( nHolly == 0 ){
			label.setTextColor(CHHeader.ColorHolly2);			
		}
		else {
			label.setTextColor(CHHeader.ColorNormal2);
		}
	}		
	
}
