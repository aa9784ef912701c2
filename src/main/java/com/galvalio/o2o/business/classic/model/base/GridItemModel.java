package com.galvalio.o2o.business.classic.model.base;

/**
 * One cell of a grid row; span is the number of grid columns it takes.
 */
public interface GridItemModel {

    int getSpan();
}
