package com.galvalio.o2o.business.trainticket.request.callback;

/**
 * Answer of a train ticket account request; it is answered as an ApiCallback.
 */
public class TrainCallback<T> extends ApiCallback<T> {
}
