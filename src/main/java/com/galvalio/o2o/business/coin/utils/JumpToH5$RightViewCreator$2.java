/*
 * Listens for clicks on the right-hand header text of a RightViewCreator built from a title and
 * url, and opens that creator's mUrl in the H5 service. Like the intent-based listener, onClick
 * wraps the work. It opens a trace on NBSEventTraceEngine, builds a JoinPoint from the static part
 * set up at class load, and passes a UrlClickClosure carrying this listener, the view and the join
 * point to EventDispatcher.aroundClick. The closure then calls openTargetUrl.
 */
package com.galvalio.o2o.business.coin.utils;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class JumpToH5$RightViewCreator$2 implements View.OnClickListener {
   private static JoinPoint.StaticPart clickJoinPoint = null;
   /**
    * openTargetUrl reads mUrl through this reference, which is possible because that field is
    * package-private in JumpToH5.RightViewCreator.
    */
   final JumpToH5.RightViewCreator creator;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("JumpToH5.java", JumpToH5$RightViewCreator$2.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.utils.JumpToH5$RightViewCreator$2", "android.view.View", "v", "", "void"), 109);
   }

   JumpToH5$RightViewCreator$2(JumpToH5.RightViewCreator creator) {
      this.creator = creator;
   }

   static final void openTargetUrl(JumpToH5$RightViewCreator$2 listener, View view, JoinPoint joinPoint) {
      // mUrl is read at click time, and the page starts against the activity that ActivityUtils
      // finds for the clicked view.
      H5Service.getH5Service().with(ActivityUtils.findActivity(view)).setUrl(listener.creator.mUrl).start();
   }

   @Override
   public void onClick(View view) {
      try {
         NBSEventTraceEngine.onClickEventEnter(view, this);
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
         EventDispatcher dispatcher = EventDispatcher.getInstance();
         Object[] args = new Object[]{this, view, joinPoint};
         // The array order must match the indexes that UrlClickClosure.run casts back.
         dispatcher.aroundClick((new UrlClickClosure(args)).linkClosureAndJoinPoint(69648));
         NBSEventTraceEngine.onClickEventExit();
      } catch (Throwable throwable) {
         // Rethrows unchanged, skipping onClickEventExit, just as in the intent-based listener.
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
