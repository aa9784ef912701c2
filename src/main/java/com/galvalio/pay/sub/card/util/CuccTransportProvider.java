package com.galvalio.pay.sub.card.util;

import ctcc.sim.sdk.client.CtccSimClient;

/**
 * Holds the one client through which commands reach the bus card applet of a Unicom SIM card.
 */
public class CuccTransportProvider {

    private static final CuccTransportProvider INSTANCE = new CuccTransportProvider();

    private CtccSimClient transport;

    private CuccTransportProvider() {
    }

    public static CuccTransportProvider getInstance() {
        return INSTANCE;
    }

    public synchronized CtccSimClient getTransport() {
        if (transport == null) {
            transport = new CtccSimClient();
        }
        return transport;
    }

    /** Closes the client; the next getTransport() opens a new one. */
    public synchronized void release() {
        if (transport != null) {
            transport.close();
            transport = null;
        }
    }
}
