/*
 * Handles the report button when the trial report is written in the app. onClick packs this
 * listener, the clicked view and an AspectJ join point into a TrialReportClosure. It gives the
 * closure to the event dispatcher's aroundClick, inside tracing enter and exit calls. Running the
 * closure calls handleClick.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.activity.TrialReportActivity;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TrialReportListener implements View.OnClickListener{
    final MyTrialListController controller;
    final MyTrialModel model;
    TrialReportListener(MyTrialListController controller, MyTrialModel model) {
        this.controller = controller;
        this.model = model;
    }

    static final void handleClick(TrialReportListener listener, View view, JoinPoint joinPoint){
        // The trial id is turned into text. A report id of 0 is passed as null, while any other id
        // goes as text, e.g. 57 becomes "57".
        TrialReportActivity.launch(view.getContext(), listener.model.getProduct_id(), listener.model.getTrial_id() + "", listener.model.getTrial_report_id() == 0 ? null : listener.model.getTrial_report_id() + "");

    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            // The slot order must follow the casts in TrialReportClosure.run.
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            EventDispatcher.getInstance().aroundClick(new TrialReportClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Lets whatever the advice throws leave onClick unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows what the click advice throws without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Set once per class by the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart clickPointcut = null;
    static { initPointcut();}
    private static void initPointcut() {
        Factory factory = new Factory("MyTrialListController.java", TrialReportListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.MyTrialListController$3", "android.view.View", "view", "", "void"), 71);
    }
}
