/*
 * Opens topic search when the content view's link control is clicked, passing the fragment's
 * sourceId. BasePublishFragment's search_topic_link_tag subscriber inserts a returned topic only
 * when the event's sourceId matches that value, ignoring case. That match is what ties the result
 * to this fragment instance.
 */
package com.galvalio.o2o.business.home2.fragment.base;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.SearchTopicActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BasePublishFragment$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BasePublishFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BasePublishFragment.java", BasePublishFragment$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.base.BasePublishFragment$6",
                        "android.view.View", "v", "", "void"), 179);
    }

    BasePublishFragment$6(BasePublishFragment fragment) {
        this.fragment = fragment;
    }

    static final void onTopicClick(BasePublishFragment$6 listener, View v, JoinPoint joinPoint) {
        // The context comes from the clicked view rather than from the fragment.
        SearchTopicActivity.start(v.getContext(), listener.fragment.sourceId);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // Wraps the click like the other listeners; if aroundClick throws, onClickEventExit is
            // not reached.
            EventDispatcher.getInstance().aroundClick(new TopicLinkClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declared to return RuntimeException only so callers can write throw rethrow(...). The
        // unchecked cast lets checked throwables through as well.
        throw (T) thrown;
    }
}
