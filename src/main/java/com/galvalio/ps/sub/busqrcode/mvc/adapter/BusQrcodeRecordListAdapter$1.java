/*
 * Click listener for the record list adapter's items that forwards each click to the adapter's
 * clickListener, routed through tracing and an event dispatcher. onClick marks the click with the
 * trace engine, builds a join point from the static part made when the class loads, and hands
 * EventDispatcher a ClickClosure holding this listener, the view and the join point. The closure
 * then calls dispatchClick, which reads clickListener from the adapter at click time.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeRecordListAdapter$1 implements View.OnClickListener {

	 /**
	  * Built once in the static initializer and shared by every instance; it describes onClick as
	  * a method-execution join point.
	  */
	 private static JoinPoint.StaticPart joinPointStaticPart;

	    static {
	        initJoinPointStaticPart();
	    }

	    private static void initJoinPointStaticPart() {
	        Factory factory = new Factory(
	                "BusQrcodeRecordListAdapter.java",
	                BusQrcodeRecordListAdapter$1.class);
	        joinPointStaticPart =
	                factory.makeSJP("method-execution",
	                        factory.makeMethodSig(
	                                "1",
	                                "onClick",
	                                "com.galvalio.ps.sub.busqrcode.mvc.adapter.BusQrcodeRecordListAdapter$1",
	                                "android.view.View",
	                                "v",
	                                "",
	                                "void"),
	                        34);
	    }

	final BusQrcodeRecordListAdapter outer;

	BusQrcodeRecordListAdapter$1(BusQrcodeRecordListAdapter busqrcoderecordlistadapter) {
		outer = busqrcoderecordlistadapter;
	}

	 static final void dispatchClick(BusQrcodeRecordListAdapter$1 listener, View view, JoinPoint joinPoint) {
			// The adapter's listener is read on each click, so setting or clearing it later takes
			// effect without replacing this listener; with none set, the click is dropped.
			if(listener.outer.clickListener != null){
				listener.outer.clickListener.onClick(view);
			}
	}
	
    // The click is handed to the event dispatcher, which runs dispatchClick through the closure.
    @Override
    public void onClick(android.view.View v) {
        try {
    	    NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatch(new ClickClosure(state).linkClosureAndJoinPoint(69648));
            // Reached only when dispatch returns normally; a thrown error skips it and goes to the
            // catch below, which rethrows it as is.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
