/*
 * Click listener for one summary goods tile. onClick brackets each click with trace-engine enter
 * and exit calls and builds a JoinPoint from the static part prepared in the static block. It then
 * hands a FlashBuySummaryClickClosure to EventDispatcher.aroundClick, which is how handleClick
 * gets run. handleClick works from the item, tile view and owning controller captured at
 * construction.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashBuyModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.PlazaFlashBuyItemV1View;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaFlashBuySummaryController$1 implements View.OnClickListener {

	PlazaFlashBuySummaryController$1(
			PlazaFlashBuySummaryController controller,
			PlazaDetailFlashBuyModel item, PlazaFlashBuyItemV1View view) {
		this.controller = controller;
		this.item = item;
		this.view = view;
	}

	/**
	 * Runs once from the static block, so every click reuses one static part describing onClick.
	 */
	private static void initJoinPointStaticPart() {
		Factory fact = new Factory(
				"PlazaDetailFlashSaleController.java", PlazaFlashBuySummaryController$1.class);
		joinPointStaticPart = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick",
				"com.galvalio.o2o.business.plaza.mvc.controller.PlazaDetailFlashSaleController$1",
				"android.view.View", "v", "", "void"), 92);
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint jpv = Factory.makeJP(joinPointStaticPart,
					this, this, v);
			// handleClick only runs through this closure, so whether and when it runs is up to
			// EventDispatcher.aroundClick.
			EventDispatcher.getInstance().aroundClick(
					new FlashBuySummaryClickClosure(new Object[] { this, v, jpv })
							.linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// 将受检异常原样抛出
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The RuntimeException return type is never produced; it lets onClick write throw
		// rethrow(...), while T is inferred unchecked so no throws clause is needed.
		throw (T) thrown;
	}

	static {
	    initJoinPointStaticPart();
	}

	private static JoinPoint.StaticPart joinPointStaticPart;
	final PlazaFlashBuySummaryController controller;
	final PlazaDetailFlashBuyModel item;
	final PlazaFlashBuyItemV1View view;

	/**
	 * The parameter named controller is this listener instance; controller.controller is the
	 * owning PlazaFlashBuySummaryController.
	 */
	static final void handleClick(PlazaFlashBuySummaryController$1 controller,
			View v, JoinPoint jpv) {
		// A present item is tracked with its id and the position index stamped by bind. In state 2
		// it shows the owner's game-over dialog anchored on the tile view; otherwise it opens the
		// detail page.
		if (controller.item != null) { // 跳商品详情
			//打点
			PlazaDetailTracker.trackSuperProduct(controller.item.id,
					controller.item.index);
			// 如果商品对象为空，则跳入秒杀列表页面。
			// 判断秒杀状态
			if (FlashBuyManager.getInstance().getValue() == 2)
				controller.controller.showGameOverDialog(controller.view);
			else {
				// The superproduct marker here distinguishes these taps from the list controller's
				// seckill marker on the same kind of URL.
				String url = controller.item.detailUrl
						+ "&fspmid=MALL_PLAZADETAIL_SUPERPRODUCT";
				H5Service.getH5Service().createWebClient(controller.view.getContext()).withActivity(ShadowH5Activity.class)
						.withUrl(H5Pages.DEFAULT_URL.getUrl(url))
						.withSource("MALL_PLAZADETAIL_SW").open();
			}
		} else {
			FlashBuyService.getInstance().getApi()
					.openFlashBuyList(controller.view.getContext(), controller.item.adId,
							PlazaManager.getInstance().getCurrentCityId(),
							PlazaManager.getInstance().getCurrentPlazaId());
		}
	}
}
