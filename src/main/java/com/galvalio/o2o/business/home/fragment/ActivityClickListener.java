/*
 * Handles taps on the home activity card by opening the URL of the activity stored as the card's
 * tag. onClick wraps the tap in trace enter and exit calls, builds an AspectJ join point from the
 * static part prepared when the class loads, and passes an invoker holding the listener, view and
 * join point to the event dispatcher's aroundClick. openActivityDetail takes those same three
 * objects and does the routing.
 */
package com.galvalio.o2o.business.home.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.HomeGoshoppingActivityModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class ActivityClickListener implements View.OnClickListener {
    /**
     * Created once in the static initializer and shared by every instance; each click pairs it
     * with its own this and view in makeJP.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("HomeGoShoppingFragment.java", ActivityClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeGoShoppingFragment$12", "android.view.View", "v", "", "void"), 883);
    }

    final HomeGoShoppingFragment fragment;

    ActivityClickListener(final HomeGoShoppingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing unless showActivity has tagged the container with an item, and nothing when
     * that item's URL is empty; otherwise the router opens the URL using the clicked view's
     * context.
     */
    static final void openActivityDetail(ActivityClickListener listener, final View view, JoinPoint point){
        Object tag = listener.fragment.activityContainer.getTag(R.id.tag);
        if (tag instanceof HomeGoshoppingActivityModel.Item) {
            HomeGoshoppingActivityModel.Item item = (HomeGoshoppingActivityModel.Item) tag;
            if (!TextUtils.isEmpty(item.getUrl())) {
                FFanRouter.route(view.getContext(), item.getUrl());
            }
        }
    }
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick((new HomeGoShoppingFragment4Invoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648)));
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
