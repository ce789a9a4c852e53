package com.talbetec.chouse.view.sub;

import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.chouse.format.SMSPtData;

/**
 * Turns one SMS body into an amount and a description stored in an SMSPtData. The number passed to
 * getPetternData selects the message layout to apply.
 */
public class SMSPattern {

 	/**
 	 * Returns str from the first occurrence of sign onward, with the sign kept at the front. A
 	 * later indexOf(sign) on the result therefore returns 0. If sign is absent, str comes back
 	 * whole.
 	 */
 	private static String removeFrontSign(String str, String sign)
 	{
    	int index = str.indexOf(sign);
    	if (index >=0)
    	{
    		return str.substring(index, str.length());
    	}
    	else
    	{
    		return str;
    	}
	}
 	
 	/**
 	 * Reads the amount at the end of orgData. It walks the trimmed text from the right, keeps
 	 * characters BRUtil.isNum accepts, skips commas and stops at the first other character.
 	 * Example: "Paid 1,234" gives "1234" and sets lastIndex[0] to 5, so substring(0, 5) is "Paid "
 	 * with the stopping space included. If every character is a digit or comma, lastIndex[0] is
 	 * never written and the caller's initial value stays. Empty input gives "". Positions count in
 	 * the trimmed copy, so they match the caller's string only when it has no leading whitespace.
 	 */
 	private static String passingMoney(String orgData, int[] lastIndex)
 	{
 		String s = orgData.trim(); 
 		int i;
 		String returnData = "";
 		String str;
 		// Scanning right to left means only the number touching the end is read; digits further
 		// left are cut off by the first separator.
 		for (i = s.length() ; i > 0 ; i--) {
 			str = s.substring(i-1, i);
 			if (BRUtil.isNum(str)) {
 				returnData = str + returnData;
 			}
 			else if (!(",".equals(str))) {
 				if (lastIndex != null)
 					lastIndex[0] = i;
 				return returnData;	
 			}
 		} 		
 		return returnData;
 	}
 	
 	
 	/**
 	 * Cuts orgData just before the first sign. Because the test is index > 0, a sign at position 0
 	 * leaves the text whole, the same as a missing sign.
 	 */
 	private static String removeBackSign(String orgData, String sign)
 	{
 		String returnData;
 		int index;
 		index = orgData.indexOf(sign);
	    if(index > 0){
	    	returnData = orgData.substring(0,index);
	    }else{
	    	returnData = orgData;
	    }		
  		return returnData;	
 	}
 	
 	/**
 	 * Fills ptData.money and ptData.text using the layout picked by index. Most branches leave
 	 * money as digits without commas, but a few copy it verbatim. Several branches append to
 	 * ptData.text or ptData.money, or call length() or replace() on them, without a null check.
 	 * Both fields must therefore be non-null, and the appending branches expect them to start
 	 * empty. Offsets such as ":" + 3 skip the marker plus the characters that follow it in that
 	 * layout, so any change to a layout needs its offsets changed too. A missing marker usually
 	 * leaves the fields untouched. Many substring calls assume the text is at least as long as the
 	 * layout implies.
 	 */
 	private static void getPetternData(SMSPtData ptData,  String data, int index) {
 		
 		String tmpText = "";
 		String tmpData = "";
 		int len;
 		int index1, index2, index3, index4, index5, index6;
 		String tmp1 = "";
 		
 		switch (index) {
 		
 		// The amount ends at "원." and the text follows it. The front is first cut at "님", so
 		// earlier text cannot supply the marker.
 		case 0: case 33: case 41: case 50: case 55: case 51: case 67: case 68:
 		case 91: case 124: case 136: case 154: case 160: case 165: case 226:
 			{
 			
 			tmpData = removeFrontSign(data, "님");
 			len = tmpData.length();
 			index1 = tmpData.indexOf("원."); 
 			// index1 > 0 rejects a missing marker; index1 < len always holds once indexOf has
 			// succeeded.
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null);  				
 			
	 			// + 2 skips the two-character "원." marker.
	 			String tmp2 = tmpData.substring(index1+2, len);
	 			if (index == 33) {
					index2 = tmp2.indexOf("예정.");
					if (index2>=0) {
						ptData.text = tmp2.substring(index2+2, tmp2.length());
					}	 				
	 			}
	 			else if (index == 67) {
					// For 67, the text starts two characters after the next "원": the marker plus
					// one separator.
					index2 = tmp2.indexOf("원");
					if (index2>=0) {
						ptData.text = tmp2.substring(index2+2, tmp2.length());
					}	 				
	 			}
	 			else {
		 			index2 = tmp2.indexOf("원.");
					if (index2>=0) {
						ptData.text = tmp2.substring(index2+2, tmp2.length());
					}
					// If no second "원." was found, the last line of the remainder is used instead.
					if (ptData.text == null || ptData.text.length() <= 0) {
						String[] tmpT = tmp2.split("\n");
		 				if (tmpT != null && tmpT.length > 0)
		 					ptData.text = tmpT[tmpT.length - 1];
					}
					// For 165, the text keeps what follows the ":" and the two characters after
					// it. A ':' at position 0 is ignored.
					if (index == 165) {
						if (ptData.text.length() > 0) {
							index2 = ptData.text.indexOf(":");
							if (index2 > 0) {
								ptData.text = ptData.text.substring(index2+3);
							}
						}
					}


	 			}
 			}
 			
 			break;
 			}
 		case 1: case 62: case 172:
 			{
 			tmpData = removeFrontSign(data, "님");
 			len = tmpData.length();
 			int index0 = tmpData.indexOf("님");
 			if (index0 <= 0)
 				index0 = tmpData.indexOf("*") + 2;
 			tmpData.substring(0, index0);
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null);  				
 			
	 			// + 1 skips the one-character "원".
	 			String tmp2 = tmpData.substring(index1+1, len);
	 			tmp2 = tmp2.replace("(일시불)", "");
	 			tmp2 = removeBackSign(tmp2, "누적");
	 			
	 			index3 = tmp2.indexOf(":");
	 			
