/*
 * Click listener for an author's area that works in one of two modes, fixed by its constructor: a
 * feed row (adapter and author set) or a comment row (comment adapter, bean and item view set).
 * The other mode's fields are left null. A static block builds one join-point static part per mode
 * when the class loads. onClick picks the mode by whether commentAdapter is null, builds a join
 * point for that mode and hands a closure carrying this listener, the view and the join point to
 * EventDispatcher.aroundClick. In feed mode that closure is AuthorClickClosure, which calls
 * handleClick.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.model.Home2CommentListResponseModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.utils.CommentStatTracker;
import com.galvalio.o2o.business.home2.view.Home2CommentListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AuthorClickListener implements View.OnClickListener {
    /**
     * Feed-mode state, read by handleClick; both stay null when the comment-row constructor is
     * used.
     */
    final FollowFeedsAdapter adapter;
    final HomeFeedsItemModel.Author author;

    /**
     * Feed-mode constructor. Setting the comment fields to null is what sends onClick down the
     * AuthorClickClosure branch.
     */
    AuthorClickListener(FollowFeedsAdapter adapter, HomeFeedsItemModel.Author author) {
        this.adapter = adapter;
        this.author = author;
        this.commentAdapter = null;
        this.bean = null;
        this.itemView = null;
    }

    // The avatar of a comment row (CommentListAdapter); bean and item view are the ones bound
    // when the listener was created.
    final CommentListAdapter commentAdapter;
    final Home2CommentListResponseModel.DataBean bean;
    final Home2CommentListItemView itemView;

    /**
     * Comment-row constructor. A non-null adapter here makes onClick take the commentJoinPoint
     * branch; adapter and author stay null.
     */
    AuthorClickListener(CommentListAdapter adapter, Home2CommentListResponseModel.DataBean bean, Home2CommentListItemView itemView) {
        this.commentAdapter = adapter;
        this.bean = bean;
        this.itemView = itemView;
        this.adapter = null;
        this.author = null;
    }

    /**
     * Logs the click and then opens the commenter's blog page. It dereferences commentAdapter,
     * bean and itemView, so it works only for a listener made by the comment-row constructor. The
     * statistics step always runs: it posts an event when the comment adapter is flagged
     * fromRecommendDetail and otherwise tracks the bean's ID. The page opens only when the bean
     * has a user.
     */
    static final void handleAuthorClick(AuthorClickListener adapter, View view, org.aspectj.lang.JoinPoint jp) {
        if (adapter.commentAdapter.fromRecommendDetail) {
            EventBus.getInstance().post("statistics1", "APP_ARTICLE_DETAIL_COMMENTS_AUTHOR");
        } else {
            CommentStatTracker.trackCommentAuthor(adapter.bean.getID());
        }
        if (null != adapter.bean.getUser()) {
            CommonBlogActivity.launch(adapter.itemView.getContext(), adapter.bean.getUser().getPuid());
        }
    }

    private static org.aspectj.lang.JoinPoint.StaticPart commentJoinPoint;

    static {
        initJoinPoints();
    }

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    /**
     * Builds the static join point of onClick for this class
     */
    private static void initJoinPoints() {
        // Each Factory is tied to one source file name, so a second Factory is created below for
        // the comment-row signature.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory( "MixtureBlogListAdapter.java", com.galvalio.o2o.business.home2.adapter.AuthorClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MixtureBlogListAdapter$1", "android.view.View", "v", "", "void"), 69);
        factory = new Factory("Home2CommentListAdapter.java", AuthorClickListener.class);
        commentJoinPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.Home2CommentListAdapter$1", "android.view.View", "v", "", "void"), 158);

    }

    /**
     * Reached through AuthorClickClosure.run for feed-mode listeners. The author's puid selects
     * whose blog page opens.
     */
    static final void handleClick(AuthorClickListener clickListener, View v, org.aspectj.lang.JoinPoint thisJoinPoint) {
        CommonBlogActivity.launch(v.getContext(), clickListener.author.getPuid());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (commentAdapter != null) {
                // The join point records this listener as both this and target, and the clicked
                // view as its argument.
                org.aspectj.lang.JoinPoint jp = Factory.makeJP(commentJoinPoint, this, this, v);
                // Exit is reported and the method returns here so that the feed branch below does
                // not also run for a comment-row click.
                EventDispatcher.getInstance().aroundClick(new ViewClickAdvice(new Object[] {this, v, jp}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            final org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(AuthorClickListener.joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new com.galvalio.o2o.business.home2.adapter.AuthorClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
