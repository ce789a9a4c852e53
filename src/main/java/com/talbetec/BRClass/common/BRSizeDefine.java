/*
 * Holds pixel sizes for shared controls such as popups, combo cells, bars, switches, seek bars and
 * progress views, converted from fixed design values through SizeCtrl. Every field stays 0 until
 * init runs, and each call overwrites all of them, so init must run before any control reads a
 * size.
 */
package com.talbetec.BRClass.common;

import com.talbetec.BRClass.util.SizeCtrl;

public class BRSizeDefine {
    public static int Padding;

    public static int PopupWidth;
    public static int PopupWidth2;
    public static int PopupTopHeight;
    public static int PopupCloseSize;
    public static int PopupBotHeight;
    public static int PopupPadding;
    public static int PopupPaddingB;
    public static int PopupBtnWidth;
    public static int PopupBtnWidth2;
    public static int PopupBtnHeight;

    public static int ComboCellHeight;
    public static int BarHeight;

    public static int BarBtnWidth;
    public static int BarBtnHeight;

    public static int SwitchBGWidth;
    public static int SwitchBGHeight;
    public static int SwitchBackBG;

    public static int SeekBarHeight;
    public static int SeekBarCircle;

    public static int HArrowWidth;
    public static int HArrowHeight;

    public static int ProgressSize;
    public static int ProgressWidth;
    
    public static void init() {
	    // Most sizes use the ForCheck conversions; Padding, BarHeight, the bar buttons and the
	    // arrows use the plain transWidth and transHeight ones.
	    Padding = SizeCtrl.transWidth(5);

	    // ############ Popup ###########
	    PopupWidth = SizeCtrl.transWidthForCheck(660);
	    PopupWidth2 = SizeCtrl.transWidthForCheck(580);
	    PopupTopHeight = SizeCtrl.transHeightForCheck(90);
	    PopupCloseSize = SizeCtrl.transHeightForCheck(80);
	    PopupBotHeight = SizeCtrl.transHeightForCheck(90);
	    PopupPadding = SizeCtrl.transHeightForCheck(55);
	    PopupPaddingB = SizeCtrl.transHeightForCheck(45);
	    PopupBtnWidth = SizeCtrl.transWidthForCheck(210);
	    PopupBtnWidth2 = SizeCtrl.transWidthForCheck(175);
	    PopupBtnHeight = SizeCtrl.transHeightForCheck(70);

	    // BRAddCombo uses this both for its add-button row and as the per-item height when sizing
	    // its list.
	    ComboCellHeight = SizeCtrl.transHeightForCheck(80);

	    BarHeight = SizeCtrl.transHeight(22);

	    BarBtnWidth = SizeCtrl.transWidth(60);
	    BarBtnHeight = SizeCtrl.transHeight(64);

	    // The width is converted with the same height function as its height, so both sides of the
	    // switch share one scale.
	    SwitchBGWidth = SizeCtrl.transHeightForCheck(128);
	    SwitchBGHeight = SizeCtrl.transHeightForCheck(64);
	    SwitchBackBG = SizeCtrl.transHeightForCheck(50);

	    SeekBarHeight = SizeCtrl.transHeightForCheck(8);
	    SeekBarCircle = SizeCtrl.transHeightForCheck(50);

	    HArrowWidth = SizeCtrl.transHeight(13);
	    HArrowHeight = SizeCtrl.transHeight(14);

	    ProgressSize = SizeCtrl.transHeightForCheck(100);
	    ProgressWidth = SizeCtrl.transHeightForCheck(520);
	}
}
