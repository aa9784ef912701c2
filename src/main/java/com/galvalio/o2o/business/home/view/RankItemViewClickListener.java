/*
 * Handles a click on a rank row. onClick records the call as an AspectJ join point and passes this
 * listener, the clicked view and that join point to EventDispatcher.aroundClick inside a
 * RankItemViewClickClosure. The click body in advice is gated by ClickDebouncer, reads the clicked
 * view's tag as a TopShoppingModel, opens its detail URL through H5Service and then reports the
 * click with the model's id, sortInx and brand id.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.TopShoppingModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RankItemViewClickListener implements View.OnClickListener {

    final RankItemView owner;

    RankItemViewClickListener(RankItemView owner) {
        this.owner = owner;
    }

    /**
     * Built once in the static initializer below, before any click can arrive, so every join point
     * made in onClick shares it.
     */
    private static JoinPoint.StaticPart staticPart;
    private static void initJoinPoints() {
        Factory factory = new Factory("RankItemView.java", RankItemViewClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.RankItemView$1", "android.view.View", "v", "", "void"), 63);
    }
    static {
        initJoinPoints();
    }
    // Click handling body, run through the woven closure
    static final void advice(RankItemViewClickListener owner, View v, JoinPoint joinPoint) {
        if(ClickDebouncer.isIntervalElapsed()) {
            // A tag that is not a TopShoppingModel throws ClassCastException, while a missing tag
            // returns without opening or tracking anything.
            TopShoppingModel model = (TopShoppingModel)v.getTag();
            if (model == null) return;
            H5Service.getH5Service().with(ViewContextUtils.getContext(v))
                    .url(model.getDetailUrl())
                    .setEnabled(true)
                    .start();
            // Tracking runs only after the page start call returns, and only for clicks that
            // passed the interval check.
            HomeTrackUtils.trackHotGoodsClick(model.getId(), model.sortInx, model.getBrandId());
        }
    }
    @Override
    public void onClick(View v) {
        try {
            // onClickEventExit runs only if aroundClick returns normally; a throw skips it and
            // goes straight to the catch.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher aspectOf = EventDispatcher.aspectOf();
            Object[] objArr = new Object[3];
            objArr[0] = this;
            objArr[1] = v;
            objArr[2] = joinPoint;
            aspectOf.aroundClick(new RankItemViewClickClosure(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable propagates unchanged, neither
     * declared nor wrapped. The RuntimeException return type only lets callers write throw in
     * front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
