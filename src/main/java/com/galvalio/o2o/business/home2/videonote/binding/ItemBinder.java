/*
 * Contract for copying a model of type M into a view of type V with a single bind call.
 */
package com.galvalio.o2o.business.home2.videonote.binding;

public interface ItemBinder<V, M> {
	void bind(V v, M m);
}
