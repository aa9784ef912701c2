/*
 * Click handling for the already-commented button, following the same path as the other
 * order-action listeners. onClick wraps trace enter and exit calls around handing an
 * ActionCommentedClosure to EventDispatcher.aroundClick; the closure holds this listener, the view
 * and an AspectJ join point. The closure's run then calls handleClick.
 */
package com.galvalio.o2o.business.order.action;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.mycomment.activity.CommentListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ActionCommentedClickListener implements View.OnClickListener {
	final CommentedActionHandler owner;
	
	ActionCommentedClickListener(CommentedActionHandler owner){
		this.owner = owner;
	}
	
	/**
	 * Unlike the other handlers, this one ignores the view's tag and always opens the comment list
	 * from the view's context.
	 */
	static void handleClick(ActionCommentedClickListener that, View v, JoinPoint joinPoint){
	  CommentListActivity.start(v.getContext());
	}

	@Override
	public void onClick(View v) {
		// Throwables leave unwrapped through rethrow, which skips the exit trace.
		try {
			NBSEventTraceEngine.onClickEventEnter(v,this);
			JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			dispatcher.aroundClick(new ActionCommentedClosure(new Object[]{ this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

  static {
    // Runs once at class load, so the pointcut exists before onClick needs it.
    initPointcut();
  }

  private static void initPointcut() {
    Factory factory = new Factory("ActionCommented.java", ActionCommentedClickListener.class);
    
    pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.order.action.ActionCommented$1", 
        "android.view.View", "v", "", "void"), 39); 
  }


  private static JoinPoint.StaticPart pointcut;

  // passes a checked throwable on without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
