/*
 * Turns a batch of incoming SMS messages into editable ledger entries shown in a two-button popup.
 * setData parses each message body with SMSPattern, keeps only messages whose pattern check
 * returns an empty errMsg, and builds one RegistData per message with the first category and first
 * payment method as defaults. The list view then calls getView for each row; each cell control
 * stores its row position in its view id, so edits are written straight back into m_listData. The
 * left popup button toggles a delete mode, and any other button hands the list to the listener.
 * setData must run before cells are built, because each cell copies arrCate and m_arrPay when it
 * is constructed.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRMultiToBtn;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.format.SMSData;
import com.talbetec.chouse.format.SMSPtData;
import com.talbetec.chouse.view.sub.SMSPattern;
import com.jaldalor.chouse.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**멀티 문자 입력 화면.
 */
public class MultiSMSInPopup extends BRFrame implements BRListView.onListGetViewListener, BRPopup.OnPopupBtnListener {
	/**
	 * Receives the final row list when a non-left popup button is pressed.
	 */
	private OnMultiSMSInPopupListener m_listener;
	private BRPopup m_popup;							// 팝업.
	private BRListView m_listView;						// 멀티 문자 들어온 데이터 리스트.
	/**
	 * When true, every bound cell shows its delete overlay; the left popup button flips it.
	 */
	private boolean m_isModify;							// 수정 모드 여부.
	/**
	 * Rows backing the list view; a row's index equals its list position, and cell listeners
	 * modify these objects in place.
	 */
	private ArrayList<RegistData> m_listData;			// 리스트에 적용된 데이터.

	/**
	 * Filled by setData; element 0 is the default category for every new row.
	 */
	private STRArray arrCate;							//항목
	private STRArray m_arrPay;							// 결제 수단 배열.

	public MultiSMSInPopup(Context context, OnMultiSMSInPopupListener listener) {
		super(context);
		m_listener = listener;
		createControl();
	}

	/**
	 * The list fills this frame (-1, -1), and the frame itself becomes the popup's custom view, so
	 * the list is displayed inside the popup.
	 */
	private void createControl() {
		m_listView = new BRListView(getContext(), this);
		addView(m_listView, -1, -1);

		m_popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
		m_popup.setTextTitle(CHStr.ID_MULTIIN);
		m_popup.setCustomView(this);
		m_popup.setTitleBlack();
		m_popup.setSize(CHSize.MultiWeight, CHSize.MultiHeight);
		m_popup.setLeftText(CHStr.ID_MODIFYTEXT, -5592406);
		m_popup.setOnPopupBtnListener(this);

		m_listData = new ArrayList<>();
	}

	/**
	 * 멀티 문자 데이터 적용.
	 */
	public void setData(ArrayList<SMSData> arrData) {

		// Both arrays are reloaded on every call so that the defaults and the cell combo lists
		// follow the current data.
		arrCate = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getCateExpenseArray());
		m_arrPay = changePayData(CHDataCtrl.getInstance().getPayExpenseArray());

