package com.mirero.mvc;

/**
 * Another name for BaseBinder used by some adapters; it adds nothing.
 */
public abstract class BasePresenter<V extends ViewProvider, M extends BaseModel> extends BaseBinder<V, M> {

}
