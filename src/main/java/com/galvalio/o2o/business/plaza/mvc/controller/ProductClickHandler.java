/*
 * Handles a tap on a flash-sale item tile bound by PlazaDiscountItemBinder. onClick wraps the
 * click in NBSEventTraceEngine enter and exit calls. It creates an AspectJ join point from the
 * static part built at class load. It then dispatches, through EventDispatcher, a
 * ProductClickInvoker holding this handler, the view and that join point. openFlashBuyPage tags
 * the item's detail URL, opens it in ShadowH5Activity through H5Service, and logs the tap with the
 * item's index and id.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashBuyModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 入口点击统计：统计商品点击量
 */
@NBSInstrumented
class ProductClickHandler implements View.OnClickListener {
    /**
     * Must come before the static block, since static initializers run top to bottom and
     * initStaticPart has to overwrite the null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PlazaDiscountItemBinder binder;
    final PlazaDetailFlashBuyModel model;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PlazaDiscountItemController.java", ProductClickHandler.class);
        // The join point names onClick of PlazaDiscountItemController$1, taking View view, in
        // PlazaDiscountItemController.java.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaDiscountItemController$1",
                "android.view.View", "view", "", "void"), 36);
    }

    ProductClickHandler(PlazaDiscountItemBinder binder, PlazaDetailFlashBuyModel model) {
        this.binder = binder;
        this.model = model;
    }

    static final void openFlashBuyPage(ProductClickHandler closure, View target, JoinPoint joinPoint) {
        // Appends with "&", so detailUrl is expected to carry a query already: "…?id=7" becomes
        // "…?id=7&fspmid=MALL_PLAZADETAIL_SUPERPRODUCT". A null detailUrl turns into text starting
        // with "null".
        String url = closure.model.detailUrl + "&fspmid=MALL_PLAZADETAIL_SUPERPRODUCT";
        // The tagged URL goes through H5Pages.DEFAULT_URL.getUrl before ShadowH5Activity is
        // started with the MALL_PLAZADETAIL_SW label.
        H5Service.getH5Service().with(target.getContext())
                .activity(ShadowH5Activity.class)
                .url(H5Pages.DEFAULT_URL.getUrl(url))
                .label("MALL_PLAZADETAIL_SW")
                .start();
        PlazaDetailTracker.trackNearbyGoods(closure.model.index, closure.model.id);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, view, joinPoint};
            // The join point stays last in state because linkClosureAndJoinPoint takes the final
            // element as the join point to link and return.
            dispatcher.dispatch(new ProductClickInvoker(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw only tells the compiler the catch ends; checked
            // exceptions pass out undeclared.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
