/*
 * Opens the calorie recognition screen by reusing the goods recognition activity with a calorie
 * fragment in place of the default, and reports its lifecycle events to the NBS tracing agent. The
 * static launch method starts it from any Context, and getFragmentName supplies the
 * FoodCalorieFragment class name that the inherited activity asks for.
 */
package com.galvalio.o2o.business.laboratory.calorie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.business.laboratory.calorie.fragment.FoodCalorieFragment;
import com.galvalio.o2o.business.laboratory.distinguish.activity.DistinguishGoodsActivity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 卡路里识别
 * 
 * @Package: com.galvalio.o2o.business.laboratory.calorie.activity
 * @ClassName: FoodCalorieActivity
 */
@NBSInstrumented
public class FoodCalorieActivity extends DistinguishGoodsActivity implements TraceFieldInterface {

    public static void launch(Context context) {
        Intent intent = new Intent(context, FoodCalorieActivity.class);
        // A Context that is not an Activity, such as the application context, has no task to start
        // into, so Android requires FLAG_ACTIVITY_NEW_TASK there or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getFragmentName() {
        return FoodCalorieFragment.class.getName();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing begins only after the inherited onCreate has finished its setup.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The post-create and post-resume events are recorded before the inherited handlers run.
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
        // Start and stop are reported to the state monitor before the inherited handlers run.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
