/*
 * Click listener for the coupon "more" row that records a statistic and opens the brand coupon
 * screen for the bound item. onClick does not run that work itself. It reports entry and exit to
 * NBSEventTraceEngine and builds an AspectJ join point from a static part prepared at class load.
 * It then passes a CouponClickClosure3 to EventDispatcher.aroundClick; the closure's run method
 * calls onClickBody.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.activity.BrandCouponActivity;
import com.galvalio.brand.brand.model.BrandDetailsHomeCouponsModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeCouponsItemMoreView;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponMoreClickListener
  implements View.OnClickListener
{
  // Static join point describing the execution of onClick
  private static JoinPoint.StaticPart onClickStaticPart;
  final BrandDetailsHomeCouponsBinder binder;
  final BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel item;
  final BrandDetailsHomeCouponsItemMoreView view;

  /**
   * The static part must exist before any onClick builds its join point, so it is set up in the
   * class initializer.
   */
  static
  {
    initStaticParts();
  }

  CouponMoreClickListener(BrandDetailsHomeCouponsBinder binder, BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel item, BrandDetailsHomeCouponsItemMoreView view)
  {
    this.binder = binder;
    this.item = item;
    this.view = view;
  }

  private static void initStaticParts()
  {
    Factory factory = new Factory("BrandDetailsHomeCouponsItemMoreViewController.java", CouponMoreClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeCouponsItemMoreViewController$1", "android.view.View", "v", "", "void"), 28);
  }

  /**
   * Reads the brand id and name from the captured model and launches the activity from the
   * captured view's context, not from v.
   */
  static final void onClickBody(CouponMoreClickListener listener, View v, JoinPoint joinPoint)
  {
    BrandStatHelper.trackBrandDetailCouponMore(listener.item.getBrandId());
    BrandCouponActivity.launch(listener.view.getContext(), listener.item.getBrandId(), listener.item.getBrandName());
  }

  @Override
  public void onClick(View v)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      EventDispatcher.getInstance().aroundClick(new CouponClickClosure3(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable thrown)
    {
      // Any throwable, checked ones included, leaves unchanged through the unchecked cast in
      // rethrow, so onClick needs no throws clause; onClickEventExit is not reached in that case.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
