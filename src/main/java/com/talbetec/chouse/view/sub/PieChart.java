package com.talbetec.chouse.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.talbetec.BRClass.util.SizeCtrl;

import java.util.ArrayList;

public class PieChart extends View {
	private static final int RatePadding = 10;
	private static final int RatePadding2 = 10;//label distance
	private static final int RateCirclex=90;
	private static final int RateBar = 3;
	
	private static int topMargin = 0;
	private static int colorCircle = 0xffeeeeee;   
	
	/**
	 * These sizes belong to each chart, so setSize on one chart changes only that PieChart.
	 */
	private int nViewWidth = 0;
	private int nViewHeight = 0;	

	ArrayList<InputData> arrData = new ArrayList<PieChart.InputData>();
	
	public PieChart(Context context) {
        super(context);
    } 
	
	
    public void setSize(int nViewWidth, int nViewHeight) {
    	this.nViewWidth = nViewWidth;
    	this.nViewHeight = nViewHeight;

    	invalidate();
    	// The second invalidate runs after the current pass, so the chart is redrawn again once
    	// layout has settled.
    	post(new Runnable() {
			@Override
			public void run() {
				invalidate();
			}
		});
    }
    
    class InputData{
    	float per;
    	String text;
    	int color;
    	public InputData(float per, String text, int color) {
			super();
			this.per = per;
			this.text = text;
			this.color = color;
		}
    	
    }
    
    public void clear(){
    	arrData.clear();    	
    	invalidate();
    }

     
    public void addInput(float per, String text, int color){
    	arrData.add(new InputData(per, text, color));
    	invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        int dvWidth = nViewWidth;
        int dvHeigth = nViewHeight;
        int pad = 0;//pad = 서쪽 여백
        
        // The radius is 45% of the height. For example, a height of 400 gives 180.
        int cSize = (dvHeigth * RateCirclex)/(200);
        int i = (dvWidth*RateBar)/100;
        // The label offset from the center is width × 10 / 35. For example, a width of 700 gives
        // 200.
        int pad2 = (dvWidth*RatePadding2/35);
        
        int xc = pad + cSize;
        int yc = pad + cSize + topMargin;

        Paint pt = new Paint();
        pt.setAntiAlias(true);
        pt.setColor(colorCircle);
        
        canvas.drawCircle(xc ,yc, cSize, pt);
        
        RectF rect = new RectF();
        rect.set(pad, pad+topMargin, (cSize*2+pad), (cSize*2)+pad+topMargin);
        
        pt.setTextSize(55);
        
        float start = 0;
        
        for(int index = 0; index < arrData.size(); index++){
        	InputData item = arrData.get(index);
            // per is used as a sweep in degrees, not as a percent. Starting at -90 places the
            // first slice at 12 o'clock, and values summing to 360 fill the circle.
            float end = item.per;
            pt.setColor(item.color);
            canvas.drawArc(rect, start -90, end, true, pt);
            
            //text
            float center = start + end * 0.5f -90;
            
            
            pt.setColor(Color.WHITE);
            pt.setTextSize(SizeCtrl.conversionFont(30f));
            
            // Labels on the left half are turned a further 180 degrees and right-aligned so the
            // text stays upright. Each rotation is undone right after drawing.
            if(center > -90 && center <=90){
            	center += 3.5f;
            	pt.setTextAlign(Paint.Align.LEFT);
            	
            	canvas.rotate(center, xc , yc);
            	canvas.drawText(item.text, xc + pad2 , yc, pt);
            	canvas.rotate(-center, xc , yc);

            }else{
            	center = center - 3.5f - 180f;
            	
            	pt.setTextAlign(Paint.Align.RIGHT);
            	canvas.rotate(center, xc , yc);
            	canvas.drawText(item.text, xc - pad2, yc, pt);
            	canvas.rotate(-center, xc , yc);            	
            }
            
            start += end;

        }
    }
    
}
