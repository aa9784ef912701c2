package com.galvalio.o2o.business.baihuo.model.base;

import com.galvalio.o2o.business.baihuo.model.item.GridGroupModel;

import java.util.List;

/**
 * A list row made of several units shown as a grid.
 */
public interface ItemGroup extends BaihuoItem, GridGroupModel {
    List<? extends GroupUnit> getItems();
}
