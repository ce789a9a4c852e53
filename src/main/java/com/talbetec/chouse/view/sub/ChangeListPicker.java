/*
 * Shows a modal overlay that lists one day's saved entries, lets the user drag them into a new
 * order, and hands the reordered list back through OnChangeListListener. show loads the day's
 * entries into m_arrData. The list view reads that list through the edit-list callbacks
 * getEditListView and createEditListDragView, and changeEditListCell swaps two entries as rows are
 * dragged. Pressing OK passes the date and that same list to the listener. Cancel or a tap on the
 * backdrop only hides the overlay.
 */
package com.talbetec.chouse.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.common.CHTheme.ColorID;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.RegistData;
import com.jaldalor.chouse.R;

import java.util.ArrayList;

public class ChangeListPicker extends BRFrame implements BREditListView.OnEditListListener, View.OnClickListener {

	private LinearLayout m_layoutMain;
	private BRLabel m_labelTitle;
	private BREditListView m_listView;
	private BRLabel m_btnOK, m_btnCancel;
	/**
	 * Row model shared with the list view. It is created empty in createControl, refilled on each
	 * show and reordered in place by drag swaps, so its order is what OK reports.
	 */
	private ArrayList<RegistData> m_arrData = null;
	/**
	 * Day whose entries are shown; it is passed back to the listener on OK.
	 */
	private DateForm m_date;
	
	private OnChangeListListener m_listener;

	/**
	 * The whole view hierarchy is built here, and the overlay stays hidden until show is called.
	 */
	public ChangeListPicker(Context context, OnChangeListListener listener) {
		super(context);
		m_listener = listener;
		createControl();
	}

	private void createControl() {

		// The overlay covers its area with translucent black and starts hidden. It is clickable
		// with this class as its listener, so a tap on the backdrop reaches onClick and hides the
		// overlay without reporting.
		this.setClickable(true);
		this.setBackgroundColor(0x44000000);
		this.setVisibility(View.GONE);
		this.setOnClickListener(this);

		// RootLayout
		m_layoutMain = new LinearLayout(getContext());
		m_layoutMain.setOrientation(LinearLayout.VERTICAL);
		m_layoutMain.setBackgroundResource(R.drawable.pupup_bg);

		// Fixed-size popup box centered in the frame.
		this.addView(m_layoutMain, new FrameParam(0, 0, 0, 0, CHSize.ChangeLWidth, CHSize.ChangeLHeight, Gravity.CENTER));

		// Create Title
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, Color.WHITE, CHTheme
				.getColor(ColorID.ID_COLOR_TITLE));
		m_labelTitle.setText(CHStr.ID_CHANGE_LIST);
		float[] round = { CHSize.padding12, CHSize.padding12, CHSize.padding12, CHSize.padding12, 0, 0, 0, 0 };
		int[] colors = new int[2];
		colors[0] = CHTheme.getColor(ColorID.ID_COLOR_TITLE);
		colors[1] = CHTheme.getColor(ColorID.ID_COLOR_TITLE);
		m_labelTitle.setBackground(DrawUtil.getGradientRoundRectBorder(round, colors, 0, 0));
		m_layoutMain.addView(m_labelTitle, new LinearParam(-1, CHSize.RegistBtnHeight));

