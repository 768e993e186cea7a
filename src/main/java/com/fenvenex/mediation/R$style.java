package com.fenvenex.mediation;

/**
 * Style and theme ids, passed to constructors such as Dialog(Context, int) or applied with
 * setTheme. A theme set after setContentView does not restyle views already created.
 */
public final class R$style {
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
