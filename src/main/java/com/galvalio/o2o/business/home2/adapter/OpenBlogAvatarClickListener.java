/*
 * Opens a user's blog when their avatar in a follow row is tapped. The click is passed through a
 * network tracing hook and an event dispatcher. The dispatcher receives an AspectJ closure whose
 * run calls handleClick. handleClick records a statistic and starts the blog activity for the
 * row's user.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class OpenBlogAvatarClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer, before any instance exists, and shared by every click
     * from this class.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final MyBlogUserFollowAdapter adapter;
    final MyBlogUserModel model;

    static {
        initJoinPointInfo();
    }

    private static void initJoinPointInfo() {
        Factory joinPointFactory = new Factory("MyBlogUserFollowAdapter.java", OpenBlogAvatarClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogUserFollowAdapter$4",
                        "android.view.View", "v", "", "void"), 161);
    }

    OpenBlogAvatarClickListener(MyBlogUserFollowAdapter adapter, MyBlogUserModel data) {
        this.adapter = adapter;
        this.model = data;
    }

    /**
     * Records the author-click statistic before opening the blog activity with the user's puid,
     * using the clicked view's context.
     */
    static final void handleClick(OpenBlogAvatarClickListener openBlogAvatarClickListener, View v, JoinPoint joinPoint) {
        HomeStatTracker.clickFeedAttentionAuthor();
        CommonBlogActivity.start(v.getContext(), openBlogAvatarClickListener.model.getPuid());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The closure holds this listener, the view, and a join point built from the static
            // part with this as both the this and target objects and v as the argument.
            EventDispatcher.getInstance().aroundClick(new ClickAvatarJoinPoint(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            // If anything above throws, this exit call is skipped and the throwable is passed on
            // unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes on a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
