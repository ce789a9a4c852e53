package com.talbetec.BRClass.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.talbetec.BRClass.control.BRButton;

/**
 * Drawables made in code: borders, rounded shapes and state images.
 */
public class DrawUtil {
	/**
	 * Fill plus border lines on the sides flagged in _nLines: 1 left, 2 top, 4 right, 8 bottom, 15
	 * all four. The callers read it that way: list rows take 8 for a bottom divider, the right-hand
	 * button of a bar takes 1 for a divider on its left.
	 */
	public static Drawable getRectBorder(int fillColor, int borderColor, int borderWidth, int _nLines) {
		int[] lines = {1, 2, 4, 8};
		int[] gravity = {Gravity.LEFT | Gravity.FILL_VERTICAL, Gravity.TOP | Gravity.FILL_HORIZONTAL,
				Gravity.RIGHT | Gravity.FILL_VERTICAL, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL};

		LayerDrawable drawable = new LayerDrawable(new Drawable[] {new ColorDrawable(fillColor)});
		for (int i = 0; i < lines.length; i++) {
			if ((_nLines & lines[i]) == 0)
				continue;
			int index = drawable.addLayer(new ColorDrawable(borderColor));
			drawable.setLayerGravity(index, gravity[i]);
			if (i % 2 == 0)
				drawable.setLayerWidth(index, borderWidth);
			else
				drawable.setLayerHeight(index, borderWidth);
		}
		return drawable;
	}

	/**
	 * Top-to-bottom gradient with corner radii in GradientDrawable.setCornerRadii order.
	 */
	public static Drawable getGradientRoundRectBorder(float[] radius, int[] colors, int borderColor, int borderWidth) {
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		drawable.setCornerRadii(radius);
		drawable.setStroke(borderWidth, borderColor);
		return drawable;
	}

	public static Drawable getRoundRectBorder(int radius, int fillColor, int borderColor, int borderWidth) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(fillColor);
		drawable.setCornerRadius(radius);
		drawable.setStroke(borderWidth, borderColor);
		return drawable;
	}

	public static Drawable getRoundRectFill(int radius, int fillColor) {
		return getRoundRectBorder(radius, fillColor, 0, 0);
	}

	public static Drawable getCircleBorder(int fillColor, int borderColor, int borderWidth) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.OVAL);
		drawable.setColor(fillColor);
		drawable.setStroke(borderWidth, borderColor);
		return drawable;
	}

	/**
	 * One image in three looks. _nState 0: normal, 1: pressed (half-black tint), 2: disabled
	 * (half-white tint), the same tints BRButton uses.
	 */
	public static Drawable getImageBack(Context context, int resId, int _nState) {
		// resource 0 means no background, as with setBackgroundResource(0)
		if (resId == 0)
			return null;
		Drawable drawable = context.getResources().getDrawable(resId).mutate();
		if (_nState == 1)
			drawable.setColorFilter(Color.argb(125, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		else if (_nState == 2)
			drawable.setColorFilter(Color.argb(125, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
		return drawable;
	}

	/**
	 * Rounds the corners of the button, keeping its own background.
	 */
	public static void setRoundBtn(BRButton btn) {
		final int radius = SizeCtrl.transHeightForCheck(10);
		btn.setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
			}
		});
		btn.setClipToOutline(true);
	}
}
