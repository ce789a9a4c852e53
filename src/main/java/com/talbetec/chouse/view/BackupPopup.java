/*
 * Offers backup or restore choices in a top-close popup, with one button per choice laid out in
 * two stacked groups. show picks the group to display from the requested type. A tap on any button
 * passes that button's id to the listener.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.jaldalor.chouse.R;

/**
 * Extends View only to get a Context and serve as the click listener; the buttons live in
 * innerLayout inside the popup.
 */
public class BackupPopup extends View implements View.OnClickListener, BRPopup.OnPopupBtnListener {

	public static final int TYEP_BACKUP = 0;
	public static final int TYEP_RESTORE = 1;

	/**
	 * Backup ids 0 to 2 index titleB directly; restore ids start at 10, so titleR is indexed by id
	 * minus 10.
	 */
	public static final int BTN_ID_EMAIL_B 			= 0;
	public static final int BTN_ID_MEMORY_B 		= 1;
	public static final int BTN_ID_MEMORY_IMG_B 	= 2;

	public static final int BTN_ID_SEARCH_R 		= 10;
	public static final int BTN_ID_MEMORY_R 		= 11;

	public interface OnBackUpPopupListener {
		// type 은 백업관련 상수
		public void onBackupSelected(int type);
	}

	private OnBackUpPopupListener m_listener;

	private BRPopup m_popup;
	private BRLinear m_layoutBackup;
	private BRLinear m_layoutRestore;

	public BackupPopup(Context context, OnBackUpPopupListener _listener) {
		super(context);
		m_listener = _listener;

		BRLinear innerLayout = new BRLinear(context,BRLinear.VERTICAL);
		// Full width with wrap-content height, so the popup grows to fit the visible group's rows.
		innerLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

		String[] titleB = { CHStr.ID_EMAIL,CHStr.ID_MEMORY,CHStr.ID_MEMORY2};
		String[] titleR = { CHStr.ID_SEARCH_EX,CHStr.ID_DIRECT};

		m_layoutBackup = new BRLinear(context,BRLinear.VERTICAL);
		m_layoutRestore = new BRLinear(context,BRLinear.VERTICAL);
		{
			// The loop bounds are the id constants, so each button's id equals its action
			// constant.
			for (int i = BTN_ID_EMAIL_B; i <= BTN_ID_MEMORY_IMG_B; i++) 
				m_layoutBackup.addView(createBtn(titleB[i], i));
			for (int i = BTN_ID_SEARCH_R ; i <= BTN_ID_MEMORY_R ; i++) 
				m_layoutRestore.addView(createBtn(titleR[i-10], i));
		}
		innerLayout.addView(m_layoutBackup);
		innerLayout.addView(m_layoutRestore);

		m_popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_TOPCLOSE);
		m_popup.setTitleBlack();
		m_popup.setCustomView(innerLayout);
		m_popup.setOnPopupBtnListener(this);
	}

	private BRButton createBtn(String text, int id) {
		BRButton row = CreateUtil.createButton(getContext(), text, 16, 0xFF000000, this);
		row.setGravity(19);
		row.setBackgroundResource(R.drawable.row_bg);
		row.setPaddingLeft(BRSizeDefine.Padding);
		row.setLayoutParams(new LinearParam(-1, CHSize.CommonCellHeight));
		row.setId(id);
		return row;
	}

	/**
	 * Any type other than the two constants leaves the earlier visibility and title unchanged but
	 * still opens the popup.
	 */
	public void show(int type) {
		if (type == TYEP_BACKUP) {
			m_popup.setTextTitle(CHStr.ID_BACKUP);
			m_layoutBackup.setVisibility(View.VISIBLE);
			m_layoutRestore.setVisibility(View.GONE);
		} else if (type == TYEP_RESTORE) {
			m_popup.setTextTitle(CHStr.ID_RESTORE);
			m_layoutBackup.setVisibility(View.GONE);
			m_layoutRestore.setVisibility(View.VISIBLE);
		}
		m_popup.show();
	}

	public boolean isShow() {
		return m_popup.isShow();
	}

	public void hide() {
		m_popup.close();
	}

	/**
	 * Forwards the tapped button's id; the popup stays open unless the listener hides it.
	 */
	@Override
	public void onClick(View v) {
		m_listener.onBackupSelected(v.getId());
	}

	@Override
	public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
		return true;
	}

}
