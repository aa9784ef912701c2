/*
 * Collects a card number, an SMS code and a picture code to bind a card of the type given in the
 * arguments to the logged-in user's phone number. onInflated runs bindViews, setupCallbacks and
 * initData in that order. initData sets cardType and mobile, which are later used by the bind
 * click and the picture-code refresh, and it creates the countdown handler that requestAuthCode
 * checks. The SMS button checks the phone number, requests an auth code and starts a 60-second
 * countdown on success. The bind button checks the card number against cardType, sends the bind
 * request, and on success opens the success screen, notifies listeners and finishes the activity.
 */
package com.galvalio.pay.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.host.HostConfig;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.countdown.CountDownEventHandler;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.BindCitizenCardSuccessActivity;
import com.galvalio.pay.manager.CardBindEventHub;
import com.galvalio.pay.request.BindCardRequest2;
import com.mirero.account.request.api.AuthCodeRequest;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.mvc.view.BusCardBindView;
import com.galvalio.pay.util.CitizenCardUtil;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.listener.ResponseListener;

public class BusCardBindFragment extends AsyncLoadFragment {

    private BusCardBindView bindView;

    /**
     * Both are read from the arguments in initData; cardType drives card-number validation and the
     * bind request, and cardImageUrl is only passed on to the success screen.
     */
    private String cardType;
    private String cardImageUrl;

    // region 与网络请求相关的
    private String verifyCodeUrl;// 图片验证码url
    private String mobile;// 手机号
    // endregion

    private TextView bindButton;

    @Override
    protected void onStartLoading() {
        reload();
    }

    /**
     * Called from each onStartLoading; it has no body, so starting a load does nothing further
     * here.
     */
    public void reload() {

    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // The order matters: setupCallbacks uses bindView and bindButton set by bindViews, and
        // initData configures those same views and loads the first picture code.
        bindViews();
        setupCallbacks();
        initData();
    }

