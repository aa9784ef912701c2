/*
 * Click listener that FoodMapShopContainer sets on itself; its handleClick is empty, so a tap on
 * the card only passes through tracing and the event dispatcher. onClick opens a trace, makes a
 * join point from the static part built once at class load, and hands aroundClick a closure over
 * this listener, the view and that join point.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodMapShopContainer$1
  implements View.OnClickListener
{
  /**
   * Shared by every instance and set once by the static initializer; makeJP reads it on each
   * click.
   */
  private static JoinPoint.StaticPart clickStaticPart;
  final FoodMapShopContainer container;
  
  static
  {
    initStaticParts();
  }
  
  FoodMapShopContainer$1(FoodMapShopContainer container)
  {
    this.container = container;
  }
  
  private static void initStaticParts()
  {
    Factory factory = new Factory("FoodMapShopContainer.java", FoodMapShopContainer$1.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.FoodMapShopContainer$1", "android.view.View", "v", "", "void"), 87);
  }
  
  // 点击不做处理，仅拦截事件
  static final void handleClick(FoodMapShopContainer$1 listener, View view, JoinPoint joinPoint) {}
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // Same three values, in the same order, as handleClick's parameters.
      Object[] args = { this, view, joinPoint };
      // 经事件分发器环绕执行 handleClick
      dispatcher.aroundClick(new FoodMapShopContainerClickClosure(args).linkClosureAndJoinPoint(69648));
      // Reached only when aroundClick returns normally; a throw skips it and goes to the catch
      // below.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  /**
   * Rethrows any Throwable unchanged, checked ones included: the cast to T is unchecked and
   * erased, and the RuntimeException return type only lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    throw (T) throwable;
  }
}
