/*
 * Holds only the Robust patch hook field and defines no constants.
 */
package ad.ids;

import com.meituan.robust.ChangeQuickRedirect;

public class AdConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

}
