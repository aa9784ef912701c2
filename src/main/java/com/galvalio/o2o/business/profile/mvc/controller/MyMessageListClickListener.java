/*
 * Handles a tap on an item in the message list. It records a read statistic, marks an unread item
 * read on the server and locally, opens the message's H5 detail page and restyles the row as read.
 * onClick wraps the click in a join point and a MyMessageListClickClosure and passes it to
 * EventDispatcher.aroundClick; the closure's run then calls handleItemClick. The listener holds
 * the controller, model and row view it was created with during bind. Throwables from the
 * dispatcher are rethrown unchecked.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.edit.ProfileStatistics;
import com.galvalio.o2o.business.profile.model.MyMessageDataModel.MyMessageListItemDetailModel;
import com.galvalio.o2o.business.profile.mvc.view.MyMessageListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @desc：我的消息列表Item 点击事件
 */
@NBSInstrumented
class MyMessageListClickListener implements View.OnClickListener {

    /**
     * Filled once by the static initializer and reused to build each click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final MyMessageListController controller;
    final MyMessageListItemDetailModel model;
    final MyMessageListItemView view;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyMessageListController.java", MyMessageListClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.mvc.controller.MyMessageListController$1",
                "android.view.View", "v", "", "void"), 47);
    }

    MyMessageListClickListener(MyMessageListController controller, MyMessageListItemDetailModel data, MyMessageListItemView view) {
        this.controller = controller;
        this.model = data;
        this.view = view;
    }

    /**
     * The statistic is recorded on every tap, whether or not the item was already read.
     */
    static final void handleItemClick(final MyMessageListClickListener listener, final View v, JoinPoint joinPoint) {
        // 统计消息阅读
        ProfileStatistics.trackMessageRead(listener.model.getMailInboxId());
        // The request is sent while the model still reports unread. The local flip comes right
        // after, so a second tap does not send another request, even before the server answers.
        if (listener.model.isMsgUnRead()) {
            listener.controller.markRead(listener.model.getMailInboxId());
            listener.model.setMsgRead();
        }
        // The detail page opens and the row is restyled for every tap. Restyling targets the view
        // captured at bind time, not v.
        listener.controller.openMessageDetail(v, listener.model);
        listener.controller.applyReadStyle(listener.view);
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the closure inside the dispatcher's around advice
            dispatcher.aroundClick(new MyMessageListClickClosure(state).linkClosureAndJoinPoint(69648));
            // Exit is recorded only when aroundClick returns without throwing.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked throwables pass out of onClick unchanged.
        throw (T) thrown;
    }
}
