/*
 * Wraps an H5 page activity so that one caller can be told when the page closes, and reports each
 * lifecycle step to the NBS tracing hooks. The finish listener sits in a static field, so it is
 * shared by every instance. finish() clears it after calling it, so each registration fires at
 * most once.
 */
package com.galvalio.o2o.business.arseekmonsters.activity;

import android.os.Bundle;

import com.galvalio.o2o.h5.H5Activity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ARH5Activity extends H5Activity implements TraceFieldInterface {

    /**
     * Static, so a listener set here outlives any single activity, and a later call replaces an
     * earlier one.
     */
    private static FinishListener finishListener = null;

    public static void setFinishListener(FinishListener listener) {
        finishListener = listener;
    }

    @Override
    public void finish() {
        if (finishListener != null) {
            finishListener.onFinish();
        }
        // Cleared even when null, so the static field stops holding the listener and whatever it
        // references once the page has closed.
        finishListener = null;
        super.finish();
    }

    public interface FinishListener {
        void onFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after the superclass has finished its own creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each trace hook runs before the superclass handler, so the event is recorded first.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
