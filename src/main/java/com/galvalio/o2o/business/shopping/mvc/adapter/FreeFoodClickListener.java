/*
 * Handles a tap on a free-trial card by passing it through EventDispatcher's click wrapper instead
 * of acting at once. onClick packs this listener, the view and a join point built from
 * onClickJoinPoint into a FoodTripClickClosure. When that closure runs, openTrialAndTrack opens
 * the item's trial URL through H5Service and sends a click stat event with the product id. The
 * static join point is built in the class initializer, before any instance can receive a click.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.model.FreeTrialListResponseModel;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
class FreeFoodClickListener implements View.OnClickListener {

    final FoodTripAdapter adapter;
    final FreeTrialListResponseModel.FreeTrialListModel model;

    FreeFoodClickListener(FoodTripAdapter adapter, FreeTrialListResponseModel.FreeTrialListModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v,this);
            // The trace engine's enter and exit calls bracket the dispatch. The order of the state
            // array here must match the casts in FoodTripClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new FoodTripClickClosure(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged. The throw keyword here is
            // never reached, because sneakyThrow always throws.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads only the model from the listener. It opens the item's trial URL in an H5 page using
     * the clicked view's context, then records the click with the product id.
     */
    static final void openTrialAndTrack(FreeFoodClickListener listener, View v, JoinPoint joinPoint) {
        H5Service.getH5Service().from(v.getContext()).url(listener.model.getTrial_url()).open();
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("product_id", listener.model.getProduct_id());
        StatHelper.trackEventWithParams("APP_CATE_FREEFOOD_LIST_CLICK", clickMap);
    }
    /**
     * Stays null until the static initializer runs initJoinPoints, and onClick passes it to
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    // Builds the static join point that describes onClick for the click advice
    private static void initJoinPoints() {
        Factory factory = new Factory("ItemPickerAdapter.java", FreeFoodClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.adapter.ItemPickerAdapter$1", "android.view.View", "view", "", "void"), 82);
    }

    static {
        initJoinPoints();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
