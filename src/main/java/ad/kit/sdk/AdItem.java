package ad.kit.sdk;

/**
 * The size of the view an own ad was shown or clicked in, sent with the material's show and click
 * reports.
 */
public class AdItem {
    public int width;
    public int height;
}
