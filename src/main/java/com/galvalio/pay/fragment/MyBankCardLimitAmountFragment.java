/*
 * Lets the user turn password-free payment on or off, pick a limit amount from a row of levels on
 * a Stepbar, and toggle the parking payment scope, then saves the choice to the server. Loading
 * runs in a fixed order: the levels are fetched first, with a resource array as fallback, and only
 * then is the current setting taken from the fragment arguments or fetched, so that applyData can
 * place the saved limit among the levels. The loaded PayScopeVosListResultModel is kept and
 * shared: the parking switch writes into its first scope entry, and submit later compares it with
 * the current fields to decide whether to close, save straight away or ask for the pay password
 * first. After a successful save the host activity finishes with RESULT_OK.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.SetPayPasswordActivity;
import com.galvalio.pay.sub.main.dialog.NobackCommonTwoBtnDialog;
import com.galvalio.pay.model.AmountLevelModel;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.model.PayScopeVosListResultModel;
import com.galvalio.pay.request.AmountLevelRequest;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.request.SaveSettingsRequest;
import com.galvalio.pay.request.ScopeVosRequest;
import com.galvalio.pay.sub.main.widget.Stepbar;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.widget.swithbutton.SwitchButton;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置免密金额
 */
public class MyBankCardLimitAmountFragment extends AsyncLoadFragment {

    private SwitchButton freePasswordSwitch;

    /***
     * 停车缴费开关
     * */
    private SwitchButton parkingSwitch;
    private Stepbar stepbar;
    private TextView limitAmountTip;

    /**
     * Limit levels shown on the Stepbar, in step order; indexOfAmount compares them as strings and
     * indexOfCurrentAmount parses them with Integer.parseInt, so each entry has to be a plain
     * integer string.
     */
    private String[] limitAmounts;

    /**
     * Current setting as loaded; the parking switch listener writes into the first scope entry of
     * this same object, so that entry holds the user's current parking choice, not only the loaded
     * one.
     */
    private PayScopeVosListResultModel payScopeData;
    /**
     * Chosen limit as a string: it starts as the loaded limit and is replaced on each Stepbar
     * move; getCompleteType parses it and saveWithoutVerify sends it as is.
     */
    private String limitAmount;

    /**
     * Parking select status of the first scope entry as captured at load, kept so getCompleteType
     * can tell whether the parking switch has been changed since.
     */
    private int initialSelectStatus;

    /**
     * 免密开关状态 : 0:关闭 或 1:打开
     */
    private int freePasswordStatus = 0;

    /***
     * 支付范围和免密金额
     * */
    private LinearLayout payScopeAndAccountLayout;

    @Override
    protected void onStartLoading() {
        // Only the level request starts here; initData runs from its response, so the levels are
        // in place before the saved limit is looked up among them.
        loadAmountLevels();
    }

    private void initData() {
        // A model passed under "extra_data" skips the setting request; without one the setting is
        // fetched from the server.
        if (getArguments() != null) {
            payScopeData = (PayScopeVosListResultModel) getArguments().getSerializable("extra_data");
        }

        if (payScopeData == null) {
            loadLimitAmountInfo();
        } else {
            setPayScopeData(payScopeData);
            //数据抽出方法
            readStatusFromData();
            
            applyData(payScopeData);
        }
    }

    private void readStatusFromData() {
    	if (getPayScopeData() != null) {
            // The first scope entry is read without a size check, so the loaded data needs at
            // least one scope entry.
            initialSelectStatus = getPayScopeData().getData().getPayScopeVos().get(0).getSelectStatus();
            limitAmount = String.valueOf(getPayScopeData().getData().getLimitAmount());
        }
	}

	private void loadLimitAmountInfo() {
        // Without a network only the error dialog appears; payScopeData stays null, so applyData
        // never runs and submit later returns without doing anything.
        if (!NetworkUtils.isNetworkAvailable()) {
            showErrorDialog(getString(R.string.no_network));
            return;
        }

        showLoadingView();
        ScopeVosRequest scopeVosRequest = new ScopeVosRequest();
        scopeVosRequest.setResponseListener(new ResponseListener<PayScopeVosListResultModel>() {

            @Override
            public void onResponse(PayScopeVosListResultModel response) {
                // If the fragment is no longer added when the reply comes, the reply is dropped
                // and no view or dialog is touched.
                if (isAdded()) {
                    dismissLoadingView();
                    if (response == null) {
                        showErrorDialog(getString(R.string.overtime_network));
                        return;
                    }

                    // On a failed status only a toast is shown and payScopeData keeps its earlier
                    // value.
                    if (ResponseUtils.isSuccess(response.getStatus()) && response.getData() != null) {
                        setPayScopeData(response);
                        //数据抽出方法
                        readStatusFromData();
                        applyData(response);
                    } else {
                        ToastUtils2.showToast(response.getMessage());
                    }
                }
            }
        });
        scopeVosRequest.build().start();
    }

