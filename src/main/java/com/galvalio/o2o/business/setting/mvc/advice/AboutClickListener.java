/*
 * Opens the about screen when its settings row is clicked, but does so through the shared
 * EventDispatcher rather than inside onClick. onClick brackets the work with NBSEventTraceEngine
 * enter and exit calls, builds a join point from the class-wide static part, and dispatches an
 * AboutClosure holding the listener, the view and the join point. The closure then calls
 * handleAboutClick, which launches AboutActivity from the clicked view's context.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.setting.activity.AboutActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AboutClickListener implements View.OnClickListener {

    /**
     * Set once by the static block when the class loads, so every onClick can build its join point
     * from it.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final SettingController controller;

    static {
        initStaticPart();
    }

    // Describes the onClick execution join point handed to the event dispatcher.
    private static void initStaticPart() {
        Factory factory = new Factory("SettingController.java", AboutClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.mvc.controller.SettingController$4",
                "android.view.View", "v", "", "void"), 89);
    }

    AboutClickListener(
            SettingController controller) {
        this.controller = controller;
    }

    static final void handleAboutClick(AboutClickListener clickListener, View view, JoinPoint joinPoint){
        // Called by AboutClosure.run with the three values packed in onClick; only the view's
        // context is needed to launch the screen.
        AboutActivity.launch(view.getContext());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Index order is shared with AboutClosure.run: 0 is the listener, 1 the view, 2 the
            // join point.
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatch(new AboutClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged; T is inferred as RuntimeException at the call site,
     * so checked exceptions pass through without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
