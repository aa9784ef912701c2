package com.galvalio.o2o.business.search.model.contract;

import com.mirero.mvc.BaseModel;

/**
 * 标记接口，无自有方法
 */
public interface KeyWordSearchMarker extends BaseModel {
}
