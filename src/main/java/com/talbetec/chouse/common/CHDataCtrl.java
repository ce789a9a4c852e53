/*
 * Stores date-based expense and income records, a running daily balance, instalment records,
 * memos, category, payment and account lists and settings as strings in the key-value store held
 * in pref, with fields and records joined by the separators declared below. The constructor loads
 * the balance list and the instalment list into static fields. saveDailyData serializes one day's
 * entries, totals that day's expense and income, and calls changeBalData, which sets the day's
 * balance from the record before it and shifts every later balance by the difference. A backup
 * joins the settings, memos, optional receipt images and every stored day into one string split by
 * GUBUN_EXPORT, hex-encodes it through BigInteger and writes a .gys file; import clears the store
 * and restores each field by its position. When App.gIsKitkat is set, files go through MediaStore
 * rows on the content resolver; otherwise they go through plain java.io streams.
 */
package com.talbetec.chouse.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.MonthData;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.chouse.format.DailyBalData;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.HalbuData;
import com.talbetec.chouse.format.MemoData;
import com.talbetec.chouse.format.MonthBalData;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.format.SearchRegData;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The loaded balance and instalment lists, the date range and the store live in static fields, so
 * every instance, including the one getInstance returns, reads and changes the same data.
 */
public class CHDataCtrl {
	/**
	 * Keys for the earliest and latest dates that have entries, each stored as year;:month;:day,
	 * and for the serialized daily balance list.
	 */
	final public static String KEY_START_DATE = "KEY_START_DATE";
	final public static String KEY_END_DATE = "KEY_END_DATE";
	final public static String KEY_BALANCE = "KEY_BALANCE";
	
	/**
	 * KEY_HALBU holds the serialized instalment list, and KEY_HALBUCOUNT holds the last id handed
	 * out by addHalbuData.
	 */
	final public static String KEY_HALBU = "KEY_HALBU";
	final public static String KEY_HALBUCOUNT = "KEY_HALBUCOUNT";
	final public static String KEY_CATE_IN = "KEY_KIND_IN";
	final public static String KEY_CATE_EX = "KEY_KIND_EX";
	final public static String KEY_PAY_IN = "KEY_PAY_IN";
	final public static String KEY_PAY_EX = "KEY_PAY_EX";
	final public static String KEY_ACCOUNT = "KEY_ACCOUNT";
	final public static String KEY_BOOKMARK = "KEY_BOOKMARK";
	final public static String KEY_PASSWORD = "KEY_PASSWORD";
	final public static String KEY_START_DATE_M = "KEY_START_DATE_M";
	final public static String KEY_END_DATE_M = "KEY_END_DATE_M";
	final public static String KEY_MEMO = "KEY_MEMO";
	
	final public static String ENTER = "N";
	/**
	 * GUBUN_BIG separates records, GUBUN_SMALL separates fields, GUBUN_DETAIL joins two parts
	 * inside one field, GUBUN_KEY separates a day key from its data in a backup, and GUBUN_EXPORT
	 * separates the top-level backup fields.
	 */
	final public static String GUBUN_BIG = "\t";
	final public static String GUBUN_SMALL = ";:";
	final public static String GUBUN_DETAIL = ":;";
	final public static String GUBUN_KEY = ">>>";
	final public static String GUBUN_EXPORT = "<><";
	final public static String GUBUN_MONTH = ";>;";
	final public static String GUBUN_RCPT = ";<;";
	/**
	 * Written in place of an empty text field so a record never has an empty token and keeps its
	 * field count when split; it is also the default for missing values in a backup and the sign
	 * exportFile uses to refuse a path.
	 */
	final public static String BLACK_NULL = "BLACK_NULL";
	
	final public static String KEY_SEL_THEME = "KEY_SEL_THEME";
	final public static String KEY_TEXT_SIZE = "KEY_TEXT_SIZE";
	final public static String KEY_SET_MONE = "KEY_SET_MONE";
	final public static String KEY_3COMMA = "KEY_3COMMA";
	final public static String KEY_SET_INIT = "KEY_SET_INIT";
	final public static String KEY_SET_INITMONEY = "KEY_SET_INITMONEY";
	final public static String KEY_BALANCE_OPT = "KEY_BALANCE_OPT";
	final public static String KEY_BALANCE_OPTEX = "KEY_BALANCE_OPTEX";
	final public static String KEY_COMMENT_CNT = "KEY_COMMENT_CNT";
	final public static String KEY_BACKUP_EVENT = "KEY_BACKUP_EVENT";
	final public static String KEY_SWIDTH_PW = "KEY_SWIDTH_PW";
	final public static String KEY_CALVIEWMODE = "KEY_CALVIEWMODE";
	final public static String KEY_SMS_POPUP_EVENT = "KEY_SMS_POPUP_EVENT";
	final public static String KEY_TABINDEX = "KEY_TABINDEX";
	final public static String KEY_VISI_BALANCE = "KEY_VISI_BALANCE";
	final public static String KEY_JOIN_RCPTMNG = "KEY_JOIN_RCPTMNG";
	final public static String KEY_AUTO_SAVE = "KEY_AUTO_SAVE";
	final public static String KEY_AUTO_SAVE_M = "KEY_AUTO_SAVE_M";
	final public static String KEY_WIDGET_TRANS = "KEY_WIDGET_TRANS";
	final public static String KEY_WIDGET_HM = "KEY_WIDGET_HM";
	final public static String KEY_CHECK = "KEY_CHECK";
	/**
	 * String forms of booleans inside the backup string; on import only an exact TRUE reads as
	 * true.
	 */
	final public static String TRUE = "TRUE";
	final public static String FALSE = "FALSE";
	
	private static boolean isFirst = false;
	private static boolean isResume = false;
	
	private static CustomTask m_task;
	/**
	 * Balance of the last stored day record, reset by loadBalanceData and saveBalanceData;
	 * getTotalBalance adds the accounts' initial money to it.
	 */
	private static double m_dTotalBalance = 0;
	private static OnDataTaskListener m_listener;
	/**
	 * Earliest and latest dates with entries; the search, export and clear loops walk every month
	 * between them.
	 */
	private static DateForm m_startData;
	private static DateForm m_endData;
	/**
	 * One MonthBalData per month, each holding its DailyBalData list, in the order the create
	 * methods insert them. loadBalanceData and changeBalData both rely on this order.
	 */
	private static ArrayList<MonthBalData> m_arrMonBal;
	/**
	 * Instalment records loaded from KEY_HALBU; each is matched by uniqueID when it is changed or
	 * removed.
	 */
	private static ArrayList<HalbuData> m_arrHalbu;
	
	private ContentResolver contentResolver;
	
	public final static String KEY_AUTO_SAVE_D = "KEY_AUTO_SAVE_D";
	
	/**
	 * Created on first use from App.getMainActivity. Because the constructor also assigns it, any
	 * later construction replaces the shared instance.
	 */
	private static CHDataCtrl g_dataCtrl;
	public static CHDataCtrl getInstance()
	{
		if(g_dataCtrl == null)
		{
			g_dataCtrl = new CHDataCtrl(App.getMainActivity(), null);
		}
		
		return g_dataCtrl;
	}
	/**
	 * The context is used only when no instance exists yet; otherwise the existing instance is
	 * returned and the context is ignored.
	 */
	public static CHDataCtrl getInstance(Context context)
	{
		if(g_dataCtrl == null)
		{
			g_dataCtrl = new CHDataCtrl(context, null);
		}
		
		return g_dataCtrl;
	}
	/**
	 * The store must exist before the loads because both of them read from pref. The listener
	 * argument is not stored.
	 */
	public CHDataCtrl(Context context, OnDataTaskListener listener)
	{
		g_dataCtrl = this;
		getPFC(context);
		loadBalanceData();
		loadHalbuData();
	}

	private static BRPreferNC pref;
	/**
	 * The first call fixes the store name and the context; later calls return the same object
	 * whatever context they pass.
	 */
	public static BRPreferNC getPFC(Context context)
	{
		if(pref == null)
			pref = new BRPreferNC(context, "CalendarHouseBora");
		
		return pref;
	}
	
	public DateForm getStartData() {
		return m_startData;
	}
	
	public DateForm getEndData() {
		return m_endData;
	}
	
	public ArrayList<MonthBalData> getArrMonBal() {
		return m_arrMonBal;
	}
	
	public ArrayList<HalbuData> getArrHalbuData() {
		return m_arrHalbu;
	}
	
	/**
	 * Last day balance plus the sum of every account's initial money, e.g. last balance 800 with
	 * accounts holding 500 and 200 gives 1500; when CHHeader.getMonePoint() is positive, the
	 * addition is routed through CHHeader.getOperResult instead.
	 */
	public static double getTotalBalance() {
		if(CHHeader.getMonePoint() > 0)
			return CHHeader.getOperResult(25, m_dTotalBalance, BRUtil.parseDouble(getAssetAllInitMoney()));
		
		return m_dTotalBalance +  BRUtil.parseDouble(getAssetAllInitMoney());
	}
	
	/**
	 * Finds the month record, then scans its days for one whose checkSame against form returns 0;
	 * null when either the month or the day is absent.
	 */
	public DailyBalData getbalanceData(DailyForm form) {
		MonthBalData mData = getbalanceData(form.year, form.month);
		if(mData != null) {
			for(int i = 0 ; i < mData.arrDayBal.size() ; i++) {
				DailyBalData data = mData.arrDayBal.get(i);
				if(data.checkSame(form) == 0) {
					return data;
				}
			}
		} 
		
		return null;
	}
	
