package com.galvalio.o2o.business.baihuo.model.base;

import com.galvalio.o2o.business.baihuo.model.item.GridItemModel;

/**
 * One unit inside an ItemGroup row, laid out as a grid cell.
 */
public interface GroupUnit extends GridItemModel {
    int getViewType();
}
