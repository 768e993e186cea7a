/*
 * Builds an AdInfo for a TTNativeExpressAd by reflection alone. It reads a holder object from the
 * ad, then strings and further nested objects from that holder, and copies them into a
 * NativeAdInfo. Each Field is looked up once through findField and cached in a static, so later
 * conversions reuse it. An exception at any step stops the remaining reads, and the call returns
 * whatever was filled so far.
 */
package ads.adapter;

import app.ad.api.AdInfo;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;

public class ExpressAdConverter {
    /**
     * These statics hold Field lookups resolved on first use. A cached Field belongs to the class
     * it was found on, so reading it from an object of another class throws, and the catch
     * swallows that.
     */
    public static Field adHolderField;
    public static Field titleField;
    public static Field descriptionField;
    public static Field idField;
    public static Field appNameField;
    public static Field nestedHolderField;
    public static Field iconUrlField;
    public static Field imageHolderField;
    public static Field imageItemField;
    public static Field packageNameField;
    public static Field extraField;
    public static Field imageListField;
    public static Field firstImageField;
    public static Field reservedFieldN;
    public static Field reservedFieldO;
    public static Field reservedFieldP;
    public static Field reservedFieldQ;
    public static Field reservedFieldR;
    public static Field reservedFieldS;
    public static Field reservedFieldT;
    public static Field reservedFieldU;
    public static Field reservedFieldV;
    public static Field reservedFieldW;
    public static Field reservedFieldX;
    public static Field reservedFieldY;
    public static Field reservedFieldZ;
    public static Field spareField;
    public static Field secondSpareField;

    public static AdInfo convertExpressAd(TTNativeExpressAd nativeExpressAd) {
        NativeAdInfo adInfo = new NativeAdInfo();

        // 通过反射读取 SDK 内部字段
        try {
            // The lookup and setAccessible run only while the cache is null. If findField returns
            // null, setAccessible throws and the outer catch skips every later read in this call.
            // The cache then stays null, so the lookup is tried again on the next call.
            if (adHolderField == null) {
                adHolderField = findField(nativeExpressAd, "");
                adHolderField.setAccessible(true);
            }
            final Object holder = adHolderField.get(nativeExpressAd);

            if (titleField == null) {
                titleField = findField(holder, "");
                titleField.setAccessible(true);
            }
            // The names of the cached fields do not match the AdInfo members they fill: titleField
            // feeds source, descriptionField feeds title, idField feeds description and
            // appNameField feeds traceId.
            adInfo.source = (String) titleField.get(holder);

            if (descriptionField == null) {
                descriptionField = findField(holder, "");
                descriptionField.setAccessible(true);
            }
            adInfo.title = (String) descriptionField.get(holder);

            if (idField == null) {
                idField = findField(holder, "");
                idField.setAccessible(true);
            }
            adInfo.description = (String) idField.get(holder);

            if (appNameField == null) {
                appNameField = findField(holder, "");
                appNameField.setAccessible(true);
            }
            adInfo.traceId = (String) appNameField.get(holder);

            if (nestedHolderField == null) {
                nestedHolderField = findField(holder, "");
                nestedHolderField.setAccessible(true);
            }
            // If the nested holder is null, findField fails on it and returns null, and the
            // conversion stops before iconUrl.
            Object nestedHolder = nestedHolderField.get(holder);

            if (iconUrlField == null) {
                iconUrlField = findField(nestedHolder, "");
                iconUrlField.setAccessible(true);
            }
            adInfo.iconUrl = (String) iconUrlField.get(nestedHolder);

            if (imageHolderField == null) {
                imageHolderField = findField(holder, "");
                imageHolderField.setAccessible(true);
            }
            // This second holder supplies appInfo, appName and packageName, through
            // imageItemField, packageNameField and extraField in that order.
            Object imageHolder = imageHolderField.get(holder);

            if (imageItemField == null) {
                imageItemField = findField(imageHolder, "");
                imageItemField.setAccessible(true);
            }
            adInfo.appInfo = (String) imageItemField.get(imageHolder);

            if (packageNameField == null) {
                packageNameField = findField(imageHolder, "");
                packageNameField.setAccessible(true);
            }
            adInfo.appName = (String) packageNameField.get(imageHolder);

            if (extraField == null) {
                extraField = findField(imageHolder, "");
                extraField.setAccessible(true);
            }
            adInfo.packageName = (String) extraField.get(imageHolder);

            if (imageListField == null) {
                imageListField = findField(holder, "");
                imageListField.setAccessible(true);
            }
            List imageList = (List) imageListField.get(holder);
            // Only the first list element is read. Its URL is wrapped as a one-element JSON array
            // string such as ["u"], the same format FeedAdConverter writes for imageUrls.
            if (imageList != null && !imageList.isEmpty()) {
                Object firstItem = imageList.get(0);
                if (firstImageField == null) {
                    firstImageField = findField(firstItem, "");
                    firstImageField.setAccessible(true);
                }
                String imageUrl = (String) firstImageField.get(firstItem);
                JSONArray dataArray = new JSONArray();
                dataArray.put(imageUrl);
                adInfo.imageUrls = dataArray.toString();
            }

        } catch (Exception e) {

        }

        return adInfo;
    }

    /**
     * Walks from the runtime class up toward Object and returns the first declared field of that
     * name, private ones included. It returns null when no class declares the field, or when
     * object is null, because the getClass failure is caught.
     */
    public static Field findFieldUpward(Object object, String fieldName) {
        try {
            for (Class superClass = object.getClass(); superClass != Object.class;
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
     * Runs the same search as findFieldUpward; convertExpressAd uses only this one.
     */
    public static Field findField(Object object, String fieldName) {
        try {
            for (Class superClass = object.getClass(); superClass != Object.class;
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
