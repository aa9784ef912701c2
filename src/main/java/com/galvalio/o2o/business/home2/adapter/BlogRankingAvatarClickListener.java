/*
 * Click listener for a ranking row's avatar that opens that user's blog list. onClick wraps the
 * click in trace enter and exit calls and builds a join point from the static signature made once
 * in the static initializer. It then hands a BlogRankingAvatarClickClosure to
 * EventDispatcher.aroundClick. When that closure runs, openUserProfile forwards the stored user's
 * puid to the adapter through dispatchOpenBlogList.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BlogRankingAvatarClickListener implements View.OnClickListener {
    final MyBlogUserModel user;
    final BlogRankingListAdapter adapter;

    BlogRankingAvatarClickListener(BlogRankingListAdapter adapter, MyBlogUserModel user){
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // methodExecutionSignature is set by the static initializer before any instance can
            // exist, so it is ready whenever onClick runs.
            JoinPoint joinPoint = Factory.makeJP(methodExecutionSignature, this, this, v);
            EventDispatcher.getInstance().aroundClick(new BlogRankingAvatarClickClosure(new Object[]{
	        this,
	        v,
	        joinPoint
	    }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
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
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("BlogRankingListAdapter.java", BlogRankingAvatarClickListener.class);
        methodExecutionSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.BlogRankingListAdapter$1", "android.view.View", "v", "", "void"), 64);
    }

    final static void openUserProfile(BlogRankingAvatarClickListener listener, View v, JoinPoint joinPoint) {
        BlogRankingListAdapter.dispatchOpenBlogList(listener.adapter, v.getContext(), listener.user.getPuid());
    }
}
