/*
 * A framed form for viewing and editing one HalbuData record: date, kind tab, category and
 * pay-kind combos or two account combos, content, money, month count and tag. show() stores the
 * record and loads the widgets through setData. Tab changes go through onTabbarChanged, which
 * swaps rows, titles, combo lists and header colours. The register button writes widget values
 * back into that same HalbuData object and passes it to OnRegistHalbuListener.onCloseRegist. Edits
 * to the money or month inputs recompute the per-month amount label, and keyboard show or hide
 * states are reported through OnChangeKeyboardListener.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRTabbar;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.format.HalbuData;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.jaldalor.chouse.R;

/**
 * One object serves as the listener for its own buttons, combos, tab bar, touches, keyboard hiding
 * and money text, so every callback below reads and writes the same fields.
 */
class RegistHalbuView extends BRFrame implements View.OnClickListener, BRCombo.OnComboListener, BRTabbar.OnTabbarListener, ImageBtn.OnBtnClickListener, View.OnTouchListener, BRInput.OnInputHiddenListener, TextWatcher {
    /**
     * Both the framed header and the separate m_layoutTopH header give their buttons these ids, so
     * onBtnClick handles either header by id alone.
     */
    public static final int ID_CANCEL = 100;
    public static final int ID_REGIST = 200;
    /**
     * Passed to onSelectForRegist when the date label is tapped; the chosen date comes back
     * through selectDate.
     */
    public static final int ID_SEL_DATE = 301;
    public static final int TYPE_OPEN = 0;
    public static final int TYPE_HIDE = 1;
    private BRLabel m_labelDate;
    private BRCombo m_comboCategory;
    private BRCombo m_comboPayKind;
    private BRLabel m_labelHalbuMoney;
    private BRInput m_inputHalbu;
    private BRInput m_inputContent;
    private BRInput m_inputMoney;
    private BRInput m_inputTag;
    private BRButton m_btnAddAcc2;
    private BRButton m_btnAddAcc3;
    private BRLinear m_layoutTop;
    private ImageBtn m_btnCancel;
    private ImageBtn m_btnRegist;
    private BRLabel m_labelTitle;
    private BRLabel m_labelTitleH;
    private ImageBtn m_btnCancelH;
    private ImageBtn m_btnRegistH;
    private BRLinear m_layoutTopH;
    private BRLinear m_layoutBase;
    /**
     * Raw pay-kind values in the same order as the converted strings shown in m_comboPayKind, so a
     * combo index can be mapped back to the raw value on register.
     */
    private String[] m_arrPay;
    private STRArray m_arrAcc;
    /**
     * Each _N row holds the category or pay-kind combo and is visible for tabs 0 and 1; the
     * matching _I row holds an account combo and is visible only for tab 2.
     */
    private BRLinear m_layoutRow2_N;
    private BRLinear m_layoutRow2_I;
    private BRLinear m_layoutRow3_N;
    private BRLinear m_layoutRow3_I;
    private BRCombo m_comboAccount2;
    private BRCombo m_comboAccount3;
    private BRPopup m_popupMSG;
    /**
     * Set by show() and changed in place by selectDate and onBtnClick; the same instance is
     * returned to the listener.
     */
    private HalbuData m_dataHalbu;
    private OnChangeKeyboardListener m_listenerKey;
    private OnRegistHalbuListener m_listener;
    private BRTabbar m_tabKind;
    /**
     * Only echoed back to the listener; the value 300000 is the one case where the date label
     * stays tappable.
     */
    private int m_nTypeCNM;

    public void setOnChangeKeyboardListener(OnChangeKeyboardListener listenerKey) {
        m_listenerKey = listenerKey;
    }

    /**
     * Builds every widget at once. createControl gets a null window, so the display-frame lookup
     * inside it is skipped.
     */
    public RegistHalbuView(Context context, OnRegistHalbuListener listener) {
        super(context);
        m_listener = listener;
        createControl(null, null);
    }

    /**
     * Builds the base panel, an extra header bar that sits over it, and eight titled rows. The
     * rows share the panel height equally.
     */
    private void createControl(Window wm, ViewGroup vp) {
        // A clickable frame takes in touches on its transparent area, so they are not passed to
        // views behind the form.
        setClickable(true);

        setBackgroundColor(Color.TRANSPARENT);
        FrameParam paramM = new FrameParam(CHSize.RegistWidth, CHSize.RegistHeight);
        paramM.gravity = Gravity.CENTER;

        m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);
        m_layoutBase.setBackgroundResource(0);
        m_layoutBase.setPadding(11, 11, 11, 12);
        // The panel starts with no background (resource 0) and gets R.drawable.pupup_bg in a
        // posted runnable 10 ms later.
        postDelayed(new Runnable() {
            public void run() {
                m_layoutBase.setBackgroundResource(R.drawable.pupup_bg);
            }
        }, 10);
        addView(m_layoutBase, paramM);

