package com.jaldalor.chouse;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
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
import com.talbetec.chouse.view.PasswordView;
import com.jaldalor.chouse.widget.CalendarPV4_4;
import com.jaldalor.chouse.widget.CalendarPV5_5;
import com.jaldalor.chouse.widget.CalendarPV6_6;

/**
 * Unlocks the widgets from their lock button. A right password sets KEY_PW_OK and keeps the
 * widgets on the month given by KEY_YEAR and KEY_MONTH; PasswordView itself reports a wrong one.
 */
public class PasswordActivity extends Activity implements PasswordView.OnPasswordSelectListener
{
	private int				m_nYear;
	private int				m_nMonth;
	private BRFrame			m_MainLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		App.gIsMulti = false;
		
		if ( getResources().getConfiguration().locale.getDisplayLanguage().equals("한국어") )
			App.gIndexLanguge = App.KOR;
		else
			App.gIndexLanguge = App.ENG;
		
		if (App.getInstance() == null)
			new App();
		new SizeCtrl(this);
		
		CHStr.init();
		
		new CHDataCtrl(this, null);
		
		CHHeader.init(this);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 
		{
			App.gIsKitkat = true;
			CHDataCtrl.getInstance().initContetnResolver( getContentResolver() );
		}
		else
			App.gIsKitkat = false;
		
		m_nYear 	= getIntent().getIntExtra("KEY_YEAR", -1);
		m_nMonth 	= getIntent().getIntExtra("KEY_MONTH", -1);
		
		m_MainLayout = new BRFrame(this);
		setContentView(m_MainLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		// PasswordView is sized from CHSize, which is only valid once the window is laid out.
		m_MainLayout.post(new Runnable() {
			
			@Override
			public void run() {
				
				SizeCtrl.initData(getWindow());
				CHHeader.checkFolder();
				BRSizeDefine.init();
				CHSize.init();
				
				PasswordView passwordView = new PasswordView(PasswordActivity.this, PasswordActivity.this);
				m_MainLayout.addView(passwordView, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
				passwordView.show(PasswordView.TYPE_CHECK);
			}
		});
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
	 * Called only for a right password or a cancel. The widgets read KEY_YEAR_SEL and
	 * KEY_MONTH_SEL once on their next update.
	 */
	@Override
	public void onPasswordSelected(PasswordView v, int nType, boolean bConfirmed, String pw)
	{
		if ( bConfirmed )
		{
			CHDataCtrl.getPFC( this ).setBoolean("KEY_PW_OK", true);
			CHDataCtrl.getPFC( this ).setInt("KEY_YEAR_SEL", m_nYear);
			CHDataCtrl.getPFC( this ).setInt("KEY_MONTH_SEL", m_nMonth);
			CHDataCtrl.getPFC( this ).commit();
		}
		finish();
	}
}
