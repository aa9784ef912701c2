/*
 * Handles the buy button of a list row. onClick wraps the click in an NBSEventTraceEngine trace
 * and an AspectJ join point and hands a GoodsBuyClickClosure to EventDispatcher.aroundClick; the
 * closure then calls openGoodsDetail. That method opens the goods detail page in ShadowH5Activity
 * through H5Service and then logs the click. It uses the context and scene info of the controller
 * that created the listener.
 */
package com.galvalio.o2o.business.flashbuy.mvc.binder;

import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.flashbuy.FlashBuyAlarmManager;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyStatistics;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 立即购买
 *
 */
@NBSInstrumented
class GoodsDetailClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and built once; each click makes its own join point from it.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final GoodsModel goods;
    final FlashBuyListGoodsViewController controller;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("FlashBuyListGoodsViewController.java", GoodsDetailClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.flashbuy.mvc.controller.FlashBuyListGoodsViewController$1",
                "android.view.View", "v", "", "void"), 132);
    }

    GoodsDetailClickListener(FlashBuyListGoodsViewController controller, GoodsModel goods) {
        this.controller = controller;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // The array order this, v, joinPoint must stay in step with the indexes that
            // GoodsBuyClickClosure.run reads.
            EventDispatcher.getInstance().aroundClick(new GoodsBuyClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    static final void openGoodsDetail(GoodsDetailClickListener listener, View view, JoinPoint joinPoint) {
        // The state is read again at click time because it can change after the row was bound;
        // when it is 2, nothing opens and nothing is logged.
        int state = FlashBuyAlarmManager.getInstance().get(listener.controller.sceneInfo.getSceneId());
        if (state == 2) {
            return;
        }

        String url = H5Pages.DEFAULT_URL.getUrl(listener.goods.getDetailUrl());
        // The builder adds no parameters, so the started URL is the parsed DEFAULT_URL result
        // turned back into a string.
        Uri.Builder builder = Uri.parse(url).buildUpon();

        H5Service.getH5Service()
            .withContext(listener.controller.context)
            .withActivity(ShadowH5Activity.class)
            .withUrl((builder).toString())
            .withSource("PROMOTION_LIST")
            .start();

        // Logged only after the page start call returns.
        FlashBuyStatistics.logGoodsClick(listener.goods);
    }

    // rethrows checked exceptions from the dispatcher without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
