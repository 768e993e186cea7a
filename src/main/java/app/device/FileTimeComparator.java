/*
 * Orders File objects by last-modified time, oldest first. Because it is a raw Comparator it casts
 * each argument, so any element that is not a File throws ClassCastException.
 */
package app.device;

import java.io.File;
import java.util.Comparator;

public final class FileTimeComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        File f1 = (File)a;
        File f2 = (File)b;
        long m1 = f1.lastModified();
        long m2 = f2.lastModified();
        return m1 < m2 ? -1 : (m1 == m2 ? 0 : 1);
    }
}
