/*
 * Builds a modal dialog as a full-screen translucent overlay that holds a rounded vertical panel:
 * a title strip, a center message area and a bottom row of underlined text buttons whose set
 * depends on the type given to the constructor. Every constructor runs initControl, which builds
 * the views, adds the buttons for that type and then calls initImage for backgrounds, sizes and
 * colors. The show overloads attach the popup to an activity's content or to a given parent only
 * while it has no parent, and close detaches it. onClick sends taps on the title-bar close button
 * and the bottom buttons to the optional listener with a RETURN_ code, and closes when the
 * listener returns true or no listener is set; taps on the overlay and the back key close it only
 * when their flags allow.
 */
package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.BRClass.layout.BaseLayout;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.jaldalor.chouse.R;

/**
 * 팝업 처리를 위한 클래스
 *
 */
public class BRPopup extends FrameLayout implements View.OnClickListener, BackeyInterface {
    /**
     * Codes passed to OnPopupBtnListener: OK, Cancel (also used by the top close button), the
     * center button of the three-button layout, and the top-left label.
     */
    public static final int RETURN_OK = 0;
    public static final int RETURN_CANCEL = 1;
    public static final int RETURN_CENTER = 2;
    public static final int RETURN_LEFT = 3;

    /**
     * Layout types read by initControl: FREE hides the panel, TOPCLOSE puts a close button in the
     * title strip and drops the bottom row, and BTN1, BTN2 and BTN3 give one, two or three bottom
     * buttons.
     */
    public static final int TYPE_POPUP_FREE = 0;
    public static final int TYPE_POPUP_TOPCLOSE = 1;
    public static final int TYPE_POPUP_BTN1 = 2;
    public static final int TYPE_POPUP_BTN2 = 3;
    public static final int TYPE_POPUP_BTN3 = 4;


    protected LinearLayout mlayoutMain;
    protected BaseLayout mlayoutTop;
    protected BaseLayout mlayoutCenter;
    protected LinearLayout mlayoutBottom;

    protected BRButton mBtnOK;
    protected BRButton mBtnCancel;
    protected BRButton mBtnCenter;
    protected BRButton mBtnClose;
    protected BRLabel mLabelTitle;
    protected BRLabel mLabelTopLeft;

    protected BRLabel mLabelText;

    private boolean m_isAutoClose;    //팝업창 닫기 자동처리 여부
    private int mType;
    /**
     * Read by eventBackkey; initControl sets it to true, so the back key closes the popup unless
     * setUseBackEvent(false) is called.
     */
    private boolean m_useBackEvent;


    /**
     * Returning true makes onClick close the popup after the callback, and false keeps it open;
     * the result is ignored for RETURN_LEFT.
     */
    public interface OnPopupBtnListener {
        boolean onSelectPopupBtn(BRPopup _popup, int _control);
    }

    private OnPopupBtnListener mListener;

    public void setOnPopupBtnListener(OnPopupBtnListener _listener) {
        mListener = _listener;
    }


    public BRPopup(Context context) {
        super(context);
        initControl(TYPE_POPUP_FREE);
    }

    public BRPopup(Context context, int _type) {
        super(context);
        initControl(_type);
    }

    public BRPopup(Context context, String _text) {
        super(context);
        // Only the OK button.
        initControl(TYPE_POPUP_BTN1);
        // Must follow initControl, because mLabelText is created there.
        setText(_text);
    }

    public BRPopup(Context context, int _type, String _text, OnPopupBtnListener _listener) {
        super(context);
        mListener = _listener;
        initControl(_type);
        setText(_text);
    }

