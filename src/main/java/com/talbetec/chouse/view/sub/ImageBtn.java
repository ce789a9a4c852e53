/*
 * Wraps BRiButton as a centered image button whose clicks reach an OnBtnClickListener, with the
 * ImageBtn itself passed as the view. The constructor sets the button background and image,
 * listens on the inner m_btn and sizes the image square to CHSize.BtnImgSize. Later calls can
 * resize it, swap the image or change the enabled state.
 */
package com.talbetec.chouse.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.control.BRiButton;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.chouse.common.CHSize;

public class ImageBtn extends BRiButton implements View.OnClickListener {

	public interface OnBtnClickListener {
		public void onBtnClick(View view);
	}

	private OnBtnClickListener listener;

	public ImageBtn(Context context, int resBtn, int resImg, OnBtnClickListener listener) {
		super(context);		

		this.listener = listener;
		
		this.setBackgroundResource(resBtn, resImg);
		this.m_btn.setOnClickListener(this);
		FrameParam params = new FrameParam(CHSize.BtnImgSize, CHSize.BtnImgSize);
		params.gravity = Gravity.CENTER;
		this.setViewLayoutParam(params);
		
	}

	@Override
	public void onClick(View v) {
		// A null listener is allowed, and clicks are then ignored.
		if (listener != null)
			listener.onBtnClick(this);
	}

	public void setImageSize(int width, int height) {
		FrameParam params = new FrameParam(width, height);
		params.gravity = Gravity.CENTER;
		this.setViewLayoutParam(params);
	}

	/**
	 * Changes only the image view, leaving the button background set in the constructor.
	 */
	public void changeImage(int resImg) {
		this.m_view.setBackgroundResource(resImg);
	}
	
	public void setEnable(boolean enabled){
		this.m_btn.setEnable(enabled);
	}
	
	public void setEnable(boolean enabled, boolean isBlack){
		this.m_btn.setEnable(enabled, isBlack);
	}
}
