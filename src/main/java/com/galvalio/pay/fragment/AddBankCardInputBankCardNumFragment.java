/*
 * Collects a bank card number, the holder's name and, when no verified real-name record is on
 * file, an ID number, then asks the server about the card before handing over to the next step of
 * AddBankCardActivity. onStartLoading reads the debit-only flag and starts the real-name lookup,
 * whose reply either fills and locks the name field and stores realNameInfo or shows the ID number
 * row. Text watchers keep the card number grouped in fours and recompute whether Next is enabled,
 * which depends on realNameInfo. Next strips the spaces, sends BindBankCardRequest and, on
 * success, passes the entered values plus the returned card info in a Bundle to the activity.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.ConfirmDialog;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.request.BindBankCardRequest;
import com.galvalio.pay.sub.identity.request.RealNameInfoRequest;
import com.galvalio.pay.sub.bankcard.dialog.NotDebitCardDialog;
import com.galvalio.pay.model.BankCardInfoModel;
import com.galvalio.pay.type.FragmentItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.config.GlobalConfig;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * 添加银行卡:输入银行卡卡号
 */
public class AddBankCardInputBankCardNumFragment extends AsyncLoadFragment implements View.OnClickListener {
    /**
     * Title-bar view that opens the supported-bank list; it lives in the host activity, so it is
     * hidden when this fragment's view is destroyed and shown again by initRightMenu instead of
     * being inflated a second time.
     */
    private View rightMenuView;
    private EditText cardNumberInput;
    private EditText nameInput;
    private EditText idNumInput;
    private Button nextButton;
    private ImageButton clearCardNumButton;
    private ImageButton clearIdNumButton;
    private LinearLayout idNumLayout;
    /**
     * Set only when the real-name lookup succeeds with ID card type 0; while it is null the form
     * demands an ID number typed by the user, and once set its getIdCard() value is submitted
     * instead of the ID field.
     */
    private RealNameInfoResult.Data realNameInfo;
    /**
     * Read from the "add_debit_bank_card" argument; it switches the hint and warning text and the
     * supported-bank page, and it makes a successful lookup that returns any card type other than
     * 2 open the not-debit dialog instead of moving on.
     */
    private boolean debitCardMode = false;
    private TextView debitWarningText;
    
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(getString(R.string.pay_add_bank_card_step_input_bank_card_number_title));
        // Views are looked up and listeners bound here, before onStartLoading calls applyDebitHint
        // and before the lookup reply touches the fields.
        initViews();
        initRightMenu();
    }
    
    @Override
    protected void onStartLoading() {
        // The flag keeps its default false when there are no arguments or the key is absent.
        if (getArguments() != null && getArguments().containsKey("add_debit_bank_card")) {
            debitCardMode = getArguments().getBoolean("add_debit_bank_card");
        }
        loadRealNameInfo();        
        // Runs right away, without waiting for the real-name reply started just above.
        applyDebitHint();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rightMenuView != null) {
            rightMenuView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server for the user's real-name record and picks the form layout from the answer:
     * no data or an ID card type other than 0 shows the ID number row, type 0 fills the name from
     * the record. A failed status only shows the server message in a toast, and a null result only
     * dismisses the loading view.
     */
    private void loadRealNameInfo() {
        showLoadingView();
        RealNameInfoRequest requestn = new RealNameInfoRequest();
        requestn.setResponseListener(new ResponseListener<RealNameInfoResult>() {
            @Override
            public void onResponse(RealNameInfoResult result) {
                // Replies arriving after the fragment is detached are ignored, so no view is
                // touched once the fragment is no longer attached.
                if(isAdded()) {
                    dismissLoadingView();
                    if(result != null){
                        if (ResponseUtils.isSuccess(result.getStatus())){
                            if (result.getData()== null || result.getData().getIdCardType() != 0){
                                showRealNameInfo(null);
                            }else if(result.getData().getIdCardType() == 0){
                                 showRealNameInfo(result);
                                 // From here on updateNextButtonState and submitInput use the
                                 // stored record instead of the ID field.
                                 realNameInfo = result.getData();
                            }

                        }else  {
                            ToastUtils2.show(result.getMessage());
                        }
                    }
                }
            }
        });
        requestn.build().start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_bank_card_input_bank_card_number_view;
    }

    /**
     * 显示用户准真名信息
     */
    public void showRealNameInfo(RealNameInfoResult mRealNameInfoResult) {
        if(mRealNameInfoResult == null){
            idNumLayout.setVisibility(View.VISIBLE);
            String cardNum = cardNumberInput.getText().toString().trim().replace(" ", "");
            String idNum = idNumInput.getText().toString().trim();
            String name = nameInput.getText().toString();
            if (TextUtils.isEmpty(cardNum) || TextUtils.isEmpty(idNum) || TextUtils.isEmpty(name)){
                nextButton.setEnabled(false);
            }
        }else{

            nameInput.setText(mRealNameInfoResult.getData().getMemberName());
            nameInput.clearFocus();
            nameInput.setEnabled(false);
            
            // 清除焦点后键盘还会显示出来
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            cardNumberInput.requestFocus();   // 并把焦点请求到银行卡数量输入框
        }
    }
    /**
     * Looks up every view in mContentView first and binds listeners last, so each field is
     * assigned before any watcher can fire.
     */
    private void initViews() {
        nameInput = (EditText)mContentView.findViewById(R.id.et_name);
        cardNumberInput = (EditText) mContentView.findViewById(R.id.et_bank_card_number);
        nextButton = (Button) mContentView.findViewById(R.id.btn_next_step);
        clearCardNumButton = (ImageButton) mContentView.findViewById(R.id.ib_clear);
        idNumInput = (EditText) mContentView.findViewById(R.id.et_user_id_num);
        clearIdNumButton = (ImageButton) mContentView.findViewById(R.id.user_id_clear);
        idNumLayout = (LinearLayout)mContentView.findViewById(R.id.add_bank_card_ll_id_num);
        debitWarningText = (TextView)mContentView.findViewById(R.id.add_bank_card_dibet_warning);
        bindListeners();
    }

    /**
     * The first call inflates the menu, wires it to the supported-bank page and installs it in the
     * title bar only when the host is a BaseAsyncActivity; later calls, after the view was hidden
     * in onDestroyView, just make it visible again.
     */
    private void initRightMenu() {
        if (rightMenuView == null) {
            rightMenuView = LayoutInflater.from(getActivity()).inflate(R.layout.add_bank_card_right_menu, null);
            rightMenuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    openSupportedBankList();
                }
            });
            if (getActivity() instanceof BaseAsyncActivity) {
                ((BaseAsyncActivity) getActivity()).setRightTitleView(rightMenuView);
            }
        } else { // 恢复显示
            rightMenuView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only changes text in debit mode; otherwise the layout's own hint and warning text stay.
     */
    private void applyDebitHint(){
        if (this.debitCardMode) {
            cardNumberInput.setHint(R.string.pay_add_bank_card_input_bank_card_charge_debit_tip);
            debitWarningText.setText(ResourceUtils.getString(R.string.add_bank_card_debit_for_recharge_text));
        }
    }

    /**
     * The name and ID fields share formWatcher, while the card field has its own watcher that also
     * reformats the number; both end in updateNextButtonState.
     */
    private void bindListeners() {
        nextButton.setOnClickListener(this);
        nameInput.addTextChangedListener(formWatcher);
        cardNumberInput.addTextChangedListener(cardNumberWatcher);
        idNumInput.addTextChangedListener(formWatcher);
        clearIdNumButton.setOnClickListener(this);
        clearCardNumButton.setOnClickListener(this);
    }

    /**
     * Enables Next only when the form is complete. Without a real-name record that means a
     * non-empty name, a card number that is not empty once spaces are removed, and an ID field of
     * exactly 18 characters, so 17 or 19 characters keep Next disabled. With a record, only the
     * name and card number are checked.
     */
    private void updateNextButtonState() {
        if(null == realNameInfo){
            if (TextUtils.isEmpty(nameInput.getText().toString().trim())
                    || TextUtils.isEmpty(cardNumberInput.getText().toString().trim().replace(" ", ""))
                    || TextUtils.isEmpty(idNumInput.getText().toString().trim())
                    || idNumInput.length() != 18) {

                nextButton.setEnabled(false);
                return;
            }
        }else {
            if (TextUtils.isEmpty(nameInput.getText().toString().trim())
                    || TextUtils.isEmpty(cardNumberInput.getText().toString().trim().replace(" ", ""))) {

                nextButton.setEnabled(false);
                return;
            }
        }
        nextButton.setEnabled(true);
    }

    /**
     * Shared by the name and ID fields; it tells them apart by comparing the Editable with the ID
     * field's own text object, and only the ID field toggles its clear button.
     */
    TextWatcher formWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == idNumInput.getText()) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    clearIdNumButton.setVisibility(View.GONE);
                } else {
                    clearIdNumButton.setVisibility(View.VISIBLE);
                }
            }

            updateNextButtonState();
        }
    };

    /**
     * Rebuilds the card field as groups of four digits after each edit: beforeTextChanged clears
     * the buffer and counts the old spaces, onTextChanged copies the new text into the buffer, and
     * afterTextChanged strips spaces, reinserts them and moves the cursor past any new space.
     */
    TextWatcher cardNumberWatcher = new TextWatcher() {

        int spaceCount = 0;
        int cursorPosition = 0;
        private StringBuffer digits = new StringBuffer();

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s is the full text after the change, not just the inserted part, so the buffer holds
            // the complete new value.
            digits.append(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 删除前次内容
            if (digits.length() > 0) {
                digits.delete(0, digits.length());
            }
            // Spaces in the text before the edit, compared later with the spaces inserted now to
            // decide whether the cursor must move.
            spaceCount = 0;
            for (int i = 0; i < s.length(); ++i) {
                if (s.charAt(i) == ' ') {
                    ++spaceCount;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString().trim())) {
                clearCardNumButton.setVisibility(View.GONE);
            } else {
                clearCardNumButton.setVisibility(View.VISIBLE);
            }

            // Detached while the field is rewritten, since setText would otherwise call this
            // watcher again from inside itself and loop.
            cardNumberInput.removeTextChangedListener(this);
            cursorPosition = cardNumberInput.getSelectionEnd();
            int index = 0;

            // Removes every space so the grouping below starts from bare digits, whatever was
            // typed or pasted.
            while (index < digits.length()) {
                if (digits.charAt(index) == ' ') {
                    digits.deleteCharAt(index);
                } else {
                    ++index;
                }
            }

            // 每四位数字后插入一个空格
            index = 0;
            int spaceCount2 = 0;
            while (index < digits.length()) {
                // Positions count the spaces already inserted, so gaps fall after the 4th, 8th,
                // 12th and 16th digits and any digits after the 16th stay in the last group.
                // Example: "12345" becomes "1234 5", and twenty digits give four spaces with the
                // last four digits after the final one.
                if (index == 4 || index == 9 || index == 14 || index == 19) {
                    digits.insert(index, ' ');
                    ++spaceCount2;
                }
                ++index;
            }

            // Example: old text "1234" has no spaces and typing 5 puts the cursor at 5; one space
            // is now inserted, so the cursor moves to 6, after the 5. Edits that do not raise the
            // space count leave the cursor where the field reported it.
            if (spaceCount2 > spaceCount) {
                cursorPosition += (spaceCount2 - spaceCount);
            }

            String textStr = digits.toString();
            // Clamped so Selection.setSelection gets an index within the rebuilt text.
            if (cursorPosition > textStr.length()) {
                cursorPosition = textStr.length();
            } else if (cursorPosition < 0) {
                cursorPosition = 0;
            }

            cardNumberInput.setText(textStr);
            Editable txt = cardNumberInput.getText();
            Selection.setSelection(txt, cursorPosition);
            cardNumberInput.addTextChangedListener(this);

            // Runs with the listener reattached and the formatted text in place, so the empty
            // check sees the final value.
            updateNextButtonState();
        }
    };


    /**
     * Next logs a statistics event and then submits; the two clear buttons only empty their own
     * field.
     */
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        if (id == R.id.btn_next_step) {
            trackEvent("TJ_INDIVIDUAL_CENTER_MY_BANK_ADD_NEXT");
            submitInput();
        } else if (id == R.id.ib_clear) {
            clearCardNumber();
        } else if (id == R.id.user_id_clear) {
            clearIdNum();
        } 
    }

    /**
     * Emptying the field also fires cardNumberWatcher, which hides the clear button and disables
     * Next.
     */
    private void clearCardNumber() {
        cardNumberInput.setText("");
        cardNumberInput.requestFocus();
    }

    /**
     * Emptying the field fires formWatcher, which hides the ID clear button and, when no real-name
     * record is set, disables Next.
     */
    private void clearIdNum() {
        idNumInput.setText("");
        idNumInput.requestFocus();
    }

    private void trackEvent(String eventName) {
        StatManager.onEvent(GlobalConfig.getContext(), eventName);
    }

    /**
     * Debit mode opens the debit-only list; both pages get the same title.
     */
    private void openSupportedBankList() {
        if(debitCardMode){
            H5Activity.launch(getActivity(), H5Pages.SUPPORTED_BANK_DEBIT_LIST.getUrl(), false , getString(R.string.pay_add_bank_card_support_bank_list));
        }else{
            H5Activity.launch(getActivity(), H5Pages.SUPPORTED_BANK_LIST.getUrl(), false , getString(R.string.pay_add_bank_card_support_bank_list));
        }
    }

    /**
     * Uses the spaceless card number, the trimmed name, and the ID from the stored real-name
     * record if there is one, otherwise from the ID field; it stops silently if any of these is
     * empty or the fragment is detached.
     */
    private void submitInput() {
        String cardNum = cardNumberInput.getEditableText().toString().trim().replace(" ", "");
        String userName = nameInput.getEditableText().toString().trim();
        String userIdNum = null ;
        if(null != realNameInfo){
            userIdNum = realNameInfo.getIdCard();
        }else{
            userIdNum= idNumInput.getEditableText().toString().trim();
        }
        if (TextUtils.isEmpty(userName)) {
            return;
        }

        if (TextUtils.isEmpty(cardNum)) {
            return;
        }

        if (TextUtils.isEmpty(userIdNum)) {
            return;
        }
        if (!isAdded()) {
            return;
        }


        submitBankCard(cardNum, userName, userIdNum);

    }

    /**
     * Shows a loading view that cannot be cancelled and disables Next until the reply, so Next
     * cannot send the request twice. On success, debit mode with a card type other than 2 opens
     * the not-debit dialog; otherwise, when the host is AddBankCardActivity, the number, holder,
     * ID, returned card info and real-name record go in a Bundle to openBankCardForm. Status 1112
     * opens the error dialog, any other failure a toast, and a null model only restores the
     * screen.
     */
    public void submitBankCard(final String cardNum, final String userName, final String userIdNum ){

        setLoadingViewCancelable(false);
        showLoadingView();
        nextButton.setEnabled(false);
        BindBankCardRequest request = new BindBankCardRequest();
        request.setCardNumber(cardNum);
        request.setResponseListener(new ResponseListener<BankCardInfoModel>() {

        @Override
        public void onResponse(BankCardInfoModel model) {

            if(isAdded()) {
                dismissLoadingView();
                // Re-enabled for every reply, failures included, so the user can correct the input
                // and try again.
                nextButton.setEnabled(true);
                if (model != null) {
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        if (debitCardMode && model.getData().getCardType() != 2) {
                            showNotDebitCardDialog(R.string.pocket_money_recharge_add_debit_bank);
                        } else {
                            if (getActivity() instanceof AddBankCardActivity) {
                                Bundle bundle = new Bundle();
                                bundle.putString("extra_bank_card_number", cardNum);
                                bundle.putString("extra_bank_card_holder", userName);
                                bundle.putString("extra_bank_card_user_id", userIdNum);
                                bundle.putSerializable("extra_bank_card_info", model.getData());
                                bundle.putSerializable("extra_real_name_info", realNameInfo);
                                ((AddBankCardActivity) getActivity()).openBankCardForm(FragmentItem.INPUT_BANK_CARD_INFO, bundle, true);
                            }
                        }
                    } else if (model.getStatus() == 1112) {
                        showErrorDialog(model.getMessage());
                    } else {
                        ToastUtils2.show(model.getMessage());
                    }

                }

            }
        }
    });
    request.build().start();

    }

    /**
     * The negative button opens the same supported-bank page as the title-bar menu; the positive
     * button's listener runs no code of its own.
     */
    private void showErrorDialog(String message) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity()).setMessage(message);
        builder.setNegativeButton(R.string.bank_card_support_list, new ConfirmDialog.OnNegativeClickListener() {

            @Override
            public void onClick() {
                // 查看支持列表

                openSupportedBankList();

            }
        });

        builder.setPositiveButton(R.string.bank_card_input_again, new ConfirmDialog.OnPositiveClickListener() {

            @Override
            public void onClick() {
                // 重新输入银行卡

            }
        });

        ConfirmDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shown through this fragment's child fragment manager, with the message from the given
     * resource and fixed button text.
     */
    private void showNotDebitCardDialog(int messageResId){
        NotDebitCardDialog dialog = new NotDebitCardDialog();
        dialog.setContent(ResourceUtils.getString(messageResId))
              .setButtonText(ResourceUtils.getString(R.string.pocket_money_recharge_add_debit_bank_btn));

        dialog.show(getChildFragmentManager());
    }
}
