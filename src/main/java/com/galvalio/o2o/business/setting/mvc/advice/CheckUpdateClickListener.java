/*
 * Starts an upgrade check when the check-update row is clicked, using the same dispatch path as
 * the other settings rows. onClick wraps the listener, view and join point in a CheckUpdateClosure
 * and hands it to EventDispatcher, and the closure calls handleCheckUpdateClick. The handler needs
 * a FragmentActivity context because UpgradeManager is given that activity's support fragment
 * manager and an UpgradeCallback before startUpgradeCheck runs.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.upgrade.UpgradeCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.upgradesdk.UpgradeManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CheckUpdateClickListener implements View.OnClickListener { 

    private static JoinPoint.StaticPart staticPart = null;
    
    final SettingController controller;

    static {
        initStaticPart();
    }

    // Describes the onClick execution join point handed to the event dispatcher.
    private static void initStaticPart() {
        Factory factory = new Factory("SettingController.java", CheckUpdateClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.mvc.controller.SettingController$11",
                "android.view.View", "v", "", "void"), 237);
    }
    
    CheckUpdateClickListener (SettingController controller) {
        this.controller = controller;
    }
    
    /**
     * Precondition: the view must sit in a FragmentActivity; any other context raises
     * IllegalStateException, which reaches onClick's catch block and is rethrown unchanged.
     */
    static final void handleCheckUpdateClick(CheckUpdateClickListener clickListener, View view, JoinPoint joinPoint) {
        Context context = view.getContext();
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // init is called on each click, right before startUpgradeCheck, with the clicked
            // activity's support fragment manager and a new UpgradeCallback.
            UpgradeManager.getInstance().init(context,
                    activity.getSupportFragmentManager(), new UpgradeCallback());
            UpgradeManager.getInstance().startUpgradeCheck(false);
        } else {
            throw new IllegalStateException("context should be FragmentActivity");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatch(new CheckUpdateClosure(state).linkClosureAndJoinPoint(69648));
            // Reached only when dispatch returns normally; if it throws, this exit call is skipped
            // and the throwable leaves through rethrow.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
