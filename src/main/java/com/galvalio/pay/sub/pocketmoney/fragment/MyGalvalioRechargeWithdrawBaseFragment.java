/*
 * Shared base for the wallet recharge and withdraw screens. Pocket info is loaded through
 * PocketMoneyFlowHelper on start, on each local "pocket_money_change" broadcast, and before each
 * submit. A successful load stores pocketInfo and scans the accounts to refresh the balance and
 * agreement views. It then either shows a frozen state or notifies the controller and runs the
 * caller's follow-up. loadPocketInfo uses controller, which is created in onInflated, so no load
 * may run before inflation.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.pocketmoney.flow.PocketMoneyFlowHelper;
import com.galvalio.pay.sub.pocketmoney.model.PocketInfoModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * 钱包余额 基类
 */
@NBSInstrumented
public abstract class MyGalvalioRechargeWithdrawBaseFragment extends FFBaseAsyncFragment

        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    protected TextView balanceView;
    protected TextView withdrawButton;
    protected View agreedLayout;
    protected CheckBox agreeCheckBox;
    /**
     * Last successfully loaded data, null until the first successful load. It is read by
     * isNoAccountActive, updateAgreement, subclasses and onActivityResult.
     */
    protected PocketInfoModel.Data pocketInfo;
    protected PocketMoneyFlowHelper controller;
    /**
     * Registered in onCreate and unregistered in onDestroy, so a reload happens only while the
     * fragment exists.
     */
    private BroadcastReceiver balanceReceiver;

    @Override
    protected void onStartLoading() {
        loadPocketInfo(null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_galvalio_recharge_withdraw;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balanceReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The reload touches views, so it is routed through ToastUtils2.runOnUiThread.
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadPocketInfo(null);
                    }
                });
            }
        };
        // Any sender of the "pocket_money_change" action through this activity's
        // LocalBroadcastManager triggers a fresh load.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(balanceReceiver, new IntentFilter("pocket_money_change"));
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        balanceView = (TextView) contentView.findViewById(R.id.pocket_money_remain_num);
        withdrawButton = (TextView) contentView.findViewById(R.id.pocket_recharge_withdraw);
        withdrawButton.setOnClickListener(this);
        agreedLayout = contentView.findViewById(R.id.pocket_agreed_layout);
        agreeCheckBox = (CheckBox) contentView.findViewById(R.id.pocket_agree_selected);
        agreeCheckBox.setOnCheckedChangeListener(this);
        contentView.findViewById(R.id.pocket_agree_content).setOnClickListener(this);
        controller = new PocketMoneyFlowHelper(this);
        setWithdrawEnabled(false);  // 初始状态，提现、充值 不可交互
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after unregistering keeps a second onDestroy from unregistering
        // again.
        if (balanceReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(balanceReceiver);
            balanceReceiver = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pocket_recharge_withdraw) {
            submitAction();
        } else if (id == R.id.pocket_agree_content) {
            // Opens the wallet protocol page in the H5 navigator of the activity that hosts the
            // tapped view.
            PayServiceImpl.getInstance().getH5Navigator(ActivityUtils.findActivity(v)).setUrl(H5Pages.POCKCETY_MONEY_PROTOCOL.getUrl()).start();
        }
    }

    protected void setWithdrawEnabled(boolean enabled) {
        if (enabled) {
            withdrawButton.setEnabled(true);
            // Colour c1 marks the enabled look, and theme_gray_dark marks the disabled look.
            withdrawButton.setTextColor(getResources().getColor(R.color.c1));
        } else {
            withdrawButton.setEnabled(false);
            withdrawButton.setTextColor(getResources().getColor(R.color.theme_gray_dark));
        }
    }

    /**
     * The callback is ignored when the fragment is detached. A null model only dismisses the
     * loading view. A failed status or null data shows the server message as a toast. onLoaded
     * runs only when isNoAccountActive returns true.
     */
    protected void loadPocketInfo(final Runnable onLoaded) {
        showLoadingView();
        controller.loadPocketInfo(new DataCallback<PocketInfoModel>() {
            @Override
            public void onDataCallback(PocketInfoModel pocketInfoModel) {
                handlePocketInfo(pocketInfoModel);
            }

            public void handlePocketInfo(PocketInfoModel pocketInfoModel) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (pocketInfoModel != null) {
                        if (ResponseUtils.isSuccess(pocketInfoModel.getStatus()) && pocketInfoModel.getData() != null) {
                            pocketInfo = pocketInfoModel.getData();

                            // isNoAccountActive also refreshes the balance and agreement views, so
                            // they update on every successful load, even one that ends in the
                            // frozen state.
                            if (!isNoAccountActive()) {
                                showFrozenState();
                            } else {
                                controller.onPocketInfoLoaded(pocketInfo);
                                if (onLoaded != null) {
                                    onLoaded.run();
                                }
                            }

                        } else {
                            ToastUtils2.showToast(pocketInfoModel.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Skips accounts with status "-1". It marks paying when any remaining account has status "1"
     * and takes the balance from accounts of type "1". It returns true when nothing was marked,
     * including when the list is null. Example: a single account with status "1", type "1" and
     * amount "1250" shows 12.50, returns false, and so leads to the frozen state.
     */
    protected boolean isNoAccountActive() {
        boolean paying = false;
        List<PocketInfoModel.Data.AccountInfo> infoList = pocketInfo.getPresentAccountInfo();
        if (infoList != null) {
            for (PocketInfoModel.Data.AccountInfo info : infoList) {
                String status = info.getStatus().trim();
                if ("-1".equals(status)) {
                    continue;
                }
                if ("1".equals(status)) {
                    paying = true;
                }
                String type = info.getAccountType().trim();
                if ("1".equals(type)) {
                    // If several accounts have type "1", the last one's amount is what stays
                    // displayed.
                    updateBalance(info.getAmount());
                }
            }
        }

        // Runs after the balance update. The setChecked(true) inside it fires onCheckedChanged
        // only when the box was unchecked, and in that case updateButtonForAgreement may override
        // the button state set from the balance.
        updateAgreement();

        return !paying;
    }

    protected void updateBalance(String statusStr) {
        float amount = 0;
        try {
            // The amount is treated as hundredths: "1250" is shown as "12.50". A non-numeric
            // string keeps 0, which shows "0.00" and disables the button.
            amount = Float.parseFloat(statusStr);
        } catch (NumberFormatException e) {
        }
        balanceView.setText(String.format("%.2f", amount / 100));
        setWithdrawEnabled(amount > 0);
    }

    protected void updateAgreement() {
        // The agreement row is shown only when getHasKqAccount is false.
        if (!pocketInfo.getHasKqAccount()) {
            agreedLayout.setVisibility(View.VISIBLE);
        } else {
            agreedLayout.setVisibility(View.GONE);
        }
        // The checkbox is reset to checked on every load.
        agreeCheckBox.setChecked(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateButtonForAgreement(isChecked);
    }

    /**
     * By default the button simply follows the checkbox. Subclasses may add conditions.
     */
    protected void updateButtonForAgreement(boolean isChecked) {
        if (isChecked) {
            setWithdrawEnabled(true);
        } else {
            setWithdrawEnabled(false);
        }
    }

    /**
     * Greys the icon and balance, hides the agreement row, shows the freezing tips and disables
     * the button.
     */
    protected void showFrozenState() {
        ImageView imageView = (ImageView) mContentView.findViewById(R.id.pocket_money_icon);
        imageView.setImageResource(R.drawable.icon_my_galvalio_yuan_disable);
        balanceView.setTextColor(getResources().getColor(R.color.theme_gray_dark));
        agreedLayout.setVisibility(View.GONE);
        mContentView.findViewById(R.id.pocket_freezing_tips_layout).setVisibility(View.VISIBLE);
        setWithdrawEnabled(false);
    }

    /**
     * Implementations reload the pocket info and then call the matching controller step.
     */
    protected abstract void submitAction();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // pocketInfo is still null here if no load has succeeded yet.
        controller.onActivityResult(pocketInfo, requestCode, resultCode, data);
    }


}
