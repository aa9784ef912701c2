package com.galvalio.pay.framework.view.menu;

/**
 * One entry of a filter menu: the key that is filtered on and the title that is shown.
 */
public class MenuItem2 {

    private final String key;
    private final String title;

    public MenuItem2(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
