/*
 * Handles a tap on the female option of the gender step. onClick builds an AspectJ join point,
 * wraps it with the listener and view in a GenderFemaleClickAdvice, and hands that closure to
 * EventDispatcher.aroundClick between NBSEventTraceEngine enter and exit calls. The real work sits
 * in the static handleFemaleClick, which onClick does not call itself; it is reached only through
 * the closure's run.
 */
package com.galvalio.o2o.business.userprofile.fragment;

import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.userprofile.activity.Home2GuideActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class Home2GuideGenderFragment$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by all instances; each click pairs it with
     * this listener and the view to make a new join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final Home2GuideGenderFragment fragment;

    Home2GuideGenderFragment$1(Home2GuideGenderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Needs onInflated to have run so both views and configGroups are set. Item 0 of group 0 is
     * the item onInflated bound to the female view, so the stored selection matches what is shown.
     */
    static final void handleFemaleClick(
            Home2GuideGenderFragment$1 listener,
            View view,
            JoinPoint jp) {
        listener.fragment.femaleCat.select();
        listener.fragment.maleCat.deselect();
        listener.fragment.selectedConfig = listener.fragment.configGroups.get(0).getItems().get(0);
        EventBus.getInstance().post(Home2GuideActivity.GUIDE_STEP_EVENT, Integer.valueOf(10001));
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, view);
            // The state array order of listener, view and join point must match the casts in
            // GenderFemaleClickAdvice.run.
            EventDispatcher.getInstance().aroundClick(new GenderFemaleClickAdvice(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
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
        Factory factory = new Factory("Home2GuideGenderFragment.java", Home2GuideGenderFragment$1.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.userprofile.fragment.Home2GuideGenderFragment$1", "android.view.View", "v", "", "void"), 70);
    }
}
