/*
 * Keeps the receipt ledger as an in-memory list of monthly records, which is loaded from and saved
 * to one hex-encoded file under DEF_PATH. loadReceiptData fills the list and the shared CHHeader
 * counters, and must run before the other methods, which read the list without a null check. Add,
 * modify and remove go through getMonRegData to reach a month, then find the day and the entry by
 * rcptID. Each of them rebuilds that month's passingData before calling saveReceiptData, because
 * saving writes only the cached passingData strings. makeDailyData and passingDailyData convert a
 * day to and from its tab- and ";:"-delimited text.
 */
package com.talbetec.chouse.view.sub;

import android.graphics.Bitmap;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.MonRegData;
import com.talbetec.chouse.format.RegistData;

import java.io.IOException;
import java.util.ArrayList;

public class ReceiptCtrl {
	/**
	 * Separates the top-level fields of the file: the header values first, then one serialized
	 * month per field.
	 */
	public static final String GUBUN_RCPT = ";<;";
	
	/**
	 * Month records, ordered by getMonRegData's insertion rule; null until the first
	 * loadReceiptData.
	 */
	private static ArrayList<MonRegData> m_arrMonBal;
	
	public static void loadReceiptData(){
		// create items array of registered array
		if(m_arrMonBal == null)
			m_arrMonBal = new ArrayList<MonRegData>();
		
		// Reloading replaces the list, so unsaved in-memory changes are lost.
		m_arrMonBal.clear();// init data array
		
		String data = CHDataCtrl.getInstance().importFile(CHHeader.DEF_PATH + "/moneybook/rcptmng/receipt_data.gyc");
		// An empty or missing file leaves the list empty and the CHHeader values unchanged.
		if(data.length() > 0){
			data = CHDataCtrl.hexToString(data);
			String[] arrData = data.split(GUBUN_RCPT);
			if(arrData.length > 0){
				// A blank first field is treated as a file with no usable content, and nothing is
				// parsed.
				if(arrData[0].trim().length() > 0){
					for(int i = 0 ; i < arrData.length ; i++){
						switch(i){
						case 0:// Receipt Unique ID
							CHHeader.gRcptID = BRUtil.parseLong(arrData[i]);
							break;
						case 1:// is join to moneybook
							CHHeader.isJoinMoney = BRUtil.parseInteger(arrData[i]);
							break;
						case 2:// is updated current data to moneybook
							CHHeader.isUpdate = BRUtil.parseInteger(arrData[i]);
							break;
						case 3:
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:// reserved header fields
							break;
						// From index 10 on, each field is parsed as a month, and a month that
						// yields no daily forms is dropped, so placeholder text here never reaches
						// the list.
						default:
							MonRegData mData = new MonRegData(arrData[i]);
							if(mData.arrDailyData.size() > 0)
								m_arrMonBal.add(mData);
							break;
						}
					}
				}	
			}
		}
	}
	
	/**
	 * Writes the whole file again from the header values and each month's cached passingData, so a
	 * month must call makePassingData first or its changes are not written. Months with empty
	 * passingData are left out.
	 */
	public static void saveReceiptData(){
		StringBuffer buf = new StringBuffer();
		buf = setDefaultData(buf);
		
		// add data from data array
		for(int i = 0 ; i < m_arrMonBal.size() ; i++){
			// Skips months created by getMonRegData that never received any entries.
			if(m_arrMonBal.get(i).passingData.length() > 0)
				buf.append(m_arrMonBal.get(i).passingData + GUBUN_RCPT);
		}
		
		String data = buf.toString();
		// The header always makes data non-empty, so a file is written even when the list is
		// empty.
		if(data.length() > 0){
			data = CHDataCtrl.stringToHex(data);
			saveData(data);
		}
	}
	
