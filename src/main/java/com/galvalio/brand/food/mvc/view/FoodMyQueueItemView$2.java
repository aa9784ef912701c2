/*
 * Handles clicks on a whole queue item by opening the shop's queue detail page in an H5 container.
 * onClick builds a join point and passes the listener, view and join point in a closure to
 * EventDispatcher.aroundClick, between NBSEventTraceEngine enter and exit calls. The static
 * onShopClick takes those same three values. It reads the FoodMyQueueModel that bindModel stored
 * as the item's tag, asks QueueController to refresh and builds the page URL from the model's
 * shop, plaza and order ids.
 */
package com.galvalio.brand.food.mvc.view;

import android.view.View;

import com.galvalio.brand.food.model.FoodMyQueueModel;
import com.galvalio.brand.food.mvc.controller.QueueController;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.UrlParamBuilder;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodMyQueueItemView$2 implements android.view.View.OnClickListener{
    private static JoinPoint.StaticPart joinPoint = null;
    final FoodMyQueueItemView owner;

    static {
        initAspect();
    }

    private static void initAspect() {
        Factory factory = new Factory("FoodMyQueueItemView.java", FoodMyQueueItemView$2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.view.FoodMyQueueItemView$2", "android.view.View", "v", "", "void"), 123);
    }

    FoodMyQueueItemView$2(FoodMyQueueItemView owner) {
        this.owner = owner;
    }

    static final void onShopClick(FoodMyQueueItemView$2 listener, View v, JoinPoint point) {
        // An item whose tag was never set ignores the click, for example one that has not yet been
        // bound to a non-null model.
        if (v.getTag() != null) {
            QueueController.getInstance().refresh();
            FoodMyQueueModel queue = (FoodMyQueueModel)v.getTag();
            // The same three ids feed both URL forms: as parameters added to the model's shop
            // detail URL when it has one, otherwise as arguments to the fixed H5Pages queue detail
            // page.
            Map<String, Object> params = new HashMap<>();
            params.put("storeId", queue.getShopid());
            params.put("plazaId", queue.getGroupid());
            params.put("orderId", queue.getOrderid());
            String url = queue.getShopdetailurl() != null?UrlParamBuilder.buildUrl(queue.getShopdetailurl(), params):H5Pages.MY_QUEQUE_LINE_DETAIL.getUrl(queue.getShopid(), queue.getGroupid(), queue.getOrderid());
            // The page is opened from the activity found through the clicked view.
            H5Service.getH5Service().open(ActivityUtils.findActivity(v)).url(url).start();
        }

    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick((new QueueItemClickClosureTwo(new Object[]{this, v, point})).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
