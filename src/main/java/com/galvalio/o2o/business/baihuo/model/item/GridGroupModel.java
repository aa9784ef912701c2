package com.galvalio.o2o.business.baihuo.model.item;

import java.util.List;

/**
 * A row whose items are laid out on a grid.
 */
public interface GridGroupModel {
    List<? extends GridItemModel> getItems();
}
