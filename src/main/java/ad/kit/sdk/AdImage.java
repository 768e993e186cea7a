package ad.kit.sdk;

/**
 * One image of the SDK's own ad material.
 */
public class AdImage {
    public String url;
}