	/**
	 * Linear scan for the exact year and month; null when the month has no record yet.
	 */
	public MonthBalData getbalanceData(int year, int month) {
		for(int i = 0 ; i < m_arrMonBal.size() ; i++) {
			MonthBalData data = m_arrMonBal.get(i);
			if(data.year == year && data.month == month) {
				return data;
			}
		}
		
		return null;
	}
	/**
	 * Scanning from the end, finds the first month for which checkSame(year, month) returns 1 and
	 * inserts the new month just after it. If the entry right after that one already matches, it
	 * is returned instead, so a month is never added twice.
	 */
	public MonthBalData createMonthBalanceData(int year, int month) {
		int addIndex = 0;
		MonthBalData newData;

		if(m_arrMonBal.size() > 0) {
			for(int i = m_arrMonBal.size()-1 ; i >= 0 ; i--) {
				MonthBalData monData = m_arrMonBal.get(i);
				if(monData.checkSame(year, month) == 1) {
					addIndex = i;
					// There is no following entry at the end of the list, so the duplicate check
					// is skipped and the new month is appended.
					if(i != m_arrMonBal.size()-1) {
						int ret = m_arrMonBal.get(addIndex+1).checkSame(year, month); 
						if(ret == 0) {
							newData = m_arrMonBal.get(addIndex+1);
							return newData;
						}
					}
					addIndex++;
					break;
				}
			}
		}
		
		// addIndex stays 0 when the list is empty or no month returned 1, so the new month goes to
		// the front.
		newData = new MonthBalData(year, month);
		
		m_arrMonBal.add(addIndex, newData);
		
		return newData;
	} 	
	/**
	 * Inserts a day record in ascending day order within the month. E.g. with days [3, 8, 15] and
	 * form.day 10, the scan stops at 8 (index 1), 15 does not match, and 10 goes in at index 2;
	 * with form.day 8 the scan stops at 3 and returns the existing 8.
	 */
	public DailyBalData createDailyBalanceData(MonthBalData monData, DailyForm form) {
		int addIndex = 0;
		DailyBalData newData; 
		
		if(monData.arrDayBal.size() > 0) {
			for(int i = monData.arrDayBal.size()-1 ; i >= 0 ; i--) {
				if(monData.arrDayBal.get(i).day < form.day) {
					addIndex = i;
					if(i != monData.arrDayBal.size()-1) {
						int ret = monData.arrDayBal.get(addIndex+1).checkSame(form); 
						if(ret == 0) {
							newData = monData.arrDayBal.get(addIndex+1);
							return newData;
						}
					}
					addIndex++;
					break;
				} 
			}
		}

		newData = new DailyBalData(form);
		
		monData.arrDayBal.add(addIndex, newData);
		
		return newData;
	}

	/**
	 * Scans every day of every month from the end and returns the first record whose checkSame
	 * against form returns 1; changeBalData builds the day's balance on it. Null when none
	 * qualifies.
	 */
	private DailyBalData findPreBalanceData(DailyForm form) {
		for(int i = m_arrMonBal.size()-1 ; i >= 0 ; i--) {
			MonthBalData monData = m_arrMonBal.get(i);
			for(int j = monData.arrDayBal.size()-1 ; j >= 0 ; j--) {
				DailyBalData data = monData.arrDayBal.get(j);
				if(data.checkSame(form) == 1) {
					return data;
				}
			}
		}
		
		return null;
	}
	/**
	 * Rewrites one day's balance after its totals change and shifts all later days. Example: the
	 * previous record holds 1000 and a new day gets expense 300 and income 100, so originBal is
	 * 1000, the balance becomes 1000 - 200 = 800 and every later day moves by -200.
	 */
	public void changeBalData(DailyForm form, double expense, double income) {
		boolean isFirst = false;
		boolean createDay = false;
		double originBal = 0;
		double newBalnace = 0;
		
		// An empty list means this is the first recorded day, so its balance starts from the
		// configured initial money.
		if(m_arrMonBal.size() <= 0) {
			isFirst = true;
		} 
		
		MonthBalData monBalData = getbalanceData(form.year, form.month);
		
		if(monBalData == null) {
			monBalData = createMonthBalanceData(form.year, form.month);
		}
		
		// Capture whether the day is new before creating it, because originBal for a new day is
		// the previous balance rather than its own.
		DailyBalData dayBalData = monBalData.find(form.day);
		
		if(dayBalData == null) {
			createDay = true;
			dayBalData = createDailyBalanceData(monBalData, form);
		}
		 
		if(isFirst) {
			dayBalData.balance = BRUtil.parseInteger(pref.getString(CHDataCtrl.KEY_SET_INITMONEY, "0"));
		} else {
			// For an existing day, originBal is its old balance (previous plus old net). E.g.
			// previous 1000, old balance 900, new net -200: the balance becomes 800 and the change
			// is -100.
			DailyBalData preDayBalData = findPreBalanceData(form);
			
			// No earlier record: the day starts from the initial money, and a newly created day
			// counts its whole balance as the change.
			if(preDayBalData == null) {
				originBal = createDay ? 0 : dayBalData.balance;
				dayBalData.balance = BRUtil.parseInteger(pref.getString(CHDataCtrl.KEY_SET_INITMONEY, "0"));
			} else {
				originBal = createDay ? preDayBalData.balance : dayBalData.balance;
				dayBalData.balance = preDayBalData.balance; 
			}
		}
		
		// Net of the day, income minus expense, computed through CHHeader.getOperResult when
		// CHHeader.getMonePoint() is positive.
		if(CHHeader.getMonePoint() > 0)
			newBalnace = CHHeader.getOperResult(26, income, expense);
		else
			newBalnace = income - expense;
		
		dayBalData.expense = expense;
		dayBalData.income = income;
		
		
		// The difference between the new and old balance of this day is what every later day must
		// absorb.
		double changeBalance = 0;
		if(CHHeader.getMonePoint() > 0) {
			dayBalData.balance = CHHeader.getOperResult(25, dayBalData.balance, newBalnace);
			changeBalance = CHHeader.getOperResult(26, dayBalData.balance, originBal);
		} else {
			dayBalData.balance += newBalnace;
			changeBalance = dayBalData.balance - originBal;
		}
		
		
		
		// Later days in the same month, every day of later months in the same year, and every day
		// of later years each receive changeBalance; earlier records are left untouched.
		for(int i = m_arrMonBal.size()-1 ; i >= 0 ; i--) {
			MonthBalData monData = m_arrMonBal.get(i);
			if(monData.year == form.year && monData.month == form.month) {
				for(int j = 0 ; j < monData.arrDayBal.size() ; j++) {
					if(monData.arrDayBal.get(j).day > form.day) {
						if(CHHeader.getMonePoint() > 0) {
							monData.arrDayBal.get(j).balance = CHHeader.getOperResult(25, monData.arrDayBal.get(j).balance, changeBalance);
						} else {
							DailyBalData data = monData.arrDayBal.get(j);
							data.balance += changeBalance; 
						}
					}
				} 
			} else if(monData.year == form.year && monData.month > form.month) {
				for(int j = 0 ; j < monData.arrDayBal.size() ; j++) {
					if(CHHeader.getMonePoint() > 0) {
						monData.arrDayBal.get(j).balance = CHHeader.getOperResult(25, monData.arrDayBal.get(j).balance, changeBalance);
					} else {
						DailyBalData data = monData.arrDayBal.get(j);
						data.balance += changeBalance;
					}
				} 
			} else if(monData.year > form.year) {
				for(int j = 0 ; j < monData.arrDayBal.size() ; j++) {
					if(CHHeader.getMonePoint() > 0) {
						monData.arrDayBal.get(j).balance = CHHeader.getOperResult(25, monData.arrDayBal.get(j).balance, changeBalance);
					} else {
						DailyBalData data = monData.arrDayBal.get(j);
						data.balance += changeBalance;
					}
				} 
			}
		}
		
		// Persists the whole list and commits, which also refreshes m_dTotalBalance.
		saveBalanceData();
	}
	
	/**
	 * Rebuilds the date range and the month and day lists from the store, dropping any list
	 * already in memory.
	 */
	private void loadBalanceData() {
		m_dTotalBalance = 0;
		m_startData = getDateData(pref.getString(KEY_START_DATE, ""));
		m_endData = getDateData(pref.getString(KEY_END_DATE, ""));
		
		if(m_arrMonBal != null) {
			m_arrMonBal.clear();
			m_arrMonBal = null;
		}
		
		m_arrMonBal = new ArrayList<MonthBalData>();
		
		String data = pref.getString(CHDataCtrl.KEY_BALANCE, "");
		
		if(data.length() > 0) {
			// Records are year;:month;:day;:expense;:income;:balance separated by GUBUN_BIG;
			// consecutive records with the same year and month are grouped under one MonthBalData,
			// so this relies on saveBalanceData writing them in list order.
			String[] arrData = data.split(GUBUN_BIG);
			
			if(arrData.length > 0 && arrData[0].trim().length() > 0) {
				int curYear = -1;
				int curMonth = -1;
				MonthBalData curMonthData = null;
				
				for(int i = 0 ; i < arrData.length; i++) {
					String[] arrDay = arrData[i].split(GUBUN_SMALL);
					if(arrDay.length > 0 && arrDay[0].trim().length() > 0) {
						DailyBalData dayData = new DailyBalData();
						dayData.year = BRUtil.parseInteger(arrDay[0]);
						dayData.month = BRUtil.parseInteger(arrDay[1]);
						dayData.day = BRUtil.parseInteger(arrDay[2]);
						dayData.expense = BRUtil.parseDouble(arrDay[3]);
						dayData.income = BRUtil.parseDouble(arrDay[4]);
						dayData.balance = BRUtil.parseDouble(arrDay[5]);
						
						if(curYear != dayData.year || curMonth != dayData.month) {
							curYear = dayData.year;
							curMonth = dayData.month;
							curMonthData = new MonthBalData(curYear, curMonth);
							m_arrMonBal.add(curMonthData);
						}
						
						curMonthData.arrDayBal.add(dayData);
						
						// Each record overwrites the total, so it ends as the balance of the last
						// record.
						m_dTotalBalance = dayData.balance;
					}
				}
			}
		}

	}
	/**
	 * Writes every day of every month, in list order, as one flat GUBUN_BIG-separated list in the
	 * same six-field format loadBalanceData reads, then commits.
	 */
	private void saveBalanceData() {
		StringBuffer data = new StringBuffer();
		int saveCnt = 0;
		
		for(int i = 0 ; i < m_arrMonBal.size() ; i++) {
			for(int j = 0 ; j < m_arrMonBal.get(i).arrDayBal.size(); j++) { 
				DailyBalData dayData = m_arrMonBal.get(i).arrDayBal.get(j);
				data.append(dayData.year + GUBUN_SMALL);
				data.append(dayData.month + GUBUN_SMALL);
				data.append(dayData.day  + GUBUN_SMALL);
				data.append(dayData.expense + GUBUN_SMALL);
				data.append(dayData.income + GUBUN_SMALL);
				data.append(dayData.balance + "");
				
				if(j < m_arrMonBal.get(i).arrDayBal.size()-1)
					data.append(CHDataCtrl.GUBUN_BIG);
				
				saveCnt++;
				
				// After the loop this holds the last day's balance, matching what loadBalanceData
				// computes.
				m_dTotalBalance = dayData.balance;
			}
			
			if(i < m_arrMonBal.size()-1)
				data.append(CHDataCtrl.GUBUN_BIG);
		}
		
		pref.setString(CHDataCtrl.KEY_BALANCE, data.toString());
		
		pref.commit();
	}

	/**
	 * Each account entry is name:;money; only entries with a non-empty second part other than
	 * BLACK_NULL are summed. E.g. "A:;500" and "B:;200" give "700.0", because a double is
	 * concatenated with "".
	 */
	public static String getAssetAllInitMoney() {
		String[] data = CHDataCtrl.getAccountArray();
		double money = 0;
		
		for(int i = 0 ; i < data.length; i++) {
			String[] tmp = data[i].split(GUBUN_DETAIL);
			if(tmp.length > 1 && tmp[1] != null && !CHDataCtrl.BLACK_NULL.equals(tmp[1]) && tmp[1].length() > 0) {
				if(CHHeader.getMonePoint() > 0)
					money = CHHeader.getOperResult(25, money, BRUtil.parseDouble(tmp[1]));
				else
					money += BRUtil.parseDouble(tmp[1]);
			}
		}
		
		return money+"";
	}
	
