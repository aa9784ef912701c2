package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The my page's cart tap: the event dispatcher runs it through ProfileContentViewV2Click1Advice.
 */
class ProfileCartClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("ProfileCartClickListener.java", ProfileCartClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.profile.view.ProfileCartClickListener", "android.view.View", "v", "", "void"), 0);
    }

    final ProfileContentViewV2 view;

    ProfileCartClickListener(ProfileContentViewV2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new ProfileContentViewV2Click1Advice(args).linkClosureAndJoinPoint(69648));
    }

    static final void dispatchClick(ProfileCartClickListener listener, View v, JoinPoint joinPoint) {
        TradeService.getInstance().getTrade().openCart(listener.view.getContext());
    }
}
