/*
 * Click listener for a report line's store area. It opens the store's page through a URI built
 * from the store id and also records a statistic. Dispatch runs as elsewhere: onClick creates a
 * join point from the class-level static part and hands listener, view and join point to
 * EventDispatcher.aroundClick in a ReportLineStoreClickClosure. That closure calls
 * handleStoreClick. Withdrawn records (status "4") and clicks within the ClickDebouncer interval
 * do nothing, and the status test runs first.
 */
package com.galvalio.o2o.business.mycontribution.controller;

import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.mycontribution.ContributionStatReporter;
import com.galvalio.o2o.business.mycontribution.model.ReportLineResponseDataInfo;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ReportLineController$2 implements View.OnClickListener {
    /**
     * Prepared by the static initializer, so onClick never sees it unset.
     */
    private static JoinPoint.StaticPart joinPoint;
    final ReportLineController controller;
    final ReportLineResponseDataInfo info;

    static {
        initJoinPoint();
    }

    ReportLineController$2(ReportLineController controller, ReportLineResponseDataInfo info) {
        this.controller = controller;
        this.info = info;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ContributionReportLineController.java", ReportLineController$2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycontribution.controller.ContributionReportLineController$2", "android.view.View", "v", "", "void"), 82);
    }

    static final void handleStoreClick(ReportLineController$2 listener, View view, JoinPoint point) {
        // The debouncer is only checked when the status is not "4", because of &&
        // short-circuiting.
        if (!listener.info.getStatus().equals("4") && ClickDebouncer.isIntervalElapsed()) {
            // The store id is concatenated as is, with no encoding, and fspmid is appended as a
            // second query parameter on the next line.
            String storeSchemeUri = "wandaappfeifan://app/merchant?storeid=" + listener.info.getStoreId();
            Uri uri = Uri.parse(storeSchemeUri + "&fspmid=SEARCH_RES_CLICK");
            // The statistic is reported before routing, so it is sent even if the route call
            // fails.
            ContributionStatReporter.reportXbTabStore(listener.info.getStoreId());
            // Routes with the application context from AppContextHolder rather than the clicked
            // view's context.
            FFanRouter.route(AppContextHolder.getContext(), uri);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The closure reads these three slots by index, so their order must stay listener,
            // view, join point.
            Object[] objects = new Object[]{this, v, point};
            // The dispatcher runs the click body through the closure.
            dispatcher.aroundClick(new ReportLineStoreClickClosure(objects).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes any throwable from the dispatch up without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
