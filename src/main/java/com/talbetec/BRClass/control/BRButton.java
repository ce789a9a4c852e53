/*
 * A Button whose background changes with its state. Normal, pressed and disabled images are kept
 * either as Drawables or as resource ids, and each setBackground variant fills one kind and clears
 * the other. drawableStateChanged swaps to the pressed image on press, or darkens the current
 * background with a translucent black filter when no pressed image exists, and it restores the
 * normal image on release. setEnable dims the background with a white or dark filter and can grey
 * the text, restoring the remembered text color on re-enable. Text sizes pass through
 * SizeCtrl.conversionFont.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;

public class BRButton extends Button {

    public static final int BLANK_COLOR = -1000000;
    public static final int DISABLE_COLOR = Color.GRAY;

    private int m_nTextColor;
    private boolean m_isEnableChangColor;
    private boolean m_isEnableChangColorT;
    private boolean m_isPressChangeColor;

    private CharSequence m_strID;

    /**
     * Each state image is held either as a Drawable or as a resource id. Every setBackground
     * variant fills one set and zeroes or nulls the other, and lookups try the Drawable first.
     */
    private int m_nResBack;
    private int m_nResPress;
    private int m_nResDisable;
    private Drawable m_nDrawBack;
    private Drawable m_nDrawPress;
    private Drawable m_nDrawDisable;
    private String m_strTag;

    public BRButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButton();
    }

    public BRButton(Context context) {
        super(context);
        initButton();
    }

    private void initButton() {
        m_strID = "";
        m_isPressChangeColor = true;
        m_isEnableChangColor = true;
        m_isEnableChangColorT = false;

        setPadding(0, 0, 0, 0);
        // This goes through the override below, so 14 is converted by SizeCtrl.conversionFont.
        setTextSize(14);

        m_nDrawBack = null;
        m_nDrawPress = null;
        m_nDrawDisable = null;
        m_nResBack = 0;
        m_nResPress = 0;
        m_nResDisable = 0;

        m_strTag = "";
        // Remembered so that a disabled text color can be undone on re-enable.
        m_nTextColor = getCurrentTextColor();
    }

    public void setTextSize(float size) {
        super.setTextSize(SizeCtrl.conversionFont(size));
    }

    public void setTextColor(int color) {
        super.setTextColor(color);
        m_nTextColor = color;
    }

    public void setTextColorDisable(int color) {
        // Unlike setTextColor, this leaves the remembered color unchanged, so the next enable
        // restores the earlier color.
        super.setTextColor(color);
    }

    public void setPressChangeColor(boolean _isUse) {
        m_isPressChangeColor = _isUse;
    }

    public void setEnableChangColor(boolean _isUse) {
        m_isEnableChangColor = _isUse;
    }

    public void setEnableChangColorText(boolean _isUse) {
        m_isEnableChangColorT = _isUse;
    }

    public void setBold() {
        setPaintFlags(getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
    }

    @Override
    protected void drawableStateChanged() {
        // Pressed and disabled both request the press shading. setChangeShadowColor only acts
        // while enabled, so a disabled button keeps its current background here.
        if (m_isPressChangeColor) {
            if (this.getBackground() != null) {
                if (isPressed() || !isEnabled())
                    setChangeShadowColor(true, true);
                else
                    setChangeShadowColor(false, true);
            }
        }

        super.drawableStateChanged();
    }

    public void setBackground(Drawable _nDrawBack, Drawable _nDrawPress, Drawable _nDrawDisable) {
        m_nDrawBack = _nDrawBack;
        m_nDrawPress = _nDrawPress;
        m_nDrawDisable = _nDrawDisable;

        m_nResBack = 0;
        m_nResPress = 0;
        m_nResDisable = 0;
        setBackgroundDrawable(_nDrawBack);
    }

    public void setBackground(Drawable _nDrawBack, Drawable _nDrawPress) {
        setBackground(_nDrawBack, _nDrawPress, (Drawable) null);
    }

    public void setBackground(int _nResBack, int _nResPress, int _nResDisable) {
        m_nDrawBack = null;
        m_nDrawPress = null;
        m_nDrawDisable = null;

        m_nResBack = _nResBack;
        m_nResPress = _nResPress;
        m_nResDisable = _nResDisable;
        setBackgroundResource(m_nResBack);
    }

    /**
     * Builds the normal, pressed and disabled images from one resource through DrawUtil and stores
     * them as Drawables.
     */
    public void setBackImageForBug(int _nResBack) {
        m_nResBack = 0;
        m_nResPress = 0;
        m_nResDisable = 0;

        // 0: normal, 1: pressed, 2: disabled
        m_nDrawBack = DrawUtil.getImageBack(getContext(), _nResBack, 0);
        m_nDrawPress = DrawUtil.getImageBack(getContext(), _nResBack, 1);
        m_nDrawDisable = DrawUtil.getImageBack(getContext(), _nResBack, 2);

        setBackgroundDrawable(m_nDrawBack);
    }

    public void setBackground(int _nResBack, int _nResPress) {
        setBackground(_nResBack, _nResPress, 0);
    }

    /**
     * Sets the text color even when m_isEnableChangColor is false, but setEnabled itself is only
     * called by the two-argument version under that flag.
     */
    public void setEnable(boolean enabled) {
        if (m_isEnableChangColorT) {
            if (enabled)
                super.setTextColor(m_nTextColor);
            else
                super.setTextColor(DISABLE_COLOR);
        }

        setEnable(enabled, false);
    }

    public void setEnable(boolean enabled, boolean isBlack) {
        // When m_isEnableChangColor is false, this call does nothing.
        if (m_isEnableChangColor) {
            Drawable bg = getBackground();

            if (bg != null) {
                if (enabled) {
                    bg.clearColorFilter();
                } else {
                    // mutate gives this view its own drawable state, so the filter does not tint
                    // other views sharing the same resource. Alpha 125 is roughly half opacity,
                    // giving a dark wash when isBlack and a white one otherwise.
                    if (isBlack)
                        bg.mutate().setColorFilter(Color.argb(125, 66, 66, 66), PorterDuff.Mode.SRC_ATOP);
                    else
                        bg.mutate().setColorFilter(Color.argb(125, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
                }

                invalidateDrawable(bg);
            }

            if (m_isEnableChangColorT) {
                if (enabled)
                    super.setTextColor(m_nTextColor);
                else
                    super.setTextColor(DISABLE_COLOR);
            }

            setEnabled(enabled);
        }
    }

    private void setChangeShadowColor(boolean _isShadow, boolean _isPress) {
        Drawable bg = getBackground();

        // While enabled, a pressed request shows the pressed image; without one, the current
        // background gets a half-transparent black overlay.
        if (isEnabled() && _isShadow && _isPress) {
            if (m_nDrawPress != null)
                setBackgroundDrawable(m_nDrawPress);
            else if (m_nResPress != 0)
                setBackgroundResource(m_nResPress);
            else
                bg.mutate().setColorFilter(Color.argb(125, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (isEnabled() && _isShadow && !_isPress) {
            if (m_nDrawDisable != null)
                setBackgroundDrawable(m_nDrawDisable);
            else if (m_nResDisable != 0)
                setBackgroundResource(m_nResDisable);
            else {
                setBackImage(bg);
                bg.mutate().setColorFilter(Color.argb(125, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            }
        } else if (isEnabled()) {
            // On release while enabled, this returns to the normal image, or clears the filter
            // when only a tinted drawable exists.
            setBackImage(bg);
        }

        invalidateDrawable(bg);
    }

    private void setBackImage(Drawable _bg) {
        if (m_nDrawBack != null)
            setBackgroundDrawable(m_nDrawBack);
        else if (m_nResBack != 0)
            setBackgroundResource(m_nResBack);
        else
            _bg.clearColorFilter();
    }

    public void setCustomTag(String tag) {
        m_strTag = tag;
    }

    public String getCustomTag() {
        return m_strTag;
    }

    public void setCustomID(CharSequence _strID) {
        m_strID = _strID;
    }

    public CharSequence getCustomID() {
        return m_strID;
    }

    public void setPaddingLeft(int padding) {
        setPadding(padding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public void setPaddingRight(int padding) {
        setPadding(getPaddingLeft(), getPaddingTop(), padding, getPaddingBottom());
    }

    public void setStroke(int _nRadius, int _nColor) {
        // Draws a shadow with zero offset, so the radius spreads the color evenly around the text
        // as an outline.
        setShadowLayer(_nRadius, 0, 0, _nColor);
    }
}
