/*
 * Shows a filterable table of recorded entries between two dates, with a balance row and a
 * plain-text export. show() rebuilds the category and payment pick lists, resets both filters to
 * their "all" entry and loads data. Each later change of a date, category or payment choice calls
 * getData again, then resizes and refreshes the list. getData walks the date range month by month,
 * and getDataForMonth loads each day through CHDataCtrl and keeps only matching records; a
 * synthetic total row is appended last, and getView and exportFile both treat the last element of
 * m_arrData as that total. The category, payment and calendar pickers are overlays added to this
 * frame and closed by preesBackKey.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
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
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.jaldalor.chouse.R;

import java.util.ArrayList;

/**
 * Full-screen frame that is its own listener for the back button, the filter controls, list row
 * binding and calendar results; createControl makes it clickable so touches do not reach views
 * beneath it.
 */
public class StatisticsTableView extends BRFrame implements ImageBtn.OnBtnClickListener, View.OnClickListener,
		BRListView.onListGetViewListener,
		SelectCalView.SelCalViewListener {

	/**
	 * One DailyForm per day that has matching records, in date order, followed by one total row
	 * when at least one day matched; its size is passed to the list as the row count.
	 */
	private ArrayList<DailyForm>	m_arrData	= new ArrayList<DailyForm>();
	/**
	 * Category choices as {display text, raw category name, type flag}; index 0 is the
	 * all-categories entry with flag "0", expense categories carry "-1" and income categories "1".
	 */
	private ArrayList<String[]>		m_arrCate	= new ArrayList<String[]>();
	/**
	 * Index into m_arrCate; 0 means no category filter.
	 */
	private int						m_selectCate	= 0;
	/**
	 * Payment choices in the same three-field layout as m_arrCate, with the raw payKind value in
	 * the second field.
	 */
	private ArrayList<String[]>		m_arrPay	= new ArrayList<String[]>();
	/**
	 * Index into m_arrPay; 0 means no payment filter.
	 */
	private int						m_selectPay	= 0;

	private String					m_selectType	= "0";	// "0"은 모두 ,"-1" 지출, "1" 수입

	private BRLinear				m_layoutBase;
	private BRLinear				m_layoutTop;
	private ImageBtn				m_btnBack;
	private BRLabel					m_labelTitle;
	private BRButton				m_btnExport;
	
	private BRLinear				m_layoutMiddle;
	private BRButton				m_btnCalStart;
	private BRButton				m_btnCalEnd;
	private BRLabel					m_btnCategory;
	private BRLabel					m_btnPayType;
	
	private BRLinear				m_layoutTotal;
	private BRLabel					m_labelBalance;

	private BRLinear				m_layoutTable;
	private CellSTableSubLayout		m_layoutTextTop;
	private BRListView				m_listTable;

	/**
	 * Inclusive bounds of the loaded range; onSelectedDate changes them in place.
	 */
	private DateForm				m_dateS;
	private DateForm				m_dateE;
	private CatePicker				m_catePicker;
	private PayPicker				m_payPicker;
	private SelectCalView			m_vSelectCal;
	
	/**
	 * Signed sum of the listed records: income kind adds, expense kind subtracts; reset to zero at
	 * the start of each getData.
	 */
	private double m_dTotalBal;
	
	public StatisticsTableView(Context context) {
		super(context);
		createControl();
	}

	/**
	 * Builds the fixed layout once: title bar, the date/category/payment filter row, and a table
	 * made of a header row plus the list; then seeds the date range and adds the two hidden
	 * pickers.
	 */
	private void createControl() {
		setClickable(true);
		setBackgroundColor(Color.LTGRAY);

		// -----------------------------------------------
		// Basic Layout
		// -----------------------------------------------
		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutBase.setBackgroundColor( 0xFFF4F4F4 );
		addView( m_layoutBase, new FrameParam(0, 0, 0, 0, -1, -1) );

		// title
		m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTop.setBackgroundColor(CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE));
		m_layoutBase.addView( m_layoutTop, new LinearParam(-1, CHSize.CommonCellHeight) );

		LinearParam paramB = new LinearParam(CHSize.MonthBtnHeight, CHSize.MonthBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		LinearParam paramT = new LinearParam(0, -1, 130);
		LinearParam paramE = new LinearParam(CHSize.MonthUpDwWidth, CHSize.MonthBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		m_btnBack = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE),
				CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK), this);
		m_labelTitle = CreateUtil.createLabel( getContext(), CHStr.ID_STATIC_TABLE, Gravity.CENTER, 20, CHHeader.CTextTitle );
		m_btnExport = CreateUtil.createButton( getContext(), CHStr.ID_EXPORT, 15, -1, this );
		m_btnExport.setBackgroundColor(Color.TRANSPARENT);
		
		// Adds the underline flag to the export button text while keeping its existing paint
		// flags.
		m_btnExport.setPaintFlags( m_btnExport.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		
		m_layoutTop.addView( m_btnBack, paramB );
		m_layoutTop.addView( m_labelTitle, paramT );
		m_layoutTop.addView( m_btnExport, paramE );

		// Vertical spacer between the title bar and the filter row.
		m_layoutBase.addView( CreateUtil.createDummyView( getContext(),true, 0, CHSize.padding10 ) );

		int left = CHSize.padding15;
		int padding15 = CHSize.padding15;
		int gap = CHSize.padding8;

		// middle
		m_layoutMiddle = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutBase.addView( m_layoutMiddle, -1, CHSize.SearchCtrlHeight);
		m_btnCalStart = CreateUtil.createButton( getContext(), "", 0, Gravity.CENTER, 13, CHHeader.ColorSearchBack, this );
		BRLabel wave 		= CreateUtil.createLabel( getContext(), "~", Gravity.CENTER, 12, CHHeader.CTextError );
		m_btnCalEnd = CreateUtil.createButton( getContext(), "", 0, Gravity.CENTER, 13, CHHeader.ColorSearchBack, this );
		BRLabel sep1 		= CreateUtil.createLabel( getContext(), "|", Gravity.CENTER, 12, CHHeader.CTextError );
		m_btnCategory = CreateUtil.createLabel( getContext(), "", Gravity.CENTER, 13, CHHeader.ColorSearchBack );
		BRLabel sep2 		= CreateUtil.createLabel( getContext(), "|", Gravity.CENTER, 12, CHHeader.CTextError );
		m_btnPayType = CreateUtil.createLabel( getContext(), "", Gravity.CENTER, 13, CHHeader.ColorSearchBack );
		
		// Category and payment selectors are labels, so click listeners are attached here; the two
		// date buttons get this listener through createButton.
		m_btnCategory.setOnClickListener(this);
		m_btnPayType.setOnClickListener(this);

		m_btnCalStart.setBackgroundDrawable( DrawUtil.getRoundRectFill(CHSize.padding30, 0xFFAAAAAA) );
		m_btnCalEnd.setBackgroundDrawable( DrawUtil.getRoundRectFill(CHSize.padding30, 0xFFAAAAAA) );
		m_btnCategory.setBackgroundDrawable( DrawUtil.getRoundRectFill(CHSize.padding30, 0xFFAAAAAA) );
		m_btnPayType.setBackgroundDrawable( DrawUtil.getRoundRectFill(CHSize.padding30, 0xFFAAAAAA) );
		
		m_layoutMiddle.addView( m_btnCalStart, new LinearParam(CHSize.SearchBtnCal, CHSize.SearchBtnHeight, 0, 0, left, 0, 0, 0) );
		m_layoutMiddle.addView( wave, new LinearParam(-2, CHSize.SearchBtnHeight, 0, 0, gap, 0, gap, 0) );
		m_layoutMiddle.addView( m_btnCalEnd, new LinearParam(CHSize.SearchBtnCal, CHSize.SearchBtnHeight, 0, 0, 0,0,0,0) );
		m_layoutMiddle.addView( sep1, new LinearParam(-2, CHSize.SearchBtnHeight, 0, 0, gap, 0, gap, 0) );
		m_layoutMiddle.addView( m_btnCategory, new LinearParam(CHSize.SearchBtnCate, CHSize.SearchBtnHeight, 0, 0, 0,0,0,0) );
		m_layoutMiddle.addView( sep2, new LinearParam(-2, CHSize.SearchBtnHeight, 0, 0, gap, 0, gap, 0) );
		m_layoutMiddle.addView( m_btnPayType, new LinearParam(CHSize.SearchBtnCate, CHSize.SearchBtnHeight, 0, 0, 0,0,0,0) );

		m_layoutTable = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutBase.addView( m_layoutTable, new LinearParam(-1, 0, 1) );

		// The header row reuses the record sub-row layout so its columns line up with data rows; a
		// date label is inserted at index 0 with the same width, SearchCellWidth5, as the date
		// column of CellSTableLayout.
		m_layoutTextTop = new CellSTableSubLayout( getContext() );

		BRLabel labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 14, CHHeader.CTextDList, 0);
		labelDate.setBackgroundDrawable(DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFFAAAAAA, 1, 4));

		m_layoutTextTop.addView( labelDate, 0, new LinearParam(CHSize.SearchCellWidth5, -1) );

		m_layoutTable.setBackgroundDrawable( DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFFAAAAAA, 1, 2) );

		labelDate.setText(CHStr.ID_DATE);
		m_layoutTextTop.labelKind.setText(CHStr.ID_KIND2);
		m_layoutTextTop.labelCate.setText(CHStr.ID_CATEGORY);
		m_layoutTextTop.labelPay1.setText(CHStr.ID_PAYKIND);
		m_layoutTextTop.labelPay1.setGravity(Gravity.CENTER);
		// The header uses a single payment label, so the second line is hidden.
		m_layoutTextTop.labelPay2.setVisibility(View.GONE);
		m_layoutTextTop.labelMoney.setText(CHStr.ID_MONEY);
		m_layoutTextTop.labelMoney.setGravity(Gravity.CENTER);
		
		m_layoutTextTop.labelText.setText(CHStr.ID_CONTENT);
		m_layoutTextTop.labelText.setGravity(Gravity.CENTER);
		
		m_layoutTextTop.setBackgroundDrawable( DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFFAAAAAA, 1, 8));
		
		m_layoutTable.addView( m_layoutTextTop, new LinearParam(-1, CHSize.SearchCtrlHeight) );

		m_listTable		= new BRListView(getContext(), this);

		m_layoutTable.addView(m_listTable, new LinearParam(-1, 0, 1));
				
		// The end date comes from CHDataCtrl; a year of -1 means none is set, so today is used.
		// The start date comes from getBeforeDay(30).
		m_dateE = CHDataCtrl.getInstance().getEndData();

		if ( m_dateE.year==-1 ) {
			m_dateE = new DateForm( CalendarUtils.getTodayYMD() );
		}

		m_dateS = CalendarUtils.getBeforeDay(30);
		
		// Both pickers are added after m_layoutBase, so they draw above it, and start hidden until
		// their selector is tapped.
		m_catePicker = new CatePicker(getContext());		
		m_catePicker.setVisibility(View.GONE);

		addView( m_catePicker );
		
		m_payPicker = new PayPicker(getContext());		
		m_payPicker.setVisibility(View.GONE);

		addView( m_payPicker );
		
	}
	
	/**
	 * Only the back button reports through this listener; it hides the whole view.
	 */
	@Override
	public void onBtnClick(View v) {
		if ( v.equals(m_btnBack) ) {
			setVisibility(GONE);
		}
	}
	
	/**
	 * Export reacts only when there is data, which also means the total row exists when exportFile
	 * reads the last element.
	 */
	@Override
	public void onClick(View v) {
		if ( v.equals(m_btnCalStart) ) {
			showSelCalPicker(m_dateS, ID_SEL_DATE_START);
		} else if ( v.equals(m_btnCalEnd) ) {
			showSelCalPicker(m_dateE, ID_SEL_DATE_END);
		} else if ( v.equals(m_btnCategory) ) {
			m_catePicker.setVisibility(View.VISIBLE);
		} else if ( v.equals(m_btnPayType) ) {
			m_payPicker.setVisibility(View.VISIBLE);
		} else if ( v.equals(m_btnExport) && m_arrData.size()>0 ) {
			// Asks for confirmation first; only RETURN_OK writes the file.
			BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CHStr.get(593), new BRPopup.OnPopupBtnListener() {
				@Override
				public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
					if ( _idReturn==BRPopup.RETURN_OK ) {
						exportFile();
					}
					return true;
				}
			});
			popup.show();
		}
	}
	
	
	/**
	 * Creates the calendar overlay on first use and reuses it afterwards; the id set to
	 * ID_SEL_DATE_START or ID_SEL_DATE_END records which bound is being edited, and onSelectedDate
	 * reads it back.
	 */
	private void showSelCalPicker(DateForm date, int type) {
		if ( m_vSelectCal==null ) {
			m_vSelectCal = new SelectCalView( getContext(), this );
			addView( m_vSelectCal, new FrameParam(0, 0, CHSize.gAdHeight, 0, -1, -1) );
		}
		m_vSelectCal.show( date );
		m_vSelectCal.setId(type);		
	}
	
	/**
	 * Closes the first visible overlay in the order category picker, payment picker, calendar;
	 * only when none is open does the back key hide this view.
	 */
	public void preesBackKey() {
		if ( m_catePicker!=null && m_catePicker.getVisibility()==View.VISIBLE ) {
			m_catePicker.setVisibility(View.GONE);
		} else if ( m_payPicker!=null && m_payPicker.getVisibility()==View.VISIBLE ) {
			m_payPicker.setVisibility(View.GONE);
		} else if ( m_vSelectCal!=null && m_vSelectCal.getVisibility() == View.VISIBLE ) {
			m_vSelectCal.setVisibility(View.GONE);
		} else
			setVisibility(View.GONE);
	}
		
	/**
	 * Each call resets the filters: type becomes "0", and getCategoryData and getPayData set both
	 * indices to 0, which getData then reads, so the list rebuilds must come before getData. Of
	 * the overlays, only the category picker is hidden here.
	 */
	public void show() {
		setVisibility(VISIBLE);
		m_catePicker.setVisibility(View.GONE);
		m_selectType = "0";
		getCategoryData();
		getPayData();
		setDateText();
		getData();
		m_listTable.setSize( m_arrData.size() );
		m_listTable.notifyDataSetChanged();
	}
		
	/**
	 * Rebuilds m_arrCate from the current expense and income category lists, reloads the picker
	 * rows so their ids match the new indices, and shows the all-categories label. Example: two
	 * expense and one income category give four entries, indices 1 and 2 flagged "-1" and index 3
	 * flagged "1".
	 */
	private void getCategoryData() {
		String[] arrE = CHDataCtrl.getInstance().getCateExpenseArray();
		String[] arrI = CHDataCtrl.getInstance().getCateIncomeArray();
		
		m_arrCate.clear();
		m_arrCate.add(new String[]{  CHStr.ID_ALL_CATE, CHStr.ID_ALL_CATE, "0" } );
		
		int i;
		for( i=0; i<arrE.length; i++ ) {
			m_arrCate.add( new String[]{  CHStr.ID_EXPENSE+" - "+arrE[i], arrE[i], "-1" } );
		}
		
		for( i=0; i<arrI.length; i++ ) {
			m_arrCate.add( new String[]{ CHStr.ID_INCOME+" - "+arrI[i], arrI[i], "1" } );
		}
		
		m_selectCate = 0;
		m_catePicker.setComboListData();
		m_btnCategory.setText( m_arrCate.get(m_selectCate)[1] );
	}

	/**
	 * Same rebuild for payments; the display text goes through transPayString while the second
	 * field keeps the raw value that getDataForMonth compares with payKind, and the selector label
	 * translates it again.
	 */
	private void getPayData() {
		String[] arrE = CHDataCtrl.getInstance().getPayExpenseArray();
		String[] arrI = CHDataCtrl.getInstance().getPayIncomeArray();
		
		m_arrPay.clear();
		m_arrPay.add(new String[]{  CHStr.ID_ALL_PAY, CHStr.ID_ALL_PAY, "0" } );
		
		int i;
		for( i=0; i<arrE.length; i++ ) {
			m_arrPay.add( new String[]{  CHStr.ID_EXPENSE+" - "+CHHeader.transPayString(arrE[i]), arrE[i], "-1" } );
		}
		
		for( i=0; i<arrI.length; i++ ) {
			m_arrPay.add( new String[]{ CHStr.ID_INCOME+" - "+CHHeader.transPayString(arrI[i]), arrI[i], "1" } );
		}
		
		m_selectPay = 0;
		m_payPicker.setComboListData();
		m_btnPayType.setText( CHHeader.transPayString( m_arrPay.get(m_selectPay)[1] ) );
	}
	
	/**
	 * Stored as the calendar view's id to tell start edits from end edits.
	 */
	public static final int ID_SEL_DATE_START	= 6554;
	public static final int ID_SEL_DATE_END		= 6555;
		
	/**
	 * Writes the picked day into the bound being edited. When checkSame returns -1 for a new start
	 * against the end, or 1 for a new end against the start, the other bound is overwritten with
	 * the same date, giving a one-day range. Both buttons are then relabelled and the table
	 * reloaded.
	 */
	@Override
	public void onSelectedDate(SelectCalView view, DateForm date) {
		if ( m_vSelectCal.getId()==ID_SEL_DATE_START ) {
			m_dateS.modify( date.year,date.month,date.day);
			if ( m_dateS.checkSame(m_dateE)==-1 )
				m_dateE.copy(m_dateS);
		} else {
			m_dateE.modify( date.year,date.month,date.day);
			if ( m_dateE.checkSame(m_dateS)==1 )
				m_dateS.copy(m_dateE);
		}
		m_btnCalStart.setText( CalendarUtils.getTextYMD2( m_dateS.year,m_dateS.month,m_dateS.day) );
		m_btnCalEnd.setText( CalendarUtils.getTextYMD2( m_dateE.year,m_dateE.month,m_dateE.day) );
		
		getData();
		m_listTable.setSize( m_arrData.size() );
		m_listTable.notifyDataSetChanged();		
	}
	
	private void setDateText() {
		m_btnCalStart.setText( CalendarUtils.getTextYMD2(m_dateS.year,m_dateS.month,m_dateS.day) );
		m_btnCalEnd.setText( CalendarUtils.getTextYMD2(m_dateE.year,m_dateE.month,m_dateE.day) );
	}
	
	/**
	 * Rebuilds m_arrData and m_dTotalBal for the current range and filters; an empty cateText or
	 * payText means that filter is off, and index 0 in either list maps to empty.
	 */
	private void getData() {
		m_arrData.clear();
		m_dTotalBal = 0d;
		String cateText = "";
		String payText = "";
		
		if ( m_selectCate>0 )   cateText = m_arrCate.get(m_selectCate)[1];
		if ( m_selectPay>0 )    payText  = m_arrPay.get(m_selectPay)[1];
		
		// Splits the range into per-month day spans: the first month starts at the start day, the
		// last ends at the end day, and every other month uses days 1 to 31. Example: 2023-11-20
		// to 2024-02-05 loads 2023-11 days 20–31, 2023-12 and 2024-01 days 1–31, and 2024-02 days
		// 1–5.
		if ( m_dateS.year==m_dateE.year ) {
			for( int month=m_dateS.month; month<=m_dateE.month; month++ ) {
				// Start and end in the same month: a single call with both days.
				if ( m_dateS.month==m_dateE.month ) {
					getDataForMonth( cateText, payText, m_dateS.year,month, m_dateS.day, m_dateE.day );
				} else {
					if ( m_dateS.month==month )
						getDataForMonth( cateText, payText, m_dateS.year,month, m_dateS.day, 31 );							
					else if ( m_dateE.month==month )
						getDataForMonth( cateText, payText, m_dateS.year,month, 1, m_dateE.day );
					else
						getDataForMonth( cateText, payText, m_dateS.year,month, 1, 31 );
				}
			}
		} else {
			for( int year=m_dateS.year; year<=m_dateE.year; year++ ) {
				if ( year==m_dateS.year ) {
					for( int month=m_dateS.month; month<=12; month++ ) {
						if ( m_dateS.month==month )
							getDataForMonth( cateText, payText, year,month, m_dateS.day, 31 ); 
						else 
							getDataForMonth( cateText, payText, year,month, 1, 31 );
					}
				} else if ( year==m_dateE.year ) {
					for( int month=1; month<=m_dateE.month; month++ ) {
						if ( m_dateE.month==month )
							getDataForMonth( cateText, payText, year,month, 1, m_dateE.day ); 
						else 
							getDataForMonth( cateText, payText, year,month, 1, 31 );
					}
				} else {
					for( int month=1; month<=12; month++ ) {
						getDataForMonth( cateText, payText, year,month, 1, 31 );
					}
				}
			}
		}
		
		// The total row is appended only when something matched, so an empty result leaves the
		// list empty. It carries kind "-100", today's date and the balance as a string: an expense
		// of 5000 and an income of 12000 give 7000.0, stored as "7000.0".
		if ( m_arrData.size()>0 ) {
			RegistData rd = new RegistData();
			rd.kind = "-100";
			rd.money = ""+m_dTotalBal;
			DailyForm newDaily = new DailyForm( new DateForm( CalendarUtils.getTodayYMD() ) );
			newDaily.arrData.add(rd);
			m_arrData.add(newDaily);
		}
	}
	
	/**
	 * Loads each day from startday to endday inclusive, skips days with no records, and copies
	 * matching records into a fresh DailyForm that is added to m_arrData only if at least one
	 * record passed.
	 */
	private void getDataForMonth(String cateText, String payText, int year, int month, int startday, int endday ) {
		DailyForm dailyForm = null;
		for( int day=startday; day<=endday; day++ ) {
			dailyForm = CHDataCtrl.getInstance().loadDailyData( new DateForm( year, month, day ) );
			DailyForm newDaily = new DailyForm( dailyForm );
			if ( dailyForm==null || dailyForm.arrData==null || dailyForm.arrData.size()<=0 )
				continue;
			
			// The four branches differ only in the filter test: none, payment only, category only,
			// or both must match exactly. In each, kind "0" subtracts its money when the type is
			// "0" or "-1", kind "1" adds when the type is "0" or "1", and kind "2" is listed only
			// when the type is "0" and never changes the balance.
			for( int i=0; i<dailyForm.arrData.size(); i++ ) {
				if ( cateText.length()<=0 && payText.length()<=0 ) {
					boolean addOK = false;
					if ( ("0".equals(m_selectType) || "-1".equals(m_selectType)) && "0".equals(dailyForm.arrData.get(i).kind) ) {
						m_dTotalBal -= BRUtil.parseDouble(dailyForm.arrData.get(i).money);
						addOK = true;
					} else if ( ("0".equals(m_selectType) || "1".equals(m_selectType)) && "1".equals(dailyForm.arrData.get(i).kind) ) {								
						m_dTotalBal += BRUtil.parseDouble(dailyForm.arrData.get(i).money);
						addOK = true;
					} else if ( "0".equals(m_selectType) && "2".equals(dailyForm.arrData.get(i).kind) )
						addOK = true;
					
					if ( addOK )
						newDaily.arrData.add( dailyForm.arrData.get(i) );
				} else if ( cateText.length()<=0 ) {
					if ( payText.equals(dailyForm.arrData.get(i).payKind) ) {
						boolean addOK = false;
						if ( ("0".equals(m_selectType) || "-1".equals(m_selectType)) && "0".equals(dailyForm.arrData.get(i).kind) ) {
							m_dTotalBal -= BRUtil.parseDouble(dailyForm.arrData.get(i).money);
							addOK = true;
						} else if ( ("0".equals(m_selectType) || "1".equals(m_selectType)) && "1".equals(dailyForm.arrData.get(i).kind) ) {								
							m_dTotalBal += BRUtil.parseDouble(dailyForm.arrData.get(i).money);
							addOK = true;
						} else if ( "0".equals(m_selectType) && "2".equals(dailyForm.arrData.get(i).kind) )
							addOK = true;
						
						if ( addOK )
							newDaily.arrData.add( dailyForm.arrData.get(i) );
					}
				} else if ( payText.length()<=0 ) {
					if ( cateText.equals(dailyForm.arrData.get(i).category) ) {
						boolean addOK = false;
						if ( ("0".equals(m_selectType) || "-1".equals(m_selectType)) && "0".equals(dailyForm.arrData.get(i).kind) ) {
							m_dTotalBal -= BRUtil.parseDouble(dailyForm.arrData.get(i).money);
							addOK = true;
						} else if ( ("0".equals(m_selectType) || "1".equals(m_selectType)) && "1".equals(dailyForm.arrData.get(i).kind) ) {								
							m_dTotalBal += BRUtil.parseDouble(dailyForm.arrData.get(i).money);
							addOK = true;
						} else if ( "0".equals(m_selectType) && "2".equals(dailyForm.arrData.get(i).kind) )
							addOK = true;
						
						if ( addOK )
							newDaily.arrData.add( dailyForm.arrData.get(i) );
					}
				} else {
					if ( cateText.equals(dailyForm.arrData.get(i).category)
					  && payText.equals(dailyForm.arrData.get(i).payKind) ) {
						boolean addOK = false;
						if ( ("0".equals(m_selectType) || "-1".equals(m_selectType)) && "0".equals(dailyForm.arrData.get(i).kind) ) {
							m_dTotalBal -= BRUtil.parseDouble(dailyForm.arrData.get(i).money);
							addOK = true;
						} else if ( ("0".equals(m_selectType) || "1".equals(m_selectType)) && "1".equals(dailyForm.arrData.get(i).kind) ) {								
							m_dTotalBal += BRUtil.parseDouble(dailyForm.arrData.get(i).money);
							addOK = true;
						} else if ( "0".equals(m_selectType) && "2".equals(dailyForm.arrData.get(i).kind) )
							addOK = true;
						
						if ( addOK )
							newDaily.arrData.add( dailyForm.arrData.get(i) );
					}
				}
			}
			
			if ( newDaily.arrData.size()>0 ) {
				m_arrData.add(newDaily);
			}
		}
	}
	
	/**
	 * Applies a category choice while keeping the expense/income type consistent with the payment
	 * choice. Both filters at "all" return the type to "0"; with no payment filter the category's
	 * flag becomes the type; with a payment filter set, a category whose flag differs from the
	 * current type is refused with a toast and the picker stays open. Example: an expense payment
	 * sets type "-1", so an income category (flag "1") is rejected. Index 0 with a payment filter
	 * keeps the current type.
	 */
	private void onCateSelected(int index) {
		if ( index==0 && m_selectPay==0 ) {
			m_selectType = "0";
		} else if ( m_selectPay==0 ) {
			m_selectType = m_arrCate.get(index)[2];
		} else if ( index!=0 && !m_selectType.equals(m_arrCate.get(index)[2]) ) {					
			String s;
			if ( "-1".equals( m_selectType) )
				s = CHStr.ID_EXPENSE;
			else
				s = CHStr.ID_INCOME;
			// Both placeholders receive the name of the currently enforced type.
			String text = String.format(CHStr.get(597), s,s);
			BRPopup.showToast( getContext(), text );					
			return;
		}
		m_catePicker.setVisibility(View.GONE);
		m_selectCate = index;
		getData();
		m_btnCategory.setText( m_arrCate.get(m_selectCate)[1] );
		m_listTable.setSize( m_arrData.size() );
		m_listTable.notifyDataSetChanged();
	}
	
	/**
	 * Mirror of onCateSelected for the payment list, checking m_arrPay flags against the type and
	 * using string 596 for the refusal toast.
	 */
	private void onPaySelected(int index) {
		if ( index==0 && m_selectCate==0 ) {
			m_selectType = "0";
		} else if ( m_selectCate==0 ) {
			m_selectType = m_arrPay.get(index)[2];
		} else if ( index!=0 && !m_selectType.equals(m_arrPay.get(index)[2]) ) {					
			String s;
			if ( "-1".equals( m_selectType) )
				s = CHStr.ID_EXPENSE;
			else
				s = CHStr.ID_INCOME;
			String text = String.format(CHStr.get(596), s,s);
			BRPopup.showToast( getContext(), text );					
			return;
		}
		m_payPicker.setVisibility(View.GONE);
		m_selectPay = index;
		getData();
		m_btnPayType.setText( CHHeader.transPayString( m_arrPay.get(m_selectPay)[1] ) );
		m_listTable.setSize( m_arrData.size() );
		m_listTable.notifyDataSetChanged();
	}
	
	/**
	 * Reuses convertView when given; the last position is the total row built by getData, shown
	 * with the total label and only the money column filled.
	 */
	@Override
	public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
		CellSTableLayout cell;
		
		if ( convertView==null ) {
			cell = new CellSTableLayout( getContext() );
		} else
			cell = (CellSTableLayout) convertView;
		
		DailyForm item = m_arrData.get(position);
		if ( m_arrData.size()-1==position ) {
			cell.labelDate.setText( CHStr.ID_TOTAL );
			// createLayout rebuilds the sub rows on every bind, so subLayout has exactly one entry
			// per record of this item, which the code below indexes.
			cell.createLayout( item );
			RegistData rD = item.arrData.get(0);
			cell.subLayout[0].labelKind.setText( "" );
			cell.subLayout[0].labelCate.setText( "" );
			cell.subLayout[0].labelPay1.setText( "" );
			cell.subLayout[0].labelPay2.setText( "" );
			cell.subLayout[0].labelMoney.setTextColor( CHHeader.CTextDList );
			cell.subLayout[0].labelMoney.setText( CHHeader.transMoney( rD.money ) );
			cell.subLayout[0].labelText.setText( "" );			
		} else {
			cell.labelDate.setText( CalendarUtils.getTextYMD2(item) );
			cell.createLayout(item);
			for( int i=0; i<item.arrData.size(); i++ ) {
				RegistData rD = item.arrData.get(i);
				// set subLayout data;
				cell.subLayout[i].labelKind.setTextColor( CHHeader.getKindColor(rD.kind) );
				cell.subLayout[i].labelKind.setText( CHHeader.getKindStr(rD.kind) );
				cell.subLayout[i].labelCate.setText( rD.category );
				// transPayString2 splits the payment value into the two lines of the stacked pay
				// labels.
				String[] pay = CHHeader.transPayString2(rD.payKind);
				cell.subLayout[i].labelPay1.setText( pay[0] );
				cell.subLayout[i].labelPay2.setText( pay[1] );
				cell.subLayout[i].labelMoney.setTextColor( CHHeader.getKindColor(rD.kind) );
				cell.subLayout[i].labelMoney.setText( CHHeader.transMoney( rD.money ) );
				cell.subLayout[i].labelText.setText( rD.content );
			}
		}
		return cell;
	}
	
	/**
	 * One list row: the day's date on the left and a vertical stack of sub rows, one per record.
	 */
	class CellSTableLayout extends BRLinear {
		BRLabel labelDate;		
		CellSTableSubLayout[] subLayout;
		
		BRLinear layoutList;
		
		public CellSTableLayout( Context context ) {
			super( context );
			setOrientation( BRLinear.HORIZONTAL );
			
			labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 14, CHHeader.CTextDList, 0);
			
			layoutList = new BRLinear(getContext(), BRLinear.VERTICAL);
			
			addView( labelDate, CHSize.SearchCellWidth5, -1 );
			addView( layoutList, new LinearParam(0, -1, 1) );
			
			labelDate.setBackgroundDrawable( DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFFAAAAAA, 1, 4) );
			
			setBackgroundDrawable( DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFFAAAAAA, 1, 8) );
		}
		
		/**
		 * Drops earlier sub rows and sets the row height to record count times SearchCtrlHeight,
		 * so three records give three control heights. Every sub row except the last gets a border
		 * drawable; the whole cell already carries the same border from its constructor.
		 */
		public void createLayout(DailyForm dData) {
			int height = dData.arrData.size()*CHSize.SearchCtrlHeight;
			layoutList.removeAllViews();
			subLayout = new CellSTableSubLayout[ dData.arrData.size() ];
			for( int i=0; i<dData.arrData.size(); i++ ) {
				subLayout[i] = new CellSTableSubLayout( getContext() );
				layoutList.addView( subLayout[i], -1, CHSize.SearchCtrlHeight );
				if ( i<dData.arrData.size()-1 )
					subLayout[i].setBackgroundDrawable( DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFFAAAAAA, 1, 8) );
			}
			
			// The cell lives in a list, so AbsListView.LayoutParams is used; -1 is MATCH_PARENT
			// width.
			setLayoutParams( new AbsListView.LayoutParams( -1, height ) );
		}
	}
	
	/**
	 * Columns of one record: kind, category, a two-line payment cell, right-aligned money, and
	 * content taking the remaining width; also used for the header row.
	 */
	class CellSTableSubLayout extends BRLinear {
		BRLabel labelKind;
		BRLabel labelCate;		
		BRLabel labelPay1;
		BRLabel labelPay2;
		BRLabel labelMoney;
		BRLabel labelText;
		
		public CellSTableSubLayout( Context context ) {
			super( context );
			setOrientation( BRLinear.HORIZONTAL );
			
			labelKind 	= CreateUtil.createLabel( getContext(), Gravity.CENTER, 14, CHHeader.CTextDList, 0);
			labelCate 	= CreateUtil.createLabel( getContext(), Gravity.CENTER, 14, CHHeader.CTextDList, 0);
			BRLinear layoutPay = new BRLinear(getContext(), BRLinear.VERTICAL);
			labelPay1	= CreateUtil.createLabel( getContext(), Gravity.CENTER|Gravity.BOTTOM, 14, CHHeader.CTextDList, 0 );
			labelPay2	= CreateUtil.createLabel( getContext(), Gravity.CENTER|Gravity.TOP, 14, CHHeader.CTextDList, 0 );
			labelMoney	= CreateUtil.createLabel( getContext(), Gravity.RIGHT|Gravity.CENTER , 14, CHHeader.CTextDList, 0);
			labelText 	= CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 14, CHHeader.CTextDList, 0);
			labelText.setTypeLabelLen(0);
				
			addView( labelKind, CHSize.SearchCellWidth6, -1 );
			addView( labelCate, CHSize.SearchCellWidth7, -1 );
			
			addView( layoutPay, CHSize.SearchCellWidth7, -1 );
			layoutPay.addView( labelPay1, new LinearParam(-1, 0, 1) );
			layoutPay.addView( labelPay2, new LinearParam(-1, 0, 1) );
			
			addView( labelMoney, CHSize.SearchCellWidth8, -1 );
			addView( labelText, new LinearParam(0, -1, 1) );
			
			labelKind.setBackgroundDrawable(DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFFAAAAAA, 1, 4));
			labelCate.setBackgroundDrawable(DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFFAAAAAA, 1, 4));
			layoutPay.setBackgroundDrawable(DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFFAAAAAA, 1, 4));			
			labelMoney.setBackgroundDrawable(DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFFAAAAAA, 1, 4));
		}
	}
	
	/**
	 * Dimmed full-frame overlay with a scrolling list of category rows; it is clickable so taps
	 * outside the list do not reach the table below.
	 */
	class CatePicker extends BRFrame implements View.OnClickListener{
		private BRLinear layoutBase;
		private BRLinear layoutCate;
		
		public CatePicker( Context context ) {
			super(context);
			
			setClickable(true);
			setBackgroundColor( 0x44000000 );

			layoutBase = new BRLinear(getContext());
			layoutBase.setOrientation(BRLinear.VERTICAL);
			layoutBase.setBackgroundResource( R.drawable.pupup_bg );
			
			addView( layoutBase, new FrameParam(0, 0, 0, 0, CHSize.SearchCatePopupW, CHSize.SearchCatePopupH, Gravity.CENTER) );
			
			ScrollView scr =new ScrollView( getContext() );
			layoutCate  = new BRLinear(getContext(), BRLinear.VERTICAL);
			layoutBase.addView( scr, new LinearParam(-1, 0, 1) );
			scr.addView( layoutCate, -1, -1 );
		}

		/**
		 * Each row's view id is its index in m_arrCate, which onClick hands to onCateSelected;
		 * must be rerun whenever m_arrCate is rebuilt so ids stay in step.
		 */
		public void setComboListData() {
			layoutCate.removeAllViews();
			for( int i=0; i<m_arrCate.size(); i++ ) {
				BRLabel label 	= CreateUtil.createLabel( getContext(), m_arrCate.get(i)[0], Gravity.CENTER, 14, 0xFF777777 );
				label.setOnClickListener( this );
				label.setId( i );
				label.setBackgroundDrawable( DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 8) );
				layoutCate.addView( label, -1, CHSize.SearchCtrlHeight );
			}
		}

		@Override
		public void onClick(View v) {
			// Only ids of 0 and above are treated as list indices.
			if ( v.getId()>=0 )
				onCateSelected( v.getId() );
		}
	}
	
	/**
	 * Same overlay for payments; row ids index m_arrPay and clicks go to onPaySelected.
	 */
	class PayPicker extends BRFrame implements View.OnClickListener{
		private BRLinear layoutBase;
		private BRLinear layoutPay;
		
		public PayPicker( Context context ) {
			super(context);
			
			setClickable(true);
			setBackgroundColor( 0x44000000 );

			layoutBase = new BRLinear(getContext());
			layoutBase.setOrientation(BRLinear.VERTICAL);
			layoutBase.setBackgroundResource( R.drawable.pupup_bg );
			
			addView( layoutBase, new FrameParam(0, 0, 0, 0, CHSize.SearchCatePopupW, CHSize.SearchCatePopupH, Gravity.CENTER) );
			
			ScrollView scr =new ScrollView( getContext() );
			layoutPay  = new BRLinear(getContext(), BRLinear.VERTICAL);
			layoutBase.addView( scr, new LinearParam(-1, 0, 1) );
			scr.addView( layoutPay, -1, -1 );
		}

		public void setComboListData() {
			layoutPay.removeAllViews();
			for( int i=0; i<m_arrPay.size(); i++ ) {
				BRLabel label 	= CreateUtil.createLabel( getContext(), m_arrPay.get(i)[0], Gravity.CENTER, 14, 0xFF777777 );
				label.setOnClickListener( this );
				label.setId( i );
				label.setBackgroundDrawable( DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 8) );
				layoutPay.addView( label, -1, CHSize.SearchCtrlHeight );
			}
		}

		@Override
		public void onClick(View v) {
			if ( v.getId()>=0 )
				onPaySelected( v.getId() );
		}
	}
	
	/**
	 * Writes the current table as tab-separated text: one line per record with date, kind,
	 * category, payment, money and content, then the total row as the total label, four tabs and
	 * the balance, with no trailing newline. Treats the last element as the total row, which
	 * onClick ensures by exporting only non-empty data.
	 */
	private void exportFile() {
		StringBuffer text = new StringBuffer();
		RegistData rD;
		for( int i=0; i<m_arrData.size(); i++ ) {
			DailyForm df = m_arrData.get(i); 
			if ( i==m_arrData.size()-1 ) {
				rD = df.arrData.get(0); 
				text.append( CHStr.ID_TOTAL ).append("\t\t\t\t").append( CHHeader.transMoney( rD.money ) );
			} else {
				for( int j=0; j<df.arrData.size(); j++ ) {
					rD = df.arrData.get(j); 
					text.append( CalendarUtils.getTextYMD2(df) ).append("\t").append( CHHeader.getKindStr(rD.kind) ).append("\t")
					.append( rD.category ).append("\t")
					.append( CHHeader.transPayString( rD.payKind ) ).append("\t")
					.append( CHHeader.transMoney(rD.money) ).append("\t")
					.append( rD.content ).append("\n");
				}
			}
		}		
		
		String filePath,file;
		// File name is "/Table" plus CHDataCtrl's today string plus ".txt" inside
		// BACKUPFOLDER_PATH; App.gIsKitkat selects between the two export routines, and getBytes
		// uses the platform default charset.
		file = "/Table"+CHDataCtrl.getInstance().getTodayFileString()+".txt";
		filePath = CHHeader.BACKUPFOLDER_PATH +file;
		boolean res;
		if ( App.gIsKitkat ) {
			res = CHDataCtrl.getInstance().exportFileForKitKat( filePath, CHHeader.BACKUPFOLDER_PATH, text.toString().getBytes() );
		} else {
			res = CHDataCtrl.getInstance().exportFile(filePath, CHHeader.BACKUPFOLDER_PATH, text.toString().getBytes());
		}
		
		String text2 = "";
		if ( res ) {
			// The success message shows the file under a "moneybook" prefix rather than the full
			// path.
			String path = "moneybook"+file; 
			text2 = CHStr.get(594)+"\n"+path;
		} else {
			text2 = ""+CHStr.get(595);
		}
		// Reports the result; the listener takes no action beyond returning true.
		BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, text2, new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
				return true;
			}
		});
		popup.show();
				
	}
}
