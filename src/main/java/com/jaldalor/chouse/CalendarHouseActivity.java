/*
 * Hosts the app's full-screen MainWindow and a progress overlay. Before building them it sets up
 * shared static state: language, sizes, strings, stored options and text size. start() runs from
 * onCreate and again from restartApp, which first detaches every tracked view. m_arrChild acts as
 * a stack of views layered over the main window: onBackPressed gives the back key to the newest
 * one that implements BackeyInterface, and otherwise needs two presses within four seconds to
 * exit. Lifecycle, activity result and permission callbacks are passed on to MainWindow, and
 * exiting may run an auto-save and offer to share the saved file.
 */
package com.jaldalor.chouse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRProgressBar;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.view.MainWindow;
import com.talbetec.chouse.view.sub.SMSPattern;
import com.jaldalor.chouse.widget.CalendarPV4_4;
import com.jaldalor.chouse.widget.CalendarPV5_5;
import com.jaldalor.chouse.widget.CalendarPV6_6;

import java.io.File;
import java.util.ArrayList;

public class CalendarHouseActivity extends Activity 
{
	/**
	 * Set by the first accepted back press and cleared by a delayed task 4000 ms later; while it
	 * is true, the next back press calls terminal().
	 */
	private boolean 				m_IsTerminal = false;

	private MainWindow				m_MainWindow;
	private BRProgressBar			m_ProgressBar;
	/**
	 * Views layered over the main window, in the order they were added; the back key scans this
	 * list from the end.
	 */
	private ArrayList<View>			m_arrChild;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		BRLog.e("onCreate CalendarHouseActivity : ");		
		
		App.gIsMulti = false;
		
