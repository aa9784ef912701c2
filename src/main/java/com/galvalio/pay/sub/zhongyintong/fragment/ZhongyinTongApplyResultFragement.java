/*
 * Shows the outcome of a card application: the card number taken from the arguments, and a next
 * step that depends on NFC. bindViews chooses, per device, between an open-pay prompt and a plain
 * success message with a no-NFC support area. It then attaches the three listener classes and
 * fills in the number. onNextStep opens cloud pay only when the device has NFC, NFC is enabled and
 * a card number was read. With NFC switched off it offers a dialog to open settings; without NFC
 * hardware it finishes the activity.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ZhongyinTongOpenCloudPayActivity;
import com.galvalio.pay.sub.zhongyintong.dialog.ZhongyinTongNoTitle2BtnDialog;

/**
 * Description: 申请结果
 */

public class ZhongyinTongApplyResultFragement extends FFBaseAsyncFragment {

    private TextView cardNumText;//申请的众银通卡号
    private LinearLayout guidelineLayout;//使用指引入口
    /**
     * Set by showCardNumber from the arguments. It stays null when there are no arguments, and
     * openCloudPay then does nothing.
     */
    private String cardNum;
    private TextView nextStepText;
    private LinearLayout noNfcLayout;

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews(contentView);
    }

    private void bindViews(View contentView) {
        if (null != contentView){
            cardNumText = (TextView) contentView.findViewById(R.id.zyt_card_apply_num_textview);
            guidelineLayout = (LinearLayout) contentView.findViewById(R.id.zyt_apply_result_guideline);
            noNfcLayout = (LinearLayout) contentView.findViewById(R.id.zyt_no_nfc_layout);
            nextStepText = (TextView) contentView.findViewById(R.id.zyt_next_step_nexttextView);
            if (hasNfc()){
                noNfcLayout.setVisibility(View.GONE);
                nextStepText.setClickable(Boolean.TRUE);
                nextStepText.setText(getString(R.string.zyt_next_step_open_pay_rightnow));
            } else {
                nextStepText.setText(getString(R.string.zyt_card_apply_success));
                // On a device without NFC, a tap that still reaches onNextStep only closes the
                // page.
                nextStepText.setClickable(Boolean.FALSE);
                noNfcLayout.setVisibility(View.VISIBLE);
            }
        }

        noNfcLayout.setOnClickListener(new ZhongyinTongApplyResultFragement$1(this));
        nextStepText.setOnClickListener(new ZhongyinTongApplyResultFragement$2(this));
        guidelineLayout.setOnClickListener(new ZhongyinTongApplyResultFragement$3(this));

        showCardNumber();
    }

    private void showCardNumber() {
        Bundle xx = getArguments();
        if (null != xx) {
            cardNum = xx.getString("zyt_model_data_card_num");
            if (!TextUtils.isEmpty(cardNum)) {
                // Appends the number formatted by the helper with a group size of 4 and a space
                // separator. An empty or missing number shows the label alone.
                cardNumText.setText(getString(R.string.zyt_card_num) + StringUtil.getStrBySpitCharactor(cardNum,4," "));
            } else {
                cardNumText.setText(getString(R.string.zyt_card_num));
            }
        }
    }

    /**
     * Uses getActivity(), so the fragment must be attached when the listener calls it.
     */
    final void onNextStep() {
        if (hasNfc()) {
            openCloudPay();
        } else {
            getActivity().finish();
        }
    }

    private void openCloudPay() {
        if (!TextUtils.isEmpty(cardNum)){
            // NFC present but switched off: the settings dialog is shown instead of launching.
            if (NfcUtils.isEnabled(getContext())) {
                // Closes the result page first, then starts the open-pay screen with the card
                // number.
                getActivity().finish();
                ZhongyinTongOpenCloudPayActivity.launch(getContext(),cardNum);
            } else {
                showNfcDialog();
            }
        }
    }

    private boolean hasNfc() {
        // Checks the feature through the package manager and needs an attached activity.
        return getActivity().getPackageManager().hasSystemFeature("android.hardware.nfc");
    }


    private void openNfcSettings() {
        Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
        startActivity(intent);
    }

    private void showNfcDialog() {
        // The first button only dismisses. The second dismisses and then opens the system NFC
        // settings.
        new ZhongyinTongNoTitle2BtnDialog().setFirstListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
            @Override
            public void onClick(View v, ZhongyinTongNoTitle2BtnDialog d) {
                d.dismiss();
            }
        }).setSecondListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
            @Override
            public void onClick(View v, ZhongyinTongNoTitle2BtnDialog d) {
                d.dismiss();
                openNfcSettings();
            }
        }).showD(getFragmentManager());
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.zyt_card_apply_result_fragment;
    }
}
