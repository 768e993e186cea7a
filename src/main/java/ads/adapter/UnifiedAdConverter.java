/*
 * Turns NativeUnifiedADData into a ReportItem, returned as AdInfo. Title, description, pattern
 * type, image URLs and icon come from the public API. Reflection then reaches an inner holder that
 * contains a JSONObject, and source, traceid and package details are read from it. Three candidate
 * fields are tried in turn for that JSON. Lookups are cached in statics, and failures are
 * swallowed, leaving the item partly filled.
 */
package ads.adapter;

import android.text.TextUtils;

import ad.gdt.adapter.ReportItem;
import app.ad.api.AdInfo;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优量汇（广点通）广告接口适配器
 */
public class UnifiedAdConverter {

    /**
     * convertUnifiedAd assigns only unifiedDataField, unifiedInnerField and the three json caches,
     * each on its first lookup.
     */
    public static Field reservedFieldA;
    public static Field splashDelegateField;
    public static Field splashAdapterField;
    public static Field splashModelField;
    public static Field splashDataField;
    public static Field splashJsonField;
    public static Field reservedFieldB;
    public static Field reservedFieldC;
    public static Field reservedFieldV;
    public static Field reservedFieldW;
    public static Field reservedFieldX;
    public static Field reservedFieldY;
    public static Field reservedFieldZ;
    public static Field reservedFieldAa;
    public static Field reservedFieldBa;
    public static Field reservedFieldCa;
    public static Field reservedFieldDa;
    public static Field reservedFieldEa;
    public static Field reservedFieldFa;
    public static Field reservedFieldGa;
    public static Field reservedFieldHa;
    public static Field reservedFieldIa;
    public static Field reservedFieldJa;
    public static Field reservedFieldKa;
    public static Field reservedFieldLa;
    public static Field reservedFieldMa;
    public static Field reservedFieldNa;
    public static Field reservedFieldOa;
    public static Field reservedFieldPa;
    public static Field unifiedDataField;
    public static Field unifiedInnerField;
    public static Field jsonPrimaryField;
    public static Field jsonSecondaryField;
    public static Field jsonTertiaryField;

