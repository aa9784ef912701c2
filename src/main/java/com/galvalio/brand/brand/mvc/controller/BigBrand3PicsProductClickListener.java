/*
 * Opens the goods detail page for one product thumbnail of a brand tile and records a product
 * statistic. A click passes through NBSEventTraceEngine enter and exit and an AspectJ join point.
 * It is then handed, wrapped in a BigBrand3PicsProductClickClosure, to
 * EventDispatcher.aroundClick, whose closure calls handleClick for the real work.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.brand.brand.model.BigBrandItemBrandResultModel.BigBrandItemBrandProducts;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BigBrand3PicsProductClickListener implements OnClickListener {

	/**
	 * Filled in by the static initializer when the class loads, so it is ready before the first
	 * click builds a join point from it.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final BigBrandItem3PicsController controller;
	
	final BigBrandItemBrandProducts model;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BigBrandItemBrand3PicsController.java", BigBrand3PicsProductClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BigBrandItemBrand3PicsController$2",
						"android.view.View", "v", "", "void"), 51);
	}

	/**
	 * The plaza id and city id are read from PlazaManager at click time, not at bind time. The
	 * goods detail opens first, then brand id and goods id are tracked.
	 */
	static final void handleClick(final BigBrand3PicsProductClickListener listener, View v, JoinPoint jp) {
        ShoppingService.getInstance().getShoppingOperations()
        .openGoodsDetail(v.getContext(), listener.model.getGoodId(),PlazaManager.getInstance().getCurrentPlazaId(),PlazaManager.getInstance().getCurrentCityId());
        BrandStatHelper.trackListProduct(listener.model.getBrandId(), listener.model.getGoodId());
	}

	BigBrand3PicsProductClickListener(BigBrandItem3PicsController controller,BigBrandItemBrandProducts model) {
		this.controller = controller;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// Built fresh for each click, with this listener as this and target and the view as
			// the single argument.
			JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			dispatcher.aroundClick(
					new BigBrand3PicsProductClickClosure(new Object[] { this, v, jp })
							.linkClosureAndJoinPoint(69648));
			// Not reached if aroundClick throws; the catch rethrows instead.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Throws the caught Throwable as is: the unchecked type parameter lets checked exceptions pass
	 * without being declared or wrapped.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
