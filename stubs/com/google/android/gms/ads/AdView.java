/*
 * Stand-in for Google's ads library (com.google.android.gms.ads), which no package
 * registry here serves. It is not an ad service: the banner is an empty grey area of
 * the banner's height and nothing is ever loaded or fetched.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
	private AdSize m_AdSize = AdSize.BANNER;

	public AdView(Context context)
	{
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdSize(AdSize size){ m_AdSize = size; }
	public void setAdUnitId(String id){}
	public void loadAd(AdRequest request){}
	public void resume(){}
	public void pause(){}
	public void destroy(){}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int height = (int)(m_AdSize.getHeight() * getResources().getDisplayMetrics().density);
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
