/*
 * Click listener for the floating coupon image, created with the url and sort of the latest
 * available coupon. onClick reports trace enter and exit and passes an AppSearchClickInvoker,
 * linked to a join point built from the static part, to the event dispatcher. The body runs when
 * that join point proceeds: it records a coupon statistic for the fragment's search area, then
 * opens the url with its sort through AdvertiseProcessor.
 */
package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.ffcommon.mvc.controller.AdvertiseProcessor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AppSearchFragment$2$1 implements View.OnClickListener {
    final String url;
    final String sort;
    final AppSearchFragment$2 outer;

    AppSearchFragment$2$1(AppSearchFragment$2 outer, String url, String sort) {
        this.outer = outer;
        this.url = url;
        this.sort = sort;
    }
    
    static final void onClick_aroundBody0(AppSearchFragment$2$1 clickListener, View view, JoinPoint jp) {
         // This reaches the fragment's paramsModel, which is non-null here, because the coupon
         // listener is only set up after a successful first-page load, and that needs a parsed
         // paramsModel.
         SearchStatistics.trackListGeneralCoupon(clickListener.outer.fragment.paramsModel.getSearchArea());
         AdvertiseProcessor.getInstance().processUrlSort(view.getContext(), clickListener.url, clickListener.sort);
    }
    
    private static JoinPoint.StaticPart clickPointcut = null;

    // Static join point for the woven onClick advice.
    private static void initPointcuts() {
        Factory jpf = new Factory("AppSearchFragment.java", AppSearchFragment$2$1.class);
        clickPointcut = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.search.fragment.AppSearchFragment$2$1", "android.view.View",
                "v", "", "void"), 184);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);

            // The join point is created per click and carries this listener as both this and
            // target, with the view as its single argument.
            JoinPoint jp = Factory.makeJP(clickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.dispatchClick(new AppSearchClickInvoker(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked throwables from the click advice unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        initPointcuts();
    }
}
