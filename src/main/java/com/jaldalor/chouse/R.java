package com.jaldalor.chouse;

public final class R {

    public static final class attr {

        public static final int adSize = 2130771968;

        public static final int adSizes = 2130771969;

        public static final int adUnitId = 2130771970;
    }

    public static final class color {

        public static final int null_color = 2130837504;
    }

    public static final class drawable {

        public static final int app_gogo = 2130903040;

        public static final int app_gogo_m = 2130903041;

        public static final int app_info = 2130903042;

        public static final int arrow = 2130903043;

        public static final int arrow_down_g = 2130903044;

        public static final int arrow_down_p = 2130903045;

        public static final int arrow_down_w = 2130903046;

        public static final int arrow_left_g = 2130903047;

        public static final int arrow_left_p = 2130903048;

        public static final int arrow_left_w = 2130903049;

        public static final int arrow_left_wiget = 2130903050;

        public static final int arrow_right_g = 2130903051;

        public static final int arrow_right_p = 2130903052;

        public static final int arrow_right_w = 2130903053;

        public static final int arrow_right_widget = 2130903054;

        public static final int arrow_settings = 2130903055;

        public static final int arrow_up_g = 2130903056;

        public static final int arrow_up_p = 2130903057;

        public static final int arrow_up_w = 2130903058;

        public static final int back_widget = 2130903059;

        public static final int back_widget_bottom = 2130903060;

        public static final int back_widget_top = 2130903061;

        public static final int banner_jesus = 2130903062;

        public static final int bottom_bg = 2130903063;

        public static final int btn_back_3 = 2130903064;

        public static final int btn_back_4 = 2130903065;

        public static final int btn_circle_g = 2130903066;

        public static final int btn_circle_p = 2130903067;

        public static final int btn_circle_r = 2130903068;

        public static final int btn_circle_w = 2130903069;

        public static final int btn_close = 2130903070;

        public static final int btn_combo_add = 2130903071;

        public static final int btn_delete = 2130903072;

        public static final int btn_link = 2130903073;

        public static final int btn_lock = 2130903074;

        public static final int btn_next = 2130903075;

        public static final int btn_next2 = 2130903076;

        public static final int btn_normal = 2130903077;

        public static final int btn_normal_cen = 2130903078;

        public static final int btn_normal_cen3 = 2130903079;

        public static final int btn_normal_left = 2130903080;

        public static final int btn_normal_left3 = 2130903081;

        public static final int btn_normal_left5 = 2130903082;

        public static final int btn_normal_left6 = 2130903083;

        public static final int btn_normal_p = 2130903084;

        public static final int btn_normal_r = 2130903085;

        public static final int btn_normal_right = 2130903086;

        public static final int btn_normal_right3 = 2130903087;

        public static final int btn_normal_right4 = 2130903088;

        public static final int btn_normal_right5 = 2130903089;

        public static final int btn_normal_right6 = 2130903090;

        public static final int btn_yes = 2130903091;

        public static final int cell_arrow = 2130903092;

        public static final int check_off = 2130903093;

        public static final int check_on = 2130903094;

        public static final int circle_delete = 2130903095;

        public static final int circle_expense = 2130903096;

        public static final int circle_income = 2130903097;

        public static final int circle_transfer = 2130903098;

        public static final int combo_bg_g = 2130903099;

        public static final int combo_bg_p = 2130903100;

        public static final int combo_bg_r = 2130903101;

        public static final int combo_line_g = 2130903102;

        public static final int combo_line_p = 2130903103;

        public static final int combo_line_r = 2130903104;

        public static final int combo_list_bg_g = 2130903105;

        public static final int combo_list_bg_menu = 2130903106;

        public static final int combo_list_bg_p = 2130903107;

        public static final int combo_list_bg_r = 2130903108;

        public static final int combo_menu_g = 2130903109;

        public static final int combo_menu_p = 2130903110;

        public static final int combo_menu_r = 2130903111;

        public static final int combo_menu_w = 2130903112;

        public static final int combo_multi = 2130903113;

        public static final int date_bg2_g = 2130903114;

