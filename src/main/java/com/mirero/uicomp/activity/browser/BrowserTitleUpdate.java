package com.mirero.uicomp.activity.browser;

public interface BrowserTitleUpdate {
    /**
     * updates the title
     * 
     * @param title page title
     */
    void updateTitle(String title);
}
