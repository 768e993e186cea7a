// Stand-in for ByteDance Pangle's TTAdNative (not served): loads ads. A request with a code id is
// filled (answered on the main thread), one without is refused with error 40004.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {
    public final Context context;
    public final String appId;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TTAdNative(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onError(40004, "code id is empty");
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(context, slot));
                listener.onRewardVideoCached();
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
