/*
 * Opens the security center screen when its settings row is clicked. onClick records the click
 * with NBSEventTraceEngine, builds a join point and dispatches a SecurityCenterClosure through
 * EventDispatcher. The closure calls handleSecurityCenterClick, which navigates through the
 * ServiceLocator navigator to the intent from SecurityCenterActivity.createIntent.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.activity.SecurityCenterActivity;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SecurityCenterClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    /**
     * Set by SettingController.attachView, which passes itself when creating this listener.
     */
    final SettingController controller ;

    static {
        initStaticPart();
    }

    // Describes the onClick execution join point handed to the event dispatcher.
    private static void initStaticPart() {
        Factory factory = new Factory("SettingController.java", SecurityCenterClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.mvc.controller.SettingController$2",
                "android.view.View", "v", "", "void"), 75);
    }

    SecurityCenterClickListener(
            SettingController controller) {
        this.controller = controller;
    }
    
    static final void handleSecurityCenterClick(SecurityCenterClickListener clickListener, View view, JoinPoint joinPoint){
        // The view's context serves both as the navigation origin and to build the intent.
        ServiceLocator.getService().getNavigator().navigate(view.getContext(),SecurityCenterActivity.createIntent(view.getContext()));
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // Navigation happens inside the dispatched closure via handleSecurityCenterClick, not
            // directly in this method.
            dispatcher.dispatch(new SecurityCenterClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets checked throwables leave onClick, which declares none, without wrapping them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
