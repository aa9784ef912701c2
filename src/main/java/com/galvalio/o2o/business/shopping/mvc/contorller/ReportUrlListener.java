/*
 * Handles the report button when the record's report is reached by URL. onClick builds an AspectJ
 * join point from the static clickPointcut and packs it with this listener and the view into a
 * ReportUrlClosure. It hands the closure to the event dispatcher's aroundClick, bracketed by
 * tracing enter and exit calls. Running the closure calls handleClick.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ReportUrlListener implements View.OnClickListener{
    final MyTrialListController controller;
    final MyTrialModel model;
    ReportUrlListener(MyTrialListController controller, MyTrialModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Routes to the model's report URL using the clicked view's context. The join point is passed
     * in but not read.
     */
    static final void handleClick(ReportUrlListener listener, View view, JoinPoint joinPoint){
        FFanRouter.route(view.getContext(), listener.model.getReport_url());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            // The slot order is fixed by the casts in ReportUrlClosure.run.
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            EventDispatcher.getInstance().aroundClick(new ReportUrlClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The advice's Throwable is rethrown as is, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows what the click advice throws without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static and shared. It must be set by the initializer below before any click uses it.
     */
    private static JoinPoint.StaticPart clickPointcut = null;
    static { initPointcut();}
    private static void initPointcut() {
        Factory factory = new Factory("MyTrialListController.java", ReportUrlListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.MyTrialListController$4", "android.view.View", "view", "", "void"), 81);
    }
}
