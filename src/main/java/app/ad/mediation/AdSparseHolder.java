package app.ad.mediation;

import android.util.SparseArray;

public class AdSparseHolder {
    /**
     * Keyed by int slot. SparseArray is not synchronized.
     */
    public final SparseArray<app.ad.api.SplashLoaderFactory> adsBySlot = new SparseArray<>();
}
