/*
 * Gives the string keys for an advertisement's photo, title, related brand, redirect keyword and
 * redirect type.
 */
package com.mirero.app.wanhui.model.columns;

public interface AdvertiseColumns {
    String COLUMN_PHOTO = "Photo";
    String COLUMN_TITLE = "Title";
    String COLUMN_RELATED_BRAND = "RelatedBrand";
    String COLUMN_REDIRECT_KEYWORD = "RedirectKeyword";
    String COLUMN_REDIRECT_TYPE = "RedirectType";
}
