/*
 * Opens the push notification settings screen when its row is clicked. Navigation goes through the
 * navigator from ServiceLocator rather than a direct startActivity, with the intent from
 * PushSettingActivity.createIntent. As with the other rows, onClick only traces the click and
 * dispatches a PushSettingClosure, and that closure calls handlePushSettingClick with the
 * listener, the view and the join point.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.setting.activity.PushSettingActivity;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PushSettingClickListener implements View.OnClickListener {

    /**
     * Shared by all instances; between clicks only the join point built by makeJP differs.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final SettingController controller ;

    static {
        initStaticPart();
    }

    // Describes the onClick execution join point handed to the event dispatcher.
    private static void initStaticPart() {
        Factory factory = new Factory("SettingController.java", PushSettingClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.mvc.controller.SettingController$3",
                "android.view.View", "v", "", "void"), 82);
    }

    PushSettingClickListener(
            SettingController controller) {
        this.controller = controller;
    }
    
    static final void handlePushSettingClick(PushSettingClickListener clickListener, View view, JoinPoint joinPoint) {
        // The clicked view's context is both the navigation origin and the context the intent is
        // created with.
        ServiceLocator.getService().getNavigator().navigate(view.getContext(), PushSettingActivity.createIntent(view.getContext()));
    }

    @Override
    public void onClick(View v) {
        try {
            // The enter and exit calls bracket the dispatch; if dispatch throws, only the enter
            // call has been made and the throwable goes out through rethrow.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatch(new PushSettingClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
