package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.model.LikeUserModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Liked-user avatar click; the click runs through the event dispatcher's around advice, which
 * calls onUserClickAdvice via LikeUserClickClosure2.
 */
@NBSInstrumented
class LikeUserClickListener implements View.OnClickListener {
    final LikeUserModel.User user;
    final DetailLikeAdapter adapter;

    LikeUserClickListener(DetailLikeAdapter adapter, LikeUserModel.User user){
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(methodExecutionSignature, this, this, v);
            EventDispatcher.getInstance().aroundClick(new LikeUserClickClosure2(new Object[]{
	        this,
	        v,
	        joinPoint
	    }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, checked ones included.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
	
		private static JoinPoint.StaticPart methodExecutionSignature;
    
    static {
        methodExecutionSignature = null;
        // The static part is set during class initialization, before any onClick can run.
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("DetailLikeAdapter.java", LikeUserClickListener.class);
        methodExecutionSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.DetailLikeAdapter$1", "android.view.View", "v", "", "void"), 52);
    }

    final static void onUserClickAdvice(LikeUserClickListener listener, View v, JoinPoint joinPoint) {
        // The optional callback runs first; the blog page opens whether or not it is set.
        if(listener.adapter.listener != null){
            listener.adapter.listener.onUserClick(listener.user);
        }
        CommonBlogActivity.launch(v.getContext(), listener.user.puid);
    }
}
