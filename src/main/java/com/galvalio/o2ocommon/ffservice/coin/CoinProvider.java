/*
 * Supplies the CoinApi facade; each CoinService getter returns it.
 */
package com.galvalio.o2ocommon.ffservice.coin;

/**
 * 描述：飞币提供方
 */
public interface CoinProvider {

    CoinApi getApi();
}
