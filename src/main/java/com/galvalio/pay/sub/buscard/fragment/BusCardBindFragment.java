/*
 * Collects a card number, an SMS auth code and a picture verification code, and submits them to
 * bind a card of the type passed in the arguments. onInflated runs initViews, initListeners and
 * initData in that order. initData reads cardType and cardImageUrl from the arguments and builds
 * the picture-code URL from the user's mobile, and the click handlers later reuse these fields.
 * The bind button is enabled or disabled by callbacks from the bind view, and the resend button
 * requests an SMS code and starts a 60-second countdown. A successful bind opens the success
 * screen, posts a bound event and closes the activity.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.app.AlertDialog;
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
import com.galvalio.account.UserInfoManager;
import com.galvalio.basecore.config.api.ApiConfig;
import com.galvalio.basecore.commonUI.widget.countdown.CountDownHelper;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseAsyncFragment;
import com.galvalio.pay.activity.BindCitizenCardSuccessActivity;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.sub.buscard.event.BusCardEventNotifier;
import com.galvalio.pay.mvc.view.BusCardBindView;
import com.galvalio.pay.sub.buscard.request.BusCardAuthCodeRequest;
import com.galvalio.pay.sub.buscard.request.BusCardBindRequest;
import com.galvalio.pay.util.CitizenCardUtil;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * 市政卡片绑定fragment
 */
public class BusCardBindFragment extends FFPayBaseAsyncFragment {

    /**
     * Mobile number sent in the bind request and used as the identity in the picture-code URL.
     * initData fills it from the stored user info only while it is still null.
     */
    private String mobile;

    /**
     * Composite view that holds the card number, mobile, SMS code and picture code inputs; every
     * read of user input goes through its getters.
     */
    private BusCardBindView bindView;

    /**
     * Its enabled state is driven by the bindView status callbacks registered in initListeners,
     * not by this fragment's own checks.
     */
    private TextView bindButton;

    /**
     * Created in initData and handed to the mobile input as its countdown listener.
     * requestAuthCode reads isFinished to refuse a new request while a countdown runs.
     */
    private CountDownHelper countDownHelper;

    /**
     * Built once in initData. The refresh button reloads this same URL rather than building a new
     * one.
     */
    private String vcodeUrl;

    /**
     * 卡类型码
     */
    private String cardType;

    /**
     * Read from the arguments and only passed on to the success screen after a bind succeeds.
     */
    private String cardImageUrl;

    @Override
    protected void requestData() {
        // No network load happens on page start; the only hook called is onPageLoaded, which is
        // empty here.
        onPageLoaded();
    }

