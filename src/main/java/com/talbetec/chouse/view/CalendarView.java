/*
 * Draws a scrollable month grid of 42 day blocks under a weekday header and fills each block
 * according to a mode string: income, expense and running balance in house mode, per-account
 * totals in asset mode, or up to three memo titles otherwise. setMonth does all the filling;
 * refresh and setMode redraw with the stored year and month, while changeMonth only stores them.
 * Balances are measured against a configurable reference day, which can be moved off weekends and
 * holidays, and against a carry-over from the previous month. Touches pass through a transparent
 * overlay into a BRGesture, and a horizontal swipe slides a snapshot of the view aside and
 * notifies the listener. Tapping a day number reports that date to the same listener.
 */
package com.talbetec.chouse.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.MonthData;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRGesture;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.format.DailyBalData;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.MemoData;
import com.talbetec.chouse.format.MonthBalData;
import com.talbetec.chouse.format.RegistData;
import com.jaldalor.chouse.R;

public class CalendarView extends BRFrame implements View.OnClickListener, View.OnTouchListener, BRGesture.OnGestureListener
{
	// Static Values
	public static final int CLICK_BLOCK_ID		= -10000;	
	/**
	 * Fills the main layout and every day block, painted over the day container's COLOR_LINE
	 * background.
	 */
	public static final int COLOR_BACK 		= 0xFFF4F4F4;	
	public static final int COLOR_LINE 		= 0xFFCCCCCC;	
	public static final int COLOR_TODAY		= 0xFFBBBBAE;
	public static final int COLOR_DAY 		= 0xFFAAAAAA;
	
	// View Objects
	private BRLinear m_layoutMain, m_layoutWeek;
	private BRLinear[] m_layoutRow;
	private DayBlock[] m_arrVDay;
	private ScrollView m_scrView;
	
	/**
	 * Stays -1 until setMonth or changeMonth runs, so a refresh before either passes -1 to
	 * CalendarUtils.getMonthData.
	 */
	private int m_curYear = -1, m_curMonth = -1;
	
	/**
	 * Compared in asset mode with the second ":;"-separated field of each entry's payKind.
	 */
	private String m_strAccountName;
	
	// Variables
	private OnCalendarSelectListener m_listener;
	
	/**
	 * Compared with "ID_MODE_HOUSE" and "ID_MODE_ASSET"; any other value, null included, draws
	 * memo mode.
	 */
	private String m_CalViewMode;
	
	// Instances
	private BRGesture m_gesture;
	
	// Dummy View for Animation
	private View m_view;
	
	/**
	 * Full-size image layer above everything else, visible only while a swipe snapshot slides out.
	 */
	private ImageView m_aniView;
	/**
	 * Non-null while a slide runs; onGesture ignores new gestures until the final runnable sets it
	 * back to null.
	 */
	private TranslateAnimation m_aniTrans;
	
	// Variables
	private int nGesture = -1;
	private boolean isLeft = true;
	/**
	 * Set by the overlay on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; while set,
	 * onInterceptTouchEvent forwards each event to the gesture detector.
	 */
	private boolean isTouch = false;
	
