package com.galvalio.o2o.business.fvchart.mvc.callback;

/**
 * The result of a login to the chat service.
 */
public interface ImJoinCallback {

    void onSuccess();

    void onFailure();
}
