/*
 * Restyles the shared two-button dialog for pay-password errors. After the parent builds the view,
 * it recolours the title and description and sets their text sizes in pixels from dimension
 * resources. A view the layout lacks is skipped.
 */
package com.galvalio.pay.dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.dialog.NobackCommonTwoBtnDialog;

/**
 * 支付受理行业定制的dialog
 */
public class FfpayPwdErrorDialog extends NobackCommonTwoBtnDialog {

    @Override
    protected void init(Bundle savedInstanceState, View v) {
        super.init(savedInstanceState, v);
        TextView title = (TextView) v.findViewById(R.id.tv_title_common_dialog);
        TextView desc = (TextView) v.findViewById(R.id.tv_des_common_dialog);
        if (title != null) {
            title.setTextColor(getResources().getColor(R.color.c2));
            // COMPLEX_UNIT_PX because getDimensionPixelSize has already converted the dimension to
            // pixels; a scaled unit here would scale it a second time.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.ffpay_pwd_title_size));
        }
        if (desc != null) {
            desc.setTextColor(getResources().getColor(R.color.pocket_promotion_desc_textcolor));
            desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.ffpay_pwd_desc_size));
        }
    }
}
