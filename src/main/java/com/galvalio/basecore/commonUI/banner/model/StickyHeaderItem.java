package com.galvalio.basecore.commonUI.banner.model;

/**
 * The header of a group in a sticky header list: a title (kept as the item's value).
 */
public class StickyHeaderItem extends BannerItemModel {

    public StickyHeaderItem(String title) {
        super(title);
    }

    public String getTitle() {
        return getValue();
    }
}
