/*
 * A header bar with a menu image button and a register image button at the ends and month and year
 * navigation between them. It keeps the shown year and month in m_curYear and m_curMonth, which
 * stay -1 until first resolved. It writes them into the centre label and passes each navigation
 * result to OnTopMenuListener.onChangeMonth. The left and right buttons step one month and wrap
 * the year; the outer m_btnDown and m_btnUP buttons step one year. Both paths keep the year at
 * 1970 or later. After layout, onSizeChanged posts a task that resolves the starting month through
 * CalendarUtils and notifies the listener. Image-button taps go out as BTN_ID_MENU or
 * BTN_ID_REGIST.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.MonthData;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.view.sub.ImageBtn;

public class TopMenuView extends BRFrame implements View.OnClickListener,ImageBtn.OnBtnClickListener{

	/**
	 * Values passed to onClickMenuForTop to tell the listener which image button was tapped.
	 */
	public static final int BTN_ID_REGIST 	= 1000;
	public static final int BTN_ID_MENU 	= 1002;
	
	private OnTopMenuListener m_listener;
	
	private BRLinear m_layoutMain;
	private BRLabel m_labelYearMonth;
	
	private BRButton m_btnLeft;
	private BRButton m_btnRight;
	private ImageBtn m_btnRegist;
	private BRButton m_btnUP;
	private BRButton m_btnDown;
	private ImageBtn m_btnMenu;
	
	/**
	 * -1 means not yet set; the change methods replace it with today, and setMonthData adopts
	 * whatever CalendarUtils.getMonthData returns.
	 */
	private int m_curYear=-1;
	private int m_curMonth=-1;
	
	/**
	 * Set true by the task posted from onSizeChanged.
	 */
	private boolean isInit = false;
	private boolean isFirstSelect = false;
	
	/**
	 * 생성자 함수
	 */
	public TopMenuView(Context context, OnTopMenuListener listener ) {
		super(context);
 
		m_listener = listener;
		
		createControl();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// 포스팅형의 월데이타를 최초에 출력한다.
		// 초기화 시점
		post(new Runnable() {
			public void run() {
		 
				isInit = true;
				// When both values are still -1, the displayed month is whatever getMonthData
				// returns for that pair.
				setMonthData();
				m_listener.onChangeMonth(TopMenuView.this, m_curYear, m_curMonth);
				if( isFirstSelect ){
				}
			}
		});
		
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	/**
	 * UI컨트롤을 생성한다.
	 */
	private void createControl(){
		
		setBackgroundColor( CHTheme.getColor( CHTheme.ColorID.ID_COLOR_TITLE ) );
		
		m_layoutMain = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		addView(m_layoutMain, BRLinear.LayoutParams.MATCH_PARENT, BRLinear.LayoutParams.MATCH_PARENT);
		
		m_btnMenu = new ImageBtn(getContext(),
				CHTheme.getImg( CHTheme.ImageID.ID_IMG_CIRCLE ),
				CHTheme.getImg( CHTheme.ImageID.ID_IMG_MEMU ),
				this);
		
		// The text size is 16 when the language index equals App.KOR, otherwise 15; the same rule
		// applies to m_btnRight.
		m_btnLeft = CreateUtil.createButton(getContext(), 
				CHTheme.getImg( CHTheme.ImageID.ID_BTN_LEFT ),
									Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 
								App.gIndexLanguge == App.KOR? 16 : 15, 
													0xFF555555, this);
		
		BRFrame layoutCenter = new BRFrame( getContext() );
		
		m_labelYearMonth = CreateUtil.createLabel(getContext(), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL , 20,
				CHHeader.CTextTitle);
		
		// m_btnUP is placed right of the month buttons and moves a year forward; m_btnDown sits on
		// the left and moves a year back.
		m_btnUP = CreateUtil.createButton(getContext(), 
				CHTheme.getImg( CHTheme.ImageID.ID_BTN_RRGHT ), this);
		
		m_btnDown = CreateUtil.createButton(getContext(), 
				CHTheme.getImg( CHTheme.ImageID.ID_BTN_LLEFT ), this);
		
		m_btnRight = CreateUtil.createButton(getContext(), 
				CHTheme.getImg( CHTheme.ImageID.ID_BTN_RIGHT ), 
				Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 
								App.gIndexLanguge == App.KOR? 16 : 15, 
													0xFF555555, this);
		
		m_btnRegist = new ImageBtn(getContext(),
				CHTheme.getImg( CHTheme.ImageID.ID_IMG_CIRCLE ),
				CHTheme.getImg( CHTheme.ImageID.ID_IMG_PEN ),
				this);
		
		LinearParam paramS = new LinearParam(CHSize.MonthBtnHeight, CHSize.MonthBtnHeight);
		LinearParam paramL = new LinearParam(CHSize.MonthBtnWidth,CHSize.MonthBtnHeight2);// 버튼 크기
		// With zero width, the centre frame takes the room left over by the fixed-size buttons
		// around it.
		LinearParam paramC = new LinearParam( 0, BRLinear.LayoutParams.MATCH_PARENT, 130);
		FrameParam paramY = new FrameParam( BRLinear.LayoutParams.MATCH_PARENT, BRLinear.LayoutParams.MATCH_PARENT);
		
		LinearParam paramD = new LinearParam(CHSize.MonthBtnWidth,CHSize.MonthBtnHeight2);
		paramD.gravity = Gravity.CENTER_VERTICAL;
		LinearParam paramU = new LinearParam(CHSize.MonthBtnWidth,CHSize.MonthBtnHeight2);
		paramU.gravity = Gravity.CENTER_VERTICAL;
		LinearParam paramR = new LinearParam(CHSize.MonthBtnWidth, CHSize.MonthBtnHeight2);// 버튼 크기
		LinearParam paramG = new LinearParam(CHSize.MonthBtnHeight,CHSize.MonthBtnHeight);
		
		paramS.gravity = Gravity.CENTER_VERTICAL;
		paramL.gravity = Gravity.CENTER_VERTICAL;
		paramR.gravity = Gravity.CENTER_VERTICAL;
		paramG.gravity = Gravity.CENTER_VERTICAL;
		
		// Left to right: menu, spacer, year back, month back, year-month label, month forward,
		// year forward, spacer, register.
		m_layoutMain.addView(m_btnMenu, paramS);
		m_layoutMain.addView(CreateUtil.createDummyView(getContext(), false, 5));
		m_layoutMain.addView( m_btnDown, paramD );
		m_layoutMain.addView(m_btnLeft, paramL);
		m_layoutMain.addView(layoutCenter, paramC );
		{
			layoutCenter.addView(m_labelYearMonth, paramY );
		}
		m_layoutMain.addView(m_btnRight, paramR);
		m_layoutMain.addView( m_btnUP, paramU );
		m_layoutMain.addView(CreateUtil.createDummyView(getContext(), false, 5));
		m_layoutMain.addView(m_btnRegist, paramG);
		
		
		m_labelYearMonth.setBold();
		
		m_btnLeft.setSingleLine();
		m_btnRight.setSingleLine();
		
		// The wide padding sits on each button's outer side, pushing its content toward the centre
		// label.
		m_btnLeft.setPaddingLeft(CHSize.padding30);
		m_btnLeft.setPaddingRight(CreateUtil.padding5);
		m_btnRight.setPaddingRight(CHSize.padding30);
		m_btnRight.setPaddingLeft(CreateUtil.padding5);
	}
	
	// 달력 데이타를 설정한다.
	private void setMonthData(){
		
		// The normalised year and month are written back, so later stepping starts from the month
		// actually shown.
		MonthData moData = CalendarUtils.getMonthData(m_curYear,m_curMonth);
		m_curYear = moData.year;
		m_curMonth = moData.month;
		
		int preMonth = m_curMonth - 1;
		int nextMonth = m_curMonth + 1;
		
		// Index 0 shows the year, 년, the month, then 월. Other languages show a zero-padded month
		// before the year, e.g. month 3 becomes "03 . " followed by the year.
		if(App.gIndexLanguge == 0) //korea
		{
			m_labelYearMonth.setText(m_curYear+"년 "+m_curMonth+"월");
		}
		else
		{
			m_labelYearMonth.setText((m_curMonth<10?"0":"" )+m_curMonth+" . "+m_curYear);
		}
	}

	/**
	 * Steps only the year and keeps the month; the 1970 floor is checked only when stepping down.
	 */
	private void changeYearData( boolean isUp ) {
		
		// Fills in today first, so the first step is taken from the current date rather than from
		// -1.
		if( m_curYear == -1 || m_curMonth == -1 ){

			int [] ymd = CalendarUtils.getTodayYMD();
			m_curYear = ymd[0];
			m_curMonth = ymd[1];
		}
		
		if( isUp ){
			m_curYear++;
		}
		else{
			m_curYear--;
			
			if( m_curYear < 1970){
				m_curYear = 1970;
			}
		}
		setMonthData();
		m_listener.onChangeMonth( this, m_curYear, m_curMonth );
	}

	// 이전월, 다음월로 이동할때..
	public void changeMonthData( boolean isLeft ) {

		if( m_curYear == -1 || m_curMonth == -1 ){

			int [] ymd = CalendarUtils.getTodayYMD();
			m_curYear = ymd[0];
			m_curMonth = ymd[1];
		}

		if(isLeft){
			m_curMonth--;
			if(m_curMonth <= 0){
				m_curYear--;
				m_curMonth = 12;
			}

			
		}else{
			m_curMonth++;
			if(m_curMonth >= 13 ){
				m_curYear++;
				m_curMonth = 1;
			}

		}
		// Going back from January 1970 gives December 1969, which is reset here to January 1970.
		if( m_curYear < 1970){
			m_curYear = 1970;
			m_curMonth = 1;
		}
		
		setMonthData();
		m_listener.onChangeMonth( this, m_curYear, m_curMonth );
	}
	
	/**
	 * Any non-positive year or month falls back to today. Positive values are stored as given and
	 * then passed through getMonthData in setMonthData.
	 */
	public void changeMonth( int year, int month ){
		
		if( year > 0  && month > 0 ){
			m_curYear = year;
			m_curMonth = month;
		}
		else{
			int [] ymd = CalendarUtils.getTodayYMD();
			m_curYear = ymd[0];
			m_curMonth = ymd[1];
		}
		setMonthData();
		m_listener.onChangeMonth( this, m_curYear, m_curMonth );
	}
	
	@Override
	public void onBtnClick( View v ){
		
		// Reached only through ImageBtn callbacks, so just the two image buttons are compared.
		if( v.equals( m_btnMenu )){
			m_listener.onClickMenuForTop( TopMenuView.this, BTN_ID_MENU );
		}
		else if( v.equals( m_btnRegist )){
			m_listener.onClickMenuForTop( TopMenuView.this, BTN_ID_REGIST );
		}
	}
	
	@Override
	public void onClick(View v) {
		
		// Plain buttons route here: left and right change the month, up and down change the year.
		if( v.equals( m_btnLeft )){
			changeMonthData( true  );
		}
		else if (v.equals(m_btnRight)){
			changeMonthData( false  );
		}
		else if (v.equals(m_btnUP)){
			changeYearData( true  );
		}
		else if (v.equals(m_btnDown)){
			changeYearData( false  );
		}
	}
	
	/**
	 * 이벤트 처리용 리스너 
	 *
	 */
	public interface OnTopMenuListener{
		
		public void onClickMenuForTop( TopMenuView mv, int nMenuType );  			// 각 버튼 클릭시
		public void onChangeMonth( TopMenuView mv, int year, int month ); 	// 현재월 이동시
	}

	/**
	 * Returns -1 until a month has first been resolved.
	 */
	public int getYear() {
		return m_curYear;
	}

	public int getMonth() {
		return m_curMonth;
	}

	public void free() {
		
	}

	
	
}
