/*
 * Shows the outcome of a card application: the card number from the fragment arguments, and a
 * next-step button whose label and action depend on whether the device has NFC hardware. With NFC,
 * next step checks that NFC is switched on. If it is, it closes this flow and opens
 * ZhongyinTongOpenCloudPayActivity with the card number. If not, it shows a two-button dialog that
 * can open the system NFC settings. Without NFC, a no-NFC panel opens a support web page, and next
 * step only closes the flow. A guideline row opens a terms page. All setup happens in onInflated;
 * onStartLoading does nothing.
 */
package com.galvalio.pay.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ZhongyinTongGuidelineActivity;
import com.galvalio.pay.activity.ZhongyinTongOpenCloudPayActivity;
import com.galvalio.pay.activity.ZhongyinTongSetPayPasswordActivity;
import com.galvalio.pay.dialog.ZhongyinTongNoTitle2BtnDialog;
import com.galvalio.pay.util.InputValidator;
import com.galvalio.pay.util.DeviceSupportChecker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class ZhongyinTongApplyResultFragement extends AsyncLoadFragment {
    private TextView cardNumView;
    private LinearLayout guidelineLayout;
    private LinearLayout noNfcLayout;
    private TextView nextStepView;

    /**
     * Filled by showCardNum from the "zyt_model_data_card_num" argument; openCloudPay does nothing
     * while it is null or empty.
     */
    private String cardNum;


    @Override
    protected int getLayoutResId() {
        return R.layout.zyt_card_apply_result_fragment;
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews(contentView);

    }

    /**
     * Binds the four views, chooses the next-step label and the no-NFC panel from hasNfc, then
     * wires the click listeners and shows the card number.
     */
    private void bindViews(View view) {
        if (view != null) {
            cardNumView = (TextView) view.findViewById(R.id.zyt_card_apply_num_textview);
            guidelineLayout = (LinearLayout) view.findViewById(R.id.zyt_apply_result_guideline);
            noNfcLayout = (LinearLayout) view.findViewById(R.id.zyt_no_nfc_layout);
            nextStepView = (TextView) view.findViewById(R.id.zyt_next_step_nexttextView);

            // hasNfc reports hardware presence only; whether NFC is switched on is checked later,
            // in openCloudPay.
            if (hasNfc()) {
                noNfcLayout.setVisibility(View.GONE);
                nextStepView.setClickable(true);
                nextStepView.setText(getString(R.string.zyt_next_step_open_pay_rightnow));
            } else {
                nextStepView.setText(getString(R.string.zyt_card_apply_success));
                nextStepView.setClickable(false);
                noNfcLayout.setVisibility(View.VISIBLE);
            }

        }
        noNfcLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Opens an in-app web page with a support title for devices without NFC.
                H5Activity.start(getContext(), "https://www.paygate.example/seashell/webapp/2016-zyt/#!/page/support.html", true, getString(R.string.zyt_support_cloud_pay_title));

            }
        });

        nextStepView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                onNextStepClick();
            }
        });

        guidelineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Opens the guideline activity on a fixed terms page.
                ZhongyinTongGuidelineActivity.start(getContext(), "https://www.paygate.example/seashell/webapp/2016-zyt/#!/page/terms.html");

            }
        });
        // Runs after the views are bound, because it writes into cardNumView.
        showCardNum();

    }

    /**
     * With arguments present, prefixes the card-number label to the number formatted with a group
     * size of 4 and a space separator; an empty number shows the label alone. Without arguments,
     * the text stays as laid out and cardNum stays null.
     */
    private void showCardNum() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            cardNum = bundle.getString("zyt_model_data_card_num");
            if (!TextUtils.isEmpty(cardNum)) {
                cardNumView.setText(getString(R.string.zyt_card_num) + InputValidator.formatWithSeparator(cardNum, 4, " "));
            } else {
                cardNumView.setText(getString(R.string.zyt_card_num));

            }
        }
    }

    /**
     * Re-checks hardware NFC on click instead of relying on the label chosen in bindViews.
     */
    private void onNextStepClick() {
        if (hasNfc()) {
            openCloudPay();
        } else {
            getActivity().finish();
            // Finishes this activity and also asks ZhongyinTongSetPayPasswordActivity to close, so
            // both screens of the flow leave together.
            ZhongyinTongSetPayPasswordActivity.closeActivity();
        }
    }

    private void openCloudPay() {
        if (!TextUtils.isEmpty(cardNum)) {
            // Uses DeviceSupportChecker.isNfcEnabled, which is separate from the hardware check in
            // hasNfc.
            if (DeviceSupportChecker.isNfcEnabled(getContext())) {
                getActivity().finish();
                ZhongyinTongSetPayPasswordActivity.closeActivity();
                ZhongyinTongOpenCloudPayActivity.start(getContext(), cardNum);
            } else {
                showNoNfcDialog();


            }
        }
    }

    /**
     * Uses PackageManager.FEATURE_NFC, which reports whether the hardware exists, not whether it
     * is turned on.
     */
    private boolean hasNfc() {
        return getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    private void openNfcSettings() {
        startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
    }

    /**
     * The "after" button only dismisses the dialog; the NFC button dismisses it and then opens the
     * system NFC settings screen.
     */
    private void showNoNfcDialog() {

        new ZhongyinTongNoTitle2BtnDialog().setAfterListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(View v, ZhongyinTongNoTitle2BtnDialog dialog) {
                dialog.dismiss();
            }
        }).setNfcListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(View v, ZhongyinTongNoTitle2BtnDialog dialog) {
                dialog.dismiss();
                openNfcSettings();
            }
        }).showDialog(getFragmentManager());
    }
}
