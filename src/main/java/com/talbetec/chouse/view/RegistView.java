/*
 * Builds and runs a form for entering or editing one money record, with three kinds chosen by a
 * tab bar: kinds 0 and 1 use a category and a pay kind, and kind 2 uses a source and a target
 * account. The constructor calls createControl once to build every view, and each show call then
 * resets the form and either clears it or fills it from a RegistData. Edits collect in the input
 * controls, and the register button copies them into m_rData and passes it to
 * OnRegistListener.onCloseRegist along with the original date, the changed date, any instalment
 * data and any receipt bitmap. The instalment overlay, the SMS popup, the receipt picker and an
 * outside calculator feed values back through callbacks such as onCloseHalbu, confirmSMS,
 * setReceipt and setCalcuData. An inner BookMarkView keeps a list of saved content texts that can
 * be tapped into the content field.
 */
package com.talbetec.chouse.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRAddCombo;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRRadio;
import com.talbetec.BRClass.control.BRTabbar;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.format.HalbuData;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.format.SMSData;
import com.talbetec.chouse.format.SMSPtData;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.talbetec.chouse.view.sub.SMSPattern;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jaldalor.chouse.R;

import java.util.ArrayList;

/**
 * The view is its own listener for all of its child controls, so each callback works out the
 * source from view ids or by comparing it with the stored fields.
 */
public class RegistView extends BRFrame implements View.OnClickListener, BRCombo.OnComboListener, BRRadio.OnRadioBtnListener, BRTabbar.OnTabbarListener, ImageBtn.OnBtnClickListener, View.OnTouchListener, BRInput.OnInputHiddenListener, SMSSearchPopup.OnSMSSearchListener, HalbuView.OnHalbuListener, TextWatcher
{
	/**
	 * View ids that onBtnClick compares against; ID_CANCEL and ID_REGIST go on both the main
	 * header buttons and the compact header buttons, so both sets act the same.
	 */
	public static final int ID_CANCEL = 100;
	public static final int ID_REGIST = 200;
	public static final int ID_RECEIPT = 300;
	public static final int ID_SMS = 400;
	public static final int ID_HALBU = 500;
	public static final int ID_CALCU = 600;
	public static final int ID_BOOKM = 700;
	/**
	 * ID_CANCEL_INPUT is used only inside BookMarkView, and ID_SEL_DATE is passed to
	 * onSelectForRegist as the request type.
	 */
	public static final int ID_CANCEL_INPUT = 800;
	public static final int ID_SEL_DATE = 900;

	/**
	 * The two groups overlap in value: TYPE_OPEN equals TYPE_NORMAL (0) and TYPE_HIDE equals
	 * TYPE_INPUT1 (1). m_nType is checked against both groups, so the TYPE_HIDE test in
	 * createControl is also true for TYPE_INPUT1.
	 */
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_INPUT1 = 1;
	public static final int TYPE_INPUT2 = 2;
	public static final int TYPE_OPEN = 0;
	public static final int TYPE_HIDE = 1;

	/**
	 * setTitleText writes the same text into both title labels, so the compact header matches the
	 * main one.
	 */
	private BRLabel m_labelTitle;
	private BRLabel m_labelTitleH;
	
	private BRButton m_btnGoAsset;
	private BRButton m_btnHelp;
	private BRButton m_btnDelete;
	private BRLabel m_labelDate;
	private ImageBtn m_btnCancel;
	private ImageBtn m_btnRegist;

	/**
	 * Buttons in the compact header m_layoutTopH; they carry the same ids as m_btnCancel and
	 * m_btnRegist.
	 */
	private ImageBtn m_btnCancelH;
	private ImageBtn m_btnRegistH;
	
	private ImageBtn m_btnReceipt;
	private ImageBtn m_btnSMS;
	private ImageBtn m_btnCalcu;
	private ImageBtn m_btnHalbu;
	private ImageBtn m_btnBookM;
	private BRTabbar m_tabKind;
	// layout
	private BRFrame	m_layoutHelp;
	/**
	 * A frame that holds the row list, plus the receipt icon and the help overlay stacked above
	 * the rows.
	 */
	private BRFrame m_layoutBodyO;
	private BRLinear m_layoutBodyI;
	private BRFrame m_layoutTopO;
	private BRLinear m_layoutTopI;
	/**
	 * Compact header added straight onto this frame. show and the keyboard-hidden callbacks hide
	 * it; onTouch shows it on phones in TYPE_OPEN.
	 */
	private BRLinear m_layoutTopH;
	private BRLinear m_layoutBase;
	//	row
	private BRLinear m_layoutRow2_N;
	private BRLinear m_layoutRow2_I;
	private BRLinear m_layoutRow3_N;
	private BRLinear m_layoutRow3_I;
	//	data
	private BRAddCombo m_comboCategory;
	private BRAddCombo m_comboPayKind;
	/**
	 * Account titles loaded into both account combos, so a combo index means the same entry in
	 * either one.
	 */
	private STRArray m_arrAcc;
	private BRCombo m_comboAccount2;
	private BRCombo m_comboAccount3;
	private BRInput m_inputContent;
	private BRInput m_inputMoney;
	private BRInput m_inputTag;
	private View m_AdView;
	// popup
	private BRPopup m_popupMSG;
	private SMSSearchPopup m_popupSMS;
	/**
	 * Raw pay values. The pay combo shows the changePayData version of them, so registering reads
	 * m_arrPay at the combo's selected index to get the raw value back.
	 */
	private String[] m_arrPay;
	// key
	private OnRegistListener m_listener;
	private OnChangeKeyboardListener m_listenerKey;
	/**
	 * Optional. Every use of m_listenerKey checks it for null first.
	 */
	public void setOnChangeKeyboardListener(OnChangeKeyboardListener listenerKey)
	{
		m_listenerKey = listenerKey;
	}

	/**
	 * Layout variant fixed at construction; it decides the backgrounds, the combo list parents,
	 * ads, permission activities and how messages are shown.
	 */
	private int m_nType;
	/**
	 * True for a new record and false when editing; it is passed through to onCloseRegist and
	 * onShowPicPopup.
	 */
	private boolean m_isNew;
	/**
	 * For a new record show creates this object; when editing it is the caller's own object, so
	 * registering writes the fields into that instance.
	 */
	private RegistData m_rData;
	/**
	 * m_date is the record's date. m_dateModify is non-null only while editing, and selectDate
	 * changes it instead of m_date, so the original date survives alongside the chosen one.
	 */
	private DateForm m_date; 
	private DateForm m_dateModify; 

	/**
	 * Set by setReceipt and cleared by hide. Registering uses the path only when it is non-empty.
	 */
	private String m_imgPath;
	private HalbuView m_HalbuView;
	/**
	 * Set by onCloseHalbu and reset to null by every show, so instalment data lasts for one edit
	 * session only.
	 */
	private HalbuData m_dataHalbu;
	/**
	 * Created the first time the bookmark button is pressed, then reused.
	 */
	private BookMarkView m_BookView;

	/**
	 * Small marker laid over the receipt button to show that a picture is attached.
	 */
	private View m_iconReceipt;
	private Bitmap m_bitmap;
	// last money text written back with thousand separators
	private String strTemp = "";

	/**
	 * Builds a TYPE_OPEN form with no window and no parent group, so the combos get no setParent
	 * call and the display rect stays empty.
	 */
	public RegistView(Context context, OnRegistListener listener)
	{
		super(context);
		m_listener = listener;
		m_nType = TYPE_OPEN;
		createControl(null, null);
	}

