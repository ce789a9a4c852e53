/*
 * Scales layout sizes written for a fixed 800 by 1230 reference screen to the device's screen,
 * scales font sizes, and classifies the device for layout. The constructor takes an Activity and
 * records the display size, density, dpi and screen diagonal into static fields, then sets the App
 * phone and size flags through initPhonePlag. initData, given a window, then removes the
 * visible-frame top inset from the current height and may adjust the size for multi-window mode.
 * The trans* methods and conversionFont read only these static fields, so they need the
 * constructor to have run first. All state is static and shared, so each new construction
 * overwrites the previous values.
 */
package com.talbetec.BRClass.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talbetec.BRClass.common.App;
import com.talbetec.chouse.common.CHHeader;

/**
 * 디스플레이 해상도에 따른 pixel 변환 보정 클래스
 * 기준 해상도(DISPLAY_STANDARD_WIDTH/HEIGHT)를 기준으로 픽셀을 보정해 준다
 *
 */
public class SizeCtrl {
	/**
	 * Reference resolution that layout sizes are written against; the ratios of the current screen
	 * to these values drive every trans* result, and because they are public and non-final,
	 * changing them at run time shifts all later scaling.
	 */
	public static int DISPLAY_STANDARD_WIDTH = 800;
	public static int DISPLAY_STANDARD_HEIGHT = 1230;
	
	public static int DISPLAY_RAW_WIDTH =800;
	public static int DISPLAY_RAW_HEIGHT =1280;
	

	/**
	 * Ratios of the current size to the reference size. setDisplay recomputes both, and initData
	 * recomputes the height ratio only.
	 */
	private static float m_fRateDisplayWidth;
	private static float m_fRateDisplayHeight;
	private static int m_nCurDisplayWidth;
	private static int m_nCurDisplayHeight;
	/**
	 * Height held before initData stretches a short multi-window screen; each initData call resets
	 * it to 0.
	 */
	private static int m_nCurDisplayHTemp = 0;
	private static float m_fDestiny;
	private static int m_nRawDisplayWidth;
	private static int m_nRawDisplayHeight;
	private static double m_dScreenInch;
	/**
	 * Multiplier applied first in conversionFont; it starts at 1 and nothing in this class changes
	 * it.
	 */
	private static float m_fFontRate = 1;
	private static int m_nSoftKeySize;
	public static boolean IsInit = false;
	
	
	/**
	 * Fills the shared static fields. initPhonePlag runs last because it reads the raw size and
	 * density stored before it.
	 */
	public SizeCtrl(Activity context){
		Display display = context.getWindowManager().getDefaultDisplay();
		int nWitdh = display.getWidth();
		int nHeight = display.getHeight();
		setDisplay(nWitdh, nHeight);
		
		DisplayMetrics matrics = new DisplayMetrics();
		display.getMetrics(matrics);			
		m_fDestiny = matrics.density;	
			
		m_nRawDisplayWidth =display.getWidth();
		m_nRawDisplayHeight =display.getHeight();
		m_dScreenInch = checkDeviceInch(context.getWindowManager());
		// Outside multi-window the raw size is stored as portrait, so a reported 1920 by 1080
		// becomes width 1080 and height 1920, and the phone tests compare the short side as the
		// width.
		if(!App.gIsMulti ){
			if(m_nRawDisplayHeight<m_nRawDisplayWidth){
				int nTemp = m_nRawDisplayHeight;
				m_nRawDisplayHeight = m_nRawDisplayWidth;
				m_nRawDisplayWidth = nTemp;
			}	
		}
		// Starts at 0; initData replaces it with the visible-frame top inset.
		m_nSoftKeySize = 0;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		densityDpi = metrics.densityDpi;
		initPhonePlag(context);
	}
	
