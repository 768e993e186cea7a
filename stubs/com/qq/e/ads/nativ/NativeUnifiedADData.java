// Stand-in for Tencent GDT's NativeUnifiedADData (no Maven artifact): a native ad's material.
package com.qq.e.ads.nativ;

import java.util.List;

public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    int getAdPatternType();
}
