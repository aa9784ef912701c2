/*
 * Web-page activity opened from a flash-buy notification, with each lifecycle hook also reporting
 * to the NBS tracing agent. Pressing back finishes this page through the parent and then opens the
 * flash-buy main screen, so leaving the notification page always lands there.
 */
package com.galvalio.o2o.business.flashbuy.activity;

import android.os.Bundle;

import com.galvalio.o2o.h5.H5Activity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class FlashBuyNotificationActivity extends H5Activity implements TraceFieldInterface {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An empty string goes in as the scene id.
        FlashBuyMainActivity.start(this,"");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts only after the parent's onCreate has run.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the application state monitor before the parent handles
        // them, keyed by this class's name.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
