/*
 * Hides the soft keyboard and submits the typed box code when the fragment's search button is
 * tapped. The click path matches the clear-icon listener: the NBS trace engine is told of entry,
 * and a join point is built from the static part created in the class initializer.
 * EventDispatcher.aroundClick then receives an advice object over this listener, the view and that
 * join point, with onClickBody doing the work.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxCodeInputFragment$4 implements View.OnClickListener {
   private static JoinPoint.StaticPart clickJoinPoint = null;
   final BoxCodeInputFragment fragment;

   static {
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("BoxCodeInputFragment.java", BoxCodeInputFragment$4.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxCodeInputFragment$4", "android.view.View", "v", "", "void"), 114);
   }

   BoxCodeInputFragment$4(BoxCodeInputFragment fragment) {
      this.fragment = fragment;
   }

   static final void onClickBody(BoxCodeInputFragment$4 listener, View view, JoinPoint joinPoint) {
      //隐藏键盘
      ((InputMethodManager) listener.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(listener.fragment.searchEdit.getWindowToken(), 0);
      // The text goes to bindDeviceCode exactly as typed, untrimmed; the watcher only enables the
      // button once the text has at least 11 characters.
      listener.fragment.bindDeviceCode(listener.fragment.searchEdit.getText().toString());
   }

   @Override
   public void onClick(View view) {
      try {
         NBSEventTraceEngine.onClickEventEnter(view, this);
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
         EventDispatcher dispatcher = EventDispatcher.getInstance();
         Object[] args = {this, view, joinPoint};
         dispatcher.aroundClick(new BoxCodeInput4ClickAdvice(args).linkClosureAndJoinPoint(69648));
         NBSEventTraceEngine.onClickEventExit();
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * The cast to T is unchecked and erased, so no cast happens at run time and the caught
    * throwable leaves onClick unchanged.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
