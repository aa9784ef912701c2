package com.galvalio.o2o.business.fvchart.mvc.callback;

/**
 * The chat service's connection came back or went away.
 */
public interface ImStateListener {

    void onConnected();

    void onDisconnected();
}
