/*
 * Click listener for the close text in the web page title bar; handleCloseClick finishes the
 * fragment's activity. onClick records the click with NBSEventTraceEngine and builds a join point
 * from the static part created in the static initializer. It then hands the listener, view and
 * join point to EventDispatcher.aroundClick inside an AuthRequiredH5ClickClosure.
 */
package com.galvalio.pay.sub.main.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CloseClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads. Its method signature names the fragment's inner listener
     * class, not this class.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    final AuthRequiredH5Fragment fragment;

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("AuthRequiredH5Fragment.java",
                CloseClickListener.class
        );
        joinPointStaticPart = joinPointFactory.makeSJP(
                "method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.main.fragment.AuthRequiredH5Fragment$2", "android.view.View", "v", "", "void")
                ,
                189
        );
    }

    CloseClickListener(AuthRequiredH5Fragment fragment) {
        this.fragment = fragment;
    }

    static final void handleCloseClick(CloseClickListener closeClickListener, View view, JoinPoint thisJoinPoint) {
        // This uses the fragment's current activity, so the fragment must still be attached when
        // the click runs.
        closeClickListener.fragment.getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The slots are filled in the order listener, view, join point.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = view;
            state[2] = joinPoint;
            AuthRequiredH5ClickClosure closure = new AuthRequiredH5ClickClosure(state);
            dispatcher.aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared) {
            // Any throwable, including checked ones, is passed on unchanged through the generic
            // helper.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions leave onClick without a throws clause;
        // the return type only allows the throw rethrow(...) form.
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
