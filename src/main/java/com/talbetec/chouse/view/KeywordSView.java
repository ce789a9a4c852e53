/*
 * Searches saved house or memo entries by keyword and lists the matches under date heading rows.
 * Controls are built on the first show(), which then picks the house or memo side through
 * onSelected(), so clear() and refresh() expect show() to have run once. A search reads the input
 * and both combo indexes, runs CHDataCtrl.getKeywordSearch on a CustomTask, and in ended() copies
 * the result into m_data. resultSearch() then inserts the heading rows and sizes the list.
 * getView() draws each m_data row as a date heading, a titled row or an entry row, and clicks on
 * non-heading rows go back to the owner through OnKeywordSListener.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.common.CHTheme.ColorID;
import com.talbetec.chouse.common.CHTheme.ImageID;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.view.sub.CellDailyLatout;
import com.talbetec.chouse.view.sub.ImageBtn;

import java.util.ArrayList;

public class KeywordSView extends BRFrame implements ImageBtn.OnBtnClickListener, BRCombo.OnComboListener, TextView.OnEditorActionListener, BRListView.onListGetViewListener, View.OnClickListener, AdapterView.OnItemClickListener{
	/**
	 * Called to open a found record; the view passes the same RegistData as both the date and the
	 * record, plus whether the house side (combo index 0) is selected.
	 */
	public interface OnKeywordSListener {
		 public void onModifyRegistFromKeywordS(DateForm date, RegistData key, boolean isHouse);}
	private BRButton m_btnSearch;  
	private BRListView m_listView;
	private BRInput m_input;
	private BRCombo m_comboType, m_comboHouseMemo;
	private BRLinear m_layoutMain, m_layoutInput;
	private BRFrame m_layoutTop;
	private BRLabel m_labelEmpty, m_labelTitle;
	private ImageBtn m_btnBack;
	/**
	 * Non-null while a search runs; searchKeyowrd() ignores new requests until ended() resets it,
	 * so only one search is in flight at a time.
	 */
	private CustomTask m_task;
	/**
	 * Type lists for the second combo: ComboDataH when the first combo is on index 0 (house),
	 * ComboDataM otherwise. The selected index is passed unchanged to getKeywordSearch, so index 0
	 * means content for house but title for memo.
	 */
	String[] ComboDataH = {CHStr.ID_SEARCH_CONTENT, CHStr.ID_SEARCH_TAG, CHStr.ID_SEARCH_ALL_H};
	String[] ComboDataM = {CHStr.ID_SEARCH_TITLE, CHStr.ID_SEARCH_CONTENT, CHStr.ID_SEARCH_ALL_M};
	private OnKeywordSListener m_listener;
	/**
	 * Search results plus the inserted date heading rows; list positions and cell ids index
	 * straight into this list.
	 */
	private ArrayList<RegistData> m_data = new ArrayList<RegistData>();
	/**
	 * Only stores the listener; no child views exist until the first show().
	 */
	public KeywordSView(Context context, OnKeywordSListener listener) {
		super(context);
		m_listener = listener;
	}
	private void createControl() {
		final int left = CHSize.padding10;
		// Main column: title bar, input row, a divider, then the list and the empty label, which
		// share the remaining height and are shown one at a time.
		m_layoutMain = new BRLinear(getContext(), BRLinear.VERTICAL); 	m_layoutMain.setBackgroundColor(Color.WHITE);
		addView(m_layoutMain, new FrameParam(FrameParam.FILL_PARENT, FrameParam.FILL_PARENT));
		{//title
			m_layoutTop = new BRFrame(getContext());	m_layoutTop.setBackgroundColor(CHTheme.getColor(ColorID.ID_COLOR_TITLE));
			m_layoutMain.addView(m_layoutTop, new LinearParam(FrameParam.FILL_PARENT, CHSize.TopMenuHeight));
			FrameParam paramB = new FrameParam(0, 0, 0,0,  CHSize.MonthBtnHeight, CHSize.MonthBtnHeight, Gravity.CENTER_VERTICAL);
			FrameParam paramT = new FrameParam(FrameParam.FILL_PARENT, FrameParam.FILL_PARENT);
			m_btnBack = new ImageBtn(getContext(), CHTheme.getImg(ImageID.ID_IMG_CIRCLE), CHTheme.getImg(ImageID.ID_IMG_BACK), this);
			m_labelTitle = CreateUtil.createLabel(getContext(), CHStr.ID_KEYWORD_SEARCH, Gravity.CENTER, 20, CHHeader.CTextTitle);
			m_layoutTop.addView(m_btnBack, paramB);
			m_layoutTop.addView(m_labelTitle, paramT);
		}
		// Index 0 is house and index 1 memo; every isHouse check in this class compares the
		// selected index with 0.
		String[] ComboDataHM = {CHStr.ID_SEARCH_HOUSE, CHStr.ID_SEARCH_MEMO, };
		m_layoutInput = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutMain.addView(m_layoutInput, new LinearParam(FrameParam.FILL_PARENT, CHSize.HeaderHeight));
		m_comboHouseMemo = new BRCombo(getContext(), this); m_comboHouseMemo.setBackgroundResource(CHTheme.getImg(ImageID.ID_COMBO_MENU_BG)); m_comboHouseMemo.setBackImageList(CHTheme.getImg(ImageID.ID_COMBO_LIST_BG));m_comboHouseMemo.setList(ComboDataHM);
		m_comboType = new BRCombo(getContext(), this); m_comboType.setBackgroundResource(CHTheme.getImg(ImageID.ID_COMBO_MENU_BG)); m_comboType.setBackImageList(CHTheme.getImg(ImageID.ID_COMBO_LIST_BG));m_comboType.setList(ComboDataH);
		m_input = CreateUtil.createInput(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 15, CHHeader.CTextRegist); m_input.setBackgroundResource(0);m_input.setTypeReturnKey(EditorInfo.IME_ACTION_SEARCH); m_input.setOnEditorActionListener(this);
		m_input.setPadding(left, 0, left, 0); m_input.setHint(CHStr.ID_INSERT_KEYWORD); m_input.setHintTextColor(0xFFBBBBBB);
		m_btnSearch = CreateUtil.createButton(getContext(), CHTheme.getImg(ImageID.ID_IMG_SEARCH), this);
		// The input takes the leftover width (weight 1) between the two fixed-width combos and the
		// square search button, with 1-pixel lines between them.
		LinearParam paramH = new LinearParam(CHSize.HearderKind, LinearParam.FILL_PARENT, 0); LinearParam paramC = new LinearParam(CHSize.HearderKind, LinearParam.FILL_PARENT, 0);
		LinearParam paramI = new LinearParam(0, LinearParam.FILL_PARENT, 1); LinearParam paramS = new LinearParam(CHSize.HeaderHeight, CHSize.HeaderHeight,0);
		m_layoutInput.addView(m_comboHouseMemo, paramH);
		m_layoutInput.addView(CreateUtil.createLineView(getContext(), false, 1, 0xFFAAAAAA));
		m_layoutInput.addView(m_comboType, paramC);
		m_layoutInput.addView(CreateUtil.createLineView(getContext(), false, 1, 0xFFAAAAAA));
		m_layoutInput.addView(m_input, paramI);
		m_layoutInput.addView(CreateUtil.createLineView(getContext(), false, 1, 0xFFAAAAAA)); m_layoutInput.addView(m_btnSearch, paramS);
		
		m_layoutMain.addView(CreateUtil.createLineView(getContext(), true, 1, 0xFFAAAAAA));
		m_listView = new BRListView(getContext(), this);m_listView.setOnItemClickListener(this); 
		m_labelEmpty = CreateUtil.createLabel(getContext(), CHStr.ID_EMPTY_KEYWORD, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 16, CHHeader.CTextDList);
		m_labelEmpty.setPadding(0, CHSize.padding40, 0, 0);
		m_layoutMain.addView(m_listView, new LinearParam(FrameParam.FILL_PARENT, 0, 1));
		m_layoutMain.addView(m_labelEmpty, new LinearParam(FrameParam.FILL_PARENT, 0, 1));
	}
	/**
	 * isHM true selects house (index 0), false selects memo (index 1). onSelected() is called
	 * explicitly so each opening clears the previous input and results and loads the type list for
	 * that side.
	 */
	public void show(boolean isHM){
		if(m_layoutMain == null){
			createControl();}
		setVisibility(View.VISIBLE);
		int comboIndex = 0;
		if(!isHM) comboIndex = 1;
		m_comboHouseMemo.setSelectIndex(comboIndex);
		onSelected(m_comboHouseMemo, comboIndex);
	}
	/**
	 * Reruns the search with the current input and combo choices; an empty input only shows the
	 * hint toast.
	 */
	public void refresh(){
		searchKeyowrd();
	}
	/**
	 * Hides both the list and the empty label, so neither shows until the next search result.
	 */
	public void clear(){
		m_input.setText("");
		m_data.clear();
		m_labelEmpty.setVisibility(GONE);
		m_listView.setVisibility(GONE);
	}
	public void close(){
		setVisibility(GONE);
	}
	public void preesBackKey(){
		close();
	}
	/**
	 * Reached from the search button, the keyboard search action and refresh().
	 */
	private void searchKeyowrd(){
		if(m_task == null){
			final String text = m_input.getString();
			if(text.length() <= 0){
				BRPopup.showToast(getContext(), CHStr.ID_INSERT_KEYWORD); 
			}else{
				m_input.hideKeyboard();
				// Results are fetched in doing() and are added to m_data and shown by
				// resultSearch() in ended().
				m_data.clear();
				// The side and type are captured now so the background query and the check in
				// ended() both use the values of this request.
				final boolean isHouse = m_comboHouseMemo.getSelectedIndex() == 0;
				final int type = m_comboType.getSelectedIndex();
				m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {
					@Override
					@SuppressWarnings("unchecked")
					public void ended(Object object) {
						// If the house/memo choice changed while the query ran, onSelected() has
						// already cleared the screen, so the stale result is dropped; m_task is
						// reset either way so a new search can start.
						if(isHouse == (m_comboHouseMemo.getSelectedIndex() == 0)){
							m_data.clear();
							// A null or empty result leaves m_data empty, which resultSearch()
							// shows as the empty label.
							ArrayList<RegistData> res = (ArrayList<RegistData>) object;
							if(res != null && res.size() > 0){
								m_data.addAll(res);}
							resultSearch();
						}
						m_task = null;
					}
					@Override
					public Object doing(Object... params) {
						return CHDataCtrl.getInstance().getKeywordSearch(isHouse, text, type);
					}
				}); m_task.start(null);
			}
		}
	}
	/**
	 * Whenever an item differs from cur by checkSame(), its date is copied into cur and a heading
	 * row is inserted at that index; the heading's null content, kind and category mark it for
	 * getView() and the click handlers. The insert moves the item to i + 1, where it is compared
	 * with the date just copied. Example: items dated A, A, B become heading A, A, A, heading B,
	 * B. Only a change between neighbours starts a heading, so the order of the query result
	 * decides the grouping.
	 */
	private void addDateItem(){// insert a date header row before each new date
		DateForm cur = new DateForm();
		for(int i = 0; i < m_data.size(); i++){
			RegistData item = m_data.get(i);
			if(item.checkSame(cur) != 0){
				cur.copy(item);
				RegistData rData = new RegistData(cur);
				rData.content = null;  rData.kind = null;	rData.category = null;
				m_data.add(i, rData);
			}
		}
	}
	/**
	 * Headings are added only for a non-empty result; setSize() gets the count including headings
	 * so every position maps to an m_data row.
	 */
	private void resultSearch(){
		if(m_data.size() <= 0){
			m_labelEmpty.setVisibility(VISIBLE); m_listView.setVisibility(GONE);
		}else{
			m_labelEmpty.setVisibility(GONE); m_listView.setVisibility(VISIBLE);
			addDateItem();
			m_listView.setSize(m_data.size());
			m_listView.notifyDataSetChanged();
		}
	}
	@Override
	public void onBtnClick(View v) {
		if(v.equals(m_btnBack)){
			preesBackKey();
		}
	}
	@Override
	public void onClick(View v) {
		// Cells carry their m_data position as id; heading rows use NO_ID, which the index check
		// skips.
		final int index = v.getId();
		if(v.equals(m_btnSearch)){
			searchKeyowrd();
		}else if(index >= 0 && m_data.size() > index){
			RegistData rData = m_data.get(index);
			boolean isHouse = m_comboHouseMemo.getSelectedIndex() == 0;
			// Heading rows have null content, so they never reach the listener.
			if(rData.content != null){
				m_listener.onModifyRegistFromKeywordS(rData, rData, isHouse);
			}
		}
	}
	@Override
	public void onSelected(BRCombo view, int index) {
		// A house/memo change wipes the input and results, loads the type list for that side and
		// resets the type to its first entry; the type combo itself needs no handling because its
		// index is read at search time.
		if(view.equals(m_comboHouseMemo)){
			clear();
			if(index == 0){
				m_comboType.setList(ComboDataH);
			}else{
				m_comboType.setList(ComboDataM);
			}
			m_comboType.setSelectIndex(0);
		}
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning false leaves the editor's default handling of the action in place.
		if(actionId == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_SEARCH){
			searchKeyowrd();
		}return false;
	}

	/**
	 * Cells are recycled through convertView, so state such as tag visibility, receipt id and
	 * listener is reset explicitly when a row lacks it.
	 */
	@Override
	public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
		CellDailyLatout cell;
		if(convertView == null){
			cell = new CellDailyLatout(getContext());
		}else{
			cell = (CellDailyLatout) convertView;
		}
		if(m_data.size() > position){
			RegistData data = m_data.get(position);
			// Rows with kind or category set are records; rows with both null are the date
			// headings from addDateItem().
			if(data.kind != null || data.category != null){
				// A real title (not empty and not the BLACK_NULL marker) selects the title layout
				// (type 2), with line breaks in the content turned into spaces.
				if(data.title != null && data.title.length() > 0 && !data.title.equals("BLACK_NULL")){
					cell.setType(2); 
					cell.labelTitle.setText(data.title);
					if(data.content != null && !"BLACK_NULL".equals(data.content)){
						cell.labelContent2.setText(data.content.replace("\n", " "));
					}else{
						cell.labelContent2.setText("");
					}
					cell.setOnClickListener(this); cell.setId(position);
				}else{
					AbsListView.LayoutParams params = (AbsListView.LayoutParams) cell.getLayoutParams();
					if(data.kind != "BLACK_NULL"){
						cell.setModifyMode(false);
						cell.setType(0); cell.setKindData(data.kind);cell.btnElse.setVisibility(View.GONE);
						// Kind "2" rows show the from and to accounts in the category and pay
						// labels; other kinds show category and payment kind. The money colour
						// below follows the same kind: "0" expense, "1" income, "2" black.
						if(data.kind.equals("2")){
							cell.labelCategory.setText(CHHeader.checkText(data.accFrom));
							cell.labelPay.setText(CHHeader.checkText(data.accTo));
						}else{
							cell.labelCategory.setText(CHHeader.checkText(data.category));  
							cell.labelPay.setText(CHHeader.transPayString(data.payKind)); 
						}
						if(data.halbuID >= 0){
							// For rows with halbuID >= 0 the BLACK_NULL marker is stripped from
							// the content instead of the content going through checkText.
							String s = data.content.contains("BLACK_NULL") ? data.content.replace("BLACK_NULL", "") : data.content;
							cell.labelContent.setText(s);
						}else{
							cell.labelContent.setText(CHHeader.checkText(data.content));  
						}
						final String tag = CHHeader.checkText(data.tag);
						if(tag.length() > 0){
							cell.labelTag.setText(tag);
							cell.labelTag.setVisibility(VISIBLE);
						}else{
							// Hidden only when a recycled cell still shows a previous row's tag.
							if(cell.labelTag.getVisibility() == VISIBLE)
								cell.labelTag.setVisibility(GONE);
						}
						cell.labelMoney.setText(CHHeader.transMoney(CHHeader.checkText(data.money)));
						// Record rows get the normal cell height; the branch below shrinks a row
						// to 1 pixel instead of removing it, so positions still match m_data.
						params.height = CHSize.DailyCellHeight;
						if(data.kind.equals("0")){
							cell.labelMoney.setTextColor(CHHeader.CTextExpese);
						}else if(data.kind.equals("1")){
							cell.labelMoney.setTextColor(CHHeader.CTextIncome);
						}else if(data.kind.equals("2")){
							cell.labelMoney.setTextColor(CHHeader.CTextBlack);
						}
						if(data.imgPath != null && data.imgPath.length() > 0 && !data.imgPath.equals("BLACK_NULL")){
							cell.setReceiptImg(true); 
							cell.btnReceipt.setId(position); 
							cell.btnReceipt.setOnClickListener(new OnClickListener() {
								@Override public void onClick(View v) {}
							});
						}else{
							// Without an image the receipt button's id becomes -1 and its listener
							// is removed, so a recycled cell keeps neither from a previous row.
							cell.setReceiptImg(false); 
							cell.btnReceipt.setId(-1); 
							cell.btnReceipt.setOnClickListener(null);
						}
					}else{
						params.height = 1;
					}
					cell.setLayoutParams(params);
					cell.setOnClickListener(this); cell.setId(position);
					cell.isHalbu = data.halbuID >= 0;
				}
			}else{
				// Heading row: shows the year, month and day copied into it by addDateItem() and
				// gets no listener and NO_ID, so it cannot be clicked through.
				cell.setType(1);
				cell.labelDate.setText(CalendarUtils.getTextYMD(data.year, data.month, data.day));
				cell.setOnClickListener(null); cell.setId(View.NO_ID);
			}
		}return cell;
	}
	/**
	 * List-item clicks follow the same rules as a click on a record cell in onClick().
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(m_data.size() > position){
			RegistData rData = m_data.get(position);
			boolean isHouse = m_comboHouseMemo.getSelectedIndex() == 0;
			if(rData.content != null){
				m_listener.onModifyRegistFromKeywordS(rData, rData, isHouse);
			}
		}
	}
}
