/*
 * Handles taps on the share text. The container shows and wires this text only in its Success
 * state, and only when the drawn packet is not marked as received through H5. onClick opens an NBS
 * trace, builds an AspectJ join point from the class-level static part and passes the listener,
 * view and join point to EventDispatcher.aroundClick. handleShareClick stores the city and plaza
 * ids, tracks SD_SUCC_SHARE and asks the container to share with the tapped view's context.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RedPacketContainer$8 implements View.OnClickListener {
    /**
     * Set by the static block after this null initializer has run.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final RedPacketContainer container;

    static {
        initStaticParts();
    }

    RedPacketContainer$8(RedPacketContainer redPacketContainer) {
        this.container = redPacketContainer;
    }

    static final void handleShareClick(RedPacketContainer$8 listener, View v, JoinPoint joinPoint) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SD_SUCC_SHARE");
        // A missing share service is caught inside shareRedPacket, so the tap then ends without
        // sharing.
        listener.container.shareRedPacket(v.getContext());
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
                            new RedPacketContainerClickClosure8(
                                    new Object[] { this, view, joinPoint })
                                    .linkClosureAndJoinPoint(69648));
            // exit
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged.
            throw throwCheckedException(throwable);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RedPacketContainer.java", RedPacketContainer$8.class);
        clickStaticPart = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.galvalio.o2o.business.sales.mvc.view.RedPacketContainer$8",
                                "android.view.View", "v", "", "void"), 306);
    }

    /**
     * Erasure lets any Throwable escape undeclared. The return type only serves the throw in
     * onClick.
     */
    private static <T extends Throwable> RuntimeException throwCheckedException(Throwable exception) throws T {
        throw (T) exception;
    }

}
