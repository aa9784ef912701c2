package com.galvalio.brand.brand.fragment;

import android.view.View;

import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the MyLikeProductFragment footer's flash buy button. The click body,
 * handleClick, runs through EventDispatcher.aroundClick and MyLikeProductFragment4Closure.
 */
@NBSInstrumented
public class MyLikeProductFragment4 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    static final void handleClick(MyLikeProductFragment4 listener, View view, JoinPoint thisJoinPoint) {
        FlashBuyService.getInstance().getApi().startWithId(view.getContext(), null, PlazaManager.getInstance().getCurrentCityId());
        BrandStatHelper.trackEvent("BRAND_LIKE_PRODUC_PROMOGOODS");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            Object[] args = {this, view, thisJoinPoint};
            EventDispatcher.getInstance().aroundClick(new MyLikeProductFragment4Closure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MyLikeProductFragment.java", MyLikeProductFragment4.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.fragment.MyLikeProductFragment4", "android.view.View", "view", "", "void"), 0);
    }

    /**
     * Throws any Throwable again as it is, through an unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
