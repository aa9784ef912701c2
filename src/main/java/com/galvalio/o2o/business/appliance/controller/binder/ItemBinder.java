/*
 * Fills a view of type V from a model of type M.
 */
package com.galvalio.o2o.business.appliance.controller.binder;

/**
 * <p>具体item填充器</p>
 * <p>使用{@link ItemBinder}包含多种不同类型的ListView</p>
 */
public interface ItemBinder<V, M> {
    
    void bind(V view, M model);
    
}
