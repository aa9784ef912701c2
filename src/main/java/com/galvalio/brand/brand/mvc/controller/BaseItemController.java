/*
 * Adds no members to BaseBinder; it only bounds the view type to ViewProvider and the model type
 * to BaseModel.
 */
package com.galvalio.brand.brand.mvc.controller;

import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public abstract class BaseItemController<V extends ViewProvider, M extends BaseModel> extends BaseBinder<V, M> {

}
