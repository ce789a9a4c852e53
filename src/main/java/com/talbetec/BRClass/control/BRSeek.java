/*
 * Draws a horizontal seek bar from three stacked views: a background track, a gauge that fills
 * from the left, and a round thumb. The position is kept as a percent in m_rate and shown by
 * setting the thumb's left margin, with the gauge width set to that same margin. Dragging the
 * thumb moves it and updates the rate, and the listener hears about it once the finger lifts.
 * Until the first size change reports a width, setSeek only stores the rate.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.jaldalor.chouse.R;

public class BRSeek extends FrameLayout implements View.OnTouchListener
{
	private OnSeekListener m_listener;
	
	private View m_vGauge, m_vCircle, m_vBack;
	private int m_width;
		
	private float m_rate;
	private int m_nStartX;
	
	public BRSeek(Context context)
	{
		super(context);
		init();
	}
	
	public BRSeek(Context context, OnSeekListener listener)
	{
		super(context);		
		m_listener = listener;
		
		init();
	}
	
	public void setOnSeekListener(OnSeekListener listener)
	{
		m_listener = listener;
	}
	
	private void init()
	{
		m_vBack = new View(getContext());
		m_vGauge = new View(getContext());
		m_vCircle = new View(getContext());
		
		m_vCircle.setOnTouchListener(this);
		
		m_vBack.setBackgroundResource(R.drawable.seek_back);
		m_vGauge.setBackgroundResource(R.drawable.seek_gauge);
		m_vCircle.setBackgroundResource(R.drawable.seek_circle2);
		
		LayoutParams paramB = new LayoutParams(LayoutParams.FILL_PARENT, BRSizeDefine.SeekBarHeight);
		// The gauge starts at zero width. Track and gauge are both inset by half a thumb, so they
		// run from the thumb's center at 0% to its center at 100%.
		LayoutParams paramG = new LayoutParams(0, BRSizeDefine.SeekBarHeight);
		LayoutParams paramC = new LayoutParams(BRSizeDefine.SeekBarCircle, BRSizeDefine.SeekBarCircle);
		
		paramB.gravity = Gravity.CENTER_VERTICAL;
		paramG.gravity = Gravity.CENTER_VERTICAL;
		paramC.gravity = Gravity.CENTER_VERTICAL;
		
		paramB.leftMargin = BRSizeDefine.SeekBarCircle / 2;
		paramG.leftMargin = BRSizeDefine.SeekBarCircle / 2;
		
		paramB.rightMargin = BRSizeDefine.SeekBarCircle / 2;
		paramG.rightMargin = BRSizeDefine.SeekBarCircle / 2;
		
		addView(m_vBack, paramB);
		addView(m_vGauge, paramG);
		addView(m_vCircle, paramC);
		
		// A width of -1 means no layout has happened yet, so setSeek cannot place the thumb.
		m_width = -1;
		m_rate = 0;
	}
	
	public void setSeek(float rate)
	{
		m_rate = rate;
		
		if(m_width >= 0)
		{
			// The thumb can travel the width minus one thumb. Example: width 300, thumb 40, rate
			// 25 gives 260 * 25 / 100 = 65.
			int nLeft = (int) ((m_width - BRSizeDefine.SeekBarCircle) * m_rate / 100.f);
			LayoutParams paramG = (LayoutParams) m_vGauge.getLayoutParams();
			LayoutParams paramC = (LayoutParams) m_vCircle.getLayoutParams();
			paramC.leftMargin = nLeft;
			paramG.width = paramC.leftMargin;
			m_vGauge.setLayoutParams(paramG);
			m_vCircle.setLayoutParams(paramC);
		}
	}
	
	public float getSeekRate()
	{
		return m_rate;
	}
	
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Only the first reported width is kept, and that call places any rate set before layout.
		if(m_width < 0)
		{
			m_width = w;
			setSeek(m_rate);
		}
		
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	public boolean onTouch(View v, MotionEvent event)
	{
		if(m_width >= 0)
		{
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					// X is measured within the thumb, which moves along with the finger. The
					// offset from this starting point is therefore the drag step on each move.
					m_nStartX = (int) event.getX();
					m_vCircle.setBackgroundResource(R.drawable.seek_touch);
					break;
				case MotionEvent.ACTION_MOVE:
					moveSeek((int) event.getX());
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					m_vCircle.setBackgroundResource(R.drawable.seek_circle2);
					if(m_listener != null)
						m_listener.onSeekEnded(this, m_rate);
					break;
			}
		}
		
		// All events are consumed, so the thumb keeps getting move and up events.
		return true;
	}
	
	private void moveSeek(int moveX)
	{
		int nGap = m_nStartX - moveX;
		
		LayoutParams paramG = (LayoutParams) m_vGauge.getLayoutParams();
		LayoutParams paramC = (LayoutParams) m_vCircle.getLayoutParams();
		paramC.leftMargin -= nGap;
		
		if(paramC.leftMargin < 0)
		{
			paramC.leftMargin = 0;
			m_rate = 0.f;
		}
		else if(paramC.leftMargin > (m_width - BRSizeDefine.SeekBarCircle))
		{
			paramC.leftMargin = (m_width - BRSizeDefine.SeekBarCircle);
			m_rate = 100.f;
		}
		
		// Integer math gives whole percents. Example: margin 130 on a 260 travel gives 50. At the
		// clamped ends it gives 0 or 100.
		m_rate = paramC.leftMargin * 100 / (m_width - BRSizeDefine.SeekBarCircle);
		paramG.width = paramC.leftMargin;
		
		m_vGauge.setLayoutParams(paramG);
		m_vCircle.setLayoutParams(paramC);
	}
	
	public interface OnSeekListener
	{
		/**
		 * Called only on release or cancel, not while dragging.
		 */
		void onSeekEnded(BRSeek seek, float rate);
	}	
}
