package com.talbetec.BRClass.layout;

import android.widget.FrameLayout;

/**
 * FrameLayout params built in one call. The margin constructors take the margins first, in the
 * order left, top, bottom, right, then the size.
 */
public class FrameParam extends FrameLayout.LayoutParams {

	public FrameParam(int width, int height) {
		super(width, height);
	}

	public FrameParam(int width, int height, int gravity) {
		super(width, height, gravity);
	}

	public FrameParam(int left, int top, int width, int height) {
		super(width, height);
		leftMargin = left;
		topMargin = top;
	}

	public FrameParam(int left, int top, int bottom, int right, int width, int height) {
		super(width, height);
		setMargins(left, top, right, bottom);
	}

	public FrameParam(int left, int top, int bottom, int right, int width, int height, int gravity) {
		super(width, height, gravity);
		setMargins(left, top, right, bottom);
	}
}
