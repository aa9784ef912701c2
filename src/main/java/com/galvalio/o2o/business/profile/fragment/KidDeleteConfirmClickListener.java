package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The delete dialog's confirm tap on the add-kids page, for the row it was shown for: the event dispatcher runs it through ProfileAddKidsClick7Closure.
 */
class KidDeleteConfirmClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("KidDeleteConfirmClickListener.java", KidDeleteConfirmClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.profile.fragment.KidDeleteConfirmClickListener", "android.view.View", "v", "", "void"), 0);
    }

    final ProfileAddKidsFragment fragment;
    final int position;

    KidDeleteConfirmClickListener(ProfileAddKidsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new ProfileAddKidsClick7Closure(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(KidDeleteConfirmClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.dismissDeleteDialog();
        listener.fragment.deleteKid(listener.position);
    }
}
