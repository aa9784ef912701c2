/*
 * Click listener for a store row's "more" button. onClick does not run the click body itself. It
 * packs this listener, the view and an AspectJ join point into a closure and hands it to the event
 * dispatcher's aroundClick. When the closure proceeds, it calls expandAndNotify, which marks the
 * row's model expanded and asks the owning controller's listener to refresh the list.
 */
package com.galvalio.o2o.business.safari.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.safari.model.BrandDiscountListItemModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on "more": expands the item's discounts; the click is routed through the event dispatcher.
 */
@NBSInstrumented
    class BrandDiscountListItemController$1 implements View.OnClickListener {
        /**
         * Static join point describing onClick, built once when the class loads and reused by
         * every click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final BrandDiscountListItemController controller;
        final BrandDiscountListItemModel model;

  static {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("BrandDiscountListItemController.java", BrandDiscountListItemController$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.safari.mvc.controller.BrandDiscountListItemController$1",
        "android.view.View", "v", "", "void"), 43);
  }

  BrandDiscountListItemController$1(BrandDiscountListItemController controller, BrandDiscountListItemModel model)
  {
    this.controller = controller;
    this.model = model;
  }

  static final void expandAndNotify(BrandDiscountListItemController$1 clickListener, View v, JoinPoint joinPoint)
  {
    clickListener.model.setIsExpanded(true);
    // The listener is optional. Without one, the flag still changes, but the row keeps its
    // collapsed layout until it is bound again.
    if (clickListener.controller.listener != null) {
      clickListener.controller.listener.onDataChanged();
    }
  }

  @Override
  public void onClick(View v)
  {
    try {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // The closure reads state[0] as this listener, state[1] as the view and state[2] as the join
      // point, so this order must match it.
      Object[] state = { this, v, joinPoint };
      dispatcher.aroundClick(new BrandDiscountListItemMoreClosure(state).linkClosureAndJoinPoint(69648));
      // Exit tracing is skipped when the dispatch throws, because this call sits inside the try.
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