    public void onPageLoaded() {
    }

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {
        // The order matters: initListeners attaches to views that initViews looks up, and initData
        // writes into bindView and loads the picture code into it.
        initViews();
        initListeners();
        initData();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        bindView = (BusCardBindView) mContentView.findViewById(R.id.bus_card_content);
        bindButton = (TextView) mContentView.findViewById(R.id.btn_bind);

        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card number is upper-cased before it is validated and sent, so a typed
                // "ab12" is checked and submitted as "AB12". The SMS and picture codes are sent
                // exactly as typed.
                final String number = bindView.getmCardNumber().getEditText().getText().toString().toUpperCase();
                final String authCode = bindView.getmInputCode().getEditText().getText().toString();
                final String picCode = bindView.getmInputPicCode().getEditText().getText().toString();
                // Validation depends on the cardType read in initData. An invalid number only
                // shows the failure toast, and no request is built.
                if (!CitizenCardUtil.isValidCardNo(number, cardType)) {
                    showBindToast(R.drawable.citizen_card_unbunding_fail, getString(R.string.citizen_card_num_error));
                } else {
                    BusCardBindRequest bindRequest = new BusCardBindRequest();
                    bindRequest.setCardType(cardType);
                    bindRequest.setCardNo(number);
                    bindRequest.setPicCode(picCode);
                    bindRequest.setMobile(mobile);
                    // The login token is read at click time, so it reflects the account state when
                    // the user taps the button.
                    bindRequest.setLoginToken(GalvalioAccountManager.getInstance().getPlatformLoginToken());
                    bindRequest.setAuthCode(authCode);
                    bindRequest.setResponseCallback(new ResponseCallback<StatusModel>() {
                        @Override
                        public void onResponse(StatusModel model) {
                            // The response can arrive after the fragment is detached. Everything
                            // is skipped then, including dismissing the loading view. A null model
                            // dismisses the loading view but shows no message.
                            if (isAdded()) {
                                dismissLoadingView();
                                if (null != model) {
                                    if (ResponseUtils.isSuccess(model.getStatus())) {
                                        // On success the success screen gets the type, the
                                        // upper-cased number and the image URL. Then the bound
                                        // event is posted and this activity finishes.
                                        BindCitizenCardSuccessActivity.start(getActivity(), cardType, number, cardImageUrl);
                                        BusCardEventNotifier.notifyCardBound();
                                        getActivity().finish();
                                    } else {
                                        showBindToast(R.drawable.citizen_card_unbunding_fail, model.getMessage());
                                    }
                                }
                            }
                        }
                    });
                    // The request is sent before the loading view is shown. The response handler
                    // is the only place that dismisses it.
                    bindRequest.build().execute();
                    showLoadingView();
                }
            }
        });
    }


    private void initListeners() {
        bindView.setmCallBackBtnStatus(new BusCardBindView.OnBtnStatusListener() {
            @Override
            public void onBtnEnabled() {
                bindButton.setEnabled(true);
            }

            @Override
            public void onBtnDisabled() {
                bindButton.setEnabled(false);
            }
        });

        // Refreshing reloads the same vcodeUrl, so the picture code stays tied to the same
        // identity.
        bindView.getmInputPicCode().getBtnRefreshVcodePic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVcodePic(vcodeUrl);
            }
        });
    }

    private void initData() {
        // getArguments() is dereferenced without a check. A missing key leaves cardType or
        // cardImageUrl null, and that null reaches validation and the request.
        cardType = getArguments().getString("cardType");
        cardImageUrl = getArguments().getString("cardImageUrl");
        // The user-info result is dereferenced directly. An already set mobile is kept.
        if (mobile == null) {
            mobile = UserInfoManager.getInstance().getUserInfo().getMobile();
        }

        // The picture-code endpoint is keyed by the mobile through the identity query parameter,
        // which is appended to the configured base URL.
        vcodeUrl = ApiConfig.getBaseUrl() + "/ffan/v1/verifyCode?identity=" + mobile;
        // The displayed number comes from the account manager's phone, while the bind request uses
        // mobile from user info. The field is disabled so the user cannot change it, and
        // requestAuthCode sends whatever text it holds.
        bindView.getmInputMobile().getEditText().setText(GalvalioAccountManager.getInstance().getUserPhone());
        bindView.getmInputMobile().getEditText().setEnabled(false);
        bindView.getmInputMobile().setCountDownText(ResourceUtils.getString(R.string.msm_resend));

        // countDownClickListener is a field initializer, so it is already set when onInflated
        // reaches this line.
        bindView.getmInputMobile().setCountDownClickListener(countDownClickListener);
        countDownHelper = new CountDownHelper(getActivity());
        bindView.getmInputMobile().setCountDownListener(countDownHelper);
        loadVcodePic(vcodeUrl);
    }


    /**
     * Sends a request only when no countdown is running, so taps during the 60 seconds do nothing.
     * On success it starts a 60-second countdown and marks the helper unfinished. A null model
     * shows a generic failure toast, and any other status shows the server message.
     */
    private void requestAuthCode(String phoneInputStr) {
        if (countDownHelper == null || countDownHelper.isFinished()) {
            showLoadingView();
            BusCardAuthCodeRequest authCodeRequest = new BusCardAuthCodeRequest();
            authCodeRequest
                    .setMobile(phoneInputStr)
                    .setType(2)
                    .setResponseCallback(new ResponseCallback<StatusModel>() {
                        @Override
                        public void onResponse(StatusModel model) {
                            // Here the loading view is dismissed before the isAdded check, so it
                            // is hidden even if the fragment has been detached.
                            dismissLoadingView();
                            if (isAdded()) {
                                if (model == null) {
                                    ToastUtils2.showMessageRes(R.string.get_auth_code_failed);
                                } else if (ResponseUtils.isSuccess(String.valueOf(model.getStatus()))) {
                                    bindView.getmInputMobile().startCountDown(60);
                                    countDownHelper.setFinished(false);
                                } else {
                                    ToastUtils2.showMessage(model.getMessage());
                                }
                            }
                        }
                    });
            authCodeRequest.build().start();
        }
    }

    View.OnClickListener countDownClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the text of the disabled mobile field, and only a number that passes
            // checkMobile is sent.
            final String phoneInputStr = bindView.getmInputMobile().getEditText().getText().toString();
            if (checkMobile(phoneInputStr)) {
                requestAuthCode(phoneInputStr);
            }
        }
    };

    /**
     * Returns true only for non-empty text that passes isMobileNumber. An empty value and an
     * invalid number each show their own toast. The parameter shadows the mobile field.
     */
    private boolean checkMobile(String mobile) {
        boolean ret = false;
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils2.showMessage(ResourceUtils.getString(R.string.mob_cannt_isnull));
        } else {
            if (!StringUtils.isMobileNumber(mobile)) {
                ToastUtils2.showMessage(ResourceUtils.getString(R.string.login_mob_error));
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }

    private void loadVcodePic(String url) {
        // An empty URL returns early, so no image is cleared or requested.
        if (TextUtils.isEmpty(url)) return;

        GalvalioImageView pic = bindView.getmInputPicCode().getVcodePic();
        if (pic != null && !TextUtils.isEmpty(url)) {
            // The previous picture is reset and cleared before the new load starts, so a stale
            // code is not left on screen while the request runs.
            pic.resetImage();
            pic.clearImage();
            Glide.with(BusCardBindFragment.this)
                    .load(url)
                    .b(R.drawable.default_photo_small)
                    .a(true)
                    .a(DiskCacheStrategy.NONE)
                    .a(pic);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_bind_buscard_view;
    }

    /**
     * 显示带图标的绑定结果提示
     */
    private void showBindToast(int id, String text) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View toastView = inflater.inflate(R.layout.citizen_card_bind_toast_view, null);
        ImageView icon = (ImageView) toastView.findViewById(R.id.status_icon);
        TextView explain = (TextView) toastView.findViewById(R.id.explain);
        icon.setImageResource(id);
        explain.setText(text);

        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, whatever handleBack decides. Other keys go to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes the activity at once when all three inputs are empty. Otherwise it asks for
     * confirmation first.
     */
    public void handleBack() {
        final boolean hasInputContect = hasInputContent();
        if (hasInputContect) {
            showExitDialog();
        } else {
            getActivity().finish();
        }
    }

    /**
     * True when the card number, the picture code or the auth code holds any text. The mobile
     * field is not checked; it is filled in initData and disabled.
     */
    private boolean hasInputContent() {
        final String cardNumber = bindView.getmCardNumber().getEditText().getText().toString();
        final String picCode = bindView.getmInputPicCode().getEditText().getText().toString();
        final String authCode = bindView.getmInputCode().getEditText().getText().toString();
        final boolean hasInputPicCode = !TextUtils.isEmpty(cardNumber);
        final boolean hasInputCardNumber = !TextUtils.isEmpty(picCode);
        final boolean hasInputAuthCode = !TextUtils.isEmpty(authCode);
        return hasInputPicCode || hasInputCardNumber || hasInputAuthCode;
    }

    /**
     * BUTTON_NEGATIVE finishes the activity and BUTTON_POSITIVE only dismisses. The dialog is
     * dismissed after the switch for every value. It is shown through the activity's support
     * fragment manager and tagged with this class's simple name.
     */
    private void showExitDialog() {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setMessage(getString(R.string.sure_to_exit_bind));
        dialog.setFirstButtonText(getString(R.string.cancel_to_exit_bind));
        dialog.setSecondButtonText(getString(R.string.sure_exit_bind));
        dialog.setOnButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(DialogFragment dialogFragment, int which) {
                switch (which) {
                    case AlertDialog.BUTTON_NEGATIVE:
                        getActivity().finish();
                        break;
                    case AlertDialog.BUTTON_POSITIVE:
                        dialogFragment.dismiss();
                        break;
                    default:
                        break;
                }
                dialogFragment.dismiss();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), getClass().getSimpleName());
    }
}
