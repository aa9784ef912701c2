/*
 * Handles a tap on a goods grid cell. onClick wraps the work in NBSEventTraceEngine enter and exit
 * calls, builds a join point from the class-level static part, and passes
 * EventDispatcher.aroundClick a GoodsGridClickClosure that holds this listener, the view and the
 * join point. When the dispatcher runs it, handleClick records the brand and goods ids and opens a
 * destination chosen by the model's promotion flag. BrandGoodsGridController creates an instance
 * per bind, holding the model and the item view.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandDetailsGoodsItemModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsGoodsGridItemView;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandGoodsGridClickListener implements  View.OnClickListener{
    final BrandGoodsGridController controller;
    final BrandDetailsGoodsItemModel model;
    /**
     * Used as the Context source when opening the native goods detail.
     */
    final BrandDetailsGoodsGridItemView itemView;

    BrandGoodsGridClickListener(BrandGoodsGridController controller, BrandDetailsGoodsItemModel model, BrandDetailsGoodsGridItemView itemView) {
        this.controller = controller;
        this.model = model;
        this.itemView = itemView;
    }

    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The actual handling runs through the event dispatcher's around advice
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher
                    .getInstance()
                    .aroundClick(
                            new GoodsGridClickClosure(new Object[]{BrandGoodsGridClickListener.this, view, joinPoint})
                            .linkClosureAndJoinPoint( 69648 )
                    );
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The throwable is rethrown unchanged through rethrow, checked ones included.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(BrandGoodsGridClickListener viewController, View view, JoinPoint joinPoint){
        // The goods id is converted with String.valueOf, for the statistic and for the detail call
        // below.
        BrandStatHelper.trackDetailProduct(viewController.model.getBrandId(),String.valueOf(viewController.model.getGoodId()));
        // A null or "0" flag opens the native goods detail with the goods id, the plaza id and the
        // current city id. A flag of "1" opens the model's URL as an H5 page. Any other value,
        // such as "2", only records the statistic.
        if (viewController.model.getIsPromotion()==null  || viewController.model.getIsPromotion().equals("0")) { // 是否促销商品
            ShoppingService.getInstance().getShoppingOperations().openGoodsDetail(viewController.itemView.getContext(), String.valueOf(viewController.model.getGoodId()), viewController.model.getPlazaId(), PlazaManager.getInstance().getCurrentCityId());

        } else if (viewController.model.getIsPromotion().equals("1")) {
            BrandColorUtils.openH5Page(view.getContext(), viewController.model.getUrl());
        }
    }

    /**
     * Set by the static initializer below before any click arrives.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private static void initJoinPoints() {
        Factory factory = new Factory("BrandDetailsGoodsGridItemController.java", BrandGoodsGridClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.mvc.controller.BrandDetailsGoodsGridItemController$1", "android.view.View", "v", "", "void"), 42);
    }
    static {
        initJoinPoints();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
