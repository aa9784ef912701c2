/*
 * H5 container for the credit-doctor page opened by CreditDoctorNav.gotoH5Entry. It swaps the base
 * activity's fragment for CreditDoctorH5Fragment, passing the launching Intent's extras as its
 * arguments. showH5Fragment lets that fragment rebuild the page after a login succeeds. The
 * lifecycle overrides only report onCreate, onPostCreate, onPostResume, onStart and onStop to the
 * NBS tracing agent and otherwise delegate to the superclass.
 */
package com.galvalio.pay.sub.finance.creditdoctor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.sub.finance.creditdoctor.fragment.CreditDoctorH5Fragment;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 *
 * 信用诊疗H5入口
 */
@NBSInstrumented
public class CreditDoctorH5Activity  extends H5Activity implements TraceFieldInterface {

    @Override
    public BaseFragment createFragment() {
        // Builds a new instance on every call, so showH5Fragment replaces the page with a fresh
        // fragment that gets the same Intent extras.
        return (BaseFragment)Fragment.instantiate(this, CreditDoctorH5Fragment.class.getName(),
                getIntent().getExtras());
    }

    public void showH5Fragment(){
        // Called from CreditDoctorH5Fragment's login success callback; replaceFragment is
        // inherited from the base activity.
        replaceFragment(createFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after super.onCreate; the other hooks report before delegating.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
