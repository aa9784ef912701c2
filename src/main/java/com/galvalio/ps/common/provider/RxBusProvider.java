/*
 * Exposes one process-wide BusCardRxEvents, built by an ApiClient under a fixed action prefix with
 * the default RxBus channel factory, and created lazily through a holder class.
 */
package com.galvalio.ps.common.provider;

import com.galvalio.o2o.framework.rxjava.rxbus.ApiClient;
import com.galvalio.o2o.framework.rxjava.rxbus.DefaultRxBusChannelFactory;
import com.galvalio.ps.common.event.BusCardRxEvents;

public class RxBusProvider {
    public static class RxBusHolder {
        /**
         * Built when RxBusHolder is first initialized, which class loading does once, so every
         * getBus call returns this instance.
         */
        private static final BusCardRxEvents instance = new ApiClient.Builder()
                .setBaseUrl("com.galvalio.ps.rxbus.action")
                .setCallAdapterFactory(DefaultRxBusChannelFactory.newInstance())
                .build()
                .create(BusCardRxEvents.class);
    }

    public static BusCardRxEvents getBus(){
        return RxBusHolder.instance;
    }
}
