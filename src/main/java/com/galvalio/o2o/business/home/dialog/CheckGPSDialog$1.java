/*
 * Click listener for the GPS dialog's go-to-settings text that sends the click through an
 * around-advice dispatcher. onClick builds a GpsSettingsClosure from itself, the view and a join
 * point and hands it to EventDispatcher.aroundClick. openLocationSettings, reached through that
 * closure's run, opens the system location settings and then cancels the dialog.
 */
package com.galvalio.o2o.business.home.dialog;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class CheckGPSDialog$1 implements View.OnClickListener {
    final CheckGPSDialog dialog;

    private static JoinPoint.StaticPart staticPart = null;

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("CheckGPSDialog.java",CheckGPSDialog$1.class);staticPart = joinPointFactory.makeSJP("method-execution",joinPointFactory.makeMethodSig(
                 "1", "onClick", "com.galvalio.o2o.business.home.dialog.CheckGPSDialog$1","android.view.View","v","","void"), 52);}static {initJoinPoint();}

    CheckGPSDialog$1(CheckGPSDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new GpsSettingsClosure(new Object[]{this, view, Factory.makeJP(staticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked throwables from the around advice without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown unwrapped,
        // whether checked or not.
        throw (T) thrown;
    }

    /**
     * It starts the settings screen from the dialog's own context before cancelling. cancel also
     * tells any cancel listener on the dialog before it dismisses.
     */
    static final void openLocationSettings(CheckGPSDialog$1 listener,View view, JoinPoint joinPoint) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        listener.dialog.getContext().startActivity(intent);
        listener.dialog.cancel();
    }
}