		start();
	}
	
	private void start()
	{
		// The language index comes from the locale's display language name: only the Korean name
		// selects App.KOR, and every other locale falls back to App.ENG.
		if ( getResources().getConfiguration().locale.getDisplayLanguage().equals("한국어") )
			App.gIndexLanguge = App.KOR;
		else
			App.gIndexLanguge = App.ENG;
		
		m_IsTerminal = false;
		
		CHHeader.gIsCalcuResume = false;
		
		new App();
		new SizeCtrl(CalendarHouseActivity.this);
		
		CHStr.init();
		
		App.setMainActivity(this);
		
		new CHDataCtrl(this, null);
		
		CHHeader.init(CalendarHouseActivity.this);

		SMSPattern.init();
		
		// Stored options default to 0 and the text size to "2" when nothing has been saved yet.
		CHHeader.gTypeBalance 	= CHDataCtrl.getPFC( this ).getInt("KEY_BALANCE_OPT", 0);
		CHHeader.gTypeBalanceEx = CHDataCtrl.getPFC( this ).getInt("KEY_BALANCE_OPTEX", 0);
		CHHeader.isJoinMoney	= CHDataCtrl.getPFC( this ).getInt("KEY_JOIN_RCPTMNG", 0);
		String sTextSize		= CHDataCtrl.getPFC( this ).getString("KEY_TEXT_SIZE", "2");
		CHHeader.setTextSize( sTextSize );
		
		// The content resolver is handed to CHDataCtrl only on API 19 through 22 (KitKat up to,
		// but not including, Marshmallow); gIsKitkat records that range for other code.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 
		{
			App.gIsKitkat = true;
			CHDataCtrl.getInstance().initContetnResolver( getContentResolver() );
		}
		else
			App.gIsKitkat = false;
		
		// A new list is made on every start(), so after restartApp no views from the previous run
		// remain tracked.
		m_arrChild = new ArrayList<View>();
		
		m_MainWindow = new MainWindow(this);
		setContentView(m_MainWindow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		// Added after MainWindow, so the overlay is drawn above it; the addContentView override
		// keeps it out of m_arrChild.
		m_ProgressBar = new BRProgressBar(CalendarHouseActivity.this);
		addContentView(m_ProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		// Posting defers this work until the main window has been attached, so checkInitSize(true)
		// runs against the real window. A launch whose KEY_MEMO extra is "CalendarInputActivity"
		// calls finish() here.
		m_MainWindow.post(new Runnable() {
			
			@Override
			public void run() {
				
				checkInitSize(true);
				
				if (getIntent().getExtras() != null) 
				{
					String sez = getIntent().getExtras().getString("KEY_MEMO");
					if ("CalendarInputActivity".equals(sez)) 
					{
						finish();
					}
				}
				
				m_MainWindow.initControl();
			}
		});
	}
	
	/**
	 * With isMain true the size data is always rebuilt; from onResume it is rebuilt only while
	 * CHSize.gAdHeight is below 1, for example 0 when the static sizes were never set.
	 */
	private void checkInitSize(boolean isMain)
	{
		if (isMain || CHSize.gAdHeight < 1) 
		{
			SizeCtrl.initData(getWindow());
			
			CHHeader.checkFolder();
				
			BRSizeDefine.init();
			CHSize.init();
		}
	}
	
	public MainWindow getMainWindow()
	{
		return m_MainWindow;
	}
	
	/**
	 * Every view added over the content except the progress bar is tracked, so it can take the
	 * back key and be detached by restartApp.
	 */
	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) 
	{
		super.addContentView(view, params);
		if (view instanceof BRProgressBar) 
		{
			
		}
		else
			m_arrChild.add(view);
	}
	
	/**
	 * Records a view that its owner attached inside another view, so that it takes the back key
	 * while attached. removContentView drops it again.
	 */
	public void addBackKeyView(View view)
	{
		m_arrChild.add(view);
	}
	
	/**
	 * Matches by equals against the tracked views; a view that is not in the list leaves the list
	 * unchanged.
	 */
	public void removContentView(View view) 
	{
		for (int wa = 0; wa < m_arrChild.size(); wa++) 
		{
			if (m_arrChild.get(wa).equals(view)) 
			{
				m_arrChild.remove(view);
			}
		}
	}
	
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		BRLog.e("onResume CalendarHouseActivity : ");
		
		if (App.getInstance() == null)
		{
			new App();
		}
		
		// Re-registers this activity and rechecks sizes on every resume, creating App again if its
		// instance is gone.
		App.setMainActivity(this);
		checkInitSize(false);
		
		// Both extras are read on each resume. OPEN_SCRECIVER is overwritten with "" once used, so
		// a later resume with the same intent does not open it again. isRcptMngShow needs both
		// OPEN_RCPTMNG and OPEN_RCPTMNG_SHOW to carry their own names as values.
		boolean isSCReceiver 	= false;
		boolean isRcptMngShow 	= false;
		if ( getIntent() != null && getIntent().getExtras() != null )
		{
			String a_sez = getIntent().getExtras().getString("OPEN_SCRECIVER");
			if ( "OPEN_SCRECIVER".equals( a_sez ) )
			{
				getIntent().putExtra("OPEN_SCRECIVER", "");
				isSCReceiver = true;
			}
			
			a_sez 				= getIntent().getExtras().getString("OPEN_RCPTMNG");
			if ( "OPEN_RCPTMNG".equals( a_sez ) )
			{
				a_sez = getIntent().getExtras().getString("OPEN_RCPTMNG_SHOW");
				if ( "OPEN_RCPTMNG_SHOW".equals( a_sez ) )
				{
					isRcptMngShow = true;
				}
				
			}
		}
		
		m_MainWindow.onResume(isSCReceiver, isRcptMngShow);
	}
	


	@Override
	protected void onPause() 
	{
		// Leaving the activity clears KEY_PW_OK and commits it, then updates the three calendar
		// widget classes before MainWindow pauses.
		CHDataCtrl.getPFC( CalendarHouseActivity.this ).setBoolean("KEY_PW_OK", false);
		CHDataCtrl.getPFC( CalendarHouseActivity.this ).commit();
		
		CHHeader.update(this, CalendarPV4_4.class);
		CHHeader.update(this, CalendarPV5_5.class);
		CHHeader.update(this, CalendarPV6_6.class);
		
		super.onPause();
		m_MainWindow.onPause();
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		m_MainWindow.onDestroy();
	}

	public void showProgress()
	{
		m_ProgressBar.showProgressBar();
	}
	
	public void hideProgress()
	{
		m_ProgressBar.hideProgressBar();
	}
	
	@Override
	public void onBackPressed() 
	{
		// 최상위 윈도우 닫기 처리
		boolean isUseEvent = false;
		
		// Only the newest view implementing BackeyInterface receives the key; once one is found,
		// nothing else handles that press.
		if (m_arrChild.size() > 0) 
		{
			for (int wa = m_arrChild.size()-1; wa >= 0; wa--) 
			{
				if (m_arrChild.get(wa) instanceof BackeyInterface) 
				{
					((BackeyInterface)m_arrChild.get(wa)).eventBackkey();
					isUseEvent = true;
					break;
				}
			}
		}
		
		if (isUseEvent) 
			return;
		
		// When MainWindow allows it, the first press vibrates for 20 ms, shows string 501 as a
		// toast and arms m_IsTerminal for 4000 ms. Presses at 0 s and 3 s exit; presses at 0 s and
		// 5 s only arm it again.
		if (m_MainWindow.isPossibleBackKey()) 
		{
			if (m_IsTerminal) 
			{
				terminal();
			}
			else
			{
				m_MainWindow.postDelayed(new Runnable() {
					
					@Override
					public void run() 
					{
						m_IsTerminal = false;
					}
				}, 4000);
				
				Vibrator vi = (Vibrator)App.getMainActivity().getSystemService(VIBRATOR_SERVICE);
			    vi.vibrate(20);
			    
				m_IsTerminal = true;
				
				BRPopup.showToast(CalendarHouseActivity.this, CHStr.get(501));
			}
		}
	}

	
	private void terminal()
	{
		// 종료 시 자동 저장
		boolean isChkSave = false;
		// Auto-save is considered only once KEY_COMMENT_CNT reaches 10. It then runs on API 22 or
		// lower without a check, and on newer versions only if write external storage is granted.
		if (CHDataCtrl.getPFC( CalendarHouseActivity.this ).getInt("KEY_COMMENT_CNT", 0) < 10) 
		{
			isChkSave = false;
		}
		else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) 
		{
			isChkSave = true;
		}
		else if ( checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED )
			isChkSave = true;
		
		if ( isChkSave )
		{
			// A false return means no save was started, so the activity finishes right away. On
			// true, finish() is left to the listener. After a saved backup (obj is null when the
			// save failed), auto-save method 1 or 2 shows a popup;
			// button 0 shares the saved file at path obj, and any other button just exits.
			boolean a_isChk = CHHeader.checkAutoSave(CalendarHouseActivity.this, new CHDataCtrl.OnDataTaskListener() 
			{
				
				@Override
				public void ended(final Object obj) 
				{
					// KEY_AUTO_SAVE_M is read when the save ends, not when it starts, so the
					// stored method at that moment decides whether the popup appears.
					int a_method = CHDataCtrl.getPFC(CalendarHouseActivity.this).getInt("KEY_AUTO_SAVE_M", 0);
					if ( obj != null && (a_method == 1 || a_method == 2) )
					{
						BRPopup a_PopView = new BRPopup(CalendarHouseActivity.this, BRPopup.TYPE_POPUP_BTN2);
						a_PopView.show( CHStr.get( 576 ));
						a_PopView.setTextButton(CHStr.ID_READ, CHStr.ID_EXIT);
						a_PopView.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
							
							@Override
							public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
							{
								if ( _idReturn == BRPopup.RETURN_OK )
								{
									Intent intent = new Intent(android.content.Intent.ACTION_SEND);
									intent.setType("plain/text");
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) 
									{
										File fileLocation = new File((String)obj);
										Uri path = FileProvider.getUriForFile(CalendarHouseActivity.this, "com.jaldalor.chouse.fileprovider", fileLocation);
										intent.putExtra(Intent.EXTRA_STREAM, path);
									}
									else
									{
										intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + (String)obj));
									}
						            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {""});
						            App.getMainActivity().startActivity(Intent.createChooser(intent, "E-mail"));
									// The activity finishes right after the chooser is started, so
									// the share continues in the other app.
									finish();
								}
								else
									finish();
								
								return true;
							}
						});
					}
					else
						finish();
				}
			});
			
			if ( !a_isChk )
				finish();
		}
		else
		{
			finish();
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		m_MainWindow.onActivityResult( requestCode, resultCode, data );
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) 
	{
		// As in onResume, App is recreated if missing and this activity is registered again before
		// any result is passed on to MainWindow.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		if (App.getInstance() == null)
		{
			new App();
		}
		
		App.setMainActivity(this);
		
		// Only grantResults[0] is read. Some codes act on denial, others on grant, and the last two
		// report either outcome.
		if ( requestCode == 332254 )
		{
			if ( grantResults == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED )
			{
				m_MainWindow.cancelPermisson();
			}
		}
		else if ( requestCode == 332251 )
		{
			if ( grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
			{
				m_MainWindow.showSMSPopup();
			}
		}
		else if ( requestCode == 332250 )
		{
			if ( grantResults == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED )
			{
				m_MainWindow.checkInitPermisson();
			}
		}
		else if ( requestCode == 332247 )
		{
			if ( grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
			{
				m_MainWindow.doPicPermisson(0);
			}
			else
			{
				m_MainWindow.doPicPermisson(1);
			}
		}
		else if ( requestCode == 332255 )
		{
			if ( grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
			{
				m_MainWindow.doPicPermisson(0);
			}
			else
			{
				m_MainWindow.doPicPermisson(1);
			}
		
		}
		
	}
	
	/**
	 * Detaches each tracked view that still has a parent, newest first, and drops it from the
	 * list. Then it detaches and clears MainWindow and the progress bar before start() builds both
	 * again. Views without a parent stay in the old list until start() replaces it.
	 */
	public void restartApp()
	{
		if (m_arrChild.size() > 0) 
		{
			for (int wa = m_arrChild.size()-1; wa >= 0; wa--) 
			{
				View a_child = m_arrChild.get(wa);
				if (a_child.getParent() != null) {
					((ViewGroup)a_child.getParent()).removeView(a_child);
					a_child.setFocusable(false);
					
					m_arrChild.remove(a_child);
				}
			}
		}
		
		if (m_MainWindow.getParent() != null) 
		{
			((ViewGroup)m_MainWindow.getParent()).removeView(m_MainWindow);
			m_MainWindow.setFocusable(false);
		}
		m_MainWindow = null;

		if (m_ProgressBar.getParent() != null) {
			((ViewGroup)m_ProgressBar.getParent()).removeView(m_ProgressBar);
			m_ProgressBar.setFocusable(false);
			
			m_arrChild.remove(m_ProgressBar);
		}
		m_ProgressBar = null;
		
		start();
	}
}
