/*
 * Hosts LeadingRoleCameraFragment inside a StarKindActivity and reports lifecycle events to the
 * NBS tracing agent. start() builds the launch Intent, and a() hands the fragment class to the
 * base class. Each lifecycle override notifies the agent, keyed by the runtime class name, either
 * before or after delegating to super.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.business.laboratory.leadingrole.fragment.LeadingRoleCameraFragment;
import com.galvalio.o2o.business.laboratory.voiceaide.activity.StarKindActivity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class LeadingRoleCameraActivity extends StarKindActivity implements TraceFieldInterface {

    /**
     * Accepts any Context. Only a non-Activity context gets FLAG_ACTIVITY_NEW_TASK, because it has
     * no current task to launch into.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, LeadingRoleCameraActivity.class);
        if (!(context instanceof Activity)) {
            // 非Activity的Context激活Activity页面必须设置FLAG_ACTIVITY_NEW_TASK
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    @Override
    public Class a() {
        return LeadingRoleCameraFragment.class;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts only after super.onCreate has returned. It uses getClass().getName(), so
        // a subclass is traced under its own name.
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
        // The start and stop notifications go out before super, and they use the same class-name
        // key as the other hooks.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
