/*
 * Shows a popup that lists received text messages, or takes typed text, and hands the chosen
 * message to an OnSMSSearchListener. show sets the mode, opens the popup and switches to the list
 * tab, which reloads m_arrSMSData from the SMS inbox merged by date with chat messages whose
 * bodies are JSON layouts. getView renders that list as rows with single-selection radio buttons.
 * On OK, onSelectPopupBtn either passes the selection straight to selectSMS in setting mode or
 * parses it with SMSPattern, then shows a confirm popup or an error popup; both can open a mail
 * chooser through sendEmail. The mode stored by show decides which activity hosts the popups and
 * the content queries.
 */
package com.talbetec.chouse.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRPopup.OnPopupBtnListener;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.format.SMSData;
import com.talbetec.chouse.format.SMSPtData;
import com.talbetec.chouse.view.sub.SMSPattern;
import com.jaldalor.chouse.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>SMS List View Popup</b><br>
 * <li>main과 input 양쪽에서 사용하기 위한 class
 *
 */
public class SMSSearchPopup extends View implements BRListView.onListGetViewListener, View.OnClickListener,
        BRPopup.OnPopupBtnListener {
    /**
     * Modes passed to show. They pick the titles, the host activity and whether the multi-input
     * button is visible, and TYPE_SETTING makes OK go to selectSMS instead of parsing.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SETTING = 1;
    public static final int TYPE_INPUT = 2;


    public static final String MESSAGE_TYPE_NEW = "new";
    public static final String MESSAGE_TYPE_INBOX = "1";
    public static final String MESSAGE_TYPE_SENT = "2";
    public static final String MESSAGE_TYPE_CONVERSATIONS = "3";

    /**
     * Passed as nType to confirmSMS: RESULT_OK comes with parsed data, and RESULT_ERROR comes with
     * the raw selection from the report action.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = 1;

    private BRPopup m_popupSMS;
    private BRLinear m_layoutSMS;

    private BRButton m_btnList;
    private BRButton m_btnInput;
    private BRButton m_btnMulti;
    private BRListView m_listSMS;
    private BRInput m_inputSMS;

    /**
     * Second popup, shown only after a message parses; its two labels show the parsed text and
     * amount.
     */
    private BRPopup m_popupConfirm;
    private BRLabel m_labelText;
    private BRLabel m_labelMoney;

    /**
     * Backs the list view. Each item's select flag marks the chosen row, and loadSMSList clears
     * and refills the list.
     */
    private ArrayList<SMSData> m_arrSMSData;        // 전체 sms list


    private OnSMSSearchListener m_listener;

    /**
     * Set by show. TYPE_INPUT routes popups and content queries to App.getInputActivity, and any
     * other value routes them to App.getMainActivity.
     */
    private int m_nShowType;

    /**
     * sms select event handler
     */
    public interface OnSMSSearchListener {
        /**
         * Called from the confirm popup, either with parsed data and RESULT_OK or with the
         * selected message and RESULT_ERROR; the return value is not read.
         */
        public boolean confirmSMS(SMSData data, SMSPtData ptData, int nType);

        /**
         * Called on OK in TYPE_SETTING mode with the current selection; its result becomes
         * onSelectPopupBtn's return value.
         */
        public boolean selectSMS(SMSData data);

        /**
         * Called when the multi-input button is pressed; show hides that button in TYPE_INPUT
         * mode.
         */
        public boolean selectMultiInput();
    }

    public SMSSearchPopup(Context context, OnSMSSearchListener _listener) {
        super(context);
        m_listener = _listener;
        // Both popups are built once here; show later only retitles them and refills the list.
        createControl();
    }

    private void createControl() {
        m_popupSMS = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
        m_popupSMS.setSize(CHSize.SMSPopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        m_layoutSMS = new BRLinear(getContext(), 1);
        m_layoutSMS.setLayoutParams(new FrameParam(0, 0, 0, 0, CHSize.SMSListWidth, CHSize.SMSListHeight, Gravity.CENTER));
        m_popupSMS.setCustomView(m_layoutSMS);

        m_listSMS = new BRListView(getContext(), this);
        // Height 0 with weight 1 gives the list and the input the leftover height. onClick keeps
        // only one of them visible, so the visible one fills that space.
        LinearParam p = new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        m_layoutSMS.addView(m_listSMS, p);


        // input text
        int nPad = CHSize.padding10;
        m_inputSMS = new BRInput(getContext());
        m_inputSMS.setBackgroundResource(R.drawable.input);
        p = new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1, nPad, nPad, nPad, nPad);
        m_layoutSMS.addView(m_inputSMS, p);


        // button
        m_layoutSMS.addView(CreateUtil.createLineView(getContext(), true, CreateUtil.padding5, 0)); // divide line
        BRLinear layout = new BRLinear(getContext(), 0);
        m_layoutSMS.addView(layout, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.SMSBtnHeight));


        int nHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        m_btnList = CreateUtil.createButton(getContext(), CHStr.ID_LIST, this);
        layout.addView(m_btnList, new LinearParam(0, nHeight, 1));
        m_btnInput = CreateUtil.createButton(getContext(), CHStr.ID_DIRECTINPUT, this);
        layout.addView(m_btnInput, new LinearParam(0, nHeight, 1));
        m_btnMulti = CreateUtil.createButton(getContext(), CHStr.ID_MULTIINPUT, this);
        // The multi button starts transparent and never takes the selected-tab style that onClick
        // gives the list and input buttons.
        m_btnMulti.setBackgroundColor(Color.TRANSPARENT);
        m_btnMulti.setTextColor(-5592406);
        layout.addView(m_btnMulti, new LinearParam(0, nHeight, 1));

        m_layoutSMS.addView(CreateUtil.createLineView(getContext(), true, 1, -4473925));    // divide line


        // confirm popup
        m_popupConfirm = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN3);
        // The listener attached in onSelectPopupBtn acts on RETURN_OK and RETURN_CENTER; any other
        // result does nothing beyond returning true.
        m_popupConfirm.setTextButton(CHStr.ID_INPUT, CHStr.ID_REPORT, CHStr.ID_CANCEL);
        m_popupConfirm.setSize(CHSize.SMSConfirmWidth, CHSize.SMSConfirmHeight);
        m_popupConfirm.setTextTitle(CHStr.ID_SMS_RESULT);

        BRLinear popup_layout = new BRLinear(getContext(), 1);
        m_popupConfirm.setCustomView(popup_layout);

        // label
        m_labelText = CreateUtil.createLabel(getContext(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 15, Color.DKGRAY, 0);
        m_labelMoney = CreateUtil.createLabel(getContext(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 15, Color.DKGRAY, 0);
        m_labelText.setPadding(0, 0, 0, CreateUtil.padding5);
        m_labelMoney.setPadding(0, CreateUtil.padding5, 0, 0);

        popup_layout.addView(m_labelText, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1)); // text
        popup_layout.addView(m_labelMoney, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1)); // money

        // set background - border
        popup_layout.setBackgroundDrawable(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 8));

        m_arrSMSData = new ArrayList<SMSData>();

        // Only the list popup gets this class as its listener; the confirm popup's listener is
        // attached anew each time it is shown.
        m_popupSMS.setOnPopupBtnListener(this);
    }


    /**
     * sms list loading
     *
     * @param isPosibleSms
     */
    public void loadSMSList(boolean isPosibleSms) {
        // Walks inbox rows newest first and, before each row, adds the chat entries newer than it,
        // so the list stays in descending date order. For example, chat times 9, 7, 2 and inbox
        // dates 8, 3, 1 give 9, 8, 7, 3, 2, 1. When isPosibleSms is true, only bodies that
        // SMSPattern parses with an empty errMsg are kept; onClick passes false, so every message
        // is kept.
        Cursor c = null;
        try {

            // Cleared first, so a failure below leaves only the entries added before it.
            m_arrSMSData.clear();

            Uri allMessage = Uri.parse("content://sms/inbox");

            //입력 Activity와 Main Activity 분리를 위해
            Activity act = m_nShowType == TYPE_INPUT ? App.getInputActivity() : App.getMainActivity();


            // Chat entries come back sorted newest first, the same order as the inbox query, and
            // the merge below relies on this.
            ArrayList<SMSData> arrRCSType = getRCSData(act);


            // The column indexes read below (2 address, 4 date, 5 body) follow this projection
            // order.
            c = act.getContentResolver().query(allMessage,
                    new String[]{"_id", "thread_id", "address", "person", "date", "body"},
                    null, null, "date DESC");

            String body = "";
            String address = "";
            long dateVal = 0;
            int cntRCS = 0;

            while (c.moveToNext()) {
                address = c.getString(2);
                dateVal = c.getLong(4);
                body = c.getString(5);


                if (arrRCSType.size() > 0) {

                    // Starting at cntRCS skips chat entries already placed. The loop stops at the
                    // first entry that is not newer than the current inbox row.
                    for (int i = cntRCS; i < arrRCSType.size(); i++) {
                        if (dateVal < arrRCSType.get(i).time){
                            if (isPosibleSms) {
                                // Same filter as for inbox rows: an empty errMsg means the body
                                // parsed.
                                SMSPtData ptData = SMSPattern.checkSMSPettern(arrRCSType.get(i).body, "2014-10-10");

                                if (ptData.errMsg.length() <= 0)
                                    m_arrSMSData.add(arrRCSType.get(i));
                            } else {
                                m_arrSMSData.add(arrRCSType.get(i));
                            }
                            cntRCS ++;
                        }else
                            break;
                    }

                    if (cntRCS > 0) {
                        try {
                            for (int j = cntRCS; j < cntRCS; j++)
                                m_arrSMSData.remove(0);

                        } catch (IndexOutOfBoundsException e2) {
                        }
                    }
                }


                if (isPosibleSms) {
                    SMSPtData ptData = SMSPattern.checkSMSPettern(body, "2014-10-10");

                    if (ptData.errMsg.length() <= 0)
                        m_arrSMSData.add(new SMSData(address, body));
                } else {
                    m_arrSMSData.add(new SMSData(address, body));
                }
            }

        } catch (NullPointerException ex) {
            // A null cursor from the query throws NullPointerException at moveToNext and ends here
            // with a toast; the list keeps whatever was added before.
            BRPopup.showToast(getContext(), CHStr.get(525));
        } finally {
            // Closed in finally so the cursor is also released on the error path.
            if (c != null) c.close();
        }
    }


    /**
     * Reads chat messages and keeps those of type "1" whose content_type contains json, turning
     * each body's JSON layout into plain text. A null cursor throws NullPointerException, which is
     * swallowed, so the caller gets an empty or partial list, sorted newest first.
     */
    private static ArrayList<SMSData> getRCSData(Activity act) {

        ArrayList<SMSData> arrData = new ArrayList<>();
        Cursor c2 = null;
        try {

            Uri allMessage2 = Uri.parse("content://im/chat");
            c2 = act.getContentResolver().query(allMessage2,
                    new String[]{"_id", "address", "type", "content_type", "date", "body"},
                    null, null, "date DESC");

            String address2 = "";
            String type = "";
            String content_type = "";
            long date2 = 0;
            String body2 = "";
            while(c2.moveToNext()){

                // Indexes follow the projection: 1 address, 2 type, 3 content_type, 4 date, 5
                // body.
                address2 = c2.getString(1);
                type = c2.getString(2);
                content_type = c2.getString(3);
                date2 = c2.getLong(4);
                body2 = c2.getString(5);

                //MESSAGE일때 && content_type에 json가 들어가는 하고 있는 경우
                if ("1".equals(type) && content_type != null && content_type.contains("json")) {

                    String result;
                    try {
                        // The body must be a JSON object holding a layout object; a JSONException
                        // skips only this row.
                        JSONObject rootObject = new JSONObject(body2);
                        JSONObject layoutObject = rootObject.getJSONObject("layout");
                        StringBuilder collector = new StringBuilder();
                        // For a LinearLayout whose TextView children read "A" and "B", this
                        // collects "\nA\nB", which becomes "A\nB" once the leading delimiter is
                        // dropped below.
                        SMSSearchPopup.collectDisplayText(layoutObject, collector, "\n");
                        result = collector.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        continue;
                    }

                    // Drops the leading delimiter added by collectDisplayText. An empty result
                    // is left as it is.
                    if (result.startsWith("\n")) {
                        result = result.substring(1);
                    }

                    // The stored text is the collected display text, not the raw JSON, and date2
                    // is kept so loadSMSList can merge by time.
                    if (address2 != null && body2 != null) {
                        SMSData d = new SMSData(address2, result, date2);
                        arrData.add(d);
                    }
                }
            }

        }catch (NullPointerException e){

        }catch (IndexOutOfBoundsException ioobe){

        }finally {
            if (c2 != null) c2.close();
        }

        if (arrData.size() > 0){
            // Sorts by time with NoAscCompare so the newest entry is first, the order the merge in
            // loadSMSList depends on.
            Collections.sort(arrData, new NoAscCompare());
        }
        return arrData;
    }

    /**
     * Walks a widget tree depth first. It appends the delimiter and text for each TextView with
     * non-empty text and recurses into LinearLayout children in order. Other widget types and
     * empty text add nothing and return false; the recursive calls ignore that result. A missing
     * widget, text or children key throws JSONException, which drops the whole message in
     * getRCSData.
     */
    private static boolean collectDisplayText(JSONObject widgetObject, StringBuilder collector, String delimiter) throws JSONException {
        String widget = widgetObject.getString("widget");

        switch (widget) {
            case "TextView":
                String text = widgetObject.getString("text");
                if (TextUtils.isEmpty(text)) {
                    return false;
                }

                collector.append(delimiter).append(text);
                break;
            case "LinearLayout":
                JSONArray children = widgetObject.getJSONArray("children");
                int length = children.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = children.getJSONObject(i);
                    collectDisplayText(jsonObject, collector, delimiter);
                }
                break;

            default:
                return false;
        }

        return true;
    }

    public static class NoAscCompare implements Comparator<SMSData>{
        @Override
        public int compare(SMSData arg0, SMSData arg1) {
            // Orders by time descending: times 5 and 3 compare as -1, so 5 comes first, and equal
            // times give 0.
            return arg0.time > arg1.time ? -1 : arg0.time < arg1.time ? 1:0;
        }
    }


    /**
     * for test sms data
     */
    public static final String[] strSMS_2 = {
            "하나8*2*승인 홍*동 14,500원 일시불 02/10 14:45 명동할머니국수,호짜 누적574,410원",
            "[Web발신]\n[삼성카드]0534\n03월접수 후불교통\n(버스+지하철+통행료)\n합계 45,400원",
            "[Web발신]\nNH농협BC(5555)승인\n고*님\n63,200원 일시불\n06/21 08:12\n함국암웨이\n총누적2,392,320원",
            "롯데8*8* 승인\n최*수\n3,000원 일시불\n06/17 20:20\n롯데월드\n누적132,100원",
            "[Web발신]\nNH기업5555승인\n공용카드\n63,200원 일시불\n06/21 08:12\n쉐이크쉑"
    };


    @Override
    public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
        // Only the list popup is handled here; any other popup passed in just returns true.
        if (_view.equals(m_popupSMS)) {

            Activity act = m_nShowType == TYPE_INPUT ? App.getInputActivity() : App.getMainActivity();

            // The keyboard is hidden first because the direct-input tab may have it open.
            BRInput.hideKeyboard(act);

            if (_idReturn == BRPopup.RETURN_OK) {
                if (m_nShowType == TYPE_SETTING) {
                    return m_listener.selectSMS(this.getSelelctSMSData());

                } else {

                    // In the other modes the selected or typed body is parsed, and a non-empty
                    // errMsg means it did not match a pattern.
                    String smsData = this.getSelelctSMSData().body;
                    SMSPtData ptData = SMSPattern.checkSMSPettern(smsData, "2014-10-10");


                    if (ptData.errMsg.length() > 0) {
                        // On a parse failure, a two-button popup offers to mail the raw text
                        // without any parsed fields.
                        BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
                        popup.setText(CHStr.get(534));
                        popup.setTextTitle(CHStr.ID_SMS_RESULT);
                        popup.setOnPopupBtnListener(new OnPopupBtnListener() {
                            @Override
                            public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                                if (_idReturn == BRPopup.RETURN_OK) {
                                    sendEmail(smsData, null, false);
                                }
                                return true;
                            }
                        });
                        popup.show();
                    } else {
                        // The labels are filled before the popup opens, so they show this
                        // message's parsed text and amount.
                        m_labelText.setText(CHStr.ID_CONTENT + " : " + ptData.text);
                        m_labelMoney.setText(CHStr.ID_MONEY + " : " + ptData.money);
                        m_popupConfirm.show(m_nShowType == TYPE_INPUT ? App.getInputActivity() : App.getMainActivity());

                        // The listener is replaced on every confirm so it captures this ptData.
                        // RETURN_OK hands the parsed data to confirmSMS. RETURN_CENTER reports the
                        // current selection with RESULT_ERROR and mails it together with the
                        // parsed fields.
                        m_popupConfirm.setOnPopupBtnListener(new OnPopupBtnListener() {
                            @Override
                            public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                                if (_idReturn == BRPopup.RETURN_OK) {
                                    // 문자 너자
                                    m_listener.confirmSMS(null, ptData, RESULT_OK);
                                } else if (_idReturn == BRPopup.RETURN_CENTER) {
                                    m_listener.confirmSMS(SMSSearchPopup.this.getSelelctSMSData(), null, RESULT_ERROR);
                                    sendEmail(SMSSearchPopup.this.getSelelctSMSData().body, ptData, true);
                                }
                                return true;
                            }
                        });
                    }
                }
            }
        }
        // Every path returns true except OK in setting mode, which returns the result of
        // selectSMS.
        return true;
    }

    /**
     * send email
     *
     * @param smsData smsData
     * @param ptData  ptData
     * @param isError isError
     */
    private void sendEmail(String smsData, SMSPtData ptData, boolean isError) {
        // With ptData, the body adds the parsed type, text and amount after the raw message;
        // without it, the raw message is sent alone.
        String body;
        if (ptData != null) {
            body = smsData + "\nTYPE : " + ptData.type + "\n" + CHStr.ID_CONTENT + " : " + ptData.text + "\n" + CHStr.ID_MONEY + " : " + ptData.money;
        } else {
            body = smsData;
        }

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that handle mail.
        sendIntent.setType("message/rfc822");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"report@app.example"});

        // The subject string depends on isError: the report path passes true and the parse-failure
        // path passes false.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, CHStr.get(isError ? 536 : 535));
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);

        // createChooser makes the user pick the mail app each time; the intent is started from
        // this view's context.
        getContext().startActivity(Intent.createChooser(sendIntent, "Send mail"));
    }

    public boolean isShow() {
        return m_popupSMS.isShow();
    }

    /**
     * refresh data and show popup
     *
     * @param nShow 0:main form, 1:setting form, 2:input form
     */
    public void show(int nShow) {
        // Stored first because the titles, the host activity, list loading and button handling all
        // read it.
        m_nShowType = nShow;

        if (m_nShowType == TYPE_SETTING) {
            m_popupSMS.setTextTitle(CHStr.ID_READ_SMS);
            m_popupSMS.setTextButton(CHStr.ID_READ, CHStr.ID_CANCEL);
        } else {
            m_popupSMS.setTextTitle(CHStr.ID_SMS_INPUT);
            m_popupSMS.setTextButton(CHStr.ID_CONFIRN, CHStr.ID_CANCEL);
        }

        m_popupSMS.show(m_nShowType == TYPE_INPUT ? App.getInputActivity() : App.getMainActivity());
        // Going through onClick both switches to the list tab and reloads the messages, so each
        // show starts with a fresh list.
        onClick(m_btnList);

        if(m_nShowType == TYPE_INPUT ) m_btnMulti.setVisibility(View.GONE);
        else m_btnMulti.setVisibility(View.VISIBLE);
    }


    public void close() {
        m_popupSMS.close();
    }

    /**
     * Get selected sms. if sms from input, return it
     */
    public SMSData getSelelctSMSData() {
        // Returns the last selected item's phone and body when the list is visible. Otherwise it
        // returns the trimmed typed text and leaves phone at its default. With no selection, the
        // new SMSData comes back with its default fields.
        SMSData data = new SMSData();
        if (m_listSMS.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < m_arrSMSData.size(); i++) {
                // If several items were flagged, the last one would win; the handlers in getView
                // keep at most one flagged.
                if (m_arrSMSData.get(i).select) {
                    data.phone = m_arrSMSData.get(i).phone;
                    data.body = m_arrSMSData.get(i).body;
                }
            }
        } else {
            data.body = m_inputSMS.getText().toString().trim();
        }

        return data;
    }

    @Override
    public void onClick(android.view.View _view) {
        if (_view.equals(m_btnList)) {
            m_listSMS.setVisibility(View.VISIBLE);
            m_inputSMS.setVisibility(View.GONE);

            // false keeps every message, whether or not it parses.
            loadSMSList(false);

            // The list is given the item count that getView indexes into, then redrawn.
            m_listSMS.setSize(m_arrSMSData.size());
            m_listSMS.notifyDataSetChanged();


            m_btnList.setTextColor(CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE));
            m_btnList.setBackgroundDrawable(DrawUtil.getRectBorder(Color.TRANSPARENT,
                    CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE), CHSize.TabBtmHeight, 2));

            m_btnInput.setTextColor(-5592406);
            m_btnInput.setBackgroundColor(Color.TRANSPARENT);

        } else if (_view.equals(m_btnInput)) {
            m_listSMS.setVisibility(View.GONE);
            m_inputSMS.setVisibility(View.VISIBLE);

            m_btnList.setTextColor(-5592406);
            m_btnList.setBackgroundColor(Color.TRANSPARENT);

            m_btnInput.setTextColor(CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE));
            m_btnInput.setBackgroundDrawable(DrawUtil.getRectBorder(Color.TRANSPARENT, CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE), CHSize.TabBtmHeight, 2));

        } else if (_view.equals(m_btnMulti)) {
            m_listener.selectMultiInput();
        }
    }

    @Override
    public View getView(BRListView _list, int position, View view, ViewGroup parent) {
        // Reuses a recycled ListLayout when one is given; the cast assumes every recycled view was
        // created here.
        ListLayout layout;
        if (view == null) {
            layout = new ListLayout(getContext());
        } else {
            layout = (ListLayout) view;
        }

        if (m_arrSMSData.get(position).select) {
            layout.check.setBackImageForBug(R.drawable.radio_on);
        } else {
            layout.check.setBackImageForBug(R.drawable.radio_off);
        }
        // The row position is stored as the view id so the shared click handler can find its item.
        // Ids are reset on each bind, so recycled rows point at their new position.
        layout.check.setId(position);
        layout.check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag before setting one, keeping selection single; the redraw then
                // updates the radio images.
                for (int i = 0; i < m_arrSMSData.size(); i++) {
                    m_arrSMSData.get(i).select = false;
                }

                m_arrSMSData.get(v.getId()).select = true; // 아래 문구와 같음
                m_listSMS.notifyDataSetChanged();
            }
        });

        layout.label.setText(m_arrSMSData.get(position).body);
        // The label carries the same position id and selects the row the same way, so tapping the
        // text also selects it.
        layout.label.setId(position);
        layout.label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < m_arrSMSData.size(); i++) {
                    m_arrSMSData.get(i).select = false;
                }

                m_arrSMSData.get(v.getId()).select = true;
                m_listSMS.notifyDataSetChanged();
            }
        });

        return layout;
    }

    /**
     * Row view: a spacer, a square radio button, another spacer and a weighted label that takes
     * the remaining width.
     */
    class ListLayout extends BRLinear {
        BRButton check;
        BRLabel label;

        public ListLayout(Context context) {
            super(context);

            // A view returned to a list adapter needs AbsListView.LayoutParams rather than the
            // layout params of its own parent type.
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int nPadding = CHSize.padding10;
            int nVPad = CHSize.padding15;
            setPadding(nPadding, nVPad, nPadding, nVPad);

            addView(CreateUtil.createDummyView(getContext(), false, 0, CHSize.padding10));

            check = new BRButton(getContext());
            addView(check, new LinearParam(CHSize.padding35, CHSize.padding35, 0, 0,
                    Gravity.CENTER));

            addView(CreateUtil.createDummyView(getContext(), false, 0, CHSize.padding10));


            label = CreateUtil.createLabel(getContext(), 19, 15, CHHeader.CTextBlack);

            label.setTypeLabelLen(0);

            label.setBackgroundResource(R.drawable.input2);
            label.setPadding(nPadding,nVPad,nPadding,nVPad);
            addView(label, new LinearParam(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
