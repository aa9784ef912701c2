/*
 * Click listener for one store tile in the collect block, the store counterpart of the brand
 * listener. onClick builds an AspectJ join point from the static part created at class load and
 * passes the listener, view and join point as a closure to EventDispatcher.onClickAround.
 * handleClick then runs three steps: it debounces, asks the owning view's fragment to load
 * products for the captured store, and sends a tracking event keyed by the store id.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.fragment.HomeGouwuFragment;
import com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment;
import com.galvalio.o2o.business.home.model.GouwuCollectResponseModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;

@NBSInstrumented
class CollectItemView$2 implements View.OnClickListener {
    /**
     * Set once in the static initializer and shared by all instances of this listener.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Captured when the store tile is bound, so a later rebind with new lists does not change what
     * this listener loads.
     */
    final GouwuCollectResponseModel.DataBean.StoreBean storeBean;

    /**
     * Holds the enclosing view so its fragment field is read at click time.
     */
    final CollectItemView outer;

    static {
        // Runs at class load, before any onClick can use onClickStaticPart.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CollectItemView.java", CollectItemView$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.CollectItemView$2", "android.view.View", "view",
                "", "void"), 201);
    }

    CollectItemView$2(CollectItemView itemView, GouwuCollectResponseModel.DataBean.StoreBean storeBean) {
        this.outer = itemView;
        this.storeBean = storeBean;
    }

    // Click handling body, run by the event dispatcher through the closure built in onClick
    static final void handleClick(CollectItemView$2 listener, View view, JoinPoint joinPoint) {
        // Too soon after the last click means an early return with no load and no tracking.
        if (!ClickDebouncer.isIntervalElapsed()) {
            return;
        }
        // If no fragment is set, or it is neither supported type, nothing loads but the click is
        // still tracked.
        if(listener.outer.fragment!=null){
            // The brand slot is null and the flag is false here, the reverse of the brand
            // listener, which passes the brand with true.
            if(listener.outer.fragment instanceof HomeGouwuFragment){
                ((HomeGouwuFragment)listener.outer.fragment).loadBrandProducts(null,listener.storeBean,false);
            }else if(listener.outer.fragment instanceof HomeShoppingV2Fragment){
                ((HomeShoppingV2Fragment)listener.outer.fragment).loadBrandProducts(null,listener.storeBean,false);
            }
        }
        // Tracking errors are caught so they cannot affect the click.
        try{
            HomeTrackUtils.recordCommonEventIds();
            HashMap<String, String> map=new HashMap<>();
            map.put("store_id",listener.storeBean.getId());
            StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_STOREPIC",map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            // The args order (listener, view, join point) must match handleClick's parameter
            // order.
            dispatcher.onClickAround(new CollectItemStoreClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from the dispatch leaves onClick as is, whether checked or not.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable be thrown from a method that declares nothing.
        throw (T) thrown;
    }
}
