/*
 * Draws a home-screen calendar widget with a grid of six rows by seven columns, where each day
 * shows income, expense and a running balance, or up to three memo titles, plus totals for the
 * month. Every broadcast builds a fresh RemoteViews through initSettingWithLock. Its initSetting
 * wires the buttons and colors and reaches setMonthData through changeBackColor and changeModeHM,
 * so a full grid is drawn before any action is handled. The shown year and month live in static
 * fields shared by all provider objects; changeMonthData moves them and setMonthData saves them to
 * preferences at its end. Button taps come back as broadcasts to this same class, and onReceive
 * dispatches them and finally pushes the views to every widget of this provider.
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

import java.util.Locale;

/**
 * Handles widget lifecycle broadcasts and its own click actions. remoteViews must be created by
 * initSetting before any method that writes to it runs, because each of them dereferences it.
 */
public class CalendarPV6_6 extends AppWidgetProvider{
    // Offset added to the day number carried by the day click intents
    public static final int CLICK_ID = 0x10000000;

    /**
     * Cell containers of the grid in row-major order, six rows of seven. The same index in this
     * and the other id arrays addresses the same cell, and index % 7 gives its column.
     * changeBackColor paints every entry with the day-cell color.
     */
    private static final int[] arrLayoutID = new int[]{
        R.id.layout_day_0_0, R.id.layout_day_0_1, R.id.layout_day_0_2, R.id.layout_day_0_3, R.id.layout_day_0_4,
            R.id.layout_day_0_5, R.id.layout_day_0_6,

        R.id.layout_day_1_0, R.id.layout_day_1_1, R.id.layout_day_1_2, R.id.layout_day_1_3, R.id.layout_day_1_4,
            R.id.layout_day_1_5, R.id.layout_day_1_6,

        R.id.layout_day_2_0, R.id.layout_day_2_1, R.id.layout_day_2_2, R.id.layout_day_2_3, R.id.layout_day_2_4,
            R.id.layout_day_2_5, R.id.layout_day_2_6,

        R.id.layout_day_3_0, R.id.layout_day_3_1, R.id.layout_day_3_2, R.id.layout_day_3_3, R.id.layout_day_3_4,
            R.id.layout_day_3_5, R.id.layout_day_3_6,

        R.id.layout_day_4_0, R.id.layout_day_4_1, R.id.layout_day_4_2, R.id.layout_day_4_3, R.id.layout_day_4_4,
            R.id.layout_day_4_5, R.id.layout_day_4_6,

        R.id.layout_day_5_0, R.id.layout_day_5_1, R.id.layout_day_5_2, R.id.layout_day_5_3, R.id.layout_day_5_4,
            R.id.layout_day_5_5, R.id.layout_day_5_6
    };

    /**
     * Day-number text of each cell. setMonthData clears all 42 and writes numbers only from the
     * month's start column onward.
     */
    private static final int[] arrDayID = new int[] {
        R.id.text_day_0_0, R.id.text_day_0_1, R.id.text_day_0_2, R.id.text_day_0_3, R.id.text_day_0_4,
            R.id.text_day_0_5, R.id.text_day_0_6,

        R.id.text_day_1_0, R.id.text_day_1_1, R.id.text_day_1_2, R.id.text_day_1_3, R.id.text_day_1_4,
            R.id.text_day_1_5, R.id.text_day_1_6,

        R.id.text_day_2_0, R.id.text_day_2_1, R.id.text_day_2_2, R.id.text_day_2_3, R.id.text_day_2_4,
            R.id.text_day_2_5, R.id.text_day_2_6,

        R.id.text_day_3_0, R.id.text_day_3_1, R.id.text_day_3_2, R.id.text_day_3_3, R.id.text_day_3_4,
            R.id.text_day_3_5, R.id.text_day_3_6,

        R.id.text_day_4_0, R.id.text_day_4_1, R.id.text_day_4_2, R.id.text_day_4_3, R.id.text_day_4_4,
            R.id.text_day_4_5, R.id.text_day_4_6,

        R.id.text_day_5_0, R.id.text_day_5_1, R.id.text_day_5_2, R.id.text_day_5_3, R.id.text_day_5_4,
            R.id.text_day_5_5, R.id.text_day_5_6
    };

    /**
     * Expense text per cell; in memo mode it holds the second memo title.
     */
    private static final int[] arrExID = new int[] {
        R.id.text_ex_0_0, R.id.text_ex_0_1, R.id.text_ex_0_2, R.id.text_ex_0_3, R.id.text_ex_0_4,
            R.id.text_ex_0_5, R.id.text_ex_0_6,

        R.id.text_ex_1_0, R.id.text_ex_1_1, R.id.text_ex_1_2, R.id.text_ex_1_3, R.id.text_ex_1_4,
            R.id.text_ex_1_5, R.id.text_ex_1_6,

        R.id.text_ex_2_0, R.id.text_ex_2_1, R.id.text_ex_2_2, R.id.text_ex_2_3, R.id.text_ex_2_4,
            R.id.text_ex_2_5, R.id.text_ex_2_6,

        R.id.text_ex_3_0, R.id.text_ex_3_1, R.id.text_ex_3_2, R.id.text_ex_3_3, R.id.text_ex_3_4,
            R.id.text_ex_3_5, R.id.text_ex_3_6,

        R.id.text_ex_4_0, R.id.text_ex_4_1, R.id.text_ex_4_2, R.id.text_ex_4_3, R.id.text_ex_4_4,
            R.id.text_ex_4_5, R.id.text_ex_4_6,

        R.id.text_ex_5_0, R.id.text_ex_5_1, R.id.text_ex_5_2, R.id.text_ex_5_3, R.id.text_ex_5_4,
            R.id.text_ex_5_5, R.id.text_ex_5_6
    };

