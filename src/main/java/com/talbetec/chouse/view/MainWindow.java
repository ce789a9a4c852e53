/*
 * Builds the main screen as a frame whose first child is a vertical stack of top menu, calendar or
 * month list, balance bar, bottom tabs and an ad spacer, and whose later children are full-size
 * layers that start hidden and are shown on request. It implements the listener of each of those
 * views and popups and routes their events to the right place: it opens other layers, or loads and
 * saves a day's DailyForm through the CHDataCtrl singleton and then calls refreshData so the
 * visible views follow the stored data. initControl must run before any method that touches the
 * views, and onResume only records its flags until then. The back key walks the children from the
 * top down and closes the first visible layer.
 */
package com.talbetec.chouse.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.HalbuData;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.format.SMSData;
import com.talbetec.chouse.view.sub.ChangeListPicker;
import com.talbetec.chouse.view.sub.HalbuProcess;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.talbetec.chouse.view.sub.ReceiptCtrl;
import com.talbetec.chouse.view.sub.ZoomImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Root content view of CalendarHouseActivity: top menu, calendar or month list, balance bar and
 * bottom tabs, plus every screen opened from them as a full-size layer over the main layout.
 */
public class MainWindow extends BRFrame implements TopMenuView.OnTopMenuListener, LeftMenuView.LeftMenuListener,
		BottomTabView.OnBottomTabListener, CalendarView.OnCalendarSelectListener, DailyListView.OnDailyListListener,
		MonthListView.OnMonthListListener, MemoView.OnMemoViewListener, KeywordSView.OnKeywordSListener,
		RegistView.OnRegistListener, SettingsView.OnSettingsListListener, PasswordView.OnPasswordSelectListener,
		InitSettingView.OnInitSettingListener, MultiSMSInPopup.OnMultiSMSInPopupListener, PicturePopup.OnPicturePopupListener,
		AddRcptPopup.OnAddRcptPopupListener, SelectKindPopup.OnSelectKindListener, ChangeListPicker.OnChangeListListener,
		HalbuView.OnHalbuListener, HalbuProcess.HalbuProcessListener, SelectCalView.SelCalViewListener,
		AddKindPopup.OnAddKindListener, ImageBtn.OnBtnClickListener
{
	// SMS manager app that hands card messages over through CHHeader.MULFOLDER_FILE
	private static final String PKG_SRECEIVER = "com.jaldalor.screceiver";

	/**
	 * Parts of the main layout, created in initControl. onResume uses m_vTop being non-null as the
	 * sign that initControl has already run.
	 */
	private TopMenuView m_vTop;
	private CalendarView m_vCalendar;
	private MonthListView m_vMonthList;
	private BalanceView m_vBalance;
	private BottomTabView m_vBottom;

	// layers
	private AssetView m_vAsset;
	private SearchListView m_vSearchList;
	private SearchChartView m_vSearchChart;
	private StatisticsTableView m_vStatistics;
	private HalbuView m_vHalbu;
	private GoGGomView m_vGGom;
	private DailyListView m_vDaily;
	private KeywordSView m_vKeyword;
	private MemoView m_vMemo;
	private RegistView m_vRegist;
	private SettingsView m_vSettings;
	private SelectKindPopup m_vSelectKind;
	private ChangeListPicker m_vChangeList;
	private PicturePopup m_vPicture;
	private SelectCalView m_vSelectCal;
	/**
	 * Receipt viewer frame holding m_vZoom and a back ImageBtn; onShowImageView shows it and
	 * onBtnClick hides it.
	 */
	private BRFrame m_layoutImage;
	private ZoomImageView m_vZoom;
	private LeftMenuView m_vLeftMenu;
	private PasswordView m_vPassword;

	// popups shown over the activity
	private AddKindPopup m_popupAdd, m_popupAcc;
	private MultiSMSInPopup m_popupMulti;
	private AddRcptPopup m_popupRcpt;

	/**
	 * Day shown by the daily list. refreshData, onChangedDateOnlyDate and the asset path reload
	 * this same day.
	 */
	private DateForm m_dateDaily;
	/**
	 * Entry whose picture popup is open; onClosePicturePopup gets only an index and a path back,
	 * so it writes them into this entry.
	 */
	private RegistData m_rDataPic;
	/**
	 * Set by setPicPermisson before a storage request and read by doPicPermisson to decide where a
	 * grant goes.
	 */
	private boolean m_isPicPermisson;
	// onResume may come before initControl; its requests wait here
	private boolean m_isSCReceiver, m_isRcptMngShow;

	/**
	 * Creates only the frame, and every view field stays null until initControl runs. That is why
	 * onPause, onDestroy and onResume check for null first.
	 */
	public MainWindow(Context context)
	{
		super(context);
	}

	/**
	 * Runs once CHSize is computed. Layers are added in stacking order: a layer opened from
	 * another one is added after it, so it draws above it.
	 */
	public void initControl()
	{
		// Child 0 of this frame is the main layout. isPossibleBackKey stops before index 0, so the
		// back key never hides the main screen.
		BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL);
		addView(layout, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);

		m_vTop = new TopMenuView(getContext(), this);
		layout.addView(m_vTop, new LinearParam(LinearParam.MATCH_PARENT, CHSize.TopMenuHeight));

		BRFrame body = new BRFrame(getContext());
		// Height 0 with weight 1 gives the body whatever height the fixed-size bars leave.
		layout.addView(body, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
		// The calendar and the month list share the body frame; onTabSelected shows one of them
		// and hides the other.
		m_vCalendar = new CalendarView(getContext(), "ID_MODE_HOUSE", this);
		body.addView(m_vCalendar, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
		m_vMonthList = new MonthListView(getContext(), this);
		body.addView(m_vMonthList, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);

		m_vBalance = new BalanceView(getContext());
		layout.addView(m_vBalance, new LinearParam(LinearParam.MATCH_PARENT, CHSize.BalanceHeight));
		m_vBottom = new BottomTabView(getContext(), BottomTabView.TYPE_MAIN, this);
		layout.addView(m_vBottom, new LinearParam(LinearParam.MATCH_PARENT, CHSize.BottomTabHeight));
		// the calendar rows leave the ad strip free at the bottom, as the overlays do
		layout.addView(new View(getContext()), new LinearParam(LinearParam.MATCH_PARENT, CHSize.gAdHeight));

		m_vAsset = addLayer(new AssetView(getContext(), this));
		m_vSearchList = addLayer(new SearchListView(getContext()));
		m_vSearchChart = addLayer(new SearchChartView(getContext()));
		m_vStatistics = addLayer(new StatisticsTableView(getContext()));
		m_vHalbu = addLayer(new HalbuView(getContext(), HalbuView.ID_TYPE_MANAGE, this));
		m_vGGom = addLayer(new GoGGomView(getContext()));
		m_vDaily = addLayer(new DailyListView(getContext(), this));
		m_vKeyword = addLayer(new KeywordSView(getContext(), this));
		m_vMemo = addLayer(new MemoView(getContext(), this));
		m_vRegist = addLayer(new RegistView(getContext(), this));
		m_vSettings = addLayer(new SettingsView(getContext(), this));
		m_vSelectKind = addLayer(new SelectKindPopup(getContext(), this));
		m_vChangeList = addLayer(new ChangeListPicker(getContext(), this));
		m_vPicture = addLayer(new PicturePopup(getContext(), PicturePopup.TYPE_NORMAL, this));
		m_vSelectCal = addLayer(new SelectCalView(getContext(), this));

		// receipt viewer
		m_layoutImage = addLayer(new BRFrame(getContext()));
		// A clickable frame takes the touches itself, so taps on the viewer do not reach the
		// layers beneath it.
		m_layoutImage.setBackgroundColor(0xFF222222);
		m_layoutImage.setClickable(true);
		m_vZoom = new ZoomImageView(getContext());
		m_layoutImage.addView(m_vZoom, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
		// This window is the button's listener, so its click lands in onBtnClick.
		m_layoutImage.addView(new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK), this),
				new FrameParam(CHSize.MonthBtnHeight, CHSize.MonthBtnHeight, Gravity.LEFT | Gravity.TOP));

		// The left menu and the password view are added last, so they draw over every other layer;
		// the lock therefore covers any screen that was open when it appears.
		m_vLeftMenu = addLayer(new LeftMenuView(getContext(), this));
		m_vPassword = addLayer(new PasswordView(getContext(), this));

		// Two AddKindPopup instances let the account editor open while the kind editor it comes
		// from stays shown.
		m_popupAdd = new AddKindPopup(getContext(), this);
		m_popupAcc = new AddKindPopup(getContext(), this);
		m_popupMulti = new MultiSMSInPopup(getContext(), this);
		m_popupRcpt = new AddRcptPopup(getContext(), this);

		// The calendar tab is selected first. The memo tab follows only when the stored
		// KEY_CALVIEWMODE is ID_MODE_MEMO, and a missing value counts as ID_MODE_HOUSE.
		m_vBottom.selectTab(BottomTabView.TAB_ID_CAL);
		BRPreferNC pref = CHDataCtrl.getPFC(getContext());
		if ("ID_MODE_MEMO".equals(pref.getString(CHDataCtrl.KEY_CALVIEWMODE, "ID_MODE_HOUSE")))
			m_vBottom.selectTab(BottomTabView.TAB_ID_MEMO);

		// terminal() auto-saves only after 10 starts
		pref.setInt(CHDataCtrl.KEY_COMMENT_CNT, pref.getInt(CHDataCtrl.KEY_COMMENT_CNT, 0) + 1);
		// The count goes from 0 to 1 on a fresh install's first start; commit stores it right
		// away.
		pref.commit();

		// The same CHHeader.isJoinMoney == 1 test chooses between the receipt record calls and the
		// plain image file calls in deleteData, onCloseRegist and onClosePicturePopup.
		if (CHHeader.isJoinMoney == 1)
			ReceiptCtrl.loadReceiptData();

		// Called with no date and no record, and with this window as listener, so the results come
		// back through HalbuProcessEnd or HalbuProcessError.
		HalbuProcess.checkHalbuData(null, null, this);

		// KEY_SET_INIT stays false until onCloseInitPopup sets it, so the first-run settings
		// appear on every start until they have been closed once.
		if (!pref.getBoolean(CHDataCtrl.KEY_SET_INIT, false))
			new InitSettingView(getContext(), this).show();

		// Handles any resume request that onResume stored before the views existed.
		checkResume();
	}

	/**
	 * Adds the view on top of the stack, hidden, and returns it with its own type, so the caller's
	 * field needs no cast.
	 */
	private <T extends View> T addLayer(T view)
	{
		addView(view, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
		view.setVisibility(View.GONE);
		return view;
	}

	public void onResume(boolean isSCReceiver, boolean isRcptMngShow)
	{
		// The flags are stored first. If initControl has not run yet, they wait for the
		// checkResume call at its end.
		m_isSCReceiver = isSCReceiver;
		m_isRcptMngShow = isRcptMngShow;
		if (m_vTop != null)
		{
			m_vRegist.onResume();
			checkResume();
		}
	}

	/**
	 * The lock guards every resume except the return from the calculator.
	 */
	private void checkResume()
	{
		BRPreferNC pref = CHDataCtrl.getPFC(getContext());
		// The calculator flag is consumed here, so only the single resume right after it skips the
		// lock. KEY_PW_OK, once stored by onPasswordSelected, keeps the lock from showing again.
		if (CHHeader.gIsCalcuResume)
			CHHeader.gIsCalcuResume = false;
		else if (pref.getBoolean(CHDataCtrl.KEY_SWIDTH_PW, false) && !pref.getBoolean("KEY_PW_OK", false))
			m_vPassword.show(PasswordView.TYPE_CHECK);

		// Each request is handled at most once, because both flags are cleared at the end whatever
		// happened.
		if (m_isSCReceiver)
			showMultiSMS();
		if (m_isRcptMngShow)
		{
			ReceiptCtrl.loadReceiptData();
			// The popup shows only when the receipt manager has rows to apply; an empty list
			// leaves nothing open.
			ArrayList<RegistData> arrData = ReceiptCtrl.findUpdateData();
			if (arrData.size() > 0)
			{
				m_popupRcpt.setData(arrData);
				m_popupRcpt.show(true, 0);
			}
		}
		m_isSCReceiver = m_isRcptMngShow = false;
	}

	public void onPause()
	{
		if (m_vRegist != null)
			m_vRegist.onPause();
	}

	public void onDestroy()
	{
		if (m_vRegist != null)
			m_vRegist.onDestroy();
	}

	/**
	 * Closes the topmost open layer. True only when the bare main screen (or the app lock) shows.
	 */
	public boolean isPossibleBackKey()
	{
		// Walks from the last added, topmost child down to index 1. Only the first visible layer
		// is handled: it closes through its own back handling and the method returns false, so one
		// press closes one layer.
		for (int i = getChildCount() - 1; i > 0; i--)
		{
			View v = getChildAt(i);
			if (v.getVisibility() != View.VISIBLE)
				continue;

			if (v == m_vPassword)
			{
				// Back does not dismiss the start-up lock: returning true leaves the key to the
				// caller. Other password types close as if they had been cancelled.
				if (m_vPassword.getType() == PasswordView.TYPE_CHECK)
					return true;
				onPasswordSelected(m_vPassword, m_vPassword.getType(), false, null);
			}
			else if (v == m_vRegist)
				m_vRegist.preesBackKey();
			else if (v == m_vHalbu)
				m_vHalbu.preesBackKey();
			else if (v == m_vKeyword)
				m_vKeyword.preesBackKey();
			else if (v == m_vSearchList)
				m_vSearchList.preesBackKey();
			else if (v == m_vSearchChart)
				m_vSearchChart.preesBackKey();
			else if (v == m_vStatistics)
				m_vStatistics.preesBackKey();
			else if (v == m_vAsset)
				m_vAsset.preesBackKey();
			else if (v == m_vGGom)
				m_vGGom.preesBackKey();
			else if (v == m_vSettings)
				m_vSettings.isPossibleBackKey();
			else if (v == m_vPicture)
				m_vPicture.eventBackKey();
			else if (v == m_vLeftMenu)
				m_vLeftMenu.hide(true);
			else	// daily list, memo, pickers, receipt viewer
				v.setVisibility(View.GONE);
			return false;
		}
		// No layer is visible, so the bare main screen is showing.
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// For request 2003 the amount is read from CHDataCtrl's stored calculator data, not from
		// data, and an empty string means there is nothing to apply. Every other request code goes
		// to the picture popup.
		if (requestCode == 2003)
		{
			String money = CHDataCtrl.getInstance().getCalcuData();
			if (money.length() > 0)
			{
				m_vRegist.setCalcuData(money);
				// Removed once handed to the form, so a later result cannot apply the same amount
				// again.
				CHDataCtrl.getInstance().removeCalcuData();
			}
		}
		else
			m_vPicture.onActivityResult(requestCode, resultCode, data);
	}

	public void cancelPermisson()
	{
		m_vSettings.cancelPermisson();
	}

	public void showSMSPopup()
	{
		m_vRegist.showSMSPopup();
	}

	/**
	 * Request 332250 (storage and SMS, asked after the first-run settings) was denied: explain
	 * what the optional permissions are for.
	 */
	public void checkInitPermisson()
	{
		BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
		popup.setTextTitle(CHStr.get(700));
		popup.show(CHStr.get(701));
	}

	/**
	 * RegistView tells which of its buttons asked for storage before the request goes out.
	 */
	public void setPicPermisson(boolean isPic)
	{
		m_isPicPermisson = isPic;
	}

	// 0 granted, 1 denied
	public void doPicPermisson(int result)
	{
		// A denial does nothing here. A grant goes to RegistView's picture or calculator handling,
		// chosen by the flag set before the request.
		if (result != 0)
			return;
		if (m_isPicPermisson)
			m_vRegist.doPicPermisson(result);
		else
			m_vRegist.doCalcuPermisson(result);
	}

	/**
	 * Calendar, month list (which also fills the balance bar), an open daily list and keyword
	 * results follow the stored data.
	 */
	private void refreshData()
	{
		m_vCalendar.refresh();
		m_vMonthList.refresh(false);
		// Only views that are shown get reloaded; a hidden daily list loads its day when showDaily
		// opens it.
		if (m_vDaily.getVisibility() == View.VISIBLE)
			m_vDaily.showRefresh(CHDataCtrl.getInstance().loadDailyData(m_dateDaily));
		if (m_vKeyword.getVisibility() == View.VISIBLE)
			m_vKeyword.refresh();
	}

	private void showDaily(DateForm date)
	{
		// Remembered so that refreshData reloads the same day.
		m_dateDaily = date;
		m_vDaily.show(CHDataCtrl.getInstance().loadDailyData(date), false);
	}

	private void showSelectCal(int id, DateForm date)
	{
		// the id tells onSelectedDate who asked
		m_vSelectCal.setId(id);
		m_vSelectCal.show(date);
	}

	private void showPicture(RegistData rData, boolean isNew, Bitmap pic)
	{
		// Kept for onClosePicturePopup, which receives only an index and a path.
		m_rDataPic = rData;
		m_vPicture.show(rData, App.getMainActivity(), isNew, pic);
	}

	private void deleteData(RegistData rData)
	{
		// rData.index is the entry's position in its day's list; removing it shifts the later
		// entries down by one.
		DailyForm form = CHDataCtrl.getInstance().loadDailyData(rData);
		form.arrData.remove(rData.index);
		CHDataCtrl.getInstance().saveDailyData(form);
		// With isJoinMoney 1 the receipt record is removed; otherwise only the image file at
		// imgPath is removed.
		if (CHHeader.isJoinMoney == 1)
			ReceiptCtrl.removeRegistData(rData);
		else
			ReceiptCtrl.removeImage(rData.imgPath);
		refreshData();
	}

	/**
	 * Hand-over file of the SMS manager: hex text, messages split by GUBUN_BIG, each
	 * "phone;:body;:time". False when there is none.
	 */
	private boolean showMultiSMS()
	{
		// An empty string means no hand-over is pending, and the caller may start the manager app
		// instead.
		String data = CHDataCtrl.getInstance().getSCReceiverData();
		if (data.length() == 0)
			return false;

		ArrayList<SMSData> arrSMS = new ArrayList<SMSData>();
		// Example: two messages joined by GUBUN_BIG give two items after hex decoding. Each item
		// is split by GUBUN_SMALL and kept only when it has at least three fields, so a malformed
		// message is skipped without an error.
		String[] arrData = CHDataCtrl.hexToString(data).split(CHDataCtrl.GUBUN_BIG);
		for (int i = 0; i < arrData.length; i++)
		{
			String[] item = arrData[i].split(CHDataCtrl.GUBUN_SMALL);
			if (item.length > 2)
				arrSMS.add(new SMSData(item[0], item[1], BRUtil.parseLong(item[2])));
		}
		// The popup opens even if no message was parsed. It then shows an empty list, and true
		// still tells selectMultiInput not to start the manager app.
		m_popupMulti.setData(arrSMS);
		m_popupMulti.show();
		return true;
	}

	private void startSMSManager()
	{
		// Launches the manager app when it is installed. Otherwise a two-button popup offers its
		// store page, and only OK goes there.
		if (BRUtil.isAppInstalled(PKG_SRECEIVER))
			App.getMainActivity().startActivity(App.getMainActivity().getPackageManager().getLaunchIntentForPackage(PKG_SRECEIVER));
		else
		{
			new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CHStr.get(544), new BRPopup.OnPopupBtnListener() {
				@Override
				public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
				{
					if (_idReturn == BRPopup.RETURN_OK)
						BRUtil.goMarket(true, PKG_SRECEIVER, getContext());
					return true;
				}
			}).show();
		}
	}

	//////////////////////////////////////////////
	// Top menu, left menu, tabs, calendar
	//////////////////////////////////////////////
	@Override
	public void onClickMenuForTop(TopMenuView mv, int nMenuType)
	{
		// Any button other than BTN_ID_MENU opens the entry form when m_vBottom.isHM() is true,
		// and memo input otherwise.
		if (nMenuType == TopMenuView.BTN_ID_MENU)
			m_vLeftMenu.show();
		else if (m_vBottom.isHM())
			m_vRegist.show();
		else
			m_vMemo.show(MemoView.TYPE_INPUT, null);
	}

	@Override
	public void onChangeMonth(TopMenuView mv, int year, int month)
	{
		// Both views are kept on the same month whether they are shown or not, so a tab switch
		// shows the right month.
		m_vCalendar.setMonth(year, month);
		m_vMonthList.setMonth(year, month);
	}

	@Override
	public void selectLeftMenu(int menuID)
	{
		// hide(false) here, against hide(true) on back and in clickBackMenu; the chosen screen
		// opens right after.
		m_vLeftMenu.hide(false);
		switch (menuID)
		{
		case LeftMenuView.ID_MENU_SEARCH_L:
			m_vSearchList.show();
			break;
		case LeftMenuView.ID_MENU_SEARCH_C:
			m_vSearchChart.show();
			break;
		case LeftMenuView.ID_MENU_STABLE:
			m_vStatistics.show();
			break;
		case LeftMenuView.ID_MENU_SEARCH_W:
			// Keyword search follows the current bottom mode.
			m_vKeyword.show(m_vBottom.isHM());
			break;
		case LeftMenuView.ID_MENU_HALBU:
			m_vHalbu.show(null, null);
			break;
		case LeftMenuView.ID_MENU_ASSET:
			m_vAsset.show();
			break;
		case LeftMenuView.ID_MENU_SRECEIVER:
			startSMSManager();
			break;
		case LeftMenuView.ID_MENU_GGOM:
			m_vGGom.show();
			break;
		case LeftMenuView.ID_MENU_SETTING:
			m_vSettings.show();
			break;
		}
	}

	@Override
	public void clickBackMenu()
	{
		m_vLeftMenu.hide(true);
	}

	@Override
	public void onTabSelected(BottomTabView tab, int id)
	{
		// The CAL and LIST tabs swap the two body views. The other tab ids set house or memo mode
		// on the calendar and store it as KEY_CALVIEWMODE, which initControl reads on the next
		// start.
		if (id == BottomTabView.TAB_ID_CAL || id == BottomTabView.TAB_ID_LIST)
		{
			boolean isList = id == BottomTabView.TAB_ID_LIST;
			m_vCalendar.setVisibility(isList ? View.GONE : View.VISIBLE);
			m_vMonthList.setVisibility(isList ? View.VISIBLE : View.GONE);
			if (isList)
				m_vMonthList.refresh(true);
		}
		else
		{
			String mode = id == BottomTabView.TAB_ID_HOUSE ? "ID_MODE_HOUSE" : "ID_MODE_MEMO";
			m_vCalendar.setMode(mode);
			CHDataCtrl.getPFC(getContext()).setString(CHDataCtrl.KEY_CALVIEWMODE, mode);
			CHDataCtrl.getPFC(getContext()).commit();
		}
	}

	@Override
	public void onCalendarSelected(CalendarView calendar, int nYear, int nMonth, int nDay)
	{
		// A tapped day opens that day's entries when isHM() is true, and that day's memo list
		// otherwise.
		if (m_vBottom.isHM())
			showDaily(new DateForm(nYear, nMonth, nDay));
		else
			m_vMemo.show(MemoView.TYPE_LIST, new DateForm(nYear, nMonth, nDay));
	}

	@Override
	public void onGestureFromCalendar(boolean isLeft)
	{
		m_vTop.changeMonthData(isLeft);
	}

	//////////////////////////////////////////////
	// Daily list, month list, row menu
	//////////////////////////////////////////////
	@Override
	public void onCloseDaily()
	{
		m_vDaily.close();
	}

	@Override
	public void onShowKeywordSearh(boolean isHM)
	{
		m_vKeyword.show(isHM);
	}

	@Override
	public void onSelectedDaily(int nBtn, DateForm form, RegistData rData, boolean isModify)
	{
		// The button ids lead to a new entry for the day, an edit of rData, a delete, another day
		// in the same list, or the row menu.
		if (nBtn == DailyListView.ID_BTN_REGIST)
			m_vRegist.show(form);
		else if (nBtn == DailyListView.ID_BTN_MODIFY)
			m_vRegist.show(form, rData);
		else if (nBtn == DailyListView.ID_BTN_DELETE)
			deleteData(rData);
		else if (nBtn == DailyListView.ID_BTN_CH_DATE)
			onChangedDateOnlyDate(form);
		else if (nBtn == DailyListView.ID_BTN_R_MENU)
			m_vSelectKind.show(SelectKindPopup.ID_SEL_REGIST, rData);
	}

	@Override
	public void onChangedDateOnlyDate(DateForm form)
	{
		// The list stays open and shows the new day; m_dateDaily follows it so later refreshes
		// load that day.
		m_dateDaily = form;
		m_vDaily.showRefresh(CHDataCtrl.getInstance().loadDailyData(form));
	}

	@Override
	public void onShowImageView(String path)
	{
		// The image is loaded at once from path, and onBtnClick drops it again when the viewer
		// closes.
		m_vZoom.setImageBitmap(ReceiptCtrl.loadImage(path, false));
		m_layoutImage.setVisibility(View.VISIBLE);
	}

	// back button of the receipt viewer
	@Override
	public void onBtnClick(View view)
	{
		m_layoutImage.setVisibility(View.GONE);
		// Clearing the bitmap removes the viewer's reference to the image while it is hidden.
		m_vZoom.setImageBitmap(null);
	}

	@Override
	public void onSelectedMonthList(int type, DateForm form, RegistData data, Object obj)
	{
		// Same routing as onSelectedDaily, without the new-entry and date buttons.
		if (type == MonthListView.ID_BTN_MODIFY)
			m_vRegist.show(form, data);
		else if (type == MonthListView.ID_BTN_DELETE)
			deleteData(data);
		else if (type == MonthListView.ID_BTN_R_MENU)
			m_vSelectKind.show(SelectKindPopup.ID_SEL_REGIST, data);
	}

	@Override
	public BalanceView getBalanceView()
	{
		return m_vBalance;
	}

	// nIndex 0 delete, 1 receipt, 2 modify, 3 change order
	@Override
	public void onSelectKindPopup(int nType, int nIndex, RegistData data)
	{
		// The delete is confirmed by the list the row came from: the daily list if it is shown,
		// otherwise the month list. This popup stays up until that list hides it.
		if (nIndex == 0)
		{
			// the list's own confirm popup hides this one
			if (m_vDaily.getVisibility() == View.VISIBLE)
				m_vDaily.showDeletePopup(data, m_vSelectKind);
			else
				m_vMonthList.showDeletePopup(data, m_vSelectKind);
			return;
		}

		// Every other choice closes the popup first and then opens its screen.
		m_vSelectKind.hide();
		if (nIndex == 1)
			showPicture(data, false, null);
		else if (nIndex == 2)
			m_vRegist.show(data, data);
		else if (nIndex == 3)
			m_vChangeList.show(data);
	}

	@Override
	public void onFinishChangeListener(DateForm date, ArrayList<RegistData> arrData)
	{
		// A fresh DailyForm holds arrData in the new order and is saved for date.
		DailyForm form = new DailyForm(date);
		form.arrData.addAll(arrData);
		CHDataCtrl.getInstance().saveDailyData(form);
		refreshData();
	}

	//////////////////////////////////////////////
	// Memo, keyword search, date picker
	//////////////////////////////////////////////
	@Override
	public void onCloseMemoView(DateForm date)
	{
		m_vMemo.hide();
	}

	@Override
	public void onChangedMemoData()
	{
		// After a memo change only the calendar and an open keyword search are refreshed; the
		// month list and the daily list are left as they are.
		m_vCalendar.refresh();
		if (m_vKeyword.getVisibility() == View.VISIBLE)
			m_vKeyword.refresh();
	}

	@Override
	public void onSelectForMemo(int nID, DateForm date)
	{
		showSelectCal(nID, date);
	}

	@Override
	public void onModifyRegistFromKeywordS(DateForm date, RegistData key, boolean isHouse)
	{
		// isHouse picks the entry form, or memo input at the memo's index.
		if (isHouse)
			m_vRegist.show(date, key);
		else
			m_vMemo.show(MemoView.TYPE_INPUT_SEAR, date, key.index);
	}

	@Override
	public void onSelectedDate(SelectCalView view, DateForm selDate)
	{
		// The id set in showSelectCal tells whose date this is. Any id other than the entry and
		// memo ones goes to the installment view.
		if (view.getId() == RegistView.ID_SEL_DATE)
			m_vRegist.selectDate(selDate);
		else if (view.getId() == MemoView.ID_SEL_DATE)
			m_vMemo.selectDate(selDate);
		else
			m_vHalbu.selectDate(selDate);
	}

	//////////////////////////////////////////////
	// Entry form and its requests
	//////////////////////////////////////////////
	/**
	 * An installment is stored as HalbuData; HalbuProcess then writes its first and every due
	 * entry. Otherwise the entry is added, replaced at its index, or moved to dateRelation.
	 */
	@Override
	public void onCloseRegist(boolean isRegist, RegistData data, DateForm dateM, boolean isRegistM, HalbuData halbuData, DateForm dateRelation, Bitmap pic)
	{
		// The form closes in every case, and a cancel (isRegist false) stops here.
		m_vRegist.hide();
		if (!isRegist)
			return;

		CHDataCtrl ctrl = CHDataCtrl.getInstance();
		// An installment returns before the receipt and daily list steps below. HalbuProcess
		// writes its entries and reports back through HalbuProcessEnd.
		if (halbuData != null)
		{
			ctrl.addHalbuData(halbuData);
			HalbuProcess.checkHalbuData(dateM, halbuData, this);
			return;
		}

		// isRegistM marks a new entry. With isJoinMoney 1 the receipt record is added or modified;
		// otherwise only the picture is written to data.imgPath.
		if (CHHeader.isJoinMoney == 1)
		{
			if (isRegistM)
				ReceiptCtrl.addRegistData(data, pic);
			else
				ReceiptCtrl.modifyRegistData(data, pic);
		}
		else
			ReceiptCtrl.exportImageFile(data.imgPath, pic);

		// There are three cases. A new entry is appended. An edit on the same day replaces the row
		// at data.index. An edit moved to another day is removed from dateM's list, that list is
		// saved, and the entry is appended to dateRelation's list.
		DailyForm form = ctrl.loadDailyData(dateM);
		if (isRegistM)
			form.arrData.add(data);
		else if (dateRelation == null || dateRelation.checkSame(dateM) == 0)
			form.arrData.set(data.index, data);
		else
		{
			form.arrData.remove(data.index);
			// The old day must be saved here, because form is then reused for dateRelation.
			ctrl.saveDailyData(form);
			data.copy(dateRelation);
			form = ctrl.loadDailyData(dateRelation);
			form.arrData.add(data);
		}
		// Saves the one form still held: the edited day, or dateRelation after a move.
		ctrl.saveDailyData(form);
		refreshData();
	}

	// 0..3 categories and payment kinds, 5 the asset settings
	@Override
	public void onShowAddKindForRegist(int type)
	{
		if (type == 5)
			m_vSettings.show(SettingsView.TYPE_GO_ASSET);
		else
			m_popupAdd.show(type, true);
	}

	@Override
	public void onShowPicPopup(RegistData rData, boolean isNew, Bitmap pic)
	{
		showPicture(rData, isNew, pic);
	}

	@Override
	public void onSelectForRegist(int type, DateForm date, Object obj)
	{
		if (type == AssetView.ID_ASSET_DAILY)
		{
			// ID_ASSET_DAILY opens the daily list in ID_MODE_ASSET with obj as its String
			// argument. Any other type is a date request, routed back by its id.
			m_dateDaily = date;
			m_vDaily.show(CHDataCtrl.getInstance().loadDailyData(date), "ID_MODE_ASSET", (String)obj, false);
		}
		else
			showSelectCal(type, date);
	}

	@Override
	public void selectMultiInput()
	{
		// The SMS popup and the form close first. With no pending hand-over, the manager app is
		// started, or offered if it is not installed.
		m_vRegist.closeSMSPopup();
		m_vRegist.hide();
		if (!showMultiSMS())
			startSMSManager();
	}

	/**
	 * A new entry keeps the picture until it is registered; an existing one gets it stored now.
	 */
	@Override
	public void onClosePicturePopup(int index, String path, boolean isSave, boolean isNew, Bitmap bitmap)
	{
		// The popup is closed and cleared before any save.
		m_vPicture.close();
		m_vPicture.clear();
		if (!isSave)
			return;

		if (isNew)
			m_vRegist.setReceipt(path, bitmap);
		else
		{
			// the picture it replaces goes first: both may have the same name (one per second)
			if (CHHeader.isJoinMoney != 1)
				ReceiptCtrl.removeImage(m_rDataPic.imgPath);
			// The new file is written, the stored entry at index is pointed at path, and
			// m_rDataPic is updated in memory to match.
			ReceiptCtrl.exportImageFile(path, bitmap);
			CHDataCtrl.getInstance().saveRegistImageData(m_rDataPic, index, path);
			m_rDataPic.imgPath = path;
			refreshData();
		}
	}

	@Override
	public void onSendMultiSMSData(boolean isSelect, ArrayList<RegistData> listData)
	{
		if (!isSelect)
			return;

		// Each entry gets its own load and save of its day's list, so two entries on the same day
		// are both kept.
		for (int i = 0; i < listData.size(); i++)
		{
			DailyForm form = CHDataCtrl.getInstance().loadDailyData(listData.get(i));
			setStoredPayKind(listData.get(i));
			form.arrData.add(listData.get(i));
			CHDataCtrl.getInstance().saveDailyData(form);
		}
		// Pending data is removed only after the user accepted and every entry was saved; a cancel
		// returns before this.
		CHDataCtrl.getInstance().removeReceiverData();
		refreshData();
	}

	/**
	 * The SMS and receipt popups list payment kinds as shown ("Cash(Wallet)"); an entry keeps the
	 * stored form ("Cash:;Wallet"), whose account the asset views split off.
	 */
	private static void setStoredPayKind(RegistData rData)
	{
		// Expense kinds come first. Income kinds are put in front of them when rData.kind is "1"
		// and at the end otherwise, so the matching side is searched first.
		ArrayList<String> arrPay = new ArrayList<String>(Arrays.asList(CHDataCtrl.getInstance().getPayExpenseArray()));
		arrPay.addAll("1".equals(rData.kind) ? 0 : arrPay.size(), Arrays.asList(CHDataCtrl.getInstance().getPayIncomeArray()));
		for (String pay : arrPay)
		{
			// The first kind whose display form equals payKind replaces it. With no match, payKind
			// stays as it was.
			if (CHHeader.transPayString(pay).equals(rData.payKind))
			{
				rData.payKind = pay;
				break;
			}
		}
	}

	/**
	 * Entries carrying the same rcptID are replaced; removed ones are only dropped. Each handled
	 * row is marked as written in the receipt manager's data.
	 */
	@Override
	public void onCompleteAddRcpt(boolean isOk, ArrayList<RegistData> arrNew, ArrayList<RegistData> arrMody, ArrayList<RegistData> arrRemv, boolean isResume, int indexPkg)
	{
		if (!isOk)
			return;

		// New, modified and removed rows are handled in one pass over all three lists.
		ArrayList<RegistData> arrAll = new ArrayList<RegistData>(arrNew);
		arrAll.addAll(arrMody);
		arrAll.addAll(arrRemv);
		for (int i = 0; i < arrAll.size(); i++)
		{
			RegistData rData = arrAll.get(i);
			setStoredPayKind(rData);
			DailyForm form = CHDataCtrl.getInstance().loadDailyData(rData);
			// The loop runs backwards so that remove(j) does not skip the next row; every row with
			// the same rcptID is removed, duplicates included.
			for (int j = form.arrData.size() - 1; j >= 0; j--)
			{
				if (form.arrData.get(j).rcptID == rData.rcptID)
					form.arrData.remove(j);
			}
			// A row from arrRemv is only removed. New and modified rows are then appended at the
			// end of their day.
			if (!arrRemv.contains(rData))
				form.arrData.add(rData);
			CHDataCtrl.getInstance().saveDailyData(form);
			ReceiptCtrl.setWrithRegData(rData);
		}
		// The receipt data is saved once, after every row has been marked.
		ReceiptCtrl.saveReceiptData();
		refreshData();
	}

	//////////////////////////////////////////////
	// Settings, categories, password, first run
	//////////////////////////////////////////////
	@Override
	public void onCloseSettings(int type)
	{
		// Runs after every close, whatever the type: the data views, the form's combo lists and an
		// open asset view are refreshed.
		refreshData();
		m_vRegist.setComboData();
		if (m_vAsset.getVisibility() == View.VISIBLE)
			m_vAsset.refresh();
	}

	@Override
	public void onShowAddKindFromSettings(int ntype)
	{
		m_popupAdd.show(ntype, true);
	}

	// 0 the lock was switched on, 1 modify: the same values as TYPE_NEW_SET and TYPE_MODI_SET
	@Override
	public void onShowPasswordFromSettings(int Type)
	{
		m_vPassword.show(Type);
	}

	@Override
	public void refreshCalender()
	{
		refreshData();
	}

	// also called by SettingsView for the account editor it opens
	@Override
	public void onSaveAddKind(int _type)
	{
		// Refreshes the form's combo lists and the kind editor's account list after a save.
		m_vRegist.setComboData();
		m_popupAdd.refreshAccount();
	}

	// the account editor opens over the payment kind editor, which refreshAccount updates on save
	@Override
	public void goAccountChange()
	{
		m_popupAcc.show(AddKindPopup.TYPE_ACCOUNT, false);
	}

	@Override
	public void onPasswordSelected(PasswordView v, int nType, boolean bConfirmed, String pw)
	{
		// Start-up lock: a cancel finishes the activity, and a success stores KEY_PW_OK, which
		// checkResume reads to skip the lock afterwards.
		if (nType == PasswordView.TYPE_CHECK)
		{
			if (!bConfirmed)
			{
				App.getMainActivity().finish();
				return;
			}
			CHDataCtrl.getPFC(getContext()).setBoolean("KEY_PW_OK", true);
			CHDataCtrl.getPFC(getContext()).commit();
		}
		else if (nType == PasswordView.TYPE_NEW_SET)
			m_vSettings.setSwitchState(bConfirmed);
		v.close();
	}

	@Override
	public void onCloseInitPopup()
	{
		// Marks the first run done, so initControl does not show the init view on later starts.
		CHDataCtrl.getPFC(getContext()).setBoolean(CHDataCtrl.KEY_SET_INIT, true);
		CHDataCtrl.getPFC(getContext()).commit();
		refreshData();
		// Runtime permissions exist only above API 22, and older versions grant them at install,
		// so no request is made there.
		if (Build.VERSION.SDK_INT > 22)
			App.getMainActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_SMS}, 332250);
	}

	//////////////////////////////////////////////
	// Installments
	//////////////////////////////////////////////
	@Override
	public void onCloseHalbu(int nSelectID, String content, String strMoney, String month, String halbuMoney)
	{
	}

	@Override
	public void onSelectForHalbu(int index, DateForm date)
	{
		showSelectCal(index, date);
	}

	@Override
	public void showRegistViewFromHalbuManage(HalbuData datHalbu, boolean bModfy)
	{
	}

	@Override
	public void onCreateHalbuData(HalbuData datHalbu)
	{
		// A new installment goes through the same processing as at start-up, this time with its
		// record.
		HalbuProcess.checkHalbuData(null, datHalbu, this);
	}

	@Override
	public void HalbuProcessEnd()
	{
		// Processing has ended, so the views reload to show the entries it wrote.
		refreshData();
	}

	@Override
	public void UIUpdateForHalbuProcess()
	{
	}

	/**
	 * Offers to delete the failing record or to mail the error with a backup attached.
	 */
	@Override
	public void HalbuProcessError(final HalbuData dataH)
	{
		// The message is built once and used both in this popup and as the mail body.
		final String text = CHStr.get(550) + dataH.statDateH.getString() + " " + dataH.contentH + " " + dataH.moneyH;
		BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN3);
		popup.setTextTitle(CHStr.ID_HALBUTITLE);
		popup.setSize(CHSize.HalbuErrorWidth, CHSize.HalbuErrorHeight);
		popup.setTextButton(CHStr.ID_AUTODELETE, CHStr.ID_EMAIL, CHStr.ID_CLOSE);
		popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
			{
				// OK removes the record and reloads. CENTER asks for confirmation before mailing.
				// Any other result only returns true.
				if (_idReturn == BRPopup.RETURN_OK)
				{
					CHDataCtrl.getInstance().removeHalbuData(dataH);
					refreshData();
				}
				else if (_idReturn == BRPopup.RETURN_CENTER)
				{
					new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CHStr.get(552), new BRPopup.OnPopupBtnListener() {
						@Override
						public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
						{
							if (_idReturn == BRPopup.RETURN_OK)
								sendHalbuError(text);
							return true;
						}
					}).show();
				}
				return true;
			}
		});
		popup.show(text);
	}

	private void sendHalbuError(final String text)
	{
		// The backup is exported first; the mail intent is built only when ended runs.
		CHDataCtrl.getInstance().exportBackupData(new String[]{text}, new CHDataCtrl.OnDataTaskListener() {
			@Override
			public void ended(Object object)
			{
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("plain/text");
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
				intent.putExtra(Intent.EXTRA_SUBJECT, CHStr.get(551));
				intent.putExtra(Intent.EXTRA_TEXT, text);
				// object is the backup file path, and when it is null the mail goes without an
				// attachment. FileProvider turns the path into a content Uri under this authority,
				// which has to match a provider declared for the app.
				if (object != null)
					intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.jaldalor.chouse.fileprovider", new File((String)object)));
				// createChooser lets the user pick the mail app each time.
				App.getMainActivity().startActivity(Intent.createChooser(intent, "E-mail"));
			}
		});
	}
}