		// Clearing first makes a repeated call replace the rows instead of appending to them.
		m_listData.clear();
		for(int i = 0; i < arrData.size(); i++) {
			// Messages whose pattern check fails are dropped, so there can be fewer rows than
			// messages.
			SMSPtData ptData = SMSPattern.checkSMSPettern(arrData.get(i).body, "2014-10-10");
			if(ptData.errMsg.length() == 0) {
				// The message time is split into parts: year, month and day become ints, and the
				// time stays as text, e.g. a message sent at 09:05 gives time "09:05".
				DateFormat df1 = new SimpleDateFormat("yyyy");
				DateFormat df2 = new SimpleDateFormat("MM");
				DateFormat df3 = new SimpleDateFormat("dd");
				DateFormat df4 = new SimpleDateFormat("HH:mm");
				String year = df1.format(arrData.get(i).time);
				String month = df2.format(arrData.get(i).time);
				String day = df3.format(arrData.get(i).time);
				String time = df4.format(arrData.get(i).time);

				// Kind "0" is expense and "1" is anything else, which matches toggle indexes 0
				// (expense) and 1 (income) in the cell's toggle order.
				String s = arrData.get(i).state.equals("TYPE_EXPENSE") ? "0":"1";
				// get(0) needs both arrays to be non-empty.
				RegistData rData = new RegistData(s, arrCate.get(0), ptData.text, m_arrPay.get(0), ptData.money, "");

				rData.year = BRUtil.parseInteger(year);
				rData.month = BRUtil.parseInteger(month);
				rData.day = BRUtil.parseInteger(day);
				rData.time = time;
				m_listData.add(rData);
			}
		}
	}

	// 멀티 문자 창 보여주기.
	public void show() {
		// The popup always opens outside delete mode.
		m_isModify = false;
		setModifyMode();
		// The list size must be set from the data before the refresh, or the list would bind the
		// wrong number of rows.
		m_listView.setSize(m_listData.size());
		m_listView.notifyDataSetChanged();
		m_popup.show();

		// A second refresh is posted to the UI queue so it runs after the current work, once the
		// popup has been shown.
		this.post(new Runnable() {
			@Override
			public void run() {
				m_listView.notifyDataSetChanged();
			}
		});
	}

	//멀티 문자창 닫기.
	public void hide() {
		m_popup.close();
	}

	//멀티 문자창 보이는지 여부.
	public boolean isShow() {
		return m_popup.isShow();
	}

	/**
	 * 데이터 삭제처리.
	 * @param index
	 */
	private void removeData(final int index) {
		// Removal happens only when the user confirms with OK; any other button just closes the
		// dialog.
		BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
		popup.show(CHStr.get(504));

		popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
				if(_idReturn == BRPopup.RETURN_OK) {
					// Later rows shift down one index, and the refresh re-binds them so their
					// controls get the new positions as ids.
					m_listData.remove(index);
					m_listView.setSize(m_listData.size());
					m_listView.notifyDataSetChanged();
				}
				return true;
			}
		});
	}

	/**
	 * Reuses convertView when given. Each bind sets new listeners and stores the position in each
	 * control's id; the listeners re-check that id against the current list size before touching a
	 * row.
	 */
	@Override
	public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
		MultiCellLayout cell;
		if(convertView == null) {
			cell = new MultiCellLayout(getContext());
		}
		else {
			cell = (MultiCellLayout)convertView;
		}

		final RegistData data = m_listData.get(position);
		// Each part is zero-padded to two digits, e.g. month 3 and day 9 give "03-09" after the
		// year.
		cell.labelData.setText(String.format("%02d-%02d-%02d", data.year, data.month, data.day));
		// The kind string becomes the toggle index, e.g. "1" selects income.
		cell.toggleKind.setToggle(BRUtil.parseInteger(data.kind));
		cell.toggleKind.setId(position);
		cell.toggleKind.setOnMultiToggleListener(new BRMultiToBtn.OnMultiToggleListener() {
			@Override
			public void onChangedToggleState(BRMultiToBtn v, int state) {
				if(v.getId() >= 0 && v.getId() < m_listData.size()) {
					// The state is stored back as text, e.g. state 2 becomes "2".
					m_listData.get(v.getId()).kind = "" + state;
				}
			}
		});

		cell.comboCategory.setSelectString(data.category);
		cell.comboCategory.setId(position);
		cell.comboCategory.setOnComboListener(new BRCombo.OnComboListener() {
			@Override
			public void onSelected(BRCombo v, int _index) {
				if(v.getId() >= 0 && v.getId() < m_listData.size()) {
					m_listData.get(v.getId()).category = v.getSelectedString();
				}
			}
		});

		cell.comboPayKind.setSelectString(data.payKind);
		cell.comboPayKind.setId(position);
		cell.comboPayKind.setOnComboListener(new BRCombo.OnComboListener() {
			@Override
			public void onSelected(BRCombo v, int _index) {
				if(v.getId() >= 0 && v.getId() < m_listData.size()) {
					m_listData.get(v.getId()).payKind = v.getSelectedString();
				}
			}
		});

		cell.labelText.setText(CHHeader.checkText(data.content));
		cell.labelMoney.setText(CHHeader.transMoney(data.money));

		cell.btnDel.setId(position);
		cell.btnDel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(v.getId() >= 0 && v.getId() < m_listData.size()) {
					removeData(v.getId());
				}
			}
		});

		// The overlay follows the current mode; setModifyMode refreshes the list so every visible
		// row updates.
		if(m_isModify) cell.layoutDel.setVisibility(View.VISIBLE);
		else cell.layoutDel.setVisibility(View.GONE);

		return cell;
	}

	//결제 수단 배열변환.
	private STRArray changePayData(String[] arrData) {
		STRArray arrChange = new STRArray();
		for(int i = 0; i < arrData.length; i++) {
			arrChange.add(CHHeader.transPayString(arrData[i]));
		}
		return arrChange;
	}

	/**수정 모드 적용.*/
	private void setModifyMode() {
		// Delete mode labels the left button "done" in one colour; normal mode labels it "modify"
		// in another. The list refresh shows or hides each overlay.
		if(m_isModify) m_popup.setLeftText(CHStr.ID_DONETEXT, -655497);
		else m_popup.setLeftText(CHStr.ID_MODIFYTEXT, -4144960);
		m_listView.notifyDataSetChanged();
	}

	/**멀티 팝업 버튼 선택*/
	@Override
	public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
		// The left button only toggles the mode and leaves the popup open. Any other id is passed
		// to the listener, with true only for RETURN_OK.
		if(_idReturn == BRPopup.RETURN_LEFT) {	//수정 모드
			m_isModify = !m_isModify;
			setModifyMode();
		}
		else {
			//페이지의 저장 버튼과 강제 종료에 대한 리스너 호출.
			m_listener.onSendMultiSMSData(_idReturn == BRPopup.RETURN_OK, m_listData);
		}
		// Returns true for every button.
		return true;
	}

	/**멀티 문자 cell 클래스*/
	class MultiCellLayout extends BRFrame implements BRCombo.OnComboListener{

		public static final int COLOR_LINE = 0XFFE0E0E0;		//테두리 색상.
		public static final int COLOR_LINE2 = 0XFFAAAAAA;		//테두리 색상2.
		public static final int COLOR_NORMAL = 0XFFFFFFFF;	//기본 색상.

		BRLinear layoutCell;
		BRLabel labelData;
		BRMultiToBtn toggleKind;
		BRCombo comboCategory;
		BRCombo comboPayKind;
		BRLabel labelText;
		BRLabel labelMoney;
		BRLinear layoutDel;
		BRButton btnDel;

		public MultiCellLayout(Context context) {
			super(context);
			int[] is = new int[]{10, 10, 10, 10, 10, 6};
			// List rows need AbsListView layout params, with full width and a fixed cell height.
			setLayoutParams(new AbsListView.LayoutParams(-1, CHSize.MultiCellHeight));
			setBackgroundDrawable(DrawUtil.getRectBorder(COLOR_NORMAL, COLOR_LINE2, 1, 8));


					layoutCell = new BRLinear(context, 0);
					BRLinear layout0 = new BRLinear(getContext(), 1);
							labelData = CreateUtil.createLabel(getContext(), 17, 13, CHHeader.CTextBlack);

							String[] text = {CHStr.ID_EXPENSE, CHStr.ID_INCOME, CHStr.ID_TRANSFER};
							toggleKind = new BRMultiToBtn(context);
							toggleKind.setTextSize(15);
							toggleKind.setToggleData(text, new int[] {R.drawable.toggle_menu_e, R.drawable.toggle_menu_i, R.drawable.toggle_menu_t});

					BRLinear layout1 = new BRLinear(getContext(), 1);
							comboCategory = new BRCombo(getContext(), this);
							comboCategory.setBackgroundResource(R.drawable.combo_multi);
							comboCategory.setBackImageList(R.drawable.combo_list_bg_menu);
							comboCategory.setListCellHeight(CHSize.padding60);
							comboCategory.setShowIndex(4);
							// The combo keeps the outer array as it stood when this cell was
							// constructed.
							comboCategory.setList(arrCate);

							comboPayKind = new BRCombo(getContext(), this);
							comboPayKind.setBackgroundResource(R.drawable.combo_multi);
							comboPayKind.setBackImageList(R.drawable.combo_list_bg_menu);
							comboPayKind.setListCellHeight(CHSize.padding60);
							comboPayKind.setShowIndex(4);
							comboPayKind.setList(m_arrPay);

					labelText = CreateUtil.createLabel(getContext(), 17, 15, CHHeader.CTextBlack);
					labelText.setTypeLabelLen(0);
					labelMoney = CreateUtil.createLabel(getContext(), 21, 15, CHHeader.CTextBlack);

				layoutDel = new BRLinear(getContext(), 0);
				layoutDel.setBackgroundColor(0X66000000);
				layoutDel.setVisibility(GONE);
				// Being clickable, the overlay takes touches in delete mode so the controls
				// beneath it are not reached.
				layoutDel.setClickable(true);
						btnDel = CreateUtil.createButton(getContext(), R.drawable.btn_delete, CHStr.ID_DELETE, null);
						btnDel.setTextColor(0XFFFFFFFF);

			addView(layoutCell, -1, -1);
			addView(layoutDel, -1, -1);
			{
				layoutCell.addView(layout0, new LinearParam(0, -1, 10, 17));
				{
					layout0.addView(labelData, new LinearParam(-1, 0, 1, 17));
					layout0.addView(CreateUtil.createLineView(context, true, 1, 0XFFE0E0E0));
					layout0.addView(toggleKind, new LinearParam(-1, 0, 1, 17));
				}
				layoutCell.addView(CreateUtil.createLineView(context, false, 1, 0XFFE0E0E0));

				layoutCell.addView(layout1, new LinearParam(0, -1, 15, 17));
				{
					layout1.addView(comboCategory, new LinearParam(-1, 0, 10, 17));
					layout1.addView(CreateUtil.createLineView(context, true, 1, 0XFFE0E0E0));
					layout1.addView(comboPayKind, new LinearParam(-1, 0, 10, 17));
				}
				layoutCell.addView(CreateUtil.createLineView(context, false, 1, 0XFFE0E0E0));
				layoutCell.addView(labelText, new LinearParam(0, CHSize.RegistCtrlHeight, 14, 17));
				layoutCell.addView(CreateUtil.createLineView(context, false, 1, 0XFFE0E0E0));
				layoutCell.addView(labelMoney, new LinearParam(0, CHSize.RegistCtrlHeight, 9, 17));
			}

			{
				layoutDel.addView(CreateUtil.createDummyView(getContext(), false, 1));
				layoutDel.addView(btnDel, new LinearParam(CHSize.MultiDelbtnWidth, CHSize.RegistCtrlHeight, 0, 16));
			}

		}

		/**
		 * Left empty because the per-bind listeners set in getView replace this handler for both
		 * combos.
		 */
		@Override
		public void onSelected(BRCombo _view, int _index) {

		}
	}


	/**멀티 문자 화면 선택에 대한 인터페이스.*/
	public interface OnMultiSMSInPopupListener {
		// isSelect : true(확인버튼 선택), false(취소버튼) 선택
		public void onSendMultiSMSData(boolean isSelect, ArrayList<RegistData> listData);
	}
}
