/*
 * Click listener for rows of the all-orders list: each row's tag holds its Trade, and the handler
 * opens that order's detail screen through CreditDoctorNavHolder. onClick does not run the handler
 * directly. It records click enter and exit with the NBS trace engine and hands this listener, the
 * view and an AspectJ join point, packed in an OrderClickClosure, to EventDispatcher.aroundClick.
 * The join-point descriptor is built once in the static initializer and shared by every click.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaAllOrdersModel;
import com.galvalio.pay.sub.finance.common.nav.CreditDoctorNavHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AllOrderListFragment$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart staticPart = null;
  final AllOrderListFragment fragment;

  static
  {
    initStaticParts();
  }

  private static void initStaticParts()
  {
    Factory factory = new Factory("AllOrderListFragment.java", AllOrderListFragment$1.class);
    staticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.finance.creditdoctor.fragment.AllOrderListFragment$1",
        "android.view.View", "view", "", "void"), 41);
  }

  AllOrderListFragment$1(AllOrderListFragment fragment)
  {
    this.fragment = fragment;
  }

  // Original click handling, invoked through the woven closure
  static final void onClickBody(AllOrderListFragment$1 listener, View view, JoinPoint joinPoint)
  {
    // A missing or null tag does nothing; a tag of any other type throws ClassCastException.
    KuaiyihuaAllOrdersModel.Trade item = (KuaiyihuaAllOrdersModel.Trade) view.getTag();
    if (item != null) {
      CreditDoctorNavHolder.nav.gotoOrderDetail(listener.fragment.getContext(), item.getTradeId(),
          item.getTxnAcctNo());
    }
  }

  @Override
  public void onClick(View view)
  {
    try {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
      EventDispatcher.getInstance().aroundClick(new OrderClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable thrown) {
      // Any throwable, including checked ones, escapes unchanged through rethrow; onClickEventExit
      // is then skipped.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so nothing is checked at runtime and the caught
    // object itself is thrown.
    throw (T) thrown;
  }
}
