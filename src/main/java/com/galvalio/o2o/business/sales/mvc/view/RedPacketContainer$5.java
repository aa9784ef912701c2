/*
 * Handles taps on the rules text, which the container makes visible in its Start state, by opening
 * the red packet H5 page. onClick opens an NBS trace, builds an AspectJ join point from the static
 * part made at class load and passes the listener, view and join point to
 * EventDispatcher.aroundClick. handleRulesClick takes those values, stores the city and plaza ids,
 * tracks SD_REDPACK_RULES and starts the page.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RedPacketContainer$5 implements View.OnClickListener {
    /**
     * The null initializer runs before the static block, which then sets the value every click
     * uses.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final RedPacketContainer container;

    static {
        initStaticParts();
    }

    RedPacketContainer$5(RedPacketContainer redPacketContainer) {
        this.container = redPacketContainer;
    }

    /**
     * The host activity comes from the tapped view, and the container field is not read. The URL
     * is taken from H5Pages.RED_PACKET on each tap.
     */
    static final void handleRulesClick(RedPacketContainer$5 listener, View view, JoinPoint joinPoint) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SD_REDPACK_RULES");
        H5Service.getH5Service()
                .with(ActivityUtils.findActivity(view))
                .setUrl(H5Pages.RED_PACKET.getUrl())
                .start();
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
                            new RedPacketContainerClickClosure5(
                                    new Object[] { this, view, joinPoint })
                                    .linkClosureAndJoinPoint(69648));
            // exit
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any throwable from the dispatch unchanged.
            throw throwCheckedException(throwable);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RedPacketContainer.java", RedPacketContainer$5.class);
        clickStaticPart = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.galvalio.o2o.business.sales.mvc.view.RedPacketContainer$5",
                                "android.view.View", "v", "", "void"), 160);
    }

    /**
     * Erasure makes the cast to T a no-op, so checked throwables escape undeclared. The return
     * type only serves the throw in onClick.
     */
    private static <T extends Throwable> RuntimeException throwCheckedException(Throwable exception) throws T {
        throw (T) exception;
    }

}
