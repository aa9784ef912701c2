/*
 * Clears the fragment's search box when its clear icon is tapped. onClick reports the tap to the
 * NBS trace engine and builds an AspectJ join point from the static part made once in the class
 * initializer. It then hands EventDispatcher.aroundClick an advice object built from this
 * listener, the view and that join point, while onClickBody holds the actual work.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxCodeInputFragment$3 implements View.OnClickListener {
   /**
    * Built once by initJoinPoints from the static initializer and shared by every instance;
    * onClick reads it on each click.
    */
   private static JoinPoint.StaticPart clickJoinPoint = null;
   final BoxCodeInputFragment fragment;

   static {
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("BoxCodeInputFragment.java", BoxCodeInputFragment$3.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxCodeInputFragment$3", "android.view.View", "v", "", "void"), 107);
   }

   BoxCodeInputFragment$3(BoxCodeInputFragment fragment) {
      this.fragment = fragment;
   }

   // 清空输入框
   static final void onClickBody(BoxCodeInputFragment$3 listener, View view, JoinPoint joinPoint) {
      // Emptying the text also fires the fragment's text watcher, which hides the clear icon,
      // disables the search button and dismisses the result popup.
      listener.fragment.searchEdit.setText("");
   }

   @Override
   public void onClick(View view) {
      try {
         NBSEventTraceEngine.onClickEventEnter(view, this);
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
         EventDispatcher dispatcher = EventDispatcher.getInstance();
         Object[] args = {this, view, joinPoint};
         dispatcher.aroundClick(new BoxCodeInput3ClickAdvice(args).linkClosureAndJoinPoint(69648));
         NBSEventTraceEngine.onClickEventExit();
      } catch (Throwable throwable) {
         // rethrow throws any Throwable unchanged, checked ones included. Its RuntimeException
         // return type only lets it follow throw.
         throw rethrow(throwable);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
