/*
 * A click listener for a KuaiyiHuaH5Fragment that marks the host activity's result as RESULT_OK
 * and then finishes it. onClick wraps the work in NBSEventTraceEngine enter and exit calls.
 * Between them it passes ClickEventAspect's aroundOnClick a closure carrying this listener, the
 * view and a join point made from clickStaticPart. That static part is built once, when the class
 * loads, so it exists before the first click.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.event.aspect.ClickEventAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class KuaiyiHuaH5Fragment$3 implements OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final  KuaiyiHuaH5Fragment        fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("KuaiyiHuaH5Fragment.java", KuaiyiHuaH5Fragment$3.class);
        clickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaH5Fragment$3", "android.view.View", "view", "", "void"), 202);
    }

    // Original click body, invoked through the click aspect's closure
    static final void onClickBody(KuaiyiHuaH5Fragment$3 listener, View view, JoinPoint joinPoint) {
        // The caller sees success before the activity closes.
        listener.fragment.getActivity().setResult(Activity.RESULT_OK);
        // The result set on the line above must come before finish, or it would not be returned.
        listener.fragment.getActivity().finish();
    }

    KuaiyiHuaH5Fragment$3(KuaiyiHuaH5Fragment kuaiyiHuaH5Fragment) {
        this.fragment = kuaiyiHuaH5Fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            ClickEventAspect.aspectOf().aroundOnClick(new H5Fragment3ClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, (Object) this, (Object) this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A failure inside the aspect or the body escapes unwrapped, and the trace exit call
            // is not reached.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is unchecked at run time, so the cast only lets a checked throwable leave without a
        // throws clause; the throwable itself is unchanged.
        throw (T) thrown;
    }
}
