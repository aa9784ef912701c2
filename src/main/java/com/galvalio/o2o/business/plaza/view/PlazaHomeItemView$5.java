/*
 * Handles a click on the limited-offer row of a plaza item. onClick routes the click as a join
 * point through EventDispatcher.aroundClick. onFlashBuyClick opens the offer's URL in
 * ShadowH5Activity and tracks the click with the item's index and plaza id and the offer's id,
 * promotion code and coupon id. The offer model and the item are captured when bindContent builds
 * the row.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaHomeItemView$5 implements View.OnClickListener {
    /** Static part of the woven onClick join point. */
    private static final JoinPoint.StaticPart clickPointcut;
	final PlazaHomeItemView owner;
	/**
	 * The flash-buy entry from the item summary; it supplies the URL and every offer field sent to
	 * tracking.
	 */
	final StoreSquareModel.Item.FlashBuyModel flashBuy;
	final StoreSquareModel.Item item;
	
	static {
	    Factory factory = new Factory("PlazaHomeItemView.java", PlazaHomeItemView$5.class);
	    clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaHomeItemView$5", "android.view.View", "v", "", "void"), 265);
	}

	PlazaHomeItemView$5(PlazaHomeItemView owner, StoreSquareModel.Item.FlashBuyModel flashBuy, StoreSquareModel.Item item) {
	    this.owner = owner;
	    this.flashBuy = flashBuy;
	    this.item = item;
	}

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            final View.OnClickListener onClickListener = this;
            final JoinPoint joinPoint = Factory.makeJP(clickPointcut, onClickListener, this, v);
            // The array order, listener then view then join point, matches the parameters of
            // onFlashBuyClick.
            EventDispatcher.getInstance().aroundClick(new PlazaHomeItemClick5Invoker(
                    new Object[] { onClickListener, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onFlashBuyClick(PlazaHomeItemView$5 closure, View v,
            JoinPoint jp) {
        ShadowH5Activity.launch(v.getContext(), closure.flashBuy.getUrl());

        // The show event in bindContent picks the id or the coupon id by flash type, but this
        // click event sends the id and the coupon id exactly as the model holds them.
        HomeTrackUtils.trackFlashBuyClick("" + closure.item.mIndex, closure.item.getPlazaId(), closure.flashBuy.getId(), closure.flashBuy.getPromotionCode(), closure.flashBuy.getCouponId());
    }

    /** Rethrows the advice's checked throwables unchanged. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