        // Adds CHSize.padding30 to the bottom padding of 12 set just above. The other three sides
        // keep 11.
        m_layoutBase.setPadding(m_layoutBase.getPaddingLeft(), m_layoutBase.getPaddingTop(), m_layoutBase.getPaddingRight(), m_layoutBase.getPaddingBottom() + CHSize.padding30);
        Rect rect = new Rect();
        if (wm != null) {
            wm.getDecorView().getWindowVisibleDisplayFrame(rect);
        }

        // This header is added to the frame itself, not to m_layoutBase, so it is drawn over the
        // panel. show() hides it, and onTouch shows it again on phones.
        m_layoutTopH = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutTopH.setBackgroundColor(CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE));
        addView(m_layoutTopH, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.RegistTopHeight));

        LinearParam paramCH = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
        LinearParam paramTH = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        LinearParam paramRH = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
        m_btnCancelH = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK), this);
        m_labelTitleH = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, CHHeader.CTextTitle);
        m_btnRegistH = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_DONE), this);
        m_layoutTopH.addView(m_btnCancelH, paramCH);
        m_layoutTopH.addView(m_labelTitleH, paramTH);
        m_layoutTopH.addView(m_btnRegistH, paramRH);
        m_btnCancelH.setId(ID_CANCEL);
        m_btnRegistH.setId(ID_REGIST);
        float[] radius = new float[]{8, 8, 8, 8, 0, 0, 0, 0};
        int[] color = new int[]{CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE), CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE)};
        m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutTop.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radius, color, 0, 0));
        m_layoutBase.addView(m_layoutTop, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.RegistTopHeight));

        LinearParam paramC = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
        LinearParam paramT = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        LinearParam paramR = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
        m_btnCancel = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK), this);
        m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, CHHeader.CTextTitle);
        m_btnRegist = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_DONE), this);
        m_layoutTop.addView(m_btnCancel, paramC);
        m_layoutTop.addView(m_labelTitle, paramT);
        m_layoutTop.addView(m_btnRegist, paramR);
        m_btnCancel.setId(ID_CANCEL);
        m_btnRegist.setId(ID_REGIST);
        // The position of each title fixes which switch case fills that row. Positions 2 and 3
        // also get an alternate row, so reordering this array changes both.
        String[] arrTitle = new String[]{
                CHStr.ID_DATE,
                CHStr.ID_KIND,
                CHStr.ID_CATEGORY,
                CHStr.ID_PAYKIND,
                CHStr.ID_CONTENT,
                CHStr.ID_MONEY,
                CHStr.ID_HALBU,
                CHStr.ID_TAG
        };

        int left = CHSize.padding10;
        int right = CHSize.padding15;
        for (int i = 0; i < arrTitle.length; i++) {
            BRLinear row = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
            BRLinear row_ = null;
            BRLabel title = CreateUtil.createLabel(getContext(), arrTitle[i], Gravity.CENTER, 16, CHHeader.CTextRegist);
            row.addView(title, new LinearParam(CHSize.RegistLeftTitle, ViewGroup.LayoutParams.MATCH_PARENT));
            row.setBackgroundColor(0xFFF4F4F3);
            // For rows 2 and 3, a second row with its own title is built and hidden. It is added
            // right after the normal row, so swapping visibility shows it in the same spot.
            if (i == 2) {
                row_ = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
                BRLabel title_ = CreateUtil.createLabel(getContext(), CHStr.ID_CHGEUM, Gravity.CENTER, 16, CHHeader.CTextRegist);
                row_.addView(title_, new LinearParam(CHSize.RegistLeftTitle, ViewGroup.LayoutParams.MATCH_PARENT));
                m_layoutRow2_N = row;
                m_layoutRow2_I = row_;
                m_layoutRow2_I.setVisibility(View.GONE);
            } else if (i == 3) {
                row_ = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
                BRLabel title_ = CreateUtil.createLabel(getContext(), CHStr.ID_IPGEUM, Gravity.CENTER, 16, CHHeader.CTextRegist);
                row_.addView(title_, new LinearParam(CHSize.RegistLeftTitle, ViewGroup.LayoutParams.MATCH_PARENT));
                m_layoutRow3_N = row;
                m_layoutRow3_I = row_;
                m_layoutRow3_I.setVisibility(View.GONE);
            }
            switch (i) {
                case 0: // CHStr.ID_DATE:
                    m_labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CHHeader.CTextRegist);
                    m_labelDate.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_INPUT_LINE));
                    m_labelDate.setOnClickListener(this);
                    row.addView(m_labelDate, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0, right, 0));

                    // darken the date label's background
                    Drawable background = m_labelDate.getBackground();
                    background.setColorFilter( Color.argb(45, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                    m_labelDate.invalidateDrawable(background);
                    break;
                case 1: // KIND
                    // Three tab buttons. Index 0, 1 and 2 carry the ID_EXPENSE, ID_INCOME and
                    // ID_TRANSFER texts, and every index check in this class relies on that order.
                    m_tabKind = new BRTabbar(getContext(), 3, 3, CHSize.RegistTabWidth, this);
                    m_tabKind.setTextBtn(CHStr.ID_EXPENSE, CHStr.ID_INCOME, CHStr.ID_TRANSFER);
                    m_tabKind.setBackResourceBtn(new int[]{R.drawable.btn_normal_right3, R.drawable.btn_normal_cen3, R.drawable.btn_normal_left3}, new int[]{R.drawable.btn_normal_right, R.drawable.btn_normal_cen, R.drawable.btn_normal_left});
                    m_tabKind.setTextColor(0xFFF0F0F0, 0x55000000);
                    m_tabKind.setSelectBtnIndex(0);
                    row.addView(m_tabKind, new LinearParam(CHSize.RegistTabWidth, CHSize.RegistCtrlHeight, 0, 0, Gravity.LEFT | Gravity.CENTER_VERTICAL));
                    break;
                case 2: // CATEGORY
                    m_comboCategory = new BRCombo(getContext(), this);
                    m_comboCategory.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LINE));
                    m_comboCategory.setBackImageList(R.drawable.combo_list_bg_g);
                    row.addView(m_comboCategory, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0, 0, right, 0));
                    m_comboCategory.setShowIndex(6);

                    // Cases 2 and 3 add to row_, which exists only because the if-chain above
                    // built it for i equal to 2 or 3.
                    m_comboAccount2 = new BRCombo(getContext(), this);
                    m_comboAccount2.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LINE));
                    m_comboAccount2.setBackImageList(R.drawable.combo_list_bg_g);
                    row_.addView(m_comboAccount2, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0, 0, right, 0));
                    m_comboAccount2.setShowIndex(6);

                    m_btnAddAcc2 = CreateUtil.createButton(getContext(), R.drawable.btn_normal, this);
                    row_.addView(m_btnAddAcc2, new LinearParam(CHSize.RegistAddSize, CHSize.RegistCtrlHeight, 0, Gravity.CENTER_VERTICAL, 0, 0, right, 0));
                    m_btnAddAcc2.setVisibility(View.GONE);
                    break;
                case 3: // PAY_KIND
                    m_comboPayKind = new BRCombo(getContext(), this);
                    m_comboPayKind.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LINE));
                    m_comboPayKind.setBackImageList(R.drawable.combo_list_bg_g);
                    row.addView(m_comboPayKind, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0, 0, right, 0));
                    m_comboPayKind.setShowIndex(4);

                    m_comboAccount3 = new BRCombo(getContext(), this);
                    m_comboAccount3.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LINE));
                    m_comboAccount3.setBackImageList(R.drawable.combo_list_bg_g);
                    row_.addView(m_comboAccount3, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0, 0, right, 0));
                    m_comboAccount3.setShowIndex(6);

                    m_btnAddAcc3 = CreateUtil.createButton(getContext(), R.drawable.btn_normal, this);
                    row_.addView(m_btnAddAcc3, new LinearParam(CHSize.RegistAddSize, CHSize.RegistCtrlHeight, 0, Gravity.CENTER_VERTICAL, 0, 0, right, 0));
                    m_btnAddAcc3.setVisibility(View.GONE);
                    break;
                case 4: // CONTENT
                    m_inputContent = CreateUtil.createInput(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, CHHeader.CTextRegist);
                    m_inputContent.setBackground(DrawUtil.getRectBorder(0, CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE), 1, 8));
                    m_inputContent.setOnTouchListener(this);
                    m_inputContent.setOnInputHiddenListener(this);
                    m_inputContent.setPadding(left, 0, left, 0);
                    row.addView(m_inputContent, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0, 0, right, 0));
                    break;
                case 5: // MONEY
                    m_inputMoney = CreateUtil.createInput(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, CHHeader.CTextRegist);
                    m_inputMoney.setBackground(DrawUtil.getRectBorder(0, CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE), 1, 8));
                    // Number keyboard with the decimal and sign flags. A decimal point later sends
                    // setHalbuMoney down the double branch.
                    m_inputMoney.setTypeKeyboard(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    m_inputMoney.setOnTouchListener(this);
                    m_inputMoney.setOnInputHiddenListener(this);
                    // Besides this watcher, which adds commas, setInputEvent adds a second watcher
                    // to this input that recomputes the per-month amount.
                    m_inputMoney.addTextChangedListener(this);
                    m_inputMoney.setPadding(left, 0, left, 0);
                    row.addView(m_inputMoney, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0, 0, right, 0));
                    break;
                case 6: // HALBU
                    m_labelHalbuMoney = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, CHHeader.CTextRegist);
                    m_inputHalbu = CreateUtil.createInput(getContext(), Gravity.CENTER, 16, CHHeader.CTextRegist);
                    m_inputHalbu.setBackground(DrawUtil.getRectBorder(0, CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE), 1, 8));
                    m_inputHalbu.setTypeKeyboard(InputType.TYPE_CLASS_NUMBER);
                    // At most three characters, so the month count is 0 to 999 when digits only.
                    m_inputHalbu.setMaxString(3);
                    m_inputHalbu.setOnTouchListener(this);
                    m_inputHalbu.setOnInputHiddenListener(this);
                    m_inputHalbu.setPadding(left, 0, left, 0);
                    BRLabel label = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 14, CHHeader.CTextRegist);
                    label.setText(CHStr.ID_MONTH2);
                    // Weights 70 and 30 split the row's free width between the amount label and
                    // the month input. The month-suffix label takes only the width it needs.
                    row.addView(m_labelHalbuMoney, new LinearParam(0, CHSize.RegistCtrlHeight, 70, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
                    row.addView(m_inputHalbu, new LinearParam(0, CHSize.RegistCtrlHeight, 30, Gravity.CENTER_VERTICAL, left, 0, 0, 0));
                    row.addView(label, new LinearParam(ViewGroup.LayoutParams.WRAP_CONTENT, CHSize.RegistCtrlHeight, 0, Gravity.CENTER_VERTICAL, 0, 0, right, 0));
                    break;
                case 7: // TAG
                    m_inputTag = CreateUtil.createInput(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, CHHeader.CTextRegist);
                    m_inputTag.setBackground(DrawUtil.getRectBorder(0, CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE), 1, 8));
                    m_inputTag.setOnTouchListener(this);
                    m_inputTag.setOnInputHiddenListener(this);
                    // The tag input uses the NEXT action; onHiddenKeyboardByReturnKey reacts only
                    // to this input.
                    m_inputTag.setTypeReturnKey(EditorInfo.IME_ACTION_NEXT);
                    row.addView(m_inputTag, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0, 0, right, 0));
                    break;
            }
            // Height 0 with weight 1 makes rows share the panel height equally. A GONE row takes
            // no share, and each swap hides one row for every row it shows.
            m_layoutBase.addView(row, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            if (row_ != null) {
                m_layoutBase.addView(row_, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            m_popupMSG = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
        }
        // Must run after the loop, because it attaches watchers to m_inputHalbu and m_inputMoney,
        // which exist only once cases 5 and 6 have run.
        setInputEvent();
    }

    private void setInputEvent() {
        m_inputHalbu.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setHalbuMoney();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        m_inputMoney.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setHalbuMoney();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Shows money divided by the month count in m_labelHalbuMoney. With the month input disabled
     * it returns and leaves the label as it is. Empty money clears the label. An empty month, or a
     * month of 0, shows the whole amount, which also avoids a division by zero. Example:
     * "1,000,000" and "3" become "1000000", the long branch gives 333333 and drops the remainder.
     * "1000.5" and "3" take the double branch and give 333.5. Each result passes through
     * checkMoneyForRegistInput and then transMoney before display.
     */
    private void setHalbuMoney() {
        if (!m_inputHalbu.isEnabled()) return;
        String month = m_inputHalbu.getText().toString();
        String money = m_inputMoney.getText().toString().replace(",", "");
        if (money.length() <= 0) {
            m_labelHalbuMoney.setText("");
        } else if (month.length() <= 0) {
            m_labelHalbuMoney.setText(CHHeader.transMoney(CHHeader.checkMoneyForRegistInput(money)));
        } else {
            int nMonth = BRUtil.parseInteger(month);
            if (nMonth == 0) {
                m_labelHalbuMoney.setText(CHHeader.transMoney(CHHeader.checkMoneyForRegistInput(money)));
            } else {
                if (money.indexOf(".") >= 0) {
                    double nMoney = BRUtil.parseDouble(money);
                    double result = nMoney / nMonth;
                    m_labelHalbuMoney.setText(CHHeader.transMoney(CHHeader.checkMoneyForRegistInput("" + result)));
                } else {
                    long nMoney = BRUtil.parseLong(money);
                    long result = nMoney / nMonth;
                    m_labelHalbuMoney.setText(CHHeader.transMoney(CHHeader.checkMoneyForRegistInput("" + result)));
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Posted so the combo width is read after this layout pass. The pay-kind drop-down list is
        // then made CHSize.RegistComboMargin wider than the combo.
        post(new Runnable() {
            public void run() {
                m_comboPayKind.setListWidth(m_comboPayKind.getWidth() + CHSize.RegistComboMargin);
            }
        });
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Call before any button or date callback, since those read m_dataHalbu. It enables content
     * and money, reports keyboard state 1, hides the extra header and loads the record. The date
     * label comes from dataH.statDateH.
     */
    public void show(int type, int typeCNM, HalbuData dataH) {
        m_nTypeCNM = typeCNM;
        m_inputContent.setEnable(true);
        m_inputMoney.setEnable(true);
        setVisibility(View.VISIBLE);
        if (m_listenerKey != null) m_listenerKey.onChangeKeyboard(1);
        m_layoutTopH.setVisibility(View.GONE);
        m_dataHalbu = dataH;
        m_labelDate.setText(CalendarUtils.getTextYMD(dataH.statDateH.year, dataH.statDateH.month, dataH.statDateH.day));
        if (dataH != null) setData(dataH);
        // Only typeCNM 300000 keeps the date label enabled with its input-line background.
        // Otherwise it is disabled and given a plain border, so tapping it does not reach onClick.
        if (m_nTypeCNM == 300000) {
            m_labelDate.setEnabled(true);
            m_labelDate.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_INPUT_LINE));
        } else {
            m_labelDate.setEnabled(false);
            m_labelDate.setBackground(DrawUtil.getRectBorder(0, CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE), 1, 8));
        }
    }

    /**
     * Resets the tab to 0, runs the full tab-change routine so rows, titles and lists match, and
     * blanks the three free-text inputs.
     */
    private void initData() {
        m_tabKind.setSelectBtnIndex(0);
        onTabbarChanged(m_tabKind, 0);
        m_inputContent.setText("");
        m_inputMoney.setText("");
        m_inputTag.setText("");
    }

    /**
     * Converts each raw pay value with transPayString in the same order, so index i in the result
     * matches m_arrData[i].
     */
    private STRArray changePayData(String[] arrData) {
        STRArray arrChange = new STRArray();
        for (int i = 0; i < arrData.length; i++) {
            arrChange.add(CHHeader.transPayString(arrData[i]));
        }
        return arrChange;
    }

    /**
     * Selects the tab from kindH and fixes the row layout before filling text and lists. The
     * string "BLACK_NULL" in a text field is shown as an empty input.
     */
    private void setData(HalbuData dataH) {
        m_tabKind.setSelectBtnIndex(BRUtil.parseInteger(dataH.kindH));
        changeLayout();
        m_inputContent.setText(dataH.contentH.equals("BLACK_NULL") ? "" : dataH.contentH);
        m_inputMoney.setText(dataH.moneyH.equals("BLACK_NULL") ? "" : dataH.moneyH);
        m_inputTag.setText(dataH.tagH.equals("BLACK_NULL") ? "" : dataH.tagH);
        setTitleText();
        setTopBtnImage(BRUtil.parseInteger(dataH.kindH));

        if (m_tabKind.getSelectBtnIndex() == 0) {
            String[] arrCate = CHDataCtrl.getInstance().getCateExpenseArray();
            m_arrPay = CHDataCtrl.getInstance().getPayExpenseArray();
            m_comboCategory.setList(BRUtil.getArrayListToString(arrCate));
            m_comboPayKind.setList(changePayData(m_arrPay));
            // Selects the first entry equal to categoryH. If none matches, the last pass selects
            // 0. Example: ["a","b","c"] with "b" selects 1, and with "z" selects 0 when i reaches
            // 2. An empty array sets no selection.
            for (int i = 0; i < arrCate.length; i++) {
                if (arrCate[i].equals(dataH.categoryH)) {
                    m_comboCategory.setSelectIndex(i);
                    break;
                } else if (i == arrCate.length - 1) {
                    m_comboCategory.setSelectIndex(0);
                }
            }
            for (int i = 0; i < m_arrPay.length; i++) {
                if (m_arrPay[i].equals(dataH.payKindH)) {
                    m_comboPayKind.setSelectIndex(i);
                    break;
                } else if (i == m_arrPay.length - 1) {
                    m_comboPayKind.setSelectIndex(0);
                }
            }
        } else if (m_tabKind.getSelectBtnIndex() == 1) {
            String[] arrCate = CHDataCtrl.getInstance().getCateIncomeArray();
            m_arrPay = CHDataCtrl.getInstance().getPayIncomeArray();
            m_comboCategory.setList(BRUtil.getArrayListToString(arrCate));
            m_comboPayKind.setList(changePayData(m_arrPay));
            for (int i = 0; i < arrCate.length; i++) {
                if (arrCate[i].equals(dataH.categoryH)) {
                    m_comboCategory.setSelectIndex(i);
                    break;
                } else if (i == arrCate.length - 1) {
                    m_comboCategory.setSelectIndex(0);
                }
            }
            for (int i = 0; i < m_arrPay.length; i++) {
                if (m_arrPay[i].equals(dataH.payKindH)) {
                    m_comboPayKind.setSelectIndex(i);
                    break;
                } else if (i == m_arrPay.length - 1) {
                    m_comboPayKind.setSelectIndex(0);
                }
            }
        } else if (m_tabKind.getSelectBtnIndex() == 2) {
            // For tab 2, both account combos share one title list and are matched against accFromH
            // and accToH in the same way.
            m_arrAcc = CHHeader.transAccArrayTitle(CHDataCtrl.getInstance().getAccountArray());
            m_comboAccount2.setList(m_arrAcc);
            m_comboAccount3.setList(m_arrAcc);
            for (int i = 0; i < m_arrAcc.size(); i++) {
                if (m_arrAcc.get(i).equals(dataH.accFromH)) {
                    m_comboAccount2.setSelectIndex(i);
                    break;
                } else if (i == m_arrAcc.size() - 1) {
                    m_comboAccount2.setSelectIndex(0);
                }
            }
            for (int i = 0; i < m_arrAcc.size(); i++) {
                if (m_arrAcc.get(i).equals(dataH.accToH)) {
                    m_comboAccount3.setSelectIndex(i);
                    break;
                } else if (i == m_arrAcc.size() - 1) {
                    m_comboAccount3.setSelectIndex(0);
                }
            }
        }

        // Only a record with indexH 0 gets an editable month count. The amount is recomputed in a
        // posted runnable, after the texts set above have been applied.
        if (dataH.indexH == 0) {
            m_inputHalbu.setText(dataH.monthH);
            m_inputHalbu.setEnable(true);
            post(new Runnable() {
                public void run() {
                    setHalbuMoney();
                }
            });
            m_labelHalbuMoney.setVisibility(View.VISIBLE);
        } else {
            m_labelHalbuMoney.setVisibility(View.INVISIBLE);
            m_labelHalbuMoney.setText("");
            m_inputHalbu.setText("");
            m_inputHalbu.setEnable(false);
        }
    }

    /**
     * Keeps both header titles and the listener's title in step with the selected tab. A tab index
     * outside 0 to 2 changes nothing.
     */
    private void setTitleText() {
        if (m_tabKind.getSelectBtnIndex() == 0) {
            m_labelTitle.setText(CHStr.ID_TYPE_EX);
            m_labelTitleH.setText(CHStr.ID_TYPE_EX);
            if (m_listenerKey != null) m_listenerKey.onChangeTitle(CHStr.ID_TYPE_EX);
        } else if (m_tabKind.getSelectBtnIndex() == 1) {
            m_labelTitle.setText(CHStr.ID_TYPE_IN);
            m_labelTitleH.setText(CHStr.ID_TYPE_IN);
            if (m_listenerKey != null) m_listenerKey.onChangeTitle(CHStr.ID_TYPE_IN);
        } else if (m_tabKind.getSelectBtnIndex() == 2) {
            m_labelTitle.setText(CHStr.ID_TYPE_IC);
            m_labelTitleH.setText(CHStr.ID_TYPE_IC);
            if (m_listenerKey != null) m_listenerKey.onChangeTitle(CHStr.ID_TYPE_IC);
        }
    }

    /**
     * Public so callers can reload lists after the stored categories, pay kinds or accounts
     * change. Replacing a list does not restore an earlier selection here.
     */
    public void setComboData() {
        if (m_tabKind.getSelectBtnIndex() == 0) {
            m_comboCategory.setList(BRUtil.getArrayListToString(CHDataCtrl.getInstance().getCateExpenseArray()));
            m_arrPay = CHDataCtrl.getInstance().getPayExpenseArray();
            m_comboPayKind.setList(changePayData(m_arrPay));
        } else if (m_tabKind.getSelectBtnIndex() == 1) {
            m_comboCategory.setList(BRUtil.getArrayListToString(CHDataCtrl.getInstance().getCateIncomeArray()));
            m_arrPay = CHDataCtrl.getInstance().getPayIncomeArray();
            m_comboPayKind.setList(changePayData(m_arrPay));
        } else if (m_tabKind.getSelectBtnIndex() == 2) {
            m_arrAcc = CHHeader.transAccArrayTitle(CHDataCtrl.getInstance().getAccountArray());
            m_comboAccount2.setList(m_arrAcc);
            m_comboAccount3.setList(m_arrAcc);
        }
    }

    /**
     * Tab 2 shows the two account rows in place of the category and pay-kind rows. Any other tab
     * shows the reverse.
     */
    private void changeLayout() {
        if (m_tabKind.getSelectBtnIndex() == 2) {
            m_layoutRow2_N.setVisibility(View.GONE);
            m_layoutRow2_I.setVisibility(View.VISIBLE);
            m_layoutRow3_N.setVisibility(View.GONE);
            m_layoutRow3_I.setVisibility(View.VISIBLE);
        } else {
            m_layoutRow2_N.setVisibility(View.VISIBLE);
            m_layoutRow2_I.setVisibility(View.GONE);
            m_layoutRow3_N.setVisibility(View.VISIBLE);
            m_layoutRow3_I.setVisibility(View.GONE);
        }
    }

    /**
     * Only hides the view; the listener is not notified, unlike the cancel button.
     */
    public void preesBackKey() {
        setVisibility(View.GONE);
    }

    /**
     * Colours both headers for the tab index: the theme title colour for 0, ColorTitle_b for 1 and
     * ColorTitle_g for 2. Other values leave the colours as they are.
     */
    private void setTopBtnImage(int index) {
        float[] radius = new float[]{8, 8, 8, 8, 0, 0, 0, 0};
        if (index == 0) { // 지출
            int[] color = new int[]{CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE), CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE)};
            m_layoutTopH.setBackgroundColor(CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE));
            m_layoutTop.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radius, color, 0, 0));
        } else if (index == 1) { // 수입
            int[] color = new int[]{CHHeader.ColorTitle_b, CHHeader.ColorTitle_b};
            m_layoutTopH.setBackgroundColor(CHHeader.ColorTitle_b);
            m_layoutTop.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radius, color, 0, 0));
        } else if (index == 2) { // 이체
            int[] color = new int[]{CHHeader.ColorTitle_g, CHHeader.ColorTitle_g};
            m_layoutTopH.setBackgroundColor(CHHeader.ColorTitle_g);
            m_layoutTop.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radius, color, 0, 0));
        }
    }

    /**
     * Maps the tab index to the stored kind string, for example 1 gives "1". Any index other than
     * 0 or 1, such as 5, gives "2".
     */
    private String getKindData(int index) {
        String strKind;
        if (index == 0) {
            strKind = "0";
        } else if (index == 1) {
            strKind = "1";
        } else if (index == 2) {
            strKind = "2";
        } else {
            strKind = "2";
        }
        return strKind;
    }

    @Override
    public void onBtnClick(View v) {
        if (v.getId() == ID_CANCEL) {
            m_inputContent.hideKeyboard();
            m_listener.onCloseRegist(false, null, m_nTypeCNM);
        } else if (v.getId() == ID_REGIST) {
            // && binds tighter than ||, so this reads as (indexH 0 and month empty) or month equal
            // to "0". For other records the month was cleared in setData, so neither part holds.
            if (m_dataHalbu.indexH == 0 && m_inputHalbu.getString().length() <= 0 || m_inputHalbu.getString().equals("0")) {
                m_popupMSG.show(CHStr.get(538));
            } else if (m_inputMoney.length() <= 0) {
                m_popupMSG.show(CHStr.get(517));
            } else {
                m_inputContent.hideKeyboard();
                m_dataHalbu.kindH = getKindData(m_tabKind.getSelectBtnIndex());
                // A kind of "2" stores both account selections and sets category and pay kind to
                // "BLACK_NULL". Other kinds do the reverse.
                if (m_dataHalbu.kindH.equals("2")) {
                    m_dataHalbu.categoryH = "BLACK_NULL";
                    m_dataHalbu.payKindH = "BLACK_NULL";
                    m_dataHalbu.accFromH = m_comboAccount2.getSelectedString();
                    m_dataHalbu.accToH = m_comboAccount3.getSelectedString();
                } else {
                    m_dataHalbu.categoryH = m_comboCategory.getSelectedString();
                    // Uses the combo index to read the raw value from m_arrPay, not the converted
                    // text shown in the combo.
                    m_dataHalbu.payKindH = m_arrPay[m_comboPayKind.getSelectedIndex()];
                    m_dataHalbu.accFromH = "BLACK_NULL";
                    m_dataHalbu.accToH = "BLACK_NULL";
                }

                m_dataHalbu.contentH = m_inputContent.getString();
                if (m_dataHalbu.indexH == 0) {
                    m_dataHalbu.monthH = CHHeader.checkMoneyForRegistInput(m_inputHalbu.getText().toString());
                    m_dataHalbu.moneyH = CHHeader.checkMoneyForRegistInput(m_inputMoney.getString().replace(",", ""));
                    // Taken from the label as setHalbuMoney last left it, with commas removed, so
                    // it matches what the user saw.
                    m_dataHalbu.halbuMoney = m_labelHalbuMoney.getText().toString().replace(",", "");
                } else {
                    m_dataHalbu.moneyH = CHHeader.checkMoneyForRegistInput(m_inputMoney.getString().replace(",", ""));
                }
                m_dataHalbu.tagH = m_inputTag.getString();
                m_listener.onCloseRegist(true, m_dataHalbu, m_nTypeCNM);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Sends a new DateForm built from the record's current date. The caller answers through
        // selectDate.
        if (v.equals(m_labelDate)) {
            m_listener.onSelectForRegist(ID_SEL_DATE, new DateForm(m_dataHalbu.statDateH.year, m_dataHalbu.statDateH.month, m_dataHalbu.statDateH.day));
        }
    }

    @Override
    public void onSelected(BRCombo _view, int _index) {
    }

    @Override
    public void onTabbarChanged(BRTabbar tabbar, int index) {
        changeLayout();
        setTitleText();
        setComboData();
        setTopBtnImage(index);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (m_listenerKey != null) m_listenerKey.onChangeKeyboard(0);
            if (App.IsPhone) m_layoutTopH.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public void onHiddenKeyboardByReturnKey(BRInput _input) {
        if (_input.equals(m_inputTag)) {
            if (m_listenerKey != null) m_listenerKey.onChangeKeyboard(1);
            m_layoutTopH.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenKeyboardByBackKey(BRInput _input) {
        if (m_listenerKey != null) m_listenerKey.onChangeKeyboard(1);
        m_layoutTopH.setVisibility(View.GONE);
    }

    /**
     * State 1 is sent from show and when the keyboard is hidden, and state 0 is sent on touch-up
     * of an input. onChangeTitle gets the same text as the header labels.
     */
    public interface OnChangeKeyboardListener {
        public void onChangeKeyboard(int state);

        public void onChangeTitle(String strTitle);
    }

    /**
     * isSave is false with null data on cancel, and true with the edited record on register.
     * typeCNM is the value passed to show.
     */
    public interface OnRegistHalbuListener {
        public void onCloseRegist(boolean isSave, HalbuData data, int typeCNM);

        public void onSelectForRegist(int id, DateForm date);
    }

    /**
     * Requires show() to have stored a record. A new DateForm is built from the chosen date and
     * stored, in place of the previous date object.
     */
    public void selectDate(DateForm date) {
        m_labelDate.setText(CalendarUtils.getTextYMD(date.year, date.month, date.day));
        m_dataHalbu.statDateH = new DateForm(date);
    }

    /**
     * Holds the last formatted money text, so the setText call below, which fires this watcher
     * again with that same text, is not formatted a second time.
     */
    private String strTemp = "";

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text != null && text.length() > 0 && !text.toString().equals(strTemp)) {
            strTemp = BRUtil.makeStringComma(text.toString().replace(",", ""));
            m_inputMoney.setText(strTemp);
            Editable e = m_inputMoney.getText();
            Selection.setSelection(e, strTemp.length());
        }
    }
}
