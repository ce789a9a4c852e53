package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talbetec.BRClass.util.SizeCtrl;

/**
 * Text label. By default the text stays on one line and is squeezed sideways when it is wider
 * than the label; setTypeLabelLen changes how long text is handled.
 */
public class BRLabel extends TextView {

	/**
	 * Length types. FULL shows the whole text over as many lines as it needs. FIT keeps one line
	 * and squeezes the text to the label width. CUT keeps one line and cuts text longer than the
	 * given length, ending it with "..".
	 */
	private static final int TYPE_LEN_FULL = 0;
	private static final int TYPE_LEN_FIT = 1;
	private static final int TYPE_LEN_CUT = 2;

	private int m_nTypeLen;
	private int m_nMaxLen;
	private int m_nTextColor;
	private String m_strTag;

	public BRLabel(Context context) {
		super(context);
		initLabel();
	}

	public BRLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLabel();
	}

	private void initLabel() {
		m_strTag = "";
		m_nTextColor = getCurrentTextColor();
		setPadding(0, 0, 0, 0);
		// -1 is the default: the text length decides whether it gets squeezed.
		setTypeLabelLen(-1);
	}

	public void setTextSize(float size) {
		super.setTextSize(SizeCtrl.conversionFont(size));
	}

	public void setTextColor(int color) {
		super.setTextColor(color);
		// Read back by getTextColor, so callers can tell which color they applied last.
		m_nTextColor = color;
	}

	public int getTextColor() {
		return m_nTextColor;
	}

	public void setBold() {
		setPaintFlags(getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
	}

	public void setStroke(int _nRadius, int _nColor) {
		// Zero-offset shadow around the text, so the text appears outlined within _nRadius.
		setShadowLayer(_nRadius, 0, 0, _nColor);
	}

	public void setCustomTag(String tag) {
		m_strTag = tag;
	}

	public String getCustomTag() {
		return m_strTag;
	}

	/**
	 * @param _nType TYPE_LEN_FULL, TYPE_LEN_FIT or -1; any other value is taken as FIT.
	 */
	public void setTypeLabelLen(int _nType) {
		setTypeLabelLen(0, _nType == TYPE_LEN_CUT ? TYPE_LEN_FIT : _nType);
	}

	/**
	 * @param _nLen text longer than this many characters is cut (TYPE_LEN_CUT only)
	 * @param _nType length type
	 */
	public void setTypeLabelLen(int _nLen, int _nType) {
		m_nMaxLen = _nLen;
		m_nTypeLen = _nType;
		setSingleLine(m_nTypeLen != TYPE_LEN_FULL);
		if (m_nTypeLen == TYPE_LEN_FULL)
			setTextScaleX(1f);
		// Applies the new type to the text already shown.
		setText(getText());
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		if (m_nTypeLen == TYPE_LEN_CUT && text != null && text.length() > m_nMaxLen)
			text = text.subSequence(0, m_nMaxLen) + "..";
		super.setText(text, type);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		fitText();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// A new text in a fixed-size label may not cause a new layout, so it is fitted here too.
		fitText();
	}

	private void fitText() {
		if (m_nTypeLen == TYPE_LEN_FULL || m_nTypeLen == TYPE_LEN_CUT)
			return;

		int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		if (width <= 0)
			return;

		// Measured at scale 1, so a text that became shorter grows back to its normal width.
		float scale = getPaint().getTextScaleX();
		getPaint().setTextScaleX(1f);
		float textWidth = getPaint().measureText(getText().toString());
		getPaint().setTextScaleX(scale);

		float fit = textWidth > width ? width / textWidth : 1f;
		if (fit != getTextScaleX())
			setTextScaleX(fit);
	}
}
