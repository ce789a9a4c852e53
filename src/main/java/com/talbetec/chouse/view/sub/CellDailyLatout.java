/*
 * Builds one list row in one of three looks chosen by setType: an entry row with a kind marker,
 * category, payment, content, tag and amount; a memo row with a title and text; or a date header.
 * Every child view is created once in createControl at a fixed offset, and the other methods only
 * switch visibility and the row's layout params. setModifyMode swaps the kind marker for a front
 * delete button. setKindData picks the marker and hides the blind, delete and receipt controls,
 * and a tap on the dimming overlay hides them too. setKindData also hides the receipt icon, so
 * setReceiptImg must come after it for the icon to stay shown.
 */
package com.talbetec.chouse.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.jaldalor.chouse.R;

public class CellDailyLatout extends BRFrame implements View.OnClickListener {

	/**
	 * Public so callers can fill and wire the child views directly.
	 */
	public View vKind, vBlind, imgRcpt;
	public View vDeleteFrontBack;
	public BRButton btnDeleteFront, btnElse, btnDelete, btnReceipt;
	public BRLabel labelDate, labelCategory, labelPay, labelContent, labelTag, labelMoney, labelTitle, labelContent2;
	

	/**
	 * 0 : 일반항목 
	 * 1 : 날짜 
	 * 2 : 날짜없이 항목 글씨 늘어나는 것
	 */
	public int type;
	public int indexDel;
	
	/**
	 * Front delete mode; setType reads it again so the mode holds when the row returns to the
	 * normal look.
	 */
	public boolean m_isModify = false;
	
	public boolean isHalbu;
	
	public static final int TYPE_DATE = 1; 
	public static final int TYPE_NORMAL = 0; 
	public static final int TYPE_MEMO = 2; 
	public static final int COLOR_NORMAL = 0xFFFFFFFF; 
	public static final int COLOR_DATE = 0xFF555555; 
	public static final int COLOR_LINE = 0xFFCCCCCC; 
	
	public CellDailyLatout(Context context) {
		super(context);
		createControl();
	}
	