	 			if (index == 62 &&index3 > 2) {
	 				ptData.text = tmp2.substring(index3+3);
	 			}
	 			else { 			
		 			// Copying character by character and trimming at the last one gives
		 			// tmp2.trim(). An empty tmp2, however, leaves text as it was.
		 			for(int i = 0; i <tmp2.length(); i++) {
		 				String str = tmp2.substring(i, i+1);
		 				tmpText = tmpText + str;
		 				if (i == tmp2.length() - 1)
		 					ptData.text = tmpText.trim();
		 			}
		 			// For 172, the text is cut before "출금가능액" when that marker appears after
		 			// position 0.
		 			if (index == 172) {
		 				index4 = ptData.text.indexOf("출금가능액");
		 				if (index4>0) {
		 					ptData.text = ptData.text.substring(0, ptData.text.indexOf("출금가능액"));
		 				}
		 			}
	 			}
 			}
 			break;
 			}
 			
 		case 2: case 16: case 31: case 43: case 45: case 77:  case 110: 
 		case 123: case 148: case 155: case 161: case 162: case 168:  
 		case 189: case 250: case 271:
 			{
 			
			
 			tmpData = removeFrontSign(data, "님");
 			len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				// lastIndex marks where the text before the amount ends; see passingMoney.
 				int[] lastIndex = new int[1]; lastIndex[0] = 0;
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, lastIndex);
  				
 				if (index == 45) {
 					// For 45, the text lies between "/" (skipping it and two more characters) and
 					// "액". Both markers must appear in that order.
 					index2 = tmpData.indexOf("/");
 					index3 = tmpData.indexOf("액");
 					if (index2>0 && index3>0 && index2<index3)
 						ptData.text = tmpData.substring(index2+3, index3);
 				}
 				
 				else if (index == 155) {
 					// For 155, the description comes before the amount: whatever follows the ":"
 					// and two characters in the part that precedes the number.
 					tmp1 = tmpData.substring(0, lastIndex[0]);
 					index2 = tmp1.indexOf(":");
 					if (index2>0 && tmp1.length() > (index2+3))
 						ptData.text = tmp1.substring(index2+3);
 				}
 				else {
	 			// Unlike other groups, tmp2 starts at the "원" itself. The replace below removes it
	 			// along with every other "원".
	 			String tmp2 = tmpData.substring(index1, len);
	 			tmp2 = tmp2.replace("원", "");
	 			tmp2 = tmp2.replace("사용", "");
	 			tmp2 = removeBackSign(tmp2, "누적");
	 			for(int i = 0; i <tmp2.length(); i++) {
	 				String str = tmp2.substring(i, i+1);
	 				tmpText = tmpText + str;
	 				if (i == tmp2.length() - 1)
	 					ptData.text = tmpText.trim();
	 			}
	 			
	 			if (index == 77) {
	 				ptData.text = ptData.text.replace("(일시불)", "");
	 			}
	 			else if (index == 161) {
	 				// For 161, a leading '/' is dropped, then the text ends two characters before
	 				// the next '/'. charAt(0) requires non-empty text.
	 				if (ptData.text.charAt(0) == '/')
	 					ptData.text = ptData.text.substring(1);
	 				
	 				index2 = ptData.text.indexOf("/");
	 				if (index2 > 0) {
	 					ptData.text = ptData.text.substring(0, index2-2);
	 				}
	 			}
	 			else if (index == 162) {
	 				ptData.text = ptData.text.replace(",", "");
	 			}	 
	 			else if (index == 189) {
					// For 189, only the first line is kept.
					index4 = ptData.text.indexOf('\n');
					if (index4 > 0)
						ptData.text = ptData.text.substring(0,index4);
				}

 				} 
 			}
 			
 			break;
 			}
 			
 		case 3: case 44: case 54:  case 130:  case 132: 
 		case 137: case 146: case 268: case 275: case 276: case 283:  
 		case 284: case 285: case 286: case 287: case 288: case 289: 
 		case 290: case 587: case 906:
 			{
 			
			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
	 		index1 = tmpData.indexOf("원"); 
	 		if (index1> 0 && index1 < len) {
	 			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	 			
	 			tmp1 = tmpData.substring(0, index1);
	 			ptData.money = passingMoney(tmp1, lastIndex); 
	 			
	 			// sign is the character that ends the backward scan below. The text is whatever
	 			// lies between it and the amount.
	 			String sign = "";
	 			if (index == 3 || index == 130) 
	 				sign = "님";
	 			else if (index == 44 || index == 137) 
	 				sign = "일";
	 			else if (index == 54) 
	 				sign = "월";
	 			else if (index == 132) { 
	 				// 132 uses a line break as its sign and steps lastIndex back one, so the scan
	 				// starts before the character that stopped passingMoney.
	 				sign = "\n"; 
	 				lastIndex[0] -= 1;
	 			}
	 			
	 			if (index == 146) {
	 				ptData.text = "후불교통";
	 			}
	 			else if (index == 587) {
	 				ptData.text = "IBK기업은행 체크교통 출금 예정";
	 			}
	 			else if (index == 268) {
	 				// For 268, the first seven characters go into the label, so the message must
	 				// have at least seven.
	 				String tmp4 = tmpData.substring(0, 7);
	 				ptData.text = "KB국민카드 " + tmp4 + " 결제금액";
	 			}
	 			else if (index == 275) {
	 				ptData.text = "삼성카드 교통";
	 			}
	 			else if (index == 276 || index == 283) {
	 				ptData.text = "기업BC 교통";
	 			}
	 			else if (index == 284) {
	 				ptData.text = "신한BC 교통";
	 			}
	 			else if (index == 285) {
	 				ptData.text = "농협BC 교통";
	 			}
	 			else if (index == 286) {
	 				ptData.text = "국민BC 교통";
	 			}
	 			else if (index == 287) {
	 				ptData.text = "SC은행BC 교통";
	 			}
	 			else if (index == 288) {
	 				ptData.text = "우리BC 교통";
	 			}
	 			else if (index == 289) {
	 				ptData.text = "부산BC 교통";
	 			}
	 			else if (index == 290) {
	 				ptData.text = "대구BC 교통";
	 			}
	 			else {
	 				// Scans left from the character that stopped passingMoney, which is included,
	 				// to the nearest sign. The text is set only when the sign is found. For 906
	 				// the sign stays empty, which never equals a one-character string, so its text
	 				// is left unchanged.
	 				for (int i = lastIndex[0]; i > 0; i--) {
	 					String str = tmp1.substring(i-1, i);
	 					if (str.equals(sign)) {
	 						ptData.text = tmpText;
	 						break;
	 					}
	 					tmpText = str + tmpText;
	 				}
	 				if (index == 137) {
	 					if (ptData.text.length() > 0 && ptData.text.indexOf("결제금액은") >= 0) {
	 						// Keeps the text through the first four characters of "결제금액은",
	 						// dropping the final "은" and everything after it.
	 						ptData.text = ptData.text.substring(0, ptData.text.indexOf("결제금액은") + 4);
	 					}
	 				}	 					
	 			}
			}
	 			
 			break;
 			}
 			
 		case 4: case 27: case 32:
 			{
 			
			tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
	 		
	 			index1 = tmpData.indexOf("원."); 
	 			if (index1> 0 && index1 < len) {
	 				tmp1 = tmpData.substring(0, index1);
	 				ptData.money = passingMoney(tmp1, null); 
		 			
	 				// With "누적금액" present (and not layout 32), the text is the tail after the last
	 				// "원". The loop stops when the previous character is '원' and never reads index
	 				// 0.
	 				if (index != 32 && tmpData.indexOf("누적금액") != -1) {
	 			 		for (int i = tmpData.length() - 1; i > 0; i--) {
	 			 			if (tmpData.charAt(i-1) == '원')
	 			 				break;
	 			 			ptData.text = tmpData.charAt(i) + ptData.text;  
	 			 		}
	 					// Layout 27 falls back to the last line, but only when there are more than
	 					// four lines.
	 					if (index == 27 && (ptData.text.trim().length() == 0 || ptData.text.trim().equals("."))) {
	 						String[] tmp = tmpData.split("\n");
	 		 				if (tmp != null && tmp.length > 4)
	 		 					ptData.text = tmp[tmp.length - 1];	 						
	 					} 
	 		 			// A leading '.' left over from "원." is removed.
	 		 			if (ptData.text.length() > 0 && ptData.text.charAt(0) == '.')
	 		 				ptData.text = ptData.text.substring(1);
	
	 				}	 				
	 				else {
	 					// Otherwise the text is everything after the last '.'.
	 					for (int i = tmpData.length() - 1; i >= 0; i--) {
	 			 			if (tmpData.charAt(i) == '.')
	 			 				break;
	 			 			ptData.text = tmpData.charAt(i) + ptData.text;  
	 			 		}	 					
	 				}
	 	
	 			}	 			
  			
 			break;
 			}
 			
 		case 5: case 28: case 29: case 40: case 42: case 61: case 70: case 75:
 		case 78: case 79: case 84: case 85: case 87: case 90: case 92: 
 		case 93: case 95: case 96: case 97: case 98: case 99: case 102:
 		case 103: case 111: case 115: case 116: case 118: case 119: case 122: 
 		case 125: case 126:	case 129: case 135: case 139: case 141: case 145: 
 		case 151: case 153: case 157: case 159: case 174: case 175: case 179: 
 		case 185: case 186: case 187: case 188: case 193: case 203: case 219:
 		case 221: case 225: case 229: case 278: case  280: case 903: case 904:
 		case 905: case 907: case 908: case 909: case 912: case 913:
 			{
 		
 			
 	 		// Money comes from the first "원" in the whole message, before the "님" cut. Text is
 	 		// taken from after "님".
 	 		tmpData = data;
			len = tmpData.length();
	 		index1 = tmpData.indexOf("원"); 
	 		if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null);  
				tmpData = removeFrontSign(data, "님");
				index2 = tmpData.indexOf(":");
				if (index == 122) {
					// For 122, the first character (the "님" kept by removeFrontSign) is dropped
					// and the lines are joined with spaces.
					ptData.text = tmpData.substring(1).replace("\n", " ");
				}
				else if (index == 229) {
					// For 229, the text starts two characters after the "원" that follows "출금가능액".
					index2 = tmpData.indexOf("출금가능액");
					if (index2 >= 0) {
						ptData.text = tmpData.substring(index2);
						index2 = ptData.text.indexOf("원");
						if (index2 >= 0)
							ptData.text = ptData.text.substring(index2+2);
					}
				}
				else if (index2 >= 0){
					ptData.text = tmpData.substring(index2+3, tmpData.length());
					
					if (index == 280) {
						if (ptData.text.indexOf("잔액") > 0) {
							index3 = ptData.text.indexOf("잔액");
							ptData.text = ptData.text.substring(index3);
						}
						
					}
					// A "원" inside the text counts as an amount boundary, and everything through
					// it is dropped. This does not apply when the "원" belongs to "병원" or "의원": in
					// that case the cut happens only if a separate "원" comes earlier. Layouts 141
					// and 157 also drop through a second "원".
					if (ptData.text.indexOf("원") > 0) {
						index3 = ptData.text.indexOf("원");
						index4 = ptData.text.indexOf("병원");
						index5 = ptData.text.indexOf("의원");
						if (index4 <= 0 && index5 <= 0) {
							ptData.text = ptData.text.substring(ptData.text.indexOf("원")+1);
							if (index == 141 || index == 157)
								ptData.text = ptData.text.substring(ptData.text.indexOf("원")+1);
						}
						else if (index3 < index4 || index3 < index5) {
							ptData.text = ptData.text.substring(ptData.text.indexOf("원")+1);
						}
					}
				}
		 	}

 			break;	
 			}
 		
 		
 		case 6: case 144: case 211: case 212: case 213: case 214:
 		case 215: case 216: case 217: case 218: case 264:
 			{
	 			
	 			tmpData = removeFrontSign(data, "님");
		 		len = tmpData.length();
		 		int index0 = tmpData.indexOf("님"); 
		 		index1 = tmpData.indexOf("원"); 
		 		
		 		// The fragments "원*" and "*원" are removed so the first "원" is the currency marker.
		 		// index0 and index1 above were taken before this removal.
		 		if (tmpData.indexOf("원*") > 0) 
		 			tmpData = tmpData.replace("원*", "");
		 		if (tmpData.indexOf("*원") > 0) 
		 			tmpData = tmpData.replace("*원", "");
		 		
		 		// If there is no "님" and the first "원" lies within 12 characters, the search
		 		// restarts at position 12, so the text needs at least 12 characters. If no later
		 		// "원" exists, -1 + 12 gives 11, which still passes the check below.
		 		if (index0 == -1 && index1 < 12) 
		 			index1 = tmpData.substring(12).indexOf("원") + 12;
		 		
		 		if (index1> 0 && index1 < len) {
	 				tmp1 = tmpData.substring(0, index1);
	 				
	 				// 144 removes dots, because passingMoney stops at any character that is
	 				// neither a digit nor a comma.
	 				if (index == 144)
	 					tmp1 = tmp1.replace(".", "");
	 				ptData.money = passingMoney(tmp1, null);  
	 				
 					// "결제예정금액" after position 0 overrides every layout in this group with a fixed
 					// label.
 					index2 = tmpData.indexOf("결제예정금액");
 					if (index2 > 0) {
 						ptData.text = "[현대카드] 결제예정금액";
 					}	 		
	 				else if (index == 211 || index == 212 || index == 213 || 
	 						index == 214 || index == 215 || index == 216 || 
	 						index == 217 || index == 218) {
	 					// Blank lines are collapsed so the description is always the third line.
	 					// With fewer than three lines, the fixed label is used.
	 					tmpData = tmpData.replace("\n\n", "\n");
	 					String[] tmp = tmpData.split("\n");
	 					if (tmp != null && tmp.length > 2)
	 						ptData.text = tmp[2];
	 					else
	 						ptData.text = "[현대카드]";
	 					
	 				}	 										
	 				else if (index == 264) {
	 					
	 					tmpData = tmpData.substring(index1, len);
	 					tmpData = removeBackSign(tmpData, "누적");
	 					// For 264, the text is the last space-free word after the amount, before
	 					// "누적".
	 					for (int i = tmpData.length()-1 ; i >= 0 ; i--) {
	 						String str = tmpData.substring(i,i+1);	 						
	 						if (" ".equals(str))
	 							break;
	 						ptData.text = str + ptData.text;
	 					}
	 				}
	 			
	 				else {
			 			String tmp2 = tmpData.substring(index1, len);
			 			tmp2 = tmp2.replace("원", "");
			 			tmp2 = tmp2.replace("(일시불)", "");
			 			// Only a "누적" that starts a line ends the text here.
			 			tmp2 = removeBackSign(tmp2, "\n누적");
			 			for(int i = 0; i <tmp2.length(); i++) {
			 				String str = tmp2.substring(i, i+1);
			 				tmpText = tmpText + str;
			 				if (i == tmp2.length() - 1)
			 					ptData.text = tmpText.trim();
			 			}
	 				}
		 		}
		 		
 			break;
 			}
 			
 		case 7: case 19: case 73: case 150: case 191: case 223: 
 			{
 			
 			
		 	// Layouts 7 and 150 search the whole message; the rest start at the first "(".
		 	if (index == 7) {
		 		tmpData = data;
		 	}
			else if (index == 150) {
				tmpData = data;
			}
			else {
				tmpData = removeFrontSign(data, "(");	
			}
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null);  
 			
 				if (index == 150) {
 					// "확인요망" is four characters long, and the text is whatever follows it.
 					index2 = tmpData.indexOf("확인요망");
 					if (index2>=0) {
	 					ptData.text = tmpData.substring(index2 + 4, tmpData.length());
 					}
 				}
 				else if (index == 223) {
 					index2 = tmpData.indexOf("/");
 					if (index2>=0) {
	 					ptData.text = tmpData.substring(index2 + 3);
 					}
 				}	 					
 				else {
		 			String tmp2 = tmpData.substring(index1+1, len);
		 			
		 			if (index == 191) {
		 				ptData.text = tmp2;
		 			}
		 			else {
						// The text runs from three past the ":" up to a following "누적", or to the
						// end. Without a ':' after position 0, the text follows the next "원".
						index2 = tmp2.indexOf(":");
						index3 = tmp2.indexOf("누적");
						if (index2 > 0) { 
							if (index3 > 0) 		
								ptData.text = tmp2.substring(index2+3, index3);
							else
								ptData.text = tmp2.substring(index2+3,tmp2.length());
						}
						else {
							index2 = tmp2.indexOf("원");
							if (index2>=0) {
								ptData.text = tmp2.substring(index2+1, tmp2.length());
							}	 				
						}
		 			}
 				}
 			}
 		
 			break;	
 			}
 			
 		case 8: case 23: case 24: case 49: case 76: case 100: case  131: 
 		case 197: case 202: case 220: case 265: case 266:
 			{
 			
				 			
	 		tmpData = data;
	 		if (tmpData.indexOf("원*") > 0) 
	 			tmpData = tmpData.replace("원*", "");
	 		if (tmpData.indexOf("*원") > 0) 
	 			tmpData = tmpData.replace("*원", "");
	 		
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			// Here the skip is unconditional: a first "원" within 12 characters is passed over, so
 			// the message needs at least 12 characters.
 			if (index1 < 12) 
 				index1 = tmpData.substring(12).indexOf("원") + 12;
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				// Fewer than 10 characters before the marker means it does not end the amount. The
 				// next "원" is used instead, and tmpData restarts after the first one.
 				if (tmp1.length() < 10) {
 					tmpData = tmpData.substring(index1+1);
 					len = tmpData.length();
 					index1 = tmpData.indexOf("원"); 
 					// Returning here leaves money unset and also skips the newline cleanup at the
 					// end of the method.
 					if (index1< 0)
 						return;
 					
 					tmp1 = tmpData.substring(0, index1);
 				}
 				
 				ptData.money = passingMoney(tmp1, null);
 				if (index == 202 && tmpData.contains("결제예정금액")) {
 					ptData.text = "광주카드 결제예정금액";
 				}
 				else {
		 			String tmp2 = tmpData.substring(index1, len);
		 			tmp2 = tmp2.replace("원", "");
		 			
		 			// Only the first of "잔액", "누적" and "사용가능액", in that priority, ends the text,
		 			// and only when found after position 0.
		 			if (tmp2.indexOf("잔액") > 0) 
		 				tmp2 = removeBackSign(tmp2, "잔액");
		 			else if(tmp2.indexOf("누적") > 0)
		 				tmp2 = removeBackSign(tmp2, "누적");
		 			else if(tmp2.indexOf("사용가능액") > 0)
		 				tmp2 = removeBackSign(tmp2, "사용가능액");
		 			
		 			for(int i = 0; i <tmp2.length(); i++) {
		 				String str = tmp2.substring(i, i+1);
		 				tmpText = tmpText + str;
		 				if (i == tmp2.length() - 1)
		 					ptData.text = tmpText.trim();
		 			}
		 			// For 76, the text ends three characters before a '/' found at position 4 or
		 			// later.
		 			if (index == 76) {
		 				index4 = ptData.text.indexOf("/");
		 				if (index4>3)
		 					ptData.text = ptData.text.substring(0, index4-3);
		 			}
		 			else if (index == 100 && ptData.text != null && ptData.text.length() > 10) {
		 				if (ptData.text.substring(0,1).equals("/"))
		 					ptData.text = ptData.text.substring(1);
		 				index6 = ptData.text.indexOf("/");
		 				if (index6>3)
		 					ptData.text = ptData.text.substring(0, index6-3);
		 			}
	 			}
 					
 			}
 		
 			break;	
 			}
 			
 		case 9: case 89:
 			{
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
	 		if (index1> 0 && index1 < len) {
	 			tmp1 = tmpData.substring(0, index1);
	 			ptData.money = passingMoney(tmp1, null); 
	 			
	 			String tmp2 = tmpData.substring(index1+1, len);
	 			// "일시불" is removed wherever it occurs.
	 			tmp2 = tmp2.replace("일시불", "");
	 			tmp2 = removeBackSign(tmp2, "누적");
	 			for(int i = 0; i <tmp2.length(); i++) {
	 				String str = tmp2.substring(i, i+1);
	 				tmpText = tmpText + str;
	 				if (i == tmp2.length() - 1)
	 					ptData.text = tmpText.trim();
	 			}
	 		}
	 		
 			break;
 			}
 			
 		case 10: case 46: case 53: case 66: case 71: case 72: case 82: case 86: 
 		case 127: case 149: case 167: case 182: case 184: case 199: case 200:
 		case 201: case 205: case 222: case 910:
 			{
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
	 		index1 = tmpData.indexOf("원"); 
	 		if (index1 > 0 && index1 < len) {
	 			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	 			tmp1 = tmpData.substring(0, index1);
	 			ptData.money = passingMoney(tmp1, lastIndex); 
	 			// If the first pass yields nothing usable, the amount is retried at "0원". tmp1
	 			// then includes that '0', so the amount ends in it.
	 			if (ptData.money == null || ptData.money.length() == 0 || ptData.money.contains(":")) {
	 				index2 = tmpData.indexOf("0원");
	 				if (index2 >0 && index2 < len) {
	 					tmp1 = tmpData.substring(0, index2+1);
		 				ptData.money = passingMoney(tmp1, lastIndex); 		
	 				}
	 			}
	 			// If lastIndex is still 0 because digits filled all of tmp1, tmp2 is empty and no
	 			// text comes from it.
	 			String tmp2 = tmpData.substring(0, lastIndex[0]);
	 			index2 = tmp2.indexOf(":");
	 			if (index2 >=0)
	 				ptData.text = tmp2.substring(index2+3, tmp2.length());

	 			// ptData.text must be non-null here, since the replace below runs even without a
	 			// '/'.
	 			if (index == 82 || index == 182 || index == 222) {
	 				index3 = tmp2.indexOf("/");
	 				if (index3 >= 0) {
		 				ptData.text = tmp2.substring(index3+3, tmp2.length());
	 				}
	 				ptData.text = ptData.text.replace("(\n-", "");
	 			}
	 			else if (index == 127) {
	 				index3 = tmp2.indexOf("님");
	 				if (index3 >= 0)
		 				ptData.text = tmp2.substring(index3+1, tmp2.length());
	 					
	 			}
	 			else if (index == 184) {
	 				index3 = tmp2.indexOf("]");
	 				if (index3 >= 0)
		 				ptData.text = tmp2.substring(index3+1, tmp2.length());
	 					
	 			}
	 			else if (index == 199 || index == 200 || index == 205) {
	 				// For 199, 200 and 205, the text starts one character past the three-character
	 				// "일시불".
	 				index3 = tmpData.indexOf("일시불");
	 				if (index3 >= 0)
		 				ptData.text = tmpData.substring(index3+4, tmpData.length());
	 					
	 			}
	 		}
	 		
 			break;
 			}
 			
 		case 11: case 20:  case 607:
 			{
 			 			
	 		tmpData = data;
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null);  
 				
 				// Money comes from the raw message, text from after "님". For 607 the text starts
 				// three past the ":", otherwise one past the next "원" or two past the ":".
 				String tmp2 = removeFrontSign(data, "님");
 						
 				index2 = tmp2.indexOf("원");
 				
 				if (index == 607) {
 					index2 = tmp2.indexOf(":");
 					if (index2 >= 0)
	 					ptData.text = tmp2.substring(index2+3, tmp2.length());
 				}
 				else if (index2 >= 0)
 					ptData.text = tmp2.substring(index2+1, tmp2.length());
 				else {
 					index2 = tmp2.indexOf(":");
 					if (index2 >= 0)
	 					ptData.text = tmp2.substring(index2+2, tmp2.length());		
 				}
 			}
 		
 			break;
 			}
 			
 		case 12: case 13:  case 18:  case 60:  case 74:  case 88:  case 134: 
 		case 140:  case 147:  case 256: case 552:
 			{
 			
 			
 	 		tmpData = data;
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			// Layout 74 needs a space after "원".
 			if (index == 74) {
 				index1 = tmpData.indexOf("원 ");
 			}
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null);  
 				
 				String tmp2 = removeFrontSign(data, "님");
 						
 				index2 = tmp2.indexOf(":");
 				if (index == 140 || index == 147) {
 					// 140 and 147 use the three-character "일기준" instead of ":", so + 3 starts
 					// right after it.
 					index2 = tmp2.indexOf("일기준");
 				}
 				if (index2 >= 0) {
 					ptData.text = tmp2.substring(index2+3, tmp2.length());
 					if (index == 13) {
 						index3 = ptData.text.indexOf("원");
 						if (index3 > 0) 
 							ptData.text = ptData.text.substring(index3+1);
 					}
 					else if (index == 88) {
 						// For 88, the text ends one character before "누계".
 						index3 = ptData.text.indexOf("누계");
 						if (index3 > 0) 
 							ptData.text = ptData.text.substring(0,index3-1);
 					}
 					else if (index == 134) {
						// For 134, the text starts four characters past a second ':'.
						index2 = ptData.text.indexOf(":");
						if (index2 >= 0) {
		 					ptData.text = ptData.text.substring(index2+4,ptData.text.length());
						}
 					}
 					else if (index == 140) {
 						ptData.text =  ptData.text.replace("\n", "");
 					}
 					
 				}
 			}
 		
 			break;
 			}
 			
 		case 14: case 176: case 181:
 			{
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				// A "원" not followed by a space or newline is part of a word, so the next "원" is
 				// used. Example: the first "원" at 5 and the next one at 3 in the rest gives 5 + 1
 				// + 3 = 9. Without a second "원", index2 is -1 and index1 stays 5.
 				char ch = tmpData.charAt(index1+1);
 				String tmp2;
 				int[] lastIndex = new int[1];
 				lastIndex[0] = 0;
 				if (ch == ' ' || ch == '\n')
 				{}
 				else { 
 					tmp2 = tmpData.substring(index1+1);
 					index2 = tmp2.indexOf("원");
 					index1 = index1 + index2 + 1;
 				}
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, lastIndex); 
 				
 				if (index == 181) {
		 			// lastIndex - 1 also drops the character that stopped passingMoney.
		 			tmp1 = tmp1.substring(0,lastIndex[0]-1);
		 			index2 = tmp1.indexOf("님의");
		 			if (index2 >= 0) 
		 				ptData.text = tmp1.substring(index2+2, tmp1.length());
 				}
 				else {
		 			tmp1 = tmp1.substring(0,lastIndex[0]-1);
		 			index2 = tmp1.indexOf(":");
		 			if (index2 >=0)
		 				ptData.text = tmp1.substring(index2+3, tmp1.length());
	 			}
 			}
 		
 			break;
 			}
 			
 		case 15: case 30: case 38: case 39:
 			{
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0,index1);
 				
 				int lastIndex[] = new int[1];
 				lastIndex[0] = 0;
 				
 				ptData.money = passingMoney(tmp1, lastIndex); 
 				tmp1 = tmpData.substring(index1+1, tmpData.length());
     			// The text runs from after the "원" to three characters before the first '/', so
     			// that '/' must sit at least three characters in.
     			index2 = tmp1.indexOf("/"); 
     			if (index2>=0) {
     				ptData.text = tmp1.substring(0, index2-3);
     			}
 			}
  			
 			break;
 			}
 			
 		case 17: 
 			{
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				int[] lastIndex = new int[1];
 				lastIndex[0] = 0;
 				ptData.money = passingMoney(tmp1, lastIndex); 
		 			
		 		// For 17, the text lies between the first "일" and the amount.
		 		String tmp2 = tmpData.substring(0, lastIndex[0]);
		 		index2 = tmp2.indexOf("일");
				if (index2>=0)
					ptData.text = tmp2.substring(index2+1, tmp2.length());
 			}
 		
 			break;
 			}
 			
 		case 21: case 94: case 138: case 195: 
 			{
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
		 		String tmp2 = tmpData.substring(index1+1, tmpData.length());
		 	
		 		// + 3 skips the three-character "예정.".
		 		index2 = tmp2.indexOf("예정.");
				if (index2>=0) {
					ptData.text = tmp2.substring(index2+3, tmp2.length());
				}
 			}
 		
 			break;
 			}
 			
 		case 22: case 113: case 117: case 142: case 156: case 177: case 180:
 		case 190: case 282:
 			{
 			
 			
 	 		tmpData = data;	
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원");
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
 				
 				// For 22, the text follows the first "원" after the "님" cut. The rest of the group
 				// uses fixed labels.
 				if (index == 22) {
 					String tmp2 = removeFrontSign(data, "님");
 					index2 = tmp2.indexOf("원");
 					if (index2 >= 0)
 						ptData.text = tmp2.substring(index2+1, tmp2.length());
 				}
 				else if (index == 113) {
 					ptData.text = "경남BC 결제금액";
 				}
 				else if (index == 117) {
 					ptData.text = "기업BC 결제금액";
 				}
 				else if (index == 142) {
 					ptData.text = "NH농협카드 결제금액";
 				}
 				else if (index == 156 || index == 180) {
 					ptData.text = "우리카드 결제금액";
 				}
 				else if (index == 177) {
 					ptData.text = "수협BC 결제금액";
 				}
 				else if (index == 190) {
 					ptData.text = "우리카드 결제금액";
 				}
 				else if (index == 282) {
 					ptData.text = "NH농협카드 결제금액";
 				}
 			}

 			break;
 			}
 			
 		case 25: case 35: case 36: 
 			{
 			
 		
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
 				
 				// "/승인/" is four characters, so + 5 skips it plus one more. The result is appended
 				// to the existing text.
 				index2 = tmpData.indexOf("/승인/");
 				if (index2 >= 0)
 					ptData.text = ptData.text + tmpData.substring(index2 + 5);
 				else {
 					if (tmpData.indexOf("삼성가족카드") >= 0) {
 						String[] arrTmp = tmpData.split("\n");
 		 				// The last line is used only when there are more than three lines.
 		 				if (arrTmp.length> 3)
 		 					ptData.text = arrTmp[arrTmp.length- 1];
 					}
 					else {
 						if (index == 35) {
 				 			// For 35 with "누적", the text runs from the "원" to three characters
 				 			// before the '/', then the leading '원' is dropped.
 				 			if (tmpData.indexOf("누적") > 0) {
 				 				index3 = tmpData.indexOf("/");
 				 				if (index3 >= 4) 
 				 					ptData.text = tmpData.substring(index1, index3-3);
 				 				
 				 				if (ptData.text.length() > 0) {
 				 					if (ptData.text.charAt(0) == '원')
 				 						ptData.text = ptData.text.substring(1);
 				 				}
 				 			}
 				 			else if (tmpData.indexOf("가능액") > 0) {
 				 				index3 = tmpData.indexOf("/");
 				 				if (index3 >= 4) {
 				 					String tmp4 = tmpData.substring(index3+1);
 				 					index4 = tmp4.indexOf("/");
 				 					if (index4 >= 4)
 				 						ptData.text = tmp4.substring(0, index4-3);
 					 				
 				 				}
 				 			}	 			
 						}
 					}
 					
 		
 				}
 			}
 		
 			break;
 			}
 			
 		case 26: 
 			{
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
 				
 				// The text starts four characters past the ":". Without a ':', that becomes -1 + 4
 				// = 3.
 				index2 = tmpData.indexOf(":");
 				String tmp2 = tmpData.substring(index2+4, len);
 				index3 = tmp2.indexOf("누적");
 				index4 = tmp2.indexOf("원");
 				// With "누적" and a "원" after position 2, the text follows that "원". Otherwise the
 				// first word is appended to the existing text.
 				if (index3 >= 0 && index4 > 2) 
 					ptData.text = tmp2.substring(index4 + 1);
 				else {
 					for (int i = 0 ; i < tmp2.length(); i++) {
 						if (tmp2.charAt(i) == ' ')
 							break;
 						ptData.text += tmp2.charAt(i);
 					}
 				}
 			}
 		
 			break;
 			}
 			
 		case 34: case 121: case 163: 
 			{
 			
 			
	 		// Example: "KRW 12,345.67 Shop" gives money "12345" and text " Shop". The amount
	 		// characters are appended to money, which must start empty.
	 		tmpData = removeFrontSign(data, "KRW");
	 		tmp1 = tmpData.replace("KRW ", "");
	 		len = tmp1.length();
 				for (int i = 0 ; i < len; i++) {
 					if (tmp1.charAt(i) == ' ') {
 						ptData.text = tmp1.substring(i);
 						break;
 					}
 					ptData.money += tmp1.charAt(i);
 				}
 				
 				if (ptData.text.length() > 0 && ptData.text.indexOf("누적") > 0) {
 					ptData.text = ptData.text.substring(0, ptData.text.indexOf("누적"));
 				}
 				ptData.money = ptData.money.replace(",", "");
 				if (ptData.money.indexOf(".") > 0) {
 					ptData.money = ptData.money.substring(0, ptData.money.indexOf("."));
 				}
 				
 			break;
 			}
 			
 			
 		case 37: case 231: case 232: case 233: case 234: case 235: case 236: 
 		case 237: case 238: case 239: case 241: case 242: case 243: case 244: 
 		case 245: case 247: case 248: case 249: case 251: case 252: case 253: 
 		case 254: case 255: case 257: case 258: case 259: case 261: case 262: 
 		case 263: case 267: case 269: case 270: case 272: case 273: case 274: 
 		case 277: case 279: case 291: case 292: case 293: case 294: case 295:
 		case 300:
 			{
	 			// removeFrontSign keeps the issuer label at the front. Each fixed substring length
	 			// skips that label and what follows it, then "*" plus one character is skipped.
	 			// Every count must match its label's length.
	 			if (index == 241 || index == 248) {
	 				tmpData = removeFrontSign(data, "KB국민카드");
	 				tmpData = tmpData.substring(6);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 				
	 				if (tmpData.indexOf("원*") > 0) 
	 					tmpData = tmpData.replace("원*", "");
	 				if (tmpData.indexOf("*원") > 0) 
	 					tmpData = tmpData.replace("*원", "");
	 				
	 				
	 			}
	 			else if (index == 247) {
	 				tmpData = removeFrontSign(data, "KB국민비씨");
	 				tmpData = tmpData.substring(6);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 242) {
	 				tmpData = removeFrontSign(data, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 243) {
	 				tmpData = removeFrontSign(data, "롯데");
	 				tmpData = tmpData.substring(6);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 244) {
	 				tmpData = removeFrontSign(data, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 245) {
	 				tmpData = removeFrontSign(data, "삼성법인");
	 				tmpData = tmpData.substring(9);
	 					
	 			}
	 			else  if (index == 247) {
	 				tmpData = removeFrontSign(data, "신한카드(");
	 				tmpData = tmpData.substring(10);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 258) {
	 				tmpData = removeFrontSign(data, "NH카드");
	 				tmpData = tmpData.substring(10);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 259) {
	 				tmpData = removeFrontSign(data, "NH기업");
	 				tmpData = tmpData.substring(10);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 262) {
	 				tmpData = removeFrontSign(data, "현대체크");
	 				tmpData = tmpData.substring(9);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 263) {
	 				tmpData = removeFrontSign(data, "님");
	 				if (tmpData.indexOf("원*") > 0) 
	 					tmpData = tmpData.replace("원*", "");
	 				if (tmpData.indexOf("*원") > 0) 
	 					tmpData = tmpData.replace("*원", "");
	 					
	 			}
	 			else  if (index == 267) {
	 				tmpData = removeFrontSign(data, "스마일카드");
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 272) {
	 				tmpData = removeFrontSign(data, "하나");
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 274) {
	 				tmpData = removeFrontSign(data, "님");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 277) {
	 				tmpData = removeFrontSign(data, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 295) {
	 				tmpData = removeFrontSign(data, "공용카드");
	 				tmpData = tmpData.substring(5);
	 					
	 			}
	 			else {
	 				tmpData = removeFrontSign(data, "님");
	 			}
	 			
	 			len = tmpData.length();
	 			index1 = tmpData.indexOf("원"); 
	 			if (index1 > 0 && index1 < len) {
	 				tmp1 = tmpData.substring(0, index1);
	 				ptData.money = passingMoney(tmp1, null); 
	 				
	 				// + 2 skips the "원" and one more character.
	 				String tmp2 = tmpData.substring(index1+2, len);
	 				index2 = tmp2.indexOf(":");
	 				index3 = tmp2.indexOf("누적");
	 				index4 = tmp2.indexOf("계좌잔액");
	 				index5 = tmp2.indexOf("통장잔액");
	 				index6 = tmp2.indexOf("출금가능액");
	 				int index7 = tmp2.indexOf("누계");
	 				int index8 = tmp2.indexOf("잔액");
	 				int index9 = tmp2.indexOf("잔여");
	 				int index10 = tmp2.indexOf("총누적금액");
	 				
	 				// Order matters. "총누적금액" is handled first. After that, the text runs from
	 				// three past the ':' to one character before the first matching end marker
	 				// after the colon. "잔액" comes last because it also matches inside "계좌잔액" and
	 				// "통장잔액". Without a colon, the text ends before "잔여"; failing that, it starts
	 				// at -1 + 3 = 2.
	 				if (index10 > 0) {
	 					// The text becomes the line that follows the "원\n" after "총누적금액".
	 					tmp2 = tmp2.substring(index10);
	 					index10 = tmp2.indexOf("원\n");
	 					if (index10 > 0) {
	 						tmp2 = tmp2.substring(index10+2);
	 						index10 = tmp2.indexOf("\n");
		 					if (index10 > 0)
		 						ptData.text = tmp2.substring(0, index10); 	
	 					}
	 				}
	 				else if (index2 >= 0 && index3 > index2)  				
	 					ptData.text = tmp2.substring(index2+3, index3-1);
					else if (index2 >= 0 && index4 > index2)  				
	 					ptData.text = tmp2.substring(index2+3, index4-1);
					else if (index2 >= 0 && index5 > index2)  				
	 					ptData.text = tmp2.substring(index2+3, index5-1);
					else if (index2 >= 0 && index6 > index2)  				
	 					ptData.text = tmp2.substring(index2+3, index6-1);
					else if (index2 >= 0 && index7 > index2)  				
	 					ptData.text = tmp2.substring(index2+3, index7-1);
					else if (index2 >= 0 && index8 > index2)  				
	 					ptData.text = tmp2.substring(index2+3, index8-1);
					else if (index9 > 0)  				
	 					ptData.text = tmp2.substring(0, index9-1);
					else
	 					ptData.text = tmp2.substring(index2+3);
						
	 				if (index == 279) {
	 					// For 279, the first four characters are dropped when the text contains a
	 					// ':'.
	 					int index11 = ptData.text.indexOf(":");
	 					if (index11 >= 0)
	 						ptData.text = ptData.text.substring(4);
	 				}
	 			}
	 			
	 			break;
 			}
 		case 47: case 114: 
 			{
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			// A "원" within the first 10 characters is replaced by the position of "원승인". If that
 			// is missing, -1 rejects the message.
 			if (index1 < 10) {
 				index1 = tmpData.indexOf("원승인");
 			}
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				int[] lastIndex = new int[1];
 				lastIndex[0] = 0;
 				ptData.money = passingMoney(tmp1, lastIndex); 
		 			
		 		String tmp2 = tmpData.substring(0, lastIndex[0]);
		 		if (index == 47) {
			 		index2 = tmp2.indexOf("님");
					if (index2>=0)
						ptData.text = tmp2.substring(index2+1);
		 		}
		 		else if (index == 114) {
		 			index2 = tmp2.indexOf("/");
					if (index2>=0) {
						// For 114, the text starts three past the '/' and is flattened to one
						// line.
						ptData.text = tmp2.substring(index2+3);
						ptData.text = ptData.text.replace("\n", "");
					}
		 		}
 				
 			}	
 		
 			break;
 			}
 			
 		case 48: case 105: case 107: case 143: case 166: case 183:
 			{
 			
 			
	 		tmpData = data;
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
		 			
		 		// The text follows the next "원", searched from two characters after the first.
		 		String tmp2 = tmpData.substring	(index1+2);
		 		index2 = tmp2.indexOf("원");
		 		if(index2 >=0)
		 			ptData.text = tmp2.substring(index2+1);
 			}	
 		
 			break;
 			}
 			
 		case 52: case 170: 
 			{
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
		 		String tmp2 = tmpData.substring(index1+2);
				index2 = tmp2.indexOf("(");
				if (index2 >= 0)
					ptData.text = tmp2.substring(0, index2);
				
 			}	
 		
 			break;
 			}
 			
 		case 56: case 164:
 			{
 			
 			
	 		tmpData = data;
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				
 				
 				if (index == 56) {
	 				ptData.money = passingMoney(tmp1, null); 
		 			// For 56, the text is the last '/'-separated segment.
		 			String[] arrData = tmpData.split("/");
		 			if (arrData.length > 0) 
		 				ptData.text = arrData[arrData.length-1];
				}
 				else if (index == 164) {
 					
 					tmp1 = tmp1.replace("[", "");
 					tmp1 = tmp1.replace("]", "");
	 				ptData.money = passingMoney(tmp1, null); 
	 				ptData.text = "갤럭시아컴즈";
 				}
 			}	
 		
 			break;
 			}
 			
 		case 57: 
 			{
 			 			
	 		tmpData = data;
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
		 		String[] arrData = tmpData.split("/");
		 		if (arrData.length > 1) {
		 			// Only the first two '/'-separated segments are rejoined, then the bracketed
		 			// label is removed.
		 			ptData.text = arrData[0] + "/" + arrData[1];
		 			ptData.text = ptData.text.replace("[CJ오쇼핑]", "");
		 		}
				
 			}	
 		
 			break;
 			}
 			
 		case 58: case 230: 
 			{
 			
	 		tmpData = data;
	 		len = tmpData.length();
 			// The amount comes before "누계" (58) or "잔액:" (230), with one character dropped before
 			// the marker. The text starts two past the next "원".
 			index1 = tmpData.indexOf("누계");
 			if (index == 230) 
 				index1 = tmpData.indexOf("잔액:"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1 - 1);
 				ptData.money = passingMoney(tmp1, null); 
 				String tmp2 = tmpData.substring(index1);
 				index2 = tmp2.indexOf("원");
 				if (index2 >= 0) {
		 			ptData.text = tmp2.substring(index2+2);
 				}
 			}
 		
 			break;
 			}
 			
 		case 59: 
 			{
 			
	 		tmpData = data;
 			// After splitting at '▶', segment 2 holds the amount and segment 1 the item name, so
 			// three segments are required.
 			String[] arrData = tmpData.split("▶");
 			if (arrData.length > 2) {
 				tmp1 = arrData[2].replace("결제금액:", "");
 				tmp1 = tmp1.replace("원", "");
	 			ptData.money = tmp1.replace(",", ""); 
	 			String tmp2 = arrData[1].replace("상품명:", "");
	 			ptData.text = tmp2.replace("\n", "");
			}
 		
 			break;
 			}
 			
 		case 63: case 65: case 224: case 227:
 			{
 			
 			// The label is removed first so the amount leads the text. Money is the raw text
 			// before "원", with commas kept.
 			if (index == 63)	tmpData = data.replace("[현대홈쇼핑]", "");
 			else if (index == 65) tmpData = data.replace("[예스이십사]", "");
 			else if (index == 224) tmpData = data.replace("(G마켓)", "");
 			else if (index == 227) tmpData = data.replace("(CJmall)", "");
	 			
 			tmpData = BRUtil.trimFront(tmpData);		
	 		index1 = tmpData.indexOf("원"); 
	 		if (index1 >0) {
	 			ptData.money = tmpData.substring(0, index1);
	 			ptData.text = "";
	 			
	 			if (index == 63) ptData.text = "현대홈쇼핑";
	 			else if (index == 65) ptData.text = "예스이십사";
	 			else if (index == 224) ptData.text = "G마켓";
	 			else if (index == 227) ptData.text = "CJmall";
	 				
	 		}
	 		
				
 			break;
 			}
 			
	    case 64:
 			{
 			tmpData = data;
 			index1 = tmpData.indexOf("***");
 			if (index1 > 0) {
	 			// The amount starts one character after "***". Characters before the first digit
	 			// are skipped, then digits and commas are collected up to the next other
	 			// character. The result is appended to money.
	 			tmpData = tmpData.substring(index1 + 4);
	 			boolean isDit = false;
	 			for (int i = 0; i < tmpData.length(); i++) {
	 				char ch = tmpData.charAt(i);
	 				if (BRUtil.isNumNComa(ch)) {
	 					isDit = true;
	 					ptData.money += ch;
	 				}
	 				else if (isDit) {
	 					tmpData = tmpData.substring(i);
	 					break;
	 				}
	 			}
	 			
	 			if (ptData.money != null)
	 				ptData.money = ptData.money.replace(",", "");
	 					
	 			index1 = tmpData.indexOf("잔액");
	 			if (index1>=0) {
	 				ptData.text = tmpData.substring(0, index1);
	 			}
 			}
 			
 			// no break: the amount is read again by the next group
 			}
 			
	    // Layout 64 also arrives here by fall-through. If a "원" exists after position 0, money is
	    // recomputed and replaces the value collected above. The text from 64 stays, because no
	    // branch below matches 64.
	    case 69: case 128:  case 152:  case 158:
 			{
 			
 			
 			tmpData = data;
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0) {
 				tmp1 = tmpData.substring(0, index1);
 				// idx starts at 0 by Java default. For 69, the text is everything before the
 				// amount.
 				int[] idx = new int[1];
 				ptData.money = passingMoney(tmp1, idx); 
	 			
 				if (index == 69) {
	 				ptData.text = tmpData.substring(0, idx[0]);
	 			}
	 			else if (index == 128) {
	 				ptData.text = "정상결제 [쿠팡]";
	 			}
	 			else if (index == 152) {
	 				ptData.text = "정상결제 [NHN티켓링크]";
	 			}
	 			else if (index == 158) {
	 				ptData.text = "정상결제 [종합쇼핑몰옥션]";
	 			}
 			}
 		
 			break;
 			}
 			
  		case 80: case 206:
 			{
 			
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			
 			String[] tmp = tmpData.split("\n");
 			if (tmp != null && tmp.length > 3) {
 				ptData.money = tmp[3].replace("원", "");
 				ptData.money = ptData.money.replace(",", "");
 				ptData.text = tmp[2];
 			}
 		
 			break;
 			}
 			
 		case 81: case 83: case 101: case 104: case 108: case 120: case 169:  case 173: 
 		case 178: case 192: case 194: case 198: case 204: case 207: 
 		case 208: case 209: case 210: case 228: case 246:
 			{
 			
	 		tmpData = data;
	 		// "[원스토어" is removed so its "원" is not taken as the amount marker. Layout 228 gets
	 		// that name back through its fixed label.
	 		index3 = tmpData.indexOf("[원스토어");
	 		if (index3 >=0 )
	 			tmpData = tmpData.replace("[원스토어", "");
	 		index1 = tmpData.indexOf("원"); 
	 		if (index1> 0) {
	 			tmp1 = tmpData.substring(0, index1);
	 			int[] idx = new int[1]; 
	 			ptData.money = passingMoney(tmp1, idx); 
	 			
	 			if (index == 81) {
	 				ptData.text = "[티몬페이] NH카드";
	 			}
	 			else if (index == 83) {
	 				String[] tmp = tmpData.split("\n");
	 				if (tmp != null && tmp.length > 1)
	 					ptData.text = tmp[1];
	 			}
	 			else if (index == 101 || index == 169) {
	 				ptData.text = "Smile Pay 농협";
	 			}
	 			else if (index == 104) {
	 				ptData.text = "[구글] 콘텐츠이용료";
	 			}
	 			else if (index == 108) {
	 				ptData.text = "애터미";
	 			}
	 			else if (index == 120) {
	 				ptData.text = "[Paynow] KB국민카드 결제";
	 			}
	 			else if (index == 173) {
	 				ptData.text = "[T store] 콘텐츠이용료";
	 			}
	 			else if (index == 178) {
	 				ptData.text = "LG U+ 결제안내 구글스토어";
	 			}
	 			else if (index == 192 || index == 194) {
	 				ptData.text = "SmilePay 결제완료";
	 			}
	 			else if (index == 198) {
	 				ptData.text = "LG U+ 휴대폰결제 구글Play스토어";
	 			}
	 			else if (index == 204) {
	 				ptData.text = "SmilePay 옥션 / NH카드";
	 			}
	 			else if (index == 207) {
	 				ptData.text = "SmilePay G마켓 / NH은행";
	 			}
	 			else if (index == 208) {
	 				ptData.text = "SmilePay 지마켓 / 비씨카드";
	 			}
	 			else if (index == 209) {
	 				ptData.text = "SmilePay 옥션 / 비씨카드";
	 			}
	 			else if (index == 210) {
	 				ptData.text = "SmilePay 지마켓 / 국민은행";
	 			}
	 			else if (index == 228) {
	 				ptData.text = "[원스토어] 콘텐츠이용료";
	 			}
	 			else if (index == 246) {
	 				ptData.text = "SmilePay 지마켓 / NH은행";
	 			}
	 			
	 		}
	 		
 			break;
 			}
 			
	    case 106:
 			{
 				
 				tmpData = data;
		 		index1 = tmpData.indexOf(")원");
		 		if (index1> 0) {
	 				tmp1 = tmpData.substring(0, index1);
	 				int[] idx = new int[1]; 
	 				ptData.money = passingMoney(tmp1, idx);
	 				
	 				if (index == 106)
	 					ptData.text = "하나은행";

	 			}     
 			break;
 			}
 			
	    case 109: case 171:
			{
				
	 			tmpData = removeFrontSign(data, "님");
	 			// "원입니다" is preferred over the first "원".
	 			index1 = tmpData.indexOf("원입니다");
	 			if (index1 == -1)
	 				index1 = tmpData.indexOf("원");
	 			if (index1 > 0) {
	 				tmp1 = tmpData.substring(0, index1);
	 				int[] idx = new int[1];
	 				ptData.money = passingMoney(tmp1, idx);
	 				
	 				if (index == 109)
	 					ptData.text = "하나카드 총사용액";
	 				else if (index == 171)
	 					ptData.text = "씨티신세계카드 총청구결제";
	 			}
	 			
	 			break;
			}
 			
	    case 112: case 133: case 196:
 			{
 				tmpData = data;		
		 		len = tmpData.length();
 	 			index1 = tmpData.indexOf("원"); 
 	 			if (index1> 0 && index1 < len) {
 	 				tmp1 = tmpData.substring(0, index1);
 	 				ptData.money = passingMoney(tmp1, null); 

 	 				if (index == 112) {
 	 					String tmp2 = tmpData.substring(index1+2);
 						// "사용." is three characters, so + 3 starts right after it.
 						index2 = tmp2.indexOf("사용.");
 						if (index2>=0)
 		 					ptData.text = tmp2.substring(index2+3);		 					
 	 				}
 	 				else if (index == 133) {
 	 					int idx = tmpData.indexOf("[삼성카드]");
 	 					if (idx >= 0) {
 	 						// For 133, the six-character bracketed label is skipped and the next
 	 						// four characters are kept.
 	 						tmp1 = tmpData.substring(idx+6).replace("\n", "");
 	 						ptData.text = tmp1.substring(0,4) + " 후불 하이패스";
 	 					}
 	 				}
 	 				else if (index == 196) {
 	 					String tmp2 = tmpData.substring(index1+2);
 						// For 196, + 3 skips the two-character "사용" and one more character.
 						index2 = tmp2.indexOf("사용");
 						if (index2>=0)
 		 					ptData.text = tmp2.substring(index2+3);		 					
 	 				}
 	 			}
 				
 				break;
			}
 			
	    case 260: case 618:
	    	{
	    		tmpData = removeFrontSign(data, "승인");
	    		tmpData = removeFrontSign(tmpData, "*");
	    		// Skips the "*" and one more character.
	    		tmpData = tmpData.substring(2);
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			// 618 keeps the whole remainder; the others start three past a '/' found after
	    			// position 0.
	    			String tmp2 = tmpData.substring(index1+2, len);
	    			index2 = tmp2.indexOf("/");
	    			if (index == 618)
	    				ptData.text = tmp2;
	    			else if (index2 > 0)
	    				ptData.text = tmp2.substring(index2+3);
	    		}
	    		
	    		break;
	    	}
	    	
	    case 281:
	    	{
	    		tmpData = removeFrontSign(data, "*");
	    		// Skips the "*" and two more characters. The first line is the text and the second
	    		// the amount.
	    		tmpData = tmpData.substring(3);
	    		String[] tmp = tmpData.split("\n");
	    		if (tmp != null && tmp.length > 1) {
	    			if (tmp[0] != null)
	    				ptData.text = tmp[0];
	    			if (tmp[1] != null)
	    				ptData.money = tmp[1];
	    			if (ptData.money.length() > 0) {
	    				ptData.money = ptData.money.replace("원", "");
	    				ptData.money = ptData.money.replace(",", "");
	    			}
	    		}
	    		
	    		break;
	    	}
	    	
	    case 500:
	    	{
	    		tmpData = data;
	    		String[] tmpData2 = tmpData.split("\n");
	    		if (tmpData2.length > 4) {
	    			// The amount is on the second-to-last line and the text on the third-to-last,
	    			// so five lines are required.
	    			int mIndex = tmpData2.length - 2;
	    			int tIndex = tmpData2.length - 3;
	    			ptData.money = passingMoney(tmpData2[mIndex], null);
	    			ptData.text = tmpData2[tIndex];
	    		}
	    		
	    		break;
	    	}
	    	
	    case 501: case 514: case 521: case 562: case 574: case 613:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		// Splits at the first "출금" (or else "입금") found after position 0. The amount
	    		// follows the marker and the text comes from the part before it.
	    		index4 = data.indexOf("출금");
	    		index5 = data.indexOf("입금");
	    		String tmp3 = "";
	    		if (index4 > 0) {
	    			tmp1 = tmpData.substring(index4);
	    			tmp3 = tmpData.substring(0, index4);
	    		}
	    		else if (index5 > 0) {
	    			tmp1 = tmpData.substring(index5);
	    			tmp3 = tmpData.substring(0, index5);
	    		}
	    		else
	    			tmp1 = tmpData;
	    		
	    		index1 = tmp1.indexOf("원");
	    		if (index1 > 0) {
	    			String tmp2 = tmp1.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp2, lastIndex);
	    			if (index == 574) {
	    				ptData.text = tmp1.substring(index1+1);
	    			}
	    			else if (index == 613) {
	    				if (index4 > 0)
	    					ptData.text = ptData.text + " 출금";
	    				else if (index5 > 0)
	    					ptData.text = ptData.text + " 입금";
	    			}
	    			else {
	    				tmp3 = tmp3.trim();
	    				// The text is the last word before the marker, read back to a space or
	    				// '*'.
	    				for (int i = tmp3.length() - 1; i >= 0; i--) {
	    					if (tmp3.charAt(i) == ' ' || tmp3.charAt(i) == '*')
	    						break;
	    					ptData.text = tmp3.charAt(i) + ptData.text;
	    				}
	    				if (index == 521) {
	    					if (index4 > 0)
	    						ptData.text = ptData.text + " 출금";
	    					else if (index5 > 0)
	    						ptData.text = ptData.text + " 입금";
	    				}
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 502:
	    	{
	    		tmpData = data;
	    		String[] tmpData2 = tmpData.split("\n");
	    		if (tmpData2.length > 3) {
	    			// For 502, the amount is on the fourth line and the text follows the first "원"
	    			// of the whole message.
	    			String tmp2 = tmpData2[3].replace("원", "");
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp2, lastIndex);
	    			index1 = tmpData.indexOf("원");
	    			ptData.text = data.substring(index1+1);
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 503: case 554: case 557: case 559: case 563: case 564: case 568:
	    case 569: case 594: case 596: case 612: case 617:
	    	{
	    		tmpData = removeFrontSign(data, "님");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			ptData.money = passingMoney(tmp1, null);
	    			String tmp2 = tmpData.substring(index1+1, tmpData.length());
	    			index2 = tmp2.indexOf("원");
	    			if (index2 >= 0) {
	    				if (tmp2.indexOf("잔액") >= 0) {
	    					index3 = tmp2.indexOf("잔액");
	    					// For 563, the text runs from 14 characters past "-****-" to one
	    					// before "잔액"; the fallback starts six past "****".
	    					if (index == 563) {
	    						index4 = tmp2.indexOf("-****-");
	    						if (index4 > 8) {
	    							ptData.text = tmp2.substring(index4+14, index3-1);
	    						}
	    						else {
	    							index5 = tmp2.indexOf("****");
	    							if (index5 > 3)
	    								ptData.text = tmp2.substring(index5+6, index3-1);
	    						}
	    					}
	    					else if (index3 > 2)
	    						ptData.text = tmp2.substring(1, index3-1);
	    				}
	    				else
	    					ptData.text = tmp2.substring(index2+1, tmp2.length());
	    			}
	    			else if (index == 510) {
	    				ptData.text = tmp2;
	    			}
	    			else if (index == 564) {
	    				index4 = tmp2.indexOf("-****-");
	    				if (index4 > 8 && tmp2.length() > 14)
	    					ptData.text = tmp2.substring(index4+14);
	    			}
	    			else if ((index == 568 || index == 569) && tmp2.length() > 1) {
	    				ptData.text = tmp2.substring(1);
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 504: case 512:
	    	{
	    		tmpData = removeFrontSign(data, "님");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			// The amount follows the marker. The text runs from position 1 through the
	    			// character that stopped passingMoney; lastIndex > 0 means such a character
	    			// exists.
	    			index2 = tmpData.indexOf("출금");
	    			if (index2 < 0)
	    				index2 = tmpData.indexOf("입금");
	    			if (index2 > 0)
	    				tmp1 = tmpData.substring(index2+2);
	    			else
	    				tmp1 = tmpData.substring(0);
	    			index1 = tmp1.indexOf("원");
	    			tmp1 = tmp1.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			if (lastIndex[0] > 0)
	    				ptData.text = tmp1.substring(1, lastIndex[0]);
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 505:
	    	{
	    		tmpData = data;
	    		String[] tmpData2 = tmpData.split("\n");
	    		if (tmpData2.length > 3) {
	    			// For 505, the amount is on the third line and the text lies between the first
	    			// "원" and "잔액".
	    			String tmp2 = tmpData2[2].replace("원", "");
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp2, lastIndex);
	    			index1 = tmpData.indexOf("원");
	    			index2 = tmpData.indexOf("잔액");
	    			if (index1 > 0) {
	    				if (index2 > 0)
	    					ptData.text = data.substring(index1+1, index2);
	    				else
	    					ptData.text = data.substring(index1+1);
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 506: case 585:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			ptData.money = passingMoney(tmp1, null);
	    			String tmp2 = tmpData.substring(index1+1, tmpData.length());
	    			index2 = tmp2.indexOf("(");
	    			if (index2 >= 0)
	    				ptData.text = tmp2.substring(0, index2);
	    		}
	    		// A fallback label like checkIPCHul's, except withdrawal is always checked first
	    		// and the balance test is skipped.
	    		if (ptData.text.length() == 0) {
	    			index4 = data.indexOf("출금");
	    			index5 = data.indexOf("입금");
	    			if (index4 >= 0)
	    				ptData.text = "출금";
	    			else if (index5 >= 0)
	    				ptData.text = "입금";
	    		}
	    		
	    		break;
	    	}
	    	
	    case 507: case 584: case 608: case 609:
	    	{
	    		tmpData = removeFrontSign(data, ">");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("잔액");
	    		if (index1 > 0 && index1 < len) {
	    			// The amount comes before "잔액" and ':' is removed. For 507, the text runs from
	    			// position 10 to the amount.
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			ptData.money = ptData.money.replace(":", "");
	    			if (index == 507)
	    				ptData.text = tmp1.substring(10, lastIndex[0]);
	    		}
	    		if (ptData.text.length() == 0) {
	    			index4 = data.indexOf("출금");
	    			index5 = data.indexOf("입금");
	    			if (index4 >= 0)
	    				ptData.text = "출금";
	    			else if (index5 >= 0)
	    				ptData.text = "입금";
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 508: case 511: case 545: case 575: case 578: case 586: case 603:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			if (index == 508) {
	    				// For 508, the last '-' segment is used, and the text runs from position 2
	    				// to the marker.
	    				String[] arrData = tmp1.split("-");
	    				if (arrData.length > 1) {
	    					String tmp2 = arrData[arrData.length - 1];
	    					index2 = tmp2.indexOf("입금");
	    					if (index2 == -1)
	    						index2 = tmp2.indexOf("출금");
	    					if (index2 >= 0)
	    						ptData.text = tmp2.substring(2, index2);
	    				}
	    			}
	    			else {
	    				String tmp2 = tmpData.substring(index1+1, len);
	    				// The text runs from after "원" up to "잔액".
	    				ptData.text = removeBackSign(tmp2, "잔액");
	    				if (index == 578 && ptData.text != null)
	    					ptData.text = ptData.text.replace("확인되었습니다.", "");
	    			}
	    			if (index == 586 && ptData.text.length() > 0) {
	    				ptData.text = "삼성카드 " + ptData.text;
	    				ptData.text = ptData.text.replace("했습니다.", "");
	    			}
	    			checkIPCHul(ptData, data);
	    		}
	    		
	    		break;
	    	}
	    	
	    case 509: case 516: case 546: case 555: case 614:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		index2 = tmpData.indexOf("잔액");
	    		if (index1 > 0 && index1 < len && index2 > 0 && index2 < len) {
	    			// The amount lies between the two-character marker and "잔액", and the marker
	    			// must appear after position 0.
	    			ptData.money = tmpData.substring(index1+2, index2).trim().replace(",", "");
	    			ptData.money = ptData.money.replace("원", "");
	    			String[] tmp2 = tmpData.split("\n");
	    			// With more than two lines, the last line is the text, blanked if it contains
	    			// "잔액". A single line takes its text from the last space three characters past
	    			// "잔액". Two lines give no text.
	    			if (tmp2.length > 2) {
	    				ptData.text = tmp2[tmp2.length - 1];
	    				if (ptData.text.indexOf("잔액") >= 0)
	    					ptData.text = "";
	    			}
	    			else if (tmp2.length == 1) {
	    				String tmp3 = tmpData.substring(index2+3);
	    				for (int i = 0; i < tmp3.length(); i++) {
	    					if (tmp3.charAt(i) == ' ')
	    						ptData.text = tmp3.substring(i);
	    				}
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 513: case 588:
	    	{
	    		tmpData = data;
	    		// tmpLen is the marker length: 3 for "출금액" or "입금액", 2 for the two-character
	    		// fallbacks. The amount is the first word after the marker, appended to money. The
	    		// rest, starting with its space, becomes the text; without a space, the text is
	    		// the whole part.
	    		int tmpLen = 3;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금액");
	    		if (index1 == -1)
	    			index1 = tmpData.indexOf("입금액");
	    		if (index1 == -1) {
	    			index1 = tmpData.indexOf("출금");
	    			tmpLen = 2;
	    		}
	    		if (index1 == -1) {
	    			index1 = tmpData.indexOf("입금");
	    			tmpLen = 2;
	    		}
	    		index2 = tmpData.indexOf("잔액");
	    		if (index1 > 0 && index1 < len && index2 > 0 && index2 < len) {
	    			tmp1 = tmpData.substring(index1 + tmpLen, index2);
	    			tmp1 = tmp1.replace("\n", " ");
	    			for (int i = 0; i < tmp1.length(); i++) {
	    				if (tmp1.charAt(i) == ' ') {
	    					tmp1 = tmp1.substring(i);
	    					break;
	    				}
	    				ptData.money = ptData.money + tmp1.charAt(i);
	    			}
	    			if (ptData.money != null)
	    				ptData.money = ptData.money.replace(",", "");
	    			if (tmp1.length() > 0)
	    				ptData.text = tmp1;
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 515: case 519: case 537: case 538: case 601:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금 ");
	    		index2 = tmpData.indexOf("입금 ");
	    		// && binds tighter than ||, so either marker found after position 0 qualifies.
	    		if (index1 > 0 && index1 < len || index2 > 0 && index2 < len) {
	    			if (index1 == -1)
	    				index1 = index2;
	    			tmp1 = BRUtil.trimFront(tmpData.substring(index1+3));
	    			for (int j = 0; j < tmp1.length(); j++) {
	    				if (tmp1.charAt(j) == ' ' || tmp1.charAt(j) == '\n') {
	    					// With that bracketed marker and a '/', the text is everything after
	    					// the last '/'.
	    					if (tmpData.indexOf("[Citi") >= 0 && tmpData.indexOf("/") >= 0) {
	    						for (int i = tmpData.length() - 1; i > 0; i--) {
	    							if (tmpData.charAt(i) == '/')
	    								break;
	    							ptData.text = tmpData.charAt(i) + ptData.text;
	    						}
	    					}
	    					else {
	    						// Otherwise the text follows the amount word, using its last line
	    						// when "잔액" appears.
	    						String tmp2 = tmp1.substring(j+1);
	    						if (tmp2.indexOf("잔액") >= 0) {
	    							String[] arrTmp = tmp2.split("\n");
	    							if (arrTmp.length > 1)
	    								ptData.text = arrTmp[arrTmp.length - 1];
	    						}
	    						else
	    							ptData.text = tmp2;
	    					}
	    					break;
	    				}
	    				ptData.money = ptData.money + tmp1.charAt(j);
	    			}
	    			checkIPCHul(ptData, data);
	    			// Commas are removed only after checkIPCHul.
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		
	    		break;
	    	}
	    	
	    case 517:
	    	{
	    		tmpData = data;
	    		String[] tmp = tmpData.split("\n");
	    		if (tmp.length > 4) {
	    			// For 517, the amount is on the third line and the text on the second, so five
	    			// lines are required.
	    			ptData.money = tmp[2].replace("출금", "");
	    			ptData.money = ptData.money.replace(",", "");
	    			ptData.text = tmp[1];
	    		}
	    		if (ptData.text.length() == 0) {
	    			index4 = data.indexOf("출금");
	    			index5 = data.indexOf("입금");
	    			if (index4 >= 0)
	    				ptData.text = "출금";
	    			else if (index5 >= 0)
	    				ptData.text = "입금";
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 518: case 582: case 900: case 901: case 902:
	    	{
	    		tmpData = removeFrontSign(data, "출금");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			// 900 and 902 take the text after "원", and 901 gets a fixed label. Below, the
	    			// part between two past "원" and three before ":" replaces the text whenever
	    			// that range is non-empty; 582 always becomes "출금".
	    			if (index == 900 || index == 902)
	    				ptData.text = tmpData.substring(index1+1);
	    			else if (index == 901)
	    				ptData.text = "쿠팡";
	    			
	    			if (index == 582) {
	    				ptData.text = "출금";
	    			}
	    			else {
	    				index2 = tmpData.indexOf(":");
	    				if (index2 >= 0 && index1 + 2 < index2 - 3)
	    					ptData.text = tmpData.substring(index1+2, index2-3);
	    			}
	    		}
	    		if (ptData.text.length() == 0) {
	    			index4 = data.indexOf("출금");
	    			index5 = data.indexOf("입금");
	    			if (index4 >= 0)
	    				ptData.text = "출금";
	    			else if (index5 >= 0)
	    				ptData.text = "입금";
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 520: case 556:
	    	{
	    		if (index == 520)
	    			tmpData = removeFrontSign(data, "출금");
	    		else
	    			tmpData = removeFrontSign(data, "입금");
	    		// Quotes are removed and the text is cut at "잔액". The first word is the text and
	    		// the second the amount, so two words are required.
	    		tmpData = tmpData.replace("\"", "");
	    		index1 = tmpData.indexOf("잔액");
	    		if (index1 >= 0)
	    			tmpData = tmpData.substring(0, index1);
	    		String[] tmp = tmpData.split(" ");
	    		ptData.money = tmp[1].replace(",", "");
	    		ptData.text = tmp[0];
	    		for (int i = 0; i < data.length(); i++) {}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 522: case 523:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금 ");
	    		index2 = tmpData.indexOf("입금 ");
	    		// When there is a line break after position 0, the markers are searched with a
	    		// trailing newline instead of a space.
	    		index5 = tmpData.indexOf("\n");
	    		if (index5 > 0) {
	    			index1 = tmpData.indexOf("출금\n");
	    			index2 = tmpData.indexOf("입금\n");
	    		}
	    		if (index1 > 0 && index1 < len || index2 > 0 && index2 < len) {
	    			if (index1 == -1)
	    				index1 = index2;
	    			tmpData.substring(index1+3);
	    			tmpData.substring(0, index1);
	    			// Money is everything after the two-character marker, with spaces and commas
	    			// removed.
	    			ptData.money = tmpData.substring(index1+2);
	    			ptData.money = ptData.money.replace(" ", "");
	    			ptData.money = ptData.money.replace(",", "");
	    			// In a multi-line message the text is the line after "**". In a single line it
	    			// runs from after the first space following "**" to one character past the
	    			// marker.
	    			index3 = tmpData.indexOf("**");
	    			if (index3 > 0) {
	    				if (index5 > 0) {
	    					tmp1 = tmpData.substring(index3);
	    					String[] tmp = tmp1.split("\n");
	    					if (tmp.length > 1)
	    						ptData.text = tmp[1];
	    				}
	    				else {
	    					tmp1 = tmpData.substring(index3);
	    					index4 = tmp1.indexOf(" ");
	    					if (index4 >= 0)
	    						ptData.text = tmpData.substring(index3+1+index4, index1+3);
	    				}
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 605:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		String[] tmp = tmpData.split("\n");
	    		if (tmp != null && tmp.length > 3)
	    			ptData.money = tmp[tmp.length - 1];
	    		ptData.money = ptData.money.replace(" ", "");
	    		ptData.money = ptData.money.replace(",", "");
	    		ptData.text = tmp[tmp.length - 2];
	    		
	    		// no break: continues with the next group
	    	}
	    	
	    // Layout 605 arrives here by fall-through. If "출금 " or "입금 " occurs after position 0, its
	    // money is overwritten below, and the text branch appends to the line already stored for
	    // 605.
	    case 524: case 525: case 526: case 527: case 528: case 529: case 530:
	    case 531: case 532: case 533: case 534: case 535: case 602:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금 ");
	    		index2 = tmpData.indexOf("입금 ");
	    		if (index1 > 0 && index1 < len || index2 > 0 && index2 < len) {
	    			if (index1 == -1)
	    				index1 = index2;
	    			index3 = tmpData.indexOf("원");
	    			// The amount lies between the marker with its space (3 characters) and the
	    			// first "원".
	    			ptData.money = tmpData.substring(index1+3, index3);
	    			ptData.money = ptData.money.replace(",", "");
	    			tmp1 = tmpData.substring(index3+2);
	    			if (index == 602) {
	    				ptData.text = tmp1;
	    			}
	    			else {
	    				// Except for 602, the text is the line that starts two past the next "원".
	    				index4 = tmp1.indexOf("원");
	    				if (index4 >= 0) {
	    					tmp1 = tmp1.substring(index4+2);
	    					for (int i = 0; i < tmp1.length(); i++) {
	    						char ch = tmp1.charAt(i);
	    						if (ch == '\n')
	    							break;
	    						ptData.text = ptData.text + ch;
	    					}
	    				}
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 536:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			index2 = tmpData.indexOf("원");
	    			// For 536, the amount is read right to left from just before the first "원" up
	    			// to a space, and the text is what precedes that space. The first "원" must
	    			// come before "출금".
	    			for (int i = index2 - 1; i >= 0; i--) {
	    				char ch = tmp1.charAt(i);
	    				if (ch == ' ') {
	    					ptData.text = tmp1.substring(0, i);
	    					break;
	    				}
	    				ptData.money = ch + ptData.money;
	    			}
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 539: case 540: case 541: case 570: case 580: case 592: case 593:
	    case 595: case 597: case 598:
	    	{
	    		tmpData = removeFrontSign(data, "님");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			// For 540, the text runs through the first ')'.
	    			if (index == 540) {
	    				String tmp2 = tmpData.substring(index1+1);
	    				if (tmp2.indexOf(")") >= 0)
	    					ptData.text = tmp2.substring(0, tmp2.indexOf(")") + 1);
	    				else
	    					ptData.text = tmp2;
	    			}
	    			else if (index == 570) {
	    				// For 570, the text starts three past a '/' in the part before the amount.
	    				String tmp3 = tmp1.substring(0, lastIndex[0]);
	    				if (tmp3.indexOf("/") > 0)
	    					ptData.text = tmp3.substring(tmp3.indexOf("/") + 3);
	    			}
	    			else if (index == 593) {
	    				// For 593, the label is the default and is replaced by the text three past
	    				// "**".
	    				ptData.text = "[새마을금고]";
	    				String tmp3 = tmp1.substring(0, lastIndex[0]);
	    				index5 = tmp3.indexOf("**");
	    				if (index5 > 0)
	    					ptData.text = tmp3.substring(index5+3);
	    			}
	    			else if (index == 598) {
	    				ptData.text = "[삼성카드] ";
	    				// For 598, two characters are taken starting three past the "원".
	    				ptData.text = ptData.text + tmpData.substring(index1+3, index1+5);
	    			}
	    			else
	    				ptData.text = tmpData.substring(index1+1);
	    			
	    			if (index == 580) {
	    				ptData.text = ptData.text.replace("이\n", "");
	    				ptData.text = ptData.text.replace("감사합니다.", "");
	    			}
	    			else if (index == 592 || index == 595 || index == 597) {
	    				ptData.text = ptData.text.replace("이 ", "");
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 542:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("이체");
	    		if (index1 > 0) {
	    			tmp1 = tmpData.substring(0, index1);
	    			// For 542, the amount is the word before "이체", and the text starts one
	    			// character past "이체출금" or "이체입금".
	    			for (int i = tmp1.length() - 1; i >= 0; i--) {
	    				char ch = tmp1.charAt(i);
	    				if (ch == ' ') {
	    					index2 = tmpData.indexOf("이체출금");
	    					index3 = tmpData.indexOf("이체입금");
	    					if (index2 >= 0) {
	    						if (index2 + 5 < tmpData.length())
	    							ptData.text = tmpData.substring(index2+5);
	    					}
	    					else if (index3 >= 0 && index3 + 5 < tmpData.length())
	    						ptData.text = tmpData.substring(index3+5);
	    					break;
	    				}
	    				ptData.money = ch + ptData.money;
	    			}
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 543:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("쿠팡");
	    		if (index1 > 0) {
	    			tmp1 = tmpData.substring(0, index1);
	    			// For 543, the amount is read backward from the marker to '금'.
	    			for (int i = tmp1.length() - 1; i >= 0; i--) {
	    				char ch = tmp1.charAt(i);
	    				if (ch == '금') {
	    					ptData.text = "쿠팡(coupang)";
	    					break;
	    				}
	    				ptData.money = ch + ptData.money;
	    			}
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 544: case 572:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("잔 ");
	    		if (index1 > 0) {
	    			tmp1 = tmpData.substring(0, index1);
	    			// The amount is the word before "잔 ", and the text is the last word of the
	    			// message.
	    			for (int i = tmp1.length() - 1; i >= 0; i--) {
	    				char ch = tmp1.charAt(i);
	    				if (ch == ' ') {
	    					for (int j = tmpData.length() - 1; j >= 0; j--) {
	    						char ch2 = tmpData.charAt(j);
	    						if (ch2 == ' ')
	    							break;
	    						ptData.text = ch2 + ptData.text;
	    					}
	    					break;
	    				}
	    				ptData.money = ch + ptData.money;
	    			}
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 547: case 581:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		if (index1 >= 0) {
	    			index2 = tmpData.indexOf("잔액");
	    			// The amount lies between the marker and one character before "잔액", so "잔액"
	    			// must be present.
	    			ptData.money = tmpData.substring(index1+2, index2-1);
	    			tmp1 = tmpData.substring(index2+3);
	    			if (index != 581) {
	    				for (int i = 0; i < tmp1.length(); i++) {
	    					char ch = tmp1.charAt(i);
	    					if (ch == ' ') {
	    						ptData.text = tmp1.substring(i+1);
	    						break;
	    					}
	    				}
	    			}
	    			else {
	    				index3 = tmp1.indexOf("\n");
	    				if (index3 > 0)
	    					ptData.text = tmp1.substring(index3+1);
	    			}
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 548: case 549:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		if (index1 >= 0) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1];
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			index2 = tmpData.indexOf("**");
	    			// The text runs from five past "**" to where the amount starts, with newlines
	    			// removed.
	    			String tmp2 = tmpData.substring(index2+5, lastIndex[0]);
	    			ptData.text = tmp2.replace("\n", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 550: case 551:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		index2 = tmpData.indexOf("잔액");
	    		if (index1 >= 0 && index2 > 0) {
	    			tmp1 = tmpData.substring(index1+2, index2);
	    			ptData.money = tmp1.replace("\n", "");
	    			ptData.money = BRUtil.trimFront(ptData.money);
	    			ptData.money = ptData.money.trim();
	    			ptData.money = ptData.money.replace(",", "");
	    			index3 = tmpData.indexOf("**");
	    			// For 550 and 551, the text runs from five past "**" through the end of the
	    			// marker.
	    			String tmp2 = tmpData.substring(index3+5, index1+2);
	    			ptData.text = tmp2.replace("\n", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 553: case 583:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		index2 = tmpData.indexOf("잔액");
	    		if (index1 >= 0 && index2 > 0) {
	    			tmp1 = tmpData.substring(index1+2, index2);
	    			// Leading digits and commas form the amount, and the rest is the text.
	    			for (int i = 0; i < tmp1.length(); i++) {
	    				char ch = tmp1.charAt(i);
	    				if (!BRUtil.isNumNComa(ch)) {
	    					tmp1 = tmp1.substring(i);
	    					break;
	    				}
	    				ptData.money = ptData.money + ch;
	    			}
	    			ptData.text = BRUtil.trimFront(tmp1);
	    			ptData.text = ptData.text.trim();
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 558: case 565: case 577:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		index2 = tmpData.indexOf("잔액");
	    		if (index1 >= 0 && index2 > 0) {
	    			tmp1 = tmpData.substring(index1+2, index2-1);
	    			tmp1 = BRUtil.trimFront(tmp1.replace(":", "").trim());
	    			for (int i = 0; i < tmp1.length(); i++) {
	    				char ch = tmp1.charAt(i);
	    				if (!BRUtil.isNumNComa(ch)) {
	    					tmp1 = tmp1.substring(i);
	    					break;
	    				}
	    				ptData.money = ptData.money + ch;
	    				// If every character is a digit, tmp1 is cleared so 565 appends nothing.
	    				if (i == tmp1.length() - 1)
	    					tmp1 = "";
	    			}
	    			ptData.money = ptData.money.replace(",", "");
	    			if (index == 558) {
	    				String tmp2 = tmpData.substring(index2+4);
	    				index3 = tmp2.indexOf(":");
	    				if (index3 >= 0) {
	    					ptData.text = tmp2.substring(index3+3);
	    					ptData.text = ptData.text.replace("\n", "");
	    					ptData.text = BRUtil.trimFront(ptData.text.trim());
	    				}
	    			}
	    			else if (index == 565) {
	    				// checkIPCHul runs first, so 565 and 577 append to the label it sets.
	    				checkIPCHul(ptData, data);
	    				if (tmp1.length() > 0)
	    					ptData.text = ptData.text + tmp1;
	    			}
	    			else if (index == 577) {
	    				checkIPCHul(ptData, data);
	    				String[] arrTmp = tmpData.split("\n");
	    				if (arrTmp != null && arrTmp.length > 2)
	    					ptData.text = ptData.text + " " + arrTmp[arrTmp.length - 1];
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 560: case 589: case 604:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		if (index1 >= 0) {
	    			index2 = tmpData.indexOf("원");
	    			if (index2 > 0) {
	    				tmp1 = tmpData.substring(0, index2);
	    				int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    				ptData.money = passingMoney(tmp1, lastIndex);
	    				String tmp2 = "";
	    				if (tmp1.length() > 6)
	    					tmp2 = tmp1.substring(0, lastIndex[0] - 1);
	    				index2 = tmp2.indexOf("***");
	    				if (index2 > 0 && tmp2.length() > index2 + 6) {
	    					// The text starts ten characters past "***" in the part before the
	    					// amount.
	    					ptData.text = tmp2.substring(index2+10);
	    					ptData.text = ptData.text.replace("\n", " ");
	    					ptData.text = BRUtil.trimFront(ptData.text.trim());
	    				}
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 561:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		// Requires both "입출통" and a newline after position 0. The last line holds the
	    		// amount and the second-to-last the text.
	    		index1 = tmpData.indexOf("입출통");
	    		if (index1 > 0 && index1 < len) {
	    			tmpData.substring(index1+4);
	    			index2 = tmpData.indexOf("\n");
	    			if (index2 > 0) {
	    				String[] tmp2 = tmpData.split("\n");
	    				if (tmp2.length > 0) {
	    					ptData.money = tmp2[tmp2.length - 1];
	    					ptData.money = ptData.money.replace(" ", "");
	    					ptData.money = ptData.money.replace(",", "");
	    				}
	    				if (tmp2.length > 1)
	    					ptData.text = tmp2[tmp2.length - 2];
	    			}
	    		}
	    		
	    		break;
	    	}
	    	
	    case 566: case 573:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			ptData.text = "구직급여";
	    		}
	    		
	    		break;
	    	}
	    	
	    case 567:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			ptData.text = tmpData.substring(0, lastIndex[0]);
	    			ptData.text = ptData.text.replace("[새마을금고]", "");
	    			if (tmpData.contains("입금"))
	    				ptData.text = ptData.text + " 입금";
	    			else if (tmpData.contains("출금"))
	    				ptData.text = ptData.text + " 출금";
	    		}
	    		
	    		break;
	    	}
	    	
	    case 571: case 576: case 590:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		String[] arrTmp = null;
	    		if (index == 571)
	    			arrTmp = tmpData.split("\n");
	    		else if (index == 576)
	    			arrTmp = tmpData.split("잔액");
	    		else if (index == 590)
	    			arrTmp = tmpData.split("문자통지");
	    		
	    		if (arrTmp != null && arrTmp.length > 0) {
	    			if (index == 571 && arrTmp.length > 2)
	    				tmp1 = arrTmp[arrTmp.length - 2];
	    			else
	    				tmp1 = arrTmp[0];
	    			if (tmp1 != null) {
	    				int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    				ptData.money = passingMoney(tmp1, lastIndex);
	    				if (index == 571) {
	    					ptData.text = arrTmp[arrTmp.length - 1];
	    					if (tmpData.contains("입금"))
	    						ptData.text = ptData.text + " 입금";
	    					else if (tmpData.contains("출금"))
	    						ptData.text = ptData.text + " 출금";
	    				}
	    				else if (index == 576) {
	    					// Layout 576 requires "잔액" to appear, so that a second segment exists.
	    					arrTmp = arrTmp[1].split(" ");
	    					if (arrTmp != null && arrTmp.length > 1)
	    						ptData.text = "제주은행 " + arrTmp[arrTmp.length - 1];
	    					else
	    						ptData.text = "제주은행 지급";
	    				}
	    				else if (index == 590) {
	    					ptData.text = "출금 문자통지수수료";
	    				}
	    			}
	    		}
	    		
	    		break;
	    	}
	    	
	    case 579: case 911:
	    	{
	    		tmpData = removeFrontSign(data, "]");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			if (index == 579) {
	    				tmp1 = tmpData.substring(0, lastIndex[0]);
	    				// For 579, the text follows "***" in the part before the amount.
	    				index2 = tmp1.indexOf("***");
	    				if (index2 >= 0 && tmp1.length() > 4)
	    					ptData.text = tmp1.substring(index2+3).replace("\n", "");
	    			}
	    			else if (index == 911) {
	    				// For 911, the text starts nine past "****" in the part after the amount.
	    				tmp1 = tmpData.substring(lastIndex[0]);
	    				index3 = tmp1.indexOf("****");
	    				if (index3 >= 0 && tmp1.length() > 9)
	    					ptData.text = tmp1.substring(index3+9).replace("\n", "");
	    			}
	    		}
	    		
	    		break;
	    	}
	    	
	    case 591:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			// The amount ends at the second "원".
	    			tmp1 = tmpData.substring(index1+1);
	    			index1 = tmp1.indexOf("원");
	    			if (index1 > 0 && index1 < len) {
	    				String tmp2 = tmp1.substring(0, index1);
	    				int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    				ptData.money = passingMoney(tmp2, lastIndex);
	    				ptData.text = "롯데카드 출금";
	    			}
	    		}
	    		
	    		break;
	    	}
	    	
	    case 599:
	    	{
	    		tmpData = removeFrontSign(data, ">");
	    		tmpData = tmpData.replace("<새마을금고>", "");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("/");
	    		if (index1 > 0 && index1 < len) {
	    			// The amount ends three characters before the first '/'. The text runs from
	    			// '<' to the amount; because tmp1 is a prefix of tmpData, index2 points to the
	    			// same spot.
	    			tmp1 = tmpData.substring(0, index1 - 3);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			index2 = tmpData.indexOf("<");
	    			ptData.text = tmp1.substring(index2, lastIndex[0]);
	    		}
	    		
	    		break;
	    	}
	    	
	    case 600:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		index2 = tmpData.indexOf("입금");
	    		if (index1 > 0 || index2 > 0) {
	    			if (index1 > 0)
	    				tmp1 = tmpData.substring(index1+2);
	    			else if (index2 > 0)
	    				tmp1 = tmpData.substring(index2+2);
	    			// After the marker, the first space-separated token is the amount and the
	    			// second is the text.
	    			String[] tmp = tmp1.split(" ");
	    			if (tmp != null && tmp.length > 0)
	    				ptData.money = tmp[0];
	    			ptData.money = ptData.money.replace(",", "");
	    			if (tmp != null && tmp.length > 1)
	    				ptData.text = tmp[1];
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 606:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		if (index1 >= 0) {
	    			tmp1 = tmpData.substring(index1+2);
	    			String[] tmp = tmp1.split("\n");
	    			if (tmp != null && tmp.length > 0) {
	    				ptData.money = tmp[0];
	    				if (tmp.length > 1)
	    					ptData.text = tmp[1];
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 610: case 611: case 615: case 616:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금 ");
	    		index2 = tmpData.indexOf("입금 ");
	    		if (index1 > 0 && index1 < len || index2 > 0 && index2 < len) {
	    			if (index1 == -1)
	    				index1 = index2;
	    			// tmpData now starts at the marker, so the amount starts at position 2.
	    			tmpData = tmpData.substring(index1);
	    			index3 = tmpData.indexOf("원");
	    			ptData.money = tmpData.substring(2, index3);
	    			ptData.money = ptData.money.replace(",", "");
	    			ptData.money = ptData.money.replace(" ", "");
	    			if (tmpData.length() > index3 + 2) {
	    				if (index == 615) {
	    					String s = data.contains("출금") ? "출금 " : "입금 ";
	    					ptData.text = s + tmpData.substring(index3+1);
	    				}
	    				else {
	    					tmp1 = tmpData.substring(index3+2);
	    					index4 = tmp1.indexOf("잔액");
	    					if (index4 > 0)
	    						ptData.text = tmp1.substring(0, index4);
	    				}
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 800:
	    	{
	    		tmpData = data;
	    		String[] arrTmp = tmpData.split("\n");
	    		if (arrTmp.length > 4) {
	    			// For 800, the amount is on the fourth line with "(US$)" removed, the text is
	    			// on the fifth, and the entry is flagged overseas.
	    			ptData.money = arrTmp[3].replace("(US$)", "");
	    			ptData.money = ptData.money.replace(",", "");
	    			ptData.text = arrTmp[4];
	    			ptData.overseas = true;
	    		}
	    		
	    		break;
	    	}
	    	
	    case 801:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("OMR ");
	    		index2 = tmpData.indexOf(" at ");
	    		if (index1 > 0 && index2 > 0) {
	    			// For 801, the amount lies between "OMR " and " at ". The text runs from the
	    			// space after "at" to " on ", which must be present.
	    			ptData.money = tmpData.substring(index1+4, index2);
	    			index3 = tmpData.indexOf(" on ");
	    			ptData.text = tmpData.substring(index2+3, index3);
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		
	    		break;
	    	}
	    	
	    case 999:
	    	{
	    		String[] arrTmp = data.split("\n");
	    		if (arrTmp != null && arrTmp.length > 5) {
	    			// For 999, the date is on the third line, the amount on the fifth and the text
	    			// on the sixth.
	    			ptData.date = arrTmp[2];
	    			ptData.money = arrTmp[4];
	    			ptData.text = arrTmp[5];
	    		}
	    		
	    		break;
	    	}
	    	
  		default:
  			break;
 		}
		
		// Runs for every branch that reaches the end of the switch. The early return in the 8
		// group skips this cleanup.
		if (ptData.money != null)
			ptData.money = ptData.money.replace("\n", "");
		
		// Layout 999 keeps its line breaks and leading whitespace in text. Every other layout has
		// its description flattened to one line.
		if (index < 999) {
			if (ptData.text != null) {
				ptData.text = ptData.text.replace("\n", "");
				ptData.text = BRUtil.trimFront(ptData.text);
			}
		}
	}	
 	
 	
 	/**
 	 * Fills an empty description with a withdrawal or deposit label taken from the raw message.
 	 * Non-empty text is left alone, so branches that set text first keep theirs. Requires
 	 * ptData.text to be non-null.
 	 */
 	private static void checkIPCHul(SMSPtData ptData,  String data) {
		if (ptData.text.length() == 0) {
			int index4 = data.indexOf("출금");
			int index5 = data.indexOf("입금");
			// "출금가능액" itself contains "출금". When that marker appears after position 0, the "출금"
			// hit is attributed to it and the message is labelled a deposit; otherwise withdrawal
			// wins.
			if (index4 >=0 && index5 >= 0) {
				int index6 = data.indexOf("출금가능액");
				if (index6 > 0) 
					ptData.text = "입금";
				else
					ptData.text = "출금";
			}
			else if (index4 >=0) 
				ptData.text = "출금";
			else if (index5 >= 0) 
				ptData.text = "입금";
		}
 	}
 	
}
