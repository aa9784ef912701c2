/*
 * Supplies the ShareService API as a DetailServiceImpl, which is created on the first getApi call
 * and returned again on every later call.
 */
package com.galvalio.o2o.business.baihuo.bridge;

import com.galvalio.o2ocommon.ffservice.share.ShareApi;
import com.galvalio.o2ocommon.ffservice.share.ShareService;

public class DetailServiceProvider extends ShareService {
    
    private ShareApi service;

    @Override
    public ShareApi getApi() {
        if (service == null) {
            service = new DetailServiceImpl();
        }
        return service;
    }
}
