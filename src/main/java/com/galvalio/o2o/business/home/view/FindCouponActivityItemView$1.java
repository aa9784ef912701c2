package com.galvalio.o2o.business.home.view;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.FindCouponActivityModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap on a coupon activity card: opens the activity's detail page and tracks the click.
 */
@NBSInstrumented
class FindCouponActivityItemView$1 implements View.OnClickListener {
    final FindCouponActivityItemView itemView;
    private static JoinPoint.StaticPart ajc$staticPart = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FindCouponActivityItemView.java", FindCouponActivityItemView$1.class);
        ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home.view.FindCouponActivityItemView$1", "android.view.View", "v", "", "void"), 0);
    }

    FindCouponActivityItemView$1(FindCouponActivityItemView itemView) {
        this.itemView = itemView;
    }

    static final void onClickBody_aroundBody0$advice(FindCouponActivityItemView$1 listener, View view, JoinPoint joinPoint) {
        if (!ClickDebouncer.isIntervalElapsed()) {
            return;
        }
        Object tag = view.getTag();
        if (!(tag instanceof FindCouponActivityModel.Item)) {
            return;
        }
        FindCouponActivityModel.Item item = (FindCouponActivityModel.Item) tag;
        if (!TextUtils.isEmpty(item.getDetailUrl())) {
            H5Service.getH5Service().setContext(view.getContext()).setActivityClass(ShadowH5Activity.class)
                    .setUrl(item.getDetailUrl()).start();
        }
        HomeTrackUtils.trackFeedPromoActivityClick(item.getType(), String.valueOf(item.mIndex), item.getId());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
            Object[] args = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new FindCouponActivityItemView1ClickAdvice(args).linkClosureAndJoinPoint(69648));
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
