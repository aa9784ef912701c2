/*
 * Click listener for a news item image. onClick reports to NBSEventTraceEngine, builds a JoinPoint
 * and gives a NewsItemClickClosure holding {this, view, joinPoint} to EventDispatcher.aroundClick.
 * The closure calls handleNewsItemClick, which logs a brand-info statistics event and opens the
 * brand story H5 page for that item.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandDetailsHomeNewsItemModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandDetailsHomeNewsItemController$1 implements View.OnClickListener
{
	final BrandDetailsHomeNewsItemController controller;
	final BrandDetailsHomeNewsItemModel newsItem;

	private static void initJoinPoints()
	{
		Factory joinpointfactory = new Factory("BrandDetailsHomeNewsItemController.java", BrandDetailsHomeNewsItemController$1.class);
		staticPart = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeNewsItemController$1", "android.view.View", "v", "", "void"), 29);
	}

	/**
	 * newsItem is not null-checked here, because BrandDetailsHomeNewsItemController only creates
	 * this listener for a non-null item. The H5 page starts from the activity found from the
	 * clicked view, with a URL built from the news id and the brand id.
	 */
	static final void handleNewsItemClick(BrandDetailsHomeNewsItemController$1 listener, View view, JoinPoint jp)
	{
		BrandStatHelper.trackBrandDetailBrandInfo(listener.newsItem.getNewsId(), listener.newsItem.getBrandId());
		H5Service.getH5Service().with(ActivityUtils.findActivity(view)).setUrl(H5Pages.BRAND_STORY.getUrl(listener.newsItem.getNewsId(), listener.newsItem.getBrandId())).start();
	}

	BrandDetailsHomeNewsItemController$1(BrandDetailsHomeNewsItemController controller, BrandDetailsHomeNewsItemModel newsItem)
	{
		this.controller = controller;
		this.newsItem = newsItem;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
			EventDispatcher.getInstance().aroundClick(new NewsItemClickClosure(new Object[] {
					this, view, joinPoint
			}).linkClosureAndJoinPoint(69648));
			// Skipped when aroundClick throws; sneakyThrow then rethrows the original throwable.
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

	/**
	 * Set by initJoinPoints from the static block below and read on every click.
	 */
	private static JoinPoint.StaticPart staticPart;

	static 
	{
		initJoinPoints();
	}
}
