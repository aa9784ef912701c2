/*
 * Handles a tap on a list row. onClick wraps the listener, the view and a JoinPoint in a
 * GoodsuperListItemClickClosure and hands it to EventDispatcher.aroundClick, and the closure's run
 * calls handleClick. handleClick checks the binder's click lock and locks it for 1000 ms. It then
 * opens a plaza, a supermarket or a convenience store H5 page, depending on the model's type. The
 * JoinPoint's static part is built once, in the static initializer.
 */
package com.galvalio.o2o.business.goodsupermarket.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.goodsupermarket.model.GoodsuperListItemModel;
import com.galvalio.o2o.business.goodsupermarket.statistics.GoodsuperStatistics;
import com.galvalio.o2o.h5.ConvenienceH5Activity;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.galvalio.o2ocommon.ffservice.supermarket.SupermarketService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 项单击监听器类.
 */
@NBSInstrumented
class GoodsuperListItemClickListener implements View.OnClickListener {

	final GoodsuperListItemBinder binder;

	final GoodsuperListItemModel model;

	GoodsuperListItemClickListener(GoodsuperListItemBinder binder, GoodsuperListItemModel model) {
		this.binder = binder;
		this.model = model;
	}

	static final void handleClick(GoodsuperListItemClickListener listener, View view, JoinPoint joinPoint) {
        // The tag set in bind gates the click, but the destination comes from the listener's own
        // model, not from the tag.
        if (!(view.getTag() instanceof GoodsuperListItemModel)) {
            return;
        }

        // A second click within 1000 ms, on any row bound by the same binder, returns here. The
        // lock is set before navigating, so the branches below run once per window.
        if (listener.binder.clickLocked) {
            return;
        }
        listener.binder.lockClick();
        view.postDelayed(listener.binder.unlockClickTask, 1000);


        // Only "market" and "convStore" navigate; any other type still takes the lock and then
        // does nothing. A market with plazaType 3 first sets the current plaza id and then opens
        // as a plaza; other markets open as a supermarket.
        if (TextUtils.equals(listener.model.getType(), "market")) {
            if (listener.model.getPlazaType() == 3) {
                PlazaManager.getInstance().setCurrentPlazaId(String.valueOf(listener.model.getId()));
                PlazaServiceHolder.getModule().getService().openPlaza(AppContextHolder.getContext(),
                        PlazaManager.getInstance().getCurrentCityId(), String.valueOf(listener.model.getId()),
                        listener.model.getName(), "SMARKET_SMARKETLIST_SW");
                GoodsuperStatistics.trackPlazaDetailChoose();
            } else {
                GoodsuperStatistics.trackShoppingCenterClick();
                SupermarketService.getInstance().getSupermarket()
                        .openSupermarket(AppContextHolder.getContext(), listener.model.getName(), String.valueOf(listener.model.getId()),
                                "SMARKET_SMARKETLIST_SW");
            }
        } else if (TextUtils.equals(listener.model.getType(), "convStore")) {
            ConvenienceH5Activity.launchWithoutLogin(view.getContext(), GoodsuperListItemBinder.storeUrlOf(listener.binder, listener.model.getId()),
                    new ConvenienceH5Activity.RightViewCreator(listener.model.getMerchantId(), listener.model.getId()));
            GoodsuperStatistics.trackStoreClick(listener.model.getMerchantId(), listener.model.getId());
        }
    }


    // 点击事件经由切面分发，最终由handleClick处理
    @Override
    public void onClick(View view){
        try {
            // If aroundClick throws, onClickEventExit is skipped and the throwable propagates
            // unchanged through rethrow.
            NBSEventTraceEngine.onClickEventEnter(view, this);

            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick((new GoodsuperListItemClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常的情况下原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type exists only so callers can write throw rethrow(...); the
        // method never returns.
        throw (T) thrown;
    }

    /**
     * The static block below runs after this null initializer because it comes later in the
     * source. Moving that block above this line would leave clickJoinPoint null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    /**
     * 初始化切点
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GoodsuperListItemController.java", GoodsuperListItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.goodsupermarket.controller.GoodsuperListItemController$1", "android.view.View", "view", "", "void"), 71);
    }

    static {
        initJoinPoints();
    }

}
