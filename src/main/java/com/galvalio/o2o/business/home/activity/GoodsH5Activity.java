/*
 * H5Activity subclass that adds NBS tracing to its lifecycle and, on each resume, gives its
 * fragment an account listener. Every lifecycle hook reports getClass().getName(), so a subclass
 * is reported under its own name.
 */
package com.galvalio.o2o.business.home.activity;

import android.os.Bundle;

import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.H5Fragment;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.mirero.account.model.WandaAccountModel;

@NBSInstrumented
public class GoodsH5Activity extends H5Activity implements TraceFieldInterface {

    @Override
    protected void onResume() {
        super.onResume();
        // mFragment may be null here; when set it must be an H5Fragment or the cast throws. A new
        // listener is created on every resume, and all three of its callbacks have empty bodies.
        if (this.mFragment != null) {
            ((H5Fragment) this.mFragment).setAccountListener(new AccountChangeListener() {
                @Override
                public void onSuccess(WandaAccountModel wandaAccountModel) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFailure(String errorInfo) {

                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The NBS hooks in onPostCreate, onPostResume, onStart and onStop report before calling
        // super, whereas onCreate starts tracing only after super.onCreate returns.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
