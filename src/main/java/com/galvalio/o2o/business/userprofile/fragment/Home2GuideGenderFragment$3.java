/*
 * Handles the skip link on the gender step. onClick builds an AspectJ join point, wraps it with
 * the listener and view in a GenderSkipClickAdvice, and passes the closure to
 * EventDispatcher.aroundClick inside NBSEventTraceEngine enter and exit calls. The static
 * handleSkipClick, reached only through that closure, leaves the guide without choosing a gender.
 */
package com.galvalio.o2o.business.userprofile.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.mirero.base.preference.PreferenceStore;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class Home2GuideGenderFragment$3 implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by all instances; each click pairs it with
     * this listener and the view to make a new join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final Home2GuideGenderFragment fragment;

    Home2GuideGenderFragment$3(Home2GuideGenderFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleSkipClick(
            Home2GuideGenderFragment$3 listener,
            android.view.View view,
            JoinPoint jp) {
        // The home page is opened through the router from the fragment's activity before that
        // activity is finished.
        HomeService.getInstance().getRouter().open(listener.fragment.getActivity());
        // The same preference key is set by the habit step's open and skip handlers, so every exit
        // path shown marks the guide as seen.
        PreferenceStore.getInstance().putBoolean("custom_habit_showed", true);
        listener.fragment.getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, view);
            // The state array order of listener, view and join point must match the casts in
            // GenderSkipClickAdvice.run.
            EventDispatcher.getInstance().aroundClick(new GenderSkipClickAdvice(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from the dispatcher, checked ones included, leaves onClick unchanged,
            // because rethrow's type parameter is inferred as an unchecked type here.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("Home2GuideGenderFragment.java", Home2GuideGenderFragment$3.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.userprofile.fragment.Home2GuideGenderFragment$3", "android.view.View", "v", "", "void"), 92);
    }
}
