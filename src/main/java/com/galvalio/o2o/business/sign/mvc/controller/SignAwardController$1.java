/*
 * Click listener for one sign award row. onClick marks the trace entry, builds an AspectJ join
 * point and hands a SignAwardClickInvoker to EventDispatcher's around advice, which decides
 * whether to proceed into openDetailPage. openDetailPage reports the list stat event and opens the
 * award's detail URL as an H5 page. The listener keeps the controller and the row model captured
 * at bind time.
 */
package com.galvalio.o2o.business.sign.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.sign.model.SignAwardResultModel;
import com.galvalio.o2o.business.sign.stat.SignStat;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SignAwardController$1 implements View.OnClickListener {
    /**
     * Static description of onClick, built once in the static initializer and reused by makeJP on
     * every click.
     */
    private static JoinPoint.StaticPart clickPointcut = null;
    final SignAwardController controller;
    final SignAwardResultModel.SignAwardDataModel model;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("SignAwardController.java", SignAwardController$1.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.sign.mvc.controller.SignAwardController$1",
                "android.view.View", "v", "", "void"), 59);
    }

    SignAwardController$1(SignAwardController controller, SignAwardResultModel.SignAwardDataModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Static so the closure can call it with the listener passed in; the URL comes from that
     * listener's model.
     */
    static final void openDetailPage(SignAwardController$1 listener, View v, JoinPoint joinPoint) {
        // The stat is reported before the page opens, so it is still recorded if opening fails.
        SignStat.reportSignRewardList();
        H5Service.getH5Service().withActivity(ActivityUtils.getActivity(v))
                .setUrl(H5Pages.DEFAULT_URL.getUrl(listener.model.getDetailUrl())).open();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The element order must match the casts in SignAwardClickInvoker.run: listener, view,
            // join point.
            Object[] state = {this, v, joinPoint};
            // If the advice never proceeds, openDetailPage does not run and no stat is reported.
            dispatcher.aroundClick(new SignAwardClickInvoker(state).linkClosureAndJoinPoint(69648));
            // Reached only when the advice returns normally; a thrown Throwable skips it and goes
            // to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow throws the original Throwable unchanged and never returns; the outer
            // throw only gives onClick a valid ending.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions from the click advice without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
