/*
 * Click listener on one hot-sale picture in the single hot-list layout; it opens the item's detail
 * URL through H5Service with the view's context and the flag set to true, then records a hot-goods
 * click with the item id. bindHotList creates one instance per shown item, each holding its own
 * TopShoppingModel. onClick wraps this in NBSEventTraceEngine enter and exit and
 * EventDispatcher.aroundClick with a closure over {listener, view, joinPoint}.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.TopShoppingModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeShoppingV2Fragment$8 implements View.OnClickListener{
	final HomeShoppingV2Fragment fragment;
	
	/**
	 * Item captured at bind time; a later rebind creates new listeners rather than changing this
	 * one.
	 */
	final TopShoppingModel model;
	private static JoinPoint.StaticPart ajc$staticPart = null;
	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$8.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$16",
						"android.view.View", "v", "", "void"), 916);
	}
	
	HomeShoppingV2Fragment$8(HomeShoppingV2Fragment fragment,TopShoppingModel model){
		this.fragment = fragment;
		this.model = model;
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = { this, view, joinPoint };
			dispatcher.aroundClick(new HomeShoppingV2Fragment8Closure(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	static final void openProductDetail(
			HomeShoppingV2Fragment$8 hsvf8, View view, JoinPoint joinPoint){
		H5Service.getH5Service().setContext(ViewContextUtils.getContext(view)).setUrl(hsvf8.model.getDetailUrl())
		.setFlag(true)
		.open();
        // The tracking call comes after open(), so it is skipped if opening throws.
        HomeTrackUtils.trackPromotionHotGoodsClick(hsvf8.model.getId());
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
