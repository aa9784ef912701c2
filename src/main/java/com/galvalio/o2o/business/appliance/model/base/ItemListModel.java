package com.galvalio.o2o.business.appliance.model.base;

import java.util.List;

/**
 * A list row made of grid cells.
 */
public interface ItemListModel extends ViewTypeItemModel {

    List<? extends GridItemModel> getItems();
}
