package com.talbetec.BRClass.layout;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

public class BRFrame extends FrameLayout {

	public BRFrame(Context context) {
		super(context);
	}

	/**
	 * The same padding on all four sides.
	 */
	public void setPadding(int _nPadding) {
		setPadding(_nPadding, _nPadding, _nPadding, _nPadding);
	}

	/**
	 * Activity results forwarded to a view. Does nothing here; views that start an activity
	 * override it.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
