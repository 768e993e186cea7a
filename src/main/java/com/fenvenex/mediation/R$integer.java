package com.fenvenex.mediation;

/**
 * Integer resource ids; read the actual numbers with Resources.getInteger, not these constants.
 */
public final class R$integer {
    public static final int cancel_button_image_alpha = 2131296260;
    public static final int status_bar_notification_info_maxnum = 2131296276;
    public static final int tt_video_progress_max = 2131296277;
}
