/*
 * Callback through which a holder is given a new browser title string.
 */
package com.mirero.pay.wapbrowser;

public interface BrowserTitleUpdate {

	public void updateTitle(String newTitle);
}
