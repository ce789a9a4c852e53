package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * List whose rows come from the listener. The row count is set with setSize, and
 * notifyDataSetChanged asks the listener for the rows again.
 */
public class BRListView extends ListView {

	public interface onListGetViewListener {
		View getView(BRListView listView, int position, View convertView, ViewGroup parent);
	}

	private onListGetViewListener m_listener;
	private int m_nSize;
	private int m_nCount;
	private ListAdapter m_adapter;

	public BRListView(Context context, onListGetViewListener _listener) {
		super(context);
		m_listener = _listener;
		m_nSize = 0;
		m_nCount = 0;
		m_adapter = new ListAdapter();
		setAdapter(m_adapter);
	}

	/**
	 * Takes effect on the next notifyDataSetChanged; until then the list keeps its old count, so
	 * a layout in between does not find the adapter changed behind its back.
	 */
	public void setSize(int _nSize) {
		m_nSize = _nSize;
	}

	public void notifyDataSetChanged() {
		m_nCount = m_nSize;
		m_adapter.notifyDataSetChanged();
	}

	private class ListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return m_nCount;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			// The position is the id, so item clicks report it as a data index.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return m_listener.getView(BRListView.this, position, convertView, parent);
		}
	}
}
