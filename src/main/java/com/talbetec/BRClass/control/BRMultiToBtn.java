package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.View;

/**
 * Button that steps through several states, each with its own text and background. A click moves
 * to the next state, back to the first after the last, and tells the listener.
 */
public class BRMultiToBtn extends BRButton implements View.OnClickListener {

	public interface OnMultiToggleListener {
		void onChangedToggleState(BRMultiToBtn view, int state);
	}

	private OnMultiToggleListener m_listener;
	private String[] m_arrText;
	private int[] m_arrRes;
	private int m_nState;

	public BRMultiToBtn(Context context) {
		super(context);
		setOnClickListener(this);
	}

	public void setOnMultiToggleListener(OnMultiToggleListener _listener) {
		m_listener = _listener;
	}

	/**
	 * One state per text; _arrRes holds the background of each state. Shows the first state.
	 */
	public void setToggleData(String[] _arrText, int[] _arrRes) {
		m_arrText = _arrText;
		m_arrRes = _arrRes;
		setToggle(0);
	}

	/**
	 * Shows the state without calling the listener.
	 */
	public void setToggle(int _nState) {
		m_nState = _nState;
		setText(m_arrText[m_nState]);
		setBackgroundResource(m_arrRes[m_nState]);
	}

	public int getToggle() {
		return m_nState;
	}

	@Override
	public void onClick(View v) {
		setToggle((m_nState + 1) % m_arrText.length);
		if (m_listener != null)
			m_listener.onChangedToggleState(this, m_nState);
	}
}
