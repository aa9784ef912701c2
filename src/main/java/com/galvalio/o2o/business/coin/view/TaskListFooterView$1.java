/*
 * Click listener for the footer's "more" view. A click opens the coin task list using the footer
 * view's context. onClick brackets the click with tracing enter and exit calls and builds a join
 * point from the shared static part. It then passes a TaskListFooterClickClosure over this
 * listener, the view and the join point to the dispatcher's aroundClick, and the closure's run
 * calls openTaskList.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class TaskListFooterView$1 implements View.OnClickListener {
    /**
     * Set by the static initializer and shared by every instance; each click pairs it with this
     * and the view.
     */
    private static JoinPoint.StaticPart joinPoint;
    /**
     * Supplies the context used to open the task list.
     */
    final TaskListFooterView footerView;

    TaskListFooterView$1(TaskListFooterView footerView) {
        this.footerView = footerView;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("TaskListFooterView.java", TaskListFooterView$1.class);
        // Describes onClick as a public void method of this class taking one View named v.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.view.TaskListFooterView$1", "android.view.View", "v", "", "void"), 46);
    }

    static final void openTaskList(TaskListFooterView$1 listener, View view, JoinPoint point) {
        // The view and join point are not used; only the captured footer's context is.
        CoinService.getInstance().getProvider().openCoinTasks(listener.footerView.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The join point records this listener as both this and target, with the clicked view
            // as its only argument.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            // The click-tracking aspect runs the handler through this closure.
            EventDispatcher.getInstance().aroundClick(new TaskListFooterClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The original throwable escapes unchanged and onClickEventExit is skipped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets checked throwables pass without a throws declaration.
        throw (T) thrown;
    }

    static {
        // Ensures joinPoint is set before any onClick runs.
        initJoinPoint();
    }
}
