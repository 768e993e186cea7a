/*
 * Turns a TTFeedAd into AdInfo. convertFeedAd fills the image mode, title, description, image URLs
 * and icon from the public API, then reaches through nested SDK objects by reflection for source,
 * traceId and app details. fillAdInfo reads a different set of values from any bridge object and
 * passes them to AdInfo setters. Field lookups are cached in statics on first use, and any failure
 * in a reflection chain is swallowed, keeping what was already set.
 */
package ads.adapter;

import app.ad.api.AdInfo;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 穿山甲信息流广告适配器，将 {@link TTFeedAd} 转换为 {@link AdInfo}
 */
public class FeedAdConverter {
    /**
     * Each cached Field is tied to the class where it was first found. An object of a different
     * class makes get throw, and the surrounding catch swallows that.
     */
    public static Field idField;
    public static Field titleField;
    public static Field descriptionField;
    public static Field ownerTitleField;
    public static Field iconHolderField;
    public static Field iconUrlField;
    public static Field extraHolderField;
    public static Field extraDataField;
    public static Field appNameField;
    public static Field packageNameField;
    public static Field imageListField;
    public static Field firstImageField;
    public static Field videoHolderField;
    public static Field videoHolderInnerField;
    public static Field videoUrlField;
    public static Field adInnerField;
    public static Field adDataField;
    public static Field adTextField;
    public static Field adInfoField;
    public static Field adAltField;
    public static Field adDetailTextField;
    public static Field adDetailTextTwoField;
    public static Field adDetailTextThreeField;
    public static Field spareField;

    public static AdInfo convertFeedAd(TTFeedAd feedAd) {
        NativeAdInfo adInfo = new NativeAdInfo();
        int imageMode = feedAd.getImageMode();
        // 图片模式 5、15 映射为 2，其余为 1
        adInfo.imageMode = imageMode != 15 && imageMode != 5 ? 1 : 2;
        adInfo.title = feedAd.getTitle();
        adInfo.description = feedAd.getDescription();
        List<TTImage> dataList = feedAd.getImageList();
        // Each image URL goes into a JSON array string in list order, so two images give
        // ["a","b"]. A null or empty list leaves imageUrls unset.
        if (dataList != null && !dataList.isEmpty()) {
            JSONArray imgUrlArray = new JSONArray();
            for (TTImage img : dataList) {
                imgUrlArray.put(img.getImageUrl());
            }
            adInfo.imageUrls = imgUrlArray.toString();
        }
        TTImage imageHolder = feedAd.getIcon();
        if (imageHolder != null) {
            adInfo.iconUrl = imageHolder.getImageUrl();
        }
        // 通过反射读取 SDK 内部字段
        try {
            // The chain runs feedAd, then inner, then adData. adData gives source and traceId, and
            // appData gives the app details. The public-API fields are set before this point, so a
            // reflection failure does not lose them.
            if (adInnerField == null) {
                adInnerField = findFieldUpward(feedAd, "");
                adInnerField.setAccessible(true);
            }
            Object inner = adInnerField.get(feedAd);

            if (adDataField == null) {
                adDataField = findFieldUpward(inner, "");
                adDataField.setAccessible(true);
            }
            Object adData = adDataField.get(inner);
            if (adTextField == null) {
                adTextField = findFieldUpward(adData, "");
                adTextField.setAccessible(true);
            }
            adInfo.source = (String) adTextField.get(adData);
            if (adInfoField == null) {
                adInfoField = findFieldUpward(adData, "");
                adInfoField.setAccessible(true);
            }
            adInfo.traceId = (String) adInfoField.get(adData);
            if (adAltField == null) {
                adAltField = findFieldUpward(adData, "");
                adAltField.setAccessible(true);
            }
            Object appData = adAltField.get(adData);
            // A null appData skips the three app fields but keeps source and traceId.
            if (appData != null) {
                if (adDetailTextField == null) {
                    adDetailTextField = findFieldUpward(appData, "");
                    adDetailTextField.setAccessible(true);
                }
                adInfo.appInfo = (String) adDetailTextField.get(appData);
                if (adDetailTextTwoField == null) {
                    adDetailTextTwoField = findFieldUpward(appData, "");
                    adDetailTextTwoField.setAccessible(true);
                }
                adInfo.appName = (String) adDetailTextTwoField.get(appData);//应用名
                if (adDetailTextThreeField == null) {
                    adDetailTextThreeField = findFieldUpward(appData, "");
                    adDetailTextThreeField.setAccessible(true);
                }
                adInfo.packageName = (String) adDetailTextThreeField.get(appData);//包名
            }
        } catch (Exception e) {
        }
        return adInfo;
    }

