/*
 * Click listener for one coupon row that opens that coupon's web page. On click it reports entry
 * to the NBS trace engine and builds an AspectJ join point for onClick. It then packs itself, the
 * view and that join point into a CouponClickClosure and hands it to EventDispatcher.aroundClick.
 * The closure later calls handleClick, which opens the coupon URL through the H5 service, using
 * the activity that owns the clicked view. Any throwable on this path is rethrown as is.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandMemberCouponsResultModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandMemberCouponListController$1
  implements View.OnClickListener
{
  /**
   * Built once by the static initializer and shared by every instance; each click makes a fresh
   * JoinPoint from it.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final BrandMemberCouponListController controller;
  final BrandMemberCouponsResultModel.BrandMemberCouponListModel.BrandMemberCouponDetailModel model;

  static
  {
    initJoinPoints();
  }

  BrandMemberCouponListController$1(BrandMemberCouponListController controller, BrandMemberCouponsResultModel.BrandMemberCouponListModel.BrandMemberCouponDetailModel model)
  {
    this.controller = controller;
    this.model = model;
  }

  private static void initJoinPoints()
  {
    Factory factory = new Factory("BrandMemberCouponListController.java", BrandMemberCouponListController$1.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandMemberCouponListController$1", "android.view.View", "v", "", "void"), 30);
  }

  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // The order matters: CouponClickClosure.run reads slot 0 as this listener, slot 1 as the
      // view and slot 2 as the join point.
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      // The actual click handling runs inside the closure so the click aspect can wrap it
      dispatcher.aroundClick(new CouponClickClosure(args).linkClosureAndJoinPoint(69648));
      // Reached only when aroundClick returns normally; a throwable skips it and goes straight to
      // sneakyThrow.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }

  static final void handleClick(BrandMemberCouponListController$1 listener, View view, JoinPoint joinPoint)
  {
    // Uses the model captured when the row was bound, so each row opens its own coupon URL rather
    // than the one last bound.
    H5Service.getH5Service().withContext(ActivityUtils.findActivity(view)).setUrl(listener.model.getUrl()).start();
  }

  // Rethrows any throwable without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