    /**
     * 转换优量汇接口的信息流广告数据
     *
     * @param nativeUnifiedADData 优量汇接口返回的信息流广告
     * @return 适配后的广告数据
     */
    public static AdInfo convertUnifiedAd(NativeUnifiedADData nativeUnifiedADData) {
        ReportItem reportItem = new ReportItem();
        reportItem.title = nativeUnifiedADData.getTitle();
        reportItem.description = nativeUnifiedADData.getDesc();
        int adPatternType = nativeUnifiedADData.getAdPatternType();
        // 类型 2 映射为 2，类型 1、3、4 映射为 1，其余为 -1
        reportItem.imageMode = adPatternType != 2
                ? adPatternType == 3 || adPatternType == 4 || adPatternType == 1 ? 1 : -1
                : 2;
        List<String> imgUrlList = new ArrayList<>();
        String imageUrl = nativeUnifiedADData.getImgUrl();
        // A single image URL wins; getImgList is asked only when that URL is null or empty.
        // getImgList may return null, which the next check handles.
        if (!TextUtils.isEmpty(imageUrl)) {
            imgUrlList.add(imageUrl);
        } else {
            imgUrlList = nativeUnifiedADData.getImgList();
        }
        // The URLs are written as a JSON array string in order, so one URL gives ["u"].
        if (imgUrlList != null && !imgUrlList.isEmpty()) {
            JSONArray imgUrlArray = new JSONArray();
            for (String url : imgUrlList) {
                imgUrlArray.put(url);
            }
            reportItem.imageUrls = imgUrlArray.toString();
        }
        reportItem.iconUrl = nativeUnifiedADData.getIconUrl();

        // 通过反射读取 SDK 内部字段，依次尝试三个候选字段
        try {
            if (unifiedDataField == null) {
                unifiedDataField = findFieldUpward(nativeUnifiedADData, "");
                unifiedDataField.setAccessible(true);
            }
            Object extraDataHolder = unifiedDataField.get(nativeUnifiedADData);
            if (unifiedInnerField == null) {
                unifiedInnerField = findFieldUpward(extraDataHolder, "");
                unifiedInnerField.setAccessible(true);
            }
            Object extraDataInnerHolder = unifiedInnerField.get(extraDataHolder);
            JSONObject jsonObject;
            // When the primary field is missing, has the wrong type or holds null, the secondary
            // is tried and then the tertiary. A lookup that returned null leaves its cache null,
            // so it is tried again on every call.
            try {
                if (jsonPrimaryField == null) {
                    jsonPrimaryField = findFieldUpward(extraDataInnerHolder, "");
                    jsonPrimaryField.setAccessible(true);
                }
                jsonObject = (JSONObject) jsonPrimaryField.get(extraDataInnerHolder);
                reportItem.source = jsonObject.optString("");
            } catch (Exception e) {
                try {
                    if (jsonSecondaryField == null) {
                        jsonSecondaryField = findFieldUpward(extraDataInnerHolder, "");
                        jsonSecondaryField.setAccessible(true);
                    }
                    jsonObject = (JSONObject) jsonSecondaryField.get(extraDataInnerHolder);
                    reportItem.source = jsonObject.optString("");
                } catch (Exception e1) {
                    // If the tertiary attempt also fails, the exception reaches the outer catch,
                    // and source, traceId and the app fields stay unset.
                    if (jsonTertiaryField == null) {
                        jsonTertiaryField = findFieldUpward(extraDataInnerHolder, "");
                        jsonTertiaryField.setAccessible(true);
                    }
                    jsonObject = (JSONObject) jsonTertiaryField.get(extraDataInnerHolder);
                    reportItem.source = jsonObject.optString("");
                }
            }
            // traceid comes from whichever JSON object was read; optString returns an empty string
            // for a missing key, not null.
            reportItem.traceId = jsonObject.optString("traceid");
            JSONObject pkgInfo = jsonObject.optJSONObject("");
            // Without a package object the three app fields stay unset, while traceId is kept.
            if (pkgInfo != null) {
                reportItem.appName = pkgInfo.optString("appname");
                reportItem.packageName = pkgInfo.optString("packagename");
                reportItem.appInfo = pkgInfo.optString("");
            }
        } catch (Exception e) {
        }
        return reportItem;
    }

    /**
     * Returns the first field of that name declared on the object's class chain below Object, or
     * null if there is none or object is null.
     */
    public static Field findFieldUpward(Object object, String fieldName) {
        try {
            for (Class<?> superClass = object.getClass(); superClass != Object.class;
                    superClass = superClass.getSuperclass()) {
                try {
                    return superClass.getDeclaredField(fieldName);
                } catch (NoSuchFieldException e) {
                    //ignore, try upward
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Only delegates to findFieldFromSuperclass.
     */
    public static Field findSplashField(Object object, String fieldName) {
        return findFieldFromSuperclass(object, fieldName);
    }

    public static Field findFieldFromSuperclass(Object object, String fieldName) {
        try {
            for (Class<?> superClass = object.getClass(); superClass != Object.class;
                    superClass = superClass.getSuperclass()) {
                try {
                    return superClass.getDeclaredField(fieldName);
                } catch (NoSuchFieldException e) {
                    //ignore, try upward
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Runs the same class-chain search as findFieldUpward.
     */
    public static Field findFieldFromHierarchy(Object object, String fieldName) {
        try {
            for (Class<?> superClass = object.getClass(); superClass != Object.class;
                    superClass = superClass.getSuperclass()) {
                try {
                    return superClass.getDeclaredField(fieldName);
                } catch (NoSuchFieldException e) {
                    //ignore, try upward
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static Field findField(Object object, String fieldName) {
        try {
            for (Class<?> superClass = object.getClass(); superClass != Object.class;
                    superClass = superClass.getSuperclass()) {
                try {
                    return superClass.getDeclaredField(fieldName);
                } catch (NoSuchFieldException e) {
                    //ignore, try upward
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
}
