/*
 * Handles taps on the back image by closing the activity that hosts the container. onClick opens
 * an NBS trace, builds an AspectJ join point from the static part made at class load and passes
 * the listener, view and join point to EventDispatcher.aroundClick. handleCloseClick takes those
 * values, stores the city and plaza ids and tracks SD_REDPACK_CLOSE. It then finishes the activity
 * found from the container's view, not from the tapped view.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RedPacketContainer$4 implements View.OnClickListener {
    /**
     * The null initializer runs before the static block, which then sets the value used by every
     * click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final RedPacketContainer container;

    static {
        initStaticParts();
    }

    RedPacketContainer$4(RedPacketContainer redPacketContainer) {
        this.container = redPacketContainer;
    }

    static final void handleCloseClick(RedPacketContainer$4 listener, View view,
            JoinPoint joinPoint) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SD_REDPACK_CLOSE");
        // When no activity is found, nothing is closed, but the tap has still been tracked.
        if (ActivityUtils.findActivity(listener.container.getView()) != null) {
            ActivityUtils.findActivity(listener.container.getView()).finish();
        }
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
                            new RedPacketContainerClickClosure4(
                                    new Object[] { this, view, joinPoint })
                                    .linkClosureAndJoinPoint(69648));
            // exit
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Passes on any throwable from the dispatch as it is, without wrapping.
            throw throwCheckedException(throwable);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RedPacketContainer.java", RedPacketContainer$4.class);
        clickStaticPart = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.galvalio.o2o.business.sales.mvc.view.RedPacketContainer$4",
                                "android.view.View", "v", "", "void"), 151);
    }

    /**
     * Erasure makes the cast to T a no-op, so checked throwables escape undeclared. The
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException throwCheckedException(Throwable exception) throws T {
        throw (T) exception;
    }

}
