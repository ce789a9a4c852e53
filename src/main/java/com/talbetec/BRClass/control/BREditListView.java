package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.talbetec.BRClass.layout.FrameParam;

/**
 * List whose rows can be reordered: a long press lifts a row, which then follows the finger.
 * Each time it passes a neighbour the listener swaps the two entries, so its data always holds
 * the order shown, and endEditListCell tells it the drag is over.
 */
public class BREditListView extends FrameLayout {

	public interface OnEditListListener {
		View getEditListView(BREditListView list, int position, View convertView, ViewGroup parent);
		/**
		 * The view that follows the finger while the row at _index is dragged.
		 */
		View createEditListDragView(BREditListView list, int index);
		/**
		 * The rows at index1 and index2 trade places; the data must be swapped to match.
		 */
		void changeEditListCell(BREditListView list, int index1, int index2);
		void endEditListCell();
	}

	private OnEditListListener m_listener;
	private BRListView m_list;
	private int m_nRowHeight;
	private int m_nResDrag;

	private View m_vDrag;
	// Row being dragged, or -1. It is left blank in the list while its drag view is shown.
	private int m_nDragIndex;
	// Finger height above the drag view's top, kept while dragging.
	private int m_nTouchGap;
	private float m_fDownX, m_fDownY;
	private Runnable m_runLongPress;

	public BREditListView(Context context) {
		super(context);
		m_nDragIndex = -1;

		m_list = new BRListView(getContext(), new BRListView.onListGetViewListener() {
			@Override
			public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
				View row = m_listener.getEditListView(BREditListView.this, position, convertView, parent);
				if (m_nRowHeight > 0)
					row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, m_nRowHeight));
				row.setVisibility(position == m_nDragIndex ? View.INVISIBLE : View.VISIBLE);
				return row;
			}
		});
		addView(m_list, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));

		m_runLongPress = new Runnable() {
			@Override
			public void run() {
				startDrag();
			}
		};
	}

	public void setOnEditListListener(OnEditListListener _listener) {
		m_listener = _listener;
	}

	public void setRowHeight(int _nHeight) {
		m_nRowHeight = _nHeight;
	}

	/**
	 * Background of the view that follows the finger.
	 */
	public void setBackgroundDrag(int _resId) {
		m_nResDrag = _resId;
	}

	/**
	 * Takes effect on the next notifyDataSetChanged.
	 */
	public void setListSize(int _nSize) {
		m_list.setSize(_nSize);
	}

	public void notifyDataSetChanged() {
		m_list.notifyDataSetChanged();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (m_nDragIndex >= 0) {
			dragTouch(ev);
			return true;
		}

		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			m_fDownX = ev.getX();
			m_fDownY = ev.getY();
			postDelayed(m_runLongPress, ViewConfiguration.getLongPressTimeout());
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger that moves before the long press scrolls the list instead.
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (Math.abs(ev.getX() - m_fDownX) > slop || Math.abs(ev.getY() - m_fDownY) > slop)
				removeCallbacks(m_runLongPress);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(m_runLongPress);
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void startDrag() {
		int x = (int) m_fDownX - m_list.getLeft();
		int y = (int) m_fDownY - m_list.getTop();
		int index = m_list.pointToPosition(x, y);
		if (index == AdapterView.INVALID_POSITION)
			return;

		View row = m_list.getChildAt(index - m_list.getFirstVisiblePosition());
		int rowTop = m_list.getTop() + row.getTop();
		m_nTouchGap = (int) m_fDownY - rowTop;
		m_nDragIndex = index;

		m_vDrag = m_listener.createEditListDragView(this, index);
		if (m_nResDrag != 0)
			m_vDrag.setBackgroundResource(m_nResDrag);
		addView(m_vDrag, new FrameParam(m_list.getLeft(), rowTop, m_list.getWidth(), row.getHeight()));

		// The row's own views stop following this touch; from here on it drives the drag.
		long now = System.currentTimeMillis();
		MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, m_fDownX, m_fDownY, 0);
		super.dispatchTouchEvent(cancel);
		cancel.recycle();
		if (getParent() != null)
			getParent().requestDisallowInterceptTouchEvent(true);

		m_list.notifyDataSetChanged();
	}

	private void dragTouch(MotionEvent ev) {
		int y = (int) ev.getY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE: {
			FrameParam param = (FrameParam) m_vDrag.getLayoutParams();
			param.topMargin = y - m_nTouchGap;
			m_vDrag.setLayoutParams(param);

			// Near the top or bottom edge the list scrolls, so rows out of sight can be reached.
			int edge = param.height / 2;
			if (y < m_list.getTop() + edge)
				m_list.smoothScrollBy(-param.height, 100);
			else if (y > m_list.getBottom() - edge)
				m_list.smoothScrollBy(param.height, 100);

			// The row under the drag view's middle is the new place. Passing several rows at once
			// swaps one neighbour at a time, so the rows between keep their order.
			int target = m_list.pointToPosition(m_list.getWidth() / 2, param.topMargin + param.height / 2 - m_list.getTop());
			if (target == AdapterView.INVALID_POSITION || target == m_nDragIndex)
				break;
			while (m_nDragIndex < target) {
				m_listener.changeEditListCell(this, m_nDragIndex, m_nDragIndex + 1);
				m_nDragIndex++;
			}
			while (m_nDragIndex > target) {
				m_listener.changeEditListCell(this, m_nDragIndex, m_nDragIndex - 1);
				m_nDragIndex--;
			}
			m_list.notifyDataSetChanged();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			removeView(m_vDrag);
			m_vDrag = null;
			m_nDragIndex = -1;
			m_list.notifyDataSetChanged();
			m_listener.endEditListCell();
			break;
		}
	}
}