    /**
     * Income text per cell; in memo mode it holds the first memo title.
     */
    private static final int[] arrInID = new int[] {
        R.id.text_in_0_0, R.id.text_in_0_1, R.id.text_in_0_2, R.id.text_in_0_3, R.id.text_in_0_4,
            R.id.text_in_0_5, R.id.text_in_0_6,

        R.id.text_in_1_0, R.id.text_in_1_1, R.id.text_in_1_2, R.id.text_in_1_3, R.id.text_in_1_4,
            R.id.text_in_1_5, R.id.text_in_1_6,

        R.id.text_in_2_0, R.id.text_in_2_1, R.id.text_in_2_2, R.id.text_in_2_3, R.id.text_in_2_4,
            R.id.text_in_2_5, R.id.text_in_2_6,

        R.id.text_in_3_0, R.id.text_in_3_1, R.id.text_in_3_2, R.id.text_in_3_3, R.id.text_in_3_4,
            R.id.text_in_3_5, R.id.text_in_3_6,

        R.id.text_in_4_0, R.id.text_in_4_1, R.id.text_in_4_2, R.id.text_in_4_3, R.id.text_in_4_4,
            R.id.text_in_4_5, R.id.text_in_4_6,

        R.id.text_in_5_0, R.id.text_in_5_1, R.id.text_in_5_2, R.id.text_in_5_3, R.id.text_in_5_4,
            R.id.text_in_5_5, R.id.text_in_5_6
    };

    /**
     * Balance text per cell, filled only when KEY_VISI_BALANCE is on; in memo mode it holds the
     * third memo title.
     */
    private static final int[] arrBaID = new int[] {
        R.id.text_ba_0_0, R.id.text_ba_0_1, R.id.text_ba_0_2, R.id.text_ba_0_3, R.id.text_ba_0_4,
            R.id.text_ba_0_5, R.id.text_ba_0_6,

        R.id.text_ba_1_0, R.id.text_ba_1_1, R.id.text_ba_1_2, R.id.text_ba_1_3, R.id.text_ba_1_4,
            R.id.text_ba_1_5, R.id.text_ba_1_6,

        R.id.text_ba_2_0, R.id.text_ba_2_1, R.id.text_ba_2_2, R.id.text_ba_2_3, R.id.text_ba_2_4,
            R.id.text_ba_2_5, R.id.text_ba_2_6,

        R.id.text_ba_3_0, R.id.text_ba_3_1, R.id.text_ba_3_2, R.id.text_ba_3_3, R.id.text_ba_3_4,
            R.id.text_ba_3_5, R.id.text_ba_3_6,

        R.id.text_ba_4_0, R.id.text_ba_4_1, R.id.text_ba_4_2, R.id.text_ba_4_3, R.id.text_ba_4_4,
            R.id.text_ba_4_5, R.id.text_ba_4_6,

        R.id.text_ba_5_0, R.id.text_ba_5_1, R.id.text_ba_5_2, R.id.text_ba_5_3, R.id.text_ba_5_4,
            R.id.text_ba_5_5, R.id.text_ba_5_6
    };

    /**
     * Per-cell backgrounds. Each redraw hides them all and shows only the one for today's date,
     * and only when the current month is shown.
     */
    private static final int[] arrBackID= new int[] {
        R.id.back_day_0_0, R.id.back_day_0_1, R.id.back_day_0_2, R.id.back_day_0_3, R.id.back_day_0_4,
            R.id.back_day_0_5,R.id.back_day_0_6,

        R.id.back_day_1_0, R.id.back_day_1_1, R.id.back_day_1_2, R.id.back_day_1_3, R.id.back_day_1_4,
            R.id.back_day_1_5,R.id.back_day_1_6,

        R.id.back_day_2_0, R.id.back_day_2_1, R.id.back_day_2_2, R.id.back_day_2_3, R.id.back_day_2_4,
            R.id.back_day_2_5,R.id.back_day_2_6,

        R.id.back_day_3_0, R.id.back_day_3_1, R.id.back_day_3_2, R.id.back_day_3_3, R.id.back_day_3_4,
            R.id.back_day_3_5,R.id.back_day_3_6,

        R.id.back_day_4_0, R.id.back_day_4_1, R.id.back_day_4_2, R.id.back_day_4_3, R.id.back_day_4_4,
            R.id.back_day_4_5,R.id.back_day_4_6,

        R.id.back_day_5_0, R.id.back_day_5_1, R.id.back_day_5_2, R.id.back_day_5_3, R.id.back_day_5_4,
            R.id.back_day_5_5,R.id.back_day_5_6
    };

    /**
     * Month navigation actions. The button intents name this class explicitly, so onReceive gets
     * them back and calls changeMonthData.
     */
    public static final String ACTION_LEFT = "com.jaldalor.chouse.widget.LEFT_6";
    public static final String ACTION_RIGHT = "com.jaldalor.chouse.widget.RIGHT_6";

    /**
     * These open the main activity or the widget settings activity.
     */
    public static final String ACTION_APPGOGO = "com.jaldalor.chouse.widget.APPGOGO";
    public static final String ACTION_APPSET = "com.jaldalor.chouse.widget.APPSET";

    /**
     * Sent by a tap on a day number, an expense text or an income text; all three lead to the same
     * input screen.
     */
    public static final String ACTION_DAY_CLICK = "com.jaldalor.chouse.widget.CLICK_DAY_6";
    public static final String ACTION_EX_CLICK = "com.jaldalor.chouse.widget.CLICK_EX_6";
    public static final String ACTION_IN_CLICK = "com.jaldalor.chouse.widget.CLICK_IN_6";

    /**
     * This opens PasswordActivity.
     */
    public static final String ACTION_LOCK  = "com.jaldalor.chouse.widget.LOCK_6";

    /**
     * Rebuilt on every broadcast, because the provider object serving one broadcast may not be the
     * one serving the next. The static fields below carry state across broadcasts instead.
     */
    private ComponentName recordWidget;
    private RemoteViews remoteViews = null;

    private static boolean toggle = false;
    /**
     * -1 marks that no month is chosen. checkYearMonth and changeMonthData replace it, and
     * setMonthData overwrites both with the values its MonthData returns.
     */
    private static int m_curYear = -1;
    private static int m_curMonth = -1;

    /**
     * Layout inflated into every RemoteViews that initSetting creates.
     */
    private static int LayoutID = R.layout.widget_lay_6_6;

    /**
     * Last transparency percentage read from KEY_WIDGET_TRANS.
     */
    private static int m_backRate = -1;