        public static final int date_bg2_p = 2130903115;

        public static final int date_bg2_r = 2130903116;

        public static final int date_bg_g = 2130903117;

        public static final int date_bg_p = 2130903118;

        public static final int date_bg_r = 2130903119;

        public static final int edit_drag_img = 2130903120;

        public static final int empty = 2130903121;

        public static final int icon_128 = 2130903122;

        public static final int icon_at = 2130903123;

        public static final int icon_cd = 2130903124;

        public static final int icon_cp = 2130903125;

        public static final int icon_cs = 2130903126;

        public static final int icon_cs2 = 2130903127;

        public static final int icon_ct = 2130903128;

        public static final int icon_gd = 2130903129;

        public static final int icon_np = 2130903130;

        public static final int icon_pm = 2130903131;

        public static final int icon_rm = 2130903132;

        public static final int icon_sc = 2130903133;

        public static final int icon_sr = 2130903134;

        public static final int icon_ti = 2130903135;

        public static final int icon_tn = 2130903136;

        public static final int img_acc_sel = 2130903137;

        public static final int img_acc_sel_g = 2130903138;

        public static final int img_acc_unsel = 2130903139;

        public static final int img_acc_unsel_g = 2130903140;

        public static final int img_back_w = 2130903141;

        public static final int img_bookmark_g = 2130903142;

        public static final int img_bookmark_p = 2130903143;

        public static final int img_bookmark_r = 2130903144;

        public static final int img_cal_card = 2130903145;

        public static final int img_cal_card_g = 2130903146;

        public static final int img_cal_card_p = 2130903147;

        public static final int img_cal_card_tab = 2130903148;

        public static final int img_cal_sel = 2130903149;

        public static final int img_cal_sel_g = 2130903150;

        public static final int img_cal_unsel = 2130903151;

        public static final int img_cal_unsel_g = 2130903152;

        public static final int img_calcu_g = 2130903153;

        public static final int img_calcu_p = 2130903154;

        public static final int img_calcu_r = 2130903155;

        public static final int img_cate_sel = 2130903156;

        public static final int img_cate_sel_g = 2130903157;

        public static final int img_cate_unsel = 2130903158;

        public static final int img_cate_unsel_g = 2130903159;

        public static final int img_delete2 = 2130903160;

        public static final int img_done_w = 2130903161;

        public static final int img_expand = 2130903162;

        public static final int img_file = 2130903163;

        public static final int img_folder = 2130903164;

        public static final int img_list_sel = 2130903165;

        public static final int img_list_sel_g = 2130903166;

        public static final int img_list_unsel = 2130903167;

        public static final int img_list_unsel_g = 2130903168;

        public static final int img_menu = 2130903169;

        public static final int img_menu_w = 2130903170;

        public static final int img_pay_sel = 2130903171;

        public static final int img_pay_sel_g = 2130903172;

        public static final int img_pay_unsel = 2130903173;

        public static final int img_pay_unsel_g = 2130903174;

        public static final int img_pen_w = 2130903175;

        public static final int img_plus_home_g = 2130903176;

        public static final int img_plus_home_p = 2130903177;

        public static final int img_receipt_g = 2130903178;

        public static final int img_receipt_icon = 2130903179;

        public static final int img_receipt_p = 2130903180;

        public static final int img_receipt_r = 2130903181;

        public static final int img_search = 2130903182;

        public static final int img_search_g = 2130903183;

        public static final int img_search_p = 2130903184;

        public static final int img_search_r = 2130903185;

        public static final int img_set = 2130903186;

        public static final int img_set_w = 2130903187;

        public static final int img_sms_g = 2130903188;

        public static final int img_sms_p = 2130903189;

        public static final int img_sms_r = 2130903190;

        public static final int img_today = 2130903191;

        public static final int img_today2 = 2130903192;

        public static final int img_toggle_chart = 2130903193;

        public static final int img_toggle_chart_g = 2130903194;

        public static final int img_toggle_list = 2130903195;

        public static final int img_toggle_list_g = 2130903196;

        public static final int input = 2130903197;

        public static final int input2 = 2130903198;

        public static final int label_down_arrow = 2130903199;

