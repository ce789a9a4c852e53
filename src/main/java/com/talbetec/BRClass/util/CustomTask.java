package com.talbetec.BRClass.util;

import android.os.AsyncTask;

/**
 * Runs the listener's doing() on a worker thread, then hands its result to ended() on the UI
 * thread. A cancelled task does not call ended().
 */
public class CustomTask extends AsyncTask<Object, Void, Object> {

	public interface OnCustomTaskListener {
		Object doing(Object... params);
		void ended(Object result);
	}

	private OnCustomTaskListener mListener;

	public CustomTask(OnCustomTaskListener _listener) {
		mListener = _listener;
	}

	public void start(Object... params) {
		execute(params);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return mListener.doing(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		mListener.ended(result);
	}
}
