/*
 * Builds a stepped horizontal slider: an optional row of title labels sits above a bar image, a
 * fill view grows from the bar's left edge, and a handle button is placed over the bar by its left
 * margin. The bar is split into m_nMaxCount equal steps. setSliderIndex turns an index into a
 * handle margin and a fill width. Dragging moves both directly from the raw finger X and reports
 * the nearest step. Positions need the bar's measured width, so they are applied only after the
 * first size change, and setSliderIndex must set m_fInterval before a drag can round to a step.
 */
package com.talbetec.BRClass.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHSize;
import com.jaldalor.chouse.R;

/**
 * @brief  導入類別：BRSlider
 */
@SuppressLint("ClickableViewAccessibility")
public class BRSlider extends RelativeLayout implements View.OnTouchListener {
	/**
	 * Sentinel for m_nPreX that means no earlier touch X is recorded; calMoveLeft treats any
	 * greater value as a real position.
	 */
	public static final int BLANK_INT = -9999;
	private View           m_middleFilledBG;
	private BRButton       m_handle;
	private LinearLayout   m_layoutBase;
	private LinearLayout   m_layoutTitle;
	private FrameLayout    m_layoutBar;
	private CharSequence[] m_titleArr    ;
	private OnSlideListener m_Listener;
	/**
	 * Bar pixels per step, set only in the sized, nonzero-count branch of setSliderIndex; drag and
	 * release rounding both divide by it.
	 */
	private float          m_fInterval;
	/**
	 * Stays unclamped until sizing is done, because clamping happens only inside the sized branch
	 * of setSliderIndex.
	 */
	private int            m_nIndex   ;
	private int            m_nMaxCount;
	private int            m_nPreX    ;
	private boolean        m_isEnable ;
	/**
	 * Turns true on the first size change; before that, setSliderIndex only stores the index.
	 */
	private boolean        m_isSizeInit;
	
	
	/**
	 * Called with the clamped index on every drag move, and again on release after the handle
	 * has snapped.
	 */
	public interface OnSlideListener{
		void onSlide(BRSlider _Slider, int _nIndex);
	}
	
	/**
	 * @brief 函式名稱：setOnSlideListener
	 * @return void : 無回傳
	 */
	
	public void setOnSlideListener(OnSlideListener _Listener){
		m_Listener = _Listener;
	}
	
	/**
	 * @brief 函式名稱：BRSlider
	 */
	
	public BRSlider(Context context) {
		super(context);
		init();
		initSlider(null, 0);
	}
	
	/**
	 * @brief 函式名稱：BRSlider
	 */
	
	public BRSlider(Context context, int _nMaxCount) {
		super(context);
		init();
		initSlider(null, _nMaxCount);
	}
	
	/**
	 * @brief 函式名稱：BRSlider
	 */
	
	public BRSlider(Context context, String[] _titleArr) {
		super(context);
		init();
		// The number of titles becomes the number of steps.
		initSlider(_titleArr, _titleArr.length);
	}
	/**
	 * @brief 函式名稱：init
	 * @return void : 無回傳
	 */
	
	private void init(){
		m_nIndex = 0;
		m_nPreX  = BLANK_INT;
		m_isEnable = true;
		m_isSizeInit = false;
	}
	
	/**
	 * @brief 函式名稱：setTitle
	 * @return void : 無回傳
	 */
	
	public void setTitle(String[] _titleArr){
		initSlider(_titleArr, _titleArr.length);
	}

	/**
	 * @brief 函式名稱：setMaxCount
	 * @return void : 無回傳
	 */
	
	public void setMaxCount(int _nCount){
		initSlider(null, _nCount);
	}
	
	/**
	 * @brief 函式名稱：initSlider
	 * @return void : 無回傳
	 */
	