	/**
	 * Parses year;:month;:day; an empty string gives today's date, adding 1 because Calendar
	 * months count from 0.
	 */
	public DateForm getDateData(String data) {
		String[] tmp = data.split(CHDataCtrl.GUBUN_SMALL);
		DateForm form;
		
		if(data.length() <= 0 ||  tmp.length <= 0 
			|| tmp[0].trim().length() <= 0) {
			Calendar cal = Calendar.getInstance();
			form = new DateForm(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH));
		} else {
			form = new DateForm(BRUtil.parseInteger(tmp[0]), BRUtil.parseInteger(tmp[1]), BRUtil.parseInteger(tmp[2]));
		}
		
		return form;
	}
	
	/**
	 * Writes the date without committing; every caller commits afterwards.
	 */
	private void setDateData(String key, DateForm date) {
		String value = date.year + GUBUN_SMALL +
						date.month + GUBUN_SMALL +
						date.day;
		
		pref.setString(key, value);
	}
	
	/**
	 * Key under which one day's entries are stored, e.g. year Y, month 7, day 3 gives "Y_7_3".
	 */
	public String getDailyKey(int year, int month, int day) {
		return year + "_" + month + "_" + day;
	}
	/**
	 * Returns a form with an empty entry list when nothing is stored for the date.
	 */
	public DailyForm loadDailyData(DateForm date) {
		DailyForm form = new DailyForm(date.year, date.month, date.day);
		String tmp = pref.getString(getDailyKey(date.year, date.month, date.day), "");
		String[] data = tmp.split(GUBUN_BIG);
		
		if(tmp.trim().length() > 0) {
			form = passingDailyData(form, data);
		}
		
		return form;
	}
	/**
	 * Blank records and records whose first field is blank are skipped; every other record becomes
	 * a RegistData in stored order.
	 */
	private DailyForm passingDailyData(DailyForm form, String[] data) {
		if(data != null) {
			for(int i = 0 ; i < data.length; i++) {
				String itemTmp = data[i];
				if(itemTmp.trim().length() > 0) { 
					String[] item = itemTmp.split(GUBUN_SMALL);
					if(item.length > 0 && item[0].trim().length() > 0) {
						form.arrData.add(createRegData(true, form, item, -1));
					}
				}
			}
		}
		
		return form;
	}
	/**
	 * Stored field order: kind, category, content, payKind, money, tag, imgPath, halbuID, accFrom,
	 * accTo, registID, rcptID. BLACK_NULL reads back as "" or -1, except kind, accFrom and accTo,
	 * which keep BLACK_NULL.
	 */
	private RegistData createRegData(boolean isHM, DateForm form, String[] item, int index) {
		RegistData rData = new RegistData(form);
		if(isHM) {
			// A record with six to eleven fields fills only the leading members and leaves the
			// rest at their defaults; a record with five or fewer fields sets none of them.
			if(item.length > 5) {
				rData.kind = item[0].equals(CHDataCtrl.BLACK_NULL) ? CHDataCtrl.BLACK_NULL : item[0];
				
				rData.category = item[1].equals(CHDataCtrl.BLACK_NULL) ? "" : item[1];
				rData.content = item[2].equals(CHDataCtrl.BLACK_NULL) ? "" : item[2];
				rData.payKind = item[3].equals(CHDataCtrl.BLACK_NULL) ? "" : item[3];
				rData.money = item[4].equals(CHDataCtrl.BLACK_NULL) ? "" : item[4];
				rData.tag = item[5].equals(CHDataCtrl.BLACK_NULL) ? "" : item[5];
				
				if(item.length > 6) {
					rData.imgPath = item[6].equals(CHDataCtrl.BLACK_NULL) ? "" : item[6];
					rData.halbuID = BRUtil.parseLong(item[7]);
					
					if(item.length > 11) {
						rData.accFrom = item[8].equals(CHDataCtrl.BLACK_NULL) ? CHDataCtrl.BLACK_NULL : item[8];
						rData.accTo = item[9].equals(CHDataCtrl.BLACK_NULL) ? CHDataCtrl.BLACK_NULL : item[9];
						rData.registID = item[10].equals(CHDataCtrl.BLACK_NULL) ? -1 : BRUtil.parseLong(item[10]);
						rData.rcptID = item[11].equals(CHDataCtrl.BLACK_NULL) ? -1 : BRUtil.parseLong(item[11]);
					}
				}
			}
		} else {
			// Memo search results arrive as title;:memo, so the non-ledger branch maps them to
			// title and content.
			rData.title = item[0];
			rData.content = item[1];
		}
		
		// The search passes the record's position within its day; the load path passes -1 and
		// keeps the default.
		if(index >= 0)
			rData.index = index;
		
		return rData;
	}
	
	/**
	 * Re-reads the stored day, sets the image path of the entry at index when it exists, and
	 * writes the records back in the calDailyBalanceData format; balances are left alone.
	 */
	public void saveRegistImageData(DateForm date, int index, String path) {
		StringBuffer data = new StringBuffer();
		DailyForm form = loadDailyData(date);
		
		if(form.arrData.size() > index) {
			form.arrData.get(index).imgPath = path;
		}
		
		for(int i = 0 ; i < form.arrData.size(); i++) { 
			RegistData item = form.arrData.get(i);
			data.append(item.kind.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.kind + GUBUN_SMALL);
			data.append(item.category.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.category + GUBUN_SMALL);
			data.append(item.content.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.content + GUBUN_SMALL);
			data.append(item.payKind.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.payKind + GUBUN_SMALL);
			data.append(item.money.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.money + GUBUN_SMALL);
			data.append(item.tag.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.tag + GUBUN_SMALL);
			data.append(item.imgPath.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.imgPath + GUBUN_SMALL);
			data.append(item.halbuID + GUBUN_SMALL);

			data.append(item.accFrom.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.accFrom + GUBUN_SMALL);
			data.append(item.accTo.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.accTo + GUBUN_SMALL);
			data.append(item.registID + GUBUN_SMALL);
			data.append(item.rcptID + GUBUN_SMALL);

			// Every record ends with a BLACK_NULL token after the last real field, the same
			// trailing token calDailyBalanceData writes.
			data.append(CHDataCtrl.BLACK_NULL);
			
			if(i < form.arrData.size()-1) {
				data.append(GUBUN_BIG);
			}
		}
		
		pref.setString(getDailyKey(form.year, form.month, form.day), data.toString());
		pref.commit();
	}
	/**
	 * With no balance records yet, both ends of the range are reset to today before they are
	 * widened to the saved day.
	 */
	public void saveDailyData(DailyForm form) {
		if(m_arrMonBal.size() <= 0) {
			m_startData = getDateData("");
			setDateData(KEY_START_DATE, m_startData);
			
			m_endData = getDateData("");
			setDateData(KEY_END_DATE, m_endData);
		}
		
		// The start date moves to the saved day when checkSame returns -1, and the end date when
		// it returns 1; the stored value and the in-memory copy change together.
		if(m_startData.checkSame(form) == -1) {
			setDateData(KEY_START_DATE, form);
			m_startData.copy(form);
		}
		
		if(m_endData.checkSame(form) == 1) {
			setDateData(KEY_END_DATE, form); 
			m_endData.copy(form);
		}
		
		// true makes the day's totals flow into the balance list; the day string itself is written
		// after that and committed below.
		calDailyBalanceData(form, true);
		
		pref.commit();
	}
	/**
	 * Memos keep their own date range under the _M keys. When no start date is stored, both ends
	 * are first seeded from getDateData.
	 */
	public void saveDailyMemoData(MemoData mData) {
		String sStart = pref.getString(KEY_START_DATE_M, "");
		String sEnd = pref.getString(KEY_END_DATE_M, "");

		DateForm start = getDateData(sStart);
		DateForm end = getDateData(sEnd);

		if(sStart.length() <= 0) {
			setDateData(KEY_START_DATE_M, start);
			setDateData(KEY_END_DATE_M, end);
		}

		if(start.checkSame(mData.date) == -1) {
			setDateData(KEY_START_DATE_M, mData.date);
		}

		if(end.checkSame(mData.date) == 1) {
			setDateData(KEY_END_DATE_M, mData.date);
		}

		pref.commit();
		
		String dataT = "";
		String dataM = "";
		
		for(int i = 0 ; i < mData.arrTitle.size(); i++) {
			dataT += mData.arrTitle.get(i);
			String memo = mData.arrMemo.get(i); 
			// An empty memo is written as BLACK_NULL so the memo list splits to the same count as
			// the title list.
			dataM += (memo.length() == 0 ? CHDataCtrl.BLACK_NULL : memo);
			
			if(i < mData.arrTitle.size()-1) {
				dataT += GUBUN_SMALL;
				dataM += GUBUN_SMALL;
			}
		}
		
		// Stored as titles, a tab, then memos, each list joined by ;: under
		// KEY_MEMO_year_month_day.
		pref.setString(CHDataCtrl.KEY_MEMO + "_" + mData.date.year + "_" + mData.date.month + "_" + mData.date.day, dataT + GUBUN_BIG + dataM);
		pref.commit();
	}
	/**
	 * Splits the stored value back into parallel title and memo lists; BLACK_NULL memos stay as
	 * BLACK_NULL. An absent key gives empty lists.
	 */
	public MemoData loadDailyMemoData(int year, int month, int day) {
		String tmp = pref.getString(CHDataCtrl.KEY_MEMO + "_" + year + "_" + month + "_" + day, "");
		MemoData data = new MemoData(new DateForm(year, month, day));

		if(tmp.length() > 0) {
			String[] tmp2 = tmp.split(GUBUN_BIG);

			if(tmp2 != null && tmp2.length > 0) {
				String[] title = tmp2[0].split(GUBUN_SMALL);
				String[] memo = tmp2[1].split(GUBUN_SMALL);
				
				if(title != null && title.length > 0) {
					for(int i = 0 ; i < title.length; i++) {
						data.arrTitle.add(title[i]);
					} 
				}
				
				if(memo != null && memo.length > 0) {
					for(int i = 0 ; i < memo.length; i++) {
						data.arrMemo.add(memo[i]);
					} 
				}
			}
		}

		return data;
	}

	
	/**
	 * Each record holds fourteen positional fields: id, index, start and last dates, kind,
	 * category, content, payKind, money, tag, month count, instalment money, accFrom, accTo. Only
	 * content is mapped from BLACK_NULL back to "".
	 */
	private void loadHalbuData() {
		m_arrHalbu = new ArrayList<HalbuData>();
		
		String data = pref.getString(KEY_HALBU, "");
		if(data.length() > 0) {
			String[] arrData = data.split(GUBUN_BIG);
			
			if(arrData.length > 0 && arrData[0].trim().length() > 0) {
				for(int i = 0 ; i < arrData.length; i++) {
					String[] arrHal = arrData[i].split(GUBUN_SMALL);

					HalbuData dataH = new HalbuData();
					dataH.uniqueID = BRUtil.parseLong(arrHal[0]);
					dataH.indexH = BRUtil.parseInteger(arrHal[1]);
					dataH.statDateH = new DateForm(arrHal[2]);
					dataH.lastDateH = new DateForm(arrHal[3]);
					dataH.kindH = arrHal[4];
					dataH.categoryH = arrHal[5];
					dataH.contentH = arrHal[6].equals(CHDataCtrl.BLACK_NULL) ? "" : arrHal[6];
					dataH.payKindH = arrHal[7];
					dataH.moneyH = arrHal[8];
					dataH.tagH = arrHal[9];
					dataH.monthH = arrHal[10];
					dataH.halbuMoney = arrHal[11];
					dataH.accFromH = arrHal[12];
					dataH.accToH = arrHal[13];
					
					m_arrHalbu.add(dataH);
						
				}
			}
		}
	}
	/**
	 * Ids come from a persisted counter that is incremented and committed before the list is
	 * saved, so each added record gets the next number even across restarts.
	 */
	public void addHalbuData(HalbuData dataHalbu) {
		long count = BRUtil.parseLong(pref.getString(KEY_HALBUCOUNT, "0")) + 1;
		
		dataHalbu.uniqueID = count;
		
		m_arrHalbu.add(dataHalbu);
		
		pref.setString(KEY_HALBUCOUNT, count + "");
		pref.commit();
		
		saveHalbuData();
	}
	
	/**
	 * Writes the whole list in loadHalbuData's field order, with BLACK_NULL for empty text fields
	 * and a trailing BLACK_NULL per record, then commits.
	 */
	public void saveHalbuData() {
		StringBuffer data = new StringBuffer();
		
		for(int i = 0 ; i < m_arrHalbu.size() ; i++) {
			HalbuData dataH = m_arrHalbu.get(i);
			data.append(dataH.uniqueID + GUBUN_SMALL);
			data.append(dataH.indexH + GUBUN_SMALL);
			data.append(dataH.statDateH.getString() + GUBUN_SMALL);
			data.append(dataH.lastDateH.getString() + GUBUN_SMALL); 
			data.append(dataH.kindH.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : dataH.kindH + GUBUN_SMALL);
			data.append(dataH.categoryH.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : dataH.categoryH + GUBUN_SMALL);
			data.append(dataH.contentH.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : dataH.contentH + GUBUN_SMALL);
			data.append(dataH.payKindH.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : dataH.payKindH + GUBUN_SMALL);
			data.append(dataH.moneyH.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : dataH.moneyH + GUBUN_SMALL);
			data.append(dataH.tagH.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : dataH.tagH + GUBUN_SMALL);
			data.append(dataH.monthH.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : dataH.monthH + GUBUN_SMALL);
			data.append(dataH.halbuMoney.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : dataH.halbuMoney + GUBUN_SMALL);
			data.append(dataH.accFromH.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : dataH.accFromH + GUBUN_SMALL);
			data.append(dataH.accToH.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : dataH.accToH + GUBUN_SMALL);
			data.append(CHDataCtrl.BLACK_NULL);
			
			if(i < m_arrHalbu.size()-1)
				data.append(GUBUN_BIG);
		}
		
		pref.setString(KEY_HALBU, data.toString());
		
		pref.commit();
	}
	/**
	 * Copies the new values into the stored record with the same uniqueID and saves; returns false
	 * and writes nothing when no id matches.
	 */
	public boolean changeHalbuData(HalbuData dataHalbu) {
		boolean ret = false;
		
		for(int i = 0 ; i < m_arrHalbu.size() ; i++) {
			if(dataHalbu.uniqueID == m_arrHalbu.get(i).uniqueID) {
				ret = true;
				m_arrHalbu.get(i).copy(dataHalbu);
				break;
			}
		}
		
		if(ret)
			saveHalbuData();
		
		return ret;
	}
	/**
	 * Removes only the first record with a matching uniqueID.
	 */
	public boolean removeHalbuData(HalbuData dataHalbu) {
		boolean ret = false;
		
		for(int i = 0 ; i < m_arrHalbu.size() ; i++) {
			if(dataHalbu.uniqueID == m_arrHalbu.get(i).uniqueID) {
				ret = true;
				m_arrHalbu.remove(i);
				break;
			}
		}
		
		if(ret)
			saveHalbuData();
		
		return ret;
	}
	
	/**
	 * Serializes the day's entries and totals them in one pass: kind "0" adds its money to expense
	 * and kind "1" to income, while any other kind counts in neither.
	 */
	private void calDailyBalanceData(DailyForm form, boolean changeBal) {
		StringBuffer data = new StringBuffer();
		double expense = 0;
		double income = 0;
		
		for(int i = 0 ; i < form.arrData.size(); i++) { 
			RegistData item = form.arrData.get(i); 
			data.append(item.kind.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.kind + GUBUN_SMALL);
			data.append(item.category.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.category + GUBUN_SMALL);
			data.append(item.content.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.content + GUBUN_SMALL);
			data.append(item.payKind.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.payKind + GUBUN_SMALL);
			data.append(item.money.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.money + GUBUN_SMALL);
			data.append(item.tag.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.tag + GUBUN_SMALL);
			data.append(item.imgPath.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.imgPath + GUBUN_SMALL);
			data.append(item.halbuID + GUBUN_SMALL);

			data.append(item.accFrom.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.accFrom + GUBUN_SMALL);
			data.append(item.accTo.length() <= 0 ? CHDataCtrl.BLACK_NULL + GUBUN_SMALL : item.accTo + GUBUN_SMALL);
			data.append(item.registID + GUBUN_SMALL);
			data.append(item.rcptID + GUBUN_SMALL);

			data.append(CHDataCtrl.BLACK_NULL);
			
			if(i < form.arrData.size()-1) {
				data.append(GUBUN_BIG);
			}
			
			if(item.kind.equals("0")) {
				if(CHHeader.getMonePoint() > 0) {
					expense = CHHeader.getOperResult(25, expense, BRUtil.parseDouble(item.money));
				} else {
					expense += BRUtil.parseDouble(item.money);
				}
			}
			else if(item.kind.equals("1")) {
				if(CHHeader.getMonePoint() > 0) {
					income = CHHeader.getOperResult(25, income, BRUtil.parseDouble(item.money));
				} else {
					income += BRUtil.parseDouble(item.money);
				}
			}
			
		}
		
		// Import passes false because the balance list is restored directly from the backup.
		if(changeBal) {
			changeBalData(form, expense, income);
		}

		// No commit here; saveDailyData commits, and on import the later commit covers it.
		pref.setString(getDailyKey(form.year, form.month, form.day), data.toString());
	}
	
	public void loadDataPeriod(DateForm dateStart, DateForm dateEnd, OnDataTaskListener listener) {
		m_listener = listener;
	}
	
	/**
	 * Every item, including the last, is followed by ;:, so the stored string ends with a
	 * separator; split drops the trailing empty token on read.
	 */
	public void setCateIncomeArray(STRArray arrData) {
		String data = "";
		
		for(int i = 0; i < arrData.size(); i++) {
			if(i == arrData.size()-1)
			data += arrData.get(i) + CHDataCtrl.GUBUN_SMALL;
			else
				data += arrData.get(i) + CHDataCtrl.GUBUN_SMALL;
		}
		
		pref.setString(CHDataCtrl.KEY_CATE_IN, data);
		pref.commit();
	}
	public void setCateExpenseArray(STRArray arrData) {
		String data = "";
		
		for(int i = 0; i < arrData.size(); i++) {
			if(i == arrData.size()-1)
			data += arrData.get(i) + CHDataCtrl.GUBUN_SMALL;
			else
				data += arrData.get(i) + CHDataCtrl.GUBUN_SMALL;
		}
		
		pref.setString(CHDataCtrl.KEY_CATE_EX, data);
		pref.commit();
	}

	/**
	 * An empty or BLACK_NULL value is replaced by the built-in list, which is also written back so
	 * later reads return it.
	 */
	public String[] getCateIncomeArray() {
	  String data = pref.getString(CHDataCtrl.KEY_CATE_IN, "");
		String[] arrData;
		
		if(data.length() <= 0 || data.equals(CHDataCtrl.BLACK_NULL)) {
			String[] tmp = new String[] {CHStr.ID_SALARY, CHStr.ID_POCKET, CHStr.ID_BONUS, CHStr.ID_INTEREST, CHStr.ID_ETC};
			arrData = tmp;
			
			setCateIncomeArray(BRUtil.getArrayListToString(arrData));
		} else {
			arrData = data.split(CHDataCtrl.GUBUN_SMALL);
		}
		
		return arrData;
	}
	public String[] getCateExpenseArray() {
	  String data = pref.getString(CHDataCtrl.KEY_CATE_EX, "");
		String[] arrData;
		
		if(data.length() <= 0 || data.equals(CHDataCtrl.BLACK_NULL)) {
			String[] tmp = new String[] {CHStr.ID_FOOD, CHStr.ID_SHOPPING, CHStr.ID_TRAFFIC, CHStr.ID_EDUCA, CHStr.ID_FAMILY, CHStr.ID_PHONE, CHStr.ID_TRANSFER, CHStr.ID_TAX, CHStr.ID_CREDIT, CHStr.ID_DEPOSIT, CHStr.ID_INSURANCE, CHStr.ID_ETC};
			arrData = tmp;
			
			setCateExpenseArray(BRUtil.getArrayListToString(arrData));
		} else {
			arrData = data.split(CHDataCtrl.GUBUN_SMALL);
		}
		
		return arrData;
	}
	
	public void setPayExpenseArray(STRArray arrData) {
		String data = "";
		
		for(int i = 0; i < arrData.size(); i++) {
			if(i == arrData.size()-1)
			data += arrData.get(i) + CHDataCtrl.GUBUN_SMALL;
			else
				data += arrData.get(i) + CHDataCtrl.GUBUN_SMALL;
		}
		
		pref.setString(CHDataCtrl.KEY_PAY_EX, data);
		pref.commit();
	}
	public void setPayIncomeArray(STRArray arrData) {
		String data = "";
		
		for(int i = 0; i < arrData.size(); i++) {
			if(i == arrData.size()-1)
			data += arrData.get(i) + CHDataCtrl.GUBUN_SMALL;
			else
				data += arrData.get(i) + CHDataCtrl.GUBUN_SMALL;
		}
		
		pref.setString(CHDataCtrl.KEY_PAY_IN, data);
		pref.commit();
	}

	/**
	 * The default payment entries pair a method with an account as method:;account, taking the
	 * first account for the first entry and the second account, when present, for the second.
	 */
	public String[] getPayIncomeArray() {
	  String data = pref.getString(CHDataCtrl.KEY_PAY_IN, "");
		String[] arrData;
		
		if(data.length() <= 0 || data.equals(CHDataCtrl.BLACK_NULL)) {
			String[] tmp1 = CHDataCtrl.getAccountArray();
			String[] tmp2 = new String[] {CHStr.ID_CASH, CHStr.ID_BANKBOOK};
			tmp2[0] += CHDataCtrl.GUBUN_DETAIL + tmp1[0];
			
			if(tmp1.length > 1)
			tmp2[1] += CHDataCtrl.GUBUN_DETAIL + tmp1[1];
			arrData = tmp2;
			
			setPayIncomeArray(BRUtil.getArrayListToString(arrData));
		} else {
			arrData = data.split(CHDataCtrl.GUBUN_SMALL);
		}
		
		return arrData;
	}
	/**
	 * For expenses, the second account is attached to the second and third default entries; the
	 * last default entry has no account.
	 */
	public String[] getPayExpenseArray() {
	  String data = pref.getString(CHDataCtrl.KEY_PAY_EX, "");
		String[] arrData;
		
		if(data.length() <= 0 || data.equals(CHDataCtrl.BLACK_NULL)) {
			String[] tmp1 = CHDataCtrl.getAccountArray();
			String[] tmp2 = new String[] {CHStr.ID_CASH, CHStr.ID_CREDITCA, CHStr.ID_CHECKCA, CHStr.ID_ETC};
			tmp2[0] += CHDataCtrl.GUBUN_DETAIL + tmp1[0];
			
			if(tmp1.length > 1) {
				tmp2[1] += CHDataCtrl.GUBUN_DETAIL + tmp1[1];
				tmp2[2] += CHDataCtrl.GUBUN_DETAIL + tmp1[1];
			}
			
			arrData = tmp2;
			
			setPayExpenseArray(BRUtil.getArrayListToString(arrData));

		} else {
			arrData = data.split(CHDataCtrl.GUBUN_SMALL);
		}
		
		return arrData;
	}

	public static void setAccountArray(STRArray arrData) {
		String data = "";
		
		for(int i = 0; i < arrData.size(); i++) {
			if(i == arrData.size()-1)
			data += arrData.get(i) + CHDataCtrl.GUBUN_SMALL;
			else
				data += arrData.get(i) + CHDataCtrl.GUBUN_SMALL;
		}
		
		pref.setString(CHDataCtrl.KEY_ACCOUNT, data);
		
		pref.commit();
	}
	/**
	 * Defaults to a wallet entry and a bank entry prefixed with ** when nothing is stored, and
	 * writes the default back.
	 */
	public static String[] getAccountArray() {
		String data = pref.getString(CHDataCtrl.KEY_ACCOUNT, "");
		String[] arrData;
		
		if(data.length() <= 0 || data.equals(CHDataCtrl.BLACK_NULL)) {
			String[] tmp = new String[] {CHStr.ID_WALLET, "**" + CHStr.ID_BANK};
			arrData = tmp;
			
			setAccountArray(BRUtil.getArrayListToString(arrData));
		} else {
			arrData = data.split(CHDataCtrl.GUBUN_SMALL);
		}
		
		return arrData;
	}
	
	
	public void setBookmarkArray(ArrayList<String> arrData) {
		String data = "";
		
		for(int i = 0; i < arrData.size(); i++) {
			if(i == arrData.size()-1)
			data += arrData.get(i) + CHDataCtrl.GUBUN_SMALL;
			else
				data += arrData.get(i) + CHDataCtrl.GUBUN_SMALL;
		}
		
		pref.setString(CHDataCtrl.KEY_BOOKMARK, data);
		pref.commit();
	}
	/**
	 * Returns an empty list when nothing is stored or the value is BLACK_NULL.
	 */
	public ArrayList<String> getBookmarkArray() {
		String data = pref.getString(CHDataCtrl.KEY_BOOKMARK, "");
		ArrayList<String> arrData = new ArrayList<String>();
		
		if(data.length() > 0 && !data.equals(CHDataCtrl.BLACK_NULL)) {
			String[] arrTmp = data.split(CHDataCtrl.GUBUN_SMALL);
			if(arrTmp != null && arrTmp.length > 0 && arrTmp[0].length() > 0) {
				for(int i = 0 ; i < arrTmp.length; i++) { 
					arrData.add(arrTmp[i]);
				}
			}
		}
		
		return arrData;
	}
	
	public void savePassword(String password) {
		pref.setString(CHDataCtrl.KEY_PASSWORD, password);
		pref.commit();
	}
	public String getPassword() {
		return pref.getString(CHDataCtrl.KEY_PASSWORD);
	}
	public boolean checkPassword(String password) {
		return password.equals(pref.getString(CHDataCtrl.KEY_PASSWORD));
	}
	
	/**
	 * Must be called before any of the KitKat file methods, which all use contentResolver.
	 */
	public void initContetnResolver(ContentResolver contentResolver) {
		this.contentResolver = contentResolver;
	}
	
	/**
	 * Content of the file at CHHeader.SUMFOLDER_FILE with line breaks removed, or "" when it
	 * cannot be read.
	 */
	public String getCalcuData() {
		return importFile(CHHeader.SUMFOLDER_FILE);
	}
	
	/**
	 * Walks every month from m_startData to m_endData and each day in it, gathers the matching
	 * records, then rebuilds each one with createRegData, keeping its date and its position within
	 * the day.
	 */
	public ArrayList<RegistData> getKeywordSearch(boolean isHM, String text, int type) {
		ArrayList<RegistData> arrReturn = new ArrayList<RegistData>();
		ArrayList<SearchRegData> arrRes = new ArrayList<SearchRegData>();
		
		// Within one year the months run from start to end; across years, the first year runs to
		// December, middle years cover all twelve months, and the last year runs from January.
		if(m_startData.year == m_endData.year) {
			for(int month = m_startData.month ; month <= m_endData.month; month++) {
				arrRes.addAll(searchMonthData(isHM, m_startData.year, month, text, type));
			}
		} else {
			for(int year = m_startData.year ; year <= m_endData.year; year++) {
				if(year == m_startData.year) {
					for(int month = m_startData.month ; month <= 12; month++) {
						arrRes.addAll(searchMonthData(isHM, year, month, text, type));
					}
				} else if(year == m_endData.year) {
					for(int month = 1 ; month <= m_endData.month; month++) {
						arrRes.addAll(searchMonthData(isHM, year, month, text, type));
					}
				} else {
					for(int month = 1 ; month <= 12; month++) {
						arrRes.addAll(searchMonthData(isHM, year, month, text, type));
					}
				}
			}
		}
		
		if(arrRes.size() > 0) {
			for(int i = 0 ; i < arrRes.size(); i++) {
				String[] item = arrRes.get(i).text.split(GUBUN_SMALL);
				arrReturn.add(createRegData(arrRes.get(i).isHM, arrRes.get(i).date, item, arrRes.get(i).index));
			}
		}
		return arrReturn;
	}
	
	/**
	 * Each day of the month is searched, up to CalendarUtils' day count for that month.
	 */
	private ArrayList<SearchRegData> searchMonthData(boolean isHM, int year, int month, String text, int type) {
		ArrayList<SearchRegData> arrRes = new ArrayList<SearchRegData>();

		MonthData mData = CalendarUtils.getMonthData(year, month);
		
		for(int day = 1 ; day <= mData.dateCnt; day++) {
			arrRes.addAll(searchDailytData(isHM, year, month, day, text, type));
		}
		
		return arrRes;
	}
	/**
	 * type 0 matches the content field (memo title), type 1 the tag field (memo text), and type 2
	 * either; any other type matches nothing.
	 */
	public ArrayList<SearchRegData> searchDailytData(boolean isHM, int year, int month, int day, String text, int type) {
		ArrayList<SearchRegData> arrRes = new ArrayList<SearchRegData>();
		
		String key = getDailyKey(year, month, day);
		String tmp;
		
		if(isHM) {
			tmp = pref.getString(key, "");
			String[] data = tmp.split(GUBUN_BIG);
			
			if(tmp.trim().length() > 0 && data != null && data.length > 0 && data[0].trim().length() > 0) {
				for(int i = 0 ; i < data.length; i++) {
					String[] item = data[i].split(GUBUN_SMALL);
					if(item.length > 0 && item[0].trim().length() > 0) {
						// Only records with at least six fields can be checked, because the tag is
						// at position 5.
						if(item.length > 5) {
							boolean is = false;
							
							if(type == 0)
								is = item[2].contains(text);
							else if(type == 1)
								is = item[5].contains(text);
							else if(type == 2) { 
								is = item[2].contains(text);
								
								if(!is)
									is = item[5].contains(text);
							}
							
							if(is) {
								// The raw record string and its position within the day are kept
								// so the caller can rebuild the entry.
								arrRes.add(new SearchRegData(true, new DateForm(year, month, day), data[i], i));
							}
						}
					}
				}
			}
		} else {
			// Memo days are parsed like loadDailyMemoData, with titles and memos matched by
			// position.
			tmp = pref.getString(CHDataCtrl.KEY_MEMO + "_" + year + "_" + month + "_" + day, "");
			MemoData data = new MemoData(new DateForm(year, month, day));
			
			if(tmp.length() > 0) {
				String[] tmp2 = tmp.split(GUBUN_BIG);
				
				if(tmp2 != null && tmp2.length > 0) {
					String[] title = tmp2[0].split(GUBUN_SMALL);
					String[] memo = tmp2[1].split(GUBUN_SMALL);
					
					for(int j = 0 ; j < title.length; j++) {
						boolean is = false;
						
						if(type == 0)
							is = title[j].contains(text);
						else if(type == 1)
							is = memo[j].contains(text);
						else if(type == 2) {
							is = title[j].contains(text);
							
							if(!is)
								is = memo[j].contains(text);
						}
						
						if(is) {
							arrRes.add(new SearchRegData(false, new DateForm(year, month, day), title[j] + GUBUN_SMALL + memo[j], j));
						}
					}
				}
			}
		}
		
		return arrRes;
	}
	
	/**
	 * Returns false only when the KitKat removal throws; the plain path always returns true.
	 */
	public boolean removeCalcuData() {
		if(App.gIsKitkat) {
			try {
				removeFileForKitKat(CHHeader.SUMFOLDER_FILE);
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			removeFile(CHHeader.SUMFOLDER_FILE);
		}
		
		return true;
	}
	
	public String getSCReceiverData() {
		return importFile(CHHeader.MULFOLDER_FILE);
	}
	public boolean removeReceiverData() {
		if(App.gIsKitkat) {
			try {
				removeFileForKitKat(CHHeader.MULFOLDER_FILE);
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			removeFile(CHHeader.MULFOLDER_FILE);
		}
		
		return true;
	}
	
	/**
	 * An existing path returns whether it is a directory. Otherwise the folder path is inserted as
	 * a MediaStore Files row, then a temp.bak image row is inserted under it and deleted. The
	 * result is whether the folder exists afterwards.
	 */
	public boolean mkdirForKitKat(File file) throws IOException {
		if(file.exists())
			return file.isDirectory();
		
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		
		contentResolver.insert(MediaStore.Files.getContentUri("external"), values);
		
		ContentValues values1 = new ContentValues();
		
		try {
			values1.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath()+"/temp.bak");
			Uri uri1 = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values1);
			contentResolver.delete(uri1, null, null);
		} catch (IllegalStateException e) {
			// When the temp image row cannot be handled, the temp.bak file is removed through the
			// MediaStore route.
			removeFileForKitKat(file.getAbsolutePath()+"/temp.bak");
		}
		
		return file.exists();
	}
	public void removeFile(String path) {
		File file = new File(path);
		
		if(file.exists())
			file.delete();
	}
	/**
	 * A directory that still holds entries is refused with false. Otherwise the file's MediaStore
	 * row is deleted; if the file remains, it is inserted as an image row and deleted again. The
	 * result is false only when the file still exists at the end, and true when it was absent from
	 * the start.
	 */
	public boolean removeFileForKitKat(String path) throws IOException {
		boolean ret = true;
		File file = new File(path);
		
		if(file.exists()) {
			boolean directory = file.isDirectory();
			if (directory) {
				String[] files = file.list();
				if (files != null && files.length > 0)
					return false;
			}
			
			String where = MediaStore.MediaColumns.DATA + "=?";
			String[] selectionArgs = new String[] { file.getAbsolutePath() };
			
			contentResolver.delete(MediaStore.Files.getContentUri("external"), where, selectionArgs);
			
			
			if(file.exists()) {
				ContentValues values = new ContentValues();
				values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
				
				contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				contentResolver.delete(MediaStore.Files.getContentUri("external"), where, selectionArgs);
			}
			
			if(file.exists())
				ret = false;
		} 
		
		return ret;
	}
	/**
	 * The target gets a fresh image row from getURIForCopy, and its output stream receives the
	 * input file in 1024-byte chunks. Returns true only after both streams close without error.
	 */
	public boolean copyFileForKitKat(String inFilePath, String outFolderPath, String name) throws IOException {
		boolean result = false;
		Uri uri = getURIForCopy(outFolderPath+name);
		
		if(uri == null) {
			throw new IOException("Internal error.");
		}
		
		OutputStream os = contentResolver.openOutputStream(uri);
		
		if(os != null) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(inFilePath);
				byte[] buffer = new byte[1024];
				while (true) {
					int readcount = fis.read(buffer, 0, 1024);
					if (readcount == -1) // read till EOF
						break;
					os.write(buffer, 0, readcount);
				}
				os.close();
				fis.close();
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeQuietly(fis);
				closeQuietly(os);
			}
		}
		
		return result;
	}
	/**
	 * Deletes any image row already registered for the path, then inserts a new one, so the
	 * returned Uri points to an empty target.
	 */
	private Uri getURIForCopy(String outFilePath) {
		File fileO = new File(outFilePath);
		String where = MediaStore.MediaColumns.DATA + "=?";
		String[] selectionArgs = new String[] { fileO.getAbsolutePath() };
		
		contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, selectionArgs);
		
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, fileO.getAbsolutePath());
		
		return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
	
	
	/**
	 * Plain stream copy in 1024-byte chunks; errors are printed and give false.
	 */
	public boolean copyFile(String inFilePath, String outFilePath) throws IOException {
		boolean result = false;

		FileInputStream fis = null;
		FileOutputStream newfos = null;
		try {
			fis = new FileInputStream(inFilePath);
			newfos = new FileOutputStream(outFilePath);
			int readcount = 0;
			byte[] buffer = new byte[1024];

			while ((readcount = fis.read(buffer, 0, 1024)) != -1) {
				newfos.write(buffer, 0, readcount);
			}
			newfos.close();
			fis.close();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(newfos);
			closeQuietly(fis);
		}

		return result;
	}
	
	public void saveBitmapForKitKat(String path, Bitmap bitmap) {
	}

	/**
	 * Streams are closed in the try block and again in finally; a second close is harmless here,
	 * and close errors are only printed.
	 */
	private static void closeQuietly(Closeable c) {
		if(c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lines are appended without their line breaks, so multi-line content comes back joined; any
	 * read error gives "".
	 */
	public String importFile(String filePath) {
		FileInputStream fis = null;
		
		try {
			StringBuffer buf = new StringBuffer();
			fis = new FileInputStream(filePath);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));
			
			String tmp;
			
			while((tmp = br.readLine())  != null) {
				buf.append(tmp);
			}
			
			return buf.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fis);
		}
		
		return "";
	}
	
	/**
	 * A path containing BLACK_NULL is refused. mkdir creates only the last folder level, so the
	 * parent folders must already exist.
	 */
	public boolean exportFile(String filePath, String folderPath, byte[] data) {
		boolean result = false;
		
		if(filePath.contains(CHDataCtrl.BLACK_NULL))
			return result;
		
		File folder = new File(folderPath);
		
		if(!folder.exists())
			folder.mkdir();

		File file = new File(filePath);
		
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(data);
			fos.close(); 
			
			result = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fos);
		}	
		
		return result;
	}
	
	/**
	 * Creates the folder through mkdirForKitKat, falling back to mkdir, then writes the bytes
	 * through a fresh image row from getURIForCopy; an IOException while creating the folder ends
	 * with false.
	 */
	public boolean exportFileForKitKat(String filePath, String folderPath, byte[] data) {
		boolean result = false;
		
		if(filePath.contains(CHDataCtrl.BLACK_NULL))
			return result;
		
		File folder = new File(folderPath);
		
		if(!folder.exists()) {
			try {
				boolean ret = mkdirForKitKat(folder);
				if(!ret)
					folder.mkdir();
			} catch (IOException e) {
				e.printStackTrace();
				
				return result;
			}
		}
		
		Uri uri = getURIForCopy(filePath);
		
			if(uri != null) {
				OutputStream os = null;
				try {
					os = contentResolver.openOutputStream(uri);
					
					os.write(data);
					os.close(); 
					
					result = true;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					closeQuietly(os);
				}
			}
		
		return result;
	}

	/**
	 * Blanks every day key of the month without committing.
	 */
	private void clearMonthData(int year, int month) {
		MonthData mData = CalendarUtils.getMonthData(year, month);

		for(int day = 1 ; day <= mData.dateCnt; day++) {
			pref.setString(getDailyKey(year, month, day), "");
		}
	}
	private void exportMonthData(int year, int month, StringBuffer buf) {
		MonthData mData = CalendarUtils.getMonthData(year, month);
		
		for(int day = 1 ; day <= mData.dateCnt; day++) {
			loadDailyExportData(year, month, day, buf);
		}
	}
	/**
	 * Appends one day as key>>>records<><, e.g. a day holding records r1 and r2 becomes
	 * "Y_7_3>>>r1\tr2<><". Returns false and appends nothing for an empty day.
	 */
	public boolean loadDailyExportData(int year, int month, int day, StringBuffer buf) {
		boolean result = false;
		
		String key = getDailyKey(year, month, day);
		String tmp = pref.getString(key, "");
		String[] data = tmp.split(GUBUN_BIG);
		
		if(tmp.trim().length() > 0 && data != null && data.length > 0 && data[0].trim().length() > 0) {
			tmp = key + GUBUN_KEY + tmp;
			tmp += GUBUN_EXPORT;
			buf.append(tmp);
				
			result = true;
		}
		
		return result;
	}
	/**
	 * Splits a backup day back into its key and records. A start value of 0 writes the day as the
	 * start date and any other value writes the end date, so the last imported day becomes the
	 * end. Balances are left to the imported balance string.
	 */
	private void saveDailyImportData(String data, int startEnd) {
		String[] splitData = data.split(GUBUN_KEY);
		String[] dateData = splitData[0].split("_");
		String[] dailyData = splitData[1].split(GUBUN_BIG);
		
		if(dateData != null && dateData.length > 2) {
			DailyForm form = new DailyForm(BRUtil.parseInteger(dateData[0]), BRUtil.parseInteger(dateData[1]),BRUtil.parseInteger(dateData[2]));
			if(startEnd == 0)
				setDateData(KEY_START_DATE, form);
			else
				setDateData(KEY_END_DATE, form);
			
			form = passingDailyData(form, dailyData);
			calDailyBalanceData(form, false);
		}
	}
	/**
	 * Re-reads the stored range and blanks every day key inside it, walking months the same way as
	 * the search, then commits.
	 */
	private void clearData() {
		m_startData = getDateData(pref.getString(KEY_START_DATE, ""));
		m_endData = getDateData(pref.getString(KEY_END_DATE, ""));
		
		if(m_startData.year == m_endData.year) {
			for(int month = m_startData.month ; month <= m_endData.month; month++) {
				clearMonthData(m_startData.year, month);
			}
		} else {
			for(int year = m_startData.year ; year <= m_endData.year; year++) {
				if(year == m_startData.year) {
					for(int month = m_startData.month ; month <= 12; month++) {
						clearMonthData(year, month);
					}
				} else if(year == m_endData.year) {
					for(int month = 1 ; month <= m_endData.month; month++) {
						clearMonthData(year, month);
					}
				} else {
					for(int month = 1 ; month <= 12; month++) {
						clearMonthData(year, month);
					}
				}
			}
		}
		
		pref.commit();
	}
	/**
	 * Empties the whole store, including settings, then reports completion with a null result.
	 */
	public void clearAllData(boolean removeBal, OnDataTaskListener listener) {
		pref.clear();
		if(listener != null)
			listener.ended(null);
	}
		
	/**
	 * Expects start date, end date, then day entries of the form Y_M_D:;titles:;memos, all
	 * separated by tabs. Each day is saved through saveDailyMemoData, which also widens the memo
	 * range.
	 */
	private void importMemoData(String data) {
		String[] tmp = data.split("\t");

		if(tmp.length > 1) {
			setDateData(KEY_START_DATE_M, getDateData(tmp[0]));
			setDateData(KEY_END_DATE_M, getDateData(tmp[1]));

			for(int i = 2 ; i < tmp.length; i++) {
				String[] tmp2 = tmp[i].split(":;");

				if(tmp2.length > 1) {
					String[] dates = tmp2[0].split("_");
					String[] titles = tmp2[1].split(";:");
					String[] memoes = tmp2[2].split(";:");

					MemoData mData = new MemoData(new DateForm(BRUtil.parseInteger(dates[0]), BRUtil.parseInteger(dates[1]), BRUtil.parseInteger(dates[2])));

					for(int j = 0 ; j < titles.length; j++) {
						mData.arrTitle.add(titles[j]);
						mData.arrMemo.add(memoes[j]);
					}
					saveDailyMemoData(mData);
				}
			}
		}
	}
	/**
	 * Writes one day as key:;titles:;memos followed by a tab, with empty memos turned into
	 * BLACK_NULL as on save.
	 */
	private void exportDailyMemoData(MemoData data, StringBuffer buf) {
		String dataT = "";
		String dataM = "";

		for(int i = 0 ; i < data.arrTitle.size(); i++) {
			dataT += data.arrTitle.get(i);
			String memo = data.arrMemo.get(i); 
			dataM += (memo.length() == 0 ? CHDataCtrl.BLACK_NULL : memo);

			if(i < data.arrTitle.size()-1) {
				dataT += GUBUN_SMALL;
				dataM += GUBUN_SMALL;
			}
		}

		buf.append(getDailyKey(data.date.year, data.date.month, data.date.day) + GUBUN_DETAIL + dataT + GUBUN_DETAIL + dataM + "\t");
	}
	/**
	 * Each file in the receipt image folder becomes name:;content followed by a tab, its content
	 * read with importFile. An out-of-memory error shows a one-button popup whose button closes
	 * the main activity; other exceptions skip the file.
	 */
	public String getImgExportText() {
		StringBuffer buf = new StringBuffer();
		
		File folder = new File(CHHeader.DEF_PATH + "/moneybook/rcptimg/");
        
        if(folder != null) {
            File[] arrImgFile = folder.listFiles();
            
            if(arrImgFile != null && arrImgFile.length > 0) {
            	for(int i = 0 ; i < arrImgFile.length; i++) {
            		try {
            			
            			if(arrImgFile[i] != null) {
                			String imgName = arrImgFile[i].getName();
                			String imgText = importFile(arrImgFile[i].getPath());
                			buf.append(imgName + GUBUN_DETAIL + imgText + "\t");
                		}
            		} catch (NullPointerException e) {
                	} catch (OutOfMemoryError e) {
                		App.getMainActivity().runOnUiThread(new Runnable() {
                			
                			@Override
                			public void run() {
                				new BRPopup(App.getMainActivity(), BRPopup.TYPE_POPUP_BTN1, CHStr.get(604), new BRPopup.OnPopupBtnListener() {
        							
        							@Override
        							public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) { 
        								App.getMainActivity().finish();
        								return true;
        							}
        						}).setAutoClose(false).show();
                			}
                		});
                	} catch (Exception e) {
            		}  
                }
            }
        }
                
        String text = buf.toString();
        
        // With no images the field becomes BLACK_NULL, so the backup never holds an empty field
        // here.
        if(text.length() <= 0)
        	text = CHDataCtrl.BLACK_NULL;
        
		return text;
	}
	/**
	 * Parses the image field written by getImgExportText and recreates each file under the receipt
	 * image folder; errors on one entry are swallowed and the next entry is tried.
	 */
	public void importImageFile(String text) {
		if(text == null || text.length() <= 0)
			return;
		
		try {
			String[] tmp = text.split("\t");
			File folder = new File(CHHeader.BACKUPFOLDER_PATH);
			
			if(!folder.exists())
				folder.mkdir();

			for(int i = 0 ; i < tmp.length ; i++) {
				if(tmp[i] == null)
					continue;
				
				String[] imgTmp = tmp[i].split(":;");
				
				if(imgTmp == null)
					continue;
				
				try {
					if(imgTmp.length > 1) {
						String folpath = CHHeader.DEF_PATH + "/moneybook/rcptimg/";
						String filePath = folpath + imgTmp[0];
						// The file is written only when its canonical path lies under the folder,
						// so a name such as ../x, which resolves outside it, is skipped.
						if(isInFolder(folpath, filePath))
							exportFile(filePath, folpath, imgTmp[1].getBytes());
					}
				} catch (NullPointerException e) {
				} catch (IndexOutOfBoundsException e) {
				} catch (Exception e) {
				}
			}
		} catch (NullPointerException e) {
		} catch (IndexOutOfBoundsException e) {
		} catch (Exception e) {
		}   
	}

	/**
	 * The separator is appended to the base path so a sibling folder whose name merely starts with
	 * the same text does not pass.
	 */
	private boolean isInFolder(String folderPath, String filePath) throws IOException {
		String base = new File(folderPath).getCanonicalPath() + File.separator;
		return new File(filePath).getCanonicalPath().startsWith(base);
	}

	/**
	 * Writes the memo range, then every day from 1 to 31 of each month in it that has titles. Day
	 * numbers past a month's end find no key and are skipped. Gives BLACK_NULL when no memo was
	 * ever saved.
	 */
	private String exportMemoData() {
		String s;
		String sStart = pref.getString(KEY_START_DATE_M, "");
		String sEnd = pref.getString(KEY_END_DATE_M, "");

		if(sStart.length() > 0) {
			StringBuffer buf = new StringBuffer();
			DateForm start = getDateData(sStart);
			DateForm end = getDateData(sEnd);

			buf.append(sStart + "\t");
			buf.append(sEnd + "\t");

			for(int year = start.year ; year <= end.year; year++) {
				if(year == start.year) {
					for(int month = start.month ; month <= 12; month++) {
						for(int day = 1 ; day < 32; day++) {
							MemoData data = loadDailyMemoData(year, month, day);
							if(data.arrTitle.size() > 0) {
								exportDailyMemoData(data, buf);
							}
						}
					}
				} else if(year == end.year) {
					for(int month = 1 ; month <= end.month; month++) {
						for(int day = 1 ; day < 32; day++) {
							MemoData data = loadDailyMemoData(year, month, day);
							if(data.arrTitle.size() > 0) {
								exportDailyMemoData(data, buf);
							}
						}
					}
				} else {
					for(int month = 1 ; month <= 12; month++) {
						for(int day = 1 ; day < 32; day++) {
							MemoData data = loadDailyMemoData(year, month, day);
							if(data.arrTitle.size() > 0) {
								exportDailyMemoData(data, buf);
							}
						}
					}
				}
			}

			s = buf.toString();

			if(s.charAt(s.length()-1) == '\n') {
				s = s.substring(0, s.length()-1);
			}
		} else {
			s = CHDataCtrl.BLACK_NULL;
		}

		return s; 
	}

	/**
	 * Restores the two balance options and the calendar view mode from the tab-separated field;
	 * fewer than three parts changes nothing.
	 */
	private void importBalOpt(String data) {
		String[] tmp = data.split("\t");

		if(tmp.length > 2) {
			pref.setInt(CHDataCtrl.KEY_BALANCE_OPT, BRUtil.parseInteger(tmp[0]));
			pref.setInt(CHDataCtrl.KEY_BALANCE_OPTEX, BRUtil.parseInteger(tmp[1]));
			pref.setString(CHDataCtrl.KEY_CALVIEWMODE, tmp[2]);
		}
	}
	/**
	 * Always ends with a tab, so importBalOpt finds three parts.
	 */
	private String exportBalOpt() { 
		int balanceOpt = pref.getInt(CHDataCtrl.KEY_BALANCE_OPT, 0);
		int balanceOptEx = pref.getInt(CHDataCtrl.KEY_BALANCE_OPTEX, 0);
		String calViewMode = pref.getString(CHDataCtrl.KEY_CALVIEWMODE, "ID_MODE_HOUSE");

		return balanceOpt + "\t" + balanceOptEx + "\t" + calViewMode + "\t";
	} 
	/**
	 * Used as the backup file name suffix, e.g. a leading underscore followed by year, month, day,
	 * hour, minute and second, each joined by underscores.
	 */
	public String getTodayFileString() {
		long now = System.currentTimeMillis();
		Date date = new Date(now);
		SimpleDateFormat FormatDate = new SimpleDateFormat("_yyyy_MM_dd_HH_mm_ss");
		return FormatDate.format(date);
	}
	
	public void exportBackupData(String[] errMsg, OnDataTaskListener listener) {
		exportBackupData(errMsg, false, null, listener);
	}
	/**
	 * Builds the backup in a fixed field order that importBackupData reads by position: fields 0
	 * to 15 are settings, instalments, balance options, memos, auto-save values and images; 16 to
	 * 20 are placeholders, the last carrying errMsg; 21 to 26 are the category, payment, account
	 * and balance lists; and every field after that is one stored day.
	 */
	public void exportBackupData(final String[] errMsg, final boolean isImg, final String filename, final OnDataTaskListener listener) {
		CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {
			
			@Override
			public void ended(Object object) {
				listener.ended(object);
			}
			
			@Override
			public Object doing(Object... params) {
				StringBuffer buf = new StringBuffer();
				buf.append((pref.getBoolean(CHDataCtrl.KEY_SET_INIT, false) ? CHDataCtrl.TRUE : CHDataCtrl.FALSE) + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getString(CHDataCtrl.KEY_SET_MONE, "0") + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getString(CHDataCtrl.KEY_SET_INITMONEY, "0") + CHDataCtrl.GUBUN_EXPORT);
				buf.append((pref.getBoolean(CHDataCtrl.KEY_SWIDTH_PW, false) ? CHDataCtrl.TRUE : CHDataCtrl.FALSE) + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getString(CHDataCtrl.KEY_PASSWORD, CHDataCtrl.BLACK_NULL) + CHDataCtrl.GUBUN_EXPORT);
				buf.append((pref.getBoolean(CHDataCtrl.KEY_SMS_POPUP_EVENT, false) ? CHDataCtrl.TRUE : CHDataCtrl.FALSE) + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getInt(CHDataCtrl.KEY_COMMENT_CNT, 0) + CHDataCtrl.GUBUN_EXPORT);
				buf.append((pref.getBoolean(CHDataCtrl.KEY_BACKUP_EVENT, false) ? CHDataCtrl.TRUE : CHDataCtrl.FALSE) + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getString(CHDataCtrl.KEY_HALBU, CHDataCtrl.BLACK_NULL) + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getString(CHDataCtrl.KEY_HALBUCOUNT, CHDataCtrl.BLACK_NULL) + CHDataCtrl.GUBUN_EXPORT);
				buf.append(exportBalOpt() + CHDataCtrl.GUBUN_EXPORT);
				buf.append(exportMemoData() + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getInt(CHDataCtrl.KEY_JOIN_RCPTMNG, 0) + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getInt(CHDataCtrl.KEY_AUTO_SAVE, 3) + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getInt(CHDataCtrl.KEY_AUTO_SAVE_M, 0) + CHDataCtrl.GUBUN_EXPORT);
				// Without images the slot is kept with the placeholder "add", so later positions
				// do not shift.
				if(isImg) {
					buf.append(getImgExportText() + CHDataCtrl.GUBUN_EXPORT);
				} else { 
					buf.append("add" +CHDataCtrl.GUBUN_EXPORT);
				}

				//추가항목5개
				buf.append("add" +CHDataCtrl.GUBUN_EXPORT);
				buf.append("add" +CHDataCtrl.GUBUN_EXPORT);
				buf.append("add" +CHDataCtrl.GUBUN_EXPORT);
				buf.append("add" +CHDataCtrl.GUBUN_EXPORT);

				if(errMsg != null && errMsg.length > 0) {
					buf.append("add" + errMsg[0] + CHDataCtrl.GUBUN_EXPORT);
				} else {
					buf.append("add" +CHDataCtrl.GUBUN_EXPORT);
				}

				// The range is re-read from the store so the day export covers what is persisted
				// now.
				m_startData = getDateData(pref.getString(CHDataCtrl.KEY_START_DATE, ""));
				m_endData = getDateData(pref.getString(CHDataCtrl.KEY_END_DATE, ""));

				buf.append(pref.getString(CHDataCtrl.KEY_CATE_IN, CHDataCtrl.BLACK_NULL) + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getString(CHDataCtrl.KEY_CATE_EX, CHDataCtrl.BLACK_NULL) + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getString(CHDataCtrl.KEY_PAY_IN, CHDataCtrl.BLACK_NULL) + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getString(CHDataCtrl.KEY_PAY_EX, CHDataCtrl.BLACK_NULL) + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getString(CHDataCtrl.KEY_ACCOUNT, CHDataCtrl.BLACK_NULL) + CHDataCtrl.GUBUN_EXPORT);
				buf.append(pref.getString(CHDataCtrl.KEY_BALANCE, CHDataCtrl.BLACK_NULL) + CHDataCtrl.GUBUN_EXPORT);

				if(m_startData.year == m_endData.year) {
					for(int month = m_startData.month ; month <= m_endData.month; month++) {
						exportMonthData(m_startData.year, month, buf);
					}
				} else {
					for(int year = m_startData.year ; year <= m_endData.year; year++) {
						if(year == m_startData.year) {
							for(int month = m_startData.month ; month <= 12; month++) {
								exportMonthData(year, month, buf);
							}
						} else if(year == m_endData.year) {
							for(int month = 1 ; month <= m_endData.month; month++) {
								exportMonthData(year, month, buf);
							}
						} else {
							for(int month = 1 ; month <= 12; month++) {
								exportMonthData(year, month, buf);
							}
						}
					}
				}

				// The whole text is hex-encoded; the result is the written file path, or null when
				// encoding gave nothing or the write failed.
				String hexData = stringToHex(buf.toString());
				String filePath;
				
				// A caller-supplied name goes into the backup folder; otherwise the file gets a
				// timestamped name under BACKUPFILE_PATH.
				if(filename != null) {
					filePath = CHHeader.BACKUPFOLDER_PATH + "/" + filename + ".gys";
				} else {
					filePath = CHHeader.BACKUPFILE_PATH + getTodayFileString() + ".gys";
				}
				
				if(hexData.length() > 0) {
					if(App.gIsKitkat) {
						if(!exportFileForKitKat(filePath, CHHeader.BACKUPFOLDER_PATH, hexData.getBytes()))
							filePath = null;
					} else {
						if(!exportFile(filePath, CHHeader.BACKUPFOLDER_PATH, hexData.getBytes()))
							filePath = null;
					}
				} else {
					filePath = null;
				}
				
				return filePath;
			}
		});
		task.start();
	}

	/**
	 * Reads and decodes a .gys file and replaces the stored data with it, field by field. An
	 * unreadable or empty file returns before anything is cleared.
	 */
	public void importBackupData(final String filePath, final OnDataTaskListener listener) {
		final CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {
			
			@Override
			public void ended(Object object) {
				listener.ended(object);
			}
			
			@Override
			public Object doing(Object... params) {
				String hexData = importFile(filePath);

				if(hexData.length() <= 0)
					return null;

				// The store is cleared before decoding, so a file that decodes to nothing leaves
				// the store empty, committed on the next branch.
				clearAllData(true, null);

				String buf = hexToString(hexData);
				String[] splitBuf = buf.split(CHDataCtrl.GUBUN_EXPORT);

				if(buf.trim().length() <= 0 || splitBuf == null || splitBuf.length <= 0 || splitBuf[0].trim().length() <= 0) {
					pref.commit();
					return null;
				}

				// Each position maps to one key, matching the order exportBackupData writes.
				// Fields missing from a shorter file are simply not set, and their keys stay empty
				// after the clear.
				for(int i = 0 ; i < splitBuf.length; i++) {
					switch (i) {
					case 0:
						pref.setBoolean(CHDataCtrl.KEY_SET_INIT, splitBuf[i].equals(CHDataCtrl.TRUE));
						break;
					case 1:
						pref.setString(CHDataCtrl.KEY_SET_MONE, splitBuf[i]);
						break;
					case 2:
						pref.setString(CHDataCtrl.KEY_SET_INITMONEY, splitBuf[i]);
						break;
					case 3:
						pref.setBoolean(CHDataCtrl.KEY_SWIDTH_PW, splitBuf[i].equals(CHDataCtrl.TRUE));
						break;
					case 4:
						pref.setString(CHDataCtrl.KEY_PASSWORD, splitBuf[i].equals(CHDataCtrl.BLACK_NULL) ? "" : splitBuf[i]);
						break;
					case 5:
						pref.setBoolean(CHDataCtrl.KEY_SMS_POPUP_EVENT, splitBuf[i].equals(CHDataCtrl.TRUE));
						break;
					case 6:
						pref.setInt(CHDataCtrl.KEY_COMMENT_CNT, BRUtil.parseInteger(splitBuf[i]));
						break;
					case 7:
						pref.setBoolean(CHDataCtrl.KEY_BACKUP_EVENT, splitBuf[i].equals(CHDataCtrl.TRUE));
						break;
					case 8:
						// The placeholder "add" and BLACK_NULL both restore as empty.
						pref.setString(CHDataCtrl.KEY_HALBU, splitBuf[i].equals(CHDataCtrl.BLACK_NULL) || splitBuf[i].equals("add") ? "" : splitBuf[i]);
						break;
					case 9:
						pref.setString(CHDataCtrl.KEY_HALBUCOUNT, splitBuf[i].equals(CHDataCtrl.BLACK_NULL) || splitBuf[i].equals("add") ? "" : splitBuf[i]);
						break;
					case 10:
						importBalOpt(splitBuf[i]);
						break;
					case 11:
						importMemoData(splitBuf[i]);
						break;
					case 12:
						pref.setInt(CHDataCtrl.KEY_JOIN_RCPTMNG, BRUtil.parseInteger(splitBuf[i]));
						break;
					case 13:
						// a placeholder "add" falls back to the default of 3
						if("add".equals(splitBuf[i]))
							splitBuf[i] = "3";
						pref.setInt(CHDataCtrl.KEY_AUTO_SAVE, BRUtil.parseInteger(splitBuf[i]));
						break;
					case 14:
						// A placeholder restores auto-save M as 0, matching the export default.
						if("add".equals(splitBuf[i]))
							splitBuf[i] = "0";
						pref.setInt(CHDataCtrl.KEY_AUTO_SAVE_M, BRUtil.parseInteger(splitBuf[i]));
						break;
					case 15:
						if(!"add".equals(splitBuf[i])) {
							importImageFile(splitBuf[i]);
						}
						break;
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
						break;
					case 21:
						pref.setString(CHDataCtrl.KEY_CATE_IN, splitBuf[i]);
						break;
					case 22:
						pref.setString(CHDataCtrl.KEY_CATE_EX, splitBuf[i]);
						break;
					case 23:
						pref.setString(CHDataCtrl.KEY_PAY_IN, splitBuf[i]);
						break;
					case 24:
						pref.setString(CHDataCtrl.KEY_PAY_EX, splitBuf[i]);
						break;
					case 25:
						pref.setString(CHDataCtrl.KEY_ACCOUNT, splitBuf[i]);
						break;
					case 26:
						// The balance string is committed on its own before the day records, which
						// follow it in the backup.
						pref.setString(CHDataCtrl.KEY_BALANCE, splitBuf[i].equals(CHDataCtrl.BLACK_NULL) ? "" : splitBuf[i]);
						pref.commit();
						break;
					case 27:
						// The first day record sets the start date; every later one rewrites the
						// end date, so the last day wins.
						saveDailyImportData(splitBuf[i], 0);
						break;
					default:
						saveDailyImportData(splitBuf[i], 1);
						break;
					}
				}

				pref.commit();
				
				return null;
			}
		});
		
		task.execute(new Object[] {null});
	}
	
	 /**
	  * Reads the text's default-charset bytes as one BigInteger and prints it in base 16, e.g.
	  * "AB", bytes 0x41 0x42, becomes "4142".
	  */
	 public static String stringToHex(String s) {
		 BigInteger i = new BigInteger(s.getBytes());
		 return i.toString(16);
	 }
	 /**
	  * Turns the hex back into a number and its bytes, then into a string with the default
	  * charset.
	  */
	 public static String hexToString(String hexString) {
		 BigInteger i1 = new BigInteger(hexString, 16);
		 return new String(i1.toByteArray());
	 }
	 public interface OnImportTaskListener
	 {
		 public abstract void ended(Object object);
	 }
	 public interface OnSearchTaskListener
	 {
		 public abstract void searching(String path);
		 public abstract void find(String path);
		 public abstract void ended(Object object); 
	 }
	 
	 /**
	  * Runs the folder walk in a CustomTask, handing the listener over as the task's first
	  * parameter; ended receives null when the walk finishes.
	  */
	 public void searhchFile(final OnSearchTaskListener listener) {
		 CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {
			 
			 @Override
				public void ended(Object object) {
					listener.ended(object);
				}
			 
			 @Override
			 public Object doing(Object... params) {
				 searchOneByOne(new File(Environment.getExternalStorageDirectory().getAbsolutePath()), (OnSearchTaskListener) params[0]);
				 
				 return null;
			 }
		 });
		 
		 task.execute(listener);
	 }
	 /**
	  * Depth-first walk: searching is reported for every folder visited and find for every file
	  * ending in .gys. A folder whose listing returns null is skipped.
	  */
	 public void searchOneByOne(File folder, OnSearchTaskListener listener) {
			listener.searching(folder.getPath());
			
			File[] list = folder.listFiles();
			if(list != null){
				for (File file : list) {
					if (file.isDirectory()) {
						searchOneByOne(new File(file.getPath()), listener);
					}
					else {
						if(file.getName().endsWith(".gys")) {
							listener.find(file.getAbsolutePath());
						}
					}
				}
			}
		}

	/**
	 * Completion callback for the backup and clear operations; export passes the written path or
	 * null, and import and clear pass null.
	 */
	public interface OnDataTaskListener {
		abstract void ended(final Object object);
	}
}
