/*
 * Opens a plaza's activity or news page in the H5 container when its activity tag is clicked, then
 * records a news click with only the item index and plaza id. onClick does not run that body
 * itself. It builds a join point from the static part made at class load, then passes an advice
 * object carrying this listener, the view and the join point to EventDispatcher.aroundClick. The
 * trace engine's enter and exit calls bracket the dispatch.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeNewShoppingFragment$9 implements View.OnClickListener {
    /**
     * The activity entry whose URL is loaded; its id is not tracked on click.
     */
    final StoreSquareModel.Item.ContentItemModel activities;
    final HomeNewShoppingFragment fragment;
    final StoreSquareModel.Item item;

    HomeNewShoppingFragment$9(HomeNewShoppingFragment fragment, StoreSquareModel.Item.ContentItemModel activities, StoreSquareModel.Item item) {
        this.fragment = fragment;
        this.activities = activities;
        this.item = item;
    }

    /**
     * Builds an H5 request from the clicked view's context, loads the URL and opens it in one
     * chain; the request needs a context before load and open.
     */
    static final void openContentUrl(HomeNewShoppingFragment$9 closure, View view, JoinPoint joinPoint) {
        H5Service.getH5Service()
                .createRequest(view.getContext())
                .load(closure.activities.getUrl())
                .open();
        HomeTrackUtils.trackShoppingPlazaNewsClick(closure.item.mIndex + "", closure.item.getPlazaId());
    }

    /**
     * Created once by the static initializer; every click copies it through Factory.makeJP.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        createJoinPoint();
    }


    private static void createJoinPoint() {
        Factory factory = new Factory("HomeNewShoppingFragment.java", HomeNewShoppingFragment$9.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.HomeNewShoppingFragment$7", "android.view.View", "v", "", "void"), 270);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // A new join point per click, holding this listener twice, as this and target, and the
            // view as argument.
            JoinPoint mJointPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new HomeNewShoppingFragment9Advice(new Object[]{this, view, mJointPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Lets checked throwables leave onClick without wrapping; sneakyThrow always throws,
            // so nothing after this runs.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable from the dispatcher unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
