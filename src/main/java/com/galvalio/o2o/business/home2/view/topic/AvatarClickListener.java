/*
 * Handles taps on a user avatar in two kinds of grid, the recommended-user grid and the topic
 * grid, and opens CommonBlogActivity for the tapped person. Which constructor ran decides the
 * path: each one sets its own adapter and model pair and nulls the other pair. onClick then tests
 * adapter to pick the matching join point and closure. Either way, the listener, the view and a
 * new JoinPoint go into a closure that is passed to EventDispatcher.aroundClick, between
 * NBSEventTraceEngine enter and exit calls.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.model.TopicModel;
import com.galvalio.o2o.business.home2.model.InterestUsersItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AvatarClickListener implements View.OnClickListener {

    /**
     * Keep this declaration above the static block. Initializers run in text order, so this null
     * is assigned first and initJoinPoints then fills the field; placed below the block, it would
     * wipe the descriptor.
     */
    private static JoinPoint.StaticPart avatarJoinPoint = null;

    final RecommendUserView.GridAdapter gridAdapter;
    final InterestUsersItemModel model;

    /**
     * Used by RecommendUserView.GridAdapter. The topic fields are nulled because every constructor
     * must assign each final field, and a null adapter is what sends onClick down the
     * recommended-user path.
     */
    AvatarClickListener(RecommendUserView.GridAdapter gridAdapter, InterestUsersItemModel model) {
        this.gridAdapter = gridAdapter;
        this.model = model;
        this.adapter = null;
        this.feeds = null;
    }

    // The author avatar of a topic grid cell (TopicItemView); it runs openAuthorProfile through
    // TopicGridAvatarClickClosure.
    final TopicItemView.GridAdapter adapter;
    final TopicModel.Feeds feeds;
    private static JoinPoint.StaticPart joinPoint;

    AvatarClickListener(TopicItemView.GridAdapter adapter, TopicModel.Feeds feeds) {
        this.adapter = adapter;
        this.feeds = feeds;
        this.gridAdapter = null;
        this.model = null;
    }

    /**
     * Needs the topic constructor, since it reads the author id from feeds, which the other
     * constructor leaves null. The clicked view's context is the launch context.
     */
    static final void openAuthorProfile(AvatarClickListener avatarClickListener, View v, JoinPoint joinPoint) {
        CommonBlogActivity.launch(v.getContext(), avatarClickListener.feeds.getAuthor().getPuid());
    }

    /**
     * The recommended-user counterpart; it takes the id from model's user, so model must be
     * non-null.
     */
    static final void openBlog(AvatarClickListener listener, View v, JoinPoint joinPoint) {
        CommonBlogActivity.launch(v.getContext(), listener.model.getUser().getPuid());
    }

    static {
        initJoinPoints();
    }

    /**
     * Builds both static join point descriptors once per class load. On each tap, makeJP pairs one
     * of them with this listener and the view.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendUserView.java", AvatarClickListener.class);
        avatarJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.view.topic.RecommendUserView$GridAdapter$1", "android.view.View", "v", "", "void"), 214);
        factory = new Factory("TopicItemView.java", AvatarClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view.topic.TopicItemView$GridAdapter$2", "android.view.View", "v", "", "void"), 231);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            if (adapter != null) {
                EventDispatcher.getInstance().aroundClick(new TopicGridAvatarClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // The array order of listener, view, join point matches the parameter order of the
            // static handlers.
            final JoinPoint joinPoint = Factory.makeJP(avatarJoinPoint, this,
                    this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            eventDispatcher.aroundClick(new RecommendUserAdapterFirstClickClosure(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows whatever the around advice throws, checked or not, unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, and T is inferred as RuntimeException where this is
        // called. Checked throwables therefore leave onClick without a throws clause, and "throw
        // rethrow(...)" tells the compiler the catch ends abruptly.
        throw (T) thrown;
    }
}
