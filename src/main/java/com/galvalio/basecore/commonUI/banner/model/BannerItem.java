package com.galvalio.basecore.commonUI.banner.model;

/**
 * A header entry of a list with a letter or title (kept as the item's value).
 */
public class BannerItem extends BannerItemModel {

    public BannerItem(String title) {
        super(title);
    }

    public String getTitle() {
        return getValue();
    }
}