    /**
     * Same string as the platform's options-changed broadcast, which is sent when a widget's
     * options such as its size change. onReceive treats it as a reset of the unlocked state.
     */
    public static final String APPWIDGET_UPDATE_OPTIONS =
            "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS";

    /**
     * These switch the grid between house mode and memo mode through changeModeHM, which stores
     * the choice under KEY_WIDGET_HM.
     */
    public static final String ACTION_HOUSE   = "com.jaldalor.chouse.widget.ACTION_HOUSE_5";
    public static final String ACTION_MEMO    = "com.jaldalor.chouse.widget.ACTION_MEMO_5";

    /**
     * When false, setMonthData and setBalData skip all amounts and memos and the totals show zero.
     * initSettingWithLock sets it on each broadcast.
     */
    public static boolean isPasswordOK = false;

    /**
     * App.KOR selects the Korean labels and month title, App.ENG the English ones. Only onUpdate
     * sets it.
     */
    public static int indexLanguge = App.ENG;

    /**
     * AppWidgetProvider.onReceive calls this for update broadcasts. It picks the language, builds
     * the locked or unlocked views, applies a month request left in preferences and pushes the
     * result.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        //전달된 Locale 를 통해 설치된 안드로이드 폰의 언어를 얻는다.
        Locale langLocal = context.getResources().getConfiguration().locale;
        // getDisplayLanguage names the language in the device's default locale, so a
        // Korean-language phone reports the Korean name compared below.
        String langauge = langLocal.getDisplayLanguage();

        // Reset first, so a switch from Korean to any other language falls back to English.
        indexLanguge = App.ENG;
        //한국어인경우의 문자열과 비교하여 해당언어 index 를 저장해 놓는다.
        if(langauge.equals("한국어"))
            indexLanguge = App.KOR;

        initSettingWithLock(context);

        // KEY_YEAR_SEL and KEY_MONTH_SEL carry a month chosen elsewhere in the app. Both are
        // copied into the static month even when they are -1.
        int year  = CHDataCtrl.getPFC(context).getInt("KEY_YEAR_SEL", -1);
        int month = CHDataCtrl.getPFC(context).getInt("KEY_MONTH_SEL", -1);

        m_curYear = year;
        m_curMonth = month;

        // The request is consumed once: both keys go back to -1, so later updates do not jump to
        // that month again.
        if(year != -1 || month != -1) {
            CHDataCtrl.getPFC(context).setInt("KEY_YEAR_SEL", -1);
            CHDataCtrl.getPFC(context).setInt("KEY_MONTH_SEL", -1);
            CHDataCtrl.getPFC(context).commit();
        }

        // setMonthData adopts the year and month that MonthData returns, draws the grid and saves
        // them as KEY_YEAR_SAVE and KEY_MONTH_SAVE.
        setMonthData(context);

        // Updates every widget of this provider through its ComponentName, not only those in
        // appWidgetIds.
        appWidgetManager.updateAppWidget(recordWidget, remoteViews);
    }

    /**
     * Creates the RemoteViews and wires seven buttons. Each intent carries its own action, and
     * actions take part in intent matching, so the shared request code 0 with FLAG_UPDATE_CURRENT
     * still yields a separate PendingIntent per button.
     */
    private void initSetting(Context context) {
        recordWidget = new ComponentName(context, CalendarPV6_6.class);
        remoteViews = new RemoteViews(context.getPackageName(), LayoutID);

        Intent in_aPP = new Intent(context, CalendarPV6_6.class);
        in_aPP.setAction(ACTION_APPGOGO);
        PendingIntent pi_aPP = PendingIntent.getBroadcast(context, 0, in_aPP, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo, pi_aPP);

        Intent in_set = new Intent(context, CalendarPV6_6.class);
        in_set.setAction(ACTION_APPSET);
        PendingIntent pi_set = PendingIntent.getBroadcast(context, 0, in_set, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_set, pi_set);

        Intent in_left = new Intent(context, CalendarPV6_6.class);
        in_left.setAction(ACTION_LEFT);
        PendingIntent pi_left = PendingIntent.getBroadcast(context, 0, in_left, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_left_month, pi_left);

        Intent in_right = new Intent(context, CalendarPV6_6.class);
        in_right.setAction(ACTION_RIGHT);
        PendingIntent pi_right = PendingIntent.getBroadcast(context, 0, in_right, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_right_month, pi_right);

        Intent in_lock = new Intent(context, CalendarPV6_6.class);
        in_lock.setAction(ACTION_LOCK);
        PendingIntent pi_lock = PendingIntent.getBroadcast(context, 0, in_lock, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_lock, pi_lock);

        Intent in_h = new Intent(context, CalendarPV6_6.class);
        in_h.setAction(ACTION_HOUSE);
        PendingIntent pi_h = PendingIntent.getBroadcast(context, 0, in_h, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_house, pi_h);

        Intent in_m = new Intent(context, CalendarPV6_6.class);
        in_m.setAction(ACTION_MEMO);
        PendingIntent pi_m = PendingIntent.getBroadcast(context, 0, in_m, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_memo, pi_m);

        // Forces the main, top and bottom areas visible on every rebuild.
        remoteViews.setViewVisibility(R.id.layout_main, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.layout_top, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.layout_bottom, View.VISIBLE);

        // These labels follow indexLanguge, so onUpdate must have set it for Korean text to
        // appear.
        remoteViews.setTextViewText(R.id.text_tot_in_title, indexLanguge == App.KOR ? "수입" : "Income");
        remoteViews.setTextViewText(R.id.text_tot_ex_title, indexLanguge == App.KOR ? "지출" : "Expense");

        // changeBackColor in turn draws the whole month grid through changeModeHM, so initSetting
        // ends with a complete widget.
        changeBackColor(context);
    }

