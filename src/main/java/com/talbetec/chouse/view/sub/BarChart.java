/*
 * Draws a scrollable bar chart of one or more series of values, with a vertical axis labelled at
 * the maximum, half and zero, and a text label under each group of bars. Callers first give the
 * visible size with setViewSize, then pass data with setChartData. setChartData calls calSize,
 * which works out bar widths, gaps, the plot size and the maximum value, sizes the chart view and
 * rebuilds both label strips. ChartDrawable is the chart view's background and reads those same
 * fields when it draws, so it has nothing sensible to paint until calSize has run. Groups run left
 * to right, one per data point, with one bar per series in each group.
 */
package com.talbetec.chouse.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;

public class BarChart extends HorizontalScrollView {
	/**
	 * View whose background is the ChartDrawable; calSize sets its width and height through its
	 * FrameParam.
	 */
	private View m_chart;
	/**
	 * Strip of x-axis labels, one per entry of text, placed just under the baseline.
	 */
	private BRFrame m_layBottom;
	/**
	 * Vertical strip holding the three y-axis labels on the left.
	 */
	private BRLinear m_layLeft;
	private ChartDrawable m_drawable;
	
	/**
	 * Visible size given by setViewSize; calSize reads both, so setViewSize must come before
	 * setChartData.
	 */
	private int m_nViewWidth = 0;
	private int m_nViewHeight = 0;

	private int m_nDrawWidth = 0;
	private int m_nDrawHeight = 0;
	/**
	 * Length of the grid lines and the baseline; equal to m_nDrawWidth after calSize.
	 */
	private int m_nBarTotWidth = 0;
	private int m_nViewMargin = 0;
	private int m_nTextWidth = 0;
	private int m_nTextHeight = 0;
	private int m_nBarWidth = 0;
	private int m_nGapSize = 0;
	/**
	 * Space between neighbouring groups of bars.
	 */
	private int m_nGapData = 0;
	/**
	 * Space between the bars of different series within one group.
	 */
	private int m_nGapItem = 0;	
	
	/**
	 * Largest value over all series, the value a full-height bar stands for; it starts at 0, so
	 * negative values never raise it.
	 */
	private double maxValue = 0;
	private int[] arrColor = null;
				         				  
	private String[] text;		 	 
			  
	/**
	 * One row per series, and row k is drawn in arrColor[k]; every row needs at least as many
	 * entries as data[0], which sets the number of groups drawn.
	 */
	private double[][] data = null;	
	
