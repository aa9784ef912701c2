package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.model.TopicModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the author's blog page when a grid avatar is tapped. It keeps the adapter and feed of the
 * cell it was attached to.
 */
@NBSInstrumented
class AvatarClickListener implements View.OnClickListener {
    final TopicItemView.GridAdapter adapter;
    final TopicModel.Feeds feeds;

    AvatarClickListener(TopicItemView.GridAdapter adapter, TopicModel.Feeds feeds) {
        this.adapter = adapter;
        this.feeds = feeds;
    }

    // The click is routed through the click aspect, which runs openAuthorProfile.
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state order (listener, view, join point) must match the casts in
            // TopicGridAvatarClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new TopicGridAvatarClickClosure(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, reaches the click caller unchanged.
            throw rethrow(throwable);
        }
    }

    static final void openAuthorProfile(AvatarClickListener avatarClickListener, View v, JoinPoint joinPoint) {
        // feeds.getAuthor() must be non-null here.
        CommonBlogActivity.launch(v.getContext(), avatarClickListener.feeds.getAuthor().getPuid());
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }


    static {
        // This runs before the field declaration below. That field has no initializer, so the
        // value assigned here is kept.
        registerJoinPoints();
    }

    private static JoinPoint.StaticPart joinPoint;

    private static void registerJoinPoints() {
        Factory factory = new Factory("TopicItemView.java", AvatarClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view.topic.TopicItemView$GridAdapter$2", "android.view.View", "v", "", "void"), 231);
    }
}
