/*
 * Provides the BrandApi, creating a single BrandNavigatorImpl on first request and reusing it
 * afterwards.
 */
package com.galvalio.brand.brand.navigator;

import com.galvalio.o2ocommon.ffservice.brand.BrandApi;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;

public class BrandNavigatorProvider extends BrandService {
    private BrandApi navigator;
    @Override
    public BrandApi getApi() {
        // The first call creates the instance, and later calls return that same object.
        if (navigator == null) {
            navigator = new BrandNavigatorImpl();
        }
        return navigator;
    }
}
