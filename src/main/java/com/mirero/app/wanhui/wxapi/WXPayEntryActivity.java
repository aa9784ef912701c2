/*
 * A payment-result activity whose behavior comes from its superclass. This subclass only adds
 * tracing-agent calls around the lifecycle, keyed by the runtime class name. onCreate starts
 * tracing after the superclass has run, while post-create, post-resume, start and stop are
 * reported before delegating.
 */
package com.mirero.app.wanhui.wxapi;

import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.mirero.pay.wxpay.BaseWXPayEntryActivity;

/**
 * 微信的支付类
 *
 */
@NBSInstrumented
public class WXPayEntryActivity extends BaseWXPayEntryActivity implements TraceFieldInterface {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass().getName() is used here, so any further subclass is reported under its own
        // name.
        NBSTraceEngine.startTracing(getClass().getName());

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());

        super.onPostCreate(savedInstanceState);

    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());

        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stop is reported before the superclass stops, mirroring the start report in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
