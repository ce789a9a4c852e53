/*
 * Shows a WidgetSetView centered at a fixed size over a translucent black full-screen frame.
 * onCreate sets the language and shared App, size and data state, then builds the view either at
 * once or, on the first size setup, 300 ms later so the window can be measured. onResume reruns
 * size setup only when the ad height is still below 1. onPause passes each of the three calendar
 * widget classes to CHHeader.update, and the view's close callback finishes the activity.
 */
package com.jaldalor.chouse;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.view.WidgetSetView;
import com.jaldalor.chouse.widget.CalendarPV4_4;
import com.jaldalor.chouse.widget.CalendarPV5_5;
import com.jaldalor.chouse.widget.CalendarPV6_6;

public class WidgetSetActivity extends Activity implements WidgetSetView.OnWidgetSetListener 
{
	private boolean m_IsTerminal = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Window features must be requested before any content is added, so this comes first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
			App.gIsMulti=false;  
			
		boolean bChkInitSize = false;

		// Only a display language of exactly "한국어" selects KOR; every other locale falls back to
		// ENG.
		if(getResources().getConfiguration().locale.getDisplayLanguage().equals("한국어"))
			App.gIndexLanguge = App.KOR;
		else
			App.gIndexLanguge = App.ENG;
		
		m_IsTerminal = false;
		if (App.getInstance() == null)
			new App();
		
		if (SizeCtrl.IsInit == false)
		{
			new SizeCtrl(this);
			bChkInitSize = true;
		}

		CHStr.init();
		CHDataCtrl.getInstance(this);

		CHHeader.init(this);
		// The range covers KitKat up to, but not including, M; only those versions get the content
		// resolver.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
			App.gIsKitkat = true;
			CHDataCtrl.getInstance().initContetnResolver(getContentResolver());
		}
		else
			App.gIsKitkat = false;


		new SizeCtrl(this);

		m_MainLayout = new BRFrame(this);
		m_MainLayout.setBackgroundColor(0xaa000000);

		this.addContentView(m_MainLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// On first size setup, wait for the window to be laid out before measuring
		if (bChkInitSize)
		{
			m_MainLayout.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					checkInitSize(true);
					initView();
				}
			}, 300);
		}
		else
			initView();
	}
	
	private void checkInitSize(boolean isMain)
	{
		// With isMain false, a gAdHeight of 0 reruns setup, while 50 skips it.
		if (isMain || CHSize.gAdHeight < 1)
		{
			SizeCtrl.initData(getWindow());
			CHHeader.checkFolder();
			BRSizeDefine.init();
			CHSize.init();
		}
	}
	
	private BRFrame m_MainLayout;
	
	private void initView()
	{
		// Reads CHSize values, so CHSize.init must already have run via checkInitSize.
		FrameParam frameParam =new FrameParam(0, 0, 0, 0, CHSize.WidgetSetWidth, CHSize.WidgetSetHeight,Gravity.CENTER);
		WidgetSetView widgetSetView = new WidgetSetView(this, this);
		m_MainLayout.addView(widgetSetView, frameParam);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		checkInitSize(false);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		CHHeader.update(this, CalendarPV4_4.class);
		CHHeader.update(this, CalendarPV5_5.class);
		CHHeader.update(this, CalendarPV6_6.class);
	}

	/**
	 * Called by WidgetSetView through the listener passed to it in initView.
	 */
	@Override
	public void onClose()
	{
		finish();
	}
}
