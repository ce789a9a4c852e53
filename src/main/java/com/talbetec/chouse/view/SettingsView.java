/*
 * Builds and runs the settings screen as a full-screen frame. A table of menu items becomes a
 * scrolling list of rows, and a second page takes the main list's place for the category, password
 * and terms-of-service sub-menus. Each change is written straight to the preference store returned
 * by CHDataCtrl.getPFC, and several are also copied into static fields on CHHeader or CHTheme,
 * after which the owner is told through OnSettingsListListener. Backup, restore, theme and
 * text-size actions open popups and overlays that are built the first time they are needed.
 * Restore, clear-all, theme and text-size changes all finish by restarting the app. Call show()
 * before using the screen: it fills the currency combo and sets the controls from stored values.
 */
package com.talbetec.chouse.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRDoing;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRMultiToBtn;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRRadio;
import com.talbetec.BRClass.control.BRSwitch;
import com.talbetec.BRClass.control.BRTabbar;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.format.ListInfo;
import com.talbetec.chouse.format.MoneForm;
import com.talbetec.chouse.format.SMSData;
import com.talbetec.chouse.format.SMSPtData;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.jaldalor.chouse.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as the listener for every control it creates, so each callback tells its sources apart by
 * comparing the incoming view with the stored field. For menu rows it compares the view id against
 * the SET_MENU_* constants.
 */