    private void initControl(int _type) {
        mType = _type;

        m_isAutoClose = false;

        m_useBackEvent = true;

        // Alpha 85 of 255 dims whatever lies beneath. Registering this as its own click listener
        // lets taps on the overlay reach onClick with v == this, where they close the popup only
        // when auto close is on.
        setBackgroundColor(Color.argb(85, 0, 0, 0));
        setOnClickListener(this);

        mlayoutMain = CreateUtil.creataLinear(getContext(), LinearLayout.VERTICAL, BRColor.Black);
        FrameParam param = new FrameParam(BRSizeDefine.PopupWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER;
        mlayoutMain.setLayoutParams(param);
        this.addView(mlayoutMain);

        mlayoutTop = new BaseLayout(getContext());
        mlayoutTop.setLayoutParams(new LinearParam(LinearParam.FILL_PARENT, BRSizeDefine.PopupTopHeight));
        mlayoutTop.setPadding(0, BRSizeDefine.Padding, 0, 0);
        mlayoutMain.addView(mlayoutTop);

        // Scaled 20 units, used as both the left margin and the right padding of the top-left
        // label.
        int pad = SizeCtrl.transWidthForCheck(20);

        mLabelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 18, 0xFF333333);
        mLabelTitle.setBold();
        mLabelTitle.setText(BRStr.ID_NOTICE);
        mLabelTitle.setLayoutParams(new FrameParam(FrameParam.FILL_PARENT, FrameParam.FILL_PARENT));
        mlayoutTop.addView(mLabelTitle);

        mLabelTopLeft = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, BRColor.Gray);
        mLabelTopLeft.setPadding(0, 0, pad, 0);
        mLabelTopLeft.setLayoutParams(new FrameParam(pad, 0, 0, 0, FrameParam.WRAP_CONTENT, FrameParam.FILL_PARENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        mLabelTopLeft.setOnClickListener(this);
        mlayoutTop.addView(mLabelTopLeft);
        // Stays hidden until one of the setLeftText overloads shows it.
        mLabelTopLeft.setVisibility(View.GONE);

        mlayoutCenter = new BaseLayout(getContext());
        // Height 0 with weight 1 gives the center area the space left in the vertical panel after
        // the top and bottom strips.
        mlayoutCenter.setLayoutParams(new LinearParam(LinearParam.FILL_PARENT, 0, 1));
        mlayoutCenter.setPadding(0, BRSizeDefine.PopupPadding, 0, BRSizeDefine.PopupPaddingB);
        mlayoutMain.addView(mlayoutCenter);

        mLabelText = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, 0xFF555555);
        mLabelText.setTypeLabelLen(0);
        FrameParam paramText = new FrameParam(FrameParam.FILL_PARENT, FrameParam.WRAP_CONTENT);
        mLabelText.setLayoutParams(paramText);
        mlayoutCenter.addView(mLabelText);

        mlayoutBottom = CreateUtil.creataLinear(getContext(), LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL);
        mlayoutBottom.setLayoutParams(new LinearParam(LinearParam.FILL_PARENT, BRSizeDefine.PopupBotHeight));
        mlayoutMain.addView(mlayoutBottom);
        // Each button in the bottom row gets a createViewCol view on either side. After BTN2 the
        // order is col, Cancel, col, OK, col; after BTN3 it is col, Cancel, col, Center, col, OK,
        // col, because each later button is inserted at index 0.
        mlayoutBottom.addView(CreateUtil.createViewCol(getContext()));

        // The underline span covers the whole label; setting this spannable replaces the plain
        // text passed to createButton.
        SpannableString content = new SpannableString(BRStr.ID_CONFIRN);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        mBtnOK = CreateUtil.createButton(getContext(), BRStr.ID_CONFIRN, this);
        mBtnOK.setText(content);
        mBtnOK.setTextSize(18.0f);
        mBtnOK.setLayoutParams(new LinearParam(BRSizeDefine.PopupBtnWidth, BRSizeDefine.PopupBtnHeight));
        mlayoutBottom.addView(mBtnOK);
        mlayoutBottom.addView(CreateUtil.createViewCol(getContext()));

        switch (_type) {
            case TYPE_POPUP_FREE:
                // With the panel hidden, visible content comes only from setCustomView, which adds
                // the view straight to the overlay.
                mlayoutMain.setVisibility(View.GONE);
                break;
            case TYPE_POPUP_TOPCLOSE: {
                int gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                mBtnClose = CreateUtil.createButton(getContext(), R.drawable.btn_close, this);
                mlayoutTop.addView(mBtnClose, new FrameParam(0, 0, 0, 0, BRSizeDefine.PopupCloseSize, BRSizeDefine.PopupCloseSize, gravity));


                // The OK button still exists but is detached with the row, so it is non-null when
                // initImage styles it.
                mlayoutMain.removeView(mlayoutBottom);
                break;
            }
            case TYPE_POPUP_BTN1:
                break;
            case TYPE_POPUP_BTN2: {
                SpannableString contentCC = new SpannableString(BRStr.ID_CANCEL);
                contentCC.setSpan(new UnderlineSpan(), 0, contentCC.length(), 0);
                mBtnCancel = CreateUtil.createButton(getContext(), BRStr.ID_CANCEL, this);
                mBtnCancel.setText(contentCC);
                mBtnCancel.setTextSize(18.0f);
                mBtnCancel.setLayoutParams(new LinearParam(BRSizeDefine.PopupBtnWidth, BRSizeDefine.PopupBtnHeight));
                mlayoutBottom.addView(mBtnCancel, 0);
                View marginV = CreateUtil.createViewCol(getContext());
                mlayoutBottom.addView(marginV, 0);
                break;
            }
            case TYPE_POPUP_BTN3: {
                // BTN3 narrows OK to PopupBtnWidth2 so that three buttons fit in the row.
                mBtnOK.setLayoutParams(new LinearParam(BRSizeDefine.PopupBtnWidth2, BRSizeDefine.PopupBtnHeight));

                // The center button shows a single underlined space until setTextButton gets three
                // labels.
                SpannableString contentCC2 = new SpannableString(" ");
                contentCC2.setSpan(new UnderlineSpan(), 0, contentCC2.length(), 0);
                mBtnCenter = CreateUtil.createButton(getContext(), "", this);
                mBtnCenter.setTextSize(18.0f);
                mBtnCenter.setText(contentCC2);
                mBtnCenter.setLayoutParams(new LinearParam(BRSizeDefine.PopupBtnWidth2, BRSizeDefine.PopupBtnHeight));
                mlayoutBottom.addView(mBtnCenter, 0);
                View marginV2 = CreateUtil.createViewCol(getContext());
                mlayoutBottom.addView(marginV2, 0);

                SpannableString contentCC3 = new SpannableString(BRStr.ID_CANCEL);
                contentCC3.setSpan(new UnderlineSpan(), 0, contentCC3.length(), 0);
                mBtnCancel = CreateUtil.createButton(getContext(), BRStr.ID_CANCEL, this);
                mBtnCancel.setTextSize(18.0f);
                mBtnCancel.setText(contentCC3);
                mBtnCancel.setLayoutParams(new LinearParam(BRSizeDefine.PopupBtnWidth2, BRSizeDefine.PopupBtnHeight));
                mlayoutBottom.addView(mBtnCancel, 0);
                View marginV3 = CreateUtil.createViewCol(getContext());
                mlayoutBottom.addView(marginV3, 0);
                break;
            }
            default:
                break;
        }

        // Runs last so that its null checks see exactly the buttons this type created.
        initImage();
    }

