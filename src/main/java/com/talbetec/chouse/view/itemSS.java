/*
 * A plain holder for one settings-list entry: type, title, subtitle, id, optional width, a row
 * height starting at CHSize.SettingCellHeight, and an optional child-entry array.
 */
package com.talbetec.chouse.view;

import com.talbetec.chouse.common.CHSize;

/**
 *  설정정보 리스트용 정의값
 */


class itemSS{
	
	int type = 0;
	int width = 0;
	String title = "";
	String suTitle = "";
	int id = -1;
	int height = CHSize.SettingCellHeight;
	itemSS subItem[];
	
	public itemSS( int type, String title, String subTitle, int id ){
		this.type = type;
		this.title = title;
		suTitle = subTitle;
		this.id = id;
	}
	
	public itemSS( int type, String title, String subTitle, int id, int width ){
		this.type = type;
		this.title = title;
		suTitle = subTitle;
		this.id = id;
		this.width = width;
	}
	
	
}
