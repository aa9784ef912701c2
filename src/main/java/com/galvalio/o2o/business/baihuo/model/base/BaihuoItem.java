package com.galvalio.o2o.business.baihuo.model.base;

/**
 * One row of the department store list; the view type picks the row's view and binder.
 */
public interface BaihuoItem {
    int getViewType();
}
