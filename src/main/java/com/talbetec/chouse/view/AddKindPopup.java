/*
 * Edits one of five string lists (expense categories, income categories, expense payment methods,
 * income payment methods and accounts) that it reads from the CHDataCtrl singleton into
 * m_arrTitle. show() picks the list by type and opens the main popup. The add button opens an
 * input or payment sub-popup, and these feed onAddTitle. Delete and link buttons inside rows are
 * identified by view-id offsets that onTouch decodes. Save writes m_arrTitle back through saveData
 * and tells the OnAddKindListener. Payment entries are stored as "title:;account" and accounts as
 * "name:;money", with "BLACK_NULL" when the second part is absent; m_nTypeCreate decides whether
 * every popup opens on its own or inside mParent.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRAddCombo;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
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
import com.jaldalor.chouse.R;

/**
 * One instance acts as the listener for all of its own controls: popup buttons, clicks, the
 * drag-edit list, touches, the account-picker adapter and its item clicks, the payment combo and
 * the initial-money text watcher.
 */
public class AddKindPopup extends View implements BRPopup.OnPopupBtnListener, View.OnClickListener
	, BREditListView.OnEditListListener, View.OnTouchListener, BRListView.onListGetViewListener, AdapterView.OnItemClickListener
	, BRCombo.OnComboListener, TextWatcher {
	/**
	 * TYPE_NORMAL has the same value as TYPE_CATE_EX, so show() and saveData() treat it as the
	 * expense category list.
	 */
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_CATE_EX = 0;
	public static final int TYPE_CATE_IN = 1;
	public static final int TYPE_PAY_EX = 2;
	public static final int TYPE_PAY_IN = 3;
	public static final int TYPE_ACCOUNT = 4;
	public static final int TYPE_GO_ASSET = 5;	
	
	public static final int TYPE_INPUT = 1;
	/**
	 * These match the Android ViewGroup.LayoutParams values for WRAP_CONTENT (-2) and FILL_PARENT
	 * (-1).
	 */
	public static final int WRAP_CONTENT = -2;
	public static final int FILL_PARENT = -1;
	
	/**
	 * Row buttons get ids of DEL_ID + row (delete) or LINK_ID + row (link), and onTouch decodes
	 * them by range: row 3 gives delete id 10003 and link id 20003. The ranges stay apart only
	 * while the list has fewer than 10000 rows.
	 */
	public static final int DEL_ID  = 10000;
	public static final int LINK_ID = 20000;
	/**
	 * Given to link buttons of rows that show no link button; onTouch ignores ids at or above this
	 * value.
	 */
	public static final int BLANK_ID = 90000;
	/**
	 * m_popup is the main editor; m_popupAcc is the account picker, which showAccPopup builds on
	 * first use.
	 */
	private BRPopup m_popup;	
	private BRPopup m_popupAcc;	
	
	private BREditListView m_listView;
	private BRListView m_listAcc;
	private BRButton m_btnDel;
	private BRButton m_btnGoAcc;
	private BRButton m_btnAdd;
	private BRButton m_btnAccAddForPay;
	private BRLinear m_layoutAcc;
	private BRInput m_input;
	
	/**
	 * When true, each row shows its delete button and the top button reads "complete";
	 * setModifyBtn keeps the label and this flag in step.
	 */
	private boolean m_modeDel;

	/**
	 * The list being edited; it reaches CHDataCtrl only when saveData passes it to the setter for
	 * m_nType.
	 */
	private STRArray m_arrTitle;
	private OnAddKindListener m_listener;
	private int		m_nType;
	/**
	 * Row whose link button was touched last; selectAccountToPay writes the picked account into
	 * this row.
	 */
	private int		m_selectIndex;
	/**
	 * True only for the two payment types; it makes rows show their link button.
	 */
	private boolean m_modeLink;
	/**
	 * Account titles for the picker, always followed by ID_NOTUSED, so the last index means "no
	 * account".
	 */
	private STRArray m_arrTitleAcc;	
	private BRPopup m_popupDel;
	private BRPopup m_popupMSG;
	private BRPopup m_popupSave;
	private BRPopup m_popupInput;
	private BRPopup m_popupPay;//송금 입력 Popup
	private BRLabel m_labelInput;
	private BRInput m_inputPopup;
	private BRLabel m_labelInitMoney;
	private BRInput m_inputInitMoney;
	private BRAddCombo m_comboPay;
	private BRInput	m_inputPay;
	private boolean m_bUseLinkAcc;//계좌 설정 수정 가능 여부 true : 보이기
    /**
     * Account titles for the payment combo, followed by ID_PAY_ACC_NOT as the last item.
     */
    private STRArray m_arrTitleAccForPay;

    /**
     * 0 opens popups with plain show(); 1 opens them inside mParent at RegistWidth by
     * RegistHeight. With any other value the show branches are all skipped.
     */
    private int m_nTypeCreate ;
    private ViewGroup mParent; 
    /**
     * Last formatted money text; onTextChanged compares against it so its own setText call does
     * not format again without end.
     */
    private String strTemp ="";
	
	/**
	 * Leaves mParent null, which is fine because mParent is only read when m_nTypeCreate is 1.
	 */
	public AddKindPopup(Context context, OnAddKindListener _listener) {
		super(context);
		
		m_listener = _listener;
		m_nTypeCreate = 0;
		
		createControl();
	}

	public AddKindPopup(Context context, int _nTypeCreate , ViewGroup _parent, OnAddKindListener _listener) {
		super(context);
		
		m_listener = _listener;
		m_nTypeCreate = _nTypeCreate;
		mParent = _parent;
		createControl();
	}

	
	/**
	 * Builds the main popup: a top row holding the delete toggle, a text input and the add button,
	 * with the drag-edit list below it. The delete-confirm, save-confirm, input, payment and
	 * account popups are created later on first use.
	 */
	private void createControl() {
		LinearParam paramL;
		
		m_modeDel = false;
		
		m_arrTitle = new STRArray();
		
		m_popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
		m_popup.setOnPopupBtnListener(this);
		m_popup.setTitleBlack();
		m_popup.setSize(CHSize.AddPopupWidth, WRAP_CONTENT);
		m_popup.setTextButton(CHStr.ID_SAVE, CHStr.ID_CANCEL);
		
		
		BRFrame inner = new BRFrame(getContext());
		inner.setLayoutParams(new FrameParam(FILL_PARENT, CHSize.AddInnerHeight));
		inner.setPadding(0, CHSize.padding30, 0, CHSize.padding10);
		m_popup.setCustomView(inner);
		
		BRLinear top = new BRLinear(getContext(), 0);
		top.setPadding(0, 0, 0, CHSize.padding15);
		inner.addView(top, new FrameParam(FILL_PARENT, CHSize.TopMenuHeight));
		
		m_btnDel = CreateUtil.createButton(getContext(), 0, this);
		m_btnDel.setTextSize(16);
		// The underline span covers the whole label; setModifyBtn rebuilds the label the same way
		// whenever the mode changes.
		SpannableString content = new SpannableString(CHStr.ID_DELETE);
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		m_btnDel.setText(content);
		top.addView(m_btnDel, new LinearParam(CHSize.SizeBtnWidth, FILL_PARENT));
		
		m_input = CreateUtil.createInput(getContext(), Gravity.CENTER, 16, CHHeader.CTextBlack);
		m_input.setBackgroundResource(R.drawable.input);
		// Touches on this input reach onTouch, which gives the input focus on ACTION_UP.
		m_input.setOnTouchListener(this);
		paramL = new LinearParam(0, FILL_PARENT, 1, CreateUtil.padding5, 0, CHSize.padding7, 0);
		top.addView(m_input, paramL);
		
		m_btnAdd = CreateUtil.createButton(getContext(), R.drawable.btn_normal, this);
		m_btnAdd.setTextSize(16);
		m_btnAdd.setText(CHStr.ID_ADD);
		paramL = new LinearParam(CHSize.AddBtnWidth, FILL_PARENT, 0, 0, CHSize.padding7, 0);
		top.addView(m_btnAdd, paramL);
		
		m_listView = new BREditListView(getContext());
		m_listView.setOnEditListListener(this);
		m_listView.setRowHeight(CHSize.AddCellHeight);
		m_listView.setBackgroundDrag(R.drawable.edit_drag_img);
		m_listView.setBackgroundDrawable(DrawUtil.getRectBorder(0, 0xFFCCCCCC, 1, 10));
		inner.addView(m_listView, new FrameParam(0, CHSize.TopMenuHeight, FILL_PARENT, FILL_PARENT));
		
		// A single-button popup reused for every error message: duplicate title, empty title, or
		// deleting the last entry.
		m_popupMSG = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
	}
	
	/**
	 * Resets delete and link modes, loads the chosen list into m_arrTitle and opens the main
	 * popup. Every case hides m_input, so new titles normally come from the input or payment
	 * sub-popups and m_input stays empty.
	 */
	public void show(int _type, boolean _bUseLink) {
		setModifyBtn(false);
		m_modeLink = false;
		m_nType = _type;
		m_input.setText("");
		
		switch(_type) {
		case AddKindPopup.TYPE_CATE_EX:
			m_arrTitle = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getCateExpenseArray());
			m_popup.setTextTitle(CHStr.ID_TITLE_CATE_EX);
			m_input.setVisibility(View.INVISIBLE);
			break;
		case AddKindPopup.TYPE_CATE_IN:
			m_arrTitle = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getCateIncomeArray());
			m_popup.setTextTitle(CHStr.ID_TITLE_CATE_IN);
			m_input.setVisibility(View.INVISIBLE);
			break;
		case AddKindPopup.TYPE_PAY_EX:
			m_modeLink = true;
			m_arrTitle = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getPayExpenseArray());
			m_popup.setTextTitle(CHStr.ID_TITLE_PAY_EX);
			m_input.setVisibility(View.INVISIBLE);
			break;
		case AddKindPopup.TYPE_PAY_IN:
			m_modeLink = true;
			m_arrTitle = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getPayIncomeArray());
			m_popup.setTextTitle(CHStr.ID_TITLE_PAY_IN);
			m_input.setVisibility(View.INVISIBLE);
			break;
		case AddKindPopup.TYPE_ACCOUNT:
			m_arrTitle = BRUtil.getArrayListToString(CHDataCtrl.getInstance().getAccountArray());
			m_popup.setTextTitle(CHStr.ID_TITLE_ACCOUNT);
			m_input.setVisibility(View.INVISIBLE);
			break;
		}
		m_bUseLinkAcc = _bUseLink;
		// The list size is set now, but the data refresh is posted so it runs later on the UI
		// thread's message queue, after show() has returned.
		m_listView.setListSize(m_arrTitle.size());
		m_listView.post(new Runnable() {
			public void run() {
				m_listView.notifyDataSetChanged();
			}
		});
		
		if(m_nTypeCreate == 0 ){

			m_popup.show();
		}
		if (m_nTypeCreate == 1){
			m_popup.show(mParent, CHSize.RegistWidth, CHSize.RegistHeight);
		}
	}
	//해당 팝업이 보여지고 있는지 체크
	public boolean isShow() {
		return m_popup.isShow();
	}
	

	private void showEdit() {
	}
	
	/**
	 * Builds the account picker once. On every call it rebuilds the account titles and picks the
	 * go-account button's visibility, so accounts changed elsewhere appear the next time it opens.
	 */
	private void showAccPopup() {
		if(m_popupAcc == null) {
			FrameParam paramF;
			LinearParam paramL;
			
			m_popupAcc = new BRPopup(getContext(), BRPopup.TYPE_POPUP_FREE);
			m_popupAcc.setAutoClose(true);
			
			m_layoutAcc = new BRLinear(getContext(), 1);
			m_layoutAcc.setBackgroundResource(R.drawable.pupup_bg);
			paramF = new FrameParam(CHSize.AddAccWidth, WRAP_CONTENT);
			paramF.gravity = Gravity.CENTER;
			m_layoutAcc.setLayoutParams(paramF);
			m_popupAcc.setCustomView(m_layoutAcc);
			
			BRLabel title = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, BRColor.White);
			title.setText(CHStr.ID_SELACCOUNT);
			title.setBackgroundResource(R.drawable.label_title);
			paramL = new LinearParam(FILL_PARENT, BRSizeDefine.PopupTopHeight);
			title.setLayoutParams(paramL);
			m_layoutAcc.addView(title);
			
			m_listAcc = new BRListView(getContext(), this);
			m_listAcc.setOnItemClickListener(this);			
			paramL = new LinearParam(FILL_PARENT, 0);
			m_layoutAcc.addView(m_listAcc, paramL);
			
			m_btnGoAcc = CreateUtil.createButton(getContext(), CHStr.ID_GOACCOUNT, this);
			m_btnGoAcc.setTextColor(0xFF555555);
			paramL = new LinearParam(FILL_PARENT, BRSizeDefine.PopupBtnHeight, CHSize.padding10, CHSize.padding10, Gravity.CENTER);
			m_btnGoAcc.setLayoutParams(paramL);
			m_btnGoAcc.setBackgroundResource(R.drawable.btn_yes);
			m_layoutAcc.addView(m_btnGoAcc);
			
			if(m_nTypeCreate != 0 ){
				m_btnGoAcc.setVisibility(View.GONE);
			}
		}
		
		// The go-account button is shown only when show() received _bUseLink as true and the list
		// is one of the payment types.
		if(m_bUseLinkAcc) {
			if(m_nType == AddKindPopup.TYPE_PAY_EX || m_nType == AddKindPopup.TYPE_PAY_IN) {
				m_btnGoAcc.setVisibility(View.VISIBLE);
			} else {
				m_btnGoAcc.setVisibility(View.GONE);
			}
		} else {
			m_btnGoAcc.setVisibility(View.GONE);
		}
		
		m_arrTitleAcc = CHHeader.transAccArrayTitle(CHDataCtrl.getInstance().getAccountArray());
		m_arrTitleAcc.add(CHStr.ID_NOTUSED);
		LinearParam param = (LinearParam)m_listAcc.getLayoutParams();
		// The list grows one cell per entry up to five cells. For example, 3 accounts plus
		// ID_NOTUSED give 4 × AddCellHeight, while 7 entries stay at 5 × AddCellHeight.
		if(m_arrTitleAcc.size() < 6) {
			param.height = CHSize.AddCellHeight * m_arrTitleAcc.size();
		} else {
			param.height = CHSize.AddCellHeight * 5;
		}
		m_listAcc.setLayoutParams(param);
		m_listAcc.setSize(m_arrTitleAcc.size());
		m_listAcc.notifyDataSetChanged();
		
		if(m_nTypeCreate == 0 ){
			m_popupAcc.show();
		}
		if(m_nTypeCreate ==1 ){
			m_popupAcc.show(mParent, CHSize.RegistWidth, CHSize.RegistHeight);
		}
	}

	/**
	 * Replaces everything after the first ":;" in row m_selectIndex with the picked account. For
	 * example, with picker ["Bank","Card",ID_NOTUSED], picking position 0 turns "Card:;BLACK_NULL"
	 * into "Card:;Bank", and picking position 2 (the last) stores "BLACK_NULL".
	 */
	private void selectAccountToPay(int _position) {
		String[] arrString = m_arrTitle.get(m_selectIndex).split(":;");
		if(arrString.length > 0) {
			String acc = "";
			if(_position == m_arrTitleAcc.size()-1)
				acc = "BLACK_NULL";
			else 
				acc = m_arrTitleAcc.get(_position);
			m_arrTitle.set(m_selectIndex, arrString[0] + ":;" + acc);
		}
		m_listView.post(new Runnable() {
			public void run() {
				m_listView.notifyDataSetChanged();
			}
		});
	}
	
	/**
	 * On OK, if m_input holds text, a confirm popup decides whether to add that text before
	 * saving; both answers save, notify the listener and close. On OK with empty input it saves at
	 * once; cancel only resets the list view.
	 */
	@Override
	public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
		if(_idReturn == BRPopup.RETURN_OK) {
			@SuppressWarnings("deprecation")
			final String title = m_input.getString().trim();
			if(title.length() > 0) {
				if(m_popupSave == null) {
					m_popupSave = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
					m_popupSave.setTextButton(CHStr.ID_OK, CHStr.ID_NO);
					m_popupSave.setText(CHStr.get(518));
				}
				
				

				if(m_nTypeCreate == 0 ){
					m_popupSave.show();
				}
				if(m_nTypeCreate == 1){
					m_popupSave.show(mParent, CHSize.RegistWidth, CHSize.RegistHeight);
				}
				
				// The listener is replaced on every OK so it captures this title. When onAddTitle
				// finds a duplicate it shows its message, and the list is then saved without the
				// new title.
				m_popupSave.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
					public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
						if(_idReturn == BRPopup.RETURN_OK) {
							onAddTitle(title, true, null, null, true, -1);
						}
						
						saveData();
						BRPopup.showToast(getContext(), CHStr.get(505));
						m_listener.onSaveAddKind(m_nType);
						m_popup.close();
						m_input.hideKeyboard();
						return true;
					}
				});
				// Returning here skips the list reset below; the confirm popup's listener closes
				// m_popup itself.
				return false;
			}
			
			saveData();
			BRPopup.showToast(getContext(), CHStr.get(505));
			m_listener.onSaveAddKind(m_nType);
		}
		
		// Runs for cancel and for the direct save path, and empties the list view so the next
		// show() starts from a fresh size.
		m_listView.setListSize(0);
		m_listView.notifyDataSetChanged();
		m_input.post(new Runnable() {
			public void run() {
				m_input.hideKeyboard();				
			}
		});
		return true;
	}

	
	/**
	 * Builds the stored entry from the title, rejects a duplicate with a message, and otherwise
	 * inserts at the top or replaces row _position. For example, account "Bank" with money "1,200"
	 * becomes "Bank:;1200", and payment "Card" with no account becomes "Card:;BLACK_NULL".
	 */
	private void onAddTitle(String _title, boolean _refresh, String _account, String _money, boolean _isNew, int _position) {
		String title = _title;
		if(m_nType == AddKindPopup.TYPE_PAY_EX || m_nType == AddKindPopup.TYPE_PAY_IN) {
			if(_account == null)
				title += ":;" + "BLACK_NULL";
			else
				title += ":;" + _account;
		} else if (m_nType == AddKindPopup.TYPE_ACCOUNT) {
			if(_money == null)
				title += ":;" + "BLACK_NULL";
			else
				title += ":;" + _money.replace(",", "");
		}

		// Accounts are compared by name only. Other lists compare the whole stored string, so
		// "Card:;Bank" and "Card:;BLACK_NULL" can both exist.
		boolean bDuplicate = false;
		if(_isNew) {
			//추가
			if(m_nType == AddKindPopup.TYPE_ACCOUNT){
				String t2 = title.split(":;")[0];
				for(int i = 0; i < m_arrTitle.size(); i++) {
					String[] t1 = m_arrTitle.get(i).split(":;");
					
					   if(null !=t1 && t1.length>=0){
					      if(t1[0].equals(t2)) {
		                     bDuplicate = true;
		                     break;
		                  }
					   }
					}
			}
			else{
				for(int i = 0; i < m_arrTitle.size(); i++) {
					if(m_arrTitle.get(i).equals(title)) {
						bDuplicate = true;
						break;
					}
				}
			}
		}else {
			//수정
			if(m_nType == AddKindPopup.TYPE_ACCOUNT){
				 // When editing, row _position is skipped, so saving an account under its own
				 // unchanged name is not reported as a duplicate.
				 String t2 = title.split(":;")[0];
				 for(int i = 0; i < m_arrTitle.size(); i++) {
					 if(i == _position)
				    	 continue;
				    String[] t1 = m_arrTitle.get(i).split(":;"); 

					if(null !=t1 && t1.length>=0){
					 if(t1[0].equals(t2)) {
				    	 bDuplicate = true;
				         break;
				     } 
					}
				}
			}
			
			else{
				for(int i = 0; i < m_arrTitle.size(); i++) {
					if(i == _position)
						continue;
					if(m_arrTitle.get(i).equals(title)) {
						bDuplicate = true;
						break;
					}
				}
			}
		}
		
		// A duplicate leaves m_arrTitle untouched and shows message 508.
		if(bDuplicate) {
			if(m_nTypeCreate == 0 ){
				m_popupMSG.show(CHStr.get(508));
			}
			if(m_nTypeCreate ==1){
				m_popupMSG.show(mParent, CHSize.RegistWidth, CHSize.RegistHeight, CHStr.get(508));
			}
		} else {
			if(_isNew) {
				// New entries go to index 0, so they appear at the top of the list.
				m_arrTitle.add(0, title);
			} else {
				m_arrTitle.set(_position, title);
			}
			
			// Clears the top input and resizes the list so the new or changed row is drawn.
			if(_refresh) {
				m_input.setText("");
				m_listView.setListSize(m_arrTitle.size());
	    		m_listView.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * Opens the title popup used to add or edit categories and accounts; for accounts it adds an
	 * initial-money row. The lambda-style listener captures _isNew and _position so a later OK
	 * adds or replaces the right row.
	 */
	@SuppressWarnings("deprecation")
	private void showInputPopup(final boolean _isNew, final int _position) {
		FrameParam paramL;
		// An existing popup is reused unless the list is accounts and the popup was built without
		// the money row. For example, opening it for a category and then for accounts rebuilds it
		// with both rows.
		if(m_popupInput != null && (m_nType != AddKindPopup.TYPE_ACCOUNT || m_inputInitMoney != null)) {
			m_popupInput.close();			
		} else {
			final int pad15 = CHSize.padding15;
			final int pad30 = CHSize.padding30;
			final int viewHeight = CHSize.AddCellHeight;
			final int txtSize = 16;
			
			m_popupInput = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
			m_popupInput.setTextButton(CHStr.ID_SAVE, CHStr.ID_CANCEL);
			m_popupInput.setSize(CHSize.AddPopupWidth, WRAP_CONTENT);
			m_popupInput.setTitleBlack();
			
			BRLinear mainLinear = new BRLinear(getContext(), 1);
			BRLinear catLinear = new BRLinear(getContext(), 0);
			BRLinear initLinear = new BRLinear(getContext(), 0);			
			
			m_labelInput = CreateUtil.createLabel(getContext(), CHStr.ID_CATE_TITLE, Gravity.LEFT | Gravity.CENTER_VERTICAL, txtSize, CHHeader.CTextBlack);
			m_inputPopup = CreateUtil.createInput(getContext(), Gravity.CENTER, txtSize, CHHeader.CTextBlack);		
			m_inputPopup.setBackgroundResource(R.drawable.input);
			
			catLinear.addView(m_labelInput, new LinearParam(CHSize.AddLeftWidth, FILL_PARENT, pad15, 0, 0, 0));
			catLinear.addView(m_inputPopup, new LinearParam(0, CHSize.AddInputHeight, 1, 16, 0, 0, pad15, 0));
			mainLinear.addView(catLinear, FILL_PARENT, viewHeight);			
			
			//초기금액 설정
			if(m_nType == AddKindPopup.TYPE_ACCOUNT) {
				m_labelInitMoney = CreateUtil.createLabel(getContext(), CHStr.ID_INIT_MONEY, Gravity.LEFT | Gravity.CENTER_VERTICAL, txtSize, CHHeader.CTextBlack);
				m_inputInitMoney = CreateUtil.createInput(getContext(), Gravity.CENTER, txtSize, CHHeader.CTextBlack);
				// Allows signed and decimal numbers; onTextChanged adds thousands separators as
				// the user types.
				m_inputInitMoney.setTypeKeyboard(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				m_inputInitMoney.setBackgroundResource(R.drawable.input);	
				m_inputInitMoney.addTextChangedListener(this);
				
				initLinear.addView(m_labelInitMoney, new LinearParam(CHSize.AddLeftWidth, FILL_PARENT, pad15, 0, 0, 0));
				initLinear.addView(m_inputInitMoney, new LinearParam(0, CHSize.AddInputHeight, 1, 16, 0, 0, pad15, 0));				
				mainLinear.addView(initLinear, FILL_PARENT, viewHeight);
			}
			
			paramL = new FrameParam(0, pad30, 0, pad15, FILL_PARENT, WRAP_CONTENT);
			mainLinear.setLayoutParams(paramL);

			m_popupInput.setCustomView(mainLinear);
		}
		
		// Payment types never reach this popup, because onClick sends them to showPayPopup.
		if(m_nType == AddKindPopup.TYPE_CATE_EX) {
			m_popupInput.setTextTitle(CHStr.ID_TITLE_CATE_EX);
			m_labelInput.setText(CHStr.ID_CATE_TITLE);
		} else if(m_nType == AddKindPopup.TYPE_CATE_IN) {
			m_popupInput.setTextTitle(CHStr.ID_TITLE_CATE_IN);
			m_labelInput.setText(CHStr.ID_CATE_TITLE);
		} else if(m_nType == AddKindPopup.TYPE_ACCOUNT) {
			m_popupInput.setTextTitle(CHStr.ID_TITLE_ACCOUNT);
			m_labelInput.setText(CHStr.ID_ACC_TITLE);
		}
		
		// Both fields are cleared here, so callers that prefill them must do so after this method
		// returns.
		m_inputPopup.setText("");		
		// m_inputInitMoney stays null until an account popup has been built once.
		if(m_inputInitMoney != null)
			m_inputInitMoney.setText("");
		if(m_nTypeCreate == 0 ){
			m_popupInput.show();
		}
		if(m_nTypeCreate == 1){
			m_popupInput.show(mParent, CHSize.RegistWidth, CHSize.RegistHeight);
		}
		m_popupInput.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {			
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
				if(_idReturn == BRPopup.RETURN_OK) {
					final String title = m_inputPopup.getString().trim();
					// An empty title shows message 507 and returns false, unlike the true returned
					// on every other path.
					if(title.length() <= 0) {
						if(m_nTypeCreate == 0 ){
							m_popupMSG.show(CHStr.get(507));
						}
						if(m_nTypeCreate == 1){
							m_popupMSG.show(mParent, CHSize.RegistWidth, CHSize.RegistHeight, CHStr.get(507));
						}
						return false;
					}	
					m_inputPopup.hideKeyboard();
					if(_isNew) {
						if(m_nType == AddKindPopup.TYPE_ACCOUNT) {
							// The money text is passed with its commas; onAddTitle strips them
							// before storing.
							onAddTitle(title, true, null, m_inputInitMoney.getString(), true, -1);
						} else {
							onAddTitle(title, true, null, null, true, -1);
						}						
					} else {
						if(m_nType == AddKindPopup.TYPE_ACCOUNT) {
							onAddTitle(title, true, null, m_inputInitMoney.getString(), false, _position);
						} else {
							onAddTitle(title, true, null, null, false, _position);
						}	
					}
				}
				return true;
			}
		});
		
	}
	//송금 입력 팝업 노출 및 처리
	private void showPayPopup() {
		// Built once with a title field and an account combo; later calls close the existing popup
		// and reopen it with a refreshed combo list.
		if(m_popupPay != null) {
			m_popupPay.close();						
		} else {
			final int pad15 = CHSize.padding15;
			final int pad30 = CHSize.padding30;
			final int viewHeight = CHSize.AddCellHeight;
			final int txtSize = 16;
			
			m_popupPay = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
			m_popupPay.setTextButton(CHStr.ID_SAVE, CHStr.ID_CANCEL);
			m_popupPay.setSize(CHSize.AddPopupWidth, WRAP_CONTENT);
			m_popupPay.setTitleBlack();
			
			BRLinear mainLinear = new BRLinear(getContext(), 1);
			BRLinear payLinear = new BRLinear(getContext(), 0);
			BRLinear accLinear = new BRLinear(getContext(), 0);
			
			BRLabel labelPay = CreateUtil.createLabel(getContext(), CHStr.ID_PAY_TITLE, Gravity.LEFT | Gravity.CENTER_VERTICAL, txtSize, CHHeader.CTextBlack);
			BRLabel labelAcc = CreateUtil.createLabel(getContext(), CHStr.ID_PAY_COMBO_T, Gravity.LEFT | Gravity.CENTER_VERTICAL, txtSize, CHHeader.CTextBlack);
			m_inputPay = CreateUtil.createInput(getContext(), Gravity.CENTER, txtSize, CHHeader.CTextBlack);		
			m_inputPay.setBackgroundResource(R.drawable.input);
			
			m_comboPay = new BRAddCombo(getContext(), this);
			m_comboPay.setBackgroundResource(R.drawable.combo_bg_g);
			m_comboPay.setBackImageList(R.drawable.combo_list_bg_g);
			m_comboPay.setShowIndex(5);
			
			payLinear.addView(labelPay, new LinearParam(CHSize.AddLeftWidth, FILL_PARENT, pad15, 0, 0, 0));
			payLinear.addView(m_inputPay, new LinearParam(0, FILL_PARENT, 1, 0, 0, pad15, 0));
			
			accLinear.addView(labelAcc, new LinearParam(CHSize.AddLeftWidth, FILL_PARENT, pad15, 0, 0, 0));
			accLinear.addView(m_comboPay, new LinearParam(0, FILL_PARENT, 1, 0, 0, pad15, 0));			

			mainLinear.addView(payLinear, new LinearParam(FILL_PARENT, viewHeight, 0, pad30, 0, 0));
			mainLinear.addView(accLinear, new LinearParam(FILL_PARENT, viewHeight, 0, pad15, 0, pad15));

			m_popupPay.setCustomView(mainLinear);
		}
		
		if(m_nType == AddKindPopup.TYPE_PAY_EX) {
			m_popupPay.setTextTitle(CHStr.ID_TITLE_PAY_EX);
		} else if(m_nType == AddKindPopup.TYPE_PAY_IN) {
			m_popupPay.setTextTitle(CHStr.ID_TITLE_PAY_IN);
		}
		
		m_inputPay.setText("");
		
		// The combo is refilled on every open, with ID_PAY_ACC_NOT as the last item. The OK
		// handler checks for that last item, and in that case stores "BLACK_NULL" through
		// onAddTitle.
		m_arrTitleAccForPay = CHHeader.transAccArrayTitle(CHDataCtrl.getInstance().getAccountArray());
		m_arrTitleAccForPay.add(CHStr.ID_PAY_ACC_NOT);
		m_comboPay.setList(m_arrTitleAccForPay);
		
		if(m_nTypeCreate == 0 ){
			m_popupPay.show();
		}
		if(m_nTypeCreate == 1){
			m_popupPay.show(mParent, CHSize.RegistWidth, CHSize.RegistHeight);
		}
		m_popupPay.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {			
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
				if(_idReturn == BRPopup.RETURN_OK) {
					String title = m_inputPay.getString().trim();
					if(title.length() <= 0) {
						if(m_nTypeCreate == 0 ){
							m_popupMSG.show(CHStr.get(507));
						}
						if(m_nTypeCreate == 1){
							m_popupMSG.show(mParent, CHSize.RegistWidth, CHSize.RegistHeight, CHStr.get(507));
						}

					} else {
						String acc = null;
						// the last combo item means no linked account
						if(m_comboPay.getSelectedIndex() != (m_arrTitleAccForPay.size()-1)){
							// The combo's display string becomes the text stored after ":;" in the
							// entry.
							acc = m_comboPay.getSelectedString();
						}
						
						m_inputPay.hideKeyboard();
						// Always adds a new entry; the account of an existing payment entry is
						// changed through its link button instead.
						onAddTitle(title, true, acc, null, true, -1);
					}
				}
				return true;
			}
		});
		
	}
	
	/**
	 * Sets both the mode flag and the button's look: gold "complete" while deleting, black
	 * "delete" otherwise.
	 */
	private void setModifyBtn(boolean _bModify) {
		m_modeDel = _bModify;
		if(m_modeDel) {
			SpannableString content = new SpannableString(CHStr.ID_COMP);
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			m_btnDel.setText(content);
			m_btnDel.setTextColor(CHHeader.CTextGold);
		} else {
			SpannableString content = new SpannableString(CHStr.ID_DELETE);
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			m_btnDel.setText(content);
			m_btnDel.setTextColor(CHHeader.CTextBlack);
		}		
	}
	
	@Override
	public void onClick(View v) {
		if(v.equals(m_btnDel)) {
			// Flips delete mode and redraws, so getEditListView shows or hides every row's delete
			// button.
			setModifyBtn(m_modeDel ? false : true);
			m_listView.notifyDataSetChanged();
		} else if(v.equals(m_btnAdd)) {
			
			// Payment lists need an account as well as a title, so they get the payment popup; the
			// other lists use the title popup in add mode.
			if(m_nType == AddKindPopup.TYPE_PAY_EX || m_nType == AddKindPopup.TYPE_PAY_IN) {
				
				showPayPopup();
			}
			else
				showInputPopup(true, -1);
			
		} else if(v.equals(m_btnGoAcc)) {
			m_listener.goAccountChange();
		} else if(v.equals(m_btnAccAddForPay)) {
			m_listener.goAccountChange();
		}
	}
	
	/**
	 * Passes m_arrTitle to the CHDataCtrl setter for m_nType; a type with no case here writes
	 * nothing.
	 */
	private void saveData() {
		switch(m_nType) {
		case AddKindPopup.TYPE_CATE_EX:
			CHDataCtrl.getInstance().setCateExpenseArray(m_arrTitle);
			break;
		case AddKindPopup.TYPE_CATE_IN:
			CHDataCtrl.getInstance().setCateIncomeArray(m_arrTitle);
			break;
		case AddKindPopup.TYPE_PAY_EX:
			CHDataCtrl.getInstance().setPayExpenseArray(m_arrTitle);
			break;
		case AddKindPopup.TYPE_PAY_IN:
			CHDataCtrl.getInstance().setPayIncomeArray(m_arrTitle);
			break;
		case AddKindPopup.TYPE_ACCOUNT:
			CHDataCtrl.getInstance().setAccountArray(m_arrTitle);
			break;
		}
	}

	/**
	 * Builds the floating view shown while a row is dragged. Buttons that the rows show are set
	 * INVISIBLE here, so they keep their space and the label lines up with the real row; buttons
	 * the rows hide are set GONE.
	 */
	@Override
	public View createEditListDragView(BREditListView _listView, int _nIndex) {
		EditCellLayout view = new EditCellLayout(getContext());
		view.setBackgroundColor(0xFFF4F4F4);
		if(m_nType == AddKindPopup.TYPE_ACCOUNT){
			view.label.setText(CHHeader.transAccString(m_arrTitle.get(_nIndex)));
		}else{
			view.label.setText(CHHeader.transPayString(m_arrTitle.get(_nIndex)));
		}
			
		if(m_modeDel) {
			view.btnDel.setVisibility(View.INVISIBLE);
		} else {
			view.btnDel.setVisibility(View.GONE);
		}
		
		if(m_modeLink) {
			view.btnLink.setVisibility(View.INVISIBLE);
		} else {
			view.btnLink.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * Swaps the two entries so m_arrTitle keeps the order shown on screen during a drag.
	 */
	@Override
	public void changeEditListCell(BREditListView _listView, int _index1, int _index2) {
		String tmp1 = m_arrTitle.get(_index1);
		String tmp2 = m_arrTitle.get(_index2);
		m_arrTitle.set(_index1, tmp2);
		m_arrTitle.set(_index2, tmp1);
	}

	@Override
	public void endEditListCell() {
	}

	/**
	 * Binds one row, reusing convertView when it is given. Because cells are recycled, each bind
	 * resets the button ids, listeners, enabled state and label listener that an earlier position
	 * may have set.
	 */
	@Override
	public View getEditListView(BREditListView _listView, final int position, View convertView,
								ViewGroup parent) {
		EditCellLayout cell = null;
		if(convertView == null) {
			cell = new EditCellLayout(getContext());
		} else {
			cell = (EditCellLayout)convertView;
		}

		if(m_modeDel) {
			cell.btnDel.setVisibility(View.VISIBLE);
		} else {
			cell.btnDel.setVisibility(View.GONE);
		}
		
		if(m_nType == AddKindPopup.TYPE_ACCOUNT){
			cell.label.setText(CHHeader.transAccString(m_arrTitle.get(position)));
		}else{
			cell.label.setText(CHHeader.transPayString(m_arrTitle.get(position)));
		}
		
		// Ids are reassigned on every bind, since a recycled cell may have belonged to another
		// position.
		cell.btnDel.setOnTouchListener(this);
		cell.btnDel.setId(DEL_ID + position);
		if(m_modeLink) {
			cell.btnLink.setVisibility(View.VISIBLE);
			cell.btnLink.setOnTouchListener(this);
			cell.btnLink.setId(LINK_ID + position);
		} else {
			cell.btnLink.setVisibility(View.GONE);
			cell.btnLink.setOnTouchListener(null);
			cell.btnLink.setId(BLANK_ID);
		}
		
		// Re-enabled first, because a recycled cell may have been disabled for a protected entry.
		cell.btnDel.setEnable(true);
		// Cleared first; only account rows get a label listener below.
		cell.label.setOnTouchListener(null);
		// Some entries cannot be deleted: the "etc" category, the cash entry linked to the wallet,
		// and the wallet account. matches() reads these strings as regular expressions that must
		// match the whole entry; an account ("name:;money") is compared by its name.
		switch(m_nType) {
		case AddKindPopup.TYPE_CATE_EX:
		case AddKindPopup.TYPE_CATE_IN:
			if(m_arrTitle.get(position).equals(CHStr.ID_ETC))
				cell.btnDel.setEnable(false);			
			break;
		case AddKindPopup.TYPE_PAY_EX:
		case AddKindPopup.TYPE_PAY_IN:
			if(m_arrTitle.get(position).matches(CHStr.ID_CASH + ":;" + CHStr.ID_WALLET))
				cell.btnDel.setEnable(false);			
			break;		
		case AddKindPopup.TYPE_ACCOUNT:			
			if(m_arrTitle.get(position).split(CHDataCtrl.GUBUN_DETAIL)[0].equals(CHStr.ID_WALLET))
				cell.btnDel.setEnable(false);
			
			// Tapping an account label opens the title popup in edit mode, filled with the stored
			// name and money; the wallet account only shows message 572.
			cell.label.setOnTouchListener(new OnTouchListener() {				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_UP) {
						if(m_arrTitle.get(position).split(CHDataCtrl.GUBUN_DETAIL)[0].equals(CHStr.ID_WALLET)) {
							BRPopup.showToast(getContext(), CHStr.get(572));
						} else {
							// showInputPopup clears both fields, so the prefill must come after
							// this call.
							showInputPopup(false, position);
							String[] arr = m_arrTitle.get(position).split(":;");					
							m_inputPopup.setText(arr[0]);
							m_inputPopup.setSelection(arr[0].length());
							// A missing, empty or "BLACK_NULL" money part shows "0". For example,
							// "Bank:;1200" fills in 1200, and that text then passes through
							// onTextChanged formatting.
							if(arr.length > 1 && arr[1].length() > 0 && !arr[1].equals("BLACK_NULL"))
								m_inputInitMoney.setText(arr[1]);
							else
								m_inputInitMoney.setText("0");
								
						}
					}
					return true;
		        }
			});
			break;
		}
		return cell;
	}
	
	/**
	 * Handles ACTION_UP for the top input and for row buttons. Ids below LINK_ID are delete
	 * requests and ids below BLANK_ID are link requests. It always returns false.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP) {
			if(v.equals(m_input)) {
				m_input.requestFocus();
			} else {
				final int id = v.getId();
				if(id < LINK_ID) {
					// The last remaining entry cannot be deleted; message 506 is shown instead.
					if(m_arrTitle.size() <= 1) {
						if(m_nTypeCreate == 0 ){
							m_popupMSG.show(CHStr.get(506));
						}
						if(m_nTypeCreate == 1){
							m_popupMSG.show(mParent, CHSize.RegistWidth, CHSize.RegistHeight, CHStr.get(506));	
						}
						return false;
					}
					
					final int index = id - DEL_ID;
					// Checks that the index decoded from the id still lies inside m_arrTitle
					// before the delete is offered.
					if(index >= 0 && index < m_arrTitle.size()){
						if(m_popupDel == null) {
							m_popupDel = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
							m_popupDel.setText(CHStr.get(504));
							
							
						}
						
						if(m_nTypeCreate == 0){ m_popupDel.show();}
						if(m_nTypeCreate == 1){ m_popupDel.show(mParent, CHSize.RegistWidth, CHSize.RegistHeight);}
						
						// The listener is replaced on each touch so it captures this row's index;
						// only OK removes the entry and resizes the list.
						m_popupDel.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
							public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
								if(_idReturn == BRPopup.RETURN_OK) {
									m_arrTitle.remove(index);
									m_listView.setListSize(m_arrTitle.size());
						    		m_listView.notifyDataSetChanged();
								}
								return true;
							}
						});						
					}
				}
				else if(id < BLANK_ID) {
					// Stores the row so selectAccountToPay knows which entry receives the picked
					// account.
					m_selectIndex = id-LINK_ID;
					showAccPopup();
				}
			}
		}
		return false;
	}

	/**
	 * Adapter for the account picker: each row shows the display title of the m_arrTitleAcc entry
	 * at that position, reusing convertView when it is given.
	 */
	@Override
	public View getView(BRListView listView, int position, View convertView,
			ViewGroup parent) {
		BRLabel label = null;
		if(convertView == null) {
			label = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, CHHeader.CTextBlack);
			label.setLayoutParams(new AbsListView.LayoutParams(FILL_PARENT, CHSize.AddCellHeight));
		} else {
			label = (BRLabel)convertView;
		}
		
		label.setBackgroundDrawable(DrawUtil.getRectBorder(0, 0xFFCCCCCC, 1, 8));
		label.setText(CHHeader.transAccStringTitle(m_arrTitleAcc.get(position)));
		return label;
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View convertView, int position, long id) {
		// The position indexes m_arrTitleAcc, where the last item means "no account".
		selectAccountToPay(position);
		m_popupAcc.close();		
	}
		
	/**
	 * Rebuilds whichever account lists exist: the picker if it has been built, and the payment
	 * combo only while the payment popup is showing.
	 */
	public void refreshAccount() {
		if(m_listAcc != null) {
			m_arrTitleAcc = CHHeader.transAccArrayTitle(CHDataCtrl.getInstance().getAccountArray());
			m_arrTitleAcc.add(CHStr.ID_NOTUSED);
			m_listAcc.setSize(m_arrTitleAcc.size());
			m_listAcc.notifyDataSetChanged();
		}
		
		if(m_popupPay != null && m_popupPay.isShow()) {
			if(m_comboPay != null) {				
				m_arrTitleAccForPay = CHHeader.transAccArrayTitle(CHDataCtrl.getInstance().getAccountArray());
				m_arrTitleAccForPay.add(CHStr.ID_PAY_ACC_NOT);
				m_comboPay.setList(m_arrTitleAccForPay);
			}
		}
	}
	
	//Add Kind Listener
	public interface OnAddKindListener {
		/**
		 * Called with m_nType after the list has been saved.
		 */
		public void onSaveAddKind(int _type);
		/**
		 * Called from the go-account button, from m_btnAccAddForPay and from the payment combo's
		 * add item.
		 */
		public void goAccountChange();
	}
	
	/**
	 * Shows or hides only the main popup and the account picker; the other sub-popups are not
	 * affected.
	 */
	public void setVisible(boolean _hasVisible){
		if(_hasVisible){
			m_popup.setVisibility(View.VISIBLE);
			if(m_popupAcc != null)
				m_popupAcc.setVisibility(View.VISIBLE);
		}
		else{
			m_popup.setVisibility(View.GONE);
			if(m_popupAcc != null)
				m_popupAcc.setVisibility(View.GONE);
		}
	}
	
	//combo listener
	@Override
    public void onSelected(BRCombo _view, int _index) {
    	// The combo reports its add button as CLICK_ADD_BTN rather than as a list index.
    	if(BRAddCombo.CLICK_ADD_BTN == _index) {
    		m_listener.goAccountChange();
    	}
    }


	/**
	 * A row holding a delete button, a label that takes the remaining width, and a link button, in
	 * that order. getEditListView and createEditListDragView set which buttons are visible.
	 */
	class EditCellLayout extends BRLinear {
		BRButton btnDel;
		BRLabel label;
		BRButton btnLink;
		public EditCellLayout(Context context) {
			super(context);

			btnDel = CreateUtil.createButton(getContext(), R.drawable.circle_delete, null);
			label = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, CHHeader.CTextBlack);
			btnLink = CreateUtil.createButton(getContext(), R.drawable.btn_link, Gravity.CENTER, 16, -1, null);
			
			LinearParam param = new LinearParam(CHSize.AddDelSize, CHSize.AddDelSize, 0, CreateUtil.padding5, Gravity.CENTER);
			addView(btnDel, param);
			param = new LinearParam(0, FILL_PARENT, 1);
			addView(label, param);
			param = new LinearParam(CHSize.AddLinkSize, CHSize.AddLinkSize, 0, CreateUtil.padding5, Gravity.CENTER);
			addView(btnLink, param);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	// formats the initial amount with thousands separators
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(null != s){
			if(0< s.length()){
				// The setText call below fires onTextChanged again with the formatted text, which
				// then equals strTemp, so formatting stops after one pass. For example, typing
				// "12345" sets "12,345" once.
				if(!s.toString().equals(strTemp)){
					strTemp = s.toString();
					strTemp = strTemp.replace(",", "");
					strTemp = BRUtil.makeStringComma(strTemp);
				
					m_inputInitMoney.setText(strTemp);
					Editable e = m_inputInitMoney.getText();
					// setText puts the cursor back at the start, so it is moved to the end of the
					// formatted text to let typing continue.
					Selection.setSelection(e,strTemp.length());
				}
			}
		}

	}
}
