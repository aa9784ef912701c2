/*
 * Memberless marker interface that extends BaseModel and is implemented by CategoryItemModel.
 */
package com.galvalio.o2o.business.home2.model.classify;

import com.mirero.mvc.BaseModel;

public interface ClassifyItem  extends BaseModel{
}
