package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talbetec.BRClass.util.SizeCtrl;

/**
 * Single-line text input. The listener hears when typing ends by the return key or the back key.
 */
public class BRInput extends EditText {

	public interface OnInputHiddenListener {
		void onHiddenKeyboardByReturnKey(BRInput input);
		void onHiddenKeyboardByBackKey(BRInput input);
	}

	private OnInputHiddenListener m_listener;

	public BRInput(Context context) {
		super(context);
		initInput();
	}

	public BRInput(Context context, int _inputType) {
		super(context);
		initInput();
		setTypeKeyboard(_inputType);
	}

	private void initInput() {
		setSingleLine(true);
		setPadding(0, 0, 0, 0);
		// Setting the options, even to none, makes EditText handle NEXT and DONE inside
		// onEditorAction instead of later through a posted enter key, which onEditorAction below
		// relies on.
		setImeOptions(EditorInfo.IME_ACTION_UNSPECIFIED);
	}

	public void setOnInputHiddenListener(OnInputHiddenListener _listener) {
		m_listener = _listener;
	}

	public void setTextSize(float size) {
		super.setTextSize(SizeCtrl.conversionFont(size));
	}

	public String getString() {
		return getText().toString();
	}

	public void setEnable(boolean _enable) {
		setEnabled(_enable);
	}

	/**
	 * The most characters the field takes.
	 */
	public void setMaxString(int _nMax) {
		setFilters(new InputFilter[] { new InputFilter.LengthFilter(_nMax) });
	}

	/**
	 * @param _inputType InputType flags
	 */
	public void setTypeKeyboard(int _inputType) {
		setInputType(_inputType);
	}

	/**
	 * @param _imeAction EditorInfo.IME_ACTION_* shown on the return key
	 */
	public void setTypeReturnKey(int _imeAction) {
		setImeOptions(_imeAction);
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	/**
	 * Hides the keyboard of whichever view of the activity holds it.
	 */
	public static void hideKeyboard(Activity _activity) {
		View focus = _activity.getCurrentFocus();
		if (focus == null)
			focus = _activity.getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}

	@Override
	public void onEditorAction(int actionCode) {
		// NEXT moves on to the next field only when no return key was chosen with
		// setTypeReturnKey; a chosen NEXT (as on the last field of a form) ends typing instead.
		if (actionCode != EditorInfo.IME_ACTION_NEXT
				|| (getImeOptions() & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_UNSPECIFIED)
			super.onEditorAction(actionCode);
		// Focus still here means typing in this field is over: the keyboard goes away and the
		// listener hears it.
		if (hasFocus()) {
			hideKeyboard();
			if (m_listener != null)
				m_listener.onHiddenKeyboardByReturnKey(this);
		}
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Comes here before the keyboard takes the back key to close itself.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if (m_listener != null)
				m_listener.onHiddenKeyboardByBackKey(this);
		}
		return super.onKeyPreIme(keyCode, event);
	}
}
