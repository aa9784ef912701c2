package com.dalvonor.kuaiqian.module.pay.paymodule;

import com.dalvonor.kuaiqian.framework.widget.dialog.SharpDialog;
import com.galvalio.pay.R;

/**
 * Posted to the UI thread by showFailure. The dialog is built once and kept on the activity,
 * so repeated timeouts show the same instance.
 */
class PayActivity$2 implements Runnable {
    final PayActivity activity;

    PayActivity$2(final PayActivity activity) {
        this.activity = activity;
    }

           @Override
      public void run() {
               activity.clearInput();
		if (activity.timeoutDialog == null) {
			activity.timeoutDialog = new SharpDialog.Builder(activity).setCancelable(false).setMessage(R.string.QRcode_B2C_time_out)
					.setCancelText(R.string.QRcode_B2C_stop).setConfirmText(R.string.QRcode_B2C_go_on)
					.setCancelListener(new PayActivity$2$2(this)).setConfirmListener(new PayActivity$2$1(this)).create();
		}
        activity.timeoutDialog.show();
               }
}
