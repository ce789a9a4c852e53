/*
 * A popup frame for listing, adding, editing and deleting the memos of one day. show picks the
 * date, falling back to today, clears the inputs and calls setType. setType switches between the
 * list panel and the input panel, and in list mode it reloads that day's MemoData from CHDataCtrl.
 * Button presses reach onBtnClick by view id: register either inserts a new entry at the head,
 * overwrites the entry at m_nModyIndex, or moves that entry to another day, then reports the
 * change to the listener. On phones a duplicate title bar appears while the user types and
 * disappears when the keyboard closes.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.common.CHTheme.ColorID;
import com.talbetec.chouse.common.CHTheme.ImageID;
import com.talbetec.chouse.format.MemoData;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.jaldalor.chouse.R;

/**
 * Implements five listener interfaces so that its own buttons, list rows, date label, search
 * button, input touches and keyboard hides all report back to this one object.
 */
public class MemoView extends BRFrame implements ImageBtn.OnBtnClickListener, BRListView.onListGetViewListener, View.OnClickListener, View.OnTouchListener, BRInput.OnInputHiddenListener
{
	/**
	 * Receives close, data-changed, date-pick and search requests; every one of those paths calls
	 * it without a null check.
	 */
	private OnMemoViewListener m_listener;
	private BRLinear	m_layoutBase;

	/**
	 * Header copy added straight to this frame rather than to m_layoutBase, shown only while
	 * typing on a phone.
	 */
	private BRLinear	m_layoutTopH;
	private BRLinear	m_layoutTop;
	/**
	 * The header copies reuse ID_CANCEL and ID_REGIST, so onBtnClick treats them exactly like the
	 * panel buttons.
	 */
	private ImageBtn			m_btnCancelH;
	private ImageBtn			m_btnRegistH;
	private BRButton			m_btnSearch;

	private BRLabel		m_labelTitleH;
	private BRLabel		m_labelDate;
	private BRLabel		m_labelTitle;
	private ImageBtn			m_btnCancel;
	private ImageBtn			m_btnInput;
	private ImageBtn			m_btnRegist;

	private BRFrame			m_layoutList;
	private BRListView		m_listView;
	
	private BRLinear		m_layoutInput;
	private BRInput 		m_inputMemo;
	private BRInput 		m_inputTitle;
	
	/**
	 * Day whose memos are listed or saved; changed by show and selectDate.
	 */
	private DateForm	m_curDate;
	/**
	 * Current mode, one of the TYPE_ constants; changed by setType.
	 */
	private int	m_nType;
	/**
	 * Mode passed to show, which setType never changes; cancel reads it to tell a view opened for
	 * a new memo from a list view.
	 */
	private int	m_nTypeShow;
	/**
	 * Position in m_MemoData.arrTitle of the entry being edited, or -1 when no entry is selected.
	 */
	private int	m_nModyIndex;	
	
	/**
	 * Holds parallel lists arrTitle and arrMemo, where the same index names one memo, so every
	 * insert or remove touches both.
	 */
	private MemoData	m_MemoData;
	
	public static final int ID_CANCEL = 100;
	public static final int ID_REGIST = 200;
	public static final int ID_INPUT = 300;
	public static final int ID_SEL_DATE = 420;
	
	public static final int TYPE_LIST = 0;		// 리스트뷰
	public static final int TYPE_INPUT = 1;		// 등록폼 - 새로운 메모 작성
	public static final int TYPE_INPUT_MODY = 2;		// 수정폼
	public static final int TYPE_INPUT_SEAR = 3;		// 등록폼 - 리스트선택후 입력
	