	public BarChart(Context context) {
		super(context);		
		LinearLayout bg = new LinearLayout(getContext());		
		m_chart = new View(getContext());
		m_drawable = new ChartDrawable();		
		BRFrame bottom = new BRFrame(getContext());		
		m_layBottom = new BRFrame(getContext());
		m_layLeft = new BRLinear(getContext(), LinearLayout.VERTICAL);
		
		this.addView(bg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		bottom.addView(m_chart, new FrameParam(0, 0));

		m_chart.setBackgroundDrawable(m_drawable);
		
		bg.addView(bottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);		
		bottom.addView(m_layBottom, new FrameParam(0, 0));
		bottom.addView(m_layLeft, new FrameParam(0, 0));
	}

	    	
    public void setViewSize(int width, int height){
    	m_nViewWidth = width;
    	m_nViewHeight = height;
    }	
    
    /**
     * Wraps a single series as a one-row data array with one colour, then lays out and redraws.
     */
    public void setChartData(double[] input, String[] assistInfo, int color) {
    	data = new double[1][];
    	text = assistInfo;
    	data[0] = input;
    	
    	arrColor = new int[1];
    	arrColor[0] = color;
    	
    	calSize();
        invalidate();        
    }

    /**
     * Multi-series form; color needs one entry per row of input, and assistInfo one label per data
     * point, since calSize counts groups from its length.
     */
    public void setChartData(double[][]  input, String[] assistInfo, int[] color) {    
    	data = input;
    	text = assistInfo;
    	arrColor = color;
    	
    	calSize();
        invalidate();        
    }
       
    class ChartDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {        	
        	canvas.drawColor(Color.WHITE); 
        	
        	Paint paint = new Paint();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.BLACK);
			
        	int l = 0, t = 0, r = 0, b = 0, x = 0, ht = 0;
            // All four margins share the one scaled view margin.
            int bm = m_nViewMargin;
            int tm = m_nViewMargin;
            int lm = m_nViewMargin;
            int rm = m_nViewMargin;
            // Plot height: the drawable height less the room kept for the x-axis labels.
            int xm = m_nDrawHeight - m_nTextHeight;
            
        	// With lm equal to rm, r equals l here, so the first line drawn is the vertical axis
        	// from the top down to the baseline.
        	l = lm + m_nTextWidth; 
        	t = tm;
        	r = rm + m_nTextWidth;
        	b = xm + bm;
        	// Middle grid line, at the height the maxValue/2 label stands for.
        	ht = (b-t)/2 + t;
        	
        	paint.setColor(Color.BLACK);			
			canvas.drawLine(l, t, r, b, paint);

			r = l + m_nBarTotWidth - rm;
			Paint paintGrid = new Paint();
			paintGrid.setColor(Color.LTGRAY);
			canvas.drawLine(l, t, r, t, paintGrid);			
			canvas.drawLine(l, ht, r, ht, paintGrid);			

			paint.setColor(Color.BLACK);			
			canvas.drawLine(l, b, r, b, paint);
			
			// The first group starts one outer gap to the right of the axis.
			x = l + m_nGapSize;
						
			if(data.length > 0) {
				for(int i = 0; i < data[0].length; i++) { // data
					for(int k = 0; k < data.length; k++) { // assist bar     	 		
						// Scales the bar so maxValue fills the plot height; for example, xm 400,
						// maxValue 200 and a value of 50 give h = 100 pixels.
						int h = (int)(data[k][i] * xm / maxValue);
						paint.setColor(arrColor[k]);
						// Each bar is a stroked vertical line, so its width is the stroke width,
						// centred on x.
						paint.setStrokeWidth(m_nBarWidth);
						canvas.drawLine(x, xm + bm, x, xm + bm - h, paint);
						x += m_nBarWidth;
						
						// An item gap follows the first bar when there are two or more series and
						// the second bar when there are three or more, so a group never ends with
						// one.
						if(k == 0 && data.length > 1)
							x += m_nGapItem;		
						if(k == 1 && data.length > 2)
							x += m_nGapItem;		
					}
					
					x += m_nGapData;
				}
			}
		}

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @Override
        public int getOpacity() {
            // 0 is PixelFormat.UNKNOWN; alpha and colour filter calls are ignored.
            return 0;
        }
    }  
	

	/**
	 * Derives every size the drawable and the label strips use from the series count, the label
	 * count and the view size, so data, text and the view size must all be set first.
	 */
	private void calSize() {
		double margine = 0;
		
        m_nViewMargin = SizeCtrl.transWidthForCheck(50);
		
		m_nTextHeight = 50;
    		m_nTextHeight = SizeCtrl.transWidthForCheck(m_nTextHeight);
		
		// Three series get narrower bars and gaps so a group stays compact; any other count uses
		// the wider set.
		if (data.length == 3) {
       		m_nBarWidth = 10;
       		m_nGapData = 12;
        	m_nTextWidth = 40;    
		} else {
       		m_nBarWidth = 15;
       		m_nGapData = 20;
        	m_nTextWidth = 30;			
		}
    		
     	m_nBarWidth = SizeCtrl.transWidthForCheck(m_nBarWidth);
     	m_nGapData = SizeCtrl.transWidthForCheck(m_nGapData);
     	m_nGapSize = 20;
     	m_nGapSize = SizeCtrl.transWidthForCheck(m_nGapSize);
     	// 4 / 2 is the integer 2 before scaling.
     	m_nGapItem = 4 / 2;
    	m_nGapItem = SizeCtrl.transWidthForCheck(m_nGapItem);
		m_nTextWidth = SizeCtrl.transWidthForCheck(m_nTextWidth);
    	
    	int count = text.length;
    		
    	FrameParam parm = (FrameParam)m_chart.getLayoutParams();
   	
		if (data.length == 3) {
    		m_nDrawWidth = m_nTextWidth + (m_nGapSize * 2) + (m_nBarWidth * count * 3) + (m_nGapData * (count -1)) + ((m_nGapItem * (count -1)) + (m_nGapItem * (count -1)));
		} else {
    		// For two series and five labels this is textWidth + 2*gapSize + (2*bar + gapItem)*5 +
    		// gapData*4.
    		m_nDrawWidth = m_nTextWidth + (m_nGapSize * 2) + (data.length == 2 ? (m_nBarWidth * 2 + m_nGapItem) * count : m_nBarWidth * count) + (m_nGapData * (count -1));
		}
    		    		
    		
    	// A chart narrower than the view is widened to fill it; a wider one makes the scroll view
    	// scroll.
    	if(m_nDrawWidth < m_nViewWidth) {
    		m_nDrawWidth = m_nViewWidth;
    		parm.width = m_nDrawWidth - m_nViewMargin;    		
    	} else {
    		parm.width = m_nTextWidth + m_nDrawWidth + m_nViewMargin;
    	}
    	
    	m_nBarTotWidth = m_nDrawWidth;
    	
    	// The margin is taken off both the top and the bottom.
    	m_nDrawHeight = m_nViewHeight - (m_nViewMargin * 2);
    		
		maxValue = 0;			
    	for(int i = 0; i < data.length; i++) { 
        	for(int k = 0; k < data[i].length; k++) {
        	    	if(maxValue < data[i][k])
        	    		maxValue = data[i][k];
				}
    	}
     		
     	parm.height = m_nViewHeight;
    	m_chart.setLayoutParams(parm);
    		
    	FrameParam parm2 = (FrameParam)m_layBottom.getLayoutParams();
    	// m_nTextHeight and m_nViewMargin are scaled from the same 50, so the baseline drawn at xm
    	// + bm falls at m_nDrawHeight and the labels start right under it.
    	parm2.topMargin = m_nDrawHeight;
    	parm2.leftMargin = m_nTextWidth + m_nViewMargin;
    	parm2.width = m_nDrawWidth;
    	parm2.height = m_nTextHeight;
    		
     	m_layBottom.setLayoutParams(parm2);

     	m_layBottom.setPadding(m_nGapSize - CHSize.padding15 - CHSize.padding7, 0, 0, 0);
    		
    	FrameParam parm3 = (FrameParam)m_layLeft.getLayoutParams();
    	parm3.topMargin = m_nViewMargin - CHSize.padding15;
    	parm3.width = m_nTextWidth +m_nViewMargin;
    	parm3.height = (m_nDrawHeight-m_nViewMargin)+CHSize.padding30;

    	m_layLeft.setLayoutParams(parm3);

     	// Cleared first so each setChartData call replaces the labels instead of adding more.
     	m_layLeft.removeAllViews();
     		 	
     	for(int i = 0; i < 3; i++) {
     		BRLabel label = CreateUtil.createLabel(getContext(), Gravity.RIGHT | Gravity.CENTER_VERTICAL, 14, CHHeader.CTextBlack, 0);		     		
     		if(i == 0) 			     		
	     		label.setText(CHHeader.transMoney("" + maxValue));
     		else if(i == 1)
	     		label.setText(CHHeader.transMoney("" + maxValue/2));		     			
     		else 
	     		label.setText("0");
     		
     		// Only the middle label takes weight 1, so it fills the free height and pushes the top
     		// and zero labels to the ends, in line with the top grid line and the baseline.
     		if (i == 1)	{		     	
		     	m_layLeft.addView(label, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
     		}
     		else {
		     	m_layLeft.addView(label, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
     		}
     	}   	     		 		
    	
     	// Offset of the first x label; the integer division happens before the result is stored as
     	// a double.
     	margine = m_nGapSize/2;	
     	if (data.length != 3) {
     		margine = m_nGapSize/4;
        }
     	
     	m_layBottom.removeAllViews();
     	
     	for(int i = 0; i < text.length; i++) {
     		BRLabel label = CreateUtil.createLabel(getContext(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 12, CHHeader.CTextBlack, 0);		     		
     		label.setText(text[i]);
     		label.setPadding(0, 0, 0, 0);
     		if (data.length != 3) {
     			label.setTextSize(9);
             }
     		
     		// Each label is text-width wide and shifted right by the running offset margine.
     		FrameParam parm4 = new FrameParam((int)margine, 0, 0,0, 
        					m_nTextWidth, ViewGroup.LayoutParams.MATCH_PARENT);
     		m_layBottom.addView(label, parm4);     		
     		// Advance by one item group: three bars and two item gaps, two bars and one item gap,
     		// or one bar, plus the gap between items.
     		if (data.length == 3) {
     	     	margine += m_nBarWidth*3;
     	     	margine += m_nGapItem*2;
     	     	margine	+= m_nGapData;		     	
             }
     		else {
     	     	margine += data.length == 2 ? m_nBarWidth * 2 + m_nGapItem : m_nBarWidth;
     	     	margine	+= m_nGapData;		     	
     		}
     	}     		 		
    }
	

}
