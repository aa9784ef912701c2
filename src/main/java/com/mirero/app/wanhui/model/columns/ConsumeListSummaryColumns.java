/*
 * Names the keys of a consumption list summary: a plaza id, the consume entry, and the summary,
 * recommendation and share fields.
 */
package com.mirero.app.wanhui.model.columns;

public interface ConsumeListSummaryColumns {
    String COLUMN_PLAZA_ID = "PlazaId";
    String COLUMN_CONSUME = "Consume";
    String COLUMN_SUMMARY = "Summary";
    String COLUMN_CONSUME_RECOMMEND = "ConsumeRecommend";
    String COLUMN_SHARE_URL = "ShareUrl";
    String COLUMN_SHARE_SUMMARY = "ShareSummary";
}
