/*
 * Handles clicks on a whole trial record row. onClick creates an AspectJ join point and packs it
 * with this listener and the view into a TrialUrlClosure. It passes the closure to the event
 * dispatcher's aroundClick, between tracing enter and exit calls. Running the closure calls
 * handleClick, which opens the trial URL.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.galvalio.o2o.business.shopping.mvc.view.MyTrialListItemView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TrialUrlListener implements View.OnClickListener{
    final MyTrialListController controller;
    final MyTrialModel model;
    /**
     * Kept because handleClick takes its context from this row view rather than from the clicked
     * view.
     */
    final MyTrialListItemView itemView;
    TrialUrlListener(MyTrialListController controller, MyTrialListItemView view,MyTrialModel model) {
        this.controller = controller;
        this.itemView = view;
        this.model = model;
    }

    static final void handleClick(TrialUrlListener listener, View view, JoinPoint joinPoint){
        // Routes to the model's trial URL; the view and joinPoint parameters are not read.
        FFanRouter.route(listener.itemView.getContext(), listener.model.getTrial_url());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            // Filled in the order TrialUrlClosure.run casts them: listener, view, join point.
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            EventDispatcher.getInstance().aroundClick(new TrialUrlClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the advice's Throwable unchanged, so checked exceptions escape onClick
            // without being declared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows what the click advice throws without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static and shared, and must be set before any click builds a join point. The static
     * initializer below does this when the class loads.
     */
    private static JoinPoint.StaticPart clickPointcut = null;
    static { initPointcut();}
    private static void initPointcut() {
        Factory factory = new Factory("MyTrialListController.java", TrialUrlListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.MyTrialListController$5", "android.view.View", "v", "", "void"), 96);
    }
}