        public static final int label_title = 2130903200;

        public static final int label_up_arrow = 2130903201;

        public static final int left_bg_2 = 2130903202;

        public static final int left_list_bg = 2130903203;

        public static final int left_sel_2 = 2130903204;

        public static final int memo_bg = 2130903205;

        public static final int menu_asset = 2130903206;

        public static final int menu_halbu = 2130903207;

        public static final int menu_rcpt = 2130903208;

        public static final int menu_scard = 2130903209;

        public static final int menu_search_chart = 2130903210;

        public static final int menu_search_date = 2130903211;

        public static final int menu_set = 2130903212;

        public static final int menu_static_table = 2130903213;

        public static final int progress = 2130903214;

        public static final int progressbar = 2130903215;

        public static final int pupup_bg = 2130903216;

        public static final int pw_num_back_p = 2130903217;

        public static final int pw_num_full_p = 2130903218;

        public static final int pw_num_p = 2130903219;

        public static final int radio_off = 2130903220;

        public static final int radio_on = 2130903221;

        public static final int reg_bg = 2130903222;

        public static final int reg_bg2 = 2130903223;

        public static final int reg_label_bg_g = 2130903224;

        public static final int reg_label_bg_p = 2130903225;

        public static final int right_list_row_p = 2130903226;

        public static final int row_bg = 2130903227;

        public static final int seek_back = 2130903228;

        public static final int seek_circle = 2130903229;

        public static final int seek_circle2 = 2130903230;

        public static final int seek_gauge = 2130903231;

        public static final int seek_touch = 2130903232;

        public static final int set_btn_common = 2130903233;

        public static final int shadow_bottom = 2130903234;

        public static final int shadow_h = 2130903235;

        public static final int slider_bar = 2130903236;

        public static final int slider_btn = 2130903237;

        public static final int tab_normal2 = 2130903238;

        public static final int toggle_menu_e = 2130903239;

        public static final int toggle_menu_i = 2130903240;

        public static final int toggle_menu_t = 2130903241;

        public static final int toggle_set = 2130903242;

        public static final int widget_icon = 2130903243;
    }

    public static final class id {

        public static final int back_day_0_0 = 2130968576;

        public static final int back_day_0_1 = 2130968577;

        public static final int back_day_0_2 = 2130968578;

        public static final int back_day_0_3 = 2130968579;

        public static final int back_day_0_4 = 2130968580;

        public static final int back_day_0_5 = 2130968581;

        public static final int back_day_0_6 = 2130968582;

        public static final int back_day_1_0 = 2130968583;

        public static final int back_day_1_1 = 2130968584;

        public static final int back_day_1_2 = 2130968585;

        public static final int back_day_1_3 = 2130968586;

        public static final int back_day_1_4 = 2130968587;

        public static final int back_day_1_5 = 2130968588;

        public static final int back_day_1_6 = 2130968589;

        public static final int back_day_2_0 = 2130968590;

        public static final int back_day_2_1 = 2130968591;

        public static final int back_day_2_2 = 2130968592;

        public static final int back_day_2_3 = 2130968593;

        public static final int back_day_2_4 = 2130968594;

        public static final int back_day_2_5 = 2130968595;

        public static final int back_day_2_6 = 2130968596;

        public static final int back_day_3_0 = 2130968597;

        public static final int back_day_3_1 = 2130968598;

        public static final int back_day_3_2 = 2130968599;

        public static final int back_day_3_3 = 2130968600;

        public static final int back_day_3_4 = 2130968601;

        public static final int back_day_3_5 = 2130968602;

        public static final int back_day_3_6 = 2130968603;

        public static final int back_day_4_0 = 2130968604;

        public static final int back_day_4_1 = 2130968605;

        public static final int back_day_4_2 = 2130968606;

        public static final int back_day_4_3 = 2130968607;

        public static final int back_day_4_4 = 2130968608;

        public static final int back_day_4_5 = 2130968609;

        public static final int back_day_4_6 = 2130968610;

        public static final int back_day_5_0 = 2130968611;

        public static final int back_day_5_1 = 2130968612;

