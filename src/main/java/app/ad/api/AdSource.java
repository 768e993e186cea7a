package app.ad.api;

/**
 * The ads of one slot (MediationLoader).
 */
public interface AdSource<T> {
}
