/*
 * Lets the user edit a number and submit it under the field key from getFieldKey, which is
 * idCardNo here. initViews prefills the field from getMemberId and attaches a watcher that shows
 * or clears a length warning while the user types. submit refuses a second submission while one is
 * pending, then validates the input. It closes the activity when the input matches the stored
 * value, and otherwise calls commitId. The callback from commitId clears the pending state,
 * reports the result by toast, and closes the activity on success.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.CommonEditTextView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.request.api.UpdateUserRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 填写身份证号的fragment
 */
public class ProfileIdEditFragment extends AsyncLoadFragment {
    /**
     * Set in initViews, so validation, the watcher and submit all assume onInflated has already
     * run.
     */
    private CommonEditTextView inputView;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_fragment_profile_edit_text_view;
    }

    private void initViews() {
        inputView = (CommonEditTextView) mContentView.findViewById(R.id.layout_profile_edit_view);
        inputView.getEditTextView().addTextChangedListener(textWatcher);
        inputView.getEditTextView().setHint(R.string.my_profile_id_error);
        // Seeding currentText gives the watcher a non-null value from the start. getMemberId never
        // returns null, so toString is always possible here.
        currentText = getMemberId();
        inputView.setInputText(currentText.toString());
    }

    /**
     * True from just before a request executes until its response arrives. While it is true,
     * submit shows a toast instead of sending again.
     */
    private boolean submitting = false;

    /**
     * Checks emptiness first and length second, and shows one warning for the first rule that
     * fails. For example, an empty string gets the empty warning, while a 17-character entry gets
     * the error warning, and both return false.
     */
    protected boolean validateInput(String input) {
        boolean correct = true;
        if (isInputEmpty(input)) {
            inputView.showWarning(R.string.label_txt_empty_id_warning, this.getResources().getColor(R.color.c5));
            correct = false;
        } else if (!isValidIdLength(input)) {
            inputView.showWarning(R.string.my_profile_id_error, this.getResources().getColor(R.color.c5));
            correct = false;
        }

        return correct;
    }

    protected String getMemberId() {
        GalvalioMemberModel memberModel = GalvalioAccountManager2.getInstance().getMemberModel();
        // Falls back to an empty string when there is no member model or its id is null.
        return memberModel == null || memberModel.getId() == null ? "" : memberModel.getId();
    }

    /**
     * Key sent with the update request. Subclasses can override it to reuse the same submit flow
     * for another field.
     */
    protected String getFieldKey() {
        return "idCardNo";
    }

    private CharSequence currentText;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            currentText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only lengths 15 and 18 clear the warning, the same rule as isValidIdLength. An empty
            // field shows the error warning here, not the empty warning.
            if (currentText.length() == 15 || currentText.length() == 18) {
                inputView.hideWarning();
            } else {
                inputView.showWarning(R.string.my_profile_id_error, getResources().getColor(R.color.c5));
            }
        }
    };

    public void submit() {
        if (submitting) {
            ToastUtils2.show(R.string.label_txt_data_commiting);
        } else {
            String input = inputView.getInputText();
            if (validateInput(input)) {
                // An unchanged value closes the screen without sending a request.
                if (TextUtils.equals(getMemberId(), input)) {
                    getActivity().finish();
                } else {
                    commitId(getFieldKey(), input);
                }
            }
        }
    }

    private boolean isValidIdLength(String id) {
        boolean isVaid = false;
        if (id.length() == 15 || id.length() == 18) {
            isVaid = true;
        }

        return isVaid;
    }

    /**
     * @param input 身份证号不能为空。
     */
    protected boolean isInputEmpty(String input) {
        return TextUtils.isEmpty(input);
    }

    /**
     * 提交id信息
     */
    private void commitId(String key, String value) {
        UpdateUserRequest request = new UpdateUserRequest();
        request.setKey(key);
        request.setValue(value);
        request.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        request.setPLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken());
        request.setTypedCallback(new DataCallback<BaseErrorModel>() {
            @Override
            public void onDataCallback(BaseErrorModel baseErrorModel) {
                onModifyResult(baseErrorModel);
            }

            public void onModifyResult(BaseErrorModel errorModel) {
                // The loading view and the submitting flag are reset first on every response, so a
                // later submit is accepted whatever the outcome.
                dismissLoadingView();
                submitting = false;
                if (errorModel == null) {
                    ToastUtils2.show(R.string.label_txt_data_modify_failed);
                } else if (ResponseUtils.isSuccess(errorModel.getStatus())) {
                    ToastUtils2.show(R.string.label_txt_data_modify_success);
                    GalvalioAccountManager2.getInstance().refreshMemberInfo();
                    // The fragment may be detached by the time the response arrives, so finish
                    // runs only while an activity is attached.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    // The server's message is preferred. An empty message falls back to the
                    // generic failure text.
                    if (TextUtils.isEmpty(errorModel.getMessage())) {
                        ToastUtils2.show(R.string.label_txt_data_modify_failed);
                    } else {
                        ToastUtils2.show(errorModel.getMessage());
                    }
                }
            }
        });
        // The flag and the loading view are set before execute, so a repeated submit during the
        // request takes the toast branch.
        showLoadingView();
        submitting = true;
        request.build().execute();
    }
}
