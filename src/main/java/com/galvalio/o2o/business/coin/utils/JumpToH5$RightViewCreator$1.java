/*
 * Listens for clicks on the right-hand header text of a RightViewCreator built from an Intent, and
 * fires the PendingIntent that getCustomView created. onClick does not send the intent directly.
 * It opens a trace on NBSEventTraceEngine, builds a JoinPoint from the static part prepared when
 * the class loads, and hands a PendingIntentClickClosure holding this listener, the view and the
 * join point to EventDispatcher.aroundClick. The closure's run method is what calls runSendIntent.
 */
package com.galvalio.o2o.business.coin.utils;

import android.app.PendingIntent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class JumpToH5$RightViewCreator$1 implements View.OnClickListener {
   /**
    * Built once by the static initializer and shared by every click on every instance.
    */
   private static JoinPoint.StaticPart clickJoinPoint = null;
   final JumpToH5.RightViewCreator creator;
   final PendingIntent pendingIntent;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("JumpToH5.java", JumpToH5$RightViewCreator$1.class);
      // Records onClick(View) of this class as the join point's method signature.
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.utils.JumpToH5$RightViewCreator$1", "android.view.View", "v", "", "void"), 98);
   }

   JumpToH5$RightViewCreator$1(JumpToH5.RightViewCreator creator, PendingIntent pendingIntent) {
      this.creator = creator;
      this.pendingIntent = pendingIntent;
   }

   static final void runSendIntent(JumpToH5$RightViewCreator$1 listener, View view, JoinPoint joinPoint) {
      try {
         // A PendingIntent that was cancelled in the meantime throws CanceledException, which is
         // logged, and the click then does nothing.
         listener.pendingIntent.send();
      } catch (PendingIntent.CanceledException e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onClick(View view) {
      try {
         NBSEventTraceEngine.onClickEventEnter(view, this);
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
         EventDispatcher dispatcher = EventDispatcher.getInstance();
         Object[] args = new Object[]{this, view, joinPoint};
         // The order {listener, view, joinPoint} must match the indexes that
         // PendingIntentClickClosure.run reads back.
         dispatcher.aroundClick((new PendingIntentClickClosure(args)).linkClosureAndJoinPoint(69648));
         NBSEventTraceEngine.onClickEventExit();
      } catch (Throwable throwable) {
         // Lets any throwable from the dispatch chain escape onClick, which declares none, without
         // wrapping it; onClickEventExit is skipped in that case.
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked at run time, so the original throwable is thrown unchanged; the
      // RuntimeException return type only allows callers to write throw rethrow(...).
      throw (T) thrown;
   }
}