        public static final int back_day_5_2 = 2130968613;

        public static final int back_day_5_3 = 2130968614;

        public static final int back_day_5_4 = 2130968615;

        public static final int back_day_5_5 = 2130968616;

        public static final int back_day_5_6 = 2130968617;

        public static final int back_house = 2130968618;

        public static final int back_memo = 2130968619;

        public static final int btn_app_gogo = 2130968620;

        public static final int btn_app_set = 2130968621;

        public static final int btn_house = 2130968622;

        public static final int btn_left_month = 2130968623;

        public static final int btn_lock = 2130968624;

        public static final int btn_memo = 2130968625;

        public static final int btn_right_month = 2130968626;

        public static final int layout_balance = 2130968627;

        public static final int layout_bottom = 2130968628;

        public static final int layout_d0 = 2130968629;

        public static final int layout_d1 = 2130968630;

        public static final int layout_d2 = 2130968631;

        public static final int layout_d3 = 2130968632;

        public static final int layout_d4 = 2130968633;

        public static final int layout_d5 = 2130968634;

        public static final int layout_day_0_0 = 2130968635;

        public static final int layout_day_0_1 = 2130968636;

        public static final int layout_day_0_2 = 2130968637;

        public static final int layout_day_0_3 = 2130968638;

        public static final int layout_day_0_4 = 2130968639;

        public static final int layout_day_0_5 = 2130968640;

        public static final int layout_day_0_6 = 2130968641;

        public static final int layout_day_1_0 = 2130968642;

        public static final int layout_day_1_1 = 2130968643;

        public static final int layout_day_1_2 = 2130968644;

        public static final int layout_day_1_3 = 2130968645;

        public static final int layout_day_1_4 = 2130968646;

        public static final int layout_day_1_5 = 2130968647;

        public static final int layout_day_1_6 = 2130968648;

        public static final int layout_day_2_0 = 2130968649;

        public static final int layout_day_2_1 = 2130968650;

        public static final int layout_day_2_2 = 2130968651;

        public static final int layout_day_2_3 = 2130968652;

        public static final int layout_day_2_4 = 2130968653;

        public static final int layout_day_2_5 = 2130968654;

        public static final int layout_day_2_6 = 2130968655;

        public static final int layout_day_3_0 = 2130968656;

        public static final int layout_day_3_1 = 2130968657;

        public static final int layout_day_3_2 = 2130968658;

        public static final int layout_day_3_3 = 2130968659;

        public static final int layout_day_3_4 = 2130968660;

        public static final int layout_day_3_5 = 2130968661;

        public static final int layout_day_3_6 = 2130968662;

        public static final int layout_day_4_0 = 2130968663;

        public static final int layout_day_4_1 = 2130968664;

        public static final int layout_day_4_2 = 2130968665;

        public static final int layout_day_4_3 = 2130968666;

        public static final int layout_day_4_4 = 2130968667;

        public static final int layout_day_4_5 = 2130968668;

        public static final int layout_day_4_6 = 2130968669;

        public static final int layout_day_5_0 = 2130968670;

        public static final int layout_day_5_1 = 2130968671;

        public static final int layout_day_5_2 = 2130968672;

        public static final int layout_day_5_3 = 2130968673;

        public static final int layout_day_5_4 = 2130968674;

        public static final int layout_day_5_5 = 2130968675;

        public static final int layout_day_5_6 = 2130968676;

        public static final int layout_lock = 2130968677;

        public static final int layout_main = 2130968678;

        public static final int layout_top = 2130968679;

        public static final int layout_week = 2130968680;

        public static final int text_ba_0_0 = 2130968681;

        public static final int text_ba_0_1 = 2130968682;

        public static final int text_ba_0_2 = 2130968683;

        public static final int text_ba_0_3 = 2130968684;

        public static final int text_ba_0_4 = 2130968685;

        public static final int text_ba_0_5 = 2130968686;

        public static final int text_ba_0_6 = 2130968687;

        public static final int text_ba_1_0 = 2130968688;

        public static final int text_ba_1_1 = 2130968689;

        public static final int text_ba_1_2 = 2130968690;

