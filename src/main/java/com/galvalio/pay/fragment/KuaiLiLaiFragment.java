/*
 * Decides which steps a user goes through before a signed H5 authorization page opens in the
 * hosting activity. onStartLoading fetches promotion data into promotionData. routeAfterPromotion
 * then either sends the user through the pay-password and bank-card screens or requests the auth
 * payload. That payload's three values are bundled and passed to KuaiLiLaiActivity.openH5Page.
 * Results from the launched screens come back through onActivityResult, which resumes the chain at
 * the matching step or finishes the activity on any cancel.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.activity.KuaiLiLaiActivity;
import com.galvalio.pay.activity.SetPayPasswordActivity;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.request.KuaiLiLaiAuthRequest;
import com.galvalio.pay.request.PocketBalancePromotionRequest;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.model.KuaiLiLaiH5AuthModel;
import com.galvalio.pay.model.PocketBalancePromotionSearchModel;
import com.galvalio.pay.type.FragmentItem;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

public class KuaiLiLaiFragment extends AsyncLoadFragment {

    /**
     * Set only by a successful promotion response. routeAfterPromotion does nothing while this is
     * still null, so every routing step depends on loadPromotion having succeeded first.
     */
    PocketBalancePromotionSearchModel.PocketBalancePromotionSearchDataModel promotionData;

    @Override
    protected void onStartLoading() {
        loadPromotion();
    }


    public void loadPromotion() {
        showLoadingView();
        new PocketBalancePromotionRequest().setListener(new ResponseListener<PocketBalancePromotionSearchModel>() {
            @Override
            public void onResponse(PocketBalancePromotionSearchModel response) {
                // The response can arrive after the fragment is detached, when touching views or
                // the activity would fail, so the callback exits before dismissing the loading
                // view.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                // A null response leaves the page as it is, with no toast and no routing.
                if (response == null) {
                    return;
                } else if (ResponseUtils.isSuccess(response.getStatus()) && response.getData() != null) {
                    promotionData = response.getData();
                    // Passing true makes routing check the bound debit card flag; the add-card
                    // result later calls with false to skip that check.
                    routeAfterPromotion(true);
                } else {
                    ToastUtils2.show(response.getMessage());
                }
            }
        }).build().execute();
    }

    private void refreshPage() {
        loadPromotion();
    }

    private void routeAfterPromotion(boolean statusControl) {
        if (promotionData == null) {
            return;
        }

        // A flag of 0 sends the user through the password and card screens first; any other value,
        // or statusControl false, goes straight to the auth request.
        if (statusControl && promotionData.getBindDebitCard() == 0) {
            checkPaymentPassword();
        } else {
            requestH5Auth();
        }
    }

    private void checkPaymentPassword() {
        CheckPasswordSetRequest request = new CheckPasswordSetRequest();
        request.setResponseListener(new ResponseListener<CheckIsSetPasswordModel>() {
            @Override
            public void onResponse(CheckIsSetPasswordModel response) {
                if (!isAdded()) {
                    return;
                }
                if (response == null) {
                    ToastUtils2.show(R.string.network_error);
                } else if (ResponseUtils.isSuccess(response.getStatus())) {
                    // A success status opens the set-password screen. Its OK result (request code
                    // 1009) opens the add-card screen, whose OK result (1006) re-enters routing
                    // with statusControl false.
                    openSetPassword();
                } else if (2006 == response.getStatus()) {// 没有绑卡
                    openAddBankCard();
                } else {
                    ToastUtils2.show(response.getMessage());
                }
            }
        });
        request.build().execute();
    }

    private void openSetPassword() {
        SetPayPasswordActivity.startForResult(this, 1009);
    }

    private void openAddBankCard() {
        AddBankCardActivity.startForResult(this, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
    }

    private void requestH5Auth() {
        showLoadingView();
        // The merchant code is chosen by environment in KuaiLiLaiH5Fragment, so both fragments use
        // the same value.
        KuaiLiLaiAuthRequest request = new KuaiLiLaiAuthRequest(KuaiLiLaiH5Fragment.getMerchantCode());
        request.setListener(new ResponseListener<KuaiLiLaiH5AuthModel>() {
            @Override
            public void onResponse(KuaiLiLaiH5AuthModel response) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (response == null) {
                        return;
                    }
                    if (ResponseUtils.isSuccess(response.getStatus())) {
                        KuaiLiLaiH5AuthModel.KuaiLiLaiH5DataModel dataModel = response.getData();
                        // The three signed values are forwarded unchanged and become the form
                        // fields that KuaiLiLaiH5Fragment posts.
                        startH5WithAuth(dataModel.getExtendsion(), dataModel.getDigitalEnvelope(), dataModel.getSignData());
                    } else {
                        ToastUtils2.show(response.getMessage());
                    }
                }
            }
        });
        request.build().execute();
    }

    /**
     * 启动H5 页面
     */
    private void startH5WithAuth(String extendsion, String digitalEnvelope, String signData) {
        if (!isAdded()) {
            return;
        }
        // The bundle reaches the page by casting the host to KuaiLiLaiActivity, so this fragment
        // must be hosted by that activity or a ClassCastException is thrown.
        Bundle arguments = new Bundle();
        arguments.putString("extendsion", extendsion);
        arguments.putString("digitalEnvelope", digitalEnvelope);
        arguments.putString("signData", signData);
        ((KuaiLiLaiActivity) getActivity()).openH5Page(arguments);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuai_li_lai;
    }


    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isAdded()) {
            return;
        }
        // A cancel from any launched screen, whatever its request code, closes the whole flow
        // instead of leaving the user on this page.
        if (resultCode == Activity.RESULT_CANCELED) {
            getActivity().finish();
            return;
        }
        if (1006 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                routeAfterPromotion(false);
            }
        } else if (1009 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                openAddBankCard();
            }
        } else if (1019 == requestCode) {
            // Request codes 1019 and 1020 are not started in this class; an OK for either reloads
            // promotion data and reruns routing from the start.
            if (resultCode == Activity.RESULT_OK) {
                refreshPage();
            }
        } else if (1020 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                refreshPage();
            }
        }
    }

}
