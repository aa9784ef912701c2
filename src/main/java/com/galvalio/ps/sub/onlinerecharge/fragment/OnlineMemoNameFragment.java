/*
 * Lets the user edit the memo name of an online recharge card passed in the arguments, saves it to
 * the server through MemoNameRequest and hands it back to the calling activity as a result.
 * onParseArgs must supply cardTypeInfo before onInflated runs, since initViews reads its stored
 * name to prefill the field. A TextWatcher keeps the clear and OK buttons in step with the input.
 * Back presses compare the trimmed input with the stored name, then either finish at once or ask
 * whether to save first.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxData;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.onlinerecharge.helper.RechargeCardHelper;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeMemoModel;
import com.galvalio.ps.sub.onlinerecharge.request.MemoNameRequest;

/**
 * 在线卡备注名定义
 */
public class OnlineMemoNameFragment extends FFBaseAsyncFragment {
    private EditText memoEditText;
    private Button okButton;
    private ImageView clearButton;

    /**
     * Card whose memo name is edited, read from the CARD_TYPE_INFO argument; initViews,
     * isMemoNameUnchanged and saveMemoName use it without null checks.
     */
    private OnlineRechargeCardTypeInfo cardTypeInfo;

    @Override
    protected void onParseArgs(@NonNull Bundle bundle) {
        cardTypeInfo = (OnlineRechargeCardTypeInfo) bundle.getSerializable("CARD_TYPE_INFO");
    }

    @Override
    protected void onStartLoading() {}

    @Override
    protected void onInflated(final View contentView, Bundle savedInstanceState) {
        // Views are filled before the watcher is attached, so prefilling the stored name does not
        // run the watcher, and the OK button keeps its layout state until the first edit.
        initViews(contentView);
        bindListeners();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.online_recharge_memo_name;
    }

    private void initViews(final View view) {
        memoEditText = (EditText) view.findViewById(R.id.et_online_memo_name);
        okButton = (Button) view.findViewById(R.id.btn_online_ok);
        clearButton = (ImageView) view.findViewById(R.id.ib_clear);

        String cardMemoName = cardTypeInfo.getMemoName();
        // A non-empty stored name is prefilled with the cursor at its end and the clear button
        // shown; an empty or null one leaves the field and the button as laid out.
        if (!TextUtils.isEmpty(cardMemoName)) {
            memoEditText.setText(cardMemoName);
            memoEditText.setSelection(cardMemoName.length());

            clearButton.setVisibility(View.VISIBLE);
        }
    }

    TextWatcher memoNameWatcher = new TextWatcher() {

        // Holds a copy of the full current text: beforeTextChanged empties it and onTextChanged
        // appends the whole sequence, so after each edit it matches the field.
        private StringBuffer textBuffer = new StringBuffer();

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (textBuffer.length() > 0) {
                textBuffer.delete(0, textBuffer.length());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textBuffer.append(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clear button visibility uses the trimmed text, so input of only spaces hides it.
            if (TextUtils.isEmpty(s.toString().trim())) {
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }

            // 备注名没有输入则禁用完成按钮
            if (textBuffer.length() >= 1) {
                // OK is enabled from the untrimmed buffer, so typing a single space enables OK
                // while the clear button stays hidden.
                okButton.setEnabled(true);
            } else {
                okButton.setEnabled(false);
            }
        }
    };

    private void bindListeners() {
        memoEditText.addTextChangedListener(memoNameWatcher);
        // 完成
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               saveMemoName();
            }
        });

        // 清空
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInput();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Every back press goes through handleBack and is reported as handled by returning true.
        handleBack();
        return true;
    }

    private void handleBack() {
        if (isMemoNameUnchanged()){
            tryFinishActivity();
        } else {
            showUnsavedDialog();
        }
    }

    private boolean isMemoNameUnchanged() {
        // A null stored name counts as empty, so with no stored name an empty or all-space field
        // finishes directly; a stored "Home" against the input " Home " also counts as unchanged.
        String storedName = cardTypeInfo.getMemoName() == null ? "" : cardTypeInfo.getMemoName();
        return storedName.equals(memoEditText.getText().toString().trim());
    }

    // 完成备注名定义
    final void saveMemoName() {
        // The trimmed text is both sent and kept for returnMemoName, so the server and the caller
        // get the same value.
        final String memoName = memoEditText.getText().toString().trim();
        //保存卡别名
        new MemoNameRequest()
                .setCardNo(cardTypeInfo.getCardNo())
                .setMemoName(memoName)
                .buildObservable()
                .compose(bindToLifecycle())
                .compose(RxLoadings.<OnlineRechargeMemoModel>handleLoading(this))
                .compose(RxData.<OnlineRechargeMemoModel>processDataWithPrompt())
                .subscribeWith(new BaseObserver<OnlineRechargeMemoModel>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull OnlineRechargeMemoModel onlineRechargeMemoModel) {
                        // The card info is stored and the screen closes only when the reply
                        // reports success; any other reply leaves the screen open.
                        if (onlineRechargeMemoModel.isSuccess()) {
                            RechargeCardHelper.storeCardInfo(cardTypeInfo);
                            returnMemoName(memoName);
                        }
                    }
                });
    }

    @Override
    protected int getTitleResId() {
        return R.string.online_recharge_memo_name_title;
    }

    // 清空已输入的备注名
    final void clearInput() {
        // Setting empty text runs the watcher, which hides the clear button and disables OK.
        memoEditText.setText("");
        memoEditText.requestFocus();
    }

    // 未保存修改的提示框
    private void showUnsavedDialog() {
        CitizenCardDialogs.showDialog(getActivity(),
                R.string.online_recharge_memo_content,
                R.string.online_recharge_memo_not_save,
                R.string.online_recharge_memo_save, new CitizenCardCommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialogFragment, int which) {
                        // A which value of -1 finishes without saving; any other button saves, and
                        // the activity then closes only through returnMemoName after the save
                        // succeeds.
                        if (which == -1) {
                            tryFinishActivity();
                        } else {
                            saveMemoName();
                            dialogFragment.dismiss();
                        }
                    }
                }, false);
    }

    // 返回备注名
    private void returnMemoName(String memoName) {
        Intent intent = new Intent();
        intent.putExtra("CARD_MEMO_NAME", memoName);
        // RESULT_OK carries the trimmed name under CARD_MEMO_NAME for the activity that started
        // this screen.
        getActivity().setResult(Activity.RESULT_OK, intent);
        tryFinishActivity();
    }
}
