package com.galvalio.o2o.h5;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The floating ball's tap in H5Activity: the event dispatcher runs the launch through
 * H5ActivityClickInvocation.
 */
class H5FloatingBallClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("H5FloatingBallClickListener.java", H5FloatingBallClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.h5.H5FloatingBallClickListener", "android.view.View", "v", "", "void"), 0);
    }

    final H5Activity activity;

    H5FloatingBallClickListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new H5ActivityClickInvocation(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody2(H5FloatingBallClickListener listener, View v, JoinPoint joinPoint) {
        FloatingBallLauncher.launch(listener.activity);
    }
}
