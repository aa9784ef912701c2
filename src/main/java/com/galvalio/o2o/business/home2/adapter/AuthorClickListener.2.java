package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.model.Home2CommentListResponseModel;
import com.galvalio.o2o.business.home2.utils.CommentStatTracker;
import com.galvalio.o2o.business.home2.view.Home2CommentListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Avatar click handler. The bean and item view are the ones bound when the listener was created.
 */
@NBSInstrumented
class AuthorClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final Home2CommentListResponseModel.DataBean bean;
    final Home2CommentListItemView itemView;

    AuthorClickListener(CommentListAdapter adapter, Home2CommentListResponseModel.DataBean bean, Home2CommentListItemView itemView) {
        this.adapter = adapter;
        this.bean = bean;
        this.itemView = itemView;
    }

    /**
     * The parameter named adapter is this listener. The profile only opens when the comment has a
     * user.
     */
    static final void handleAuthorClick(AuthorClickListener adapter, View view, JoinPoint jp) {
        if (adapter.adapter.fromRecommendDetail) {
            EventBus.getInstance().post("statistics1", "APP_ARTICLE_DETAIL_COMMENTS_AUTHOR");
        } else {
            CommentStatTracker.trackCommentAuthor(adapter.bean.getID());
        }
        if (null != adapter.bean.getUser()) {
            CommonBlogActivity.launch(adapter.itemView.getContext(), adapter.bean.getUser().getPuid());
        }
    }

    /** ASPECTJ poincut */
    static private JoinPoint.StaticPart joinPoint = null;

    static {
        // Runs at class load, so joinPoint is set before any onClick.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("Home2CommentListAdapter.java", AuthorClickListener.class);
        MethodSignature cc = factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.Home2CommentListAdapter$1", "android.view.View", "v", "", "void");
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, cc, 158);

    }

    /**
     * The click is passed, with its join point, to EventDispatcher.aroundClick between the NBS
     * enter and exit trace calls. It is not handled directly here.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new ViewClickAdvice(new Object[] {this, v, jp}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }

}