    /**
     * 接口返回的数据
     */
    private void applyData(PayScopeVosListResultModel model) {
        PayScopeVosListResultModel.LimitAmountModel limit = model.getData();

        int noPwdStatus = limit.getNoPwdStatus();
        // Status 0 hides the scope and limit section, status 1 shows it and moves the cursor to
        // the saved limit; any other status leaves the switch and the layout unchanged.
        if (noPwdStatus == 0) {
            // 免密关闭
            freePasswordSwitch.setChecked(false);
            payScopeAndAccountLayout.setVisibility(View.INVISIBLE);
        } else if (noPwdStatus == 1) {
            // 免密打开
            freePasswordSwitch.setChecked(true);
            payScopeAndAccountLayout.setVisibility(View.VISIBLE);

            // Levels are matched as exact strings, so the int limit is formatted with
            // Integer.toString to match; a limit of 200 is looked up as "200".
            int index = indexOfAmount(Integer.toString(limit.getLimitAmount()));
            if (index >= 0) {
                stepbar.setCurrentStep(index);
            } else {
                // 现有金额不在刻度中时提示重新设置，并取不超过该金额的刻度
                showResetTipDialog();

                // Example: with levels 100, 200, 500 and a saved limit of 300, the loop stops at
                // 500 and steps back to index 1 (200); a saved 50, below the first level, gives
                // index 0.
                stepbar.setCurrentStep(indexOfCurrentAmount());
            }
        }
        // The tip shows the loaded limit whether password-free payment is on or off.
        showLimitTip(limit.getLimitAmount());
        /**
         * 支付范围
         */
        List<PayScopeVosListResultModel.PayScopeVos> paySope = limit.getPayScopeVos();
        if (!CollectionUtils.isEmpty(paySope)) {
            int status = paySope.get(0).getSelectStatus();
            parkingSwitch.setChecked(status != 0);
            // The listener is attached only after setChecked, so putting the loaded state on the
            // switch does not write back into the model.
            parkingSwitch.setOnCheckedChangeListener(new PayScopeCheckListener());
        }
    }

