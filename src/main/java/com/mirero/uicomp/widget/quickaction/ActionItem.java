package com.mirero.uicomp.widget.quickaction;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction popup: an id handed back on click, a title, an optional icon, the
 * layout its row is inflated from (its android.R.id.text1 view shows the title) and a
 * caller-defined value kept with the item.
 */
public class ActionItem {

    private final int mActionId;

    private final String mTitle;

    private final Drawable mIcon;

    private final int mLayoutId;

    private final int mExtra;

    public ActionItem(int actionId, String title, Drawable icon, int layoutId, int extra) {
        mActionId = actionId;
        mTitle = title;
        mIcon = icon;
        mLayoutId = layoutId;
        mExtra = extra;
    }

    public int getActionId() {
        return mActionId;
    }

    public String getTitle() {
        return mTitle;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public int getExtra() {
        return mExtra;
    }
}
