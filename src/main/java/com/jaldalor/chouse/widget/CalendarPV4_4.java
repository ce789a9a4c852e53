/*
 * Draws a month calendar home-screen widget with daily income, expense and balance figures or up
 * to three memo titles per day, and reacts to its own button and cell clicks. Every broadcast
 * builds a fresh RemoteViews through initSetting, which colours the widget and fills the grid via
 * changeBackColor, changeModeHM and setMonthData, and the result is pushed to every instance of
 * the provider. The shown month lives in static fields that outlive single broadcasts and is also
 * saved to preferences under KEY_YEAR_SAVE and KEY_MONTH_SAVE, so checkYearMonth can restore it.
 * Lock state, transparency, theme, mode and balance options are read from CHDataCtrl preferences
 * on each rebuild.
 */
package com.jaldalor.chouse.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.MonthData;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.format.DailyBalData;
import com.talbetec.chouse.format.MemoData;
import com.talbetec.chouse.format.MonthBalData;
import com.talbetec.chouse.view.CalendarView;
import com.jaldalor.chouse.CalendarHouseActivity;
import com.jaldalor.chouse.CalendarInputActivity;
import com.jaldalor.chouse.PasswordActivity;
import com.jaldalor.chouse.R;
import com.jaldalor.chouse.WidgetSetActivity;

/**
 * Provider for the widget_lay_4_4 layout; as a broadcast receiver it gets a new instance per
 * broadcast, so only the static fields carry state between clicks.
 */
public class CalendarPV4_4 extends AppWidgetProvider {
	public static final String APPWIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS";
	/**
	 * Actions the widget's own buttons and day cells broadcast back to this class; onReceive
	 * dispatches on them.
	 */
	public static final String ACTION_APPGOGO="com.jaldalor.chouse.widget.APPGOGO";
	public static final String ACTION_APPSET="com.jaldalor.chouse.widget.APPSET";	
	public static final String ACTION_LEFT="com.jaldalor.chouse.widget.LEFT_4";
	public static final String ACTION_RIGHT="com.jaldalor.chouse.widget.RIGHT_4";
	public static final String ACTION_LOCK="com.jaldalor.chouse.widget.LOCK";
	public static final String ACTION_HOUSE="com.jaldalor.chouse.widget.ACTION_HOUSE_4";
	public static final String ACTION_MEMO="com.jaldalor.chouse.widget.ACTION_MEMO_4";
	public static final String ACTION_DAY_CLICK="com.jaldalor.chouse.widget.CLICK_DAY_4";	
	public static final String ACTION_EX_CLICK="com.jaldalor.chouse.widget.CLICK_EX_4";	
	public static final String ACTION_IN_CLICK="com.jaldalor.chouse.widget.CLICK_IN_4";	
	// Base value added to the day number in click intents
	public static final int CLICK_ID = 268435456;
	/**
	 * Shown year and month; -1 means not known yet, which checkYearMonth and changeMonthData
	 * replace with a saved or current value.
	 */
	private static int m_curYear= -1;
	private static int m_curMonth= -1;
	/**
	 * Layout inflated into a new RemoteViews on every initSetting call.
	 */
	private static int LayoutID = R.layout.widget_lay_4_4;
	