    /**
     * Returns the position of the exact string in limitAmounts, or -1 when there are no levels, no
     * amount or no match.
     */
    private int indexOfAmount(String amount) {
        if (limitAmounts == null || amount == null) {
            return -1;
        }

        for (int i = 0; i < limitAmounts.length; i++) {
            if (amount.equals(limitAmounts[i])) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Picks the last level not above limitAmount by stopping at the first larger level and
     * stepping back one; an amount below the first level gives 0 at once.
     */
    private int indexOfCurrentAmount() {
        int index = 0;

        if (Integer.parseInt(limitAmount) < Integer.parseInt(limitAmounts[0]))
            return index;

        for (int i = 0; i < limitAmounts.length; i++) {
            if (Integer.parseInt(limitAmount) < Integer.parseInt(limitAmounts[i])) {
                index = i - 1;
                break;
            }
        }

        return index;
    }

    private void showLimitTip(int amount) {
        // A limit of zero or less is shown in the tip as 100.
        if (amount <= 0) {
            amount = 100;
        }
        limitAmountTip.setText(getString(R.string.pay_select_free_password_limit_amount_tip, amount));
    }

    /** 选择状态修改,转成json */
    public String buildPayScopeJson() {
        // Turns every scope entry of the shared model, in list order, into an array of objects
        // with tradeCode and selectStatus; since the parking switch writes into this model, the
        // parking entry carries the switch's current state. Returns null when no setting has been
        // loaded.
        PayScopeVosListResultModel payScopeData = getPayScopeData();
        JSONArray json = null;
        if (payScopeData != null) {
            List<PayScopeVosListResultModel.PayScopeVos> payScopeVos = payScopeData.getData().getPayScopeVos();
            JSONArray payScopeArray = new JSONArray();
            try {
                for (PayScopeVosListResultModel.PayScopeVos vos : payScopeVos) {
                    JSONObject payScopeObject = new JSONObject();
                    payScopeObject.put("tradeCode", vos.getTradeCode());
                    payScopeObject.put("selectStatus", vos.getSelectStatus());
                    payScopeArray.put(payScopeObject);
                }

            } catch (JSONException e) {
                // On a JSONException the entries added before it are still returned.
                e.printStackTrace();
            }
            json = payScopeArray;
        }

        // The array is turned into text through the instrumentation wrapper's toString.
        return json == null ? null : NBSJSONArrayInstrumentation.toString(json);
    }

    private void saveSettings(final int freePwdStatus, final String limit, final String computeStr) {
        if (!NetworkUtils.isNetworkAvailable()) {
            showErrorDialog(getString(R.string.no_network));
            return;
        }

        showLoadingView();
        // The loading view is made non-cancelable for the whole save request.
        setLoadingViewCancelable(false);
        SaveSettingsRequest request = new SaveSettingsRequest();
        request.setLimitAmount(limit);
        request.setNoPwdStatus(freePwdStatus);
        request.setPayScope(computeStr);

        request.setResponseListener(new ResponseListener<BaseErrorModel>() {

            @Override
            public void onResponse(BaseErrorModel response) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (response == null) {
                        showErrorDialog(getString(R.string.overtime_network));
                        return;
                    }

                    if (ResponseUtils.isSuccess(response.getStatus())) {
                        ToastUtils2.showToast(R.string.saved);

                        // RESULT_OK tells the calling activity the setting was saved; on a failed
                        // status the page stays open with an error dialog instead.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        showErrorDialog(response.getMessage());
                    }
                }
            }
        });
        request.build().start();
    }

