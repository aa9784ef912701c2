package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The feedback page's commit tap: the event dispatcher runs it through FeedBackClickClosure.
 */
class FeedBackCommitClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("FeedBackCommitClickListener.java", FeedBackCommitClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.setting.fragment.FeedBackCommitClickListener", "android.view.View", "v", "", "void"), 0);
    }

    final FeedBackFragment fragment;

    FeedBackCommitClickListener(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new FeedBackClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(FeedBackCommitClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.onCommitClicked();
    }
}
