/*
 * Marks grid cells that belong in a flash-buy row, adding nothing to GridItemModel.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.GridItemModel;

public interface FlashBuyCell extends GridItemModel {
}
