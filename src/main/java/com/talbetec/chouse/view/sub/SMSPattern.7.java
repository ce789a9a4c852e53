package com.talbetec.chouse.view.sub;

import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.chouse.format.SMSPtData;

import java.util.ArrayList;

public class SMSPattern {
	public static ArrayList<Pattern> arrPattern;
	/**
	 * Tries each pattern in list order after normalizing the text; the first pattern whose tokens
	 * all match wins, otherwise errMsg is "not found pattern!!".
	 */
	public static SMSPtData checkSMSPettern(String data, String date) {
		SMSPtData ptData = new SMSPtData("", "", date);
		boolean find = false;

		// BC카드 매출 처리 안내 태그 제거
		if (data.contains("[BC카드 매출 처리 안내]")) {
			data = data.replace("[BC카드 매출 처리 안내]", "");
		}
		
		if (data.indexOf("\n") == 0) {
			data = data.substring(1);
		}
		if (data.contains("IBK기업BC")) {
			data = data.replace("IBK기업BC", "기업BC");
		}
		if (data.contains("NH농협BC")) {
			data = data.replace("NH농협BC", "농협BC");
		}
		
		// "...\n" 문자열 제거
		if (data.contains("...\n")) {
			data = data.replace("...\n", "");
		}
		// "제목없음" 문구 제거
		if (data.contains("제목없음\n")) {
			data = data.replace("제목없음\n", "");
		}
		// [Web발신] 표시 제거
		if (data.contains("[Web발신]\n\n")) {
			data = data.replace("[Web발신]\n\n", "");
		}
		if (data.contains("[web발신]\n\n")) {
			data = data.replace("[web발신]\n\n", "");
		}
		if (data.contains("[Web발신]\n")) {
			data = data.replace("[Web발신]\n", "");
		}
		if (data.contains("[web발신]\n")) {
			data = data.replace("[web발신]\n", "");
		}
		if (data.contains("[Web발신]")) {
			data = data.replace("[Web발신]", "");
		}
		if (data.contains("[web발신]")) {
			data = data.replace("[web발신]", "");
		}
		
		if (data.contains("[Re]")) {
			data = data.replace("[Re]", "");
		}
		
		// 탭(\t) 문자를 공백으로 대체
		if (data.contains("\t")) {
			data = data.replace("\t", " ");
		}
		
		// 맨 앞자리에 있는 whitespace 삭제
		data = BRUtil.trimFront(data);
		
		// arrPattern must be filled before this is called, and its order decides which pattern
		// wins when several could match.
		for (int i=0;i<arrPattern.size();i++) {
			// Indexes below 900 need an exact match for every token; 900 and above match the first
			// token by containment.
			if (arrPattern.get(i).index < 900) {
				int indexData = 0;
				int indexPtData = 0;
				String[] patternData = arrPattern.get(i).data;
				
				if (arrPattern.get(i).index == 618) {
					BRLog.v("");
				}
				
				
				while (indexData < data.length()) {
					String t = "";
					int len = patternData[indexPtData].length();
					
					try {
						t = data.substring(indexData, indexData+len);
					} catch (IndexOutOfBoundsException e) {
						break;
					}
					
					if (patternData[indexPtData].equals(t)) {
						indexPtData++;
					}
					
					// 패턴의 시작 위치 제한: index 300 이상은 앞 10자 이내에서 시작해도 허용, 그 외는 첫 위치에서 시작해야 함
					if (arrPattern.get(i).index >= 300) {
						// For example, index 350 with its first token at offset 11 is rejected,
						// while offset 10 is still accepted.
						if (indexData > 10 && indexPtData <=0 ) {
							break;
						}
					} else {
						if (indexData == 0 && indexPtData <=0 ) {
							break;
						}
					}

					// Tokens must appear in order, but any text may lie between them.
					if (indexPtData < patternData.length) {
						indexData++;
					} else {
						find = true;
						ptData.type = arrPattern.get(i).index;
						// On an extraction error the match still counts: type is kept, money
						// becomes "0" and text "".
						try {
							getPetternData(ptData, data, arrPattern.get(i).index);
						} catch (NullPointerException e) {
							e.printStackTrace();
							ptData.money = "0";
							ptData.text = "";
							ptData.errMsg = "NullPointerException : " + e.getMessage();
						} catch (IndexOutOfBoundsException e) {
							e.printStackTrace();
							ptData.money = "0";
							ptData.text = "";
							ptData.errMsg = "IndexOutOfBoundsException : " + e.getMessage();
						} catch (Exception e) {
							e.printStackTrace();
							ptData.money = "0";
							ptData.text = "";
							ptData.errMsg = "Exception : " + e.getMessage();
						}
						break;
					}
				}
				
				if (find) {
					break;
				}
			} else {
				int indexData = 0;
				int indexPtData = 0;
				String[] patternData = arrPattern.get(i).data;
				
				if (arrPattern.get(i).index == 912) {
					BRLog.v("");
				}
				
				while (indexData < data.length()) {
					String t = "";
					int len = patternData[indexPtData].length();
					
					try {
						t = data.substring(indexData, indexData+len);
						
						// The "@" marker and surrounding spaces are dropped from the first token
						// before the containment test.
						if (indexPtData == 0) {
							if (arrPattern.get(i).index == 912) {
								t = t.replace("[", "");
							}
							
							String tmpP = patternData[indexPtData].replace("@", "");
							tmpP = tmpP.trim();
							
							if (t.indexOf(tmpP) >= 0) {
								indexPtData++;
							}
						} else if (patternData[indexPtData].equals(t)) {
							indexPtData++;
						}
						
						if (indexData == 0 && indexPtData <=0 ) {
							break;
						}
					} catch (IndexOutOfBoundsException e) {
						break;
					}

					if (indexPtData < patternData.length) {
						indexData++;
					} else {
						find = true;
						ptData.type = arrPattern.get(i).index;
						// Unlike the branch above, errors from extraction here are not caught.
						getPetternData(ptData, data, arrPattern.get(i).index);

						break;
					}
				}
				
				if (find) {
					break;
				}
			}
		}
		
		if (find) {
			ptData.text = ptData.text.replace("\n", "");
			ptData.money = ptData.money.replace("\n", "");
		} else {
			ptData.errMsg = "not found pattern!!";
		}
		
		return ptData;
	}	
}
