/*
 * Closes the date picker dialog when its cancel button is clicked, without reporting any date.
 * onClick brackets the work with NBSEventTraceEngine enter and exit calls and sends a
 * DateCancelClosure, holding this listener, the view and a join point built from the static part
 * made at class load, through EventDispatcher's around-click hook. handleCancel runs when that
 * join point proceeds.
 */
package com.galvalio.o2o.business.profile.edit;

import android.app.Dialog;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DateCancelListener implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        final Dialog dialog;
        final ProfileWheelUtils outer;

        static {
          initJoinPoints ();
       }

        private static void initJoinPoints() {
      Factory factory = new Factory("ProfileWheelUtils.java", DateCancelListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.utils.ProfileWheelUtils$4", "android.view.View", "v", "", "void"), 224);
        }


        DateCancelListener(ProfileWheelUtils outer,Dialog dialog) {
            this.outer = outer;
            this.dialog = dialog;
        }

    /**
     * A null dialog makes the click do nothing; otherwise the dialog is dismissed.
     */
    static final void handleCancel(DateCancelListener object, View v, JoinPoint joinPoint) {
        if (object.dialog != null) {
            object.dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
              // makeJP pairs the static part with this listener as both this and target, and the
              // clicked view as the only argument.
              org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
              EventDispatcher.getInstance().aroundClick(new DateCancelClosure(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
              NBSEventTraceEngine.onClickEventExit();
          } catch (Throwable thrown) {
              throw rethrow(thrown);
          }
        }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