	/**
	 *  해상도 및 DPI를 기준으로 Phone/Tablet 유무를 결정해 준다.
	 */
	public static void initPhonePlag(Context context){
		// A raw width under 480 px marks a phone and a density below 1.5 marks a tablet. Between
		// those cases the flag keeps whatever value App already held, unless the density 2.0 test
		// below overrides it.
		if(SizeCtrl.getRawDeviceWidth() < 480){
			App.IsPhone = true;
		}else if(SizeCtrl.getDestiny() < 1.5f){
			App.IsPhone = false;
		}
		
		
		if(SizeCtrl.getDestiny() >= 2.0f){
			int portrait_width_pixel = Math.min(
					context.getResources().getDisplayMetrics().widthPixels,
					context.getResources().getDisplayMetrics().heightPixels);
			int dots_per_virtual_inch = context.getResources().getDisplayMetrics().densityDpi;
			// Both operands are int, so the division truncates before the result becomes a float:
			// 1080 px at 480 dpi gives 2 and counts as a phone, while 1600 px at 320 dpi gives 5
			// and counts as a tablet.
			float virutal_width_inch = portrait_width_pixel
					/ dots_per_virtual_inch;
			if(virutal_width_inch <= 2.0f){
				App.IsPhone = true;
			}else{
				App.IsPhone = false;
			}
			
		}
				
		// These flags are only ever set to true here and never cleared; a 2560 px height sets both
		// IsFHD and IsQHD.
		if(App.IsPhone){
			if(SizeCtrl.getRawDeviceHeight() <=800)
				App.IsSmall = true;
		}
		
		if(App.IsPhone){
			if(SizeCtrl.getRawDeviceHeight() >=1920)
				App.IsFHD = true;
		}
		
		if(App.IsPhone){
			if(SizeCtrl.getRawDeviceHeight() >=2560)
				App.IsQHD = true;
		}
	
	}
	

	/**
	 *   해상도 및 DPI에 따라 단말기의 화면 inch를 결정하는 함수
	 */
	private double checkDeviceInch(WindowManager wm){
		final DisplayMetrics dm = new DisplayMetrics();		
		wm.getDefaultDisplay().getMetrics(dm);
		// Computes the diagonal in inches by Pythagoras on pixels over dots per inch; 1080 by 1920
		// at 480 dpi on both axes gives sides of 2.25 and 4 inches, a diagonal of about 4.59.
		double x = Math.pow(m_nRawDisplayWidth/dm.xdpi, 2);
		double y = Math.pow(m_nRawDisplayHeight/dm.ydpi, 2);
		return Math.sqrt(x+y);
	}
	
	/**
	 *  초기화 변수를 설정해주는함수
	 */
	public static boolean initData(Window window){
		IsInit = true;
		boolean bChangeSize = false;
		Rect rect = new Rect(); 
		Window window2 = window; 	
		View view2 = window2.getDecorView(); 
		view2.getWindowVisibleDisplayFrame(rect);
		// Height-to-width ratio of the values setDisplay stored, so the constructor must run
		// before this method.
		float rate = (float)m_nCurDisplayHeight/m_nCurDisplayWidth;
		m_nCurDisplayHTemp = 0;
		// In multi-window mode a window shorter than 1.4 times its width is treated as 1.4 times
		// as tall: 800 by 900 becomes 800 by 1120, with 900 kept in m_nCurDisplayHTemp. If the
		// window is tall enough but its width differs from the visible frame's right edge,
		// multi-window mode is switched off.
		if(App.gIsMulti && rate<1.4){
			m_nCurDisplayHTemp = m_nCurDisplayHeight;
			setDisplay(m_nCurDisplayWidth, (int)(m_nCurDisplayWidth*1.4));
		}else if(App.gIsMulti 
				&& m_nCurDisplayWidth != rect.right){
			App.gIsMulti = false;
		}

		// Only a top inset under a tenth of the height is subtracted. At height 1280 the limit is
		// 128, so a 50 px inset leaves 1230 and a height ratio of 1.0; the width ratio is not
		// changed.
		int max = (int)(m_nCurDisplayHeight*0.1f);
		if(rect.top >= 0 && rect.top<max){
			m_nCurDisplayHeight -= rect.top;
			m_nSoftKeySize = rect.top;
			m_fRateDisplayHeight = (float)(m_nCurDisplayHeight)/DISPLAY_STANDARD_HEIGHT ;		
		}
		// The flag is never set to true in this method.
		return bChangeSize;
	}	
	
	
	/**
	 * 기준 해상도를 기준으로
	 * 디스플레이 해상도에 따른 보정값/단말기의 현재 해상도 값을 설정해 준다.
	 */
	private static void setDisplay(int _nWitdh, int _nHeight){
		// Outside multi-window a landscape size is swapped to portrait before the ratios are
		// taken; for 1080 by 1920 the width ratio is 1080/800 = 1.35 and the height ratio is
		// 1920/1230, about 1.56.
		if(!App.gIsMulti && _nHeight<_nWitdh){
			m_nCurDisplayWidth = _nHeight;
			m_fRateDisplayWidth =(float)(m_nCurDisplayWidth)/DISPLAY_STANDARD_WIDTH ;
			m_nCurDisplayHeight = _nWitdh;
			m_fRateDisplayHeight = (float)(m_nCurDisplayHeight)/DISPLAY_STANDARD_HEIGHT ;
		}else{
			m_nCurDisplayWidth = _nWitdh;
			m_fRateDisplayWidth =(float)(m_nCurDisplayWidth)/DISPLAY_STANDARD_WIDTH ;
			m_nCurDisplayHeight = _nHeight;
			m_fRateDisplayHeight = (float)(m_nCurDisplayHeight)/DISPLAY_STANDARD_HEIGHT ;
		}
	}
	/**
	 * 단말기의 현재 가로 해상도값을 반환한다.
	 */
	public static int getCurDeviceWidthPixel(){
		return m_nCurDisplayWidth;
	}
	/**
	 * 단말기의 현재 세로 해상도값을 반환한다.
	 */
	public static int getCurDeviceHeightPixel(){
		return m_nCurDisplayHeight;
	}
	/**
	 * 단말기의 가로 해상도값을 반환한다.
	 */
	public static int getRawDeviceWidth(){
		return m_nRawDisplayWidth;
	}
	/**
	 * 단말기의 세로 해상도값을 반환한다.
	 */
	public static int getRawDeviceHeight(){
		return m_nRawDisplayHeight;
	}
	/**
	 * 단말기의 화면 밀도(density)를 반환한다.
	 */
	public static float getDestiny(){
		return m_fDestiny;
	}

	
	
