/*
 * Wraps a BRButton with a second view stacked above it in a frame, so an image can be layered over
 * the button. Click listeners, ids, text and single background resources go to the inner button,
 * while image resources go to the overlaid view.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * @class BRiButton
 * @brief User Interface iButton Control Implementation
 */
public class BRiButton extends FrameLayout {
	// attr
	protected BRButton m_btn;
	protected View m_view;

	public BRiButton(Context _ctx) {
		super(_ctx);

		createControl(null);
	}
	
	/**
	 * The listener is attached after createControl because the overridden setOnClickListener
	 * forwards to m_btn, which must exist first.
	 */
	public BRiButton(Context _ctx, View.OnClickListener _listener) {
		super(_ctx);

		createControl(null);

		setOnClickListener(_listener);
	}

	public BRiButton(Context _ctx, BRButton _btn) {
		super(_ctx);

		createControl(_btn);
	}

	private void createControl(BRButton _btn) {
		// btn
		if (_btn == null) {
			m_btn = new BRButton(getContext());
		} else {
			m_btn = _btn;
		}
		// i
		m_view = new View(getContext());

		// The button fills the frame and the overlay view is added second, so it is drawn above
		// the button. setViewLayoutParam sets the overlay's size and position.
		addView(m_btn, FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		addView(m_view);
	}

	@Override
	public void setOnClickListener(View.OnClickListener _listener) {
		// Listeners go to the inner button, not to the frame itself.
		m_btn.setOnClickListener(_listener);
	}

	public void setBtnId(int id) {
		m_btn.setId(id);
	}

	public int getBtnId() {
		return m_btn.getId();
	}

	public void setTextSize(float _size) {
		m_btn.setTextSize(_size);
	}

	public void setTextColor(int _color) {
		m_btn.setTextColor(_color);
	}

	public void setText(String _text) {
		m_btn.setText(_text);
	}

	@Override
	public void setBackgroundResource(int _resid) {
		// Paints the inner button, not the frame.
		m_btn.setBackgroundResource(_resid);
	}

	public void setViewLayoutParam(FrameLayout.LayoutParams params) {
		m_view.setLayoutParams(params);
	}

	public void setBackgroundResource(int _resbtn, int _resimage) {
		m_btn.setBackImageForBug(_resbtn);
		m_view.setBackgroundResource(_resimage);
	}

	public void setImageResource(int _resid) {
		m_view.setBackgroundResource(_resid);
	}
}
