/*
 * Callback through which the browser fragment hands a page title to its hosting activity.
 */
package com.mirero.pay.wappay;

public interface BrowserTitleUpdate {
    public void updateTitle(String title);
}
