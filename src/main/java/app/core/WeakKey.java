/*
 * WeakReference whose equality and hash follow the referent, for use as a map key.
 */
package app.core;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class WeakKey<T> extends WeakReference<T> {
    public WeakKey(T t) {
        super(t);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof WeakKey)) {
            return false;
        }
        T left = get();
        Object right = ((WeakKey) obj).get();
        // Two cleared keys count as equal, and a cleared key hashes to -1, so a key's hash changes
        // once its referent is collected.
        if (left == null && right == null) {
            return true;
        }
        return left != null && left.equals(right);
    }

    @Override
    public int hashCode() {
        T t = get();
        if (t == null) {
            return -1;
        } else {
            return t.hashCode();
        }
    }
}
