/*
 * Stacks a square indeterminate spinner above a full-width white message label, centred on a
 * translucent backdrop. show sets the text before revealing the view, changeText updates it in
 * place while shown, and isShow lets callers avoid showing it twice.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.jaldalor.chouse.R;

/**
 * A full-screen dimmed spinner with a message, shown while a long job runs. It starts hidden and
 * stays attached; show and hide only change its visibility.
 */
public class BRDoing extends LinearLayout {

	private BRLabel m_labelText;

	public BRDoing(Context context) {
		super(context);
		initDoing();
	}

	private void initDoing() {
		int size = SizeCtrl.transWidth(60);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// Being clickable, it takes the taps meant for the views beneath while it is visible.
		setClickable(true);
		setVisibility(View.GONE);
		// Alpha 70 of 255 leaves the screen behind about three quarters visible.
		setBackgroundColor(Color.argb(70, 0, 0, 0));

		ProgressBar progressbar = new ProgressBar(getContext());
		progressbar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar));
		addView(progressbar, new LinearParam(size, size));

		m_labelText = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, BRColor.White);
		m_labelText.setTypeLabelLen(0);
		addView(m_labelText, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT));
	}

	public void show(String _text) {
		m_labelText.setText(_text);
		setVisibility(View.VISIBLE);
		// Siblings added after it would otherwise draw and take touches over it.
		bringToFront();
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public boolean isShow() {
		return getVisibility() == View.VISIBLE;
	}

	public void changeText(String _text) {
		m_labelText.setText(_text);
	}
}
