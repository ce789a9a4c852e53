package com.talbetec.BRClass.util;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;

/**
 * Factories for the common controls, spacers and layout params.
 */
public class CreateUtil {
	// Taken when the class is first used, which is after SizeCtrl has been set up by the activity.
	public static int padding5 = SizeCtrl.transWidth(5);

	// ============================
	// Label
	// ============================
	public static BRLabel createLabel(Context context, int gravity, int textSize, int textColor) {
		BRLabel label = new BRLabel(context);
		label.setGravity(gravity);
		label.setTextSize(textSize);
		label.setTextColor(textColor);
		return label;
	}

	public static BRLabel createLabel(Context context, String text, int gravity, int textSize, int textColor) {
		BRLabel label = createLabel(context, gravity, textSize, textColor);
		label.setText(text);
		return label;
	}

	public static BRLabel createLabel(Context context, int gravity, int textSize, int textColor, int backColor) {
		BRLabel label = createLabel(context, gravity, textSize, textColor);
		label.setBackgroundColor(backColor);
		return label;
	}

	// ============================
	// Button
	// ============================
	public static BRButton createButton(Context context, int resId, OnClickListener listener) {
		BRButton btn = new BRButton(context);
		btn.setBackgroundResource(resId);
		btn.setOnClickListener(listener);
		return btn;
	}

	public static BRButton createButton(Context context, String text, OnClickListener listener) {
		BRButton btn = new BRButton(context);
		btn.setText(text);
		btn.setOnClickListener(listener);
		return btn;
	}

	public static BRButton createButton(Context context, int gravity, int textSize, int textColor) {
		BRButton btn = new BRButton(context);
		btn.setGravity(gravity);
		btn.setTextSize(textSize);
		btn.setTextColor(textColor);
		return btn;
	}

	public static BRButton createButton(Context context, int resId, String text, OnClickListener listener) {
		BRButton btn = createButton(context, resId, listener);
		btn.setText(text);
		return btn;
	}

	public static BRButton createButton(Context context, String text, int textSize, int textColor, OnClickListener listener) {
		BRButton btn = createButton(context, text, listener);
		btn.setTextSize(textSize);
		btn.setTextColor(textColor);
		return btn;
	}

	public static BRButton createButton(Context context, int resId, int gravity, int textSize, int textColor, OnClickListener listener) {
		BRButton btn = createButton(context, gravity, textSize, textColor);
		// 0 leaves the button without a background.
		btn.setBackgroundResource(resId);
		btn.setOnClickListener(listener);
		return btn;
	}

	public static BRButton createButton(Context context, String text, int resId, int gravity, int textSize, int textColor, OnClickListener listener) {
		BRButton btn = createButton(context, resId, gravity, textSize, textColor, listener);
		btn.setText(text);
		return btn;
	}

	// ============================
	// Input
	// ============================
	public static BRInput createInput(Context context, int gravity, int textSize, int textColor) {
		BRInput input = new BRInput(context);
		input.setGravity(gravity);
		input.setTextSize(textSize);
		input.setTextColor(textColor);
		return input;
	}

	// ============================
	// Spacers and lines (they carry their own params, so addView(View) is enough)
	// ============================
	/**
	 * Spacer that takes weight along the parent's axis: _isVertical for a vertical parent.
	 */
	public static View createDummyView(Context context, boolean _isVertical, int weight) {
		return createDummyView(context, _isVertical, weight, 0);
	}

	/**
	 * Spacer of the given size along the parent's axis, plus its weight.
	 */
	public static View createDummyView(Context context, boolean _isVertical, int weight, int size) {
		View view = new View(context);
		if (_isVertical)
			view.setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, size, weight));
		else
			view.setLayoutParams(new LinearParam(size, LinearParam.MATCH_PARENT, weight));
		return view;
	}

	/**
	 * _isHorizontal gives a horizontal divider (for a vertical parent), otherwise a vertical one.
	 */
	public static View createLineView(Context context, boolean _isHorizontal, int thickness, int color) {
		View view = new View(context);
		view.setBackgroundColor(color);
		if (_isHorizontal)
			view.setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, thickness));
		else
			view.setLayoutParams(new LinearParam(thickness, LinearParam.MATCH_PARENT));
		return view;
	}

	/**
	 * Flexible spacer between the buttons of a horizontal bar.
	 */
	public static View createViewCol(Context context) {
		return createDummyView(context, false, 1);
	}

	// ============================
	// Layout
	// ============================
	/**
	 * The third value is the layout's gravity: the popup's button bar passes CENTER_VERTICAL.
	 */
	public static LinearLayout creataLinear(Context context, int orientation, int gravity) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(orientation);
		layout.setGravity(gravity);
		return layout;
	}

	public static LinearParam createLinearParams(int width, int height, int weight) {
		return new LinearParam(width, height, weight);
	}

	/**
	 * One margin for all four sides.
	 */
	public static LinearParam createLinearParams(int width, int height, int weight, int margin) {
		return new LinearParam(width, height, weight, margin, margin, margin, margin);
	}

	public static FrameParam createFrameParams(int width, int height) {
		return new FrameParam(width, height);
	}
}
