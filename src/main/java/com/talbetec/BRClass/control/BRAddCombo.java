/*
 * Adds an add button to the combo list, pinned to its bottom edge. The list is inset by one cell
 * so the two never overlap, and showList grows the popup by that same cell height. A tap on the
 * button reaches the listener as onSelected with CLICK_ADD_BTN instead of an item position.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.jaldalor.chouse.R;

public class BRAddCombo extends BRCombo{
	
	public static int CLICK_ADD_BTN = -23482;
	
	private BRButton m_btnAdd;
	
	public BRAddCombo(Context context, OnComboListener _listener) {
		super(context, _listener);
        initControl();
	}
	
	public BRAddCombo(Context context, AttributeSet attrs) {
		super(context, attrs);
        initControl();
	}
    private void initControl() {
        FrameParam paramL = new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
		paramL.bottomMargin = BRSizeDefine.ComboCellHeight;
		
		mList.setLayoutParams(paramL);
		
		m_btnAdd = CreateUtil.createButton(getContext(), R.drawable.btn_combo_add, this);
		mlayoutList.addView(m_btnAdd, new FrameParam(0, 0, 0, 0, FrameParam.MATCH_PARENT, 
				BRSizeDefine.ComboCellHeight, Gravity.BOTTOM));
	}
    @Override
    protected void showList() {
    	super.showList();
    	FrameParam params = (FrameParam)mlayoutList.getLayoutParams();
		// Visible rows are capped at mShowIndex, plus one cell for the button. With cell height
		// 80, 3 items and mShowIndex 5, the height is 80 + 240 = 320; with 10 items it is 80 + 400
		// = 480.
		if(mArrData.size() < mShowIndex) 
        	params.height = BRSizeDefine.ComboCellHeight + (BRSizeDefine.ComboCellHeight * mArrData.size());
		else
			params.height = BRSizeDefine.ComboCellHeight + (BRSizeDefine.ComboCellHeight * mShowIndex);
		
		mlayoutList.setLayoutParams(params);
    }

	@Override
	public void onClick(View v) {
		if(v.equals(m_btnAdd)) {
			mListener.onSelected(this, CLICK_ADD_BTN);
		} else {
			super.onClick(v);
		}
	}
	
}