	/**
	 * Last transparency percentage read from KEY_WIDGET_TRANS, used to derive the alpha byte.
	 */
	private static int m_backRate = -1;
	private ComponentName recordWidget;
	/**
	 * Views built during the current broadcast; every setter in this class writes here and
	 * onUpdate or onReceive sends it at the end.
	 */
	private RemoteViews remoteViews= null;
	/**
	 * View ids of the 42 day cells, six rows of seven, so grid index i is row i/7, column i%7; the
	 * other id arrays below use the same indexing.
	 */
	private static final int[] arrLayoutID = {
		R.id.layout_day_0_0, R.id.layout_day_0_1, R.id.layout_day_0_2
		, R.id.layout_day_0_3, R.id.layout_day_0_4, R.id.layout_day_0_5, R.id.layout_day_0_6
		, R.id.layout_day_1_0, R.id.layout_day_1_1, R.id.layout_day_1_2
		, R.id.layout_day_1_3, R.id.layout_day_1_4, R.id.layout_day_1_5, R.id.layout_day_1_6
		, R.id.layout_day_2_0, R.id.layout_day_2_1, R.id.layout_day_2_2
		, R.id.layout_day_2_3, R.id.layout_day_2_4, R.id.layout_day_2_5, R.id.layout_day_2_6
		, R.id.layout_day_3_0, R.id.layout_day_3_1, R.id.layout_day_3_2
		, R.id.layout_day_3_3, R.id.layout_day_3_4, R.id.layout_day_3_5, R.id.layout_day_3_6
		, R.id.layout_day_4_0, R.id.layout_day_4_1, R.id.layout_day_4_2
		, R.id.layout_day_4_3, R.id.layout_day_4_4, R.id.layout_day_4_5, R.id.layout_day_4_6
		, R.id.layout_day_5_0, R.id.layout_day_5_1, R.id.layout_day_5_2
		, R.id.layout_day_5_3, R.id.layout_day_5_4, R.id.layout_day_5_5, R.id.layout_day_5_6
		};
		private static final int[] arrDayID = {
		R.id.text_day_0_0, R.id.text_day_0_1, R.id.text_day_0_2
		, R.id.text_day_0_3, R.id.text_day_0_4, R.id.text_day_0_5, R.id.text_day_0_6
		, R.id.text_day_1_0, R.id.text_day_1_1, R.id.text_day_1_2
		, R.id.text_day_1_3, R.id.text_day_1_4, R.id.text_day_1_5, R.id.text_day_1_6
		, R.id.text_day_2_0, R.id.text_day_2_1, R.id.text_day_2_2
		, R.id.text_day_2_3, R.id.text_day_2_4, R.id.text_day_2_5, R.id.text_day_2_6
		, R.id.text_day_3_0, R.id.text_day_3_1, R.id.text_day_3_2
		, R.id.text_day_3_3, R.id.text_day_3_4, R.id.text_day_3_5, R.id.text_day_3_6
		, R.id.text_day_4_0, R.id.text_day_4_1, R.id.text_day_4_2
		, R.id.text_day_4_3, R.id.text_day_4_4, R.id.text_day_4_5, R.id.text_day_4_6
		, R.id.text_day_5_0, R.id.text_day_5_1, R.id.text_day_5_2
		, R.id.text_day_5_3, R.id.text_day_5_4, R.id.text_day_5_5, R.id.text_day_5_6
		};
	/**
	 * Expense text per cell; in memo mode it holds the second memo title.
	 */
	private static final int[] arrExID = {
		R.id.text_ex_0_0, R.id.text_ex_0_1, R.id.text_ex_0_2
		, R.id.text_ex_0_3, R.id.text_ex_0_4, R.id.text_ex_0_5, R.id.text_ex_0_6
		, R.id.text_ex_1_0, R.id.text_ex_1_1, R.id.text_ex_1_2
		, R.id.text_ex_1_3, R.id.text_ex_1_4, R.id.text_ex_1_5, R.id.text_ex_1_6
		, R.id.text_ex_2_0, R.id.text_ex_2_1, R.id.text_ex_2_2
		, R.id.text_ex_2_3, R.id.text_ex_2_4, R.id.text_ex_2_5, R.id.text_ex_2_6
		, R.id.text_ex_3_0, R.id.text_ex_3_1, R.id.text_ex_3_2
		, R.id.text_ex_3_3, R.id.text_ex_3_4, R.id.text_ex_3_5, R.id.text_ex_3_6
		, R.id.text_ex_4_0, R.id.text_ex_4_1, R.id.text_ex_4_2
		, R.id.text_ex_4_3, R.id.text_ex_4_4, R.id.text_ex_4_5, R.id.text_ex_4_6
		, R.id.text_ex_5_0, R.id.text_ex_5_1, R.id.text_ex_5_2
		, R.id.text_ex_5_3, R.id.text_ex_5_4, R.id.text_ex_5_5, R.id.text_ex_5_6
		};
	/**
	 * Income text per cell; in memo mode it holds the first memo title.
	 */
	private static final int[] arrInID = {
		R.id.text_in_0_0, R.id.text_in_0_1, R.id.text_in_0_2
		, R.id.text_in_0_3, R.id.text_in_0_4, R.id.text_in_0_5, R.id.text_in_0_6
		, R.id.text_in_1_0, R.id.text_in_1_1, R.id.text_in_1_2
		, R.id.text_in_1_3, R.id.text_in_1_4, R.id.text_in_1_5, R.id.text_in_1_6
		, R.id.text_in_2_0, R.id.text_in_2_1, R.id.text_in_2_2
		, R.id.text_in_2_3, R.id.text_in_2_4, R.id.text_in_2_5, R.id.text_in_2_6
		, R.id.text_in_3_0, R.id.text_in_3_1, R.id.text_in_3_2
		, R.id.text_in_3_3, R.id.text_in_3_4, R.id.text_in_3_5, R.id.text_in_3_6
		, R.id.text_in_4_0, R.id.text_in_4_1, R.id.text_in_4_2
		, R.id.text_in_4_3, R.id.text_in_4_4, R.id.text_in_4_5, R.id.text_in_4_6
		, R.id.text_in_5_0, R.id.text_in_5_1, R.id.text_in_5_2
		, R.id.text_in_5_3, R.id.text_in_5_4, R.id.text_in_5_5, R.id.text_in_5_6
		};
	/**
	 * Balance text per cell; in memo mode it holds the third memo title.
	 */
	private static final int[] arrBaID = {
		R.id.text_ba_0_0, R.id.text_ba_0_1, R.id.text_ba_0_2
		, R.id.text_ba_0_3, R.id.text_ba_0_4, R.id.text_ba_0_5, R.id.text_ba_0_6
		, R.id.text_ba_1_0, R.id.text_ba_1_1, R.id.text_ba_1_2
		, R.id.text_ba_1_3, R.id.text_ba_1_4, R.id.text_ba_1_5, R.id.text_ba_1_6
		, R.id.text_ba_2_0, R.id.text_ba_2_1, R.id.text_ba_2_2
		, R.id.text_ba_2_3, R.id.text_ba_2_4, R.id.text_ba_2_5, R.id.text_ba_2_6
		, R.id.text_ba_3_0, R.id.text_ba_3_1, R.id.text_ba_3_2
		, R.id.text_ba_3_3, R.id.text_ba_3_4, R.id.text_ba_3_5, R.id.text_ba_3_6
		, R.id.text_ba_4_0, R.id.text_ba_4_1, R.id.text_ba_4_2
		, R.id.text_ba_4_3, R.id.text_ba_4_4, R.id.text_ba_4_5, R.id.text_ba_4_6
		, R.id.text_ba_5_0, R.id.text_ba_5_1, R.id.text_ba_5_2
		, R.id.text_ba_5_3, R.id.text_ba_5_4, R.id.text_ba_5_5, R.id.text_ba_5_6
		};
	/**
	 * Per-cell background shown only for today's date.
	 */
	private static final int[] arrBackID = {
		R.id.back_day_0_0, R.id.back_day_0_1, R.id.back_day_0_2
		, R.id.back_day_0_3, R.id.back_day_0_4, R.id.back_day_0_5, R.id.back_day_0_6
		, R.id.back_day_1_0, R.id.back_day_1_1, R.id.back_day_1_2
		, R.id.back_day_1_3, R.id.back_day_1_4, R.id.back_day_1_5, R.id.back_day_1_6
		, R.id.back_day_2_0, R.id.back_day_2_1, R.id.back_day_2_2
		, R.id.back_day_2_3, R.id.back_day_2_4, R.id.back_day_2_5, R.id.back_day_2_6
		, R.id.back_day_3_0, R.id.back_day_3_1, R.id.back_day_3_2
		, R.id.back_day_3_3, R.id.back_day_3_4, R.id.back_day_3_5, R.id.back_day_3_6
		, R.id.back_day_4_0, R.id.back_day_4_1, R.id.back_day_4_2
		, R.id.back_day_4_3, R.id.back_day_4_4, R.id.back_day_4_5, R.id.back_day_4_6
		, R.id.back_day_5_0, R.id.back_day_5_1, R.id.back_day_5_2
		, R.id.back_day_5_3, R.id.back_day_5_4, R.id.back_day_5_5, R.id.back_day_5_6
		};

