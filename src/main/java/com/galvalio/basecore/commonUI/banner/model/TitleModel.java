package com.galvalio.basecore.commonUI.banner.model;

/**
 * The title of a group in a list (kept as the item's value).
 */
public class TitleModel extends BannerItemModel {

    public TitleModel(String title) {
        super(title);
    }

    public String getTitle() {
        return getValue();
    }
}
