package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the shopping cart from the rank list and records the cart click.
 */
@NBSInstrumented
class ShoppingCartClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer, before any onClick can call makeJP.
     */
    private static JoinPoint.StaticPart onClickPointcut = null;
    final RankFragment fragment;

    ShoppingCartClickListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    // Click body, invoked through the around closure
    static final void onClickAdvice(ShoppingCartClickListener _this, View v, JoinPoint joinPoint) {
        FFanRouter.route(v.getContext(), "wandafeifanapp://app/shoppingcart");
        HomeTrackUtils.trackHotGoodsCartClick();
    }

    @Override
    public void onClick(View v) {
        // The body runs inside the dispatcher's around closure, with trace enter/exit around it.
        // onClickEventExit is skipped if the closure throws.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new RankFragment1Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("RankFragment.java", ShoppingCartClickListener.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.RankFragment$1", "android.view.View", "v", "", "void"), 50);
    }
}
