/*
 * Contract for pushing a model of type M onto a view of type V.
 */
package com.galvalio.o2o.business.classic.controller.base;

public interface ViewBinder<V, M> {
    void bind(V v, M m);
}
