/*
 * Turns each EventRequest into a new NamedRxBusChannel named after the request's URL, with nothing
 * cached.
 */
package com.galvalio.o2o.framework.rxjava.rxbus;

public class DefaultRxBusChannelFactory implements RxBusChannel.Factory {
    @Override
    public RxBusChannel create(EventRequest request) {
        return new NamedRxBusChannel(request);
    }

    public static DefaultRxBusChannelFactory newInstance() {
        return new DefaultRxBusChannelFactory();
    }
}
