package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A kid row's delete tap on the add-kids page: the event dispatcher runs it through ProfileAddKidsClick1Closure.
 */
class KidDeleteClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("KidDeleteClickListener.java", KidDeleteClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.profile.fragment.KidDeleteClickListener", "android.view.View", "v", "", "void"), 0);
    }

    final ProfileAddKidsFragment fragment;

    KidDeleteClickListener(ProfileAddKidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new ProfileAddKidsClick1Closure(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(KidDeleteClickListener listener, View v, JoinPoint joinPoint) {
        // Each row's delete view carries its position as an Integer tag.
        listener.fragment.showDeleteDialog((Integer) v.getTag());
    }
}
