/*
 * Handles a click on a store row. onClick brackets the work with NBSEventTraceEngine enter and
 * exit calls and builds an AspectJ JoinPoint from a static part prepared at class load. It then
 * hands a HappyBuyStoreClickClosure to EventDispatcher. When the closure runs it calls
 * handleClick, which records a coupon statistic and routes to the merchant page for the store.
 */
package com.galvalio.o2o.business.coupon.mvc.adapter;

import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coupon.helper.CouponStatHelper;
import com.galvalio.o2o.business.coupon.model.StoreListItemModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HappyBuyStoreItemClickListener implements View.OnClickListener  {
    /**
     * Shared by all instances and set once in the static initializer, so it exists before any
     * onClick builds a JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final HappyBuyStoreItemAdapter adapter;
    final StoreListItemModel model;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // These strings and the number only describe the join point handed to the dispatcher; they
        // do not change which method the closure calls.
        Factory factory = new Factory("HappyBuyStoreListController.java", HappyBuyStoreItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coupon.mvc.controller.HappyBuyStoreListController$1",
                "android.view.View", "view", "", "void"), 43);
    }

    HappyBuyStoreItemClickListener(HappyBuyStoreItemAdapter adapter, StoreListItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    // 点击的实际处理，由切面经 HappyBuyStoreClickClosure 回调
    static final void handleClick(HappyBuyStoreItemClickListener listener, View v, JoinPoint joinPoint) {
        //优惠券点击统计数据计算
        CouponStatHelper.trackStoreList(listener.model.getCouponId());
        
        // Runs after the statistic call, so the click is counted even if routing then fails. The
        // store id is appended as-is: storeId "88" gives "...merchant?storeid=88", and a null id
        // becomes the text "null". The activity is resolved from the clicked view.
        FFanRouter.route(ActivityUtils.findActivity(v), Uri
                .parse("wandaappfeifan://app/merchant?" + "storeid=" + listener.model.getStoreId()));
    }
    
    @Override
    public void onClick(View v) {
        try {
            // Enter and exit bracket the dispatch; if anything between them throws,
            // onClickEventExit is not reached.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order {this, v, joinPoint} is exactly what HappyBuyStoreClickClosure.run casts
            // back, index by index.
            Object[] state = {this, v, joinPoint};
            // handleClick is reached only through this closure's run, so the click does nothing
            // unless the dispatcher invokes it.
            dispatcher.dispatch(new HappyBuyStoreClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves onClick unwrapped.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
