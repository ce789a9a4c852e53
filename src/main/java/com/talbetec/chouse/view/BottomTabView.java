/*
 * Builds a bottom tab strip whose buttons depend on the type fixed at construction. TYPE_MAIN gets
 * calendar and list buttons plus a two-segment BRTabbar, TYPE_SERCH gets four labelled buttons,
 * and TYPE_ASSET gets three. A button click goes through onClick to selectTab, which clears every
 * highlight with clearBtm, highlights the chosen button, records its id and notifies the listener.
 * Segment changes arrive in onTabbarChanged and reach the listener as TAB_ID_HOUSE or TAB_ID_MEMO.
 * Button fields that the current type does not build stay null, so clearBtm checks each one for
 * null, while selectTab and isHM expect the matching views to exist.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRTabbar;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.common.CHTheme.ColorID;
import com.talbetec.chouse.common.CHTheme.ImageID;
import com.jaldalor.chouse.R;

public class BottomTabView extends BRLinear implements View.OnClickListener, BRTabbar.OnTabbarListener {

	public static final int TYPE_MAIN = 0;
	public static final int TYPE_SERCH = 1;
	public static final int TYPE_ASSET = 2;

	/**
	 * Ids 0–3 belong to the main layout, 10–14 to the search and asset buttons, and 20–21 to the
	 * BRTabbar segments. These ids are what the listener receives. TAB_ID_HAL and TAB_ID_SET have
	 * no button here.
	 */
	public static final int TAB_ID_CAL = 0;
	public static final int TAB_ID_LIST = 1;
	public static final int TAB_ID_HAL = 2;
	public static final int TAB_ID_SET = 3;
	public static final int TAB_ID_DATE = 10;
	public static final int TAB_ID_CATE = 11;
	public static final int TAB_ID_PAY = 12;
	public static final int TAB_ID_ACC = 13;
	public static final int TAB_ID_PAYI = 14;
	public static final int TAB_ID_HOUSE = 20;
	public static final int TAB_ID_MEMO = 21;

	/**
	 * TabButton's constructor reads this field to place its icon and label, so it has to be set
	 * before any TabButton is created.
	 */
	public int m_nType = TYPE_MAIN;
	/**
	 * The last id passed to selectTab other than the segment ids. It starts at 0 (TAB_ID_CAL) in
	 * every type until selectTab runs.
	 */
	public int m_nIndex = 0;

	public TabButton m_btnCal;
	public TabButton m_btnList;
	public BRTabbar m_tabView;

	public TabButton m_btnDaily;
	public TabButton m_btnCate;
	public TabButton m_btnPay;
	public TabButton m_btnAcc;
    public TabButton m_btnPayI;

	public interface OnBottomTabListener {
		void onTabSelected(BottomTabView tab, int id);
	}

	/**
	 * Called without a null check in selectTab and onTabbarChanged, so the constructor must be
	 * given a non-null listener.
	 */
	private OnBottomTabListener m_listener;

	public BottomTabView(Context context, int type, OnBottomTabListener listener) {
		super(context);
		m_listener = listener;
		createControl(type);
	}

	private void createControl(int type) {

		this.setOrientation(HORIZONTAL);
		this.setBackgroundResource(R.drawable.bottom_bg);
		// Assigned before the branches below construct any TabButton, because those constructors
		// depend on it.
		m_nType = type;

		if (type == TYPE_MAIN) { // 뷰에 따른 변형을 편하게 하기 위해서 구분함

			int pd = CHSize.padding3;
			int pd2 = CreateUtil.padding5;

			m_btnCal = new TabButton(getContext(), R.drawable.img_cal_unsel, TAB_ID_CAL);
			m_btnList = new TabButton(getContext(), R.drawable.img_list_unsel, TAB_ID_LIST);

			BRLinear layout = new BRLinear(getContext(), VERTICAL);
			// Segment 0 is house and segment 1 is memo. onTabbarChanged and isHM rely on this
			// index order.
			m_tabView = new BRTabbar(getContext(), 2, 2, CHSize.TabBottomTabWidth, this);
			m_tabView.setTextBtn(CHStr.ID_HOUSE, CHStr.ID_MEMO);
			m_tabView.setBackResourceBtn(new int[] { CHTheme.getImg(CHTheme.ImageID.ID_IMG_TAB_HOUSE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_TAB_MEMO) }, new int[] { R.drawable.btn_normal_right6, R.drawable.btn_normal_left6 });
			m_tabView.setTextColor(0xFFF9F9F9, 0x55000000);
			m_tabView.setSelectBtnIndex(0);

			// 탭바 위쪽 구분 라인
			View Dummy = new View(getContext());
			Dummy.setBackgroundColor(0xFF777777);

			// Calendar and list each have weight 100 and share the width evenly. The tabbar column
			// gets a fixed width of TabBottomTabWidth + pd.
			LinearParam paramC = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
			LinearParam paramL = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
			LinearParam paramT = new LinearParam(CHSize.TabBottomTabWidth + pd, LayoutParams.MATCH_PARENT);
			this.addView(m_btnCal, paramC);
			this.addView(m_btnList, paramL);
			this.addView(layout, paramT);
			// TabBtmHeight tall, the same height as the strips at the top of the buttons.
			layout.addView(Dummy, new LinearParam(LayoutParams.MATCH_PARENT, CHSize.TabBtmHeight, 0));
			layout.addView(m_tabView, new LinearParam(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0, pd2, pd, pd2));

			// Only the two buttons are wired to onClick. Segment taps come in through
			// onTabbarChanged instead.
			m_btnCal.setOnClickListener(this);
			m_btnList.setOnClickListener(this);
		} else if (type == TYPE_SERCH) {// 날짜, 계정과목, 지출/수입 구분, 계정 탭

			m_btnDaily = new TabButton(getContext(), R.drawable.img_cal_unsel, TAB_ID_DATE);
			m_btnCate = new TabButton(getContext(), R.drawable.img_cate_unsel, TAB_ID_CATE);
			m_btnPay = new TabButton(getContext(), R.drawable.img_pay_unsel, TAB_ID_PAY);
			m_btnAcc = new TabButton(getContext(), R.drawable.img_acc_unsel, TAB_ID_ACC);

			// Four equal weights give each button a quarter of the width.
			LinearParam paramD = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
			LinearParam paramT = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
			LinearParam paramP = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
			LinearParam paramA = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
			this.addView(m_btnDaily, paramD);
			this.addView(m_btnCate, paramT);
			this.addView(m_btnPay, paramP);
			this.addView(m_btnAcc, paramA);
			m_btnDaily.setOnClickListener(this);
			m_btnCate.setOnClickListener(this);
			m_btnPay.setOnClickListener(this);
			m_btnAcc.setOnClickListener(this);
			// Only search and asset buttons have a name label, so the text is set here after
			// construction.
			m_btnDaily.name.setText(CHStr.ID_DATE);
			m_btnCate.name.setText(CHStr.ID_CATEGORY);
			m_btnPay.name.setText(CHStr.ID_PAYKIND);
			m_btnAcc.name.setText(CHStr.ID_ACCOUNT);
		}else if(type == TYPE_ASSET){
			m_btnPay = new TabButton(getContext(), R.drawable.img_pay_unsel, TAB_ID_PAY);
			m_btnPayI = new TabButton(getContext(), R.drawable.img_pay_unsel, TAB_ID_PAYI);
			m_btnAcc = new TabButton(getContext(), R.drawable.img_acc_unsel, TAB_ID_ACC);

			// Three equal weights give each button a third of the width.
			LinearParam paramP = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
			LinearParam paramI = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
			LinearParam paramA = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
			this.addView(m_btnPay, paramP);
			this.addView(m_btnPayI, paramI);
			this.addView(m_btnAcc, paramA);
			m_btnPay.setOnClickListener(this);
			m_btnPayI.setOnClickListener(this);
			m_btnAcc.setOnClickListener(this);
			m_btnPay.name.setText(CHStr.ID_PAYKIND_E);
			m_btnPayI.name.setText(CHStr.ID_PAYKIND_I);
			m_btnAcc.name.setText(CHStr.ID_ACCOUNT);
		}

	}

	public void selectTab(int id) {
		// Segment ids do not overwrite m_nIndex, so getSeletedTab keeps returning the last button
		// tab.
		if (id != TAB_ID_HOUSE && id != TAB_ID_MEMO)
			m_nIndex = id;

		// Each button case calls clearBtm first, so only one button is highlighted at a time.
		// Callers must pass only ids whose button exists for this type, because for example
		// TAB_ID_CAL reaches m_btnCal, which is null under TYPE_SERCH.
		switch (id) {
		case TAB_ID_CAL:
			clearBtm();
			m_btnCal.top.setVisibility(View.VISIBLE);
			m_btnCal.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_CAL_SEL));
			break;
		case TAB_ID_LIST:
			clearBtm();
			m_btnList.top.setVisibility(View.VISIBLE);
			m_btnList.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_LIST_SEL));
			break;
		case TAB_ID_DATE:
			clearBtm();
			m_btnDaily.top.setVisibility(View.VISIBLE);
			m_btnDaily.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_CAL_SEL));
			m_btnDaily.name.setTextColor(CHTheme.getColor(ColorID.ID_COLOR_TAB_SEL));
			break;
		case TAB_ID_CATE:
			clearBtm();
			m_btnCate.top.setVisibility(View.VISIBLE);
			m_btnCate.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_CATE_SEL));
			m_btnCate.name.setTextColor(CHTheme.getColor(ColorID.ID_COLOR_TAB_SEL));
			break;
		case TAB_ID_PAY:
			clearBtm();
			m_btnPay.top.setVisibility(View.VISIBLE);
			m_btnPay.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_PAY_SEL));
			m_btnPay.name.setTextColor(CHTheme.getColor(ColorID.ID_COLOR_TAB_SEL));
			break;
		case TAB_ID_ACC:
			clearBtm();
			m_btnAcc.top.setVisibility(View.VISIBLE);
			m_btnAcc.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_ACC_SEL));
			m_btnAcc.name.setTextColor(CHTheme.getColor(ColorID.ID_COLOR_TAB_SEL));
			break;
		case TAB_ID_PAYI:
			clearBtm();
			m_btnPayI.top.setVisibility(View.VISIBLE);
			m_btnPayI.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_PAY_SEL));
			m_btnPayI.name.setTextColor(CHTheme.getColor(ColorID.ID_COLOR_TAB_SEL));
			break;
		// Moves only the segment selection and leaves button highlights as they are. This needs
		// m_tabView, which exists only in TYPE_MAIN.
		case TAB_ID_HOUSE:
			m_tabView.setSelectBtnIndex(0);
			break;
		case TAB_ID_MEMO:
			m_tabView.setSelectBtnIndex(1);
			break;
		// TAB_ID_HAL, TAB_ID_SET and unknown ids change nothing on screen, but they are still
		// stored in m_nIndex and reported.
		default:
			break;
		}

		// Reached for every id, including ids that fell to the default case.
		m_listener.onTabSelected(this, id);
	}

	public boolean isHM() {
		// True when the house segment (index 0) is selected. It needs TYPE_MAIN, because m_tabView
		// is null in the other types.
		return m_tabView.getSelectBtnIndex() == 0;
	}

	/**
	 * Puts each existing button back to its unselected icon with its top strip hidden. Main-layout
	 * buttons have no name label, so only the other buttons get a text color reset.
	 */
	private void clearBtm() {
		if (m_btnCal != null) {
			m_btnCal.top.setVisibility(View.GONE);
			m_btnCal.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_CAL_UNSEL));
		}
		if (m_btnList != null) {
			m_btnList.top.setVisibility(View.GONE);
			m_btnList.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_LIST_UNSEL));
		}
		if (m_btnDaily != null) {
			m_btnDaily.top.setVisibility(View.GONE);
			m_btnDaily.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_CAL_UNSEL));
			m_btnDaily.name.setTextColor(CHTheme.getColor(ColorID.ID_COLOR_TAB_UNSEL));
		}
		if (m_btnCate != null) {
			m_btnCate.top.setVisibility(View.GONE);
			m_btnCate.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_CATE_UNSEL));
			m_btnCate.name.setTextColor(CHTheme.getColor(ColorID.ID_COLOR_TAB_UNSEL));
		}
		if (m_btnPay != null) {
			m_btnPay.top.setVisibility(View.GONE);
			m_btnPay.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_PAY_UNSEL));
			m_btnPay.name.setTextColor(CHTheme.getColor(ColorID.ID_COLOR_TAB_UNSEL));
		}
        if (m_btnPayI != null) {
            m_btnPayI.top.setVisibility(View.GONE);
            m_btnPayI.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_PAY_UNSEL));
            m_btnPayI.name.setTextColor(CHTheme.getColor(ColorID.ID_COLOR_TAB_UNSEL));
        }
		if (m_btnAcc != null) {
			m_btnAcc.top.setVisibility(View.GONE);
			m_btnAcc.img.setBackgroundResource(CHTheme.getImg(ImageID.ID_IMG_ACC_UNSEL));
			m_btnAcc.name.setTextColor(CHTheme.getColor(ColorID.ID_COLOR_TAB_UNSEL));
		}
	}

	/**
	 * An inner class that reads the outer m_nType. Views added later to the frame are drawn above
	 * earlier ones, so the top strip covers topBG whenever it is visible.
	 */
	class TabButton extends BRFrame {

		public TabButton(Context context, int res, int id) {
			super(context);

			this.id = id;

			img = new View(context);
			img.setBackgroundResource(res);
			FrameLayout.LayoutParams paramI = CreateUtil.createFrameParams(CHSize.TabImgSize, CHSize.TabImgSize);
			// Main buttons center the icon. Search and asset buttons place it below the strip, at
			// topMargin TabBtmHeight, and put the name label below it at TabBtmHeight +
			// TabImgSize.
			if (m_nType == TYPE_MAIN) {
				paramI.gravity = Gravity.CENTER;
			} else if (m_nType == TYPE_SERCH || m_nType == TYPE_ASSET) {
				paramI.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
				paramI.topMargin = CHSize.TabBtmHeight;
			}
			this.addView(img, paramI);

			topBG = new View(context);
			topBG.setBackgroundColor(0xFF777777);
			FrameLayout.LayoutParams paramB1 = CreateUtil.createFrameParams(LayoutParams.MATCH_PARENT, CHSize.TabBtmHeight);
			paramB1.gravity = Gravity.TOP;
			this.addView(topBG, paramB1);

			top = new View(context);
			top.setBackgroundColor(CHTheme.getColor(ColorID.ID_COLOR_TITLE));
			FrameLayout.LayoutParams paramB2 = CreateUtil.createFrameParams(LayoutParams.MATCH_PARENT, CHSize.TabBtmHeight);
			paramB2.gravity = Gravity.TOP;
			this.addView(top, paramB2);
			// Starts hidden. selectTab shows it to mark the selected button.
			top.setVisibility(View.GONE);

			// 탭 이름 라벨
			if (m_nType == TYPE_SERCH || m_nType == TYPE_ASSET) {
				// Stays null under TYPE_MAIN, which is why selectTab and clearBtm never set the
				// text color of m_btnCal or m_btnList.
				name = CreateUtil.createLabel(getContext(), Gravity.CENTER, 10, 0xFF888888);
				FrameLayout.LayoutParams paramN = CreateUtil.createFrameParams(LayoutParams.MATCH_PARENT, CHSize.TabBtmNameHeight);
				paramN.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
				paramN.topMargin = CHSize.TabBtmHeight + CHSize.TabImgSize;
				this.addView(name, paramN);
			}
		}

		/**
		 * The TAB_ID this button passes to selectTab when clicked.
		 */
		public int id;
		public View topBG;
		public View top;
		public View img;
		public BRLabel name;
	}

	@Override
	public void onClick(View v) {
		// In this class, only TabButton instances register this listener, so the cast matches the
		// views that are wired.
		TabButton btn = (TabButton) v;
		selectTab(btn.id);
	}

	public int getSeletedTab() {
		// Returns the last button id recorded by selectTab, not the segment selection. Use isHM
		// for the segment.
		return m_nIndex;
	}

	@Override
	public void onTabbarChanged(BRTabbar tabbar, int index) {
		// Only notifies the listener. It does not call selectTab, so m_nIndex and the button
		// highlights stay unchanged, and indices other than 0 and 1 are ignored.
		if (index == 0) {
			m_listener.onTabSelected(this, TAB_ID_HOUSE);
		} else if (index == 1) {
			m_listener.onTabSelected(this, TAB_ID_MEMO);
		}
	}
}
