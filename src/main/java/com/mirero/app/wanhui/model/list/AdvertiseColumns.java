/*
 * Column names for advertisement list records, including redirect type, redirect keyword and a
 * related brand, each constant holding its exact key string.
 */
package com.mirero.app.wanhui.model.list;

public interface AdvertiseColumns {

	public static final String COLUMN_TITLE = "Title";
	public static final String COLUMN_PHOTO = "Photo";
	public static final String COLUMN_REDIRECT_TYPE = "RedirectType";
	public static final String COLUMN_REDIRECT_KEYWORD = "RedirectKeyword";
	public static final String COLUMN_RELATED_BRAND = "RelatedBrand";
}
