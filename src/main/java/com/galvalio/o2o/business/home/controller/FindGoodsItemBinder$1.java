/*
 * Handles clicks on a flash-sale goods card. onClick reports the click to the NBS trace engine and
 * builds a JoinPoint from the static part set up in the static initializer. It then gives a
 * FindGoodsClickClosure to EventDispatcher.aroundClick, and that closure calls handleClick when it
 * runs. handleClick drops clicks that come too soon, records the click and opens the item's detail
 * page in ShadowH5Activity. clickJoinPoint must be set before the first click, because onClick
 * reads it.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FindGoodsItemBinder$1 implements View.OnClickListener {
	@Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The array order (listener, view, join point) must match the casts in
            // FindGoodsClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new FindGoodsClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A throwable from the trace or dispatch calls is rethrown unchanged, so
            // onClickEventExit is skipped for that click.
            throw sneakyThrow(throwable);
        }
    }


	final FindGoodsItemBinder binder;

	/**
	 * Supplies the id, promotion code, index and detail URL, which are read when the click
	 * happens, not when the listener is created.
	 */
	final FindGoodsItemModel.Item item;

    FindGoodsItemBinder$1(FindGoodsItemBinder arg1, FindGoodsItemModel.Item arg2) {
        this.binder = arg1;
        this.item = arg2;
    }

    static final void handleClick(FindGoodsItemBinder$1 listener, View v, JoinPoint joinPoint) {
        // A click before ClickDebouncer's interval has elapsed is ignored, with no tracking and no
        // navigation.
        if(ClickDebouncer.isIntervalElapsed()) {
            HomeTrackUtils.trackFlashSaleItemsClick(listener.item.getId(), listener.item.getPromotionCode(), String.valueOf(listener.item.mIndex));
            // The suffix is appended with "&", so a detail URL is expected to already carry a
            // query. An empty URL first yields just the suffix, and the next check replaces it.
            String url = listener.item.getDetailUrl() + "&fspmid=PUB_HOMEPAGE_FEEDPRODUCT";
            if(TextUtils.isEmpty(listener.item.getDetailUrl())) {
                // With no detail URL, the flash-buy page URL is built from the item id and
                // promotion code.
                url = H5Pages.FLASHBUY_GOODS.getUrl(listener.item.getId(), listener.item.getPromotionCode());
            }

            // Starts the page as a new task, using the activity that holds the clicked view.
            H5Service.getH5Service().from(ViewContextUtils.getActivityContext(v)).to(ShadowH5Activity.class).url(url).newTask(true).start();
        }

    }
    
    /**
     * Set once during class initialization by ajc$preClinit and shared by every listener instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("FindGoodsController.java", FindGoodsItemBinder$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.FindGoodsController$1", "android.view.View", "v", "", "void"), 118);
    }

    static {
        ajc$preClinit();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
