package com.fenvenex.mediation;

/**
 * String resource ids. TextView.setText(int) resolves the text, but concatenating an id into a
 * String or calling String.valueOf yields the number, for example 2131689523 for app_name. Use
 * getString(id) or getString(id, args) for text.
 */
public final class R$string {
    public static final int app_name = 2131689523;
    public static final int appdownloader_button_cancel_download = 2131689525;
    public static final int appdownloader_button_queue_for_wifi = 2131689526;
    public static final int appdownloader_button_start_now = 2131689527;
    public static final int appdownloader_download_percent = 2131689528;
    public static final int appdownloader_download_remaining = 2131689529;
    public static final int appdownloader_download_unknown_title = 2131689530;
    public static final int appdownloader_duration_hours = 2131689531;
    public static final int appdownloader_duration_minutes = 2131689532;
    public static final int appdownloader_duration_seconds = 2131689533;
    public static final int appdownloader_label_cancel = 2131689534;
    public static final int appdownloader_label_ok = 2131689535;
    public static final int appdownloader_notification_download = 2131689536;
    public static final int appdownloader_notification_download_complete_open = 2131689537;
    public static final int appdownloader_notification_download_complete_with_install = 2131689538;
    public static final int appdownloader_notification_download_complete_without_install = 2131689539;
    public static final int appdownloader_notification_download_delete = 2131689540;
    public static final int appdownloader_notification_download_failed = 2131689541;
    public static final int appdownloader_notification_download_install = 2131689542;
    public static final int appdownloader_notification_download_open = 2131689543;
    public static final int appdownloader_notification_download_pause = 2131689544;
    public static final int appdownloader_notification_download_restart = 2131689545;
    public static final int appdownloader_notification_download_resume = 2131689546;
    public static final int appdownloader_notification_download_space_failed = 2131689547;
    public static final int appdownloader_notification_downloading = 2131689548;
    public static final int appdownloader_notification_need_wifi_for_size = 2131689549;
    public static final int appdownloader_notification_paused_in_background = 2131689550;
    public static final int appdownloader_notification_prepare = 2131689551;
    public static final int appdownloader_notification_request_btn_no = 2131689552;
    public static final int appdownloader_notification_request_btn_yes = 2131689553;
    public static final int appdownloader_notification_request_message = 2131689554;
    public static final int appdownloader_notification_request_title = 2131689555;
    public static final int appdownloader_tip = 2131689556;
    public static final int appdownloader_wifi_recommended_body = 2131689557;
    public static final int appdownloader_wifi_recommended_title = 2131689558;
    public static final int appdownloader_wifi_required_body = 2131689559;
    public static final int appdownloader_wifi_required_title = 2131689560;
    public static final int status_bar_notification_info_overflow = 2131689699;
    public static final int tt_00_00 = 2131689703;
    public static final int tt_ad = 2131689704;
    public static final int tt_ad_logo_txt = 2131689705;
    public static final int tt_app_name = 2131689706;
    public static final int tt_auto_play_cancel_text = 2131689707;
    public static final int tt_cancel = 2131689708;
    public static final int tt_comment_num = 2131689709;
    public static final int tt_comment_num_backup = 2131689710;
    public static final int tt_comment_score = 2131689711;
    public static final int tt_confirm_download = 2131689712;
    public static final int tt_confirm_download_have_app_name = 2131689713;
    public static final int tt_dislike_header_tv_back = 2131689714;
    public static final int tt_dislike_header_tv_title = 2131689715;
    public static final int tt_full_screen_skip_tx = 2131689716;
    public static final int tt_label_cancel = 2131689717;
    public static final int tt_label_ok = 2131689718;
    public static final int tt_no_network = 2131689719;
    public static final int tt_permission_denied = 2131689720;
    public static final int tt_request_permission_descript_external_storage = 2131689721;
    public static final int tt_request_permission_descript_location = 2131689722;
    public static final int tt_request_permission_descript_read_phone_state = 2131689723;
    public static final int tt_reward_feedback = 2131689724;
    public static final int tt_reward_screen_skip_tx = 2131689725;
    public static final int tt_splash_skip_tv_text = 2131689726;
    public static final int tt_tip = 2131689727;
    public static final int tt_unlike = 2131689728;
    public static final int tt_video_bytesize = 2131689729;
    public static final int tt_video_bytesize_M = 2131689730;
    public static final int tt_video_bytesize_MB = 2131689731;
    public static final int tt_video_continue_play = 2131689732;
    public static final int tt_video_dial_phone = 2131689733;
    public static final int tt_video_download_apk = 2131689734;
    public static final int tt_video_mobile_go_detail = 2131689735;
    public static final int tt_video_retry_des_txt = 2131689736;
    public static final int tt_video_without_wifi_tips = 2131689737;
    public static final int tt_web_title_default = 2131689738;
    public static final int tt_will_play = 2131689739;
    public static final int xm_ad_download_im = 2131689749;
    public static final int xm_ad_view_text = 2131689750;
    public static final int xm_app_downloading_please_wait = 2131689751;
    public static final int xm_close = 2131689752;
    public static final int xm_continue_play = 2131689753;
    public static final int xm_feed_load_network_error_not_available = 2131689754;
    /**
     * Same name as R$drawable.xm_net_error, but a different value (2131689755 here, 2131165588
     * there); giving getString the drawable id does not return this text.
     */
    public static final int xm_net_error = 2131689755;
    public static final int xm_rating_score = 2131689756;
    public static final int xm_start_download = 2131689757;
}
