/*
 * Handles a tap on an inbox row when the list is in reading mode. handleReadClick marks the model
 * read, restyles the row, notifies the selection callback if one is set and asks the controller to
 * send the read request. onClick wraps the click in a join point and a ReadClickClosure and passes
 * it to EventDispatcher.aroundClick. Throwables from the dispatcher are rethrown unchecked.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.model.MessageDataModel;
import com.galvalio.o2o.business.profile.mvc.view.MyMessageItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ReadClickListener implements View.OnClickListener {

    /**
     * Shared by all instances and built once at class load. Each click creates its own join point
     * from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final MyMessageController controller;
    final MessageDataModel.MessageItemModel model;
    final MyMessageItemView view;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyMessageController.java", ReadClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.mvc.controller.MyMessageController$2",
                "android.view.View", "v", "", "void"), 59);
    }

    ReadClickListener(MyMessageController controller, MessageDataModel.MessageItemModel data, MyMessageItemView view) {
        this.controller = controller;
        this.model = data;
        this.view = view;
    }

    static final void handleReadClick(final ReadClickListener listener, final View v, JoinPoint joinPoint) {
        // The model and row are updated locally before the request is sent. The row therefore
        // looks read even if the request later fails or, for a non-async context, is never sent.
        listener.model.setMsgRead();
        listener.controller.applyReadStyle(listener.view);
        // The callback can be null. When it is present, it runs after the local restyle.
        if (listener.controller.selectionCallback != null) {
            listener.controller.selectionCallback.onSelectionChanged();
        }

        // The request is sent on every tap, including rows that were already read.
        listener.controller.markMessageRead(v.getContext(), listener.model);
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the closure inside the dispatcher's around advice
            dispatcher.aroundClick(new ReadClickClosure(state).linkClosureAndJoinPoint(69648));
            // Exit is recorded only when aroundClick returns normally.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged.
        throw (T) thrown;
    }
}
