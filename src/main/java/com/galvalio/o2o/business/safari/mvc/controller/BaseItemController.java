/*
 * Abstract base that pairs a ViewProvider view type with a BaseModel type for list-item binders,
 * and adds nothing to BaseBinder.
 */
package com.galvalio.o2o.business.safari.mvc.controller;

import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public abstract class BaseItemController<V extends ViewProvider, M extends BaseModel> extends BaseBinder<V, M>{
    
}
