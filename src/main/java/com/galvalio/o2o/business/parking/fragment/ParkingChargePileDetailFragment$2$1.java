/*
 * Handles the two buttons of the payment confirmation dialog built in
 * ParkingChargePileDetailFragment$2: the left button closes the dialog, and the right button opens
 * the phone dialer with the customer service number filled in.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.dialog.ParkTwoBtnDialog;
import com.mirero.base.utils.ResourceUtils;

class ParkingChargePileDetailFragment$2$1 implements DialogClickListener {

    final ParkingChargePileDetailFragment$2 target;
    final ParkTwoBtnDialog dialog;

    ParkingChargePileDetailFragment$2$1(ParkingChargePileDetailFragment$2 target, ParkTwoBtnDialog dialog) {
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onDialogButtonClick(View view) {
        int i = view.getId();
        if(i == R.id.tv_left_common_dialog){
            // Checking isShowing first avoids dismissing a dialog that is no longer displayed.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }else if(i == R.id.tv_right_common_dialog){
            // ACTION_DIAL only puts the number into the dialer, so the user still places the call.
            // This dialog is not dismissed on this path.
            Uri uri = Uri.parse("tel:" + ResourceUtils.getString(R.string.customer_service_number));
            Intent telIntent = new Intent(Intent.ACTION_DIAL, uri);
            view.getContext().startActivity(telIntent);
        }
    }


}
