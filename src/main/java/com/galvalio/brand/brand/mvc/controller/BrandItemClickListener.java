/*
 * Handles brand clicks from two sources: a BigBrandItemBrand1PicsController entry with its
 * BigBrandItemBrandModel, or a MyLikeBrandController row with its item. Each constructor fills one
 * pair of fields and nulls the other, and onClick picks its dispatch path by whether item is set.
 * Each path builds its join point from its own static part, and both static parts are prepared in
 * the static block. openBrandDetail reads model, while onItemClick reads item; each opens the
 * brand detail screen and records a click statistic.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.activity.BrandDetailsActivity;
import com.galvalio.brand.brand.model.BigBrandItemBrandResultModel.BigBrandItemBrandModel;
import com.galvalio.brand.brand.model.MyLikeBrandModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 
 * 品牌的点击处理事件
 * 
 */
@NBSInstrumented
class BrandItemClickListener implements View.OnClickListener {
    /**
     * Static part for the big-brand entry path.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final BigBrandItemBrand1PicsController controller;
    final BigBrandItemBrandModel model;

    /**
     * Big-brand entry constructor: item and myLikeController stay null, which sends onClick down
     * the aroundClick path.
     */
    BrandItemClickListener(BigBrandItemBrand1PicsController controller, BigBrandItemBrandModel model) {
        this.controller = controller;
        this.model = model;
        this.item = null;
        this.myLikeController = null;
    }

    // A row of the liked-brands list (MyLikeBrandController); its body is onItemClick.
    final MyLikeBrandModel.MyLikeBrandItemModel item;
    final MyLikeBrandController myLikeController;
    /**
     * Static part for the liked-brand path, built in the static block after joinPoint.
     */
    private static JoinPoint.StaticPart pointcut;

    /**
     * Liked-brand row constructor: controller and model stay null, and the non-null item selects
     * the aroundOnClick path in onClick.
     */
    BrandItemClickListener(final MyLikeBrandController myLikeBrandController, final MyLikeBrandModel.MyLikeBrandItemModel item) {
        this.controller = null;
        this.model = null;
        this.myLikeController = myLikeBrandController;
        this.item = item;
    }

    // Click body of a liked-brand row, run by the event aspect through BrandClickClosure2.
    static final void onItemClick( BrandItemClickListener brandItemClickListener, View v, JoinPoint joinPoint) {
        MyLikeBrandModel.MyLikeBrandItemModel clickedItem;

        clickedItem = brandItemClickListener.item;
        // Passes getBrandNameZh and the brand id to the detail screen, then records the
        // liked-brand statistic with the same id.
        BrandDetailsActivity.start(v.getContext(), clickedItem.getBrandNameZh(), clickedItem.getBrandId());
        BrandStatHelper.trackLikeBrandClick(clickedItem.getBrandId());
    }

    // the click is routed through the event dispatcher's around advice
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A non-null item uses the aspect instance's aroundOnClick with BrandClickClosure2; a
            // null item uses getInstance().aroundClick with BrandClickClosure.
            if (item != null) {
                // This local joinPoint shadows the static field of the same name and is built from
                // pointcut instead.
                JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
                EventDispatcher dispatcher = EventDispatcher.aspectOf();
                Object[] args = {this, v, joinPoint};
                dispatcher.aroundOnClick(new BrandClickClosure2(args).linkClosureAndJoinPoint(69648));
            } else
            EventDispatcher.getInstance().aroundClick(
                    new BrandClickClosure(new Object[] { this, v, Factory.makeJP(joinPoint, this, this,
                            v) }).linkClosureAndJoinPoint(69648));
            // Reached only if the chosen dispatch returns normally.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void openBrandDetail(BrandItemClickListener adapter, View v,
            JoinPoint join) {
        // Reads model, which only the big-brand constructor sets.
        BrandDetailsActivity.start(v.getContext(), adapter.model.getBrandName(), adapter.model.getBrandId());
        // Records the list-guide statistic with the same brand id, after the start call returns.
        BrandStatHelper.trackListGuide(adapter.model.getBrandId());
    }

    // static join point describing onClick for the woven advice
    static {
        // Builds two static parts with one Factory variable. The first is tagged with
        // BigBrandItemBrand1PicsController.java. The second, for the liked-brand path, is tagged
        // with MyLikeBrandController.java and declares type MyLikeBrandController$1 and parameter
        // name v.
        Factory factory = new Factory("BigBrandItemBrand1PicsController.java", BrandItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "", "android.view.View", "", "", "void"), 31);
        factory = new Factory("MyLikeBrandController.java", BrandItemClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.MyLikeBrandController$1", "android.view.View", "v", "", "void"), 50);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable, checked ones included, without
        // wrapping.
        throw (T) thrown;
    }
}
