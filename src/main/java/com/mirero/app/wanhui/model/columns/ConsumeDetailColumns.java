/*
 * Holds consumption detail keys; all four values also appear, under the same names, in
 * ConsumeListSummaryColumns.
 */
package com.mirero.app.wanhui.model.columns;

public interface ConsumeDetailColumns {
    String COLUMN_SUMMARY = "Summary";
    String COLUMN_CONSUME_RECOMMEND = "ConsumeRecommend";
    String COLUMN_SHARE_URL = "ShareUrl";
    String COLUMN_SHARE_SUMMARY = "ShareSummary";
}
