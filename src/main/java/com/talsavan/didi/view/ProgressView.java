package com.talsavan.didi.view;

/**
 * A paged list view: a failed page's message, and whether it was a refresh or a load-more.
 */
public interface ProgressView {
    /**
     * isRefresh is true when the failed page was a refresh rather than a load-more.
     */
    void showProgress(String msg, boolean isRefresh);
}
