/*
 * Native ad that the host lays out itself. registerViews receives the ad layout, the clickable and
 * creative views and a render callback. The interface also restates getDesc and getImageList from
 * AdInfo.
 */
package app.ad.mediation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface NativeAd extends app.ad.mediation.AdInfo {
    
    void registerViews(Context context, ViewGroup nativeAdLayout,
                       List<View> clickableViews,
                       List<View> creativeViews,
                       app.ad.api.AdRenderCallback callback);

    String getDesc();

    List<ImageInfo> getImageList();
}
