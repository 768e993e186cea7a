/*
 * Abstracts a progress display that takes a maximum, a current value and a visibility.
 */
package app.dialog;

public interface ProgressTarget {

    void setMax(int max);

    void setProgress(int progress);

    void setVisibility(int visibility);
}
