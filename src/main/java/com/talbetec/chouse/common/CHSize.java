/*
 * Holds the pixel sizes that the app's screens, popups, tables and buttons lay out with, as public
 * static ints computed through SizeCtrl from fixed design numbers. Some fields are set only when
 * the class loads, some only by init() and read 0 until it runs, and many get a load-time value
 * that init() later recomputes with the same call. get() works out three sizes on each call from
 * the App device flags and CHHeader.gVersion. One of those sizes is built from heights that init()
 * assigns, so init() has to run before get(SIZE_MONROW) gives a layout-based result.
 */
package com.talbetec.chouse.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.SizeCtrl;

/**
 * Every member is static and every size field is public and non-final, so all callers share one
 * set of values and any of them can overwrite one; calling init() again recomputes only the fields
 * init() lists.
 */
public class CHSize {

    /**
     * Ids accepted by get(); any other id falls to the default case and returns 0. SIZE_THEIGHT
     * picks the bottom tab height by device type.
     */
    static final public int SIZE_THEIGHT = 0;
    /**
     * Id for the bottom tab text size, which uses the same branch order as SIZE_THEIGHT with
     * different numbers.
     */
    static final public int SIZE_BTNSIZE = 1;
    /**
     * Id for the Daily row height, the only case in get() that can depend on fields set by init().
     */
    static final public int SIZE_MONROW = 2;

    /**
     * The padding fields are computed once, when the class is initialized, by
     * SizeCtrl.transHeightForCheck on the number in each name; init() never reassigns them, so
     * they keep their load-time values even after init() runs.
     */
    static public int padding2 = SizeCtrl.transHeightForCheck(2);
    static public int padding3 = SizeCtrl.transHeightForCheck(3);
    static public int padding5 = SizeCtrl.transHeightForCheck(5);
    static public int padding7 = SizeCtrl.transHeightForCheck(7);
    static public int padding8 = SizeCtrl.transHeightForCheck(8);
    static public int padding10 = SizeCtrl.transHeightForCheck(10);
    static public int padding12 = SizeCtrl.transHeightForCheck(12);
    static public int padding15 = SizeCtrl.transHeightForCheck(15);
    static public int padding20 = SizeCtrl.transHeightForCheck(20);
    static public int padding25 = SizeCtrl.transHeightForCheck(25);
    static public int padding30 = SizeCtrl.transHeightForCheck(30);
    static public int padding35 = SizeCtrl.transHeightForCheck(35);
    static public int padding40 = SizeCtrl.transHeightForCheck(40);
    static public int padding45 = SizeCtrl.transHeightForCheck(45);
    static public int padding50 = SizeCtrl.transHeightForCheck(50);
    static public int padding60 = SizeCtrl.transHeightForCheck(60);

    static public int padding80 = SizeCtrl.transHeightForCheck(80);
    static public int padding100 = SizeCtrl.transHeightForCheck(100);
    static public int padding150 = SizeCtrl.transHeightForCheck(150);

    /**
     * Set only by init(), from transHeightForCheck(105) and (80); until then both read 0, which
     * matters because get(SIZE_MONROW) subtracts them from the device height.
     */
    static public int TopMenuHeight;
    static public int BottomTabHeight;

    /**
     * Neither init() nor get() writes PopupSizeW, PopupSizeH, ViewMaxW or ViewMaxH; being public,
     * they stay 0 until some caller assigns them.
     */
    static public int PopupSizeW = 0;
    static public int PopupSizeH = 0;

    static public int ViewMaxW = 0;
    static public int ViewMaxH = 0;

    //Header
    static public int HeaderHeight;
    /**
     * Title bar widths: init() sets HearderModify from the width call with 100, and both
     * HearderKind and HearderCate from 190, so the last two hold the same value after init().
     */
    static public int HearderModify;
    static public int HearderCate;
    static public int HearderKind;
    static public int SizeBtnWidth;
    static public int InitSetLeftWidth;
    /**
     * BalanceHeight is one of the heights get(SIZE_MONROW) subtracts from the device height in its
     * non-version-1 branch, so changing its number in init() changes the Daily row height too.
     */
    static public int BalanceHeight;
    static public int BtnImgSize;
    static public int BtnImgSize2;
    //Header
    static public int CommonCellHeight;

    /**
     * Starts at 0 and is written by neither init() nor get().
     */
    static public int ImgSizeSave = 0;

    //Bar
    static public int MonthBtnWidth; //Top Menu Month Next/Prev Btn
    static public int MonthBtnHeight2; //Top Menu Month Next/Prev Btn
    static public int MonthBtnWidth2;
    static public int MonthBtnHeight3; //Top Menu Month Next/Prev Btn
    static public int MonthBtnHeight; //Top Menu Month DatePicker Height
    static public int MonthUpDwWidth;
    /**
     * CalMonWeekHeight is set in init() with SizeCtrl.transHeight rather than the ForCheck call
     * used by most fields, and it also feeds get(SIZE_MONROW).
     */
    static public int CalMonWeekHeight;
    static public int CalDayHeight;

