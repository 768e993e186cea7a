// Stand-in for Tencent GDT's splash listener (com.qq.e.ads.splash.SplashADListener; no Maven artifact).
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADExposure();

    void onADClicked();

    void onADTick(long millisUntilFinished);
}