    // ============================
    // 이미지 처리
    // ============================
    private void initImage() {
        // The panel gets a rounded rectangle with all eight radius values set to scaled 10, a
        // near-white fill and a 1-pixel light border.
        int bgC = 0xFFF9F9F9;
        int rad = SizeCtrl.transHeightForCheck(10);
        float[] radius = {rad, rad, rad, rad, rad, rad, rad, rad};

        int[] colors = {bgC, bgC};
        int borderColor = 0xFFEEEEEE;
        int borderWidth = 1;
        Drawable back = DrawUtil.getGradientRoundRectBorder(radius, colors, borderColor, borderWidth);

        mlayoutMain.setBackgroundDrawable(back);

        // Applied after the panel background, so the title strip gets its own dark background and
        // white text.
        setTitleBlack();

        if (mBtnOK != null) {
            // Clearing the background resource leaves each button drawn as underlined text only.
            mBtnOK.setBackgroundResource(0);
        }
        if (mBtnCenter != null) {
            mBtnCenter.setBackgroundResource(0);
        }
        if (mBtnCancel != null) {
            mBtnCancel.setBackgroundResource(0);
        }

        // Every type except BTN3 reaches this branch, so OK and Cancel are resized to 210 by 70
        // scaled units, replacing the PopupBtnWidth set in initControl; BTN3 keeps PopupBtnWidth2.
        if (mBtnCenter == null) {
            if (mBtnOK != null) {
                mBtnOK.setLayoutParams(new LinearParam(SizeCtrl.transWidthForCheck(210), SizeCtrl.transHeightForCheck(70)));
            }
            if (mBtnCancel != null) {
                mBtnCancel.setLayoutParams(new LinearParam(SizeCtrl.transWidthForCheck(210), SizeCtrl.transHeightForCheck(70)));
            }
        }

        if (mBtnOK != null)
            mBtnOK.setTextColor(0xFF777777);
        if (mBtnCenter != null)
            mBtnCenter.setTextColor(0xFF777777);
        if (mBtnCancel != null)
            mBtnCancel.setTextColor(0xFF777777);
    }

