/*
 * Shows a dimmed full-screen overlay with a centred popup that holds a title bar with a back
 * button and a grid of fourteen icon cells in four rows. Tapping a cell either launches the
 * matching app by package name or, if that app is not installed, opens a two-button popup whose OK
 * button goes to the market page. The controls are built lazily on the first show(), and close()
 * and the back button only hide the frame. Each cell's view id is its array index, and onClick
 * uses that id to choose the title and package, so the cell order in createControl and the
 * branches in onClick must stay in step.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.jaldalor.chouse.R;

public class GoGGomView extends BRFrame implements ImageBtn.OnBtnClickListener, View.OnClickListener{
	
	/**
	 * Also acts as the lazy-build flag: it stays null until createControl runs, which is how
	 * show() knows whether to build.
	 */
	private BRLinear m_layoutMain;
	private BRFrame m_layoutTop;
	private BRLinear m_layoutBody;
	private ImageBtn m_btnBack;
	private BRLabel m_labelTitle;
	/**
	 * The array index is also the view id given to each cell, and onClick reads that id back.
	 */
	private IconView [] m_arrIcon;
	
	public GoGGomView(Context context) {
		super(context);
	}

	private void createControl() {
		
		int pad15 = CHSize.padding15;
		
		// An ARGB colour with alpha 0x66 gives a translucent black backdrop behind the centred
		// popup.
		setBackgroundColor(0x66000000);
		
		m_layoutMain = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutMain.setBackgroundResource(R.drawable.pupup_bg);
		// Zero margins with a fixed popup width and height, centred inside this full-screen frame.
		addView(m_layoutMain, new FrameParam(0, 0, 0, 0, CHSize.GGOMPopupWidth, CHSize.GGOMPopupHeight, Gravity.CENTER));
		
		m_layoutTop = new BRFrame(getContext());
		int rasize = SizeCtrl.transHeightForCheck(13);
		float r[] = {rasize, rasize, rasize, rasize, 0, 0, 0, 0};
		// Both gradient stops use the same title colour, so the bar is filled with one flat
		// colour.
		int c[] = {CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE), CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE)};
		m_layoutTop.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(r, c, 0, 0));
		// A width of -1 stretches the title bar across the popup, and its height is fixed at
		// TopMenuHeight.
		m_layoutMain.addView(m_layoutTop, new LinearParam(-1, CHSize.TopMenuHeight));
		
		// A square button whose sides are both MonthBtnHeight, centred vertically at the start of
		// the title bar.
		FrameParam paramB = new FrameParam(0, 0, 0, 0, CHSize.MonthBtnHeight, CHSize.MonthBtnHeight, Gravity.CENTER_VERTICAL);
		FrameParam paramT = new FrameParam(-1, -1);
		
		m_btnBack = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK), this);
		m_labelTitle = CreateUtil.createLabel(getContext(), CHStr.ID_TITLE_GGOM, Gravity.CENTER, 20, CHHeader.CTextTitle);
		
		m_layoutTop.addView(m_btnBack, paramB);
		m_layoutTop.addView(m_labelTitle, paramT);
		
		m_layoutBody = new BRLinear(getContext(), BRLinear.VERTICAL);
		
		BRLinear tempH1 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		BRLinear tempH2 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		BRLinear tempH3 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		BRLinear tempH4 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		
		// Each row is one icon height plus pad15, which leaves room for the pad15 margin each cell
		// gets when it is added.
		m_layoutBody.addView(tempH1, -1, CHSize.GGOMIconSizeH+pad15);
		m_layoutBody.addView(tempH2, -1, CHSize.GGOMIconSizeH+pad15);
		m_layoutBody.addView(tempH3, -1, CHSize.GGOMIconSizeH+pad15);
		m_layoutBody.addView(tempH4, -1, CHSize.GGOMIconSizeH+pad15);
		
		// Zero height with weight 1 lets the body take whatever height is left below the title
		// bar.
		m_layoutMain.addView(m_layoutBody, new LinearParam(-1, 0, 1));
	
		m_arrIcon = new IconView[14];
		
		// four icons per row
		for(int i = 0 ; i < m_arrIcon.length ; i++){
			m_arrIcon[i] = new IconView(getContext());
			m_arrIcon[i].setOnClickListener(this);
			// This id is the only link between a cell and its branch in onClick.
			m_arrIcon[i].setId(i);
			BRLinear temp = null;
			// Rows are picked by range, four cells per row: 0–3 go to row 1, 4–7 to row 2, 8–11 to
			// row 3, and 12–13 to row 4. For example, i = 9 fails the first test and passes i > 7,
			// so it lands in tempH3.
			if(i > 11){
				temp = tempH4;
			}
			else if(i > 7){
				temp = tempH3;
			}
			else if(i > 3){
				temp = tempH2;
			}
			else{
				temp = tempH1;
			}
			
			temp.addView(m_arrIcon[i], new LinearParam(CHSize.GGOMIconSizeW, CHSize.GGOMIconSizeH, 0, pad15, pad15, 0, 0));
			
			// Each index gets its image and label here, and the index must match the title and
			// package chosen for the same id in onClick.
			if(i == 0){
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cs);
				m_arrIcon[i].label.setText(CHStr.ID_APP_CS);
			}
			else if(i == 1){
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cs2);
				m_arrIcon[i].label.setText(CHStr.ID_APP_CS2);
			}
			else if(i == 2){
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_rm);
				m_arrIcon[i].label.setText(CHStr.ID_APP_RM);
			}
			else if(i == 3){
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_sc);
				m_arrIcon[i].label.setText(CHStr.ID_APP_SC);
			}
			else if(i == 4){
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cd);
				m_arrIcon[i].label.setText(CHStr.ID_APP_CD);
			}
			else if(i == 5){
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_at);
				m_arrIcon[i].label.setText(CHStr.ID_APP_AT);
			}
			else if(i == 6){
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_pm);
				m_arrIcon[i].label.setText(CHStr.ID_APP_PM);
			}
			else if(i == 7){
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cp);
				m_arrIcon[i].label.setText(CHStr.ID_APP_CP);
			}
			else if(i == 8){
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_ct);
				m_arrIcon[i].label.setText(CHStr.ID_APP_CT);
			}
			else if(i == 9){
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_ti);
				m_arrIcon[i].label.setText(CHStr.ID_APP_TI);
			}
			else if(i == 10){
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_np);
				m_arrIcon[i].label.setText(CHStr.ID_APP_NP);
			}
			else if(i == 11){
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_at);
				m_arrIcon[i].label.setText(CHStr.ID_APP_AT);
			}
			else if(i == 12){
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_tn);
				m_arrIcon[i].label.setText(CHStr.ID_APP_TN);
			}
		}
	}
	
	public void show() {
		// The first call builds the controls, and later calls only make the frame visible again.
		if(m_layoutMain == null){
			createControl();
		}
		setVisibility(VISIBLE);
		
	}
	
	public void close() {
		setVisibility(GONE);
	}

    public void preesBackKey(){
    	close();
    }

	@Override
	public void onBtnClick(View v) {
		if(v.equals(m_btnBack)){
			preesBackKey();
		}
	}

	@Override
	public void onClick(View v) {
		
		// These empty defaults are never used, because every id without a branch returns before
		// the launch code.
		String title = "";
		String pkg = "";
		
		int id = v.getId();
		
		// For example, tapping the third cell (id 2) selects title CHStr.get(569) and its package,
		// then goes to the install check below.
		if(id == 0){
			title = CHStr.get(568);
			pkg = "com.jaldalor.cstandard";
		}
		else if(id == 1){
			title = CHStr.get(577);
			pkg = "com.jaldalor.cplan";
		}
		else if(id == 2){
			title = CHStr.get(569);
			pkg = "com.jaldalor.receipt";
		}
		else if(id == 3){
			title = CHStr.get(570);
			pkg = "com.jaldalor.scalcu";
		}
		else if(id == 4){
			title = CHStr.get(580);
			pkg = "com.jaldalor.ggdiary";
		}
		else if(id == 5){
			title = CHStr.get(581);
			pkg = "com.jaldalor.cdiary";
		}
		else if(id == 6){
			title = CHStr.get(578);
			pkg = "com.jaldalor.pocketm";
		}
		else if(id == 7){
			title = CHStr.get(579);
			pkg = "com.jaldalor.cpicmng";
		}
		else if(id == 8){
			title = CHStr.get(582);
			pkg = "com.jaldalor.ggtodo";
		}
		else if(id == 9){
			title = CHStr.get(586);
			pkg = "com.jaldalor.ggtimetalbe";
		}
		else if(id == 10){
			title = CHStr.get(583);
			pkg = "com.jaldalor.ggnotepad";
		}
		else if(id == 11){
			title = CHStr.get(581);
			pkg = "com.jaldalor.cdiary";
		}
		else if(id == 12){
			title = CHStr.get(585);
			pkg = "com.jaldalor.thanksnote";
		}
		else{
			return;
		}
		
		// An installed package is launched through its launcher intent, and a missing one leads to
		// the market popup in the else branch.
		if(BRUtil.isAppInstalled(pkg)){
			Intent intent = App.getMainActivity().getPackageManager().getLaunchIntentForPackage(pkg);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			App.getMainActivity().startActivity(intent);
		}
		else{
			// not installed: offer to open the market page
			final String pkg2 = pkg;
			// pkg2 is a final copy of pkg because the anonymous listener can only capture locals
			// that are final, and pkg is reassigned above.
			BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
			popup.show(title);
			popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
				@Override
				public boolean onSelectPopupBtn(final BRPopup _view, final int _idReturn) {
					// Only the OK button opens the market for the captured package, and any other
					// button just ends the popup callback.
					if(_idReturn == BRPopup.RETURN_OK){
						BRUtil.goMarket(true, pkg2, GoGGomView.this.getContext());
					}
					return true;
				}
			});
			popup.show();
		} 
	}
	
	/**
	 * A vertical cell with a square image of GGOMImgSize above a centred label. The fields are
	 * package-visible, so createControl sets the image and text on them directly.
	 */
	class IconView extends BRLinear{
		View icon;
		BRLabel label;
		
		public IconView(Context context) {
			super(context);
			int padLag = CHSize.padding10;
			setOrientation(VERTICAL);
			
			icon = new View(getContext());
			label = CreateUtil.createLabel(getContext(), Gravity.CENTER, 14, 0xfffc7eb7);
			
			addView(icon, new LinearParam(CHSize.GGOMImgSize, CHSize.GGOMImgSize, 0, 1, 0, padLag, 0, padLag));	
			// Zero height with weight 1 gives the label all the cell height left after the image
			// and its margins.
			addView(label, new LinearParam(-1, 0, 1, 0, 0, 0, 0, 0));
		}
	}

}