	/**
	 * Builds the whole view tree once; later calls only toggle visibility and text.
	 */
	public MemoView(Context context, OnMemoViewListener listener)
	{
		super(context);
		
		m_listener = listener;
	
		createControl();
	}
	
	
	private void createControl()
	{
		int nPadL = CHSize.padding15;
		setClickable(true);
		setBackgroundColor(Color.TRANSPARENT);
		
		// The base panel has a fixed size, is centered in the frame and is lifted by a bottom
		// margin.
		FrameParam	paramM = new FrameParam(CHSize.MemoWidth, CHSize.MemoHeight);
		paramM.gravity = Gravity.CENTER;
		paramM.bottomMargin = CHSize.padding45;
		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutBase.setBackgroundResource(R.drawable.pupup_bg);
		addView(m_layoutBase, paramM);
		
		// 키보드 입력 중 상단에 표시되는 타이틀 바
		m_layoutTopH = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTopH.setBackgroundColor(CHTheme.getColor(ColorID.ID_COLOR_TITLE));
		addView(m_layoutTopH, new LinearParam(LayoutParams.MATCH_PARENT, CHSize.RegistTopHeight));
		
		LinearParam	paramCH = new LinearParam (CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, 16);
		LinearParam	paramTH = new LinearParam (0, LayoutParams.MATCH_PARENT, 1);
		LinearParam	paramRH = new LinearParam (CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, 16);
		
		m_btnCancelH = new ImageBtn(getContext(), CHTheme.getImg(ImageID.ID_IMG_CIRCLE), CHTheme.getImg(ImageID.ID_IMG_BACK), this);
		m_labelTitleH = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, CHHeader.CTextTitle);
		m_btnRegistH = new ImageBtn(getContext(), CHTheme.getImg(ImageID.ID_IMG_CIRCLE), CHTheme.getImg(ImageID.ID_IMG_DONE), this);
		m_layoutTopH.addView(m_btnCancelH, paramCH);
		m_layoutTopH.addView(m_labelTitleH, paramTH);
		m_layoutTopH.addView(m_btnRegistH, paramRH);
		m_btnCancelH.setId(ID_CANCEL);
		m_btnRegistH.setId(ID_REGIST);

		int rasize = SizeCtrl.transHeightForCheck(13);
		float[] out = {rasize, rasize, rasize, rasize, 0, 0, 0, 0};
		int[] colors = {CHTheme.getColor(ColorID.ID_COLOR_TITLE), CHTheme.getColor(ColorID.ID_COLOR_TITLE)};
		
