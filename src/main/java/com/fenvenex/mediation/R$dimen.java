package com.fenvenex.mediation;

/**
 * Dimension resource ids, not sizes. Get pixels with getDimensionPixelSize, which rounds, or
 * getDimensionPixelOffset, which truncates; both apply the display density.
 */
public final class R$dimen {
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
