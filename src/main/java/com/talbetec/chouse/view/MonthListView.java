package com.talbetec.chouse.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.MonthData;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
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
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.MonthBalData;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.view.sub.CellDailyLatout;

import java.util.ArrayList;

/**
 * Month list screen: a header row of filter combos with delete-mode and search buttons sits above
 * a list that shows one month's entries, grouped under date rows. Taps, deletes and image views
 * are passed to the OnMonthListListener given at construction.
 */
public class MonthListView extends BRFrame implements BRListView.onListGetViewListener, AdapterView.OnItemClickListener,
		View.OnClickListener, BRCombo.OnComboListener {

	/**
	 * Year and month stay -1 until setMonth or changeMonth stores real values, and refresh reloads
	 * whatever is stored here.
	 */
	private int m_curYear = -1;
	private int m_curMonth = -1;

	// control ---------------------------
	private BRPopup m_popupMSG;

	// Param -------------------------------
	public static final int ID_BTN_MODIFY = 51002;
	/**
	 * The ID_BTN_* values are passed as the type argument of
	 * OnMonthListListener.onSelectedMonthList, so the host can tell modify, delete and side-menu
	 * requests apart.
	 */
	public static final int ID_BTN_DELETE = 51003;
	public static final int ID_BTN_R_MENU = 51004;

	/**
	 * Offset added to a row position to form delete-control ids, so onClick can split ids into two
	 * ranges. For example, row 3 gives 10003 for a delete and 3 for a plain row tap. Row ids stay
	 * below this offset only while the list has fewer than 10000 rows.
	 */
	private static final int ID_DELETE = 10000;

	// 지출, 수입 필터
	private BRLinear m_layoutHeader;
	private BRButton m_btnModify;
	private BRCombo m_comboKind;
	private ArrayList<String> m_arrKind;

	// only In Out
	private BRCombo m_comboCate;
	private ArrayList<String> m_arrCate;

	// only In Out
	private BRCombo m_comboPay;
	private ArrayList<String> m_arrPay;

	// Search
	private BRButton m_btnSearch;

	// Data Value-------------------
	private BRListView m_listView;
	/**
	 * m_arrDataAll holds every entry loaded for the month. m_arrData holds the filtered subset
	 * plus the inserted date rows, and list positions index into m_arrData.
	 */
	private ArrayList<RegistData> m_arrDataAll = new ArrayList<RegistData>();
	private ArrayList<RegistData> m_arrData = new ArrayList<RegistData>();
	/**
	 * When true, cells show their delete controls and row taps no longer open an entry for
	 * editing.
	 */
	private boolean m_isModify = false;
	private OnMonthListListener m_listener;

	/**
	 * m_line1 is shown and hidden together with the category combo. m_line2 follows the pay combo.
	 */
	private View m_line1, m_line2;

	/**
	 * The listener is stored before createControl, and it must not be null because every callback
	 * uses it. The list stays empty until setMonth is called.
	 */
	public MonthListView(Context context, OnMonthListListener _listener) {
		super(context);
		m_listener = _listener;
		createControl();
	}

	private void createControl() {

		this.setBackgroundColor(0xFFF4F4F4);

		// 헤더 부분 --------------------------------------------------------
		final int STROK_COL = 0xFFAAAAAA;

		// Cate Line Pay 순서대로 생긴다.
		m_layoutHeader = new BRLinear(getContext(), 0);
		m_layoutHeader.setBackgroundDrawable(DrawUtil.getRectBorder(0xFFFBFBFB, STROK_COL, 1, 8));
		// Header spans the full width at CHSize.HeaderHeight, and the list is placed below it with
		// that same top offset.
		this.addView(m_layoutHeader, -1, CHSize.HeaderHeight);

		m_btnModify = CreateUtil.createButton(getContext(), CHStr.ID_DELETE, Color.TRANSPARENT, 17, 15,
				CHHeader.CTextBlack, this);
		m_layoutHeader.addView(m_btnModify, new LinearParam(CHSize.HearderModify, -1));
		m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, STROK_COL));

		m_comboKind = new BRCombo(getContext(), this);
		m_comboKind.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_MENU_BG));
		m_comboKind.setBackImageList(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LIST_BG));
		m_comboKind.setShowIndex(7);
		m_layoutHeader.addView(m_comboKind, new LinearParam(CHSize.HearderKind, -1));
		m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, STROK_COL));

		m_comboCate = new BRCombo(getContext(), this);
		m_comboCate.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_MENU_BG));
		m_comboCate.setBackImageList(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LIST_BG));
		m_comboCate.setShowIndex(7);
		m_layoutHeader.addView(m_comboCate, new LinearParam(CHSize.HearderCate, -1));
		m_line1 = CreateUtil.createLineView(getContext(), false, 1, STROK_COL);
		m_layoutHeader.addView(m_line1);

		m_comboPay = new BRCombo(getContext(), this);
		m_comboPay.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_MENU_BG));
		m_comboPay.setBackImageList(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LIST_BG));
		m_comboPay.setShowIndex(7);
		// Width 0 with weight 1 lets the pay combo take whatever width is left between the
		// fixed-width controls.
		m_layoutHeader.addView(m_comboPay, new LinearParam(0, -1, 1));
		m_line2 = CreateUtil.createLineView(getContext(), false, 1, STROK_COL);
		m_layoutHeader.addView(m_line2);

		m_btnSearch = CreateUtil.createButton(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_SEARCH), this);
		m_layoutHeader.addView(m_btnSearch, new LinearParam(CHSize.HeaderHeight, CHSize.HeaderHeight, 0, 21));

		// LIST View CreateConfirm --------------------------------------
		m_listView = new BRListView(getContext(), this);
		m_listView.setOnItemClickListener(this);
		m_listView.setVerticalFadingEdgeEnabled(true);
		// header 다음부터 보인다.
		this.addView(m_listView, new FrameParam(0, CHSize.HeaderHeight, 0, 0, -1, -1));
	}

	/******************************************************************
	 * 새로 고침 관련
	 ******************************************************************/

	public void refresh(boolean isTabSelect) {
		// Selecting the tab always leaves delete mode before reloading.
		if (isTabSelect) {
			setModifyBtn(false);
		}

		// Reloads with the stored year and month. Before any setMonth or changeMonth call, these
		// are still -1.
		this.setMonth(m_curYear, m_curMonth);
	}


	/**
	 * Only records the month. Nothing is loaded or redrawn until the next refresh or setMonth
	 * call.
	 */
	public void changeMonth(int nYear, int nMonth) {
		this.m_curYear = nYear;
		this.m_curMonth = nMonth;
	}

	public void setMonth(int nYear, int nMonth) {
		m_curYear = nYear;
		m_curMonth = nMonth;

		// 연/월 값을 보정한다.
		MonthData moData = CalendarUtils.getMonthData(m_curYear, m_curMonth);
		// The values are taken back from CalendarUtils.getMonthData, so later loads use its
		// corrected year and month rather than the raw arguments.
		m_curYear = moData.year;
		m_curMonth = moData.month;

		final int preMonth = m_curMonth - 1;
		final int nextMonth = m_curMonth + 1;

		// Loading must come before filtering, because both branches below read m_arrDataAll.
		loadAllItem();

		// 자료를 읽고 난 후 Balnnce 처리가 필요함
		if (m_arrKind == null) {
			// The first call builds the kind combo list, and initComboData then filters the list
			// itself. Later calls keep the user's combo choices and only filter again.
			initComboData(m_comboKind, true);
		} else {
			setListDataForCombo();
		}
	}

	// 해당 달의 항목만 읽는다.
	private void loadAllItem() {
		// Cleared first, so a month with no balance data ends with an empty list.
		m_arrDataAll.clear();
		MonthBalData balanceData = CHDataCtrl.getInstance().getbalanceData(m_curYear, m_curMonth);
		if( balanceData != null ) {
			// Walks arrDayBal from its last element to its first, so the days appear in reverse of
			// that list's order.
			for (int i = balanceData.arrDayBal.size() - 1; i >= 0; i--) {
				DailyForm dForm = CHDataCtrl.getInstance().loadDailyData(balanceData.arrDayBal.get(i));
				for (int j = 0; j < dForm.arrData.size(); j++) {
					if(dForm.arrData.get(j).kind != "BLACK_NULL") {
						// index records the entry's position within its own day's data list,
						// counting skipped entries too.
						dForm.arrData.get(j).index = j;
						m_arrDataAll.add(dForm.arrData.get(j));
					}
				}
			}
		}
	}

	@Override
	public View getView(BRListView listView, final int position, View convertView, ViewGroup parent) {
		final CellDailyLatout cell;

		if (convertView == null) {
			cell = new CellDailyLatout(getContext());
		} else {
			cell = (CellDailyLatout) convertView;
		}
		final RegistData data = m_arrData.get(position);

		if (data.kind == null && data.category == null) {
			// 날짜 구분 셀
			cell.setType(1);
			cell.labelDate.setText(CalendarUtils.getTextYMD(data.year, data.month, data.day));
		} else {
			// Rows whose kind is the BLACK_NULL marker keep their cell but get height 1, which
			// collapses them visually.
			AbsListView.LayoutParams params = (AbsListView.LayoutParams) cell.getLayoutParams();
			if(data.kind != "BLACK_NULL") {
				cell.setModifyMode(m_isModify);
				cell.setType(0);
				cell.setKindData(data.kind);

				// Kind "2" is a transfer, shown as from-account and to-account. Other kinds show
				// category and payment type.
				if (data.kind.equals("2")) {
					cell.labelCategory.setText(CHHeader.checkText(data.accFrom));
					cell.labelPay.setText(CHHeader.checkText(data.accTo));
				} else {
					cell.labelCategory.setText(CHHeader.checkText(data.category));
					cell.labelPay.setText(CHHeader.transPayString(data.payKind));
				}

				// 내용
				if(data.halbuID >= 0) {
					String s = data.content;
					if(s.contains("BLACK_NULL")) {
						s = s.replace("BLACK_NULL", "");
					}
					cell.labelContent.setText(s);
				} else {
					cell.labelContent.setText(CHHeader.checkText(data.content));
				}


				// tag 처리
				String tag = CHHeader.checkText(data.tag);
				// An empty tag hides the label, so a reused cell does not keep showing an earlier
				// row's tag.
				if (tag.length() > 0) {
					cell.labelTag.setText(tag);
					cell.labelTag.setVisibility(View.VISIBLE);
				} else {
					if (cell.labelTag.getVisibility() == View.VISIBLE) {
						cell.labelTag.setVisibility(View.GONE);
					}
				}

				// 금액...
				cell.labelMoney.setText(CHHeader.transMoney(CHHeader.checkText(data.money)));
				params.height = CHSize.DailyCellHeight;

				// 색상
				if (data.kind.equals("0")) {
					// Money colour follows kind: "0" uses the expense colour, "1" the income
					// colour, and "2" black.
					cell.labelMoney.setTextColor(CHHeader.CTextExpese);
				} else if (data.kind.equals("1")) {
					cell.labelMoney.setTextColor(CHHeader.CTextIncome);
				} else if (data.kind.equals("2")) {
					cell.labelMoney.setTextColor(CHHeader.CTextBlack);
				}

				// 이미지 처리
				if (data.imgPath != null && data.imgPath.length() > 0 && !data.imgPath.equals("BLACK_NULL")) {
					// The receipt button is shown only for a non-empty image path other than the
					// marker. Its click opens CHHeader.DEF_PATH plus that path.
					cell.setReceiptImg(true);
					cell.btnReceipt.setId(position);
					cell.btnReceipt.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							m_listener.onShowImageView(CHHeader.DEF_PATH + data.imgPath);
						}
					});
				} else {
					// Reused cells get their receipt id and listener cleared, so no earlier row's
					// image can be opened.
					cell.setReceiptImg(false);
					cell.btnReceipt.setId(-1);
					cell.btnReceipt.setOnClickListener(null);
				}

				// The side-menu button sends the row's data with type ID_BTN_R_MENU.
				cell.btnElse.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						m_listener.onSelectedMonthList(ID_BTN_R_MENU, data, data, null);
					}
				});
			} else {
				params.height = 1;
			}

			

			cell.setLayoutParams(params);
		}

		// Row taps reach onClick, where the id set next (the position) selects the row.
		cell.setOnClickListener(this);
		// 클릭 대응
		cell.setId(position);

		// For example, position 4 gives indexDel 10004, and onClick subtracts ID_DELETE to get
		// back to row 4.
		cell.indexDel = position + ID_DELETE;
		// **할부 아이템 처리
		cell.isHalbu = (data.halbuID >= 0);

		cell.btnDelete.setOnClickListener(this);

		// ****************** 할부 아이템 관련
		cell.btnDeleteFront.setOnClickListener(this);
		cell.vDeleteFrontBack.setOnClickListener(this);
		// The front delete button and its backing view both carry the delete id, so a tap on
		// either is handled as a delete of this row.
		cell.btnDeleteFront.setId(cell.indexDel);
		cell.vDeleteFrontBack.setId(cell.indexDel);

		return cell;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the entry only outside delete mode, and never for date rows, whose content is
		// null.
		final RegistData rData = m_arrData.get(position);
		if (!m_isModify && rData.content != null) {
			m_listener.onSelectedMonthList(ID_BTN_MODIFY, rData, rData, true);
		}
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		// The two header buttons are matched by identity before ids are checked, so their ids
		// cannot be mistaken for row or delete ids.
		if (v.equals(m_btnModify)) {
			// 수정 / 삭제 // 완료
			setModifyBtn(!m_isModify);
			// Redraws the visible cells so they pick up the new delete-mode state.
			m_listView.notifyDataSetChanged();
		} else if (v.equals(m_btnSearch)) {
			// 키워드 검색
			m_listener.onShowKeywordSearh(true);
		} else if (index >= ID_DELETE) {
			index -= ID_DELETE;
			// 삭제 처리 , 데이터와 매치 해야 한다.
			final RegistData rData = m_arrData.get(index);
			showDeletePopup(rData, null);
		} else if (index >= 0) {
			// 수정
			RegistData rData = m_arrData.get(index);
			if (!m_isModify && rData.content != null) {
				m_listener.onSelectedMonthList(ID_BTN_MODIFY, rData, rData, true);
			}
		}

	}

	// 할부는 아닌지 검색한다.
	// sk는 null 가능
	public void showDeletePopup(final RegistData rData, final SelectKindPopup sk) {
		// The popup is created once and reused. Its button listener is replaced on every call, so
		// OK always acts on the latest rData.
		if (m_popupMSG == null) {
			m_popupMSG = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
		}
		// Installment entries get a different confirmation text.
		if(rData.halbuID >= 0) {
			m_popupMSG.setText(CHStr.get(541));
		} else {
			m_popupMSG.setText(CHStr.get(504));
		}
		m_popupMSG.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
				if (_idReturn == BRPopup.RETURN_OK) {
					// sk may be null. When it is given, it is hidden before the delete request
					// goes to the listener.
					if (sk != null) {
						sk.hide();
					}
					m_listener.onSelectedMonthList(ID_BTN_DELETE, rData, rData, null);
				}
				return true;
			}
		});
		m_popupMSG.show();
	}

	// DELETE / COMP
	private void setModifyBtn(boolean isModify) {
		// The button text toggles between the complete label in gold during delete mode and the
		// delete label in black otherwise.
		m_isModify = isModify;
		if (m_isModify) {
			m_btnModify.setText(CHStr.ID_COMP);
			m_btnModify.setTextColor(CHHeader.CTextGold);
		} else {
			m_btnModify.setText(CHStr.ID_DELETE);
			m_btnModify.setTextColor(CHHeader.CTextBlack);
		}
	}

	// 콤보메뉴 초기화
	private void initComboData(BRCombo _view, boolean isKind) {
        // The kind list is All, Expense, Income, Transfer, so indices 0 to 3 match the index
        // checks in setListDataForCombo. The other branch rebuilds the category and pay lists for
        // the selected kind.
        if (isKind) {
			if(m_arrKind != null){
				m_arrKind.clear();
			}
            m_arrKind = BRUtil.getArrayListToString(new String[]{CHStr.ID_ALL, CHStr.ID_EXPENSE,
                    CHStr.ID_INCOME, CHStr.ID_TRANSFER});
            m_comboKind.setList(m_arrKind);
        } else {
			if(m_arrCate != null){
				m_arrCate.clear();
			}
			if(m_arrPay != null){
				m_arrPay.clear();
			}

			int index = m_comboKind.getSelectedIndex();
			// Index 1 loads expense lists and index 2 income lists. Each gets ID_ALL at position
			// 0, so selected index 0 means no filter.
			if (index == 1) {
				// ID 값을 넣어야 데이터 비교가 가능하다.
				m_arrCate = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getCateExpenseArray());
				m_arrCate.add(0, CHStr.ID_ALL);
				m_arrPay = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getPayExpenseArray());
				m_arrPay.add(0, CHStr.ID_ALL);
			} else if (index == 2) {
				m_arrCate = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getCateIncomeArray());
				m_arrCate.add(0, CHStr.ID_ALL);
				m_arrPay = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getPayIncomeArray());
				m_arrPay.add(0, CHStr.ID_ALL);
			} else {
				// All and Transfer get empty category and pay lists, because changeComboLayout
				// hides those combos for these kinds.
				m_arrCate = new ArrayList<String>();
				m_arrPay = new ArrayList<String>();
			}

			// ID를 잘 세팅해야 한다. 이걸 잘해야 함
			String[] arrID = null;

			// 이름으로 세팅
			if (m_arrPay.size() > 0) {
				// The pay list is loaded as ids. Display names replace them in place, and the raw
				// ids are kept in arrID so that getSelectedID returns the value compared with
				// rData.payKind.
				arrID = new String[m_arrPay.size()];
				for (int i = 0; i < m_arrPay.size(); i++) {
					String text = m_arrPay.get(i);
					m_arrPay.set(i, CHHeader.transPayString(text));
					arrID[i] = text;
				}
			}

			m_comboCate.setList(m_arrCate);
			m_comboPay.setList(m_arrPay);

			if (arrID != null) {
				m_comboPay.setArrID(arrID);
			}
		}

		// The layout is updated before filtering, and each rebuild of the lists ends with a
		// refilter.
		changeComboLayout();
        setListDataForCombo();
    }

	/**
	 * The pay combo becomes INVISIBLE rather than GONE, so it keeps its weighted width and the
	 * search button stays at the right edge.
	 */
	private void changeComboLayout() {
		int index = m_comboKind.getSelectedIndex();
		if (index == 1 || index == 2) {
			m_comboCate.setVisibility(View.VISIBLE);
			m_line1.setVisibility(View.VISIBLE);
			m_comboPay.setVisibility(View.VISIBLE);
		} else {
			m_comboCate.setVisibility(View.GONE);
			m_line1.setVisibility(View.GONE);
			m_comboPay.setVisibility(View.INVISIBLE);
		}
	}

	// 콤보메뉴에 따라 데이터를 다르게 선택한다.
	private void setListDataForCombo() {
		// Rebuilds m_arrData from m_arrDataAll on every call, so filters never stack across calls.
		m_arrData.clear();
		int index = m_comboKind.getSelectedIndex();
		RegistData rData;
		String cate;
		String pay;
		if (index == 0) {
			for (int i = 0; i < m_arrDataAll.size(); i++) {
				m_arrData.add(m_arrDataAll.get(i));
			}

			// EXPENSE, INCOME
		} else if (index == 1 || index == 2) {
			// Category is matched by its shown text, and payment type by the id set through
			// setArrID.
			cate = m_comboCate.getSelectedString();
			pay = m_comboPay.getSelectedID();

			final ArrayList<RegistData> arrDataTmp1 = new ArrayList<RegistData>();
			final ArrayList<RegistData> arrDataTmp2 = new ArrayList<RegistData>();

			// Filtering runs in three passes: by kind ("0" for expense, "1" for income), then by
			// category, then by payment type. Index 0 in either combo lets every row through its
			// pass.
			for (int i = 0; i < m_arrDataAll.size(); i++) {
				rData = m_arrDataAll.get(i);
				if (index == 0) {
					arrDataTmp1.add(rData);
				} else if (index == 1 && rData.kind.equals("0")) {
					arrDataTmp1.add(rData);
				} else if (index == 2 && rData.kind.equals("1")) {
					arrDataTmp1.add(rData);
				}
			}

			for (int i = 0; i < arrDataTmp1.size(); i++) {
				rData = arrDataTmp1.get(i);
				if (m_comboCate.getSelectedIndex() == 0) {
					arrDataTmp2.add(rData);
				} else if (rData.category.equals(cate)) {
					arrDataTmp2.add(rData);
				}
			}

			for (int i = 0; i < arrDataTmp2.size(); i++) {
				rData = arrDataTmp2.get(i);
				if (m_comboPay.getSelectedIndex() == 0) {
					m_arrData.add(rData);
				} else if (rData.payKind.equals(pay)) {
					m_arrData.add(rData);
				}
			}

			// With All selected, the combo shows the category or pay-kind title instead of the All
			// text.
			if (m_comboCate.getSelectedIndex() == 0) {
				m_comboCate.setText(CHStr.ID_CATEGORY);
			}

			if (m_comboPay.getSelectedIndex() == 0) {
				m_comboPay.setText(CHStr.ID_PAYKIND);
			}

			// TRANSFER
		} else if (index == 3) {
			// Transfer shows only entries of kind "2".
			for (int i = 0; i < m_arrDataAll.size(); i++) {
				rData = m_arrDataAll.get(i);
				// 이체
				if (index == 3 && rData.kind.equals("2")) {
					m_arrData.add(rData);
				}
			}
		}

		// 새로운 날짜가 필요한 부분
		addDateItem();

		// list 개수를 세팅한다.
		m_listView.setSize(m_arrData.size());
		// The size set above already counts the date rows added by addDateItem, because that call
		// runs first.
		m_listView.notifyDataSetChanged();

		// Totals are computed from the filtered rows, so the balance view matches what the list
		// shows.
		calBalData();
	}

	// 날짜를 구분해서 기록한다.
	private void addDateItem() {
		// cur starts as an empty DateForm. Each item whose date differs from cur gets a date row
		// inserted at its place. The item then shifts to i+1, is visited again and now matches
		// cur. For example, dates 5,5,3 become header 5, 5, 5, header 3, 3.
		DateForm cur = new DateForm();
		for (int i = 0; i < m_arrData.size(); i++) {
			RegistData item = m_arrData.get(i);
			if (item.checkSame(cur) != 0) {
				cur.copy(item);
				RegistData rData = new RegistData(cur);
				rData.content = null;
				rData.kind = null;
				rData.category = null;
				m_arrData.add(i, rData);
			}
		}
	}

	/**
	 * The "0".equals and "1".equals checks skip date rows (null kind) without failing, and
	 * transfers are not counted. When CHHeader.getMonePoint() is above 0, the sums go through
	 * CHHeader.getOperResult instead of plain double arithmetic.
	 */
	private void calBalData() {
		double expese = 0, income = 0, subTot = 0;
		RegistData rData;
		double money;
		for (int i = 0; i < m_arrData.size(); i++) {
			rData = m_arrData.get(i);
			money = BRUtil.parseDouble(rData.money);
			if ("0".equals(rData.kind)) {
				if (CHHeader.getMonePoint() > 0) {
					expese = CHHeader.getOperResult(25, expese, money);
					subTot = CHHeader.getOperResult(26, subTot, money);
				} else {
					expese += money;
					subTot -= money;
				}
			} else if ("1".equals(rData.kind)) {
				if (CHHeader.getMonePoint() > 0) {
					income = CHHeader.getOperResult(25, income, money);
					subTot = CHHeader.getOperResult(25, subTot, money);
				} else {
					income += money;
					subTot += money;
				}
			}
		}

		// The filter state is collapsed to 0 for All and 1 for any other kind.
		int index = m_comboKind.getSelectedIndex();
		if (index == 0)
			index = 0;
		else
			index = 1;
		// Pushes the month, filter state, sums and CHDataCtrl.getTotalBalance() to the host's
		// balance view.
		m_listener.getBalanceView().setData(m_curMonth, index, expese, income, subTot, CHDataCtrl.getTotalBalance());
	}

	@Override
	public void onSelected(BRCombo _view, int _index) {
        // A kind change rebuilds the category and pay lists, then filters. A category or pay
        // change only filters again.
        if (_view.equals(m_comboKind)) {
            initComboData(_view, false);
        } else {
            setListDataForCombo();
        }
	}

	/**
	 * Callbacks the host implements. type is one of the ID_BTN_* constants. The balance view it
	 * returns receives the totals after every filter.
	 */
	public static interface OnMonthListListener {
		void onSelectedMonthList(int type, DateForm form, RegistData data, Object obj);

		void onShowImageView(String path);

		void onShowKeywordSearh(boolean isShow);
		BalanceView getBalanceView();
	}
}