public class SettingsView extends BRFrame 
	implements
		BRCombo.OnComboListener, View.OnClickListener, ImageBtn.OnBtnClickListener, BRSwitch.OnSwitchListener
		, BRListView.onListGetViewListener, BackupPopup.OnBackUpPopupListener, SMSSearchPopup.OnSMSSearchListener
		, AddKindPopup.OnAddKindListener, BRTabbar.OnTabbarListener, BRCheckButton.OnCheckListener ,BRMultiToBtn.OnMultiToggleListener{
	
	/**
	 * Callbacks to the owning window. Closing, opening the add-kind or password screens and
	 * redrawing the calendar are all left to the owner.
	 */
	public interface OnSettingsListListener
	{
	    /**
	     * Receives the show type given to show(int), so the owner can tell a normal close from one
	     * that began on the asset page.
	     */
	    public void onCloseSettings(int type);
	    public void onShowAddKindFromSettings(int ntype);
	    public void onShowPasswordFromSettings(int Type);
	    /**
	     * Called after any balance-option change (tab, day combo or toggle), because those values
	     * change what the calendar displays.
	     */
	    public void refreshCalender();
	}
	
	/**
	 * Row ids for the menu items that open a sub page or carry a button. setItemLayout puts the id
	 * on clickable rows, and onClick and getMenuView switch on it.
	 */
	public static final int SET_MENU_CATE		= 20;
	public static final int SET_MENU_PW			= 21;
	public static final int SET_MENU_SE			= 80;
	public static final int SET_MENU_TS			= 81;
	
	// Layout
	private BRLinear m_layoutBase			= null;
	/**
	 * The main list of rows. It is built once by initData and only hidden or shown after that.
	 */
	private BRLinear m_layoutMain			= null;
	/**
	 * Holds the current sub page. setSubLayout empties and rebuilds it every time a sub page is
	 * opened.
	 */
	private BRLinear m_layoutSub			= null;
	private BRLinear m_layoutTop			= null;
	private ImageBtn m_btnBack				= null;
	private BRLabel m_labelTitle			= null;
	/**
	 * Currency combo. Its list is refilled from CHHeader.arrMoneForm on every show().
	 */
	private BRCombo m_comboMone				= null;
	/**
	 * Balance day combo with entries "1" to "31"; selected index i is stored as day i+1.
	 */
	private BRCombo m_comboBalOption		= null;
	/**
	 * Three-state toggle for the balance option, saved under KEY_BALANCE_OPTEX. It is enabled only
	 * while the balance tab is on its second button.
	 */
	private BRMultiToBtn m_toBalOption		= null;
	private BRTabbar m_tabBalOption			= null;
	private BRCombo m_comboATOption			= null;
	private BRMultiToBtn m_toATOption		= null;
	private BRCheckButton m_checkComma		= null;
	
	/**
	 * Created again each time the terms-of-service sub page is opened.
	 */
	private BRLabel m_labelTermService		= null;
	
	// theme
	private BRButton m_btnTheme				= null;
	/**
	 * Theme chooser overlay, created on first use by showThemePopup. While it is visible, the back
	 * key closes it first.
	 */
	private BRLinear m_layoutTheme			= null;
	private BRLabel m_labelTheme			= null;
	private BRRadio m_radioTheme			= null;
	
	// category
	private BRButton m_btnCateEx			= null;
	private BRButton m_btnCateIn			= null;
	private BRButton m_btnPayEx				= null;
	private BRButton m_btnPayIn				= null;
	private BRButton m_btnBank				= null;
	
	/**
	 * The type passed to show(int): TYPE_NORMAL, TYPE_ACC_CHANGE or TYPE_GO_ASSET. It changes how
	 * close() and the back handling behave.
	 */
	private int m_nShowType					= 0;
		
	// PW
	private BRSwitch m_switchPW				= null;
	/**
	 * Exists only after the password sub page has been built once. It is enabled only while the
	 * stored password switch is on.
	 */
	private BRButton m_btnModiPW			= null;
	
	// backup, restore, links
	private BRButton m_btnBackup			= null;
	private BRButton m_btnRestore			= null;
	private BRButton m_btnShare				= null;
	private BRButton m_btnGrade				= null;
	
	
	private BRButton m_btnTextSize			= null;
	/**
	 * Text size overlay, added to this frame the first time the text size button is pressed.
	 */
	private TextSizePicker m_pickerTextSize	= null;
	
	
	private BRButton m_btnClear				= null;
	private BRButton m_btnProversion		= null;
	/**
	 * Menu table built in createControl. Entries 3 and 4 hold sub-item arrays for the category and
	 * password sub pages.
	 */
	private itemSS[] m_arrMenuItem			= null;
	private OnSettingsListListener m_listener		= null;
	
	private BackupPopup m_popupBackup		= null;
	private BRPopup m_popupSearch			= null;
	private BRListView m_listSearch			= null;
	/**
	 * Backup files found by a search, newest insertions first, each with a select flag. Created in
	 * showBackupPopup, so a search relies on the backup popup having been opened first.
	 */
	private ArrayList<ListInfo> m_arrSearchData	= null;
	
	private BRPopup m_popupExplore			= null;
	private BRListView m_listExplore		= null;
	/**
	 * Entries of the folder currently shown in the file explorer, sorted with folders first.
	 */
	private ArrayList<File> m_arrExFile		= null;
	private BRLabel m_labePath				= null;
	private ExCellLayout m_btnExploreUp		= null;
	/**
	 * Root of the explorer (external storage) and the folder now shown. The up button does nothing
	 * once m_curpath equals m_rootpath.
	 */
	private String m_rootpath				= null;
	private String m_curpath				= null;
	
	private AddKindPopup m_popupAccAdd		= null;
	private String m_strEmail				= null;
	/**
	 * Full-screen progress overlay, attached to the activity content the first time the backup
	 * popup opens. While it is showing, the back key is ignored.
	 */
	private BRDoing m_doing					= null;
	
	/**
	 * Show types. show(int) stores one in m_nShowType and close() reports it back to the listener.
	 */
	public static final int TYPE_NORMAL		= 0;
	public static final int TYPE_ACC_CHANGE	= 1;
	public static final int TYPE_GO_ASSET	= 2;
	
	public SettingsView(Context context, OnSettingsListListener _listener)
	{
		// Store the listener before building controls, because the build path wires controls to
		// this view.
		super(context);
		m_listener = _listener;
		createControl();
	}
	
	private void createControl()
	{
		// Being clickable keeps taps on empty areas from passing through to views under this
		// full-screen frame.
		setClickable(true);
		setBackgroundColor(Color.WHITE);
		
		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		addView(m_layoutBase, new FrameParam(-1, -1));
		
		// top
		m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTop.setBackgroundColor(0xff444444);
		// Dark top bar holding a round back button and a centred title whose text changes when a
		// sub page opens.
		m_layoutBase.addView(m_layoutTop, new LinearParam(-1, CHSize.TopMenuHeight));
		
		LinearParam paramB = new LinearParam(CHSize.MonthBtnHeight, CHSize.MonthBtnHeight, 0, Gravity.CENTER_VERTICAL);
		// Width 0 with weight 130 lets the title fill the rest of the bar, with a right margin of
		// one size button.
		LinearParam paramT = new LinearParam(0, -1, 130, 0, 0, CHSize.SizeBtnWidth, 0);
		
		m_btnBack = new ImageBtn(getContext(),
                R.drawable.btn_circle_w,
                R.drawable.img_back_w,
                this);
		
		m_labelTitle = CreateUtil.createLabel(getContext(),
                CHStr.ID_SETTINGS, Gravity.CENTER, 20, CHHeader.CTextTitle);
		
		m_layoutTop.addView(m_btnBack, paramB);
		m_layoutTop.addView(m_labelTitle, paramT);
		
		// Fixed table of 14 menu rows. Field type 1 marks a row that opens a sub page (the row
		// itself is clickable), type 0 a row with its own controls, and type 2 is used for
		// sub-page rows. The last argument is the id that getMenuView switches on.
		m_arrMenuItem = new itemSS[14];
		m_arrMenuItem[0] = new itemSS(0, CHStr.ID_CURRENCY, "", 10);
		m_arrMenuItem[1] = new itemSS(0, CHStr.ID_BALOPTION, "", 11);
		// The balance option row holds a tab bar plus a second line of controls, so it is taller
		// than the others.
		m_arrMenuItem[1].height = CHSize.SettingCellHeight2;
		m_arrMenuItem[2] = new itemSS(0, CHStr.ID_SEL_THEME, "", 17);
		m_arrMenuItem[3] = new itemSS(1, CHStr.ID_SET_CATE_DATA, "", SET_MENU_CATE);
		m_arrMenuItem[4] = new itemSS(1, CHStr.ID_SET_PW_DATA, "", SET_MENU_PW);
		m_arrMenuItem[5] = new itemSS(0, CHStr.ID_BACKUP_RESTORE, "", 12);
		m_arrMenuItem[6] = new itemSS(0, CHStr.ID_SET_AUTO_SAVE, "", 18);
		// This entry passes an explicit left-column width, but setItemLayout skips index 7, so no
		// row is built for it.
		m_arrMenuItem[7] = new itemSS(0, CHStr.ID_KEYBOARD_COMMA, "", 19, CHSize.SettingLeftWidth2);
		m_arrMenuItem[8] = new itemSS(0, CHStr.ID_TEXT_SIZE, "", SET_MENU_TS);
		
		m_arrMenuItem[9] = new itemSS(1, CHStr.ID_TERM_SERVICE, "", SET_MENU_SE);
			
		m_arrMenuItem[10] = new itemSS(0, CHStr.ID_FREND_LINK, "", 13);
		m_arrMenuItem[11] = new itemSS(0, CHStr.ID_REPLAY_LINK, "", 14);
		m_arrMenuItem[12] = new itemSS(0, CHStr.ID_CLEAR, "", 16);
		m_arrMenuItem[13] = new itemSS(0, CHStr.ID_PROVERSION_LINK, CHStr.ID_NOAD, 15);
		
		// The category sub page lists three rows: category (30), payment kind (31) and account
		// (32).
		m_arrMenuItem[3].subItem = new itemSS[3];
		m_arrMenuItem[3].subItem[0] = new itemSS(2, CHStr.ID_CATEGORY, "", 30);
		m_arrMenuItem[3].subItem[1] = new itemSS(2, CHStr.ID_PAYKIND, "", 31);
		m_arrMenuItem[3].subItem[2] = new itemSS(2, CHStr.ID_ACCOUNT, "", 32);
		
		// The password sub page lists a switch row (40) and a modify-password row (41).
		m_arrMenuItem[4].subItem = new itemSS[2];
		m_arrMenuItem[4].subItem[0] = new itemSS(2, CHStr.ID_PW_SET, "", 40);
		m_arrMenuItem[4].subItem[1] = new itemSS(2, CHStr.ID_PW_MODI, "", 41);
		
		// initData creates m_layoutMain and m_layoutSub, so it must run after the menu table
		// exists.
		initData();
	}

	private void initData()
	{
		ScrollView scroll = new ScrollView(getContext());
		// Height 0 with weight 1 makes the scroll area take all space under the top bar.
		m_layoutBase.addView(scroll, new LinearParam(-1, 0, 1));
		
		BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL);
		scroll.addView(layout);
		
		m_layoutMain = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutSub = new BRLinear(getContext(), BRLinear.VERTICAL);
		layout.addView(m_layoutMain);
		layout.addView(m_layoutSub);
		
		// The sub page starts hidden; setSubLayout swaps visibility between the two containers.
		m_layoutSub.setVisibility(GONE);
		
		setItemLayout(m_arrMenuItem, m_layoutMain);
	}
	
	private void setItemLayout(itemSS[] items, BRLinear layout)
	{
		// Builds one bordered horizontal row per item: a title label in a left column, followed by
		// the item's controls from getMenuView. The same method builds the main list and each sub
		// page.
		for(int i=0; i<items.length; i++)
		{
			// Index 7 is skipped in any array passed here. The sub-item arrays are shorter than 8,
			// so the skip only affects the main table's comma-keyboard row.
			if(i == 7)continue;
			
			BRLinear row = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			row.setPadding(0, 0, CHSize.padding15, 0);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setBackgroundDrawable(DrawUtil.getRectBorder(Color.WHITE, 0xffc5c5c5, 1, 8));
			layout.addView(row, new LinearParam(LayoutParams.FILL_PARENT, items[i].height));
			
			BRLabel title = CreateUtil.createLabel(getContext(), items[i].title, Gravity.CENTER|Gravity.LEFT, 16, CHHeader.CTextBlack);
			
			// The left column width is the default, unless the item gives its own width. A type 1
			// row overrides both.
			int width = CHSize.SettingLeftWidth;
			
			if(items[i].width > 0)
				width = items[i].width;
			
			// Only type 1 rows get the click listener and the item id. onClick opens a sub page
			// when the id is SET_MENU_CATE, SET_MENU_PW or SET_MENU_SE.
			if(items[i].type == 1)
			{
				width = CHSize.SettingLeftWidth2;
				row.setOnClickListener(this);
				row.setId(items[i].id);
			}
			row.addView(title, new LinearParam(width, -1, CHSize.padding20, 0, 0, 0));
			
			// Appends the item's controls to the row and stores the created controls in fields, so
			// callbacks can find them later.
			getMenuView(row, items[i]);
		}
	}
	
	private void getMenuView(BRLinear row, itemSS item)
	{
		int pad = CHSize.padding15;
		
		// Most cases first add a weighted dummy view that pushes the following controls to the
		// right edge of the row.
		switch(item.id )
		{
		case 10:
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			m_comboMone = new BRCombo(getContext(), this);
			m_comboMone.setBackgroundResource(R.drawable.combo_bg_g);
			m_comboMone.setBackImageList(R.drawable.combo_list_bg_g);
			// How many list rows the combo shows when opened; the list itself is filled later by
			// initCombo.
			m_comboMone.setShowIndex(6);
			
			row.addView(m_comboMone, new LinearParam(CHSize.SettingComboWidth, CHSize.SettingBtnHeight));
			
			
			break;
		case 11:
		{
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			BRLinear layout0 = new BRLinear(getContext(), BRLinear.VERTICAL);
			BRLinear layout1 = new BRLinear(getContext(), BRLinear.VERTICAL);
			BRLinear layout2 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			BRLinear layout3 = new BRLinear(getContext(), BRLinear.VERTICAL);
			
			// Two-button tab: index 0 turns the balance option off and index 1 turns it on with a
			// day from the combo. The initial selection is replaced by setTabOption on show().
			m_tabBalOption = new BRTabbar(getContext(), 2, 2, CHSize.SettingComboWidth, this);
			m_tabBalOption.setTextBtn( CHStr.ID_OPTBALALL, CHStr.ID_OPTBALMON);
			m_tabBalOption.setBackResourceBtn( new int[]{R.drawable.btn_normal_right4, R.drawable.btn_normal_left3}, new int[]{R.drawable.btn_normal_right, R.drawable.btn_normal_left} );
			m_tabBalOption.setTextColor(0xfff0f0f0, Color.LTGRAY);
			m_tabBalOption.setSelectBtnIndex(0);
			
			BRLabel label1 = CreateUtil.createLabel(getContext(), CHStr.ID_OPTBALMON, Gravity.BOTTOM|Gravity.LEFT, 14, CHHeader.CTextBlack);
			BRLabel label2 = CreateUtil.createLabel(getContext(), CHStr.ID_OPTBALMON1, Gravity.TOP|Gravity.LEFT, 14, CHHeader.CTextBlack);
			
			// Day numbers 1 to 31, so combo index i stands for day i+1. For example, index 9 shows
			// "10" and gives CHHeader.gTypeBalance = 10.
			String [] arrBal = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
								"11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
								"21", "22", "23", "24", "25", "26", "27", "28", "29", "30", 
								"31"};
			
			m_comboBalOption = new BRCombo(getContext(), this);
			m_comboBalOption.setBackgroundResource(R.drawable.combo_bg_g);
			m_comboBalOption.setBackImageList(R.drawable.combo_list_bg_g);
			m_comboBalOption.setShowIndex(9);
			m_comboBalOption.setList(arrBal);
			m_comboBalOption.setListCellHeight(CHSize.SettingBalOptCH);
			
			BRLabel label3 = CreateUtil.createLabel(getContext(), CHStr.ID_OPTBALMON2, Gravity.BOTTOM|Gravity.LEFT, 14, CHHeader.CTextBlack);
			BRLabel label4 = CreateUtil.createLabel(getContext(), CHStr.ID_OPTBALMON3, Gravity.TOP|Gravity.LEFT, 14, CHHeader.CTextBlack);
			
			String [] arrText = {CHStr.ID_NOTHING, CHStr.ID_FRONT, CHStr.ID_BACK};
			int [] arrImg = {R.drawable.toggle_set, R.drawable.toggle_set, R.drawable.toggle_set};
			
			// Three states, labelled nothing, front and back. The chosen state index is what gets
			// saved.
			m_toBalOption = new BRMultiToBtn(getContext());
			m_toBalOption.setToggleData(arrText, arrImg);
			m_toBalOption.setOnMultiToggleListener(this);
			
			layout1.addView(label1, new LinearParam(-1, 0, 1));
			layout1.addView(label2, new LinearParam(-1, 0, 1));
			
			layout3.addView(label3, new LinearParam(-1, 0, 1));
			layout3.addView(label4, new LinearParam(-1, 0, 1));
			
			layout2.addView(layout1, new LinearParam(0, -1, 12));
			layout2.addView(m_comboBalOption, new LinearParam(CHSize.SettingBalOpt2, CHSize.SettingBtnHeight3));
			layout2.addView(CreateUtil.createDummyView(getContext(), false, 0, CHSize.padding7));
			layout2.addView(layout3, new LinearParam(0, -1, 10));
			layout2.addView(m_toBalOption, new LinearParam(CHSize.SettingBalOpt3, -1));
			
			layout0.addView(m_tabBalOption, new LinearParam(CHSize.SettingComboWidth, CHSize.SettingBtnHeight));
			layout0.addView(CreateUtil.createDummyView(getContext(), true, 1));
			layout0.addView(layout2, new LinearParam(CHSize.SettingComboWidth, CHSize.SettingBtnHeight2));
			
			// The stacked block is the tab bar, a divider, then the day line made of the labels,
			// the combo and the toggle.
			row.addView(layout0, new LinearParam(CHSize.SettingComboWidth, CHSize.SettingCellHeight3));
		}
			break;
		case 12:
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			m_btnBackup = CreateUtil.createButton(getContext(), CHStr.ID_BACKUP, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
			m_btnRestore = CreateUtil.createButton(getContext(), CHStr.ID_RESTORE, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
			
			DrawUtil.setRoundBtn(m_btnBackup);
			DrawUtil.setRoundBtn(m_btnRestore);
			
			row.addView(m_btnBackup, new LinearParam(CHSize.SettingBtnWidth2, CHSize.SettingBtnHeight4, 0, 0, CHSize.padding20, 0));
			row.addView(m_btnRestore, new LinearParam(CHSize.SettingBtnWidth2, CHSize.SettingBtnHeight4));
			
			break;
		case 13:
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			m_btnShare = CreateUtil.createButton(getContext(), CHStr.ID_LINK, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
			DrawUtil.setRoundBtn(m_btnShare);
			
			row.addView(m_btnShare, new LinearParam(CHSize.SettingBtnWidth2, CHSize.SettingBtnHeight4));
			
			break;
		case 14:
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			m_btnGrade = CreateUtil.createButton(getContext(), CHStr.ID_LINK, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
			DrawUtil.setRoundBtn(m_btnGrade);
			
			row.addView(m_btnGrade, new LinearParam(CHSize.SettingBtnWidth2, CHSize.SettingBtnHeight4));
			break;
		case 15:
		{
			// The link button is only created when gVersion is 0, and the whole row is hidden in
			// every case.
			if(CHHeader.gVersion == 0)
			{
				row.addView(CreateUtil.createDummyView(getContext(), false, 1));
				
				m_btnProversion = CreateUtil.createButton(getContext(), CHStr.ID_LINK, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
				
				row.addView(m_btnProversion, new LinearParam(CHSize.SettingSwitchWidth, CHSize.SettingBtnHeight));
			}
			
			row.setVisibility(View.GONE);
		}
			break;
			
		case 16:
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			m_btnClear = CreateUtil.createButton(getContext(), CHStr.ID_CLEAR, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
			DrawUtil.setRoundBtn(m_btnClear);
			
			row.addView(m_btnClear, new LinearParam(CHSize.SettingBtnWidth2, CHSize.SettingBtnHeight4));
			break;
		case 17:
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			// Small round label that shows the current theme name on a circle filled with the
			// theme title colour, set in show().
			m_labelTheme = CreateUtil.createLabel(getContext(), Gravity.CENTER, 12, Color.WHITE);
			m_btnTheme = CreateUtil.createButton(getContext(), CHStr.ID_MODIFY, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
			DrawUtil.setRoundBtn(m_btnTheme);
			
			row.addView(m_labelTheme, new LinearParam(CHSize.SettingBtnHeight, CHSize.SettingBtnHeight, 0, 0, 0, pad, 0));
			row.addView(m_btnTheme, new LinearParam(CHSize.SettingBtnWidth2, CHSize.SettingBtnHeight4));
			
			break;
		case 18:
		{
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			m_comboATOption = new BRCombo(getContext(), this);
			m_comboATOption.setBackgroundResource(R.drawable.combo_bg_g);
			m_comboATOption.setBackImageList(R.drawable.combo_list_bg_g);
			m_comboATOption.setShowIndex(9);
			// Entries come from CHStr.gArrAutoSave; the selected index is saved under
			// KEY_AUTO_SAVE.
			m_comboATOption.setList(CHStr.gArrAutoSave);
			m_comboATOption.setListCellHeight(CHSize.SettingBalOptCH);
			
			String [] arrAtext = {CHStr.ID_AUTO_DEVICE, CHStr.ID_AUTO_EMAIL, CHStr.ID_AUTO_BOTH};
			int [] arrAImg = {R.drawable.toggle_set, R.drawable.toggle_set, R.drawable.toggle_set};
			
			m_toATOption = new BRMultiToBtn(getContext());
			m_toATOption.setToggleData(arrAtext, arrAImg);
			m_toATOption.setOnMultiToggleListener(this);
			
			row.addView(m_comboATOption, new LinearParam(CHSize.SettingAtOpt1, CHSize.SettingBtnHeight3));
			row.addView(CreateUtil.createDummyView(getContext(), false, 0, CHSize.padding7));
			row.addView(m_toATOption, new LinearParam(CHSize.SettingAtOpt2, CHSize.SettingBtnHeight3));
			
			break;
		}
		case 19:
			// The check button gets no listener here, and the main table's index 7 row that would
			// reach this case is skipped by setItemLayout.
			m_checkComma = new BRCheckButton(getContext());
			row.addView(m_checkComma, new LinearParam(CHSize.SettingBalOpt3, CHSize.SettingBalOpt3));
			break;
		case 20:
		{
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			View arrow = new View(getContext());
			arrow.setBackgroundResource(R.drawable.arrow_settings);
			row.addView(arrow, new LinearParam(CHSize.SettingBtnHeight, CHSize.SettingBtnHeight));
		}
			break;
		case 21:
		{
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			View arrow = new View(getContext());
			arrow.setBackgroundResource(R.drawable.arrow_settings);
			row.addView(arrow, new LinearParam(CHSize.SettingBtnHeight, CHSize.SettingBtnHeight));
		}
			break;
			
		case 30:
			// These category and account buttons are created again whenever the category sub page
			// is rebuilt, and the fields always point to the newest ones.
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			m_btnCateEx = CreateUtil.createButton(getContext(), CHStr.ID_EXPENSE, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
			m_btnCateIn = CreateUtil.createButton(getContext(), CHStr.ID_INCOME, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
			
			row.addView(m_btnCateEx, new LinearParam(CHSize.SettingBtnWidth2, CHSize.SettingBtnHeight, 0, 0, CHSize.padding20, 0));
			row.addView(m_btnCateIn, new LinearParam(CHSize.SettingBtnWidth2, CHSize.SettingBtnHeight));
			break;
			
		case 31:
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			m_btnPayEx = CreateUtil.createButton(getContext(), CHStr.ID_EXPENSE, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
			m_btnPayIn = CreateUtil.createButton(getContext(), CHStr.ID_INCOME, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
			
			row.addView(m_btnPayEx, new LinearParam(CHSize.SettingBtnWidth2, CHSize.SettingBtnHeight, 0, 0, CHSize.padding20, 0));
			row.addView(m_btnPayIn, new LinearParam(CHSize.SettingBtnWidth2, CHSize.SettingBtnHeight));
			
			break;
		
		case 32:
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			m_btnBank = CreateUtil.createButton(getContext(), CHStr.ID_ACCOUNT, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
			
			row.addView(m_btnBank, new LinearParam(CHSize.SettingSwitchWidth, CHSize.SettingBtnHeight));
			
			break;
			
		case 40:
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			// Recreated on each visit to the password sub page. setSubLayout then sets its state
			// from KEY_SWIDTH_PW.
			m_switchPW = new BRSwitch(getContext());
			m_switchPW.setOnSwitchListener(this);
			row.addView(m_switchPW, new LinearParam(CHSize.SettingSwitchWidth, CHSize.SettingBtnHeight));
						
			break;
			
		case 41:
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			m_btnModiPW = CreateUtil.createButton(getContext(), CHStr.ID_MODIFY, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
			
			row.addView(m_btnModiPW, new LinearParam(CHSize.SettingSwitchWidth, CHSize.SettingBtnHeight));
						
			break;
		
		case SET_MENU_SE:
		{
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			View arrow = new View(getContext());
			arrow.setBackgroundResource(R.drawable.arrow_settings);
			row.addView(arrow, new LinearParam(CHSize.SettingBtnHeight, CHSize.SettingBtnHeight));
		}
			break;
		// The text size row's button opens the TextSizePicker overlay in onClick; the row itself
		// is not clickable.
		case SET_MENU_TS:
		{
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));
			
			m_btnTextSize = CreateUtil.createButton(getContext(), CHStr.ID_MODIFY, R.drawable.btn_normal, Gravity.CENTER, 16, Color.BLACK, this);
			DrawUtil.setRoundBtn(m_btnTextSize);
			
			row.addView(m_btnTextSize, new LinearParam(CHSize.SettingBtnWidth2, CHSize.SettingBtnHeight4));
		}
			break;
		}
	}
	
	private void initCombo()
	{
		// Builds labels like name(unit) from CHHeader.arrMoneForm in list order, then selects the
		// saved CHHeader.gMoneIndex.
		String [] arrTitle = new String[CHHeader.arrMoneForm.size()];
		for(int i=0; i<CHHeader.arrMoneForm.size(); i++)
		{
			MoneForm mo = CHHeader.arrMoneForm.get(i);
			arrTitle[i] = mo.name+"("+mo.unit+")";
		}
		
		m_comboMone.setList(BRUtil.getArrayListToString(arrTitle));
		m_comboMone.setSelectIndex(CHHeader.gMoneIndex);
	}
	
	public void show()
	{
		show(0);
	}
	
	public void show(int type)
	{
		// Each show resets the visible state from stored values. The type decides which page is
		// shown first, and TYPE_GO_ASSET opens the category sub page directly.
		m_nShowType = type;
		setVisibility(View.VISIBLE);
		
		// Hide the theme chooser in case it was left open when the screen was last closed.
		if(m_layoutTheme != null)
			m_layoutTheme.setVisibility(View.GONE);
		
		initCombo();
		
		setTabOption();
		
		// For TYPE_ACC_CHANGE neither branch runs, so the page left from the previous visit stays
		// visible.
		if(m_nShowType == TYPE_NORMAL)
		{
			setSubLayout(-1);
		}
		else if(m_nShowType == TYPE_GO_ASSET)
		{
			setSubLayout(SET_MENU_CATE);
		}
		
		// The theme label takes its fill from the current theme's title colour. Only theme values
		// 0, 1 and 2 set a name.
		Drawable back = DrawUtil.getCircleBorder(CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE), 0, 0);
		m_labelTheme.setBackgroundDrawable(back);
		
		if(CHTheme.gTheme == 0)
			m_labelTheme.setText(CHStr.ID_TM_RED);
		else if(CHTheme.gTheme == 1)
			m_labelTheme.setText(CHStr.ID_TM_PINK);
		else if(CHTheme.gTheme == 2)
			m_labelTheme.setText(CHStr.ID_TM_GRAY);
		
		// The auto-save combo defaults to index 3 and the toggle to state 0 when nothing is
		// stored.
		if(m_comboATOption != null)
		{
			m_comboATOption.setSelectIndex(CHDataCtrl.getPFC(getContext()).getInt("KEY_AUTO_SAVE", 3));
		}
		
		if(m_toATOption != null)
		{
			m_toATOption.setToggle(CHDataCtrl.getPFC(getContext()).getInt("KEY_AUTO_SAVE_M", 0));
		}
		
	}
	
	private void setTabOption()
	{
		// Makes the balance controls match CHHeader. gTypeBalance 0 means off; any other value n
		// selects tab 1 and combo index n-1, for example 15 gives index 14, which shows "15".
		m_toBalOption.setToggle(CHHeader.gTypeBalanceEx);
		
		if(CHHeader.gTypeBalance == 0)
		{
			// 설정안함
			m_tabBalOption.setSelectBtnIndex(0);
			// While the option is off, the day combo and the toggle are disabled so they can't be
			// changed.
			m_comboBalOption.setEnable(false);
			m_toBalOption.setEnable(false);
		}
		else
		{
			// 설정함
			m_tabBalOption.setSelectBtnIndex(1);
			m_comboBalOption.setSelectIndex(CHHeader.gTypeBalance-1);
			m_comboBalOption.setEnable(true);
			m_toBalOption.setEnable(true);
		}
		
	}
	
	public void close()
	{
		// Hides the view and the soft keyboard, then reports the show type to the listener. Any
		// value other than the two special types is reported as TYPE_NORMAL.
		setVisibility(View.GONE);
		BRInput.hideKeyboard(App.getMainActivity());
		if(m_nShowType == TYPE_ACC_CHANGE)
			m_listener.onCloseSettings(TYPE_ACC_CHANGE);
		else if(m_nShowType == TYPE_GO_ASSET)
			m_listener.onCloseSettings(TYPE_GO_ASSET);
		else
			m_listener.onCloseSettings(TYPE_NORMAL);
	}
	
	public void isPossibleBackKey()
	{
		// Back-key handling closes only the topmost layer, in this order: ignored during progress,
		// then the theme chooser, the text size picker, the sub page, and finally the whole
		// screen.
		if(m_doing != null && m_doing.isShow())
		{
			// back key is ignored while processing
		}
		else if(m_layoutTheme != null && m_layoutTheme.getVisibility() == View.VISIBLE)
			m_layoutTheme.setVisibility(View.GONE);
		else if(m_pickerTextSize != null && m_pickerTextSize.getVisibility() == View.VISIBLE)
			m_pickerTextSize.setVisibility(View.GONE);
		else if(m_layoutSub.getVisibility() == View.VISIBLE)
		{
			// A sub page opened straight from the asset path has no main page to return to, so
			// back closes the screen.
			if(m_nShowType == TYPE_GO_ASSET)
			{
				close();
			}
			else
			{
				setSubLayout(-1);
			}
				
		}
		else
			close();
	}
	
	public void setSwitchState(boolean isSitch)
	{
		// Requires the password sub page to have been built, so that m_switchPW exists.
		m_switchPW.setSwitch(isSitch);
		
		// Turning off goes through onSwitchChanged, which clears the saved password and disables
		// the modify button. Turning on stores only the flag.
		if(!isSitch)
			onSwitchChanged(m_switchPW, isSitch);
		
		// This is where the switch flag gets stored as true; onSwitchChanged stores only false.
		CHDataCtrl.getPFC(getContext()).setBoolean("KEY_SWIDTH_PW", isSitch);
		CHDataCtrl.getPFC(getContext()).commit();
	}

	@Override
	public void onSelected(BRCombo _view, int _index) {
		if(_view.equals(m_comboMone))
		{
			// The currency index is kept in CHHeader for immediate use and saved as a decimal
			// string under KEY_SET_MONE.
			CHHeader.gMoneIndex = _index;
			CHDataCtrl.getPFC(getContext()).setString("KEY_SET_MONE", ""+_index);
			CHDataCtrl.getPFC(getContext()).commit();
		}
		else if(_view.equals(m_comboBalOption))
		{
			// The stored balance value is the combo index plus one, so index 0 means day 1 and 0
			// stays free to mean off.
			CHHeader.gTypeBalance = m_comboBalOption.getSelectedIndex() + 1;
			CHDataCtrl.getPFC(getContext()).setInt("KEY_BALANCE_OPT", CHHeader.gTypeBalance);
			CHDataCtrl.getPFC(getContext()).commit();
			
			m_listener.refreshCalender();
		}
		else if(_view.equals(m_comboATOption))
		{
			// Auto-save stores the raw combo index, matching the default of 3 read in show().
			CHDataCtrl.getPFC(getContext()).setInt("KEY_AUTO_SAVE", m_comboATOption.getSelectedIndex());
			CHDataCtrl.getPFC(getContext()).commit();
		}
		

	}

	@Override
	public void onClick(View v) {
		if(v.equals(m_btnCateEx))
		{
			// Kinds 0 to 3 mean category expense, category income, payment expense and payment
			// income. The listener opens the matching add-kind screen.
			m_listener.onShowAddKindFromSettings(0);
		}
		else if(v.equals(m_btnCateIn))
		{
			m_listener.onShowAddKindFromSettings(1);
		}
		else if(v.equals(m_btnPayEx))
		{
			m_listener.onShowAddKindFromSettings(2);
		}
		else if(v.equals(m_btnPayIn))
		{
			m_listener.onShowAddKindFromSettings(3);
		}
		else if(v.equals(m_btnBank))
		{
			// Accounts are edited in a local AddKindPopup opened with type 4, not through the
			// listener.
			showAccPopup(4);
		}
		else if(v.equals(m_btnModiPW))
		{
			// Type 1 asks the listener for the change-password flow; onSwitchChanged uses type 0
			// when the password is first turned on.
			m_listener.onShowPasswordFromSettings(1);
		}
		else if(v.equals(m_btnTextSize))
		{
			// The picker overlay is added on top of this frame only once; after that its
			// visibility is toggled.
			if(m_pickerTextSize == null)
			{
				m_pickerTextSize = new TextSizePicker(getContext());
				addView(m_pickerTextSize, -1, -1);
			}
			
			m_pickerTextSize.setVisibility(View.VISIBLE);
			
			// The stored size is kept as a string with default "2". It is parsed back into the
			// radio index that TextSizePicker saved.
			String text_size = CHDataCtrl.getPFC(getContext()).getString("KEY_TEXT_SIZE", "2");
			m_pickerTextSize.radio.setSelectBtnIndex(BRUtil.parseInteger(text_size));
		}
		else if(v.equals(m_btnBackup))
		{
			// Backup opens BackupPopup with type 0 and restore with type 1.
			showBackupPopup(0);
		}
		else if(v.equals(m_btnRestore))
		{
			showBackupPopup(1);
		}
		else if(v.equals(m_btnTheme))
		{
			showThemePopup();
		}
		else if(v.equals(m_btnClear))
		{
			// Clear-all asks for confirmation in a two-button popup. Only OK deletes the data, and
			// when that finishes a notice is shown whose button restarts the app.
			BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
			popup.setText(CHStr.get(565));
			popup.show();
			popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
				@Override
				public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
					if(_idReturn == BRPopup.RETURN_OK)
					{
						CHDataCtrl.getInstance().clearAllData(true, new CHDataCtrl.OnDataTaskListener() {
							@Override
							public void ended(Object obj) {
								
								BRPopup popup = new BRPopup(getContext(), CHStr.get(566));
								popup.show();
								popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
									@Override
									public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
										App.getMainActivity().restartApp();
										return true;
									}
								});
								
							}
						});
					}
					// Returning true from any popup callback here, including cancel, lets the
					// popup close itself.
					return true;
				}
			});
		}
		else if(v.equals(m_btnProversion))
		{
			// the pro version button has no action
		}
		else if(v.equals(m_btnShare))
		{
			goShare();
		}
		else if(v.equals(m_btnGrade))
		{
			goMarketForGrade();
		}
		else if(v.getId() == SET_MENU_CATE || v.getId() == SET_MENU_PW || v.getId() == SET_MENU_SE)
		{
			// Only rows with one of these three ids open a sub page; the text size row has no row
			// click.
			setSubLayout(v.getId());
		}
	}
	
	private void setSubLayout(int id)
	{
		// An id of -1 returns to the main list and restores the main title. Any other id hides the
		// main list and rebuilds the sub container from scratch.
		if(id == -1)
		{
			m_labelTitle.setText(CHStr.ID_SETTINGS);
			m_layoutMain.setVisibility(View.VISIBLE);
			m_layoutSub.setVisibility(View.GONE);
		}
		else
		{
			m_layoutMain.setVisibility(View.GONE);
			m_layoutSub.setVisibility(View.VISIBLE);
			
			// Clearing before building stops rows from a previously opened sub page from piling
			// up.
			m_layoutSub.removeAllViews();
			
			if(id == SET_MENU_CATE)
			{
				setItemLayout(m_arrMenuItem[3].subItem, m_layoutSub);
				m_labelTitle.setText(m_arrMenuItem[3].title);
			}
			else if(id == SET_MENU_PW)
			{
				// Building the password rows recreates m_switchPW and m_btnModiPW, which are then
				// set from the stored KEY_SWIDTH_PW flag, default false.
				setItemLayout(m_arrMenuItem[4].subItem, m_layoutSub);
				m_labelTitle.setText(m_arrMenuItem[4].title);
				
				m_switchPW.setSwitch(CHDataCtrl.getPFC(getContext()).getBoolean("KEY_SWIDTH_PW", false));
				m_btnModiPW.setEnable(CHDataCtrl.getPFC(getContext()).getBoolean("KEY_SWIDTH_PW", false));
			}
			else if(id == SET_MENU_SE)
			{
				m_labelTitle.setText(CHStr.ID_TERM_SERVICE);
				
				// The terms text sits in its own ScrollView inside the sub container; the text
				// itself comes from CHStr.get(702).
				ScrollView scr = new ScrollView(getContext());
				
				m_labelTermService = CreateUtil.createLabel(getContext(), Gravity.TOP|Gravity.LEFT, 15, CHHeader.CTextBlack, 0);
				m_labelTermService.setTypeLabelLen(0);
				m_labelTermService.setText(CHStr.get(702));
				
				m_layoutSub.addView(scr);
				scr.addView(m_labelTermService);
			}
		}
	}
	
	private void goDownloadProversion()
	{
		// Opens the store listing through an ACTION_VIEW intent with a market URI.
		final Intent in = new Intent(Intent.ACTION_VIEW);
		in.setData(Uri.parse("market://details?id=com.jubora.chouse.premium" ));
		App.getMainActivity().startActivity(in);
	}
	
	private void goShare()
	{
		// Shares a text message plus the app's store link through a system chooser.
		final Intent msg = new Intent(Intent.ACTION_SEND);
		msg.addCategory(Intent.CATEGORY_DEFAULT);
		msg.putExtra(Intent.EXTRA_TEXT, CHStr.get(564)+"\n"+"market://details?id=com.jaldalor.chouse");
		msg.setType("text/plain");
		getContext().startActivity(Intent.createChooser(msg, "share"));
	}
	
	private void goMarketForGrade()
	{
		final Intent in = new Intent(Intent.ACTION_VIEW);
		// Chooses which store listing to open from CHHeader.gVersion: 0 picks one listing, any
		// other value the other.
		if(CHHeader.gVersion == 0)
			in.setData(Uri.parse("market://details?id=com.jaldalor.chouse" ));
		else
			in.setData(Uri.parse("market://details?id=com.jubora.chouse.premium" ));
		App.getMainActivity().startActivity(in);
	}
	
	
	// popup
	private void showAccPopup(int type)
	{
		// The account popup is created once and reused; show passes the type and false.
		if( m_popupAccAdd == null)
		{
			m_popupAccAdd = new AddKindPopup(getContext(), this);
		}
		
		m_popupAccAdd.show(type, false);
	}
	
	private void showBackupPopup(int type)
	{
		// On first use this creates the backup popup, the shared progress overlay and the search
		// result list. onBackupSelected and the restore flows use all three, so they only work
		// after this first call.
		if(m_popupBackup == null)
		{
			m_popupBackup = new BackupPopup(getContext(), this);
			
			m_doing = new BRDoing(getContext());
			// A newly created BRDoing may already have a parent, so it is detached from that
			// parent and from the activity content before being added again.
			if(m_doing.getParent() != null)
			{
				((ViewGroup)m_doing.getParent()).removeView(m_doing);
				m_doing.setFocusable(false);
				if(App.getInstance() != null && App.getMainActivity() != null )
					App.getMainActivity().removContentView(m_doing);
		    }
			
			// Attached to the activity content rather than to this view, so it covers the whole
			// window with full-size layout params.
			App.getMainActivity().addContentView(m_doing, new FrameLayout.LayoutParams(-1, -1));
		    m_doing.setFocusable(true);
		    m_doing.bringToFront();
		    
		    m_arrSearchData = new ArrayList<ListInfo>();
		}
		
		// The popup is shown before the permission check. A missing permission then either asks
		// the system for it or opens a rationale dialog over the popup.
		m_popupBackup.show(type);
		checkPermisson();
	}
	
	
	
	@Override
	public void onBtnClick(View v) {
		// The top bar back button follows the same sub-page rules as the back key, but skips the
		// overlay and progress checks.
		if(v.equals(m_btnBack))
		{
			if(m_layoutSub.getVisibility() == View.VISIBLE)
			{
				if(m_nShowType == TYPE_GO_ASSET)
				{
					close();
				}
				else
				{
					setSubLayout(-1);
				}
					
			}
			else
				close();
		}
	}

	@Override
	public void onSwitchChanged(BRSwitch _switch, boolean _onOff) {
		// Turning the switch on asks the listener for the set-password screen (type 0) and does
		// not store the flag. Turning it off saves an empty password and stores false.
		if(_onOff)
		{
			m_listener.onShowPasswordFromSettings(0);
			m_btnModiPW.setEnable(true);
		}
		else
		{
			// Saving an empty string is how the stored password is cleared when protection is
			// turned off.
			CHDataCtrl.getInstance().savePassword("");
			m_btnModiPW.setEnable(false);
		}
		
		if(!_onOff)
		{
			CHDataCtrl.getPFC(getContext()).setBoolean("KEY_SWIDTH_PW", _onOff);
			CHDataCtrl.getPFC(getContext()).commit();
		}
			
	}

	@Override
	public boolean selectSMS(SMSData smsData) {
		boolean bret = false;
		
		// The message body becomes the email text. An empty body only shows a toast and returns
		// false.
		m_strEmail = smsData.body;
		if(m_strEmail.length() <= 0)
		{
			BRPopup.showToast(getContext(), CHStr.get(523));
		}
		else
		{
			// The message/rfc822 type limits the chooser to apps that handle email. true is
			// returned once the chooser has been started.
			final Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("message/rfc822");
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
			intent.putExtra(Intent.EXTRA_SUBJECT, CHStr.get(524) );
			intent.putExtra(Intent.EXTRA_TEXT, m_strEmail);
			App.getMainActivity().startActivity(Intent.createChooser(intent, "Send mail"));
			
			bret = true;
		}

		
		return bret;
	}

	@Override
	public boolean confirmSMS(SMSData smsData, SMSPtData ptData, int resultType) {
		// This listener callback does nothing here and always returns false.
		return false;
	}
	
	private void showThemePopup()
	{
		// The theme overlay is built once, centred with the popup width. Its radio list holds the
		// three theme names in the same order as CHTheme.gTheme values 0 to 2.
		if(m_layoutTheme == null)
		{
			m_layoutTheme = new BRLinear(getContext(), BRLinear.VERTICAL);
			m_layoutTheme.setBackgroundResource(R.drawable.pupup_bg);
			m_layoutTheme.setClickable(true);
			
			FrameParam param = new FrameParam(0, 0, 0, 0, BRSizeDefine.PopupWidth, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
			addView(m_layoutTheme, param);
			
			BRLabel title = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, BRColor.White);
			title.setText(CHStr.ID_SEL_THEME);
			title.setBackgroundResource(R.drawable.label_title);
			
			m_radioTheme = new BRRadio(getContext(), new String[]{CHStr.ID_TM_RED, CHStr.ID_TM_PINK, CHStr.ID_TM_GRAY});
			m_radioTheme.setImageRadio(R.drawable.radio_on, R.drawable.radio_off);
			m_radioTheme.setTypeSelect(0);
			// Any radio change asks for confirmation first. On OK the index is stored in CHTheme
			// and in KEY_SEL_THEME, then the app restarts so the new colours apply.
			m_radioTheme.setOnRadioListener(new BRRadio.OnRadioBtnListener() {
				
				@Override
				public void onRadioChanged(BRRadio _radio, final int _nIndex, boolean _isCheck) {
					BRPopup popup = new BRPopup(getContext(), 
											3, 
											CHStr.get(567), 
											new BRPopup.OnPopupBtnListener() 
							{
								@Override
								public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
									if(_idReturn == BRPopup.RETURN_OK)
									{
										CHTheme.gTheme = _nIndex;
										CHDataCtrl.getPFC(getContext()).setInt("KEY_SEL_THEME", _nIndex);
										CHDataCtrl.getPFC(getContext()).commit();
										App.getMainActivity().restartApp();
										
										m_layoutTheme.setVisibility(View.GONE);
									}
									return true;
								}
							});
					
					popup.show();
				}
			});
			
			int pad = CHSize.padding30;
			
			m_layoutTheme.addView(title, new LinearParam(-1, BRSizeDefine.PopupTopHeight));
			m_layoutTheme.addView(m_radioTheme, new LinearParam(-1, LayoutParams.WRAP_CONTENT, 0, pad, pad, pad, pad));
		}
		
		// Preselects the current theme each time, so the radio shows the active choice and not the
		// last one clicked.
		m_radioTheme.setSelectBtnIndex(CHTheme.gTheme);
		
		m_layoutTheme.setVisibility(View.VISIBLE);
	}
	
	
	
	private void showSearchPopup()
	{
		if(m_popupSearch == null)
		{
			// The result popup and its list are built once. Later calls only resize, sort and
			// refresh them.
			m_popupSearch = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
			m_popupSearch.setTextTitle(CHStr.ID_SEARCHRESULT);
			m_popupSearch.setTitleBlack();
			
			BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL);
			layout.setLayoutParams(new FrameParam(-1, -2));
			
			m_listSearch = new BRListView(getContext(), this);
			layout.addView(m_listSearch, new LinearParam(-1, -2));
			
			m_popupSearch.setCustomView(layout);
		}
		
		// More than four results get a fixed-height popup so the list scrolls; four or fewer wrap
		// their content (-2).
		if(m_arrSearchData.size() > 4)
			m_popupSearch.setSize(CHSize.SearchPopupWidth, CHSize.SearchPopupHeight);
		else
			m_popupSearch.setSize(CHSize.SearchPopupWidth, -2);
		
		m_popupSearch.show();
		
		// Sorted descending by path text before the list size is set, so the row positions in
		// getView match the sorted order.
		Collections.sort(m_arrSearchData, new AscSearchCompare());
		
		m_listSearch.setSize(m_arrSearchData.size());
		m_listSearch.notifyDataSetChanged();
		m_popupSearch.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
				if(_idReturn == BRPopup.RETURN_OK)
				{
					// Takes the first row whose select flag is set. getView's click handlers allow
					// at most one selected row.
					int index = -1;
					for(int i=0; i<m_arrSearchData.size(); i++)
					{
						if(m_arrSearchData.get(i).select)
						{
							index = i;
							break;
						}
					}
					
					// With nothing selected, a toast is shown and true is returned, which lets the
					// popup close without restoring.
					if(index < 0 )
					{
						BRPopup.showToast(getContext(), CHStr.get(529));
						return true;
					}
					
					final String url = m_arrSearchData.get(index).text;
					
					final BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
					popup.setText(CHStr.get(531));
					popup.show();
					popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
						
						@Override
						public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
							if(_idReturn == BRPopup.RETURN_OK)
							{
								// The progress overlay stays up during the import. Afterwards a
								// notice with back-key dismissal turned off makes the user press
								// its button, which restarts the app.
								m_doing.show("Processing");
								CHDataCtrl.getInstance().importBackupData(url, new CHDataCtrl.OnDataTaskListener() {
									
									@Override
									public void ended(Object obj) {
										m_doing.hide();
										BRPopup popup = new BRPopup(getContext(), CHStr.get(530));
										popup.setUseBackEvent(false);
										popup.show();
										popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
											
											@Override
											public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
												App.getMainActivity().restartApp();
												return true;
											}
										});
										
										
									}
								});
								
							}
							return true;
						}
					});
					
					return true;
				}
				
				return true;
			}
		});
	}
	
	private void selectExlore(final File file)
	{
		// A file is treated as a backup when its name contains ".gys" anywhere, not only at the
		// end; for example "a.gys.old" also passes.
		final int index = file.getName().indexOf(".gys");
		
		if(index >= 0)
		{
			final BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
			popup.setText(CHStr.get(531));
			popup.show();
			popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
				
				@Override
				public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
					if(_idReturn == BRPopup.RETURN_OK)
					{
						// Runs the import from the chosen file's absolute path. When it ends, the
						// progress overlay is hidden and a notice is shown whose button restarts
						// the app.
						CHDataCtrl.getInstance().importBackupData(file.getAbsolutePath(), new CHDataCtrl.OnDataTaskListener() {
							
							@Override
							public void ended(Object obj) {
								m_doing.hide();
								BRPopup popup = new BRPopup(getContext(), CHStr.get(530));
								popup.show();
								popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
									
									@Override
									public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
										App.getMainActivity().restartApp();
										return true;
									}
								});
								
								
							}
						});
						
					}
					return true;
				}
			});
		}
		else
		{
			// Files without the backup marker in their name are rejected with a toast.
			BRPopup.showToast(getContext(), CHStr.get(532));
		}
	}
	
	private void showExplorePopup()
	{
		// Builds the explorer popup once: a path label, an up row and the file list. Each show
		// starts again at external storage.
		if(m_popupExplore == null)
		{
			m_arrExFile = new ArrayList<File>();
			
			m_popupExplore = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
			m_popupExplore.setSize(CHSize.ExplorePopupWidth, CHSize.ExplorePopupHeight);
			m_popupExplore.setTextTitle(CHStr.ID_DIRECT);
			m_popupExplore.setTitleBlack();
			
			
			BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL);
			layout.setLayoutParams(new FrameParam(-1, -2));
			
			m_labePath = CreateUtil.createLabel(getContext(), Gravity.CENTER|Gravity.LEFT, 16, 0xff666666, 0);
			m_labePath.setBackgroundResource(R.drawable.row_bg);
			m_labePath.setPadding(CHSize.padding10, 0, 0, 0);
			
			m_btnExploreUp = new ExCellLayout(getContext());
			m_btnExploreUp.img.setBackgroundResource(R.drawable.arrow);
			m_btnExploreUp.label.setText("....");
			m_btnExploreUp.btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Going up stops at the root, so browsing never leaves external storage
					// through this button.
					if(m_curpath.equals(m_rootpath) == false )
					{
						File file = new File(getTopPath(m_curpath));
						exploreFolder(file);
					}
					
				}
			});
			
			// Cells are reused from convertView. Each file row stores its absolute path in the
			// button tag, so the click handler works with the path rather than a captured
			// position.
			m_listExplore = new BRListView(getContext(), new BRListView.onListGetViewListener() {
				
				@Override
				public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
					ExCellLayout cell = null;
					
					if(convertView == null)
					{
						cell = new ExCellLayout(getContext());
					}
					else
					{
						cell = (ExCellLayout)convertView;
					}
					
					// Positions beyond the current list get a blank cell instead of throwing when
					// the list size and data disagree.
					if(m_arrExFile == null || m_arrExFile != null && position >= m_arrExFile.size())
					{
						cell.img.setBackgroundColor(0);
						cell.label.setText("");
					}
					else
					{
						final File file = m_arrExFile.get(position);
						if(file.isDirectory())
							cell.img.setBackgroundResource(R.drawable.img_folder);
						else
							cell.img.setBackgroundResource(R.drawable.img_file);
						
						cell.label.setText(file.getName());
						
						cell.btn.setTag(file.getAbsolutePath());
						cell.btn.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Folders open in place through exploreFolder; files go to
								// selectExlore for the backup-name check.
								if(v.getTag() != null && v.getTag() instanceof String)
								{
									File file = new File((String)v.getTag());
									if(file.isDirectory())
									{
										exploreFolder(file);
									}
									else
									{
										selectExlore(file);
									}
										
								}
							}
						});
					}
					
					return cell;
				}
			});
			
			layout.addView(m_labePath, new LinearParam(-1, CHSize.ExploreCellHeight));
			layout.addView(m_btnExploreUp, new LinearParam(-1, CHSize.ExploreCellHeight));
			layout.addView(m_listExplore, new LinearParam(-1, 0, 1));
			
			m_popupExplore.setCustomView(layout);
		}
		
		// The root and the current path are reset on every show, so the explorer always opens at
		// the top of external storage.
		m_rootpath = Environment.getExternalStorageDirectory().getAbsolutePath();
		m_curpath = m_rootpath;
		
		exploreFolder(new File(m_rootpath));
		
		m_popupExplore.show();
	}
	
	/**
	 * Returns the text before the last '/' found, searching from the second-to-last character so
	 * that a trailing slash is skipped. For example "/a/b" and "/a/b/" both give "/a". Returns
	 * null when no slash is found.
	 */
	private String getTopPath(String path)
	{
		String str = null;
		
		for(int i=path.length()-2; i>=0; i--)
		{
			if(path.charAt(i) == '/')
			{
				str = path.substring(0, i);
				break;
			}
		}
		
		return str;
	}
	
	private void exploreFolder(File folder)
	{
		// The path label is updated before listing, so it shows the folder even when that folder
		// cannot be read.
		m_curpath = folder.getAbsolutePath();
		m_labePath.setText(m_curpath);
		
		File [] arrExFile = folder.listFiles();
		
		// listFiles() returns null for folders that cannot be read
		if(m_arrExFile == null || arrExFile == null)
		{
			// An unreadable folder, or a call before the explorer list exists, shows an empty list
			// instead.
			m_listExplore.setSize(0);
		}
		else
		{
			m_arrExFile.clear();
			for(int i=0; i<arrExFile.length; i++)
			{
				m_arrExFile.add(arrExFile[i]);
			}
			
			// Sorts by name, then folders first. Collections.sort is stable, so names stay in
			// order inside each group; for example b/, a.txt, a/ becomes a/, b/, a.txt.
			Collections.sort(m_arrExFile, new AscCompare());
			Collections.sort(m_arrExFile, new FolderCompare());
			
			m_listExplore.setSize(m_arrExFile.size());
		}
			
		m_listExplore.notifyDataSetChanged();
	}
	
	@Override
	public void onBackupSelected(final int nIndex) {
		// Storage writes count as allowed on API 22 and below, where permissions are granted at
		// install, or when WRITE_EXTERNAL_STORAGE is granted (0 is PERMISSION_GRANTED).
		final boolean go = (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)? true : getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;

		// Indexes come from BackupPopup. Case 0 exports and shares by email, 1 and 2 export and
		// show the saved path, 10 searches for backups and 11 opens the file explorer.
		switch (nIndex) {
		case 0:
			// The export runs before the permission result is used. Without permission the share
			// is skipped and the failure toast is shown instead.
			m_doing.show("Processing");
			CHDataCtrl.getInstance().exportBackupData(null, false, null, new CHDataCtrl.OnDataTaskListener() {

				@Override
				public void ended(Object obj) {

					if (go && obj != null) {
						final Intent i = new Intent(Intent.ACTION_SEND);
						i.setType("plain/text");
						if (Build.VERSION.SDK_INT >= 24) {
							final File f = new File((String) obj);
							final Uri uri = FileProvider.getUriForFile(getContext(),
									"com.jaldalor.chouse.fileprovider", f);
							i.putExtra(Intent.EXTRA_STREAM, uri);
						} else {
							i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + (String) obj));
						}
						i.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
						App.getMainActivity().startActivity(Intent.createChooser(i, "E-mail"));
					} else {
						BRPopup.showToast(getContext(), CHStr.get(527));
					}
					
					m_doing.hide();
				}
			});

			break;
		
		case 1:
			// Without storage permission, cases 1 and 2 fail at once with a toast and never start
			// an export.
			if (go) {
				m_doing.show("Processing");
				CHDataCtrl.getInstance().exportBackupData(null, false, null, new CHDataCtrl.OnDataTaskListener() {
					
					@Override
					public void ended(Object obj) {
						m_doing.hide();
						
						// A null result means the export failed; otherwise the returned path is
						// shown in a one-button popup.
						if(obj == null)
						{
							BRPopup.showToast(getContext(), CHStr.get(527));
						}
						else
						{
							String text = CHStr.get(526)+(String)obj;
							BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
							popup.show(text);
						}
					}
				});
				
			} else {
				BRPopup.showToast(getContext(), CHStr.get(527));
			}
			break;
		
		case 11:
			showExplorePopup();
			break;
		
		case 10:
			
			// Results from a previous search are cleared first, because find() adds to the same
			// list.
			m_arrSearchData.clear();
			m_doing.show("doing");
			CHDataCtrl.getInstance().searhchFile(new CHDataCtrl.OnSearchTaskListener() {
				@Override
				public void ended(Object obj) {
					m_doing.hide();
					
					if(m_arrSearchData.size() <= 0)
					{
						BRPopup.showToast(getContext(), CHStr.get(528));
					}
					else
					{
						showSearchPopup();
					}
					
				}

				@Override
				public void searching(String foldername) {
					// Each folder name being scanned is sent as a message to mActionHandler, which
					// updates the progress text on the handler's thread.
					Message msg = new Message();
					msg.obj = foldername;
					mActionHandler.sendMessage(msg);
				}

				@Override
				public void find(String filePath) {
					// Each match is inserted at the front. The popup later sorts the list anyway.
					m_arrSearchData.add(0, new ListInfo(filePath));
				}
			});
			
			
			break;
		
		case 2:
			if (go) {
				m_doing.show("Processing");
				// Same as case 1 apart from passing true as the second export argument.
				CHDataCtrl.getInstance().exportBackupData(null, true, null, new CHDataCtrl.OnDataTaskListener() {
					
					@Override
					public void ended(Object obj) {
						m_doing.hide();
						
						if(obj == null)
						{
							BRPopup.showToast(getContext(), CHStr.get(527));
						}
						else
						{
							String text = CHStr.get(526)+(String)obj;
							BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
							popup.show(text);
						}
					}
				});
				
			} else {
				BRPopup.showToast(getContext(), CHStr.get(527));
			}
			break;
		}
		
	}


	/**
	 * Created without a Looper argument, so it is bound to the thread that built this view. Each
	 * message's obj must be a String, which is shown as the progress text.
	 */
	public Handler mActionHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			m_doing.changeText((String)msg.obj);
		}
	};

	/**
	 * Binds rows only for the search list; any other list gets null. A row shows the radio image
	 * from its select flag, and both the radio and the path label select that row.
	 */
	@Override
	public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
		ListLayout cell = null;
		
		if(listView.equals(m_listSearch))
		{
			if(convertView == null)
			{
				cell = new ListLayout(getContext());
				cell.setBackgroundDrawable(DrawUtil.getRectBorder(0xfff4f4f4, Color.LTGRAY, 1, 8));
			}
			else
				cell = (ListLayout)convertView;
			
			if(m_arrSearchData.get(position).select)
				cell.check.setBackImageForBug(R.drawable.radio_on);
			else
				cell.check.setBackImageForBug(R.drawable.radio_off);
			
			// The row position is kept in the view id, so the shared click code can tell which
			// entry was tapped.
			cell.check.setId(position);
			cell.check.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Clears every flag and then sets the tapped one, so at most one result is
					// ever selected.
					for(int i=0; i<m_arrSearchData.size(); i++)
					{
						m_arrSearchData.get(i).select = false;
					}
					
					m_arrSearchData.get(v.getId()).select = true;
					m_listSearch.notifyDataSetChanged();
				}
			});
			
			cell.label.setId(position);
			cell.label.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					for(int i=0; i<m_arrSearchData.size(); i++)
					{
						m_arrSearchData.get(i).select = false;
					}
					
					m_arrSearchData.get(v.getId()).select = true;
					m_listSearch.notifyDataSetChanged();
					
				}
			});
			
			cell.label.setText(m_arrSearchData.get(position).text);
		}
		
		
		return cell;
	}


	/**
	 * Forwarded from AddKindPopup to the main window, which owns the data views.
	 */
	@Override
	public void onSaveAddKind(int nType) {
		App.getMainActivity().getMainWindow().onSaveAddKind(nType);
	}

	@Override
	public void goAccountChange() {
		App.getMainActivity().getMainWindow().goAccountChange();
	}
	
	/**
	 * Search result row: a radio-like button and a weighted multi-line path label, with list-row
	 * layout params so it works as a list cell.
	 */
	class ListLayout extends BRLinear
	{
		public BRButton check = null;
		public BRLabel label = null;
		
		public ListLayout(Context context) {
			super(context);
			setLayoutParams(new AbsListView.LayoutParams(-1, LayoutParams.WRAP_CONTENT));
			
			int left = CHSize.padding10;
			int top = CHSize.padding15;
			setPadding(left, top, left, top);
			
			addView(CreateUtil.createDummyView(getContext(), false, 0, CHSize.padding10));
			
			check = new BRButton(getContext() );
			addView(check, new LinearParam(CHSize.padding35, CHSize.padding35, 0, 0, Gravity.CENTER));
			
			addView(CreateUtil.createDummyView(getContext(), false, 0, CHSize.padding10));
			
			label = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL|Gravity.LEFT, 15, CHHeader.CTextBlack);
			label.setTypeLabelLen(0);
			label.setPadding(left, top, left, top);
			addView(label, new LinearParam(0, -2, 1));
			
		}
	}
	
	/**
	 * Explorer row: a full-size background button that takes the click, with the icon and name
	 * label laid over it.
	 */
	class ExCellLayout extends BRFrame
	{
		public BRButton btn = null;
		public View img = null;
		public BRLabel label = null;
		public ExCellLayout(Context context)
		{
			super(context);
			
			setLayoutParams(new AbsListView.LayoutParams(-1, CHSize.ExploreCellHeight));
			
			btn = CreateUtil.createButton(getContext(), R.drawable.row_bg, null);
			
			img = new View(getContext());
			label = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL|Gravity.LEFT, 14, Color.BLACK);
			
			addView(btn, -1, -1);
			addView(img, new FrameParam(CHSize.padding15, 0, 0, 0, CHSize.FolderImgSize, CHSize.FolderImgSize, Gravity.CENTER_VERTICAL));
			
			// The label starts just past the icon and its margin, so names don't overlap the icon.
			int left = CHSize.FolderImgSize+CHSize.padding25;
			
			addView(label, new FrameParam(left, 0, 0, 0, -1, -1, Gravity.CENTER_VERTICAL));
		}
	}
	
	/**
	 * Returns 0 when both entries are folders or both are files, so it only separates the two
	 * groups and keeps the earlier name order inside each.
	 */
	static class FolderCompare implements Comparator<File> {
	    // folders first
	    
	    @Override
	    public int compare(File arg0, File arg1) {
	        
	    	if(arg0.isDirectory() == false && arg1.isDirectory() == true)
	    		return 1;
	    	else if(arg0.isDirectory() == true && arg1.isDirectory() == false)
	    		return -1;
	    	
	        return 0;
	    }

	}
	
	static class AscCompare implements Comparator<File> {
	    // 오름차순(ASC)
	    
	    @Override
	    public int compare(File arg0, File arg1) {
	        
	       
	        // Plain String.compareTo, which is case-sensitive: uppercase sorts before lowercase,
	        // so "B.gys" comes before "a.gys".
	        return (arg0.getName().compareTo(arg1.getName()));
	    }

	}
	
	static class AscSearchCompare implements Comparator<ListInfo> {
	    // 내림차순(DESC)
	    
	    @Override
	    public int compare(ListInfo arg0, ListInfo arg1) {
	        
	       
	        // The operands are swapped, which gives descending order: "b" sorts before "a".
	        return (arg1.text.compareTo(arg0.text));
	    }

	}
	
	/**
	 * Dimmed full-screen overlay with a centred card: a title bar with a cancel button, a radio
	 * list of size names and a confirm button.
	 */
	class TextSizePicker extends BRFrame implements View.OnClickListener, ImageBtn.OnBtnClickListener
	{
		// layout
		BRLinear layoutBase 		= null;
			BRLinear layoutTop 			= null;
				ImageBtn btnCancel 			= null;
				BRLabel labelTitle 			= null;
			BRRadio radio				= null;
			BRButton btnConfirm			= null;
		
		public TextSizePicker(Context context) {
			super(context);
			
			setClickable(true);
			// The translucent black background dims the settings underneath, and being clickable
			// keeps taps from reaching them.
			setBackgroundColor(0x44000000);
			
			// base
			layoutBase = new BRLinear(getContext());
			layoutBase.setOrientation(BRLinear.VERTICAL);
			layoutBase.setBackgroundResource(R.drawable.pupup_bg);
			addView(layoutBase, new FrameParam(0, 0, 0, 0, CHSize.SettingTextSizePopupW, CHSize.SettingTextSizePopupH, Gravity.CENTER));
			
			// top
			layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			layoutTop.setBackgroundResource(R.drawable.label_title);
			layoutBase.addView(layoutTop, new LinearParam(-1, CHSize.TopMenuHeight));
			
			LinearParam paramC = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
			LinearParam paramT = new LinearParam(0, -1, 1);
			LinearParam paramR = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
			
			btnCancel = new ImageBtn(getContext(),
	                CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE),
	                CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK),
	                this);
			labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, Color.WHITE);
			labelTitle.setText(CHStr.ID_TEXT_SIZE);
			
			View dummy = new View(getContext());
			
			layoutTop.addView(btnCancel, paramC);
			layoutTop.addView(labelTitle, paramT);
			// An empty view as wide as the cancel button balances the bar, so the title stays
			// centred.
			layoutTop.addView(dummy, paramR);
			
			layoutBase.addView(CreateUtil.createDummyView(context, true, 1));
			
			// The radio entries come from CHStr.gArrTextSizeT. The selected index is what gets
			// saved under KEY_TEXT_SIZE.
			radio = new BRRadio(getContext(), CHStr.gArrTextSizeT);
			radio.setImageRadio(R.drawable.radio_on, R.drawable.radio_off);
			
			layoutBase.addView(radio, new LinearParam(-1, CHSize.SelectCalConfirm, 0, 0, CHSize.padding10, 0, 0));
			
			layoutBase.addView(CreateUtil.createDummyView(context, true, 1));
			
			btnConfirm = CreateUtil.createButton(getContext(), CHStr.ID_CONFIRN, Gravity.CENTER, CHHeader.CTextBlack, this);
			btnConfirm.setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 1, 2));
			
			layoutBase.addView(btnConfirm, new LinearParam(-1, CHSize.SelectCalConfirm, 0, 0, CHSize.padding10, 0, 0));
			
		}
		
		@Override
		public void onClick(View v) {
			if(v.equals(btnConfirm))
			{
				BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
				popup.setText(CHStr.get(605));
				popup.show();
				popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
					
					@Override
					public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
						if(_idReturn == BRPopup.RETURN_OK)
						{
							// The index is stored as a decimal string, matching the getString read
							// in onClick. The app then restarts so the new size applies
							// everywhere.
							String id = ""+radio.getSelectedIndex();
							
							CHDataCtrl.getPFC(getContext()).setString("KEY_TEXT_SIZE", id);
							CHDataCtrl.getPFC(getContext()).commit();
							
							App.getMainActivity().restartApp();
						}
						return true;
					}
				});
			}
		}
		
		@Override
		public void onBtnClick(View v) {
			if(v.equals(btnCancel))
			{
				// Cancel only hides the overlay; the stored size stays as it was.
				setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onTabbarChanged(BRTabbar _tabbar, int _nSelectedIndex) {
		// Tab 0 turns the balance option off and stores 0. Tab 1 stores the day currently in the
		// combo as index + 1.
		if(_nSelectedIndex == 0)
		{
			CHHeader.gTypeBalance = 0;
			CHDataCtrl.getPFC(getContext()).setInt("KEY_BALANCE_OPT", 0);
		}
		else
		{
			CHHeader.gTypeBalance = m_comboBalOption.getSelectedIndex() + 1;
			CHDataCtrl.getPFC(getContext()).setInt("KEY_BALANCE_OPT", CHHeader.gTypeBalance);
		}
		
		CHDataCtrl.getPFC(getContext()).commit();
		
		// Refreshing the controls afterwards enables or disables the combo and the toggle to match
		// the new state.
		setTabOption();
		m_listener.refreshCalender();
		
	}
	
	@Override
	public boolean selectMultiInput() {
		return false;
	}

	/**
	 * Comma check changes are not handled.
	 */
	@Override
	public void onCheck(BRCheckButton _checkButton, boolean _isCheck) {
		
	}
	
	@Override
	public void onChangedToggleState(BRMultiToBtn view, int state) {
		if(view.equals(m_toBalOption))
		{
			// The balance toggle shows a hint for states 1 and 2 only. The state is saved under
			// KEY_BALANCE_OPTEX, copied into CHHeader and the calendar is refreshed.
			if(state == 1)
			{
				BRPopup.showToast(getContext(), CHStr.get(547));
			}
			else if(state == 2)
			{
				BRPopup.showToast(getContext(), CHStr.get(548));
			}
			
			CHDataCtrl.getPFC(getContext()).setInt("KEY_BALANCE_OPTEX", state);
			CHDataCtrl.getPFC(getContext()).commit();
			CHHeader.gTypeBalanceEx = state;
			m_listener.refreshCalender();
		}
		else if(view.equals(m_toATOption))
		{
			// Each auto-save state has its own toast. The state is saved under KEY_AUTO_SAVE_M,
			// the key read back by show().
			if(state == 0)
			{
				BRPopup.showToast(getContext(), CHStr.get(573));
			}
			else if(state == 1)
			{
				BRPopup.showToast(getContext(), CHStr.get(574));
			}
			else if(state == 2)
			{
				BRPopup.showToast(getContext(), CHStr.get(575));
			}
			
			CHDataCtrl.getPFC(getContext()).setInt("KEY_AUTO_SAVE_M", state);
			CHDataCtrl.getPFC(getContext()).commit();
		}
	}
	
	public boolean isShowBackup()
	{
		
		// Reports false until the backup popup has been created.
		return m_popupBackup == null? false : m_popupBackup.isShow();
	}
	
	/**
	 * Returns true when the storage write permission is held or the API is 22 or lower. Otherwise
	 * it starts one of two flows and returns false: a rationale popup leading to the app settings
	 * page, or a direct permission request.
	 */
	public boolean checkPermisson()
	{
		boolean bRet = true;
		
		if (Build.VERSION.SDK_INT > 22) {
			if (App.getMainActivity().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				// When the system recommends a rationale, a popup explains it. OK opens the app
				// details settings and cancel hides the backup popup.
				if (App.getMainActivity().shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					new BRPopup(
							getContext(),
							3,
							CHStr.get(598),
							new BRPopup.OnPopupBtnListener() {

								@Override
								public boolean onSelectPopupBtn(BRPopup _view,
										int _idReturn) {
									if (_idReturn == BRPopup.RETURN_OK) {
										final Intent in = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
										in.setData(Uri.parse("package:com.jaldalor.chouse" ));
										getContext().startActivity(in);
									} else {
										if(m_popupBackup != null)
										{
											m_popupBackup.hide();
										}
									}
									return true;
								}
							}).show();
				} else {
					// The constant is the request code passed to requestPermissions; the activity
					// receives it with the result.
					App.getMainActivity().requestPermissions(
							new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE },
							332254);
				}

				bRet = false;
			}
		}
		
		return bRet;
	}
	
	/**
	 * Hides the backup popup, if it exists, after storage permission has been refused.
	 */
	public void cancelPermisson()
	{
		if(m_popupBackup != null)
		{
			m_popupBackup.hide();
		}
	}
}