	/**
	 *  Width 길이를 해상도에 따라 변환해 준다
	 */
	public static int transWidth(int _nPixel){
		// A screen exactly at the reference width returns the input unchanged. Otherwise a scaled
		// value strictly between 0 and 1 is raised to 1 so thin sizes do not vanish, and the
		// result is rounded half up: with ratio 1.35, 10 becomes 13.5 and then 14.
		int nReturn = (DISPLAY_STANDARD_WIDTH == m_nCurDisplayWidth)?
				_nPixel : (int) getRouding(((_nPixel*m_fRateDisplayWidth<1f && _nPixel*m_fRateDisplayWidth>0f)? 1f:_nPixel*m_fRateDisplayWidth));	
	
		return nReturn;
	}
	
	/**
	 *  Width 길이를 해상도에 따라 변환해 준다(Phone이 아니면 추가로 축소한다)
	 */
	public static int transWidthForCheck(int _nPixel){
		int nReturn = (DISPLAY_STANDARD_WIDTH == m_nCurDisplayWidth)?
				_nPixel : (int) getRouding(((_nPixel*m_fRateDisplayWidth<1f && _nPixel*m_fRateDisplayWidth>0f)? 1f:_nPixel*m_fRateDisplayWidth));	
	
		// Scales the same way as transWidth, then getSize cuts the result to 70 percent when
		// App.IsPhone is false, so 100 at the reference width gives 70 on a tablet.
		return getSize(nReturn);
	}
	
	/**
	 *  Heigh 길이를 해상도에 따라 변환해 준다
	 */
	public static int transHeight(int _nPixel){
		int nReturn = (DISPLAY_STANDARD_HEIGHT == m_nCurDisplayHeight)?
				_nPixel : (int) getRouding(((_nPixel*m_fRateDisplayHeight<1f && _nPixel*m_fRateDisplayHeight>0f)? 1f:_nPixel*m_fRateDisplayHeight));	
				
		return nReturn ;		
	}	
	
	
	/**
	 *  Height 길이를 해상도에 따라 변환해 준다(Phone이 아니면 추가로 축소한다)
	 */
	public static int transHeightForCheck(int _nPixel){
		int nReturn = (DISPLAY_STANDARD_HEIGHT == m_nCurDisplayHeight)?
				_nPixel : (int) getRouding(((_nPixel*m_fRateDisplayHeight<1f && _nPixel*m_fRateDisplayHeight>0f)? 1f:_nPixel*m_fRateDisplayHeight));	
				
		return getSize(nReturn) ;		
	}	
	
	
	public static int transDpToPx(float dp){
		// Converts at 160 dpi per dp and truncates: at 480 dpi, 10 dp gives 30 px. densityDpi
		// stays 0 until the constructor runs.
		int pixel = (int)(densityDpi / 160f * dp);
		return pixel;
	}
	
	
	public static int transPxToDp(float pixel){
		// Inverse of transDpToPx, also truncated: at 480 dpi, 100 px gives 33 dp.
		int dp = (int)(pixel / (densityDpi / 160f));
		return dp;		
	}
	
