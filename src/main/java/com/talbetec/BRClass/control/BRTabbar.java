/*
 * Builds a horizontally scrolling row of equal-width tab buttons inside a frame, with left and
 * right indicator views laid over its edges. The buttons start with zero width. They get their
 * width, the view width divided by the shown count, either at once when a width is passed in or
 * after the first layout through onSizeChanged. A click reads the button id, which equals its
 * index, restyles every button through setSelectBtnIndex and then notifies the listener. The inner
 * scroll view works out which indicators to show on each scroll and changes their visibility only
 * when that state changes.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;

/**
 * @class BRTabbar
 * @brief User Interface Tabbar Control Implementation
 */
public class BRTabbar extends BRFrame implements View.OnClickListener{
	public interface OnTabbarListener{
		void onTabbarChanged(BRTabbar _sender, int _nIndex);
	}
	/**
	 * Arrow state codes: the value 1 bit means the right arrow is shown and the value 2 bit means
	 * the left arrow is shown.
	 */
	private static final int	ARROW_L_OFF_R_OFF	= 0;
	private static final int	ARROW_L_OFF_R_ON	= 1;
	private static final int	ARROW_L_ON_R_OFF	= 2;
	private static final int	ARROW_L_ON_R_ON		= 3;
	
	private OnTabbarListener	m_listener;
	private CustomHScroll		m_scrollH;
	private LinearLayout		m_layoutBase;
	private View				m_arrowLeft;
	private View				m_arrowRight;
	private BRButton[]			m_arrBtn;
	private int					m_nSelectIndex;
	private int					m_nViewWidth;
	private int					m_nShowCnt;
	private int					m_ColorTextSel;
	private int					m_ColorTextUnsel;
	private int					m_ResBtnSel;
	private int					m_ResBtnUnsel;
	private int[]				m_arrResBtnSel;
	private int[]				m_arrResBtnUnsel;
	
	/**
	 * Last computed arrow state, compared in onScrollChanged so visibility is reset only when it
	 * changes.
	 */
	private int					m_nArrowStatus;
	
	/**
	 * _cnt is the number of tabs and _showCnt is how many fit across the view. _viewWidth is the
	 * width in pixels, or 0 or less to take it from the first size change. _showCnt must not be
	 * zero because it divides the width.
	 */
	public BRTabbar(Context _ctx, int _cnt, int _showCnt, int _viewWidth){
		super(_ctx);
		
		m_arrBtn = new BRButton[_cnt];
		m_nViewWidth = _viewWidth;
		m_nShowCnt = _showCnt;
		
		initTabbar();
	}
	
	public BRTabbar(Context _ctx, int _cnt, int _showCnt, int _viewWidth, OnTabbarListener _listener){
		super(_ctx);
		
		m_arrBtn = new BRButton[_cnt];
		m_nViewWidth = _viewWidth;
		m_nShowCnt = _showCnt;
		m_listener = _listener;
		
		initTabbar();
	}
	
