/*
 * Extends LinearLayout.LayoutParams with constructors that set size, weight, gravity and margins
 * together; each passes size and weight to the parent constructor, then sets margins and gravity.
 */
package com.talbetec.BRClass.layout;

import android.widget.LinearLayout;

/**
 * LinearLayout params built in one call. Margins run left, top, right, bottom.
 */
public class LinearParam extends LinearLayout.LayoutParams {

	public LinearParam(int width, int height) {
		super(width, height);
	}

	public LinearParam(int width, int height, float weight) {
		super(width, height, weight);
	}

	public LinearParam(int width, int height, float weight, int gravity) {
		super(width, height, weight);
		// This is where the child sits within its own slot, not the gravity of the layout that
		// holds it.
		this.gravity = gravity;
	}

	/**
	 * One margin for all four sides.
	 */
	public LinearParam(int width, int height, float weight, int margin, int gravity) {
		super(width, height, weight);
		setMargins(margin, margin, margin, margin);
		this.gravity = gravity;
	}

	/**
	 * Weight stays 0, so the child takes only its given size.
	 */
	public LinearParam(int width, int height, int left, int top, int right, int bottom) {
		super(width, height);
		setMargins(left, top, right, bottom);
	}

	public LinearParam(int width, int height, float weight, int left, int top, int right, int bottom) {
		super(width, height, weight);
		setMargins(left, top, right, bottom);
	}

	/**
	 * Gravity comes before the four margins here, unlike the one-margin form.
	 */
	public LinearParam(int width, int height, float weight, int gravity, int left, int top, int right, int bottom) {
		super(width, height, weight);
		setMargins(left, top, right, bottom);
		this.gravity = gravity;
	}
}
