package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.util.CreateUtil;

/**
 * Button that keeps a checked state, shown by a check box image left of its text. A click flips
 * the state and then tells the listener the new one.
 */
public class BRCheckButton extends BRLabel implements View.OnClickListener {

	public interface OnCheckListener {
		void onCheck(BRCheckButton button, boolean isChecked);
	}

	private OnCheckListener m_listener;
	private boolean m_isCheck;
	private int m_nResOn, m_nResOff;
	private Drawable m_drawOn, m_drawOff;

	public BRCheckButton(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setCompoundDrawablePadding(CreateUtil.padding5);
		setOnClickListener(this);
	}

	public void setOnCheckListener(OnCheckListener _listener) {
		m_listener = _listener;
	}

	/**
	 * Images for the checked and unchecked states, replacing any Drawables set before.
	 */
	public void setCheckBoxImage(int _nResOn, int _nResOff) {
		m_nResOn = _nResOn;
		m_nResOff = _nResOff;
		m_drawOn = null;
		m_drawOff = null;
		setCheck(m_isCheck);
	}

	public void setCheckBoxImage(Drawable _drawOn, Drawable _drawOff) {
		m_drawOn = _drawOn;
		m_drawOff = _drawOff;
		setCheck(m_isCheck);
	}

	/**
	 * Sets the state without calling the listener.
	 */
	public void setCheck(boolean _isCheck) {
		m_isCheck = _isCheck;
		if (m_drawOn != null || m_drawOff != null)
			setCompoundDrawablesWithIntrinsicBounds(m_isCheck ? m_drawOn : m_drawOff, null, null, null);
		else
			setCompoundDrawablesWithIntrinsicBounds(m_isCheck ? m_nResOn : m_nResOff, 0, 0, 0);
	}

	@Override
	public void onClick(View v) {
		setCheck(!m_isCheck);
		if (m_listener != null)
			m_listener.onCheck(this, m_isCheck);
	}
}
