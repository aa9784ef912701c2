/*
 * Drives the pocket-money screen: it loads the balance and promotion data, binds it to
 * PocketMoneyView through a PocketMoneyController, and may then check identity status and prompt
 * for missing occupation or ID-card details. The recharge and withdraw buttons fetch the data
 * again before acting, and the recharge path first queries the pay-password state. Activity
 * results with fixed request codes continue those flows. A local broadcast named
 * "pocket_money_change" triggers a full reload while the fragment is alive. The controller and the
 * two need flags are shared across these callbacks, so most actions rely on an earlier successful
 * load having created the controller.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddOccupationInfoActivity;
import com.galvalio.pay.activity.KQIdentifyIDCardUpLoadActivity;
import com.galvalio.pay.activity.PocketWithdrawActivity;
import com.galvalio.pay.activity.RechargeActivity;
import com.galvalio.pay.activity.SetPayPasswordActivity;
import com.galvalio.pay.manager.IdentifyStatusManager;
import com.galvalio.pay.sub.identity.activity.OccupationDialog;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.model.IdentityIDCardStatusModel;
import com.galvalio.pay.model.PocketBalancePromotionSearchModel;
import com.galvalio.pay.mvc.controller.PocketMoneyController;
import com.galvalio.pay.mvc.view.PocketMoneyView;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.request.IdentityStatusRequest;
import com.galvalio.pay.request.PocketBalancePromotionRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

public class PocketMoneyFragment extends AsyncLoadFragment implements View.OnClickListener {

    private PocketMoneyView moneyView;
    private PocketMoneyController controller;
    private OccupationDialog occupationDialog;
    /**
     * Holds the last successful response from loadData only; loadThenRun refreshes the view but
     * does not update it.
     */
    private PocketBalancePromotionSearchModel promotionModel;
    private BroadcastReceiver balanceReceiver;
    /**
     * Set from the identity response: true when occupationStatus is 0.
     */
    private boolean needOccupationInfo;
    /**
     * Set from the identity response: true when idCardStatus is 0.
     */
    private boolean needIdCardVerify;

    @Override
    protected void onStartLoading() {
        loadData();
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pocket_money;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
    }

    private void bindViews() {
        moneyView = (PocketMoneyView) mContentView.findViewById(R.id.pocket_money_container);
    }

    public void loadData() {
        showLoadingView();
        setLoadingViewCancelable(true);
        // The content stays hidden until a successful response, so a failed status leaves only the
        // toast showing.
        moneyView.setVisibility(View.GONE);

        new PocketBalancePromotionRequest().setListener(new ResponseListener<PocketBalancePromotionSearchModel>() {
            @Override
            public void onResponse(PocketBalancePromotionSearchModel dm) {

                // Responses that arrive after the fragment is detached are dropped before touching
                // any view.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (dm == null) {
                    showEmptyView();
                    return;
                }

                if (ResponseUtils.isSuccess(dm.getStatus())) {
                    promotionModel = dm;
                    // A fresh controller is created on every full load, replacing any that
                    // loadThenRun or an earlier load made.
                    controller = new PocketMoneyController(PocketMoneyFragment.this, PocketMoneyFragment.this);
                    controller.bindData(moneyView, dm.getData());
                    moneyView.setVisibility(View.VISIBLE);
                    IdentifyStatusManager.getInstance().refresh();
                    // promotionModel must be assigned before this call, because
                    // checkIdentityStatus reads it rather than its parameter.
                    checkIdentityStatus(dm);
                }else{
                    ToastUtils2.show(dm.getMessage());
                }
            }
        }).build().execute();
    }

    private void showEmptyView() {
        TipsHelper.showTips(getView(),
                ResourceUtils.getString(R.string.base_default_empty_data_message),
                new GalvalioEmptyView.OnRetryListener() {

                    @Override
                    public void onRetry() {
                        loadData();
                    }
                });
    }

    /**
     * Refreshes the bound data and runs callback only on a success status. A null response just
     * hides the loading view, and a failure shows the server message, so the action never runs on
     * stale data.
     */
    public void loadThenRun(final Runnable callback) {

        showLoadingView();
        new PocketBalancePromotionRequest()
                .setListener(new ResponseListener<PocketBalancePromotionSearchModel>() {
                    @Override
                    public void onResponse(PocketBalancePromotionSearchModel dm) {

                        if (!isAdded()) {
                            return;
                        }
                        dismissLoadingView();
                        if(dm!=null){
                            if (ResponseUtils.isSuccess(dm.getStatus())) {
                                // Reuses an existing controller so state built by loadData is
                                // kept, and creates one only if no full load has succeeded yet.
                                if (controller == null) {
                                    controller = new PocketMoneyController(PocketMoneyFragment.this, PocketMoneyFragment.this);
                                }
                                controller.bindData(moneyView, dm.getData());
                                callback.run();
                            }else{
                                ToastUtils2.show(dm.getMessage());
                            }
                        }
                    }
                }).build().execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unregisters any receiver from an earlier view creation so that at most one stays
        // registered, avoiding duplicate reloads per broadcast.
        if (balanceReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(balanceReceiver);
        }
        balanceReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent receiverIntent) {
                // The reload is posted through ToastUtils2.post rather than called directly inside
                // onReceive.
                ToastUtils2.post(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                });
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(balanceReceiver,
                new IntentFilter("pocket_money_change"));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // These branches call controller without a null check, so they depend on a prior
        // successful load having created it. Request code 1009 is the one used by
        // checkPayPasswordThenGo, and its result carries the entered password under
        // "extra_password".
        if (1006 == requestCode && resultCode == Activity.RESULT_OK) {
            controller.checkPassword(getActivity(), false, "", true);
        }
        if (1009 == requestCode && resultCode == Activity.RESULT_OK) {
            String password = intent.getStringExtra("extra_password");
            controller.checkPassword(getActivity(), true, password, false);
        }
        if (1019 == requestCode && resultCode == Activity.RESULT_OK) {
            // Marks identity data for refresh before recharge, unlike the otherwise identical 1020
            // branch.
            IdentifyStatusManager.getInstance().setRefreshNeeded(true);
            RechargeActivity.launch(getActivity());
        }
        if (1020 == requestCode && resultCode == Activity.RESULT_OK) {
            RechargeActivity.launch(getActivity());
        }
        if (1024 == requestCode && resultCode == Activity.RESULT_OK) {
            PocketWithdrawActivity.launch(getActivity());
        }
    }

    private void checkIdentityStatus(PocketBalancePromotionSearchModel dm) {
        // The remote status check runs only for an identified user whose data reports a KQ
        // account; otherwise the loading view is simply dismissed.
        if (IdentifyStatusManager.getInstance().isIdentified() && promotionModel.getData().getHasKqAccount()) {
            new IdentityStatusRequest().setListener(new ResponseListener<IdentityIDCardStatusModel>() {
                @Override
                public void onResponse(IdentityIDCardStatusModel dm) {
                    if (!isAdded()) {
                        return;
                    }
                    dismissLoadingView();
                    if (dm != null) {
                        if (ResponseUtils.isSuccess(dm.getStatus()) && dm.getData() != null) {
                            // The cached identity is cleared before the new occupation status is
                            // stored.
                            IdentifyStatusManager.getInstance().clearIdentityCache();
                            int occupationStatus = dm.getData().getOccupationStatus();
                            IdentifyStatusManager.getInstance().setOccupationStatus(occupationStatus);
                            if (0 == occupationStatus) {
                                needOccupationInfo = true;
                            } else {
                                needOccupationInfo = false;
                            }
                            int idCardStatus = dm.getData().getIdCardStatus();
                            if (0 == idCardStatus) {
                                needIdCardVerify = true;
                            } else {
                                needIdCardVerify = false;
                            }
                            // The dialog is shown when either field is still missing, and nothing
                            // happens when both statuses are non-zero.
                            if (needIdCardVerify || needOccupationInfo) {
                                showOccupationDialog();
                            }
                        }else{
                            ToastUtils2.show(dm.getMessage());
                        }
                    }
                }

            }).build().execute();
        } else {
            dismissLoadingView();
        }
    }

    private void showOccupationDialog() {
        // The dialog is built once with the flags current at that time; later calls only show it
        // again, so changed flags are not passed to it.
        if (occupationDialog == null) {
            occupationDialog = new OccupationDialog(getActivity(), needOccupationInfo, needIdCardVerify);
            OccupationDialog.OnOptionListener listener = new OccupationDialog.OnOptionListener() {
                @Override
                public void onAddOccupation() {
                    AddOccupationInfoActivity.launch(getActivity());
                    // Both upload paths record pending request 101 on IdentifyStatusManager before
                    // dismissing the dialog.
                    IdentifyStatusManager.getInstance().setPendingRequest(101);
                    occupationDialog.dismiss();
                }

                @Override
                public void onUploadIdCard() {
                    KQIdentifyIDCardUpLoadActivity.launch(getActivity());
                    IdentifyStatusManager.getInstance().setPendingRequest(101);
                    occupationDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    occupationDialog.dismiss();
                }
            };
            occupationDialog.setListener(listener);
        }
        occupationDialog.show();
        dismissLoadingView();
    }

    @Override
    public void onDestroy() {
        // Nulling the field after unregistering stops the later check in onCreateView from
        // unregistering it a second time.
        if (balanceReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(balanceReceiver);
            balanceReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(final View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        // Recharge and withdraw both refresh the data first through loadThenRun, and their actions
        // run only if that refresh succeeds.
        if (id == R.id.pocket_recharge) {
            StatManager.track("CARD_PINMONEY_RECHARGE");
            loadThenRun(new Runnable(){
                @Override
                public void run() {
                    checkPayPasswordThenGo();
                }
            });

        } else if (id == R.id.pocket_withdraw) {
            StatManager.track("CARD_PINMONEY_CASH");
            loadThenRun(new Runnable(){
                @Override
                public void run() {
                    // The controller is checked for null here even though a successful loadThenRun
                    // creates one when it is missing.
                    if (controller != null) {
                        controller.withdraw(v.getContext());
                    }
                }
            });

        } else if (id == R.id.pocket_help) {
            // Help and agreement taps pass the matching H5Pages URL to H5Activity.b without a
            // reload.
            H5Activity.b(v.getContext(), H5Pages.POCKET_MONEY_INTRODUCTION.getUrl());

        } else if (id == R.id.pocket_agree_content) {
            H5Activity.b(v.getContext(), H5Pages.POCKCETY_MONEY_PROTOCOL.getUrl());
        }
    }

    private void checkPayPasswordThenGo() {
        showLoadingView();
        // Unlike loadData, this loading view cannot be cancelled while the password query is
        // pending.
        setLoadingViewCancelable(false);

        CheckPasswordSetRequest request = new CheckPasswordSetRequest();
        request.setCheckListener(new ResponseListener<CheckIsSetPasswordModel>() {

            @Override
            public void onResponse(CheckIsSetPasswordModel result) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();

                if (result == null) {
                    ToastUtils2.show(R.string.network_error);
                } else {
                    // A success status opens SetPayPasswordActivity for request 1009, and status
                    // 2006 goes to controller.checkPassword instead. Any other status shows the
                    // server message, and a null result shows the network-error string.
                    if (ResponseUtils.isSuccess(result.getStatus())) {
                        SetPayPasswordActivity.startForResult(PocketMoneyFragment.this,
                                1009);
                    } else {
                        if (2006 == result.getStatus()) {
                            if (controller != null) {
                                controller.checkPassword(getActivity(), false, "", false);
                            }
                        }else{
                            ToastUtils2.show(result.getMessage());
                        }
                    }
                }
            }
        });
        request.build().execute();
    }
}
