/*
 * Declares getViewType, returning an integer view type, on top of BaseModel.
 */
package com.galvalio.o2o.business.home.model.recommend;

import com.mirero.mvc.BaseModel;

public interface RecommendViewTypeItem extends BaseModel {
    int getViewType();
}
