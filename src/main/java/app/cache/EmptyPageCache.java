/*
 * A PageCache that keeps nothing: every lookup returns null and every store is dropped.
 */
package app.cache;

import app.page.CachedPage;

public class EmptyPageCache implements PageCache {
  @Override public CachedPage findPage(String url) {
    return null;
  }

  @Override public void storePage(String url, CachedPage page) {
    // ignored
  }
}