		// Create Body
		BRFrame layout =  new BRFrame(getContext());
		m_listView = new BREditListView(getContext());
		// This class serves the list's rows and handles its drags, so m_arrData must exist before
		// the list asks for rows; it is created at the end of this method, before show can run.
		m_listView.setOnEditListListener(this);
		m_listView.setRowHeight(CHSize.AddCellHeight);
		m_listView.setBackgroundDrag(R.drawable.edit_drag_img);
		m_listView.setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 2, 10));
		layout.addView(m_listView, -1, -1);
		layout.setPadding(0, 0, 0, CHSize.padding3);
		m_layoutMain.addView(layout, new LinearParam(-1, 0, 1, 0, 0, 0, 0, 0));

		// Add Button
		BRLinear lyaoutBottom = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		lyaoutBottom.setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 2, 2));
		m_btnOK = CreateUtil.createLabel(getContext(), CHStr.ID_COMP, Gravity.CENTER, 15, CHHeader.CTextBlack);
		m_btnOK.setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 2, 1));
		m_btnCancel = CreateUtil.createLabel(getContext(), CHStr.ID_CANCEL, Gravity.CENTER, 15, CHHeader.CTextBlack);

		m_btnOK.setOnClickListener(this);
		m_btnCancel.setOnClickListener(this);

		// Cancel is added before OK, so it sits on the left of the horizontal bottom row.
		lyaoutBottom.addView(m_btnCancel, new LinearParam(0, -1, 1, 0));
		lyaoutBottom.addView(m_btnOK, new LinearParam(0, -1, 1, 0));
		
		m_layoutMain.addView(lyaoutBottom, new LinearParam(-1, CHSize.CommonCellHeight, 0, 0, 0, 0, 0));

		m_arrData = new ArrayList<RegistData>();

	}

	/**
	 * Each opening reloads the day from storage, so any reordering left from an earlier opening
	 * that was not confirmed is discarded.
	 */
	public void show(DateForm date) {

		setVisibility(View.VISIBLE);

		m_date = new DateForm(date);
		DailyForm DailyF = CHDataCtrl.getInstance().loadDailyData(date);

		// Clear and addAll keep the same list object the callbacks read, and setListSize must
		// follow so the row count matches the new data before the refresh.
		m_arrData.clear();
		m_arrData.addAll(DailyF.arrData);
		m_listView.setListSize(m_arrData.size());
		
		m_listView.notifyDataSetChanged();

	}

	public void hide() {
		setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		// Only the OK label reports, while Cancel and the backdrop fall through to hide. The
		// listener receives m_arrData itself, so it sees the dragged order.
		if(view.equals(m_btnOK)){
			m_listener.onFinishChangeListener(m_date, m_arrData);			
		}
		
		hide();
				
	}
	
	public interface OnChangeListListener{
		/**
		 * Receives the shown day and its entries in the order left by dragging.
		 */
		public void onFinishChangeListener(DateForm date, ArrayList<RegistData> arrData);
	}

	@Override
	public View createEditListDragView(BREditListView _listView, int _nIndex) {
		
		// A fresh label with a faint tint is built for the row being dragged, using the same text
		// rule as the normal rows.
		BRLabel cell = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 15, CHHeader.CTextBlack, 0);
		cell.setBackgroundColor(0x07000000);
		
		// An entry with a title shows its title. Without one it falls back to at most the first 10
		// characters of its content, so "weekly groceries" becomes "weekly gro". With neither, the
		// label is blank.
		String title = CHHeader.isEmpty(m_arrData.get(_nIndex).title) ? "" : m_arrData.get(_nIndex).title;
		if(CHHeader.isEmpty(m_arrData.get(_nIndex).title) && !CHHeader.isEmpty(m_arrData.get(_nIndex).content)){
			if(m_arrData.get(_nIndex).content.length() < 10){
				title = m_arrData.get(_nIndex).content;
			}
			else if(m_arrData.get(_nIndex).content.length() > 9){
				title = m_arrData.get(_nIndex).content.substring(0, 10); 				
			}
		}
		
		cell.setText(title);
		return cell;
	}

	@Override
	public void changeEditListCell(BREditListView _listView, int _index1, int _index2) {
		
		// Swaps the two entries in place when the list view moves a dragged row past another, so
		// m_arrData follows the on-screen order.
		RegistData tmp1 = m_arrData.get(_index1);
		RegistData tmp2 = m_arrData.get(_index2);
		m_arrData.set(_index1, tmp2);
		m_arrData.set(_index2, tmp1);
		
	}

	@Override
	public void endEditListCell() {
		
	}

	@Override
	public View getEditListView(BREditListView _listView, int position, View convertView, ViewGroup parent) {
		BRLabel cell = null;
		// A recycled convertView is reused, which relies on every row view having been made here
		// as a BRLabel.
		if (convertView == null) {
			cell = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 15, CHHeader.CTextBlack, 0);
		} else {
			cell = (BRLabel)convertView;
		}
		
		// Same label rule as the drag view: the title, otherwise content cut to 10 characters.
		String title = CHHeader.isEmpty(m_arrData.get(position).title) ? "" : m_arrData.get(position).title;
		if(CHHeader.isEmpty(m_arrData.get(position).title) && !CHHeader.isEmpty(m_arrData.get(position).content)){
			if(m_arrData.get(position).content.length() < 10){
				title = m_arrData.get(position).content;
			}
			else if(m_arrData.get(position).content.length() > 9){
				title = m_arrData.get(position).content.substring(0, 10);
			}
		}
		
		cell.setText(title);
		return cell;
	}
}
