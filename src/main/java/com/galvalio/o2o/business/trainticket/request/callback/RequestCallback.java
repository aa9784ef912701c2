package com.galvalio.o2o.business.trainticket.request.callback;

/**
 * Answer of a train detail request; it is answered as an ApiCallback.
 */
public class RequestCallback<T> extends ApiCallback<T> {
}
