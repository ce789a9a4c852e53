package com.talbetec.chouse.common;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.chouse.format.MoneForm;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * App-wide settings, colours, money formatting, storage paths, widget refresh and auto-save.
 * Everything is static; nothing creates an instance.
 */
public class CHHeader {
	// 0 is this free edition (ads, "pro version" link), 1 the premium one.
	public static final int gVersion = 0;

	public static boolean gIsCalcuResume = false;
	public static int gTypeBalance = 0;			// 0 off, 1..31 the balance reference day
	public static int gTypeBalanceEx = 0;		// 0 keep, 1 earlier, 2 later when the day is a weekend or holiday
	public static int isJoinMoney = 0;			// 1 when joined with the receipt manager
	public static int isUpdate = 0;
	public static long gRcptID = 0;
	public static float gTextSize = 1.0f;		// font scale read by SizeCtrl.conversionFont

	// text colours, on the light backgrounds unless noted
	public static final int CTextBlack = 0xff333333;
	public static final int CTextDList = 0xff555555;
	public static final int CTextExpese = 0xffd75942;
	public static final int CTextIncome = 0xff4378a2;
	public static final int CTextTitle = 0xffffffff;	// on the theme title bars
	public static final int CTextRegist = 0xff444444;
	public static final int CTextError = 0xff888888;
	public static final int CTextGold = 0xffd08a00;
	public static final int CTextDisable = 0xffaaaaaa;
	public static final int CTextDWhite = 0xffeeeeee;	// on the coloured entry header
	public static final int CTextDGray = 0xff555555;
	public static final int CTextGray = 0xff888888;
	public static final int CTextLGray = 0xffbbbbbb;

	// day numbers: Sunday or holiday, Saturday, weekday; *3 dimmed for the neighbouring months
	public static final int ColorHolly = 0xffe0352b;
	public static final int ColorSat = 0xff2f6fd0;
	public static final int ColorNormal = 0xff333333;
	public static final int ColorHolly2 = 0xffd04a40;
	public static final int ColorNormal2 = 0xff888888;
	public static final int ColorHolly3 = 0xfff0a49e;
	public static final int ColorSat3 = 0xff9cbbe8;
	public static final int ColorNormal3 = 0xffb4b4b4;

	public static final int ColorLeft = 0xff777777;
	public static final int ColorSearchBack = 0xffffffff;	// list background and text on the grey search buttons
	public static final int ColorSearchLine = 0xffcccccc;
	public static final int ColorTitle_g = 0xff4f9a5a;		// transfer header
	public static final int ColorTitle_b = 0xff4378a2;		// income header
	public static final int ColorTitle_p = 0xffe0607e;		// password title and PIN dots

	// currencies; 0 is the default, 3 the won preselected for Korean
	public static ArrayList<MoneForm> arrMoneForm = new ArrayList<MoneForm>(Arrays.asList(
			new MoneForm("Dollar", "달러", "$", 2),
			new MoneForm("Euro", "유로", "€", 2),
			new MoneForm("Yen", "엔", "¥", 0),
			new MoneForm("Won", "원", "₩", 0),
			new MoneForm("Yuan", "위안", "元", 2),
			new MoneForm("Pound", "파운드", "£", 2)));
	public static int gMoneIndex = 0;

	// scales of CHStr.gArrTextSizeT {Tiny, Small, Normal, large, Huge}
	private static final float[] TEXT_SIZES = {0.8f, 0.9f, 1.0f, 1.1f, 1.2f};
	// days of CHStr.gArrAutoSave {none, 1, 3, 7, 15, 30 days}
	private static final int[] AUTO_SAVE_DAYS = {0, 1, 3, 7, 15, 30};

	// paths under external storage, set by init()
	public static String DEF_PATH;
	public static String FILE_PATH;				// receipt images
	public static String BACKUPFOLDER_PATH;
	public static String BACKUPFILE_PATH;		// backup file name without date and ".gys"
	public static String SUMFOLDER_FILE;		// result left by the external calculator
	public static String MULFOLDER_FILE;		// messages handed over by the SMS receiver app

	public static void init(Context context) {
		BRPreferNC pref = CHDataCtrl.getPFC(context);
		gMoneIndex = BRUtil.parseInteger(pref.getString(CHDataCtrl.KEY_SET_MONE, "0"));
		CHTheme.gTheme = pref.getInt(CHDataCtrl.KEY_SEL_THEME, CHTheme.THEME_RED);

		DEF_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
		FILE_PATH = DEF_PATH + "/moneybook/rcptimg";
		BACKUPFOLDER_PATH = DEF_PATH + "/moneybook";
		BACKUPFILE_PATH = BACKUPFOLDER_PATH + "/backup";
		SUMFOLDER_FILE = DEF_PATH + "/scalcu/calcu_data.gyc";
		MULFOLDER_FILE = DEF_PATH + "/screceiver/receiver_data.gyc";
	}

	/**
	 * Creates the folders the receipt and export code write into; their writers make only the
	 * last folder of a path.
	 */
	public static void checkFolder() {
		new File(FILE_PATH).mkdirs();
		new File(DEF_PATH + "/moneybook/rcptmng/temp").mkdirs();
	}

	// _size is the index of CHStr.gArrTextSizeT, "2" being normal
	public static void setTextSize(String _size) {
		gTextSize = TEXT_SIZES[BRUtil.parseInteger(_size)];
	}

