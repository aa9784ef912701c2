/*
 * Handles clicks on the phone-support item. Each click is traced, turned into an AspectJ join
 * point and sent through the event dispatcher's around-click hook and
 * CardDetailPhoneSupportClosure. onClickBody then opens a fixed support web page in the H5
 * service. The page title comes from a string resource.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ZhongyinTongVirtualCardDetailFragment$3 implements View.OnClickListener {
   /**
    * One static part for all clicks, filled by the static block.
    */
   private static JoinPoint.StaticPart clickStaticPart = null;

   /**
    * Supplies the context and string resources for the web page.
    */
   final ZhongyinTongVirtualCardDetailFragment outerFragment;

   ZhongyinTongVirtualCardDetailFragment$3(final ZhongyinTongVirtualCardDetailFragment outerFragment) {
      this.outerFragment = outerFragment;
   }

   @Override
   public void onClick(final View view) {
      try {
         NBSEventTraceEngine.onClickEventEnter(view, this);
         // Listener, view and join point are packed in that order for the closure.
         final JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, view);
         EventDispatcher.getInstance().aroundClick(new CardDetailPhoneSupportClosure(new Object[] { this,
                  view, makeJP }).linkClosureAndJoinPoint(69648));
         // Not reached when aroundClick throws.
         NBSEventTraceEngine.onClickEventExit();
      } catch (Throwable thrown) {
         // Rethrows any throwable from the dispatch unchanged.
         throw sneakyThrow(thrown);
      }
   }

   static {
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("ZhongyinTongVirtualCardDetailFragment.java",
               ZhongyinTongVirtualCardDetailFragment$3.class);
      clickStaticPart = factory.makeSJP("method-execution",
               factory.makeMethodSig( "1", "onClick",
                        "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongVirtualCardDetailFragment$3",
                        "android.view.View", "view", "", "void"), 115);
   }

   // Actual click handling, invoked through the around closure.
   static final void onClickBody(final ZhongyinTongVirtualCardDetailFragment$3 listener,
            final View view, final JoinPoint joinPoint) {
      // getContext() and getString need the fragment attached. The URL is a constant, so changing
      // the page means editing this string.
      H5Service
               .getH5Service()
               .withContext(listener.outerFragment.getContext())
               .setFlag(true)
               .setUrl("https://www.99bill.com/seashell/webapp/2016-zyt/#!/page/support.html")
               .setTitle(listener.outerFragment.getString(R.string.zyt_support_cloud_pay_title)).start();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the caught throwable leaves as is, without wrapping.
      throw (T) thrown;
   }
}
