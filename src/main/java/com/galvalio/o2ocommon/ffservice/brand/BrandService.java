/*
 * Looks up the implementation registered in ServiceLocator under "brand" and casts it to
 * BrandService. A missing registration is caught, its stack trace printed and null returned, so
 * callers must null-check. getProvider, getBrandProvider and getNavigator are interchangeable
 * names for getApi().
 */
package com.galvalio.o2ocommon.ffservice.brand;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 品牌馆服务的入口
 */
public abstract class BrandService extends ServiceLocator implements BrandProvider {

    public static BrandService getInstance() {
        BrandService service = null;
        try {
            service = (BrandService) getService("brand");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return service;
    }

    public BrandApi getProvider() {
        return getApi();
    }

    public BrandApi getBrandProvider() {
        return getApi();
    }

    public BrandApi getNavigator() {
        return getApi();
    }
}
