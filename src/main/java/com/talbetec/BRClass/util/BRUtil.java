/*
 * Static helpers for list and array conversion, lenient number parsing, thousands separators, PNG
 * and Base64 bitmap encoding, date strings, opening an app store page, package lookups and a heap
 * usage check. The methods share no state. The package lookups read the activity held by App,
 * falling back from the main activity to the input activity.
 */
package com.talbetec.BRClass.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRPopup;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * @class BRUtil
 * @brief UserDefine Utility Class
 */

public class BRUtil {
	
	/**
	 * Copies each element in order; a null array throws.
	 */
	public static STRArray getArrayListToString(String[] _arrStr){
		STRArray arr = new STRArray();
		for(int i=0;i<_arrStr.length;i++){
			arr.add(_arrStr[i]);
		}
		
		return arr;
	}
	
	public static String[] getStringListToArray(ArrayList<String> _arrList){
		String[] arrStr = new String[_arrList.size()];
		for(int i=0;i<arrStr.length;i++){
			arrStr[i] = _arrList.get(i);
		}
		return arrStr;
	}
	
	/**
	 * The pattern holds _nDecimal zeros, which sets a minimum digit count: intToStr(7, 3) gives
	 * "007".
	 */
	public static String intToStr(int _nVal, int _nDecimal){
		String strFormat = "";
		for(int i=0;i<_nDecimal;i++){
			strFormat += "0";
		}
		
		DecimalFormat decimalFormat = new DecimalFormat(strFormat);
		
		return decimalFormat.format(_nVal);
	}
	
	/**
	 * Blank input, text that cannot be parsed and values beyond int range all yield 0.
	 */
	public static int parseInteger(CharSequence _strNum){
		int res = 0;
		
		if(!TextUtils.isEmpty(_strNum)){
			String temp = _strNum.toString().trim();
			try{
				res =  Integer.parseInt(temp);
			}catch (Exception e){}
		}
		
		return res;
	}
	
	public static Long parseLong(CharSequence _strNum){
		Long res = 0L;
		
		if(!TextUtils.isEmpty(_strNum)){
			String temp = _strNum.toString().trim();
			try{
				res = Long.parseLong(temp);
			}catch (Exception e){
				res = 0L;
			}
		}
		
		return res;
	}
	
	public static double parseDouble(CharSequence _strNum){
		double res = 0;
		
		if(!TextUtils.isEmpty(_strNum)){
			String temp = _strNum.toString().trim();
			try{
				res =  Double.parseDouble(temp);
			}catch (Exception e){}
		}
		
		return res;
	}
	
	/**
	 * Inserts a comma every three digits of the integer part, keeping a leading sign and
	 * everything from the first dot on. Trace: "-1234567.89" splits off ".89", drops the sign, and
	 * fills a 10-character buffer from the right to give "-1,234,567.89". Inputs shorter than 3
	 * characters are returned unchanged.
	 */
	public static String setCommaFor3Jari(String _strNum){
		int len = _strNum.length();
		if (len == 0){
			return "";
		}
		if(len < 3){
			return _strNum;
		}
		
		char[] res = null; 
		String dotAft = null;
		int realLen = 0;
		char sign = 0;
		int term = 0;
		
		if(len > 0){
			if(-1 < _strNum.indexOf(".") ){
				len = _strNum.indexOf(".");
				dotAft = _strNum.substring(len);
				_strNum = _strNum.substring(0, len);
			}
			
			// A string that starts with the dot returns only the fractional part.
			if( len == 0){
				_strNum = dotAft;
				return _strNum;
			}
			
			if(_strNum.charAt(0) == '+' || _strNum.charAt(0) == '-'){
				term = 1;
				sign = _strNum.charAt(0);
				--len;
				_strNum = _strNum.substring(1);
			}

			// Number of commas: len/3, or one fewer when len divides evenly, so 6 digits need 1
			// comma and 7 need 2.
			int tmp1 = len/3;
			int tmp2 = (len%3);
			if(tmp2 == 0){
				--tmp1;
			}

			realLen = len + tmp1;

			res = new char[realLen + term];

			for(int i=res.length - 1, cnt=len-1; i>=term; --i, --cnt){
				res[i] = _strNum.charAt(cnt);
				// With a sign, slot 0 is kept for it, so filling stops at slot 1.
				if(term == 1 && i == 1){
					break;
				}
				// After every third digit from the right, a comma goes one slot to the left and i
				// skips past it. The i>1 guard stops a comma from landing before the first digit.
				if((len-cnt)%3 == 0) {
					if(i>1){
						res[i-1] = ',';
					}
					--i;
				}
			}
			if(term > 0 && res.length > 0){
				res[0] = sign;
			}
		}
		
		if(res == null || res.length == 0){
			res = new char[1];
			res[0] = '0';
		}
		
		if(dotAft == null){
			_strNum = new String(res); 
		}else {
			_strNum = new String(res) + dotAft; 
		}
		
		return _strNum;
	}
	
