package com.fenvenex.mediation;

/**
 * Layout ids for LayoutInflater.inflate or setContentView. inflate(id, parent, false) uses parent
 * to build the root's LayoutParams without attaching it. A null parent drops the root's layout_
 * attributes.
 */
public final class R$layout {
    public static final int adv_image_media_cell = 2131427357;
    public static final int adv_image_media_cell_group = 2131427358;
    public static final int adv_image_media_cell_large = 2131427359;
    public static final int adv_image_media_cell_small = 2131427360;
    public static final int appdownloader_notification_layout = 2131427361;
    public static final int download_tip_view = 2131427388;
    public static final int notification_action = 2131427447;
    public static final int notification_action_tombstone = 2131427448;
    public static final int notification_media_action = 2131427449;
    public static final int notification_media_cancel_action = 2131427450;
    public static final int notification_template_big_media = 2131427451;
    public static final int notification_template_big_media_custom = 2131427452;
    public static final int notification_template_big_media_narrow = 2131427453;
    public static final int notification_template_big_media_narrow_custom = 2131427454;
    public static final int notification_template_custom_big = 2131427455;
    public static final int notification_template_icon_group = 2131427456;
    public static final int notification_template_lines_media = 2131427457;
    public static final int notification_template_media = 2131427458;
    public static final int notification_template_media_custom = 2131427459;
    public static final int notification_template_part_chronometer = 2131427460;
    public static final int notification_template_part_time = 2131427461;
    public static final int tt_activity_full_video = 2131427485;
    public static final int tt_activity_full_video_new_bar_3_style = 2131427486;
    public static final int tt_activity_full_video_newstyle = 2131427487;
    public static final int tt_activity_reward_and_full_video_bar = 2131427488;
    public static final int tt_activity_reward_and_full_video_new_bar = 2131427489;
    public static final int tt_activity_reward_video_newstyle = 2131427490;
    public static final int tt_activity_rewardvideo = 2131427491;
    public static final int tt_activity_rewardvideo_new_bar_3_style = 2131427492;
    public static final int tt_activity_ttlandingpage = 2131427493;
    public static final int tt_activity_ttlandingpage_playable = 2131427494;
    public static final int tt_activity_videolandingpage = 2131427495;
    public static final int tt_browser_download_layout = 2131427496;
    public static final int tt_browser_titlebar = 2131427497;
    public static final int tt_browser_titlebar_for_dark = 2131427498;
    public static final int tt_custom_dailog_layout = 2131427499;
    public static final int tt_dialog_listview_item = 2131427500;
    public static final int tt_dislike_dialog_layout = 2131427501;
    public static final int tt_insert_ad_layout = 2131427502;
    public static final int tt_install_dialog_layout = 2131427503;
    public static final int tt_native_video_ad_view = 2131427504;
    public static final int tt_native_video_img_cover_layout = 2131427505;
    public static final int tt_splash_view = 2131427506;
    public static final int tt_top_full_1 = 2131427507;
    public static final int tt_top_reward_1 = 2131427508;
    public static final int tt_top_reward_dislike_2 = 2131427509;
    public static final int tt_video_ad_cover_layout = 2131427510;
    public static final int tt_video_detail_layout = 2131427511;
    public static final int tt_video_draw_btn_layout = 2131427512;
    public static final int tt_video_play_layout_for_live = 2131427513;
    public static final int tt_video_traffic_tip = 2131427514;
    public static final int tt_video_traffic_tips_layout = 2131427515;
    /**
     * Style numbers sort as text: style1 is 2131427529 but the next value, 2131427530, is style10.
     * Map a style chosen at runtime to its id by name, not by offset from style1.
     */
    public static final int xm_activity_incentive = 2131427520;
    public static final int xm_activity_landing = 2131427521;
    public static final int xm_download_notification_layout = 2131427522;
    public static final int xm_download_notification_layout_dark = 2131427523;
    public static final int xm_feed_bar = 2131427525;
    public static final int xm_interstitial_dialog = 2131427526;
    public static final int xm_layout_toast = 2131427527;
    public static final int xm_reward_dialog_close = 2131427528;
    public static final int xm_reward_float_cover_style1 = 2131427529;
    public static final int xm_reward_float_cover_style10 = 2131427530;
    public static final int xm_reward_float_cover_style11 = 2131427531;
    public static final int xm_reward_float_cover_style2 = 2131427532;
    public static final int xm_reward_float_cover_style3 = 2131427533;
    public static final int xm_reward_float_cover_style4 = 2131427534;
    public static final int xm_reward_float_cover_style5 = 2131427535;
    public static final int xm_reward_float_cover_style6 = 2131427536;
    public static final int xm_reward_float_cover_style7 = 2131427537;
    public static final int xm_reward_float_cover_style9 = 2131427538;
    public static final int xm_reward_interrupt_progressbar = 2131427539;
    public static final int xm_reward_interrupt_progressbar1 = 2131427540;
    public static final int xm_splash = 2131427541;
    /**
     * The same text ordering applies here: style1 is 2131427542 and style10 is 2131427543.
     */
    public static final int xm_tail_dialog_style1 = 2131427542;
    public static final int xm_tail_dialog_style10 = 2131427543;
    public static final int xm_tail_dialog_style11 = 2131427544;
    public static final int xm_tail_dialog_style2 = 2131427545;
    public static final int xm_tail_dialog_style3 = 2131427546;
    public static final int xm_tail_dialog_style5 = 2131427547;
    public static final int xm_tail_dialog_style6 = 2131427548;
    public static final int xm_tail_dialog_style7 = 2131427549;
    public static final int xm_tail_dialog_style8 = 2131427550;
    public static final int xm_tail_dialog_style9 = 2131427551;
    public static final int xm_video_error_dialog = 2131427552;
}
