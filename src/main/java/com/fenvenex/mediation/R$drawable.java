package com.fenvenex.mediation;

/**
 * Drawable resource ids, used with ContextCompat.getDrawable or setImageResource. The numbers are
 * inlined into callers at compile time, so the resource table packaged with the app must carry the
 * same ids. Otherwise a lookup shows a different drawable or throws Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * The styleN suffixes are names, not indexes. Entries sort by name as text, so style10 is
     * 2131165276 and style2 is 2131165279. Map a style number to an id by name, never by adding to
     * a base value.
     */
    public static final int ad_reward_bg_btn_style10 = 2131165276;
    public static final int ad_reward_bg_btn_style11 = 2131165277;
    public static final int ad_reward_bg_btn_style11_dialog = 2131165278;
    public static final int ad_reward_bg_btn_style2 = 2131165279;
    public static final int ad_reward_bg_btn_style5 = 2131165280;
    public static final int ad_reward_bg_btn_style6 = 2131165281;
    public static final int ad_reward_bg_btn_style9 = 2131165282;
    public static final int ad_reward_bg_circle_gray_style3 = 2131165283;
    public static final int ad_reward_bg_dialog_btn_style5 = 2131165284;
    public static final int ad_reward_bg_dialog_style4 = 2131165285;
    public static final int ad_reward_bg_label_style1 = 2131165286;
    public static final int ad_reward_bg_label_style5 = 2131165287;
    public static final int ad_reward_bg_plane_style11 = 2131165288;
    public static final int ad_reward_bg_plane_style5 = 2131165289;
    public static final int ad_reward_bg_shader_style1 = 2131165290;
    public static final int ad_reward_bg_switch_style1 = 2131165291;
    public static final int ad_reward_btn_close_fake_style1 = 2131165292;
    public static final int ad_reward_btn_close_fake_style2 = 2131165293;
    public static final int ad_reward_ic_close_white_style4 = 2131165294;
    public static final int ad_reward_ic_close_white_style9 = 2131165295;
    public static final int ad_reward_ic_download_style5 = 2131165296;
    public static final int ad_reward_ic_gold_style4 = 2131165297;
    public static final int ad_reward_ic_people_style3 = 2131165298;
    /**
     * Full, half and empty stars are three separate ids; code drawing a partial rating needs all
     * three.
     */
    public static final int ad_reward_ic_star_full = 2131165299;
    public static final int ad_reward_ic_star_half = 2131165300;
    public static final int ad_reward_ic_star_none = 2131165301;
    public static final int ad_reward_ic_voice_off_style3 = 2131165302;
    public static final int ad_reward_ic_voice_off_style9 = 2131165303;
    public static final int ad_reward_ic_voice_on_style3 = 2131165304;
    public static final int ad_reward_ic_voice_on_style9 = 2131165305;
    public static final int ad_reward_interrupt_progressbar_bg1 = 2131165306;
    public static final int ad_reward_interrupt_progressbar_bg2 = 2131165307;
    public static final int adv_banner_bg = 2131165308;
    public static final int adv_default_bg = 2131165309;
    public static final int adv_label = 2131165310;
    public static final int adv_material_view_go_detail = 2131165311;
    public static final int appdownloader_action_bg = 2131165312;
    public static final int appdownloader_ad_detail_download_progress = 2131165313;
    public static final int appdownloader_detail_download_progress_bar_horizontal = 2131165314;
    public static final int appdownloader_detail_download_success_bg = 2131165315;
    public static final int appdownloader_download_progress_bar_horizontal = 2131165316;
    public static final int appdownloader_download_progress_bar_horizontal_night = 2131165317;
    /**
     * The gdt_ prefix only groups these names; the resource system gives it no meaning.
     */
    public static final int gdt_ic_back = 2131165350;
    public static final int gdt_ic_browse = 2131165351;
    public static final int gdt_ic_download = 2131165352;
    public static final int gdt_ic_enter_fullscreen = 2131165353;
    public static final int gdt_ic_exit_fullscreen = 2131165354;
    public static final int gdt_ic_express_back_to_port = 2131165355;
    public static final int gdt_ic_express_close = 2131165356;
    public static final int gdt_ic_express_enter_fullscreen = 2131165357;
    public static final int gdt_ic_express_pause = 2131165358;
    public static final int gdt_ic_express_play = 2131165359;
    public static final int gdt_ic_express_volume_off = 2131165360;
    public static final int gdt_ic_express_volume_on = 2131165361;
    public static final int gdt_ic_pause = 2131165362;
    public static final int gdt_ic_play = 2131165363;
    public static final int gdt_ic_progress_thumb_normal = 2131165364;
    public static final int gdt_ic_replay = 2131165365;
    public static final int gdt_ic_seekbar_background = 2131165366;
    public static final int gdt_ic_seekbar_progress = 2131165367;
    public static final int gdt_ic_volume_off = 2131165368;
    public static final int gdt_ic_volume_on = 2131165369;
    public static final int icon_interstitial_close = 2131165384;
    public static final int notification_action_background = 2131165443;
    public static final int notification_bg = 2131165444;
    public static final int notification_bg_low = 2131165445;
    public static final int notification_bg_low_normal = 2131165446;
    public static final int notification_bg_low_pressed = 2131165447;
    public static final int notification_bg_normal = 2131165448;
    public static final int notification_bg_normal_pressed = 2131165449;
    public static final int notification_icon_background = 2131165450;
    public static final int notification_template_icon_bg = 2131165451;
    public static final int notification_template_icon_low_bg = 2131165452;
    public static final int notification_tile_bg = 2131165453;
    public static final int notify_panel_notification_icon_bg = 2131165454;
    public static final int ratingbar_full_empty = 2131165456;
    public static final int ratingbar_full_filled = 2131165457;
    public static final int ratingbar_half_full_filled = 2131165458;
    public static final int shape_skip = 2131165473;
    public static final int tt_ad_cover_btn_begin_bg = 2131165484;
    public static final int tt_ad_cover_btn_draw_begin_bg = 2131165485;
    public static final int tt_ad_download_progress_bar_horizontal = 2131165486;
    public static final int tt_ad_logo = 2131165487;
    public static final int tt_ad_logo_background = 2131165488;
    public static final int tt_ad_logo_reward_full = 2131165489;
    public static final int tt_ad_logo_small = 2131165490;
    public static final int tt_ad_skip_btn_bg = 2131165491;
    public static final int tt_back_video = 2131165492;
    public static final int tt_browser_download_selector = 2131165493;
    public static final int tt_browser_progress_style = 2131165494;
    public static final int tt_circle_solid_mian = 2131165495;
    public static final int tt_close_move_detail = 2131165496;
    public static final int tt_close_move_details_normal = 2131165497;
    public static final int tt_close_move_details_pressed = 2131165498;
    public static final int tt_custom_dialog_bg = 2131165499;
    public static final int tt_detail_video_btn_bg = 2131165500;
    public static final int tt_dislike_bottom_seletor = 2131165501;
    public static final int tt_dislike_cancle_bg_selector = 2131165502;
    public static final int tt_dislike_icon = 2131165503;
    public static final int tt_dislike_middle_seletor = 2131165504;
    public static final int tt_dislike_top_bg = 2131165505;
    public static final int tt_dislike_top_seletor = 2131165506;
    public static final int tt_download_corner_bg = 2131165507;
    public static final int tt_enlarge_video = 2131165508;
    public static final int tt_forward_video = 2131165509;
    public static final int tt_install_bk = 2131165510;
    public static final int tt_install_btn_bk = 2131165511;
    /**
     * Light, dark and pressed looks are separate names here, so one is chosen by picking the id,
     * not by a configuration qualifier on one id.
     */
    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131165512;
    public static final int tt_leftbackicon_selector = 2131165513;
    public static final int tt_leftbackicon_selector_for_dark = 2131165514;
    public static final int tt_lefterbackicon_titlebar = 2131165515;
    public static final int tt_lefterbackicon_titlebar_for_dark = 2131165516;
    public static final int tt_lefterbackicon_titlebar_press = 2131165517;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131165518;
    public static final int tt_mute = 2131165519;
    public static final int tt_mute_btn_bg = 2131165520;
    public static final int tt_new_pause_video = 2131165521;
    public static final int tt_new_pause_video_press = 2131165522;
    public static final int tt_new_play_video = 2131165523;
    public static final int tt_normalscreen_loading = 2131165524;
    public static final int tt_play_movebar_textpage = 2131165525;
    public static final int tt_refreshing_video_textpage = 2131165526;
    public static final int tt_refreshing_video_textpage_normal = 2131165527;
    public static final int tt_refreshing_video_textpage_pressed = 2131165528;
    public static final int tt_reward_countdown_bg = 2131165529;
    public static final int tt_reward_dislike_icon = 2131165530;
    public static final int tt_reward_full_new_bar_bg = 2131165531;
    public static final int tt_reward_full_new_bar_btn_bg = 2131165532;
    public static final int tt_reward_full_video_backup_btn_bg = 2131165533;
    public static final int tt_reward_video_download_btn_bg = 2131165534;
    public static final int tt_seek_progress = 2131165535;
    public static final int tt_seek_thumb = 2131165536;
    public static final int tt_seek_thumb_fullscreen = 2131165537;
    public static final int tt_seek_thumb_fullscreen_press = 2131165538;
    public static final int tt_seek_thumb_fullscreen_selector = 2131165539;
    public static final int tt_seek_thumb_normal = 2131165540;
    public static final int tt_seek_thumb_press = 2131165541;
    public static final int tt_shadow_btn_back = 2131165542;
    public static final int tt_shadow_btn_back_withoutnight = 2131165543;
    public static final int tt_shadow_fullscreen_top = 2131165544;
    public static final int tt_shadow_lefterback_titlebar = 2131165545;
    public static final int tt_shadow_lefterback_titlebar_press = 2131165546;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131165547;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131165548;
    public static final int tt_shrink_fullscreen = 2131165549;
    public static final int tt_shrink_video = 2131165550;
    public static final int tt_skip_text_bg = 2131165551;
    public static final int tt_splash_mute = 2131165552;
    public static final int tt_splash_unmute = 2131165553;
    public static final int tt_star_empty_bg = 2131165554;
    public static final int tt_star_full_bg = 2131165555;
    /**
     * "seletor" is spelled as the resource name; lookups by name through getIdentifier must match
     * it.
     */
    public static final int tt_stop_movebar_textpage = 2131165556;
    public static final int tt_titlebar_close_drawable = 2131165557;
    public static final int tt_titlebar_close_for_dark = 2131165558;
    public static final int tt_titlebar_close_press = 2131165559;
    public static final int tt_titlebar_close_press_for_dark = 2131165560;
    public static final int tt_titlebar_close_seletor = 2131165561;
    public static final int tt_titlebar_close_seletor_for_dark = 2131165562;
    public static final int tt_unmute = 2131165563;
    public static final int tt_video_black_desc_gradient = 2131165564;
    public static final int tt_video_close_drawable = 2131165565;
    public static final int tt_video_loading_progress_bar = 2131165566;
    public static final int tt_video_progress_drawable = 2131165567;
    public static final int tt_video_traffic_continue_play_bg = 2131165568;
    public static final int tt_white_lefterbackicon_titlebar = 2131165569;
    public static final int tt_white_lefterbackicon_titlebar_press = 2131165570;
    public static final int xm_adv_label_round = 2131165574;
    public static final int xm_back = 2131165575;
    public static final int xm_download_progressbar_drawable = 2131165576;
    public static final int xm_feed_close_icon = 2131165577;
    public static final int xm_icon_enable_voice = 2131165578;
    public static final int xm_icon_mute_voice = 2131165579;
    public static final int xm_icon_people = 2131165580;
    public static final int xm_label_csj_plus = 2131165581;
    public static final int xm_label_csj_plus_round = 2131165582;
    public static final int xm_label_gdt_plus = 2131165583;
    public static final int xm_label_gdt_plus_round = 2131165584;
    public static final int xm_label_ks_plus = 2131165585;
    public static final int xm_ll_down_btn = 2131165586;
    public static final int xm_ll_down_red_btn = 2131165587;
    /**
     * This shares its name with R$string.xm_net_error, but the value differs (2131165588 here,
     * 2131689755 there). The class decides which resource is meant, so the two are not
     * interchangeable.
     */
    public static final int xm_net_error = 2131165588;
    public static final int xm_red_btn = 2131165589;
    public static final int xm_reward_arrow_right = 2131165590;
    public static final int xm_reward_close1 = 2131165591;
    public static final int xm_reward_close2 = 2131165592;
    public static final int xm_reward_gradient_bg7 = 2131165593;
    public static final int xm_reward_sharp_bg1 = 2131165594;
    public static final int xm_reward_sharp_bg2 = 2131165595;
    public static final int xm_reward_sharp_dialog_bg2 = 2131165596;
    public static final int xm_shape_toast = 2131165597;
    public static final int xm_shape_white_bg = 2131165598;
    public static final int xm_tv_reward_ad = 2131165599;
    public static final int xm_tv_reward_ad3 = 2131165600;
    public static final int xm_web_progressbar = 2131165601;
}
