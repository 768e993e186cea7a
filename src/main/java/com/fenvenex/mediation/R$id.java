package com.fenvenex.mediation;

/**
 * View ids for findViewById. A lookup searches only the tree it is called on and returns null when
 * no view there has the id, so callers must handle null when a layout lacks that view. Because
 * these fields are final, they are valid switch case labels. A changed value needs every class
 * that switches on it recompiled. Ids can be renumbered when resources are added, so never persist
 * one: store the name and resolve it with getIdentifier.
 */
public final class R$id {
    public static final int action0 = 2131230765;
    public static final int action_container = 2131230773;
    public static final int action_divider = 2131230775;
    public static final int action_image = 2131230776;
    public static final int action_text = 2131230782;
    public static final int actions = 2131230783;
    public static final int adv_action_view = 2131230786;
    public static final int adv_custom_render_container = 2131230787;
    public static final int adv_desc_view = 2131230788;
    public static final int adv_desc_view2 = 2131230789;
    public static final int adv_icon_view = 2131230790;
    public static final int adv_image_media_cell_group = 2131230791;
    /**
     * Each _stub id sits beside an id with the same base name. If that view is a ViewStub,
     * inflate() removes it from the tree, so a later lookup by the stub id returns null. The
     * inflated layout is found by the id given through setInflatedId or the layout's own root id.
     */
    public static final int adv_image_media_cell_group_stub = 2131230792;
    /**
     * Same name as R$layout.adv_image_media_cell_large, but the values differ (2131230793 here,
     * 2131427359 there). Pass this one to findViewById and the layout one to inflate.
     */
    public static final int adv_image_media_cell_large = 2131230793;
    public static final int adv_image_media_cell_large_stub = 2131230794;
    public static final int adv_image_media_cell_small = 2131230795;
    public static final int adv_image_media_cell_small_stub = 2131230796;
    public static final int adv_info_bar = 2131230797;
    public static final int adv_iv_image_media_cell_large = 2131230798;
    public static final int adv_iv_image_media_cell_small = 2131230799;
    public static final int adv_label_view = 2131230800;
    public static final int adv_media_view = 2131230801;
    public static final int adv_template_render_container = 2131230802;
    public static final int adv_title_bar = 2131230803;
    public static final int adv_title_view = 2131230804;
    public static final int appdownloader_action = 2131230808;
    public static final int appdownloader_desc = 2131230809;
    public static final int appdownloader_download_progress = 2131230810;
    public static final int appdownloader_download_size = 2131230811;
    public static final int appdownloader_download_status = 2131230812;
    public static final int appdownloader_download_success = 2131230813;
    public static final int appdownloader_download_success_size = 2131230814;
    public static final int appdownloader_download_success_status = 2131230815;
    public static final int appdownloader_download_text = 2131230816;
    public static final int appdownloader_icon = 2131230817;
    public static final int appdownloader_root = 2131230818;
    public static final int async = 2131230819;
    public static final int blocking = 2131230828;
    public static final int cancel_action = 2131230834;
    public static final int chronometer = 2131230849;
    public static final int download_notification_progress = 2131230900;
    public static final int download_notification_progressbar = 2131230901;
    public static final int download_notification_title = 2131230902;
    public static final int end_padder = 2131230907;
    public static final int forever = 2131230921;
    /**
     * Short generic names such as icon, text, title and msg can be used in several layouts at
     * once. findViewById returns the first match in the tree it searches, so search from the
     * narrowest parent that holds the wanted view.
     */
    public static final int icon = 2131230936;
    public static final int icon_group = 2131230937;
    public static final int imgBtn_titleBarWidget_leftImgBtn = 2131230947;
    public static final int imgBtn_titleBarWidget_rightImgBtn = 2131230948;
    public static final int info = 2131230955;
    public static final int italic = 2131230961;
    public static final int iv_logo = 2131230963;
    public static final int iv_splash = 2131230966;
    public static final int iv_titleBarWidget_dot_img = 2131230967;
    public static final int iv_titleBarWidget_leftSecondBtn = 2131230968;
    public static final int layout_desc = 2131230972;
    public static final int layout_desc2 = 2131230973;
    public static final int line1 = 2131230976;
    public static final int line3 = 2131230977;
    public static final int ll_widgetTitleBar_right = 2131230981;
    public static final int media_actions = 2131230987;
    public static final int msg = 2131231046;
    public static final int normal = 2131231073;
    public static final int notification_background = 2131231075;
    public static final int notification_main_column = 2131231076;
    public static final int notification_main_column_container = 2131231077;
    public static final int rating_view = 2131231105;
    public static final int right_icon = 2131231109;
    public static final int right_side = 2131231110;
    public static final int rl_titleBarWidget_message = 2131231111;
    public static final int rl_titleBarWidget_titleBar = 2131231112;
    public static final int sBottom = 2131231114;
    public static final int status_bar_latest_event_content = 2131231171;
    public static final int tag_transition_group = 2131231184;
    public static final int text = 2131231189;
    public static final int text2 = 2131231190;
    public static final int time = 2131231201;
    public static final int title = 2131231202;
    /**
     * Differs from R$drawable.tt_ad_logo (2131165487); passing the drawable id to findViewById
     * finds no view.
     */
    public static final int tt_ad_logo = 2131231215;
    public static final int tt_battery_time_layout = 2131231216;
    public static final int tt_browser_download_btn = 2131231217;
    public static final int tt_browser_download_btn_stub = 2131231218;
    public static final int tt_browser_progress = 2131231219;
    public static final int tt_browser_titlebar_dark_view_stub = 2131231220;
    public static final int tt_browser_titlebar_view_stub = 2131231221;
    public static final int tt_browser_webview = 2131231222;
    public static final int tt_browser_webview_loading = 2131231223;
    public static final int tt_click_lower_non_content_layout = 2131231224;
    public static final int tt_click_upper_non_content_layout = 2131231225;
    public static final int tt_column_line = 2131231226;
    public static final int tt_comment_backup = 2131231227;
    public static final int tt_comment_vertical = 2131231228;
    public static final int tt_dislike_header_back = 2131231229;
    public static final int tt_dislike_header_tv = 2131231230;
    public static final int tt_dislike_line1 = 2131231231;
    public static final int tt_dislike_title_content = 2131231232;
    /**
     * "filer" is spelled as the resource name; by-name lookups must match it.
     */
    public static final int tt_filer_words_lv = 2131231233;
    public static final int tt_filer_words_lv_second = 2131231234;
    public static final int tt_image = 2131231235;
    public static final int tt_insert_ad_img = 2131231236;
    public static final int tt_insert_ad_logo = 2131231237;
    public static final int tt_insert_ad_text = 2131231238;
    public static final int tt_insert_dislike_icon_img = 2131231239;
    public static final int tt_insert_express_ad_fl = 2131231240;
    public static final int tt_install_btn_no = 2131231241;
    public static final int tt_install_btn_yes = 2131231242;
    public static final int tt_install_content = 2131231243;
    public static final int tt_install_title = 2131231244;
    public static final int tt_item_arrow = 2131231245;
    public static final int tt_item_tv = 2131231246;
    public static final int tt_message = 2131231247;
    public static final int tt_native_video_container = 2131231248;
    public static final int tt_native_video_frame = 2131231249;
    public static final int tt_native_video_img_cover = 2131231250;
    public static final int tt_native_video_img_cover_viewStub = 2131231251;
    public static final int tt_native_video_img_id = 2131231252;
    public static final int tt_native_video_layout = 2131231253;
    public static final int tt_native_video_play = 2131231254;
    public static final int tt_native_video_titlebar = 2131231255;
    /**
     * "negtive" is spelled as the resource name; by-name lookups must match it.
     */
    public static final int tt_negtive = 2131231256;
    public static final int tt_playable_ad_close = 2131231257;
    public static final int tt_playable_ad_close_layout = 2131231258;
    public static final int tt_positive = 2131231259;
    public static final int tt_rb_score = 2131231260;
    public static final int tt_rb_score_backup = 2131231261;
    public static final int tt_reward_ad_appname = 2131231262;
    public static final int tt_reward_ad_appname_backup = 2131231263;
    public static final int tt_reward_ad_download = 2131231264;
    public static final int tt_reward_ad_download_backup = 2131231265;
    public static final int tt_reward_ad_download_layout = 2131231266;
    public static final int tt_reward_ad_icon = 2131231267;
    public static final int tt_reward_ad_icon_backup = 2131231268;
    public static final int tt_reward_browser_webview = 2131231269;
    public static final int tt_reward_full_endcard_backup = 2131231270;
    public static final int tt_reward_root = 2131231271;
    public static final int tt_rl_download = 2131231272;
    public static final int tt_root_view = 2131231273;
    public static final int tt_splash_ad_gif = 2131231274;
    public static final int tt_splash_express_container = 2131231275;
    public static final int tt_splash_skip_btn = 2131231276;
    public static final int tt_splash_video_ad_mute = 2131231277;
    public static final int tt_splash_video_container = 2131231278;
    public static final int tt_title = 2131231279;
    public static final int tt_titlebar_back = 2131231280;
    public static final int tt_titlebar_close = 2131231281;
    public static final int tt_titlebar_title = 2131231282;
    public static final int tt_top_countdown = 2131231283;
    public static final int tt_top_dislike = 2131231284;
    public static final int tt_top_layout_proxy = 2131231285;
    public static final int tt_top_mute = 2131231286;
    public static final int tt_top_skip = 2131231287;
    public static final int tt_video_ad_bottom_layout = 2131231288;
    public static final int tt_video_ad_button = 2131231289;
    public static final int tt_video_ad_button_draw = 2131231290;
    public static final int tt_video_ad_close = 2131231291;
    public static final int tt_video_ad_close_layout = 2131231292;
    public static final int tt_video_ad_cover = 2131231293;
    public static final int tt_video_ad_cover_center_layout = 2131231294;
    public static final int tt_video_ad_cover_center_layout_draw = 2131231295;
    public static final int tt_video_ad_covers = 2131231296;
    public static final int tt_video_ad_finish_cover_image = 2131231297;
    public static final int tt_video_ad_full_screen = 2131231298;
    public static final int tt_video_ad_logo_image = 2131231299;
    public static final int tt_video_ad_name = 2131231300;
    public static final int tt_video_ad_replay = 2131231301;
    public static final int tt_video_back = 2131231302;
    public static final int tt_video_btn_ad_image_tv = 2131231303;
    public static final int tt_video_close = 2131231304;
    public static final int tt_video_current_time = 2131231305;
    public static final int tt_video_draw_layout_viewStub = 2131231306;
    public static final int tt_video_fullscreen_back = 2131231307;
    public static final int tt_video_loading_cover_image = 2131231308;
    public static final int tt_video_loading_progress = 2131231309;
    public static final int tt_video_loading_retry = 2131231310;
    public static final int tt_video_loading_retry_layout = 2131231311;
    public static final int tt_video_play = 2131231312;
    public static final int tt_video_progress = 2131231313;
    public static final int tt_video_retry = 2131231314;
    public static final int tt_video_retry_des = 2131231315;
    public static final int tt_video_reward_bar = 2131231316;
    public static final int tt_video_reward_container = 2131231317;
    public static final int tt_video_seekbar = 2131231318;
    public static final int tt_video_time_left_time = 2131231319;
    public static final int tt_video_time_play = 2131231320;
    public static final int tt_video_title = 2131231321;
    public static final int tt_video_top_layout = 2131231322;
    public static final int tt_video_top_title = 2131231323;
    public static final int tt_video_traffic_continue_play_btn = 2131231324;
    public static final int tt_video_traffic_continue_play_tv = 2131231325;
    public static final int tt_video_traffic_tip_layout = 2131231326;
    public static final int tt_video_traffic_tip_layout_viewStub = 2131231327;
    public static final int tt_video_traffic_tip_tv = 2131231328;
    public static final int tv_downloadStatus = 2131231329;
    public static final int tv_remain_des = 2131231333;
    public static final int tv_remain_time = 2131231334;
    public static final int tv_skip = 2131231335;
    public static final int tv_title = 2131231337;
    public static final int tv_titleBarWidget_dot_number = 2131231338;
    public static final int tv_titleBarWidget_rightBtn = 2131231339;
    public static final int tv_titleBarWidget_titelText = 2131231340;
    public static final int v_titleBarWidget_bottomDivider = 2131231348;
    public static final int v_titleBarWidget_titleBarBg = 2131231349;
    public static final int view_placeholder = 2131231361;
    public static final int xm_bottom_view = 2131231381;
    public static final int xm_container = 2131231382;
    public static final int xm_content = 2131231383;
    public static final int xm_divider = 2131231385;
    public static final int xm_end_image_container = 2131231386;
    public static final int xm_fl_icon = 2131231387;
    public static final int xm_iv = 2131231389;
    public static final int xm_iv_close = 2131231390;
    public static final int xm_iv_close_fake = 2131231391;
    public static final int xm_iv_end_image = 2131231392;
    public static final int xm_iv_icon = 2131231393;
    public static final int xm_iv_icon_help = 2131231394;
    public static final int xm_iv_label = 2131231395;
    public static final int xm_iv_voice_status = 2131231396;
    public static final int xm_ll_bg = 2131231397;
    public static final int xm_ll_download = 2131231398;
    public static final int xm_ll_people_num = 2131231399;
    public static final int xm_ll_root = 2131231400;
    public static final int xm_loading_progressbar = 2131231401;
    public static final int xm_progress_bar = 2131231402;
    public static final int xm_reward_over_progressbar = 2131231403;
    public static final int xm_reward_progressbar = 2131231404;
    public static final int xm_rl_bottom = 2131231405;
    public static final int xm_rl_bottom_help = 2131231406;
    public static final int xm_rl_container = 2131231407;
    public static final int xm_rl_iv_help = 2131231408;
    public static final int xm_rs_starts = 2131231409;
    public static final int xm_shadow_cover = 2131231410;
    /**
     * A view id only; R$dimen.xm_title_bar_height is a separate entry and cannot stand in for this
     * one.
     */
    public static final int xm_title_bar = 2131231411;
    public static final int xm_title_bar_back_icon = 2131231412;
    public static final int xm_tv_close = 2131231413;
    public static final int xm_tv_continue = 2131231414;
    public static final int xm_tv_desc = 2131231415;
    public static final int xm_tv_give_up = 2131231416;
    public static final int xm_tv_name = 2131231417;
    public static final int xm_tv_operation = 2131231418;
    public static final int xm_tv_people_num = 2131231419;
    public static final int xm_tv_title = 2131231420;
    public static final int xm_tv_wifi_tip = 2131231421;
    public static final int xm_video_container = 2131231422;
    public static final int xm_view_gradient = 2131231423;
    public static final int xm_web_container = 2131231424;
}