    //Tab
    static public int TabImgSize;
    static public int TabBtmHeight;
    static public int TabBtmNameHeight;
    static public int TabBottomHeight;
    static public int TabBottomTabWidth;

    //Search
    static public int SearchDateHeight; //Date Picker Height
    static public int SearchComboWidth;
    static public int SearchTapWidth;
    static public int SearchDateWidth;
    static public int SearchToggleWidth; //툴바 Toggle 너비
    static public int SearchTabAEIHeight;
    static public int SearchCellWidth1; //Table 컬럼 너비
    static public int SearchCellWidth2; //Table 컬럼 너비
    static public int SearchCellWidth3; //Table 컬럼 너비
    static public int SearchCellWidth5; //Table 컬럼 너비
    static public int SearchCellWidth6; //Table 컬럼 너비
    static public int SearchCellWidth7; //Table 컬럼 너비
    static public int SearchCellWidth8; //Table 컬럼 너비

    static public int SearchCtrlHeight; //Add 동시입력 컨트롤 높이

    static public int SearchBtnCal;
    static public int SearchBtnCate;
    static public int SearchBtnHeight;

    static public int SearchChartGap; //차트간 너비
    static public int SearchPieSize; //PieChart 크기
    static public int SearchPieListW; //PieChart List Width
    static public int SearchPieListCell; //PieChart List Cell Height
    static public int SearchPieListCirc; //PieChart List 원 Radius

    static public int ToBtnImgSize;
    static public int SearchDetailWidth;
    static public int SearchDetailHeight;

    static public int SearchCatePopupW;
    static public int SearchCatePopupH;

    //Daily
    static public int DailyKindSize;
    static public int DailyIcheSize;
    static public int DailyCellBtnHeight; //동시입력 Cell Button Height

    //Regist
    static public int RegistWidth;
    static public int RegistHeight;
    static public int RegistTopHeight;
    static public int RegistBtnHeight;
    static public int RegistBtnCircle;
    static public int RegistLeftTitle;
    static public int RegistAddSize;
    static public int RegistComboMargin;
    static public int RegistCtrlHeight;
    static public int RegistTabWidth;
    static public int RegistTouchGap;
    static public int RegistNBtnHeight;
    static public int RegistDBtnWidth;
    static public int RegistIconSize;
    static public int RegistHelpCicleSize;
    static public int RegistHelpRowHeight;
    /**
     * RegistTextSpace is stored as a negative number, because init() negates the scaled 3.
     */
    static public int RegistTextSpace;

    static public int RegistBookTop;
    static public int RegistBookWidth;
    static public int RegistBookHeight;
    static public int RegistBookIHeight;
    static public int BookTextSpace;
    static public int BookListEmptyText;
    static public int BookListEmptyAdd;

    /**
     * MemoWidth and MemoHeight both come from transHeightForCheck(650) in init(), so the memo box
     * is square; MemoCellHeight, by contrast, is computed with the width call.
     */
    static public int MemoWidth;
    static public int MemoHeight;
    static public int MemoTitleTWidth;
    static public int MemoCellHeight;
    static public int MemoDelSize;

    /**
     * PicPopupWidth has no number of its own: init() copies RegistWidth into it, so it reads 0
     * until init() runs.
     */
    static public int PicPopupWidth;
    static public int PicPopupHeight;
    static public int PicPopupTopHeight;
    static public int PicPopupBotHeight;
    static public int PicPopupBtnWidth;

    static public int RegistInfoSize;
    static public int RegistExpandSize;

    static public int AddPopupWidth;
    static public int AddInnerHeight;
    static public int AddDelSize;
    static public int AddLinkSize;
    static public int AddAccWidth;
    static public int AddCellHeight;
    static public int AddInputHeight;
    static public int AddLeftWidth;
    static public int AddBtnWidth;

    //Detail Set
    static public int gAdHeight = 0;

    /**
     * From here down, most fields get an initializer at class load and the same call again in
     * init(). Callers see the load-time value before init() and the recomputed one after it.
     */
    static public int SettingLeftWidth = SizeCtrl.transWidthForCheck(330);
    static public int SettingLeftWidth2 = SizeCtrl.transWidthForCheck(500);
    static public int SettingCellHeight = SizeCtrl.transHeightForCheck(100);
    static public int SettingCellHeight2 = SizeCtrl.transHeightForCheck(200);
    static public int SettingCellHeight3 = SizeCtrl.transHeightForCheck(180);
    static public int SettingComboWidth = SizeCtrl.transWidthForCheck(350);
    static public int SettingSwitchWidth = SizeCtrl.transWidthForCheck(220);
    static public int SettingBtnWidth2 = SizeCtrl.transWidthForCheck(165);
    static public int SettingBtnHeight = SizeCtrl.transHeightForCheck(80);
    static public int SettingBtnHeight2 = SizeCtrl.transHeightForCheck(75);
    static public int SettingBtnHeight3 = SizeCtrl.transHeightForCheck(70);
    static public int SettingBtnHeight4 = SizeCtrl.transHeightForCheck(65);

