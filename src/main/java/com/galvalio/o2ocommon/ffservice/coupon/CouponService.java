/*
 * Looks up the "coupon" entry in ServiceLocator and casts it to CouponService. When no service is
 * registered, the exception's stack trace is printed and getInstance returns null, so callers need
 * a null check. The four getters differ only in name and each returns getApi().
 */
package com.galvalio.o2ocommon.ffservice.coupon;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class CouponService extends ServiceLocator implements CouponProvider {

    public static CouponService getInstance() {
        CouponService service = null;
        try {
            service = (CouponService) getService("coupon");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return service;
    }

    public CouponApi getProvider() {
        return getApi();
    }

    public CouponApi getCouponProvider() {
        return getApi();
    }

    public CouponApi getCouponNavigator() {
        return getApi();
    }

    public CouponApi getService() {
        return getApi();
    }
}
