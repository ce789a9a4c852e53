/*
 * Builds an on/off toggle: a rounded track and a circular thumb button inside a fixed-size frame,
 * with the thumb's left margin moving between 0 (off) and the track width minus the thumb width
 * (on). Dragging the thumb moves it with the finger and relabels it ON or OFF as it crosses the
 * midpoint. On release a tap flips the state, while a drag of more than eight move events keeps or
 * flips it depending on which half the thumb ends in. A BRTimer then steps the margin to the end,
 * and when it stops, setSwitch applies the final look and the listener is notified. Calling
 * setSwitch directly changes the state without notifying.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.BRTimer;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;

/**
 * @brief  導入類別：BRSwitch
 */

public class BRSwitch extends RelativeLayout implements View.OnTouchListener{
	/**
	 * Pixels the thumb advances on each timer tick of the settle animation.
	 */
	private static final int Move_Interval = SizeCtrl.transWidth(10);
	/**
	 * m_isState holds on or off; m_isMove marks the current gesture as a drag.
	 */
	private boolean m_isState, m_isMove;
	private BRButton m_btnSwith;
	private FrameLayout m_layoutSwitch;
	public int SwitchBGWidth = 0;
	public int SwitchBGHeight = 0;
	public int SwitchBtnWidth = 0;
	public int SwitchBackH = 0;
	/**
	 * On means the thumb sits at the right end, so a track 100 wide with a 40-wide thumb gives 60;
	 * off is margin 0.
	 */
	private int LeftMargin_On = 0;
	private int LeftMargin_Off = 0;
	/**
	 * m_nStartX is the down X in thumb coordinates; m_nMoveCnt counts move events in the gesture.
	 */
	private int m_nStartX, m_nMoveCnt;
	/**
	 * One params object is shared by dragging, the animation and setSwitch; each change takes
	 * effect through setLayoutParams.
	 */
	private FrameLayout.LayoutParams m_paramBtn;
	/**
	 * Non-null only while a settle animation runs.
	 */
	private BRTimer m_Timer;
	private View m_vBack;
	
	/**
	 * @brief  類別名稱：OnSwitchListener
	 */
	public interface OnSwitchListener{
		 void onSwitchChanged(BRSwitch _Switch, boolean _isOn);
	}
	
	private OnSwitchListener m_listenerSwitch;

	/**
	 * @brief 函式名稱：setOnSwitchListener
	 * @return void : 無回傳
	 */
	
	public void setOnSwitchListener(OnSwitchListener _listener){
		m_listenerSwitch = _listener;
	}
	
	/**
	 * @brief 函式名稱：BRSwitch
	 */
	
	public BRSwitch(Context context) {
		super(context);
		initSwitch();
	}
	
	/**
	 * @brief 函式名稱：BRSwitch
	 */
	
	public BRSwitch(Context context, AttributeSet attrs){
		super(context, attrs);
		initSwitch();
	}
	
	/**
	 * @brief 函式名稱：initSwitch
	 * @return void : 無回傳
	 */
	
	private void initSwitch(){
		SwitchBGWidth = BRSizeDefine.SwitchBGWidth;
		SwitchBGHeight = BRSizeDefine.SwitchBGHeight;
		// The thumb width equals the track height, so the thumb is square under its circular
		// background.
		SwitchBtnWidth = BRSizeDefine.SwitchBGHeight;
		SwitchBackH = BRSizeDefine.SwitchBackBG;
		
		LeftMargin_On = SwitchBGWidth - SwitchBtnWidth;

        m_layoutSwitch = new FrameLayout(getContext());
		FrameLayout.LayoutParams paramLayout = new FrameLayout.LayoutParams(SwitchBGWidth, SwitchBGHeight);
		m_layoutSwitch.setLayoutParams(paramLayout);
		addView(m_layoutSwitch);
		
		m_vBack = new View(getContext());
		m_vBack.setBackground(DrawUtil.getRoundRectBorder(100, 0xFFCCCCCC, 0, 0));
		FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, SwitchBackH);
		rl.gravity = Gravity.CENTER_VERTICAL;
		m_layoutSwitch.addView(m_vBack, rl);
		
