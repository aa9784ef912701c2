/*
 * Contract for copying one model object onto one view.
 */
package com.galvalio.o2o.business.home.controller.base;

public interface ItemBinder<V, M> {
    void bind(V view, M model);
}
