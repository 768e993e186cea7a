/*
 * Holds splash loader factories keyed by integer slot in a SparseArray and has no behaviour of its
 * own.
 */
package app.ad.mediation;

import android.util.SparseArray;

public class AdSparseHolder {
    public final SparseArray<com.adkit.core.ads.api.SplashLoaderFactory> adsBySlot = new SparseArray<>();
}
