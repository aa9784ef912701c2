/*
 * Handles the settings dialog's close button. Each click is wrapped in a DismissClickClosure and
 * handed to EventDispatcher.aroundClick, between the NBSEventTraceEngine enter and exit calls.
 * Only that closure's run calls dismissDialog, and the dismissal fires the dismiss listener that
 * EventSettingDialog installs.
 */
package com.galvalio.event.setting;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
final class DismissClickListener implements View.OnClickListener {

    /**
     * Must stay declared above the static block: Java runs static initializers in text order, so
     * the null here would otherwise overwrite the value set there.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("SettingUtils.java",
                DismissClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.event.setting.SettingUtils$4", "android.view.View", "v", "", "void"), 118);
    }

    final AlertDialog dialog;

    DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Uses only the captured dialog; the view and join point are ignored.
     */
    final static void dismissDialog(DismissClickListener data, View v, JoinPoint joinPoint) {
        data.dialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The join point records this listener as both this and target, with the clicked view as
        // argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // State order {listener, view, joinPoint} must match the indexes DismissClickClosure.run
        // casts.
        EventDispatcher.getInstance().aroundClick(new DismissClickClosure(new Object[]{this, v, joinPoint,}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }
}
