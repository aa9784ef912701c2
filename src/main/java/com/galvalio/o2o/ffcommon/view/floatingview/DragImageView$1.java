/*
 * Click listener that DragImageView sets on its floating child view. Each click is bracketed by
 * NBS trace enter and exit calls and handed to the EventDispatcher's around-click hook as a
 * DragClickClosure; the outer view's DragClickListener runs only if that hook proceeds into the
 * closure and reaches invokeClick.
 */
package com.galvalio.o2o.ffcommon.view.floatingview;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DragImageView$1 implements View.OnClickListener {

	private static JoinPoint.StaticPart joinPointStaticPart = null;
	final DragImageView outer;

    static{ 
    	initJoinPoint(); 
    } 

   /**
    * Runs once at class load; every click's join point shares this static part describing
    * onClick(View).
    */
   private static void initJoinPoint(){ 
        Factory factory = new Factory("DragImageView.java", DragImageView$1.class);
        joinPointStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.ffcommon.view.floatingview.DragImageView$1", "android.view.View", "v", "", "void"), 92); 
   } 

	DragImageView$1 (DragImageView outer) {
		this.outer = outer;
  	}

   // The original click body, invoked through the woven around advice
   static final void invokeClick(DragImageView$1 listener, View v, JoinPoint point) {
	   // While the outer view has no listener, a click does nothing.
	   if(listener.outer.clickListener != null) {
		   listener.outer.clickListener.onClick(v);
	   }
   }

   @Override
   public void onClick(View v){ 
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);  
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v); 
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            // The order must match DragClickClosure.run, which reads index 0 as this listener, 1
            // as the view and 2 as the join point.
            Object[] os = {this, v, joinPoint}; 
            eventDispatcher.aroundClick(new DragClickClosure(os).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
   } 

   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
   }
}
