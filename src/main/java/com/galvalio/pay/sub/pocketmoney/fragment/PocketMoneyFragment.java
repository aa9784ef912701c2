/*
 * Shows the pocket-money screen: it fetches the pocket info, binds it into PocketMoneyView through
 * a PocketMoneyPresenter, and routes the recharge, withdraw, help and agreement clicks. Recharge
 * and withdraw first re-fetch the info through loadPocketInfoThen and only then run their next
 * step, so the presenter works on data bound from the latest response. After a successful full
 * load it may ask for ID-card and occupation status and show an OccupationDialog. Two local
 * broadcasts drive it: a balance change reloads the data and a recharge-finish closes the host
 * activity.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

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

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity;
import com.galvalio.pay.sub.identity.activity.AddOccupationInfoActivity;
import com.galvalio.pay.sub.identity.activity.KQIdentifyIDCardUpLoadActivity;
import com.galvalio.pay.sub.identity.activity.OccupationDialog;
import com.galvalio.pay.sub.identity.capture.IdentifyTipManager;
import com.galvalio.pay.sub.identity.model.IdentityIDCardStatusModel;
import com.galvalio.pay.sub.identity.request.IdCardStatusRequest;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.galvalio.pay.sub.pocketmoney.activity.PocketWithdrawActivity;
import com.galvalio.pay.sub.pocketmoney.activity.RechargeActivity;
import com.galvalio.pay.sub.pocketmoney.model.PocketInfoModel;
import com.galvalio.pay.sub.pocketmoney.mvc.controller.PocketMoneyPresenter;
import com.galvalio.pay.sub.pocketmoney.mvc.view.PocketMoneyView;
import com.galvalio.pay.sub.pocketmoney.request.PocketInfoRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

@NBSInstrumented
public class PocketMoneyFragment extends FFBaseAsyncFragment implements View.OnClickListener {

    /**
     * Found in initView and dereferenced by loadPocketInfo, so initView has to run before any full
     * load; hidden during a full load and shown again only after a successful one.
     */
    private PocketMoneyView pocketMoneyView;
    
    /**
     * Set from the ID status response: true when the occupation status is 0, false for any other
     * value; needIdCardUpload follows the same rule for the ID-card status.
     */
    private boolean needOccupationInfo;
    private boolean needIdCardUpload;

    /**
     * Holds the last successful full-load response; checkIdentity reads its hasKqAccount flag, so
     * it must be set before that call.
     */
    private PocketInfoModel pocketInfo;

    /**
     * Stays null until a load succeeds, which is why every handler that uses it checks for null
     * first.
     */
    PocketMoneyPresenter presenter;
    
    private BroadcastReceiver balanceChangeReceiver;

    private BroadcastReceiver rechargeFinishReceiver;

    /**
     * Created on first use and then reused, so the two need flags it was built with are kept for
     * every later show.
     */
    private OccupationDialog occupationDialog;

    /**
     * Every start of loading does a full reload, which hides the content until the response
     * arrives.
     */
    @Override
    protected void onStartLoading() {
        loadPocketInfo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pocket_money;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        pocketMoneyView = (PocketMoneyView) mContentView.findViewById(R.id.pocket_money_container);
    }

    /**
     * 请求零钱包数据
     */
    public void loadPocketInfo() {

        showLoadingView();
        // The loading view can be cancelled here, unlike in checkPayPassword.
        setLoadingViewCancelable(true);

        pocketMoneyView.setVisibility(View.GONE);

        PocketInfoRequest request = new PocketInfoRequest();
        request.setDataCallback(new DataCallback<PocketInfoModel>() {
            @Override
            public void onDataCallback(PocketInfoModel pocketInfoModel) {
                handleResult(pocketInfoModel);
            }

            public void handleResult(PocketInfoModel m) {
                // The response can arrive after the fragment is detached; in that case nothing is
                // touched.
                if (isAdded()) {
                    dismissLoadingView();
                    
                    if (m == null) {
                        // A null response shows the empty view, whose retry calls loadPocketInfo
                        // again.
                        showEmptyView();
                    } else {
                        if (ResponseUtils.isSuccess(m.getStatus())) {
                            pocketInfo = m;
                            // Each successful full load builds a new presenter and replaces any
                            // earlier one.
                            presenter = new PocketMoneyPresenter(PocketMoneyFragment.this, PocketMoneyFragment.this);
                            presenter.bind(pocketMoneyView, m.getData());
                            pocketMoneyView.setVisibility(View.VISIBLE);
                            IdentifyTipManager.getInstance().refreshAccountPwid();
                            // The identity check runs only after pocketInfo is assigned, because
                            // checkIdentity reads it.
                            checkIdentity(m);
                        } else {
                            // On a failure status only a toast appears, and the content stays
                            // hidden from the earlier GONE.
                            ToastUtils2.show(m.getMessage());
                        }
                    }
                }
            }
        }).build().start();
    }

    private void showEmptyView() {
        EmptyTipsHelper.showEmpty(getView(), ResourceUtils.getString(R.string.base_default_empty_data_message), new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {

                loadPocketInfo();
            }
        });
    }

    /**
     * Re-fetches the info without hiding the content, showing an empty view or updating
     * pocketInfo, then runs the runnable only on a success status. If the response is null, only
     * the loading view is dismissed and the runnable is skipped.
     */
    public void loadPocketInfoThen(final Runnable runnable) {

        showLoadingView();

        PocketInfoRequest request = new PocketInfoRequest();
        request.setDataCallback(new DataCallback<PocketInfoModel>() {
            @Override
            public void onDataCallback(PocketInfoModel pocketInfoModel) {
                handleResult(pocketInfoModel);
            }

            public void handleResult(PocketInfoModel m) {
                if (isAdded()) {
                    dismissLoadingView();
                    
                    if (m == null) {
                        return;
                    }
                    
                    if (ResponseUtils.isSuccess(m.getStatus())) {
                        if (presenter == null) {
                            // Reuses the presenter if a full load already made one, and creates it
                            // if none exists.
                            presenter = new PocketMoneyPresenter(PocketMoneyFragment.this, PocketMoneyFragment.this);    
                        }
                        presenter.bind(pocketMoneyView, m.getData());
                        // Runs after the bind, so the follow-up step sees the freshly bound data.
                        runnable.run();
                    } else {
                        ToastUtils2.show(m.getMessage());
                    }
                }
            }
        }).build().start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch acts only on RESULT_OK. Code 1009 is the one started by checkPayPassword.
        // Code 1006 recharges with false, an empty password and true.
        if (1006 == requestCode && resultCode == Activity.RESULT_OK && presenter != null) {
            presenter.handleRecharge(getActivity(), false, "", true);
        }
        if (1009 == requestCode && resultCode == Activity.RESULT_OK && presenter != null) { // 设置支付密码页面返回
            // The password entered on the set-password screen is read from extra_password and
            // passed to the recharge with the second argument true.
            String rawPass = data.getStringExtra("extra_password");
            presenter.handleRecharge(getActivity(), true, rawPass, false);
        }

        // Code 1019 turns the identity tip back on before opening the recharge screen, while 1020
        // opens it directly and 1024 opens withdraw.
        if (1019 == requestCode && resultCode == Activity.RESULT_OK) {
            IdentifyTipManager.getInstance().setTipEnabled(true);
            RechargeActivity.launch(getActivity());
        }
        
        if (1020 == requestCode && resultCode == Activity.RESULT_OK) {
            RechargeActivity.launch(getActivity());
        }
        
        if (1024 == requestCode && resultCode == Activity.RESULT_OK) {
            PocketWithdrawActivity.launch(getActivity());
        }
         
    }

    private void checkIdentity(PocketInfoModel m) {
        // Skipped when the tip manager says no tip is due or the account has no KQ account; in
        // that case it only dismisses the loading view.
        if (!IdentifyTipManager.getInstance().shouldShowTip() || !pocketInfo.getData().getHasKqAccount()) {
            dismissLoadingView();
            return;
        }
        IdCardStatusRequest request = new IdCardStatusRequest();
        request.setDataCallback(new DataCallback<IdentityIDCardStatusModel>() {

            @Override
            public void onDataCallback(IdentityIDCardStatusModel data) {
                handleResult(data);
            }

            public void handleResult(IdentityIDCardStatusModel model) {
                if (isAdded()) {
					dismissLoadingView();
					if (model == null) {
						return;
					}
					if (ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
						// The tip record is saved only on a success status that carries data, so a
						// failed request does not count as a shown tip.
						IdentifyTipManager.getInstance().saveTipRecord();
						int status = model.getData().getOccupationStatus();
						IdentifyTipManager.getInstance().setVerifyStatus(status);
						if (status == 0) {
							needOccupationInfo = true;
						} else {
							needOccupationInfo = false;
						}

						// For example, occupation status 0 with ID-card status 1 gives
						// needOccupationInfo true and needIdCardUpload false.
						if (model.getData().getIdCardStatus() == 0) {
							needIdCardUpload = true;
						} else {
							needIdCardUpload = false;
						}

						// The dialog appears only when at least one of the two steps is still
						// needed.
						if (needIdCardUpload || needOccupationInfo) {
							showOccupationDialog();
						}

					} else {
						ToastUtils2.show(model.getMessage());
					}
            	}
            }
        }).build().start();
    }
    
    private void showOccupationDialog() {
        // The flags are read only when the dialog is first built; later calls show the same dialog
        // even if the flags have since changed.
        if (occupationDialog == null) {
            occupationDialog = new OccupationDialog(getActivity(), needOccupationInfo, needIdCardUpload);

            OccupationDialog.OccupationDialogListener dialogListener = new OccupationDialog.OccupationDialogListener() {

                @Override
                public void onOccupationClick() {
                    AddOccupationInfoActivity.launch(getActivity());
                    // Both upload actions open their screen, set the same max count on the tip
                    // manager and close the dialog; cancel only closes it.
                    IdentifyTipManager.getInstance().setMaxCount(101);
                    occupationDialog.dismiss();
                }

                @Override
                public void onUploadIdcardClick() {
                    KQIdentifyIDCardUpLoadActivity.launch(getActivity());
                    IdentifyTipManager.getInstance().setMaxCount(101);
                    occupationDialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                    occupationDialog.dismiss();
                }
            };

            occupationDialog.setListener(dialogListener);
        }
        occupationDialog.show();
        dismissLoadingView();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pocket_recharge) {
            StatHelper.trackEvent("CARD_PINMONEY_RECHARGE");
            // The fragment is captured so the runnable can start the password check once the
            // re-fetch has succeeded.
            final PocketMoneyFragment fragment = this;
            loadPocketInfoThen(new Runnable() {

                @Override
                public void run() {
                    fragment.checkPayPassword();
                }
            });
        } else if (id == R.id.pocket_withdraw) { //提现
            StatHelper.trackEvent("CARD_PINMONEY_CASH");
            // The clicked view is kept only for its context, which the withdraw step needs.
            final View view = v;
            loadPocketInfoThen(new Runnable() {

                @Override
                public void run() {
                    if (presenter != null) {
                        presenter.handleWithdraw(view.getContext());
                    }
                }
            });
        } else if (id == R.id.pocket_help) { //功能介绍
            // The help and agreement links open H5 pages at once, with no re-fetch.
            PayServiceImpl.getInstance().getH5Navigator(ActivityUtils.findActivity(v))
                    .setUrl(H5Pages.POCKET_MONEY_INTRODUCTION.getUrl()).open();
        } else if (id == R.id.pocket_agree_content) { //协议条款
            PayServiceImpl.getInstance().getH5Navigator(ActivityUtils.findActivity(v))
                    .setUrl(H5Pages.POCKCETY_MONEY_PROTOCOL.getUrl()).open();
        }
    }

    /**
     * 检测是否设置了支付密码
     */
    final void checkPayPassword() {

        showLoadingView();
        // Unlike a full load, the loading view cannot be cancelled while the password check runs.
        setLoadingViewCancelable(false);

        CheckIsSetPasswordRequest request = new CheckIsSetPasswordRequest();
        request.setDataCallback(new DataCallback<CheckIsSetPasswordModel>() {
            @Override
            public void onDataCallback(CheckIsSetPasswordModel checkIsSetPasswordModel) {
                handleResult(checkIsSetPasswordModel);
            }

            public void handleResult(CheckIsSetPasswordModel m) {

                if (isAdded()) {
                    dismissLoadingView();
                    if (m == null) {
                        // A null response is treated as a network error.
                        ToastUtils2.show(R.string.network_error);
                        return;
                    }

                    if (ResponseUtils.isSuccess(m.getStatus())) {
                        // A success status opens the set-password screen for result 1009, which
                        // onActivityResult turns into a recharge with the entered password.
                        SetPayPasswordActivity.startForResult(PocketMoneyFragment.this, 1009);
                    } else if (2006 == m.getStatus()) {
                        if (presenter != null) {
                            presenter.handleRecharge(getActivity(), false, "", false);
                        }
                    } else {
                        ToastUtils2.show(m.getMessage());
                    }
                }
            }
        });
        request.build().start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        balanceChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The work is posted to the UI thread because it touches views and fragment state.
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A balance change does a full reload, so the content is hidden until the
                        // new data arrives.
                        loadPocketInfo();
                    }
                });
            }
        };

        rechargeFinishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checking isAdded keeps getActivity from being null when the broadcast
                        // arrives after detach.
                        if (isAdded()) {
                            getActivity().finish();
                        }
                    }
                });
            }
        };
        // Both receivers are registered here and removed in onDestroyView. The action strings must
        // match what the senders use, including sendRechargeFinishBroadcast below.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(balanceChangeReceiver, new IntentFilter("pocket_money_change"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(rechargeFinishReceiver, new IntentFilter("POCKET_RECHARGE_FINISH"));
        // The base class still inflates and returns the view; registration only has to happen
        // before it.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (balanceChangeReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(balanceChangeReceiver);
            // Each receiver is set to null once it is removed, so the same checks in onDestroy
            // skip it.
            balanceChangeReceiver = null;
        }
        if (rechargeFinishReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(rechargeFinishReceiver);
            rechargeFinishReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // This repeats the onDestroyView cleanup; thanks to the null checks it only does work if
        // onDestroyView did not run first.
        if (balanceChangeReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(balanceChangeReceiver);
            balanceChangeReceiver=null;
        }

        if (rechargeFinishReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(rechargeFinishReceiver);
            rechargeFinishReceiver = null;
        }
        super.onDestroy();
    }

    public static void sendRechargeFinishBroadcast(Context context) {
        // Any Context can be passed in, since the manager is looked up through the application
        // context; every registered fragment then finishes its own activity.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(new Intent("POCKET_RECHARGE_FINISH"));
    }
    
}
