/*
 * Click listener for the skip button of the gender screen. onClick traces the click and packs this
 * listener, the view and an AspectJ join point into a closure, which it dispatches. The work sits
 * in the static handleClick: it logs the pass event with index 1, opens the home router from the
 * activity, stores custom_habit_showed as true, and then finishes the gender activity.
 */
package com.galvalio.o2o.business.userprofile.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.userprofile.UserPrefTracker;
import com.galvalio.o2ocommon.ffservice.home.ServiceFactory;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.PreferenceStore;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CustomGenderActivity$1 implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every click; each click still makes its
     * own join point from it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final CustomGenderActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CustomGenderActivity.java", CustomGenderActivity$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.userprofile.activity.CustomGenderActivity$1",
                        "android.view.View", "v", "", "void"), 38);
    }

    CustomGenderActivity$1(CustomGenderActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(CustomGenderActivity$1 listener, View v, JoinPoint joinPoint) {
        UserPrefTracker.trackPass(1);
        ServiceFactory.getHomeService().getRouter().open(listener.activity);
        PreferenceStore.getInstance().putBoolean("custom_habit_showed", true);
        // Finishing comes last, after the router was opened and the flag stored, so neither step
        // runs on a finished activity.
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the event aspect via the closure
            dispatcher.dispatch(new PassClickClosure(state).linkClosureAndJoinPoint(69648));
            // Reached only when dispatch returns normally; a throwable skips this exit call and
            // goes to rethrow.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The throw keyword lets the catch block end in a throw statement, while rethrow
            // itself never returns because it throws the original throwable, checked or not.
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