		m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTop.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(out, colors, 0, 0));
		m_layoutBase.addView(m_layoutTop, new LinearParam(LayoutParams.MATCH_PARENT, CHSize.RegistTopHeight));
		
		LinearParam	paramC = new LinearParam (CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, 16);
		LinearParam	paramT = new LinearParam (0, LayoutParams.MATCH_PARENT, 1);
		LinearParam	paramI = new LinearParam (CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, 16);
		LinearParam	paramR = new LinearParam (CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, 16);
		
		m_btnCancel = new ImageBtn(getContext(), CHTheme.getImg(ImageID.ID_IMG_CIRCLE), CHTheme.getImg(ImageID.ID_IMG_BACK), this);
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, CHHeader.CTextTitle);
		m_btnInput = new ImageBtn(getContext(), CHTheme.getImg(ImageID.ID_IMG_CIRCLE), CHTheme.getImg(ImageID.ID_IMG_PEN), this);
		m_btnRegist = new ImageBtn(getContext(), CHTheme.getImg(ImageID.ID_IMG_CIRCLE), CHTheme.getImg(ImageID.ID_IMG_DONE), this);
		m_layoutTop.addView(m_btnCancel, paramC);
		m_layoutTop.addView(m_labelTitle, paramT);
		m_layoutTop.addView(m_btnInput, paramI);
		m_layoutTop.addView(m_btnRegist, paramR);
		
		// Date row: a fixed caption, the clickable date label and the search button.
		BRLinear	row1 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		BRLabel 		labelT1 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CHHeader.CTextBlack);
		labelT1.setText(CHStr.ID_DATE);
		m_labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CHHeader.CTextRegist);
		m_labelDate.setBackgroundResource(R.drawable.date_bg_g);
		m_labelDate.setOnClickListener(this);
		m_btnSearch = CreateUtil.createButton(getContext(), CHTheme.getImg(ImageID.ID_IMG_SEARCH), this);
		
		// The list sits inside a bordered frame with one unit of padding so the border stays
		// visible around it.
		m_layoutList = new BRFrame(getContext());
		m_layoutList.setPadding(1);
		m_layoutList.setBackgroundDrawable(DrawUtil.getRectBorder(0xFF777777, 0xFFCCCCCC, 1, 15));
		m_listView = new BRListView(getContext(), this);
		m_listView.setBackgroundColor(Color.WHITE);
		
		// Input panel: a title row above a multi-line memo box.
		m_layoutInput = new BRLinear(getContext(), BRLinear.VERTICAL);
		int	nPadM = CHSize.padding10;
		BRLinear 	row2 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		BRLabel 		labelT2 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CHHeader.CTextBlack);
		labelT2.setText(CHStr.ID_TITLE);
		m_inputTitle = new BRInput(getContext());
		m_inputTitle.setBackgroundResource(R.drawable.date_bg2_g);
		m_inputTitle.setTextSize(16.0f);
		m_inputTitle.setOnTouchListener(this);
		m_inputTitle.setPadding(nPadM, 0, nPadM, 0);
		
		m_inputMemo = new BRInput(getContext());
		m_inputMemo.setBackgroundResource(R.drawable.date_bg2_g);
		m_inputMemo.setGravity(Gravity.TOP | Gravity.LEFT);
		m_inputMemo.setTextSize(16.0f);
		m_inputMemo.setOnTouchListener(this);
		m_inputMemo.setTypeReturnKey(EditorInfo.IME_NULL);
		m_inputMemo.setSingleLine(false);
		m_inputMemo.setPadding(nPadM, 0, nPadM, 0);
		
		m_layoutBase.addView(row1, new LinearParam(LayoutParams.MATCH_PARENT, CHSize.MemoCellHeight));
		row1.addView(labelT1, new LinearParam(CHSize.MemoTitleTWidth, LayoutParams.MATCH_PARENT));
		row1.addView(m_labelDate, new LinearParam(0, LayoutParams.MATCH_PARENT, 1, 0, nPadL, nPadM, 0));
		row1.addView(m_btnSearch, new LinearParam(CHSize.HeaderHeight, CHSize.HeaderHeight,
				 0, Gravity.CENTER_VERTICAL, 0, 0, nPadL, 0));
		
		// The list frame and the input panel both take height 0 with weight 1; setType keeps only
		// one of them visible, so the visible one fills the space.
		m_layoutBase.addView(m_layoutList, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, nPadL, nPadL, nPadL, nPadL));
		m_layoutList.addView(m_listView, new FrameParam(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		m_layoutBase.addView(m_layoutInput, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
		m_layoutInput.addView(row2, new LinearParam(LayoutParams.MATCH_PARENT, CHSize.MemoCellHeight));
		row2.addView(labelT2, new LinearParam(CHSize.MemoTitleTWidth, LayoutParams.MATCH_PARENT));
		row2.addView(m_inputTitle, new LinearParam(0, LayoutParams.MATCH_PARENT, 1, 0, nPadL, nPadL, 0));
		m_layoutInput.addView(m_inputMemo, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, nPadL, nPadL, nPadL, nPadL));
		
		// Both inputs report keyboard hides so the header copy can be removed.
		m_inputTitle.setOnInputHiddenListener(this);
		m_inputMemo.setOnInputHiddenListener(this);
		
		m_btnCancel.setId(ID_CANCEL);
		m_btnInput.setId(ID_INPUT);
		m_btnRegist.setId(ID_REGIST);
		
		// Register stays hidden until setType enters an input mode.
		m_btnRegist.setVisibility(View.GONE);
	}
	
	/***********************************************************
	 * MemoView를 보여 준다.
	 * nType :
	 * 		 				0 - 전체 메모 보기
	 * 		 				1 - 새로운 메모 작성
	 * 		 				2 - 메모 수정
	 * 		 				3 - 검색
	 			  
	 * date : nType에 해당하는 날짜 정보가 넘어 온다. 
	 ***********************************************************/
	public void show(int nType, DateForm date)
	{
		// Index -1 means no entry is preselected.
		show(nType, date, -1);
	}
	/**
	 * index is used only in TYPE_INPUT_SEAR, where it names the entry of that day to load into the
	 * inputs.
	 */
	public void show(int nType, DateForm date, int index)
	{
		
		// A null date or a year of -1 both mean no date was given, so today is used.
		if (date==null || date.year==-1)
		{
			int[] today = CalendarUtils.getTodayYMD();
			m_curDate = new DateForm(today[0], today[1], today[2]);
		}
		else
			m_curDate = date;
		
		this.setVisibility(View.VISIBLE);
		m_layoutTopH.setVisibility(View.GONE);
		
		// Clearing before setType keeps text from an earlier session out of the new one.
		m_inputTitle.setText("");
		m_inputMemo.setText("");
		m_labelDate.setText(CalendarUtils.getTextYMD(m_curDate.year, m_curDate.month, m_curDate.day));
		m_nTypeShow = nType;
		setType(m_nTypeShow);
	
		// Search mode loads the day's memos first, because onSelect reads m_MemoData; an
		// out-of-range index leaves the inputs blank and m_nModyIndex at -1.
		if (m_nType==TYPE_INPUT_SEAR)
		{	
			m_MemoData = CHDataCtrl.getInstance().loadDailyMemoData(m_curDate.year, m_curDate.month, m_curDate.day);
			onSelect(m_nType, index);
		}
		
	}
	
	/**
	 * Switches panels, buttons and titles for the mode; list mode reloads from storage every time,
	 * so the list reflects earlier saves.
	 */
	private void setType(int nType)
	{
		m_nType = nType;
		
		if (m_nType==TYPE_LIST)
		{
			m_btnInput.setVisibility(View.VISIBLE);
			m_btnRegist.setVisibility(View.GONE);
			
			m_layoutList.setVisibility(View.VISIBLE);
			m_layoutInput.setVisibility(View.GONE);
			
			m_labelTitle.setText(CHStr.ID_MEMOLIST);
			m_labelTitleH.setText(CHStr.ID_MEMOLIST);
			
			m_MemoData = CHDataCtrl.getInstance().loadDailyMemoData(m_curDate.year, m_curDate.month, m_curDate.day);
			// Row count comes from arrTitle: a day with 3 memos gives setSize(3), and getView is
			// asked for positions 0 to 2.
			m_listView.setSize(m_MemoData.arrTitle.size());
			m_listView.notifyDataSetChanged();
		}
		else if (m_nType==TYPE_INPUT||m_nType==TYPE_INPUT_MODY||m_nType==TYPE_INPUT_SEAR)
		{
			m_btnInput.setVisibility(View.GONE);
			m_btnRegist.setVisibility(View.VISIBLE);
			
			m_layoutList.setVisibility(View.GONE);
			m_layoutInput.setVisibility(View.VISIBLE);
			
			m_labelTitle.setText(CHStr.ID_MEMOINPUT);
			m_labelTitleH.setText(CHStr.ID_MEMOINPUT);
		}
	}
	
	public void hide()
	{
		this.setVisibility(View.GONE);
	}
	
	@Override
	public void onBtnClick(View v)
	{
		// The keyboard is hidden before any button action.
		m_inputTitle.hideKeyboard();
		if (v.getId()==ID_CANCEL)
		{
			// Example: show(TYPE_LIST), then the pen sets m_nType to TYPE_INPUT while m_nTypeShow
			// stays TYPE_LIST. The first two checks fail, the third matches, and cancel returns to
			// the list instead of closing.
			if (m_nTypeShow==TYPE_INPUT)
				m_listener.onCloseMemoView(m_curDate);
			else if (m_nType==TYPE_LIST||m_nType==TYPE_INPUT_SEAR)
				m_listener.onCloseMemoView(m_curDate);
			else if (m_nType==TYPE_INPUT||m_nType==TYPE_INPUT_MODY)
			{
				setType(TYPE_LIST);
			}
			if(m_layoutTopH.getVisibility() == View.VISIBLE)
				m_layoutTopH.setVisibility(View.GONE);
		}
		else if (v.getId()==ID_REGIST)
		{
			// An empty title shows popup text 546 and saves nothing; an empty memo body is
			// allowed.
			if (m_inputTitle.length()==0)
			{
				BRPopup popup = new BRPopup(getContext(), CHStr.get(546));
				popup.show();
			}
			else
			{	
				// A new memo is inserted at index 0 of both lists, so the newest memo is listed
				// first; a day with no stored data gets a fresh MemoData.
				if (m_nType==TYPE_INPUT)
				{
					m_MemoData = CHDataCtrl.getInstance().loadDailyMemoData(m_curDate.year, m_curDate.month, m_curDate.day);
					if (m_MemoData == null)
					{
						m_MemoData = new MemoData(m_curDate); 
					}
					m_MemoData.date.copy(m_curDate);
					m_MemoData.arrTitle.add(0, m_inputTitle.getString());
					m_MemoData.arrMemo.add(0, m_inputMemo.getString());
					CHDataCtrl.getInstance().saveDailyMemoData(m_MemoData);
				}
				
				else if (m_nType==TYPE_INPUT_MODY||m_nType==TYPE_INPUT_SEAR)
				{
					// m_MemoData is the set loaded when the entry was picked, so its date is the
					// entry's original day, while m_curDate may since have been changed through
					// selectDate.
					if (m_curDate.checkSame(m_MemoData.date)==0)
					{
						// 수정하려는 날짜가 같은경우
						if (m_nModyIndex>=0&&m_nModyIndex<m_MemoData.arrTitle.size())
						{
							// With m_nModyIndex at -1 and an unchanged date, nothing is saved, yet
							// the inputs are still cleared and the mode is still left below.
							m_MemoData.date.copy(m_curDate);
							m_MemoData.arrTitle.set(m_nModyIndex, m_inputTitle.getString());
							m_MemoData.arrMemo.set(m_nModyIndex, m_inputMemo.getString());
							CHDataCtrl.getInstance().saveDailyMemoData(m_MemoData);
						}
					}
					else
					{
						// 수정하려는 데이터의 날자가 다른 경우
						// - 기존 메모 삭제 후 새 날짜에 다시 저장
						if (m_nModyIndex>=0&&m_nModyIndex<m_MemoData.arrTitle.size())
						{
							// Example: editing entry 1 of day A and then picking day B removes
							// entry 1 from A and saves A, then inserts the edited text at index 0
							// of B. With an index of -1, A is untouched but B still gains the
							// entry.
							m_MemoData.arrTitle.remove(m_nModyIndex);
							m_MemoData.arrMemo.remove(m_nModyIndex);
							CHDataCtrl.getInstance().saveDailyMemoData(m_MemoData);
						}
						//기존 데이터 삭제 다시 저장
						m_MemoData = CHDataCtrl.getInstance().loadDailyMemoData(m_curDate.year, m_curDate.month, m_curDate.day);
						m_MemoData.arrTitle.add(0, m_inputTitle.getString());
						m_MemoData.arrMemo.add(0, m_inputMemo.getString());
					
						CHDataCtrl.getInstance().saveDailyMemoData(m_MemoData);
					}
					
				}
				
				

				// Inputs are cleared after every register attempt that had a title.
				m_inputTitle.setText("");
				m_inputMemo.setText("");
				
				// Search mode hands control back to the caller by closing; the other modes return
				// to the list, which reloads the saved data.
				if (m_nType==TYPE_INPUT_SEAR)
					m_listener.onCloseMemoView(m_curDate);
				else
					setType(TYPE_LIST);
				
				if(m_layoutTopH.getVisibility() == View.VISIBLE)
					m_layoutTopH.setVisibility(View.GONE);
				// The listener is told only after the view state has been reset.
				m_listener.onChangedMemoData();
			}
		}
		else
		{
			// The pen starts a blank new memo; m_nTypeShow keeps the mode the view was opened
			// with.
			if (v.getId()==ID_INPUT)
			{
				m_inputTitle.setText("");
				m_inputMemo.setText("");
				setType(TYPE_INPUT);
			}
		}
	}
	
	private void onSelect(int type, int index)
	{
		// Ignored when index is negative or not below the entry count; register then overwrites
		// no stored entry.
		m_nModyIndex = -1;
		if (index>=0 && m_MemoData.arrTitle.size()>index)
		{
			m_nModyIndex = index;
			String title = m_MemoData.arrTitle.get(index);
			String memo = m_MemoData.arrMemo.get(index);
			m_inputTitle.setText(title);
			// The cursor is placed after the last character of the title.
			m_inputTitle.setSelection(title.length());
			
			// A stored memo equal to "BLACK_NULL" is shown as an empty box with the cursor at 0.
			m_inputMemo.setText(memo.equals("BLACK_NULL") ? "":memo);
			m_inputMemo.setSelection(memo.equals("BLACK_NULL")?0:memo.length());
			// The mode switches only when the index was valid, so a bad index leaves the view as
			// it was.
			setType(type);
		}
	}
	
	/**
	 * Asks for confirmation in a two-button popup; data is removed only when OK is chosen.
	 */
	private void onDelete(final int index)
	{
		if (m_MemoData.arrTitle.size()>index)
		{
			BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
			popup.setText(CHStr.get(504));
			popup.show();
			popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
				@Override
				public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
					if (_idReturn == BRPopup.RETURN_OK) {
						// Both lists lose the same index, then the day is saved and the list size
						// is reset to the new count.
						m_MemoData.date.copy(m_curDate);
						m_MemoData.arrTitle.remove(index);
						m_MemoData.arrMemo.remove(index);
						CHDataCtrl.getInstance().saveDailyMemoData(m_MemoData);
						m_listView.setSize(m_MemoData.arrTitle.size());
						m_listView.notifyDataSetChanged();
						
						m_listener.onChangedMemoData();
					}
					return true;
				}
			});			
			
		}
	}


	@Override
	public View getView(BRListView listView, int position, View convertView,
			ViewGroup parent)
	{
		CellMemoLayout cell;
		if (convertView == null)
		{
			cell = new CellMemoLayout(getContext());
		}
		else
		{
			cell = (CellMemoLayout) convertView;
		}
		
		cell.label.setText(m_MemoData.arrTitle.get(position));
		// The row and its delete button carry the position as their view id, and the click
		// handlers read it back through getId.
		cell.setId(position);
		cell.setOnClickListener(this);
		
		cell.btnDel.setId(position);
		cell.btnDel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onDelete(v.getId());
			}
		});
		
		cell.setId(position);
		// This listener replaces the one set just above; a row tap opens the entry in edit mode.
		cell.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onSelect(TYPE_INPUT_MODY, v.getId());
			}
		});
		
		return cell;
	}
	
	/**
	 * List row with a title label filling the width and a fixed-size delete button on the right.
	 */
	class CellMemoLayout extends BRLinear
	{
		BRLabel label;
		BRButton btnDel;
		public CellMemoLayout(Context context)
		{
			super(context);
			
			// AbsListView params are used because the row is returned from getView as a list item.
			this.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, CHSize.MemoCellHeight));
			this.setBackgroundDrawable(DrawUtil.getRectBorder(Color.WHITE, Color.LTGRAY, 1, 8));
			this.setOrientation(BRLinear.HORIZONTAL);
			
			LinearParam paramL = new LinearParam(0, LayoutParams.MATCH_PARENT, 1);
			label = CreateUtil.createLabel(context, Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, Color.DKGRAY);
			addView(label, paramL);
			
			LinearParam paramD = new LinearParam(CHSize.MemoDelSize, CHSize.MemoDelSize);
			paramD.gravity = Gravity.CENTER_VERTICAL;
			paramD.rightMargin = CHSize.padding15;
			
			// No listener here; getView attaches one on each bind.
			btnDel = CreateUtil.createButton(context, R.drawable.circle_delete, null);
			addView(btnDel, paramD);
			
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v.equals(m_labelDate))
		{
			// 날짜 선택
			m_listener.onSelectForMemo(ID_SEL_DATE, m_curDate);
		}
		else if (v.equals(m_btnSearch))
		{
			// Hides itself before asking the listener to show keyword search.
			hide();
			m_listener.onShowKeywordSearh(false);
		}
	}
	
	/**
	 * Copies the date; in list mode the list reloads for the new day, while in input modes only
	 * the label changes and the date is applied on register.
	 */
	public void selectDate(DateForm date)
	{
		m_curDate = new DateForm(date);
		m_labelDate.setText(CalendarUtils.getTextYMD(m_curDate.year, m_curDate.month, m_curDate.day));
		if (m_nType==TYPE_LIST)
			setType(m_nType);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP && App.IsPhone)
		{
			m_layoutTopH.setVisibility(View.VISIBLE);
		}
		return false;
	}
	

	public interface OnMemoViewListener
	{
		
		public void onCloseMemoView(DateForm date);			// 메모 창 닫기
		public void onChangedMemoData();					// 메모 저장, 수정, 삭제
		public void onSelectForMemo(int nID, DateForm date);	// 날짜 선택 요청
		public void onShowKeywordSearh(boolean bShow);		// 검색프레임 이동
	}

	@Override
	public void onHiddenKeyboardByReturnKey(BRInput _input) {
		m_layoutTopH.setVisibility(View.GONE);
	}

	@Override
	public void onHiddenKeyboardByBackKey(BRInput _input) {
		m_layoutTopH.setVisibility(View.GONE);
		
	}
	
}
