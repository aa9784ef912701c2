/*
 * getInstance resolves the "trade" registration and casts it, printing any NoServiceExcepion and
 * returning null. The three accessors below each call getTrade afresh, so they return whatever the
 * subclass returns.
 */
package com.galvalio.o2ocommon.ffservice.trade;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class TradeService extends ServiceLocator implements TradeProvider{

    public static TradeService getInstance() {
        TradeService tradeService =null;
        try {
            tradeService = (TradeService) getService("trade");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return tradeService;
    }

    public Trade getProvider() {
        return getTrade();
    }

    public Trade getTradeProvider() {
        return getTrade();
    }

    public Trade getTradeOperations() {
        return getTrade();
    }
}