	public CalendarView(Context context, String calendarMode, OnCalendarSelectListener listener)
	{
		super(context);
		
		m_CalViewMode = calendarMode;
		
		m_listener = listener;
		
		// Only builds empty controls; nothing is shown in the grid until setMonth runs.
		createControl();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		
		super.post(new Runnable() {
			
			@Override
			public void run()
			{
			}
		});
		
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	private void createControl()
	{
		setBackgroundColor(0xFF777777);
		
		m_gesture = new BRGesture(BRGesture.TYPE_MOVE, getContext(), this);
		
		m_scrView = new ScrollView(getContext());
		addView(m_scrView, MATCH_PARENT, MATCH_PARENT);
		
		BRLinear scrBorder = new BRLinear(getContext());
		m_scrView.addView(scrBorder, MATCH_PARENT, MATCH_PARENT);
		
		m_layoutMain = new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_layoutMain.setBackgroundColor(COLOR_BACK);
		scrBorder.addView(m_layoutMain, new LinearParam(MATCH_PARENT, MATCH_PARENT));
		
		// Transparent overlay that feeds touches to the gesture detector
		m_view = new View(getContext());
		// Added after the scroll view so it lies above it and gets ACTION_DOWN first; onTouch
		// returns false and a plain View does not consume touches, so the scroll view still
		// receives the event.
		addView(m_view, MATCH_PARENT, MATCH_PARENT);
		m_view.setOnTouchListener(this);
		
		m_aniView = new ImageView(getContext());
		// Added last so the snapshot covers both the scroll view and the overlay during a slide.
		addView(m_aniView, MATCH_PARENT, MATCH_PARENT);
		m_aniView.setVisibility(View.GONE);
		
		createWeekView();
		
		createDayView();
	}

	private void createWeekView()
	{
		// Sunday first, matching the i % 7 column checks in setMonth, where column 0 is Sunday and
		// column 6 Saturday.
		String[] arrTitle = { CHStr.ID_SUN, CHStr.ID_MON, CHStr.ID_TUE, CHStr.ID_WED, CHStr.ID_THU, CHStr.ID_FRI, CHStr.ID_SAT };
		
		m_layoutWeek = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutMain.addView(m_layoutWeek, new LinearParam(MATCH_PARENT, CHSize.CalMonWeekHeight));
		
		for ( int i = 0; i < arrTitle.length; ++i )
		{
			BRLabel label = CreateUtil.createLabel(getContext(), arrTitle[i], Gravity.CENTER, 12, COLOR_DAY);
			
			m_layoutWeek.addView(label, new LinearParam(0, MATCH_PARENT, 1));
		}
	}

	private void createDayView()
	{
		// 6 rows of 7 day blocks
		m_layoutRow = new BRLinear[6];
		
		// 6 rows of 7 cover the worst case: a 31-day month starting in the last column needs 6 +
		// 31 = 37 cells.
		m_arrVDay = new DayBlock[42];
		
		BRLinear layoutDay = new BRLinear(getContext(), LinearLayout.VERTICAL);
		layoutDay.setBackgroundColor(COLOR_LINE);
		// Weight 60 with height 0 lets the day container take the height left below the
		// fixed-height week header.
		m_layoutMain.addView(layoutDay, new LinearParam(MATCH_PARENT, 0, 60));
		
		for ( int dayCnt = 0, i = 0; i < m_layoutRow.length; ++i )
		{
			m_layoutRow[i] = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
			if ( i == 0 )
			{
				layoutDay.addView(m_layoutRow[i], new LinearParam(MATCH_PARENT, CHSize.get(CHSize.SIZE_MONROW), 0, 1, 0, 1));
			}
			else
			{
				layoutDay.addView(m_layoutRow[i], new LinearParam(MATCH_PARENT, CHSize.get(CHSize.SIZE_MONROW), 0, 0, 0, 1));
			}
			
			for ( int j = 0; j < 7; ++j )
			{
				// dayCnt carries across rows, so block index = row * 7 + column, which setMonth
				// relies on for weekday colors.
				m_arrVDay[dayCnt] = new DayBlock(getContext());
				
				if ( j == 0 )
				{
					m_layoutRow[i].addView(m_arrVDay[dayCnt], new LinearParam(0, MATCH_PARENT, 1, 1, 0, 1, 0));
				}
				else
				{
					m_layoutRow[i].addView(m_arrVDay[dayCnt], new LinearParam(0, MATCH_PARENT, 1, 0, 0, 1, 0));
				}
				
				dayCnt++;
			}
		}
	}
	
	public void refresh()
	{
		// Redraws with the stored year and month, picking up new data or a new mode.
		setMonth(m_curYear, m_curMonth);
	}
	
	public void setMode( String calendarMode )
	{
		m_CalViewMode = calendarMode;
		refresh();
	}
	
	public void changeMonth(int nYear, int nMonth)
	{
		// Only records the month; the grid is redrawn when setMonth or refresh is called.
		m_curYear = nYear;
		m_curMonth = nMonth;
	}
	
	// True for a holiday (Korean locale) or a weekend day
	public static boolean isHolly(MonthData moData, int standardDay) {
		
		// Holiday flags are consulted only for the Korean language; standardDay must be between 1
		// and arrDay.length here.
		if (App.gIndexLanguge == App.KOR) {
			if (moData.arrDay[standardDay - 1].isHolly == true) {
				return true;
			}
		}
		
		// In setMonth day d sits at grid index startWeek + d - 2, so this value is that column
		// plus one: 0 means column 6 (Saturday) and 1 means column 0 (Sunday).
		if ((moData.startWeek + (standardDay - 1)) % 7 == 0
				|| ((moData.startWeek + (standardDay - 1)) % 7) == 1) {
			return true;
		}
		return false;
	}
	
	public void setAccData( String accName)
	{
		m_strAccountName = accName;
	}
	
	public void setMonth(int nYear, int nMonth)
	{
		// Hidden on every redraw and shown again at the end only if the month reaches the sixth
		// row.
		m_layoutRow[5].setVisibility(View.GONE);
		
		m_curYear = nYear;
		m_curMonth = nMonth;
		
		MonthData moData = CalendarUtils.getMonthData(m_curYear, m_curMonth);
		// Read back from moData so the stored month is exactly the one being drawn.
		m_curYear = moData.year;
		m_curMonth = moData.month;
		
		int preYear = m_curYear, preMonth = m_curMonth - 1, nextMonth = m_curMonth + 1;
		
		if (preMonth <= 0) {
			preYear--;
		}

		// startDayIdx is the grid index of day 1 and endDayIdx is one past the last day. Example:
		// startWeek 3 with 31 days gives 2 and 33, so day 31 sits at index 32.
		int startDayIdx = moData.startWeek - 1;
		
		int endDayIdx = moData.startWeek + moData.dateCnt - 1;
		
		int dayCount = 1;
		
		boolean isLastVisible = false;
		
		int[] today = CalendarUtils.getTodayYMD();
		
		int todayYear = today[0], todayMonth = today[1], todayMDay = today[2];
		
		// -10 matches no dayCount, which starts at 1, so no block gets the today background.
		if (todayYear != m_curYear || m_curMonth != todayMonth)
		{
			// Today is not in the shown month
			todayMDay = -10;
		}
		
		MonthBalData balanceData = null;
		double preBalNum = 0, lastBalNum = 0;
		boolean isPreBal = false, isLastBal = false;

		double expenseA, incomeA;
		RegistData rd;

		// Balance data is loaded only for the two money modes; it stays null in memo mode.
		if ("ID_MODE_HOUSE".equals(m_CalViewMode) || "ID_MODE_ASSET".equals(m_CalViewMode)) 
		{
			balanceData = CHDataCtrl.getInstance().getbalanceData(m_curYear,
					m_curMonth);
		}

		// Work out the balance reference day, shifted off holidays as configured
		int standardDay = 0;
		// A gTypeBalance of 0 means no reference day: standardDay stays 0, which skips both the
		// carry-over and the balance reset below.
		if (CHHeader.gTypeBalance > 0) {

			standardDay = CHHeader.gTypeBalance;

			// Clamped to the month's length, e.g. 31 becomes 30 in a 30-day month.
			if (standardDay > moData.arrDay.length)
				standardDay = moData.arrDay.length;
			
			boolean isHolly = isHolly(moData, standardDay);

			// Setting 1 moves a weekend or holiday reference day earlier, setting 2 moves it
			// later.
			if (CHHeader.gTypeBalanceEx == 1) {
				if(isHolly) {
					standardDay--;
					MonthData moDataP = null;					
					
					// Stepping back past day 1 switches to the last day of the previous month,
					// wrapping January to December of the prior year.
					if(standardDay < 1) {
						int monthP = m_curMonth - 1;
						int yearP = m_curYear;
						if (monthP < 1) {
							monthP = 12;
							--yearP;
						}
						moDataP = CalendarUtils.getMonthData(yearP, monthP);
						standardDay = moDataP.arrDay.length;
					}
					
					// Keeps stepping back within the current month; once the previous month is
					// loaded the loop stops and the search continues in that month below.
					while(moDataP == null && isHolly(moData, standardDay)) {
						standardDay--;
						if(standardDay < 1) {
							int monthP = m_curMonth - 1;
							int yearP = m_curYear;
							if (monthP < 1) {
								monthP = 12;
								--yearP;
							}
							moDataP = CalendarUtils.getMonthData(yearP, monthP);
							standardDay = moDataP.arrDay.length;
							break;
						}
					}
					
					if(moDataP != null) {
						while(isHolly(moDataP, standardDay)) {
							
							standardDay--;
						}
					}
				}
			}
			else if (CHHeader.gTypeBalanceEx == 2 && isHolly == true) {
				// Moves forward instead; stepping past the last day switches to day 1 of the next
				// month, wrapping December to January.
				standardDay++;
				MonthData moDataN = null;
				if (standardDay > moData.arrDay.length) {
					int monthN = m_curMonth + 1;
					int yearN = m_curYear;
					if (monthN > 12) {
						monthN = 1;
						++yearN;
					}
					moDataN = CalendarUtils.getMonthData(yearN, monthN);
					standardDay = 1;
				}
				
				while(moDataN == null && isHolly(moData, standardDay)) {
					standardDay++;
					if(standardDay > moData.arrDay.length) {
						int monthN = m_curMonth + 1;
						int yearN = m_curYear;
						if (monthN > 12) {
							monthN = 1;
							++yearN;
						}
						moDataN = CalendarUtils.getMonthData(yearN, monthN);
						standardDay = 1;
						break;
					}
				}
				
				if(moDataN != null) {
					while(isHolly(moDataN, standardDay)) {
						standardDay++;
					}
				}
			}

		}

		// Carry-over balance from the previous month
		if (standardDay > 1) {
			int monthP = m_curMonth - 1;
			int yearP = m_curYear;
			if (monthP < 1) {
				monthP = 12;
				--yearP;
			}

			MonthBalData balanceP = CHDataCtrl.getInstance()
					.getbalanceData(yearP, monthP);
			if (balanceP != null) {
				MonthBalData month = balanceP;
				// The loop runs backward, so the final assignment comes from the earliest entry on
				// or after standardDay; balance minus that day's net gives the balance before it.
				// Example: balance 10000, income 0, expense 2000 gives 12000.
				for (int i = month.arrDayBal.size() - 1; i >= 0; --i) {
					if (month.arrDayBal.get(i).day >= standardDay) {
						DailyBalData dData = month.arrDayBal.get(i);

						double sum = dData.income - dData.expense;

						preBalNum = dData.balance - sum;
						isPreBal = true;
					}
				}

				// If no entry falls on or after the reference day, the previous month's last
				// recorded balance is used instead.
				if (!isPreBal) {
					DailyBalData dData = month.arrDayBal.get(month.arrDayBal
							.size() - 1);
					preBalNum = dData.balance;
				}

			} else {

				// With no previous-month data, the opening balance of the current month's first
				// entry is used.
				if (balanceData != null) {
					DailyBalData dData = balanceData.arrDayBal.get(0);
					double sum = dData.income - dData.expense;

					preBalNum = dData.balance - sum;
				}
			}
		}
		// Added to displayed balances only when gTypeBalance is 0.
		double initAsset = BRUtil.parseDouble(CHDataCtrl.getAssetAllInitMoney());

		for ( int i = 0; i < m_arrVDay.length; ++i )
		{
			int id = 0;
			
			// Every block is cleared first, so nothing from the previous month remains in cells
			// that get no data.
			m_arrVDay[i].labelDay.setText("");
			
			m_arrVDay[i].vBack.setVisibility(View.GONE);
			
			m_arrVDay[i].vIche.setVisibility(View.GONE);
			m_arrVDay[i].vRcpt.setVisibility(View.GONE);
			
			if ("ID_MODE_HOUSE".equals(m_CalViewMode) || "ID_MODE_ASSET".equals(m_CalViewMode)) {
				m_arrVDay[i].layoutMo.setVisibility(View.VISIBLE);
				m_arrVDay[i].layoutMe.setVisibility(View.GONE);

				m_arrVDay[i].labelEx.setText("");
				m_arrVDay[i].labelIn.setText("");
				m_arrVDay[i].labelBa.setText("");
			}
			// Memo mode
			else {
				m_arrVDay[i].layoutMo.setVisibility(View.GONE);
				m_arrVDay[i].layoutMe.setVisibility(View.VISIBLE);
				
				m_arrVDay[i].labelMemo[0].setText("");
				m_arrVDay[i].labelMemo[1].setText("");
				m_arrVDay[i].labelMemo[2].setText("");
			}
			
			m_arrVDay[i].setBackgroundColor(COLOR_BACK);
			
			if ( endDayIdx <= i )
			{
				// Reduces to endDayIdx > 35, i.e. the month reaches the sixth row. Example:
				// startWeek 7 with 31 days gives endDayIdx 37.
				if ((m_arrVDay.length) - (endDayIdx - 1) - 1 < 7)
				{
					isLastVisible = true;
				}
			}
			
			else if ( startDayIdx <= i )
			{
				// dayCount increases only in this branch, so it always equals the day number of
				// the cell.
				m_arrVDay[i].labelDay.setText("" + dayCount);
				
				 // Korean holidays take the holiday color; otherwise the grid column decides the
				 // weekday color.
				 if (App.gIndexLanguge == App.KOR && moData.arrDay[dayCount - 1].isHolly)
				{
					m_arrVDay[i].labelDay.setTextColor(CHHeader.ColorHolly);
				}
				else
				{
					if ( i % 7 == 0 )
					{
						// Sunday
						m_arrVDay[i].labelDay.setTextColor(CHHeader.ColorHolly);
					}
					else if ( i % 7 == 6 )
					{
						// Saturday
						m_arrVDay[i].labelDay.setTextColor(CHHeader.ColorSat);
					}
					else
					{
						// Weekday
						m_arrVDay[i].labelDay.setTextColor(CHHeader.ColorNormal);
					}
				}
				
				if ( todayMDay == dayCount )
				{
					m_arrVDay[i].setBackgroundResource(R.drawable.img_today);
				}
				
				// Non-zero only for cells inside the month; it decides below whether the cell can
				// be tapped.
				id = dayCount;
				
				if ("ID_MODE_HOUSE".equals(m_CalViewMode) || "ID_MODE_ASSET".equals(m_CalViewMode)) {
					if (balanceData != null) {
						DailyBalData dataDaily = balanceData.find(dayCount);
						if (dataDaily != null) {
							DailyForm dailyForm = CHDataCtrl.getInstance()
									.loadDailyData(
											new DateForm(m_curYear, m_curMonth,
													dayCount));

							if (!"ID_MODE_ASSET".equals(m_CalViewMode)) {
								
								// A day with no income or expense still gets the transfer marker
								// if any of its entries has kind "2".
								if (dataDaily.income == 0
										&& dataDaily.expense == 0) {

									if (dailyForm != null) {
										for (int j = 0; j < dailyForm.arrData.size(); ++j) {
											if ("2".equals(dailyForm.arrData
													.get(j).kind)) { // iche
												m_arrVDay[i].vIche
														.setVisibility(View.VISIBLE);
												break;
											}
										}
									}

								} else {
									m_arrVDay[i].labelIn.setText(CHHeader.transMoney(""+ dataDaily.income));
									m_arrVDay[i].labelEx.setText(CHHeader.transMoney(""+ dataDaily.expense));

									// lastBalNum is set once (isLastBal), at the first day with
									// amounts on or after the reference day. From then on,
									// balances are shown relative to it and the carry-over
									// preBalNum is dropped.
									// Example: balance 5000 with lastBalNum 4200 shows 800.
									if (standardDay > 0 && standardDay <= dayCount && !isLastBal) {
										preBalNum = 0;
										double sum = dataDaily.income
												- dataDaily.expense;

										lastBalNum = dataDaily.balance - sum;
										isLastBal = true;
									}

									if (CHHeader.gTypeBalance == 0) {
										m_arrVDay[i].labelBa.setText(CHHeader.transMoney(""
														+ (dataDaily.balance
																- preBalNum
																- lastBalNum + initAsset)));
									} else {
										m_arrVDay[i].labelBa.setText(CHHeader.transMoney(""+ (dataDaily.balance- preBalNum- lastBalNum)));
									}
								}

								// The receipt icon shows when any entry has an image path other
								// than empty or "BLACK_NULL".
								for (int j = 0; j < dailyForm.arrData.size(); ++j) {
									String path = dailyForm.arrData.get(j).imgPath;
									if (path != null && path.length() > 0&& !path.equals("BLACK_NULL")) {
										m_arrVDay[i].vRcpt.setVisibility(View.VISIBLE);
										break;
									}
								}
							}
							// Asset mode: totals for the selected account only
							else {

								if (dataDaily.income != 0
										|| dataDaily.expense != 0) {

									incomeA = 0;
									expenseA = 0;
									for (int j = 0; j < dailyForm.arrData
											.size(); ++j) {
										rd = dailyForm.arrData.get(j);

										// Only entries whose payKind names the selected account
										// count; kind "0" adds to expense and "1" to income.
										String[] data = rd.payKind.split(":;");
										if (data != null && data.length > 1) {
											if (data[1].equals(m_strAccountName)) {
												double money = BRUtil.parseDouble(rd.money);

												if (rd.kind.equals("0")) {
													expenseA += money;
												} else if (rd.kind.equals("1")) {
													incomeA += money;
												}
											}
										}
									}
									// Labels stay empty when none of the day's entries belong to
									// the selected account.
									if (incomeA != 0 || expenseA != 0) {
										m_arrVDay[i].labelIn
												.setText(CHHeader.transMoney(""+ incomeA));
										m_arrVDay[i].labelEx
												.setText(CHHeader.transMoney(""+ expenseA));
									}

								}
							}
						}
					}
				}
				// Memo mode
				else {
					
					String title;
					MemoData data = CHDataCtrl.getInstance().loadDailyMemoData(m_curYear, m_curMonth, dayCount);
					
					// At most three titles, since each block has three memo labels.
					int titleCount = data.arrTitle.size() > 3 ? 3 : data.arrTitle.size();
					
					for ( int j = 0; j < titleCount; ++j)
					{
						title = data.arrTitle.get(j);
						
						m_arrVDay[i].labelMemo[j].setText(title);
					}
				}

				dayCount++;
			}
			
			// The day number is stored as the label's id and tag; onClick reads the tag, so cells
			// outside the month with a null tag report nothing.
			if (id > 0)
			{
				m_arrVDay[i].labelDay.setOnClickListener(this);
				m_arrVDay[i].labelDay.setId(id);
				m_arrVDay[i].labelDay.setTag(id);

			}
			else
			{
				m_arrVDay[i].labelDay.setOnClickListener(null);
				m_arrVDay[i].labelDay.setId(0);
				m_arrVDay[i].labelDay.setTag(null);
			}
		}
		
		// The sixth row is shown only after every block is filled.
		if ( isLastVisible )
		{
			m_layoutRow[5].setVisibility(View.VISIBLE);
		}
		
		for ( int i = 0; i < m_arrVDay.length; ++i )
		{
			if ( isLastVisible )
			{
				// Six rows make each block shorter, so the amounts get a smaller top padding than
				// with five rows.
				m_arrVDay[i].layoutMo.setPadding(0,CreateUtil.padding5, 0, 0);
			}
			else
			{
				m_arrVDay[i].layoutMo.setPadding(0,CHSize.padding15, 0, 0);
			}
		}
	}
	
	public void onClick(View v)
	{
		// Only labels tagged by setMonth with an Integer day report a selection, always for the
		// month currently shown.
		if ( v.getTag() != null && v.getTag() instanceof Integer )
		{
			int day = (Integer)v.getTag();
			m_listener.onCalendarSelected(this, m_curYear, m_curMonth, day);
		}
	}
	
	public void free()
	{
		
	}

	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// Only observes: it forwards events to the gesture detector and returns the superclass
		// result without taking the touch from children.
		if (isTouch) {

			m_gesture.setTouchEvent(ev);
			if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
				isTouch = false;
			}
			
		}
		return super.onInterceptTouchEvent(ev);
	}

	public boolean onTouch(View v, MotionEvent event)
	{
		if ( event.getAction() == MotionEvent.ACTION_DOWN )
		{
			// ACTION_DOWN reaches the detector here; the rest of the touch is routed through
			// onInterceptTouchEvent while isTouch is set.
			isTouch = true;
		}
		
		m_gesture.setTouchEvent(event);
		return false;
	}

	public void onGesture(int nGesture)
	{
		// Only one slide at a time.
		if (m_aniTrans == null)
		{
			this.nGesture = nGesture;

			// Set Capture
			try
			{
				// The drawing cache is turned on just long enough to copy the current look into a
				// bitmap for the slide.
				setDrawingCacheEnabled(true);
				Bitmap bm = Bitmap.createBitmap(getDrawingCache());
				setDrawingCacheEnabled(false);

				m_aniView.setVisibility(View.VISIBLE);
				m_aniView.setImageBitmap(bm);
			}
			catch (NullPointerException e)
			{
			}
			
			// Execute For Animation
			m_aniView.postDelayed(new Runnable() {
				
				public void run()
				{
					// The slide distance is the view's full width, so the snapshot moves
					// completely off screen in 350 ms.
					int nGap = getWidth();
					int nTransTime = 350;
					if ( CalendarView.this.nGesture == BRGesture.GESTURE_LEFT )
					{
						// A left gesture moves the snapshot right by the width, a right gesture
						// moves it left.
						isLeft = true;
						m_aniTrans = new TranslateAnimation(0, nGap, 0, 0);
					}
					else if ( CalendarView.this.nGesture == BRGesture.GESTURE_RIGHT )
					{
						isLeft = false;
						m_aniTrans = new TranslateAnimation(0, -nGap, 0, 0);
					}
					// The listener is called before the animation starts, so the content
					// underneath can change while the snapshot still covers it.
					m_listener.onGestureFromCalendar(isLeft);
		            m_aniTrans.setDuration(nTransTime);
		            m_aniView.startAnimation(m_aniTrans);

		            // After the same 350 ms the snapshot layer is hidden and released and
		            // m_aniTrans is cleared, which allows the next gesture.
		            m_aniView.postDelayed(new Runnable() {
						
						public void run()
						{
							m_aniView.setVisibility(View.GONE);
							m_aniView.setImageBitmap(null);
							m_aniTrans = null;
						}
					}, nTransTime);
				}
			}, 50);
		}
	}
	
	// On Listener Callback Class
	public interface OnCalendarSelectListener
	{
		/**
		 * Gets the shown year and month plus the tapped day number.
		 */
		public void onCalendarSelected(CalendarView calendar, int nYear, int nMonth, int nDay);
		/**
		 * isLeft is true for a GESTURE_LEFT swipe and false for GESTURE_RIGHT.
		 */
		public void onGestureFromCalendar(boolean isLeft);
	}
	
	// Day Block Class ==============================================
	
	class DayBlock extends BRFrame
	{
		/**
		 * vRcpt and vIche are the receipt and transfer markers; vBack is hidden on every redraw.
		 */
		public View vBack, vRcpt, vIche;
		public BRLabel labelDay;
		
		// Income / expense / balance labels
		public BRLinear layoutMo;
		public BRLabel labelIn, labelEx, labelBa;
	
		// Memo title labels
		public BRLinear layoutMe;
		public BRLabel labelMemo[];
		
		public DayBlock(Context context)
		{
			super(context);
			
			setBackgroundColor(COLOR_BACK);
			
			vBack = new View(getContext());
			labelDay = new BRLabel(getContext());
			labelDay.setTextSize(15);
			vRcpt = new View(getContext());
			vIche = new View(getContext());
			
			layoutMo = new BRLinear(getContext(), LinearLayout.VERTICAL);
			labelIn = CreateUtil.createLabel(getContext(), Gravity.CENTER, 12, CHHeader.CTextIncome);
			labelEx = CreateUtil.createLabel(getContext(), Gravity.CENTER, 12, CHHeader.CTextExpese);
			labelBa = CreateUtil.createLabel(getContext(), Gravity.CENTER, 12, CHHeader.CTextDList);
			labelIn.setPadding(1, 1, 1, 1);
			labelEx.setPadding(1, 1, 1, 1);
			labelBa.setPadding(1, 1, 1, 1);
			FrameParam paramM = new FrameParam(MATCH_PARENT, MATCH_PARENT);
			// The top margin places the amount labels below the day number, which fills the whole
			// block.
			paramM.topMargin = CHSize.CalDayHeight;
			
			// Differs from the transfer icon's parameters only by an extra padding5 plus one icon
			// size, offsetting the receipt icon from the transfer icon in the top-right corner.
			FrameParam paramR = new FrameParam(CHSize.padding7, CHSize.padding7, 0, CHSize.padding7 + CreateUtil.padding5 + CHSize.DailyIcheSize,
					CHSize.DailyIcheSize, CHSize.DailyIcheSize);
			paramR.gravity = Gravity.RIGHT | Gravity.TOP;
			
			FrameParam paramI = new FrameParam(CHSize.padding7, CHSize.padding7, 0, CHSize.padding7,
					CHSize.DailyIcheSize, CHSize.DailyIcheSize);
			paramI.gravity = Gravity.RIGHT | Gravity.TOP;
			
			addView(vBack, MATCH_PARENT, MATCH_PARENT);
			// labelDay fills the block, and setMonth registers the click listener on it.
			addView(labelDay, MATCH_PARENT, MATCH_PARENT);
			addView(vRcpt, paramR);
			addView(vIche, paramI);
			addView(layoutMo, paramM);
			layoutMo.addView(labelIn, new LinearParam(MATCH_PARENT, 0, 1));
			layoutMo.addView(labelEx, new LinearParam(MATCH_PARENT, 0, 1));
			layoutMo.addView(labelBa, new LinearParam(MATCH_PARENT, 0, 1));
			
			labelMemo = new BRLabel[3];

			layoutMe = new BRLinear(getContext(), LinearLayout.VERTICAL);
			labelMemo[0] = CreateUtil.createLabel(getContext(), Gravity.CENTER, 12, CHHeader.CTextBlack);
			labelMemo[1] = CreateUtil.createLabel(getContext(), Gravity.CENTER, 12, CHHeader.CTextBlack);
			labelMemo[2] = CreateUtil.createLabel(getContext(), Gravity.CENTER, 12, CHHeader.CTextBlack);
			labelMemo[0].setPadding(1, 1, 1, 1);
			labelMemo[1].setPadding(1, 1, 1, 1);
			labelMemo[2].setPadding(1, 1, 1, 1);
			paramM = new FrameParam(MATCH_PARENT, MATCH_PARENT);
			paramM.topMargin = CHSize.CalDayHeight;
			
			addView(layoutMe, paramM);
			layoutMe.addView(labelMemo[0], new LinearParam(MATCH_PARENT, 0, 1));
			layoutMe.addView(labelMemo[1], new LinearParam(MATCH_PARENT, 0, 1));
			layoutMe.addView(labelMemo[2], new LinearParam(MATCH_PARENT, 0, 1));
			
			// Money labels are shown by default; setMonth toggles both layouts by mode on each
			// redraw.
			layoutMe.setVisibility(View.GONE);
			
			vIche.setBackgroundResource(R.drawable.circle_transfer);
			vRcpt.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_IMG_RECEIPT));
		}
	}
}
