/*
 * Collects a phone number, bank card number, 18-character ID number and 6-character SMS code,
 * verifies them with the server, and on success asks the host ResetPasswordActivity to show the
 * set-new-pay-password screen with the code. On start it fetches the bank card list and shows the
 * card BankCardFormatter picks as default. Text watchers on the four fields feed
 * updateNextButtonState, and the phone watcher also toggles the SMS button. Every click passes
 * through onClick, which wraps it in a UserInfoVerifyClickClosure for EventDispatcher's
 * around-advice, after which dispatchClick routes it by view id. Successfully adding a new card
 * finishes the host activity.
 */
package com.galvalio.pay.sub.bankcard.fragment;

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

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.activity.ResetPasswordActivity;
import com.galvalio.pay.sub.bankcard.request.BankCardListRequest;
import com.galvalio.pay.sub.bankcard.request.SendSmsCodeRequest;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.bankcard.util.BankCardFormatter;
import com.galvalio.pay.sub.main.request.VerifyIdentityRequest;
import com.galvalio.pay.sub.main.widget.CountDownButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class UserInfoVerifyFragment extends FFBaseAsyncFragment implements View.OnClickListener {

    /**
     * Paired with onActivityResult; only RESULT_OK arriving with this code closes the host
     * activity.
     */
    private static final int REQUEST_CODE_ADD_BANK_CARD = 1006;

    private EditText phoneEdit;

    private EditText bankCardNumEdit;

    private Button nextStepButton;

    private ImageButton clearBankCardButton;

    private EditText userIdEdit;

    private ImageButton clearUserIdButton;

    private GalvalioImageView bankCardLogo;

    private TextView bankCardNameText;

    private View addBankCardView;

    private EditText smsCodeEdit;

    /**
     * Enabled only while the phone field holds a mobile number; start() runs once the server
     * accepts an SMS request.
     */
    private CountDownButton sendSmsButton;

    @Override
    protected void onStartLoading() {
        // Fetches the card list only to display the default card; none of the form fields depend
        // on its result.
        loadBankCardList();
    }

    /**
     * Shows the loading view, then fires the list request asynchronously; its callback hides the
     * view again.
     */
    private void loadBankCardList() {
        showLoadingView();
        BankCardListRequest request = new BankCardListRequest();
        request.setDataCallback(new DataCallback<MyBankListModel>() {
            @Override
            public void onDataCallback(MyBankListModel data) {
                handleBankList(data);
            }

            public void handleBankList(MyBankListModel data) {
                // Hidden before the checks, so a null or failed response still clears the loading
                // view, leaving the card area unchanged and showing no message.
                dismissLoadingView();
                if (data == null || !ResponseUtils.isSuccess(data.getStatus())) {
                    return;
                }
                // A null result is tolerated: showBankCardInfo then leaves the card views as they
                // are.
                MyBankListModel.Data defaultData = BankCardFormatter.getDefaultCard(data.getData());
                showBankCardInfo(defaultData);
            }
        });
        request.build().execute();
    }

    /**
     * Does nothing for a null item. An empty image URL sets the default bank icon directly instead
     * of loading it.
     */
    private void showBankCardInfo(MyBankListModel.Data item) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                bankCardLogo.loadImage(item.getImgUrl(), R.drawable.card_bank_icon_default);
            } else {
                bankCardLogo.setImageResource(R.drawable.card_bank_icon_default);
            }
            // Fills the usage string with bank name, card type (cardType 1 gives the credit label,
            // any other value debit) and the tail label followed by the last four card digits, so
            // a card ending 1234 shows the label then 1234.
            bankCardNameText.setText(ResourceUtils.getString(R.string.pay_bank_card_usage, item.getBankName(),
                    1 == item.getCardType() ? ResourceUtils.getString(R.string.credit_card) : ResourceUtils.getString(R.string.debit_card),
                    ResourceUtils.getString(R.string.pocket_money_recharge_end_bank_no)
                            + BankCardFormatter.getLastFourDigits(item.getBankCardNo())));
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        phoneEdit = (EditText) mContentView.findViewById(R.id.phone_num);
        bankCardNumEdit = (EditText) mContentView.findViewById(R.id.et_bank_card_number);
        nextStepButton = (Button) mContentView.findViewById(R.id.btn_verify_next_step);
        clearBankCardButton = (ImageButton) mContentView.findViewById(R.id.ib_clear);
        userIdEdit = (EditText) mContentView.findViewById(R.id.et_user_id_num);
        clearUserIdButton = (ImageButton) mContentView.findViewById(R.id.user_id_clear);
        bankCardLogo = (GalvalioImageView) mContentView.findViewById(R.id.bankcard_logo);
        bankCardNameText = (TextView) mContentView.findViewById(R.id.bankcard_name_num_type);
        addBankCardView = mContentView.findViewById(R.id.add_new_bankcard);
        smsCodeEdit = (EditText) mContentView.findViewById(R.id.sms_code);
        sendSmsButton = (CountDownButton) mContentView.findViewById(R.id.send_sms_btn);

        // Both action buttons start disabled and only the text watchers enable them, so an
        // untouched form can neither send a code nor submit.
        sendSmsButton.setEnabled(false);
        nextStepButton.setEnabled(false);
        bindListeners();
    }

    private void bindListeners() {
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables sending a code only for a non-blank value StringUtils accepts as a
                // mobile number; clearing or breaking the number disables it again.
                if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim()) && StringUtils.isMobileNumber(phoneEdit.getText().toString())) {
                    sendSmsButton.setEnabled(true);
                } else {
                    sendSmsButton.setEnabled(false);
                }
                // Also runs the next-button check, so the phone field counts toward both buttons.
                if (changeListener != null) {
                    changeListener.onEditableChanged(s);
                }

            }
        });
        // One watcher instance is shared by the other three fields, since each needs only the
        // next-button recheck.
        bankCardNumEdit.addTextChangedListener(sharedTextWatcher);
        userIdEdit.addTextChangedListener(sharedTextWatcher);
        smsCodeEdit.addTextChangedListener(sharedTextWatcher);

        // All five clickable views route to this fragment's onClick, and dispatchClick tells them
        // apart by id.
        nextStepButton.setOnClickListener(this);
        clearUserIdButton.setOnClickListener(this);
        clearBankCardButton.setOnClickListener(this);
        addBankCardView.setOnClickListener(this);
        sendSmsButton.setOnClickListener(this);
    }

    TextWatcher sharedTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    interface EditableChangeListener {
        void onEditableChanged(Editable s);
    }

    /**
     * Enables Next only when all conditions hold: valid mobile, non-blank card number, ID field of
     * exactly 18 characters and trimmed SMS code of exactly 6. The ID length is measured
     * untrimmed, so 17 characters plus a trailing space counts as 18 and passes, while 18 plus a
     * space counts as 19 and fails.
     */
    private void updateNextButtonState() {
        if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim()) && StringUtils.isMobileNumber(phoneEdit.getText().toString())
                && !TextUtils.isEmpty(bankCardNumEdit.getText().toString().trim()) && !TextUtils.isEmpty(userIdEdit.getText().toString().trim())
                && userIdEdit.length() == 18 && !TextUtils.isEmpty(smsCodeEdit.getText().toString().trim()) && smsCodeEdit.getText().toString().trim().length() == 6) {
            nextStepButton.setEnabled(true);
        } else {
            nextStepButton.setEnabled(false);
        }
    }

    private void clearBankCardNum() {
        // Clearing fires the shared watcher, so Next is disabled again; focus then returns to the
        // field for re-entry.
        bankCardNumEdit.setText("");
        bankCardNumEdit.requestFocus();
    }

    private void clearUserId() {
        userIdEdit.setText("");
        userIdEdit.requestFocus();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_info_verify;
    }

    @Override
    public void onClick(View v) {
        // The trace engine brackets the advice call; any Throwable from the advice or handler is
        // rethrown unchecked, and onClickEventExit is then skipped.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Uses the static part prepared in the static initializer, with this fragment as both
            // this and target and v as the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // The click body runs through the event aspect as an around-advice closure
            EventDispatcher.getInstance().aroundClick(new UserInfoVerifyClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static so the closure can call it with the fragment from its state array; ids not listed are
     * ignored. Only the Next button logs a StatService event before acting.
     */
    static final void dispatchClick(UserInfoVerifyFragment currentFragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.btn_verify_next_step) {
            StatService.onEvent("fft_jinrongshezhi_zhifushezhi_wangjimima_shengfenyanzheng");
            currentFragment.submitVerify();
        } else if (id == R.id.ib_clear) {
            currentFragment.clearBankCardNum();
        } else if (id == R.id.user_id_clear) {
            currentFragment.clearUserId();
        } else if (id == R.id.add_new_bankcard) {
            currentFragment.goAddBankCard();
        } else if (id == R.id.send_sms_btn) {
            currentFragment.sendSmsCode();
        }
    }

    private void submitVerify() {
        // Loading is made non-cancelable and Next disabled, so the request can be neither
        // dismissed nor resubmitted while pending.
        setLoadingViewCancelable(false);
        showLoadingView();
        nextStepButton.setEnabled(false);

        // The trimmed SMS code is captured now and handed to the next screen as smsVerifyCode,
        // while the request sends the untrimmed text of all four fields.
        final Bundle args = new Bundle();
        args.putString("smsVerifyCode", smsCodeEdit.getText().toString().trim());

        VerifyIdentityRequest request = new VerifyIdentityRequest();
        request.setBankCardNo(bankCardNumEdit.getText().toString());
        request.setMobile(phoneEdit.getText().toString());
        request.setIdCardNo(userIdEdit.getText().toString());
        request.setSmsCode(smsCodeEdit.getText().toString());

        request.setDataCallback(new DataCallback<StatusModel>() {
            @Override
            public void onDataCallback(StatusModel data) {
                handleSubmitResult(data);
            }

            public void handleSubmitResult(StatusModel data) {
                dismissLoadingView();
                // Next is re-enabled on every callback, even a null response, without rechecking
                // the fields.
                nextStepButton.setEnabled(true);
                // The isAdded check guards the activity access; the cast requires the host to be
                // ResetPasswordActivity. A null response only hides the loading view.
                if (data != null && isAdded()) {
                    if (ResponseUtils.isSuccess(data.getStatus())) {
                        ((ResetPasswordActivity) getActivity()).showFragment(FragmentItem.SET_NEW_PAY_PASSWORD_FRAGMENT, args, true);
                    } else {
                        ToastUtils2.show(data.getMessage());
                    }
                }
            }
        });
        request.build().execute();
    }

    private void goAddBankCard() {
        // Starts the add-card flow at the card-number step; its result returns to onActivityResult
        // under code 1006.
        AddBankCardActivity.launchForResult(this, FragmentItem.INPUT_BANK_CARD_NUM, REQUEST_CODE_ADD_BANK_CARD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves this screen open; a successful card addition finishes the whole
        // host activity rather than returning here.
        if (requestCode == REQUEST_CODE_ADD_BANK_CARD && resultCode == Activity.RESULT_OK) {
            if (isAdded()) {
                getActivity().finish();
            }
        }
    }

    /**
     * Describes onClick as a public method (modifier 1) taking one View named v and returning
     * void; every join point made in onClick shares this static part.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("UserInfoVerifyFragment.java", UserInfoVerifyFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.pay.sub.bankcard.fragment.UserInfoVerifyFragment", "android.view.View", "v", "",
                "void"), 200);
    }

    /**
     * Sends the trimmed phone number. On success the countdown starts and focus moves to the code
     * field; a failure shows the server message, and a null response or detached fragment only
     * hides the loading view.
     */
    private void sendSmsCode() {
        setLoadingViewCancelable(false);
        showLoadingView();
        SendSmsCodeRequest request = new SendSmsCodeRequest();
        request.setMobile(phoneEdit.getText().toString().trim());
        request.setDataCallback(new DataCallback<StatusModel>() {

            @Override
            public void onDataCallback(StatusModel data) {
                handleSmsResult(data);
            }

            public void handleSmsResult(StatusModel data) {
                dismissLoadingView();
                if (data != null && isAdded()) {
                    if (ResponseUtils.isSuccess(data.getStatus())) {
                        sendSmsButton.start();
                        smsCodeEdit.requestFocus();
                    } else {
                        ToastUtils2.show(data.getMessage());
                    }
                }
            }
        });
        request.build().execute();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Must stay above the static block: static initializers run in text order, so placed below it
     * this = null would wipe the value initJoinPoints sets.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    static {
        initJoinPoints();
    }
}
