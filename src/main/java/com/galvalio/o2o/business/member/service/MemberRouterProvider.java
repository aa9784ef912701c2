/*
 * Creates a MemberRouterImpl on the first getService call and returns that same instance on every
 * later call to this provider.
 */
package com.galvalio.o2o.business.member.service;

import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.galvalio.o2ocommon.ffservice.member.MemberService;

/**
 * 会员模块Provider
 */
public class MemberRouterProvider extends CouponServiceFactory{

    private MemberRouterImpl router;
    @Override
    public MemberService getService() {
        if (router == null){
            router = new MemberRouterImpl();
        }
        return router;
    }
}
