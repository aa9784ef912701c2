package com.galvalio.o2o.business.appliance.model.base;

/**
 * An item of the appliance detail list; the view type picks the row layout and binder.
 */
public interface ViewTypeItemModel {

    int getViewType();
}
