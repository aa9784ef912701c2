/*
 * Static access point for the bus card service, the common service facade and the RxBus event
 * interface. Each service sits in a holder class and is created on first use. The router and
 * navigator getters return the facade, and the event-center and event-bus getters return the
 * shared bus.
 */
package com.galvalio.ps.common.provider;

import com.galvalio.ps.common.event.BusCardRxEvents;
import com.galvalio.ps.common.service.ServiceFacade;
import com.galvalio.ps.common.service.ServiceFacadeImpl;
import com.galvalio.ps.sub.buscard.service.BusCardService;
import com.galvalio.ps.sub.buscard.service.BusCardServiceImpl;

public class ServiceProvider {
    private static class BusCardServiceHolder {
        private static final BusCardService instance = new BusCardServiceImpl();
    }

    public static BusCardService getBusCardService() {
        return BusCardServiceHolder.instance;
    }

    private static class CommonServiceHolder {
        private static final ServiceFacade instance = new ServiceFacadeImpl();
    }

    public static ServiceFacade getCommonService() {
        return CommonServiceHolder.instance;
    }

    /**
     * Same facade as getCommonService.
     */
    public static ServiceFacade getRouter() {
        // Returns the facade itself, not the facade's own getRouter result, which is a
        // BusCardNavigator.
        return getCommonService();
    }

    public static ServiceFacade getNavigator() {
        return getCommonService();
    }

    /**
     * Same bus as getRxBus.
     */
    public static BusCardRxEvents getEventCenter() {
        // Delegates to RxBusProvider, so getEventCenter, getEventBus and getRxBus return one
        // shared instance.
        return RxBusProvider.getBus();
    }

    public static BusCardRxEvents getEventBus() {
        return RxBusProvider.getBus();
    }

    public static BusCardRxEvents getRxBus() {
        return RxBusProvider.getBus();
    }
}