        public static final int text_ba_1_3 = 2130968691;

        public static final int text_ba_1_4 = 2130968692;

        public static final int text_ba_1_5 = 2130968693;

        public static final int text_ba_1_6 = 2130968694;

        public static final int text_ba_2_0 = 2130968695;

        public static final int text_ba_2_1 = 2130968696;

        public static final int text_ba_2_2 = 2130968697;

        public static final int text_ba_2_3 = 2130968698;

        public static final int text_ba_2_4 = 2130968699;

        public static final int text_ba_2_5 = 2130968700;

        public static final int text_ba_2_6 = 2130968701;

        public static final int text_ba_3_0 = 2130968702;

        public static final int text_ba_3_1 = 2130968703;

        public static final int text_ba_3_2 = 2130968704;

        public static final int text_ba_3_3 = 2130968705;

        public static final int text_ba_3_4 = 2130968706;

        public static final int text_ba_3_5 = 2130968707;

        public static final int text_ba_3_6 = 2130968708;

        public static final int text_ba_4_0 = 2130968709;

        public static final int text_ba_4_1 = 2130968710;

        public static final int text_ba_4_2 = 2130968711;

        public static final int text_ba_4_3 = 2130968712;

        public static final int text_ba_4_4 = 2130968713;

        public static final int text_ba_4_5 = 2130968714;

        public static final int text_ba_4_6 = 2130968715;

        public static final int text_ba_5_0 = 2130968716;

        public static final int text_ba_5_1 = 2130968717;

        public static final int text_ba_5_2 = 2130968718;

        public static final int text_ba_5_3 = 2130968719;

        public static final int text_ba_5_4 = 2130968720;

        public static final int text_ba_5_5 = 2130968721;

        public static final int text_ba_5_6 = 2130968722;

        public static final int text_day_0_0 = 2130968723;

        public static final int text_day_0_1 = 2130968724;

        public static final int text_day_0_2 = 2130968725;

        public static final int text_day_0_3 = 2130968726;

        public static final int text_day_0_4 = 2130968727;

        public static final int text_day_0_5 = 2130968728;

        public static final int text_day_0_6 = 2130968729;

        public static final int text_day_1_0 = 2130968730;

        public static final int text_day_1_1 = 2130968731;

        public static final int text_day_1_2 = 2130968732;

        public static final int text_day_1_3 = 2130968733;

        public static final int text_day_1_4 = 2130968734;

        public static final int text_day_1_5 = 2130968735;

        public static final int text_day_1_6 = 2130968736;

        public static final int text_day_2_0 = 2130968737;

        public static final int text_day_2_1 = 2130968738;

        public static final int text_day_2_2 = 2130968739;

        public static final int text_day_2_3 = 2130968740;

        public static final int text_day_2_4 = 2130968741;

        public static final int text_day_2_5 = 2130968742;

        public static final int text_day_2_6 = 2130968743;

        public static final int text_day_3_0 = 2130968744;

        public static final int text_day_3_1 = 2130968745;

        public static final int text_day_3_2 = 2130968746;

        public static final int text_day_3_3 = 2130968747;

        public static final int text_day_3_4 = 2130968748;

        public static final int text_day_3_5 = 2130968749;

        public static final int text_day_3_6 = 2130968750;

        public static final int text_day_4_0 = 2130968751;

        public static final int text_day_4_1 = 2130968752;

        public static final int text_day_4_2 = 2130968753;

        public static final int text_day_4_3 = 2130968754;

        public static final int text_day_4_4 = 2130968755;

        public static final int text_day_4_5 = 2130968756;

        public static final int text_day_4_6 = 2130968757;

        public static final int text_day_5_0 = 2130968758;

        public static final int text_day_5_1 = 2130968759;

        public static final int text_day_5_2 = 2130968760;

        public static final int text_day_5_3 = 2130968761;

        public static final int text_day_5_4 = 2130968762;

        public static final int text_day_5_5 = 2130968763;

        public static final int text_day_5_6 = 2130968764;

        public static final int text_ex_0_0 = 2130968765;

        public static final int text_ex_0_1 = 2130968766;

