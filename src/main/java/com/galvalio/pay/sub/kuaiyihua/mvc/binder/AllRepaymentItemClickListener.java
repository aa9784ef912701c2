/*
 * Handles a tap on a whole row of the all-repayment list. onClick wraps the tap in trace-engine
 * enter and exit calls. It gives the click aspect an AllRepaymentItemClickTask that holds this
 * listener, the view and a join point built from the static clickJoinPoint. If the aspect
 * proceeds, the task calls handleClick. handleClick reads the binder's itemClickListener when the
 * tap happens, so a callback set after the row was bound still receives it.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.binder;

import android.view.View;

import com.galvalio.event.aspect.ClickEventAspect;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AllRepaymentItemClickListener implements View.OnClickListener{
    final RepaymentModel.Data.WaitRepayListModel model;

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickEventAspect aspect = ClickEventAspect.aspectOf();
            // The order {listener, view, join point} is the order AllRepaymentItemClickTask.run
            // casts back by index, so the two must change together.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new AllRepaymentItemClickTask(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the row callback leaves onClick as it is, checked
            // or not.
            throw sneakyThrow(throwable);
        }
    }

    private final AllRepaymentListBinder binder;

    AllRepaymentItemClickListener(AllRepaymentListBinder binder, RepaymentModel.Data.WaitRepayListModel model) {
        this.binder = binder;
        this.model = model;
    }

    // The original click body, run by the click aspect through AllRepaymentItemClickTask
    static final void handleClick(AllRepaymentItemClickListener listener,View v, JoinPoint joinPoint) {
        // Tagging the view with this row's model before the callback lets the shared
        // itemClickListener tell rows apart through v.getTag().
        v.setTag(listener.model);
        if (listener.binder.itemClickListener != null) {
            listener.binder.itemClickListener.onClick(v);
        }
    }

    /**
     * Static initializers run in source order, so the static block that calls initJoinPoints must
     * stay below this declaration, or this null initializer would overwrite the join point it
     * builds.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory("AllRepaymentListController.java", AllRepaymentItemClickListener.class);
        clickJoinPoint = jpFactory.makeSJP("method-execution",
                jpFactory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.mvc.controller.AllRepaymentListController$2",
                        "android.view.View", "v", "", "void"), 57);
    }

    // Rethrows any throwable from the aspect without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
