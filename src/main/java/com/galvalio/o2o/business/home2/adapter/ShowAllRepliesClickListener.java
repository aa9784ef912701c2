/*
 * Handles taps on a comment's show-all-replies link. It stores the list adapter, the row's reply
 * adapter, the comment bean and the bound position. The static onShowAllRepliesClick disables the
 * tapped view and starts CommentListAdapter.loadMoreReplies with those values. onClick, between
 * trace-engine enter and exit calls, wraps itself, the view and a join point in a closure passed
 * to EventDispatcher.aroundClick. The join point's static part is created once when the class
 * loads.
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
class ShowAllRepliesClickListener implements View.OnClickListener
{
    final CommentListAdapter adapter;
    final ReplyListAdapter replyAdapter;
    final Home2CommentListResponseModel.DataBean bean;
    final int position;

    ShowAllRepliesClickListener(CommentListAdapter adapter, ReplyListAdapter replyAdapter, Home2CommentListResponseModel.DataBean bean, int position)
    {
        this.adapter = adapter;
        this.replyAdapter = replyAdapter;
        this.bean = bean;
        this.position = position;
    }

    static final void onShowAllRepliesClick(ShowAllRepliesClickListener adapter, View view, JoinPoint jp) {
        // Disabling the view first stops repeated taps from starting more requests.
        // loadMoreReplies hides the view when a result arrives and enables it again on failure.
        view.setEnabled(false);
        adapter.adapter.loadMoreReplies(adapter.replyAdapter,adapter.bean,adapter.position, view);
    }

	@Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        JoinPoint jp = Factory.makeJP(joinPoint, this, this,v);
        EventDispatcher.getInstance().aroundClick(new ReplyActionClickClosure(new Object[] {this, v, jp}).linkClosureAndJoinPoint(69648));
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
        Factory factory = new Factory("Home2CommentListAdapter.java", ShowAllRepliesClickListener.class);
        MethodSignature cc = factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.Home2CommentListAdapter$6", "android.view.View", "v", "", "void");
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, cc, 292);
    }

}
