package com.mirero.uicomp.multicolumn;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Staggered list: items of different heights are placed in columns (two until set), each item
 * going into the column that ends highest.
 */
public class MultiColumnListView extends InternalListView {

    private static final int DEFAULT_COLUMN_NUMBER = 2;

    private int columnNumber = DEFAULT_COLUMN_NUMBER;

    public MultiColumnListView(Context context) {
        super(context);
    }

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiColumnListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setColumnNumber(int columnNumber) {
        if (columnNumber > 0 && columnNumber != this.columnNumber) {
            this.columnNumber = columnNumber;
            handleDataChanged(false);
        }
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    @Override
    public int getColumnCount() {
        return columnNumber;
    }
}
