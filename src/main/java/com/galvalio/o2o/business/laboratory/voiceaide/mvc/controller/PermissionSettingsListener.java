/*
 * Opens the system application details page for this app when the settings button is tapped.
 * onClick reports entry and exit to the NBS trace engine. It hands a PermissionSettingsClosure
 * holding this listener, the view and a join point to EventDispactherAspect.aroundClick, and that
 * closure calls executeClick. The join point's static part is created once by the class
 * initializer.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispactherAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PermissionSettingsListener implements View.OnClickListener {
    final PermissionController controller;
    PermissionSettingsListener(PermissionController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispactherAspect.aspectOf().aroundClick(new PermissionSettingsClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A throwable skips onClickEventExit and is rethrown unwrapped.
            throw rethrow(throwable);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static final void executeClick(PermissionSettingsListener thisObj, View v,JoinPoint jp) {
        Context context = v.getContext();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // NEW_TASK lets startActivity work even when the view's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Builds a URI of the form package:<this app's package name>, which selects the app whose
        // details page opens.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Throws ActivityNotFoundException if no activity handles the intent; it is not caught
        // here, so it leaves onClick through rethrow.
        context.startActivity(intent);
    }

    private static void initJoinPoints(){
        Factory factory = new Factory("PermissionController.java",PermissionSettingsListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.PermissionController$1", "android.view.View", "v", "", "void"),
                24);
    }
    /**
     * Declared above the static block so its null initializer runs first and the value set by
     * initJoinPoints survives.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    static {
        initJoinPoints();
    }
}
