package com.jaldalor.chouse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.HalbuData;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.view.MemoView;
import com.talbetec.chouse.view.PicturePopup;
import com.talbetec.chouse.view.RegistView;
import com.talbetec.chouse.view.sub.ReceiptCtrl;
import com.talbetec.chouse.view.sub.SMSPattern;
import com.jaldalor.chouse.widget.CalendarPV4_4;
import com.jaldalor.chouse.widget.CalendarPV5_5;
import com.jaldalor.chouse.widget.CalendarPV6_6;

/**
 * Quick input opened by a day, income or expense tap on a widget. KEY_MODE "ID_MODE_MEMO" shows
 * MemoView for a new memo; any other mode shows RegistView in TYPE_INPUT1 for a new entry on the
 * day given by KEY_YEAR, KEY_MONTH and KEY_DAY.
 */
public class CalendarInputActivity extends Activity implements RegistView.OnRegistListener, RegistView.OnChangeKeyboardListener, MemoView.OnMemoViewListener, PicturePopup.OnPicturePopupListener
{
	private String					m_sMode;
	private DateForm				m_date;

	private BRFrame					m_MainLayout;
	private BRLabel					m_labelTitle;
	private RegistView				m_RegistView;
	private MemoView				m_MemoView;
	private PicturePopup			m_PicturePopup;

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
		
		CHHeader.gIsCalcuResume = false;
		
		if (App.getInstance() == null)
			new App();
		new SizeCtrl(this);
		
		CHStr.init();
		
		// Registering clears the main activity in App, so popups and permission requests of the
		// input types go through this activity.
		App.setInputActivity(this);
		
		new CHDataCtrl(this, null);
		
		CHHeader.init(this);

		SMSPattern.init();
		
		CHHeader.isJoinMoney	= CHDataCtrl.getPFC( this ).getInt("KEY_JOIN_RCPTMNG", 0);
		CHHeader.setTextSize( CHDataCtrl.getPFC( this ).getString("KEY_TEXT_SIZE", "2") );
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 
		{
			App.gIsKitkat = true;
			CHDataCtrl.getInstance().initContetnResolver( getContentResolver() );
		}
		else
			App.gIsKitkat = false;
		
		m_sMode = getIntent().getStringExtra("KEY_MODE");
		m_date 	= new DateForm(getIntent().getIntExtra("KEY_YEAR", -1), getIntent().getIntExtra("KEY_MONTH", -1), getIntent().getIntExtra("KEY_DAY", -1));
		
		m_MainLayout = new BRFrame(this);
		m_MainLayout.setBackgroundColor(0xaa000000);
		setContentView(m_MainLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		// The views are sized from CHSize, which is only valid once the window is laid out.
		m_MainLayout.post(new Runnable() {
			
			@Override
			public void run() {
				
				checkInitSize(true);
				
				initView();
			}
		});
	}
	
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
	