	/**
	 * Writes the header that loadReceiptData reads: the receipt ID counter, the join flag and the
	 * update flag, followed by placeholder fields.
	 */
	private static StringBuffer setDefaultData(StringBuffer buf){
		buf.append(CHHeader.gRcptID + GUBUN_RCPT);
		buf.append(CHHeader.isJoinMoney + GUBUN_RCPT);
		buf.append(CHHeader.isUpdate + GUBUN_RCPT);
		buf.append("BLACK_NULL" + GUBUN_RCPT);
		buf.append("BLACK_NULL" + GUBUN_RCPT);
		buf.append("BLACK_NULL" + GUBUN_RCPT);
		buf.append("BLACK_NULL" + GUBUN_RCPT);
		buf.append("BLACK_NULL" + GUBUN_RCPT);
		buf.append("BLACK_NULL" + GUBUN_RCPT);
		buf.append("BLACK_NULL" + GUBUN_RCPT);
		buf.append("BLACK_NULL" + GUBUN_RCPT);
		
		return buf; 
	}
	
	/**
	 * On KitKat it tries up to three writes in turn: the normal export, then the KitKat export,
	 * then deleting the file and exporting again. Each step runs only if the one before returned
	 * false. On other versions the single write's result is not checked.
	 */
	private static void saveData(String data){
		String path = CHHeader.DEF_PATH + "/moneybook/rcptmng/receipt_data.gyc";
		String folderPath = CHHeader.DEF_PATH + "/moneybook/rcptmng/";
		
		boolean ret = false;
		if(App.gIsKitkat){
			ret = CHDataCtrl.getInstance().exportFile(path, folderPath, data.getBytes());
			if(ret == false)
				ret = CHDataCtrl.getInstance().exportFileForKitKat(path, folderPath, data.getBytes());
			if(ret == false){
				try {
					CHDataCtrl.getInstance().removeFileForKitKat(path);
					ret = CHDataCtrl.getInstance().exportFileForKitKat(path, folderPath, data.getBytes());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}else
			CHDataCtrl.getInstance().exportFile(path, folderPath, data.getBytes());
	}
	
	/**
	 * Returns the existing month or creates one; the new month is inserted into the list even if
	 * nothing is added to it later.
	 */
	public static MonRegData getMonRegData(int year, int month){
		MonRegData mrData = null;
		for(int i = 0 ; i < m_arrMonBal.size() ; i++){
			if(m_arrMonBal.get(i).checkSame(year, month) == 0){
				mrData = m_arrMonBal.get(i);
				break;
			}
		}
		
		if(mrData == null){// if month data is not created
			mrData = new MonRegData(year, month);
			// The new month goes before the first entry whose checkSame returns -1, or at the end
			// if none does. For example, with [A, B, C] where only B returns -1, it lands at index
			// 1. Both branches of the i==0 test do the same insert.
			if(m_arrMonBal.size() > 0){
				for(int i = 0 ; i < m_arrMonBal.size() ; i++){
					if(m_arrMonBal.get(i).checkSame(year, month) == -1){
						if(i==0){
							m_arrMonBal.add(0, mrData);
						}else
							m_arrMonBal.add(i, mrData);
						break;
					}else if(i == m_arrMonBal.size()-1){
						m_arrMonBal.add(mrData);
						break;
					}
				}
			}else{
				m_arrMonBal.add(mrData);
			}
		}
		return mrData;
	}
	
	// setting is join to moneybook
	// If this function is call, isJoin data setting is change to 1
	public static void setJoin(){
		// Reads the file itself rather than m_arrMonBal, so only fields 0 and 1 change and every
		// other stored field is written back unchanged.
		String data = CHDataCtrl.getInstance().importFile(CHHeader.DEF_PATH + "/moneybook/rcptmng/receipt_data.gyc");
		// Set before setDefaultData can run, so a new default header also records the join flag as
		// 1.
		CHHeader.isJoinMoney = 1;
		StringBuffer buf = new StringBuffer();
		
		if(data.length() > 0){
			data = CHDataCtrl.hexToString(data);
			String[] arrData = data.split(GUBUN_RCPT);
			if(arrData.length > 0){
				if(arrData[0].trim().length() > 0){
					// Only the first two fields are touched: the ID counter is refreshed from
					// disk, and the join field is overwritten.
					for(int i = 0 ; i < 2 ; i++){
						switch(i){
						case 0:// last Receipt Unique ID
							CHHeader.gRcptID = BRUtil.parseLong(arrData[i]);
							break;
						case 1:// is join to moneybook
							arrData[i] = CHHeader.isJoinMoney + "";
							break;
						}
					}
				}	
			}
			// add data from data array
			for(int i = 0 ; i < arrData.length ; i++){
				buf.append(arrData[i] + GUBUN_RCPT);
			}
		}else{// if no data exists
			buf = setDefaultData(buf);
		}
		data = buf.toString();
		data = CHDataCtrl.stringToHex(data);
		
		saveData(data);
	}
	
	// export receipt image
	public static void exportImageFile(String path, Bitmap bitmap){
		// Skips empty or placeholder paths and a null bitmap. The bitmap is stored as BRUtil's
		// string encoding, not as image bytes.
		if(path.length() > 0 && !path.equals("BLACK_NULL") && bitmap != null){
			String data = BRUtil.BitMapToString(bitmap);
			String folpath = CHHeader.DEF_PATH + "/moneybook/rcptimg/";
			
			// Once joined, images are written under rcptmng instead of rcptimg.
			if(CHHeader.isJoinMoney == 1L)
				folpath = CHHeader.DEF_PATH + "/moneybook/rcptmng/";
			if(App.gIsKitkat)
				CHDataCtrl.getInstance().exportFileForKitKat(CHHeader.DEF_PATH + path, folpath, data.getBytes());
			else
				CHDataCtrl.getInstance().exportFile(CHHeader.DEF_PATH + path, folpath, data.getBytes());
		}
	}
	
	// add Regist Data to Data array
	public static void addRegistData(RegistData data, Bitmap pic){
		// May create a new empty month in the list when none exists for this date.
		MonRegData mrData = getMonRegData(data.year, data.month);
			
		// Takes the next ID from the shared counter; the counter is saved to disk through the
		// header when saveReceiptData runs below.
		data.rcptID = getRcptID();
		// 1 marks an added entry; modifyRegistData sets 3 and removeRegistData sets 2.
		data.isFromHouse = 1;
		
		DailyForm dialyF = mrData.find(data.day);
		if(dialyF == null){
			dialyF = new DailyForm(data);
			mrData.arrDailyData.add(dialyF);
		}
	
		// insert new data to Array
		dialyF.arrData.add(0, data);
		
		// save image
		exportImageFile(data.imgPath, pic);
		
		// making passing data 
		mrData.makePassingData();
		
		// save Receipt data
		saveReceiptData();
	}
	
	// modify Regist Data to Data array
	public static void modifyRegistData(RegistData data, Bitmap pic){
		// Finds the entry by rcptID only within the day given by data's own date.
		MonRegData mrData = getMonRegData(data.year, data.month);
		
		DailyForm dialyF = mrData.find(data.day);
		boolean find = false;
		if(dialyF != null){
			for(int i = 0 ; i < dialyF.arrData.size() ; i++){
				// find rcptID
				if(dialyF.arrData.get(i).rcptID == data.rcptID){
					// The incoming object replaces the stored one and is marked as modified.
					data.isFromHouse = 3;
					dialyF.arrData.set(i, data);
					find = true;
					
					// save image
					exportImageFile(data.imgPath, pic);
					break;
				}
			}
		}
		
		if(find){
			// making passing data 
			mrData.makePassingData();
			// save receipt data
			saveReceiptData();
		}else{
			// With no match, the entry is added as new, and addRegistData gives it a fresh rcptID
			// in place of the one passed in.
			addRegistData(data, pic);
		}
	}
	
	// remove Regist Data to Data array
	public static boolean removeRegistData(RegistData data){
		boolean ret = false;
		MonRegData mrData = getMonRegData(data.year, data.month);
		
		DailyForm dialyF = mrData.find(data.day);
		
		if(dialyF != null){
			for(int i = 0 ; i < dialyF.arrData.size() ; i++){
				// find rcptID
				if(dialyF.arrData.get(i).rcptID == data.rcptID){
					dialyF.arrData.get(i).isFromHouse = 2;
					
					ret = true;
					break;
				}
			}
		}
		
		if(ret){
			// making passing data 
			mrData.makePassingData();
			// save Receipt data
			saveReceiptData();
		}
		
		return ret;
	}
	
	// Load image file
	public static Bitmap loadImage(String path, boolean isThum){
		Bitmap bitmap = null;
		String data = "";
		
		// A null path skips loading and returns null.
		if(path != null && path.length() >= 0){
			try {
				// Accepts both full paths and paths relative to DEF_PATH.
				if(path.contains(CHHeader.DEF_PATH))
					data = CHDataCtrl.getInstance().importFile(path);
				else
					data = CHDataCtrl.getInstance().importFile(CHHeader.DEF_PATH + path);

				bitmap = BRUtil.StringToBitMap(data, isThum);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return bitmap;
	}
	
	// Removing image file; path is relative to DEF_PATH, as the entries store it
	public static void removeImage(String path){
		if(path != null && (path.length() > 0) && !path.equals("BLACK_NULL")){
			if(App.gIsKitkat){
				try {
					CHDataCtrl.getInstance().removeFileForKitKat(CHHeader.DEF_PATH + path);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else
				CHDataCtrl.getInstance().removeFile(CHHeader.DEF_PATH + path);
		}
	}
	
	// make rcpt ID and set ID count
	private static long getRcptID(){
		long id = CHHeader.gRcptID;
		CHHeader.gRcptID++;
		return id;
	}
	
	
	// make daily data from data
	public static String makeDailyData(DailyForm form){
		StringBuffer data = new StringBuffer();
		for(int i = 0 ; i < form.arrData.size() ; i ++){
			if(i == 0)
				data.append(form.year + "_" + form.month + "_" + form.day + "\t");
			
			RegistData item = form.arrData.get(i);
			
			data.append(((item.kind.length() <= 0) ? "BLACK_NULL" + ";:" : item.kind + ";:"));
			data.append(((item.category.length() <= 0) ? "BLACK_NULL" + ";:" : item.category + ";:"));
			data.append(((item.content.length() <= 0) ? "BLACK_NULL" + ";:" : item.content + ";:"));
			data.append(((item.payKind.length() <= 0) ? "BLACK_NULL" + ";:" : item.payKind + ";:"));
			data.append(((item.money.length() <= 0) ? "BLACK_NULL" + ";:" : item.money + ";:"));
			data.append(((item.tag.length() <= 0) ? "BLACK_NULL" + ";:" : item.tag + ";:"));
			data.append(((item.imgPath.length() <= 0) ? "BLACK_NULL" + ";:" : item.imgPath + ";:"));
			// unused field
			data.append("BLACK_NULL" + ";:");
			data.append(item.isFromRcpt + ";:");
			data.append(item.isFromHouse + ";:");
			data.append(item.registID + ";:");
			data.append(item.rcptID + ";:");
			// reserved fields
			data.append("BLACK_NULL" + ";:");
			data.append("BLACK_NULL" + ";:");
			data.append("BLACK_NULL" + ";:");
			data.append("BLACK_NULL" + ";:");
			data.append("BLACK_NULL" + ";:");
			
			if(i < (form.arrData.size()-1))
				data.append("\t");
		}
		
		return data.toString();
	}
	
	// Passing daily data from string daily data 
	public static DailyForm passingDailyData(String data){
		DailyForm form = null;
		
		if(data != null){
			String[] arrData = data.split("\t");
			if(arrData != null && arrData.length > 0){
				if(arrData[0].trim().length() > 0){
					String[] dateData = arrData[0].split("_");
					if(dateData != null && dateData.length > 2){
						form = new DailyForm(BRUtil.parseInteger(dateData[0]),
								BRUtil.parseInteger(dateData[1]),
								BRUtil.parseInteger(dateData[2]));
					}
				}
				
				if(form != null){
					// Index 0 holds the date, so entries start at 1.
					for(int i = 1 ; i < arrData.length ; i ++){
						String itemTmp = arrData[i];
						
						if(itemTmp.trim().length() > 0){
							String[] item = itemTmp.split(";:");
							
							// Each kept entry needs at least 12 fields, since indices up to 11 are
							// read.
							if(item.length > 0 && item[0].trim().length() > 0){
								RegistData rData = new RegistData(form);
								// Kind keeps the literal BLACK_NULL, unlike the other text fields,
								// which become empty.
								rData.kind = (item[0].equals("BLACK_NULL")) ? "BLACK_NULL" : item[0];
								rData.category = (item[1].equals("BLACK_NULL")) ? "" : item[1];
								rData.content = (item[2].equals("BLACK_NULL")) ? "" : item[2];
								rData.payKind = (item[3].equals("BLACK_NULL")) ? "" : item[3];
								rData.money = (item[4].equals("BLACK_NULL")) ? "" : item[4];
								rData.tag = (item[5].equals("BLACK_NULL")) ? "" : item[5];
								rData.imgPath = (item[6].equals("BLACK_NULL")) ? "" : item[6];
								// Index 7 is the unused field and is skipped. Missing numbers
								// become 0, or -1 for the IDs.
								rData.isFromRcpt = (item[8].equals("BLACK_NULL")) ? 0 : BRUtil.parseInteger(item[8]);
								rData.isFromHouse = (item[9].equals("BLACK_NULL")) ? 0 : BRUtil.parseInteger(item[9]);
								rData.registID = (item[10].equals("BLACK_NULL")) ? -1L : BRUtil.parseLong(item[10]).longValue();
								rData.rcptID = (item[11].equals("BLACK_NULL")) ? -1L : BRUtil.parseLong(item[11]).longValue();
								
								form.arrData.add(rData);
							}
						}
					}
				}
			}
		}
		
		return form;
	}
	
	// find data for updating
	public static ArrayList<RegistData> findUpdateData(){
		ArrayList<RegistData> arrData = new ArrayList<RegistData>();
		
		for(int i = 0 ; i < m_arrMonBal.size() ; i ++){
			MonRegData mData = m_arrMonBal.get(i);
			for(int j = 0 ; j < mData.arrDailyData.size() ; j ++){
				DailyForm dData = mData.arrDailyData.get(j);
				for(int k = 0 ; k < dData.arrData.size() ; k ++){
					RegistData data = dData.arrData.get(k);
					if(data.isFromRcpt != 0){
						data.year = dData.year;
						data.month = dData.month;
						data.day = dData.day;
						// Prepending puts the result in reverse traversal order.
						arrData.add(0, data);
					}
				}
			}
		}
		
		return arrData;
	}
	
	// first update data for join
	public static ArrayList<RegistData> firstUpdateData(){
		ArrayList<RegistData> arrData = new ArrayList<RegistData>();

		
		for(int i = 0 ; i < m_arrMonBal.size() ; i ++){
			MonRegData mData = m_arrMonBal.get(i);
			for(int j = 0 ; j < mData.arrDailyData.size() ; j ++){
				DailyForm dData = mData.arrDailyData.get(j);
				for(int k = 0 ; k < dData.arrData.size() ; k ++){
					RegistData data = dData.arrData.get(k);
					data.year = dData.year;
					data.month = dData.month;
					data.day = dData.day;
					
					arrData.add(0, data);
				}
			}
		}
		
		return arrData;
	}
	
	// mark matching receipt data as written
	public static boolean setWrithRegData(RegistData data){
		boolean ret = false;
		
		for(int i = 0 ; i < m_arrMonBal.size() ; i ++){
			if(m_arrMonBal.get(i).checkSame(data.year, data.month) == 0){
				MonRegData mData = m_arrMonBal.get(i);
				for(int j = 0 ; j < mData.arrDailyData.size() ; j ++){
					DailyForm dData = mData.arrDailyData.get(j);
					if(dData.checkSame(data.year, data.month, data.day) == 0){
						for(int k = 0 ; k < dData.arrData.size() ; k ++){
							RegistData rData = dData.arrData.get(k);
							if(data.rcptID == rData.rcptID){
								rData.isFromRcpt = 0;
								dData.arrData.set(k, rData);
								mData.makePassingData();
								ret = true;
								break;
							}
						}
						// Stops after the matching day whether or not the rcptID was found, since
						// a date appears only once within a month.
						break;
					}
				}
				break;
			}
		}
		
		return ret;
	}
}
