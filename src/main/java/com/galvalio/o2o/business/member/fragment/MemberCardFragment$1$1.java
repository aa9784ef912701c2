/*
 * Click listener for the sign label that MemberCardFragment$1 places in the title bar, whose work
 * is to open the fragment's sign page through openSignPage. Each click is wrapped in network
 * tracing enter and exit calls. It is then passed to EventDispatcher.aroundClick as a closure
 * holding the listener, the view and an AspectJ join point, made from the static part prepared
 * once when the class loads.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MemberCardFragment$1$1
        implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickStaticPart = null;
  final MemberCardFragment$1 callback;

  static
  {
    initStaticParts();
  }

  private static void initStaticParts()
  {
    Factory factory = new Factory("MemberCardFragment.java", MemberCardFragment$1$1.class);
    clickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.fragment.MemberCardFragment$1$1",
        "android.view.View", "v", "", "void"), 81);
  }

  MemberCardFragment$1$1(MemberCardFragment$1 callback)
  {
    this.callback = callback;
  }

  /**
   * Takes the same three values that onClick packs into the closure; the join point goes unused
   * here.
   */
  static final void handleClick(MemberCardFragment$1$1 listener, View view, JoinPoint joinPoint)
  {
    listener.callback.fragment.openSignPage(view);
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      EventDispatcher.getInstance().aroundClick(new MemberCardSignClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
