package com.talbetec.BRClass.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Repeating timer whose ticks run on the UI thread. The listener is read at each tick, so it may
 * be set after startTimer(). No tick arrives after stopTimer().
 */
public class BRTimer {

	public interface OnTimerListener {
		/**
		 * _count is the number of ticks so far, starting at 1; tag is the value given to setTag.
		 */
		void runTimer(BRTimer _timer, long _count, Object tag);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final int mInterval;
	private long mCount;
	private Object mTag;
	private OnTimerListener mListener;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			mCount++;
			// Posted before the listener runs, so a stopTimer() inside runTimer removes it.
			mHandler.postDelayed(this, mInterval);
			if (mListener != null)
				mListener.runTimer(BRTimer.this, mCount, mTag);
		}
	};

	/**
	 * @param _nInterval	tick interval in milliseconds
	 */
	public BRTimer(int _nInterval) {
		mInterval = _nInterval;
	}

	public void setOnTimerListener(OnTimerListener _listener) {
		mListener = _listener;
	}

	public void setTag(Object _tag) {
		mTag = _tag;
	}

	public void startTimer() {
		mHandler.removeCallbacks(mTick);
		mCount = 0;
		mHandler.postDelayed(mTick, mInterval);
	}

	public void stopTimer() {
		mHandler.removeCallbacks(mTick);
	}
}