    /**
     * Turns the transparency percentage into an alpha byte. It then paints the week row, the
     * bottom bar, the top and bottom backdrops, the mode-selection backdrop and all 42 cells.
     */
    private void changeBackColor(Context context) {
        int rate = CHDataCtrl.getPFC(context).getInt("KEY_WIDGET_TRANS", 60);
        int theme = CHDataCtrl.getPFC(context).getInt("KEY_SEL_THEME", 0);
        m_backRate = rate;
        // Example: the default 60 gives 60*255/100 = 153, formatted as "99", and 100 gives 255,
        // formatted as "FF". Percentages from 0 to 100 keep the value within two hex digits.
        int num = (m_backRate * 255) / 100;
        String hex = String.format("%02X", num);
        String s = hex+"000000";

        // Colors are alpha-first: the alpha byte is prefixed to an RGB part picked by
        // KEY_SEL_THEME. Themes 0 and 1 each have their own tint, and any other value gives grey.
        String colorT =hex+(theme==0?"DF2E1E":(theme==1?"FC8E8C":"999999"));
        String colorW = hex+"F4F4F4";
        String colorB = hex+"BBBBBB";
        String colorD = hex+"F4F4F4";

        // setInt calls the named view method by reflection when the widget host applies the views.
        remoteViews.setInt(R.id.layout_week, "setBackgroundColor", BRUtil.dec(colorW));
        remoteViews.setInt(R.id.layout_bottom, "setBackgroundColor", BRUtil.dec(colorB));
        // The image backdrops get an opaque color filter here and take their transparency from a
        // separate alpha call.
        remoteViews.setInt(R.id.v_back_top, "setColorFilter", Color.parseColor("#" + colorT));
        // setImageAlpha exists from Jelly Bean onward; older releases use ImageView.setAlpha with
        // the same 0–255 value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            remoteViews.setInt(R.id.v_back_top, "setImageAlpha", num);
        } else {
            remoteViews.setInt(R.id.v_back_top, "setAlpha", num);
        }

