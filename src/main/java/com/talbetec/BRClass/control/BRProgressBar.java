/*
 * Shows a full-screen dim overlay that centers an indeterminate progress spinner; it starts
 * hidden. showProgressBar and hideProgressBar keep a count, so the overlay stays visible until
 * every show has had a matching hide.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.SizeCtrl;
import com.jaldalor.chouse.R;

public class BRProgressBar extends LinearLayout {
	
    private ProgressBar	m_progressbar;
    private int m_nCount;
    
    public BRProgressBar(Context context) {
		super(context);
		initActivityIndicator(context);
	}

	public BRProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initActivityIndicator(context);
	}

	private void initActivityIndicator(Context context){
		
		int size = SizeCtrl.transWidth(60);
		m_nCount = 0;
    	setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    	setGravity(Gravity.CENTER);
    	// A clickable overlay consumes touches, so views under it get no taps while it is visible.
    	setClickable(true);
    	setVisibility(View.GONE);
    	setBackgroundColor(Color.argb(70, 0, 0, 0));
    	
    	m_progressbar = new ProgressBar(getContext());

    	m_progressbar.setLayoutParams(new LinearParam(size, size));
    	m_progressbar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar));
    	addView(m_progressbar);
	}
    
    public void showProgressBar(){
    	setVisibility(View.VISIBLE);
		bringToFront();
		// Counts nested callers. For example, two shows and one hide take the count from 2 to 1
		// and the overlay stays visible.
		m_nCount++;
    }
    
    public void hideProgressBar(){
    	m_nCount--;
    	// The second hide brings the count to 0 and hides the overlay. Resetting to 0 keeps extra
    	// hides from driving the count negative, which would otherwise leave the next show
    	// unmatched.
    	if(m_nCount <= 0){
			setVisibility(View.GONE);
			m_nCount = 0;
    	}
    }
}
