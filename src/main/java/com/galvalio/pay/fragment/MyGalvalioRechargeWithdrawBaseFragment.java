/*
 * Shared screen logic for moving money into or out of a wallet balance: it binds the balance text,
 * the submit button and the agreement row, and leaves the submit action to subclasses. Account
 * data is fetched through the presenter when loading starts and again whenever a local
 * "pocket_money_change" broadcast arrives. Each successful response is stored in accountData and
 * checked for frozen accounts. A usable account is then handed to the presenter and to an optional
 * follow-up Runnable; a frozen one switches the page to its frozen view. The button's enabled
 * state follows the parsed balance and the agreement checkbox, and loading needs onInflated to
 * have run first, because the presenter and views are created there.
 */
package com.galvalio.pay.fragment;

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

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.pocketmoney.mvc.controller.PocketMoneyPresenter;
import com.galvalio.pay.model.PocketBalancePromotionAccountInfoModel;
import com.galvalio.pay.model.PocketBalancePromotionSearchModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.List;

/**
 * 充值/提现 基础fragment<br>
 * 充值（转入）和提现（转出）的公共逻辑放在基类中，具体的提交操作由子类实现
 */
public abstract class MyGalvalioRechargeWithdrawBaseFragment extends AsyncLoadFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * 余额显示
     */
    protected TextView remainNumView;

    /**
     * 充值/提现按钮
     */
    protected TextView rechargeWithdrawButton;

    /**
     * 协议选择栏
     */
    protected View agreedLayout;
    protected CheckBox agreeCheckBox;

    /**
     * 相关API及后台业务逻辑处理类
     */
    protected PocketMoneyPresenter presenter;

    /**
     * 充值、提现页面的初始化数据
     */
    protected PocketBalancePromotionSearchModel.PocketBalancePromotionSearchDataModel accountData;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_galvalio_recharge_withdraw;
    }


    private BroadcastReceiver balanceChangeReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is created in onCreate so that it exists before any view does. It posts the
        // reload to the main thread because loadAccountInfo shows a loading view and later updates
        // views.
        balanceChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ToastUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        //余额变动后重新请求账户信息
                        loadAccountInfo(null);
                    }
                });
            }
        };
        // Registered against the activity's LocalBroadcastManager and paired with the unregister
        // in onDestroy, so only in-app broadcasts with this action trigger a reload.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(balanceChangeReceiver, new IntentFilter("pocket_money_change"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset make the unregister happen at most once for the receiver
        // registered in onCreate.
        if (balanceChangeReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(balanceChangeReceiver);
            balanceChangeReceiver = null;
        }
    }


    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        remainNumView = (TextView) rootView.findViewById(R.id.pocket_money_remain_num);

        rechargeWithdrawButton = (TextView) rootView.findViewById(R.id.pocket_recharge_withdraw);
        rechargeWithdrawButton.setOnClickListener(this);
        // 协议选择栏
        agreedLayout = rootView.findViewById(R.id.pocket_agreed_layout);
        agreeCheckBox = (CheckBox) rootView.findViewById(R.id.pocket_agree_selected);
        agreeCheckBox.setOnCheckedChangeListener(this);

        // 点击进入钱包协议页面
        rootView.findViewById(R.id.pocket_agree_content).setOnClickListener(this);

        // The presenter is built here, so loadAccountInfo and onActivityResult depend on
        // onInflated having run.
        presenter = new PocketMoneyPresenter(this);

        // 在请求成功前将Button置灰
        updateButtonState(false);
    }


    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int vId = v.getId();
        // Both the submit button and the agreement text route here; the agreement text opens the
        // wallet agreement page in H5Activity.
        if(vId == R.id.pocket_recharge_withdraw){
            onSubmitClick();
        }else if(vId == R.id.pocket_agree_content){
            H5Activity.launch(v.getContext(), H5Pages.POCKCETY_MONEY_PROTOCOL.getUrl());
        }
    }



    /**
     *  充值/提现按钮点击方法，具体的业务逻辑分别在子类处理
     */
    protected abstract void onSubmitClick();

    /**
     * 更新按钮是否可点击状态
     *
     * @param isEnable 按钮是否可点击
     */
    protected void updateButtonState(boolean isEnable) {
        // The enabled flag and the text colour always change together, so a disabled button also
        // looks grey.
        if (isEnable) {
            rechargeWithdrawButton.setEnabled(true);
            rechargeWithdrawButton.setTextColor(getResources().getColor(R.color.c1));
        } else {
            rechargeWithdrawButton.setEnabled(false);
            rechargeWithdrawButton.setTextColor(getResources().getColor(R.color.theme_gray_dark));
        }

    }


    @Override
    protected void onStartLoading() {
        loadAccountInfo(null);
    }

    /**
     * 请求账户信息
     * @param unionLoginAfterRunnable  账户信息加载成功且账户可用后执行的操作
     */
    protected void loadAccountInfo(final Runnable unionLoginAfterRunnable) {
        showLoadingView();
        // The query is asynchronous; every view change it causes happens in this callback.
        presenter.queryAccountInfo(new ResponseListener<PocketBalancePromotionSearchModel>() {
            @Override
            public void onResponse(PocketBalancePromotionSearchModel rsp) {
                // The fragment may be detached by the time the reply arrives, and the view calls
                // below need it attached, so the reply is dropped.
                if (!isAdded()) {
                    return;
                }

                dismissLoadingView();
                // A null reply keeps the previous accountData and shows no message.
                if (null == rsp) {
                    return;
                }

                // A failed status or an empty data block shows the server message and keeps the
                // previous accountData, and the follow-up Runnable is not run.
                if (!ResponseUtils.isSuccess(rsp.getStatus()) || rsp.getData() == null) {
                    ToastUtils2.show(rsp.getMessage());
                    return;
                }

                // 数据
                accountData = rsp.getData();
                // 检测账户可用状态
                if (checkPresentAccount()) {
                    // The presenter receives data and the follow-up Runnable runs only when no
                    // listed account is frozen; a withdraw request, for example, is sent only
                    // after a fresh successful check.
                    presenter.handleAccountData(accountData);
                    if (null != unionLoginAfterRunnable) {
                        unionLoginAfterRunnable.run();
                    }
                } else {
                    showFreezingTips();
                }
            }
        });
    }

    /**
     * Walks the present-account list, skipping entries with status "-1". An entry with status "1"
     * marks the account as frozen, and each entry with account type "1" rewrites the amount text,
     * so the last such entry wins. For example, statuses "-1", "0" and "1" return false. The
     * agreement row is refreshed even when the list is null, and a null list returns true.
     */
    protected boolean checkPresentAccount() {
        boolean canAccountUse = true;
        boolean isAccountFreezing = false;
        List<PocketBalancePromotionAccountInfoModel> presentAccountInfo =  accountData.getPresentAccountInfo();
        if(presentAccountInfo != null){
            for(PocketBalancePromotionAccountInfoModel model : presentAccountInfo ) {
                String status  = model.getStatus().trim();
                // 跳过状态为-1的账户
                if (!"-1".equals(status)) {
                    if ("1".equals(status)) {
                        //账户冻结
                        isAccountFreezing = true;
                    }
                    if ("1".equals(model.getAccountType().trim()))
                    {
                        updateAmountText(model.getAmount());
                    }
                }
            }
        }
        updateAgreementLayout();

        if (isAccountFreezing){
            canAccountUse = false;
        }
        return canAccountUse;
    }

    /**
     * Parses the amount as a float and treats text that is not a number as 0. "250" gives 250,
     * which enables the button and passes 2.5 on after dividing by 100; "abc" gives 0 and disables
     * the button.
     */
    protected void updateAmountText(String amount){
        float amountTmp;
        try {
            amountTmp = Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            amountTmp = 0;
        }
        remainNumView.setText(String.format("", amountTmp / 100));

        updateButtonState(amountTmp > 0);
    }


    /**
     * Shows the agreement row only when getHasKqAccount is false, then always ticks the box. If
     * the box was unticked, the tick fires onCheckedChanged and onAgreeChecked, which can override
     * the button state just set by updateAmountText.
     */
    protected void updateAgreementLayout() {
        if(!accountData.getHasKqAccount()) {
            // 展示协议选择栏
            agreedLayout.setVisibility(View.VISIBLE);
        }else {
            // 不展示协议选择栏
        	agreedLayout.setVisibility(View.GONE);
        }
        agreeCheckBox.setChecked(true);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onAgreeChecked(isChecked);
    }

    /**
     * In the base class the button simply follows the checkbox: ticked enables it, unticked
     * disables it.
     */
    protected void onAgreeChecked(boolean isChecked){
        if (isChecked) {
            updateButtonState(true);
        } else {
            updateButtonState(false);
        }
    }

    /**
     * 冻结提示
     */
    protected void showFreezingTips() {
        // Frozen view: swaps in the disabled icon, greys the balance, hides the agreement row,
        // shows the frozen tips and disables the button. It reads from mContentView, so it needs
        // the inflated layout.
        ImageView imageView    = (ImageView)mContentView.findViewById(R.id.pocket_money_icon);
        imageView.setImageResource(R.drawable.icon_my_galvalio_yuan_disable);
        remainNumView.setTextColor(getResources().getColor(R.color.theme_gray_dark));
        agreedLayout.setVisibility(View.GONE);
        mContentView.findViewById(R.id.pocket_freezing_tips_layout).setVisibility(View.VISIBLE);
        updateButtonState(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the current accountData along, which is still null if no load has succeeded yet.
        presenter.onActivityResult(accountData, requestCode, resultCode, data);
    }
}
