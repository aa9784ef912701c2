/*
 * Handles clicks on the change button of MyBankCardChangePayPasswordFragment. onClick builds a
 * join point for the call from the static part prepared at class load. It then wraps the listener,
 * view and join point in a closure passed to EventDispatcher.aroundClick. onClickBody holds the
 * real work: it compares the two entered passwords and calls back into the fragment.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyBankCardChangePayPasswordFragment$2
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickStaticPart = null;
  /**
   * Owning fragment, whose entered passwords and actions onClickBody uses.
   */
  final MyBankCardChangePayPasswordFragment fragment;

  static
  {
    initStaticParts();
  }

  private static void initStaticParts()
  {
    Factory factory = new Factory("MyBankCardChangePayPasswordFragment.java", MyBankCardChangePayPasswordFragment$2.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.bankcard.fragment.MyBankCardChangePayPasswordFragment$2", "android.view.View", "view", "", "void"), 90);
  }

  MyBankCardChangePayPasswordFragment$2(MyBankCardChangePayPasswordFragment fragment)
  {
    this.fragment = fragment;
  }

  // Actual click handling, invoked through the click closure by the event dispatcher
  static final void onClickBody(MyBankCardChangePayPasswordFragment$2 listener, View view, JoinPoint joinPoint)
  {
    StatService.onEvent("fft_jinrongshezhi_zhifushezhi_xiugaizhifumima_jieguo");
    // newPassword is stored at step 1, before the button can appear at step 2, so it is set here.
    // Matching values submit the change; otherwise the mismatch dialog lets the user re-enter the
    // confirmation.
    if (listener.fragment.getNewPassword().equals(listener.fragment.getConfirmPassword())) {
      listener.fragment.submitPasswordChange();
    } else {
      listener.fragment.showPasswordMismatchDialog();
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
      dispatcher.aroundClick(new ChangePayPasswordClickClosure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // rethrow always throws, so writing this as a throw marks the path as ending here.
      throw rethrow(throwable);
    }
  }

  /**
   * The unchecked cast to T lets any Throwable, checked ones included, leave onClick without being
   * declared or wrapped.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
