package com.galvalio.basecore.commonUI.banner.model;

/**
 * The header item of a section in a sectioned list: its title (kept as the item's value).
 */
public class SectionItemModel extends BannerItemModel {

    public SectionItemModel(String title) {
        super(title);
    }

    public String getTitle() {
        return getValue();
    }
}
