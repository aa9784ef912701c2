/*
 * Click listener for one product tile in the brand page's goods section. onClick reports to
 * NBSEventTraceEngine, builds a JoinPoint from the class-wide static part, and passes a
 * GoodsClickClosure holding {this, view, joinPoint} to EventDispatcher.aroundClick; the closure's
 * run calls handleGoodsClick. The listener holds the product and context captured when the tile
 * was built, and the product may be null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.content.Context;
import android.view.View;

import com.galvalio.brand.brand.model.BrandDetailsHomeProductItemModel;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandDetailsHomeGoodsController$1 implements View.OnClickListener
{
	final BrandDetailsHomeGoodsController controller;
	final BrandDetailsHomeProductItemModel product;
	final Context context;

	private static void initJoinPoints()
	{
		Factory joinpointfactory = new Factory("BrandDetailsHomeGoodsController.java", BrandDetailsHomeGoodsController$1.class);
		staticPart = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeGoodsController$1", "android.view.View", "v", "", "void"), 120);
	}

	/**
	 * A null product makes the click do nothing. Otherwise the click is tracked first and then
	 * routed by the isPromotion string. Null or "0" opens the native goods detail with the goods
	 * id, the plaza id and PlazaManager's current city. "1" opens the product URL as an H5 page.
	 * Any other value, such as "2", only tracks the click.
	 */
	static final void handleGoodsClick(BrandDetailsHomeGoodsController$1 listener, View view, JoinPoint jp)
	{
		if (listener.product != null)
		{
			BrandStatHelper.trackDetailProduct(listener.product.getBrandId(), String.valueOf(listener.product.getGoodId()));
			// 非促销商品进入商品详情页，促销商品打开H5页面
			if (listener.product.getIsPromotion() == null || listener.product.getIsPromotion().equals("0"))
			{
				ShoppingService.getInstance().getShoppingOperations().openGoodsDetail(listener.context, String.valueOf(listener.product.getGoodId()), listener.product.getPlazaId(), PlazaManager.getInstance().getCurrentCityId());
			} else
			if (listener.product.getIsPromotion().equals("1"))
			{
				BrandColorUtils.openH5Page(view.getContext(), listener.product.getUrl());
				return;
			}
		}
	}

	BrandDetailsHomeGoodsController$1(BrandDetailsHomeGoodsController controller, BrandDetailsHomeProductItemModel product, Context context)
	{
		this.controller = controller;
		this.product = product;
		this.context = context;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
			EventDispatcher.getInstance().aroundClick( new GoodsClickClosure(new Object[] {
					this, view, joinPoint
			}).linkClosureAndJoinPoint(69648));
			// Skipped if aroundClick throws; sneakyThrow then rethrows the original throwable
			// without wrapping it.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable)
		{
			throw sneakyThrow(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	private static JoinPoint.StaticPart staticPart;

	static 
	{
		initJoinPoints();
	}
}
