/*
 * Maps abstract color and image identifiers to concrete values for the current theme, which is
 * held in the shared static gTheme. Callers set gTheme to a theme code, then ask getColor for a
 * color int or getImg for a drawable resource id. A theme change affects only lookups made after
 * it, since nothing is cached. Each lookup switches on the identifier and then branches on the
 * theme; any value other than the red or pink code falls through to the gray choices.
 */
package com.talbetec.chouse.common;

import com.jaldalor.chouse.R;

/** 
 * 화면에 보여지는 색상과 이미지를 테마별로 변경처리하기 위한 클래스
 *
 */
public class CHTheme {	
	
	/**
	 * Theme codes compared against gTheme. Only RED and PINK are tested by value, so GRAY and any
	 * other number select the gray branch.
	 */
	static public final int THEME_RED = 0;
	static public final int THEME_PINK = 1;
	static public final int THEME_GRAY = 2;

	
	/**
	 * Shared by every caller; it starts as the red theme and is read again on each getColor and
	 * getImg call.
	 */
	public static int gTheme = THEME_RED;
	
	/**
	 * Identifiers for the three theme-dependent colors that getColor returns.
	 */
	public enum ColorID {
		ID_COLOR_TITLE,
		ID_COLOR_TAB_SEL,
		ID_COLOR_TAB_UNSEL,
	}
	/**
	 * Identifiers for theme-dependent drawables. Each one needs a case in getImg, because there is
	 * no default branch and a missing case leaves the result at 0.
	 */
	public enum ImageID {
		ID_IMG_CIRCLE,
		ID_IMG_CIRCLE_C,
		
		/**
		 * These four identifiers resolve to the same white drawable in every theme.
		 */
		ID_IMG_PEN,
		ID_IMG_MEMU,
		ID_IMG_DONE,
		ID_IMG_BACK,
		
		ID_IMG_RECEIPT,
		ID_IMG_SMS,
		ID_IMG_HALBU,
		ID_IMG_CALCU,
		ID_IMG_BOOKM,
				
		/**
		 * Each of these five background identifiers has a separate drawable for each of the three
		 * themes.
		 */
		ID_DATE_BG, 
		ID_DATE_BG2,
		ID_COMBO_BG, 
		ID_COMBO_MENU_BG,
		ID_COMBO_LIST_BG,
		
		/**
		 * ID_BTN_NORMAL varies by theme, while the four arrow identifiers after it resolve to one
		 * drawable each whatever the theme is.
		 */
		ID_BTN_NORMAL,
		ID_BTN_LEFT, 
		ID_BTN_LLEFT, 
		ID_BTN_RIGHT, 
		ID_BTN_RRGHT,
		
		ID_IMG_TO_CHART,
		ID_IMG_TO_LIST,
		
		/**
		 * From here through ID_IMG_LIST_UNSEL, red and pink share one drawable and only gray has
		 * its own, except ID_IMG_SEARCH, which has one per theme.
		 */
		ID_IMG_CAL_SEL,
		ID_IMG_CAL_UNSEL,
		
		ID_IMG_CATE_SEL,
		ID_IMG_CATE_UNSEL,
		ID_IMG_PAY_SEL,
		ID_IMG_PAY_UNSEL,
		ID_IMG_ACC_SEL,
		ID_IMG_ACC_UNSEL,
		ID_IMG_LIST_SEL,
		ID_IMG_LIST_UNSEL,
		ID_IMG_SEARCH,
		
		ID_IMG_TAB_HOUSE,
		ID_IMG_TAB_MEMO,
		
		ID_BTN_BOOK_PLUS,
		ID_INPUT_LINE,
		ID_COMBO_LINE,
		
	}
	
