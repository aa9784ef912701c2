/*
 * Handles taps on a comment's user-info area by opening the same reply/delete/report sheet as a
 * tap on the comment text. It stores the list adapter, the row's item view, the bound position and
 * the comment bean. The static onUserInfoClick passes those stored values to showCommentOptions,
 * anchoring the sheet on the stored item view rather than the tapped view. onClick, bracketed by
 * trace-engine enter and exit calls, wraps itself, the view and a join point in a closure given to
 * EventDispatcher.aroundClick. The join point's static part is built once in the class
 * initializer.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.Home2CommentListResponseModel;
import com.galvalio.o2o.business.home2.view.Home2CommentListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UserInfoClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final Home2CommentListItemView itemView;
    final int position;
    final Home2CommentListResponseModel.DataBean bean;

    UserInfoClickListener(CommentListAdapter adapter, Home2CommentListItemView itemView, int position, Home2CommentListResponseModel.DataBean bean) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
        this.bean = bean;
    }

    static final void onUserInfoClick(UserInfoClickListener adapter, View view, JoinPoint jp) {
        // The anchor is the whole row view, so the text-selection check in showCommentOptions
        // applies only if that view is a TextView.
        adapter.adapter.showCommentOptions(adapter.itemView, adapter.position, adapter.bean);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new ReplyCommentClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * ASPECTJ poincut
     */
    static private JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        // Describes an onClick(View) method execution. onClick combines it with the receiver and
        // the view in Factory.makeJP.
        Factory factory = new Factory("Home2CommentListAdapter.java", UserInfoClickListener.class);
        MethodSignature cc = factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.Home2CommentListAdapter$4", "android.view.View", "v", "", "void");
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, cc, 228);
    }

}
