package com.galvalio.o2o.business.parking.base.callback;

/**
 * Request callback of a page that works on its host activity; holds the page weakly like
 * ParkBaseCallback.
 */
public class ActivityCallback<T, C> extends ParkBaseCallback<T, C> {

    public ActivityCallback(C context) {
        super(context);
    }
}
