package com.talbetec.BRClass.layout;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain frame used for the parts of a popup (title strip, message area).
 */
public class BaseLayout extends FrameLayout {

	public BaseLayout(Context context) {
		super(context);
	}
}
