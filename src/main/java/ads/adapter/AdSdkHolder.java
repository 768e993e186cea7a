/*
 * Exposes the SDK ad manager from which the loaders create ad instances.
 */
package ads.adapter;

/** 供应商信息 */
public interface AdSdkHolder {
    com.bytedance.sdk.openadsdk.TTAdManager getAdManager();

}
