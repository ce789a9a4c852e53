/*
 * Brings recurring and installment schedules up to date by writing one generated entry into each
 * due day's daily data, from a schedule's last processed date through today. checkHalbuData walks
 * every stored HalbuData. It first seeds a never-processed schedule at its start date, then steps
 * forward by the interval that indexH selects. setHalbuDataForDaily skips days that already hold
 * an entry with the schedule's uniqueID, so a repeated run adds nothing twice. The static listener
 * is set at the start of a call, notified for each added entry, on step-limit errors and at the
 * end, then cleared.
 */
package com.talbetec.chouse.view.sub;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.HalbuData;
import com.talbetec.chouse.format.RegistData;

import java.util.ArrayList;

public class HalbuProcess {
	
	public interface HalbuProcessListener{
		public void HalbuProcessEnd();
		public void HalbuProcessError(HalbuData dataH);
		public void UIUpdateForHalbuProcess();
	}
	
	
	/**
	 * Static, so all calls share it; it is cleared after each run, which is why
	 * setHalbuDataForDaily checks for null.
	 */
	private static HalbuProcessListener m_listener; // if it's need to refresh UI, callback is called
	
	/**
	 * Returns the start date of a schedule seeded during this call, or null when none was seeded.
	 * If several were seeded, the last one's date is returned. The Object return type means
	 * callers must cast.
	 */
	public static Object checkHalbuData(DateForm inputDate, HalbuData inputDataH, HalbuProcessListener listener){
		m_listener = listener;
		DateForm today = new DateForm(BRUtil.getTodayDate());		
		
		ArrayList<HalbuData> arrData = CHDataCtrl.getInstance().getArrHalbuData();
		boolean isFirst = false;
		DateForm firstDate = new DateForm();
		
		for(int i=0; i<arrData.size(); i++){
			HalbuData dataH = arrData.get(i);
			
			// 할부 발생에 대한 최초 처리
			if(dataH.lastDateH.year <= 1900){
				// A year at or below 1900 marks a schedule that was never processed. Its last date
				// becomes the start date, the schedule is saved, and an entry is inserted at the
				// top of the start day's list directly, without the duplicate check.
				dataH.lastDateH.copy(dataH.statDateH);
				CHDataCtrl.getInstance().changeHalbuData(dataH);
				
				DailyForm dailyForm = CHDataCtrl.getInstance().loadDailyData(dataH.statDateH);
				dailyForm.arrData.add(0, makeRegDataForHalbu(dataH, dataH.statDateH));			
				CHDataCtrl.getInstance().saveDailyData(dailyForm);
				
				isFirst = true;
				firstDate.copy(dataH.statDateH);
			}
			
			
			// checkSame gives 0 for the same day and 1 when the receiver is earlier than the
			// argument; any other result leaves the schedule untouched.
			int dateRet = dataH.lastDateH.checkSame(today);		
			if(dateRet == 0){ // if base date is same to today
				// check to register daily data
				setHalbuDataForDaily(today, dataH);
				
			}
			else if(dateRet == 1){ // if baseDate is earlier than today
				
			
				int cnt=0;
				int yearW = dataH.lastDateH.year;
				int monthW = dataH.lastDateH.month;
				// Month-based schedules (index 0, and 4 and above) anchor on the start day, so a
				// clamped short month does not pull later months down. A start day of 31 gives 28
				// in a February of a year not divisible by 4, then 31 again in month 3. Day and
				// week steps continue from the last processed day instead.
				int dayW = (dataH.indexH == 0 || dataH.indexH >= 4) ? dataH.statDateH.day : dataH.lastDateH.day;
				boolean isChanged = false;
				int yearAdd, monthAdd, dayAdd;
				
				// Each case starts at cnt 0, which is the last processed date itself; the
				// duplicate check keeps that day from getting a second entry.
				switch(dataH.indexH){
				
				
				case 0:
				{
					
					// Finish year and month of a fixed-count installment; the loop removes the
					// schedule once a step reaches that month.
					int[] dateF = getHalbuFinishDate(dataH);
					
					while(true){
						yearAdd = yearW;
						monthAdd = (monthW+cnt);
						// Wraps a month past 12 into later years: month 14 gives year+1, month 2,
						// through (14-1)/12 and (14-1)%12+1.
						if(monthAdd > 12){
							yearAdd += ((monthAdd-1)/12);
							monthAdd = (monthAdd-1)%12+1;
						}
						dayAdd = checkAfter28day(yearAdd, monthAdd, dayW);
						
						// A step date later than today ends the walk, and only this exit saves the
						// advanced lastDateH.
						int ret = today.checkSame(new DateForm(yearAdd, monthAdd, dayAdd));
						if(ret == 1){
							if(isChanged){					
								CHDataCtrl.getInstance().changeHalbuData(dataH);
							}
							
							break;							
						}
						
						// The result is true only when a new entry was written, so lastDateH moves
						// only to days filled here.
						boolean ret2 = setHalbuDataForDaily(new DateForm(yearAdd, monthAdd, dayAdd), dataH);
						if(ret2){
							dataH.lastDateH.copy(new DateForm(yearAdd, monthAdd, dayAdd));
							isChanged = true;
						}
						// Remove when this step falls in the finish month, whether it added the
						// entry now or the entry was already there.
						if(dateF[0]==yearAdd && dateF[1]==monthAdd){
							// remove finished halbu
							CHDataCtrl.getInstance().removeHalbuData(dataH);							
							break;
						}
						// The step cap ends a walk that would otherwise keep going, and tells the
						// listener which schedule hit it.
						if(cnt > 300){ // infinite loop prevention		
							m_listener.HalbuProcessError(dataH);
							break;
						}
						cnt++;
					}
					
				}
				break;
				
				case 1:
					// Daily steps: dayAdd grows by one each pass. Once it runs past the month's
					// end, the walk rebases on the 1st of the next month and cnt resets. For month
					// 4, day 30, the next pass gives 31, which becomes month 5, day 1.
					while(true){
						yearAdd = yearW;
						monthAdd = monthW;
						dayAdd = dayW+cnt;
						
						// In February, days past 28 end the month after day 29 in years divisible
						// by 4 and after day 28 otherwise.
						if(dayAdd>28 && monthW==2){
							
							if(yearW % 4 == 0){
								if(dayAdd > 29){
									monthAdd += 1;
									dayAdd = 1;
									monthW+=1;
									dayW=1;
									cnt=0;
								}
							}
							else{
								monthAdd += 1;
								dayAdd = 1;
								monthW+=1;
								dayW=1;
								cnt=0;
							}
						}
						else if(dayAdd==31){
							if(monthW == 4 || monthW == 6 || monthW == 9 || monthW == 11){
								monthAdd += 1;
								dayAdd = 1;
								monthW += 1;
								dayW=1;
								cnt=0;								
							}
						}
						else if(dayAdd > 31){
							monthAdd += 1;
							dayAdd = 1;
							monthW += 1;
							dayW=1;
							cnt=0;
						}
						
						
						// Month 13 becomes month 1 of the next year, and the base month resets to
						// 1.
						if(monthAdd > 12){
							yearAdd += (monthAdd/12);
							monthAdd = monthAdd%12;
							yearW += 1;
							monthW = 1;						
						}
						
						
						int ret = today.checkSame(new DateForm(yearAdd, monthAdd, dayAdd));
						if(ret == 1){
							if(isChanged){					
								CHDataCtrl.getInstance().changeHalbuData(dataH);
							}
							
							break;							
						}
						
						boolean ret2 = setHalbuDataForDaily(new DateForm(yearAdd, monthAdd, dayAdd), dataH);
						
						if(ret2){
							dataH.lastDateH.copy(new DateForm(yearAdd, monthAdd, dayAdd));
							isChanged = true;
						}
						
						if(cnt > 1000){ // infinite loop prevention
							m_listener.HalbuProcessError(dataH);
							break;
						}
						cnt++;
					}
					
					break;
					
				case 2:					
					
					while(true){
						yearAdd = yearW;
						monthAdd = monthW;
						// Weekly steps: the base day plus 7 per pass. Overflow past the month's
						// final day carries the remainder into the next month as the new base.
						// With a final day of 30 and base 26, one pass gives 33, which becomes
						// month+1, day 3.
						dayAdd = dayW+(cnt*7);
						
						int finalDay = CalendarUtils.getFinalDay(yearW, monthW);					
						if(finalDay < dayAdd){
							monthAdd += 1;
							dayAdd = (dayAdd - finalDay);
							
							monthW += 1;
							dayW = dayAdd;
							cnt=0;
							
						}
						
						
						if(monthAdd > 12){
							yearAdd += (monthAdd/12);
							monthAdd = monthAdd%12;
							yearW += 1;
							monthW = 1;
						}
							
						
						
						int ret = today.checkSame(new DateForm(yearAdd, monthAdd, dayAdd));
						if(ret == 1){
							if(isChanged){					
								CHDataCtrl.getInstance().changeHalbuData(dataH);
							}
							
							break;							
						}
						
						boolean ret2 = setHalbuDataForDaily(new DateForm(yearAdd, monthAdd, dayAdd), dataH);
						
						if(ret2){
							dataH.lastDateH.copy(new DateForm(yearAdd, monthAdd, dayAdd));
							isChanged = true;
						}
						
						if(cnt > 700){ // infinite loop prevention
							m_listener.HalbuProcessError(dataH);
							break;
						}
						cnt++;
					}
					
					break;
					
				case 3:					
					
					while(true){
						yearAdd = yearW;
						monthAdd = monthW;
						// Same carry as the weekly case, but with 14-day steps.
						dayAdd = dayW+(cnt*14);
						
						int finalDay = CalendarUtils.getFinalDay(yearW, monthW);					
						if(finalDay < dayAdd){
							monthAdd += 1;
							dayAdd = (dayAdd - finalDay);
							
							monthW += 1;
							dayW = dayAdd;
							cnt=0;
							
						}
						
						
						if(monthAdd > 12){
							yearAdd += (monthAdd/12);
							monthAdd = monthAdd%12;
							yearW += 1;
							monthW = 1;
						}
							
						
						
						int ret = today.checkSame(new DateForm(yearAdd, monthAdd, dayAdd));
						if(ret == 1){
							if(isChanged){					
								CHDataCtrl.getInstance().changeHalbuData(dataH);
							}
							
							break;							
						}
						
						boolean ret2 = setHalbuDataForDaily(new DateForm(yearAdd, monthAdd, dayAdd), dataH);
						
						if(ret2){
							dataH.lastDateH.copy(new DateForm(yearAdd, monthAdd, dayAdd));
							isChanged = true;
						}
						
						if(cnt > 500){ // infinite loop prevention
							m_listener.HalbuProcessError(dataH);
							break;
						}
						cnt++;
					}
					
					break;
					
				case 4:					
					
					while(true){
						yearAdd = yearW;
						// Monthly steps from the start day, clamped to each month's length by
						// checkAfter28day. This case has no finish month, so it runs until a step
						// passes today.
						monthAdd = (monthW+cnt);
						if(monthAdd > 12){
							yearAdd += ((monthAdd-1)/12);
							monthAdd = (monthAdd-1)%12+1;
						}
						dayAdd = checkAfter28day(yearAdd, monthAdd, dayW);
						
						int ret = today.checkSame(new DateForm(yearAdd, monthAdd, dayAdd));
						if(ret == 1){
							if(isChanged){					
								CHDataCtrl.getInstance().changeHalbuData(dataH);
							}
							
							break;							
						}
						
						boolean ret2 = setHalbuDataForDaily(new DateForm(yearAdd, monthAdd, dayAdd), dataH);
						
						if(ret2){
							dataH.lastDateH.copy(new DateForm(yearAdd, monthAdd, dayAdd));
							isChanged = true;
						}
						
						if(cnt > 300){ // infinite loop prevention
							m_listener.HalbuProcessError(dataH);
							break;
						}
						cnt++;
					}					
					break;
					
				case 5:					
					
					while(true){
						yearAdd = yearW;
						// Every second month: base month 11 with cnt 1 gives 13, which wraps to
						// month 1 of the next year.
						monthAdd = (monthW+(cnt*2));
						if(monthAdd > 12){
							yearAdd += ((monthAdd-1)/12);
							monthAdd = (monthAdd-1)%12+1;
						}
						dayAdd = checkAfter28day(yearAdd, monthAdd, dayW);
						
						int ret = today.checkSame(new DateForm(yearAdd, monthAdd, dayAdd));
						if(ret == 1){
							if(isChanged){					
								CHDataCtrl.getInstance().changeHalbuData(dataH);
							}
							
							break;							
						}
						
						boolean ret2 = setHalbuDataForDaily(new DateForm(yearAdd, monthAdd, dayAdd), dataH);
						
						if(ret2){
							dataH.lastDateH.copy(new DateForm(yearAdd, monthAdd, dayAdd));
							isChanged = true;
						}
						
						if(cnt > 300){ // infinite loop prevention
							m_listener.HalbuProcessError(dataH);
							break;
						}
						cnt++;
					}					
					break;
					
				case 6:					
					
					while(true){
						yearAdd = yearW;
						// Every third month, with the same wrap and clamp.
						monthAdd = (monthW+(cnt*3));
						if(monthAdd > 12){
							yearAdd += ((monthAdd-1)/12);
							monthAdd = (monthAdd-1)%12+1;
						}
						dayAdd = checkAfter28day(yearAdd, monthAdd, dayW);
						
						int ret = today.checkSame(new DateForm(yearAdd, monthAdd, dayAdd));
						if(ret == 1){
							if(isChanged){					
								CHDataCtrl.getInstance().changeHalbuData(dataH);
							}
							
							break;							
						}
						
						boolean ret2 = setHalbuDataForDaily(new DateForm(yearAdd, monthAdd, dayAdd), dataH);
						
						if(ret2){
							dataH.lastDateH.copy(new DateForm(yearAdd, monthAdd, dayAdd));
							isChanged = true;
						}
						
						if(cnt > 200){ // infinite loop prevention
							m_listener.HalbuProcessError(dataH);
							break;
						}
						cnt++;
					}					
					break;
				
				}
			}
			
		}
		
		// The end callback fires once after all schedules. The listener is then cleared, so UI
		// update checks after this run see null and are skipped.
		m_listener.HalbuProcessEnd();		
		m_listener = null;
		
		if(!isFirst){
			firstDate = null;			
		}
		
		return firstDate;
	}	
	
	
	/**
	 * Adds the schedule's entry to the given day only if no entry there carries its uniqueID as
	 * halbuID. It returns true, and notifies the UI, only when it saved a new entry.
	 */
	private static boolean setHalbuDataForDaily(DateForm date, HalbuData dataH){
		
		DailyForm dailyForm= CHDataCtrl.getInstance().loadDailyData(date);
		
		boolean isAdded = false;
		boolean ret = false;
		for(int j=0; j<dailyForm.arrData.size(); j++){
			RegistData dataR = dailyForm.arrData.get(j);
			if(dataR.halbuID == dataH.uniqueID){
				isAdded = true;
				break;
			}
		}
		
		if(!isAdded){
			// Inserted at index 0 so the generated entry heads the day's list.
			dailyForm.arrData.add(0, makeRegDataForHalbu(dataH, date));
			CHDataCtrl.getInstance().saveDailyData(dailyForm);
			ret = true;
		}
		
		if(ret && m_listener != null){
			m_listener.UIUpdateForHalbuProcess();
		}
		
			
		return ret;
		
	}
	
