/*
 * Reduces a view's touch stream to one horizontal swipe callback per press. The owner forwards
 * each MotionEvent to setTouchEvent, and the event type chosen at construction decides timing. The
 * MOVE types fire during the drag once horizontal travel passes the threshold, and the UP types
 * fire on release or cancel. The LIMIT types also abandon the gesture once vertical travel passes
 * its threshold.
 */
package com.talbetec.BRClass.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class BRGesture {
	
	public static int TYPE_MOVE = 0;
	public static int TYPE_UP = 1;
	public static int TYPE_LIMIT_MOVE = 2;
	public static int TYPE_LIMIT_UP = 3;
	public static int GESTURE_LEFT = 0;
	public static int GESTURE_RIGHT = 1;
	
	public interface OnGestureListener {
		public void onGesture(int _nType);
	}
	
	private OnGestureListener m_Listener;
	private int m_TouchSlopY;
		
	private boolean m_isMoving;
	private float m_nStartX;
	private float m_nStartY;
	private int m_nTypeEvent;
	private int m_TouchSlopX;
	
	public BRGesture(Context context, OnGestureListener listener) {
		m_Listener = listener;
		init(TYPE_MOVE, context);
	}
	
	public BRGesture(int _nTypeEvent, Context context, OnGestureListener listener) {
		m_Listener = listener;
		init(_nTypeEvent, context);
	}
	
	private void init(int _nTypeEvent, Context context) {
		m_nTypeEvent = _nTypeEvent;
		ViewConfiguration configuration = ViewConfiguration.get(context);
		// The threshold is four times the platform touch slop, so with a slop of 8 px a swipe
		// needs more than 32 px of travel.
		m_TouchSlopX = configuration.getScaledTouchSlop() * 4;
		m_TouchSlopY = configuration.getScaledTouchSlop() * 4;
	}

	public void setTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// This is measured against the previous start before the switch runs, so on ACTION_DOWN
		// the value is stale and goes unused.
		float diffX = Math.abs(m_nStartX - event.getX());
		switch (action) {
		case android.view.MotionEvent.ACTION_DOWN:
			m_isMoving = true;
			m_nStartX = event.getX();
			m_nStartY = event.getY();
			break;
			
		case android.view.MotionEvent.ACTION_CANCEL:
		case android.view.MotionEvent.ACTION_UP:
			if(m_isMoving && m_Listener != null && (m_nTypeEvent == TYPE_UP || m_nTypeEvent == TYPE_LIMIT_UP) && diffX > m_TouchSlopX) {
				// A start X greater than the current X, which is a leftward drag, reports
				// GESTURE_RIGHT.
				if(m_nStartX > event.getX())
					m_Listener.onGesture(GESTURE_RIGHT);
				else
					m_Listener.onGesture(GESTURE_LEFT);
			}
			m_nStartX = 0;
			m_nStartY = 0;
			m_isMoving = false;
			break;
		case android.view.MotionEvent.ACTION_MOVE:
			if(m_nTypeEvent == TYPE_LIMIT_MOVE || m_nTypeEvent == TYPE_LIMIT_UP) {
				float diffY = Math.abs(m_nStartY - event.getY());
				if(diffY > m_TouchSlopY)
					m_isMoving = false;
			}
			if(m_isMoving && m_Listener != null && (m_nTypeEvent == TYPE_MOVE || m_nTypeEvent == TYPE_LIMIT_MOVE) && diffX > m_TouchSlopX) {
				if(m_nStartX > event.getX())
					m_Listener.onGesture(GESTURE_RIGHT);
				else
					m_Listener.onGesture(GESTURE_LEFT);
				m_isMoving = false;
			}
			break;
		}
	}

}