	/**
	 * Asks the placed widgets of provider cls to redraw; its onReceive redraws on
	 * ACTION_APPWIDGET_UPDATE.
	 */
	public static void update(Context context, Class<?> cls) {
		int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, cls));
		if(ids.length > 0) {
			Intent intent = new Intent(context, cls);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			context.sendBroadcast(intent);
		}
	}

	/**
	 * Writes a backup when the period chosen in KEY_AUTO_SAVE has passed since the last one (or
	 * none was made yet) and hands the file path to listener. Returns false when no save starts.
	 */
	public static boolean checkAutoSave(Context context, final CHDataCtrl.OnDataTaskListener listener) {
		final BRPreferNC pref = CHDataCtrl.getPFC(context);
		int days = AUTO_SAVE_DAYS[pref.getInt(CHDataCtrl.KEY_AUTO_SAVE, 3)];
		if(days == 0)
			return false;

		// all zero when no auto-save was made yet, which counts as earlier than any date
		DateForm last = new DateForm(pref.getString(CHDataCtrl.KEY_AUTO_SAVE_D, ""));
		if(last.checkSame(CalendarUtils.getBeforeDay(days)) == DateForm.Slow)
			return false;

		CHDataCtrl.getInstance(context).exportBackupData(null, new CHDataCtrl.OnDataTaskListener() {
			@Override
			public void ended(Object object) {
				if(object != null) {
					pref.setString(CHDataCtrl.KEY_AUTO_SAVE_D, new DateForm(CalendarUtils.getTodayYMD()).getString());
					pref.commit();
				}
				listener.ended(object);
			}
		});
		return true;
	}

	// exact decimal sums for currencies with decimals: op 25 is a + b, 26 is a - b
	public static double getOperResult(int op, double a, double b) {
		BigDecimal x = BigDecimal.valueOf(a);
		BigDecimal y = BigDecimal.valueOf(b);
		return (op == 26 ? x.subtract(y) : x.add(y)).doubleValue();
	}

	// decimal places of the current currency
	public static int getMonePoint() {
		return arrMoneForm.get(gMoneIndex).point;
	}

	// for the widgets, which run without init()
	public static int getMonePoint(Context context) {
		return arrMoneForm.get(BRUtil.parseInteger(CHDataCtrl.getPFC(context).getString(CHDataCtrl.KEY_SET_MONE, "0"))).point;
	}

	// "1234567.5" gives "1,234,567.5"; no unit is added
	public static String transMoney(String money) {
		return formatMoney(money, getMonePoint());
	}

	public static String transMoney(String money, Context context) {
		return formatMoney(money, getMonePoint(context));
	}

	// groups thousands and rounds to point decimals; text that is not a number comes back as is
	private static String formatMoney(String money, int point) {
		try {
			DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
			format.setMaximumFractionDigits(point);
			format.setRoundingMode(RoundingMode.HALF_UP);
			return format.format(new BigDecimal(money.trim()));
		} catch (NumberFormatException e) {
			return money;
		}
	}

	/**
	 * Rounds an amount typed or computed without commas to the currency's decimals, e.g.
	 * "333.3333" gives "333.33" or "333"; whole numbers stay as they are.
	 */
	public static String checkMoneyForRegistInput(String money) {
		try {
			return new BigDecimal(money.trim()).setScale(getMonePoint(), RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
		} catch (NumberFormatException e) {
			return money;
		}
	}

	// stored fields hold BLACK_NULL when empty
	public static String checkText(String text) {
		if(text == null || text.equals(CHDataCtrl.BLACK_NULL))
			return "";
		return text;
	}

	public static boolean isEmpty(String text) {
		return checkText(text).length() == 0;
	}

	// pay kind "Food:;Card" gives "Food(Card)", "Food:;BLACK_NULL" gives "Food"
	public static String transPayString(String pay) {
		String[] tmp = transPayString2(pay);
		return tmp[1].length() > 0 ? tmp[0] + "(" + tmp[1] + ")" : tmp[0];
	}

	// pay kind as {name, account}, "" for a missing part
	public static String[] transPayString2(String pay) {
		String[] tmp = checkText(pay).replace(CHDataCtrl.GUBUN_DETAIL + CHDataCtrl.BLACK_NULL, "").split(CHDataCtrl.GUBUN_DETAIL);
		return new String[] {tmp[0], tmp.length > 1 ? tmp[1] : ""};
	}

	// account names of "name:;initMoney" entries
	public static STRArray transAccArrayTitle(String[] arrAcc) {
		STRArray arr = new STRArray();
		for(int i = 0; i < arrAcc.length; i++)
			arr.add(transAccStringTitle(arrAcc[i]));
		return arr;
	}

	public static String transAccStringTitle(String acc) {
		return acc.split(CHDataCtrl.GUBUN_DETAIL)[0];
	}

	// "Bank:;5000" gives "Bank(5,000)", no amount gives "Bank"
	public static String transAccString(String acc) {
		String[] tmp = acc.split(CHDataCtrl.GUBUN_DETAIL);
		if(tmp.length > 1 && !isEmpty(tmp[1]))
			return tmp[0] + "(" + transMoney(tmp[1]) + ")";
		return tmp[0];
	}

	// kind "0" expense, "1" income, "2" transfer
	public static String getKindStr(String kind) {
		if("0".equals(kind))
			return CHStr.ID_EXPENSE;
		else if("1".equals(kind))
			return CHStr.ID_INCOME;
		return CHStr.ID_TRANSFER;
	}

	public static int getKindColor(String kind) {
		if("0".equals(kind))
			return CTextExpese;
		else if("1".equals(kind))
			return CTextIncome;
		return CTextBlack;
	}
}
