/*
 * Opens the brand goods list when the goods section's 'more' link is tapped, which is visible only
 * when that section received more than three goods. The tap is traced and wrapped in an AspectJ
 * join point passed to the event dispatcher, and openBigBrandList takes the listener, view and
 * join point held by the invoker.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.activity.BigBrandActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class GoodsMoreClickListener implements View.OnClickListener {
    /**
     * Built once per class load from the recorded method signature and shared by all instances of
     * this listener.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("HomeGoShoppingFragment.java", GoodsMoreClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeGoShoppingFragment$17", "android.view.View", "v", "", "void"), 960);
    }

    final HomeGoShoppingFragment fragment;

    GoodsMoreClickListener(final HomeGoShoppingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes a title read from the fragment's string resources, so the fragment must still be
     * attached to a context when the tap is handled.
     */
    static final void openBigBrandList(GoodsMoreClickListener listener, final View view, JoinPoint point){
        BigBrandActivity.start(listener.fragment.getContext(), listener.fragment.getString(R.string.home_page_brand_good_commodity));
    }
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick((new HomeGoShoppingFragment9Invoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648)));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
