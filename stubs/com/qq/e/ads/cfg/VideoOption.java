// Stand-in for Tencent GDT's video settings of a native ad (com.qq.e.ads.cfg.VideoOption; no Maven artifact).
package com.qq.e.ads.cfg;

public class VideoOption {
    public boolean autoPlayMuted;
    public boolean enableDetailPage;
    public int autoPlayPolicy;
    public boolean enableUserControl;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setEnableDetailPage(boolean enable) {
            option.enableDetailPage = enable;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public Builder setEnableUserControl(boolean enable) {
            option.enableUserControl = enable;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
