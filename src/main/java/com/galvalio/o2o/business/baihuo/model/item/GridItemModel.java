package com.galvalio.o2o.business.baihuo.model.item;

/**
 * A cell of a grid row; the span is its width and height in grid cells.
 */
public interface GridItemModel {
    int getSpan();
}
