/*
 * Web activity that hosts XiaoDaiH5Fragment and reports its lifecycle to the NBS tracing agent.
 * createFragment builds the fragment from the launching intent's extras. The other overrides
 * notify the agent of create, post-create, post-resume, start and stop, sending the notice before
 * super in every case except onCreate, where tracing begins after super.
 */
package com.galvalio.pay.sub.finance.loan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.sub.finance.loan.fragment.XiaoDaiH5Fragment;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class XiaoDaiH5Activity extends H5Activity implements TraceFieldInterface {

	
    @Override
    public BaseFragment createFragment() {
        // Fragment.instantiate creates the fragment by class name and sets the extras as its
        // arguments; when there are no extras the fragment gets no arguments.
        BaseFragment fragment = (BaseFragment) Fragment.instantiate(this, 
                XiaoDaiH5Fragment.class.getName(), getIntent().getExtras());
        return fragment;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // The started and stopped notices mirror each other, and both are sent before super runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
