/*
 * Collects a new pay password twice through PayPasswordDialog, once for the first entry and once
 * for the repeat, and keeps both values in fields that decide whether the confirm button is
 * enabled. Pressing confirm checks that both are filled, shows the loading view and submits them
 * with ZhongyinTongNavigator.applyCard. The reply decides the next step: a card number opens the
 * apply result activity and sends a local card-status broadcast, a success without one shows a
 * dialog, and anything else shows a toast. onInflated must run first, since the click listeners
 * are bound there and the dialog callbacks use the views it looks up.
 */
package com.galvalio.pay.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvonor.kqcipher.PayPasswordDialog;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ZhongyinTongApplyResultActivity;
import com.galvalio.pay.sub.zhongyintong.a.ZhongyinTongNavigator;
import com.mirero.rpc.http.callback.DataCallback;
import com.galvalio.pay.dialog.ZhongyinTongNoTitleDialog;
import com.galvalio.pay.model.ZhongyinTongBaseDataModel;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongCardApplyModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * 设置支付密码页
 */
public class ZhongyinTongSetPayPasswordFragment extends AsyncLoadFragment implements View.OnClickListener {

    /**
     * Both values are set only from the password dialog callbacks, and an empty entry leaves the
     * previous value in place.
     */
    private String password;            // 设置密码
    private String rePassword;          // 重复密码
    private TextView passwordTextView;  // 密码内容
    private TextView rePasswordTextView;// 重复密码内容
    private Button sureButton;          // 确定按钮
    private View passwordLayout, rePasswordLayout; // 密码输入框

    @Override
    protected int getLayoutResId() {
        return R.layout.zyt_setpay_password_fragment;
    }

    @Override
    protected void onStartLoading() {

    }

    /**
     * bindClickListeners reads these fields, so onInflated has to call this method before it.
     */
    private void initViews(View view){
        sureButton = (Button) view.findViewById(R.id.pay_password_sure_btn);
        passwordTextView = (TextView) view.findViewById(R.id.pay_password_textview);
        rePasswordTextView = (TextView) view.findViewById(R.id.pay_password_re_textview);
        passwordLayout = view.findViewById(R.id.password_layout);
        rePasswordLayout = view.findViewById(R.id.password_re_layout);
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        initViews(view);
        bindClickListeners();
    }

    /**
     * 密码输入监听器
     */
    private interface PasswordCallback {
        void onPasswordEntered(String password);
    }

    /**
     * 显示密码弹层
     */
    private void showPasswordInput(final PasswordCallback callback) {
        // A new dialog is created on each call. The entered string goes to the given callback, and
        // the confirm button is refreshed after it. The refresh has to follow the callback: run
        // first, it would test the values from before this entry.
        final PayPasswordDialog mPayPasswordDialog = new PayPasswordDialog();
        mPayPasswordDialog.a(new com.dalvonor.kqcipher.a_2() {
            @Override
            public void a(String s) {
                // 回调密码
                if (null != callback) {
                    callback.onPasswordEntered(s);
                    updateSureButton();
                }
            }

            @Override
            public void a() {
            }
        });
        mPayPasswordDialog.a(getString(R.string.zyt_safe_keyboard_title));
        mPayPasswordDialog.a(getResources().getDrawable(R.drawable.keyboard_logo_galvalio));
        mPayPasswordDialog.b(getString(R.string.zyt_safe_keyboard_sub_titile));
        mPayPasswordDialog.show(getFragmentManager(), "");
        mPayPasswordDialog.a(false);
        mPayPasswordDialog.a(ColorStateList.valueOf(Color.parseColor("#333333")));

    }

    /**
     * Returns true when either entry is missing, and null and "" both count as missing.
     */
    private boolean isPasswordEmpty(){
        return TextUtils.isEmpty(password) || TextUtils.isEmpty(rePassword);
    }

