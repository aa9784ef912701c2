package com.galvalio.o2o.business.classic.model.base;

/**
 * One row of the classic home list; the view type picks the row's view and binder.
 */
public interface ClassicListItem {

    int getViewType();
}
