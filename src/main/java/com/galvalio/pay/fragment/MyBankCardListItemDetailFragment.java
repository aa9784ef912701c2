/*
 * Shows one bound bank card, passed in the fragment arguments, with its phone number and payment
 * limits, and lets the user unbind it. onInflated looks up the views, and onStartLoading then
 * reads the card and fills them, so loading depends on inflation having run first. Unbinding goes
 * showUnbindMenu, then the bottom menu's unbind option, then the password screen launched with
 * request code 1004, then onActivityResult, then unbindCard. A successful unbind finishes the host
 * activity with RESULT_OK. bankCard is the state these steps share: it is set during loading and
 * read when the unbind request is built.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.manager.BankCardManager;
import com.galvalio.pay.model.MyBankListResultModel.MyBankCard;
import com.galvalio.pay.mvc.controller.BankCardItemBinder;
import com.galvalio.pay.mvc.controller.BankCardItemBinder.ItemActionListener;
import com.galvalio.pay.mvc.view.MyBankCardListItemView;
import com.galvalio.pay.request.UnbindBankCardRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

public class MyBankCardListItemDetailFragment extends AsyncLoadFragment {
    private MyBankCardListItemView bankCardView;
    private TextView mobileNumberText;
    private TextView singleLimitText;
    private TextView dailyLimitText;

    /**
     * The bottom unbind menu while it exists; dismissUnbindMenu closes it and sets this back to
     * null.
     */
    private Dialog unbindMenu;

    /**
     * Set in onStartLoading; unbindCard reads the card id and member id from it, so unbinding
     * needs loading to have run.
     */
    private MyBankCard bankCard;

    @Override
    protected void onStartLoading() {
        // The arguments must exist and hold a MyBankCard under "myBankCard"; otherwise the cast
        // fails, or a null card fails in bindCardInfo.
        bankCard = (MyBankCard) getArguments().getSerializable("myBankCard");
        BankCardItemBinder itemBinder = new BankCardItemBinder();
        itemBinder.bind(bankCardView, bankCard);
        // When the binder reports that this card was made the default, the badge switches to the
        // default icon and BankCardManager is notified of the change.
        itemBinder.setItemActionListener(new ItemActionListener() {

            @Override
            public void onDefaultCardSet(String cardName) {
                bankCardView.getDefaultBankText().setBackgroundResource(R.drawable.icon_default);
                BankCardManager.getInstance().notifyDefaultCardChanged();
            }
        });
        bindCardInfo(bankCard);
    }

    private void bindCardInfo(MyBankCard cardInfo) {
        // The raw phone is passed through StringUtils.getMobileNumber before display, not shown as
        // stored.
        mobileNumberText.setText(StringUtils.getMobileNumber(cardInfo.getPhone()));
        // Both limits are shown as the description strings the card model already holds, with no
        // formatting here.
        singleLimitText.setText(cardInfo.getAmountOrderDesc());
        dailyLimitText.setText(cardInfo.getAmountDayDesc());
    }

    @Override
    protected void onInflated(View contentView, Bundle data) {
        // Fills the view fields that onStartLoading and bindCardInfo later write to.
        bindViews();
    }

    private void bindViews() {
        // Looks views up in the base class's mContentView rather than the contentView parameter.
        bankCardView = (MyBankCardListItemView) mContentView.findViewById(R.id.view_listitem_bank_card);
        mobileNumberText = (TextView) mContentView.findViewById(R.id.tv_mobile_number);
        singleLimitText = (TextView) mContentView.findViewById(R.id.tv_single_payment_limits);
        dailyLimitText = (TextView) mContentView.findViewById(R.id.tv_daliy_payment_limits);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bank_card_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 1004, which openUnbindPasswordInput uses, with RESULT_OK and an intent goes on
        // to unbind; a cancelled password entry does nothing.
        if (1004 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            String password = data.getStringExtra("extra_password");
            unbindCard(password);
        }
        // super is still called for every result, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开解绑时密码输入页面
     */
    private void openUnbindPasswordInput() {
        // The unbind statistics event is recorded before the password screen opens.
        StatManager.trackEventWithParams("TJ_INDIVIDUAL_CENTER_MY_BANK_DETAIL_UNBOUND", null);
        // Request code 1004 ties the entered password back to onActivityResult.
        InputPayPasswordActivity.startForResult(this, getString(R.string.pay_input_pay_password_for_remove_bank_card_title), getString(R.string.pay_input_pay_password_for_remove_bank_card_tip),
                1004);
    }

    /**
     * 解绑银行卡
     */
    private void unbindCard(String password) {
        // 显示loading 对话框
        setLoadingViewCancelable(false);
        // The loading view was just made non-cancelable, so the user cannot dismiss it while the
        // unbind request runs.
        showLoadingView();
        UnbindBankCardRequest request = new UnbindBankCardRequest();
        // Card and member ids come from the loaded card; the password comes from the password
        // screen's result.
        request.setCardId(bankCard.getCardId());
        request.setPassword(password);
        request.setMemberId(bankCard.getMemberId());
        request.setResponseListener(new ResponseListener<BaseErrorModel>() {

            @Override
            public void onDataReceived(BaseErrorModel model) {
                // Loading is dismissed for every response; a null model then shows no message at
                // all.
                MyBankCardListItemDetailFragment.this.dismissLoadingView();
                if (null != model) {
                    // On success the host activity gets RESULT_OK, so whoever started it can tell
                    // the card was removed.
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        ToastUtils2.show(R.string.pay_bank_card_detail_unbind_success);
                        // The response can arrive after the fragment is detached, when getActivity
                        // would return null.
                        if (isAdded()) {
                            MyBankCardListItemDetailFragment.this.getActivity().setResult(Activity.RESULT_OK);
                            MyBankCardListItemDetailFragment.this.getActivity().finish();
                        }
                    } else {
                        // On failure the server's own message is shown, and the screen stays open.
                        ToastUtils2.showMessage(model.getMessage());
                    }
                }
            }
        });
        request.build().start();
    }

    public void showUnbindMenu() {
        // dismissUnbindMenu closes any open menu and nulls the field, so the null check below
        // passes and each call builds and shows a new dialog.
        dismissUnbindMenu();
        if (unbindMenu == null) {
            unbindMenu = new Dialog(getActivity(), R.style.SquaredUnbindBankCardMenuStyle);
            // The dialog sits at the bottom of the screen and dims what is behind it by half.
            unbindMenu.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            unbindMenu.getWindow().getAttributes().dimAmount = 0.5f;
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pick_unbind_bankcard_select, null);
            // The minimum width is set to the screen width so the menu spans the whole bottom
            // edge.
            contentView.setMinimumWidth(getActivity().getResources().getDisplayMetrics().widthPixels);
            contentView.findViewById(R.id.select_unbind_bankcard).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    // The menu is closed before the password screen opens, so it is not still
                    // showing when the user returns.
                    dismissUnbindMenu();
                    // 打开输入密码页面(解绑)
                    openUnbindPasswordInput();
                }
            });
            contentView.findViewById(R.id.select_cancel).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    dismissUnbindMenu();
                }
            });
            // Back or outside taps also go through dismissUnbindMenu, so the field is cleared
            // however the menu closes.
            unbindMenu.setOnCancelListener(new OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissUnbindMenu();
                }
            });
            unbindMenu.setContentView(contentView);
            unbindMenu.show();
        }
    }

    /**
     * Does nothing when no menu exists. Otherwise it dismisses the menu only if it is still
     * showing, then always drops the reference.
     */
    private void dismissUnbindMenu() {
        if (unbindMenu != null) {
            if (unbindMenu.isShowing()) {
                unbindMenu.dismiss();
            }
            unbindMenu = null;
        }
    }
}
