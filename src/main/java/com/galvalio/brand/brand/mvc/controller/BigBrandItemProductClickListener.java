/*
 * Opens the web page of one product card and records a product-list statistic. onClick wraps the
 * click in NBSEventTraceEngine enter and exit and builds an AspectJ join point. It passes a
 * BigBrandItemProductClickClosure to EventDispatcher.aroundClick, and that closure calls
 * handleClick.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.brand.brand.model.BigBrandItemProductResultModel.SuitDressProductModel;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BigBrandItemProductClickListener implements OnClickListener {

	/**
	 * Assigned once in the static initializer during class loading, ahead of any click.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final BigBrandItemProductController controller;
	
	final SuitDressProductModel model;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BigBrandItemProductController.java", BigBrandItemProductClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BigBrandItemProductController$1",
						"android.view.View", "v", "", "void"), 41);
	}

	/**
	 * The page URL comes from the bound model and the Context from the clicked view. Tracking of
	 * brand id and goods id follows the open.
	 */
	static final void handleClick(final BigBrandItemProductClickListener listener, View v, JoinPoint jp) {
        BrandColorUtils.openH5Page(v.getContext(), listener.model.getUrl());
        BrandStatHelper.trackProductListProduct(listener.model.getBrandId(),listener.model.getGoodsId());
	}

	BigBrandItemProductClickListener(BigBrandItemProductController controller,SuitDressProductModel model) {
		this.controller = controller;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// A new join point per click: listener as this and target, clicked view as argument.
			JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			dispatcher.aroundClick(
					new BigBrandItemProductClickClosure(new Object[] { this, v, jp })
							.linkClosureAndJoinPoint(69648));
			// Only runs when the dispatch returns normally.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Lets any Throwable, checked or not, leave onClick unchanged by throwing it through an
	 * unchecked type parameter.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
