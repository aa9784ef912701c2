/*
 * Handles clicks on the owning activity's three option buttons. onClick reports the click to
 * NBSEventTraceEngine and hands EventDispatcher.aroundClick an ABTestClickClosure holding itself,
 * the view and an AspectJ join point. handleClick, which does the selection, is reached only
 * through that closure's run.
 */
package com.galvalio.o2o.debugtool.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ABTestActivity$1 implements OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ABTestActivity activity;

    static {
        ajc$preClinit();
    }

    ABTestActivity$1(ABTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The array order (listener, view, join point) must match the indices
            // ABTestClickClosure.run casts back.
            EventDispatcher.getInstance().aroundClick(new ABTestClickClosure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ABTestActivity$1 listener, View view, JoinPoint joinPoint) {
        // Clearing all three before checking the clicked view leaves that view as the only checked
        // option when it is one of the three.
        listener.activity.firstOptionButton.setChecked(false);
        listener.activity.secondOptionButton.setChecked(false);
        listener.activity.thirdOptionButton.setChecked(false);
        // A tag that is not an Integer, or a view that is not a RadioButton, throws
        // ClassCastException here.
        listener.activity.selectedType = (Integer) view.getTag();
        ((RadioButton) view).setChecked(true);
    }

    // Builds the static join point for onClick.
    private static void ajc$preClinit() {
        Factory factory = new Factory("ABTestActivity.java", ABTestActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.debugtool.view.ABTestActivity$1", "android.view.View", "v", "", "void"), 89);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
