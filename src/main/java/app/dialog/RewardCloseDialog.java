/*
 * Asks whether the user leaves a reward video early. Each button first dismisses the dialog and
 * then acts on the video view, reached by casting the listener to RewardCloseHandler. Giving up
 * dispatches event "10" with the player's duration, position, state and mute flag, then finishes
 * the video view with 0. Continuing resumes playback, sets state 3 and dispatches event "9" with a
 * fixed 7 in the state slot.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ad.reward.player.DispatchEvent;
import ad.reward.player.RewardVideoView;
import ad.reward.player.RewardVideoView.CloseClickListener.RewardCloseHandler;

import com.fenvenex.mediation.R;

public class RewardCloseDialog extends Dialog implements View.OnClickListener {

    public Context context;
    /**
     * When non-null this must be a RewardCloseHandler, since onClick casts it. A null listener
     * makes both buttons only close the dialog.
     */
    public RewardCloseListener listener;
    public TextView continueView;
    public TextView giveUpView;

    public RewardCloseDialog(@NonNull Context context, RewardCloseListener listener) {
        super(context, R.style.XMDialogStyle);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View rootView = inflater.inflate(R.layout.xm_reward_dialog_close, null);
        super.setContentView(rootView);
        giveUpView = rootView.findViewById(R.id.xm_tv_give_up);
        continueView = rootView.findViewById(R.id.xm_tv_continue);
        giveUpView.setOnClickListener(this);
        continueView.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.xm_tv_give_up) {
            // The dialog is dismissed before the listener check, so it closes whether or not a
            // listener is set.
            dismiss();
            if (listener != null) {
                ((RewardCloseHandler) listener).parent.videoView.dispatcher.dispatch(new DispatchEvent("10",
                        ((RewardCloseHandler) listener).parent.videoView.duration,
                        ((RewardCloseHandler) listener).parent.videoView.position,
                        ((RewardCloseHandler) listener).parent.videoView.state,
                        ((RewardCloseHandler) listener).parent.videoView.muted));
                RewardVideoView.finish(((RewardCloseHandler) listener).parent.videoView, 0);
            }
        } else if (id == R.id.xm_tv_continue) {
            dismiss();
            if (listener != null) {
                ((RewardCloseHandler) listener).parent.videoView.resumePlayback();
                // The event below passes 7 rather than the state field, so the reported state does
                // not depend on this assignment.
                RewardVideoView.setState(((RewardCloseHandler) listener).parent.videoView, 3);
                ((RewardCloseHandler) listener).parent.videoView.dispatcher.dispatch(new DispatchEvent("9",
                        ((RewardCloseHandler) listener).parent.videoView.duration,
                        ((RewardCloseHandler) listener).parent.videoView.position,
                        7,
                        ((RewardCloseHandler) listener).parent.videoView.muted));
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The back key does nothing and outside taps do not cancel, so the user closes the dialog only
     * through its two buttons.
     */
    @Override
    public void onBackPressed() {
        //ignore
    }

    public interface RewardCloseListener {

    }
}