    static public int SMSPopupWidth = SizeCtrl.transWidthForCheck(640);
    /**
     * SMSListWidth is fixed at -1 both here and in init(), rather than computed through SizeCtrl
     * like its neighbours.
     */
    static public int SMSListWidth = -1;
    static public int SMSListHeight = SizeCtrl.transHeightForCheck(740);
    static public int SMSBtnHeight = SizeCtrl.transHeightForCheck(85);

    static public int SearchPopupWidth = SizeCtrl.transWidthForCheck(620);
    /**
     * This height is taken from the width call, as are ExplorePopupHeight, SMSConfirmHeight and
     * LeftBannerH, so each one scales through the same call as the width beside it.
     */
    static public int SearchPopupHeight = SizeCtrl.transWidthForCheck(920);
    /**
     * FolderViewSize is only ever 0 in this class, because init() does not set it.
     */
    static public int FolderViewSize = 0;
    static public int FolderImgSize = SizeCtrl.transHeightForCheck(48);

    static public int ExplorePopupWidth = SizeCtrl.transWidthForCheck(620);
    static public int ExplorePopupHeight = SizeCtrl.transWidthForCheck(1000);
    static public int ExploreCellHeight = SizeCtrl.transHeightForCheck(80);

    static public int SettingCheckSize = SizeCtrl.transWidthForCheck(64);
    static public int SettingBalOpt2 = SizeCtrl.transWidthForCheck(110);
    static public int SettingBalOpt3 = SizeCtrl.transWidthForCheck(69);
    static public int SettingBalOptCH = SizeCtrl.transHeightForCheck(58);

    static public int SettingAtOpt1 = SizeCtrl.transWidthForCheck(150);
    static public int SettingAtOpt2 = SizeCtrl.transWidthForCheck(210);
    static public int SettingTextSizePopupW = SizeCtrl.transWidthForCheck(795);
    static public int SettingTextSizePopupH = SizeCtrl.transHeightForCheck(410);

    static public int SMSConfirmWidth = SizeCtrl.transWidthForCheck(680);
    static public int SMSConfirmHeight = SizeCtrl.transWidthForCheck(500);

    /**
     * The Daily column widths and DailyCellDelete use plain SizeCtrl.transWidth, not
     * transWidthForCheck, both here and in init().
     */
    static public int DailyCellWidth1 = SizeCtrl.transWidth(80); //Daily Table Column
    static public int DailyCellWidth2 = SizeCtrl.transWidth(190); //Daily Table Column
    static public int DailyCellWidth3 = SizeCtrl.transWidth(300); //Daily Table Column
    /**
     * The load-time value uses 90, but init() sets DailyCellWidth5 from transWidth(45), so this
     * column's width differs before and after init() runs.
     */
    static public int DailyCellWidth5 = SizeCtrl.transWidth(90);  //Daily Table Column

    static public int DailyCellDelete = SizeCtrl.transWidth(120);  //Daily Table Delete Button

    /**
     * Although the name says Width, DailyCellWidth6 is computed with the height call, matching its
     * bottom-height comment.
     */
    static public int DailyCellWidth6 = SizeCtrl.transHeightForCheck(210); //Daily Table Bottom Height
    static public int DailyCellHeight = SizeCtrl.transHeightForCheck(105);
    static public int DailyCellHeight2 = SizeCtrl.transHeightForCheck(85);
    static public int DailyCellDHeight = SizeCtrl.transHeightForCheck(45);
    static public int DailyCellDHeight2 = SizeCtrl.transHeightForCheck(50);  //Daily Table Button Height
    static public int DailyCellElseWidth1 = SizeCtrl.transWidthForCheck(55);  //Daily Else Button
    static public int DailyCellElseWidth2 = SizeCtrl.transWidthForCheck(45);  //Daily Else Button

    static public int PWBackBtnSize = SizeCtrl.transHeightForCheck(68);
    static public int PWBtnSize = SizeCtrl.transHeightForCheck(130);

    /**
     * SelectKindWidth is a width built with the height call wherever it is set.
     */
    static public int SelectKindWidth = SizeCtrl.transHeightForCheck(400);
    static public int SelectKindCellHeight = SizeCtrl.transHeightForCheck(95);

