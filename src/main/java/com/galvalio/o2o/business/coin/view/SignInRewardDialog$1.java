/*
 * Handles the close button of SignInRewardDialog. Each click is bracketed by tracing enter and
 * exit calls. Between them a join point is built from the shared static part, and a closure
 * holding this listener, the view and that join point is passed to the dispatcher's aroundClick.
 * dismissDialog holds the click's effect, which is dismissing the owning dialog.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class SignInRewardDialog$1 implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every instance; makeJP pairs it with this
     * and the clicked view on each click.
     */
    private static JoinPoint.StaticPart joinPoint;
    final SignInRewardDialog dialog;

    /**
     * Describes onClick as a public void method of this class taking one View, so advice reading
     * the join point sees that signature.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("SignInRewardDialog.java", SignInRewardDialog$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.view.SignInRewardDialog$1", "android.view.View", "view", "", "void"), 54);
    }

    SignInRewardDialog$1(SignInRewardDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Ignores the view and join point; only the captured dialog matters.
     */
    static final void dismissDialog(SignInRewardDialog$1 listener, View view, JoinPoint point) {
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Any throwable from the dispatcher or the handler leaves through rethrow unchanged, and
        // onClickEventExit is then skipped.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            // The click-tracking aspect runs the handler through this closure.
            EventDispatcher.getInstance().aroundClick(new SignInRewardDialog1ClickAdvice(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The throw keyword lets the compiler treat this path as ending, although rethrow
            // already throws.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked throwable passes
        // without a throws clause on onClick.
        throw (T) thrown;
    }

    static {
        // Runs before any instance exists, so joinPoint is set before the first onClick reads it.
        initJoinPoint();
    }
}
