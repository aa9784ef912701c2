package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.MyBlogFansItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * Opens the blogger's page when the avatar is tapped. It behaves the same as
 * BlogNameClickListener, and the avatar is a separate view that needs its own listener.
 */
@NBSInstrumented
class AvatarClickListener implements View.OnClickListener {
    final MyBlogFansAdapter adapter;
    final MyBlogUserModel user;
    final MyBlogFansItemView view;

    AvatarClickListener(MyBlogFansAdapter adapter, MyBlogFansItemView view, MyBlogUserModel user) {
        this.adapter = adapter;
        this.view = view;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The order this, view, join point must match the casts in AvatarClickWrapper.run.
            AvatarClickWrapper avatarClickWrapper = new AvatarClickWrapper(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)});
            EventDispatcher.getInstance().aroundClick(avatarClickWrapper.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The view parameter is the tapped avatar and is used only for its Context. The red dot
     * belongs to the row held by the listener.
     */
    final static void openBlogDetail(AvatarClickListener clickListener, View view, JoinPoint joinPoint) {
        // Hides the dot on screen only. The model flag is untouched, so a rebind shows it again.
        clickListener.view.getRemind().setVisibility(View.GONE);
        HomeStatTracker.clickFeedFansAuthor();
        CommonBlogActivity.launch(view.getContext(), clickListener.user.getPuid());
    }

    // Rethrows the advice's checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    /**
     * Keep this without an initializer. The static block above runs first, and an initializer here
     * would overwrite its value.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("MyBlogFansAdapter.java", AvatarClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogFansAdapter$3", "android.view.View", "v", "", "void"), 136);
    }
}
