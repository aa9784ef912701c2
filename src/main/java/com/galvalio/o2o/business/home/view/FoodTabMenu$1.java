/*
 * Click listener that FoodTabMenu sets on itself; handleClick is empty, so the tap is only traced
 * and passed through the event dispatcher. onClick opens a trace, makes a join point from the
 * static part built at class load, and hands aroundClick a closure over this listener, the view
 * and that join point.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodTabMenu$1
  implements View.OnClickListener
{
  /**
   * Shared by all instances and initialised once by the static block.
   */
  private static JoinPoint.StaticPart clickStaticPart;
  final FoodTabMenu menu;
  
  static
  {
    initStaticParts();
  }
  
  FoodTabMenu$1(FoodTabMenu menu)
  {
    this.menu = menu;
  }
  
  private static void initStaticParts()
  {
    Factory factory = new Factory("FoodTabMenu.java", FoodTabMenu$1.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.FoodTabMenu$1", "android.view.View", "v", "", "void"), 61);
  }
  
  // 点击不做处理，仅拦截事件
  static final void handleClick(FoodTabMenu$1 listener, View view, JoinPoint joinPoint) {}
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // Ordered as handleClick's parameters: listener, view, join point.
      Object[] args = { this, view, joinPoint };
      // 经事件分发器环绕执行 handleClick
      dispatcher.aroundClick(new FoodTabMenuClickClosure(args).linkClosureAndJoinPoint(69648));
      // Skipped if aroundClick throws.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    // Rethrows the original Throwable unchanged; the return type only lets the caller write throw.
    throw (T) throwable;
  }
}