        public static final int text_ex_0_2 = 2130968767;

        public static final int text_ex_0_3 = 2130968768;

        public static final int text_ex_0_4 = 2130968769;

        public static final int text_ex_0_5 = 2130968770;

        public static final int text_ex_0_6 = 2130968771;

        public static final int text_ex_1_0 = 2130968772;

        public static final int text_ex_1_1 = 2130968773;

        public static final int text_ex_1_2 = 2130968774;

        public static final int text_ex_1_3 = 2130968775;

        public static final int text_ex_1_4 = 2130968776;

        public static final int text_ex_1_5 = 2130968777;

        public static final int text_ex_1_6 = 2130968778;

        public static final int text_ex_2_0 = 2130968779;

        public static final int text_ex_2_1 = 2130968780;

        public static final int text_ex_2_2 = 2130968781;

        public static final int text_ex_2_3 = 2130968782;

        public static final int text_ex_2_4 = 2130968783;

        public static final int text_ex_2_5 = 2130968784;

        public static final int text_ex_2_6 = 2130968785;

        public static final int text_ex_3_0 = 2130968786;

        public static final int text_ex_3_1 = 2130968787;

        public static final int text_ex_3_2 = 2130968788;

        public static final int text_ex_3_3 = 2130968789;

        public static final int text_ex_3_4 = 2130968790;

        public static final int text_ex_3_5 = 2130968791;

        public static final int text_ex_3_6 = 2130968792;

        public static final int text_ex_4_0 = 2130968793;

        public static final int text_ex_4_1 = 2130968794;

        public static final int text_ex_4_2 = 2130968795;

        public static final int text_ex_4_3 = 2130968796;

        public static final int text_ex_4_4 = 2130968797;

        public static final int text_ex_4_5 = 2130968798;

        public static final int text_ex_4_6 = 2130968799;

        public static final int text_ex_5_0 = 2130968800;

        public static final int text_ex_5_1 = 2130968801;

        public static final int text_ex_5_2 = 2130968802;

        public static final int text_ex_5_3 = 2130968803;

        public static final int text_ex_5_4 = 2130968804;

        public static final int text_ex_5_5 = 2130968805;

        public static final int text_ex_5_6 = 2130968806;

        public static final int text_in_0_0 = 2130968807;

        public static final int text_in_0_1 = 2130968808;

        public static final int text_in_0_2 = 2130968809;

        public static final int text_in_0_3 = 2130968810;

        public static final int text_in_0_4 = 2130968811;

        public static final int text_in_0_5 = 2130968812;

        public static final int text_in_0_6 = 2130968813;

        public static final int text_in_1_0 = 2130968814;

        public static final int text_in_1_1 = 2130968815;

        public static final int text_in_1_2 = 2130968816;

        public static final int text_in_1_3 = 2130968817;

        public static final int text_in_1_4 = 2130968818;

        public static final int text_in_1_5 = 2130968819;

        public static final int text_in_1_6 = 2130968820;

        public static final int text_in_2_0 = 2130968821;

        public static final int text_in_2_1 = 2130968822;

        public static final int text_in_2_2 = 2130968823;

        public static final int text_in_2_3 = 2130968824;

        public static final int text_in_2_4 = 2130968825;

        public static final int text_in_2_5 = 2130968826;

        public static final int text_in_2_6 = 2130968827;

        public static final int text_in_3_0 = 2130968828;

        public static final int text_in_3_1 = 2130968829;

        public static final int text_in_3_2 = 2130968830;

        public static final int text_in_3_3 = 2130968831;

        public static final int text_in_3_4 = 2130968832;

        public static final int text_in_3_5 = 2130968833;

        public static final int text_in_3_6 = 2130968834;

        public static final int text_in_4_0 = 2130968835;

        public static final int text_in_4_1 = 2130968836;

        public static final int text_in_4_2 = 2130968837;

        public static final int text_in_4_3 = 2130968838;

        public static final int text_in_4_4 = 2130968839;

        public static final int text_in_4_5 = 2130968840;

        public static final int text_in_4_6 = 2130968841;

