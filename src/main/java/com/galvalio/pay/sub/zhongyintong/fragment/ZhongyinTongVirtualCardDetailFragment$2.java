/*
 * Handles clicks on the settings item. Each click is traced, wrapped in an AspectJ join point and
 * routed through the event dispatcher's around-click hook and CardDetailSettingClosure to
 * onClickBody. The body starts the settings activity for a result, passing the fragment's card
 * number and display name. A RESULT_OK answer comes back to the fragment's onActivityResult under
 * the shared request code.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.activity.ZhongyinTongSettingActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ZhongyinTongVirtualCardDetailFragment$2 implements View.OnClickListener {
   /**
    * Shared static part for every click, created once in initJoinPoints.
    */
   private static JoinPoint.StaticPart clickStaticPart = null;

   /**
    * Source of cardNo, cardDisplayName and the fragment that receives the settings result.
    */
   final ZhongyinTongVirtualCardDetailFragment outerFragment;

   ZhongyinTongVirtualCardDetailFragment$2(final ZhongyinTongVirtualCardDetailFragment outerFragment) {
      this.outerFragment = outerFragment;
   }

   @Override
   public void onClick(final View view) {
      try {
         NBSEventTraceEngine.onClickEventEnter(view, this);
         // State order is listener, view, join point.
         final JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, view);
         EventDispatcher.getInstance().aroundClick(new CardDetailSettingClosure(new Object[] { this,
                  view, makeJP }).linkClosureAndJoinPoint(69648));
         // Runs only after a normal return from aroundClick.
         NBSEventTraceEngine.onClickEventExit();
      } catch (Throwable thrown) {
         // sneakyThrow lets checked throwables escape onClick without wrapping; it never returns
         // normally.
         throw sneakyThrow(thrown);
      }
   }

   static {
      // Runs once per class load, before any listener instance handles a click.
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("ZhongyinTongVirtualCardDetailFragment.java",
               ZhongyinTongVirtualCardDetailFragment$2.class);
      clickStaticPart = factory.makeSJP("method-execution",
               factory.makeMethodSig( "1", "onClick",
                        "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongVirtualCardDetailFragment$2",
                        "android.view.View", "view", "", "void"), 107);
   }

   // Actual click handling, invoked through the around closure.
   static final void onClickBody(final ZhongyinTongVirtualCardDetailFragment$2 listener,
            final View view, final JoinPoint joinPoint) {
      // onActivityResult matches on REQUEST_CODE_SETTING. If the loads have not finished, cardNo
      // and cardDisplayName may still be empty here.
      ZhongyinTongSettingActivity.startForResult(listener.outerFragment,
               listener.outerFragment.cardNo,
               listener.outerFragment.cardDisplayName, ZhongyinTongVirtualCardDetailFragment.REQUEST_CODE_SETTING);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T is erased, so the throwable itself is thrown.
      throw (T) thrown;
   }
}