    public void setTitleBlack() {
        int bgC = 0xFF666666;
        int rad = SizeCtrl.transHeightForCheck(10);
        // Only the first four radius values are rad and the rest are 0, unlike initImage, where
        // all eight are rad.
        float[] radius2 = {rad, rad, rad, rad, 0, 0, 0, 0};

        int[] colors2 = {bgC, bgC};
        int borderColor2 = 0xFFEEEEEE;

        Drawable back2 = DrawUtil.getGradientRoundRectBorder(radius2, colors2, borderColor2, 1);
        mLabelTitle.setBackgroundDrawable(back2);
        mLabelTitle.setTextColor(0xFFFFFFFF);
        // Removes the top padding that initControl gave the top strip, so the title background
        // fills it.
        mlayoutTop.setPadding(0, 0, 0, 0);
    }

    // ============================
    // 팝업 영역 지정
    // ============================
    public BRPopup setAutoClose(boolean _isAutoClose) {
        // Returns this so calls can be chained; the flag controls only taps on the overlay in
        // onClick.
        m_isAutoClose = _isAutoClose;
        return this;
    }

    /**
     * 백키 이벤트로 팝업이 닫히지 않도록 설정하기 위해 사용
     *
     * @param _use
     */
    public void setUseBackEvent(boolean _use) {
        m_useBackEvent = _use;
    }

    public void setSize(int _width, int _height) {
        // The cast holds because initControl gives mlayoutMain FrameParam layout params.
        FrameParam param = (FrameParam) mlayoutMain.getLayoutParams();
        param.width = _width;
        param.height = _height;
        mlayoutMain.setLayoutParams(param);
    }

    public void setInnerSize(int _width, int _height) {
        // Replaces the weight-1 params from initControl with a fixed size, so the center area no
        // longer takes the remaining space.
        mlayoutCenter.setLayoutParams(new LinearParam(_width, _height));
    }

    public void setTextTitle(String _text) {
        mLabelTitle.setText(_text);
    }

    public void setText(String _text) {
        mLabelText.setText(_text);
    }

    public void setTextSize(int size) {
        mLabelText.setTextSize(size);
    }

    public void setLeftText(String _text) {
        mLabelTopLeft.setText(_text);
        mLabelTopLeft.setVisibility(View.VISIBLE);
    }

    public void setLeftText(String _text, final int textColor) {
        mLabelTopLeft.setText(_text);
        mLabelTopLeft.setVisibility(View.VISIBLE);
        mLabelTopLeft.setTextColor(textColor);
    }

    public void setTextGravity(int _gravity) {
        mLabelText.setGravity(_gravity);
    }

    public void setTextPadding(int _padding) {
        mLabelText.setPadding(_padding, _padding, _padding, _padding);
    }

    /**
     * text[0] always goes to OK. With two labels, text[1] goes to Cancel; with three, text[1] goes
     * to Center and text[2] to Cancel. Any other count sets only OK. At least one argument is
     * needed, and a popup of type BTN2 or BTN3 must exist for two or three labels, because only
     * those types create the Cancel and Center buttons.
     */
    public void setTextButton(String... text) {
        SpannableString c1 = new SpannableString(text[0]);
        c1.setSpan(new UnderlineSpan(), 0, c1.length(), 0);
        mBtnOK.setText(c1);

        if (text.length == 2) {
            SpannableString c2 = new SpannableString(text[1]);
            c2.setSpan(new UnderlineSpan(), 0, c2.length(), 0);
            mBtnCancel.setText(c2);
        } else if (text.length == 3) {
            SpannableString c2 = new SpannableString(text[1]);
            c2.setSpan(new UnderlineSpan(), 0, c2.length(), 0);
            SpannableString c3 = new SpannableString(text[2]);
            c3.setSpan(new UnderlineSpan(), 0, c3.length(), 0);
            mBtnCenter.setText(c2);
            mBtnCancel.setText(c3);
        }
    }

