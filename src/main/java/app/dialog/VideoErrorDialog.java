/*
 * Shows a video error notice whose whole root layout is one tap target. A tap dismisses the dialog
 * and then either ends the video through RewardVideoView.finish with 1 or restarts it through
 * startVideo, depending on isRetryExhausted. Both paths need the listener to be an
 * ExitDialogListener. Back presses are ignored and outside taps do not cancel.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ad.reward.player.ExitDialogListener;
import ad.reward.player.RewardVideoView;
import app.login.util.NetworkUtil;

import com.fenvenex.mediation.R;

public class VideoErrorDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public Callback listener;
    public LinearLayout rootLayout;
    public TextView descView;
    /**
     * Read by isRetryExhausted; this class never changes it.
     */
    public int retryCount;

    public VideoErrorDialog(@NonNull Context context) {
        super(context, R.style.XMDialogStyle);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View rootView = inflater.inflate(R.layout.xm_video_error_dialog, null);
        super.setContentView(rootView);
        rootLayout = (LinearLayout) rootView.findViewById(R.id.xm_ll_root);
        descView = rootView.findViewById(R.id.xm_tv_desc);
        rootLayout.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
    }

    /**
     * True when the device is offline or at least 3 retries are counted. For example, being online
     * with retryCount 2 gives false, so a tap restarts the video.
     */
    public final boolean isRetryExhausted() {
        boolean isConnected = NetworkUtil.isNetworkConnected(context);
        return !isConnected || retryCount >= 3;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.xm_ll_root) {
            dismiss();
            if (isRetryExhausted()) {
                if (listener != null) {
                    RewardVideoView.finish(((ExitDialogListener) listener).owner, 1);
                }
            } else {
                if (listener != null) {
                    ((ExitDialogListener) listener).owner.startVideo();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        //禁止返回键
    }

    public interface Callback {

    }
}
