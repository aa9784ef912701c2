/*
 * Click listener for a report line's coupon area. It takes the same dispatch path as the other
 * listeners: onClick builds a join point, wraps this listener, the view and the join point in a
 * ReportLineCouponClickClosure, and passes it to EventDispatcher.aroundClick. The closure calls
 * handleCouponClick. That method opens the campaign H5 page for the record's aid unless the status
 * is "4", the withdrawn code in ReportLineController, or ClickDebouncer says the interval has not
 * yet elapsed.
 */
package com.galvalio.o2o.business.mycontribution.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.mycontribution.model.ReportLineResponseDataInfo;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ReportLineController$1 implements View.OnClickListener {
    /**
     * Built once at class load and reused for each click.
     */
    private static JoinPoint.StaticPart joinPoint;
    final ReportLineController controller;
    final ReportLineResponseDataInfo info;

    static {
        initJoinPoint();
    }

    ReportLineController$1(ReportLineController controller, ReportLineResponseDataInfo info) {
        this.controller = controller;
        this.info = info;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ContributionReportLineController.java", ReportLineController$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycontribution.controller.ContributionReportLineController$1", "android.view.View", "v", "", "void"), 72);
    }

    static final void handleCouponClick(ReportLineController$1 listener, View view, JoinPoint point) {
        // The && short-circuits, so ClickDebouncer is only consulted for records that are not
        // withdrawn.
        if (!listener.info.getStatus().equals("4") && ClickDebouncer.isIntervalElapsed()) {
            // Appends "&p=c" to the aid and lets H5Pages.CAMPAIGN turn it into the page URL,
            // opened from the clicked view.
            ShadowH5Activity.start(view, H5Pages.CAMPAIGN.getUrl(listener.info.getAid() + "&p=c"));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Slot order is fixed: the closure reads listener, view and join point at indexes 0, 1
            // and 2.
            Object[] objects = new Object[]{this, v, point};
            // The dispatcher runs the click body through the closure.
            dispatcher.aroundClick(new ReportLineCouponClickClosure(objects).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows a caught throwable unchanged by means of an erased generic cast.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