    private void bindViews() {
        bindView = (BusCardBindView) mContentView.findViewById(R.id.bus_card_content);
        bindButton = (TextView) mContentView.findViewById(R.id.btn_bind);
        bindButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The card number is uppercased before validation so the check and the request see
                // the same value; it is final so the success callback can pass it to the success
                // screen.
                final String cardNumber = bindView.getmCardNumber().getEditText().getText().toString().toUpperCase();
                String code = bindView.getmInputCode().getEditText().getText().toString();
                String picCode = bindView.getmInputPicCode().getEditText().getText().toString();
                // cardType is set by initData during onInflated, so it is already available by the
                // time a click can happen.
                boolean checkResult = CitizenCardUtil.isValidCardNumber(cardNumber, cardType);

                if (!checkResult) {
                    showToast(R.drawable.citizen_card_unbunding_fail, getString(R.string.citizen_card_num_error));
                } else {
                    BindCardRequest2 request = new BindCardRequest2();
                    request.setCardType(cardType);
                    request.setCardNo(cardNumber);
                    request.setPicCode(picCode);
                    request.setMobile(mobile);
                    // The bind request also carries the platform login token of the current
                    // account.
                    request.setToken(GalvalioAccountManager.getInstance().getPlatformLoginToken());
                    request.setVerifyCode(code);
                    request.setResponseListener(new ResponseListener<BaseErrorModel>() {

                        @Override
                        public void onResponse(BaseErrorModel model) {
                            // The response can arrive after the fragment has been detached;
                            // returning early avoids using getActivity() and resources while
                            // detached.
                            if (!isAdded()) {
                                return;
                            }
                            dismissLoadingView();
                            // A null model only hides the loading view; no message is shown.
                            if (model != null) {
                                if (ResponseUtils.isSuccess(model.getStatus())) {
                                    BindCitizenCardSuccessActivity.launch(getActivity(), cardType, cardNumber, cardImageUrl);
                                    // Listeners are notified before the activity finishes, while
                                    // this fragment is still attached.
                                    CardBindEventHub.notifyCardBound();
                                    getActivity().finish();

                                } else {
                                    showToast(R.drawable.citizen_card_unbunding_fail, model.getMessage());
                                }
                            }

                        }
                    });
                    request.build().sendImmediately();
                    showLoadingView();
                }
            }
        });

    }

    private void setupCallbacks() {
        // The bind button is enabled only while the view reports that all fields are filled, and
        // it is disabled again as soon as one becomes incomplete.
        bindView.setmCallBackBtnStatus(new BusCardBindView.ButtonStatusListener() {

            @Override
            public void onAllFieldsFilled() {
                bindButton.setEnabled(true);
            }

            @Override
            public void onFieldsIncomplete() {
                bindButton.setEnabled(false);
            }
        });

        // Refreshing reloads the same URL; loadPicCode turns caching off so that each load fetches
        // a new picture.
        bindView.getmInputPicCode().getBtnRefreshVcodePic().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadPicCode(verifyCodeUrl);
            }
        });

    }

    private void initData() {
        cardType = getArguments().getString("cardType");
        cardImageUrl = getArguments().getString("cardImageUrl");
        // mobile is looked up only while it is still null, so a value from an earlier inflation is
        // kept.
        if (mobile == null) {
            mobile = GalvalioAccountManager.getInstance().getUserInfo().getMobile();
        }
        // The picture-code URL is tied to the phone number through the identity query parameter.
        verifyCodeUrl = HostConfig.getApiHost() + "/ffan/v1/verifyCode" + "?identity=" + mobile;

        // The mobile field is filled from the account and locked, so the SMS code request uses the
        // account's number rather than user input.
        bindView.getmInputMobile().getEditText().setText(GalvalioAccountManager.getInstance().getUserPhone());
        bindView.getmInputMobile().getEditText().setEnabled(false);
        bindView.getmInputMobile().setCountDownText(ResourceUtils.getString(R.string.msm_resend));
        bindView.getmInputMobile().setCountDownClickListener(countDownClickListener);
        // requestAuthCode treats a null or finished handler as permission to send a new request.
        countDownListener = new CountDownEventHandler(getActivity());
        bindView.getmInputMobile().setCountDownListener(countDownListener);

        loadPicCode(verifyCodeUrl);
    }

    private CountDownEventHandler countDownListener;

    private void requestAuthCode(String phone) {
        // This blocks new SMS requests while a countdown runs; after a successful request,
        // setFinished(false) keeps it blocked until the handler reports that it has finished.
        if (countDownListener == null || countDownListener.isFinished()) {
            showLoadingView();
            AuthCodeRequest authCodeRequest = new AuthCodeRequest();
            authCodeRequest.setPhone(phone).setType(2).setResponseListener(new ResponseListener<BaseErrorModel>() {

                @Override
                public void onResponse(BaseErrorModel model) {
                    dismissLoadingView();
                    if (!isAdded()) {
                        return;
                    }
                    if (model == null) {
                        ToastUtils2.show(R.string.get_auth_code_failed);
                    } else {
                        // The status is turned into a string before the success check.
                        if (ResponseUtils.isSuccess(String.valueOf(model.getStatus()))) {
                            // Starts a 60-second countdown on the resend button and marks the
                            // handler as running, which blocks further requests.
                            bindView.getmInputMobile().setCountDownSeconds(60);
                            countDownListener.setFinished(false);
                        } else {
                            ToastUtils2.show(model.getMessage());
                        }
                    }
                }
            });
            authCodeRequest.build().send();
        }
    }

    /**
     * The mobile field's countdown click uses this field, which initData passes to the view.
     */
    View.OnClickListener countDownClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String mobile = bindView.getmInputMobile().getEditText().getText().toString();// 获取手机号

            // isMobileValid already shows a toast for an empty or malformed number, so invalid
            // input only returns here.
            if (isMobileValid(mobile)) {
                requestAuthCode(mobile);
            }
        }
    };

    /**
     * Returns false with a toast when the number is empty or fails StringUtils.isMobileNumber;
     * otherwise returns true.
     */
    private boolean isMobileValid(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils2.show(ResourceUtils.getString(R.string.mob_cannt_isnull));
            return false;
        } else if (!StringUtils.isMobileNumber(phoneNumber)) {
            ToastUtils2.show(ResourceUtils.getString(R.string.login_mob_error));
            return false;
        }

        return true;
    }

    private void loadPicCode(String url) {
        // No URL means nothing to load; this happens only if initData has not run yet.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GalvalioImageView vcodePic = bindView.getmInputPicCode().getVcodePic();
        if (vcodePic != null && !TextUtils.isEmpty(url)) {
            // Cancels any pending request and clears the old picture so that a stale code is not
            // shown while the new one loads.
            vcodePic.cancelImageRequest();
            vcodePic.clearImage();
            // Memory and disk caching are both skipped so the same URL returns a fresh picture
            // code each time; on failure a default image is shown.
            Glide.with(this).load(url).error(R.drawable.default_photo_small).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(vcodePic);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_bind_buscard_view;
    }

    /**
     * Builds a centred custom toast from a status icon and a message, shown for the short
     * duration.
     */
    private void showToast(int id, String text) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.citizen_card_bind_toast_view, null);
        ImageView icon = (ImageView) view.findViewById(R.id.status_icon);
        TextView explain = (TextView) view.findViewById(R.id.explain);
        icon.setImageResource(id);
        explain.setText(text);
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so handleBack decides between asking and leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void handleBack() {
        // hasInput is true when any of the card number, picture code or SMS code has text; the
        // mobile field is not checked because it is always prefilled.
        if (hasInput()) {
            showExitDialog();
        } else {
            getActivity().finish();
        }
    }

    private boolean hasInput() {
        String cardNumberText = bindView.getmCardNumber().getEditText().getText().toString();
        String picCodeText = bindView.getmInputPicCode().getEditText().getText().toString();
        String codeText = bindView.getmInputCode().getEditText().getText().toString();

        return !TextUtils.isEmpty(cardNumberText) || !TextUtils.isEmpty(picCodeText) || !TextUtils.isEmpty(codeText);
    }

    private void showExitDialog() {
        CitizenCardCommonDialog commonDialog = new CitizenCardCommonDialog();
        commonDialog.setContentText(getString(R.string.sure_to_exit_bind));
        commonDialog.setLeftButtonText(getString(R.string.cancel_to_exit_bind));
        commonDialog.setRightButtonText(getString(R.string.sure_exit_bind));
        commonDialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {

            @Override
            public void onButtonClick(DialogFragment dialog, int whichButton) {
                // The positive button only dismisses the dialog; the negative one finishes the
                // activity and falls through to default. The dismiss after the switch runs in
                // every case.
                switch (whichButton) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        getActivity().finish();
                    default:
                        break;
                }
                dialog.dismiss();
            }

        });
        // The dialog is shown through the activity's fragment manager and tagged with this class's
        // simple name.
        commonDialog.show(getActivity().getSupportFragmentManager(), getClass().getSimpleName());
    }

}
