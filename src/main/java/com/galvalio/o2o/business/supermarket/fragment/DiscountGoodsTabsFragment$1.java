/*
 * Handles taps on the fragment's draggable celebration image: a tap runs navigateHome on the home
 * router and then opens a fixed H5 activity page in the fragment's activity. onClick reports the
 * tap to the trace engine, packs the listener, the view and a join point into a closure, and
 * passes that closure to the event dispatcher's aroundClick. The static join point is built once,
 * when the class loads.
 */
package com.galvalio.o2o.business.supermarket.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.view.floatingview.DragImageView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.galvalio.o2ocommon.ffservice.specialh5.SpecialH5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DiscountGoodsTabsFragment$1 implements DragImageView.DragClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    /**
     * Owning fragment; onClickBody uses its activity to open the page.
     */
    final DiscountGoodsTabsFragment fragment;

    static {
        prepareJoinPoint();
    }

    // join point describing onClick, handed to the event dispatcher
    private static void prepareJoinPoint() {
        Factory factory = new Factory("DiscountGoodsTabsFragment.java",
                DiscountGoodsTabsFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.supermarket.fragment.DiscountGoodsTabsFragment$1",
                "android.view.View", "view", "", "void"), 99);
    }

    DiscountGoodsTabsFragment$1(DiscountGoodsTabsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Routes home first, then opens the page; the view and join point arguments are not read here.
     */
    static final void onClickBody(DiscountGoodsTabsFragment$1 listener, View view, JoinPoint joinPoint) {
        HomeService.getHomeService().getRouter().navigateHome();
        SpecialH5Service.getInstance().getSpecialH5().openUrl(listener.fragment.getActivity(), H5Pages.ACTIVITY_615.getUrl());
    }

    // Same click body, under the name DiscountGoodsTabsClickInvoker calls.
    static final void openActivityPage(DiscountGoodsTabsFragment$1 listener, View view, JoinPoint joinPoint) {
        onClickBody(listener, view, joinPoint);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // Order matches onClickBody's parameters: listener, view, join point.
            Object[] state = {this, view, joinPoint};
            dispatcher.aroundClick(new ClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because the cast to T is erased at
     * run time; the RuntimeException return type only lets the caller write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
