package com.galvalio.o2o.business.parking.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button of MessageDialog: closes the dialog. The click runs through the event
 * dispatcher like the other parking clicks.
 */
class MessageDialogConfirmListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MessageDialog dialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MessageDialog.java", MessageDialogConfirmListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.dialog.MessageDialogConfirmListener",
                "android.view.View", "v", "", "void"), 70);
    }

    MessageDialogConfirmListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    static final void proceed(MessageDialogConfirmListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        Object[] args = {this, v, joinPoint};
        EventDispatcher.getInstance().aroundClick(new PushDialogClickClosure(args).linkClosureAndJoinPoint(0x11010));
    }
}