	private void createControl() {

		// Leaves one pixel below the content.
		setPadding(0, 0, 0, 1);
		
		vKind = new View(getContext());
		vDeleteFrontBack = new View(getContext());
		// This cell is the listener for btnDeleteFront, but onClick does nothing for it.
		btnDeleteFront = CreateUtil.createButton(getContext(), R.drawable.circle_delete , this);
		
		labelCategory = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 14, CHHeader.CTextError);
		labelPay = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 14, CHHeader.CTextError);

		BRLinear layoutC = new BRLinear(getContext(), LinearLayout.VERTICAL);
		labelContent = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, CHHeader.CTextDList);
		labelTag = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 13, CHHeader.CTextDisable);

		labelMoney = CreateUtil.createLabel(getContext(), Gravity.RIGHT|Gravity.CENTER_VERTICAL, 18, CHHeader.CTextDList);
		labelMoney.setPadding(0, 0, 0, 0);
		
		labelTitle = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, CHHeader.CTextDList);
		labelContent2 = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 14, CHHeader.CTextError);
	
		labelDate = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 13, 0xFFF5F5F5);

		View vBlockElse = new View(getContext());
		// Clickable with no listener, so taps on this area beside btnElse are consumed here.
		vBlockElse.setClickable(true);
		btnElse = CreateUtil.createButton(getContext(), R.drawable.right_list_row_p , this);
		imgRcpt = new View(getContext());
		imgRcpt.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_IMG_RECEIPT));
		vBlind = new View(getContext());
		vBlind.setBackgroundColor(0x33000000);
		// The only view whose clicks onClick acts on.
		vBlind.setOnClickListener(this);
		
		// The delete and receipt buttons get no click listener in this class.
		btnDelete = CreateUtil.createButton(getContext(), CHStr.ID_DELETE, 15, CHHeader.CTextExpese, null);
		btnReceipt = CreateUtil.createButton(getContext(), CHStr.ID_RECEIPT, 15, CHHeader.CTextDList, null);
		btnDelete.setBackImageForBug(R.drawable.btn_normal);
		btnReceipt.setBackImageForBug(R.drawable.btn_normal);
		
		labelContent.setTypeLabelLen(6, 2);
		labelTitle.setTypeLabelLen(6, 2);
		labelContent2.setTypeLabelLen(6, 2);
		
		// padding2 is a running left offset, so each column starts where the previous one's width
		// ends.
		int padding = CHSize.padding15;
		int padding2 = 0;
		// Kind marker, front delete background and front delete button share the first column and
		// are shown in turn by modify mode.
		addView(vKind, new FrameParam(padding2+padding, 0,0, padding, CHSize.DailyKindSize, CHSize.DailyKindSize, Gravity.CENTER_VERTICAL));
		addView(vDeleteFrontBack, new FrameParam(padding2+padding, 0,0, padding, CHSize.DailyKindSize + CHSize.padding20, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
		addView(btnDeleteFront, new FrameParam(CHSize.padding10+padding2, 0,0, padding, CHSize.DailyKindSize + CHSize.padding10, CHSize.DailyKindSize + CHSize.padding10, Gravity.CENTER_VERTICAL));

		padding2 += CHSize.DailyCellWidth1;
		// Category and payment split the second column into top and bottom halves.
		addView(labelCategory, new FrameParam(padding2, CHSize.padding10, 0, 0, CHSize.DailyCellWidth2, CHSize.DailyCellHeight/2));
		addView(labelPay, new FrameParam(padding2, CHSize.DailyCellHeight/2, CHSize.padding10, 0, CHSize.DailyCellWidth2, CHSize.DailyCellHeight/2));

		padding2 += CHSize.DailyCellWidth2;
		addView(layoutC, new FrameParam(padding2, 0, CHSize.DailyCellWidth3, ViewGroup.LayoutParams.MATCH_PARENT));
		// Content and tag share the column by weight, 10 to 7.
		layoutC.addView(labelContent, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 10));
		layoutC.addView(labelTag, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 7));
		
		padding2 += CHSize.DailyCellWidth3;
		addView(labelMoney, new FrameParam(padding2, 0, 0, CHSize.DailyCellWidth5 + CHSize.padding10, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Overlay that dims the whole row; setType, setKindData and onClick all hide it.
		addView(vBlind, new FrameParam(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addView(imgRcpt, new FrameParam(0, CHSize.padding7, 0, CHSize.DailyCellWidth5 + CHSize.padding7, CHSize.DailyIcheSize, CHSize.DailyIcheSize, Gravity.RIGHT | Gravity.TOP));
		addView(btnElse, new FrameParam(0, 0,0, 0, CHSize.DailyCellElseWidth1, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		addView(vBlockElse, new FrameParam(0, 0,0, CHSize.DailyCellElseWidth1, CHSize.DailyCellWidth5, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		addView(labelTitle, new FrameParam(0, 0,0, 0, CHSize.DailyCellWidth6, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
		addView(labelContent2, new FrameParam(CHSize.DailyCellWidth6, 0, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));

		padding = CHSize.padding10;
		addView(btnReceipt, new FrameParam(0,0, 0, padding, CHSize.DailyCellDelete, CHSize.DailyCellBtnHeight, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		// Offset by the receipt button's width plus a gap, so the two same-width buttons sit side
		// by side from the right edge.
		padding = CHSize.padding20 + CHSize.DailyCellDelete;
		addView(btnDelete, new FrameParam(0,0, 0, padding, CHSize.DailyCellDelete, CHSize.DailyCellBtnHeight, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

		// The date label fills the whole cell and is shown only for the date look.
		addView(labelDate, new FrameParam(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setType(TYPE_NORMAL);
		imgRcpt.setVisibility(View.GONE);
		
		btnDeleteFront.setVisibility(View.GONE);
		vDeleteFrontBack.setVisibility(View.GONE);
		// Clickable, so taps on the front delete background are consumed.
		vDeleteFrontBack.setClickable(true);
	}
	
	/**
	 * Shows the front delete button and its background in place of the kind marker, or the
	 * reverse.
	 */
	public void setModifyMode(boolean isModify) {
		m_isModify = isModify;
		if(m_isModify) {
			btnDeleteFront.setVisibility(View.VISIBLE);
			vDeleteFrontBack.setVisibility(View.VISIBLE);
			vKind.setVisibility(View.GONE);
		} else {
			btnDeleteFront.setVisibility(View.GONE);
			vDeleteFrontBack.setVisibility(View.GONE);
			vKind.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * True enables the receipt button in the normal text colour and shows the receipt icon; false
	 * disables it, gives it the disabled colour and hides the icon.
	 */
	public void setReceiptImg(boolean isReceipt) {
		if(isReceipt) {
			btnReceipt.setEnable(true);
			btnReceipt.setTextColor(CHHeader.CTextDList);
			imgRcpt.setVisibility(View.VISIBLE);
		}
		else {
			btnReceipt.setEnable(false);
			btnReceipt.setTextColor(CHHeader.CTextDisable);
			imgRcpt.setVisibility(View.GONE);
		}
	}

	/**
	 * "0", "1" and "2" pick the expense, income and transfer circles, and any other string clears
	 * the marker to transparent; kind must not be null, since equals is called on it.
	 */
	public void setKindData(String kind) {
		if(kind.equals("0")) {
			vKind.setBackgroundResource(R.drawable.circle_expense);
		} else if(kind.equals("1")) {
			vKind.setBackgroundResource(R.drawable.circle_income);
		} else if(kind.equals("2")) {
			vKind.setBackgroundResource(R.drawable.circle_transfer);
		} else {
			vKind.setBackgroundColor(Color.TRANSPARENT);
		}

		// Resets the row to its plain state: no id on btnDelete, no right margin on btnElse, and
		// the blind, delete and receipt controls hidden.
		btnDelete.setId(View.NO_ID);

		FrameParam param = (FrameParam) btnElse.getLayoutParams();
		param.rightMargin = 0;
		btnElse.setLayoutParams(param);
		
		// The two branches differ only in btnElse, which stays visible for normal rows alone.
		if(type == TYPE_NORMAL) {
			btnElse.setVisibility(View.VISIBLE);
			vBlind.setVisibility(View.GONE);
			btnDelete.setVisibility(View.GONE);
			btnReceipt.setVisibility(View.GONE);
			imgRcpt.setVisibility(View.GONE);
		} else {
			btnElse.setVisibility(View.GONE);
			vBlind.setVisibility(View.GONE);
			btnDelete.setVisibility(View.GONE);
			btnReceipt.setVisibility(View.GONE);
			imgRcpt.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets the row height for its list through AbsListView layout params and shows only the views
	 * of the chosen look; any type other than normal or memo gets the date header look.
	 */
	public void setType(int type) {
		this.type = type;
		if (this.type == TYPE_NORMAL) {
			
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.DailyCellHeight);

			this.setLayoutParams(params);
			setBackground(DrawUtil.getRectBorder(COLOR_NORMAL, COLOR_LINE, 1, 8));
			labelCategory.setVisibility(View.VISIBLE);
			labelContent.setVisibility(View.VISIBLE);
			labelTag.setVisibility(View.VISIBLE);
			labelPay.setVisibility(View.VISIBLE);
			labelMoney.setVisibility(View.VISIBLE);
			btnElse.setVisibility(View.VISIBLE);
			vBlind.setVisibility(View.GONE);
			btnDelete.setVisibility(View.GONE);
			btnReceipt.setVisibility(View.GONE);
			labelDate.setVisibility(View.GONE);
			imgRcpt.setVisibility(View.GONE);
			labelTitle.setVisibility(View.GONE);
			labelContent2.setVisibility(View.GONE);
			
			// Reapplies modify mode so switching back to the normal look keeps the front delete
			// state.
			if(m_isModify) {
				btnDeleteFront.setVisibility(View.VISIBLE);
				vDeleteFrontBack.setVisibility(View.VISIBLE);
				vKind.setVisibility(View.GONE);
			} else {
				btnDeleteFront.setVisibility(View.GONE);
				vDeleteFrontBack.setVisibility(View.GONE);
				vKind.setVisibility(View.VISIBLE);
			}
		} else if (this.type == TYPE_MEMO) {
			// Memo rows use their own height, DailyCellHeight2.
			setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.DailyCellHeight2));
			setBackground(DrawUtil.getRectBorder(COLOR_NORMAL, COLOR_LINE, 1, 8));
			labelCategory.setVisibility(View.GONE);
			labelContent.setVisibility(View.GONE);
			labelPay.setVisibility(View.GONE);
			labelMoney.setVisibility(View.GONE);
			btnElse.setVisibility(View.GONE);
			vBlind.setVisibility(View.GONE);
			btnDelete.setVisibility(View.GONE);
			btnReceipt.setVisibility(View.GONE);
			labelDate.setVisibility(View.GONE);
			imgRcpt.setVisibility(View.GONE);
			btnDeleteFront.setVisibility(View.GONE);
			vDeleteFrontBack.setVisibility(View.GONE);
			vKind.setVisibility(View.GONE);
			labelTitle.setVisibility(View.VISIBLE);
			labelContent2.setVisibility(View.VISIBLE);
			labelTag.setVisibility(View.GONE);
		}else{
			// Date header: dark background, with only labelDate shown.
			setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CHSize.DailyCellDHeight));
			setBackgroundColor(COLOR_DATE);
			vKind.setVisibility(View.GONE);
			vDeleteFrontBack.setVisibility(View.GONE);
			btnDeleteFront.setVisibility(View.GONE);
			labelCategory.setVisibility(View.GONE);
			labelContent.setVisibility(View.GONE);
			labelPay.setVisibility(View.GONE);
			labelMoney.setVisibility(View.GONE);
			btnElse.setVisibility(View.GONE);
			vBlind.setVisibility(View.GONE);
			btnDelete.setVisibility(View.GONE);
			btnReceipt.setVisibility(View.GONE);
			labelDate.setVisibility(View.VISIBLE);
			labelTag.setVisibility(View.GONE);
			imgRcpt.setVisibility(View.GONE);
			labelTitle.setVisibility(View.GONE);
			labelContent2.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// This amounts to a tap on vBlind; btnElse and btnDeleteFront also send clicks here but
		// are ignored.
		if(!v.equals(btnElse) && v.equals(vBlind)) {
			// Undoes the state shown with the blind: btnElse goes back to no right margin,
			// btnDelete loses its id, and the delete and receipt buttons and the blind are hidden.
			FrameParam param = (FrameParam) btnElse.getLayoutParams();
			param.rightMargin = 0;
			btnElse.setLayoutParams(param);
			btnDelete.setId(View.NO_ID);
			btnDelete.setVisibility(View.GONE);
			btnReceipt.setVisibility(View.GONE);
			vBlind.setVisibility(View.GONE);
		}
	}
}
