/*
 * Handles the confirm click on the unbinding-success screen. Each click is bracketed by trace
 * enter and exit calls and wrapped in an AspectJ join point, then handed to the event dispatcher's
 * around-click hook. That hook reaches onClickBody through UnbundingSuccessClickClosure, and the
 * body finishes the host activity. The static join-point part is built once when the class loads
 * and is shared by every click.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ZhongyinTongUnbundingSuccessFragment$1 implements View.OnClickListener {
   /**
    * Set by initJoinPoints from the static block, so it is ready before the first onClick.
    */
   private static JoinPoint.StaticPart clickStaticPart = null;

   /**
    * Kept so onClickBody can reach the fragment's activity.
    */
   final ZhongyinTongUnbundingSuccessFragment outerFragment;

   ZhongyinTongUnbundingSuccessFragment$1(final ZhongyinTongUnbundingSuccessFragment outerFragment) {
      this.outerFragment = outerFragment;
   }

   @Override
   public void onClick(final View view) {
      try {
         NBSEventTraceEngine.onClickEventEnter(view, this);
         // The closure state carries this listener, the clicked view and the join point, in that
         // order.
         final JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, view);
         EventDispatcher.getInstance().aroundClick(new UnbundingSuccessClickClosure(new Object[] { this,
                  view, makeJP }).linkClosureAndJoinPoint(69648));
         // Reached only when aroundClick returns normally; any throwable skips the exit call and
         // goes to the catch.
         NBSEventTraceEngine.onClickEventExit();
      } catch (Throwable thrown) {
         // onClick cannot declare checked exceptions, so sneakyThrow rethrows the original
         // throwable unwrapped; the throw keyword only tells Java the method ends here.
         throw sneakyThrow(thrown);
      }
   }

   static {
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("ZhongyinTongUnbundingSuccessFragment.java",
               ZhongyinTongUnbundingSuccessFragment$1.class);
      clickStaticPart = factory.makeSJP("method-execution",
               factory.makeMethodSig( "1", "onClick",
                        "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongUnbundingSuccessFragment$1",
                        "android.view.View", "view", "", "void"), 28);
   }

   // Actual click handling, invoked through the around closure.
   static final void onClickBody(final ZhongyinTongUnbundingSuccessFragment$1 listener,
            final View view, final JoinPoint joinPoint) {
      // Needs the fragment attached, since getActivity() returns null once it is detached.
      listener.outerFragment.getActivity().finish();
   }

   /**
    * The cast to T is erased at run time, so the throwable passes through unchanged whatever its
    * type.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