        public static final int text_in_5_0 = 2130968842;

        public static final int text_in_5_1 = 2130968843;

        public static final int text_in_5_2 = 2130968844;

        public static final int text_in_5_3 = 2130968845;

        public static final int text_in_5_4 = 2130968846;

        public static final int text_in_5_5 = 2130968847;

        public static final int text_in_5_6 = 2130968848;

        public static final int text_line1 = 2130968849;

        public static final int text_line2 = 2130968850;

        public static final int text_month = 2130968851;

        public static final int text_tot_ex = 2130968852;

        public static final int text_tot_ex_title = 2130968853;

        public static final int text_tot_in = 2130968854;

        public static final int text_tot_in_title = 2130968855;

        public static final int text_week_fri = 2130968856;

        public static final int text_week_mon = 2130968857;

        public static final int text_week_sat = 2130968858;

        public static final int text_week_sun = 2130968859;

        public static final int text_week_thus = 2130968860;

        public static final int text_week_tue = 2130968861;

        public static final int text_week_wed = 2130968862;

        public static final int v_back_bottom = 2130968863;

        public static final int v_back_select_hm = 2130968864;

        public static final int v_back_top = 2130968865;
    }

    public static final class integer {

        public static final int google_play_services_version = 2131034112;
    }

    public static final class layout {

        public static final int widget_lay_4_4 = 2131099648;

        public static final int widget_lay_5_5 = 2131099649;

        public static final int widget_lay_6_6 = 2131099650;
    }

    public static final class string {

        public static final int app_name = 2131165184;

        public static final int common_google_play_services_unknown_issue = 2131165185;

        public static final int fri = 2131165186;

        public static final int hello = 2131165187;

        public static final int mon = 2131165188;

        public static final int s1 = 2131165189;

        public static final int s2 = 2131165190;

        public static final int s3 = 2131165191;

        public static final int s4 = 2131165192;

        public static final int s5 = 2131165193;

        public static final int s6 = 2131165194;

        public static final int s7 = 2131165195;

        public static final int sat = 2131165196;

        public static final int sun = 2131165197;

        public static final int text_house = 2131165198;

        public static final int text_memo = 2131165199;

        public static final int thu = 2131165200;

        public static final int tue = 2131165201;

        public static final int wen = 2131165202;

        public static final int widget_name_4_4 = 2131165203;

        public static final int widget_name_5_5 = 2131165204;

        public static final int widget_name_6_6 = 2131165205;
    }

    public static final class style {

        public static final int Theme_IAPTheme = 2131230720;

        public static final int back_common = 2131230721;

        public static final int day_back = 2131230722;

        public static final int day_layout = 2131230723;

        public static final int day_linear_m = 2131230724;

        public static final int day_linear_m_5 = 2131230725;

        public static final int day_linear_m_6 = 2131230726;

        public static final int day_text = 2131230727;

        public static final int day_text_5 = 2131230728;

        public static final int day_text_6 = 2131230729;

        public static final int day_text_ba = 2131230730;

        public static final int day_text_ba_5 = 2131230731;

        public static final int day_text_ba_6 = 2131230732;

        public static final int day_text_ex = 2131230733;

        public static final int day_text_ex_5 = 2131230734;

        public static final int day_text_ex_6 = 2131230735;

        public static final int day_text_in = 2131230736;

        public static final int day_text_in_5 = 2131230737;

        public static final int day_text_in_6 = 2131230738;

        public static final int row_layout_d = 2131230739;

        public static final int row_layout_m = 2131230740;

        public static final int week_text = 2131230741;

        public static final int week_text_5 = 2131230742;

        public static final int week_text_6 = 2131230743;
    }

    public static final class styleable {

        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};

        public static final int AdsAttrs_adSize = 0;

        public static final int AdsAttrs_adSizes = 1;

        public static final int AdsAttrs_adUnitId = 2;
    }

    public static final class xml {

        public static final int filepaths = 2131361792;

        public static final int widget_pv_4_4 = 2131361793;

        public static final int widget_pv_5_5 = 2131361794;

        public static final int widget_pv_6_6 = 2131361795;
    }
}
