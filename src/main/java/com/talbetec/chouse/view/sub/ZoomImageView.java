package com.talbetec.chouse.view.sub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows an image fitted to the view. Two fingers zoom it between the fitted size and MAX_SCALE
 * times that, one finger pans it. A new image or a new size starts again from the fitted state.
 */
public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
	private static final float MAX_SCALE = 5f;

	private Matrix m_matrix = new Matrix();
	private ScaleGestureDetector m_detector;
	private float m_scale = 1f;		// zoom over the fitted size
	private float m_lastX, m_lastY;

	public ZoomImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		m_detector = new ScaleGestureDetector(context, this);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	private void fitImage() {
		Drawable d = getDrawable();
		m_scale = 1f;
		if(d == null || getWidth() == 0 || getHeight() == 0)
			return;
		m_matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		setImageMatrix(m_matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		m_detector.onTouchEvent(event);
		switch(event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if(!m_detector.isInProgress() && event.getPointerCount() == 1) {
				m_matrix.postTranslate(event.getX() - m_lastX, event.getY() - m_lastY);
				keepInView();
			}
			// fall through
		case MotionEvent.ACTION_DOWN:
			m_lastX = event.getX();
			m_lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// panning goes on from the finger that stays
			int stay = event.getActionIndex() == 0 ? 1 : 0;
			m_lastX = event.getX(stay);
			m_lastY = event.getY(stay);
			break;
		}
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float factor = Math.max(1f / m_scale, Math.min(detector.getScaleFactor(), MAX_SCALE / m_scale));
		m_scale *= factor;
		m_matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		keepInView();
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	// centres a side smaller than the view and closes any gap at the edges of a larger one
	private void keepInView() {
		Drawable d = getDrawable();
		if(d == null)
			return;
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		m_matrix.mapRect(r);
		m_matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
		setImageMatrix(m_matrix);
	}

	private static float shift(float start, float end, int size) {
		if(end - start <= size)
			return (size - start - end) / 2f;
		if(start > 0)
			return -start;
		if(end < size)
			return size - end;
		return 0;
	}
}
