package com.galvalio.o2ocommon.ffservice.pay;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * The pay module, registered with ServiceManager as "pay"; its implementation hands out the pay
 * navigator, the js bridge registry, the qrcode helper and the bank list source.
 */
public abstract class MapServiceLocator extends ServiceLocator {

    /**
     * Returns null if no "pay" service is registered.
     */
    public static MapServiceLocator getModule() {
        try {
            return (MapServiceLocator) getService("pay");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
            return null;
        }
    }

    public abstract JsBridgeRegistry getJsBridgeRegistry();

    public abstract PayNavigator getPayNavigator();

    public abstract QrcodeHelper getQrcodeHelper();

    public abstract BankListSource getBankListSource();

    // The names callers use for the pay navigator.
    public PayNavigator getRouter() {
        return getPayNavigator();
    }

    public PayNavigator getService() {
        return getPayNavigator();
    }

    public PayNavigator getPayService() {
        return getPayNavigator();
    }

    public NumberTextFormatter getFormatter() {
        return new NumberTextFormatter();
    }

    /**
     * Formats a number that the server sends as text for display, its digits grouped; any other
     * text stays as it is.
     */
    public static class NumberTextFormatter {
        public String format(String number) {
            try {
                return NumberFormat.getInstance().format(new BigDecimal(number));
            } catch (RuntimeException e) {
                return number;
            }
        }
    }
}
