/*
 * Click handling for the immediate-comment button. onClick brackets its work with
 * NBSEventTraceEngine enter and exit calls, builds an AspectJ join point from the static pointcut,
 * and passes an ActionCommentClosure holding this listener, the view and that join point to
 * EventDispatcher.aroundClick. The closure's run calls handleClick, which opens the comment screen
 * for the order stored in the view's tag.
 */
package com.galvalio.o2o.business.order.action;

import android.content.Intent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.mycomment.activity.CommentMainActivity;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ActionCommentClickListener implements View.OnClickListener {
	final CommentActionHandler owner;
	
	ActionCommentClickListener(CommentActionHandler owner){
		this.owner = owner;
	}
	
	/**
	 * Acts only when the tag is a MyOrderDetailModel, as CommentActionHandler sets it. It passes
	 * the order number and the first product's id to CommentMainActivity and starts it from the
	 * view's context.
	 */
	static void handleClick(ActionCommentClickListener that, View v, JoinPoint joinPoint){
		if(v.getTag() instanceof MyOrderDetailModel){
			MyOrderDetailModel detailModel = (MyOrderDetailModel)v.getTag();
			Intent intent = CommentMainActivity.newIntent(v.getContext(), null, detailModel.getOrderNo(), detailModel.getProductList().get(0).getProductId());
			v.getContext().startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		// Any throwable, checked or not, leaves through rethrow unchanged, and the exit trace call
		// is then skipped.
		try {
			NBSEventTraceEngine.onClickEventEnter(v,this);
			JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			dispatcher.aroundClick(new ActionCommentClosure(new Object[]{ this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

  static {
    // The pointcut is built once when the class loads, so it is ready before any onClick uses it
    // to make a join point.
    initPointcut();
  }

  private static void initPointcut() {
    Factory factory = new Factory("ActionComment.java", ActionCommentClickListener.class);
    
    pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.order.action.ActionComment$1", 
        "android.view.View", "v", "", "void"), 41); 
  }


  private static JoinPoint.StaticPart pointcut;

  // passes a checked throwable on without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
