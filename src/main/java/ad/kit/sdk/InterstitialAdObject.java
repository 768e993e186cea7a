package ad.kit.sdk;

/**
 * An own full-screen (reward video) ad loaded from the material server.
 */
public interface InterstitialAdObject {
}
