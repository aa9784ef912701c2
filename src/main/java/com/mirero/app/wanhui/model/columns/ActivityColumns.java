/*
 * Declares the string names of an activity's fields as interface constants, which Java makes
 * implicitly public, static and final.
 */
package com.mirero.app.wanhui.model.columns;

public interface ActivityColumns {
    String COLUMN_ACTIVITY_ID = "ActivityId";
    String COLUMN_CATEGORY = "Category";
    String COLUMN_PHOTO = "Photo";
    String COLUMN_SHORT_NAME = "ShortName";
    String COLUMN_NAME = "Name";
    String COLUMN_SUMMARY = "Summary";
    String COLUMN_BUSINESS_ID = "BusinessId";
    String COLUMN_RELATED_BRAND = "RelatedBrand";
    String COLUMN_START_TIME = "StartTime";
    String COLUMN_END_TIME = "EndTime";
    String COLUMN_STATUS = "Status";
}
