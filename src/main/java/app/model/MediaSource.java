/*
 * Holds one media URL; VideoView.start fills it from the video URI.
 */
package app.model;

public class MediaSource {
  public String url;
}