		m_btnSwith = CreateUtil.createButton(getContext(), Gravity.CENTER, 13, Color.WHITE);
		m_btnSwith.setPressChangeColor(false);
        m_btnSwith.setOnTouchListener(this);
		m_paramBtn = new FrameLayout.LayoutParams(SwitchBtnWidth, SwitchBGHeight);
		m_btnSwith.setLayoutParams(m_paramBtn);
		m_btnSwith.setBackground(DrawUtil.getCircleBorder(0xFFF8F8F8, 0xFFAAAAAA, 2));
		m_layoutSwitch.addView(m_btnSwith);
		
		// Starts off, which also sets the track colour and the thumb label.
		setSwitch(false);
	}
	
	
	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	
		int action = event.getAction();
        if(isEnabled()) {
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    // getX is relative to the thumb, so later move deltas measure the finger's
                    // offset from where it grabbed the thumb.
                    m_nStartX = (int) event.getX();
                    m_isMove = false;
                    m_nMoveCnt = 0;
                }
                break;

                case MotionEvent.ACTION_CANCEL: {
                    // A cancelled touch puts the thumb back at the current state without toggling.
                    setSwitch(m_isState);
                    m_isMove = false;
                    m_nMoveCnt = 0;
                }
                break;

                case MotionEvent.ACTION_UP: {
                    // Passing the opposite state makes a tap toggle.
                    setScrollSwitch(!m_isState);
                    m_isMove = false;
                    m_nMoveCnt = 0;
                }
                break;

                case MotionEvent.ACTION_MOVE: {
                    moveSwitch((int) event.getX());
                    m_nMoveCnt++;
                    // More than eight moves count as a drag, so release uses the thumb position
                    // instead of simply toggling.
                    if (m_nMoveCnt > 8) m_isMove = true;
                }
                break;
            }
        }

        // Events are always consumed, even when disabled, so the thumb keeps getting the rest of
        // the gesture.
        return true;
	}

	/**
	 * @brief 函式名稱：moveSwitch
	 * @return void : 無回傳
	 */
	
	private void moveSwitch(int _moveX){
		// Example: grabbing at x 20 and moving to x 35 gives a gap of -15, so the margin grows by
		// 15 and the thumb moves right.
		int gap = m_nStartX-_moveX;
		m_paramBtn.leftMargin-=gap;
		if(m_paramBtn.leftMargin < LeftMargin_Off)
			m_paramBtn.leftMargin = LeftMargin_Off;
		else if(m_paramBtn.leftMargin > LeftMargin_On)
			m_paramBtn.leftMargin = LeftMargin_On;
		
		// The label follows the half the thumb is in and uses the pressed style.
		if(m_paramBtn.leftMargin < LeftMargin_On/2)
			setTextOption(false, true);
		else setTextOption(true, true);
		
		m_btnSwith.setLayoutParams(m_paramBtn);		
	}
	
	/**
	 * @brief 函式名稱：setSwitch
	 * @return void : 無回傳
	 */
	
	public void setSwitch(boolean _switch){
		// No listener call happens here; the listener fires only from stopTimer.
		m_isState = _switch;
		if(m_isState){
			m_paramBtn.leftMargin = LeftMargin_On;
			m_btnSwith.setTextColor(0xFF777777);
			m_vBack.setBackground(DrawUtil.getRoundRectBorder(100, 0xFF5CB017, 0, 0));
		}
		else{
			m_paramBtn.leftMargin = LeftMargin_Off;
			m_btnSwith.setText("OFF");
			m_btnSwith.setTextColor(0xCC888888);
			m_vBack.setBackground(DrawUtil.getRoundRectBorder(100, 0xFFCCCCCC, 0, 0));
		}
		// setTextOption then sets the final label and the resting colour, replacing the colour set
		// above.
		setTextOption(_switch, false);
			
		m_btnSwith.setLayoutParams(m_paramBtn);	
	}
	
	/**
	 * @brief 函式名稱：setTextOption
	 * @return void : 無回傳
	 */
	
	private void setTextOption(boolean _switch, boolean _press){
		// _press picks an opaque text colour while dragging and a partly transparent one at rest;
		// OFF looks the same either way.
		if(_switch&&!_press) {
            m_btnSwith.setText("ON");
            m_btnSwith.setTextColor(0xCC999999);
        }
		else if(_switch&&_press) {
            m_btnSwith.setText("ON");
            m_btnSwith.setTextColor(0xFF999999);
        }
		else{
            m_btnSwith.setText("OFF");
            m_btnSwith.setTextColor(0xCCCCCCCC);
        }
	}
	
	/**
	 * @brief 函式名稱：setScrollSwitch
	 * @return void : 無回傳
	 */
	
	public void setScrollSwitch(boolean _switch){
			
		// After a drag the argument is ignored, and the state flips only if the thumb ended past
		// the midpoint toward the other side; for example, on with LeftMargin_On 60 and a release
		// at margin 25 (below 30) turns off.
		if(m_isMove){
			int half = LeftMargin_On / 2;
			
			if(m_isState){
				if(m_paramBtn.leftMargin < half)
					m_isState = m_isState?false:true;
			}
			else{
				if(m_paramBtn.leftMargin > half)
					m_isState = m_isState?false:true;
			}
		}
		else{
			m_isState = _switch;
		}
		
		// The animation runs even when the state is unchanged, moving the thumb back to its end.
		startScroll();
	}
	
	/**
	 * @brief 函式名稱：startScroll
	 * @return void : 無回傳
	 */
	
	private void startScroll(){
		// Any running animation is stopped first, and that stop also applies the state and
		// notifies the listener.
		stopTimer();
		m_Timer = new BRTimer(12);
		m_Timer.startTimer();
		m_Timer.setOnTimerListener(new BRTimer.OnTimerListener() {
			
			/* (non-Javadoc)
			 * @see com.talbetec.BRClass.util.BRTimer.OnTimerListener#runTimer(com.talbetec.BRClass.util.BRTimer, long, java.lang.Object)
			 */
			
			@Override
			public void runTimer(BRTimer _timer, long _count, Object tag) {
				// Each tick moves the thumb toward its target end; the step past the end is
				// clamped and ends the animation.
				if(m_isState){
					m_paramBtn.leftMargin += Move_Interval;
					if(m_paramBtn.leftMargin > LeftMargin_On){
						m_paramBtn.leftMargin = LeftMargin_On;
						stopTimer();
					}
				}
				else{
					m_paramBtn.leftMargin -= Move_Interval;
					if(m_paramBtn.leftMargin < LeftMargin_Off){
						m_paramBtn.leftMargin = LeftMargin_Off;
						stopTimer();
					}
				}
				m_btnSwith.setLayoutParams(m_paramBtn);	
			}
		});
	}
	
	/**
	 * @brief 函式名稱：stopTimer
	 * @return void : 無回傳
	 */
	
	private void stopTimer(){
		if(m_Timer != null){
			m_Timer.stopTimer();
			// Applies the final colours and label and reports the state; this runs whenever a
			// timer was active, so the listener is called after every settle, even if the state
			// did not change.
			setSwitch(m_isState);
			if(m_listenerSwitch != null)
				m_listenerSwitch.onSwitchChanged(this, m_isState);
		}
		m_Timer = null;
	}
	
	/**
	 * @brief 函式名稱：isSwitch
	 * @return boolean : 回傳布林值
	 */
	
	public boolean isSwitch(){ return m_isState; }
	
	/* (non-Javadoc)
	 * @see android.view.View#setEnabled(boolean)
	 */
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The frame gets no background in initSwitch, so this tint applies only if one is set
		// elsewhere.
		if(m_layoutSwitch.getBackground() != null){
			if(enabled){
				m_layoutSwitch.getBackground().clearColorFilter();
			}
			else{
				m_layoutSwitch.getBackground().setColorFilter(Color.argb(175, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
			}
		}
		
		if(m_btnSwith.getBackground() != null){
			if(enabled){
				m_btnSwith.getBackground().clearColorFilter();
			}
			else{
				// When disabled, the thumb is tinted a darker grey when on and a lighter grey when
				// off.
				if(m_isState)
					m_btnSwith.getBackground().setColorFilter(Color.argb(175, 128, 128, 128), PorterDuff.Mode.SRC_ATOP);
				else
					m_btnSwith.getBackground().setColorFilter(Color.argb(175, 192, 192, 192), PorterDuff.Mode.SRC_ATOP);
			}
		}
	}
}
