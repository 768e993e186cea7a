package app.dsp.report;

/**
 * A reported event's type, the key of the material's trackers.
 */
public interface ValueSource {
    String getValue();
}
