/*
 * A settings panel for a widget. It has a header with cancel and save image buttons around a
 * title, then a transparency seek bar with 0% and 100% end labels and a balance-visibility switch.
 * Both controls are initialised from CHDataCtrl.getPFC under "KEY_WIDGET_TRANS" (default 60) and
 * "KEY_VISI_BALANCE" (default false). The seek position is copied into m_rate only when a drag
 * ends, and nothing is stored until Save. Save writes both values, commits, then calls onClose;
 * Cancel only calls onClose, so the stored values stay as they were.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRSeek;
import com.talbetec.BRClass.control.BRSwitch;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.jaldalor.chouse.R;

public class WidgetSetView extends BRLinear implements ImageBtn.OnBtnClickListener,BRSwitch.OnSwitchListener
{
	
	private BRLinear m_layoutTop;				// 상단 레이아웃
	private BRLabel m_labelTitle;				// 상단 타이틀 용
	private ImageBtn m_btnSave;					// 상단 저장 버튼
	private ImageBtn m_btnCancel;					// 상단 취소 버튼
	
	private BRLinear m_layoutContent;			// 내용용 레이아웃
	private BRLabel m_labelSeek;				// Seek Bar 제목
	private BRSeek m_SeekBar;
	private BRLabel m_labelSeekBot1;
	private BRLabel m_labelSeekBot2;
	
	/**
	 * Last seek position; it is cast to int on save, so 59.8 is stored as 59.
	 */
	private float m_rate;
	private BRLabel m_labelBalance;
	private BRSwitch m_swiBalance;
	
	private OnWidgetSetListener m_listener;
	
	public interface OnWidgetSetListener{
		
		/**
		 * Called after Save or Cancel; removing or hiding the panel is left to the listener.
		 */
		public void onClose();
	}

	public WidgetSetView(Context context, OnWidgetSetListener listener ) {
		
		super(context);
		
		m_listener = listener;
		
		createControl();
	}
	
	private void createControl(){
		
		setBackgroundResource( R.drawable.pupup_bg );
		setOrientation(VERTICAL);
		// The header's corner size is the value 13 scaled by SizeCtrl, used for the first four
		// radius entries.
		int rasize = SizeCtrl.transHeightForCheck(13);

		float [] radius = { rasize, rasize, rasize, rasize,   0.0f,  0.0f,  0.0f,  0.0f } ;
		int [] color = { CHTheme.getColor( CHTheme.ColorID.ID_COLOR_TITLE ), CHTheme.getColor( CHTheme.ColorID.ID_COLOR_TITLE ) };
		
		
		m_layoutTop = new BRLinear( getContext(), BRLinear.HORIZONTAL );
		m_layoutTop.setBackgroundDrawable( DrawUtil.getGradientRoundRectBorder(radius, color, 0, 0) );
		
		// Cancel and Save are squares of RegistBtnHeight, vertically centred, with the title
		// stretched between them.
		LinearParam paramC = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL );
		// Zero width with weight 1 gives the title all the width the two buttons leave.
		LinearParam paramT = new LinearParam(0, LinearParam.MATCH_PARENT, 1 );
		LinearParam paramR = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		
		
		m_btnCancel = new ImageBtn(getContext(),
				CHTheme.getImg( CHTheme.ImageID.ID_IMG_CIRCLE ),
				CHTheme.getImg( CHTheme.ImageID.ID_IMG_BACK  ),
				this);
		
		
		m_labelTitle = CreateUtil.createLabel( getContext(), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL , 20, CHHeader.CTextTitle );
		
		m_btnSave = new ImageBtn(getContext(),
				CHTheme.getImg( CHTheme.ImageID.ID_IMG_CIRCLE ),
				CHTheme.getImg( CHTheme.ImageID.ID_IMG_DONE),
				this);
		
		m_labelTitle.setText(CHStr.ID_SET_WIDGET);
		
		m_layoutTop.addView(m_btnCancel, paramC );
		m_layoutTop.addView(m_labelTitle, paramT );
		m_layoutTop.addView(m_btnSave, paramR );
		
		
		// 투명도 설정 부분
		m_layoutContent = new BRLinear( getContext(), BRLinear.VERTICAL );
		
		m_labelSeek = CreateUtil.createLabel(getContext(), CHStr.ID_TRANSPARENCY , Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
				16, CHHeader.CTextBlack );
		
		m_SeekBar = new BRSeek( getContext() );
		
		BRLinear layout = new BRLinear( getContext(), BRLinear.HORIZONTAL);
		m_labelSeekBot1 = CreateUtil.createLabel(getContext(), CHStr.ID_PERCENT_0 , Gravity.CENTER_VERTICAL | Gravity.LEFT,
				14, CHHeader.CTextError );
		m_labelSeekBot2 = CreateUtil.createLabel(getContext(), CHStr.ID_PERCENT_100 , Gravity.CENTER_VERTICAL | Gravity.RIGHT,
				14, CHHeader.CTextError );
		
		LinearParam paramST = new LinearParam( LinearLayout.LayoutParams.MATCH_PARENT, CHSize.WidgetSeekTHeight, 0, 0, 0 );
		LinearParam paramS = new LinearParam( LinearLayout.LayoutParams.MATCH_PARENT, CHSize.WidgetSeekHeight, 0, 0, 0 );
		LinearParam paramSB = new LinearParam( LinearLayout.LayoutParams.MATCH_PARENT, CHSize.WidgetSeekTHeight, 0, 0, 0 );
		// The two end labels share the row equally, one aligned left and one right.
		LinearParam paramSB1 = new LinearParam( 0, LinearLayout.LayoutParams.MATCH_PARENT, 1, 0, 0, 0, 0, 0 );
		LinearParam paramSB2 = new LinearParam( 0, LinearLayout.LayoutParams.MATCH_PARENT, 1, 0, 0, 0, 0, 0 );
		
		// 화면 합성
		m_layoutContent.addView(m_labelSeek, paramST);
		m_layoutContent.addView(m_SeekBar, paramS);
		m_layoutContent.addView(layout, paramSB);
			layout.addView(m_labelSeekBot1, paramSB1);
			layout.addView(m_labelSeekBot2, paramSB2);
		
		// Horizontal divider between the transparency block and the balance row.
		View Line0 = CreateUtil.createLineView( getContext(), true, 1, 0xFFC5C5C5 );			// 가로 라인

		
		BRLinear layoutR2 = new BRLinear( getContext(), BRLinear.HORIZONTAL );
		
		m_labelBalance = CreateUtil.createLabel(getContext(), CHStr.ID_VISI_BALANCE , Gravity.CENTER_VERTICAL | Gravity.LEFT,
				15, CHHeader.CTextBlack );
		
		m_swiBalance = new BRSwitch( getContext() );
		m_swiBalance.setOnSwitchListener( this );
		
		final int top = CHSize.WidgetTopMargin;
		final int size = CHSize.padding20;
		
		// 화면 합성
		m_layoutContent.addView(Line0);
		// The balance row is SettingBtnHeight tall, spaced with padding20 and WidgetTopMargin.
		m_layoutContent.addView( layoutR2, new LinearParam( LinearLayout.LayoutParams.MATCH_PARENT, CHSize.SettingBtnHeight, 0, 0, size, top, size,0 ) );
		{
			// The label takes the remaining width and the switch keeps a fixed SettingSwitchWidth.
			layoutR2.addView( m_labelBalance, new LinearParam( 0, CHSize.SettingBtnHeight, 1) );
			layoutR2.addView( m_swiBalance, new LinearParam( CHSize.SettingSwitchWidth, CHSize.SettingBtnHeight) );
		}
		
		// Header first, then the content block, which wraps its height.
		this.addView(m_layoutTop, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, CHSize.RegistTopHeight));
		this.addView(m_layoutContent, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// 저장된 설정값을 가져와 초기화한다.
		m_rate = CHDataCtrl.getPFC( getContext() ).getInt("KEY_WIDGET_TRANS", 60 );
		m_SeekBar.setSeek( m_rate );
		
		m_SeekBar.setOnSeekListener(new BRSeek.OnSeekListener() {
			
			@Override
			public void onSeekEnded(BRSeek v, float rate) {
				// Only the end of a drag updates m_rate; Save reads this field, not the seek bar.
				m_rate = rate;
			}
		});
		// The switch's own state is what Save reads through isSwitch, so no field mirrors it.
		m_swiBalance.setSwitch(CHDataCtrl.getPFC( getContext() ).getBoolean("KEY_VISI_BALANCE", false ));
	}
	
	@Override
	public void onBtnClick(View v) {
				// 저장 버튼을 선택함.
		if( v.equals( m_btnSave ) ){
			
			// Both values are set before commit is called, and onClose runs only after the commit
			// call.
			CHDataCtrl.getPFC( getContext() ).setInt("KEY_WIDGET_TRANS", (int)m_rate );
			CHDataCtrl.getPFC( getContext() ).setBoolean("KEY_VISI_BALANCE",m_swiBalance.isSwitch());
			CHDataCtrl.getPFC( getContext() ).commit();
			
			m_listener.onClose();
		}
		else if( v.equals( m_btnCancel ) ){
			// 취소 버튼 눌렀을때..
			
			m_listener.onClose();

		}
		
	}

	/**
	 * Toggles are not handled here; the switch state is read only when Save is pressed.
	 */
	@Override
	public void onSwitchChanged(BRSwitch _switch, boolean _onOff) {
	}

}
