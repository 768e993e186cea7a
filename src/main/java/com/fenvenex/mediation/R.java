package com.fenvenex.mediation;

public final class R {
    /**
     * Animation resource ids, not animations; load each one with AnimationUtils.loadAnimation.
     */
    public static final class anim {
        public static final int tt_dislike_animation_dismiss = 2130772013;
        public static final int tt_dislike_animation_show = 2130772014;
    }
    /**
     * Attribute ids. Every value here also appears in an R$styleable array. For example, circleBgColor
     * 2130903190 is CircleProgressBar[0]. Changing one side without the other makes TypedArray reads
     * return the wrong attribute.
     */
    public static final class attr {
        public static final int background_empty = 2130903103;
        public static final int background_filled = 2130903104;
        public static final int background_half_filled = 2130903105;
        public static final int circleBgColor = 2130903190;
        public static final int circleBlank = 2130903191;
        public static final int circleContSize = 2130903192;
        public static final int circleRoundColor = 2130903193;
        public static final int circleRoundProgressColor = 2130903194;
        public static final int circleRoundWidth = 2130903195;
        public static final int circleTextColor = 2130903196;
        public static final int circleTextSize = 2130903197;
        public static final int circleTypeface = 2130903198;
        /**
         * This id is also entry 2 of R$styleable.RoundImageView, so both views read the same
         * cornerRadius attribute.
         */
        public static final int cornerRadius = 2130903257;
        public static final int font = 2130903347;
        public static final int fontProviderAuthority = 2130903349;
        public static final int fontProviderCerts = 2130903350;
        public static final int fontProviderFetchStrategy = 2130903351;
        public static final int fontProviderFetchTimeout = 2130903352;
        public static final int fontProviderPackage = 2130903353;
        public static final int fontProviderQuery = 2130903354;
        public static final int fontStyle = 2130903355;
        public static final int fontWeight = 2130903357;
        public static final int num_rating = 2130903541;
        public static final int num_stars = 2130903542;
        public static final int roundCornerRadius = 2130903576;
        public static final int starts_width = 2130903622;
        public static final int step_space = 2130903632;
    }
    /**
     * Holds a resource id, not the flag; read the value with Resources.getBoolean.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }
    /**
     * Color resource ids. Each value is an id, not an ARGB color: passing one straight to setTextColor
     * or setBackgroundColor paints whatever color its bits happen to form. Resolve it first with
     * ContextCompat.getColor or Resources.getColor. These fields are compile-time constants, so javac
     * copies the numbers into every caller. A changed value only reaches classes compiled against it.
     */
    public static final class color {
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
    /**
     * Dimension resource ids, not sizes. Get pixels with getDimensionPixelSize, which rounds, or
     * getDimensionPixelOffset, which truncates; both apply the display density.
     */
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099733;
        public static final int compat_button_inset_vertical_material = 2131099734;
        public static final int compat_button_padding_horizontal_material = 2131099735;
        public static final int compat_button_padding_vertical_material = 2131099736;
        public static final int compat_control_corner_material = 2131099737;
        public static final int notification_action_icon_size = 2131099964;
        public static final int notification_action_text_size = 2131099965;
        public static final int notification_big_circle_margin = 2131099966;
        public static final int notification_content_margin_start = 2131099967;
        public static final int notification_large_icon_height = 2131099968;
        public static final int notification_large_icon_width = 2131099969;
        public static final int notification_main_column_padding_top = 2131099970;
        public static final int notification_media_narrow_margin = 2131099971;
        public static final int notification_right_icon_size = 2131099972;
        public static final int notification_right_side_padding_top = 2131099973;
        public static final int notification_small_icon_background_padding = 2131099974;
        public static final int notification_small_icon_size_as_large = 2131099975;
        public static final int notification_subtext_size = 2131099976;
        public static final int notification_top_pad = 2131099977;
        public static final int notification_top_pad_large_text = 2131099978;
        /**
         * Max and min heights are two independent entries; nothing here keeps min at or below max.
         */
        public static final int tt_video_container_maxheight = 2131099992;
        public static final int tt_video_container_minheight = 2131099993;
        public static final int tt_video_cover_padding_horizon = 2131099994;
        public static final int tt_video_cover_padding_vertical = 2131099995;
        public static final int xm_title_bar_height = 2131099996;
    }
    /**
     * Drawable resource ids, used with ContextCompat.getDrawable or setImageResource. The numbers are
     * inlined into callers at compile time, so the resource table packaged with the app must carry the
     * same ids. Otherwise a lookup shows a different drawable or throws Resources.NotFoundException.
     */
    public static final class drawable {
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
    /**
     * View ids for findViewById. A lookup searches only the tree it is called on and returns null when
     * no view there has the id, so callers must handle null when a layout lacks that view. Because
     * these fields are final, they are valid switch case labels. A changed value needs every class
     * that switches on it recompiled. Ids can be renumbered when resources are added, so never persist
     * one: store the name and resolve it with getIdentifier.
     */
    public static final class id {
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
    /**
     * Integer resource ids; read the actual numbers with Resources.getInteger, not these constants.
     */
    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296260;
        public static final int status_bar_notification_info_maxnum = 2131296276;
        public static final int tt_video_progress_max = 2131296277;
    }
    /**
     * Layout ids for LayoutInflater.inflate or setContentView. inflate(id, parent, false) uses parent
     * to build the root's LayoutParams without attaching it. A null parent drops the root's layout_
     * attributes.
     */
    public static final class layout {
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
    /**
     * String resource ids. TextView.setText(int) resolves the text, but concatenating an id into a
     * String or calling String.valueOf yields the number, for example 2131689523 for app_name. Use
     * getString(id) or getString(id, args) for text.
     */
    public static final class string {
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
    /**
     * Style and theme ids, passed to constructors such as Dialog(Context, int) or applied with
     * setTheme. A theme set after setContentView does not restyle views already created.
     */
    public static final class style {
        public static final int InterstitialStyle = 2131755237;
        public static final int TextAppearance_Compat_Notification = 2131755360;
        public static final int TextAppearance_Compat_Notification_Info = 2131755361;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755362;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755363;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755364;
        public static final int TextAppearance_Compat_Notification_Media = 2131755365;
        public static final int TextAppearance_Compat_Notification_Time = 2131755366;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755367;
        public static final int TextAppearance_Compat_Notification_Title = 2131755368;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755369;
        public static final int Theme_Dialog_TTDownload = 2131755423;
        public static final int Theme_Dialog_TTDownloadOld = 2131755424;
        public static final int Widget_Compat_NotificationActionContainer = 2131755592;
        public static final int Widget_Compat_NotificationActionText = 2131755593;
        public static final int XMDialogStyle = 2131755697;
        public static final int XMDialogStyleLight = 2131755698;
        public static final int appdownloader_style_detail_download_progress_bar = 2131755699;
        public static final int appdownloader_style_notification_text = 2131755700;
        public static final int appdownloader_style_notification_title = 2131755701;
        public static final int appdownloader_style_progress_bar = 2131755702;
        public static final int tt_Widget_ProgressBar_Horizontal = 2131755706;
        public static final int tt_back_view = 2131755707;
        public static final int tt_custom_dialog = 2131755708;
        public static final int tt_dislikeDialog = 2131755709;
        public static final int tt_dislikeDialogAnimation = 2131755710;
        public static final int tt_ss_popup_toast_anim = 2131755711;
        public static final int tt_wg_insert_dialog = 2131755712;
        public static final int tt_widget_gifView = 2131755713;
    }
    /**
     * Each int[] holds attribute ids in ascending order, as obtainStyledAttributes requires. Each
     * Name_attr constant is a position in that array, used to read the matching TypedArray slot.
     * Reordering an array without renumbering its indices makes every read land on the wrong
     * attribute.
     */
    public static final class styleable {
        public static final int CircleProgressBar_circleBgColor = 0;
        public static final int CircleProgressBar_circleBlank = 1;
        public static final int CircleProgressBar_circleContSize = 2;
        public static final int CircleProgressBar_circleRoundColor = 3;
        public static final int CircleProgressBar_circleRoundProgressColor = 4;
        public static final int CircleProgressBar_circleRoundWidth = 5;
        public static final int CircleProgressBar_circleTextColor = 6;
        public static final int CircleProgressBar_circleTextSize = 7;
        public static final int CircleProgressBar_circleTypeface = 8;
        /**
         * Worked example: circleBgColor is index 0, and CircleProgressBar[0] is 2130903190, equal to
         * R$attr.circleBgColor. Indices 0 through 8 follow the nine ids in order.
         */
        public static final int[] CircleProgressBar = new int[]{2130903190, 2130903191, 2130903192, 2130903193,
                2130903194, 2130903195, 2130903196, 2130903197, 2130903198};
        /**
         * The android_ indices follow the sorted array, not the order declared here.
         * android_fontWeight is 1 because 16844083 is the second smallest id, and android_fontStyle is
         * 2.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144,
                2130903347, 2130903355, 2130903356, 2130903357, 2130903732};
        /**
         * Index 5 is the first non-platform id: FontFamilyFont[5] is 2130903347, equal to R$attr.font.
         */
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamily = new int[]{2130903349, 2130903350, 2130903351, 2130903352, 2130903353,
                2130903354};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int RatingView_background_empty = 0;
        public static final int RatingView_background_filled = 1;
        public static final int RatingView_background_half_filled = 2;
        /**
         * num_rating at index 3 reads 2130903541, equal to R$attr.num_rating. The three background_
         * attributes fill indices 0 through 2 because their ids are the smallest.
         */
        public static final int[] RatingView = new int[]{2130903103, 2130903104, 2130903105, 2130903541, 2130903542,
                2130903622, 2130903632};
        public static final int RatingView_num_rating = 3;
        public static final int RatingView_num_stars = 4;
        public static final int RatingView_starts_width = 5;
        public static final int RatingView_step_space = 6;
        /**
         * A single-entry array, so roundCornerRadius is always index 0 and reads 2130903576.
         */
        public static final int[] RoundCornerImageView = new int[]{2130903576};
        public static final int RoundCornerImageView_roundCornerRadius = 0;
        /**
         * corner_radius (index 5) and cornerRadius (index 2) are different attributes; only index 2
         * holds 2130903257, equal to R$attr.cornerRadius.
         */
        public static final int RoundImageView_border_color = 0;
        public static final int RoundImageView_border_width = 1;
        public static final int RoundImageView_corner_radius = 5;
        public static final int RoundImageView_corner_bottom_left_radius = 3;
        public static final int RoundImageView_corner_bottom_right_radius = 4;
        public static final int RoundImageView_corner_top_left_radius = 6;
        public static final int RoundImageView_corner_top_right_radius = 7;
        public static final int RoundImageView_inner_border_color = 8;
        public static final int RoundImageView_inner_border_width = 9;
        public static final int RoundImageView_is_circle = 10;
        public static final int RoundImageView_is_cover_src = 11;
        public static final int RoundImageView_mask_color = 12;
        /**
         * Thirteen ids, so every RoundImageView index must stay between 0 and 12.
         */
        public static final int[] RoundImageView = new int[]{2130903123, 2130903124, 2130903257, 2130903263, 2130903264,
                2130903265, 2130903266, 2130903267, 2130903389, 2130903390, 2130903394, 2130903395, 2130903506};
        public static final int RoundImageView_cornerRadius = 2;
    }
    /**
     * XML resource ids; open each one with Resources.getXml, which returns an XmlResourceParser.
     */
    public static final class xml {
        public static final int gdt_file_path = 2131886082;
        public static final int xm_file_path = 2131886089;
    }
}
