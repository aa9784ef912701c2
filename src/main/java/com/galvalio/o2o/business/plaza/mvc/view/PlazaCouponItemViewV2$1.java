package com.galvalio.o2o.business.plaza.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap on a coupon row: opens the coupon's detail page and tracks the tap.
 */
@NBSInstrumented
class PlazaCouponItemViewV2$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PlazaCouponItemViewV2 itemView;
    final PlazaCouponsModel.PlazaCouponsData.CouponsItem item;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlazaCouponItemViewV2.java", PlazaCouponItemViewV2$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.view.PlazaCouponItemViewV2$1",
                "android.view.View", "view", "", "void"), 0);
    }

    PlazaCouponItemViewV2$1(PlazaCouponItemViewV2 itemView, PlazaCouponsModel.PlazaCouponsData.CouponsItem item) {
        this.itemView = itemView;
        this.item = item;
    }

    static final void openDetailAndTrack(PlazaCouponItemViewV2$1 listener, View view, JoinPoint joinPoint) {
        H5Service.getH5Service().withContext(listener.itemView.getContext()).setActivityClass(ShadowH5Activity.class)
                .setUrl(listener.item.getDetailUrl()).start();
        PlazaDetailTracker.trackNearbyCoupon(listener.item.getId(), listener.item.index);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] args = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new PlazaCouponItemViewV2Invocation(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
