/*
 * Click listener for a flash-sale goods card, created on each bind with the item view, the goods
 * model and a source string. onClick builds an AspectJ join point for the click, brackets the
 * dispatch with NBSEventTraceEngine enter and exit, and passes the listener, view and join point
 * to EventDispatcher. The click body in handleClick records the goods click with BrandStatHelper
 * and opens the goods detail page through H5Service. clickStaticPart is built once in the static
 * block, before any click can happen.
 */
package com.galvalio.brand.brand.mvc.view;

import android.view.View;

import com.galvalio.brand.brand.model.BrandFlashBuyRecommendGoodsItemModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandHomeFlashSaleGoodItemView$1 implements View.OnClickListener {
	/**
	 * Describes the onClick method signature for the join points; it is shared by every instance
	 * and set once when the class loads.
	 */
	private static JoinPoint.StaticPart clickStaticPart = null;
	final BrandHomeFlashSaleGoodItemView itemView;
	final BrandFlashBuyRecommendGoodsItemModel model;
	final String source;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("BrandHomeFlashSaleGoodItemView.java",
				BrandHomeFlashSaleGoodItemView$1.class);
		clickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.view.BrandHomeFlashSaleGoodItemView$1",
				"android.view.View", "v", "", "void"), 80);
	}

	BrandHomeFlashSaleGoodItemView$1(BrandHomeFlashSaleGoodItemView itemView, BrandFlashBuyRecommendGoodsItemModel model,
			String source) {
		this.itemView = itemView;
		this.model = model;
		this.source = source;
	}

	/**
	 * Does nothing when the clicked view or the model is null. Otherwise the goods id and source
	 * go to the statistics helper first, and then the detail URL, passed through
	 * H5Pages.DEFAULT_URL, is opened with the item view's stored context.
	 */
	static final void handleClick(BrandHomeFlashSaleGoodItemView$1 listener, View view, JoinPoint joinPoint) {
		if (view != null && listener.model != null) {
			BrandStatHelper.trackBrandRecomPromoGoods(listener.model.getGoodsId(), listener.source);
			H5Service.builder().context(listener.itemView.context)
					.url(H5Pages.DEFAULT_URL.getUrl(listener.model.getDetailUrl())).start();
		}
	}

	// Same click body, under the name BrandHomeFlashSaleGoodItemViewClickClosure runs.
	static final void onClickAdvice(BrandHomeFlashSaleGoodItemView$1 listener, View view, JoinPoint joinPoint) {
		handleClick(listener, view, joinPoint);
	}

	// The click runs through the event aspect, which then calls handleClick.
	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			// The join point records this listener as both this and target, and the clicked view
			// as its single argument.
			JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = {this, view, joinPoint};
			dispatcher.dispatchClick(new FlashSaleGoodClickClosure(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Any throwable, checked or not, is rethrown unchanged through rethrow, so onClick
			// needs no throws clause.
			throw rethrow(throwable);
		}
	}

	/**
	 * The unchecked cast to T lets a checked exception leave without being declared. The method
	 * never returns normally; its RuntimeException return type only lets callers write throw
	 * rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
