/*
 * Contract for copying a model's data into a view of type V.
 */
package com.galvalio.o2o.business.baihuo.grid;

/**
 * Model和界面的桥接。
 */
public interface ViewBinder<V, M> {
    void bind(V view, M model);
}
