/*
 * Handles taps on the use text that the container shows in its Success and Duplicate states.
 * onClick opens an NBS trace, builds an AspectJ join point from the static part prepared when the
 * class loads, and passes the listener, view and join point in one array to
 * EventDispatcher.aroundClick before closing the trace. handleUseClick takes those same three
 * values. It stores the current city and plaza ids, tracks SD_SUCC_USE and opens the coupon API
 * with the tapped view's context.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RedPacketContainer$1 implements View.OnClickListener {
    /**
     * Kept after class init because this null initializer runs before the static block that fills
     * it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final RedPacketContainer container;

    static {
        initStaticParts();
    }

    RedPacketContainer$1(RedPacketContainer redPacketContainer) {
        this.container = redPacketContainer;
    }

    static final void handleUseClick(final RedPacketContainer$1 listener, View view,
            JoinPoint joinPoint) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SD_SUCC_USE");
        CouponService.getInstance().getApi().open(view.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            // enter
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher
                    .getInstance()
                    .aroundClick(
                            new RedPacketContainerClickClosure1(
                                    new Object[] { this, view, joinPoint })
                                    .linkClosureAndJoinPoint(69648));
            // exit
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows whatever the dispatch raised, checked or not, without wrapping it.
            throw throwCheckedException(throwable);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RedPacketContainer.java", RedPacketContainer$1.class);
        clickStaticPart = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.galvalio.o2o.business.sales.mvc.view.RedPacketContainer$1",
                                "android.view.View", "v", "", "void"), 66);
    }

    /**
     * The unchecked cast to T is erased, so any Throwable passes through. The RuntimeException
     * return type only lets callers write throw, since the method never returns.
     */
    private static <T extends Throwable> RuntimeException throwCheckedException(Throwable exception) throws T {
        throw (T) exception;
    }

}
