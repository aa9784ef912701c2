/*
 * Click listener for a flash-sale goods tile. onClick sends the click through the click aspect's
 * around advice by packing this listener, the view and a per-click join point into a
 * PromotionClickClosure, whose run calls handleClick. If the item is present and the debouncer
 * allows it, handleClick sends a preview or tab tracking event by item type, builds the detail URL
 * by appending query parameters, and opens it in an H5 page.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.event.aspect.ClickEventAspect;
import com.galvalio.network.debug.CityHolder;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.plaza.model.PlazaDetailPromotionModel.GoodsItem;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaPromotionItemController$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by every instance and every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final PlazaPromotionItemController controller;
    /**
     * May be null, because the controller attaches this listener to the placeholder tile too.
     */
    final GoodsItem item;

    static {
        makeJP();
    }

    // Factory method to create join point
    private static void makeJP() {
        Factory factory = new Factory("PlazaPromotionItemController.java", PlazaPromotionItemController$1.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaPromotionItemController$1",
                        "android.view.View", "v", "", "void"), 85);
    }

    PlazaPromotionItemController$1(PlazaPromotionItemController controller, GoodsItem item) {
        this.controller = controller;
        this.item = item;
    }

    static final void handleClick(PlazaPromotionItemController$1 thiz, View v, JoinPoint joinPoint) {
        // A null item, bound for the placeholder tile, makes the click do nothing.
        if (thiz.item != null && ClickDebouncer.isIntervalElapsed()) {
            // Type 1 sends the preview event; any other type, 0 included, sends the tab event with
            // tab number and name.
            if (thiz.item.type == 1) {
                PlazaDetailTracker.trackFlashBuyForeshow(thiz.item.product_id,
                        String.valueOf(thiz.item.index));
            } else {
                PlazaDetailTracker.trackFlashBuyTab(thiz.item.product_id, thiz.item.Tab_num, thiz.item.Tab_name,
                        String.valueOf(thiz.item.index));
            }

            // Parameters are appended with a leading & and never a ?. For detail URL U, product P
            // and city C the result is U&pre_page=<fixed
            // label>&merchant_id=&product_id=P&city_id=C&fspmid=MALL_PLAZADETAIL_FLASHBUY_TAB,
            // with merchant_id sent empty.
            StringBuilder sb = new StringBuilder();
            sb.append(thiz.item.detailUrl);
            String dataParam = "&pre_page=" + "广场详情限时抢购"
                    + "&merchant_id=&product_id=" + thiz.item.product_id;
            sb.append(dataParam);
            // The city id is read when clicked, not when bound.
            String cityParam = "&city_id=" + CityHolder.getInstance().getCityId();
            sb.append(cityParam);
            String fspmid = "&fspmid=MALL_PLAZADETAIL_FLASHBUY_TAB";
            sb.append(fspmid);
            // Unlike the coupon listeners, no activity class is set and the context comes from
            // ViewContextUtils.
            H5Service.getInstance().with(ViewContextUtils.getContext(v))
                    .setUrl(sb.toString()).start();
        }
    }

    // Runs handleClick through the click aspect
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // handleClick runs only if the advice proceeds into the closure.
            ClickEventAspect.aspectOf().aroundClick(new PromotionClickClosure(new Object[] {this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // A throwable from the advice skips onClickEventExit and leaves the method unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the advice's throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
