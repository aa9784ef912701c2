/*
 * Handles a click on one big-brand tile: it records a statistic for the tile's position and opens
 * that brand's details page. onClick hands a closure holding the listener, the view and a join
 * point to the event dispatcher's around-advice. handleItemClick is reached only through that
 * closure. Each listener keeps the tile's model and its one-based position string, both fixed when
 * the controller binds the tile.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.activity.BrandDetailsActivity;
import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel.BaseInfoDataResultModel.BigBrandItemModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BigBrandItemClickListener implements View.OnClickListener {
    final BrandHomeBigBrandController owner;
    final BigBrandItemModel model;
    /**
     * Position is the tile's one-based slot as text, "1" to "6", set by the controller's loop
     * counter.
     */
    final String position;
    BigBrandItemClickListener(BrandHomeBigBrandController owner,String position,BigBrandItemModel model){
        this.owner = owner;
        this.position = position;
        this.model = model;
    }
    @Override
    public void onClick(final View v) {
        try {
            // If aroundClick throws, the trace exit call is skipped and the original throwable
            // propagates through rethrow.
            NBSEventTraceEngine.onClickEventEnter(v, this);EventDispatcher.getInstance().aroundClick(new BigBrandItemClickClosure(new Object[]{this, v, Factory.makeJP(joinPointStaticPart, this, (Object) this, (Object) v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;
    private static void initJoinPoints() {
        // Built once when the class initializes; every click reuses this static part for its join
        // point.
        Factory factory = new Factory("BrandHomeBigBrandController.java", BigBrandItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandHomeBigBrandController$4", "android.view.View", "v", "", "void"), 120);
    }
    static final void handleItemClick(BigBrandItemClickListener listener, View view, JoinPoint joinPoint) {
        // The statistic takes the tile's position and brand id; the details page opens in the
        // clicked view's context with the model's getBrandNameZh value and brand id.
        BrandStatHelper.trackHomeCoupon(listener.position,listener.model.getBrandId());
        BrandDetailsActivity.launch(view.getContext(), listener.model.getBrandNameZh(),listener.model.getBrandId());
    }
    static {
        initJoinPoints();
    }
}
