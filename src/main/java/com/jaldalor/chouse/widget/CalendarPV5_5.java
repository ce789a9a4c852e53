/*
 * Draws a home-screen widget holding a six-week month calendar. In house mode each day shows its
 * income, expense and optionally a running balance; in memo mode it shows up to three memo titles;
 * month totals sit at the bottom. Each onUpdate or onReceive call builds one new RemoteViews:
 * initSetting wires the buttons and colours and, through changeBackColor and changeModeHM, already
 * calls setMonthData, which fills the grid and, via setBalData, the totals. The result is then
 * pushed to every widget of this provider by ComponentName. The shown year and month, the unlock
 * flag and the language choice are static fields shared within the process, and the month is also
 * written to preferences so checkYearMonth can restore it once the process is gone. Every button
 * and cell click comes back as a broadcast to this class and is routed by action in onReceive.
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

public class CalendarPV5_5 extends AppWidgetProvider {
    /**
     * Same string as the platform broadcast sent when a widget's options, such as its size,
     * change; onReceive handles it by re-locking the widget when a password is set and rebuilding
     * it.
     */
    public static final String APPWIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS";

    /**
     * Each action string is set on a broadcast PendingIntent aimed at this class, in initSetting
     * for the buttons and in setMonthData for the cells, and onReceive compares the received
     * action with them.
     */
    public static final String ACTION_APPGOGO = "com.jaldalor.chouse.widget.APPGOGO";
    public static final String ACTION_APPSET = "com.jaldalor.chouse.widget.APPSET";
    public static final String ACTION_LEFT = "com.jaldalor.chouse.widget.LEFT_5";
    public static final String ACTION_RIGHT = "com.jaldalor.chouse.widget.RIGHT_5";
    public static final String ACTION_LOCK = "com.jaldalor.chouse.widget.LOCK_5";
    public static final String ACTION_DAY_CLICK = "com.jaldalor.chouse.widget.CLICK_DAY_5";
    public static final String ACTION_EX_CLICK = "com.jaldalor.chouse.widget.CLICK_EX_5";
    public static final String ACTION_IN_CLICK = "com.jaldalor.chouse.widget.CLICK_IN_5";
    public static final String ACTION_HOUSE = "com.jaldalor.chouse.widget.ACTION_HOUSE_5";
    public static final String ACTION_MEMO = "com.jaldalor.chouse.widget.ACTION_MEMO_5";

    // Offset added to the day number carried by the day click intents
    public static final int CLICK_ID = 268435456;

    private static boolean toggle = false;
    /**
     * -1 marks the year or month as unknown, and checkYearMonth then fills both from the saved
     * month or today. Being static, the values persist across broadcasts only while the process
     * lives.
     */
    private static int m_curYear = -1;
    private static int m_curMonth = -1;
    /**
     * The single layout used for every RemoteViews built here.
     */
    private static int LayoutID = R.layout.widget_lay_5_5;
    /**
     * Last transparency percentage read from KEY_WIDGET_TRANS; it is overwritten on every colour
     * pass and used only right after.
     */
    private static int m_backRate = -1;

    /**
     * Each of the six id tables below has 42 entries in row-major order, six rows of seven cells,
     * so index i = row * 7 + column names the same cell in all of them; setMonthData walks them in
     * parallel with one index.
     */
    private static final int[] arrLayoutID = {
            R.id.layout_day_0_0, R.id.layout_day_0_1, R.id.layout_day_0_2, R.id.layout_day_0_3, R.id.layout_day_0_4, R.id.layout_day_0_5, R.id.layout_day_0_6,
            R.id.layout_day_1_0, R.id.layout_day_1_1, R.id.layout_day_1_2, R.id.layout_day_1_3, R.id.layout_day_1_4, R.id.layout_day_1_5, R.id.layout_day_1_6,
            R.id.layout_day_2_0, R.id.layout_day_2_1, R.id.layout_day_2_2, R.id.layout_day_2_3, R.id.layout_day_2_4, R.id.layout_day_2_5, R.id.layout_day_2_6,
            R.id.layout_day_3_0, R.id.layout_day_3_1, R.id.layout_day_3_2, R.id.layout_day_3_3, R.id.layout_day_3_4, R.id.layout_day_3_5, R.id.layout_day_3_6,
            R.id.layout_day_4_0, R.id.layout_day_4_1, R.id.layout_day_4_2, R.id.layout_day_4_3, R.id.layout_day_4_4, R.id.layout_day_4_5, R.id.layout_day_4_6,
            R.id.layout_day_5_0, R.id.layout_day_5_1, R.id.layout_day_5_2, R.id.layout_day_5_3, R.id.layout_day_5_4, R.id.layout_day_5_5, R.id.layout_day_5_6
    };

    /**
     * Day number text, which is also the click target that sends ACTION_DAY_CLICK.
     */
    private static final int[] arrDayID = {
            R.id.text_day_0_0, R.id.text_day_0_1, R.id.text_day_0_2, R.id.text_day_0_3, R.id.text_day_0_4, R.id.text_day_0_5, R.id.text_day_0_6,
            R.id.text_day_1_0, R.id.text_day_1_1, R.id.text_day_1_2, R.id.text_day_1_3, R.id.text_day_1_4, R.id.text_day_1_5, R.id.text_day_1_6,
            R.id.text_day_2_0, R.id.text_day_2_1, R.id.text_day_2_2, R.id.text_day_2_3, R.id.text_day_2_4, R.id.text_day_2_5, R.id.text_day_2_6,
            R.id.text_day_3_0, R.id.text_day_3_1, R.id.text_day_3_2, R.id.text_day_3_3, R.id.text_day_3_4, R.id.text_day_3_5, R.id.text_day_3_6,
            R.id.text_day_4_0, R.id.text_day_4_1, R.id.text_day_4_2, R.id.text_day_4_3, R.id.text_day_4_4, R.id.text_day_4_5, R.id.text_day_4_6,
            R.id.text_day_5_0, R.id.text_day_5_1, R.id.text_day_5_2, R.id.text_day_5_3, R.id.text_day_5_4, R.id.text_day_5_5, R.id.text_day_5_6
    };

    /**
     * Expense amount in house mode, second memo title in memo mode; clicking it sends
     * ACTION_EX_CLICK.
     */
    private static final int[] arrExID = {
            R.id.text_ex_0_0, R.id.text_ex_0_1, R.id.text_ex_0_2, R.id.text_ex_0_3, R.id.text_ex_0_4, R.id.text_ex_0_5, R.id.text_ex_0_6,
            R.id.text_ex_1_0, R.id.text_ex_1_1, R.id.text_ex_1_2, R.id.text_ex_1_3, R.id.text_ex_1_4, R.id.text_ex_1_5, R.id.text_ex_1_6,
            R.id.text_ex_2_0, R.id.text_ex_2_1, R.id.text_ex_2_2, R.id.text_ex_2_3, R.id.text_ex_2_4, R.id.text_ex_2_5, R.id.text_ex_2_6,
            R.id.text_ex_3_0, R.id.text_ex_3_1, R.id.text_ex_3_2, R.id.text_ex_3_3, R.id.text_ex_3_4, R.id.text_ex_3_5, R.id.text_ex_3_6,
            R.id.text_ex_4_0, R.id.text_ex_4_1, R.id.text_ex_4_2, R.id.text_ex_4_3, R.id.text_ex_4_4, R.id.text_ex_4_5, R.id.text_ex_4_6,
            R.id.text_ex_5_0, R.id.text_ex_5_1, R.id.text_ex_5_2, R.id.text_ex_5_3, R.id.text_ex_5_4, R.id.text_ex_5_5, R.id.text_ex_5_6
    };

    /**
     * Income amount in house mode, first memo title in memo mode; clicking it sends
     * ACTION_IN_CLICK.
     */
    private static final int[] arrInID = {
            R.id.text_in_0_0, R.id.text_in_0_1, R.id.text_in_0_2, R.id.text_in_0_3, R.id.text_in_0_4, R.id.text_in_0_5, R.id.text_in_0_6,
            R.id.text_in_1_0, R.id.text_in_1_1, R.id.text_in_1_2, R.id.text_in_1_3, R.id.text_in_1_4, R.id.text_in_1_5, R.id.text_in_1_6,
            R.id.text_in_2_0, R.id.text_in_2_1, R.id.text_in_2_2, R.id.text_in_2_3, R.id.text_in_2_4, R.id.text_in_2_5, R.id.text_in_2_6,
            R.id.text_in_3_0, R.id.text_in_3_1, R.id.text_in_3_2, R.id.text_in_3_3, R.id.text_in_3_4, R.id.text_in_3_5, R.id.text_in_3_6,
            R.id.text_in_4_0, R.id.text_in_4_1, R.id.text_in_4_2, R.id.text_in_4_3, R.id.text_in_4_4, R.id.text_in_4_5, R.id.text_in_4_6,
            R.id.text_in_5_0, R.id.text_in_5_1, R.id.text_in_5_2, R.id.text_in_5_3, R.id.text_in_5_4, R.id.text_in_5_5, R.id.text_in_5_6
    };

    /**
     * Balance in house mode when KEY_VISI_BALANCE is on, third memo title in memo mode.
     */
    private static final int[] arrBaID = {
            R.id.text_ba_0_0, R.id.text_ba_0_1, R.id.text_ba_0_2, R.id.text_ba_0_3, R.id.text_ba_0_4, R.id.text_ba_0_5, R.id.text_ba_0_6,
            R.id.text_ba_1_0, R.id.text_ba_1_1, R.id.text_ba_1_2, R.id.text_ba_1_3, R.id.text_ba_1_4, R.id.text_ba_1_5, R.id.text_ba_1_6,
            R.id.text_ba_2_0, R.id.text_ba_2_1, R.id.text_ba_2_2, R.id.text_ba_2_3, R.id.text_ba_2_4, R.id.text_ba_2_5, R.id.text_ba_2_6,
            R.id.text_ba_3_0, R.id.text_ba_3_1, R.id.text_ba_3_2, R.id.text_ba_3_3, R.id.text_ba_3_4, R.id.text_ba_3_5, R.id.text_ba_3_6,
            R.id.text_ba_4_0, R.id.text_ba_4_1, R.id.text_ba_4_2, R.id.text_ba_4_3, R.id.text_ba_4_4, R.id.text_ba_4_5, R.id.text_ba_4_6,
            R.id.text_ba_5_0, R.id.text_ba_5_1, R.id.text_ba_5_2, R.id.text_ba_5_3, R.id.text_ba_5_4, R.id.text_ba_5_5, R.id.text_ba_5_6
    };

    /**
     * Per-cell highlight, made visible only on the cell holding today's date while the current
     * month is shown.
     */
    private static final int[] arrBackID = {
            R.id.back_day_0_0, R.id.back_day_0_1, R.id.back_day_0_2, R.id.back_day_0_3, R.id.back_day_0_4, R.id.back_day_0_5, R.id.back_day_0_6,
            R.id.back_day_1_0, R.id.back_day_1_1, R.id.back_day_1_2, R.id.back_day_1_3, R.id.back_day_1_4, R.id.back_day_1_5, R.id.back_day_1_6,
            R.id.back_day_2_0, R.id.back_day_2_1, R.id.back_day_2_2, R.id.back_day_2_3, R.id.back_day_2_4, R.id.back_day_2_5, R.id.back_day_2_6,
            R.id.back_day_3_0, R.id.back_day_3_1, R.id.back_day_3_2, R.id.back_day_3_3, R.id.back_day_3_4, R.id.back_day_3_5, R.id.back_day_3_6,
            R.id.back_day_4_0, R.id.back_day_4_1, R.id.back_day_4_2, R.id.back_day_4_3, R.id.back_day_4_4, R.id.back_day_4_5, R.id.back_day_4_6,
            R.id.back_day_5_0, R.id.back_day_5_1, R.id.back_day_5_2, R.id.back_day_5_3, R.id.back_day_5_4, R.id.back_day_5_5, R.id.back_day_5_6
    };

    /**
     * Decides whether amounts, memos and month totals are drawn; when false only day numbers
     * appear and the totals read zero. initSettingWithLock sets it from preferences before each
     * rebuild.
     */
    public static boolean isPasswordOK = false;
    /**
     * Set only in onUpdate; broadcasts handled in onReceive use whatever value the process last
     * stored, and a fresh process starts with English.
     */
    public static int indexLanguge = App.ENG;

    /**
     * Instance fields filled by initSetting; remoteViews stays null until then, so every method
     * that writes to it depends on initSetting having run on this instance.
     */
    private ComponentName recordWidget;
    private RemoteViews remoteViews = null;

    /**
     * Rebuilds the widget: consumes any pending month request, builds the views under the current
     * lock state, fills the month and pushes the result.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // getDisplayLanguage names the language in the device's own locale, so a Korean device
        // yields the Korean word compared here; every other language falls back to English labels.
        String langauge = context.getResources().getConfiguration().locale.getDisplayLanguage();
        indexLanguge = App.ENG;
        if (langauge.equals("한국어"))
            indexLanguge = App.KOR;


        // initSetting must come before setMonthData: it creates the RemoteViews it writes into.
        checkYearMonth(context);
        // Needs the checkYearMonth call above, because initSetting reaches setMonthData through
        // changeBackColor and changeModeHM, and that needs a real year and month rather than -1.
        initSettingWithLock(context);

        // KEY_YEAR_SEL and KEY_MONTH_SEL are a one-shot request for which month to show. With no
        // request both read -1, the statics become -1, and checkYearMonth below restores the saved
        // month.
        int year = CHDataCtrl.getPFC(context).getInt("KEY_YEAR_SEL", -1);
        int month = CHDataCtrl.getPFC(context).getInt("KEY_MONTH_SEL", -1);
        m_curYear = year;
        m_curMonth = month;

        // A consumed request is reset to -1 so later updates do not jump back to it. If only one
        // of the two was set, checkYearMonth still sees a -1 and replaces both with the saved
        // month.
        if (year != -1 || month != -1) {
            CHDataCtrl.getPFC(context).setInt("KEY_YEAR_SEL", -1);
            CHDataCtrl.getPFC(context).setInt("KEY_MONTH_SEL", -1);
            CHDataCtrl.getPFC(context).commit();
        }

        checkYearMonth(context);
        // Redraws the grid for the month just chosen, since the drawing done inside initSetting
        // used the month from before the request.
        setMonthData(context);
        // Targets the provider's ComponentName rather than appWidgetIds, so every placed copy of
        // this widget receives the same views.
        appWidgetManager.updateAppWidget(recordWidget, remoteViews);
    }

    /**
     * Starts a new RemoteViews rather than editing an old one, so each push carries a complete
     * description of the widget. All seven button PendingIntents use request code 0 and stay
     * distinct because their actions differ; FLAG_UPDATE_CURRENT keeps an existing matching
     * PendingIntent and updates its extras.
     */
    private void initSetting(Context context) {
        recordWidget = new ComponentName(context, CalendarPV5_5.class);
        remoteViews = new RemoteViews(context.getPackageName(), LayoutID);

        Intent gogoIntent = new Intent(context, CalendarPV5_5.class);
        gogoIntent.setAction(ACTION_APPGOGO);
        PendingIntent gogoPendingIntent = PendingIntent.getBroadcast(context, 0, gogoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo, gogoPendingIntent);

        Intent setIntent = new Intent(context, CalendarPV5_5.class);
        setIntent.setAction(ACTION_APPSET);
        PendingIntent setPendingIntent = PendingIntent.getBroadcast(context, 0, setIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_set, setPendingIntent);

        Intent leftIntent = new Intent(context, CalendarPV5_5.class);
        leftIntent.setAction(ACTION_LEFT);
        PendingIntent leftPendingIntent = PendingIntent.getBroadcast(context, 0, leftIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_left_month, leftPendingIntent);

        Intent rightIntent = new Intent(context, CalendarPV5_5.class);
        rightIntent.setAction(ACTION_RIGHT);
        PendingIntent rightPendingIntent = PendingIntent.getBroadcast(context, 0, rightIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_right_month, rightPendingIntent);

        Intent lockIntent = new Intent(context, CalendarPV5_5.class);
        lockIntent.setAction(ACTION_LOCK);
        PendingIntent lockPendingIntent = PendingIntent.getBroadcast(context, 0, lockIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_lock, lockPendingIntent);

        Intent houseIntent = new Intent(context, CalendarPV5_5.class);
        houseIntent.setAction(ACTION_HOUSE);
        PendingIntent housePendingIntent = PendingIntent.getBroadcast(context, 0, houseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_house, housePendingIntent);

        Intent memoIntent = new Intent(context, CalendarPV5_5.class);
        memoIntent.setAction(ACTION_MEMO);
        PendingIntent memoPendingIntent = PendingIntent.getBroadcast(context, 0, memoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_memo, memoPendingIntent);

        // The three main sections are made visible in every build.
        remoteViews.setViewVisibility(R.id.layout_main, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.layout_top, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.layout_bottom, View.VISIBLE);

        // Only the two bottom titles follow indexLanguge here; the month header is localised in
        // setMonthData.
        remoteViews.setTextViewText(R.id.text_tot_in_title, indexLanguge == App.KOR ? "수입" : "Income");
        remoteViews.setTextViewText(R.id.text_tot_ex_title, indexLanguge == App.KOR ? "지출" : "Expense");

        // Also applies the mode highlight and, through changeModeHM, draws the month grid, so this
        // must stay the last step, after the RemoteViews exists.
        changeBackColor(context);
    }

    /**
     * Turns the stored transparency percentage and theme into colours. The rate becomes an alpha
     * byte: the default 60 gives 60 * 255 / 100 = 153, formatted as two hex digits and placed
     * before six-digit RGB strings to form ARGB values. The rate is expected within 0..100 so that
     * num stays in 0..255 and hex at two digits.
     */
    private void changeBackColor(Context context) {
        int rate = CHDataCtrl.getPFC(context).getInt("KEY_WIDGET_TRANS", 60);
        int theme = CHDataCtrl.getPFC(context).getInt("KEY_SEL_THEME", 0);

        m_backRate = rate;
        int num = m_backRate * 255 / 100;

        String hex = String.format("%02X", num);
        String s = hex + "000000";
        // Themes 0 and 1 each pick their own RGB; any other theme value falls through to the last
        // one.
        String colorT = "" + hex + (theme == 0 ? "DF2E1E" : theme == 1 ? "FC8E8C" : "999999");
        String colorW = hex + "F4F4F4";
        String colorB = hex + "BBBBBB";
        String colorD = hex + "F4F4F4";

        // BRUtil.dec receives the eight-digit ARGB hex string; the week header and bottom bar take
        // the result as a background colour.
        remoteViews.setInt(R.id.layout_week, "setBackgroundColor", BRUtil.dec(colorW));
        remoteViews.setInt(R.id.layout_bottom, "setBackgroundColor", BRUtil.dec(colorB));

        // Image views are tinted with setColorFilter and then given num as alpha. setImageAlpha
        // exists only from API 16 (Jelly Bean), so older systems use setAlpha instead; the same
        // pattern repeats below.
        remoteViews.setInt(R.id.v_back_top, "setColorFilter", Color.parseColor("#" + colorT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            remoteViews.setInt(R.id.v_back_top, "setImageAlpha", num);
        } else {
            remoteViews.setInt(R.id.v_back_top, "setAlpha", num);
        }
        remoteViews.setInt(R.id.v_back_bottom, "setColorFilter", Color.parseColor("#FFE9E9E9"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            remoteViews.setInt(R.id.v_back_bottom, "setImageAlpha", num);
        } else {
            remoteViews.setInt(R.id.v_back_bottom, "setAlpha", num);
        }

        remoteViews.setInt(R.id.v_back_select_hm, "setColorFilter", Color.parseColor("#FF999999"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            remoteViews.setInt(R.id.v_back_select_hm, "setImageAlpha", num);
        } else {
            remoteViews.setInt(R.id.v_back_select_hm, "setAlpha", num);
        }

        // Passing null applies the saved mode instead of changing it.
        changeModeHM(context, null);

        // All 42 cells get the same background, including cells outside the month.
        for (int i = 0; i < arrLayoutID.length; i++) {
            remoteViews.setInt(arrLayoutID[i], "setBackgroundColor", BRUtil.dec(colorD));
        }
    }

    /**
     * With a null mode, applies the saved house or memo mode; with a given mode, saves it to
     * KEY_WIDGET_HM first. The active mode's button gets the theme tint at the widget alpha and
     * the other button's alpha drops to 0, so only one looks selected. The grid is then redrawn
     * because the cells show different content per mode.
     */
    private void changeModeHM(Context context, String mode) {
        int rate = CHDataCtrl.getPFC(context).getInt("KEY_WIDGET_TRANS", 60);
        int theme = CHDataCtrl.getPFC(context).getInt("KEY_SEL_THEME", 0);

        if (mode == null)
            mode = CHDataCtrl.getPFC(context).getString("KEY_WIDGET_HM", "ID_MODE_HOUSE");
        else {
            CHDataCtrl.getPFC(context).setString("KEY_WIDGET_HM", mode);
            CHDataCtrl.getPFC(context).commit();
        }

        m_backRate = rate;
        int num = m_backRate * 255 / 100;

        String hex = String.format("%02X", num);
        String colorT = "" + hex + (theme == 0 ? "DF2E1E" : theme == 1 ? "FC8E8C" : "999999");

        // Any mode other than ID_MODE_HOUSE, including an unknown stored string, is drawn as memo
        // mode; setMonthData uses the same test.
        if ("ID_MODE_HOUSE".equals(mode)) {
            remoteViews.setInt(R.id.back_house, "setColorFilter", Color.parseColor("#" + colorT));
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
        } else {
            remoteViews.setInt(R.id.back_memo, "setColorFilter", Color.parseColor("#" + colorT));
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

        // By now mode has been filled from preferences, so unless that lookup yields null this
        // runs on every call, including the null case coming from changeBackColor.
        if (mode != null)
            setMonthData(context);
    }

    /**
     * Handles the widget's own click broadcasts and the standard widget broadcasts.
     * super.onReceive is the library dispatcher that calls onUpdate for an update broadcast, so
     * such a broadcast may be drawn there first and again here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();

        // A full RemoteViews for every broadcast, built by initSetting with the lock state read
        // again (the static flag does not outlive the process); the matching branch then adds its
        // own setters before the push at the end.
        checkYearMonth(context);
        // Needs checkYearMonth above for the same reason as in onUpdate: this call already draws
        // the grid for the current month.
        initSettingWithLock(context);

        if (ACTION_APPGOGO.equals(action)) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an Activity;
            // the same holds for the other startActivity calls here.
            Intent in = new Intent(context, CalendarHouseActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);

        } else if (ACTION_APPSET.equals(action)) {
            Intent in = new Intent(context, WidgetSetActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);

        } else if (ACTION_LEFT.equals(action)) {
            checkYearMonth(context);
            // true steps one month back, false one month forward; the new month is drawn into the
            // views built above.
            changeMonthData(true, context);

        } else if (ACTION_RIGHT.equals(action)) {
            checkYearMonth(context);
            changeMonthData(false, context);

        } else if (ACTION_LOCK.equals(action)) {
            // Only starts the password screen; this broadcast does not change the lock overlay
            // itself, and a later rebuild reads KEY_PW_OK again.
            showLockActivity(context);

        } else if (ACTION_HOUSE.equals(action)) {
            // Switching mode saves it and redraws the cells with amounts or memos.
            changeModeHM(context, "ID_MODE_HOUSE");

        } else if (ACTION_MEMO.equals(action)) {
            changeModeHM(context, "ID_MODE_MEMO");

        } else if (ACTION_DAY_CLICK.equals(action) || ACTION_EX_CLICK.equals(action) || ACTION_IN_CLICK.equals(action)) {
            // All three cell click actions open the same input screen with the same extras.
            checkYearMonth(context);

            if (intent.getExtras() != null) {
                // Undoes the offset added in setMonthData: day 15 was sent as 268435456 + 15 =
                // 268435471, and subtracting CLICK_ID gives 15 back. Cells outside the month send
                // 0, and a missing KEY_DAY also reads 0; both give a negative value, so the click
                // is ignored.
                int day = intent.getExtras().getInt("KEY_DAY") - CLICK_ID;
                if (day > 0) {
                    // The screen receives the shown year and month, the tapped day and the saved
                    // house or memo mode.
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

        } else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            // The lock and the widget were rebuilt at the top of this method.
            setMonthData(context);

        } else if (APPWIDGET_UPDATE_OPTIONS.equals(action)) {
            // The options broadcast resets the unlock state: with the password switch off the
            // widget is open, and with it on it is locked again by clearing KEY_PW_OK.
            isPasswordOK = true;
            if (CHDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
                isPasswordOK = false;
                CHDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", false);
                CHDataCtrl.getPFC(context).commit();
            }

            // Built again with the new unlock state, so setMonthData draws or hides the amounts to
            // match.
            initSetting(context);
            setMonthData(context);

        } else if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {

        } else if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {

        } else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {

        }

        // Every branch, including those that only start an activity, ends by pushing the views
        // built for this broadcast to all widgets of this provider.
        recordWidget = new ComponentName(context, CalendarPV5_5.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(recordWidget, remoteViews);
    }

    /**
     * Gives the password screen the shown year and month.
     */
    private void showLockActivity(Context context) {
        Intent intent = new Intent(context, PasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_YEAR", m_curYear);
        intent.putExtra("KEY_MONTH", m_curMonth);
        context.startActivity(intent);
    }

    /**
     * ok true hides the lock overlay and false shows it; context is not used.
     */
    private void hideLock(Context context, boolean ok) {
        if (ok)
            remoteViews.setViewVisibility(R.id.layout_lock, View.GONE);
        else
            remoteViews.setViewVisibility(R.id.layout_lock, View.VISIBLE);
    }

    /**
     * With the password switch off, the widget is always unlocked. With it on, unlocking depends
     * on KEY_PW_OK. The whole widget is then built and its lock shown or hidden.
     */
    private void initSettingWithLock(Context context) {
        if (CHDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false))
            isPasswordOK = CHDataCtrl.getPFC(context).getBoolean("KEY_PW_OK", false);
        else
            isPasswordOK = true;
        initSetting(context);
        hideLock(context, isPasswordOK);
    }

    /**
     * Fills in the month only when either value is -1, and a month saved by setMonthData takes
     * precedence over today's. Both values are replaced together even if only one was missing.
     * getTodayYMD is read as year, month and day at indexes 0, 1 and 2.
     */
    private void checkYearMonth(Context context) {
        if (m_curYear == -1 || m_curMonth == -1) {
            int[] today = CalendarUtils.getTodayYMD();
            m_curYear = CHDataCtrl.getPFC(context).getInt("KEY_YEAR_SAVE", today[0]);
            m_curMonth = CHDataCtrl.getPFC(context).getInt("KEY_MONTH_SAVE", today[1]);
        }
    }

    /**
     * Moves the shown month one step with year wrap: going back from month 1 gives month 12 of the
     * previous year, and going forward from 12 gives month 1 of the next year. Falls back to today
     * if the month is unknown.
     */
    private void changeMonthData(boolean isLeft, Context context) {
        if (m_curYear == -1 || m_curMonth == -1) {
            int[] today = CalendarUtils.getTodayYMD();
            m_curYear = today[0];
            m_curMonth = today[1];
        }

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

        // Clamps to January 1970: going back from 1970 month 1 first gives 1969 month 12, which
        // this resets to 1970 month 1.
        if (m_curYear < 1970) {
            m_curYear = 1970;
            m_curMonth = 1;
        }

        setMonthData(context);
    }

    /**
     * Fills the 42-cell grid, the header and the totals for m_curYear and m_curMonth, then saves
     * that month. Cells are cleared before being refilled, since one RemoteViews may pass through
     * here more than once.
     */
    private void setMonthData(Context context) {
        // The sixth week row starts hidden and is shown at the end only if some day falls in it.
        remoteViews.setViewVisibility(R.id.layout_d5, View.GONE);

        MonthData moData = CalendarUtils.getMonthData(m_curYear, m_curMonth);

        // Writes back the year and month as returned by getMonthData, so later code and the saved
        // month use its values.
        m_curYear = moData.year;
        m_curMonth = moData.month;

        int preMonth = m_curMonth - 1;
        int nextMonth = m_curMonth + 1;

        if (indexLanguge == App.KOR)
            remoteViews.setTextViewText(R.id.text_month, m_curYear + "년 " + m_curMonth + "월");
        else
            remoteViews.setTextViewText(R.id.text_month, m_curMonth + " . " + m_curYear);

        String mode = CHDataCtrl.getPFC(context).getString("KEY_WIDGET_HM", "ID_MODE_HOUSE");
        // startDayIdx is the cell of day 1 and endDayIdx the first cell after the last day. With
        // startWeek 6 and 31 days, cells 5..35 hold days 1..31 and endDayIdx is 36; since 42 - 36
        // = 6 is below 7, the sixth row (cells 35..41) is shown. With startWeek 4 and 30 days,
        // endDayIdx is 33, 42 - 33 = 9, and the row stays hidden.
        int startDayIdx = moData.startWeek - 1;
        int endDayIdx = moData.startWeek + moData.dateCnt - 1;
        int dayCount = 1;
        boolean isLastVisible = false;
        boolean isBa = CHDataCtrl.getPFC(context).getBoolean("KEY_VISI_BALANCE", false);

        int[] today = CalendarUtils.getTodayYMD();
        int todayYear = today[0];
        int todayMonth = today[1];
        int todayMDay = today[2];

        // -10 never equals a day count, so the today highlight appears only when the shown month
        // is the current one.
        if (todayYear != m_curYear || m_curMonth != todayMonth)
            todayMDay = -10;

        MonthBalData balanceData = CHDataCtrl.getInstance(context).getbalanceData(m_curYear, m_curMonth);

        // KEY_BALANCE_OPT holds the day from which the balance is counted, with 0 meaning plain
        // balances. KEY_BALANCE_OPTEX chooses what happens when CalendarView.isHolly is true for
        // that day: 1 moves earlier, 2 moves later, anything else keeps it.
        int gTypeBalance = CHDataCtrl.getPFC(context).getInt("KEY_BALANCE_OPT", 0);
        int gTypeBalanceEx = CHDataCtrl.getPFC(context).getInt("KEY_BALANCE_OPTEX", 0);

        int standardDay = 0;
        double preBalNum = 0;
        double lastBalNum = 0;
        boolean isPreBal = false, isLastBal = false;
        // The start day matters only when balances are shown; otherwise standardDay, preBalNum and
        // lastBalNum stay 0 and each cell shows its stored balance unchanged.
        if (isBa && gTypeBalance > 0) {
            standardDay = gTypeBalance;
            // A day beyond the month's length is clamped: 31 in a 30-day month becomes 30.
            if (standardDay > moData.arrDay.length)
                standardDay = moData.arrDay.length;

            boolean isHolly = CalendarView.isHolly(moData, standardDay);
            // Steps back one day at a time while isHolly holds. For example, standardDay 25 with
            // days 25 and 24 flagged becomes 24 and then 23, where it stops. Stepping below day 1
            // switches to the previous month's last day, and the stepping continues in that month.
            if (gTypeBalanceEx == 1) {
                if (isHolly) {
                    standardDay--;

                    MonthData moDataP = null;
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

                    // This loop checks the current month only while moDataP is still null; once it
                    // crosses day 1 it breaks out, and the previous month is handled by the loop
                    // below.
                    while (moDataP == null && CalendarView.isHolly(moData, standardDay)) {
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

                    if (moDataP != null) {
                        while (CalendarView.isHolly(moDataP, standardDay))
                            standardDay--;
                    }
                }
            } else if (gTypeBalanceEx == 2) {
                // Mirror of the case above: steps forward past flagged days, and after passing the
                // month's last day continues from day 1 of the next month.
                if (isHolly) {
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

                    while (moDataN == null && CalendarView.isHolly(moData, standardDay)) {
                        standardDay++;
                        if (standardDay > moData.arrDay.length) {
                            int monthN = m_curMonth + 1;
                            int yearN = m_curYear;
                            if (monthN > 12) {
                                monthN = 1;
                                yearN++;
                            }
                            moDataN = CalendarUtils.getMonthData(yearN, monthN);
                            standardDay = 1;
                            break;
                        }
                    }

                    if (moDataN != null) {
                        while (CalendarView.isHolly(moDataN, standardDay))
                            standardDay++;
                    }
                }
            }

            // A carry from the previous month is computed only when the start day is after the
            // 1st; starting on day 1 leaves preBalNum at 0.
            if (standardDay > 1) {
                int monthP = m_curMonth - 1;
                int yearP = m_curYear;
                if (monthP < 1) {
                    monthP = 12;
                    yearP--;
                }

                // The previous month wraps the year: month 1 gives month 12 of the year before.
                MonthBalData balanceP = CHDataCtrl.getInstance().getbalanceData(yearP, monthP);
                if (balanceP != null) {
                    // Walking from the last entry backwards and assigning on every match leaves
                    // the earliest entry on or after standardDay. With entries on days 20, 26 and
                    // 28 and standardDay 25, day 28 is assigned first and day 26 last, so
                    // preBalNum is day 26's opening balance: its balance minus its income plus its
                    // expense.
                    for (int i = balanceP.arrDayBal.size() - 1; i >= 0; i--) {
                        if (balanceP.arrDayBal.get(i).day >= standardDay) {
                            DailyBalData dData = balanceP.arrDayBal.get(i);
                            double sum = dData.income - dData.expense;
                            preBalNum = dData.balance - sum;
                            isPreBal = true;
                        }
                    }

                    // With no entry found, the previous month's last closing balance is used
                    // instead.
                    if (!isPreBal) {
                        DailyBalData dData = balanceP.arrDayBal.get(balanceP.arrDayBal.size() - 1);
                        preBalNum = dData.balance;
                    }
                } else if (balanceData != null) {
                    DailyBalData dData = balanceData.arrDayBal.get(0);
                    double sum = dData.income - dData.expense;
                    preBalNum = dData.balance - sum;
                }
            }
        }

        // Every cell is first blanked and its highlight hidden. This keeps cells before day 1 and
        // after the last day empty, and overwrites values left by an earlier pass on the same
        // views.
        for (int i = 0; i < arrDayID.length; i++) {
            // Stays 0 for cells outside the month, so their click intents carry KEY_DAY 0.
            int id = 0;

            remoteViews.setTextViewText(arrDayID[i], "");
            remoteViews.setTextViewText(arrExID[i], "");
            remoteViews.setTextViewText(arrInID[i], "");
            remoteViews.setTextViewText(arrBaID[i], "");
            remoteViews.setViewVisibility(arrBackID[i], View.GONE);

            // Cells after the last day only decide whether the sixth row is needed; the test
            // depends on endDayIdx, not on i.
            if (endDayIdx <= i) {
                if ((arrDayID.length - endDayIdx) < 7)
                    isLastVisible = true;
            } else if (startDayIdx <= i) {
                remoteViews.setTextViewText(arrDayID[i], "" + dayCount);

                // The column is i % 7: column 0 takes CHHeader.ColorHolly, column 6 ColorSat, and
                // the others ColorNormal.
                if (i % 7 == 0)
                    remoteViews.setTextColor(arrDayID[i], CHHeader.ColorHolly);
                else if (i % 7 == 6)
                    remoteViews.setTextColor(arrDayID[i], CHHeader.ColorSat);
                else
                    remoteViews.setTextColor(arrDayID[i], CHHeader.ColorNormal);

                // Each in-month cell encodes its day number with CLICK_ID added, and onReceive
                // subtracts it again.
                id = CLICK_ID + dayCount;

                if (todayMDay == dayCount)
                    remoteViews.setViewVisibility(arrBackID[i], View.VISIBLE);

                // While locked, only the day number, the highlight and the click targets are
                // drawn.
                if (isPasswordOK) {
                    if ("ID_MODE_HOUSE".equals(mode)) {
                        if (balanceData != null) {
                            DailyBalData dataDaily = balanceData.find(dayCount);

                            if (dataDaily != null) {
                                // Days whose income and expense are both 0 are left blank, balance
                                // included.
                                if (dataDaily.income != 0 || dataDaily.expense != 0) {
                                    String in = CHHeader.transMoney("" + dataDaily.income, context);
                                    String ex = CHHeader.transMoney("" + dataDaily.expense, context);

                                    remoteViews.setTextViewText(arrInID[i], in);
                                    remoteViews.setTextViewText(arrExID[i], ex);
                                    setTextSize(in, arrInID[i]);
                                    setTextSize(ex, arrExID[i]);
                                    remoteViews.setTextColor(arrInID[i], CHHeader.CTextIncome);
                                    remoteViews.setTextColor(arrExID[i], CHHeader.CTextExpese);

                                    // The value shown is balance - preBalNum - lastBalNum. Before
                                    // the start day only the carry is subtracted; on the first day
                                    // with data at or after it, the base switches. Example: that
                                    // day has balance 1000, income 300 and expense 100, so
                                    // lastBalNum = 1000 - 200 = 800 and the cell shows 200; a
                                    // later day with balance 1150 shows 350.
                                    if (isBa) {
                                        if (standardDay > 0) {
                                            if (standardDay <= dayCount) {
                                                // On the first day with data at or after
                                                // standardDay, the earlier carry is dropped and that
                                                // day's opening balance becomes the new base.
                                                if (!isLastBal) {
                                                    preBalNum = 0;
                                                    double sum = dataDaily.income - dataDaily.expense;
                                                    lastBalNum = dataDaily.balance - sum;
                                                    isLastBal = true;
                                                }
                                            }
                                        }


                                        String ba = CHHeader.transMoney("" + (dataDaily.balance - preBalNum - lastBalNum), context);
                                        remoteViews.setTextViewText(arrBaID[i], ba);
                                        setTextSize(ba, arrBaID[i]);
                                    }
                                }
                            }
                        }
                    } else {
                        // Memo mode shows at most three titles per day: the first in the income
                        // cell, the second in the expense cell and the third in the balance cell.
                        MemoData data = CHDataCtrl.getInstance().loadDailyMemoData(m_curYear, m_curMonth, dayCount);
                        int size = data.arrTitle.size() > 3 ? 3 : data.arrTitle.size();

                        for (int j = 0; j < size; j++)
                            setMemoText(i, j, data.arrTitle.get(j));
                    }
                }
                // dayCount advances only on in-month cells, so it equals the day number of the
                // cell being drawn.
                dayCount++;
            }

            // Each cell gets three click broadcasts, one per text view, all carrying the same
            // KEY_DAY; onReceive does not read KEY_TEMP.
            Intent clickIntentD = new Intent(context, CalendarPV5_5.class);
            clickIntentD.setAction(ACTION_DAY_CLICK);
            clickIntentD.setFlags(id);
            clickIntentD.putExtra("KEY_DAY", id);
            clickIntentD.putExtra("KEY_TEMP", 0);
            PendingIntent clickPendingIntentD = PendingIntent.getBroadcast(context, 0, clickIntentD, id);
            remoteViews.setOnClickPendingIntent(arrDayID[i], clickPendingIntentD);

            Intent clickIntentE = new Intent(context, CalendarPV5_5.class);
            clickIntentE.setAction(ACTION_EX_CLICK);
            clickIntentE.setFlags(id);
            clickIntentE.putExtra("KEY_DAY", id);
            clickIntentE.putExtra("KEY_TEMP", 1);
            PendingIntent clickPendingIntentE = PendingIntent.getBroadcast(context, 0, clickIntentE, id);
            remoteViews.setOnClickPendingIntent(arrExID[i], clickPendingIntentE);

            Intent clickIntentI = new Intent(context, CalendarPV5_5.class);
            clickIntentI.setAction(ACTION_IN_CLICK);
            clickIntentI.setFlags(id);
            clickIntentI.putExtra("KEY_DAY", id);
            clickIntentI.putExtra("KEY_TEMP", 1);
            PendingIntent clickPendingIntentI = PendingIntent.getBroadcast(context, 0, clickIntentI, id);
            remoteViews.setOnClickPendingIntent(arrInID[i], clickPendingIntentI);
        }

        // Totals are filled after the grid, using the same month and unlock flag.
        setBalData(context);

        if (isLastVisible)
            remoteViews.setViewVisibility(R.id.layout_d5, View.VISIBLE);

        // Saving the shown month lets checkYearMonth restore it when the statics are reset.
        CHDataCtrl.getPFC(context).setInt("KEY_YEAR_SAVE", m_curYear);
        CHDataCtrl.getPFC(context).setInt("KEY_MONTH_SAVE", m_curMonth);
        CHDataCtrl.getPFC(context).commit();
    }

    /**
     * day is a grid index, the same i used in setMonthData, not a day of the month. index picks
     * which of the three text views takes the title, and any index above 2 is ignored. Only the
     * first two views get the memo text colour.
     */
    private void setMemoText(int day, int index, String text) {
        if (index == 0) {
            remoteViews.setTextViewText(arrInID[day], text);
            remoteViews.setTextColor(arrInID[day], CHHeader.CTextDList);
            setTextSize(text, arrInID[day]);

        } else if (index == 1) {
            remoteViews.setTextViewText(arrExID[day], text);
            remoteViews.setTextColor(arrExID[day], CHHeader.CTextDList);
            setTextSize(text, arrExID[day]);

        } else if (index == 2) {
            remoteViews.setTextViewText(arrBaID[day], text);
            setTextSize(text, arrBaID[day]);
        }
    }

    /**
     * Shrinks the font in four steps by string length: more than 11 characters, 10 or 11, 8 or 9,
     * and 7 or fewer. Example: "1,234,567" has 9 characters and gets 9.9 on a phone, 12 otherwise.
     */
    private void setTextSize(String text, int id) {
        if (App.IsPhone) {
            if (text.length() > 11)
                remoteViews.setFloat(id, "setTextSize", 6.8f);
            else if (text.length() > 9)
                remoteViews.setFloat(id, "setTextSize", 7.8f);
            else if (text.length() > 7)
                remoteViews.setFloat(id, "setTextSize", 9.9f);
            else
                remoteViews.setFloat(id, "setTextSize", 12f);

        } else {
            if (text.length() > 11)
                remoteViews.setFloat(id, "setTextSize", 8.5f);
            else if (text.length() > 9)
                remoteViews.setFloat(id, "setTextSize", 9.5f);
            else if (text.length() > 7)
                remoteViews.setFloat(id, "setTextSize", 12f);
            else
                remoteViews.setFloat(id, "setTextSize", 14f);
        }
    }

    /**
     * Sums the month's daily income and expense into the two bottom totals and sizes each label.
     * With no data for the month, or while locked, both totals show the formatted value of 0.
     */
    private void setBalData(Context context) {
        MonthBalData mData = CHDataCtrl.getInstance(context).getbalanceData(m_curYear, m_curMonth);

        if (isPasswordOK && mData != null) {
            double expense = 0;
            double income = 0;
            int lastDay = 0;

            for (int i = 0; i < mData.arrDayBal.size(); i++) {
                DailyBalData dData = mData.arrDayBal.get(i);

                // When CHHeader.getMonePoint is above 0, the running totals are combined through
                // CHHeader.getOperResult; otherwise they are added directly as doubles.
                if (CHHeader.getMonePoint(context) > 0) {
                    expense = CHHeader.getOperResult(25, expense, dData.expense);
                    income = CHHeader.getOperResult(25, income, dData.income);
                } else {
                    expense += dData.expense;
                    income += dData.income;
                }

                if (dData.day > lastDay)
                    lastDay = dData.day;
            }

            if (CHHeader.getMonePoint(context) > 0)
                CHHeader.getOperResult(26, income, expense);
            else {
                double d = income - expense;
            }

            // in and ex are used only to measure length for sizing, in the same steps as
            // setTextSize but with larger sizes; the labels are set from fresh transMoney calls on
            // the same input.
            String in = CHHeader.transMoney("" + income, context);
            String ex = CHHeader.transMoney("" + expense, context);
            remoteViews.setTextViewText(R.id.text_tot_in, CHHeader.transMoney("" + income, context));
            remoteViews.setTextViewText(R.id.text_tot_ex, CHHeader.transMoney("" + expense, context));

            // Each total label is sized by the length of its own string.
            if (App.IsPhone) {
                if (in.length() > 11)
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 11f);
                else if (in.length() > 9)
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 12f);
                else if (in.length() > 7)
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 13f);
                else
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 14f);

                if (ex.length() > 11)
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 11f);
                else if (ex.length() > 9)
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 12f);
                else if (ex.length() > 7)
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 13f);
                else
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 14f);

            } else {
                if (in.length() > 11)
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 12f);
                else if (in.length() > 9)
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 13f);
                else if (in.length() > 7)
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 14f);
                else
                    remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 15f);

                if (ex.length() > 11)
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 12f);
                else if (ex.length() > 9)
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 13f);
                else if (ex.length() > 7)
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 14f);
                else
                    remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 15f);
            }
        } else {
            // Locked, or no data for the month: both totals use a fixed size of 14 and show zero.
            remoteViews.setFloat(R.id.text_tot_in, "setTextSize", 14f);
            remoteViews.setFloat(R.id.text_tot_ex, "setTextSize", 14f);

            remoteViews.setTextViewText(R.id.text_tot_in, CHHeader.transMoney("0", context));
            remoteViews.setTextViewText(R.id.text_tot_ex, CHHeader.transMoney("0", context));
        }
    }
}
