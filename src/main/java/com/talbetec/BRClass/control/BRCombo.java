package com.talbetec.BRClass.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Combo box. The button shows the selected item; a click opens the items as a drop-down list over
 * the parent (the activity content unless setParent gave one), and choosing a row selects it and
 * calls the listener with its index.
 */
public class BRCombo extends BRButton implements View.OnClickListener {

	public interface OnComboListener {
		void onSelected(BRCombo view, int index);
	}

	protected BRListView mList;
	protected FrameLayout mlayoutList;
	protected ArrayList<String> mArrData;
	protected int mShowIndex;
	protected OnComboListener mListener;

	private ListBack m_layoutBack;
	private ViewGroup m_parent;
	private int m_nParentW, m_nParentH, m_nParentTop;
	private int m_nSelectIndex;
	private String[] m_arrID;
	private int m_nCellHeight;
	private int m_nListWidth;

	public BRCombo(Context context, OnComboListener _listener) {
		super(context);
		mListener = _listener;
		initCombo();
	}

	public BRCombo(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCombo();
	}

	private void initCombo() {
		mArrData = new ArrayList<String>();
		mShowIndex = 5;
		m_nSelectIndex = 0;
		m_nCellHeight = BRSizeDefine.ComboCellHeight;
		m_nListWidth = 0;
		setSingleLine();
		setOnClickListener(this);

		// Transparent layer over the parent while the list is open. A tap outside the list lands
		// on it and closes the list.
		m_layoutBack = new ListBack(getContext());
		m_layoutBack.setOnClickListener(this);

		mlayoutList = new FrameLayout(getContext());
		m_layoutBack.addView(mlayoutList, new FrameParam(0, 0));

		mList = new BRListView(getContext(), new BRListView.onListGetViewListener() {
			@Override
			public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
				BRLabel cell = (BRLabel) convertView;
				if (cell == null)
					cell = CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, BRColor.Black);
				cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, m_nCellHeight));
				cell.setText(mArrData.get(position));
				return cell;
			}
		});
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				hideList();
				setSelectIndex(position);
				if (mListener != null)
					mListener.onSelected(BRCombo.this, position);
			}
		});
		mlayoutList.addView(mList, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
	}

	public void setOnComboListener(OnComboListener _listener) {
		mListener = _listener;
	}

	/**
	 * The items are copied. The selection goes back to the first item.
	 */
	public void setList(ArrayList<String> _list) {
		mArrData = new ArrayList<String>(_list);
		mList.setSize(mArrData.size());
		mList.notifyDataSetChanged();
		setSelectIndex(0);
	}

	public void setList(String[] _list) {
		setList(new ArrayList<String>(Arrays.asList(_list)));
	}

	/**
	 * Ids parallel to the items, read back with getSelectedID.
	 */
	public void setArrID(String[] _arrID) {
		m_arrID = _arrID;
	}

	public String getSelectedID() {
		return m_arrID[m_nSelectIndex];
	}

	/**
	 * Selects without calling the listener. An index outside the items shows no text.
	 */
	public void setSelectIndex(int _index) {
		m_nSelectIndex = _index;
		if (_index >= 0 && _index < mArrData.size())
			setText(mArrData.get(_index));
		else
			setText("");
	}

	/**
	 * Selects the item with this text; a text that is not in the list changes nothing.
	 */
	public void setSelectString(String _text) {
		int index = mArrData.indexOf(_text);
		if (index >= 0)
			setSelectIndex(index);
	}

	public int getSelectedIndex() {
		return m_nSelectIndex;
	}

	public String getSelectedString() {
		if (m_nSelectIndex >= 0 && m_nSelectIndex < mArrData.size())
			return mArrData.get(m_nSelectIndex);
		return "";
	}

	/**
	 * The most rows the open list shows at once; more rows scroll.
	 */
	public void setShowIndex(int _nShowIndex) {
		mShowIndex = _nShowIndex;
	}

	public void setListCellHeight(int _nHeight) {
		m_nCellHeight = _nHeight;
	}

	/**
	 * 0, the default, makes the list as wide as the combo. A wider list is centred on the combo.
	 */
	public void setListWidth(int _nWidth) {
		m_nListWidth = _nWidth;
	}

	public void setBackImageList(int _resId) {
		mlayoutList.setBackgroundResource(_resId);
	}

	/**
	 * Opens the list in _parent, over an area of _width by _height from its top left. _top is the
	 * visible top of that area (below the status bar); a list opened upwards does not go above it.
	 */
	public void setParent(ViewGroup _parent, int _width, int _height, int _top) {
		m_parent = _parent;
		m_nParentW = _width;
		m_nParentH = _height;
		m_nParentTop = _top;
	}

	protected void showList() {
		ViewGroup parent = m_parent;
		int width = m_nParentW;
		int height = m_nParentH;
		if (parent == null) {
			parent = (ViewGroup) getRootView().findViewById(android.R.id.content);
			width = ViewGroup.LayoutParams.MATCH_PARENT;
			height = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		if (m_layoutBack.getParent() == null) {
			parent.addView(m_layoutBack, width, height);
			// In the main activity the open list takes the back key before the views beneath it.
			if (getContext() == App.getMainActivity())
				App.getMainActivity().addBackKeyView(m_layoutBack);
		}

		int[] locCombo = new int[2];
		int[] locParent = new int[2];
		getLocationOnScreen(locCombo);
		parent.getLocationOnScreen(locParent);
		int x = locCombo[0] - locParent[0];
		int y = locCombo[1] - locParent[1];

		FrameParam param = (FrameParam) mlayoutList.getLayoutParams();
		param.width = m_nListWidth > 0 ? m_nListWidth : getWidth();
		param.height = m_nCellHeight * Math.min(mArrData.size(), mShowIndex);
		param.leftMargin = x - (param.width - getWidth()) / 2;
		// Opens below the combo, or above it when the area has no room below and room above.
		int areaHeight = m_parent != null ? m_nParentH : parent.getHeight();
		if (y + getHeight() + param.height > areaHeight && y - param.height >= m_nParentTop)
			param.topMargin = y - param.height;
		else
			param.topMargin = y + getHeight();
		mlayoutList.setLayoutParams(param);

		mList.setSelection(m_nSelectIndex);
		m_layoutBack.bringToFront();
	}

	protected void hideList() {
		if (m_layoutBack.getParent() != null) {
			((ViewGroup) m_layoutBack.getParent()).removeView(m_layoutBack);
			if (getContext() == App.getMainActivity())
				App.getMainActivity().removContentView(m_layoutBack);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(this))
			showList();
		else if (v.equals(m_layoutBack))
			hideList();
	}

	/**
	 * The layer that holds the open list. The back key closes the list.
	 */
	private class ListBack extends FrameLayout implements BackeyInterface {
		public ListBack(Context context) {
			super(context);
		}

		@Override
		public void eventBackkey() {
			hideList();
		}
	}
}
