/*
 * Click listener for the cuisines tab of UnknownFoodFragment. onClick wraps the click in a join
 * point and a closure and passes them to EventDispatcher's around advice. onClickBody then dims
 * every tab, moves the pager to page 1 and marks tvCuisines red. The join point's static part is
 * created once, at class load, and shared by all clicks.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UnknownFoodFragment$2 implements View.OnClickListener {
    /**
     * Set once by the static initializer through initJoinPoints, so it is ready before the first
     * onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final UnknownFoodFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UnknownFoodFragment.java", UnknownFoodFragment$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.UnknownFoodFragment$2", "android.view.View",
                "v", "", "void"), 85);
    }

    UnknownFoodFragment$2(UnknownFoodFragment fragment) {
        this.fragment = fragment;
    }

    // Actual click logic, invoked through the around-advice closure.
    static final void onClickBody(UnknownFoodFragment$2 listener, View view, JoinPoint joinPoint) {
        // Dimming must come before the red background is set below, otherwise resetTabColors would
        // overwrite the highlight.
        listener.fragment.resetTabColors();
        // Index 1 is the cuisines page in getFragmentDelegates' list; false skips the scroll
        // animation.
        listener.fragment.mViewPager.setCurrentItem(1, false);
        listener.fragment.tvCuisines.setBackgroundResource(R.drawable.shape_circle_food_red);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Routes the click through the event aspect before running onClickBody.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The closure reads this array back by position: listener first, then the view, then
            // the join point.
            Object[] state = {this, view, joinPoint};
            dispatcher.onClickAround(new UnknownFoodFragmentClickClosure2(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Generic T is inferred as RuntimeException, so a checked Throwable is rethrown as is,
            // with no wrapping and no throws clause on onClick.
            throw rethrowUnchecked(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
