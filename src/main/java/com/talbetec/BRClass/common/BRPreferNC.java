/*
 * Wraps one private SharedPreferences file with a single editor created up front. Setters only
 * stage values on that editor, and nothing reaches the file until commit or clear runs. Getters
 * read the stored file, so staged values are not returned before a commit. Missing keys yield -1
 * for int and long, an empty string, or false, unless a default is passed.
 */
package com.talbetec.BRClass.common;

import android.content.Context;
import android.content.SharedPreferences;

public class BRPreferNC {
	
	private SharedPreferences preference;
	private SharedPreferences.Editor editor;
	
	public BRPreferNC(Context context, String _strFile) {
		preference = context.getSharedPreferences(_strFile, Context.MODE_PRIVATE);
		editor = preference.edit();
	}
	
	public void setInt(String name, int value) {
		editor.putInt(name, value);
	}
	public int getInt(String keyname, int _nDefault) {
		return preference.getInt(keyname, _nDefault);
	}
	public int getInt(String keyname) {
		return preference.getInt(keyname, -1);
	}
	
	public void setString(String name, String value) {
		editor.putString(name, value);
	}
	public String getString(String keyname) {
		return preference.getString(keyname, "");
	}
	public String getString(String keyname, String _Default) {
		return preference.getString(keyname, _Default);
	}
	
	
	public void setBoolean(String name, boolean value) {
		editor.putBoolean(name, value);
	}
	public boolean getBoolean(String keyname) {
		return preference.getBoolean(keyname, false);
	}
	public boolean getBoolean(String keyname, boolean _defualt) {
		return preference.getBoolean(keyname, _defualt);
	}
	
	public void setLong(String name, long value) {
		editor.putLong(name, value);
	}
	public long getLong(String keyname, long _nDefault) {
		return preference.getLong(keyname, _nDefault);
	}
	public long getLong(String keyname) {
		return preference.getLong(keyname, -1);
	}
	
	public void clear() {
		editor.clear();
		// Stages removal of every key and writes at once, synchronously, like commit.
		editor.commit();
	}

	public void commit() {
		editor.commit();
	}
}
