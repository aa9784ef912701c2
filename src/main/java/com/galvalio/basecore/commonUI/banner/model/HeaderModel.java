package com.galvalio.basecore.commonUI.banner.model;

/**
 * The header of a section in a sectioned list: its title (kept as the item's value).
 */
public class HeaderModel extends BannerItemModel {

    public HeaderModel(String title) {
        super(title);
    }

    public String getTitle() {
        return getValue();
    }
}
