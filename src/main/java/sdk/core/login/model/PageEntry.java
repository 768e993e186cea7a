package sdk.core.login.model;

import sdk.core.login.view.PageView;

/**
 * One page on LoginActivity's page stack.
 */
public class PageEntry {
    public PageView page;
    public int pageId;

    public PageEntry(PageView page, int pageId) {
        this.page = page;
        this.pageId = pageId;
    }
}