	private void initSlider(String[] _titleArr, int _nCount){
		BRLabel _label;
		int rightPadding = CHSize.padding30;
		int originHeight = SizeCtrl.transHeight(3);
		m_titleArr = _titleArr;
		m_nMaxCount = _nCount;
		// Views are created only on the first call; later calls from setTitle or setMaxCount only
		// reset the titles and the step count.
		if(m_layoutBase == null){
			m_layoutBase = new LinearLayout(getContext());
			m_layoutBase.setOrientation(LinearLayout.VERTICAL);
			m_layoutBase.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			// The side padding is the same CHSize.padding30 that the handle margin math adds, so a
			// handle centre at padding30 + x sits over bar position x.
			m_layoutBase.setPadding(rightPadding, 0, rightPadding, BRSizeDefine.BarHeight);
			m_layoutBase.setBackgroundColor(Color.GREEN);
			addView(m_layoutBase);
		}
		
		if(m_layoutTitle == null){
			m_layoutTitle = new LinearLayout(getContext());
			m_layoutTitle.setOrientation(LinearLayout.HORIZONTAL);
			LinearParam paramTitle = new LinearParam(LayoutParams.MATCH_PARENT, 0);
			paramTitle.weight = 1;
			m_layoutTitle.setLayoutParams(paramTitle);
			m_layoutTitle.setPadding(0, 0, 0, originHeight);
			m_layoutBase.addView(m_layoutTitle);
		}
			
		// With a null title array the existing labels stay. With titles, the row is rebuilt with
		// one label per step, each weighted 1 so the labels share the width equally.
		if(_titleArr != null)
			m_layoutTitle.removeAllViews();
		if(_titleArr != null)
			for(int i=0; i<_nCount; i++){
				_label = CreateUtil.createLabel(
						getContext(), 
						_titleArr[i], 
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 
						7, 
						BRColor.Black);
				_label.setLayoutParams(CreateUtil.createLinearParams(
						0, 
						LayoutParams.MATCH_PARENT, 
						1));
				m_layoutTitle.addView(_label);
			}
		
		if(m_layoutBar == null){
			m_layoutBar = new FrameLayout(getContext());
			m_layoutBar.setLayoutParams(new LinearParam(LayoutParams.MATCH_PARENT, BRSizeDefine.BarHeight));
			m_layoutBar.setBackgroundDrawable(DrawUtil.getImageBack(getContext(), R.drawable.slider_bar, 0));
			m_layoutBase.addView(m_layoutBar);
		}
		
		if(m_middleFilledBG == null){
			m_middleFilledBG = new View(getContext());
			// The fill starts at width zero and is widened from the left by setSliderIndex and
			// calMoveLeft.
			FrameParam paramMiddle = new FrameParam(0, LayoutParams.MATCH_PARENT);
			paramMiddle.gravity = Gravity.TOP;
			m_middleFilledBG.setLayoutParams(paramMiddle);
			m_layoutBar.addView(m_middleFilledBG);
		}
		
		if(m_handle == null){
			// The handle sits in this RelativeLayout rather than inside the bar, aligned to the
			// bottom, and only its leftMargin positions it horizontally.
			LayoutParams paramBtn = new RelativeLayout.LayoutParams(BRSizeDefine.BarBtnWidth, BRSizeDefine.BarBtnHeight);
			paramBtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			m_handle = CreateUtil.createButton(getContext(), R.drawable.slider_btn, null);
			m_handle.setBackgroundDrawable(DrawUtil.getImageBack(getContext(), R.drawable.slider_btn, 0));
			m_handle.setPressChangeColor(false);
			m_handle.setLayoutParams(paramBtn);
			m_handle.setOnTouchListener(this);
			addView(m_handle);
		}
		
	}
	
	/**
	 * 第一次畫面初始化後，對位置需要重設
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The bar has no width before layout, so the first resize schedules setSliderIndex 50 ms
		// later to place the handle with the real width; later resizes do not move it.
		if(m_isSizeInit == false){
			m_isSizeInit = true;
			postDelayed(
					new Runnable() {
				@Override
				public void run() {
					setSliderIndex(m_nIndex);
				}
			}, 
			50);	
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}
	/**
	 * @brief 函式名稱：getSliderIndex
	 * @return int : 回傳整數
	 */
	
	public int getSliderIndex(){
		return m_nIndex;
	}
	
	/**
	 * @brief 函式名稱：setSliderIndex
	 * @return int : 回傳整數
	 */
	
