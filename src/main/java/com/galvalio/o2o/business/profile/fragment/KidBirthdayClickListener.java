package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The birthday item's tap on the add-kids page: the event dispatcher runs it through ProfileAddKidsClick4Closure.
 */
class KidBirthdayClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("KidBirthdayClickListener.java", KidBirthdayClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.profile.fragment.KidBirthdayClickListener", "android.view.View", "v", "", "void"), 0);
    }

    final ProfileAddKidsFragment fragment;

    KidBirthdayClickListener(ProfileAddKidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new ProfileAddKidsClick4Closure(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(KidBirthdayClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.showBirthdayPicker();
    }
}
