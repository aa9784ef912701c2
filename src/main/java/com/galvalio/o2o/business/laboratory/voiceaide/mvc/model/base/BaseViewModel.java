package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base;

/**
 * An item shown in a list with several view types; the adapters read the type from here.
 */
public interface BaseViewModel {

    int getViewType();
}
