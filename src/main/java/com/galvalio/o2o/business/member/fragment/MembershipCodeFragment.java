package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.sdk.zxing.widget.BarcodeView;
import com.mirero.sdk.zxing.widget.QRCodeView;

/**
 * The membership code of a card: the business name and logo above the member's code, shown as a
 * bar code, a QR code and in digits. Arguments: "bizName", "mobile" (the code) and "logo".
 */
public class MembershipCodeFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_membership_code;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        String bizName = args.getString("bizName");
        String code = args.getString("mobile");
        String logo = args.getString("logo");

        ((TextView) contentView.findViewById(R.id.membership_biz_name)).setText(bizName);
        if (!TextUtils.isEmpty(logo)) {
            ((GalvalioImageView) contentView.findViewById(R.id.membership_logo)).loadImage(logo);
        }
        if (!TextUtils.isEmpty(code)) {
            ((BarcodeView) contentView.findViewById(R.id.membership_barcode)).setCode(code);
            ((QRCodeView) contentView.findViewById(R.id.membership_qrcode)).setCode(code);
            ((TextView) contentView.findViewById(R.id.membership_code_text)).setText(code);
        }
    }
}