	/**
	 * Clamps a day to its month's length. Day 31 becomes 30 in months 4, 6, 9 and 11. Days past 28
	 * in February become 29 in years divisible by 4 and 28 otherwise. Other days pass through
	 * unchanged.
	 */
	private static int checkAfter28day(int year, int month, int day){
		if(day > 28 && month == 2){
			if(year % 4 == 0){
				day = day >= 29 ? 29 : day;
			}
			else{
				day = 28;
			}
		}
		if(day == 31 && (month == 4 || month == 6 || month == 9 || month == 11)){
			day = 30;
		}
		return day;
	}
	
	/**
	 * The start month counts as the first installment month. Start month 11 with monthH "3" gives
	 * 13, which wraps to year+1, month 1. monthH is text, parsed with BRUtil.parseInteger.
	 */
	private static int[] getHalbuFinishDate(HalbuData dataH){
		int yearL = dataH.statDateH.year;
		int monthL = (dataH.statDateH.month)+BRUtil.parseInteger(dataH.monthH)-1;
		if(monthL > 12){
			yearL += ((monthL-1)/12);
			monthL = (monthL-1)%12+1;						
		}
		
		return new int[]{yearL, monthL};
	}
	
	/**
	 * For index 0 the tag is the installment number out of monthH, counting months across years.
	 * Start month 11 and an entry in month 2 of the next year give 2+12-11+1 = 4, so "[4/", then
	 * monthH, then "]". Other schedules are tagged with their entry in CHStr.gArrHalbu.
	 */
	public static String getHalbuContentTag(HalbuData dataH, DateForm date){
		String s;
		if(dataH.indexH == 0){
			
			int monthS = dataH.statDateH.month;
			int monthC = date.month;
			if(date.year > dataH.statDateH.year){
				monthC += ((date.year-dataH.statDateH.year)*12);
			}
						
			int count = monthC - monthS + 1;			
			s = "[" + count + "/" + dataH.monthH + "]";
		}
		else{
			s = "[" + CHStr.gArrHalbu[dataH.indexH] + "]";
		}
		
		return s;			
		
	}
	
	/**
	 * halbuID ties the new entry back to its schedule, and it is the field setHalbuDataForDaily
	 * matches on.
	 */
	private static RegistData makeRegDataForHalbu(HalbuData dataH, DateForm date){
		RegistData dataR = new RegistData(date);
		dataR.kind = dataH.kindH;
		dataR.category = dataH.categoryH;
		dataR.content = getHalbuContentTag(dataH, date) + dataH.contentH;
		dataR.payKind = dataH.payKindH;
		dataR.money = getHalbuMoney(dataH);
		dataR.tag = dataH.tagH;
		dataR.halbuID = dataH.uniqueID;
		dataR.accFrom = dataH.accFromH;
		dataR.accTo = dataH.accToH;
		
		return dataR;
	}
	
	/**
	 * Index 0 schedules book halbuMoney per entry; all other schedules book moneyH.
	 */
	public static String getHalbuMoney(HalbuData dataH){
		if(dataH.indexH == 0){
			return dataH.halbuMoney;
		}
		else{
			return dataH.moneyH;
		}
	}
	
}
