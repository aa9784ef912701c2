/*
 * Handles a tap on a BrandProductItemView. It opens the product's detail URL through the router
 * and then records a tracking event keyed either by brand id or by store id. The product, brand,
 * store and isBrand flag are captured when the tile is bound, so a tap reflects that bind. onClick
 * builds an AspectJ join point and passes the event dispatcher a closure made from this listener,
 * the view and that join point. openProductAndTrack takes the same three values and holds the
 * actual work.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.GouwuBrandProductResponseModel;
import com.galvalio.o2o.business.home.model.GouwuCollectResponseModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;

@NBSInstrumented
class BrandProductItemView1ClickListener implements View.OnClickListener {
    final BrandProductItemView itemView;
    /**
     * Supplies the detail URL used for navigation and the product id used in tracking.
     */
    final GouwuBrandProductResponseModel.DataBean.ListBean product;
    /**
     * Chooses which of brand or store is read for tracking. Only the chosen one has to be
     * non-null.
     */
    final boolean isBrand;
    final GouwuCollectResponseModel.DataBean.BrandBean brand;
    final GouwuCollectResponseModel.DataBean.StoreBean store;

    BrandProductItemView1ClickListener(BrandProductItemView itemView, GouwuBrandProductResponseModel.DataBean.ListBean product, boolean isBrand, GouwuCollectResponseModel.DataBean.BrandBean brand, GouwuCollectResponseModel.DataBean.StoreBean store) {
        this.itemView = itemView;
        this.product = product;
        this.isBrand = isBrand;
        this.brand = brand;
        this.store = store;
    }

    static final void openProductAndTrack(BrandProductItemView1ClickListener ri, final View view,
                                    JoinPoint joinPoint) {
        // Navigation runs before tracking and outside the try block, so the product page opens
        // even if building the tracking map later fails.
        FFanRouter.route(ri.itemView.getContext(), ri.product.getDetailUrl());

        // Any exception during tracking, such as from a null brand or store, is printed and
        // swallowed so that the tap still completes.
        try {
            HomeTrackUtils.recordCommonEventIds();
            HashMap<String, String> trackMap = new HashMap<>();
            if (ri.isBrand) {
                // The event carries either brand_id or store_id, never both, plus product_id.
                trackMap.put("brand_id", ri.brand.getId());
            } else {
                trackMap.put("store_id", ri.store.getId());
            }
            trackMap.put("product_id", ri.product.getProductId());
            StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_PRODUCTSLIST_PRODUCT", trackMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("BrandProductItemView.java", BrandProductItemView1ClickListener.class);
        // Describes the execution of a public onClick(View view) returning void. It is built once
        // in the static initializer.
        clickJoinPoint = factory
                .makeSJP("method-execution", factory
                        .makeMethodSig("1",
                                "onClick",
                                "com.galvalio.o2o.business.home.view.BrandProductItemView$1",
                                "android.view.View",
                                "view",
                                "",
                                "void"), 97);
    }
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // A fresh runtime join point per tap, with this listener as this and target and the
            // tapped view as the argument.
            JoinPoint Advice = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new BrandProductItemView1ClickAdvice(new Object[]{this, view, Advice}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable, checked or not, pass through onClick
        // without being declared or wrapped.
        throw (T) thrown;
    }
}