        remoteViews.setInt(R.id.v_back_bottom, "setColorFilter", Color.parseColor("#" + "FFE9E9E9"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            remoteViews.setInt(R.id.v_back_bottom, "setImageAlpha", num);
        } else {
            remoteViews.setInt(R.id.v_back_bottom, "setAlpha", num);
        }

        remoteViews.setInt(R.id.v_back_select_hm, "setColorFilter", Color.parseColor("#"+"FF999999"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            remoteViews.setInt(R.id.v_back_select_hm, "setImageAlpha", num);
        } else {
            remoteViews.setInt(R.id.v_back_select_hm, "setAlpha", num);
        }

        // A null mode makes changeModeHM read the stored mode rather than store a new one.
        changeModeHM(context, null);

        // Covers all 42 cells, including the blank ones before the first day and after the last.
        for (int index = 0; index < arrLayoutID.length; index++) {
            remoteViews.setInt(arrLayoutID[index], "setBackgroundColor", BRUtil.dec(colorD));
        }
    }

    /**
     * Highlights the selected mode's backdrop with the theme color and hides the other one with
     * zero alpha. It then redraws the grid, because the grid content depends on the mode.
     */
    private void changeModeHM(Context context, String mode){
        int rate = CHDataCtrl.getPFC(context).getInt("KEY_WIDGET_TRANS", 60);
        int theme = CHDataCtrl.getPFC(context).getInt("KEY_SEL_THEME", 0);
        // A null mode means redraw with the stored choice. A given mode is saved first, so
        // setMonthData and later day taps read the same value.
        if(mode==null){
            mode = CHDataCtrl.getPFC(context).getString("KEY_WIDGET_HM", "ID_MODE_HOUSE");
        }else{
            CHDataCtrl.getPFC(context).setString("KEY_WIDGET_HM", mode);
            CHDataCtrl.getPFC(context).commit();
        }
        m_backRate = rate;
        int num = (m_backRate * 255) / 100;
        String hex = String.format("%02X", num);
        String colorT =hex+(theme==0?"DF2E1E":(theme==1?"FC8E8C":"999999"));
        // Any mode other than ID_MODE_HOUSE highlights the memo backdrop.
        if("ID_MODE_HOUSE".equals(mode)){
            remoteViews.setInt(R.id.back_house, "setColorFilter", Color.parseColor("#"+colorT));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                remoteViews.setInt(R.id.back_house, "setImageAlpha", num);
            } else {
                remoteViews.setInt(R.id.back_house, "setAlpha", num);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                remoteViews.setInt(R.id.back_memo, "setImageAlpha", 0);
            } else {
                remoteViews.setInt(R.id.back_memo, "setAlpha", 0);
            }
        }else{
            remoteViews.setInt(R.id.back_memo, "setColorFilter", Color.parseColor("#"+colorT));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                remoteViews.setInt(R.id.back_memo, "setImageAlpha", num);
            } else {
                remoteViews.setInt(R.id.back_memo, "setAlpha", num);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                remoteViews.setInt(R.id.back_house, "setImageAlpha", 0);
            } else {
                remoteViews.setInt(R.id.back_house, "setAlpha", 0);
            }
        }
        // Whenever mode is not null here, this is how each initSetting call also draws the month
        // grid.
        if(mode!=null)setMonthData(context);
    }

    /**
     * Every broadcast first rebuilds the widget, then runs the branch for its action, and finally
     * pushes remoteViews to all widgets of this provider.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // For the platform widget actions the base class calls onUpdate or the matching callback,
        // and these run before the rebuild below.
        super.onReceive(context, intent);

        String action = intent.getAction();

        //layout
        checkYearMonth(context);
        // Runs after checkYearMonth, so the grid drawn inside this rebuild has a year and month.
        // It also replaces remoteViews, discarding anything onUpdate built during this broadcast.
        initSettingWithLock(context);

        // The activities are started from a receiver context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (ACTION_APPGOGO.equals(action)){
            Intent in = new Intent(context, CalendarHouseActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        }else if(ACTION_APPSET.equals(action)){
            Intent in = new Intent(context, WidgetSetActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        }else if(ACTION_LEFT.equals(action)) {
            // The grid was already drawn for the current month at the top; changeMonthData steps
            // the month and draws again.
            checkYearMonth(context);
            changeMonthData(true, context);
        }else if(ACTION_RIGHT.equals(action)) {
            checkYearMonth(context);
            changeMonthData(false, context);
        }else if(ACTION_LOCK.equals(action)){
            // Only opens PasswordActivity with the shown month; the lock stays as drawn until
            // KEY_PW_OK changes.
            showLockActivity(context);
        }else if(ACTION_HOUSE.equals(action)){
            changeModeHM(context, "ID_MODE_HOUSE");
        }else if(ACTION_MEMO.equals(action)){
            changeModeHM(context, "ID_MODE_MEMO");
        }else if(ACTION_DAY_CLICK.equals(action) || ACTION_EX_CLICK.equals(action) || ACTION_IN_CLICK.equals(action)){
            // Day taps arrive from all 42 cells, including blank ones.
            checkYearMonth(context);
            if(intent.getExtras()!=null){
                // The extra holds CLICK_ID plus the day number, so the subtraction recovers the
                // day; for example, day 15 sends 0x1000000F and yields 15. Cells outside the month
                // carry 0 and yield a negative day, which the check below ignores.
                int day = intent.getExtras().getInt("KEY_DAY")-CLICK_ID;
                if(day>0){
                    // The input screen opens in the same mode the widget currently shows.
                    String mode = CHDataCtrl.getPFC(context).getString("KEY_WIDGET_HM", "ID_MODE_HOUSE");
                    float destiny = context.getResources().getDisplayMetrics().density;
                    Intent intentW = new Intent(context, CalendarInputActivity.class);
                    intentW.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentW.putExtra("KEY_YEAR", m_curYear);
                    intentW.putExtra("KEY_MONTH", m_curMonth);
                    intentW.putExtra("KEY_DAY", day);
                    intentW.putExtra("KEY_MODE", mode);
                    context.startActivity(intentW);
                }
            }
        }else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            // The lock and the widget were rebuilt at the top of this method.
            setMonthData(context);
        }else if (APPWIDGET_UPDATE_OPTIONS.equals(action)) {
            // Options-changed resets the unlocked state. With the password switch on, KEY_PW_OK is
            // cleared, so later rebuilds draw the widget locked until it is set again.
            isPasswordOK = true;
            if(CHDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)){
                isPasswordOK = false;
                CHDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", false);
                CHDataCtrl.getPFC(context).commit();
            }

            // Rebuilds the views with isPasswordOK as set just above, so amounts are left out at
            // once.
            initSetting(context);
            setMonthData(context);
        }else if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
        }else if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
        }else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
        }

        // Pushes whatever remoteViews holds now, including after the branches that only start an
        // activity.
        recordWidget = new ComponentName(context, CalendarPV6_6.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(recordWidget, remoteViews);
    }

    /**
     * PasswordActivity receives the shown year and month in KEY_YEAR and KEY_MONTH.
     */
    private void showLockActivity(Context context){
        Intent in = new Intent(context, PasswordActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        in.putExtra("KEY_YEAR", m_curYear);
        in.putExtra("KEY_MONTH", m_curMonth);

        context.startActivity(in);
    }

    /**
     * true hides the lock overlay, false shows it over the grid.
     */
    private void hideLock(Context context, boolean ok){
        if(ok){
            remoteViews.setViewVisibility(R.id.layout_lock, View.GONE);
        }else{
            remoteViews.setViewVisibility(R.id.layout_lock, View.VISIBLE);
        }
    }

    /**
     * This only runs when the static month has not been set yet, for example after a process
     * restart. It falls back to the month last shown, or to today when none was saved.
     */
    // Without the password switch, the data is always shown. With it, KEY_PW_OK decides, and
    // that value controls whether amounts, memos and totals are drawn. The whole widget is then
    // built and its lock shown or hidden.
    private void initSettingWithLock(Context context){
        isPasswordOK = true;
        if(CHDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false))
            isPasswordOK = CHDataCtrl.getPFC(context).getBoolean("KEY_PW_OK", false);
        initSetting(context);
        hideLock(context, isPasswordOK);
    }

    /**
     * arr holds year, month and day in that order, and setMonthData reads it the same way. A saved
     * month takes precedence over today's.
     */
    private void checkYearMonth(Context context){
        if (m_curYear == -1 || m_curMonth == -1) {
            int[] arr = CalendarUtils.getTodayYMD();

            m_curYear = CHDataCtrl.getPFC(context).getInt("KEY_YEAR_SAVE", arr[0]);
            m_curMonth = CHDataCtrl.getPFC(context).getInt("KEY_MONTH_SAVE", arr[1]);
        }
    }

    /**
     * Moves the static month by one and redraws. For example, month 1 going left becomes month 12
     * of the previous year, and month 12 going right becomes month 1 of the next year.
     */
    private void changeMonthData(boolean isLeft, Context context) {
        // Unlike checkYearMonth, this fallback ignores the saved month and uses today.
        if (m_curYear == -1 || m_curMonth == -1) {
            int[] arr = CalendarUtils.getTodayYMD();
            m_curYear = arr[0];
            m_curMonth = arr[1];
        }

        if(isLeft) {
            m_curMonth--;

            if (m_curMonth <= 0) {
                m_curYear--;
                m_curMonth = 12;
            }
        }else {
            m_curMonth++;

            if(m_curMonth >= 13) {
                m_curYear++;
                m_curMonth = 1;
            }
        }

        // Going left never passes below January 1970: any earlier year resets to month 1 of 1970.
        if (m_curYear < 1970) {
            m_curYear = 1970;
            m_curMonth = 1;
        }

        setMonthData(context);
    }

    /**
     * Fills all 42 cells for the static month, attaches the day tap intents, sets the totals and
     * saves the month. remoteViews must already exist.
     */
    private void setMonthData(Context context) {
        // Hidden first and shown again at the end only if the month reaches the last row.
        remoteViews.setViewVisibility(R.id.layout_d5, View.GONE);

        // The year and month are read back from the returned MonthData, so any adjustment it makes
        // becomes the shown month.
        MonthData moData = CalendarUtils.getMonthData(m_curYear, m_curMonth);
        m_curYear = moData.year;
        m_curMonth = moData.month;
        int preMonth = m_curMonth - 1;
        int nextMonth = m_curMonth + 1;

        if (indexLanguge == App.KOR)
            remoteViews.setTextViewText(R.id.text_month, "" + m_curYear + "년 " + m_curMonth + "월");
        else
            remoteViews.setTextViewText(R.id.text_month, m_curMonth +" . "+ m_curYear);

        // Read once per redraw: ID_MODE_HOUSE draws amounts, any other value draws memo titles.
        String mode = CHDataCtrl.getPFC(context).getString("KEY_WIDGET_HM", "ID_MODE_HOUSE");

        // startWeek is the 1-based column of day 1. Example: startWeek 3 with 31 days gives
        // startDayIdx 2 and endDayIdx 33, so cells 2 to 32 hold days 1 to 31.
        int startDayIdx = moData.startWeek - 1;
        int endDayIdx = moData.startWeek + moData.dateCnt - 1;
        int dayCount = 1;
        // Set while a blank cell after the month lies close to the end. Example: startWeek 7 with
        // 31 days gives endDayIdx 37, and 42 - 37 = 5 < 7, so layout_d5 is shown. An endDayIdx of
        // 35 gives 7 and keeps it hidden.
        boolean isLastVisible = false;

        boolean isBa = CHDataCtrl.getPFC(context).getBoolean("KEY_VISI_BALANCE", false);
        int[] today = CalendarUtils.getTodayYMD();
        int todayYear  = today[0];
        int todayMonth = today[1];
        int todayMDay  = today[2];

        // Outside the current month todayMDay becomes -10, which no day number matches, so no
        // today marker is shown.
        if ((todayYear == m_curYear) && (m_curMonth == todayMonth)) {
        } else todayMDay = -10;

        // May be null when the month has no data; each use below checks it.
        MonthBalData balanceData = CHDataCtrl.getInstance(context).getbalanceData(m_curYear, m_curMonth);

        // KEY_BALANCE_OPT sets the day from which balances count, with 0 meaning none.
        // KEY_BALANCE_OPTEX set to 1 moves that day earlier while CalendarView.isHolly holds for
        // it; set to 2 it moves the day later.
        int gTypeBalance = CHDataCtrl.getPFC(context).getInt("KEY_BALANCE_OPT", 0);
        int gTypeBalanceEx = CHDataCtrl.getPFC(context).getInt("KEY_BALANCE_OPTEX", 0);
        int standardDay = 0;
        double preBalNum = 0.0;
        double lastBalNum = 0.0;
        boolean isPreBal = false, isLastBal = false;

        // Only runs when balances are shown and a standard day is set.
        if (isBa && (gTypeBalance > 0)) {
            standardDay = gTypeBalance;

            // A standard day past the month's end becomes its last day; for example, 31 in a
            // 30-day month becomes 30.
            if (standardDay > moData.arrDay.length)
                standardDay = moData.arrDay.length;

            boolean isHolly = CalendarView.isHolly(moData, standardDay);

            // Option 1 steps back one day at a time while isHolly holds. When it passes day 1 it
            // crosses to the previous month's last day and continues there.
            if (gTypeBalanceEx==1) {
                if (isHolly) {
                    standardDay--;

                    MonthData moDataP = null;
                    // Example: a standard day 1 for which isHolly holds moves to 0, so the
                    // previous month is loaded and the search resumes from its last day.
                    if (standardDay < 1) {
                        int monthP = m_curMonth - 1;
                        int yearP = m_curYear;

                        if (monthP < 1) {
                            monthP = 12;
                            yearP--;
                        }
                        moDataP = CalendarUtils.getMonthData(yearP, monthP);
                        standardDay = moDataP.arrDay.length;
                    }

                    // Only runs while still inside the current month; the break leaves as soon as
                    // the search crosses into the previous month, whose days are checked below.
                    while ((moDataP == null) && CalendarView.isHolly(moData, standardDay)) {
                        standardDay--;

                        if (standardDay < 1) {
                            int monthP = m_curMonth - 1;
                            int yearP = m_curYear;

                            if (monthP < 1) {
                                monthP = 12;
                                yearP--;
                            }
                            moDataP = CalendarUtils.getMonthData(yearP, monthP);
                            standardDay = moDataP.arrDay.length;

                            break;
                        }
                    }

                    // From here standardDay counts days of the previous month.
                    if (moDataP != null) {
                        while (CalendarView.isHolly(moDataP, standardDay)) {
                            standardDay--;
                        }
                    }
                }
            }else if(gTypeBalanceEx==2){
                // Option 2 mirrors option 1 forward, crossing to day 1 of the next month when it
                // passes the last day.
                if(isHolly){
                    standardDay++;

                    MonthData moDataN = null;
                    if (standardDay > moData.arrDay.length) {
                        int monthN = m_curMonth + 1;
                        int yearN = m_curYear;

                        if (monthN > 12) {
                            monthN = 1;
                            yearN++;
                        }
                        moDataN = CalendarUtils.getMonthData(yearN, monthN);
                        standardDay = 1;
                    }

                    while((moDataN==null)&&CalendarView.isHolly(moData, standardDay)){
                        standardDay++;

                        if(standardDay>moData.arrDay.length) {
                            int monthN = m_curMonth+1;
                            int yearN = m_curYear;

                            if(monthN>12) {
                                monthN = 1;
                                yearN++;
                            }
                            moDataN = CalendarUtils.getMonthData(yearN, monthN);
                            standardDay = 1;

                            break;
                        }
                    }

                    if(moDataN!=null){
                        while (CalendarView.isHolly(moDataN, standardDay)) {
                            standardDay++;
                        }
                    }
                }
            }

            // With standardDay above 1, preBalNum is taken from the previous month, so the days of
            // this month before standardDay show amounts counted from the previous month's
            // standardDay.
            if (standardDay > 1) {
                int monthP = m_curMonth - 1;
                int yearP = m_curYear;

                if (monthP < 1) {
                    monthP = 12;
                    yearP--;
                }

                // The previous month wraps the same way as in changeMonthData: month 0 becomes
                // month 12 of the year before.
                MonthBalData balanceP = CHDataCtrl.getInstance().getbalanceData(yearP, monthP);

                if (balanceP != null) {
                    // The scan runs from the end, and every entry with a day at or after
                    // standardDay overwrites preBalNum, so the matching entry at the lowest list
                    // position decides. Its opening balance is its balance minus its income plus
                    // its expense.
                    for (int index = balanceP.arrDayBal.size() - 1; index >= 0; index--) {
                        if (balanceP.arrDayBal.get(index).day >= standardDay) {
                            DailyBalData dData = balanceP.arrDayBal.get(index);
                            double sum = dData.income - dData.expense;
                            preBalNum = dData.balance - sum;
                            isPreBal = true;
                        }
                    }

                    // If no day qualified, the previous month's last recorded balance is used
                    // instead.
                    if (!isPreBal) {
                        DailyBalData dData = balanceP.arrDayBal.get(balanceP.arrDayBal.size() - 1);
                        preBalNum = dData.balance;
                    }
                }else{
                    // Without previous-month data, the opening balance of this month's first entry
                    // is used instead.
                    if(balanceData!=null){
                        DailyBalData dData = balanceData.arrDayBal.get(0);
                        double sum = dData.income - dData.expense;
                        preBalNum = dData.balance - sum;
                    }
                }
            }
        }

        // Each cell is cleared first, so a redraw never keeps text from the month shown before.
        for (int index = 0; index < arrDayID.length; index++) {
            int id = 0;
            remoteViews.setTextViewText(arrDayID[index], "");
            remoteViews.setTextViewText(arrExID[index], "");
            remoteViews.setTextViewText(arrInID[index], "");
            remoteViews.setTextViewText(arrBaID[index], "");

            remoteViews.setViewVisibility(arrBackID[index], View.GONE);

            // Cells from endDayIdx onward stay blank; the inner check sets isLastVisible when the
            // month ends within the last seven cells.
            if(endDayIdx<=index){
                if(arrDayID.length-endDayIdx<7)
                    isLastVisible = true;
            }else if(startDayIdx<=index){
                remoteViews.setTextViewText(arrDayID[index], "" + dayCount);

                // Column 0 uses ColorHolly, column 6 uses ColorSat, and the other columns use
                // ColorNormal.
                if ((index%7)==0) remoteViews.setTextColor(arrDayID[index], CHHeader.ColorHolly);
                else if((index%7)==6) remoteViews.setTextColor(arrDayID[index], CHHeader.ColorSat);
                else remoteViews.setTextColor(arrDayID[index], CHHeader.ColorNormal);

                // Only day cells get a nonzero id. Blank cells keep 0, which onReceive turns into
                // a negative day and ignores.
                id = CLICK_ID+dayCount;

                if (todayMDay==dayCount) {
                    remoteViews.setViewVisibility(arrBackID[index], View.VISIBLE);
                }

                // A locked widget still shows day numbers and the today marker, but no amounts or
                // memos.
                if (isPasswordOK) {
                    if ("ID_MODE_HOUSE".equals(mode)) {
                        if (balanceData != null) {
                            DailyBalData dataDaily = balanceData.find(dayCount);

                            // A day whose income and expense are both zero stays blank.
                            if ((dataDaily != null) && ((dataDaily.income != 0.0) || (dataDaily.expense != 0.0))) {
                                String in = CHHeader.transMoney("" + dataDaily.income, context);
                                String ex = CHHeader.transMoney("" + dataDaily.expense, context);

                                remoteViews.setTextViewText(arrInID[index], in);
                                remoteViews.setTextViewText(arrExID[index], ex);

                                setTextSize(in, arrInID[index]);
                                setTextSize(ex, arrExID[index]);

                                remoteViews.setTextColor(arrInID[index], CHHeader.CTextIncome);
                                remoteViews.setTextColor(arrExID[index], CHHeader.CTextExpese);

                                // On the first day with data at or after standardDay, preBalNum is
                                // dropped and lastBalNum becomes that day's opening balance. Shown
                                // balances therefore count only from standardDay. For example,
                                // balance 1200, income 300 and expense 100 give lastBalNum 1000
                                // and a shown balance of 200.
                                if (isBa) {
                                    if (standardDay > 0) {
                                        if (standardDay <= dayCount) {
                                            if (!isLastBal) {
                                                preBalNum = 0.0;
                                                double sum = dataDaily.income - dataDaily.expense;
                                                lastBalNum = dataDaily.balance - sum;
                                                isLastBal = true;
                                            }
                                        }
                                    }

                                    // Example: before standardDay, with preBalNum 500 and
                                    // lastBalNum 0, a balance of 1200 shows as 700.
                                    String ba = CHHeader.transMoney("" + (dataDaily.balance - preBalNum - lastBalNum), context);

                                    remoteViews.setTextViewText(arrBaID[index], ba);
                                    setTextSize(ba, arrBaID[index]);
                                }
                            }
                        }
                    } else {
                        // At most three titles are shown, placed in the income, expense and
                        // balance texts in that order.
                        MemoData data = CHDataCtrl.getInstance().loadDailyMemoData(m_curYear, m_curMonth, dayCount);
                        int i = 0;

                        if (data.arrTitle.size() > 3) {
                            i = 3;
                        } else {
                            i = data.arrTitle.size();
                        }
                        for (int j = 0; j < i; ++j) {
                            setMemoText(index, j, data.arrTitle.get(j));
                        }
                    }
                }

                dayCount++;
            }

            // Each cell gets three tap intents, one per action, each carrying the id in KEY_DAY.
            // KEY_TEMP is 0 for the day number and 1 for the two amounts.
            Intent clickIntentD = new Intent(context, CalendarPV6_6.class);
            clickIntentD.setAction(ACTION_DAY_CLICK);
            clickIntentD.setFlags(id);
            clickIntentD.putExtra("KEY_DAY", id);
            clickIntentD.putExtra("KEY_TEMP", 0);

            PendingIntent clickPendingIntentD = PendingIntent.getBroadcast(context, 0,	clickIntentD, id);

            remoteViews.setOnClickPendingIntent(arrDayID[index], clickPendingIntentD);

            Intent clickIntentE = new Intent(context, CalendarPV6_6.class);
            clickIntentE.setAction(ACTION_EX_CLICK);
            clickIntentE.setFlags(id);
            clickIntentE.putExtra("KEY_DAY", id);
            clickIntentE.putExtra("KEY_TEMP", 1);

            PendingIntent clickPendingIntentE = PendingIntent.getBroadcast(context, 0,	clickIntentE, id);

            remoteViews.setOnClickPendingIntent(arrExID[index], clickPendingIntentE);

            Intent clickIntentI = new Intent(context, CalendarPV6_6.class);
            clickIntentI.setAction(ACTION_IN_CLICK);
            clickIntentI.setFlags(id);
            clickIntentI.putExtra("KEY_DAY", id);
            clickIntentI.putExtra("KEY_TEMP", 1);

            PendingIntent clickPendingIntentI = PendingIntent.getBroadcast(context, 0,	clickIntentI, id);

            remoteViews.setOnClickPendingIntent(arrInID[index], clickPendingIntentI);
        }

        // The totals come from a separate balance lookup for the same month.
        setBalData(context);
        // Shown only after the loop has found that the month reaches the last row.
        if(isLastVisible)remoteViews.setViewVisibility(R.id.layout_d5, View.VISIBLE);

        // Saved so checkYearMonth can restore this month after the static fields are reset.
        CHDataCtrl.getPFC(context).setInt("KEY_YEAR_SAVE", m_curYear);
        CHDataCtrl.getPFC(context).setInt("KEY_MONTH_SAVE", m_curMonth);
        CHDataCtrl.getPFC(context).commit();
    }

    /**
     * day is the cell index and index is the memo position from 0 to 2; positions above 2 are
     * ignored. The third title keeps whatever text color that cell last had.
     */
    private void setMemoText(int day, int index, String text){
        if(index==0){
            remoteViews.setTextViewText(arrInID[day], text);
            remoteViews.setTextColor(arrInID[day], CHHeader.CTextDList);
            setTextSize(text, arrInID[day]);
        }else if(index==1){
            remoteViews.setTextViewText(arrExID[day], text);
            remoteViews.setTextColor(arrExID[day], CHHeader.CTextDList);
            setTextSize(text, arrExID[day]);
        }else if(index==2) {
            remoteViews.setTextViewText(arrBaID[day], text);
            setTextSize(text, arrBaID[day]);
        }
    }

    // Shrinks the text size as the text gets longer, with separate sizes for phones and tablets
    private void setTextSize(String text, int id) {
        // Example: "1,234,567" has 9 characters, so a phone uses size 9.5 and a tablet size 12.
        if (App.IsPhone) {
            if (text.length() > 11)
                remoteViews.setFloat(id, "setTextSize", (float)6.9);
            else if (text.length() > 9)
                remoteViews.setFloat(id, "setTextSize", (float)7.9);
            else if (text.length() > 7)
                remoteViews.setFloat(id, "setTextSize", (float)9.5);
            else
                remoteViews.setFloat(id, "setTextSize", (float)12.2);
        }else{
            if (text.length() > 11)
                remoteViews.setFloat(id, "setTextSize", (float)8.5);
            else if (text.length() > 9)
                remoteViews.setFloat(id, "setTextSize", (float)9.5);
            else if (text.length() > 7)
                remoteViews.setFloat(id, "setTextSize", (float)12);
            else
                remoteViews.setFloat(id, "setTextSize", (float)14);
        }
    }

    /**
     * Sums income and expense over all recorded days of the month for the totals row. A locked
     * widget or a month without data shows zero at size 14.
     */
    private void setBalData(Context context){
        MonthBalData mData = CHDataCtrl.getInstance(context).getbalanceData(m_curYear, m_curMonth);

        if (isPasswordOK && mData != null) {
            double expense = 0.0;
            double income = 0.0;
            int lastDay = 0;

            for(int index=0; index<mData.arrDayBal.size(); index++){
                DailyBalData dData = mData.arrDayBal.get(index);

                // When CHHeader.getMonePoint is positive, the sums go through
                // CHHeader.getOperResult with code 25 instead of plain addition.
                if (CHHeader.getMonePoint(context)>0) {
                    expense = CHHeader.getOperResult(25, expense, dData.expense);
                    income = CHHeader.getOperResult(25, income, dData.income);
                } else {
                    expense = expense + dData.expense;
                    income = income + dData.income;
                }

                if(dData.day>lastDay) lastDay = dData.day;
            }

            // The balance follows the same rule, using code 26 or a plain subtraction.
            double balance=0.0;
            if (CHHeader.getMonePoint(context)>0) {
                balance = CHHeader.getOperResult(26, income, expense);
            } else {
                balance = income - expense;
            }

            String in = CHHeader.transMoney("" + income, context);
            String  ex = CHHeader.transMoney("" + expense, context);
            remoteViews.setTextViewText(R.id.text_tot_in, CHHeader.transMoney("" + income, context));
            remoteViews.setTextViewText(R.id.text_tot_ex, CHHeader.transMoney("" + expense, context));

            // The totals use the same length thresholds as setTextSize with larger sizes; for
            // example, 8 characters give size 13 on a phone and 14 on a tablet.
            if (App.IsPhone) {
                if (in.length() > 11)
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", (float) 11.0);
                else if (in.length() > 9)
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", (float) 12.0);
                else if (in.length() > 7)
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", (float) 13.0);
                else
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", (float) 14.0);

                if (ex.length() > 11)
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", (float) 11.0);
                else if (ex.length() > 9)
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", (float) 12.0);
                else if (ex.length() > 7)
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", (float) 13.0);
                else
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", (float) 14.0);
            } else {
                if (in.length() > 11)
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", (float) 12.0);
                else if (in.length() > 9)
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", (float) 13.0);
                else if (in.length() > 7)
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", (float) 14.0);
                else
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", (float) 15.0);

                if (ex.length() > 11)
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", (float) 12.0);
                else if (ex.length() > 9)
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", (float) 13.0);
                else if (ex.length() > 7)
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", (float) 14.0);
                else
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", (float) 15.0);
            }
        }else{
            // The size is reset here because an earlier unlocked draw may have shrunk these texts.
            remoteViews.setFloat(R.id.text_tot_in, "setTextSize", (float)14.0);
            remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", (float)14.0);
            remoteViews.setTextViewText(R.id.text_tot_in, CHHeader.transMoney("0", context));
            remoteViews.setTextViewText(R.id.text_tot_ex, CHHeader.transMoney("0", context));
        }
    }
}
