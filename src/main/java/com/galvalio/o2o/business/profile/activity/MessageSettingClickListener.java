package com.galvalio.o2o.business.profile.activity;

import android.view.View;

import com.galvalio.o2o.business.setting.activity.PushSettingActivity;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The message list's title tap that opens the push settings: the event dispatcher runs it through MyMessageListClickInvoker.
 */
class MessageSettingClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("MessageSettingClickListener.java", MessageSettingClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.profile.activity.MessageSettingClickListener", "android.view.View", "v", "", "void"), 0);
    }

    final MyMessageListActivity activity;

    MessageSettingClickListener(MyMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new MyMessageListClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(MessageSettingClickListener listener, View v, JoinPoint joinPoint) {
        PushSettingActivity.start(v.getContext());
    }
}
