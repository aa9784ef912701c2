/*
 * Opens the logout confirmation dialog when the logout button is clicked. onClick dispatches a
 * LogoutClosure holding the listener, view and join point through EventDispatcher, and
 * handleLogoutClick asks the controller to show the dialog with the view's context. Logging out
 * happens only after the user confirms in that dialog.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LogoutClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    final SettingController controller ;

    static {
        initStaticPart();
    }

    // Describes the onClick execution join point handed to the event dispatcher.
    private static void initStaticPart() {
        Factory factory = new Factory("SettingController.java", LogoutClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.mvc.controller.SettingController$7",
                "android.view.View", "v", "", "void"), 121);
    }
    
    LogoutClickListener(
            SettingController controller) {
        this.controller  =  controller;
        
    }
    
    /**
     * The context passed on is later used both to log out and to finish the screen; both steps
     * take full effect only when it is a SettingActivity.
     */
    static final void handleLogoutClick(LogoutClickListener clickListener, View view, JoinPoint joinPoint){
        clickListener.controller.showLogoutDialog(view.getContext());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A new join point per click from the shared static part, with the listener as both
            // this and target and the clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatch(new LogoutClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
