package com.fenvenex.mediation;

/**
 * Color resource ids. Each value is an id, not an ARGB color: passing one straight to setTextColor
 * or setBackgroundColor paints whatever color its bits happen to form. Resolve it first with
 * ContextCompat.getColor or Resources.getColor. These fields are compile-time constants, so javac
 * copies the numbers into every caller. A changed value only reaches classes compiled against it.
 */
public final class R$color {
    public static final int appdownloader_detail_download_blue = 2131034138;
    /**
     * Each _pressed or _press name is its own entry with its own value; nothing in this class
     * links it to the base color.
     */
    public static final int appdownloader_detail_download_blue_pressed = 2131034139;
    public static final int appdownloader_detail_download_divider = 2131034140;
    public static final int appdownloader_detail_download_gray = 2131034141;
    public static final int appdownloader_detail_download_white = 2131034142;
    public static final int appdownloader_detail_download_white_pressed = 2131034143;
    public static final int appdownloader_notification_material_background_color = 2131034144;
    public static final int appdownloader_notification_title_color = 2131034145;
    public static final int appdownloader_s1 = 2131034146;
    public static final int appdownloader_s13 = 2131034147;
    public static final int appdownloader_s18 = 2131034148;
    public static final int appdownloader_s4 = 2131034149;
    public static final int appdownloader_s8 = 2131034150;
    public static final int notification_action_color_filter = 2131034333;
    public static final int notification_icon_bg_color = 2131034334;
    public static final int notification_material_background_media_default_color = 2131034335;
    public static final int primary_text_default_material_dark = 2131034343;
    public static final int reward_dialog_ad_title_text_color_dark = 2131034353;
    public static final int ripple_material_light = 2131034355;
    public static final int secondary_text_default_material_dark = 2131034368;
    public static final int secondary_text_default_material_light = 2131034369;
    public static final int tt_cancle_bg = 2131034384;
    public static final int tt_divider = 2131034385;
    public static final int tt_download_app_name = 2131034386;
    public static final int tt_download_bar_background = 2131034387;
    public static final int tt_download_bar_background_new = 2131034388;
    public static final int tt_download_text_background = 2131034389;
    public static final int tt_draw_btn_back = 2131034390;
    public static final int tt_full_screen_skip_bg = 2131034391;
    public static final int tt_header_font = 2131034392;
    public static final int tt_heise3 = 2131034393;
    public static final int tt_listview = 2131034394;
    public static final int tt_listview_press = 2131034395;
    public static final int tt_rating_comment = 2131034396;
    public static final int tt_rating_comment_vertical = 2131034397;
    public static final int tt_rating_star = 2131034398;
    public static final int tt_skip_red = 2131034399;
    public static final int tt_ssxinbaise4 = 2131034400;
    public static final int tt_ssxinbaise4_press = 2131034401;
    public static final int tt_ssxinheihui3 = 2131034402;
    public static final int tt_ssxinhongse1 = 2131034403;
    public static final int tt_ssxinmian1 = 2131034404;
    public static final int tt_ssxinmian11 = 2131034405;
    public static final int tt_ssxinmian15 = 2131034406;
    public static final int tt_ssxinmian6 = 2131034407;
    public static final int tt_ssxinmian7 = 2131034408;
    public static final int tt_ssxinmian8 = 2131034409;
    public static final int tt_ssxinxian11 = 2131034410;
    public static final int tt_ssxinxian11_selected = 2131034411;
    public static final int tt_ssxinxian3 = 2131034412;
    public static final int tt_ssxinxian3_press = 2131034413;
    public static final int tt_ssxinzi12 = 2131034414;
    public static final int tt_ssxinzi15 = 2131034415;
    public static final int tt_ssxinzi4 = 2131034416;
    public static final int tt_ssxinzi9 = 2131034417;
    public static final int tt_text_font = 2131034418;
    public static final int tt_titlebar_background_dark = 2131034419;
    public static final int tt_titlebar_background_ffffff = 2131034420;
    public static final int tt_titlebar_background_light = 2131034421;
    public static final int tt_trans_black = 2131034422;
    public static final int tt_trans_half_black = 2131034423;
    public static final int tt_transparent = 2131034424;
    public static final int tt_video_player_text = 2131034425;
    public static final int tt_video_player_text_withoutnight = 2131034426;
    public static final int tt_video_playerbg_color = 2131034427;
    public static final int tt_video_shadow_color = 2131034428;
    /**
     * The spelling "shaoow" is the resource name itself; a getIdentifier lookup by name must use
     * it exactly.
     */
    public static final int tt_video_shaoow_color_fullscreen = 2131034429;
    public static final int tt_video_time_color = 2131034430;
    public static final int tt_video_traffic_tip_background_color = 2131034431;
    public static final int tt_video_transparent = 2131034432;
    public static final int tt_white = 2131034433;
    public static final int xm_black = 2131034437;
    public static final int xm_feed_main_background = 2131034438;
    public static final int xm_feed_setting_item_line = 2131034439;
    public static final int xm_feed_statusbar_color = 2131034440;
    public static final int xm_feed_title_bar = 2131034441;
    public static final int xm_feed_title_bar_right_text = 2131034442;
    public static final int xm_reward_dialog_download_color = 2131034443;
    public static final int xm_transparent = 2131034444;
    public static final int xm_white = 2131034445;
}
