/*
 * Click listener for a store row's store area. Like the "more" listener, onClick packs this
 * listener, the clicked view and an AspectJ join point into a closure and passes it to the event
 * dispatcher's aroundClick. When the closure runs, it calls openStoreDetail. That method opens the
 * store detail page through the brand service, using the context resolved from the clicked view.
 */
package com.galvalio.o2o.business.safari.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.safari.model.BrandDiscountListItemModel;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the store: opens the store detail page; the click is routed through the event dispatcher.
 */
@NBSInstrumented
    class BrandDiscountListItemController$2 implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final BrandDiscountListItemController controller;
        final BrandDiscountListItemModel model;

  static {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("BrandDiscountListItemController.java", BrandDiscountListItemController$2.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.safari.mvc.controller.BrandDiscountListItemController$2",
        "android.view.View", "v", "", "void"), 54);
  }

  BrandDiscountListItemController$2(BrandDiscountListItemController controller, BrandDiscountListItemModel model)
  {
    this.controller = controller;
    this.model = model;
  }

  /**
   * The store id is used twice: once to build the H5 store-detail URL and once as a separate
   * argument to openStoreDetail.
   */
  static final void openStoreDetail(BrandDiscountListItemController$2 clickListener, View v, JoinPoint joinPoint)
  {
    BrandService.getInstance().getBrandProvider()
        .openStoreDetail(ViewContextUtils.getContext(v), H5Pages.BRAND_STORES_DETAIL.getUrl(clickListener.model.getStoreId()),
        clickListener.model.getStoreId());
  }

  @Override
  public void onClick(View v)
  {
    try {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      // Built per click from the static part, with this listener as both this and target and the
      // view as the single argument.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      Object[] state = { this, v, joinPoint };
      dispatcher.aroundClick(new BrandDiscountListItemStoreClosure(state).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable throwable) {
      // Rethrows whatever the dispatch throws without wrapping it. The generic cast is erased at
      // run time, so a checked Throwable passes through a method that declares none.
      throw sneakyThrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