	private void initView()
	{
		if ( "ID_MODE_MEMO".equals(m_sMode) )
		{
			m_MemoView = new MemoView(this, this);
			m_MainLayout.addView(m_MemoView, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
			m_MemoView.show(MemoView.TYPE_INPUT, m_date);
		}
		else
		{
			// Title bar shown while a field is being typed in. RegistView tints it with the kind
			// colour and reports its title.
			m_labelTitle = CreateUtil.createLabel(this, Gravity.CENTER, 20, CHHeader.CTextTitle);
			m_MainLayout.addView(m_labelTitle, new FrameParam(FrameParam.MATCH_PARENT, CHSize.RegistTopHeight, Gravity.TOP));
			
			m_RegistView = new RegistView(this, RegistView.TYPE_INPUT1, getWindow(), m_MainLayout, this);
			m_RegistView.setInputLayout(m_labelTitle);
			m_RegistView.setOnChangeKeyboardListener(this);
			m_MainLayout.addView(m_RegistView, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
			m_RegistView.show(m_date);
		}
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		
		if (App.getInstance() == null)
		{
			new App();
		}
		
		App.setInputActivity(this);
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
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// 2003 is the external calculator started by RegistView. It leaves the sum in the shared
		// file read by getCalcuData, which is removed once taken.
		if ( requestCode == 2003 )
		{
			String sSum = CHDataCtrl.getInstance().getCalcuData();
			if ( sSum.length() > 0 )
				m_RegistView.setCalcuData( sSum );
			CHDataCtrl.getInstance().removeCalcuData();
		}
		else if ( m_PicturePopup != null )
			m_PicturePopup.onActivityResult( requestCode, resultCode, data );
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) 
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		if (App.getInstance() == null)
		{
			new App();
		}
		
		App.setInputActivity(this);
		
		// TYPE_INPUT1 asks for READ_SMS with 332251 and for storage with 332247, for the receipt
		// and the calculator alike. Only a grant is acted on.
		if ( grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
		{
			if ( requestCode == 332251 )
				m_RegistView.showSMSPopup();
			else if ( requestCode == 332247 )
				m_RegistView.doPicPermisson(0);
		}
	}
	
	//////////////////////////////////////////////
	//
	// OnRegistListener
	//
	//////////////////////////////////////////////
	@Override
	public void onCloseRegist(boolean isRegist, RegistData data, DateForm dateM, boolean isRegistM, HalbuData halbuData, DateForm dateRelation, Bitmap pic)
	{
		// Only new entries are made here, and the installment button is hidden outside TYPE_OPEN,
		// so halbuData and dateRelation are null. The newest entry goes first in the day.
		if ( isRegist )
		{
			ReceiptCtrl.exportImageFile( data.imgPath, pic );
			
			DailyForm form = CHDataCtrl.getInstance().loadDailyData( dateM );
			form.arrData.add( 0, data );
			CHDataCtrl.getInstance().saveDailyData( form );
		}
		finish();
	}

	@Override
	public void onShowAddKindForRegist(int type)
	{
		BRPopup.showToast(this, CHStr.get(563));
	}

	@Override
	public void onShowPicPopup(RegistData rData, boolean isNew, Bitmap pic)
	{
		if ( m_PicturePopup == null )
		{
			m_PicturePopup = new PicturePopup(this, PicturePopup.TYPE_INPUT1, this);
			m_MainLayout.addView(m_PicturePopup, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
		}
		m_PicturePopup.show(rData, this, isNew, pic);
	}

	@Override
	public void onSelectForRegist(int type, DateForm date, Object obj)
	{
		BRPopup.showToast(this, CHStr.get(563));
	}

	@Override
	public void selectMultiInput()
	{
	}
	
	//////////////////////////////////////////////
	//
	// OnChangeKeyboardListener
	//
	//////////////////////////////////////////////
	@Override
	public void onChangeKeyboard(int type)
	{
		m_labelTitle.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onChangeTitle(String title)
	{
		m_labelTitle.setText(title);
	}
	
	//////////////////////////////////////////////
	//
	// OnPicturePopupListener
	//
	//////////////////////////////////////////////
	@Override
	public void onClosePicturePopup(int index, String path, boolean isSave, boolean isNew, Bitmap bitmap)
	{
		// The picture is written by onCloseRegist when the entry is registered.
		if ( isSave )
			m_RegistView.setReceipt(path, bitmap);
		m_PicturePopup.close();
	}

	@Override
	public void onShowImageView(String path)
	{
	}
	
	//////////////////////////////////////////////
	//
	// OnMemoViewListener
	//
	//////////////////////////////////////////////
	@Override
	public void onCloseMemoView(DateForm date)
	{
		finish();
	}

	@Override
	public void onChangedMemoData()
	{
	}

	@Override
	public void onSelectForMemo(int nID, DateForm date)
	{
		BRPopup.showToast(this, CHStr.get(563));
	}

	@Override
	public void onShowKeywordSearh(boolean bShow)
	{
		// MemoView hides itself before asking for the search.
		m_MemoView.setVisibility(View.VISIBLE);
		BRPopup.showToast(this, CHStr.get(563));
	}
}
