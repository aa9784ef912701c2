/*
 * Handles taps on the red packet image, which the container makes clickable only in its Start
 * state. onClick opens an NBS trace, builds an AspectJ join point from the class-level static part
 * and passes the listener, view and join point to EventDispatcher.aroundClick. handleGetClick
 * takes those three values, stores the city and plaza ids and tracks SD_REDPACK_GET. It then warns
 * about the network, starts a draw or opens login.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.wbtech.ums.model.EventLogIds;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RedPacketContainer$3 implements View.OnClickListener {
    /**
     * Filled by the static block. The null initializer above it runs first, so the block's value
     * stays.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final RedPacketContainer container;

    static {
        initStaticParts();
    }

    RedPacketContainer$3(RedPacketContainer redPacketContainer) {
        this.container = redPacketContainer;
    }

    static final void handleGetClick(RedPacketContainer$3 listener, View view, JoinPoint joinPoint) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SD_REDPACK_GET");
        // Network is checked before login, so an offline user only sees the toast even when logged
        // in.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.errcode_network_unavailable);
        } else if (WandaAccountManager.getInstance().isLogin()) {
            listener.container.requestLottery();
        } else {
            // No draw starts here. The container's login listener starts one after a successful
            // login, as long as the container is still attached.
            ServiceLocator.getService().getNavigator().startLogin(view.getContext());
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
                            new RedPacketContainerClickClosure3(
                                    new Object[] { this, view, joinPoint })
                                    .linkClosureAndJoinPoint(69648));
            // exit
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows checked and unchecked throwables alike, unwrapped.
            throw throwCheckedException(throwable);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RedPacketContainer.java", RedPacketContainer$3.class);
        clickStaticPart = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.galvalio.o2o.business.sales.mvc.view.RedPacketContainer$3",
                                "android.view.View", "v", "", "void"), 134);
    }

    /**
     * Erasure turns the cast to T into no cast, so the original Throwable escapes. The return type
     * exists only for the throw at the call site.
     */
    private static <T extends Throwable> RuntimeException throwCheckedException(Throwable exception) throws T {
        throw (T) exception;
    }

}
