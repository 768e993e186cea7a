// Stand-in for Tencent GDT's RewardVideoAD (no Maven artifact): loads a reward video for a position
// id (filled when it has one, else error 5004, answered on the main thread); showAD starts the
// stand-in player PortraitADActivity, which reports to the listener. A loaded ad expires after 30 min.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.ads.PortraitADActivity;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    public static final long EXPIRY = 30 * 60 * 1000;
    /** The ad whose player is showing. */
    public static RewardVideoAD showing;

    public final Context context;
    public final String appId;
    public final String posId;
    public final RewardVideoADListener listener;
    public long expireTimestamp;
    public boolean shown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onError(new AdError(5004, "no ad for this position"));
                    return;
                }
                expireTimestamp = SystemClock.elapsedRealtime() + EXPIRY;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD() {
        shown = true;
        showing = this;
        Intent intent = new Intent(context, PortraitADActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
