/*
 * Click listener for the title bar's back arrow. onClick marks entry and exit with
 * NBSEventTraceEngine and builds an AspectJ join point. It then passes a TabTitleBackClickClosure
 * holding {listener, view, joinPoint} to EventDispatcher.aroundClick. The closure calls
 * handleClick, which calls MovieTabTitle.goBack through the tabTitle field.
 */
package com.galvalio.movie.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MovieTabTitle$1
  implements View.OnClickListener
{
  /**
   * The static part is built once by the static initializer and shared by every instance. Each
   * onClick uses it to make its join point.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final MovieTabTitle tabTitle;

  static
  {
    initStaticParts();
  }

  private static void initStaticParts()
  {
    Factory factory = new Factory("MovieTabTitle.java", MovieTabTitle$1.class);
    // These signature strings describe the onClick method declared below. If onClick's name,
    // parameter or owner changes, they must change with it.
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.view.MovieTabTitle$1", "android.view.View", "v", "", "void"), 42);
  }

  MovieTabTitle$1(MovieTabTitle title)
  {
    // The title bar is kept so that handleClick can reach its package-private goBack.
    tabTitle = title;
  }

  // Original click body, run by the dispatcher through TabTitleBackClickClosure
  static final void handleClick(MovieTabTitle$1 listener, View view, JoinPoint joinPoint)
  {
    listener.tabTitle.goBack(view);
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // The element order is what TabTitleBackClickClosure.run relies on: index 0 is cast to this
      // listener, 1 to View and 2 to JoinPoint. Reordering the elements breaks those casts.
      Object[] args = {this, view, joinPoint};
      dispatcher.aroundClick(new TabTitleBackClickClosure(args).linkClosureAndJoinPoint(69648));
      // onClickEventExit sits inside the try and not in a finally block, so it is skipped whenever
      // aroundClick throws.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, be rethrown from onClick without a
   * throws clause. The method never actually returns, and the "throw" at the call site only
   * satisfies the compiler.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
