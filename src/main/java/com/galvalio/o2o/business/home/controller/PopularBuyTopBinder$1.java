/*
 * Click listener for the flash-sale header item. onClick wraps the listener, the view and a new
 * JoinPoint in a PopularBuyTopClickClosure and passes it to the EventDispatcher aspect, whose
 * dispatch leads to handleClick. When ClickDebouncer allows it, that method tracks a top-item
 * click and opens the detail page in ShadowH5Activity through H5Service. NBS trace enter and exit
 * calls wrap the dispatch.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PopularBuyTopBinder$1 implements View.OnClickListener {
   /**
    * Static JoinPoint description, set once by the static initializer and reused for every click.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;
   final FindGoodsItemModel.Item item;
   final PopularBuyTopBinder binder;

   static {
      initStaticParts();
   }

   private static void initStaticParts() {
      Factory factory = new Factory("PopularBuyTopController.java", PopularBuyTopBinder$1.class);
      onClickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.PopularBuyTopController$1",
                  "android.view.View", "v", "", "void"), 79);
   }
   
   PopularBuyTopBinder$1(final PopularBuyTopBinder binder, final FindGoodsItemModel.Item item) {
      this.binder = binder;
      this.item = item;
   }

   static final void handleClick(PopularBuyTopBinder$1 listener, View v, JoinPoint joinPoint) {
      // A click that comes before ClickDebouncer's interval has passed is dropped, with no
      // tracking and no navigation.
      if (ClickDebouncer.isIntervalElapsed()) {
         HomeTrackUtils.trackFlashSaleTopClick(listener.item.getId(), listener.item.getPromotionCode(), String.valueOf(listener.item.mIndex));

          //添加首页过来的fspmid
          String targetUrl = listener.item.getDetailUrl();
          // An empty detail URL is rebuilt from the id and promotion code without an fspmid; a
          // present one gets the home-page fspmid appended as a further "&" parameter, which
          // differs from the one the list row adds.
          if (TextUtils.isEmpty(targetUrl)) {
              targetUrl = H5Pages.FLASHBUY_GOODS.getUrl(listener.item.getId(), listener.item.getPromotionCode());
          } else {
              targetUrl = targetUrl + "&fspmid=PUB_HOMEPAGE_FEEDPRODUCT";
          }

          H5Service h5Service = H5Service.getH5Service();

         h5Service.with(ViewContextUtils.getContext(v))
                 .target(ShadowH5Activity.class)
                 .url(targetUrl)
                 .withFlag(true)
                 .start();
      }
   }

   @Override
   public void onClick(View v) {
      try {
         NBSEventTraceEngine.onClickEventEnter(v, this);
         // the click is routed through the event aspect, which then runs handleClick
         JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
         EventDispatcher dispatcher = EventDispatcher.aspectOf();
         Object[] args = {this, v, joinPoint};
         dispatcher.dispatch(new PopularBuyTopClickClosure(args).linkClosureAndJoinPoint(69648));
         // Runs only when dispatch returns normally.
         NBSEventTraceEngine.onClickEventExit();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The generic cast rethrows any Throwable, checked or not, out of onClick as it is.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
