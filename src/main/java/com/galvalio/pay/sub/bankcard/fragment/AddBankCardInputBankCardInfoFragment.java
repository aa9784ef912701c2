/*
 * Collects the remaining details needed to bind a bank card (mobile number, and for credit cards
 * the CVV2 and expiry month) and sends a bind request, then opens an SMS-code dialog on success.
 * Card number, holder name, user id and the card's bank/type model arrive as fragment arguments in
 * onStartLoading. Text watchers and the agreement checkbox call updateNextButton, which enables
 * the next button only when the input is valid. A click on next goes through the event dispatcher
 * to handleClick, then submitCardInfo and requestBindCard. The shared calendar field carries the
 * chosen expiry from the validation step to the submit step.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.galvalio.basecore.commonUI.datepicker.TwoWheelViewDialog;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.bankcard.dialog.VerifySmsCodeDialog;
import com.galvalio.pay.sub.bankcard.model.BankCardIdModel;
import com.galvalio.pay.sub.bankcard.model.BankCardInfoModel;
import com.galvalio.pay.sub.bankcard.request.BankCardBindRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 填写银行卡信息
 */
@NBSInstrumented
public class AddBankCardInputBankCardInfoFragment extends FFBaseAsyncFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Starts at the current time, but updateNextButton overwrites it with the first day of the
     * picked expiry month, and submitCardInfo formats whatever it holds at that moment.
     */
    private Calendar calendar;
    // 银行卡信息
    private BankCardInfoModel.Data bankCardInfo;
    private RealNameInfoResult.Data realNameInfo;
    /**
     * Sent unchanged as the card number of the bind request.
     */
    private String cardNumber;
    /**
     * Prefilled into the name field when non-empty, and sent as the member name in the bind
     * request.
     */
    private String cardHolder;
    /**
     * Passed to requestBindCard as the idCard value; when it is empty the next button stays
     * disabled.
     */
    private String userId;
    /**
     * Fixed-size tables for the expiry picker, filled by initDateOptions: twelve years starting at
     * the current year, and months 1 to 12.
     */
    private Integer[] yearOptions;
    private Integer[] monthOptions;
    private Button nextButton;
    private EditText mobileEdit;
    private EditText holderNameEdit;
    private EditText cvv2Edit;
    private TextView validityTimeView;
    private TextView bankNameView;
    private TextView cardTypeView;
    private TextView protocolView;
    private LinearLayout cvv2Layout;
    private LinearLayout validityLayout;
    private View cvv2Divider;
    private View validityDivider;
    private CheckBox agreeCheckBox;
    /**
     * Attached to the mobile, CVV2 and validity fields so that each edit re-checks whether the
     * next button may be enabled.
     */
    TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skipped while the agreement box is unchecked, because setAgreeChecked has already
            // disabled the button and a valid input must not re-enable it.
            if (agreeCheckBox.isChecked()) {
                updateNextButton();
            }
        }

    };

    /**
     * Kept as a single instance so that repeated successful binds reuse the same dialog;
     * showVerifyDialog relies on this.
     */
    private VerifySmsCodeDialog verifyDialog = new VerifySmsCodeDialog();

    // 有效期年月选择对话框
    private TwoWheelViewDialog<Integer> datePicker;

    /**
     * Reads the arguments, builds the picker tables and fills the card views; fillCardInfo writes
     * into views found by initViews, so it needs the content view to be inflated first.
     */
    @Override
    protected void onStartLoading() {
        setTitle(getString(R.string.pay_add_bank_card_step_input_bank_card_info_title));
        Bundle args = getArguments();
        bankCardInfo = (BankCardInfoModel.Data) args.getSerializable("extra_bank_card_info");
        realNameInfo = (RealNameInfoResult.Data) args.getSerializable("extra_real_name_info");
        cardNumber = args.getString("extra_bank_card_number");
        cardHolder = args.getString("extra_bank_card_holder");
        userId = args.getString("extra_bank_card_user_id");
        initDateOptions();
        fillCardInfo();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedState) {
        initViews();
    }

    /**
     * Each array is created only when it is null, so a second call refills the same arrays. For a
     * current year Y, yearOptions becomes Y through Y+11 and monthOptions becomes 1 through 12.
     */
    private void initDateOptions() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        if (yearOptions == null) {
            yearOptions = new Integer[12];
        }
        if (monthOptions == null) {
            monthOptions = new Integer[12];
        }

        final int year = calendar.get(Calendar.YEAR);
        for (int i = 0; i < yearOptions.length; i++) {
            monthOptions[i] = i + 1;
        }
        for (int i = 0; i < yearOptions.length; i++) {
            yearOptions[i] = year + i;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_bank_card_input_bank_card_info_view;
    }

    /**
     * The button starts disabled. The box is checked before bindListeners runs, so this setChecked
     * call does not reach onCheckedChanged.
     */
    private void initViews() {
        nextButton = (Button) mContentView.findViewById(R.id.btn_next_step);
        nextButton.setEnabled(false);
        bankNameView = (TextView) mContentView.findViewById(R.id.tv_bank_name);
        cardTypeView = (TextView) mContentView.findViewById(R.id.tv_bank_card_type);
        mobileEdit = (EditText) mContentView.findViewById(R.id.et_mobile_number);
        holderNameEdit = (EditText) mContentView.findViewById(R.id.et_name);
        cvv2Layout = (LinearLayout) mContentView.findViewById(R.id.ll_credit_card_cvv2);
        validityLayout = (LinearLayout) mContentView.findViewById(R.id.ll_credit_card_validity_time);
        cvv2Edit = (EditText) mContentView.findViewById(R.id.et_credit_card_cvv2);
        validityTimeView = (TextView) mContentView.findViewById(R.id.et_credit_card_validity_time);
        protocolView = (TextView) mContentView.findViewById(R.id.tv_protocol);
        agreeCheckBox = (CheckBox) mContentView.findViewById(R.id.pocket_agree_selected);
        cvv2Divider = mContentView.findViewById(R.id.divider_cvv2);
        validityDivider = mContentView.findViewById(R.id.divider_validity_time);
        agreeCheckBox.setChecked(true);
        agreeCheckBox.setVisibility(View.VISIBLE);

        bindListeners();
    }

    private void bindListeners() {
        protocolView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        validityTimeView.addTextChangedListener(inputWatcher);
        validityTimeView.setOnClickListener(this);
        mobileEdit.addTextChangedListener(inputWatcher);
        cvv2Edit.addTextChangedListener(inputWatcher);
        agreeCheckBox.setOnCheckedChangeListener(this);
    }

    private void fillCardInfo() {
        if (bankCardInfo != null) {
            bankNameView.setText(bankCardInfo.getBankName());
            // Card type 1 is treated as a credit card and keeps the CVV2 and validity rows. Any
            // other type is shown as a debit card, and those rows and their dividers are hidden.
            if (1 == bankCardInfo.getCardType()) {
                cardTypeView.setText(R.string.credit_card);
            } else {
                cardTypeView.setText(R.string.debit_card);
                cvv2Layout.setVisibility(View.GONE);
                cvv2Divider.setVisibility(View.GONE);
                validityLayout.setVisibility(View.GONE);
                validityDivider.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(cardHolder)) {
            holderNameEdit.setText(cardHolder);
        }
    }

    /**
     * Rules for enabling the button: a card model must exist, userId must be non-empty and the
     * mobile number must pass StringUtils.isMobileNumber. Credit cards also need the picker to
     * exist, a CVV2 of exactly three characters after trimming, a non-empty validity text and a
     * passing date comparison.
     */
    private void updateNextButton() {
        if (bankCardInfo == null) {
            nextButton.setEnabled(false);
            return;
        }
        final String mobileNumber = mobileEdit.getText().toString().trim();
        if (1 == bankCardInfo.getCardType()) {
            // datePicker is created only in showValidityPicker, so a credit card stays blocked
            // until the picker has been opened at least once.
            if (datePicker != null) {
                final String cvv2 = cvv2Edit.getText().toString().trim();
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(mobileNumber)
                        || !StringUtils.isMobileNumber(mobileNumber) || TextUtils.isEmpty(cvv2) || cvv2.length() != 3
                        || TextUtils.isEmpty(validityTimeView.getText().toString())) {
                    nextButton.setEnabled(false);
                } else {
                    // The picker returns months 1 to 12, while Calendar months start at 0, so
                    // picked month 1 becomes Calendar.JANUARY. Day, hour, minute and second are
                    // set to the first moment of the month.
                    calendar.set(datePicker.getSelectedItem1().intValue(), datePicker.getSelectedItem2().intValue() - 1, 1, 0, 0, 0);
                    final Calendar now = Calendar.getInstance();
                    now.setTimeInMillis(System.currentTimeMillis());
                    // The button is disabled only when both hold: the picked year is not after the
                    // current year, and the picked month index is below the current one. For
                    // example, picking month 2 of the current year while the current month is 5
                    // gives 1 < 4, which disables it.
                    if (calendar.get(Calendar.YEAR) <= now.get(Calendar.YEAR)
                            && calendar.get(Calendar.MONTH) < now.get(Calendar.MONTH)) {
                        nextButton.setEnabled(false);
                    } else {
                        nextButton.setEnabled(true);
                    }
                }
            } else {
                nextButton.setEnabled(false);
            }
        } else {
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(mobileNumber)
                    || !StringUtils.isMobileNumber(mobileNumber)) {
                nextButton.setEnabled(false);
            } else {
                nextButton.setEnabled(true);
            }

        }
    }

    /**
     * Static description of the onClick execution, created once in the static block and used to
     * build a join point on each click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddBankCardInputBankCardInfoFragment.java",
                AddBankCardInputBankCardInfoFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.bankcard.fragment.AddBankCardInputBankCardInfoFragment",
                        "android.view.View", "v", "", "void"), 234);
    }

    /**
     * The trace engine's enter and exit calls bracket the dispatch. The fragment, view and join
     * point are packed into the closure that the dispatcher uses to reach handleClick.
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click is handled through the event dispatcher, which runs handleClick via the closure
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = { this, v, joinPoint };
            dispatcher.dispatchClick(new InputBankCardInfoClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // rethrow declares RuntimeException as its return type only so this line can use
            // throw. It actually throws the original throwable unchanged, checked ones included.
            throw rethrow(thrown);
        }
    }

    /**
     * Static so the closure can call it with the fragment passed explicitly. Each branch is chosen
     * by view id: the validity field opens the picker, next records two statistics events around
     * the submit, and the protocol text opens the service page.
     */
    final static void handleClick(AddBankCardInputBankCardInfoFragment fragment, View v, final JoinPoint joinPoint) {

        int resId = v.getId();
        if (resId == R.id.et_credit_card_validity_time) {
            fragment.showValidityPicker();
        } else if (resId == R.id.btn_next_step) {
            StatHelper.trackEvent("CARD_FFCARD_BANK");
            fragment.submitCardInfo();
            StatService.onEvent("fft_yinhangka_kaxinxi");
        } else if (resId == R.id.tv_protocol) {
            fragment.openProtocol();
        }
    }

    private void openProtocol() {
        PayServiceImpl.getInstance().getH5Navigator(getActivity()).setUrl(H5Pages.SERVICE_INTRODUCTION.getUrl())
                .setTitle(getString(R.string.pay_add_bank_protocol_name2)).open();
    }

    /**
     * For credit cards this relies on updateNextButton having already stored the picked expiry in
     * calendar. Debit cards send null for both CVV2 and expiry.
     */
    private void submitCardInfo() {
        if (bankCardInfo != null) {
            final String mobileNumber = mobileEdit.getText().toString().trim();
            if (1 == bankCardInfo.getCardType()) {
                String bankCardCVV2 = cvv2Edit.getText().toString();
                final String date = String.valueOf(calendar.getTime());
                if (!TextUtils.isEmpty(date)) {
                    try {
                        Date d = calendar.getTime();
                        // Pattern "MM yy" gives the two-digit month, a space and the last two
                        // digits of the year. Removing the space leaves four digits in
                        // month-then-year order.
                        SimpleDateFormat df = new SimpleDateFormat("MM yy", Locale.getDefault());
                        String bankCardExpiryDate = df.format(d);
                        bankCardExpiryDate = bankCardExpiryDate.replace(" ", "");
                        requestBindCard(userId, mobileNumber, bankCardCVV2, bankCardExpiryDate);
                    } catch (IllegalArgumentException e) {
                    }
                }
            } else {
                requestBindCard(userId, mobileNumber, null, null);
            }
        }
    }

    /**
     * The picker is built on first use and then reused, keeping its selection. Once it exists, the
     * credit-card check in updateNextButton can pass.
     */
    private void showValidityPicker() {
        if (datePicker == null) {
            datePicker = new TwoWheelViewDialog<Integer>(getActivity(), yearOptions, monthOptions);
        }

        datePicker.showWithListener(new TwoWheelViewDialog.OnSelectListener<Integer>() {

            @Override
            public void onSelected(Integer year, Integer month) {
                // Setting this text fires inputWatcher, which re-runs validation with the new
                // selection.
                validityTimeView.setText(String.format("%s年%s月", year, month));
            }
        });
    }

    /**
     * 绑定银行卡
     */
    public void requestBindCard(final String idCard, final String mobile, final String cvv2, final String expireDate) {
        // Disabling the button and showing a non-cancelable loading view blocks a second submit
        // while the request is in flight.
        nextButton.setEnabled(false);
        showLoadingView();
        setLoadingViewCancelable(false);
        BankCardBindRequest request = new BankCardBindRequest();
        request.setBankCardNo(cardNumber);
        request.setBankId(bankCardInfo.getBankId());
        request.setCardType(Integer.toString(bankCardInfo.getCardType()));
        request.setCvv2(cvv2);
        request.setIdCard(idCard);
        request.setMemberName(cardHolder);
        request.setPhone(mobile);
        request.setExpireDate(expireDate);
        request.setDataCallback(new com.mirero.rpc.http.callback.DataCallback<BankCardIdModel>() {

            @Override
            public void onDataCallback(BankCardIdModel bankCardIdModel) {
                handleResponse(bankCardIdModel);
            }

            public void handleResponse(BankCardIdModel bankCardIdModel) {
                // The callback may arrive after the fragment has been detached; without this check
                // it would touch views and the fragment manager of a fragment no longer added. A
                // null model leaves only the button re-enabled and the loader dismissed.
                if (isAdded()) {
                    nextButton.setEnabled(true);
                    dismissLoadingView();
                    if (bankCardIdModel != null) {
                        if (ResponseUtils.isSuccess(bankCardIdModel.getStatus())) {
                            Bundle bundle = new Bundle();
                            // The verify dialog receives the server-issued card id, the card type
                            // and the mobile number used.
                            bundle.putString("extra_bank_card_id", bankCardIdModel.getData());
                            bundle.putInt("extra_bank_card_type", bankCardInfo.getCardType());
                            bundle.putString("extra_mobile", mobile);
                            showVerifyDialog(bundle);
                        } else {
                            ToastUtils2.showToast(bankCardIdModel.getMessage());
                        }
                    }
                }
            }
        });
        request.build().start();
    }

    /**
     * Android does not allow setArguments on a fragment that is already added. In that case the
     * existing bundle is cleared and refilled instead, so the dialog sees only the newest values.
     */
    private void showVerifyDialog(Bundle args) {
        final Bundle preBundle = verifyDialog.getArguments();
        if (!verifyDialog.isAdded() || preBundle == null) {
            verifyDialog.setArguments(args);
        } else {
            preBundle.clear();
            preBundle.putAll(args);
        }
        verifyDialog.showD(getFragmentManager());

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setAgreeChecked(isChecked);
    }

    /**
     * When checked, the button state follows the full validation. When unchecked, the button is
     * forced off no matter what has been entered.
     */
    private void setAgreeChecked(boolean checked) {
        if (checked) {
            agreeCheckBox.setChecked(checked);
            updateNextButton();
        } else {
            agreeCheckBox.setChecked(checked);
            nextButton.setEnabled(checked);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
