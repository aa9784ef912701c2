package com.galvalio.o2o.business.classic.model.base;

import java.util.List;

/**
 * A row shown as a grid of cells.
 */
public interface GridModel extends ClassicListItem {

    List<? extends GridItemModel> getItems();
}
