package ads.adapter;

/** 供应商信息 */
public interface AdSdkHolder {

}
