package com.galvalio.o2o.business.classic.model.grid;

/**
 * A section header row that names its list view type as getType().
 */
public interface HeaderRow extends com.galvalio.o2o.business.classic.model.base.HeaderRow {

    int getType();
}
