/*
 * A dimmed overlay frame that, once shown, builds a titled vertical list of buttons for a type
 * code and reports the tapped button's index to a listener, together with the type and the
 * RegistData given to show. Construct it once and call show each time it is needed, because show
 * rebuilds the buttons on every call. A tap on the backdrop outside the centred panel hides the
 * overlay. A tap on a button leaves it visible, so the listener decides whether to call hide.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.format.RegistData;
import com.jaldalor.chouse.R;

public class SelectKindPopup extends BRFrame implements View.OnClickListener{

	/**
	 * Type code accepted by show. Its button list is delete, receipt, modify and change list, at
	 * indexes 0 to 3.
	 */
	public static final int ID_SEL_REGIST 	= 0;

	
	private LinearLayout m_layoutMain;
	/**
	 * Rebuilt by each show; a button's position here equals the view id it was given.
	 */
	private BRButton m_ArrBtn[];
	private BRLabel m_labelTitle;
	private OnSelectKindListener m_listener;
	/**
	 * Stored by show and handed back unchanged in the callback, so the listener knows which record
	 * the choice applies to.
	 */
	private RegistData	m_data;
	private int m_nType = 0;
	
	public interface OnSelectKindListener{
		/**
		 * nIndex is the position of the tapped button, e.g. 2 for the modify button when nType is
		 * ID_SEL_REGIST.
		 */
		public void onSelectKindPopup( int nType, int nIndex, RegistData data );
	}
	
	public SelectKindPopup(Context context, OnSelectKindListener listener ) {
		
		super( context );
		
		m_listener = listener;
		
		createControl();
	}

	private void createControl(){
		
		// The frame listens to its own clicks so a tap that misses the panel reaches onClick and
		// hides the overlay; it starts GONE until show.
		setClickable( true );
		setBackgroundColor( 0x44000000 );
		setVisibility( View.GONE );
		setOnClickListener( this );
		
		m_layoutMain = new LinearLayout(getContext());
		m_layoutMain.setOrientation( LinearLayout.VERTICAL);
		m_layoutMain.setBackgroundResource( R.drawable.pupup_bg );
		
		// Fixed width from CHSize; the height wraps the title plus however many buttons show adds.
		FrameParam paramM = new FrameParam( CHSize.SelectKindWidth, LinearLayout.LayoutParams.WRAP_CONTENT );
		paramM.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		addView( m_layoutMain , paramM );
		
		// The title is created once here but only attached in show, because show clears the panel
		// each time.
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 16,
				-1, CHTheme.getColor( CHTheme.ColorID.ID_COLOR_TITLE ));
		m_labelTitle.setText(CHStr.ID_KIND_SEL_TITLE);
		
		float [] radius = { CHSize.padding12, CHSize.padding12, CHSize.padding12, CHSize.padding12,  0.0f, 0.0f, 0.0f, 0.0f } ;
		// Both gradient colours are the title colour, and only the first four radius values are
		// non-zero.
		int [] color = { CHTheme.getColor( CHTheme.ColorID.ID_COLOR_TITLE ), CHTheme.getColor( CHTheme.ColorID.ID_COLOR_TITLE ) };
		m_labelTitle.setBackground(  DrawUtil.getGradientRoundRectBorder(radius, color, 0, 0) );
	}
	
	public void show( int nType, RegistData data ){
		
		// Type and data are stored before building, so the callback reports the values of the
		// latest show call.
		m_data = data;
		m_nType = nType;
		setVisibility( View.VISIBLE );
		m_labelTitle.setText(CHStr.ID_KIND_SEL_TITLE);
		
		String [] arr = null;
		switch( nType ){
		
		case ID_SEL_REGIST:
			m_labelTitle.setText(CHStr.ID_KIND_SEL_TITLE);
			arr = new String[4];
			arr[0] = CHStr.ID_DELETE;
			arr[1] = CHStr.ID_RECEIPT2;
			arr[2] = CHStr.ID_MODIFY;
			arr[3] = CHStr.ID_CHANGE_LIST;
			break;
		}
		
		// Clearing first keeps repeated show calls from stacking old buttons; the title is
		// re-added so it stays on top.
		m_layoutMain.removeAllViews();
		m_layoutMain.addView(m_labelTitle, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, CHSize.RegistBtnHeight));
		
		m_ArrBtn = new BRButton[ arr.length ];
		
		for( int i=0; i<m_ArrBtn.length; i++ )
		{
			BRButton btn = CreateUtil.createButton(getContext(), Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 15,
					CHTheme.getColor( CHTheme.ColorID.ID_COLOR_TITLE ));
			btn.setOnClickListener( this );
			btn.setBackground( DrawUtil.getRectBorder(Color.TRANSPARENT, CHHeader.ColorSearchLine, 1, 8));
			// The id is how onClick turns a tapped view back into its index.
			btn.setId( i );
			btn.setText( arr[i] );
			
			m_layoutMain.addView( btn, new LinearParam( LinearLayout.LayoutParams.MATCH_PARENT,
					CHSize.SelectKindCellHeight, 0, CHSize.padding10, 0, CHSize.padding10, 0));
			m_ArrBtn[i] = btn;
		}
		
	}
	
	public void hide(){
		setVisibility( View.GONE );
	}

	@Override
	public void onClick(View v) {
		
		// Only a backdrop tap passes this object itself; any other view reaching here is one of
		// the buttons.
		if( v.equals( this )){
			hide();
		}
		else{
			m_listener.onSelectKindPopup( m_nType, v.getId(), m_data );
		}
	}
}
