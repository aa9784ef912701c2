/*
 * Toggles the checked state of an inbox row while the list is in selection mode.
 * MyMessageController attaches it when binding a row. onClick wraps the click in a join point and
 * a CheckToggleClosure and runs it through EventDispatcher.aroundClick. The closure in turn calls
 * handleCheckToggle, which flips the model, mirrors it on the row's checkbox and then notifies the
 * controller's selection callback. Throwables from the dispatcher are rethrown unchecked.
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
class CheckToggleListener implements View.OnClickListener {

    /**
     * Built once when the class loads. Every click builds its per-call join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    /**
     * The controller, model and view are the same objects the row was bound with.
     * handleCheckToggle changes the model and view in place.
     */
    final MyMessageController controller;
    final MessageDataModel.MessageItemModel model;
    final MyMessageItemView view;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyMessageController.java", CheckToggleListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.mvc.controller.MyMessageController$1",
                "android.view.View", "v", "", "void"), 46);
    }

    CheckToggleListener(MyMessageController controller, MessageDataModel.MessageItemModel data, MyMessageItemView view) {
        this.controller = controller;
        this.model = data;
        this.view = view;
    }

    static final void handleCheckToggle(final CheckToggleListener listener, final View v, JoinPoint joinPoint) {
        // The model is flipped first and its new value is then copied to the checkbox, so both end
        // up equal even if the box was out of step. For example, a model at false becomes true,
        // and the box is set to true.
        listener.model.setChecked(!listener.model.isChecked());
        listener.view.getMsgCheckBox().setChecked(listener.model.isChecked());
        // The callback can be null when none was set. When it is present, it is told only after
        // the model and the box agree.
        if (listener.controller.selectionCallback != null) {
            listener.controller.selectionCallback.onSelectionChanged();
        }
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the closure inside the dispatcher's around advice
            dispatcher.aroundClick(new CheckToggleClosure(state).linkClosureAndJoinPoint(69648));
            // Exit is recorded only if aroundClick returns normally.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged, checked or not.
        throw (T) thrown;
    }
}