	public int setSliderIndex(int _nIndex){
		m_nIndex = _nIndex;
		if(m_isSizeInit){
		// With no steps, the handle is centred on the bar's left edge and the fill is empty.
		if(m_nMaxCount == 0){
			LayoutParams paramBtn = (LayoutParams)m_handle.getLayoutParams();
			paramBtn.leftMargin = CHSize.padding30 - paramBtn.width/2;
			m_handle.setLayoutParams(paramBtn);
			m_handle.setVisibility(View.VISIBLE);
			
			FrameParam paramMiddle = (FrameParam)m_middleFilledBG.getLayoutParams();
			paramMiddle.width = 0;
			m_middleFilledBG.setLayoutParams(paramMiddle);
		}
		else{
			// Example: a bar 600 wide with 4 steps gives an interval of 150.
			m_fInterval = (float)m_layoutBar.getWidth()/m_nMaxCount;
						
			
			// The index is clamped to 0..m_nMaxCount-1, and the clamped value is both stored and
			// returned.
			if(m_nIndex < 0)
				m_nIndex = 0;
			else if(m_nIndex >= m_nMaxCount)
				m_nIndex = m_nMaxCount-1;
			
			// Continuing the example, index 2 gives left 300, so the margin is padding30 + 300
			// minus half the handle width, which centres the handle over the step.
			int left = (int)(m_fInterval * m_nIndex);
			LayoutParams paramBtn = (LayoutParams)m_handle.getLayoutParams();
			paramBtn.leftMargin = CHSize.padding30 + left - paramBtn.width/2;
			m_handle.setLayoutParams(paramBtn);
			m_handle.setVisibility(View.VISIBLE);
			
			FrameParam paramMiddle = (FrameParam)m_middleFilledBG.getLayoutParams();
			paramMiddle.width = left;
			// On the last step the fill covers the whole bar while the handle stays at
			// interval*(count-1); in the example the fill is 600 and the handle centre is at 450.
			if(m_nIndex == m_nMaxCount -1)
				paramMiddle.width = m_layoutBar.getWidth();
			m_middleFilledBG.setLayoutParams(paramMiddle);
		}
	}
		return m_nIndex;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(m_isEnable){
			// Raw screen X is used rather than X relative to the handle, because the handle itself
			// moves during the drag.
			int nX = (int)event.getRawX();
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				// Nothing is recorded here, so the first move of a gesture only stores its
				// position.
				break;
			case MotionEvent.ACTION_MOVE:
				calMoveLeft(nX);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				calIndex();
				// The reset makes the next drag start fresh instead of jumping by the distance
				// between two gestures.
				m_nPreX = BLANK_INT;
				break;
			}
		}
		// Returning false leaves the events to the handle's own touch handling.
		return false;
	}
	
	/**
	 * @brief 函式名稱：calMoveLeft
	 * @return void : 無回傳
	 */
	
	private void calMoveLeft(int _nX){
		// Skipped on the first move of a gesture, when only m_nPreX gets recorded.
		if(m_nPreX > BLANK_INT){
			//move
			int nDiff = _nX - m_nPreX;
			// These bounds keep the handle centre between the bar's left and right edges.
			int minLeft = CHSize.padding30 - m_handle.getWidth()/2;
			int maxLeft = CHSize.padding30 + m_layoutBar.getWidth() - m_handle.getWidth()/2;
			
			//handler
			LayoutParams paramBtn = (LayoutParams)m_handle.getLayoutParams();
			paramBtn.leftMargin += nDiff;
			if(paramBtn.leftMargin < minLeft )
				paramBtn.leftMargin = minLeft;
			else if(paramBtn.leftMargin > maxLeft )
				paramBtn.leftMargin = maxLeft;

			m_handle.setLayoutParams(paramBtn);
			
			// This is the handle centre's offset within the bar, which becomes the fill width.
			int leftBar = paramBtn.leftMargin - CHSize.padding30 + m_handle.getWidth()/2;
			//bar
			FrameParam paramMiddle = (FrameParam)m_middleFilledBG.getLayoutParams();
			paramMiddle.width = leftBar;
			m_middleFilledBG.setLayoutParams(paramMiddle);
			
			// The handle follows the finger. The nearest step is reported to the listener on each
			// move, and the handle snaps to it on release.
			int index = Math.round((float)leftBar / m_fInterval);
			// Example with interval 150 and 4 steps: leftBar 220 rounds to 1, and leftBar 600
			// rounds to 4, which is clamped to 3.
			if(index >= m_nMaxCount)
				index = m_nMaxCount-1;
			if(index < 0)
				index = 0;
			m_nIndex = index;
			if(m_Listener != null)
				m_Listener.onSlide(this, index);
		}
		
		m_nPreX = _nX;
	}
	
	/**
	 * @brief 函式名稱：calIndex
	 * @return void : 無回傳
	 */
	
	private void calIndex(){
		FrameParam paramMiddle = (FrameParam)m_middleFilledBG.getLayoutParams();
		// This rounds to the step nearest the fill. Example: a width of 320 with interval
		// 150 gives index 2.
		int index = Math.round((float)paramMiddle.width / m_fInterval);
		
		//calculate index
		index = setSliderIndex(index);
		if(m_Listener != null)
			m_Listener.onSlide(this, index);
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#setEnabled(boolean)
	 */
	
	@Override
	public void setEnabled(boolean enabled){
		// Only this flag gates onTouch; super.setEnabled still updates the standard enabled state.
		m_isEnable = enabled;
		if(m_isEnable){
		}
		
		super.setEnabled(enabled);
	}
}