	private void initTabbar(){
		m_ColorTextSel = Color.DKGRAY;
		m_ColorTextUnsel = Color.rgb(0x77, 0x77, 0x77);
		m_ResBtnSel = 0;
		m_ResBtnUnsel = 0;
		
		m_scrollH = new CustomHScroll(getContext());
		m_scrollH.setHorizontalScrollBarEnabled(false);
		addView(m_scrollH, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		
		m_layoutBase = new LinearLayout(getContext());
		m_layoutBase.setOrientation(LinearLayout.HORIZONTAL);
		m_scrollH.addView(m_layoutBase, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
		
		for(int i=0;i<m_arrBtn.length;++i){
			// Width 0 is a placeholder that initBtnSize replaces once the view width is known.
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.FILL_PARENT);
			BRButton btn = new BRButton(getContext());
			btn.setOnClickListener(this);
			// The id doubles as the tab index that onClick passes to setSelectBtnIndex.
			btn.setId(i);
			m_layoutBase.addView(btn, param);
			
			m_arrBtn[i] = btn;
		}
		if(m_nViewWidth > 0){
			initBtnSize();
		}
		initArrow();
		
		m_nArrowStatus = ARROW_L_OFF_R_OFF;
	}
	
	private void initBtnSize(){
		// Example: a width of 600 with 3 shown tabs gives 200 pixels per button, so 5 tabs make a
		// 1000-pixel row that scrolls.
		int btnWidth = m_nViewWidth / m_nShowCnt;
		for(int i=0;i<m_arrBtn.length;++i){
			LinearLayout.LayoutParams param = (android.widget.LinearLayout.LayoutParams) m_arrBtn[i].getLayoutParams();
			param.width = btnWidth;
			m_arrBtn[i].setLayoutParams(param);
		}
		// Selecting tab 0 here also applies the colours and backgrounds, which the buttons had not
		// received before.
		setSelectBtnIndex(0);
	}
	
	private void initArrow(){
		// Both arrow views start hidden and get no content here; this class only manages their
		// visibility.
		FrameParam paramL = new FrameParam(BRSizeDefine.HArrowWidth, BRSizeDefine.HArrowHeight, CreateUtil.padding5);
		paramL.gravity = Gravity.LEFT|Gravity.CENTER_VERTICAL;
		m_arrowLeft = new View(getContext());
		this.addView(m_arrowLeft, paramL);
		m_arrowLeft.setVisibility(View.GONE);
		
		FrameParam paramR = new FrameParam(BRSizeDefine.HArrowWidth, BRSizeDefine.HArrowHeight, CreateUtil.padding5);
		paramR.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
		m_arrowRight = new View(getContext());
		this.addView(m_arrowRight, paramR);
		m_arrowRight.setVisibility(View.GONE);
	}

	public void setOnTabbarListener(OnTabbarListener _listener){
		m_listener = _listener;
	}
	
	@Override
	protected void onSizeChanged(int _w, int _h, int _oldw, int _oldh) {
		super.onSizeChanged(_w, _h, _oldw, _oldh);
		
		// Runs only when no width was given, so the width is captured once from the first size
		// change. Sizing is posted for 100 ms later, so the button layout params change outside
		// this callback.
		if(m_nViewWidth <= 0){
			m_nViewWidth = _w;
			postDelayed(new Runnable() {
				
				@Override
				public void run() {
					initBtnSize();
				}
			}, 100);
		}
	}
	
	public void setSelection(int _index){
		// Scrolls so the given tab sits at the left edge: with 200-pixel buttons, index 2 scrolls
		// to x = 400. The selected tab is not changed.
		int btnWidth = m_nViewWidth / m_nShowCnt;
		m_scrollH.scrollTo(btnWidth * _index, 0);
	}
	
	private void changeArrow(){
		switch(m_nArrowStatus){
		case ARROW_L_OFF_R_OFF:
			m_arrowRight.setVisibility(View.GONE);
			m_arrowLeft.setVisibility(View.GONE);
			break;
		case ARROW_L_OFF_R_ON:
			m_arrowRight.setVisibility(View.VISIBLE);
			m_arrowLeft.setVisibility(View.GONE);
			break;
		case ARROW_L_ON_R_OFF:
			m_arrowRight.setVisibility(View.GONE);
			m_arrowLeft.setVisibility(View.VISIBLE);
			break;
		case ARROW_L_ON_R_ON:
			m_arrowRight.setVisibility(View.VISIBLE);
			m_arrowLeft.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	public void setTextBtn(String ... _list){
		for(int i=0;i<_list.length;++i){
			if(i < m_arrBtn.length){
				m_arrBtn[i].setText(_list[i]);
			}
		}
	}
	
	/**
	 * The new colours apply at the next setSelectBtnIndex call, not to the buttons as they are
	 * now.
	 */
	public void setTextColor(int _sel, int _unsel){
		m_ColorTextSel = _sel;
		m_ColorTextUnsel = _unsel;
	}
	
	public void setBackResourceBtn(int _sel, int _unsel){
		m_ResBtnSel = _sel;
		m_ResBtnUnsel = _unsel;
	}
	
	/**
	 * When these arrays are set they take priority over the single resources, and they must hold
	 * an entry for every tab index.
	 */
	public void setBackResourceBtn(int[] _sel, int[] _unsel){
		m_arrResBtnSel = _sel;
		m_arrResBtnUnsel = _unsel;
	}
	
	/**
	 * Restyles every tab: the tab at _index gets the selected colour and background, and all
	 * others get the unselected ones. An index out of range leaves every tab unselected. The
	 * listener is not called from here.
	 */
	public void setSelectBtnIndex(int _index){
		m_nSelectIndex = _index;
		for(int i=0;i<m_arrBtn.length;++i){
			if(i == _index){
				m_arrBtn[i].setTextColor(m_ColorTextSel);
				if(m_arrResBtnSel != null){
					m_arrBtn[i].setBackgroundResource(m_arrResBtnSel[i]);
				}else{
					m_arrBtn[i].setBackgroundResource(m_ResBtnSel);
				}
			}else{
				m_arrBtn[i].setTextColor(m_ColorTextUnsel);
				if(m_arrResBtnUnsel != null){
					m_arrBtn[i].setBackgroundResource(m_arrResBtnUnsel[i]);
				}else{
					m_arrBtn[i].setBackgroundResource(m_ResBtnUnsel);
				}
			}
		}
	}
	public int getSelectBtnIndex(){
		return m_nSelectIndex;
	}
	
	class CustomHScroll extends HorizontalScrollView{
		public CustomHScroll(Context _ctx) {
			super(_ctx);
		}
		
		@Override
		protected void onScrollChanged(int _x, int _y, int _oldx, int _oldy) {
			super.onScrollChanged(_x, _y, _oldx, _oldy);
			
			int prevArrowStatus = m_nArrowStatus;
			boolean left = false;
			boolean right = false;
			
			// The 3-pixel margin keeps an arrow hidden while the view is within 3 pixels of that
			// end.
			int leftScrollX = getScrollX()-3;
			int rightScrollX = getScrollX()+3;
			
			if(leftScrollX > 0){
				left = true;
			}
			
			if(getChildAt(0) != null){
				// The right arrow shows while the content reaches past the visible width plus the
				// scroll. A 1000-pixel row in a 600-pixel view shows it at x = 0 (1000 > 603) but
				// not at x = 400 (1000 > 1003 fails).
				if(getChildAt(0).getWidth() > getRight() - getLeft() + rightScrollX){
					right = true;
				}
				
				if(!left && !right){
					m_nArrowStatus = ARROW_L_OFF_R_OFF;
				}else if(!left && right){
					m_nArrowStatus = ARROW_L_OFF_R_ON;
				}else if(left && !right){
					m_nArrowStatus = ARROW_L_ON_R_OFF;
				}else if(left && right){
					m_nArrowStatus = ARROW_L_ON_R_ON;
				}
				
				if(prevArrowStatus != m_nArrowStatus){
					changeArrow();
				}
			}
		}
	}
	
	@Override
	public void onClick(View _v) {
		// The selection is updated before the listener runs, so getSelectBtnIndex already returns
		// the new index. The listener also fires when the current tab is clicked again.
		setSelectBtnIndex(_v.getId());
		if(m_listener != null){
			m_listener.onTabbarChanged(this, m_nSelectIndex);
		}
	}
}
