/*
 * Routes a tap on a device row through the EventDispatcher aspect before it reaches the binder's
 * device listener. onClick reports the click to the NBS trace engine and builds a join point from
 * the static part set up at class load. It then gives aroundClick a DeviceClickClosure, whose run
 * calls handleClick; handleClick passes the row's model to DeviceSelectListener.
 */
package com.galvalio.ps.sub.buscard.mvc.binder;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Click listener woven with an AspectJ around-advice.
@NBSInstrumented
class DeviceClickListener implements View.OnClickListener {

    final DeviceItemBinder binder;

    final TsmDeviceInfoModel model;

    DeviceClickListener(DeviceItemBinder binder, TsmDeviceInfoModel model) {
        this.binder = binder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The element order must match the casts in DeviceClickClosure.run: listener, view,
            // join point.
            Object[] state = {this, v, point};
            dispatcher.aroundClick(new DeviceClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the advice pass out of onClick unwrapped;
            // onClickEventExit is then not reached.
            throw rethrow(thrown);
        }
    }

    static final void handleClick(DeviceClickListener listener, View v, JoinPoint joinPoint) {
        // The listener is read from the binder at tap time, so a binder built with a null listener
        // makes the tap a no-op.
        if (listener.binder.listener != null) {
            listener.binder.listener.onDeviceSelected(listener.model);
        }
    }

    /**
     * Set by the static initializer and shared across instances; onClick's makeJP depends on it
     * already being set.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BluetoothDeviceListController.java", DeviceClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.mvc.controller.BluetoothDeviceListController$1", "android.view.View", "v", "", "void"), 49);
    }

    // Rethrows any throwable from the advice without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
