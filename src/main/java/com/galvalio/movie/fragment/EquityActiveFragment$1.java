/*
 * Click listener for the activate button of EquityActiveFragment, run through a trace engine and
 * the event dispatcher in the same way as the dialog's close listener. onClickAdvice holds the
 * click's logic. For a logged-in user it stores the trimmed text of the fragment's search bar on
 * the fragment and activates it when non-empty; anyone else is sent to login. It reads and writes
 * the fragment's package-private fields directly.
 */
package com.galvalio.movie.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class EquityActiveFragment$1 implements View.OnClickListener{
    /**
     * Built once in initJoinPoints and reused for the join point made on every click.
     */
    private static JoinPoint.StaticPart joinPointInfo = null;
    final EquityActiveFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EquityActiveFragment.java", EquityActiveFragment$1.class);
        joinPointInfo = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.EquityActiveFragment$1",
                "android.view.View", "v", "", "void"), 51);
    }

    EquityActiveFragment$1(EquityActiveFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickAdvice(EquityActiveFragment$1 listener, android.view.View v, JoinPoint joinPoint) {
        if (WandaAccountManager.getInstance().isLogin()) {
            // Trimming means input of only spaces yields an empty code, so nothing is sent even
            // though the text watcher enabled the button.
            listener.fragment.equityCode = listener.fragment.searchBar.getText().toString().trim();
            if (!TextUtils.isEmpty(listener.fragment.equityCode)) {
                listener.fragment.activateEquity(listener.fragment.equityCode);
            }
        } else {
            // Login starts from the clicked view's context, and the typed code is not read on this
            // path.
            ServiceLocator.getService().getNavigator().login(v.getContext());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointInfo, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The click body runs through the event aspect's around advice
            dispatcher.aroundClick(new EquityActiveClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked throwables from the dispatcher pass out of onClick unwrapped; rethrow never
            // returns.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
