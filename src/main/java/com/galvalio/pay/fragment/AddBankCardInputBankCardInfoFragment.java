/*
 * Collects the remaining details for binding a bank card whose number and bank data arrive as
 * arguments, sends a bind request and, on success, opens an SMS code dialog with the returned id.
 * Arguments are read in onStartLoading and shown in views found in onInflated. The card type
 * decides whether the CVV2 and expiry rows are shown and checked. A shared text watcher and the
 * agreement checkbox both run updateNextButtonState, which keeps the next button disabled until
 * the inputs pass. That check also writes the chosen expiry into calendar, which submit later
 * formats for the request.
 */
package com.galvalio.pay.fragment;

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

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.datepicker.YearMonthPicker;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.request.BindCardRequest;
import com.galvalio.pay.model.BankCardIdModel;
import com.galvalio.pay.model.BankCardInfoModel.BankCardInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @category 通过银行卡添加时绑定银行卡和认证银行卡
 */
public class AddBankCardInputBankCardInfoFragment extends AsyncLoadFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TextView protocolView;
    private Button nextButton;
    private TextView bankNameView;
    private TextView cardTypeView;
    private LinearLayout cvv2Layout;
    private LinearLayout validityLayout;
    private EditText nameEdit;
    private EditText mobileEdit;
    private EditText cvv2Edit;
    private TextView validityView;
    private View cvv2Divider;
    private View validityDivider;
    /**
     * Created on the first tap of the expiry field; while it is null, a credit card can never
     * enable the next button.
     */
    private YearMonthPicker<Integer> datePicker;
    private CheckBox agreeCheckBox;
    private Integer[] monthOptions;
    private Integer[] yearOptions;
    /**
     * Shared state: updateNextButtonState overwrites it with the picked expiry, and submit formats
     * whatever it holds at that moment.
     */
    private Calendar calendar;
    private BankCardInfo bankCardInfo;
    private RealNameInfoResult.Data realNameInfo;

    private String cardNumber;
    private String cardHolder;
    private String userId;
    //验证短信对话框
    private VerifySmsCodeDialog verifySmsDialog=new VerifySmsCodeDialog();

    @Override
    protected int getLayoutResId() {
        return R.layout.add_bank_card_input_bank_card_info_view;
    }

    @Override
    protected void onStartLoading() {
        setTitle(getString(R.string.pay_add_bank_card_step_input_bank_card_info_title));
        Bundle arguments = getArguments();
        // Card info and real-name data arrive serialized in the arguments; the card number, holder
        // and user id arrive as plain strings.
        bankCardInfo = (BankCardInfo) arguments.getSerializable(
                "extra_bank_card_info");
        realNameInfo = (RealNameInfoResult.Data) arguments.getSerializable(
                "extra_real_name_info");
        cardNumber = arguments.getString("extra_bank_card_number");
        cardHolder = arguments.getString("extra_bank_card_holder");
        userId = arguments.getString("extra_bank_card_user_id");
        // fillBankInfo writes into views that initViews looks up, so the inflate callback must
        // have run before this point.
        initDateOptions();
        fillBankInfo();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Builds the picker choices: months 1 to 12 and twelve years starting at the current one, so
     * for current year Y the years run from Y to Y+11. The arrays are created once but refilled on
     * each call.
     */
    private void initDateOptions() {
        //获取当前时间，并将calendar初始化为当前时间
        if (calendar == null) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }

        //初始化月份与年份的数组
        if (yearOptions == null) {
            yearOptions = new Integer[12];
        }

        if (monthOptions == null) {
            monthOptions = new Integer[12];
        }

        //获取当前日历的年份
        int curYearValue = calendar.get(Calendar.YEAR);

        for (int i = 0; i < monthOptions.length; i++) {
            monthOptions[i] = i + 1;
        }

        for (int i = 0; i < yearOptions.length; i++) {
            yearOptions[i] = curYearValue + i;
        }
    }

    private void initViews() {
        nextButton = (Button) mContentView.findViewById(R.id.btn_next_step);
        // Starts disabled; only updateNextButtonState or a finished request turns it on.
        nextButton.setEnabled(false);

        bankNameView = (TextView) mContentView.findViewById(R.id.tv_bank_name);
        cardTypeView = (TextView) mContentView.findViewById(R.id.tv_bank_card_type);
        mobileEdit = (EditText) mContentView.findViewById(R.id.et_mobile_number);
        nameEdit = (EditText) mContentView.findViewById(R.id.et_name);
        cvv2Layout = (LinearLayout) mContentView.findViewById(R.id.ll_credit_card_cvv2);
        validityLayout = (LinearLayout) mContentView.findViewById(R.id.ll_credit_card_validity_time);
        cvv2Edit = (EditText) mContentView.findViewById(R.id.et_credit_card_cvv2);
        validityView = (TextView) mContentView.findViewById(R.id.et_credit_card_validity_time);
        protocolView = (TextView) mContentView.findViewById(R.id.tv_protocol);
        agreeCheckBox = (CheckBox) mContentView.findViewById(R.id.pocket_agree_selected);
        cvv2Divider = mContentView.findViewById(R.id.divider_cvv2);
        validityDivider = mContentView.findViewById(R.id.divider_validity_time);
        // This runs before bindListeners attaches the listener, so checking it here does not
        // trigger onCheckedChanged.
        agreeCheckBox.setChecked(true);
        agreeCheckBox.setVisibility(View.VISIBLE);
        bindListeners();
    }

    private void bindListeners() {
        protocolView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // The expiry view is watched too, so picking a date re-runs the button check and stores
        // that date in calendar. The name field is not watched.
        validityView.addTextChangedListener(watcher);
        validityView.setOnClickListener(this);
        mobileEdit.addTextChangedListener(watcher);
        cvv2Edit.addTextChangedListener(watcher);
        agreeCheckBox.setOnCheckedChangeListener(this);
    }

    private void fillBankInfo() {
        if (bankCardInfo != null) {
            bankNameView.setText(bankCardInfo.getBankName());

            // Card type 1 counts as a credit card. Any other value is a debit card, which hides
            // the CVV2 and expiry rows along with their dividers.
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

        // Prefills the holder name from the arguments when one was passed.
        if (!TextUtils.isEmpty(cardHolder)) {
            nameEdit.setText(cardHolder);
        }
    }

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            {
                // Skipped while the agreement is unchecked, because onAgreeChecked has already
                // disabled the button.
                if (agreeCheckBox.isChecked()) {
                    updateNextButtonState();
                }
            }
        }
    };

    /**
     * A missing bankCardInfo always disables the button. A debit card needs only a user id and a
     * mobile number that StringUtils accepts. A credit card also needs the picker to exist, a CVV2
     * of exactly 3 characters after trimming and a non-empty expiry text.
     */
    private void updateNextButtonState() {
        if (bankCardInfo == null) {
            nextButton.setEnabled(false);
            return;
        }

        String mobile = mobileEdit.getText().toString().trim();
        if (1 == bankCardInfo.getCardType()) {
            if (datePicker != null) {
                String cvv2 = cvv2Edit.getText().toString().trim();

                if (!TextUtils.isEmpty(userId)
                        && !TextUtils.isEmpty(mobile) && StringUtils.isMobileNumber(mobile)
                        && !TextUtils.isEmpty(cvv2) && cvv2.length() == 3
                        && !TextUtils.isEmpty(validityView.getText().toString())) {

                    // Calendar months are zero-based, so a picked month 3 becomes index 2. The
                    // date is set to the first of that month at midnight, and this write is what
                    // submit later formats.
                    calendar.set(datePicker.getSelectedYear(), datePicker.getSelectedMonth() - 1, 1, 0, 0, 0);

                    Calendar cur = Calendar.getInstance();
                    cur.setTimeInMillis(System.currentTimeMillis());
                    //获取当前的年月
                    if (calendar.get(Calendar.YEAR) > cur.get(Calendar.YEAR)
                            || calendar.get(Calendar.MONTH) >= cur.get(Calendar.MONTH)) {
                        nextButton.setEnabled(true);
                    } else {
                        nextButton.setEnabled(false);
                    }
                } else {
                    nextButton.setEnabled(false);
                }
            } else {
                nextButton.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(userId)
                    && !TextUtils.isEmpty(mobile) && StringUtils.isMobileNumber(mobile)) {
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        // Tapping the expiry opens the picker, the next button submits after logging a stat event,
        // and the protocol text opens the service page.
        if (id == R.id.et_credit_card_validity_time) {
            showValidityPicker();
        } else if (id == R.id.btn_next_step) {
            //绑卡
            StatManager.onEvent("CARD_FFCARD_BANK");
            submit();
        } else if (id == R.id.tv_protocol) {
            openProtocol();
        }
    }

    private void openProtocol() {
        H5Activity.launch(getActivity(), H5Pages.SERVICE_INTRODUCTION.getUrl(), false, getString(R.string.pay_add_bank_protocol_name2));
    }

    /**
     * For a credit card the expiry is taken from calendar as set by the last button check and
     * formatted "MM yy", then the space is removed, so month 3 gives "03" followed by the year's
     * last two digits. A debit card sends null for both CVV2 and expiry. Nothing is sent when
     * bankCardInfo is null.
     */
    private void submit() {
        if (bankCardInfo != null) {
            String mobile = mobileEdit.getText().toString().trim();
            if (1 == bankCardInfo.getCardType()) {
                String cvv = cvv2Edit.getText().toString();
                String validity = String.valueOf(calendar.getTime());
                if(!TextUtils.isEmpty(validity)){
                    try {
                        Date date = calendar.getTime();
                        SimpleDateFormat formatter = new SimpleDateFormat("MM yy", Locale.getDefault());
                        String validityTime= formatter.format(date).replace(" ","");
                        requestBindCard(userId, mobile, cvv, validityTime);
                    } catch (IllegalArgumentException e) {

                    }
                }
            } else {
                requestBindCard(userId, mobile, null, null);
            }
        }
    }

    private void showValidityPicker() {
        // Built lazily from the option arrays and then reused, so the previous selection stays in
        // it.
        if (datePicker == null) {
            datePicker = new YearMonthPicker<Integer>(getActivity(), yearOptions, monthOptions);
        }
        datePicker.show(new YearMonthPicker.OnYearMonthSelectedListener<Integer>() {
            @Override
            public void onSelected(Integer year, Integer month) {
                // The text is only for display, but setting it fires the watcher; the request
                // reads its value back from the picker.
                validityView.setText(String.format("%s年%s月", year, month));
            }
        });
    }

    /**
     * Disables the button and shows a loading view that cannot be cancelled, so the request cannot
     * be sent twice. The callback re-enables the button and hides the loading view once a response
     * arrives.
     */
    public void requestBindCard(String userId, final String mobile, String cvv2, String validity) {
        nextButton.setEnabled(false);
        showLoadingView();
        setLoadingViewCancelable(false);
        BindCardRequest request = new BindCardRequest();
        request.setCardNumber(cardNumber);
        request.setBankId(bankCardInfo.getBankId());
        request.setCardType(Integer.toString(bankCardInfo.getCardType()));
        request.setCvv2(cvv2);
        request.setUserId(userId);
        request.setCardHolder(cardHolder);
        request.setMobile(mobile);
        request.setValidity(validity);
        request.setResponseListener(new ResponseListener<BankCardIdModel>() {
            @Override
            public void onResponse(BankCardIdModel data) {
                // Skips all UI work if the fragment was detached while the request was running.
                if (isAdded()) {
                    nextButton.setEnabled(true);
                    dismissLoadingView();
                    // A null body only clears the loading state and shows no message.
                    if (data != null) {
                        if (ResponseUtils.isSuccess(data.getStatus())) {
                            Bundle arguments = new Bundle();
                            arguments.putString("extra_bank_card_id", data.getData());
                            arguments.putInt("extra_bank_card_type", bankCardInfo.getCardType());
                            arguments.putString("extra_mobile", mobile);
                            // The returned data string is handed to the SMS dialog as its order
                            // token.
                            showSmsVerify(data.getData());
                        } else {
                            ToastUtils2.show(data.getMessage());
                        }
                    }
                }
            }
        });
        request.build().execute();
    }
    /**
     * 显示短信验证对话框
     */
    private void showSmsVerify(String orderToken){
        // The phone number is read untrimmed from the field at this moment, not from the trimmed
        // value that was sent.
        verifySmsDialog.setPhone(mobileEdit.getText().toString());
        verifySmsDialog.setOrderToken(orderToken);
        verifySmsDialog.showDialog(getFragmentManager());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onAgreeChecked(isChecked);
    }

    /**
     * Unchecking disables the button at once. Checking re-runs the full validation instead of
     * enabling the button directly.
     */
    private void onAgreeChecked(boolean checked) {
        if (checked) {
            agreeCheckBox.setChecked(checked);
            updateNextButtonState();
        } else {
            agreeCheckBox.setChecked(checked);
            nextButton.setEnabled(checked);
        }
    }

}