	/**
	 * Whether figures may be shown; when false, setMonthData leaves the cells blank and setBalData
	 * shows zero totals.
	 */
	public static boolean isPasswordOK = false;
	/**
	 * Chooses Korean or English labels; set from the device locale in onUpdate.
	 */
	public static int indexLanguge = App.ENG;
	
	private static boolean toggle = false;
	
	/**
	 * Sets the label language, rebuilds the widget, applies any month handed over through
	 * KEY_YEAR_SEL and KEY_MONTH_SEL, redraws and pushes the views to every placed instance.
	 */
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {		
		super.onUpdate(context, appWidgetManager, appWidgetIds);		

		// Only a locale whose display language is the Korean name switches to Korean labels; every
		// other locale falls back to English.
		String langauge = context.getResources().getConfiguration().locale.getDisplayLanguage();
		indexLanguge = App.ENG;
		if (langauge.equals("한국어"))
			indexLanguge = App.KOR;			
		initSettingWithLock(context);

		// A month selected elsewhere in the app is consumed here; after reading, both keys are
		// reset to -1 so a later update does not jump back to it.
		int year = CHDataCtrl.getPFC(context).getInt("KEY_YEAR_SEL", -1);
		int month= CHDataCtrl.getPFC(context).getInt("KEY_MONTH_SEL", -1);
		CalendarPV4_4.m_curYear = year;
		CalendarPV4_4.m_curMonth = month;
		if(CalendarPV4_4.m_curYear != -1 || CalendarPV4_4.m_curMonth != -1){
			CHDataCtrl.getPFC(context).setInt("KEY_YEAR_SEL", -1);
			CHDataCtrl.getPFC(context).setInt("KEY_MONTH_SEL", -1);
			CHDataCtrl.getPFC(context).commit();
		}

		// initSettingWithLock already drew the month once with the old static month, so the grid
		// is redrawn with the month just read.
		setMonthData(context);
		
		appWidgetManager.updateAppWidget(recordWidget, remoteViews);
	}	
	/**
	 * Creates a new RemoteViews, wires each toolbar button to a broadcast back to this provider,
	 * shows the main sections, sets the total labels and then colours and fills the widget.
	 */
	private void initSetting(Context context){
		recordWidget = new ComponentName(context, CalendarPV4_4.class);
		remoteViews = new RemoteViews(context.getPackageName(), CalendarPV4_4.LayoutID);	
		
		// All button PendingIntents use request code 0; they stay distinct because each intent
		// carries its own action.
		Intent intentGoGo = new Intent(context, CalendarPV4_4.class);
		intentGoGo.setAction(ACTION_APPGOGO);
		PendingIntent pendingIntentGoGo = PendingIntent.getBroadcast(context, 0, intentGoGo, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo, pendingIntentGoGo);
		Intent intentSet = new Intent(context, CalendarPV4_4.class);
		intentSet.setAction(ACTION_APPSET);				
		PendingIntent pendingIntentSet = PendingIntent.getBroadcast(context, 0, intentSet, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_set, pendingIntentSet);		
		Intent intentLeft = new Intent(context, CalendarPV4_4.class);
		intentLeft.setAction(ACTION_LEFT);
		PendingIntent pendingIntentLeft = PendingIntent.getBroadcast(context, 0, intentLeft, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_left_month, pendingIntentLeft);
		Intent intentRight = new Intent(context, CalendarPV4_4.class);
		intentRight.setAction(ACTION_RIGHT);
		PendingIntent pendingIntentRight = PendingIntent.getBroadcast(context, 0, intentRight, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_right_month, pendingIntentRight);		
		Intent intentLock = new Intent(context, CalendarPV4_4.class);
		intentLock.setAction(ACTION_LOCK);				
		PendingIntent pendingIntentLock = PendingIntent.getBroadcast(context, 0, intentLock, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_lock, pendingIntentLock);		
		Intent intentHouse = new Intent(context, CalendarPV4_4.class);
		intentHouse.setAction(ACTION_HOUSE);				
		PendingIntent pendingIntentHouse = PendingIntent.getBroadcast(context, 0, intentHouse, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_house, pendingIntentHouse);		
		Intent intentMemo = new Intent(context, CalendarPV4_4.class);
		intentMemo.setAction(ACTION_MEMO);				
		PendingIntent pendingIntentMemo = PendingIntent.getBroadcast(context, 0, intentMemo, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_memo, pendingIntentMemo);		
		
		remoteViews.setViewVisibility(R.id.layout_main, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.layout_top, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.layout_bottom, View.VISIBLE);
		
		// Korean or English captions for the total income and expense fields.
		remoteViews.setTextViewText(R.id.text_tot_in_title, (indexLanguge == App.KOR)?"수입":"Income");		
		remoteViews.setTextViewText(R.id.text_tot_ex_title, (indexLanguge == App.KOR)?"지출":"Expense");
		
		// changeBackColor ends by calling changeModeHM, which fills the grid, so each initSetting
		// call also draws the current month.
		changeBackColor(context);
	}
	/**
	 * Builds ARGB colours from the transparency setting and theme, tints the backgrounds and image
	 * views, highlights the saved mode button and gives every day cell the light background.
	 */
	private void changeBackColor(Context context){
		int alpha_pro = CHDataCtrl.getPFC(context).getInt("KEY_WIDGET_TRANS", 60);
		int selTheme = CHDataCtrl.getPFC(context).getInt("KEY_SEL_THEME", 0);
		m_backRate = alpha_pro;
		// Percentage to a 0–255 alpha: 60 gives 60*255/100 = 153, formatted as "99", so theme 0
		// yields "99DF2E1E".
		int alpha = m_backRate * 255 / 100;
		String sAlpha = String.format("%02X", alpha);
		// Theme 0 and 1 pick fixed tints; any other value uses the grey tint.
		String sSel = selTheme==0?"DF2E1E":(selTheme==1?"FC8E8C":"999999");
		String sColorT = sAlpha+sSel;
		String sColorB = sAlpha+"BBBBBB";
		String sColorW = sAlpha+"F4F4F4";
		String sColorD = sAlpha+"F4F4F4";
		remoteViews.setInt(R.id.layout_week, "setBackgroundColor", BRUtil.dec(sColorW));
		remoteViews.setInt(R.id.layout_bottom, "setBackgroundColor", BRUtil.dec(sColorB));
		
		remoteViews.setInt(R.id.v_back_top, "setColorFilter", Color.parseColor("#"+sColorT));
		// Image views get their alpha through setImageAlpha from Jelly Bean on and through
		// setAlpha below it.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) 
			remoteViews.setInt(R.id.v_back_top, "setImageAlpha", alpha);
		else
			remoteViews.setInt(R.id.v_back_top, "setAlpha", alpha);
		remoteViews.setInt(R.id.v_back_bottom, "setColorFilter", Color.parseColor("#FFE9E9E9"));
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) 
			remoteViews.setInt(R.id.v_back_bottom, "setImageAlpha", alpha);
		else
			remoteViews.setInt(R.id.v_back_bottom, "setAlpha", alpha);
		remoteViews.setInt(R.id.v_back_select_hm, "setColorFilter", Color.parseColor("#FF999999"));
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) 
			remoteViews.setInt(R.id.v_back_select_hm, "setImageAlpha", alpha);
		else
			remoteViews.setInt(R.id.v_back_select_hm, "setAlpha", alpha);
				
		// Null means use the mode saved in preferences rather than storing a new one.
		changeModeHM(context, null);
		
		// Every one of the 42 cells gets the same background colour regardless of whether it holds
		// a date.
		for(int i=0;i<CalendarPV4_4.arrLayoutID.length;i++)
			remoteViews.setInt(CalendarPV4_4.arrLayoutID[i], "setBackgroundColor", BRUtil.dec(sColorD));
	}
	/**
	 * Highlights the house or memo button with the theme colour and hides the other by alpha 0; a
	 * non-null mode is also stored under KEY_WIDGET_HM, which setMonthData reads to choose what
	 * the cells show.
	 */
	private void changeModeHM(Context context, String mode){
		int alpha_pro = CHDataCtrl.getPFC(context).getInt("KEY_WIDGET_TRANS", 60);
		int selTheme = CHDataCtrl.getPFC(context).getInt("KEY_SEL_THEME", 0);
		String curMode = mode;
		// With no explicit mode, the stored one is used, defaulting to house mode.
		if(mode==null)
			curMode = CHDataCtrl.getPFC(context).getString("KEY_WIDGET_HM", "ID_MODE_HOUSE");
		else{
			CHDataCtrl.getPFC(context).setString("KEY_WIDGET_HM", curMode);
			CHDataCtrl.getPFC(context).commit();
		}
		m_backRate = alpha_pro;
		int alpha = m_backRate * 255 / 100;
		String sAlpha = String.format("%02X", alpha);
		String sSel = selTheme==0?"DF2E1E":(selTheme==1?"FC8E8C":"999999");
		String sColorT = sAlpha+sSel;
		
		// Any mode other than ID_MODE_HOUSE is treated as memo mode.
		if("ID_MODE_HOUSE".equals(curMode)){
			remoteViews.setInt(R.id.back_house, "setColorFilter", Color.parseColor("#"+sColorT));
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) 
				remoteViews.setInt(R.id.back_house, "setImageAlpha", alpha);
			else
				remoteViews.setInt(R.id.back_house, "setAlpha", alpha);
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) 
				remoteViews.setInt(R.id.back_memo, "setImageAlpha", 0);
			else
				remoteViews.setInt(R.id.back_memo, "setAlpha", 0);
		}else{
			remoteViews.setInt(R.id.back_memo, "setColorFilter", Color.parseColor("#"+sColorT));
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) 
				remoteViews.setInt(R.id.back_memo, "setImageAlpha", alpha);
			else
				remoteViews.setInt(R.id.back_memo, "setAlpha", alpha);
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) 
				remoteViews.setInt(R.id.back_house, "setImageAlpha", 0);
			else
				remoteViews.setInt(R.id.back_house, "setAlpha", 0);
		}
		// The grid is redrawn here, so switching mode refreshes cell contents in the same
		// broadcast.
		if(curMode!=null)
			setMonthData(context);
	}
	/**
	 * Handles widget button and cell clicks plus framework widget broadcasts; super.onReceive
	 * first routes standard widget broadcasts to callbacks such as onUpdate.
	 */
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);		
		
		String action = intent.getAction();
		// Each broadcast rebuilds the whole widget (initSetting) before its branch adds its own
		// setters, and the end of this method sends it to every placed instance of the provider.
		checkYearMonth(context);
		// The month is restored before the rebuild because initSetting already draws the grid with
		// the static month.
		initSettingWithLock(context);
		if (ACTION_APPGOGO.equals(action)) {
			// Activities started from a receiver context need FLAG_ACTIVITY_NEW_TASK.
			Intent in = new Intent(context, CalendarHouseActivity.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}else if (ACTION_APPSET.equals(action)) {
			Intent in = new Intent(context, WidgetSetActivity.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}else if (ACTION_LEFT.equals(action)) {
			checkYearMonth(context);
			changeMonthData(true, context);
		}else if (ACTION_RIGHT.equals(action)) {
			checkYearMonth(context);
			changeMonthData(false, context);
		}else if (ACTION_LOCK.equals(action)) {
			showLockActivity(context);
		}else if (ACTION_HOUSE.equals(action)) {
			changeModeHM(context, "ID_MODE_HOUSE");
		}else if (ACTION_MEMO.equals(action)) {
			changeModeHM(context, "ID_MODE_MEMO");
		}else if(ACTION_DAY_CLICK.equals(action)||ACTION_EX_CLICK.equals(action)||ACTION_IN_CLICK.equals(action)){
			checkYearMonth(context);
			if(intent.getExtras()!=null){
				// Cells store CLICK_ID plus the day in KEY_DAY: a tag of CLICK_ID+5 gives day 5,
				// while an empty cell stores 0, giving a negative day that is ignored.
				int day = intent.getExtras().getInt("KEY_DAY")-CLICK_ID;
				if(day>0){
					String mode = CHDataCtrl.getPFC(context).getString("KEY_WIDGET_HM", "ID_MODE_HOUSE");
					float destiny = context.getResources().getDisplayMetrics().density;
					Intent intentW = new Intent(context, CalendarInputActivity.class);
					intentW.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The input screen gets the shown year and month, the tapped day and the
					// current house or memo mode.
					intentW.putExtra("KEY_YEAR", CalendarPV4_4.m_curYear);
					intentW.putExtra("KEY_MONTH", CalendarPV4_4.m_curMonth);
					intentW.putExtra("KEY_DAY", day);
					intentW.putExtra("KEY_MODE", mode);
					context.startActivity(intentW);	
				}
			}
		}else if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)){
			// The lock and the widget were rebuilt at the top of this method.
			setMonthData(context);
		}else if(APPWIDGET_UPDATE_OPTIONS.equals(action)){
			// Resizing the widget locks it again when a password is set
			CalendarPV4_4.isPasswordOK = true;
			// With the password switch on, KEY_PW_OK is cleared so the next rebuild also shows the
			// lock.
			if(CHDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)){
				CalendarPV4_4.isPasswordOK = false;
				CHDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", false);
				CHDataCtrl.getPFC(context).commit();
			}
			initSetting(context);		
			setMonthData(context);
		}else if(AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)){
		}else if(AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)){
		}else if(AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)){
		}
		
		// The views built in this broadcast replace those of every placed instance of this
		// provider.
		recordWidget = new ComponentName(context, CalendarPV4_4.class);
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		appWidgetManager.updateAppWidget(recordWidget, remoteViews);				
	}
	// Without the password switch the widget counts as unlocked; with it, KEY_PW_OK decides. The
	// whole widget is then built and its lock shown or hidden.
	private void initSettingWithLock(Context context){
		CalendarPV4_4.isPasswordOK = true;
		if(CHDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false))
			CalendarPV4_4.isPasswordOK = CHDataCtrl.getPFC(context).getBoolean("KEY_PW_OK", false);
		initSetting(context);
		// The lock overlay is hidden only while isPasswordOK is true.
		hideLock(context, CalendarPV4_4.isPasswordOK);
	}
	/**
	 * Opens the password screen, passing the shown year and month along.
	 */
	private void showLockActivity(Context context){
		Intent intent = new Intent(context, PasswordActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("KEY_YEAR", CalendarPV4_4.m_curYear);
		intent.putExtra("KEY_MONTH", CalendarPV4_4.m_curMonth);
		context.startActivity(intent);
	}
	/**
	 * Shows the lock overlay when ok is false and removes it from layout when true.
	 */
	private void hideLock(Context context, boolean ok){
		if(ok)
			remoteViews.setViewVisibility(R.id.layout_lock, View.GONE);
		else
			remoteViews.setViewVisibility(R.id.layout_lock, View.VISIBLE);
	}
	/**
	 * Only fills in a missing year or month: saved values first, today's date if none were saved.
	 */
	private void checkYearMonth(Context context){
		if(CalendarPV4_4.m_curYear == -1||CalendarPV4_4.m_curMonth == -1){
			int[] today = CalendarUtils.getTodayYMD();
			CalendarPV4_4.m_curYear = CHDataCtrl.getPFC(context).getInt("KEY_YEAR_SAVE", today[0]);
			CalendarPV4_4.m_curMonth= CHDataCtrl.getPFC(context).getInt("KEY_MONTH_SAVE", today[1]);
		}
	}
	/**
	 * Steps the shown month one back or forward, wrapping across years, keeps it at or after
	 * January 1970 and redraws.
	 */
	private void changeMonthData(boolean isLeft, Context context){
		if(CalendarPV4_4.m_curYear == -1||CalendarPV4_4.m_curMonth == -1){
			int[] today = CalendarUtils.getTodayYMD();
			CalendarPV4_4.m_curYear = today[0];
			CalendarPV4_4.m_curMonth= today[1];
		}
		// Going back from month 1 gives month 12 of the previous year; forward from 12 gives month
		// 1 of the next year.
		if(isLeft){
			CalendarPV4_4.m_curMonth--;
			if(CalendarPV4_4.m_curMonth <= 0){
				CalendarPV4_4.m_curYear--;
				CalendarPV4_4.m_curMonth = 12;
			}
		}else{
			CalendarPV4_4.m_curMonth++;
			if(CalendarPV4_4.m_curMonth >=13){
				CalendarPV4_4.m_curYear++;
				CalendarPV4_4.m_curMonth = 1;							
			}
		}
		// January 1970 stepped back becomes December 1969, which is replaced by January 1970, so
		// the left button stops there.
		if(CalendarPV4_4.m_curYear < 1970){
			CalendarPV4_4.m_curYear = 1970;
			CalendarPV4_4.m_curMonth= 1;
		}
		setMonthData(context);
	}
	/**
	 * Fills the 42-cell grid for the shown month, computes the balance base when balances are
	 * enabled, attaches click intents to every cell, updates the totals, and saves the month so it
	 * survives process restarts.
	 */
	private void setMonthData(Context context){
		// The sixth row is hidden by default and shown again at the end only if the month reaches
		// it.
		remoteViews.setViewVisibility(R.id.layout_d5, View.GONE);
		// The static month is replaced by the year and month stored in MonthData, so later steps
		// use those values.
		MonthData moData = CalendarUtils.getMonthData(CalendarPV4_4.m_curYear, CalendarPV4_4.m_curMonth);
		CalendarPV4_4.m_curYear = moData.year;
		CalendarPV4_4.m_curMonth= moData.month;
		int preMonth = CalendarPV4_4.m_curMonth-1;
		int nextMonth = CalendarPV4_4.m_curMonth+1;
		if(indexLanguge == App.KOR)
			remoteViews.setTextViewText(R.id.text_month, CalendarPV4_4.m_curYear+"년 " +CalendarPV4_4.m_curMonth+ "월");
		else
			remoteViews.setTextViewText(R.id.text_month, CalendarPV4_4.m_curMonth+" . " + CalendarPV4_4.m_curYear);

		String mode = CHDataCtrl.getPFC(context).getString("KEY_WIDGET_HM", "ID_MODE_HOUSE");
		
		// Grid bounds: with startWeek 4 and 31 days, stSub is 3 and edSub is 34, so cells 3 to 33
		// hold days 1 to 31.
		int stSub = moData.startWeek-1;
		int edSub = moData.startWeek+moData.dateCnt-1;
		boolean isF = false;
		int day = 1;
		
		boolean isBa = CHDataCtrl.getPFC(context).getBoolean("KEY_VISI_BALANCE", false);
		int[] today = CalendarUtils.getTodayYMD();
		int todayYear = today[0];
		int todayMonth = today[1];
		int todayMDay = today[2];
		// Outside the current month, today's day is set to -10 so no cell gets the today
		// background.
		if(todayYear!=CalendarPV4_4.m_curYear||CalendarPV4_4.m_curMonth!=todayMonth)
			todayMDay = -10;
		
		MonthBalData balanceData = CHDataCtrl.getInstance(context).getbalanceData(CalendarPV4_4.m_curYear, CalendarPV4_4.m_curMonth);
		int gTypeBalance = CHDataCtrl.getPFC(context).getInt("KEY_BALANCE_OPT", 0);
		int gTypeBalanceEx = CHDataCtrl.getPFC(context).getInt("KEY_BALANCE_OPTEX", 0);
		
		int standardDay = 0;
		
		double preBalNum = 0;
		double lastBalNum = 0;
		boolean isPreBal = false, isLastBal = false;
		
		// Move the balance start day off holidays as configured
		if(isBa&&gTypeBalance>0){
			standardDay = gTypeBalance;
			// The configured start day is capped at the month length: 31 in a 30-day month becomes
			// 30.
			if(standardDay>moData.arrDay.length)
				standardDay=moData.arrDay.length;
			boolean isHolly = CalendarView.isHolly(moData, standardDay);
			if(gTypeBalanceEx==1){// earlier working day
				// Option 1 walks back to the nearest non-holiday, crossing into the previous month
				// when it passes day 1.
				if(isHolly){
					--standardDay;
					MonthData moDataP = null;
					if(standardDay<1){
						int monthP= CalendarPV4_4.m_curMonth-1;
						int yearP = CalendarPV4_4.m_curYear;
						if(monthP<1){
							monthP=12;
							yearP--;
						}
						moDataP = CalendarUtils.getMonthData(yearP, monthP);
						standardDay =  moDataP.arrDay.length;
					}
					// Steps back within this month; once the previous month is loaded the loop
					// stops and the next loop continues using that month's holidays.
					while(true){
						if(moDataP!=null||!CalendarView.isHolly(moData, standardDay))
							break;
						--standardDay;
						if(standardDay<1){
							int monthP= CalendarPV4_4.m_curMonth-1;
							int yearP = CalendarPV4_4.m_curYear;
							if(monthP<1){
								monthP=12;
								yearP--;
							}
							moDataP = CalendarUtils.getMonthData(yearP, monthP);
							standardDay =  moDataP.arrDay.length;
							break;
						}					
					}
					// standardDay now counts days of the previous month rather than this one.
					if(moDataP!=null){
						while(true){
							if(!CalendarView.isHolly(moDataP, standardDay))
								break;
							--standardDay;
						}
					}
				}
			}else if(gTypeBalanceEx==2){// next working day
				// Option 2 mirrors option 1, walking forward and continuing from day 1 of the next
				// month if the end is passed.
				if(isHolly){
					++standardDay;
					MonthData moDataN = null;
					if(standardDay>moData.arrDay.length){
						int monthN= CalendarPV4_4.m_curMonth+1;
						int yearN = CalendarPV4_4.m_curYear;
						if(monthN>12){
							monthN=1;
							yearN++;
						}
						moDataN = CalendarUtils.getMonthData(yearN, monthN);
						standardDay =  1;
					}
					while(true){
						if(moDataN!=null||!CalendarView.isHolly(moData, standardDay))
							break;
						++standardDay;
						if(standardDay>moData.arrDay.length){
							int monthN= CalendarPV4_4.m_curMonth+1;
							int yearN = CalendarPV4_4.m_curYear;
							if(monthN>12){
								monthN=1;
								yearN++;
							}
							moDataN = CalendarUtils.getMonthData(yearN, monthN);
							standardDay =  1;
							break;
						}					
					}
					if(moDataN!=null){
						while(true){
							if(!CalendarView.isHolly(moDataN, standardDay))
								break;
							++standardDay;
						}
					}
				}
			}
			// The carried-in balance preBalNum is only computed when the start day is after the
			// first of the month.
			if(standardDay>1){
				int monthP= CalendarPV4_4.m_curMonth-1;
				int yearP = CalendarPV4_4.m_curYear;
				if(monthP<1){
					monthP=12;
					yearP--;
				}
				MonthBalData balanceP = CHDataCtrl.getInstance().getbalanceData(yearP, monthP);
				if(balanceP!=null){					
					// The loop runs from last to first and overwrites on each match, so the
					// earliest entry on or after standardDay wins; an entry with balance 500,
					// income 100 and expense 0 gives a prior balance of 400.
					for(int i=balanceP.arrDayBal.size()-1;i>=0;i--){
						if(balanceP.arrDayBal.get(i).day>=standardDay){
							DailyBalData dData = balanceP.arrDayBal.get(i);
							double sum = dData.income-dData.expense;
							preBalNum = dData.balance-sum;
							isPreBal = true;
						}
					}
					// With none found, the last balance of the previous month is carried instead.
					if(!isPreBal){
						DailyBalData dData = balanceP.arrDayBal.get(balanceP.arrDayBal.size()-1);
						preBalNum = dData.balance;
					}
				}else{
					// Without last month's data, the running balance before this month's first
					// entry is used instead.
					if(balanceData!=null){
						DailyBalData dData = balanceData.arrDayBal.get(0);
						double sum = dData.income-dData.expense;
						preBalNum = dData.balance-sum;
					}
				}
			}
		}
		
		// Every cell is cleared first, so cells before day 1 or after the last day stay blank and
		// without a today marker.
		for(int i=0;i<CalendarPV4_4.arrDayID.length;i++){
			int tag = 0;
			remoteViews.setTextViewText(CalendarPV4_4.arrDayID[i], "");
			remoteViews.setTextViewText(CalendarPV4_4.arrExID[i], "");
			remoteViews.setTextViewText(CalendarPV4_4.arrInID[i], "");
			remoteViews.setTextViewText(CalendarPV4_4.arrBaID[i], "");
			remoteViews.setViewVisibility(CalendarPV4_4.arrBackID[i], View.GONE);
			// Past the last day, the sixth row is needed when fewer than 7 cells remain: startWeek
			// 7 with 31 days gives edSub 37 and 42-37 = 5, so layout_d5 is shown.
			if(edSub<=i){
				if(CalendarPV4_4.arrDayID.length-edSub<7)
					isF=true;
			}else if(stSub<=i){
				remoteViews.setTextViewText(CalendarPV4_4.arrDayID[i], ""+day);
				// Column 0 uses the holiday colour and column 6 the Saturday colour.
				if(i%7==0){
					remoteViews.setTextColor(CalendarPV4_4.arrDayID[i], CHHeader.ColorHolly);					
				}else if(i%7==6){
					remoteViews.setTextColor(CalendarPV4_4.arrDayID[i], CHHeader.ColorSat);
				}else{
					remoteViews.setTextColor(CalendarPV4_4.arrDayID[i], CHHeader.ColorNormal);					
				}
				// Empty cells keep tag 0; dated cells get CLICK_ID plus the day, which onReceive
				// turns back into the day.
				tag = CLICK_ID+day;
				if(todayMDay==day){
					remoteViews.setViewVisibility(CalendarPV4_4.arrBackID[i], View.VISIBLE);
				}

				// While locked, dated cells show only the day number.
				if(CalendarPV4_4.isPasswordOK){
					if("ID_MODE_HOUSE".equals(mode)){
						if(balanceData!=null){
							DailyBalData dataDaily = balanceData.find(day);
							// Days whose income and expense are both zero show no figures.
							if(dataDaily!=null&&(dataDaily.income!=0||dataDaily.expense!=0)){
								String in = CHHeader.transMoney(""+dataDaily.income, context);
								String ex = CHHeader.transMoney(""+dataDaily.expense, context);
								remoteViews.setTextViewText(CalendarPV4_4.arrInID[i], in);
								remoteViews.setTextViewText(CalendarPV4_4.arrExID[i], ex);
								setTextSize(in, CalendarPV4_4.arrInID[i]);
								setTextSize(ex, CalendarPV4_4.arrExID[i]);
								remoteViews.setTextColor(CalendarPV4_4.arrInID[i], CHHeader.CTextIncome);
								remoteViews.setTextColor(CalendarPV4_4.arrExID[i], CHHeader.CTextExpese);
								if(isBa){
									// On the first day with entries at or after standardDay, the
									// running balance before that day becomes the base and the
									// carry is dropped, so later cells count from the period
									// start. isLastBal tells whether the base has been taken.
									if(standardDay>0&&standardDay<=day&&!isLastBal){
										preBalNum = 0;
										double sum = dataDaily.income-dataDaily.expense;
										lastBalNum = dataDaily.balance-sum;
										isLastBal = true;
									}
									// Example: with preBalNum 400, a day-10 balance of 900 shows
									// 500; if standardDay is 25 and day 25 has balance 1200 with
									// income 300, lastBalNum becomes 900 and preBalNum 0, so that
									// day shows 300.
									String ba = CHHeader.transMoney(""+(dataDaily.balance-preBalNum-lastBalNum), context);
									remoteViews.setTextViewText(CalendarPV4_4.arrBaID[i], ba);
									setTextSize(ba, CalendarPV4_4.arrBaID[i]);
								}
							}
						}
					}else{
						// Memo mode shows at most the first three titles of the day, spread over
						// the income, expense and balance text views.
						MemoData data = CHDataCtrl.getInstance().loadDailyMemoData(CalendarPV4_4.m_curYear, CalendarPV4_4.m_curMonth, day);
						int count = data.arrTitle.size()>3?3:data.arrTitle.size();
						for(int j=0;j<count;j++){
							setMemoText(i, j, data.arrTitle.get(j));
						}
					}
				}
				
				++day;
			}
			// Each cell's day, expense and income views get their own broadcast carrying the same
			// KEY_DAY tag; the tag is also used as the intent flags and the PendingIntent flags.
			Intent clickIntentD = new Intent(context, CalendarPV4_4.class);
			clickIntentD.setAction(ACTION_DAY_CLICK);
			clickIntentD.setFlags(tag);
			clickIntentD.putExtra("KEY_DAY", tag);
			clickIntentD.putExtra("KEY_TEMP", 0);
			PendingIntent clickPendingIntentD = PendingIntent.getBroadcast(context, 0, clickIntentD, tag);
			remoteViews.setOnClickPendingIntent(CalendarPV4_4.arrDayID[i], clickPendingIntentD);
			Intent clickIntentE = new Intent(context, CalendarPV4_4.class);
			clickIntentE.setAction(ACTION_EX_CLICK);
			clickIntentE.setFlags(tag);
			clickIntentE.putExtra("KEY_DAY", tag);
			clickIntentE.putExtra("KEY_TEMP", 1);
			PendingIntent clickPendingIntentE = PendingIntent.getBroadcast(context, 0, clickIntentE, tag);
			remoteViews.setOnClickPendingIntent(CalendarPV4_4.arrExID[i], clickPendingIntentE);
			Intent clickIntentI = new Intent(context, CalendarPV4_4.class);
			clickIntentI.setAction(ACTION_IN_CLICK);
			clickIntentI.setFlags(tag);
			clickIntentI.putExtra("KEY_DAY", tag);
			clickIntentI.putExtra("KEY_TEMP", 1);
			PendingIntent clickPendingIntentI = PendingIntent.getBroadcast(context, 0, clickIntentI, tag);
			remoteViews.setOnClickPendingIntent(CalendarPV4_4.arrInID[i], clickPendingIntentI);
		}
		
		// Totals are written after the grid so they match the same year and month.
		setBalData(context);
		
		if(isF)
			remoteViews.setViewVisibility(R.id.layout_d5, View.VISIBLE);
		
		// Saved so checkYearMonth can restore the month after the static fields are lost.
		CHDataCtrl.getPFC(context).setInt("KEY_YEAR_SAVE",CalendarPV4_4.m_curYear);
		CHDataCtrl.getPFC(context).setInt("KEY_MONTH_SAVE",CalendarPV4_4.m_curMonth);
		CHDataCtrl.getPFC(context).commit();		
		
	}
	/**
	 * The first argument is the grid cell index, not a day of the month; titles 0, 1 and 2 go into
	 * the income, expense and balance text views, and other indexes are ignored.
	 */
	private void setMemoText(int day, int index, String text){
		if(index==0){
			remoteViews.setTextViewText(CalendarPV4_4.arrInID[day], text);
			remoteViews.setTextColor(CalendarPV4_4.arrInID[day], CHHeader.CTextDList);
			setTextSize(text, CalendarPV4_4.arrInID[day]);
		}else if(index==1){
			remoteViews.setTextViewText(CalendarPV4_4.arrExID[day], text);
			remoteViews.setTextColor(CalendarPV4_4.arrExID[day], CHHeader.CTextDList);
			setTextSize(text, CalendarPV4_4.arrExID[day]);
		}else if(index==2){
			remoteViews.setTextViewText(CalendarPV4_4.arrBaID[day], text);
			setTextSize(text, CalendarPV4_4.arrBaID[day]);
		}
	}

	/**
	 * Shrinks text in steps by length so long amounts fit their cell; tablets use larger sizes
	 * than phones.
	 */
	private void setTextSize(String text, int id){
		if(App.IsPhone){
			// Example: "1,234,567" has 9 characters, so it is not over 9 but over 7 and gets 9.3
			// on a phone or 11.0 on a tablet.
			if(text.length()>11){
				remoteViews.setFloat(id, "setTextSize", 6.2f);
			}else if(text.length()>9){
				remoteViews.setFloat(id, "setTextSize", 7.2f);
			}else if(text.length()>7){
				remoteViews.setFloat(id, "setTextSize", 9.3f);
			}else{
				remoteViews.setFloat(id, "setTextSize", 11.2f);
			}
		}else{
			if(text.length()>11){
				remoteViews.setFloat(id, "setTextSize", 8.0f);
			}else if(text.length()>9){
				remoteViews.setFloat(id, "setTextSize", 9.0f);
			}else if(text.length()>7){
				remoteViews.setFloat(id, "setTextSize", 11.0f);
			}else{
				remoteViews.setFloat(id, "setTextSize", 13.0f);
			}
		}
		
	}
	/**
	 * Sums the month's daily income and expense into the total fields, or shows zeros while locked
	 * or when the month has no data.
	 */
	private void setBalData(Context context){
		MonthBalData mData = CHDataCtrl.getInstance(context).getbalanceData(CalendarPV4_4.m_curYear, CalendarPV4_4.m_curMonth);
		if(CalendarPV4_4.isPasswordOK&&mData!=null){
			double expense = 0;
			double income = 0;
			int lastDay = 0;
			for(int i=0;i<mData.arrDayBal.size();i++){
				DailyBalData dData = mData.arrDayBal.get(i);
				// When CHHeader.getMonePoint is above zero, sums go through CHHeader.getOperResult
				// rather than plain addition.
				if(CHHeader.getMonePoint(context)>0){
					expense = CHHeader.getOperResult(25, expense, dData.expense);
					income = CHHeader.getOperResult(25, income, dData.income);
				}else{
					expense+=dData.expense;
					income+=dData.income;
				}					
				if(dData.day>lastDay)
					lastDay = dData.day;
			}
			double balance = income - expense;
			if(CHHeader.getMonePoint(context)>0){
				balance = CHHeader.getOperResult(26, income, expense);
			}
			String sIn = CHHeader.transMoney(""+income, context);
			String ex = CHHeader.transMoney(""+expense, context);
			remoteViews.setTextViewText(R.id.text_tot_in, CHHeader.transMoney(""+income, context));
			remoteViews.setTextViewText(R.id.text_tot_ex, CHHeader.transMoney(""+expense, context));
			// Totals use the same length thresholds as setTextSize but with larger sizes.
			if(App.IsPhone){
				if(sIn.length()>11){
					remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 11.0f);
				}else if(sIn.length()>9){
					remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 12.0f);
				}else if(sIn.length()>7){
					remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 13.0f);
				}else{
					remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 14.0f);
				}
				if(ex.length()>11){
					remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 11.0f);
				}else if(ex.length()>9){
					remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 12.0f);
				}else if(ex.length()>7){
					remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 13.0f);
				}else{
					remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 14.0f);
				}
			}else{
				if(sIn.length()>11){
					remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 12.0f);
				}else if(sIn.length()>9){
					remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 13.0f);
				}else if(sIn.length()>7){
					remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 14.0f);
				}else{
					remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 15.0f);
				}
				if(ex.length()>11){
					remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 12.0f);
				}else if(ex.length()>9){
					remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 13.0f);
				}else if(ex.length()>7){
					remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 14.0f);
				}else{
					remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 15.0f);
				}
			}
		}else{
			// Locked or empty months get fixed 14.0 text and formatted zeros.
			remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 14.0f);
			remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 14.0f);
			remoteViews.setTextViewText(R.id.text_tot_in, CHHeader.transMoney("0", context));
			remoteViews.setTextViewText(R.id.text_tot_ex, CHHeader.transMoney("0", context));
		}
	}
}