	/**
	 * The int cast truncates, so 15 on a tablet becomes 10 rather than 10.5.
	 */
	private static int getSize(int _size){
		int nRethun = _size;
		float kk = 0.7f;
		if(!App.IsPhone){
			nRethun = (int) (nRethun*(double)kk);
		}
		return nRethun;
	}
	
	public static float conversionFont(float _nPixel){
		float nReturn = _nPixel*m_fFontRate;
		
		float kk = 1.0f;

		// On low-density screens the factor grows with the diagonal from checkDeviceInch, from
		// 1.05 up to 7 inches to 1.35 above 9 inches.
		if(m_fDestiny<1.5f){
			if(m_dScreenInch<=7){
				kk = 1.05f;
			}else if(m_dScreenInch<=8){
				kk = 1.15f; 
			}else if(m_dScreenInch<=9){
				kk = 1.25f; 
			}else {
				kk = 1.35f; 
			}
		}else{
			// Otherwise the factor comes from the portrait width in dp. 1080 px at density 3.0 is
			// 360 dp, which is under 380, and with the width at most 1080 px this gives 0.81.
			// Wider dp widths step from 0.915 up to 0.95.
			float dip = m_nRawDisplayWidth/m_fDestiny;
			if(dip < 380){
				if(m_nRawDisplayWidth<=720){
					kk = 0.74f; 
				}else if(m_nRawDisplayWidth<=1080){
					kk = 0.81f; 
				}else if(m_nRawDisplayWidth<=1440){
					kk = 0.86f; 
				}else{
					kk = 0.88f; 
				} 
			}else if(dip < 400){
				kk = 0.915f; 
			}else if(dip < 420){
				kk = 0.9225f; 
			}else if(dip< 440){
				kk = 0.935f; 
			}else{
				kk = 0.95f; 
						}
		}
		// Also scales by CHHeader.gTextSize, so a 20 px font with factor 0.81 and a text size of 1
		// gives 16.2.
		nReturn = (nReturn*kk*CHHeader.gTextSize);
		return nReturn;
		
	}

	
	/**
	 * Returns src plus 0.5, so the caller's int cast rounds positive values half up: 13.5 gives
	 * 14.0, while 13.4 gives 13.9, which casts to 13.
	 */
	private static float getRouding(float src){
		float ret = src*2f;
		ret += 1f;
		ret /= 2f;
		return ret;
	}
	
	
	/**
	 * 상태바의 pixel 값을 반환한다 
	 * @return Status Bar Pixel Size
	 */
	public static int getStatusBarHeight(){
		int nReturn = 0;
		Rect rect = new Rect();
		// Reads the top of the visible frame from the main activity's window when there is one,
		// otherwise from the input activity's, and returns 0 when neither exists.
		if(App.getInstance() != null && App.getMainActivity() != null){
			Window window =  App.getMainActivity().getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(rect);
			nReturn = rect.top;
		}else if(App.getInstance() != null && App.getInputActivity() != null){
			Window window =  App.getInputActivity().getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(rect);
			nReturn = rect.top;
		}
		
	
		return nReturn ;
	}
	
	
	/**
	 * Holds the top inset that initData subtracted from the height; it stays 0 before initData
	 * runs or when the inset was outside the accepted range.
	 */
	public static int getSoftkeySize(){
		return m_nSoftKeySize;
	}
	

	
	
	/**
	 * Filled from the resource display metrics in the constructor and read by both dp conversions.
	 */
	private static float densityDpi;
	
}
