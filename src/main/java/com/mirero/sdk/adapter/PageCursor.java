package com.mirero.sdk.adapter;

import android.database.Cursor;
import android.database.MergeCursor;

/**
 * One cursor over the pages a list has loaded so far, in load order.
 */
public class PageCursor extends MergeCursor {

    public PageCursor(Cursor[] pages) {
        super(pages);
    }
}