	/**
	 * Encodes as lossless PNG, where the quality value is ignored, and then as Base64. A null
	 * bitmap gives an empty string.
	 */
	public static String BitMapToString(Bitmap _bitmap){
		if(_bitmap == null){
			return "";
		}
		
		ByteArrayOutputStream  baos = new  ByteArrayOutputStream();  
		_bitmap.compress( Bitmap.CompressFormat.PNG,  100, baos);  
        byte [] b=baos.toByteArray(); 
        return Base64.encodeToString(b, Base64.DEFAULT);
	}
	
	/**
	 * Decodes a string made by BitMapToString. For thumbnails the longest side picks the sample
	 * size: 16 above 3000, 8 above 1600, 4 above 800, 2 above 400, otherwise 1. A 2000-pixel image
	 * therefore decodes at about 250 pixels. Any exception yields null.
	 */
	public static Bitmap StringToBitMap(String _bitmapString, boolean isThum){
		try {
			byte [] encodeByte=Base64.decode(_bitmapString,Base64.DEFAULT);   
	        BitmapFactory.Options op = new BitmapFactory.Options();
	        Bitmap bitmap;
			if(isThum){
				// read only the bounds first to pick a sample size
				BitmapFactory.Options opT = new BitmapFactory.Options();
				opT.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length, opT);
				int size = opT.outHeight;
				if(opT.outWidth > opT.outHeight){
					size = opT.outWidth;
				}
				if(size > 400 ){
					if(size > 3000){
						op.inSampleSize = 16;
					}else if(size > 1600){
						op.inSampleSize = 8;
					}else if(size > 800){
						op.inSampleSize = 4;
					}else{
						op.inSampleSize = 2;
					}
				}else{
					op.inSampleSize = 1;
				}
				bitmap=BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length,op);
			}else{
				op.inSampleSize = 1;
				bitmap=BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length,op);
			}
			
			return bitmap;
		} catch (Exception e) {
			e.getMessage();
			try {
				return null;
			} catch (Exception e1) {
				return null;
			}   
		}		
	}
	
	public static String getTodayDate(){
		Calendar cal = Calendar.getInstance();
		
		// Calendar months count from 0, hence the +1. The result is year, month and day,
		// zero-padded to 4, 2 and 2 digits.
		return String.format("%04d-%02d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH));
	}
	
	public static String getSimpleTime(int _data, String _pattern){
		// _pattern follows SimpleDateFormat syntax. The int is boxed, and DateFormat reads a
		// Number as milliseconds since the epoch.
		DateFormat formatter = new SimpleDateFormat(_pattern);
		return formatter.format(_data);
	}
	
	/**
	 * With _google true, opens the market details page for the package. Otherwise it sends an
	 * explicit intent to a fixed store activity, with the package carried in a URI extra. If no
	 * activity handles the intent, a toast shows a message instead.
	 */
	public static void goMarket(boolean _google, String _app, Context _ctx){
		try{
			if(_google){
	    		String packageName = _app;
	    		packageName = "market://details?id=" + packageName;
	    		Intent iMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(packageName));
	    	    iMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	    _ctx.startActivity(iMarket);
			}else{
				String packageName = _app;
				String mAction = "PRODUCT_VIEW";
				String reqPackageName = "A000Z00040";
				
				// Builds the action/package/0 request string, which is passed as bytes in the URI
				// extra.
				String mUri = mAction + "/" + packageName + "/" + "0";
				Intent iT = new Intent();
				iT.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				iT.setClassName("com.skt.skaf.A000Z00040","com.skt.skaf.A000Z00040.A000Z00040");
				iT.setAction("COLLAB_ACTION");
				iT.putExtra("com.skt.skaf.COL.URI", mUri.getBytes());
				iT.putExtra("com.skt.skaf.COL.REQUESTER", reqPackageName);
				_ctx.startActivity(iT);
			}
		}catch(ActivityNotFoundException e){
			e.printStackTrace();
			BRPopup.showToast(_ctx, BRStr.get(BRStr.ID_MSG999));
		}
	}

	/**
	 * True only for a non-empty string made only of ASCII digits '0' to '9'. Signs, dots and
	 * spaces give false, and null throws.
	 */
	public static boolean isNum(String str){
		boolean returnValue = false;
		if(!str.equals("")){

			for(int i=0;i<str.length();i++){
				char cherk = str.charAt(i);
				if(cherk < 0x30 || cherk > 0x39 ){
					return returnValue;
				}
			}
			returnValue = true;
		}
		return returnValue;
	}

	public static boolean isNumNComa(char _c){
		if(_c == ','){
			return true;
		}
		if(_c >= 0x30 && _c <= 0x39 ){
			return true;
		}
		return false;
	}

	/**
	 * Strips leading ASCII spaces only, not tabs; a string of only spaces becomes empty.
	 */
	public static String trimFront(String a){
		String returnData = a;
		for(int i = 0; i < a.length(); i++){
			if(a.charAt(i) == 0x20){
				returnData = a.substring(i+1, a.length());
			}else{
				break;
			}
		}// end for
		return returnData;
	}
	/**
	 * Returns true when the used heap, total minus free in whole MB, exceeds a share of the
	 * maximum heap. The share is 20% up to 32 MB, 40% up to 128 MB and 60% above. A 256 MB limit
	 * gives a 153 MB threshold.
	 */
	public static boolean checkFreeMemory(){
		int Max_memory = (int) (Runtime.getRuntime().maxMemory());
		Max_memory = Max_memory / ( 1024 * 1024 );
		
		if (Max_memory <= 32) {
			Max_memory = (int)(Max_memory * 0.2); 
		}
		else if (Max_memory > 32 && Max_memory <= 128) {
			Max_memory = (int)(Max_memory * 0.4); 
		}
		else {
			Max_memory = (int)(Max_memory * 0.6); 
		}
		int Total_memory = (int) (Runtime.getRuntime().totalMemory());
		Total_memory = Total_memory / ( 1024 * 1024 );
		
		int Free_memory = (int) (Runtime.getRuntime().freeMemory());
		Free_memory = Free_memory / ( 1024 * 1024 );
		
		int Allocated_memory = Total_memory - Free_memory;
		
		if (Allocated_memory > Max_memory) {
			return true;
		}
		else {
			return false;
		}		
	}
	
	
	/**
	 * Scans every installed application for an exact package name match. When App holds no
	 * activity it returns false without checking.
	 */
	public static boolean isAppInstalled(String _package){
		Activity act = null;
		PackageManager pm;
		boolean isTradeInstalled = false;
		
		if(App.getMainActivity() == null && App.getInputActivity() == null){
			return false;
		}
		
		act = App.getMainActivity();
		if(act == null) act = App.getInputActivity();
		
		if(act == null){
			return false;
		}

		pm = act.getPackageManager();

		List<ApplicationInfo> appList = pm.getInstalledApplications(0);
		Iterator<ApplicationInfo> i = appList.iterator();

		while (i.hasNext()) { 
		    ApplicationInfo app = i.next(); 

		    if(app.packageName.equals(_package)) {	
		    	isTradeInstalled = true;
		    	break;
		    }
		}
		return isTradeInstalled;
	}
	
	/**
	 * Matches any of the given names. When index is passed, index[0] gets the _package position of
	 * the match found last in the installed list, because the outer loop keeps going after a hit.
	 */
	public static boolean isAppInstalled(int[] index, String... _package){
		Activity act = null;
		PackageManager pm;
		boolean isTradeInstalled = false;
		
		if(App.getMainActivity() == null && App.getInputActivity() == null){
			return false;
		}
		
		act = App.getMainActivity();
		if(act == null) act = App.getInputActivity();
		
		if(act == null){
			return false;
		}

		pm = act.getPackageManager();

		List<ApplicationInfo> appList = pm.getInstalledApplications(0);
		Iterator<ApplicationInfo> i = appList.iterator();

		while (i.hasNext()) { 
			ApplicationInfo app = i.next();
			
			for(int j=0;j<_package.length;++j){
				if(app.packageName.equals(_package[j])) {	
					isTradeInstalled = true;
					
					if(index != null){
						index[0] = j;
					}
					break;
				}
			}
		}
		return isTradeInstalled;
	}
	
	/**
	 * Only builds the launcher intent for the named activity of another package; the caller must
	 * start it.
	 */
	public static Intent startOuterStartActivity(String sPackage, String sActName) {	 
		 ComponentName component = new ComponentName(sPackage, sActName);
		 
		Intent in = new Intent(Intent.ACTION_MAIN);
		in.addCategory(Intent.CATEGORY_LAUNCHER);
		in.setComponent(component);
		
		return in;
	}
	
	/**
	 * Groups digits by prepending one character at a time: "-123456.7" becomes "-123,456.7". The
	 * index-0 check stops a comma from following the minus sign. Null or empty input gives an
	 * empty string, and a leading dot returns the fraction alone.
	 */
	public static String makeStringComma(String text){
		if(text == null || text.length() == 0){
			return "";
		}
		
		String pre = text;
		String aft = "";
		
		if(-1 < text.indexOf(".")){
			int idx = text.indexOf(".");
			pre = text.substring(0, idx);
			aft = text.substring(idx);
		}
		
		if(pre.length() == 0){
			return aft;
		}
		
		String res = "";
		
		int cnt = 0;
		for(int i=pre.length()-1;i>=0;--i){
			if(cnt > 0 && (cnt % 3 == 0) && !(i == 0 && pre.charAt(0) == '-')){
				res = pre.charAt(i) + "," + res;
			}else{
				res = pre.charAt(i) + res;
			}
			++cnt;
		}
		return res + aft;
	}

	// converts a 32-bit hex string to a signed int (two's complement)
	public static int dec(String hex){
		long nHex = Long.parseLong(hex, 16);
		int res;
		// Example: "FFFFFFFF" gives nHex 4294967295, gap 2147483647 and res -(2147483648 -
		// 2147483647) = -1. Values below 0x80000000 pass through unchanged.
		if(nHex >= 0x80000000L){
			long gap = nHex - 0x80000000L;
			res = (int)((0x80000000L - gap) * -1);
		}else{
			res = (int)nHex;
		}
		return res;
	}
}
