/*
 * Handles a tap on the bus card row of CardManagerFragment. onClick wraps its work in
 * NBSEventTraceEngine enter and exit calls, builds an AspectJ JoinPoint from the shared static
 * part, and passes a CardManagerClick1Closure holding this listener, the view and the join point
 * to EventDispatcher. onClickBody holds the row's action, which calls openBusCard with the
 * enclosing fragment's context.
 */
package com.galvalio.pay.sub.main.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the bus card row. The fragment field is the enclosing fragment.
 */
@NBSInstrumented
class CardManagerFragment$1
  implements View.OnClickListener
{
  /**
   * Built once by the static initializer and reused to make every click's join point.
   */
  private static JoinPoint.StaticPart clickJoinPoint;
  final CardManagerFragment fragment;
  
  static
  {
    initJoinPoints();
  }
  
  CardManagerFragment$1(CardManagerFragment fragment)
  {
    this.fragment = fragment;
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("CardManagerFragment.java", CardManagerFragment$1.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.main.fragment.CardManagerFragment$1", "android.view.View", "v", "", "void"), 49);
  }
  
  static final void onClickBody(CardManagerFragment$1 listener, View view, JoinPoint joinPoint)
  {
    // The join point argument is not read here; only the fragment's context is passed on.
    PayServiceImpl.getInstance().getBaseService().openBusCard(listener.fragment.getContext());
  }
  
  @Override
  public void onClick(View view)
    {
        try
        {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher.getInstance().dispatch(new CardManagerClick1Closure(new Object[] { this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        catch (Throwable throwable)
        {
            // Any Throwable, checked or not, leaves onClick unchanged through rethrow, and
            // onClickEventExit is then skipped.
            throw rethrow(throwable);
        }
    }

  /**
   * Throws its argument as it is; the unchecked generic cast lets checked exceptions escape
   * onClick without a throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
