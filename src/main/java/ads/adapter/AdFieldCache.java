package ads.adapter;

import java.lang.reflect.Field;

/**
 * Fields of Pangle's splash ad found once by reflection and kept for later ads.
 */
public class AdFieldCache {
    public static Field metaField;
    public static Field sourceField;
    public static Field titleField;
    public static Field descField;
    public static Field idField;
    public static Field iconField;
    public static Field iconUrlField;
    public static Field appInfoField;
    public static Field tagField;
    public static Field appNameField;
    public static Field packageNameField;
    public static Field imageListField;
    public static Field imageUrlField;
    public static Field imageModeField;
    public static Field videoField;
    public static Field videoUrlField;
    public static Field videoSourceField;

    /** The field of that name in the object's class or a superclass, or null. */
    public static Field findField(Object object, String name) {
        return UnifiedAdConverter.findFieldFromSuperclass(object, name);
    }
}
