/*
 * Resolves the ServiceLocator entry keyed "coin" and casts it to CoinService. A NoServiceExcepion
 * is only printed, so getInstance then returns null. getProvider, getCoinProvider, getCoin and
 * getService are interchangeable, each returning getApi().
 */
package com.galvalio.o2ocommon.ffservice.coin;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 描述：飞币服务
 */
public abstract class CoinService extends ServiceLocator implements CoinProvider {

    public static CoinService getInstance() {
        CoinService service = null;
        try {
            service = (CoinService) getService("coin");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return service;
    }

    public CoinApi getProvider() {
        return getApi();
    }

    public CoinApi getCoinProvider() {
        return getApi();
    }

    public CoinApi getCoin() {
        return getApi();
    }

    public CoinApi getService() {
        return getApi();
    }
}
