/*
 * Click listener for a food option item. onClick traces the tap and hands the dispatcher a closure
 * over the listener, view and join point. In handleClick, the item's data is read from the clicked
 * view's tag under R.id.tag, the app routes to its detail URL and the tap is logged with coupon
 * fields only for items whose optType is 1. Any exception in that work is printed and dropped, so
 * a bad item makes the tap do nothing.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.OptFoodItemModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodOptItemView$1
  implements View.OnClickListener
{
  /**
   * Set once at class load; each click builds its join point from it.
   */
  private static JoinPoint.StaticPart clickStaticPart;
  final FoodOptItemView itemView;
  
  static
  {
    initStaticParts();
  }
  
  FoodOptItemView$1(FoodOptItemView itemView)
  {
    this.itemView = itemView;
  }
  
  private static void initStaticParts()
  {
    Factory factory = new Factory("FoodOptItemView.java", FoodOptItemView$1.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.FoodOptItemView$1", "android.view.View", "v", "", "void"), 64);
  }
  
  static final void handleClick(FoodOptItemView$1 listener, View view, JoinPoint joinPoint)
  {
    try
    {
      // FoodOptItemView registers this listener on itself, so the tag must sit on the item root; a
      // missing tag throws NullPointerException and a wrong type ClassCastException, both caught
      // below.
      OptFoodItemModel.OptFoodListItem tag = (OptFoodItemModel.OptFoodListItem) view.getTag(R.id.tag);
      FFanRouter.route(view.getContext(), tag.getDetailurl());
      // optType 1 sends coupon_id and coupon_type; any other value sends nulls for both.
      if (tag.optType == 1) {
        com.galvalio.o2o.business.home.utils.FoodEventTracker.trackOptFoodClick(tag.getId(), tag.coupon_id, tag.coupon_type);
      } else {
        com.galvalio.o2o.business.home.utils.FoodEventTracker.trackOptFoodClick(tag.getId(), null, null);
      }
    }
    catch (Exception e)
    {
      // Routing comes before tracking, so if routing throws, the tap is not logged either.
      e.printStackTrace();
    }
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      Object[] args = { this, view, joinPoint };
      // 经事件分发器环绕执行 handleClick
      dispatcher.aroundClick(new FoodOptItemClickClosure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    // Rethrows the caught Throwable unchanged via an erased unchecked cast.
    throw (T) throwable;
  }
}
