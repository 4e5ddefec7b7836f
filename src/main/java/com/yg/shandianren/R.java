package com.yg.shandianren;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int gc_black = 2131034116;
        public static final int gc_gray = 2131034115;
        public static final int gc_green = 2131034112;
        public static final int gc_light_green = 2131034113;
        public static final int gc_white = 2131034114;
    }

    public static final class drawable {
        public static final int boss = 2130837504;
        public static final int cf_0 = 2130837505;
        public static final int cf_1 = 2130837506;
        public static final int cf_2 = 2130837507;
        public static final int gamebg0 = 2130837508;
        public static final int gamebg1 = 2130837509;
        public static final int gamebg2 = 2130837510;
        public static final int gamebg3 = 2130837511;
        public static final int gamenum = 2130837512;
        public static final int gc_anim_title = 2130837513;
        public static final int gc_arrow_big = 2130837514;
        public static final int gc_arrow_little = 2130837515;
        public static final int gc_arrow_text = 2130837516;
        public static final int gc_center_edit = 2130837517;
        public static final int gc_center_gameshare = 2130837518;
        public static final int gc_center_help = 2130837519;
        public static final int gc_center_look = 2130837520;
        public static final int gc_center_recharge = 2130837521;
        public static final int gc_center_safely = 2130837522;
        public static final int gc_center_save = 2130837523;
        public static final int gc_center_transaction_details = 2130837524;
        public static final int gc_contract_press = 2130837525;
        public static final int gc_default_icon = 2130837526;
        public static final int gc_drag_hide = 2130837527;
        public static final int gc_edit_del = 2130837528;
        public static final int gc_exit_share = 2130837529;
        public static final int gc_gamehall = 2130837530;
        public static final int gc_icon_extend = 2130837531;
        public static final int gc_icon_shrink = 2130837532;
        public static final int gc_member_green = 2130837533;
        public static final int gc_member_yellow = 2130837534;
        public static final int gc_more_game = 2130837535;
        public static final int gc_notification_icon = 2130837536;
        public static final int gc_piccode = 2130837537;
        public static final int gc_recharge_sale = 2130837538;
        public static final int gc_recommend_flow_one = 2130837539;
        public static final int gc_recommend_flow_third = 2130837540;
        public static final int gc_recommend_flow_two = 2130837541;
        public static final int gc_recommend_hall = 2130837542;
        public static final int gc_share_qq = 2130837543;
        public static final int gc_share_sina = 2130837544;
        public static final int gc_share_sms = 2130837545;
        public static final int gc_share_weixin_timeline = 2130837546;
        public static final int gc_share_weixinfriend = 2130837547;
        public static final int gc_sound_off = 2130837548;
        public static final int gc_sound_on = 2130837549;
        public static final int gc_start_cmcc = 2130837550;
        public static final int gc_start_game = 2130837551;
        public static final int gc_start_login = 2130837552;
        public static final int gc_start_logo = 2130837553;
        public static final int gc_step_focused = 2130837554;
        public static final int gc_step_unfocus = 2130837555;
        public static final int gc_title_arrow = 2130837556;
        public static final int gc_title_exit = 2130837557;
        public static final int gc_title_logo = 2130837558;
        public static final int gc_user_center = 2130837559;
        public static final int gc_window = 2130837560;
        public static final int ic_launcher = 2130837561;
        public static final int long1 = 2130837562;
        public static final int shopnum = 2130837563;
        public static final int sishen = 2130837564;
        public static final int tiao = 2130837565;
        public static final int tjnum = 2130837566;
        public static final int xuanfeng = 2130837567;
    }

    public static final class id {
        public static final int menu_settings = 2131296256;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
    }

    public static final class menu {
        public static final int activity_main = 2131230720;
    }

    public static final class raw {
        public static final int bg_0 = 2130968576;
        public static final int boss_1 = 2130968577;
        public static final int boss_2 = 2130968578;
        public static final int boss_3 = 2130968579;
        public static final int dianjiwupin = 2130968580;
        public static final int fanhui = 2130968581;
        public static final int gw_0 = 2130968582;
        public static final int gw_1 = 2130968583;
        public static final int gw_2 = 2130968584;
        public static final int jb_0 = 2130968585;
        public static final int jb_1 = 2130968586;
        public static final int jb_2 = 2130968587;
        public static final int jb_3 = 2130968588;
        public static final int nsw_0 = 2130968589;
        public static final int nsw_1 = 2130968590;
        public static final int nsw_2 = 2130968591;
        public static final int nvsw_0 = 2130968592;
        public static final int nvsw_1 = 2130968593;
        public static final int nvsw_2 = 2130968594;
        public static final int opening_sound = 2130968595;
        public static final int p_dq = 2130968596;
        public static final int p_dw = 2130968597;
        public static final int p_gx = 2130968598;
        public static final int p_hy = 2130968599;
        public static final int putong_1 = 2130968600;
        public static final int putong_2 = 2130968601;
        public static final int putong_3 = 2130968602;
        public static final int putong_4 = 2130968603;
        public static final int putong_5 = 2130968604;
        public static final int putong_6 = 2130968605;
        public static final int shangdian = 2130968606;
    }

    public static final class string {
        public static final int app_name = 2131099649;
        public static final int g_class_name = 2131099648;
        public static final int hello_world = 2131099650;
        public static final int menu_settings = 2131099651;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
    }
}
