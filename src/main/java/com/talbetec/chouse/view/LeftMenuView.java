/*
 * Slide-in side menu drawn over the screen on a translucent backdrop. The constructor builds
 * everything at once: a fixed-width white column with a scrolling list of menu rows above a
 * banner, and a shadow that fills the rest of the width. Each row's label carries a menu ID as its
 * view id, so onClick() forwards label taps to selectLeftMenu() with that ID, while a tap that
 * reaches the backdrop frame itself calls clickBackMenu(). show() and hide() only slide the column
 * and toggle visibility; the listener decides what to open or close.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.jaldalor.chouse.R;

public class LeftMenuView extends BRFrame implements View.OnClickListener{
	public interface LeftMenuListener{
		public void selectLeftMenu(int menuID);
		public void clickBackMenu();}
	/**
	 * Menu IDs are the values handed to selectLeftMenu(), not row positions; the rows follow the
	 * order of the id array in createCotrol().
	 */
	public static final int ID_MENU_SEARCH_L = 0;//검색 리스트
	public static final int ID_MENU_SEARCH_C = 6;//검색 차트
	public static final int ID_MENU_STABLE = 8;//통계표
	public static final int ID_MENU_SEARCH_W = 9;//키워드 검색
	public static final int ID_MENU_SRECEIVER = 2;
	public static final int ID_MENU_HALBU = 1;//할부
	public static final int ID_MENU_ASSET = 5;//자산
	public static final int ID_MENU_SETTING = 3;//설정
	public static final int ID_MENU_RCPTMNG = 4;//영수증
	public static final int ID_MENU_GGOM = 7;//꼼꼼
	private LeftMenuListener m_listener;
	private BRLinear m_layoutBase, m_layoutList;
	private View m_shadow, m_banner;
	private ScrollView m_vScroll;
	public LeftMenuView(Context context, LeftMenuListener listener) {
		super(context);
		m_listener = listener;
		createCotrol();
	}
	private void createCotrol() {
		// The frame itself is the backdrop and listens for clicks, which onClick() reports as
		// clickBackMenu().
		setBackgroundColor(0x66000000); setOnClickListener(this); 
		m_layoutBase = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		addView(m_layoutBase, FrameParam.FILL_PARENT, FrameParam.FILL_PARENT);
		LinearParam paramL = new LinearParam(CHSize.LeftMenuWidth, LinearParam.FILL_PARENT);
		m_vScroll = new ScrollView(getContext()); m_vScroll.setBackgroundColor(Color.WHITE);
		m_banner = new View(getContext()); m_banner.setBackgroundResource(R.drawable.banner_jesus);
		BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL); 		layout.setBackgroundColor(Color.WHITE);
		m_layoutList = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutBase.addView(layout, paramL);
		layout.addView(m_vScroll, new LinearParam(FrameParam.FILL_PARENT, 0, 1));
		m_vScroll.addView(m_layoutList); 
		layout.addView(m_banner, new LinearParam(CHSize.LeftBannerW, CHSize.LeftBannerH,0, 1));
		LinearParam paramS = new LinearParam(0, FrameParam.FILL_PARENT,1);
		m_shadow = new View(getContext()); m_shadow.setBackgroundResource(R.drawable.shadow_h);
		m_layoutBase.addView(m_shadow, paramS);
		// title and id are parallel arrays: entry i of each makes one row, so both must keep the
		// same length and order.
		final String[] title = {CHStr.ID_SEARCH_LIST, CHStr.ID_SEARCH_CHART, CHStr.ID_STATIC_TABLE, CHStr.ID_KEYWORD_SEARCH, CHStr.ID_HALBUTITLE,
				CHStr.ID_ASSET, CHStr.ID_SRECEIVER, CHStr.ID_MORE_GGOM, CHStr.ID_SETTINGS};	final int[] id = {ID_MENU_SEARCH_L, ID_MENU_SEARCH_C, 
				ID_MENU_STABLE, ID_MENU_SEARCH_W, ID_MENU_HALBU, ID_MENU_ASSET, ID_MENU_SRECEIVER, ID_MENU_GGOM, ID_MENU_SETTING};
		for(int i = 0; i < title.length; i++){
			final Drawable back = DrawUtil.getRectBorder(0, CHHeader.ColorLeft, 1, 8);
			LinearParam params = new LinearParam(LinearParam.FILL_PARENT, CHSize.CommonCellHeight);
			LinearLayout rowLayout = new LinearLayout(getContext());
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);//이미지, 글자
			rowLayout.setBackgroundDrawable(back);
			m_layoutList.addView(rowLayout, params);
			LinearParam paramI = new LinearParam(CHSize.LeftImgWidth, CHSize.LeftImgWidth, CHSize.padding12, 0, CHSize.padding12, 0);
			paramI.gravity = Gravity.CENTER; LinearParam paramL2 = new LinearParam(0, FrameParam.FILL_PARENT, 1);
			View img = new View(getContext()); 
			final BRLabel label = CreateUtil.createLabel(getContext(), title[i], Gravity.CENTER_VERTICAL | Gravity.LEFT, 15, CHHeader.ColorLeft);
			// The view id is the menu ID that onClick() reads back; every ID in the array is
			// non-negative, so onClick() passes each one on.
			label.setOnClickListener(this); label.setId(id[i]);
			rowLayout.addView(img, paramI); rowLayout.addView(label, paramL2);
			// Picks the icon by menu ID; an ID with no case here leaves the icon blank.
			switch(id[i]){
			case ID_MENU_SEARCH_L: 	img.setBackgroundResource(R.drawable.menu_search_date);break;  
			case ID_MENU_STABLE : 	img.setBackgroundResource(R.drawable.menu_static_table);break;  
			case ID_MENU_SEARCH_W: 	img.setBackgroundResource(R.drawable.img_search_g);break;  
			case ID_MENU_SEARCH_C: 	img.setBackgroundResource(R.drawable.menu_search_chart);break;  
			case ID_MENU_HALBU: 	img.setBackgroundResource(R.drawable.menu_halbu);break;  
			case ID_MENU_ASSET: 	img.setBackgroundResource(R.drawable.menu_asset);break;  
			case ID_MENU_SRECEIVER: 	img.setBackgroundResource(R.drawable.menu_scard);break;  
			case ID_MENU_SETTING: 	img.setBackgroundResource(R.drawable.menu_set);break;  
			case ID_MENU_RCPTMNG: 	img.setBackgroundResource(R.drawable.menu_rcpt);break;  
			case ID_MENU_GGOM: 		img.setBackgroundResource(R.drawable.app_gogo_m);break;  
			}
		}
	}
	public void show(){
		setVisibility(View.VISIBLE);
		// Slides the column in from one menu width off the left edge over 240 ms, while the
		// backdrop appears at once.
		TranslateAnimation ani = new TranslateAnimation(-CHSize.LeftMenuWidth, 0, 0, 0);  ani.setDuration(240);
		m_layoutBase.startAnimation(ani);
	}
	public boolean isShow(){
		return getVisibility() == View.VISIBLE;
	}
	public void hide(boolean useAni){
		if(useAni){
			// Slides the column 1.2 times its width to the left over 200 ms and hides the view
			// after the same 200 ms, so the slide finishes before GONE. Example: with a 300-pixel
			// menu the column moves to -360. Without animation the view is hidden at once.
			TranslateAnimation ani = new TranslateAnimation(0, (float) -(CHSize.LeftMenuWidth * 1.2), 0, 0);  ani.setDuration(200);
			m_layoutBase.startAnimation(ani);
			postDelayed(new Runnable() {
				@Override public void run() {
					setVisibility(View.GONE);
				}
			}, 200);
		}else{
			setVisibility(View.GONE);
		}
	}
	@Override 
	public void onClick(View arg0) {
		// A click on the frame itself is the backdrop and closes the menu; label clicks pass their
		// menu ID on when it is non-negative.
		if(arg0.equals(this)){
			m_listener.clickBackMenu();
		}else{
			if(arg0.getId() >= 0){
				m_listener.selectLeftMenu(arg0.getId());
			}
		}
		
	}
}
