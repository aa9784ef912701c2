/*
 * Handles taps on a comment's text by opening that comment's options sheet. It stores the list
 * adapter, the adapter position captured when the row was bound, and the comment bean. The static
 * onCommentContentClick passes those stored values to CommentListAdapter.showCommentOptions.
 * onClick does not call it directly: between trace-engine enter and exit calls, it wraps itself,
 * the view and a join point in a closure and hands that to EventDispatcher.aroundClick. The join
 * point's static part is built once in the class initializer, before any click.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.Home2CommentListResponseModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CommentContentClickListener implements View.OnClickListener
{
    final CommentListAdapter adapter;
    final int position;
    final Home2CommentListResponseModel.DataBean bean;

    CommentContentClickListener(CommentListAdapter adapter, int position, Home2CommentListResponseModel.DataBean bean)
    {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    /**
     * The parameter named adapter is this listener; its adapter field is the CommentListAdapter.
     * The position passed on is the bind-time value and is not looked up again.
     */
    static final void onCommentContentClick(CommentContentClickListener adapter, View view, JoinPoint jp) {
        adapter.adapter.showCommentOptions(view, adapter.position,adapter.bean);
    }

	@Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        JoinPoint jp = Factory.makeJP(joinPoint, this, this,v);
        EventDispatcher.getInstance().aroundClick(new ReplyBlogClickClosure(new Object[] {this, v, jp}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }

    /** ASPECTJ poincut */
    static private JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        // Describes an onClick(View) method execution. onClick combines it with the receiver and
        // the view in Factory.makeJP.
        Factory factory = new Factory("Home2CommentListAdapter.java", CommentContentClickListener.class);
        MethodSignature cc = factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.Home2CommentListAdapter$3", "android.view.View", "v", "", "void");
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, cc, 222);
    }

}
