/*
 * Collects the phone number, bank card number, ID number and SMS code needed to reset the payment
 * password, and checks them with the server. Loading first shows the user's default bank card.
 * Text watchers enable the send-code button only for a valid mobile number, and through
 * changeListener and updateNextButtonState they enable the next button only when all four fields
 * pass. A successful verification asks the host ResetPasswordActivity to show the set-new-password
 * fragment with the SMS code. Adding a new card opens another activity, whose RESULT_OK closes
 * this one.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.activity.ResetPasswordActivity;
import com.galvalio.pay.request.MyBankCardListRequest;
import com.galvalio.pay.request.VerifyUserInfoRequest;
import com.galvalio.pay.sub.bankcard.request.SendSmsCodeRequest;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.type.FragmentItem;
import com.galvalio.pay.util.BankCardUtils;
import com.galvalio.pay.widget.CountDownButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.listener.ResponseListener;

public class UserInfoVerifyFragment extends AsyncLoadFragment implements View.OnClickListener {

    private EditText phoneNumEdit;
    /**
     * Bound to the ib_clear button, which empties the bank card field rather than the phone field.
     */
    private ImageButton clearPhoneButton;
    private EditText bankCardNumEdit;
    private ImageButton clearUserIdButton;
    private EditText userIdNumEdit;
    private Button nextStepButton;
    private GalvalioImageView bankLogo;
    private TextView bankCardInfoText;
    private View addBankCardView;
    private EditText smsCodeEdit;
    private CountDownButton sendSmsButton;

    @Override
    protected void onStartLoading() {
        // The only data loaded is the bank card list; the form itself needs nothing to start.
        loadBankCard();
    }

    private void loadBankCard() {
        showLoadingView();
        MyBankCardListRequest myBankCardListRequest = new MyBankCardListRequest();
        myBankCardListRequest.setResponseListener(new ResponseListener<MyBankListResultModel>() {
            @Override
            public void onDataReceived(MyBankListResultModel myBankListResultModel) {
                // The loading view is removed for any response, including null; only a successful
                // one updates the card area.
                dismissLoadingView();
                if (myBankListResultModel != null) {
                    if (ResponseUtils.isSuccess(myBankListResultModel.getStatus())) {
                        // BankCardUtils picks the default card from the returned list; a null pick
                        // is ignored by showBankCard.
                        MyBankListResultModel.MyBankCard bankCardList = BankCardUtils.getDefaultBankCard(myBankListResultModel.getData());
                        showBankCard(bankCardList);
                    }
                }
            }
        }).build().start();
    }

    private void showBankCard(MyBankListResultModel.MyBankCard card) {
        if (card == null) {
            return;
        }
        // A card without an image URL gets the default bank icon directly, while one with a URL
        // passes that same icon along with the URL.
        if (!TextUtils.isEmpty(card.getImgUrl())) {
            bankLogo.loadImage(card.getImgUrl(), R.drawable.card_bank_icon_default);
        } else {
            bankLogo.setImageResource(R.drawable.card_bank_icon_default);
        }

        // Card type 1 is labelled credit and any other type debit; the last argument is the
        // end-number label followed by the tail that getCardNoTail takes from the full card
        // number.
        bankCardInfoText.setText(ResourceUtils.getString(R.string.pay_bank_card_usage,
                card.getBankName(),
                1 == card.getCardType() ? ResourceUtils.getString(R.string.credit_card) : ResourceUtils.getString(R.string.debit_card),
                ResourceUtils.getString(R.string.pocket_money_recharge_end_bank_no) + BankCardUtils.getCardNoTail(card.getBankCardNo())));
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
    }

    private void bindViews() {
        phoneNumEdit = (EditText) mContentView.findViewById(R.id.phone_num);
        bankCardNumEdit = (EditText) mContentView.findViewById(R.id.et_bank_card_number);
        nextStepButton = (Button) mContentView.findViewById(R.id.btn_verify_next_step);
        clearPhoneButton = (ImageButton) mContentView.findViewById(R.id.ib_clear);
        userIdNumEdit = (EditText) mContentView.findViewById(R.id.et_user_id_num);
        clearUserIdButton = (ImageButton) mContentView.findViewById(R.id.user_id_clear);
        bankLogo = (GalvalioImageView) mContentView.findViewById(R.id.bankcard_logo);
        bankCardInfoText = (TextView) mContentView.findViewById(R.id.bankcard_name_num_type);
        addBankCardView = mContentView.findViewById(R.id.add_new_bankcard);
        smsCodeEdit = (EditText) mContentView.findViewById(R.id.sms_code);
        sendSmsButton = (CountDownButton) mContentView.findViewById(R.id.send_sms_btn);
        // Both buttons start disabled; the watchers set up next enable them once the input is
        // valid.
        sendSmsButton.setEnabled(false);
        nextStepButton.setEnabled(false);
        setupListeners();
    }

    private void setupListeners() {
        phoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send-code button tracks only the phone field: it is enabled when the trimmed
                // text is non-empty and the raw text counts as a mobile number per StringUtils.
                if (!TextUtils.isEmpty(phoneNumEdit.getText().toString().trim().trim())
                        && StringUtils.isMobileNumber(phoneNumEdit.getText().toString())) {
                    sendSmsButton.setEnabled(true);
                } else {
                    sendSmsButton.setEnabled(false);
                }

                // The phone field also feeds the next-button check, since the phone number is one
                // of its conditions.
                if (changeListener != null) {
                    changeListener.onEditableChanged(s);
                }
            }
        });

        // The other three fields share one watcher, which only forwards to changeListener.
        bankCardNumEdit.addTextChangedListener(textWatcher);

        userIdNumEdit.addTextChangedListener(textWatcher);

        smsCodeEdit.addTextChangedListener(textWatcher);

        nextStepButton.setOnClickListener(this);
        clearUserIdButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        addBankCardView.setOnClickListener(this);
        sendSmsButton.setOnClickListener(this);
    }

    /**
     * Field initializers run when the fragment is constructed, so this watcher and changeListener
     * exist before onInflated attaches them, even though they are declared below setupListeners.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (changeListener != null) {
                changeListener.onEditableChanged(s);
            }
        }
    };

    EditableChangeListener changeListener = new EditableChangeListener() {
        @Override
        public void onEditableChanged(Editable s) {
            updateNextButtonState();
        }
    };

    /**
     * A one-method hook between the watchers and the enable logic; every watcher calls it on each
     * change.
     */
    interface EditableChangeListener {
        void onEditableChanged(Editable s);
    }

    /**
     * All seven conditions must hold. A valid mobile number, any non-empty card number, an
     * 18-character ID and a 6-character code enable the button; a 17-character ID or a 5-character
     * code disables it again. The card number is checked only for being non-empty.
     */
    private void updateNextButtonState() {
        if (!TextUtils.isEmpty(phoneNumEdit.getText().toString().trim())
                && StringUtils.isMobileNumber(phoneNumEdit.getText().toString())
                && !TextUtils.isEmpty(bankCardNumEdit.getText().toString().trim())
                && !TextUtils.isEmpty(userIdNumEdit.getText().toString().trim())
                && userIdNumEdit.length() == 18//验证身份证
                && !TextUtils.isEmpty(smsCodeEdit.getText().toString().trim())
                && smsCodeEdit.getText().toString().trim().length() == 6) {
            nextStepButton.setEnabled(true);
        } else {
            nextStepButton.setEnabled(false);
        }
    }

    private void clearBankCardNum() {
        bankCardNumEdit.setText("");
        bankCardNumEdit.requestFocus();
    }

    private void clearUserIdNum() {
        userIdNumEdit.setText("");
        userIdNumEdit.requestFocus();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_info_verify;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        // Dispatch by view id; the ib_clear id clears the bank card field.
        if (id == R.id.btn_verify_next_step) {
            submitVerify();
        } else if (id == R.id.ib_clear) {
            clearBankCardNum();
        } else if (id == R.id.user_id_clear) {
            clearUserIdNum();
        } else if (id == R.id.add_new_bankcard) {
            goAddBankCard();
        } else if (id == R.id.send_sms_btn) {
            sendSmsCode();
        }
    }

    private void submitVerify() {
        // The loading view is made non-cancelable and the next button disabled, so the user can
        // neither dismiss it nor tap next again while the request runs.
        setLoadingViewCancelable(false);
        showLoadingView();

        nextStepButton.setEnabled(false);

        // 把验证短信码传到下个界面
        final Bundle bundle = new Bundle();
        // The trimmed code is captured when next is tapped, so later edits to the field do not
        // change what the next fragment receives; the request itself gets the untrimmed text.
        bundle.putString("smsVerifyCode", smsCodeEdit.getText().toString().trim());

        VerifyUserInfoRequest verifyRequest = new VerifyUserInfoRequest();

        verifyRequest.setBankCardNo(bankCardNumEdit.getText().toString());
        verifyRequest.setPhone(phoneNumEdit.getText().toString());
        verifyRequest.setIdNumber(userIdNumEdit.getText().toString());
        verifyRequest.setSmsCode(smsCodeEdit.getText().toString());

        verifyRequest.setResponseListener(new ResponseListener<BaseErrorModel>() {
            @Override
            public void onDataReceived(BaseErrorModel baseErrorModel) {
                dismissLoadingView();
                // The button is re-enabled before the response is checked, so a null or failed
                // reply leaves the form ready for another try.
                nextStepButton.setEnabled(true);

                // isAdded keeps a reply that arrives after the fragment has left its activity from
                // touching it; the success path requires the host to be a ResetPasswordActivity,
                // as the cast demands.
                if (baseErrorModel != null && isAdded()) {
                    if (ResponseUtils.isSuccess(baseErrorModel.getStatus())) {
                        ((ResetPasswordActivity) getActivity()).showFragmentWithArgs(FragmentItem.SET_NEW_PAY_PASSWORD_FRAGMENT, bundle, true);
                    } else {
                        ToastUtils2.show(baseErrorModel.getMessage());
                    }
                }
            }
        }).build().start();
    }

    private void goAddBankCard() {
        // 1006 is the request code that onActivityResult matches below.
        AddBankCardActivity.startForResult(this, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for that request closes the host activity; cancelling the add-card flow
        // returns to this form.
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK && isAdded()) {
            getActivity().finish();
        }
    }

    private void sendSmsCode() {
        setLoadingViewCancelable(false);
        showLoadingView();
        SendSmsCodeRequest sendSmsCodeRequest = new SendSmsCodeRequest();
        // The phone number is sent trimmed, matching the trimmed check that enabled this button.
        sendSmsCodeRequest.setMobile(phoneNumEdit.getText().toString().trim());
        sendSmsCodeRequest.setResponseListener(new ResponseListener<StatusModel>() {
            @Override
            public void onDataReceived(StatusModel baseErrorModel) {
                dismissLoadingView();

                if (baseErrorModel != null && isAdded()) {
                    if (ResponseUtils.isSuccess(baseErrorModel.getStatus())) {
                        // The countdown starts only on success, so after a failed send it does not
                        // run and the server's message is shown instead.
                        sendSmsButton.startCountDown();

                        smsCodeEdit.requestFocus();
                    } else {
                        ToastUtils2.show(baseErrorModel.getMessage());
                    }
                }
            }
        });

        sendSmsCodeRequest.build().start();
    }
}
