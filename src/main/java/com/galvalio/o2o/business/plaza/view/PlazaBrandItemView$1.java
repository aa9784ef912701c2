package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.model.BrandModel;
import com.galvalio.o2o.business.plaza.utils.PlazaBrandTracker;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Brand row click: opens the brand and tracks the row's position with the brand id.
 */
@NBSInstrumented
class PlazaBrandItemView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PlazaBrandItemView itemView;
    final BrandModel.Brand brand;
    final int index;

    static {
        Factory factory = new Factory("PlazaBrandItemView.java", PlazaBrandItemView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaBrandItemView$1",
                        "android.view.View", "view", "", "void"), 0);
    }

    PlazaBrandItemView$1(PlazaBrandItemView itemView, BrandModel.Brand brand, int index) {
        this.itemView = itemView;
        this.brand = brand;
        this.index = index;
    }

    // click handling, run by the event aspect around onClick
    static final void onClickBody(PlazaBrandItemView$1 target, View view, JoinPoint joinPoint) {
        BrandService service = BrandService.getInstance();
        if (service != null) {
            service.getNavigator().openBrandDetail(view.getContext(), target.brand.getBrandName(), target.brand.getBrandId());
        }
        PlazaBrandTracker.trackBrandAreaClick(String.valueOf(target.index), target.brand.getBrandId());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(
                    new PlazaBrandItemView1ClickClosure(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
