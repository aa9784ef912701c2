/*
 * A CoinService whose getApi creates one CoinServiceImpl on its first call and returns that same
 * instance afterwards.
 */
package com.galvalio.o2o.business.coin.service;

import com.galvalio.o2ocommon.ffservice.coin.CoinApi;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;

public class CoinServiceFactory extends CoinService {
    private CoinApi service;

    @Override
    public CoinApi getApi() {
        if (service == null) {
            service = new CoinServiceImpl();
        }
        return service;
    }
}
