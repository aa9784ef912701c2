/*
 * A click listener for MyMessageFragment that opens the message settings screen. Each click is
 * wrapped in NBSEventTraceEngine enter and exit calls. Between them, a join point is made from the
 * shared static part and, with the listener and the view, wrapped in a MyMessageClickClosure that
 * is passed to EventDispatcher.aroundClick. onClickAdvice takes those same three values and asks
 * SettingService to open message settings with the clicked view's context.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.aq.SettingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyMessageFragment$1 implements View.OnClickListener {
	/**
	 * Created once when the class is loaded and reused for every click.
	 */
	private static JoinPoint.StaticPart joinPoint = null;
	final MyMessageFragment fragment;
	 MyMessageFragment$1(MyMessageFragment fragment){
	     this.fragment = fragment;
	 }
	static {
	    initJoinPoints();
	  }

	  private static void initJoinPoints() {
	    Factory factory = new Factory("MyMessageFragment.java", MyMessageFragment$1.class);
	    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.fragment.MyMessageFragment$1", "android.view.View", "v", "", "void"),44);
	  }

	  static final void onClickAdvice(MyMessageFragment$1 listener, View view, JoinPoint point)
	  {
	    // Takes the context from the clicked view rather than from the stored fragment.
	    SettingService.getInstance().getSettingOperations().openMessageSettings(view.getContext());
	  }

	  @Override
	  public void onClick(View view) {
	    try {
	      NBSEventTraceEngine.onClickEventEnter(view, this);
	      JoinPoint jointPoint = Factory.makeJP(joinPoint, this, this, view);
	      EventDispatcher.getInstance().aroundClick(new MyMessageClickClosure(new Object[] { this, view, jointPoint }).linkClosureAndJoinPoint(69648));
	      NBSEventTraceEngine.onClickEventExit();
	    } catch (Throwable throwable) {
	      throw rethrow(throwable);
	    }
	  }

	  // Rethrows any throwable without declaring it
	  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    // The cast to T does nothing at run time because of erasure, so a checked exception leaves
	    // onClick undeclared.
	    throw (T) thrown;
	  }

}
