/*
 * Shortcut for adapters whose holder type is the plain BaseViewHolder of the model type.
 */
package com.galvalio.o2o.framework.adapter;

public abstract class BaseSimpleRecyclerAdapter<M> extends BaseRecyclerAdapter<BaseViewHolder<M>, M> {
}