    /*분석*/
    static public int HalbuWidth = SizeCtrl.transWidthForCheck(550);
    static public int HalbuHeight = SizeCtrl.transHeightForCheck(800);

    static public int HalbuWidthI = SizeCtrl.transWidthForCheck(450);
    static public int HalbuHeightI1 = SizeCtrl.transHeightForCheck(380);
    static public int HalbuHeightI2 = SizeCtrl.transHeightForCheck(590);

    static public int HalbuWidthM = SizeCtrl.transWidthForCheck(760);
    static public int HalbuHeightM = SizeCtrl.transHeightForCheck(760);
    /**
     * HalbuArrow uses plain SizeCtrl.transWidth, unlike the ForCheck calls around it.
     */
    static public int HalbuArrow = SizeCtrl.transWidth(68);
    static public int HalbuErrorWidth = SizeCtrl.transWidthForCheck(680);
    static public int HalbuErrorHeight = SizeCtrl.transHeightForCheck(900);
    /*분석*/

    /*Multi*/
    static public int MultiWeight = SizeCtrl.transWidthForCheck(780);
    static public int MultiHeight = SizeCtrl.transHeightForCheck(800);
    static public int MultiCellHeight = SizeCtrl.transHeightForCheck(105);
    static public int MultiDelbtnWidth = SizeCtrl.transWidthForCheck(130);
    /*Multi*/

    static public int LeftMenuWidth = SizeCtrl.transWidthForCheck(500);
    static public int LeftImgWidth = SizeCtrl.transWidthForCheck(60);
    /**
     * LeftBannerW and LeftBannerH are set only here at class load; init() does not touch them.
     */
    static public int LeftBannerW = SizeCtrl.transWidthForCheck(450);
    static public int LeftBannerH = SizeCtrl.transWidthForCheck(94);

    static public int WidgetSetWidth = SizeCtrl.transWidthForCheck(680);
    static public int WidgetSetHeight = SizeCtrl.transHeightForCheck(440);
    static public int WidgetSeekTHeight = SizeCtrl.transHeightForCheck(50);
    static public int WidgetSeekHeight = SizeCtrl.transHeightForCheck(60);
    static public int WidgetTopMargin = SizeCtrl.transHeightForCheck(25);

    static public int AssetCellHeight = SizeCtrl.transHeightForCheck(85);
    static public int AssetLeftMargin = SizeCtrl.transWidthForCheck(90);
    /**
     * The load-time value uses 140, but init() sets AssetComboW from 220, so its value differs
     * before and after init().
     */
    static public int AssetComboW = SizeCtrl.transWidthForCheck(140);

    static public int GGOMPopupWidth = SizeCtrl.transWidthForCheck(775);
    static public int GGOMPopupHeight = SizeCtrl.transHeightForCheck(780);
    static public int GGOMIconSizeW = SizeCtrl.transWidthForCheck(165);
    static public int GGOMIconSizeH = SizeCtrl.transHeightForCheck(145);
    static public int GGOMImgSize = SizeCtrl.transHeightForCheck(78);

    static public int SelectCalWidth = SizeCtrl.transWidthForCheck(770);
    static public int SelectCalHeight = SizeCtrl.transHeightForCheck(860);
    static public int SelectCalMove = SizeCtrl.transHeightForCheck(80);
    static public int SelectCalDate = SizeCtrl.transHeightForCheck(80);
    static public int SelectCalConfirm = SizeCtrl.transHeightForCheck(100);
    static public int SelectCalTop = SizeCtrl.transHeightForCheck(95);

    /**
     * CalMoveBtnW and CalMoveBtnH use the same call and number, so this button is square.
     */
    static public int CalMoveBtnW = SizeCtrl.transHeightForCheck(65);
    static public int CalMoveBtnH = SizeCtrl.transHeightForCheck(65);

    static public int ChangeLWidth = SizeCtrl.transWidthForCheck(670);
    static public int ChangeLHeight = SizeCtrl.transHeightForCheck(730);

