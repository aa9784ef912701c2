package com.galvalio.o2o.business.appliance.model.base;

/**
 * One cell of a grid row; the item type picks the cell view.
 */
public interface GridItemModel {

    int getItemType();

    /** Columns (and rows) the cell spans in the grid. */
    int getSpan();
}
