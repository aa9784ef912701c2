/*
 * Listener for the dialog's "show all" link. A click opens PRIZE_LIST_URL in an H5 page started
 * from the activity that holds the clicked view. onClick brackets the click with tracing calls and
 * builds a join point. It then passes a SignInRewardClick3Closure over this listener, the view and
 * the join point to the dispatcher's aroundClick, and that closure's run calls openPrizeList.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class SignInRewardDialog$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    /**
     * openPrizeList does not read this field.
     */
    final SignInRewardDialog dialog;

    private static void initJoinPoint() {
        Factory factory = new Factory("SignInRewardDialog.java", SignInRewardDialog$3.class);
        // Describes onClick as a public void method taking one View; static and shared across
        // instances.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.view.SignInRewardDialog$3", "android.view.View", "view", "", "void"), 108);
    }

    SignInRewardDialog$3(SignInRewardDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The activity comes from the clicked view rather than from the dialog's context, and the URL
     * is the constant fixed when SignInRewardDialog loaded.
     */
    static final void openPrizeList(SignInRewardDialog$3 listener, View view, JoinPoint point) {
        H5Service.getH5Service().newRequest(ActivityUtils.findActivity(view)).setUrl(SignInRewardDialog.PRIZE_LIST_URL).start();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            // The click-tracking aspect runs the handler through this closure.
            EventDispatcher.getInstance().aroundClick(new SignInRewardClick3Closure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Propagates the original throwable unchanged; the tracing exit call does not run on
            // this path.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast hides checked exceptions from the compiler.
        throw (T) thrown;
    }

    static {
        // Initializes the shared join point before first use.
        initJoinPoint();
    }
}