	/**
	 * Every ColorID constant has a case, so the initial 0 is always replaced; a null id throws
	 * NullPointerException from the enum switch.
	 */
	static public int getColor(ColorID _id){
		int return_value = 0;
		
		switch(_id){
			case ID_COLOR_TITLE :{
				// The title color has its own value in each of the three themes.
				if(gTheme == THEME_RED)
					return_value = 0xffdf2e1e;
				else if(gTheme == THEME_PINK)
					return_value = 0xfffc8e8c;
				else 
					return_value = 0xff999999;
				break;
			}
			case ID_COLOR_TAB_SEL :{
				if(gTheme == THEME_RED)
					return_value = 0xffff554c;
				else if(gTheme == THEME_PINK)
					return_value = 0xffff7770;
				else 
					return_value = 0xff999999;
				break;
			}
			// The unselected-tab color is the same for red and pink, and only gray differs.
			case ID_COLOR_TAB_UNSEL :{
				if(gTheme == THEME_RED)
					return_value = 0xffffc5b7;
				else if(gTheme == THEME_PINK)
					return_value = 0xffffc5b7;
				else 
					return_value = 0xffd0d0d0;
				break;
			}
		}
		

		return return_value;
	}
	
	
	/**
	 * Returns an R.drawable resource id. A null id throws NullPointerException from the enum
	 * switch, and every ImageID constant listed above has a case here.
	 */
	static public int getImg(ImageID _id){
		int return_value = 0;
		
		switch(_id){
			// The plain circle uses the same white drawable in all themes, while ID_IMG_CIRCLE_C
			// below picks a per-theme variant. Cases like this keep three branches, so giving one
			// theme a different image means editing only its branch.
			case ID_IMG_CIRCLE:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.btn_circle_w;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.btn_circle_w;
				else {
					return_value = R.drawable.btn_circle_w;
				}
				break;
			}
			case ID_IMG_CIRCLE_C:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.btn_circle_r;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.btn_circle_p;
				else {
					return_value = R.drawable.btn_circle_g;
				}
				break;
			}
			case ID_IMG_PEN:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_pen_w;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_pen_w;
				else {
					return_value = R.drawable.img_pen_w;
				}
				break;
			}
			case ID_IMG_MEMU:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_menu_w;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_menu_w;
				else {
					return_value = R.drawable.img_menu_w;
				}
				break;
			}
			case ID_IMG_DONE:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_done_w;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_done_w;
				else {
					return_value = R.drawable.img_done_w;
				}
				break;
			}
			case ID_IMG_BACK:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_back_w;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_back_w;
				else {
					return_value = R.drawable.img_back_w;
				}
				break;
			}
			// ID_IMG_RECEIPT through ID_IMG_BOOKM each use a separate drawable per theme, named
			// with r, p or g suffixes.
			case ID_IMG_RECEIPT:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_receipt_r;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_receipt_p;
				else {
					return_value = R.drawable.img_receipt_g;
				}
				break;
			}
			case ID_IMG_SMS:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_sms_r;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_sms_p;
				else {
					return_value = R.drawable.img_sms_g;
				}
				break;
			}
			// ID_IMG_HALBU resolves to the img_cal_card drawables, whose red variant has no
			// suffix.
			case ID_IMG_HALBU:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_cal_card;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_cal_card_p;
				else {
					return_value = R.drawable.img_cal_card_g;
				}
				break;
			}
			case ID_IMG_CALCU:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_calcu_r;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_calcu_p;
				else {
					return_value = R.drawable.img_calcu_g;
				}
				break;
			}
			case ID_IMG_BOOKM:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_bookmark_r;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_bookmark_p;
				else {
					return_value = R.drawable.img_bookmark_g;
				}
				
				break;
			}

			// The date backgrounds follow the same r, p and g suffix pattern as the combo
			// backgrounds below.
			case ID_DATE_BG:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.date_bg_r;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.date_bg_p;
				else {
					return_value = R.drawable.date_bg_g;
				}
				break;
			}
			case ID_DATE_BG2:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.date_bg2_r;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.date_bg2_p;
				else {
					return_value = R.drawable.date_bg2_g;
				}
				break;
			}
			case ID_COMBO_BG:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.combo_bg_r;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.combo_bg_p;
				else {
					return_value = R.drawable.combo_bg_g;
				}
				break;
			}
			case ID_COMBO_MENU_BG:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.combo_menu_r;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.combo_menu_p;
				else {
					return_value = R.drawable.combo_menu_g;
				}
				break;
			}	
			case ID_COMBO_LIST_BG:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.combo_list_bg_r;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.combo_list_bg_p;
				else {
					return_value = R.drawable.combo_list_bg_g;
				}
				break;
			}

			// In the gray theme the normal button uses the unsuffixed btn_normal drawable rather
			// than a g-suffixed one.
			case ID_BTN_NORMAL:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.btn_normal_r;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.btn_normal_p;
				else {
					return_value = R.drawable.btn_normal;
				}
				break;
			}
			case ID_BTN_LEFT:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.arrow_left_w;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.arrow_left_w;
				else {
					return_value = R.drawable.arrow_left_w;
				}
				break;
			}
			// ID_BTN_LLEFT resolves to the down arrow and ID_BTN_RRGHT to the up arrow, in every
			// theme.
			case ID_BTN_LLEFT:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.arrow_down_w;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.arrow_down_w;
				else {
					return_value = R.drawable.arrow_down_w;
				}
				break;
			}
			case ID_BTN_RIGHT:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.arrow_right_w;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.arrow_right_w;
				else {
					return_value = R.drawable.arrow_right_w;
				}
				break;
			}
			case ID_BTN_RRGHT:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.arrow_up_w;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.arrow_up_w;
				else {
					return_value = R.drawable.arrow_up_w;
				}
				break;
			}
			
			// Red and pink share the unsuffixed toggle drawables, and gray uses the g-suffixed
			// versions; ID_IMG_TO_LIST below works the same way.
			case ID_IMG_TO_CHART:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_toggle_chart;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_toggle_chart;
				else {
					return_value = R.drawable.img_toggle_chart_g;
				}
				break;
			}
			case ID_IMG_TO_LIST:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_toggle_list;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_toggle_list;
				else {
					return_value = R.drawable.img_toggle_list_g;
				}
				break;
			}
			
			// The calendar, category, pay, account and list selection images follow the same rule:
			// one shared drawable for red and pink, and a g-suffixed one for gray.
			case ID_IMG_CAL_SEL:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_cal_sel;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_cal_sel;
				else {
					return_value = R.drawable.img_cal_sel_g;
				}
				break;
			}
			
			case ID_IMG_CAL_UNSEL:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_cal_unsel;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_cal_unsel;
				else {
					return_value = R.drawable.img_cal_unsel_g;
				}
				break;
			}		
			
			case ID_IMG_CATE_SEL:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_cate_sel;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_cate_sel;
				else {
					return_value = R.drawable.img_cate_sel_g;
				}
				break;
			}
			
			case ID_IMG_CATE_UNSEL:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_cate_unsel;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_cate_unsel;
				else {
					return_value = R.drawable.img_cate_unsel_g;
				}
				break;
			}	
			
			
			case ID_IMG_PAY_SEL:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_pay_sel;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_pay_sel;
				else {
					return_value = R.drawable.img_pay_sel_g;
				}
				break;
			}
			
			case ID_IMG_PAY_UNSEL:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_pay_unsel;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_pay_unsel;
				else {
					return_value = R.drawable.img_pay_unsel_g;
				}
				break;
			}
			
			case ID_IMG_ACC_SEL:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_acc_sel;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_acc_sel;
				else {
					return_value = R.drawable.img_acc_sel_g;
				}
				break;
			}
			
			case ID_IMG_ACC_UNSEL:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_acc_unsel;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_acc_unsel;
				else {
					return_value = R.drawable.img_acc_unsel_g;
				}
				break;
			}
			
			case ID_IMG_LIST_SEL:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_list_sel;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_list_sel;
				else {
					return_value = R.drawable.img_list_sel_g;
				}
				break;
			}
			
			case ID_IMG_LIST_UNSEL:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_list_unsel;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_list_unsel;
				else {
					return_value = R.drawable.img_list_unsel_g;
				}
				break;
			}
			
			
			// Unlike the selection images just above, the search image has a distinct drawable for
			// each theme.
			case ID_IMG_SEARCH:{
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_search_r;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_search_p;
				else {
					return_value = R.drawable.img_search_g;
				}
				break;
			}
			
			// The tab images reuse button backgrounds: red and pink use the variant numbered 5,
			// while gray uses 4 for ID_IMG_TAB_HOUSE and 3 for ID_IMG_TAB_MEMO.
			case ID_IMG_TAB_HOUSE :{
				if(gTheme == THEME_RED)
					return_value = R.drawable.btn_normal_right5;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.btn_normal_right5;
				else {
					return_value = R.drawable.btn_normal_right4;
				}
				break;				
			}
			case ID_IMG_TAB_MEMO :{
				if(gTheme == THEME_RED)
					return_value = R.drawable.btn_normal_left5;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.btn_normal_left5;
				else {
					return_value = R.drawable.btn_normal_left3;
				}
				break;				
			}
			
			// The red theme uses the p-suffixed drawable here and for ID_INPUT_LINE, so red and
			// pink show the same image for both.
			case ID_BTN_BOOK_PLUS : {
				if(gTheme == THEME_RED)
					return_value = R.drawable.img_plus_home_p;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.img_plus_home_p;
				else {
					return_value = R.drawable.img_plus_home_g;
				}
				break;				
			}
			case ID_INPUT_LINE : {
				if(gTheme == THEME_RED)
					return_value = R.drawable.reg_label_bg_p;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.reg_label_bg_p;
				else {
					return_value = R.drawable.reg_label_bg_g;
				}
				break;				
			}
			
			// The combo line again has one drawable per theme.
			case ID_COMBO_LINE : {
				if(gTheme == THEME_RED)
					return_value = R.drawable.combo_line_r;
				else if(gTheme == THEME_PINK)
					return_value = R.drawable.combo_line_p;
				else {
					return_value = R.drawable.combo_line_g;
				}
				break;				
			}
			
		}
		
		
		// Only an ImageID constant with no case above would leave this at 0.
		return return_value;
	}
	

}
