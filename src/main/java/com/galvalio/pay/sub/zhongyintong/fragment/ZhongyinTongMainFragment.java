/*
 * Runs the entry screen for applying for a ZhongyinTong card and walks the user through the
 * prerequisites that the server's card status reports. Pressing the apply button calls
 * loadCardStatus, and handleCardStatus then shows one ZhongyinTongDialog for the first missing
 * step: bind a bank card, upload an ID card, or do a face scan. When nothing is missing, it opens
 * the set-password screen. The bank-card path chains several activities (pay password check, set
 * or enter password, add bank card), and onActivityResult moves each one to the next by request
 * code. Each bound step ends by reloading the card status, so the checks start again from the top.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galvalio.basecore.AppConfig;
import com.galvalio.o2o.business.pay.widget.CommonItemView;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseAsyncFragment;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.identity.activity.KQIdentifyIDCardUpLoadActivity;
import com.galvalio.pay.sub.identity.manager.IdentityManager;
import com.galvalio.pay.sub.kuaiyihua.service.KuaiYiHuaPayService;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.zhongyintong.service.ZhongyinTongService;
import com.galvalio.pay.activity.ZhongyinTongGuidelineActivity;
import com.galvalio.pay.activity.ZhongyinTongKnowCloudPayActivity;
import com.galvalio.pay.activity.ZhongyinTongSetPayPasswordActivity;
import com.galvalio.pay.sub.zhongyintong.dialog.ZhongyinTongDialog;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongCardStatusModel;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongFaceDetectResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

public class ZhongyinTongMainFragment extends FFPayBaseAsyncFragment implements View.OnClickListener {

    private CommonItemView knowCardItem;
    private CommonItemView guidelineItem;
    private Button applyButton;
    private CheckBox protocolCheck;
    /**
     * Holds the last card status response that was successful and had data; only loadCardStatus
     * writes it, just before handing it to handleCardStatus.
     */
    private ZhongyinTongCardStatusModel cardStatusModel;
    private TextView agreementText;

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    /**
     * Nothing is fetched when the fragment loads; card status is requested only when the apply
     * button is pressed or a step returns.
     */
    @Override
    protected void requestData() {

    }

    @Override
    protected void onInflated(View inflatedView, Bundle savedInstanceState) {
        initViews(inflatedView);
    }

    /**
     * Looks up each row and button in R.layout.zyt_main_fragment and routes their clicks to
     * onClick; the guideline row only gets a major text.
     */
    private void initViews(View inflatedView) {
        knowCardItem = (CommonItemView) inflatedView.findViewById(R.id.get_know_zyt_card);/*了解*/
        knowCardItem.setOnClickListener(this);
        TextView majorTextView = knowCardItem.getMajorText();
        majorTextView.setText(getResources().getString(R.string.zyt_know_about));
        setMajorTextStyle(majorTextView);
        TextView minorTextView = knowCardItem.getMinorText();
        minorTextView.setText(getResources().getString(R.string.zyt_know_about_hint));
        setMinorTextStyle(minorTextView);

        guidelineItem = (CommonItemView) inflatedView.findViewById(R.id.zyt_card_use_guideline);/*说明*/
        guidelineItem.setOnClickListener(this);
        TextView majorTextView1 = guidelineItem.getMajorText();
        majorTextView1.setText(R.string.zyt_use_card_guideline);
        setMajorTextStyle(majorTextView1);

        applyButton = (Button) inflatedView.findViewById(R.id.apply_zyt_btn);/*申请新卡*/
        applyButton.setOnClickListener(this);
        protocolCheck = (CheckBox) inflatedView.findViewById(R.id.main_widget_protocol_check);/*多选框*/
        agreementText = (TextView) inflatedView.findViewById(R.id.zyt_agreement_text);
        agreementText.setOnClickListener(this);

        // Binding last ensures applyButton is already assigned when the checkbox listener later
        // uses it.
        bindProtocolCheck();
    }

    /**
     * Ties the apply button to the agreement checkbox; the listener fires only on a change, so the
     * button's first state comes from the layout.
     */
    private void bindProtocolCheck() {
        if (protocolCheck != null) {
            protocolCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Enabled and clickable are both set so that unchecking fully blocks presses
                    // until the box is checked again.
                    if (isChecked) {
                        applyButton.setEnabled(Boolean.TRUE);
                        applyButton.setClickable(Boolean.TRUE);
                    } else {
                        applyButton.setEnabled(Boolean.FALSE);
                        applyButton.setClickable(Boolean.FALSE);
                    }
                }
            });
        }
    }

    /**
     * setTextSize(float) takes scaled pixels, so the major line is 15sp and the minor line, styled
     * below, is 12sp; a null view is ignored.
     */
    private void setMajorTextStyle(TextView majorTextView) {
        if (majorTextView != null) {
            majorTextView.setTextSize(15);
            majorTextView.setTextColor(getResources().getColor(R.color.zyt_dialog_content));
        }
    }

    private void setMinorTextStyle(TextView minorTextView) {
        if (minorTextView != null) {
            minorTextView.setTextSize(12);
            minorTextView.setTextColor(getResources().getColor(R.color.zyt_main_desc_text));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zyt_main_fragment;
    }

    /**
     * Sends click events to the NBSEventTrace agent first, then dispatches on view id; ids not
     * listed here do nothing.
     */
    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        int id = view.getId();
        if (id == R.id.get_know_zyt_card) {
            //了解云闪付
            ZhongyinTongKnowCloudPayActivity.start(getContext());
        } else if (id == R.id.apply_zyt_btn) {
            //申请新卡
            loadCardStatus();
        } else if (id == R.id.zyt_card_use_guideline) {
            //使用指南
            ZhongyinTongGuidelineActivity.start(getContext(),"https://www.99bill.com/seashell/webapp/2016-zyt/#!/page/terms.html");
        } else if (id == R.id.zyt_agreement_text) {
            //协议
            TextView tv= (TextView) getActivity().getLayoutInflater().inflate(R.layout.title_text_view, null);
            tv.setText(ResourceUtils.getString(R.string.complete));
            // Opens the agreement page at the configured H5 host plus a fixed path, with a
            // RightViewCreator supplying the header's right-hand view.
            H5Activity.start(getContext(), AppConfig.getH5Host() + "/app/onecard/agreement", new RightViewCreator());
        }
    }

    /**
     * Parcelable with no state of its own: writeToParcel writes nothing and the Parcel constructor
     * reads nothing, so a copy rebuilt from a parcel behaves the same as the original.
     */
    private static class RightViewCreator extends H5Activity.RightViewCreator {

        private RightViewCreator() {

        }

        /**
         * Builds a centred text button from R.string.switch_close, padded on the right by the
         * default horizontal margin, that closes whatever activity hosts it.
         */
        @Override
        public View getCustomView(final Context context) {
            TextView textView = new TextView(context);

            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(R.color.c1));
            textView.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
            textView.setText(context.getString(R.string.switch_close));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    // The activity is resolved from the clicked view, not from the Context passed
                    // in, and finish is skipped when none can be found.
                    Activity activity = ActivityUtils.getActivityFromView(v);
                    if(activity != null) {
                        activity.finish();
                    }
                }
            });
            return textView;
        }

        private RightViewCreator(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Creator required by Parcelable so the host activity can recreate this object from an
         * Intent or saved state.
         */
        public static final Parcelable.Creator<RightViewCreator> CREATOR = new Parcelable.Creator<RightViewCreator>() {
            @Override
            public RightViewCreator createFromParcel(Parcel source) {
                return new RightViewCreator(source);
            }

            @Override
            public RightViewCreator[] newArray(int size) {
                return new RightViewCreator[size];
            }
        };
    }

    /**
     * Shows a single-button dialog through the fragment manager; the listener decides whether the
     * dialog is dismissed.
     */
    private void showConfirmDialog(String title, String content, String btnText, ZhongyinTongDialog.ButtonClickListener listener) {
        ZhongyinTongDialog dialog = new ZhongyinTongDialog();
        dialog.setTitle(title)
                .setContent(content)
                .setButtonText(btnText)
                .setOnButtonClickListener(listener)
                .show(getFragmentManager());
    }

    /**
     * Shows the loading view until the pay-password query answers. A success status leads to
     * setting a new password (request 1009), status 2006 leads to entering the existing one
     * (request 1004), and any other status shows the server message.
     */
    private void checkPayPasswordSet() {
        showLoadingView();

        KuaiYiHuaPayService.queryPayPasswordSet(new ResponseCallback<CheckIsSetPasswordModel>() {
            @Override
            public void onResponse(CheckIsSetPasswordModel response) {
                // A late callback after the fragment is detached returns here, before getString or
                // the fragment manager are used, since those would fail on a detached fragment;
                // the loading view is then left to the fragment's teardown.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (null != response) {
                    if (ResponseUtils.isSuccess(response.getStatus())) {
                        openSetPayPassword();
                    } else if (2006 == response.getStatus()) { //已设置支付密码
                        openInputPayPassword();
                    }
                    else {
                        ToastUtils2.show(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Advances the bank-card chain. For example, entering the password returns 1004 with
     * RESULT_OK, which opens add bank card with 1006, and that returning RESULT_OK reloads the
     * card status. A cancelled step stops the chain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isAdded()) {
            return;
        }

        if (1006 == requestCode) {         //绑卡回调
            if (resultCode == Activity.RESULT_OK) {
                loadCardStatus();
            }
        } else  if (1004 == requestCode) { //输入支付密码回调
            if (resultCode == Activity.RESULT_OK) {
                openAddBankCard();
            }
        } else if (1009 == requestCode) { //设置支付密码回调
            if (resultCode == Activity.RESULT_OK) {
                openAddBankCard();
            }
        }else if (120 == requestCode) {
            loadCardStatus();
        }
    }

    private void openSetPayPassword() {
        SetPayPasswordActivity.start(this, 1009);
    }

    public void openInputPayPassword() {
        InputPayPasswordActivity.start(this, getString(R.string.pay_input_pay_password_for_pay_title),
                getString(R.string.pay_input_pay_password_for_pay_tip), 1004);
    }

    /**
     * Opens card entry at the bank card number step; its result comes back as 1006.
     */
    public void openAddBankCard() {
        AddBankCardActivity.start(this, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
    }

    /**
     * The upload activity is started from the host activity, not from this fragment. The pending
     * code 120 is stored on IdentityManager, matching the branch in onActivityResult that reloads
     * the status.
     */
    public void openIdCardUpload() {
        KQIdentifyIDCardUpLoadActivity.start(getActivity());
        IdentityManager.getInstance().setPendingRequestCode(120);
    }

    /**
     * Picks at most one prompt. The bank card check comes first and only the exact string "false"
     * counts as missing, so null, empty or any other value falls through to the ID card status. A
     * null model or null data shows nothing.
     */
    private void handleCardStatus(ZhongyinTongCardStatusModel model) {
        if (null != model && null != model.getData()) {

            String hasBankCard = model.getData().getBankCardStatus();
            String hasFacedDetected = model.getData().getHasScanFace();
            int idCardStatus = model.getData().getIdCardStatus();

            if (!TextUtils.isEmpty(hasBankCard) && "false".equals(hasBankCard)) {
                showConfirmDialog(getString(R.string.zyt_band_card), getString(R.string.zyt_band_card_content), getString(R.string.zyt_band_card), new ZhongyinTongDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(View view, ZhongyinTongDialog dialog) {
                        checkPayPasswordSet();
                        dialog.dismiss();
                    }
                });
            } else {
                // ID card status 0 and 2 both ask for an upload with different text, 1 goes on to
                // the face check, and 3 shows an information dialog only.
                switch (idCardStatus) {
                    case 0:
                        showConfirmDialog(getString(R.string.zyt_id_card), getString(R.string.zyt_id_card_content_identify), getString(R.string.zyt_id_card), new ZhongyinTongDialog.ButtonClickListener() {
                            @Override
                            public void onButtonClick(View view, ZhongyinTongDialog dialog) {
                                openIdCardUpload();
                                dialog.dismiss();
                            }
                        });
                        break;
                    case 1:
                        // As with the bank card, only the exact string "false" starts a face scan;
                        // any other value is taken as scanned and moves on to setting the pay
                        // password.
                        if (!TextUtils.isEmpty(hasFacedDetected) && "false".equals(hasFacedDetected)) {
                            showConfirmDialog(getString(R.string.zyt_face_scan), getString(R.string.zyt_face_scan_content), getString(R.string.zyt_face_scan), new ZhongyinTongDialog.ButtonClickListener() {
                                @Override
                                public void onButtonClick(View view, ZhongyinTongDialog dialog) {
                                    // The dialog is dismissed before the face scan starts, so the
                                    // loading view shown by startFaceScan is not hidden behind it.
                                    dialog.dismiss();
                                    startFaceScan();
                                }
                            });

                        } else {
                            ZhongyinTongSetPayPasswordActivity.start(getContext());
                        }
                        break;
                    case 2:
                        showConfirmDialog(getString(R.string.zyt_id_card), getString(R.string.zyt_id_card_content_no_pass), getString(R.string.zyt_id_card), new ZhongyinTongDialog.ButtonClickListener() {
                            @Override
                            public void onButtonClick(View view, ZhongyinTongDialog dialog) {
                                openIdCardUpload();
                                dialog.dismiss();
                            }
                        });
                        break;
                    case 3:
                        showConfirmDialog(getString(R.string.zyt_id_card), getString(R.string.zyt_id_card_content_verify), getString(R.string.zyt_id_card_i_know), new ZhongyinTongDialog.ButtonClickListener() {
                            @Override
                            public void onButtonClick(View view, ZhongyinTongDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        break;
                    // Any other ID card status value shows no dialog, so pressing apply then only
                    // shows and hides the loading view.
                    default:
                }
            }

        }

    }

    /**
     * Asks the service for face detect parameters, then passes the whole response to
     * openFaceDetect with the host activity. A failed status or missing data shows the server
     * message instead.
     */
    private void startFaceScan() {
        showLoadingView();
        ZhongyinTongService.requestFaceDetect(new ResponseCallback<ZhongyinTongFaceDetectResult>() {
            @Override
            public void onResponse(ZhongyinTongFaceDetectResult response) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (null != response) {
                    if (ResponseUtils.isSuccess(response.getStatus()) && null != response.getData()) {
                        if (response.getData() != null) {
                            ZhongyinTongService.openFaceDetect(getActivity(), response);
                        }
                    } else {
                        ToastUtils2.show(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Shared entry point for the apply button and for results 1006 and 120. A null response only
     * hides the loading view, and a failed status or missing data shows the server message without
     * changing cardStatusModel.
     */
    private void loadCardStatus() {
        showLoadingView();

        ZhongyinTongService.requestCardStatus(new ResponseCallback<ZhongyinTongCardStatusModel>() {
            @Override
            public void onResponse(ZhongyinTongCardStatusModel response) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (null != response) {
                    if (ResponseUtils.isSuccess(response.getStatus()) && null != response.getData()) {
                        cardStatusModel = response;
                        handleCardStatus(cardStatusModel);
                    } else {
                        ToastUtils2.show(response.getMessage());
                    }
                }
            }
        });
    }
}
