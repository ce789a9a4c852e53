/*
 * Shows a two-button popup that lists receipt entries in three groups (new, modified and removed),
 * each headed by a marker row, and lets the user change each entry's expense/income kind and
 * payment kind before confirming. setData must run before show. It sorts the input into the three
 * lists by matching each entry's receipt ID against stored daily data, prepends the marker rows
 * and loads the payment-kind names. getView maps each list position through getRegiData, and its
 * listeners write edits straight back into the shared RegistData objects. When a popup button is
 * pressed, the marker rows are removed and the lists are passed to the listener.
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
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.RegistData;
import com.jaldalor.chouse.R;

import java.util.ArrayList;

/**
 * Acts both as the popup's custom content view and as the adapter source for its list view, so the
 * list rows are built here in getView.
 */
public class AddRcptPopup extends BRFrame implements
		BRListView.onListGetViewListener, BRPopup.OnPopupBtnListener {

	public interface OnAddRcptPopupListener {
		public void onShowImageView(String path);

		/**
		 * isOk is true only for the popup's OK button; the three lists are the same instances this
		 * popup edits, passed after their marker rows are removed.
		 */
		public void onCompleteAddRcpt(boolean isOk,
				ArrayList<RegistData> arrNew, ArrayList<RegistData> arrMody,
				ArrayList<RegistData> arrRemv,
				boolean isResume, int indexPkg);

	}

	private OnAddRcptPopupListener m_listener;
	private BRPopup m_popup;

	private STRArray m_arrPayEx;
	private STRArray m_arrPayIn;

	private BRListView m_listView;

	/**
	 * The three groups are laid out one after another in list positions: new first, then modified,
	 * then removed, each starting with its marker row if it is non-empty.
	 */
	private ArrayList<RegistData> m_arrDataNew;
	private ArrayList<RegistData> m_arrDataMody;
	private ArrayList<RegistData> m_arrDataRemv;

	/**
	 * Stored by show and passed back unchanged through onCompleteAddRcpt.
	 */
	private boolean m_isResume;
 
	int m_indexPkg;

	/**
	 * A reusable list row with two faces. The data face shows date, kind toggle, category, payment
	 * combo, text and amount. The banner face (layoutSign) shows a group title; setType switches
	 * between them.
	 */
	class AddRcptCellLayout extends BRFrame implements BRCombo.OnComboListener,
			View.OnClickListener {
		public final static int COLOR_NORMAL = 0xFFFFFFFF;
		public final static int COLOR_LINE = 0xFFE0E0E0;
		public final static int COLOR_LINE2 = 0xFFAAAAAA;

		BRLinear layoutCell;
		BRMultiToBtn toggleKind;
		BRCombo comboPayKind;
		BRLabel labelData;
		BRLabel labelText;
		BRLabel labelMoney;
		BRLabel labelCategory;
		View vBlind;
		BRButton btnElse;
		BRButton btnReceipt;

		BRLinear layoutSign;
		BRLabel labelSign;

		public AddRcptCellLayout(Context context) {
			super(context);

			int width = -1;
			int height = -1;
			// Declared but not read anywhere in this constructor.
			int[] align = { 10, 10, 10, 10, 10, 6 };

			// Rows start at the data-row height; setType resizes the row to the shorter banner
			// height for marker rows.
			this.setLayoutParams(new AbsListView.LayoutParams(width, CHSize.MultiCellHeight));
			this.setBackgroundDrawable(DrawUtil
					.getRectBorder(COLOR_NORMAL, COLOR_LINE2, 1, 8));

			layoutCell = new BRLinear(context, BRLinear.HORIZONTAL);
			// 1. Date /////// ------------------------------------------
			BRLinear layout0 = new BRLinear(getContext(), BRLinear.VERTICAL);
			{
				int _size1 = 13;
				labelData = CreateUtil.createLabel(getContext(), 17, _size1,
						CHHeader.CTextBlack);

				String[] text = {CHStr.ID_EXPENSE,CHStr.ID_INCOME};
				int[] res = {R.drawable.toggle_menu_e,R.drawable.toggle_menu_i};
				toggleKind = new BRMultiToBtn(context);
				toggleKind.setTextSize(15);
				toggleKind.setToggleData(text, res);
			}

			// 2. KindText /////// ------------------------------------------
			BRLinear layout1 = new BRLinear(getContext(), BRLinear.VERTICAL);
			{
				int _size2 = 15;
				labelCategory = CreateUtil.createLabel(getContext(), 17, _size2,
						CHHeader.CTextBlack);
				
				comboPayKind = new BRCombo(getContext(), this);
				comboPayKind.setBackgroundResource(R.drawable.combo_multi);
				comboPayKind.setBackImageList(R.drawable.combo_list_bg_menu);
				comboPayKind.setListCellHeight(CHSize.padding60);
				comboPayKind.setShowIndex(4);
			}

			// 3. labelText /////// ------------------------------------------
			int _size3 = 15;
			labelText = CreateUtil.createLabel(getContext(), 17, _size3,
					CHHeader.CTextBlack);
			labelText.setTypeLabelLen(0);

			// 4. Money /////// ------------------------------------------
			int _size4 = 15;
			labelMoney = CreateUtil.createLabel(getContext(), 21, _size4,
					CHHeader.CTextBlack);

			// RegistType == 1
			layoutSign = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			// Banner overlay for marker rows, hidden until setType is called with a nonzero type;
			// being clickable, it keeps taps from reaching the data controls under it.
			layoutSign.setBackgroundColor(0x66000000);
			layoutSign.setVisibility(View.GONE);
			layoutSign.setClickable(true);
			labelSign = CreateUtil.createLabel(getContext(), 19, 15, 0xfff5f5f5);
			labelSign.setTextColor(-1);

			// Translucent shield shown together with the receipt button; tapping it hides both
			// again.
			vBlind = new View(getContext());
			vBlind.setBackgroundColor(0x33000000);
			vBlind.setOnClickListener(this);

			// 5. else Button /////// ------------------------------------------
			btnElse = CreateUtil.createButton(getContext(),
					R.drawable.right_list_row_p, this);

			// 6. Receipt Button /////// ------------------------------------------
			btnReceipt = CreateUtil.createButton(getContext(),
					CHStr.ID_RECEIPT, 15,
					CHHeader.CTextDList, null);
			btnReceipt.setBackImageForBug(R.drawable.btn_normal);

			this.addView(layoutCell, -1, -1);
			this.addView(layoutSign, -1, -1);

			layoutCell.addView(layout0, new LinearParam(0, height, 10, 17));
			{
				layout0.addView(labelData, new LinearParam(width, 0, 1, 17));
				layout0.addView(CreateUtil.createLineView(context, true, 1, COLOR_LINE));
				layout0.addView(toggleKind, new LinearParam(width, 0, 1, 17));
			}
			layoutCell.addView(CreateUtil.createLineView(context, false, 1, COLOR_LINE));

			layoutCell.addView(layout1, new LinearParam(0, height, 15, 17));
			{
				layout1.addView(labelCategory, new LinearParam(width, 0, 10, 17));
				layout1.addView(CreateUtil.createLineView(context, true, 1, COLOR_LINE));
				layout1.addView(comboPayKind, new LinearParam(width, 0, 10, 17));
			}

			layoutCell.addView(CreateUtil.createLineView(context, false, 1, COLOR_LINE));

			layoutCell.addView(labelText, new LinearParam(0, CHSize.RegistCtrlHeight, 14, 17));

			layoutCell.addView(CreateUtil.createLineView(context, false, 1, COLOR_LINE));

			layoutCell.addView(labelMoney, new LinearParam(0, CHSize.RegistCtrlHeight, 9, 17));

			layoutSign.addView(labelSign, -1, -1);

			layoutCell.addView(CreateUtil.createLineView(context, false, 1, COLOR_LINE));
			layoutCell.addView(btnElse, new LinearParam(CHSize.DailyCellElseWidth2, -1, 0, 21, 0, 0, 0, 0));

			// Added after layoutCell and layoutSign, so it draws above both when visible.
			this.addView(vBlind, new FrameParam(0, 0, -1, -1));
			int right = CHSize.padding20;

			// Added last so the receipt button floats above the blind, inset from the right edge
			// by padding20.
			this.addView(btnReceipt, new FrameParam(0, 0, 0, right, CHSize.DailyCellDelete, CHSize.DailyCellBtnHeight, 21));
		}

		/**
		 * _type 0 shows the data face and nonzero shows the banner. _isData follows the entry's
		 * isFromRcpt: 1 and 3 allow kind and payment edits, 2 hides the toggle and disables the
		 * combo, and any other value leaves them as a reused cell had them.
		 */
		public void setType(int _type, int _isData) {
			if (_type == 0) {
				layoutCell.setVisibility(View.VISIBLE);
				layoutSign.setVisibility(View.GONE);
				this.setLayoutParams(new AbsListView.LayoutParams(-1,
						CHSize.MultiCellHeight));
				if (_isData == 1) {
					toggleKind.setVisibility(View.VISIBLE);
					comboPayKind.setEnable(true);
				} else if (_isData == 2) {
					toggleKind.setVisibility(View.INVISIBLE);
					comboPayKind.setEnable(false);
				} else if (_isData == 3) {
					toggleKind.setVisibility(View.VISIBLE);
					comboPayKind.setEnable(true);
				} 

			} else {
				layoutCell.setVisibility(View.GONE);
				layoutSign.setVisibility(View.VISIBLE);
				this.setLayoutParams(new AbsListView.LayoutParams(-1,
						CHSize.DailyCellDHeight2));
			}
			// Resets the receipt menu on every bind so a recycled cell never shows the previous
			// row's open receipt button.
			if (btnElse != null)
			{
				LinearParam p = (LinearParam) btnElse.getLayoutParams();
				p.rightMargin = 0;
				btnElse.setLayoutParams(p);
				vBlind.setVisibility(View.GONE);
				btnReceipt.setVisibility(View.GONE);
			}
		}

		/**
		 * Enables the receipt button with normal text colour when the row has an image, otherwise
		 * disables it and greys the text.
		 */
		public void setReceiptImg(boolean _is) {
			if (_is == true) {
				btnReceipt.setEnable(true);
				btnReceipt.setTextColor(CHHeader.CTextDList);
			} else {
				btnReceipt.setEnable(false);
				btnReceipt.setTextColor(CHHeader.CTextDisable);
			}
		}

		@Override
		public void onSelected(BRCombo _view, int _index) {

		}

		/**
		 * btnElse's rightMargin doubles as an open flag: 0 means the receipt button is hidden, 1
		 * means it is shown along with the blind.
		 */
		@Override
		public void onClick(View v) {
			if (v.equals(vBlind)) {
				LinearParam p = (LinearParam) btnElse.getLayoutParams();
				p.rightMargin = 0;
				btnElse.setLayoutParams(p);
				btnReceipt.setVisibility(View.GONE);
				vBlind.setVisibility(View.GONE);
			} else if (v.equals(btnElse)) {
				LinearParam p = (LinearParam) btnElse.getLayoutParams();
				if (p.rightMargin == 0) {
					p.rightMargin = 1;
					btnReceipt.setVisibility(View.VISIBLE);
					vBlind.setVisibility(View.VISIBLE);
				} else {
					p.rightMargin = 0;
					btnReceipt.setVisibility(View.GONE);
					vBlind.setVisibility(View.GONE);
				}
				btnElse.setLayoutParams(p);
			}
		}
	}

	/**
	 * Builds the list and popup at once, but nothing appears until setData and show are called.
	 */
	public AddRcptPopup(Context context, OnAddRcptPopupListener _listener) {
		super(context);
		m_listener = _listener;
		createControl();
	}

	private void createControl() {
		m_listView = new BRListView(getContext(), this);
		this.addView(m_listView, -1, -1);

		m_popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
		m_popup.setTextTitle(CHStr.ID_ADDRCPT);
		// The popup hosts this frame, so the list view added above becomes the popup body.
		m_popup.setCustomView(this);
		m_popup.setSize(CHSize.MultiWeight, CHSize.MultiHeight);
		m_popup.setOnPopupBtnListener(this);

		m_arrDataNew = new ArrayList<RegistData>();
		m_arrDataMody = new ArrayList<RegistData>();
		m_arrDataRemv = new ArrayList<RegistData>();
	}

	/**
	 * Clears all three groups and rebuilds them from arrData, so each call replaces the previous
	 * contents; the RegistData objects themselves are shared, not copied.
	 */
	public void setData(ArrayList<RegistData> arrData) {
		m_arrDataNew.clear();
		m_arrDataMody.clear();
		m_arrDataRemv.clear();

		for (int i = 0; i < arrData.size(); i++) {
			RegistData rData = arrData.get(i);
			boolean find = false;
 
			// isFromRcpt 2 marks an entry for removal. Any other value is classed as modified if a
			// stored daily record carries the same non-negative rcptID, else as new. For example,
			// rcptID 7 with a stored record of rcptID 7 goes to the modified list.
			if (rData.isFromRcpt != 2) {

				DailyForm dData = CHDataCtrl.getInstance().loadDailyData(rData);
				for (int j = 0; j < dData.arrData.size(); j++) {

					if (dData.arrData.get(j).rcptID >= 0) {
						if (rData.rcptID == dData.arrData.get(j).rcptID) {
							find = true;
							break;
						}
					}
				}
				// Every new or modified entry starts as kind 0, which getView treats as expense.
				rData.kind = "0";
				if (find) {
					m_arrDataMody.add(rData);
				} else {
					m_arrDataNew.add(rData);
				}
			}

			else {
				m_arrDataRemv.add(rData);
			}
		}

		// Marker rows are told apart by a null category plus a fixed content string; they are
		// inserted at index 0 only when their group has entries.
		if (m_arrDataNew.size() > 0) {
			RegistData gubun1 = new RegistData();
			gubun1.category = null;
			gubun1.content = "nullregNew";
			m_arrDataNew.add(0, gubun1);
		}

		if (m_arrDataMody.size() > 0) {
			RegistData gubun2 = new RegistData();
			gubun2.category = null;
			gubun2.content = "nullregMody";
			m_arrDataMody.add(0, gubun2);
		}

		if (m_arrDataRemv.size() > 0) {
			RegistData gubun3 = new RegistData();
			gubun3.category = null;
			gubun3.content = "nullregRemv";
			m_arrDataRemv.add(0, gubun3);
		}
		// Payment names are converted through transPayString once per setData call and shared by
		// every row's combo.
		m_arrPayEx = changePayData(CHDataCtrl.getInstance()
				.getPayExpenseArray());

		m_arrPayIn = changePayData(CHDataCtrl.getInstance().getPayIncomeArray());
	}

	private STRArray changePayData(String[] arrData) {
		STRArray arrChange = new STRArray();
		for (int i = 0; i < arrData.length; i++) {
			arrChange.add(CHHeader.transPayString(arrData[i]));
		}
		return arrChange;
	}

	/**
	 * The row count includes marker rows. For example, 2 new and 1 removed entry give 3 + 0 + 2 =
	 * 5 rows.
	 */
	public void show(boolean isResume,int _id) {
		m_indexPkg = _id;
		m_isResume = isResume;
		m_listView.setSize(m_arrDataNew.size() + m_arrDataMody.size()
				+ m_arrDataRemv.size());
		m_listView.notifyDataSetChanged();

		// Refreshes again after the current layout pass so rows bound before the popup was sized
		// are redrawn.
		this.post(new Runnable() {
			@Override
			public void run() {
				m_listView.notifyDataSetChanged();
			}
		});

		m_popup.show();
	}

	public void hide() {
		m_popup.close();
	}
 
	public boolean isShow() {
		return m_popup.isShow();
	}

	/**
	 * Converts a flat position into a group and offset. With 3 new rows and 2 modified rows,
	 * position 4 maps to modified index 1 and position 5 to removed index 0.
	 */
	private RegistData getRegiData(int index) {
		RegistData data;
		if (index < m_arrDataNew.size()) {
			data = m_arrDataNew.get(index);
		} else if (index < m_arrDataNew.size() + m_arrDataMody.size()) {
			data = m_arrDataMody.get(index - m_arrDataNew.size());
		} else 
		{
			data = m_arrDataRemv.get(index - (m_arrDataNew.size() + m_arrDataMody.size() ));
		}  
		return data;
	}

	@Override
	public View getView(BRListView listView, int position, View convertView,
			ViewGroup parent) {
		AddRcptCellLayout cell = null;
		if (convertView == null) {
			cell = new AddRcptCellLayout(getContext());
		} else {
			cell = (AddRcptCellLayout) convertView;
		}

		// Each marker row gets its own banner colour and title; any other entry becomes an
		// editable data row.
		final RegistData data = getRegiData(position); 
		if (data != null) {
			if (data.category == null && data.content.equals("nullregNew")) {
				cell.setType(1, data.isFromRcpt);
				cell.labelSign.setText(CHStr.ID_ADDLIST);
				cell.layoutSign.setBackgroundColor(0xFF4463FF);
			} else if (data.category == null
					&& data.content.equals("nullregRemv")) {
				cell.setType(1, data.isFromRcpt);
				cell.labelSign.setText(CHStr.ID_ROMVLIST);
				cell.layoutSign.setBackgroundColor(0xFFFF6B5E);
			} else if (data.category == null
					&& data.content.equals("nullregMody")) {				
				cell.setType(1, data.isFromRcpt);
				cell.labelSign.setText(CHStr.ID_MODYLIST);
				cell.layoutSign.setBackgroundColor(0xFF47C24D);
			} else {
				// regular data row

				cell.setType(0, data.isFromRcpt);

				cell.labelData.setText(String.format("%02d-%02d-%02d", data.year, data.month, data.day));
				
				cell.toggleKind.setToggle(BRUtil.parseInteger(data.kind));
				// The position is stored in the view id so the shared listener can find its
				// RegistData even after the cell is recycled for another row.
				cell.toggleKind.setId(position);
				
				cell.toggleKind.setOnMultiToggleListener(new BRMultiToBtn.OnMultiToggleListener() {
					@Override
					public void onChangedToggleState(BRMultiToBtn v, int state) {
						// A kind change resets payKind to the placeholder so the next bind picks
						// the first name from the new kind's list, then redraws the list.
						if (v.getId() >= 0) {
							RegistData data = getRegiData(v.getId());
							data.kind = "" + state;
							data.payKind = "BLACK_NULL";
							m_listView.notifyDataSetChanged();
						}
					}
				});
				 

				// Toggle state 0 uses the expense payment list and any other state uses the income
				// list.
				if (cell.toggleKind.getToggle() == 0)
				{
					cell.comboPayKind.setList(m_arrPayEx);					
					// An empty or placeholder payKind takes the first name in the current list and
					// is written back to the entry.
					if (data.payKind.equals("BLACK_NULL")||data.payKind.length()<=0)
						data.payKind =  m_arrPayEx.get(0);
				}
				else
				{
					cell.comboPayKind.setList(m_arrPayIn);
					if (data.payKind.equals("BLACK_NULL")||data.payKind.length()<=0)
						data.payKind =  m_arrPayIn.get(0);
				}
			
				
				cell.comboPayKind.setSelectString(data.payKind);
				// The position is stored in the view id so the combo listener writes the selection
				// back to that row's entry.
				cell.comboPayKind.setId(position);

				cell.comboPayKind.setOnComboListener(new BRCombo.OnComboListener() {
					@Override
					public void onSelected(BRCombo v, int _index) {
						if(v.getId() >= 0){
							RegistData data = getRegiData(v.getId());
							data.payKind = v.getSelectedString();
						}						 
					}
				});
				
				cell.labelText.setText(data.content);
				cell.labelMoney.setText(CHHeader.transMoney(data.money));

				cell.labelCategory.setText(data.category); 
 
				// Only a non-empty path other than the placeholder enables the button, which opens
				// the image at DEF_PATH plus the stored path.
				if (data.imgPath != null && data.imgPath.length() > 0 && !(data.imgPath.equals("BLACK_NULL"))) {
					cell.setReceiptImg(true);
					cell.btnReceipt.setId(position);
					cell.btnReceipt.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) { 
							m_listener.onShowImageView(CHHeader.DEF_PATH + data.imgPath);
						}
					});
				} else {
					cell.setReceiptImg(false);
					cell.btnReceipt.setId(-1);
					cell.btnReceipt.setOnClickListener(null);
				}
			}
		}
		return cell;
	}

	@Override
	public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
		// Removes the marker rows (null category) before reporting, so the listener receives only
		// real entries.
		for (int i = 0; i < m_arrDataNew.size(); i++) {
			if (m_arrDataNew.get(i).category == null)
				m_arrDataNew.remove(i);
		}

		for (int i = 0; i < m_arrDataMody.size(); i++) {
			if (m_arrDataMody.get(i).category == null)
				m_arrDataMody.remove(i);
		}

		for (int i = 0; i < m_arrDataRemv.size(); i++) {
			if (m_arrDataRemv.get(i).category == null)
				m_arrDataRemv.remove(i);
		}

		// Called for either popup button; only RETURN_OK gives isOk true.
		m_listener.onCompleteAddRcpt(_idReturn == BRPopup.RETURN_OK ? true : false, m_arrDataNew, m_arrDataMody, m_arrDataRemv,m_isResume,m_indexPkg);
		return true;
	}
}
