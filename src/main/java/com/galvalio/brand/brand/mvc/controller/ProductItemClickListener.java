/*
 * Handles a tap on a liked-product item. onClick wraps the work in trace enter and exit calls and
 * hands a ProductClickClosure carrying this listener, the view and a fresh join point to
 * EventDispatcher.aroundOnClick; when the closure runs, it calls onProductClick. That method stops
 * with a toast when the controller is not available; otherwise it routes by item type to a web
 * flash-sale page, the controller's goods-detail page or the shopping service, then records a
 * click statistic.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.MyLikeProductModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.UrlParamBuilder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
class ProductItemClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; the item type and the controller's available flag are read at click
     * time.
     */
    final MyLikeProductModel.MyLikeProductItemModel item;
    final MyLikeProductController controller;

    ProductItemClickListener(final MyLikeProductController myLikeProductController, final MyLikeProductModel.MyLikeProductItemModel item) {
        this.controller = myLikeProductController;
        this.item = item;
    }

    private static JoinPoint.StaticPart pointcut;

    static {
        // Built once when the class loads and reused by every click.
        Factory factory = new Factory("MyLikeProductController.java", ProductItemClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.MyLikeProductController$1", "android.view.View", "v", "", "void"), 145);
    }

    // Click body, run by the event aspect through ProductClickClosure.
    static final void onProductClick(ProductItemClickListener productItemClickListener, View view, JoinPoint joinPoint) {
        ProductItemClickListener clickListener = productItemClickListener;
        // This check comes first, so an unavailable item gets no routing and no click statistic;
        // type "2" only picks which toast text is shown.
        if (!clickListener.controller.available) { // 已下架/下架活动
            if ("2".equals(clickListener.item.getType())) { // 已下架活动
                ToastUtils2.show("活动已结束");
            } else { // 已下架商品
                ToastUtils2.show("商品已下架");
            }
            return;
        }
        String cityId = PlazaManager.getInstance().getCurrentCityId();
        String plazaId = PlazaManager.getInstance().getCurrentPlazaId();
        // Type "2" opens the detail URL in a web client with flashsale=1 plus id, plaza and city.
        // "3" goes to the controller's new detail page. Any other value, null included, uses the
        // shopping service.
        if ("2".equals(clickListener.item.getType())) { // 在h5打开flashsale
            Map<String, Object> params = new HashMap<>();
            params.put("flashsale", "1");
            params.put("id", clickListener.item.getProductId());
            params.put("plazaId", plazaId);
            params.put("cityId", cityId);
            // adId is added only when the item has an activity model; otherwise the URL carries no
            // promotion code.
            if (clickListener.item.getActivity() != null) {
                params.put("adId", clickListener.item.getActivity().getPromotionCode());
            }
            H5Service.getH5Service()
                    .createWebClient(ActivityUtils.findActivity(view))
                    .loadUrl(UrlParamBuilder.build(clickListener.controller.getDetailUrl(), params))
                    .open();
        } else if ("3".equals(clickListener.item.getType())) { // 在新商品详情打开商品
            MyLikeProductController.callOpenProductDetail(clickListener.controller, view.getContext(), clickListener.item.getProductId());
        } else {
            ShoppingService.getInstance().getShoppingOperations()
                    .openProduct(view.getContext(), String.valueOf(clickListener.item.getProductId()), plazaId, cityId);
        }
        // Reached after each of the three routing branches.
        BrandStatHelper.trackLikeProductClick(clickListener.item.getProductId());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // ProductClickClosure reads these by index, so the order listener, view, join point
            // must stay.
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundOnClick(new ProductClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException, so a checked throwable passes out of onClick as is
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
