/*
 * Keeps the one Application object in a static field set by its constructor, together with global
 * language and screen-class flags. It also tracks the current screen: registering either activity
 * type clears the other, so at most one of the two references is non-null at a time. The static
 * accessors read or dereference instance, so calling them before the Application is constructed
 * hits a null.
 */
package com.talbetec.BRClass.common;

import android.app.Application;

import com.jaldalor.chouse.CalendarHouseActivity;
import com.jaldalor.chouse.CalendarInputActivity;

public class App extends Application {
	static private App instance;

	public static int ENG = 1;
	public static int KOR = 0;

	public static int gIndexLanguge = 0;

	public static boolean gIsKitkat = false;
	public static boolean gIsMulti = false;
	public static boolean IsPhone = true;
	public static boolean IsSmall = false;
	public static boolean IsFHD = false;
	public static boolean IsQHD = false;

	private CalendarInputActivity m_InputActivity;
	private CalendarHouseActivity m_MainActivity;

	public App() {
		instance = this;
	}

	public static App getInstance() {
		return instance;
	}

	static public void setMainActivity(CalendarHouseActivity act) {
		instance.m_MainActivity = act;
		instance.m_InputActivity = null;
	}
	static public CalendarHouseActivity getMainActivity() {
		return instance.m_MainActivity;
	}

	static public void setInputActivity(CalendarInputActivity act) {
		instance.m_InputActivity = act;
		instance.m_MainActivity = null;
	}
	static public CalendarInputActivity getInputActivity() {
		return instance.m_InputActivity;
	}

}
