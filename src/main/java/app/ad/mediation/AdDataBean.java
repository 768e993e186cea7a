/*
 * Holds AdLoader instances keyed by int in a SparseArray.
 */
package app.ad.mediation;

import android.util.SparseArray;

import app.ad.api.AdLoader;

public class AdDataBean {

    public final SparseArray<AdLoader<?>> loaders = new SparseArray<>();

}
