/*
 * Click listener for the point detail view of MemberPointsFragment; it opens PointDetailActivity
 * with the point and uid from the fragment's arguments. Each click is wrapped in network tracing
 * enter and exit calls. It is then handed to EventDispatcher.aroundClick as a closure holding the
 * listener, the view and a join point made from the static part built when the class loads.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.member.activity.PointDetailActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MemberPointsFragment$1
        implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickStaticPart = null;
  final MemberPointsFragment fragment;

  static
  {
    initStaticParts();
  }

  private static void initStaticParts()
  {
    Factory factory = new Factory("MemberPointsFragment.java", MemberPointsFragment$1.class);
    clickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.fragment.MemberPointsFragment$1",
        "android.view.View", "v", "", "void"), 39);
  }

  MemberPointsFragment$1(MemberPointsFragment fragment)
  {
    this.fragment = fragment;
  }

  static final void handleClick(MemberPointsFragment$1 listener, View view, JoinPoint joinPoint)
  {
    // Arguments are read at click time, so the fragment must still carry them; a missing
    // extra_data_point or extra_data_uid key yields null, which is passed on as is.
    Bundle arguments = listener.fragment.getArguments();
    String point = arguments.getString("extra_data_point");
    String uid = arguments.getString("extra_data_uid");
    PointDetailActivity.start(view.getContext(), point, uid);
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      EventDispatcher.getInstance().aroundClick(new PointDetailClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * The unchecked generic cast lets onClick rethrow any Throwable, checked ones included, without
   * wrapping it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
