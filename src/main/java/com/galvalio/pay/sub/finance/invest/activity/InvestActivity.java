/*
 * Opens a web page inside InvestActivity, which hosts an InvestFragment and reports its lifecycle
 * to the NBS tracing agent. startInvest, or its alias launch, builds the request through H5Service
 * and names this class as the activity to start. Once the activity exists, createFragment builds
 * the fragment from the launching intent's extras. Each lifecycle override notifies the agent,
 * most of them before calling super and onCreate after it.
 */
package com.galvalio.pay.sub.finance.invest.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.pay.sub.finance.invest.fragment.InvestFragment;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class InvestActivity extends H5Activity implements TraceFieldInterface {

    public static void startInvest(Context context) {
        // The title is empty and useWebTitle is true, so the bar's title comes from the web page
        // rather than from this call.
        H5Service.getH5Service().with(context)
                .url("https://www.99bill.com/seashell/webapp/2016-k2f/default.html")
                .activityClass(InvestActivity.class).title("").useWebTitle(true).start();
    }

    public static void launch(Context context) {
        startInvest(context);
    }

    @Override
    public BaseFragment createFragment() {
        // The intent extras become the fragment's arguments, so whatever the launch put in the
        // intent reaches the fragment.
        return (BaseFragment) Fragment.instantiate(this, InvestFragment.class.getName(), getIntent().getExtras());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after super.onCreate has finished.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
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
