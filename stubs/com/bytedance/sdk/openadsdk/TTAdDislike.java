// Stand-in for Pangle's dislike dialog (com.bytedance.sdk.openadsdk.TTAdDislike): its callback only.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