    /**
     * Returns the first field of that name declared on the object's class or one of its
     * superclasses, or null if there is none or object is null.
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
     * Reads, in order, source, title, description, id, icon, app details, first image, extra and
     * video. A null iconHolder or any other failure stops everything after it, images and video
     * included.
     */
    public static void fillAdInfo(Object bridge, AdInfo adInfo) {
        try {
            if (ownerTitleField == null) {
                ownerTitleField = findField(bridge, "");
                ownerTitleField.setAccessible(true);
            }
            adInfo.setSource((String) ownerTitleField.get(bridge));
            if (titleField == null) {
                titleField = findField(bridge, "");
                titleField.setAccessible(true);
            }
            adInfo.setTitle((String) titleField.get(bridge));//获取标题
            if (descriptionField == null) {
                descriptionField = findField(bridge, "");
                descriptionField.setAccessible(true);
            }
            adInfo.setDescription((String) descriptionField.get(bridge));//获取详细描述
            if (idField == null) {
                idField = findField(bridge, "");
                idField.setAccessible(true);
            }
            adInfo.setId((String) idField.get(bridge));
            if (iconHolderField == null) {
                iconHolderField = findField(bridge, "");
                iconHolderField.setAccessible(true);
            }
            Object iconHolder = iconHolderField.get(bridge);
            if (iconUrlField == null) {
                iconUrlField = findField(iconHolder, "");
                iconUrlField.setAccessible(true);
            }
            adInfo.setIconUrl((String) iconUrlField.get(iconHolder));//获取ICON图标

            if (extraHolderField == null) {
                extraHolderField = findField(bridge, "");
                extraHolderField.setAccessible(true);
            }
            Object extraHolder = extraHolderField.get(bridge);
            // A null extraHolder skips the three app fields and carries on to the images.
            if (extraHolder != null) {
                if (extraDataField == null) {
                    extraDataField = findField(extraHolder, "");
                    extraDataField.setAccessible(true);
                }
                adInfo.setAppInfo((String) extraDataField.get(extraHolder));
                if (appNameField == null) {
                    appNameField = findField(extraHolder, "");
                    appNameField.setAccessible(true);
                }
                adInfo.setAppName((String) appNameField.get(extraHolder));//应用名
                if (packageNameField == null) {
                    packageNameField = findField(extraHolder, "");
                    packageNameField.setAccessible(true);
                }
                adInfo.setPackageName((String) packageNameField.get(extraHolder));//包名
            }
            if (imageListField == null) {
                imageListField = findField(bridge, "");
                imageListField.setAccessible(true);
            }
            // The value is cast to ArrayList, so a different List type throws and ends the method.
            ArrayList content = (ArrayList) imageListField.get(bridge);

            // Only the first image is used, and it is stored as a plain URL through setImageUrl
            // rather than as a JSON array the way convertFeedAd stores it.
            if (content != null && content.size() > 0) {
                Object firstImage = content.get(0);
                if (firstImageField == null) {
                    firstImageField = findField(firstImage, "");
                    firstImageField.setAccessible(true);
                }
                adInfo.setImageUrl((String) firstImageField.get(firstImage));//广告图

            }
            if (videoHolderField == null) {
                videoHolderField = findField(bridge, "");
                videoHolderField.setAccessible(true);
            }
            Object videoHolder = videoHolderField.get(bridge);
            // A null video holder leaves extra and videoUrl unset.
            if (videoHolder != null) {
                if (videoHolderInnerField == null) {
                    videoHolderInnerField = findField(videoHolder, "");
                    videoHolderInnerField.setAccessible(true);
                }
                adInfo.setExtra((String) videoHolderInnerField.get(videoHolder));

                if (videoUrlField == null) {
                    videoUrlField = findField(videoHolder, "");
                    videoUrlField.setAccessible(true);
                }
                adInfo.setVideoUrl((String) videoUrlField.get(videoHolder));//视频文件
            }
        } catch (Exception e) {
        }
    }

    /**
     * The same search as findFieldUpward; fillAdInfo uses this one and convertFeedAd uses the
     * other, each with its own cached fields.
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
