/*
 * Click listener for one discount row. onClick routes the click through the event dispatcher's
 * aroundClick with a closure and an AspectJ join point, and the closure calls openDiscount.
 * openDiscount picks a target from the discount type: the payment screen for the store, or an H5
 * campaign or coupon page keyed by plaza id and discount id. Types matching none of these cases do
 * nothing.
 */
package com.galvalio.o2o.business.safari.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.safari.model.BrandDiscountModel;
import com.galvalio.o2o.business.safari.mvc.view.BrandDiscountView;
import com.galvalio.o2o.business.safari.type.BrandDiscountType;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on a discount: opens payment, campaign or coupon depending on its type;
 * the click is routed through the event dispatcher.
 */
@NBSInstrumented
    class BrandDiscountViewController$1 implements View.OnClickListener {
    /**
     * Created once in the static initializer, and each click builds its own join point from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final BrandDiscountViewController controller;
    final BrandDiscountModel model;
    /**
     * The row view this listener was built for. The payment case takes its context from this view,
     * while the H5 cases find their activity from the clicked view passed in.
     */
    final BrandDiscountView view;

    static {
      initStaticPart();
    }

    private static void initStaticPart()
    {
      Factory factory = new Factory("BrandDiscountViewController.java", BrandDiscountViewController$1.class);
      joinPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.safari.mvc.controller.BrandDiscountViewController$1",
          "android.view.View", "v", "", "void"), 33);
    }

    BrandDiscountViewController$1(BrandDiscountViewController controller, BrandDiscountModel model, BrandDiscountView view)
    {
      this.controller = controller;
      this.model = model;
      this.view = view;
    }

    static final void openDiscount(BrandDiscountViewController$1 clickListener, View view, JoinPoint joinPoint)
    {
      switch (BrandDiscountType.valueFrom(clickListener.model.getType())) {
        case BRAND_DISCOUNT_PAY:
          // The description is wrapped in square brackets before being passed, so a desc of x is
          // sent as [x].
          TradeService.getInstance().getTradeProvider()
              .openPayment(clickListener.view.getContext(), clickListener.model.getStoreId(), clickListener.model.getTitle(),
              "[" + clickListener.model.getDesc() + "]");
          break;
        case BRAND_DISCOUNT_ACTIVITY:
          // The hosting activity is resolved from the clicked view, and the URL carries the plaza
          // id and the discount id.
          H5Service.getH5Service().with(ActivityUtils.findActivity(view))
              .setUrl(H5Pages.CAMPAIGN.getSpecialPlazaIdUrl(clickListener.model.getPlazaId(), clickListener.model.getId())).start();
          break;
        case BRAND_DISCOUNT_COUPON:
          H5Service.getH5Service().with(ActivityUtils.findActivity(view))
              .setUrl(H5Pages.COUPON.getSpecialPlazaIdUrl(clickListener.model.getPlazaId(), clickListener.model.getId())).start();
          break;
        default:
          break;
      }
    }

@Override
    public void onClick(View view)
    {
      try {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        // Indices must match the closure: 0 is this listener, 1 the view and 2 the join point.
        Object[] state = { this, view, localJoinPoint };
        dispatcher.aroundClick(new BrandDiscountViewClickClosure(state).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
      } catch (Throwable throwable) {
        // Rethrows any Throwable from the dispatch unchanged. The erased generic cast lets checked
        // exceptions pass without a throws clause, and the exit trace call is skipped.
        throw sneakyThrow(throwable);
      }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
      throw (T) thrown;
    }
}
