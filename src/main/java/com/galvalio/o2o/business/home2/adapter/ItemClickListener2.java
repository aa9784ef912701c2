/*
 * Handles a tap on an article card by launching RecommendDetailActivity with the item's content id
 * and then, when the adapter has a TrackingListener, reporting onDetailClick. The tap passes
 * through the click trace engine and the event dispatcher's around-click hook with this listener,
 * the view and a join point, and dispatchClick does the work. HomeFeedsAdapter creates a new
 * instance on each article bind, so each one carries that bind's model and holder.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.RecommendDetailActivity;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;

@NBSInstrumented
class ItemClickListener2 implements View.OnClickListener {

    final HomeFeedsAdapter homeFeedsAdapter;
    final HomeFeedsItemModel model;
    /**
     * Kept so listNum is the card's adapter position when tapped, not when bound.
     */
    final ItemViewHolder holder;

    ItemClickListener2(HomeFeedsAdapter homeFeedsAdapter, HomeFeedsItemModel model, ItemViewHolder holder) {
        this.homeFeedsAdapter = homeFeedsAdapter;
        this.model = model;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new FilmCardClickClosureC(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Writing it as a throw lets checked exceptions from the
            // dispatcher leave onClick unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    static final void dispatchClick(ItemClickListener2 itemClickListener2, View view, JoinPoint joinPoint2){
        RecommendDetailActivity.launch(view.getContext(), itemClickListener2.model.getContentId());
        // The detail page opens even when no tracking listener is set. The listener is read
        // through the adapter at tap time, so one set after binding is still used.
        if (itemClickListener2.homeFeedsAdapter.getTrackingListener() != null) {
            HashMap<String, String> hashMap = itemClickListener2.homeFeedsAdapter.buildTrackingParams(itemClickListener2.model.getContentId(), itemClickListener2.model.getFeedType(), itemClickListener2.model.getFeedCategory(), "" + itemClickListener2.holder.getAdapterPosition());
            itemClickListener2.homeFeedsAdapter.getTrackingListener().onDetailClick(hashMap);
        }
    }

    // Rethrows any throwable from the click advice without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** Aspect 内容 start **/
    private static JoinPoint.StaticPart joinPoint;


    static {
        initJoinPoint();
    }
    
    /**
     * Runs once at class load, so joinPoint is ready before any onClick uses it in Factory.makeJP.
     */
    private static void initJoinPoint(){
        Factory mJPF = new Factory("HomeFeedsAdapter.java", ItemClickListener2.class);
        joinPoint = mJPF.makeSJP("method-execution",
         mJPF.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter$4", "android.view.View", "v", "", "void"),
         197);
    }
    /** Aspect 内容 end **/
}
