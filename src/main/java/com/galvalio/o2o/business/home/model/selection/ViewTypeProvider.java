/*
 * Supplies one int view type; the implementers return fixed codes 2, 3 and 10.
 */
package com.galvalio.o2o.business.home.model.selection;

public interface ViewTypeProvider {
	int getViewType();
}
