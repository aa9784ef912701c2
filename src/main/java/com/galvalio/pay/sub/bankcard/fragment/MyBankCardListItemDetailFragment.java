/*
 * Shows one bound bank card with its phone number and payment limits, and runs the steps to unbind
 * it. The card arrives as a serialized argument under "myBankCard"; onStartLoading binds it, or
 * finishes the activity when it is missing. Unbinding goes in order: showUnbindMenu opens a bottom
 * dialog, its unbind item calls requestPasswordForUnbind, and the password screen returns through
 * onActivityResult. unbindCard then sends the card and member ids with the password.
 * onStartLoading uses the views that initViews looks up, so it relies on onInflated having run
 * first.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.util.StringUtils;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.manager.BankCardCache;
import com.galvalio.pay.sub.bankcard.mvc.controller.MyBankCardListController;
import com.galvalio.pay.sub.bankcard.mvc.view.MyBankCardListItemView;
import com.galvalio.pay.sub.bankcard.request.UnbindBankCardRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 我的银行卡详情界面
 */
public class MyBankCardListItemDetailFragment extends FFBaseAsyncFragment {

    private TextView singlePaymentLimitView;

    private TextView dailyPaymentLimitView;

    private TextView mobileNumberView;

    /**
     * Card on display; it is null until onStartLoading reads it, and unbindCard takes its card and
     * member ids from here.
     */
    private MyBankListModel.Data bankCardData;

    private MyBankCardListItemView bankCardView;

    /**
     * Menu dialog while it exists; dismissUnbindMenu resets it to null.
     */
    private Dialog unbindDialog;

    @Override
    protected void onStartLoading() {
        bankCardData = (MyBankListModel.Data) getArguments().getSerializable("myBankCard");
        if (bankCardData == null) {
            // With no card there is nothing to show or unbind, so the hosting activity is closed.
            getActivity().finish();
        } else {
            MyBankCardListController controller = new MyBankCardListController();
            controller.bindItem(bankCardView, bankCardData);
            // When the controller reports this card as set to default, the badge switches to the
            // default icon and the shared BankCardCache is refreshed.
            controller.setCallback(new MyBankCardListController.DefaultBankCallback() {
                @Override
                public void onDefaultBankSet(String cardId) {
                    MyBankCardListItemDetailFragment.this.bankCardView.getDefaultBankText().setBackgroundResource(R.drawable.icon_default);
                    BankCardCache.getInstance().refresh();
                }
            });
            bindData(this.bankCardData);
        }
    }

    private void bindData(MyBankListModel.Data data) {
        this.mobileNumberView.setText(StringUtils.getMobileNumber(data.getPhone()));
        this.singlePaymentLimitView.setText(data.getAmountOrderDesc());
        this.dailyPaymentLimitView.setText(data.getAmountDayDesc());
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        this.initViews();
    }

    private void initViews() {
        bankCardView = (MyBankCardListItemView) this.mContentView
                .findViewById(R.id.view_listitem_bank_card);
        this.mobileNumberView = (TextView) this.mContentView.findViewById(R.id.tv_mobile_number);
        this.singlePaymentLimitView = (TextView) this.mContentView
                .findViewById(R.id.tv_single_payment_limits);
        this.dailyPaymentLimitView = (TextView) this.mContentView
                .findViewById(R.id.tv_daliy_payment_limits);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bank_card_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unbinding starts only on an OK result for request code 1004, the code that
        // requestPasswordForUnbind passes, and only with a non-null intent; the password comes
        // back in the "extra_password" extra.
        if (1004 == requestCode
                && Activity.RESULT_OK == resultCode && null != data) {
            unbindCard(data.getStringExtra("extra_password"));
        }
        // super is called for every result, matched or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 请求输入账户密码的请求
     */
    final void requestPasswordForUnbind() {
        // The tracking event is sent before the password screen opens, so it counts attempts and
        // not completed unbinds.
        StatHelper.trackImmediately("TJ_INDIVIDUAL_CENTER_MY_BANK_DETAIL_UNBOUND", null);
        InputPayPasswordActivity.startForResult(this, getString(R.string.pay_input_pay_password_for_remove_bank_card_title), getString(R.string.pay_input_pay_password_for_remove_bank_card_tip), 1004);
    }

    /**
     * 解除银行卡绑定
     */
    private void unbindCard(String password) {
        // The loading view cannot be cancelled while the request is in flight; the callback
        // dismisses it on any response.
        setLoadingViewCancelable(false);
        showLoadingView();
        UnbindBankCardRequest unbindBankCardRequest = new UnbindBankCardRequest();
        unbindBankCardRequest.setCardId(bankCardData.getCardId());
        unbindBankCardRequest.setPayPwd(password);
        unbindBankCardRequest.setMemberId(bankCardData.getMemberId());

        unbindBankCardRequest.setDataCallback(new DataCallback<StatusModel>() {
            @Override
            public void onDataCallback(StatusModel model) {
                this.handleUnbindResponse(model);
            }

            public void handleUnbindResponse(StatusModel model) {
                dismissLoadingView();
                // A null model only hides the loading view; no toast is shown.
                if (model != null) {
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        ToastUtils2.showToast(R.string.pay_bank_card_detail_unbind_success);
                        // The activity is finished with RESULT_OK only while the fragment is still
                        // attached, because getActivity returns null after detach.
                        if (isAdded()) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        // On failure the server's message is shown and the screen stays open.
                        ToastUtils2.showToast(model.getMessage());
                    }
                }
            }
        });
        unbindBankCardRequest.build().execute();
    }

    /**
     * 直接加载解绑菜单
     */
    public void showUnbindMenu() {
        // Any existing dialog is dismissed and dropped first, so unbindDialog is always null at
        // the check below and each call builds a new dialog.
        dismissUnbindMenu();
        if (null == unbindDialog) {
            unbindDialog = new Dialog(getActivity(), R.style.SquaredUnbindBankCardMenuStyle);
            // The dialog sits at the bottom of the screen with the content behind it dimmed to
            // half.
            unbindDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            unbindDialog.getWindow().getAttributes().dimAmount = 0.5f;
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pick_unbind_bankcard_select, null);
            // The minimum width is the screen width in pixels, so the menu spans the full width.
            contentView.setMinimumWidth(getActivity().getResources().getDisplayMetrics().widthPixels);
            // 解绑
            View unbindView = contentView.findViewById(R.id.select_unbind_bankcard);
            unbindView.setOnClickListener(new MyBankCardListItemDetailFragment$3(this));
            // 取消
            View cancelView = contentView.findViewById(R.id.select_cancel);
            cancelView.setOnClickListener(new MyBankCardListItemDetailFragment$4(this));
            // Back or outside-touch cancellation also goes through dismissUnbindMenu, so the field
            // is cleared on that path too.
            unbindDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissUnbindMenu();
                }
            });
            unbindDialog.setContentView(contentView);
            // 显示对话框
            unbindDialog.show();
        }
    }

    /**
     * 关闭解绑菜单
     */
    final void dismissUnbindMenu() {
        // This can be called with no dialog; dismiss runs only when the dialog is showing, and the
        // reference is cleared either way.
        if (null != unbindDialog) {
            if (unbindDialog.isShowing()) {
                unbindDialog.dismiss();
            }
            unbindDialog = null;
        }
    }
}
