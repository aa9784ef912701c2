/*
 * Click listener for the beacon location button that opens the plaza list screen for a result.
 * onClick calls NBSEventTraceEngine enter and exit around the dispatch. Between them it wraps
 * itself, the View and a JoinPoint built from clickStaticPart into a BeaconLocationClickClosure
 * and hands that to EventDispatcher.aroundClick. The click work itself lives in onClickAroundBody,
 * which is reached through the closure's run.
 */
package com.galvalio.o2o.business.sales.view;

import android.content.Intent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.sales.activity.ShakeSelectedPlazaListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.sliding.utils.SlidingActivityUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShakeBeaconLocationView$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer; it describes the execution of onClick(View) and is
     * shared by every JoinPoint made in onClick.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final ShakeBeaconLocationView owner;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ShakeBeaconLocationView.java",
                ShakeBeaconLocationView$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.sales.view.ShakeBeaconLocationView$1",
                "android.view.View", "view", "", "void"), 52);
    }

    ShakeBeaconLocationView$1(ShakeBeaconLocationView view) {
        this.owner = view;
    }

    static final void onClickAroundBody(ShakeBeaconLocationView$1 listener, View view, JoinPoint joinPoint) {
        Intent listIntent = new Intent(view.getContext(), ShakeSelectedPlazaListActivity.class);
        // The hosting activity, found from the view, receives the result in its onActivityResult
        // under request code 888.
        SlidingActivityUtils.getActivity(view).startActivityForResult(listIntent, 888);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The state array order listener, View, JoinPoint must match the casts in
            // BeaconLocationClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new BeaconLocationClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // lets checked throwables from the woven advice pass through onClick undeclared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
