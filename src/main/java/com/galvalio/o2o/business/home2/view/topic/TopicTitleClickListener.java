/*
 * Handles clicks on the followed-topic title row by recording a trace event and passing the click,
 * wrapped with an AspectJ join point, to EventDispatcher's aroundClick. The join-point description
 * is built once, when the class loads. openFollowPage starts MyBlogFollowActivity for the current
 * platform user id.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.MyBlogFollowActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TopicTitleClickListener implements OnClickListener{
    final AttentionTopicView topicView;
    TopicTitleClickListener(AttentionTopicView topicVIew1){
        this.topicView = topicVIew1;
    }
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory( "AttentionTopicView.java",
                TopicTitleClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory
                .makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.home2.view.topic.AttentionTopicView$2",
                        "android.view.View", "v", "", "void"), 95);
    }

    final static void openFollowPage(final TopicTitleClickListener this1, View view, JoinPoint joinPoint5) {
        MyBlogFollowActivity.start(view.getContext(), true, true, 1, WandaAccountManager.getInstance().getPlatformUserId());
    }
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint3 = Factory.makeJP(joinPoint, this, this, view);
            // The closure receives the listener, the clicked view and the per-click join point, in
            // that order.
            EventDispatcher.getInstance().aroundClick(new AttentionTopicClickClosure(
                    new Object[] { this, view, joinPoint3 }).linkClosureAndJoinPoint( 69648 ));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // If the dispatch throws, onClickEventExit is skipped and the original throwable
            // propagates unchanged.
            throw sneakyRethrow(thrown);
        }
    }

    // 不声明地重新抛出织入代码中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any throwable, checked or not, escape without a throws
        // clause; the RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