	/**
	 * An outside view whose background setTopBtnImage recolours to match the selected tab.
	 */
	private View m_layoutInputActivity;
	/**
	 * Stores the view that setTopBtnImage recolours on each later tab change.
	 */
	public void setInputLayout(View layout)
	{
		m_layoutInputActivity = layout;
	}
	/**
	 * wm supplies the visible display frame used to size the combo lists, and vp is the parent for
	 * those lists in TYPE_INPUT1.
	 */
	public RegistView(Context context, int type, Window wm, ViewGroup vp, OnRegistListener listener)
	{
		super(context);
		BRLog.v("CalendarInputActivity : RegistView ");
		m_listener = listener;
		m_nType = type;
		createControl(wm, vp);
	}
	/**
	 * Builds the whole view tree once: the base panel, the two headers, seven field rows (two of
	 * them with alternate rows), the instalment overlay and, for TYPE_INPUT2, an ad. Later code
	 * only toggles visibility and values.
	 */
	private void createControl(Window wm, ViewGroup vp)
	{
		setClickable(true);
		setBackgroundColor(Color.TRANSPARENT);

		// Gravity choice: TYPE_INPUT2 with gVersion 0 sits at the top; gVersion 1 centres for any
		// type; otherwise phones anchor bottom-centre and other devices centre.
		FrameParam paramM = new FrameParam(CHSize.RegistWidth, CHSize.RegistHeight);
		if( m_nType == TYPE_INPUT2  && CHHeader.gVersion == 0 ){
			paramM.gravity = Gravity.TOP; }
		else if( CHHeader.gVersion == 1 ) {
			paramM.gravity = Gravity.CENTER; }
		else
		{
			if( App.IsPhone )
				paramM.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
			else
				paramM.gravity = Gravity.CENTER;
		}

		// BRLinear's second argument is 1 for vertical stacks here and 0 for rows.
		m_layoutBase = new BRLinear(getContext(), 1);
		m_layoutBodyO = new BRFrame(getContext());
		m_layoutBodyI = new BRLinear(getContext(), 1);
		// Only TYPE_OPEN draws the popup background and adds padding30 at the bottom; the other
		// types stay transparent and add padding5.
		if( m_nType == TYPE_OPEN ){
			m_layoutBase.setBackgroundResource(R.drawable.pupup_bg); }
		else{
			m_layoutBase.setBackgroundColor(Color.TRANSPARENT); }

		addView(m_layoutBase, paramM);
		if( m_nType == TYPE_OPEN )
			m_layoutBase.setPadding(m_layoutBase.getPaddingLeft(), m_layoutBase.getPaddingTop(), m_layoutBase.getPaddingRight(), m_layoutBase.getPaddingBottom()+CHSize.padding30);
		else
			m_layoutBase.setPadding(m_layoutBase.getPaddingLeft(), m_layoutBase.getPaddingTop(), m_layoutBase.getPaddingRight(), m_layoutBase.getPaddingBottom()+CreateUtil.padding5);

		// With no window the rect keeps all edges at 0, and those zeros are what the combo
		// setParent calls receive.
		Rect rect = new Rect();
		if( wm != null )
			wm.getDecorView().getWindowVisibleDisplayFrame(rect);
		// The compact header uses the same height as the main header and starts visible until show
		// hides it.
		m_layoutTopH = new BRLinear(getContext(), 0);
		m_layoutTopH.setBackgroundColor(0xff483932);
		addView(m_layoutTopH, new LinearParam(LinearParam.MATCH_PARENT, CHSize.RegistTopHeight));
		{
			LinearParam paramCH = new LinearParam(CHSize.RegistBtnCircle, CHSize.RegistBtnCircle, 0, 0, Gravity.CENTER_VERTICAL);	
			LinearParam paramTH = new LinearParam(0, LinearParam.MATCH_PARENT, 1);
			LinearParam paramRH = new LinearParam(CHSize.RegistBtnCircle, CHSize.RegistBtnCircle, 0, 0, Gravity.CENTER_VERTICAL);

			m_btnCancelH = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK), RegistView.this);		
			m_labelTitleH = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL, 20, CHHeader.CTextTitle);
			m_btnRegistH = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_DONE), RegistView.this);

			m_layoutTopH.addView(m_btnCancelH, paramCH);		
			m_layoutTopH.addView(m_labelTitleH,paramTH);		
			m_layoutTopH.addView(m_btnRegistH, paramRH);		

			m_btnCancelH.setId(ID_CANCEL);
			m_btnRegistH.setId(ID_REGIST);
		}
		// Radii for the top corners only, so the header joins the body below it with a square
		// edge.
		int rasize = SizeCtrl.transHeightForCheck(13);
		float[] radius = {   rasize, rasize,	// top left
				rasize, rasize,	// top right
				0,   0, // bottom right
				0,   0, // bottom left
		};

		int colors[] = {
				CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE),
				CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE),};

		// A frame rather than a row, so the delete button, the asset link and the help icon can be
		// laid over the cancel/title/done row at fixed margins.
		m_layoutTopO = new BRFrame(getContext());
		m_layoutTopO.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radius, colors, 0, 0));
		m_layoutTopI = new BRLinear(getContext(), 0);

		m_layoutBase.addView(m_layoutTopO, new LinearParam(LinearParam.MATCH_PARENT, CHSize.RegistTopHeight));
		m_layoutTopO.addView(m_layoutTopI, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT));
		{
			LinearParam paramC = new LinearParam(CHSize.RegistBtnCircle, CHSize.RegistBtnCircle, 0, 0, Gravity.CENTER_VERTICAL);
			// The left margin places the asset link just past the circular cancel button.
			FrameParam paramA = new FrameParam(CHSize.RegistBtnCircle+CHSize.padding10, 0, 0, 0, FrameParam.WRAP_CONTENT, FrameParam.WRAP_CONTENT, Gravity.CENTER_VERTICAL);	
			LinearParam paramT = new LinearParam(0, LinearParam.MATCH_PARENT, 1);
			LinearParam paramR = new LinearParam(CHSize.RegistBtnCircle, CHSize.RegistBtnCircle, 0, 0, Gravity.CENTER_VERTICAL);
			FrameParam paramD = new FrameParam(CHSize.SizeBtnWidth+CreateUtil.padding5, 0, 0, 0, CHSize.RegistDBtnWidth, CHSize.RegistNBtnHeight, Gravity.CENTER_VERTICAL);
			// The right margin keeps the help icon clear of the done button on the right.
			FrameParam paramI = new FrameParam(0, 0, 0, CHSize.SizeBtnWidth+CHSize.padding15, CHSize.RegistInfoSize, CHSize.RegistInfoSize, Gravity.RIGHT|Gravity.CENTER_VERTICAL);

			m_btnCancel = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK), RegistView.this);		
			m_btnDelete = CreateUtil.createButton(getContext(), " "+CHStr.ID_DELETE,  15, CHHeader.CTextDWhite, RegistView.this);
			m_btnDelete.setBackgroundColor(Color.TRANSPARENT);
			m_btnDelete.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL, 20, CHHeader.CTextTitle);
			m_btnRegist = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_DONE), RegistView.this);

			m_btnGoAsset = CreateUtil.createButton(getContext(), CHStr.ID_SET_ASSET,  12, 0xffffffff, RegistView.this);
			m_btnHelp = CreateUtil.createButton(getContext(), R.drawable.app_info, RegistView.this);
			m_btnGoAsset.setBackgroundColor(Color.TRANSPARENT);
			m_btnGoAsset.setLineSpacing(CHSize.RegistTextSpace, 1.0f);

			// The asset label is drawn underlined across its whole length to look like a link.
			SpannableString contentAS = new SpannableString(CHStr.ID_SET_ASSET);
			contentAS.setSpan(new UnderlineSpan(), 0, contentAS.length(), 0);
			m_btnGoAsset.setText(contentAS);

			m_layoutTopI.addView(m_btnCancel, paramC);		
			m_layoutTopI.addView(m_labelTitle,paramT);		
			m_layoutTopI.addView(m_btnRegist, paramR);		
			m_layoutTopO.addView(m_btnDelete, paramD);		
			m_layoutTopO.addView(m_btnGoAsset, paramA);			
			m_layoutTopO.addView(m_btnHelp, paramI);			

			m_btnCancel.setId(ID_CANCEL);
			m_btnRegist.setId(ID_REGIST);
			// INVISIBLE rather than GONE, so the link keeps its space in the frame.
			if( m_nType == TYPE_HIDE )
				m_btnGoAsset.setVisibility(View.INVISIBLE);
		}

		{
			// Weight 1 with zero height lets the body take all space the header leaves.
			m_layoutBase.addView(m_layoutBodyO, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
			m_layoutBodyO.addView(m_layoutBodyI, LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT);

			// One row per title in this order; the loop index picks the control for each row, and
			// indexes 2 and 3 also get an alternate row.
			String[] arrTitle = {
					CHStr.ID_DATE,
					CHStr.ID_KIND,
					CHStr.ID_CATEGORY,
					CHStr.ID_PAYKIND,
					CHStr.ID_CONTENT,
					CHStr.ID_MONEY,
					CHStr.ID_TAG,
			};

			BRLinear row, row_ ;
			BRLabel title, title_;

			int right = CHSize.padding15;
			int left = CHSize.padding10;

			// The receipt marker starts with leftMargin 0. checkRecptIcon treats 0 as not yet
			// placed until setRecptIconLayout moves it beside the receipt button.
			m_iconReceipt = new View(getContext());
			m_iconReceipt.setBackgroundResource(R.drawable.img_receipt_icon);
			m_iconReceipt.setVisibility(View.INVISIBLE);
			FrameParam recptIconLP = new FrameParam(0,CHSize.padding2, CHSize.RegistIconSize, CHSize.RegistIconSize);
			m_iconReceipt.setLayoutParams(recptIconLP);
			m_layoutBodyO.addView(m_iconReceipt);

			for( int i=0; i<arrTitle.length; i++ )
			{
				// row_ is reset on every pass so only rows 2 and 3 add a second row.
				row = new BRLinear(getContext(), 0);
				{
					row_ = null;
					title = CreateUtil.createLabel(getContext(), arrTitle[i], Gravity.CENTER, 16, CHHeader.CTextRegist);
					row.addView(title, new LinearParam(CHSize.RegistLeftTitle, LinearParam.MATCH_PARENT));
					// The input types give each row a light grey fill instead of the popup
					// background.
					if( m_nType != TYPE_OPEN ) row.setBackgroundColor(0xfff4f4f3);

					// Row 2's alternate holds the source account combo and starts GONE, because
					// tab 0 is selected at first.
					if( i == 2 )
					{
						row_ = new BRLinear(getContext(), 0);
						if( m_nType != TYPE_OPEN ) row_.setBackgroundColor(0xfff4f4f3);
						title_ = CreateUtil.createLabel(getContext(), CHStr.ID_CHGEUM, Gravity.CENTER, 16, CHHeader.CTextRegist);
						row_.addView(title_, new LinearParam(CHSize.RegistLeftTitle, LinearParam.MATCH_PARENT));
						
						m_layoutRow2_N = row;
						m_layoutRow2_I = row_;
						m_layoutRow2_I.setVisibility(View.GONE);
					}
					else if( i == 3 )
					{
						row_ = new BRLinear(getContext(), 0);
						if( m_nType != TYPE_OPEN ) row_.setBackgroundColor(0xfff4f4f3);
						title_ = CreateUtil.createLabel(getContext(), CHStr.ID_IPGEUM , Gravity.CENTER, 16, CHHeader.CTextRegist);
						row_.addView(title_, new LinearParam(CHSize.RegistLeftTitle, LinearParam.MATCH_PARENT));
						
						m_layoutRow3_N = row;
						m_layoutRow3_I = row_;
						m_layoutRow3_I.setVisibility(View.GONE);
					}

					switch( i )
					{
					case 0:
					{
						m_labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CHHeader.CTextRegist);
						m_labelDate.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_INPUT_LINE));
						// Tapping the date label goes to onClick, which asks the listener to pick
						// a date.
						m_labelDate.setOnClickListener(this);

						//receipt
						m_btnReceipt = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE_C), CHTheme.getImg(CHTheme.ImageID.ID_IMG_RECEIPT), RegistView.this);
						m_btnReceipt.setId(ID_RECEIPT);
						m_btnReceipt.setImageSize(CHSize.BtnImgSize2, CHSize.BtnImgSize2);
						row.addView(m_labelDate, 	new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.LEFT|Gravity.CENTER_VERTICAL, 0,0,0,0));	
						row.addView(m_btnReceipt, 	new LinearParam(CHSize.RegistBtnCircle, CHSize.RegistBtnCircle, 0, Gravity.LEFT|Gravity.CENTER_VERTICAL, CHSize.padding10,0, right,0));	
					}
					break;	


					case 1:
					{
						// Three tab buttons whose index 0, 1 or 2 becomes RegistData.kind as a
						// string.
						m_tabKind = new BRTabbar(getContext(), 3, 3, CHSize.RegistTabWidth, this);
						m_tabKind.setTextBtn(CHStr.ID_EXPENSE,
								CHStr.ID_INCOME,
								CHStr.ID_TRANSFER
								);

						m_tabKind.setBackResourceBtn(new int[]{
								R.drawable.btn_normal_right3,
								R.drawable.btn_normal_cen3,
								R.drawable.btn_normal_left3
						},
								new int[]{
										R.drawable.btn_normal_right,
										R.drawable.btn_normal_cen,
										R.drawable.btn_normal_left
								});
						m_tabKind.setTextColor(0xfff0f0f0, 0x55000000);
						// Tab 0 is the starting selection.
						m_tabKind.setSelectBtnIndex(0);

						//SMS
						m_btnSMS = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE_C), CHTheme.getImg(CHTheme.ImageID.ID_IMG_SMS), RegistView.this);
						m_btnSMS.setId(ID_SMS);
						m_btnSMS.setImageSize(CHSize.BtnImgSize2, CHSize.BtnImgSize2);
						row.addView(m_tabKind, 	new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.LEFT|Gravity.CENTER_VERTICAL, 0,0,0,0));	
						row.addView(m_btnSMS, 	new LinearParam(CHSize.RegistBtnCircle, CHSize.RegistBtnCircle, 0, Gravity.LEFT|Gravity.CENTER_VERTICAL, CHSize.padding10,0, right,0));	
					}
					break;


					case 2:
					{
						m_comboCategory = new BRAddCombo(getContext(), RegistView.this);
						m_comboCategory.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LINE));
						m_comboCategory.setBackImageList(R.drawable.combo_list_bg_g);
						// Combo lists are parented only in the input types: to vp sized by the
						// display rect, or to this view sized by the form. TYPE_OPEN leaves them
						// as they are.
						if( m_nType == TYPE_INPUT1 )
							m_comboCategory.setParent(vp, rect.right, rect.bottom, rect.top);
						if( m_nType == TYPE_INPUT2 ) 
							m_comboCategory.setParent(this, CHSize.RegistWidth, CHSize.RegistHeight, rect.top);

						row.addView(m_comboCategory, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0,0, right,0));	
						m_comboCategory.setShowIndex(6);

						m_comboAccount2 = new BRCombo(getContext(), RegistView.this);
						m_comboAccount2.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LINE));
						m_comboAccount2.setBackImageList(R.drawable.combo_list_bg_g);
						if( m_nType == TYPE_INPUT1 )
							m_comboAccount2.setParent(vp, rect.right, rect.bottom, rect.top);
						if( m_nType == TYPE_INPUT2 ) 
							m_comboAccount2.setParent(this, CHSize.RegistWidth, CHSize.RegistHeight, rect.top);

						// row_ is non-null here because the i == 2 branch above created it.
						row_.addView(m_comboAccount2, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0,0, right,0));	
						m_comboAccount2.setShowIndex(6);
					}
					break;	


					case 3:
					{
						m_comboPayKind = new BRAddCombo(getContext(), RegistView.this);
						m_comboPayKind.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LINE));
						m_comboPayKind.setBackImageList(R.drawable.combo_list_bg_g);
						if( m_nType == TYPE_INPUT1 )
							m_comboPayKind.setParent(vp, rect.right, rect.bottom, rect.top);
						if( m_nType == TYPE_INPUT2 )
							m_comboPayKind.setParent(this, CHSize.RegistWidth, CHSize.RegistHeight, rect.top);

						row.addView(m_comboPayKind, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0,0, right,0));	
						m_comboPayKind.setShowIndex(4);

						m_comboAccount3 = new BRCombo(getContext(), RegistView.this);
						m_comboAccount3.setBackgroundResource(CHTheme.getImg(CHTheme.ImageID.ID_COMBO_LINE));
						m_comboAccount3.setBackImageList(R.drawable.combo_list_bg_g);
						if( m_nType == TYPE_INPUT1)
							m_comboAccount3.setParent(vp, rect.right, rect.bottom, rect.top);
						if( m_nType == TYPE_INPUT2 )
							m_comboAccount3.setParent(this, CHSize.RegistWidth, CHSize.RegistHeight, rect.top);

						// row_ was created by the i == 3 branch above.
						row_.addView(m_comboAccount3, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0,0, right,0));	
						m_comboAccount3.setShowIndex(6);
					}
					break;


					case 4:
					{
						m_inputContent = CreateUtil.createInput(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, CHHeader.CTextRegist);

						m_inputContent.setBackground(DrawUtil.getRectBorder(0, CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE) , 1, 8));
						// The touch and hidden-keyboard listeners let this view swap between the
						// compact header and the full header as the keyboard opens and closes.
						m_inputContent.setOnTouchListener(this);
						m_inputContent.setOnInputHiddenListener(this);

						m_inputContent.setPadding(left, 0, left, 0);

						m_btnBookM = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE_C), CHTheme.getImg(CHTheme.ImageID.ID_IMG_BOOKM), RegistView.this);		
						m_btnBookM.setId(ID_BOOKM);
						m_btnBookM.setImageSize(CHSize.BtnImgSize2, CHSize.BtnImgSize2);

						row.addView(m_inputContent, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0,0, left,0));	
						row.addView(m_btnBookM, new LinearParam(CHSize.RegistBtnCircle, CHSize.RegistBtnCircle, 0, Gravity.LEFT|Gravity.CENTER_VERTICAL, CHSize.padding10,0, right,0));	
					}
					break;	


					case 5:
					{
						m_inputMoney = CreateUtil.createInput(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, CHHeader.CTextRegist);

						m_inputMoney.setBackground(DrawUtil.getRectBorder(0, CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE) , 1, 8));
						// A signed decimal number keypad, and only this input gets the TextWatcher
						// that inserts thousand separators.
						m_inputMoney.setTypeKeyboard(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
						m_inputMoney.setOnTouchListener(this);
						m_inputMoney.setOnInputHiddenListener(this);
						m_inputMoney.addTextChangedListener(this);

						m_inputMoney.setPadding(left, 0, left, 0);

						m_btnCalcu = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE_C), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CALCU), RegistView.this);		
						m_btnCalcu.setId(ID_CALCU);
						m_btnCalcu.setImageSize(CHSize.BtnImgSize2, CHSize.BtnImgSize2);

						row.addView(m_inputMoney, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0,0, left,0));	
						row.addView(m_btnCalcu, new LinearParam(CHSize.RegistBtnCircle, CHSize.RegistBtnCircle, 0, Gravity.LEFT|Gravity.CENTER_VERTICAL, CHSize.padding10,0, right,0));	
					}
					break;	


					case 6:
					{
						m_inputTag = CreateUtil.createInput(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, CHHeader.CTextRegist);

						m_inputTag.setBackground(DrawUtil.getRectBorder(0, CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE) , 1, 8));
						m_inputTag.setOnTouchListener(this);
						m_inputTag.setOnInputHiddenListener(this);
						// NEXT as the return key; onHiddenKeyboardByReturnKey reacts to the return
						// key only for this tag field.
						m_inputTag.setTypeReturnKey(EditorInfo.IME_ACTION_NEXT);
						m_inputTag.setPadding(left, 0, left, 0);

						m_btnHalbu = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE_C), CHTheme.getImg(CHTheme.ImageID.ID_IMG_HALBU), RegistView.this);		
						m_btnHalbu.setId(ID_HALBU);
						m_btnHalbu.setImageSize(CHSize.BtnImgSize2, CHSize.BtnImgSize2);

						row.addView(m_inputTag, new LinearParam(0, CHSize.RegistCtrlHeight, 1, Gravity.CENTER_VERTICAL, 0,0, left,0));	
						row.addView(m_btnHalbu, new LinearParam(CHSize.RegistBtnCircle, CHSize.RegistBtnCircle, 0, Gravity.LEFT|Gravity.CENTER_VERTICAL, CHSize.padding10,0, right,0));	
					}
					break;	
					}

					// Weight 10 for every row gives each visible row an equal share of the height.
					// An alternate row goes in right after its partner, so swapping them keeps the
					// order.
					m_layoutBodyI.addView(row, new LinearParam(LinearParam.MATCH_PARENT, 0, 10));	
					if( row_ != null )
						m_layoutBodyI.addView(row_, new LinearParam(LinearParam.MATCH_PARENT, 0, 10));	

					// m_btnHalbu stays null until the i == 6 pass, so in effect the last pass
					// hides the instalment button for the non-open types.
					if( m_nType != TYPE_OPEN )
					{
						if( m_btnHalbu != null ) m_btnHalbu.setVisibility(View.INVISIBLE);
					}
					m_popupMSG = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
				}
			}
			
			// The input types end the list with a grey spacer that matches the row fill.
			if( m_nType != TYPE_OPEN )
			{
				View dummay = new View(getContext());
				dummay.setBackgroundColor(0xfff4f4f3);
				m_layoutBodyI.addView(dummay, new LinearParam(LinearParam.MATCH_PARENT, CHSize.padding20));	
			}
		}
		
		{
			// The instalment overlay covers the whole frame and stays hidden until the instalment
			// button calls m_HalbuView.show.
			m_HalbuView = new HalbuView(getContext(), 0, this);
			addView(m_HalbuView, new FrameParam(0, 0, 0, 0, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT, Gravity.CENTER));
			m_HalbuView.setVisibility(View.GONE);
		}

		// Only TYPE_INPUT2 carries an ad.
		if( m_nType == TYPE_INPUT2 )
			initAdView();
		// initData hides the delete button again for each new record.
		m_btnDelete.setVisibility(View.GONE);
	}	

	/**
	 * Adds a banner only when CHSize.gAdHeight is non-zero, placed under the form by a top margin
	 * equal to the form height.
	 */
	private void initAdView()
	{
		if( CHSize.gAdHeight != 0 )
		{
			m_AdView = new AdView(getContext());
			((AdView)m_AdView).setAdSize(AdSize.BANNER);
			((AdView)m_AdView).setAdUnitId("YOUR_AD_UNIT_ID");

			FrameParam param = new FrameParam(FrameParam.MATCH_PARENT, FrameParam.WRAP_CONTENT);
			param.topMargin = CHSize.RegistHeight;
			addView(m_AdView, param);

			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("YOUR_TEST_DEVICE_ID")
					.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
					.build();

			((AdView)m_AdView).loadAd(adRequest);
		}
	}

	/**
	 * Lifecycle forwarders the owner must call; they do nothing when no ad was created.
	 */
	public void onResume(){
		if( m_AdView != null && m_AdView instanceof AdView )
		((AdView)m_AdView).resume();
	}
	public void onPause(){
		if( m_AdView != null && m_AdView instanceof AdView )
		((AdView)m_AdView).pause();
	}
	public void onDestroy(){
		if( m_AdView != null && m_AdView instanceof AdView )
		((AdView)m_AdView).destroy();
	}

	/**
	 * Posted so the pay combo's width is read after layout, and its list is widened by
	 * RegistComboMargin beyond the combo.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		post(new Runnable() {	
			@Override
			public void run() {
				m_comboPayKind.setListWidth(m_comboPayKind.getWidth()+CHSize.RegistComboMargin);
			}
		});

		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Falls back to today only when no date has been set yet; later calls reuse the last m_date.
	 */
	public void show()
	{
		if( m_date == null )
		{
			int[] date = CalendarUtils.getTodayYMD();
			m_date = new DateForm(date[0], date[1], date[2]);
		}
		show(m_date);
	}

	/**
	 * show(date, null) sets m_isNew to false, so the assignment after it must stay last to mark
	 * the record as new.
	 */
	public void show(DateForm date)
	{
		show(date, null);
		m_isNew = true;
	}

	/**
	 * Resets the form for a new record (data null) or fills it from data for editing; the other
	 * show overloads all end up here.
	 */
	public void show(DateForm date, RegistData data)
	{
		m_isNew = false;

		// Enables again the controls that onCloseHalbu or changeBtnLayout may have disabled in an
		// earlier session, and clears the receipt marker.
		m_btnReceipt.setEnable(true);
		m_btnSMS.setEnable(true);
		m_btnHalbu.setEnable(true);
		setReceiptState(false);

		m_inputContent.setEnable(true);
		m_inputMoney.setEnable(true);
		m_btnCalcu.setEnable(true);

		setVisibility(View.VISIBLE);		

		if( m_layoutHelp != null )
			m_layoutHelp.setVisibility(View.GONE);
		// Any open instalment overlay or help overlay from an earlier session is closed, and the
		// help dimming colours are put back.
		m_HalbuView.close();
		// Type 1 tells the keyboard listener the form is in its keyboard-hidden state; onTouch
		// sends 0.
		if( m_listenerKey != null )
			m_listenerKey.onChangeKeyboard(1);
		m_layoutTopH.setVisibility(View.GONE);
		m_labelDate.setTextColor(CHHeader.CTextRegist);
		m_comboCategory.setTextColor(CHHeader.CTextRegist);
		m_comboPayKind.setTextColor(CHHeader.CTextRegist);

		// gVersion 1 drops the bottom margin that onTouch adds while typing.
		if( CHHeader.gVersion == 1 )
		{
			FrameParam param = (FrameParam)m_layoutBase.getLayoutParams();
			param.bottomMargin = 0;
			m_layoutBase.setLayoutParams(param);
		}

		// input
		if( m_date == null )
			m_date = new DateForm(date);
		else
			m_date.copy(date);
		m_dataHalbu = null;

		m_labelDate.setText( CalendarUtils.getTextYMD(m_date.year, m_date.month, m_date.day ) );
		// A new record clears the fields through initData. Editing snapshots the date into
		// m_dateModify and then restores the fields, row layout and button states from data.
		if( data == null )
		{
			m_dateModify = null;
			initData();
		}
		else
		{
			m_dateModify = new DateForm(m_date);
			setData(data);
			changeLayout();
			changeBtnLayout(data);
		}
		// A new record gets a fresh RegistData seeded with the date, while editing keeps the
		// caller's object so registering updates it.
		if( data == null )
		{
			m_rData = new RegistData();
			m_rData.copy(date);
		}
		else
			m_rData = data;

		checkRecptIcon();
	}

	// places the receipt icon once the receipt button has been laid out
	private void checkRecptIcon() {
		FrameParam recptIconLP;
		recptIconLP = (FrameParam)m_iconReceipt.getLayoutParams();
		if( recptIconLP.leftMargin == 0)
		{
			postDelayed(new Runnable(){
				@Override
				public void run(){
					int m=m_btnReceipt.getLeft();
					if( m > 0) setRecptIconLayout();
					else
						postDelayed(new Runnable(){
							@Override
							public void run(){
								int m=m_btnReceipt.getLeft();
								if( m > 0) setRecptIconLayout();
							}
						},300);
				}
			},200);
		}
	}

	/**
	 * Example: button left 500, RegistCtrlHeight 60, RegistIconSize 20, padding7 7 gives 500 + 60
	 * - 10 - 7 = 543 as the icon's left margin.
	 */
	private void setRecptIconLayout() {
		FrameParam recptIconLP;
		recptIconLP = (FrameParam)m_iconReceipt.getLayoutParams();
		int m=m_btnReceipt.getLeft();
		m=m+CHSize.RegistCtrlHeight - CHSize.RegistIconSize/2 - CHSize.padding7; 
		recptIconLP.leftMargin=m;
		m_iconReceipt.setLayoutParams(recptIconLP);
	}

	/**
	 * The receipt path and bitmap are dropped so the next record starts without them, while m_date
	 * is kept for the next show().
	 */
	public void hide()
	{
		setVisibility(View.GONE);
		m_imgPath = null;
		m_bitmap = null;
	}


	/**
	 * Calls onTabbarChanged directly so the rows, title, combo lists and colours are rebuilt for
	 * tab 0 before the text fields are cleared.
	 */
	private void initData()
	{
		m_btnDelete.setVisibility(View.GONE);
		m_tabKind.setSelectBtnIndex(0);
		onTabbarChanged(m_tabKind, 0);
		m_inputContent.setText("");
		m_inputMoney.setText("");
		m_inputTag.setText("");
	}

	/**
	 * Keeps the order, so index i of the result is the display form of arrData[i]. An empty array
	 * gives an empty list.
	 */
	private STRArray changePayData( String[] arrData)
	{
		STRArray arrChange = new STRArray();
		
		for( int i=0; i< arrData.length; i++ )
			arrChange.add( CHHeader.transPayString(arrData[i]) );
		
		return arrChange;
	}

	/**
	 * "BLACK_NULL" marks a stored empty field and is shown as an empty input. When a category or
	 * pay value is missing from the list, the last entry is chosen; for example category "X" in
	 * {A, B, C} selects index 2. Missing accounts select index 0, and an empty list selects
	 * nothing.
	 */
	private void setData(RegistData data)
	{
		m_tabKind.setSelectBtnIndex(BRUtil.parseInteger(data.kind)  );
		m_inputContent.setText(data.content.equals("BLACK_NULL") ? "" : data.content );
		m_inputMoney.setText(data.money.equals("BLACK_NULL") ? "" : data.money );
		m_inputTag.setText(data.tag.equals("BLACK_NULL") ? "" : data.tag );

		setTitleText();
		setTopBtnImage( BRUtil.parseInteger(data.kind) );

		// The list loading is repeated per tab here instead of calling setComboData, because the
		// selection must come after the lists are set.
		if( m_tabKind.getSelectBtnIndex() == 0 )
		{
			String[] arrCate = CHDataCtrl.getInstance().getCateExpenseArray();
			m_arrPay = CHDataCtrl.getInstance().getPayExpenseArray();
			m_comboCategory.setList(BRUtil.getArrayListToString(arrCate));
			m_comboPayKind.setList(changePayData(m_arrPay));
				
			for( int i=0; i< arrCate.length; i++ )
			{ 
				if( arrCate[i].equals(data.category) )
				{ 
					m_comboCategory.setSelectIndex(i); 
					break; 
				}
				if( i == arrCate.length-1 )
					m_comboCategory.setSelectIndex(i); 
			}

			for( int i=0; i< m_arrPay.length; i++ )
			{ 
				if( m_arrPay[i].equals(data.payKind) )
				{ 
					m_comboPayKind.setSelectIndex(i); 
					break; 
				}
				if( i == m_arrPay.length-1 )
					m_comboPayKind.setSelectIndex(i); 
			}
		}
		else if( m_tabKind.getSelectBtnIndex() == 1 )
		{
			String[] arrCate = CHDataCtrl.getInstance().getCateIncomeArray();
			m_arrPay = CHDataCtrl.getInstance().getPayIncomeArray();
			m_comboCategory.setList(BRUtil.getArrayListToString(arrCate));
			m_comboPayKind.setList(changePayData(m_arrPay));
			
			for( int i=0; i< arrCate.length; i++ )
			{ 
				if( arrCate[i].equals(data.category) )
				{ 
					m_comboCategory.setSelectIndex(i); 
					break; 
				}
				if( i == arrCate.length-1 )
					m_comboCategory.setSelectIndex(i); 
			}

			for( int i=0; i< m_arrPay.length; i++ )
			{ 
				if( m_arrPay[i].equals(data.payKind) )
				{ 
					m_comboPayKind.setSelectIndex(i); 
					break; 
				}
				if( i == m_arrPay.length-1 )
					m_comboPayKind.setSelectIndex(i); 
			}
		}
		else if( m_tabKind.getSelectBtnIndex() == 2 )
		{
			CHDataCtrl.getInstance();
			// Both account combos share the same title list, so the same index points to the same
			// account in either.
			m_arrAcc = CHHeader.transAccArrayTitle(CHDataCtrl.getAccountArray());
			m_comboAccount2.setList(m_arrAcc);
			m_comboAccount3.setList(m_arrAcc);

			for( int i=0; i<m_arrAcc.size(); i++ )
			{ 
				if( m_arrAcc.get(i).equals(data.accFrom) )
				{ 
					m_comboAccount2.setSelectIndex(i); 
					break; 
				}
				if( i == m_arrAcc.size()-1 ) 
					m_comboAccount2.setSelectIndex(0); 
			}

			for( int i=0; i<m_arrAcc.size(); i++ )
			{ 
				if( m_arrAcc.get(i).equals(data.accTo) )
				{ 
					m_comboAccount3.setSelectIndex(i); 
					break; 
				}
				if( i == m_arrAcc.size()-1 )
					m_comboAccount3.setSelectIndex(0); 
			}
		}
	}

	/**
	 * Sets both title labels and tells the keyboard listener. Tab 2 also shows a toast every time
	 * it is chosen.
	 */
	private void setTitleText()
	{
		if( m_tabKind.getSelectBtnIndex() == 0 )
		{
			m_labelTitle.setText(CHStr.ID_TYPE_EX);
			m_labelTitleH.setText(CHStr.ID_TYPE_EX);
			if( m_listenerKey != null ) m_listenerKey.onChangeTitle(CHStr.ID_TYPE_EX);
		}
		else if( m_tabKind.getSelectBtnIndex() == 1 )
		{
			m_labelTitle.setText(CHStr.ID_TYPE_IN);
			m_labelTitleH.setText(CHStr.ID_TYPE_IN);
			if( m_listenerKey != null ) m_listenerKey.onChangeTitle(CHStr.ID_TYPE_IN);
		}
		else if( m_tabKind.getSelectBtnIndex() == 2 )
		{
			m_labelTitle.setText(CHStr.ID_TYPE_IC);
			m_labelTitleH.setText(CHStr.ID_TYPE_IC);
			if( m_listenerKey != null ) m_listenerKey.onChangeTitle(CHStr.ID_TYPE_IC);
			BRPopup.showToast(getContext(), CHStr.get(549));
		}
	}

	/**
	 * Reloads the combo lists for the current tab from CHDataCtrl without restoring any selection.
	 */
	public void setComboData()
	{
		if( m_tabKind.getSelectBtnIndex() == 0 )
		{
			m_comboCategory.setList(BRUtil.getArrayListToString(CHDataCtrl.getInstance().getCateExpenseArray()));
			m_arrPay = CHDataCtrl.getInstance().getPayExpenseArray();
			m_comboPayKind.setList(changePayData(m_arrPay));
		}
		else if( m_tabKind.getSelectBtnIndex() == 1 )
		{
			m_comboCategory.setList(BRUtil.getArrayListToString(CHDataCtrl.getInstance().getCateIncomeArray()));
			m_arrPay = CHDataCtrl.getInstance().getPayIncomeArray();
			m_comboPayKind.setList(changePayData(m_arrPay));
		}
		else if( m_tabKind.getSelectBtnIndex() == 2 )
		{
			CHDataCtrl.getInstance();
			m_arrAcc = CHHeader.transAccArrayTitle(CHDataCtrl.getAccountArray());
			m_comboAccount2.setList(m_arrAcc);
			m_comboAccount3.setList(m_arrAcc);
		}
	}

	/**
	 * Tab 2 shows the account rows in place of the category and pay rows, and any other tab shows
	 * the reverse.
	 */
	private void changeLayout()
	{
		if( m_tabKind.getSelectBtnIndex() == 2 )
		{
			m_layoutRow2_N.setVisibility(View.GONE);
			m_layoutRow2_I.setVisibility(View.VISIBLE);
			m_layoutRow3_N.setVisibility(View.GONE);
			m_layoutRow3_I.setVisibility(View.VISIBLE);
		}
		else
		{
			m_layoutRow2_N.setVisibility(View.VISIBLE);
			m_layoutRow2_I.setVisibility(View.GONE);
			m_layoutRow3_N.setVisibility(View.VISIBLE);
			m_layoutRow3_I.setVisibility(View.GONE);
		}
	}

	/**
	 * A receipt marker appears when the record has a real image path (non-empty and not
	 * "BLACK_NULL"). A halbuID of 0 or more disables the SMS and instalment buttons for that
	 * record.
	 */
	private void changeBtnLayout(RegistData data)
	{
		if( data.imgPath != null && data.imgPath.length() > 0 && !data.imgPath.equals("BLACK_NULL") )
			setReceiptState(true);

		if( data.halbuID >= 0 )
		{
			m_btnSMS.setEnable(false, true);
			m_btnHalbu.setEnable(false, true);
		}
	}


	/**
	 * Back closes the innermost layer first: the instalment overlay, then the bookmark view, and
	 * otherwise the whole form.
	 */
	public void preesBackKey()
	{
		if( m_HalbuView.getVisibility() == View.VISIBLE )
			m_HalbuView.setVisibility(View.GONE);
		else if( m_BookView != null && m_BookView.getVisibility() == View.VISIBLE )
		{
			m_BookView.pressBackkey();
		}
		else
			hide();
	}

	/**
	 * Opens the SMS search only when the read permission is already granted. The popup is created
	 * once and reused, and both input types open it in TYPE_INPUT2 mode.
	 */
	public void showSMSPopup()
	{
		if( checkPermisson() )
		{
			if( m_popupSMS == null )
				m_popupSMS = new SMSSearchPopup(getContext(), this);	
			m_popupSMS.show(m_nType == TYPE_OPEN ? TYPE_OPEN : TYPE_INPUT2);
		}
	}
	
	/* Checks the READ_SMS permission and asks for it when missing.
	 * @return true if the permission is already granted
	 */
	public boolean checkPermisson()
	{
		// Runtime permission checks run only above API 22; older systems fall through to true.
		Activity act;
		try{
		if( Build.VERSION.SDK_INT > 22 &&
			(getContext().checkSelfPermission(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED)) 
		{
			// Input forms ask through the input activity and all other types through the main
			// activity.
			if( m_nType == TYPE_INPUT1 )
				act = App.getInputActivity();
			else
				act = App.getMainActivity();

			// When a rationale is due, a two-button popup offers this app's settings page;
			// otherwise the permission is requested directly. Either way false is returned and the
			// action must be retried after the grant.
			if (act.shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS))
			{
				BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CHStr.get(599), new BRPopup.OnPopupBtnListener() {
					@Override
					public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
					{
						if( _idReturn == BRPopup.RETURN_OK )
						{
							Intent in = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							in.setData(Uri.parse("package:com.jaldalor.chouse"));
							getContext().startActivity(in);
						}
						return true;
					}});
				popup.show(act); }
			else
			{
				if( m_nType == TYPE_INPUT1 )
					App.getInputActivity().requestPermissions(new String[]{Manifest.permission.READ_SMS}, 332251);
				else
					App.getMainActivity().requestPermissions(new String[]{Manifest.permission.READ_SMS}, 332251);
			}
			return false;
		}
		}
		catch(NullPointerException e){
			e.printStackTrace();
			BRPopup.showToast(getContext(), CHStr.get(601));
			return false;
		}

		return true;
	}
	
	/**
	 * The same flow as checkPermisson, for the external-storage write permission. isPic picks the
	 * rationale text and the request code, and it gates both the receipt button and the calculator
	 * button.
	 */
	public boolean checkPermissonPic(boolean isPic)
	{
		Activity act;
		try{
		if( Build.VERSION.SDK_INT > 22 &&
			(getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))
		{
			if( m_nType == TYPE_INPUT1 )
				act = App.getInputActivity();
			else
				act = App.getMainActivity();

			if (act.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
			{
				BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CHStr.get(isPic ? 600 : 603), new BRPopup.OnPopupBtnListener() {
					@Override
					public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
					{
						if( _idReturn == BRPopup.RETURN_OK )
						{
							Intent in = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							in.setData(Uri.parse("package:com.jaldalor.chouse"));
							getContext().startActivity(in);
						}
						return true;
					}});
				popup.show(act); }
			else
			{
				// The input activity always uses the picture request code, whatever isPic is.
				if( m_nType == TYPE_INPUT1 )
					App.getInputActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 332247);
				else
				{
					// The activity reports both codes through doPicPermisson, so the main window keeps which one asked.
					App.getMainActivity().getMainWindow().setPicPermisson(isPic);
					App.getMainActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, isPic ? 332247 : 332255);
				}
			}
			return false;
		}
		}
		catch(NullPointerException e){
			e.printStackTrace();
			BRPopup.showToast(getContext(), CHStr.get(601));
			return false;
		}

		return true;
	}
	
	/**
	 * Runs the receipt click again after the permission result; requestCode is not read.
	 */
	public void doPicPermisson(int requestCode)
	{
		onBtnClick(m_btnReceipt);
	}
	
	/**
	 * Runs the calculator click again after the permission result; requestCode is not read.
	 */
	public void doCalcuPermisson(int requestCode)
	{
		onBtnClick(m_btnCalcu);
	}
	

	////////////////////////////////////////////////////////////////////////////////
	// SMS
	////////////////////////////////////////////////////////////////////////////////
	@Override
	public boolean selectSMS(SMSData smsData)
	{
		SMSPtData ptData = SMSPattern.checkSMSPettern(smsData.body, "2014-10-10");
		if( ptData.errMsg.length() > 0 )
			BRPopup.showToast(getContext(), ptData.errMsg);
		else
			BRPopup.showToast(getContext(), "selectSMS : "+ptData.type+" : "+ptData.money+" : "+ptData.text);

		return true;
	}

	@Override
	public boolean confirmSMS(SMSData smsData, SMSPtData ptData, int resultType)
	{
		if( resultType == 0 )
		{
			m_inputContent.setText(""+ptData.text);
			m_inputMoney.setText(""+ptData.money);
		}

		return false;
	}

	/**
	 * Recolours both headers and any outside layout for the tab: fixed colours for 0 and 1,
	 * ColorTitle_g for 2. Its corner radius is 12 against 13 in createControl.
	 */
	private void setTopBtnImage(int index)
	{
		int rasize = SizeCtrl.transHeightForCheck(12);
		float[] radius = {   rasize, rasize,	// top left
				rasize, rasize,	// top right
				0,   0, // bottom right
				0,   0, // bottom left
		};
		if( index == 0 )
		{
			m_layoutTopH.setBackgroundColor(0xffd75942);
			m_layoutTopO.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radius, new int[]{0xffd75942,0xffd75942}, 0, 0));

			if( m_layoutInputActivity != null )
				m_layoutInputActivity.setBackgroundColor(0xffd75942);
		}
		else if( index == 1 )
		{
			m_layoutTopH.setBackgroundColor(0xff4378a2);
			m_layoutTopO.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radius, new int[]{0xff4378a2,0xff4378a2}, 0, 0));

			if( m_layoutInputActivity != null )
				m_layoutInputActivity.setBackgroundColor(0xff4378a2);
		}
		else if( index == 2 )
		{
			int colors[] = {
					CHHeader.ColorTitle_g,
					CHHeader.ColorTitle_g};

			m_layoutTopH.setBackgroundColor(CHHeader.ColorTitle_g);
			m_layoutTopO.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radius, colors, 0, 0));

			if( m_layoutInputActivity != null )
				m_layoutInputActivity.setBackgroundColor(CHHeader.ColorTitle_g);
		}
	}

	/* --------------------------------------------------- */
	/* onBtnClick                                      */ 
	/* --------------------------------------------------- */	
	@Override
	public void onBtnClick(View v)
	{
		if( v.getId() == ID_CANCEL )
		{
			m_inputContent.hideKeyboard();
			// Closing without registering still passes both dates and the new flag so the listener
			// can restore its own view.
			m_listener.onCloseRegist(false, null, m_date, m_isNew, null, m_dateModify, null);
		}
		else if( v.getId() == ID_REGIST )
		{
			// An empty money field blocks registering: TYPE_OPEN shows the message in a popup, the
			// other types in a toast.
			if( m_inputMoney.length() <= 0 )
			{
				if( m_nType == TYPE_OPEN )
					m_popupMSG.show(CHStr.get(517));
				else
					BRPopup.showToast(getContext(), CHStr.get(517));
			}
			else
			{
				m_inputContent.hideKeyboard();

				// m_date (the original date) goes into the record, and a changed date goes
				// separately as m_dateModify in onCloseRegist.
				m_rData.copy(m_date);

				// Kind is the tab index as a string. Transfers store account names and mark
				// category and pay kind "BLACK_NULL"; the other kinds do the reverse.
				m_rData.kind = ""+m_tabKind.getSelectBtnIndex();
				if(m_rData.kind.equals("2")){
					m_rData.category = "BLACK_NULL";
					m_rData.payKind = "BLACK_NULL";
					m_rData.accFrom = m_comboAccount2.getSelectedString();
					m_rData.accTo = m_comboAccount3.getSelectedString();}
				else{
					m_rData.category = m_comboCategory.getSelectedString();
					m_rData.payKind = m_arrPay[m_comboPayKind.getSelectedIndex()];
					m_rData.accFrom = "BLACK_NULL";
					m_rData.accTo = "BLACK_NULL";
				}
				m_rData.content = m_inputContent.getString();

				// Removes the separators that onTextChanged added, so "1,234,567" becomes
				// "1234567" before CHHeader.checkMoneyForRegistInput.
				String strMoney = m_inputMoney.getString();
				strMoney = strMoney.replace(",", "");
				m_rData.money = CHHeader.checkMoneyForRegistInput(strMoney);
				m_rData.tag = m_inputTag.getString();

				// Only a newly picked, non-empty path replaces imgPath, so editing without a new
				// picture keeps the stored one.
				if( m_imgPath != null && m_imgPath.length() > 0 )
					m_rData.imgPath = m_imgPath;
				if( m_rData != null ) {
					m_rData.index = m_rData.index;}
				// Instalment data copies the same date, kind, category, pay and account values as
				// the record, plus its tag.
				if( m_dataHalbu != null )
				{
					m_dataHalbu.statDateH.copy(m_date);
					m_dataHalbu.kindH = m_rData.kind;
					if( m_rData.kind.equals("2") )
					{
						m_dataHalbu.categoryH = "BLACK_NULL";
						m_dataHalbu.payKindH = "BLACK_NULL";
						m_dataHalbu.accFromH = m_comboAccount2.getSelectedString();
						m_dataHalbu.accToH = m_comboAccount3.getSelectedString();	
					}
					else
					{
						m_dataHalbu.categoryH = m_rData.category;
						m_dataHalbu.payKindH = m_rData.payKind;
						m_dataHalbu.accFromH = "BLACK_NULL";
						m_dataHalbu.accToH = "BLACK_NULL";	
					}
					m_dataHalbu.tagH = m_rData.tag;
				}
				m_listener.onCloseRegist(true, m_rData, m_date, m_isNew, m_dataHalbu, m_dateModify, m_bitmap);
			}
		}
		else if( v.getId() == ID_RECEIPT )
		{
			// Needs the storage permission. The record is created if missing and given the current
			// date before the picture popup receives it.
			if(checkPermissonPic(true) ) {
				if (m_rData == null)
					m_rData = new RegistData();

				m_rData.copy(m_date);

				m_listener.onShowPicPopup(m_rData, m_isNew, m_bitmap);
			}
		}
		else if( v.getId() == ID_SMS )
		{
			showSMSPopup();
		}
		else if( v.getId() == ID_HALBU )
		{
			// Opens the instalment overlay with the current money and content text; its result
			// comes back through onCloseHalbu.
			m_HalbuView.show(m_inputMoney.getString(), m_inputContent.getString());
		}
		else if( v.getId() == ID_BOOKM )
		{
			// The bookmark view is added over the whole frame on first use and reused after that.
			if( m_BookView == null )
			{
				m_BookView = new BookMarkView(getContext());
				addView(m_BookView, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
			}
			m_BookView.show();
		}

		else if( v.getId() == ID_CALCU )
		{
			if( checkPermissonPic(false) )
			{
				m_inputContent.hideKeyboard();

				// ret records whether the direct component launch worked; if it stays false, the
				// fallback below checks the installed packages.
				boolean ret = false;
				String pkg = "com.jaldalor.scalcu";
				Intent in = BRUtil.startOuterStartActivity(pkg, pkg+".SimpleCalcuActivity");
				try{
					in.putExtra("OPEN_MONEY", "OPEN_MONEY");
					// The result comes back to the main activity under request code 2003, and
					// gIsCalcuResume is set once the launch is under way.
					App.getMainActivity().startActivityForResult(in, 2003);
					CHHeader.gIsCalcuResume = true;
					ret = true;
				}
				catch(ActivityNotFoundException e)
				{
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// calculator could not be started directly: offer install or launch it by package
				if (!ret) {

					// isAppInstalled writes into index[0] which of the two package names was
					// found; 0 means the first one.
					int[] index = new int[1];
					boolean install = BRUtil.isAppInstalled(index, "com.jaldalor.scalcu", "com.jubora.scalcu");

					if( !install )
					{
						// When neither package is installed, a two-button popup offers the store
						// page for the first package.
						BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
						popup.show(CHStr.get(542));
						popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
							@Override
							public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
								if( _idReturn == BRPopup.RETURN_OK )
								{
					            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jaldalor.scalcu"));
					            getContext().startActivity(intent);
								}
								return true;
							}});
						popup.show();
					}
					else
					{
						// Prefers the main activity and falls back to the input activity; when
						// both are null nothing is launched.
						Activity act = App.getMainActivity();
						if( act == null )
							act = App.getInputActivity();

						if( act != null )
						{
							Intent intent;
							if( index[0] == 0 )
								intent = act.getPackageManager().getLaunchIntentForPackage("com.jaldalor.scalcu");
							else
								intent = act.getPackageManager().getLaunchIntentForPackage("com.jubora.scalcu");
							intent.putExtra("OPEN_MONEY", "OPEN_MONEY");
							try{
							act.startActivityForResult(intent, 2003);
							} catch (NullPointerException npe){
								npe.printStackTrace();
								BRPopup.showToast(getContext(), CHStr.get(601));
							}

							CHHeader.gIsCalcuResume = true;

						}
					}
				}
			}
		}
	}	

	/**
	 * The path and bitmap are always stored, but the marker is shown only for a non-null bitmap; a
	 * null bitmap leaves its state as it was.
	 */
	public void setReceipt(String path, Bitmap pic)
	{
		m_imgPath = path;
		m_bitmap = pic;

		if( m_bitmap != null )
		{
			setReceiptState(true);
		}
	}

	/**
	 * Showing waits 300 ms when the icon has no left position yet, so it does not appear before
	 * layout.
	 */
	private void setReceiptState(boolean ispic) {
		if( ispic )
		{
			if(m_iconReceipt.getLeft() > 0)
				m_iconReceipt.setVisibility(View.VISIBLE);
			else
				postDelayed(new Runnable() {
					@Override
					public void run() {
						m_iconReceipt.setVisibility(View.VISIBLE);
					}
				}, 300);
		}
		else
			m_iconReceipt.setVisibility(View.INVISIBLE);
	}

	// keeps at most two digits after the decimal point
	public void setCalcuData(String data)
	{
		int index = data.indexOf(".");
		if( index >= 0 )
		{
			String tmp1 = data.substring(0, index);
			String tmp2 = data.substring(index);
			if( tmp2.length() > 2 )
				tmp2 = tmp2.substring(0, 3);
			data = tmp1+tmp2;
		}
		m_inputMoney.setText(data);
	}

	
	//////////////////////////////////////////////
	//
	// onClick
	//
	//////////////////////////////////////////////
	@Override
	public void onClick(View v)
	{
		if( v.equals(m_labelDate) )
		{
			m_listener.onSelectForRegist(ID_SEL_DATE, m_dateModify != null ? m_dateModify : m_date, null);
		}
		else if( v.equals(m_btnGoAsset) )
			goAsset();
		else if( v.equals(m_btnHelp) )
			showHelpView();
	}

	/**
	 * While editing, only m_dateModify changes, so m_date keeps the original day for
	 * onCloseRegist; new records replace m_date itself.
	 */
	public void selectDate(DateForm date)
	{
		m_labelDate.setText(CalendarUtils.getTextYMD(date.year, date.month, date.day));
		if( m_dateModify != null )
			m_dateModify = new DateForm(date);
		else
			m_date = new DateForm(date);
	}

	//////////////////////////////////////////////
	//
	// onSelected
	//
	//////////////////////////////////////////////
	@Override
	public void onSelected(BRCombo _view, int _index)
	{
		if( BRAddCombo.CLICK_ADD_BTN == _index )
		{
			if( m_nType == TYPE_INPUT1 )
			{
				BRPopup.showToast(getContext(), CHStr.get(563));
			}

			else if( _view.equals(m_comboCategory) )
			{
				if( m_tabKind.getSelectBtnIndex() == 0 )
					m_listener.onShowAddKindForRegist(0);
				if( m_tabKind.getSelectBtnIndex() == 1 )
					m_listener.onShowAddKindForRegist(1);
				// Focus is dropped from the text fields while the add screen is requested.
				m_inputContent.clearFocus();
				m_inputMoney.clearFocus();
			}
			else if( _view.equals(m_comboPayKind) )
			{
				if( m_tabKind.getSelectBtnIndex() == 0 )
					m_listener.onShowAddKindForRegist(2);
				if( m_tabKind.getSelectBtnIndex() == 1 )
					m_listener.onShowAddKindForRegist(3);
				m_inputContent.clearFocus();
				m_inputMoney.clearFocus();
			}
		}
	}

	//////////////////////////////////////////////
	//
	// onRadioChanged
	//
	//////////////////////////////////////////////
	@Override
	public void onRadioChanged(BRRadio _radio, int _nIndex, boolean _isCheck)
	{
	}

	//////////////////////////////////////////////
	//
	// onTabbarChanged
	//
	//////////////////////////////////////////////
	@Override
	public void onTabbarChanged(BRTabbar tabbar, int index)
	{
		changeLayout();
		setTitleText();
		setComboData();
		setTopBtnImage(index);
	}

	//////////////////////////////////////////////
	//
	// onTouch
	//
	//////////////////////////////////////////////
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if( event.getAction() == MotionEvent.ACTION_UP )
		{
			if( m_listenerKey != null )
				m_listenerKey.onChangeKeyboard(0);
			if( App.IsPhone && m_nType == TYPE_OPEN )
				m_layoutTopH.setVisibility(View.VISIBLE);

			if( CHHeader.gVersion == 1 )
			{
				FrameParam param = (FrameParam)m_layoutBase.getLayoutParams();
				param.bottomMargin = CHSize.RegistTouchGap;
				m_layoutBase.setLayoutParams(param);
			}
		}


		return false;
	}

	//////////////////////////////////////////////
	//
	// OnInputHiddenListener
	//
	//////////////////////////////////////////////
	@Override
	public void onHiddenKeyboardByReturnKey(BRInput _input)
	{
		if( _input.equals(m_inputTag))
		{
			if( m_listenerKey != null )
				m_listenerKey.onChangeKeyboard(1);
			m_layoutTopH.setVisibility(View.GONE);

			if( CHHeader.gVersion == 1 )
			{
				FrameParam param = (FrameParam)m_layoutBase.getLayoutParams();
				param.bottomMargin = 0;
				m_layoutBase.setLayoutParams(param);
			}
		}
	}

	@Override
	public void onHiddenKeyboardByBackKey(BRInput _input)
	{
		if( m_listenerKey != null )
			m_listenerKey.onChangeKeyboard(1);
		m_layoutTopH.setVisibility(View.GONE);

		if( CHHeader.gVersion == 1 )
		{
			FrameParam param = (FrameParam)m_layoutBase.getLayoutParams();
			param.bottomMargin = 0;
			m_layoutBase.setLayoutParams(param);
		}
	}

	//////////////////////////////////////////////
	//
	// onCloseHalbu
	//
	//////////////////////////////////////////////
	@Override
	public void onCloseHalbu(int nIndex, String content, String money, String month, String halbuMoney) 
	{ 
		if( nIndex == 0 )
		{
			m_dataHalbu = new HalbuData(nIndex, content, money, month, halbuMoney);

			m_inputContent.setText("["+1+"/"+month+"] "+content);
			m_inputMoney.setText(CHHeader.transMoney(""+halbuMoney));
		}
		else
		{
			m_dataHalbu = new HalbuData(nIndex, content, money);

			m_inputContent.setText("["+CHStr.gArrHalbu[nIndex]+"] "+content);
			m_inputMoney.setText(CHHeader.transMoney(""+money));
		}

		// Locks receipt, SMS, content, money and calculator so the instalment values stay as set;
		// the next show enables them again.
		m_btnReceipt.setEnable(false, true);
		m_btnSMS.setEnable(false, true);
		m_inputContent.setEnable(false);
		m_inputMoney.setEnable(false);
		m_btnCalcu.setEnable(false, true);
	}

	@Override
	public void onCreateHalbuData(HalbuData data)
	{
	}

	@Override
	public void onSelectForHalbu(int type, DateForm data)
	{
	}

	@Override
	public void showRegistViewFromHalbuManage(HalbuData dataH, boolean isModify)
	{
	}

	/**
	 * Expects showSMSPopup to have created the popup already.
	 */
	public void closeSMSPopup()
	{
		m_popupSMS.close();
	}

	@Override
	public boolean selectMultiInput()
	{
		m_listener.selectMultiInput();
		return false;
	}

	/**
	 * Type 5 asks the listener for the asset settings screen.
	 */
	private void goAsset()
	{
		m_listener.onShowAddKindForRegist(5);
	}

	// overlay that explains the buttons of the form
	private void showHelpView()
	{
		if( m_layoutHelp == null )
		{
			m_layoutHelp = new BRFrame(getContext());
			m_layoutHelp.setBackgroundColor(0x55000000);
			m_layoutBodyO.addView(m_layoutHelp, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);

			View v1 = new View(getContext());
			View v2 = new View(getContext());
			View v3 = new View(getContext());
			View v4 = new View(getContext());
			View v5 = new View(getContext());
			View v6 = new View(getContext());
			View v7 = new View(getContext());

			BRLabel t1 = CreateUtil.createLabel(getContext(), CHStr.ID_TITLE_PICPOP, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 17, CHHeader.CTextExpese);
			BRLabel t2 = CreateUtil.createLabel(getContext(), CHStr.ID_REG_SMS, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 17, CHHeader.CTextExpese);
			BRLabel t3 = CreateUtil.createLabel(getContext(), CHStr.ID_ADD_CATEGORY, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 17, CHHeader.CTextExpese);
			BRLabel t4 = CreateUtil.createLabel(getContext(), CHStr.ID_ADD_PAY, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 17, CHHeader.CTextExpese);
			BRLabel t5 = CreateUtil.createLabel(getContext(), CHStr.ID_BOOKMARK+CHStr.ID_INPUT, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 17, CHHeader.CTextExpese);
			BRLabel t6 = CreateUtil.createLabel(getContext(), CHStr.ID_BTN_CALCU, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 17, CHHeader.CTextExpese);
			BRLabel t7 = CreateUtil.createLabel(getContext(), CHStr.ID_HALBUTITLE+CHStr.ID_INPUT, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 17, CHHeader.CTextExpese);

			t1.setStroke(CHSize.padding3, 0xffffffff);
			t2.setStroke(CHSize.padding3, 0xffffffff);
			t3.setStroke(CHSize.padding3, 0xffffffff);
			t4.setStroke(CHSize.padding3, 0xffffffff);
			t5.setStroke(CHSize.padding3, 0xffffffff);
			t6.setStroke(CHSize.padding3, 0xffffffff);
			t7.setStroke(CHSize.padding3, 0xffffffff);

			int gap = (CHSize.RegistHelpCicleSize - CHSize.RegistCtrlHeight)/2;
			// Each marker's top is a button's top inside its own row plus rowHeight times the
			// row's slot (0 receipt, 1 SMS, 4 bookmark, 5 calculator, 6 instalment); the labels
			// fill the width to the left of the markers.
			int rowHeight = m_btnReceipt.getTop()*2 + CHSize.RegistHelpRowHeight;
			int left = m_btnReceipt.getLeft() - gap;
			int top = m_btnReceipt.getTop() - gap;
			int widthT = left - CHSize.padding3;

			m_layoutHelp.addView(v1, new FrameParam(left, top, 0, 0, CHSize.RegistHelpCicleSize, CHSize.RegistHelpCicleSize));
			m_layoutHelp.addView(t1, new FrameParam(0, rowHeight*0 - CHSize.padding10, 0, 0, widthT, rowHeight));

			top = m_btnSMS.getTop() + rowHeight*1 - gap;
			m_layoutHelp.addView(v2, new FrameParam(left, top, 0, 0, CHSize.RegistHelpCicleSize, CHSize.RegistHelpCicleSize));
			m_layoutHelp.addView(t2, new FrameParam(0, rowHeight*1 - CHSize.padding10, 0, 0, widthT, rowHeight));

			top = m_btnHalbu.getTop() + rowHeight*4 - gap;
			m_layoutHelp.addView(v5, new FrameParam(left, top, 0, 0, CHSize.RegistHelpCicleSize, CHSize.RegistHelpCicleSize));
			m_layoutHelp.addView(t5, new FrameParam(0, rowHeight*4 - CHSize.padding20, 0, 0, widthT, rowHeight));

			top = m_btnCalcu.getTop() + rowHeight*5 - gap;
			m_layoutHelp.addView(v6, new FrameParam(left, top, 0, 0, CHSize.RegistHelpCicleSize, CHSize.RegistHelpCicleSize));
			m_layoutHelp.addView(t6, new FrameParam(0, rowHeight*5 - CHSize.padding20, 0, 0, widthT, rowHeight));

			top = m_btnCalcu.getTop() + rowHeight*6 - gap;
			m_layoutHelp.addView(v7, new FrameParam(left, top, 0, 0, CHSize.RegistHelpCicleSize, CHSize.RegistHelpCicleSize));
			m_layoutHelp.addView(t7, new FrameParam(0, rowHeight*6 - CHSize.padding20, 0, 0, widthT, rowHeight));

			BRLabel close = CreateUtil.createLabel(getContext(), CHStr.ID_CLOSE+"  ", Gravity.RIGHT|Gravity.CENTER_VERTICAL, 18, CHHeader.CTextExpese);
			close.setStroke(CHSize.padding3, 0xffffffff);
			m_layoutHelp.addView(close, new FrameParam(CHSize.padding20, 0, CHSize.padding10, 0, FrameParam.MATCH_PARENT, rowHeight, Gravity.BOTTOM));

			// Outside TYPE_OPEN, the instalment marker and label are hidden.
			if( m_nType != TYPE_OPEN )
			{
				t7.setVisibility(View.INVISIBLE);
				v7.setVisibility(View.INVISIBLE);
			}
		}
		// Date and combo text are greyed while the overlay shows, and a tap on the overlay hides
		// it and restores the colours.
		m_layoutHelp.setVisibility(View.VISIBLE);
		m_labelDate.setTextColor(0xffaaaaaa);
		m_comboCategory.setTextColor(0xffaaaaaa);
		m_comboPayKind.setTextColor(0xffaaaaaa);

		// A fresh listener replaces the old one on each call.
		m_layoutHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				m_layoutHelp.setVisibility(View.GONE);
				m_labelDate.setTextColor(CHHeader.CTextRegist);
				m_comboCategory.setTextColor(CHHeader.CTextRegist);
				m_comboPayKind.setTextColor(CHHeader.CTextRegist);
			}});
	}

	//////////////////////////////////////////////
	//
	// TextWatcher
	//
	//////////////////////////////////////////////
	@Override
	public void afterTextChanged(Editable arg0)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
	{
	}

	// reformats the money input with thousand separators
	@Override
	public void onTextChanged(CharSequence text, int arg1, int arg2, int arg3)
	{
		if( text != null && text.length() > 0 && !text.toString().equals(strTemp) )
		{
			strTemp = BRUtil.setCommaFor3Jari(text.toString().replace(",", ""));
			m_inputMoney.setText(strTemp);
			m_inputMoney.setSelection(strTemp.length());
		}
	}
	
	/**
	 * onCloseRegist's isRegist is false for cancel, with a null record, instalment and bitmap.
	 */
	public interface OnRegistListener
	{
		public void onCloseRegist(boolean isRegist, RegistData data, DateForm dateM, boolean isRegistM, HalbuData halbuData, DateForm dateRelation, Bitmap pic);
		public void onShowAddKindForRegist(int type);
		public void onShowPicPopup(RegistData rData, boolean isNew, Bitmap pic);
		public void onSelectForRegist(int type, DateForm date, Object obj);
		public void selectMultiInput();
	}

	/**
	 * onChangeKeyboard gets 0 when an input is touched and 1 when the keyboard is closed or the
	 * form is shown.
	 */
	public interface OnChangeKeyboardListener	{
		public void onChangeKeyboard(int type);
		public void onChangeTitle(String title);
	}

	/**
	 * refresh uses one row type for both uses: a bookmark row shows text and delete, and the
	 * trailing add row shows only the plus button.
	 */
	class CellBookLayout extends BRLinear
	{
		BRLabel text;
		BRButton delete;
		BRButton add;

		public CellBookLayout(Context context) {
			super(context);
			setOrientation(0);
			setGravity(Gravity.CENTER_HORIZONTAL);

			text = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 15, 0xff666666, 0);
			delete = CreateUtil.createButton(getContext(), R.drawable.circle_delete, null);
			add = CreateUtil.createButton(getContext(), R.drawable.img_plus_home_g, null);

			addView(text, new LinearParam(0, LinearParam.MATCH_PARENT, 1, Gravity.CENTER, CHSize.padding10, 0,0,0));
			addView(delete, new LinearParam(CHSize.DailyKindSize, CHSize.DailyKindSize, 0, Gravity.CENTER, 0,0, CHSize.padding10,0));
			addView(add, new LinearParam(CHSize.SettingCheckSize, CHSize.SettingCheckSize, 0, Gravity.CENTER, 0,0, 0,0));
			setBackgroundDrawable( DrawUtil.getRectBorder(0, 0xffcccccc, 1, 8));
		}	
	}

	/**
	 * An overlay listing saved content texts, with an input overlay above it for adding one; the
	 * list comes from and goes back to CHDataCtrl.
	 */
	class BookMarkView extends BRFrame implements ImageBtn.OnBtnClickListener, View.OnClickListener
	{
		/**
		 * A working copy of the stored list, rebuilt by every refresh and written back by save.
		 */
		ArrayList<String> m_arrBookData = new ArrayList<String>();

		// layout Body
		BRLinear layoutMain;

		// layout TopB
		BRLinear m_layoutTopB;
		ImageBtn m_btnCancelB;
		BRLabel m_labelTitleB;

		// layout List
		BRLinear m_lyaoutList;

		// layout Empty
		BRLinear m_lyaoutLEmpty;
		BRLabel m_labelListText;
		BRButton m_btnListAdd;
		View m_vListMarginT;
		View m_vListMarginB;

		// layout Input
		BRFrame layoutInputB;
		BRLinear layoutInput;
		BRLinear m_layoutTopI;
		ImageBtn m_btnCancelI;
		BRLabel m_labelTitleI;
		BRInput m_inputBook;
		BRButton m_btnBookCompelte;

		public BookMarkView(Context context)
		{
			super(context);

			setClickable(true);
			setBackgroundColor(0x44000000);
			// Panel placed below RegistBookTop and centred across, holding the header, the list
			// and the empty-state block.
			layoutMain = new BRLinear(getContext(), 1);
			FrameParam param = new FrameParam(0, CHSize.RegistBookTop, 0, 0, CHSize.RegistBookWidth, CHSize.RegistBookHeight, Gravity.TOP|Gravity.CENTER_HORIZONTAL);
			addView(layoutMain, param);
			layoutMain.setBackgroundResource(R.drawable.pupup_bg);
			{
				m_layoutTopB = new BRLinear(getContext(), 0);
				m_layoutTopB.setPadding(CreateUtil.padding5, 0, CHSize.padding10, 0);

				int rasize = SizeCtrl.transHeightForCheck(13);
				float[] radius = {   rasize, rasize,	// top left
						rasize, rasize,	// top right
						0,   0, // bottom right
						0,   0, // bottom left
				};

				m_layoutTopB.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radius, 
						new int[]{CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE),CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE)}, 0, 0));
				layoutMain.addView(m_layoutTopB, new LinearParam(LinearParam.MATCH_PARENT, CHSize.CommonCellHeight, 0, 0, 0, 0, 0));
				{
					m_btnCancelB = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK), BookMarkView.this);		
					m_labelTitleB = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL, 20, CHHeader.CTextTitle);
					View dummy = new View(getContext());

					m_labelTitleB.setText(CHStr.ID_BOOKMARK);
					m_btnCancelB.setId(ID_CANCEL);

					LinearParam paramC = new LinearParam(CHSize.RegistBtnCircle, CHSize.RegistBtnCircle, 0, 0, Gravity.CENTER_VERTICAL);	
					LinearParam paramL = new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0);
					LinearParam paramD = new LinearParam(CHSize.RegistBtnCircle, CHSize.RegistBtnCircle, 0, 0, Gravity.CENTER_VERTICAL);

					m_layoutTopB.addView(m_btnCancelB, paramC);
					m_layoutTopB.addView(m_labelTitleB, paramL );
					m_layoutTopB.addView(dummy, paramD );
				}

				// The list and the empty-state block swap visibility in refresh depending on
				// whether any bookmarks exist.
				m_lyaoutList = new BRLinear(getContext(), 1);
				layoutMain.addView(m_lyaoutList, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));

				m_lyaoutLEmpty = new BRLinear(getContext(), 1);
				layoutMain.addView(m_lyaoutLEmpty, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT));
				{
					m_labelListText = CreateUtil.createLabel(getContext(), Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 20, CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE));
					m_labelListText.setTypeLabelLen(0);
					m_labelListText.setLineSpacing(CHSize.BookTextSpace, 1.0f);
					m_labelListText.setText(CHStr.get(590));
					m_labelListText.setPadding(0, 0, 0,CHSize.padding15);
					m_btnListAdd = CreateUtil.createButton(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_BTN_BOOK_PLUS), BookMarkView.this);
					m_vListMarginT = new View(getContext());
					m_vListMarginB = new View(getContext());

					int ml = CHSize.padding15;
					m_lyaoutLEmpty.addView(m_labelListText, new LinearParam(LinearParam.MATCH_PARENT,CHSize.BookListEmptyText, 0, ml, 0, 0));
					m_lyaoutLEmpty.addView(m_vListMarginT, new LinearParam(LinearParam.MATCH_PARENT,0, 5));
					m_lyaoutLEmpty.addView(m_btnListAdd, new LinearParam(CHSize.BookListEmptyAdd, CHSize.BookListEmptyAdd, 0, Gravity.CENTER_HORIZONTAL));
					m_lyaoutLEmpty.addView(m_vListMarginB, new LinearParam(LinearParam.MATCH_PARENT,0, 20));
				}

				///////////////////
				/// Input Layout
				///////////////////
				layoutInputB = new BRFrame(getContext());
				addView(layoutInputB, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
				layoutInputB.setClickable(true);
				layoutInputB.setBackgroundColor(0x44000000);

				layoutInput = new BRLinear(getContext(), 1);
				param = new FrameParam(0, CHSize.RegistBookTop, 0, 0, CHSize.RegistBookWidth, CHSize.RegistBookIHeight, Gravity.TOP|Gravity.CENTER_HORIZONTAL);
				layoutInputB.addView(layoutInput, param);
				layoutInput.setBackgroundResource(R.drawable.pupup_bg);
				{
					int colors[] = {
							CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE),
							CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE),};

					m_layoutTopI = new BRLinear(getContext(), 0);
					m_layoutTopI.setPadding(CreateUtil.padding5, 0, CHSize.padding10, 0);
					m_layoutTopI.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(radius, colors, 0, 0));
					layoutInput.addView(m_layoutTopI, new LinearParam(LinearParam.MATCH_PARENT, CHSize.CommonCellHeight, 0, 0, 0, 0,0));
					{
						m_btnCancelI = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK), BookMarkView.this);		
						m_labelTitleI = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL, 20, CHHeader.CTextTitle);
						View dummyI = new View(getContext());

						m_labelTitleI.setText(CHStr.ID_BOOK_INPUT);
						m_btnCancelI.setId(ID_CANCEL_INPUT);

						LinearParam paramCI = new LinearParam(CHSize.RegistBtnCircle, CHSize.RegistBtnCircle, 0, 0, Gravity.CENTER_VERTICAL);	
						LinearParam paramLI = new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0);
						LinearParam paramDI = new LinearParam(CHSize.RegistBtnCircle, CHSize.RegistBtnCircle, 0, 0, Gravity.CENTER_VERTICAL);

						m_layoutTopI.addView(m_btnCancelI, paramCI);
						m_layoutTopI.addView(m_labelTitleI, paramLI );
						m_layoutTopI.addView(dummyI, paramDI );
					}

					int left = CHSize.padding10;
					m_inputBook = CreateUtil.createInput(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, CHHeader.CTextRegist);
					m_inputBook.setBackgroundColor(Color.TRANSPARENT);
					m_inputBook.setPadding(left, 0, left, 0);
					m_inputBook.setHint(CHStr.ID_CONTENT_HINT);
					m_inputBook.setHintTextColor( 0xffcccccc);
					layoutInput.addView(m_inputBook, new LinearParam(LinearParam.MATCH_PARENT, 0 , 1));

					m_btnBookCompelte = CreateUtil.createButton(getContext(), CHStr.ID_COMP, 16, 0xff666666, BookMarkView.this);
					m_btnBookCompelte.setBackgroundDrawable(DrawUtil.getRectBorder(0, 0xffaaaaaa, CHSize.padding3, 2));
					layoutInput.addView(m_btnBookCompelte, new LinearParam(LinearParam.MATCH_PARENT, CHSize.CommonCellHeight));
				}
			}
		}

		/**
		 * ID_CANCEL here only hides the bookmark view, since these buttons report to BookMarkView
		 * rather than to the form.
		 */
		@Override
		public void onBtnClick(View _btnView)
		{
			if( _btnView.getId() == ID_CANCEL )
				hide();
			else if( _btnView.getId() == ID_CANCEL_INPUT )
			{
				m_inputBook.hideKeyboard();
				layoutInputB.setVisibility(View.GONE);
			}
		}

		@Override
		public void onClick( View _btnView)
		{
			// The empty-state plus button and the add row both clear the input and show the input
			// layer. Done refuses empty text with a hint toast; otherwise it saves and rebuilds.
			if( _btnView.equals(m_btnListAdd) )
			{
				m_inputBook.setText("");
				layoutInputB.setVisibility(View.VISIBLE);
			}
			else if( _btnView.equals(m_btnBookCompelte) )
			{
				if( m_inputBook.getString().length() <= 0 )
					BRPopup.showToast(getContext(), CHStr.ID_CONTENT_HINT);
				else
				{
					m_inputBook.hideKeyboard();
					layoutInputB.setVisibility(View.GONE);
					save(m_inputBook.getString());
					refresh();
				}
			}
		}

		/**
		 * Back closes the input layer first and otherwise the whole bookmark view.
		 */
		public void pressBackkey()
		{
			if( layoutInputB.getVisibility() == View.VISIBLE )
			{
				m_inputBook.hideKeyboard();
				layoutInputB.setVisibility(View.GONE);
			}
			else
				hide();
		}

		public void show()
		{
			setVisibility(View.VISIBLE);
			refresh();
		}

		public void hide()
		{
			m_inputBook.hideKeyboard();
			setVisibility(View.GONE);
		}

		/**
		 * A null text only writes the current list back, as the delete handler needs. Reaching 10
		 * entries still adds the text but shows a toast; with 9 stored, adding makes 10 and
		 * refresh then drops the add row.
		 */
		public void save(String text)
		{
			if( text != null )
			{
				m_arrBookData.add(text);
				if( m_arrBookData.size() >= 10 )
					BRPopup.showToast(getContext(), CHStr.get(591));
			}
			CHDataCtrl.getInstance().setBookmarkArray(m_arrBookData);
		}

		/**
		 * Rebuilds every row from the stored list; each handler captures its own position, and
		 * deleting saves and rebuilds so the positions stay current.
		 */
		public void refresh()
		{
			layoutInputB.setVisibility(View.GONE);

			m_arrBookData.clear();
			m_lyaoutList.removeAllViews();

			ArrayList<String> arrData = CHDataCtrl.getInstance().getBookmarkArray();
			if( arrData.size() > 0 )
			{
				m_arrBookData.addAll(arrData);
				m_lyaoutList.setVisibility(View.VISIBLE);
				m_lyaoutLEmpty.setVisibility(View.GONE);

				for( int i=0; i<m_arrBookData.size(); i++ )
				{
					final int pos = i;
					CellBookLayout cell = new CellBookLayout(getContext());
					m_lyaoutList.addView(cell, new LinearParam(LinearParam.MATCH_PARENT, CHSize.DailyCellHeight2));
					cell.add.setVisibility(View.GONE);
					cell.text.setText(m_arrBookData.get(i));

					cell.delete.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							m_arrBookData.remove(pos);
							save(null);
							refresh();
						}});
					cell.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Tapping a bookmark closes the overlay and puts its text into the
							// content field.
							if( m_BookView != null )
								m_BookView.hide();
							if( m_inputContent != null )
								m_inputContent.setText(m_arrBookData.get(pos));
						}});
				}

				// an add cell is shown while fewer than 10 bookmarks exist
				if( m_arrBookData.size() < 10 )
				{
					CellBookLayout cell = new CellBookLayout(getContext());
					m_lyaoutList.addView(cell, new LinearParam(LinearParam.MATCH_PARENT, CHSize.DailyCellHeight2));
					cell.text.setVisibility(View.GONE);
					cell.delete.setVisibility(View.GONE);
					cell.add.setVisibility(View.VISIBLE);

					cell.add.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							m_inputBook.setText("");
							layoutInputB.setVisibility(View.VISIBLE);
						}});
				}
			}
			else
			{
				m_lyaoutList.setVisibility(View.GONE);
				m_lyaoutLEmpty.setVisibility(View.VISIBLE);
			}
		}
	}	
}
