package com.talbetec.BRClass.layout;

import android.content.Context;
import android.widget.LinearLayout;

public class BRLinear extends LinearLayout {

	public BRLinear(Context context) {
		super(context);
	}

	public BRLinear(Context context, int orientation) {
		super(context);
		setOrientation(orientation);
	}

	/**
	 * _nHor goes to the left and right, _nVer to the top and bottom.
	 */
	public void setPadding(int _nHor, int _nVer) {
		setPadding(_nHor, _nVer, _nHor, _nVer);
	}
}