    /**
     * Returns a device-dependent size for one of the SIZE_ ids, computed fresh on every call and
     * never cached, so it reflects the App flags, CHHeader.gVersion and the layout fields as they
     * stand at that moment. nSize starts at 0, and that 0 is what an unknown id gets back.
     */
    static public int get(int _id) {
        int nSize = 0;

        switch (_id) {
            // App.IsSmall is checked before App.IsFHD, so it wins when both are set. A phone that
            // is not small gets transHeight(70) if FHD and transHeight(80) otherwise, and any
            // non-phone device gets transHeight(50).
            case SIZE_THEIGHT: // Bot Tab Size
                if (App.IsPhone) {
                    if (App.IsSmall) nSize = SizeCtrl.transHeight(75);
                    else {
                        if (App.IsFHD) nSize = SizeCtrl.transHeight(70);
                        else nSize = SizeCtrl.transHeight(80);
                    }
                } else nSize = SizeCtrl.transHeight(50);
                break;
            // Same branch order as the case above with 60, 58, 67 and 37; for example, a small
            // phone gets transHeight(60) whatever IsFHD says.
            case SIZE_BTNSIZE: //Bot Tab Text Size
                if (App.IsPhone) {
                    if (App.IsSmall) nSize = SizeCtrl.transHeight(60);
                    else {
                        if (App.IsFHD) nSize = SizeCtrl.transHeight(58);
                        else nSize = SizeCtrl.transHeight(67);
                    }
                } else nSize = SizeCtrl.transHeight(37);
                break;
            case SIZE_MONROW: //Daily 회차별 높이값
                // Version 1 uses fixed design heights, 168 for a small phone, 170 for another
                // phone and 188 otherwise, and ignores the layout fields entirely.
                if (CHHeader.gVersion == 1) {
                    if (App.IsPhone) {
                        if (App.IsSmall) nSize = SizeCtrl.transHeight(168);
                        else nSize = SizeCtrl.transHeight(170);
                    } else nSize = SizeCtrl.transHeight(188);
                } else {
                    // Other versions split the remaining screen into five rows: the device pixel
                    // height minus the top menu, week header, balance, bottom tab and ad heights,
                    // divided by 5 with integer division. For a 1920 px screen whose subtracted
                    // heights sum to 515, (1920 - 515) / 5 = 281. Before init() these fields are
                    // 0, or gAdHeight's initial 0, so the row comes out larger.
                    nSize = (SizeCtrl.getCurDeviceHeightPixel()
                            - TopMenuHeight - CalMonWeekHeight - BalanceHeight
                            - BottomTabHeight - gAdHeight) / 5;
                    // One pixel is taken off after dividing: in the example the row becomes 280,
                    // so five rows use 1400 of the 1405 px available.
                    nSize--;
                }

            default:
                break;
        }
        return nSize;
    }