    public void setCustomView(View _view) {
        // In FREE mode the view is added directly to the overlay, since the panel is hidden.
        // Otherwise the message label is hidden, the center's top padding is zeroed while its
        // bottom padding is kept, and the view goes into the center area.
        switch (mType) {
            case TYPE_POPUP_FREE:
                this.addView(_view);
                break;
            default:
                mLabelText.setVisibility(View.GONE);
                mlayoutCenter.setPadding(0, 0, 0, mlayoutCenter.getPaddingBottom());
                mlayoutCenter.addView(_view);
                break;
        }
    }

    public boolean isShow() {
        // Counts as shown while the popup is attached to any parent, whichever show overload
        // attached it.
        return getParent() != null;
    }

    public void show(Activity activity, String _text) {
        mLabelText.setText(_text);
        show(activity);
    }

    /**
     * The text is set in every case, but the popup is shown only when both the App instance and
     * its main activity exist.
     */
    public void show(String _text) {
        mLabelText.setText(_text);
        if (App.getInstance() != null)
            if (App.getMainActivity() != null)
                show(App.getMainActivity());
    }

    public void show() {
        if (App.getInstance() == null)
            return;

        // Falls back to the input activity when there is no main activity; if neither exists,
        // nothing is shown.
        if (App.getMainActivity() != null) {
            show(App.getMainActivity());
        } else if (App.getInputActivity() != null) {
            show(App.getInputActivity());
        }
    }

    public void show(ViewGroup parent, int width, int height) {
        show(parent, width, height, null);
    }

    public void show(ViewGroup parent, int width, int height, String _text) {
        if (_text != null) {
            mLabelText.setText(_text);
        }
        // The parent check keeps a second call from adding the view again, which would throw
        // because the view already has a parent. bringToFront raises it above its siblings.
        if (getParent() == null) {
            parent.addView(this, width, height);
            setFocusable(true);
            bringToFront();
        }
    }

    public void show(Activity activity, int width, int height) {
        if (getParent() == null) {
            activity.addContentView(this, new LayoutParams(width, height));
            setFocusable(true);
            bringToFront();
        }
    }

    public void show(Activity activity) {
        if (getParent() == null) {
            // Fills the activity's content area, so the dim overlay covers the whole screen.
            activity.addContentView(this, new LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
            setFocusable(true);
            bringToFront();
        }
    }

    public void close() {
        // The view is detached from its parent before the App check, so it is removed even when
        // App has no instance; removContentView on the main activity is called only when both
        // exist.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            setFocusable(false);

            if (App.getInstance() == null)
                return;

            if (App.getMainActivity() != null) {
                App.getMainActivity().removContentView(this);
            }
        }
    }

    // ================================
    // 버튼 클릭 이벤트
    // ================================
    public void onClick(View v) {
        // The overlay is checked first; taps on it never reach the listener.
        if (v.equals(this)) {
            if (m_isAutoClose) {
                close();
            }
        } else if (v.equals(mBtnOK)) {
            if (mListener != null) {
                if (mListener.onSelectPopupBtn(this, RETURN_OK)) {
                    close();
                }
            } else {
                close();
            }
        } else if (v.equals(mBtnCancel) || v.equals(mBtnClose)) {
            if (mListener != null) {
                if (mListener.onSelectPopupBtn(this, RETURN_CANCEL)) {
                    close();
                }
            } else {
                close();
            }
        } else if (v.equals(mBtnCenter)) {
            if (mListener != null) {
                if (mListener.onSelectPopupBtn(this, RETURN_CENTER)) {
                    close();
                }
            } else {
                close();
            }
        } else if (v.equals(mLabelTopLeft)) {
            // The listener is told about taps on the top-left label, but the popup never closes
            // from them, whatever the listener returns.
            if (mListener != null && mListener.onSelectPopupBtn(this, RETURN_LEFT)) {
            }
        }
    }

    public BaseLayout getCenterLayout() {
        return mlayoutCenter;
    }

    public static void showToast(Context _context, CharSequence _strData) {
        Toast.makeText(_context, _strData, Toast.LENGTH_LONG).show();
    }

    /**
     * Does nothing after setUseBackEvent(false), so the popup then stays open on the back key.
     */
    public void eventBackkey() {
        if (m_useBackEvent) close();
    }
}
