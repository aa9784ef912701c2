package com.galvalio.basecore.base.fragment.viewpager.tabhost;

import android.view.View;

/**
 * Header of one tab: an id with either a title or a custom view.
 */
public class TabHeaderInfo extends TabSpec {

    public TabHeaderInfo(String tabId, CharSequence title) {
        super(tabId, title);
    }

    public TabHeaderInfo(String tabId, View view) {
        super(tabId, view);
    }
}
