/*
 * Click listener shared by a theme item and its join button. onClick traces the tap and hands
 * aroundClick a closure over the listener, view and join point. handleClick acts only when the
 * clicked view is the btn_part button: it reads the theme data from the item root's tag under
 * R.id.tag, routes to its detail URL and logs its id and type. Taps elsewhere on the item do
 * nothing more, and any exception is printed and dropped.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.FoodThemeItemModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodThemeItemView$1
  implements View.OnClickListener
{
  /**
   * Set once when the class loads and used for every click.
   */
  private static JoinPoint.StaticPart clickStaticPart;
  final FoodThemeItemView itemView;
  
  static
  {
    initStaticParts();
  }
  
  FoodThemeItemView$1(FoodThemeItemView itemView)
  {
    this.itemView = itemView;
  }
  
  private static void initStaticParts()
  {
    Factory factory = new Factory("FoodThemeItemView.java", FoodThemeItemView$1.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.FoodThemeItemView$1", "android.view.View", "v", "", "void"), 72);
  }
  
  static final void handleClick(FoodThemeItemView$1 listener, View view, JoinPoint joinPoint)
  {
    try
    {
      // The item root registers this same listener, so the id check is what keeps root taps from
      // routing.
      if (view.getId() == R.id.btn_part) {
        // Reads the tag from the item root through itemView, not from the button, so the data must
        // be set on the root.
        FoodThemeItemModel.Item tag = (FoodThemeItemModel.Item) listener.itemView.getView().getTag(R.id.tag);
        FFanRouter.route(view.getContext(), tag.getDetailUrl());
        com.galvalio.o2o.business.home.utils.FoodEventTracker.trackThemeClick(tag.getId(), tag.getType());
      }
    }
    catch (Exception e)
    {
      // A missing or wrong tag ends here, and routing and tracking are skipped.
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
      dispatcher.aroundClick(new FoodThemeItemClickClosure(args).linkClosureAndJoinPoint(69648));
      // Reached only when aroundClick returns normally.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    // Rethrows the caught Throwable as is, checked or not.
    throw (T) throwable;
  }
}
