/*
 * Contract for storing and finding cached pages keyed by a URL string.
 */
package app.cache;

import app.page.CachedPage;

public interface PageCache {

  void storePage(String url, CachedPage page);

  CachedPage findPage(String url);
}
