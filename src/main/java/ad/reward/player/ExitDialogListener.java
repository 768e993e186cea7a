/*
 * Error-dialog callback holding the RewardVideoView whose onError opened the dialog.
 */
package ad.reward.player;

import app.dialog.VideoErrorDialog;

public class ExitDialogListener implements VideoErrorDialog.Callback {
    public final RewardVideoView owner;

    public ExitDialogListener(RewardVideoView controller) {
        owner = controller;
    }
}
