/*
 * Click listener for the location button. Each click goes through EventDispatcher's aroundClick
 * advice, wrapped in NBSEventTraceEngine enter and exit calls. The static block builds the
 * description of onClick once, when the class loads. handleClick holds the click's behaviour. It
 * refuses SDK versions below 19 and asks for Bluetooth when it is off. It recentres on the current
 * marker when one exists, and otherwise shows a locating dialog and starts locating.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.parking.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class NavigateFragment$2 implements View.OnClickListener {
    /**
     * Built once in the static block and shared by the join point of every click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final NavigateFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NavigateFragment.java", NavigateFragment$2.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.NavigateFragment$2",
                        "android.view.View", "v", "", "void"), 172);
    }

    NavigateFragment$2(NavigateFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleClick(NavigateFragment$2  this_ , View v, JoinPoint thisJoinPoint) {
        if (DeviceIdProvider.getSdkVersion() < 19) {
            ToastUtils2.showToast("该地位暂时不支持4.4以下版本，请升级手机！");
        } else {
            if (!this_.fragment.isBluetoothEnabled()) {
                this_.fragment.showBluetoothDialog();

            } else if (this_.fragment.currentLocationMarker != null) {
                this_.fragment.moveToLocation();
            } else {
                // 5 * 1000 is passed as the dialog delay. A location fix also closes the dialog
                // through hideLoadingDialog.
                this_.fragment.showLoadingDialog(this_.fragment.getString(R.string.indoor_locating), 5 * 1000);
                this_.fragment.startLocating();
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point records this listener as both this and target, with the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click body runs through handleClick when the aspect proceeds the closure
            dispatcher.aroundClick(new NavigateClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Never returns normally. The cast to T is erased, so nothing is wrapped, and the
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
