/*
 * Reports the item chosen on the common picker wheel and closes its dialog when the done button is
 * clicked. onClick wraps the work in NBSEventTraceEngine enter and exit calls and passes a
 * CommonDoneClosure, built from the static join point part made at class load, to
 * EventDispatcher's around-click hook. The closure then calls handleCommonDone when the join point
 * proceeds.
 */
package com.galvalio.o2o.business.profile.edit;

import android.app.Dialog;
import android.view.View;

import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CommonDoneListener implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        final WheelView wheel;
        final String[] items;
        final View.OnClickListener listener;
        final Dialog dialog;
        final ProfileWheelUtils outer;

        static {
          initJoinPoints ();
       }

        private static void initJoinPoints() {
      Factory factory = new Factory("ProfileWheelUtils.java", CommonDoneListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.utils.ProfileWheelUtils$6", "android.view.View", "v", "", "void"), 295);
        }


        CommonDoneListener(ProfileWheelUtils outer,WheelView finalWheel, String[] source, View.OnClickListener outListener, Dialog dialog) {
            this.outer = outer;
            this.wheel = finalWheel;
            this.items = source;
            this.listener = outListener;
            this.dialog = dialog;
        }

    static final void handleCommonDone(CommonDoneListener object, View v, JoinPoint joinPoint) {
        int selectedItem = object.wheel.getCurrentItem();
        // Only an index inside items is accepted; otherwise nothing is reported and the dialog
        // stays open. With three items, index 2 is stored as the view's Integer tag before the
        // caller's listener reads it.
        if(selectedItem >= 0 && selectedItem < object.items.length) {
            v.setTag(selectedItem);
            if (object.listener != null) {
                object.listener.onClick(v);
            }
            if (object.dialog != null) {
                object.dialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
              org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
              EventDispatcher.getInstance().aroundClick(new CommonDoneClosure(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
              NBSEventTraceEngine.onClickEventExit();
          } catch (Throwable thrown) {
              throw rethrow(thrown);
          }
        }

    /**
     * Throws any Throwable unchanged, checked ones too, because the cast to the type parameter is
     * unchecked; the RuntimeException return type lets onClick write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
