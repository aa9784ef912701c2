package com.galvalio.o2o.business.baihuo.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.baihuo.helper.BaihuoNavigator;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on a FlashBuyItemView: tracks the goods and opens the owner's detail url as an H5 page. The body runs through FlashBuyItemClickInvoker and the event dispatcher.
 */
@NBSInstrumented
class FlashBuyItemView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final FlashBuyItemView owner;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("FlashBuyItemView.java", FlashBuyItemView$1.class);
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.view.FlashBuyItemView$1", "android.view.View", "v", "", "void"), 0);
    }

    FlashBuyItemView$1(FlashBuyItemView owner) {
        this.owner = owner;
    }

    static final void invokeClickHandler(FlashBuyItemView$1 listener, View view, JoinPoint joinPoint) {
        DepartmentStoreStats.trackPromoArea(listener.owner.goodsId);
        BaihuoNavigator.openH5Page(view.getContext(), listener.owner.detailUrl, null);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new FlashBuyItemClickInvoker(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
