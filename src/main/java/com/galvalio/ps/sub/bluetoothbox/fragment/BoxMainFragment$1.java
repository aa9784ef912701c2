/*
 * Opens the complaint web page when the complaint text in the title bar is tapped. onClick
 * notifies the NBS trace engine on entry and exit and builds a join point from the static part
 * created by the class initializer. It passes EventDispatcher.aroundClick an advice object over
 * this listener, the view and that join point, and onClickBody does the navigation.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.url.CardH5Urls;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxMainFragment$1 implements View.OnClickListener {
   private static JoinPoint.StaticPart clickJoinPoint = null;
   final BoxMainFragment fragment;

   static {
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("BoxMainFragment.java", BoxMainFragment$1.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxMainFragment$1", "android.view.View", "v", "", "void"), 93);
   }

   BoxMainFragment$1(BoxMainFragment fragment) {
      this.fragment = fragment;
   }

   // 打开投诉页
   static final void onClickBody(BoxMainFragment$1 listener, View view, JoinPoint joinPoint) {
      // The page path is resolved by CardH5Urls and opened through the common service with the
      // fragment's context. It is titled with the same bt_box_complain string as the title bar
      // text.
      ServiceProvider.getCommonService().with(listener.fragment.getContext()).setUrl(CardH5Urls.getUrl("/oneCard/qrCode/#/boxComp")).setTitle(listener.fragment.getString(R.string.bt_box_complain)).start();
   }

   @Override
   public void onClick(View view) {
      try {
         NBSEventTraceEngine.onClickEventEnter(view, this);
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
         EventDispatcher dispatcher = EventDispatcher.getInstance();
         Object[] args = {this, view, joinPoint};
         dispatcher.aroundClick(new BoxMain1ClickAdvice(args).linkClosureAndJoinPoint(69648));
         NBSEventTraceEngine.onClickEventExit();
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * Because T is inferred where rethrow is called, the compiler sees no checked exception, so
    * onClick needs no throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