    /** 停车开关的监听 */
    public class PayScopeCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            // 1代表打开 0代表关闭
            int isOpen = isChecked ? 1 : 0;
            // Writes 1 or 0 into the first scope entry, the same entry getCompleteType and
            // buildPayScopeJson read; getPayScopeData is set here because this listener is only
            // attached from applyData, which runs after setPayScopeData.
            List<PayScopeVosListResultModel.PayScopeVos> paySope = getPayScopeData().getData().getPayScopeVos();
            if (!CollectionUtils.isEmpty(paySope)) {
                paySope.get(0).setSelectStatus(isOpen);
            }
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views are found first because setListeners attaches listeners to them.
        initViews();
        setListeners();

    }

    private void initViews() {
        // Resource levels are loaded before any request, so limitAmounts already has values if the
        // level request fails.
        loadFreePwdArray();

        freePasswordSwitch = (SwitchButton) mContentView.findViewById(R.id.sb_free_password_switch);
        
        parkingSwitch = (SwitchButton) mContentView.findViewById(R.id.parking_switch);
        payScopeAndAccountLayout = (LinearLayout) mContentView.findViewById(R.id.ll_pay_scope_and_account_limit);
        // Hidden until applyData finds password-free payment on; INVISIBLE, unlike GONE, keeps the
        // section's space in the layout.
        payScopeAndAccountLayout.setVisibility(View.INVISIBLE);
        stepbar = (Stepbar) mContentView.findViewById(R.id.stepbar);
        limitAmountTip = (TextView) mContentView.findViewById(R.id.pay_select_free_password_limit_amount_tip);
        TextView limitLabel =(TextView) mContentView.findViewById(R.id.limit_label);
        limitLabel.setText(Html.fromHtml("<font  color=\"#999999\">使用手机 </font> " +
        		"<font color=\"#37c7fd\">扫码支付 停车缴费</font>" +
        		"<font  color=\"#999999\"> 时，无需输入支付密码 </font>  "));
    }

    private void loadAmountLevels() {
        if (!NetworkUtils.isNetworkAvailable()) {
            showErrorDialog(getString(R.string.no_network));
            return;
        }

        showLoadingView();

        AmountLevelRequest request = new AmountLevelRequest();
        request.setShowErrorToast(false);
        request.setResponseListener(new ResponseListener<AmountLevelModel>() {
            @Override
            public void onResponse(AmountLevelModel response) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (response == null) {
                        showErrorDialog(getString(R.string.overtime_network));
                        return;
                    }

                    if (ResponseUtils.isSuccess(response.getStatus()) && response.getData() != null) {
                        // An empty level list falls back to the resource array; a non-empty one
                        // replaces both limitAmounts and the Stepbar marks.
                        if (CollectionUtils.isEmpty(response.getData())) {
                            loadFreePwdArray();
                        } else {
                            int size = response.getData().size();
                            limitAmounts = response.getData().toArray(new String[size]);
                            stepbar.setTextMarks(limitAmounts);
                        }
                    } else {
                        ToastUtils2.showToast(response.getMessage());
                    }

                    // initData runs after a success and after a failed status, so the setting
                    // still loads with the resource levels; a null response, like a missing
                    // network, stops before it.
                    initData();
                }
            }
        });

        request.build().start();
    }

    private void setListeners() {
        stepbar.setOnCursorChangeListener(new Stepbar.OnCursorChangeListener() {

            @Override
            public void onCursorSettled(int index, String value) {
            }

            @Override
            public void onCursorMoved(int index, String value) {
                // Each cursor move puts the step's value string into the tip and into limitAmount;
                // onCursorSettled above does nothing.
                limitAmountTip.setText(getString(R.string.pay_select_free_password_limit_amount_tip, value));
                limitAmount = value;
            }
        });

        freePasswordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The only place freePasswordStatus changes after its initial 0; getCompleteType
                // compares it with the loaded status.
                freePasswordStatus = isChecked ? 1 : 0;
                if (isChecked) {
                    payScopeAndAccountLayout.setVisibility(View.VISIBLE);
                } else {
                    payScopeAndAccountLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1004 is the request code goInputPassword passes, and the entered password comes back in
        // "extra_password".
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK && data != null) {

            String pms = data.getStringExtra("extra_password");
            verifyPassword(pms);

        }
    }

    private void verifyPassword(String password) {
        showLoadingView();

        CheckPasswordSetRequest request = new CheckPasswordSetRequest();
        // The entered password is sent with CheckPasswordSetRequest, and a success status leads on
        // to the save.
        request.setPassword(password);
        request.setResponseListener(new ResponseListener<CheckIsSetPasswordModel>() {

            @Override
            public void onResponse(CheckIsSetPasswordModel response) {
                // The loading view is dismissed before the isAdded check, so it is cleared even
                // when the reply is then dropped.
                dismissLoadingView();

                if (response == null || !isAdded()) {
                    return;
                }

                if (ResponseUtils.isSuccess(response.getStatus())) {
                    // On this path the limit sent is the level at the Stepbar's right cursor
                    // index, read from limitAmounts rather than from limitAmount.
                    saveSettings(freePasswordStatus, limitAmounts[stepbar.getRightCursorIndex()] + "", buildPayScopeJson());
                } else {
                    ToastUtils2.showToast(response.getMessage());
                }

            }
        });

        request.build().start();
    }

    /**
     * 是否验证支付密码
     * 
     */
    public void submit() {
        // A null type, from missing data or a limitAmount that is not a number, makes submit do
        // nothing.
        CompleteType type = getCompleteType();
        if (type == null) {
            return;
        }

        switch (type) {
        // NONE closes with RESULT_CANCELED because nothing changed; NO_VERIFY saves at once;
        // VERIFY first checks the pay password state.
        case NONE:
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
            break;

        case NO_VERIFY:
            saveWithoutVerify();
            break;

        case VERIFY:
            checkPasswordSetting();
            break;

        default:
            break;
        }
    }

    public void checkPasswordSetting() {
        showLoadingView();

        // Sent without a password, the request only reports the password state: by the branches
        // below, success leads to setting a password and status 2006 to entering it.
        CheckPasswordSetRequest request = new CheckPasswordSetRequest();
        request.setResponseListener(new ResponseListener<CheckIsSetPasswordModel>() {

            @Override
            public void onResponse(CheckIsSetPasswordModel response) {
                dismissLoadingView();

                if (response == null || !isAdded()) {
                    return;
                }

                if (ResponseUtils.isSuccess(response.getStatus())) {
                    // 未设置密码
                    goSetPassword();
                } else if (2006 == response.getStatus()) {
                    // 输入密码
                    goInputPassword();
                } else {
                    ToastUtils2.showToast(response.getMessage());
                }
            }
        });

        request.build().start();
    }

    private void goInputPassword() {
        String title = ResourceUtils.getString(R.string.pay_input_pay_password_for_add_bank_card_title);
        String tip = ResourceUtils.getString(R.string.pay_input_pay_password_for_pay_tip);
        InputPayPasswordActivity.startForResult(this, title, tip, 1004);
    }

    private void goSetPassword() {
        // Started without a request code, so this fragment gets no result back and nothing is
        // saved on this path.
        SetPayPasswordActivity.start(getActivity());
    }

    private void saveWithoutVerify() {
        saveSettings(freePasswordStatus, limitAmount, buildPayScopeJson());
    }

    /**
     * 是否验证密码
     */
    private CompleteType getCompleteType() {
        if (getPayScopeData() == null) {
            return null;
        }

        // Example: loaded off and switch now on gives VERIFY; loaded on and switch now off gives
        // NO_VERIFY; loaded on and still on gives VERIFY if the limit or parking changed, NONE if
        // not. A loaded status other than 0 or 1 leaves type null.
        CompleteType type = null;
        int originalNoPwdStatus = getPayScopeData().getData().getNoPwdStatus();
        int originalLimitAmount =getPayScopeData().getData().getLimitAmount();
        // Read now from the shared model, which the parking listener may have changed, so this is
        // the current parking choice, while initialSelectStatus is the one captured at load.
        int originalSelectStatus = getPayScopeData().getData().getPayScopeVos().get(0).getSelectStatus();
        if (originalNoPwdStatus == 0) {
            // 免密关闭

            if (originalNoPwdStatus == freePasswordStatus) {
                type = CompleteType.NONE;
            } else {
                type = CompleteType.VERIFY;
            }

        } else if (originalNoPwdStatus == 1) {
            // 免密打开

            if (originalNoPwdStatus == freePasswordStatus) {
                // Integer.valueOf throws on a non-numeric limitAmount, and that makes the whole
                // result null.
                try {
                    //金额和支付范围都未改变时无需保存
					if (Integer.valueOf(limitAmount) == originalLimitAmount &&  initialSelectStatus == originalSelectStatus) {
						type = CompleteType.NONE;
					} else {
                        type = CompleteType.VERIFY;
                    }
                } catch (NumberFormatException e) {
                    return null;
                }
            } else {
                type = CompleteType.NO_VERIFY;
            }

        }

        return type;
    }

    public enum CompleteType {
        NONE, VERIFY, NO_VERIFY
    }

    public PayScopeVosListResultModel getPayScopeData() {
        return payScopeData;
    }

    public void setPayScopeData(PayScopeVosListResultModel payScopeData) {
        this.payScopeData = payScopeData;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_set_free_password_limit_amount;
    }

    private void showErrorDialog(String message) {
        final NobackCommonTwoBtnDialog dialog = new NobackCommonTwoBtnDialog();
        dialog.setContentText(message).setPositiveText(ResourceUtils.getString(R.string.quit)).setNegativeText(ResourceUtils.getString(R.string.cancel)).setOnButtonClickListener(new DialogButtonListener() {

            @Override
            public void onButtonClick(View view) {
                // The button with the left id closes the dialog and finishes the host activity;
                // the one with the right id only closes the dialog.
                int id = view.getId();
                if (id == R.id.tv_left_common_dialog) {

                    // isShowingDialog is checked so a dialog that is already closed is not
                    // dismissed again; dismissAllowingStateLoss still works after the activity has
                    // saved its state.
                    if (dialog.isShowingDialog()) {
                        dialog.dismissAllowingStateLoss();
                    }
                    getActivity().finish();

                } else if (id == R.id.tv_right_common_dialog) {
                    if (dialog.isShowingDialog()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }

            }
        });
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }

    private void showResetTipDialog() {
        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        // Only informs the user; confirming just closes the dialog, while applyData has already
        // moved the cursor to the nearest lower level.
        dialog.setContentText(ResourceUtils.getString(R.string.feifanpay_limit_amount_reset_tip)).setPositiveText(ResourceUtils.getString(R.string.confirm))
                .setOnButtonClickListener(new DialogButtonListener() {

                    @Override
                    public void onButtonClick(View view) {
                        if (dialog.isShowingDialog()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }

    private void loadFreePwdArray() {
        // Default levels from freePwdLimitAmountArray, used at inflation and again when the server
        // returns an empty level list.
        limitAmounts = getResources().getStringArray(R.array.freePwdLimitAmountArray);
    }
}
