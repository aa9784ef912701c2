package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The gender item's tap on the add-kids page: the event dispatcher runs it through ProfileAddKidsClick5Closure.
 */
class KidGenderClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("KidGenderClickListener.java", KidGenderClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.profile.fragment.KidGenderClickListener", "android.view.View", "v", "", "void"), 0);
    }

    final ProfileAddKidsFragment fragment;

    KidGenderClickListener(ProfileAddKidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new ProfileAddKidsClick5Closure(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(KidGenderClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.showGenderPicker();
    }
}
