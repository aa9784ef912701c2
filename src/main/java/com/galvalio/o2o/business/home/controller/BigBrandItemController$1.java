/*
 * Handles a click on one brand-goods cell by opening the item's detail URL in an H5 page and then
 * sending a click statistic. onClick does not do this work itself. It marks enter and exit for the
 * NBS trace engine and builds an AspectJ join point from the static part prepared when the class
 * loads. It then passes the listener, the view and the join point in a closure to
 * EventDispatcher.aroundClick. The work lives in the static onClickBody, which takes the listener
 * as an explicit argument.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.BigBrandItemModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Map;

@NBSInstrumented
class BigBrandItemController$1 implements View.OnClickListener {
    /**
     * The item is captured when the listener is created in bindView, so each cell's listener opens
     * the item bound at that time.
     */
    final /* synthetic */ BigBrandItemModel.Item item;
    final /* synthetic */ BigBrandItemController controller;

    BigBrandItemController$1(BigBrandItemController controller, BigBrandItemModel.Item item) {
        this.controller = controller;
        this.item = item;
    }



    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);

            // A fresh join point per click ties this listener and the clicked view to the shared
            // static part.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);

            EventDispatcher.getInstance().aroundClick(new FlashBuyClickClosure2(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable from the dispatch leaves onClick unchanged and unwrapped, even though
            // onClick declares no checked exceptions.
            throw rethrow(thrown);
        }
    }


    /**
     * This runs once from the static initializer, before any click can read joinPointStaticPart.
     */
    private static void initJoinPoints() {
    	Factory factory = new Factory("BigBrandViewController.java", BigBrandItemController$1.class);
    	joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.BigBrandViewController$1", "android.view.View", "view", "", "void"), 141);
    }

    static final void onClickBody(BigBrandItemController$1 listener, View view, JoinPoint joinPoint) {
        // The activity comes from the clicked view's context, and the page is started with its
        // title bar shown.
        H5Service.getH5Service().with(ViewContextUtils.getActivity(view))
                .url(listener.item.getDetailUrl())
                .setShowTitle(true)
                .start();
        //品牌商品点击统计
        try{
            // The statistic sits in its own try block after the page start, so a failure here is
            // only printed and does not undo the navigation. For example, mIndex 3 is sent as
            // list_num "3".
            Map<String, String> params = PlazaDetailTracker.buildCommonParams();
            params.put("list_num", listener.item.mIndex+"");
            params.put("product_id", listener.item.getId());
            params.put("brand_id", listener.item.getBrandId());
            StatHelper.trackDefaultWithParams("APP_BRANDGOODSLIST1_BRANDGOODS",params);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T has no effect at runtime, so the same Throwable is thrown; the
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        // This fills joinPointStaticPart when the class loads; the field has no initializer of its
        // own that could overwrite it afterwards.
        initJoinPoints();
    }
}
