package com.galvalio.o2o.business.classic.model.grid;

import java.util.List;

/**
 * A grid row that names its list view type as getType(); the type is also its view type in the
 * classic list.
 */
public interface GridModel extends com.galvalio.o2o.business.classic.model.base.GridModel {

    @Override
    List<? extends com.galvalio.o2o.business.classic.model.base.GridItemModel> getItems();

    int getType();

    @Override
    default int getViewType() {
        return getType();
    }
}
