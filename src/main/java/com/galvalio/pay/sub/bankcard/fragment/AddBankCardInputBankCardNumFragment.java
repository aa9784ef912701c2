/*
 * Lets the user enter the cardholder name, bank card number and, when needed, an ID number, then
 * asks the server about the card and hands the results to the next add-card step. On start it
 * reads the debit flag from the arguments, then loads real-name info. An ID-card record (type 0)
 * prefills and locks the name; otherwise the ID row is made visible and must be filled in. Text
 * watchers keep the card number grouped with spaces and recheck the next button after every edit.
 * Clicks go through an event dispatcher to the static handleClick, and server replies are acted on
 * only while the fragment is still added.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.galvalio.basecore.commonUI.dialog.CustomAlertDialog;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.dialog.NotDebitCardDialog;
import com.galvalio.pay.sub.bankcard.model.BankCardInfoModel;
import com.galvalio.pay.sub.bankcard.request.BankInfoRequest;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.identity.request.RealNameInfoRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 输入银行卡号
 */
@NBSInstrumented
public class AddBankCardInputBankCardNumFragment extends FFBaseAsyncFragment implements
        View.OnClickListener {
    /**
     * Static join point describing onClick, built once in initJoinPoints when the class loads;
     * each click combines it with this fragment and the clicked view in Factory.makeJP.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

	private TextView debitWarningText;
    private EditText nameEdit;

    private EditText cardNumEdit;

    private Button nextButton;

    private ImageButton clearCardButton;

    private LinearLayout idNumLayout;

    private EditText idNumEdit;

    private ImageButton clearIdButton;

    /**
     * Non-null only after the server returned an ID-card real-name record; it decides whether a
     * typed ID is required, supplies the ID in submitBankCard and is forwarded to the next step.
     */
    private RealNameInfoResult.Data realNameData;

    /**
     * Set from the "add_debit_bank_card" argument in onStartLoading; when true the hints change,
     * the debit support list is opened, and a successful lookup is accepted only for card type 2.
     */
    private boolean debitCard = false;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddBankCardInputBankCardNumFragment.java",
                AddBankCardInputBankCardNumFragment.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.bankcard.fragment.AddBankCardInputBankCardNumFragment",
                "android.view.View", "", "", "void"), 306);
    }

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        setTitle(getString(R.string.pay_add_bank_card_step_input_bank_card_number_title));
        bindViews();
    }

    @Override
    public void onCreateMenu() {
        setupRightMenu();
    }

    @Override
    protected void onStartLoading() {
        // The flag is read before loadRealNameInfo and updateDebitHints run, so the hints and
        // later lookups both see it; without the argument it stays false.
        if (getArguments() != null && getArguments().containsKey("add_debit_bank_card")) {
            debitCard = getArguments().getBoolean("add_debit_bank_card");
        }
        loadRealNameInfo();
        updateDebitHints();
    }

    /**
     * Title-bar view created once by setupRightMenu and reused; onDestroyView only hides it, and
     * setupRightMenu shows it again instead of adding a second one.
     */
    private View supportListLink;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (supportListLink != null) {
            supportListLink.setVisibility(View.GONE);
        }
    }

    private void loadRealNameInfo() {
        showLoadingView();
        RealNameInfoRequest request = new RealNameInfoRequest();
        request.setDataCallback(new DataCallback<RealNameInfoResult>() {
            @Override
            public void onDataCallback(RealNameInfoResult result) {
                // The reply can arrive after the fragment was detached, so views are touched only
                // while it is still added.
                if (isAdded()) {
                    dismissLoadingView();

                    if (result != null) {
                        // A failed status only shows the server message and leaves the ID row and
                        // realNameData unchanged; a null result does nothing beyond dismissing the
                        // loading view.
                        if (!ResponseUtils.isSuccess(result.getStatus())) {
                            ToastUtils2.showToast(result.getMessage());
                        } else {
                            // A record whose ID type is not 0, or no record at all, is treated as
                            // no real-name info, so the user must type an ID number.
                            if (result.getData() == null || result.getData().getIdCardType() != 0) {
                                // 不存在实名
                                showRealNameInfo(null);
                            } else if (result.getData().getIdCardType() == 0) {
                                // 只处理身份证类型
                                showRealNameInfo(result);
                                realNameData = result.getData();
                            }

                        }
                    }
                }
            }
        });
        request.build().start();
    }

    /**
     * With null, shows the ID row and disables the next button if name, card or ID is still empty;
     * it never enables it here, leaving that to updateNextButtonState. With a result, fills the
     * name from the record, locks that field and moves focus and the keyboard to the card number.
     */
    public void showRealNameInfo(RealNameInfoResult result) {
        if(result == null) {
            idNumLayout.setVisibility(View.VISIBLE);
            // Spaces are stripped so a card field holding only grouping spaces still counts as
            // empty.
            if(TextUtils.isEmpty(cardNumEdit.getText().toString().trim().replace(" ", "")) ||
                    TextUtils.isEmpty(idNumEdit.getText().toString().trim()) ||
                    TextUtils.isEmpty(nameEdit.getText().toString())) {
                nextButton.setEnabled(false);
            }
        } else {
            nameEdit.setText(result.getData().getMemberName());
            nameEdit.clearFocus();
            nameEdit.setEnabled(false);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            cardNumEdit.requestFocus();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_bank_card_input_bank_card_number_view;
    }

    private void bindViews() {
        nameEdit = (EditText) mContentView.findViewById(R.id.et_name);
        cardNumEdit = (EditText) mContentView.findViewById(R.id.et_bank_card_number);
        nextButton = (Button) mContentView.findViewById(R.id.btn_next_step);
        clearCardButton = (ImageButton) mContentView.findViewById(R.id.ib_clear);
        idNumEdit = (EditText)mContentView.findViewById(R.id.et_user_id_num);
        clearIdButton = (ImageButton) mContentView.findViewById(R.id.user_id_clear);
        idNumLayout = (LinearLayout) mContentView.findViewById(R.id.add_bank_card_ll_id_num);
        debitWarningText = (TextView) mContentView.findViewById(R.id.add_bank_card_dibet_warning);
        bindListeners();
    }

    private void setupRightMenu() {
        if (supportListLink == null) {
            supportListLink = TitleBarUtil.getRightTextView(getContext(),
                    R.string.pay_add_bank_card_support_bank_list);
            supportListLink.setOnClickListener(new SupportBankListClickListener(this));
            setRightTitleView(supportListLink);
        } else {
            supportListLink.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only changes text in debit mode; otherwise the layout's own hint and warning stay.
     */
    private void updateDebitHints() {
        if (debitCard) {
            cardNumEdit.setHint(R.string.pay_add_bank_card_input_bank_card_charge_debit_tip);
            debitWarningText.setText(ResourceUtils.getString(R.string.add_bank_card_debit_for_recharge_text));
        }
    }

    /**
     * The same nameIdWatcher serves both the name and ID fields; it tells them apart by comparing
     * the Editable.
     */
    private void bindListeners() {
        nextButton.setOnClickListener(this);
        nameEdit.addTextChangedListener(nameIdWatcher);
        cardNumEdit.addTextChangedListener(cardNumWatcher);
        idNumEdit.addTextChangedListener(nameIdWatcher);
        clearIdButton.setOnClickListener(this);
        clearCardButton.setOnClickListener(this);
    }

    /**
     * Reformats the card number into groups of four after every edit while keeping the cursor
     * after the character just typed. beforeTextChanged counts spaces in the old text,
     * onTextChanged copies the new text into buffer, and afterTextChanged rebuilds it and writes
     * it back.
     */
    TextWatcher cardNumWatcher = new TextWatcher() {
        int cursorPos = 0;//光标所在位置
        int spaceCount = 0;//变化前存在空格的个数
        /* 存放输入的内容 */
        private StringBuffer buffer = new StringBuffer();
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
            // Clears leftover text from the previous edit so onTextChanged starts from an empty
            // buffer.
            if(buffer.length()>0){//有数据的时候，删除以前的数据
                buffer.delete(0, buffer.length());
            }
            spaceCount = 0;
            for(int i=0; i<s.length(); i++){//存在空格的数量
                if(s.charAt(i)==' '){
                    spaceCount ++;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
            buffer.append(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString().trim())) {
                clearCardButton.setVisibility(View.GONE);
            } else {
                clearCardButton.setVisibility(View.VISIBLE);
            }

            // The listener is detached before setText below; otherwise writing the formatted text
            // would trigger this watcher again and recurse.
            cardNumEdit.removeTextChangedListener(this);
            //获取光标所在位置
            cursorPos = cardNumEdit.getSelectionEnd();
            int index = 0;

            //去掉空格，循环
            while(index<buffer.length()){
                if(buffer.charAt(index)==' '){
                    buffer.deleteCharAt(index);
                }else{
                    index++;
                }
            }

            index = 0;
            int total = 0;//总共的空格数目
            // Each insert lengthens the buffer, so checking positions 4, 9, 14 and 19 in the
            // growing buffer puts a space after every four digits. Example: "62220212" becomes
            // "6222 0212" with total 1. At most four spaces are inserted, so digits past the
            // sixteenth stay in one last group, and no trailing space is added when the length
            // equals a break position.
            while(index<buffer.length()){
                if(index==4||index==9||index==14||index==19){
                    buffer.insert(index, ' ');
                    total++;//记录空格数
                }
                index++;
            }

            // Moves the cursor right by the number of spaces added. Example: old text "6222" has
            // no spaces; typing "0" at the end leaves the cursor at 5, the text becomes "6222 0"
            // with total 1, so the cursor goes to 6, after the new digit. When spaces were removed
            // the cursor is not moved back.
            if(total>spaceCount){
                cursorPos = cursorPos+(total-spaceCount);//增加光标位置
                //total是加入后的空格数目,spaceCount是加入前的空格数目
            }
            cardNumEdit.setText(buffer);//更新EditText显示的内容
            Editable ea = cardNumEdit.getText();
            //调节到光标所在的位置
            if(cursorPos>ea.length()){
                cursorPos = ea.length();
            }else if(cursorPos<0){
                cursorPos = 0;
            }
            Selection.setSelection(ea, cursorPos);
            //重新注册监听器
            cardNumEdit.addTextChangedListener(this);
            updateNextButtonState();
        }
    };

    /**
     * Shared by the name and ID fields; only afterTextChanged does work.
     */
    TextWatcher nameIdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Identity comparison with the ID field's Editable picks out ID edits, so only they
            // toggle the ID clear button; name edits just recheck the next button.
            if(editable == idNumEdit.getText()) {
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    clearIdButton.setVisibility(View.GONE);
                } else {
                    clearIdButton.setVisibility(View.VISIBLE);
                }
            }
            updateNextButtonState();
        }
    };

    /**
     * Without real-name data, name, card number and ID must be non-empty and the ID field must
     * hold exactly 18 characters, spaces included; with real-name data only name and card number
     * are checked because the ID comes from the record. Example: a 17-character ID keeps the
     * button disabled.
     */
    private void updateNextButtonState() {
        if(realNameData == null) {
            if(TextUtils.isEmpty(nameEdit.getText().toString().trim()) ||
                    TextUtils.isEmpty(cardNumEdit.getText().toString().trim().replace(" ", "")) ||
                    TextUtils.isEmpty(idNumEdit.getText().toString().trim())
                    || idNumEdit.length() != 18) {
                nextButton.setEnabled(false);
                return;
            }
        } else {
            if(TextUtils.isEmpty(nameEdit.getText().toString().trim()) ||
                    TextUtils.isEmpty(cardNumEdit.getText().toString().trim().replace(" ", ""))
                    ) {
                nextButton.setEnabled(false);
                return;
            }
        }

        nextButton.setEnabled(true);
    }

    /**
     * Static target of the dispatched click; it receives the fragment explicitly and branches on
     * the view id: next logs and submits, the two clear buttons empty their field.
     */
    static final void handleClick(AddBankCardInputBankCardNumFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.btn_next_step) {
            fragment.trackEvent("TJ_INDIVIDUAL_CENTER_MY_BANK_ADD_NEXT");
            fragment.submitBankCard();
            StatService.onEvent("");
        } else if (id == R.id.ib_clear) {
            fragment.clearCardNumber();
        } else if (id == R.id.user_id_clear) {
            fragment.clearIdNum();
        }
    }

    // 点击经事件分发切面处理，最终回调 handleClick
    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the dispatch; if dispatch throws, exit is skipped
        // and the throwable is rethrown unchanged.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // The args array holds the fragment, view and join point in the same order as
            // handleClick's parameters.
            dispatcher.aroundClick(new AddBankCardNumFragmentClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Clearing fires cardNumWatcher, which hides the clear button and disables the next button.
     */
    private void clearCardNumber() {
        cardNumEdit.setText("");
        cardNumEdit.requestFocus();
    }

    /**
     * Clearing fires nameIdWatcher, hiding the ID clear button and rechecking the next button.
     */
    private void clearIdNum() {
        idNumEdit.setText("");
        idNumEdit.requestFocus();
    }

    private void trackEvent(String event) {
        StatHelper.trackLegacy(AppContextHolder.getContext(), event);
    }

    /**
     * Opens the debit-card bank list in debit mode and the general list otherwise, both under the
     * same title; used by the title-bar link and by the card error dialog.
     */
    final void openSupportBankList() {
        if (debitCard) {
            PayServiceImpl.getInstance().getH5Navigator(getActivity()).setUrl(H5Pages.SUPPORTED_BANK_DEBIT_LIST.getUrl()).setTitle(getString(R.string.pay_add_bank_card_support_bank_list)).open();
        } else {
            PayServiceImpl.getInstance().getH5Navigator(getActivity()).setUrl(H5Pages.SUPPORTED_BANK_LIST.getUrl()).setTitle(getString(R.string.pay_add_bank_card_support_bank_list)).open();
        }
    }

    /**
     * Builds the request values from the fields, with spaces stripped from the card number and the
     * ID taken from realNameData when present rather than from the ID field. Returns silently if
     * any value is empty or the fragment is detached.
     */
    private void submitBankCard() {
        final String cardNumber = cardNumEdit.getEditableText().toString().trim().replace(" ", "");
        final String holderName = nameEdit.getEditableText().toString().trim();
        final String personId;
        if(realNameData != null) {
            personId = realNameData.getIdCard();
        } else {
            personId = idNumEdit.getEditableText().toString().trim();
        }

        if (TextUtils.isEmpty(holderName) || TextUtils.isEmpty(cardNumber) || TextUtils.isEmpty(personId) || !isAdded()) {
            return;
        }
        requestBindCard(cardNumber, holderName, personId);
    }

    /**
     * Makes the loading view non-cancelable and disables the next button so the same card cannot
     * be submitted twice while the lookup runs; the callback re-enables the button only if the
     * fragment is still added.
     */
    public void requestBindCard(final String cardNumber, final String holderName, final String personId) {
        setLoadingViewCancelable(false);
        showLoadingView();
        nextButton.setEnabled(false);

        BankInfoRequest request = new BankInfoRequest();
        request.setBankCardNo(cardNumber);
        request.setDataCallback(new DataCallback<BankCardInfoModel>() {
            @Override
            public void onDataCallback(BankCardInfoModel model) {
                if (isAdded()) {
                    dismissLoadingView();
                    nextButton.setEnabled(true);
                    if (model != null) {
                        if (!ResponseUtils.isSuccess(model.getStatus())) {
                            // Status 1112 gets a dialog offering the support list or re-entry; any
                            // other failure shows only a toast.
                            if (model.getStatus() == 1112) {
                                showBankCardErrorDialog(model.getMessage());
                            } else {
                                ToastUtils2.showToast(model.getMessage());
                            }
                        } else {
                            // In debit mode a card whose type is not 2 is rejected with a dialog,
                            // and no navigation happens.
                            if (debitCard && model.getData().getCardType() != 2) {
                                showDebitDialog(R.string.pocket_money_recharge_add_debit_bank);
                            } else {
                                //如果是在绑定银行卡流程中
                                if(getActivity() instanceof AddBankCardActivity) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("extra_bank_card_number",
                                            cardNumber);
                                    bundle.putString("extra_bank_card_holder",
                                            holderName);
                                    bundle.putString("extra_bank_card_user_id",
                                            personId);
                                    bundle.putSerializable("extra_bank_card_info", model.getData());
                                    bundle.putSerializable("extra_real_name_info", realNameData);
                                    ((AddBankCardActivity) getActivity()).switchFragment(FragmentItem.INPUT_BANK_CARD_INFO, bundle, true);
                                }

                            }
                        }
                    }
                }
            }
        });
        request.build().start();
    }

    /**
     * The negative button opens the support bank list; the positive one clears the card number,
     * which also refocuses that field.
     */
    private void showBankCardErrorDialog(String error) {
        new CustomAlertDialog.AlertBuilder(getActivity()).setMessage(error)
                .setNegativeButton(R.string.bank_card_support_list, new CustomAlertDialog.OnNegativeClickListener() {
                    @Override
                    public void onClick() {
                        openSupportBankList();
                    }
                }).setPositiveButton(R.string.bank_card_input_again, new CustomAlertDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        clearCardNumber();
                    }
                }).create().show();
    }


    /**
     * Shown through the child fragment manager, so the dialog belongs to this fragment.
     */
    private void showDebitDialog(int resId) {
        NotDebitCardDialog dialog = new NotDebitCardDialog();
        dialog.setContent(ResourceUtils.getString(resId)).setButtonText(ResourceUtils.getString(R.string.pocket_money_recharge_add_debit_bank_btn));
        dialog.showD(getChildFragmentManager());
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping: the cast to T is unchecked
     * and erased, so the compiler accepts it. The RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
