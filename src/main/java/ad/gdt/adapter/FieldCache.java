package ad.gdt.adapter;

import java.lang.reflect.Field;

/**
 * Fields of GDT's banner view found once by reflection and kept for later ads.
 */
public class FieldCache {
    public static Field cachedFieldA;
    public static Field cachedFieldB;
    public static Field cachedFieldC;
    public static Field cachedFieldD;
    public static Field cachedFieldE;
    public static Field cachedFieldF;
    public static Field cachedFieldG;

    /** The field of that name in the object's class or a superclass, or null. */
    public static Field findDeclaredField(Object object, String name) {
        return ads.adapter.UnifiedAdConverter.findFieldFromSuperclass(object, name);
    }
}