    /**
     * Computes the size fields it lists through SizeCtrl and stores them in the shared statics; it
     * takes no input and returns nothing. Until it runs, each field holds either its class-load
     * initializer or 0. It has to run before get(SIZE_MONROW) is used on non-version-1 layouts.
     * Order inside it matters only where one field copies another, as PicPopupWidth copies
     * RegistWidth.
     */
    public static void init() {
        // gAdHeight is the only size set through SizeCtrl.transDpToPx, from 50; get(SIZE_MONROW)
        // subtracts it along with the other layout heights.
        gAdHeight = SizeCtrl.transDpToPx(50);

        // Nothing later in init() reads TopMenuHeight or BottomTabHeight; only get(SIZE_MONROW)
        // uses them, so they can move within init() without effect.
        TopMenuHeight = SizeCtrl.transHeightForCheck(105);
        BottomTabHeight = SizeCtrl.transHeightForCheck(80);

        SizeBtnWidth = SizeCtrl.transWidthForCheck(90);
        InitSetLeftWidth = SizeCtrl.transWidthForCheck(150);
        BalanceHeight = SizeCtrl.transHeightForCheck(130);
        BtnImgSize = SizeCtrl.transHeightForCheck(38);
        BtnImgSize2 = SizeCtrl.transHeightForCheck(44);
        CommonCellHeight = SizeCtrl.transHeightForCheck(95);

        HeaderHeight = SizeCtrl.transHeightForCheck(78); //Title Bar Height

        //수정 등록버튼
        HearderModify = SizeCtrl.transWidthForCheck(100); //Title Bar Modify Button Width

        HearderKind = SizeCtrl.transWidthForCheck(190);
        HearderCate = SizeCtrl.transWidthForCheck(190);

        // MonthBtnWidth, MonthBtnWidth2 and MonthUpDwWidth in this block are computed with the
        // height call, like the button heights beside them.
        MonthBtnWidth = SizeCtrl.transHeightForCheck(62); //Top Menu Month Next/Prev Btn
        MonthBtnHeight2 = SizeCtrl.transHeightForCheck(82); //Top Menu Month Next/Prev Btn
        MonthBtnHeight = SizeCtrl.transHeightForCheck(85); //Top Menu Month DatePicker Height
        MonthBtnWidth2 = SizeCtrl.transHeightForCheck(54);
        MonthBtnHeight3 = SizeCtrl.transHeightForCheck(72); //Top Menu Month Next/Prev Btn
        MonthUpDwWidth = SizeCtrl.transHeightForCheck(120);

        TabImgSize = SizeCtrl.transHeightForCheck(60);
        TabBtmHeight = SizeCtrl.transHeightForCheck(8);
        TabBtmNameHeight = SizeCtrl.transHeightForCheck(30);
        TabBottomHeight = SizeCtrl.transHeightForCheck(105);
        TabBottomTabWidth = SizeCtrl.transHeightForCheck(180);

        // These two use SizeCtrl.transHeight rather than the ForCheck variant; CalMonWeekHeight is
        // later subtracted in get(SIZE_MONROW).
        CalMonWeekHeight = SizeCtrl.transHeight(50);
        CalDayHeight = SizeCtrl.transHeight(28);

        SearchDateHeight = SizeCtrl.transHeightForCheck(100); //Date Picker Height
        SearchComboWidth = SizeCtrl.transWidthForCheck(165);
        SearchTapWidth = SizeCtrl.transWidthForCheck(530);
        SearchDateWidth = SizeCtrl.transWidthForCheck(200);
        SearchToggleWidth = SizeCtrl.transHeightForCheck(80);
        SearchTabAEIHeight = SizeCtrl.transHeightForCheck(75);
        // SearchCellWidth1 to 3 use transWidth, while SearchCellWidth5 to 8 below use
        // transWidthForCheck.
        SearchCellWidth1 = SizeCtrl.transWidth(80); //Table 컬럼 너비
        SearchCellWidth2 = SizeCtrl.transWidth(330); //Table 컬럼 너비
        SearchCellWidth3 = SizeCtrl.transWidth(100); //Table 컬럼 너비
        ToBtnImgSize = SizeCtrl.transHeightForCheck(67);

        SearchDetailWidth = SizeCtrl.transWidthForCheck(760);
        SearchDetailHeight = SizeCtrl.transHeightForCheck(760);

        SearchChartGap = SizeCtrl.transWidth(30); //차트간 너비
        SearchPieSize = SizeCtrl.transHeightForCheck(500); //PieChart 크기
        SearchPieListW = SizeCtrl.transHeightForCheck(230); //PieChart List Width
        SearchPieListCell = SizeCtrl.transHeightForCheck(55); //PieChart List Cell Height
        SearchPieListCirc = SizeCtrl.transHeightForCheck(22); //PieChart List 원 Radius

        SearchCtrlHeight = SizeCtrl.transHeightForCheck(85); //Add 동시입력 컨트롤 높이

        SearchBtnCal = SizeCtrl.transWidthForCheck(160);
        SearchBtnCate = SizeCtrl.transWidthForCheck(170);
        SearchBtnHeight = SizeCtrl.transHeightForCheck(68);

        SearchCellWidth5 = SizeCtrl.transWidthForCheck(150); //Table 컬럼 너비
        SearchCellWidth6 = SizeCtrl.transWidthForCheck(75); //Table 컬럼 너비
        SearchCellWidth7 = SizeCtrl.transWidthForCheck(125); //Table 컬럼 너비
        SearchCellWidth8 = SizeCtrl.transWidthForCheck(140); //Table 컬럼 너비

        SearchCatePopupW = SizeCtrl.transWidthForCheck(610);
        SearchCatePopupH = SizeCtrl.transHeightForCheck(640);

        DailyKindSize = SizeCtrl.transWidthForCheck(50);
        DailyIcheSize = SizeCtrl.transWidthForCheck(26);

        DailyCellBtnHeight = SizeCtrl.transHeightForCheck(85); //동시입력 Cell Button Height

        RegistWidth = SizeCtrl.transWidthForCheck(790);
        RegistHeight = SizeCtrl.transHeightForCheck(1000);
        RegistTopHeight = SizeCtrl.transHeightForCheck(100);
        RegistBtnHeight = SizeCtrl.transHeightForCheck(80);
        RegistBtnCircle = SizeCtrl.transHeightForCheck(88);
        RegistLeftTitle = SizeCtrl.transHeightForCheck(200);
        RegistAddSize = SizeCtrl.transHeightForCheck(95);
        RegistComboMargin = SizeCtrl.transHeightForCheck(40);
        RegistCtrlHeight = SizeCtrl.transHeightForCheck(83);
        RegistTabWidth = SizeCtrl.transHeightForCheck(308);
        RegistTouchGap = SizeCtrl.transHeightForCheck(120);
        RegistNBtnHeight = SizeCtrl.transHeightForCheck(70);
        RegistDBtnWidth = SizeCtrl.transHeightForCheck(120);
        RegistIconSize = SizeCtrl.transHeightForCheck(42);
        RegistHelpCicleSize = SizeCtrl.transHeightForCheck(100);
        RegistHelpRowHeight = SizeCtrl.transHeightForCheck(90);

        // Negated so the stored spacing is the negative of the scaled 3, for example -3 if the
        // call returns 3.
        RegistTextSpace = -SizeCtrl.transHeightForCheck(3);
        RegistBookTop = SizeCtrl.transHeightForCheck(120);
        RegistBookWidth = SizeCtrl.transWidthForCheck(680);
        RegistBookHeight = SizeCtrl.transHeightForCheck(1000);
        RegistBookIHeight = SizeCtrl.transHeightForCheck(340);
        BookTextSpace = SizeCtrl.transWidthForCheck(12);
        BookListEmptyText = SizeCtrl.transHeightForCheck(180);
        BookListEmptyAdd = SizeCtrl.transHeightForCheck(100);

        MemoWidth = SizeCtrl.transHeightForCheck(650);
        MemoHeight = SizeCtrl.transHeightForCheck(650);
        MemoTitleTWidth = SizeCtrl.transWidthForCheck(160);
        MemoCellHeight = SizeCtrl.transWidthForCheck(95);
        MemoDelSize = SizeCtrl.transWidthForCheck(64);

        // Must stay after the RegistWidth assignment above: placed earlier, it would copy the
        // previous value, which is 0 on the first run of init().
        PicPopupWidth = RegistWidth;
        PicPopupHeight = SizeCtrl.transHeightForCheck(900);
        PicPopupTopHeight = SizeCtrl.transHeightForCheck(110);
        PicPopupBotHeight = SizeCtrl.transHeightForCheck(110);
        PicPopupBtnWidth = SizeCtrl.transHeightForCheck(240);

        RegistInfoSize = SizeCtrl.transHeightForCheck(65);
        RegistExpandSize = SizeCtrl.transHeightForCheck(85);

        AddPopupWidth = SizeCtrl.transHeightForCheck(580);
        AddInnerHeight = SizeCtrl.transHeightForCheck(550);
        AddDelSize = SizeCtrl.transHeightForCheck(65);
        AddLinkSize = SizeCtrl.transHeightForCheck(75);
        AddAccWidth = SizeCtrl.transHeightForCheck(360);
        AddCellHeight = SizeCtrl.transHeightForCheck(90);
        AddInputHeight = SizeCtrl.transHeightForCheck(70);
        AddLeftWidth = SizeCtrl.transWidthForCheck(180);
        AddBtnWidth = SizeCtrl.transWidthForCheck(130);

        // From here on, init() repeats the class-load initializers with the same arguments, except
        // DailyCellWidth5 and AssetComboW. Running init() again refreshes these fields with
        // whatever SizeCtrl returns at that moment.
        SettingLeftWidth = SizeCtrl.transWidthForCheck(330);
        SettingLeftWidth2 = SizeCtrl.transWidthForCheck(500);
        SettingCellHeight = SizeCtrl.transHeightForCheck(100);
        SettingCellHeight2 = SizeCtrl.transHeightForCheck(200);
        SettingCellHeight3 = SizeCtrl.transHeightForCheck(180);
        SettingComboWidth = SizeCtrl.transWidthForCheck(350);
        SettingSwitchWidth = SizeCtrl.transWidthForCheck(220);
        SettingBtnWidth2 = SizeCtrl.transWidthForCheck(165);
        SettingBtnHeight = SizeCtrl.transHeightForCheck(80);
        SettingBtnHeight2 = SizeCtrl.transHeightForCheck(75);
        SettingBtnHeight3 = SizeCtrl.transHeightForCheck(70);
        SettingBtnHeight4 = SizeCtrl.transHeightForCheck(65);

        SMSPopupWidth = SizeCtrl.transWidthForCheck(640);
        // Kept at -1, the same constant the field starts with at class load.
        SMSListWidth = -1;
        SMSListHeight = SizeCtrl.transHeightForCheck(740);
        SMSBtnHeight = SizeCtrl.transHeightForCheck(85);

        SearchPopupWidth = SizeCtrl.transWidthForCheck(620);
        SearchPopupHeight = SizeCtrl.transWidthForCheck(920);
        FolderImgSize = SizeCtrl.transHeightForCheck(48);

        ExplorePopupWidth = SizeCtrl.transWidthForCheck(620);
        ExplorePopupHeight = SizeCtrl.transWidthForCheck(1000);
        ExploreCellHeight = SizeCtrl.transHeightForCheck(80);

        SettingCheckSize = SizeCtrl.transWidthForCheck(64);
        SettingBalOpt2 = SizeCtrl.transWidthForCheck(110);
        SettingBalOpt3 = SizeCtrl.transWidthForCheck(69);
        SettingBalOptCH = SizeCtrl.transHeightForCheck(58);

        SettingAtOpt1 = SizeCtrl.transWidthForCheck(150);
        SettingAtOpt2 = SizeCtrl.transWidthForCheck(210);
        SettingTextSizePopupW = SizeCtrl.transWidthForCheck(795);
        SettingTextSizePopupH = SizeCtrl.transHeightForCheck(410);

        SMSConfirmWidth = SizeCtrl.transWidthForCheck(680);
        SMSConfirmHeight = SizeCtrl.transWidthForCheck(500);

        DailyCellWidth1 = SizeCtrl.transWidth(80); //Daily Table Column
        DailyCellWidth2 = SizeCtrl.transWidth(190); //Daily Table Column
        DailyCellWidth3 = SizeCtrl.transWidth(300); //Daily Table Column
        // Uses 45 where the field's initializer uses 90, so DailyCellWidth5 changes value when
        // init() runs.
        DailyCellWidth5 = SizeCtrl.transWidth(45); //Daily Table Column

        DailyCellDelete = SizeCtrl.transWidth(120);  //Daily Table Delete Button

        DailyCellWidth6 = SizeCtrl.transHeightForCheck(210); //Daily Table Bottom Height
        DailyCellHeight = SizeCtrl.transHeightForCheck(105);
        DailyCellHeight2 = SizeCtrl.transHeightForCheck(85);
        DailyCellDHeight = SizeCtrl.transHeightForCheck(45);
        DailyCellDHeight2 = SizeCtrl.transHeightForCheck(50);  //Daily Table Button Height

        DailyCellElseWidth1 = SizeCtrl.transWidthForCheck(55);  //Daily Else Button
        DailyCellElseWidth2 = SizeCtrl.transWidthForCheck(45);  //Daily Else Button

        PWBackBtnSize = SizeCtrl.transHeightForCheck(68);
        PWBtnSize = SizeCtrl.transHeightForCheck(130);

        SelectKindWidth = SizeCtrl.transHeightForCheck(400);
        SelectKindCellHeight = SizeCtrl.transHeightForCheck(95);

        HalbuWidth = SizeCtrl.transWidthForCheck(550);
        HalbuHeight = SizeCtrl.transHeightForCheck(800);

        HalbuWidthI = SizeCtrl.transWidthForCheck(450);
        HalbuHeightI1 = SizeCtrl.transHeightForCheck(380);
        HalbuHeightI2 = SizeCtrl.transHeightForCheck(590);

        HalbuWidthM = SizeCtrl.transWidthForCheck(760);
        HalbuHeightM = SizeCtrl.transHeightForCheck(760);
        HalbuArrow = SizeCtrl.transWidth(68);
        HalbuErrorWidth = SizeCtrl.transWidthForCheck(680);
        HalbuErrorHeight = SizeCtrl.transHeightForCheck(900);

        MultiWeight = SizeCtrl.transWidthForCheck(780);
        MultiHeight = SizeCtrl.transHeightForCheck(800);
        MultiCellHeight = SizeCtrl.transHeightForCheck(105);
        MultiDelbtnWidth = SizeCtrl.transWidthForCheck(130);

        // LeftBannerW and LeftBannerH are not reassigned next to these, so they keep their
        // class-load values.
        LeftMenuWidth = SizeCtrl.transWidthForCheck(500);
        LeftImgWidth = SizeCtrl.transWidthForCheck(60);

        WidgetSetWidth = SizeCtrl.transWidthForCheck(680);
        WidgetSetHeight = SizeCtrl.transHeightForCheck(440);
        WidgetSeekTHeight = SizeCtrl.transHeightForCheck(50);
        WidgetSeekHeight = SizeCtrl.transHeightForCheck(60);
        WidgetTopMargin = SizeCtrl.transHeightForCheck(25);

        AssetCellHeight = SizeCtrl.transHeightForCheck(85);
        AssetLeftMargin = SizeCtrl.transWidthForCheck(90);
        // Uses 220 where the field's initializer uses 140, so AssetComboW changes value when
        // init() runs.
        AssetComboW = SizeCtrl.transWidthForCheck(220);

        GGOMPopupWidth = SizeCtrl.transWidthForCheck(775);
        GGOMPopupHeight = SizeCtrl.transHeightForCheck(780);
        GGOMIconSizeW = SizeCtrl.transWidthForCheck(165);
        GGOMIconSizeH = SizeCtrl.transHeightForCheck(145);
        GGOMImgSize = SizeCtrl.transHeightForCheck(78);

        SelectCalWidth = SizeCtrl.transWidthForCheck(770);
        SelectCalHeight = SizeCtrl.transHeightForCheck(860);
        SelectCalMove = SizeCtrl.transHeightForCheck(80);
        SelectCalDate = SizeCtrl.transHeightForCheck(80);
        SelectCalConfirm = SizeCtrl.transHeightForCheck(100);
        SelectCalTop = SizeCtrl.transHeightForCheck(95);

        CalMoveBtnW = SizeCtrl.transHeightForCheck(65);
        CalMoveBtnH = SizeCtrl.transHeightForCheck(65);

        ChangeLWidth = SizeCtrl.transWidthForCheck(670);
        ChangeLHeight = SizeCtrl.transHeightForCheck(730);
    } //init
}
