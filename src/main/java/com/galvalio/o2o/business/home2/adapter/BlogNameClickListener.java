/*
 * Handles a tap on a blogger's name in a fans-list row by routing it through the around-click
 * advice instead of acting directly. onClick packs itself, the view and a join point into a
 * BlogNameClickWrapper. When the advice proceeds, the wrapper calls openBlogDetail, which hides
 * the row's remind marker, records a stat and opens that user's blog page. The static join point
 * part it uses is built once in the static initializer, before any click can arrive.
 */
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

@NBSInstrumented
class BlogNameClickListener implements View.OnClickListener {
    final MyBlogFansAdapter adapter;
    final MyBlogUserModel user;
    final MyBlogFansItemView view;

    BlogNameClickListener(MyBlogFansAdapter adapter, MyBlogFansItemView view, MyBlogUserModel user) {
        this.adapter = adapter;
        this.view = view;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        try {
            // The enter and exit trace calls bracket the advice; if the advice throws, the exit
            // call is skipped and the throwable goes to rethrow.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            BlogNameClickWrapper blogNameClickWrapper = new BlogNameClickWrapper(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)});
            EventDispatcher.getInstance().aroundClick(blogNameClickWrapper.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reached only through the wrapper. The remind marker comes from the row view kept by the
     * listener, while the clicked view supplies only the Context used to launch the activity.
     */
    final static void openBlogDetail(BlogNameClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.view.getRemind().setVisibility(View.GONE);
        HomeStatTracker.clickFeedFansAuthor();
        CommonBlogActivity.launch(view.getContext(), clickListener.user.getPuid());
    }

    // Rethrows the advice's checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the throw site and the cast is erased, so the
        // original throwable, checked or not, propagates unchanged; the method never returns.
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("MyBlogFansAdapter.java", BlogNameClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogFansAdapter$2", "android.view.View", "v", "", "void"), 128);
    }
}
