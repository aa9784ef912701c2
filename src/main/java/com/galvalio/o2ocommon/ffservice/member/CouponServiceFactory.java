package com.galvalio.o2ocommon.ffservice.member;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * The member module. Registered with ServiceManager as "member"; the module's provider extends this
 * class and hands out its MemberService.
 */
public abstract class CouponServiceFactory extends ServiceLocator {

    /**
     * Returns null if no "member" service is registered.
     */
    public static CouponServiceFactory getModule() {
        try {
            return (CouponServiceFactory) getService("member");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
            return null;
        }
    }

    public abstract MemberService getService();

    public MemberService getProvider() {
        return getService();
    }

    public MemberService getRouter() {
        return getService();
    }

    public MemberService getNavigator() {
        return getService();
    }

    public MemberService getMemberCardProvider() {
        return getService();
    }
}
