/*
 * Click listener that turns the debug launch off. onClick records the click with
 * NBSEventTraceEngine and passes a DebugLaunchResetClosure to EventDispatcher.aroundClick.
 * clearLaunchState, reached through that closure, hides the DebugFloatBallManager ball and sets
 * DebugManager's launch value to false.
 */
package com.galvalio.o2o.debugtool.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.debugtool.DebugFloatBallManager;
import com.galvalio.o2o.debugtool.DebugManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DebugLaunchListActivity$2 implements OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final DebugLaunchListActivity activity;

    static {
        ajc$preClinit();
    }

    DebugLaunchListActivity$2(DebugLaunchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The closure stores listener, view and join point at indices 0, 1 and 2, which
            // DebugLaunchResetClosure.run casts back in that order.
            EventDispatcher.getInstance().aroundClick(new DebugLaunchResetClosure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // On any throwable, onClickEventExit is skipped and the throwable propagates
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    static final void clearLaunchState(DebugLaunchListActivity$2 listener, View view, JoinPoint joinPoint) {
        // The float ball is hidden before the launch flag is cleared. Both steps go through shared
        // getInstance objects.
        DebugFloatBallManager.getInstance().hide();
        DebugManager.getDMInstance().setLaunchValue(false);
    }

    // Builds the static join point for onClick.
    private static void ajc$preClinit() {
        Factory factory = new Factory("DebugLaunchListActivity.java", DebugLaunchListActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.debugtool.view.DebugLaunchListActivity$2", "android.view.View", "v", "", "void"), 61);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