    /**
     * The confirm button is enabled and clickable only once both entries are non-empty. For
     * example, after only the first entry the button stays disabled.
     */
    private void updateSureButton() {
        if (isPasswordEmpty()) {
            sureButton.setEnabled(Boolean.FALSE);
            sureButton.setClickable(Boolean.FALSE);
        } else {
            sureButton.setEnabled(Boolean.TRUE);
            sureButton.setClickable(Boolean.TRUE);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        if (id == R.id.pay_password_sure_btn) {
            // 输入密码检查
            submit();
        } else if (id == R.id.password_layout) {
            // The callback parameter hides the password field, so the field is written through the
            // outer instance.
            showPasswordInput(new PasswordCallback() {
                @Override
                public void onPasswordEntered(String password) {
                    if (!TextUtils.isEmpty(passwordTextView.getText())) {
                        passwordTextView.setText("");
                    }
                    // An empty entry is ignored, so reopening the dialog and leaving it empty
                    // keeps the earlier password.
                    if (!TextUtils.isEmpty(password)) {
                        ZhongyinTongSetPayPasswordFragment.this.password = password;
                        passwordTextView.setText("");
                    }
                }
            });
        } else if (id == R.id.password_re_layout) {
            showPasswordInput(new PasswordCallback() {
                @Override
                public void onPasswordEntered(String password) {
                    if (!TextUtils.isEmpty(rePasswordTextView.getText())) {
                        rePasswordTextView.setText("");
                    }
                    if (!TextUtils.isEmpty(password)) {
                        ZhongyinTongSetPayPasswordFragment.this.rePassword = password;
                        rePasswordTextView.setText("");
                    }
                }
            });
        }
    }

    private void bindClickListeners() {
        sureButton.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        rePasswordLayout.setOnClickListener(this);
    }

    /**
     * 检查输入的密码
     */
    private boolean checkPasswordInput() {
        // Uses the same emptiness test as isPasswordEmpty but also shows a toast. submit relies on
        // it because submit is public and can run without the button being enabled.
        boolean isPasswordEmpty = TextUtils.isEmpty(password) || TextUtils.isEmpty(rePassword);
        if (isPasswordEmpty) {
            ToastUtils2.show(getString(R.string.zyt_pass_word_not_allow_empty));
            return false;
        }
        return true;
    }

    /**
     * 设置密码
     */
    public void submit() {
        if (!checkPasswordInput()) {
            return;
        }
        showLoadingView();
        ZhongyinTongNavigator.applyCard(password, rePassword, new DataCallback<ZhongyinTongCardApplyModel>() {
            @Override
            public void onDataCallback(ZhongyinTongCardApplyModel model) {
                // The reply can arrive after the fragment has left its activity. Without this
                // check, getContext() would return null and the resource and view calls below
                // would fail.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView(); // 隐藏等待数据
                // A null model is treated as a network failure.
                if (model == null) {
                    ToastUtils2.show(R.string.network_error);  // 提示网络错误
                    return;
                }
                int status = model.getStatus();
                // Only a success status that carries data goes on. A success whose data is null
                // falls to the else branch and shows the server message.
                if (ResponseUtils.isSuccess(status) && model.getData() != null) {
                    if (model.getData() != null) {
                        // 有卡号则跳转结果页, 否则显示弹层
                        if (!TextUtils.isEmpty(model.getData().getZytCardNo())) {
                            openApplyResult(model);
                        } else {
                            showNoTitleDialog();
                        }
                    }
                } else {
                    // 提示错误
                    ToastUtils2.show(model.getMessage());
                }
            }
        });
    }

    /**
     * 跳转开卡结果页并发送广播
     */
    private void openApplyResult(ZhongyinTongCardApplyModel model) {
        // Nothing happens without data. This check also covers sendCardStatusBroadcast, which
        // reads getData() without a null check.
        if (model == null || model.getData() == null) {
            return;
        }
        ZhongyinTongApplyResultActivity.start(getContext(), model.getData().getZytCardNo());   // 开卡结果页
        sendCardStatusBroadcast(model);
    }

    /**
     * 发送卡激活结果广播
     */
    private void sendCardStatusBroadcast(ZhongyinTongCardApplyModel model) {
        // Copies four card fields of the apply reply into a ZhongyinTongBaseDataModel.Data. It
        // then sends them with the action action_refresh_card_status through
        // LocalBroadcastManager, so only receivers registered with that manager in this process
        // get them. Receivers read the data under the zyt_base_data extra key.
        ZhongyinTongBaseDataModel.Data data = new ZhongyinTongBaseDataModel.Data();
        data.setHasZytCard(model.getData().getHasZytCard());
        data.setZytCardNo(model.getData().getZytCardNo());
        data.setCbBal(model.getData().getCbBal());

        data.setZytCardStatus(model.getData().getZytCardStatus());
        Intent intent = new Intent("action_refresh_card_status");
        intent.setPackage(getContext().getPackageName());
        intent.putExtra("zyt_base_data", data);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * 显示对话框
     */
    private void showNoTitleDialog() {
        // The dialog's sure button only dismisses it, and the user stays on this page.
        new ZhongyinTongNoTitleDialog()
                .setSureListener(new ZhongyinTongNoTitleDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(View v, ZhongyinTongNoTitleDialog dialog) {
                        dialog.dismiss();
                    }
                }).showDialog(getFragmentManager());
    }
}
