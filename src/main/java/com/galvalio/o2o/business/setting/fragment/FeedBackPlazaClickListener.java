package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import com.galvalio.o2o.business.setting.activity.FeelbackBusinessSelectActivity;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The feedback page's plaza name tap, which picks the business the feedback is about: the event dispatcher runs it through FeedBackSecondClickClosure.
 */
class FeedBackPlazaClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("FeedBackPlazaClickListener.java", FeedBackPlazaClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.setting.fragment.FeedBackPlazaClickListener", "android.view.View", "v", "", "void"), 0);
    }

    final FeedBackFragment fragment;

    FeedBackPlazaClickListener(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new FeedBackSecondClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(FeedBackPlazaClickListener listener, View v, JoinPoint joinPoint) {
        FeelbackBusinessSelectActivity.startForResult(listener.fragment.getActivity(), listener.fragment.selectedBusiness,
                FeedBackFragment.businessRequestCode);
    }
}
