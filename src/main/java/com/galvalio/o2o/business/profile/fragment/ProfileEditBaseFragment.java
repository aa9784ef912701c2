/*
 * Shared base for pages that edit a single profile text, either a real name or a nickname.
 * Subclasses supply the original value, the empty-value rule and the field key. A text watcher
 * shows live warnings for an empty value or a length out of range, while commitEdit applies the
 * full rules for the host activity type. Names go straight to the user update request. Nicknames
 * first pass a forbidden-word check, whose callback then sends the same update. A committing flag,
 * set when a request starts and cleared in its callback, turns away repeated commits.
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
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.activity.ProfileNameEditActivity;
import com.galvalio.o2o.business.profile.activity.ProfileNickEditActivity;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.ForbiddenWordsModel;
import com.mirero.account.request.api.ForbiddenWordsRequest;
import com.mirero.account.request.api.UpdateUserRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public abstract class ProfileEditBaseFragment extends AsyncLoadFragment {
    private CommonEditTextView editView;
    /**
     * The latest text seen by the watcher, seeded with the original value. It is used only for the
     * live warning, while commits read the edit view directly.
     */
    private CharSequence currentText;
    /**
     * True while a request is in flight. A commit made during that time shows a toast and sends
     * nothing.
     */
    private boolean committing = false;
    
    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initEditView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_fragment_profile_edit_text_view;
    }

    /**
     * The watcher is attached before the original value is filled in, so any text change made by
     * setInputText reaches it. The hint depends on whether the host is the name-editing activity.
     */
    private void initEditView() {
        editView = (CommonEditTextView) mContentView.findViewById(R.id.layout_profile_edit_view);
        editView.getEditTextView().addTextChangedListener(textWatcher);
        currentText = getOriginalValue();
        editView.setInputText(getOriginalValue());
        if(getActivity() instanceof ProfileNameEditActivity){
            editView.getEditTextView().setHint(R.string.label_txt_not_set_name_tip);
        }else{
            editView.getEditTextView().setHint(R.string.my_profile_nick_error);
        }
    }

    /**
     * Gives live feedback only and never blocks a commit.
     */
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
            // Checks run in order: empty under the subclass rule, then a length outside 2 to 20.
            // For example, a 1-character or 21-character value gets the length warning, whose text
            // depends on the host activity. Otherwise the warning is cleared. Character rules are
            // checked only on commit.
            if (isEmptyValue(currentText.toString())) {
                editView.showWarning(R.string.label_txt_empty_name_warning, getResources().getColor(R.color.c5));
            } else if (currentText.length() < 2 || currentText.length() > 20) {
                if (getActivity() instanceof ProfileNameEditActivity) {//意思是正在编辑用户，修改昵称与名字两种操作都可能会进入该页面
                    editView.showWarning(R.string.my_profile_nickname_error, getResources().getColor(R.color.c5));
                } else {
                    editView.showWarning(R.string.my_profile_nick_length_error, getResources().getColor(R.color.c5));
                }
            } else {
                editView.hideWarning();
            }
        }
    };

    /**
     * Name and nickname hosts take separate paths. An unchanged value finishes the activity
     * without any request.
     */
    public void commitEdit() {
        //防止重复提交
        if (committing) {
            ToastUtils2.showToast(R.string.label_txt_data_commiting);
            return;
        }
        
        String value = editView.getInputText();
        //编辑姓名（2-20个字符，不包含数字开头）
        if (getActivity() instanceof ProfileNameEditActivity && validateName(value)) {
            // The field key comes from the subclass through getCurrentValue.
            if (!TextUtils.equals(getOriginalValue(), value)) {
                updateName(getCurrentValue(), value);
            } else {
                getActivity().finish();
            }
        }
        
        //编辑昵称（2-20个字符，可以包含数字）
        if (getActivity() instanceof ProfileNickEditActivity) {
            // For nicknames, the change check comes first. Validation and the forbidden-word check
            // happen only for a changed value.
            if (!TextUtils.equals(getOriginalValue(), value)) {
                validateNickname(value);
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * 编辑姓名（2-20个字符，不包含数字开头） 校验
     */
    protected boolean validateName(String name) {
        // Shows the warning for the first rule that fails and returns false. The rules are checked
        // in order: empty, length outside 2 to 20, invalid character, then a leading digit. For
        // example, "a" stops at the length rule.
        if (isEmptyValue(name)) {
            editView.showWarning(R.string.label_txt_empty_name_warning, getResources().getColor(R.color.c5));
            return false;
        } else if (name.length() < 2 || name.length() > 20) {
            editView.showWarning(R.string.my_profile_nickname_error, getResources().getColor(R.color.c5));
            return false;
        } else if (!StringUtils.isValidCharacter(name)) {
            editView.showWarning(R.string.my_profile_nickname_invalid_character, getResources().getColor(R.color.c5));
            return false;
        } else if (StringUtils.isStartWithNumber(name)) {
            editView.showWarning(R.string.my_profile_nickname_num_start_error, getResources().getColor(R.color.c5));
            return false;
        }
        return true;
    }

    /*
     * 编辑昵称（2-20个字符，可以包含数字）
     */
    protected void validateNickname(String name) {
        // Follows the name order without the leading-digit rule, using the nickname warning texts
        // and the nickname character rule. Only a value that passes all three reaches the
        // forbidden-word check, which is the first request sent for a nickname.
        if (isEmptyValue(name)) {
            editView.showWarning(R.string.label_txt_empty_name_warning, getResources().getColor(R.color.c5));
        } else if (name.length() < 2 || name.length() > 20) {
            editView.showWarning(R.string.my_profile_nick_error, getResources().getColor(R.color.c5));
        } else if (!StringUtils.isValidNickNameCharacter(name)) {
            editView.showWarning(R.string.my_profile_nick_invalid_nick_character, getResources().getColor(R.color.c5));
        } else {
            // The fixed key "content" labels the value for the forbidden-word check. The real
            // field key is used only later, in updateName.
            updateNickname("content", name);
        }
    }

    /**
     * 提交姓名
     * @param key
     * @param value
     */
    private void updateName(String key, String value) {
        // Sends the caller's field key and the new value, together with the platform user id and
        // login token from WandaAccountManager.
        UpdateUserRequest cusomerRequest = new UpdateUserRequest();
        cusomerRequest.setKey(key);
        cusomerRequest.setValue(value);
        cusomerRequest.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        cusomerRequest.setPLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken());
        cusomerRequest.setTypedCallback(new DataCallback(){
            public void onDataCallback(Object  obj){
                // The callback is untyped, so the result is cast to BaseErrorModel.
                onResult((BaseErrorModel)obj);
                
            }
            public void onResult(BaseErrorModel data) {
                // Loading and the committing flag are reset first on every outcome, so the user
                // can commit again after a failure.
                dismissLoadingView();
                committing = false;
                if (data == null) {
                    ToastUtils2.showToast(R.string.label_txt_data_modify_failed);
                } else {
                    if (ResponseUtils.isSuccess(data.getStatus())) {
                        ToastUtils2.showToast(R.string.label_txt_data_modify_success);
                        // The account data is refreshed before the activity finishes.
                        GalvalioAccountManager2.getInstance().refresh();
                        if (getActivity() != null) {
                            getActivity().finish();
                            }
                        } else {
                        // Falls back to a generic failure text when the server sends no message.
                        if (TextUtils.isEmpty(data.getMessage())) {
                            ToastUtils2.showToast(R.string.label_txt_data_modify_failed);
                        } else {
                            ToastUtils2.showToast(data.getMessage());
                        }
                    }
                }
            };
        });
        // The flag is set before the request starts, so a commit made while waiting is turned
        // away.
        showLoadingView();
        committing = true;
        cusomerRequest.build().start();
    }

    /**
     * 提交昵称
     * @param key
     * @param value
     */
    private void updateNickname(String key, final String value) {

        ForbiddenWordsRequest nickRequest = new ForbiddenWordsRequest();
        nickRequest.setKey(key);
        nickRequest.setValue(value);
        nickRequest.setTypedCallback(new DataCallback() {

            @Override
            public void onDataCallback(Object obj) {
                // The untyped result is cast to ForbiddenWordsModel.
                onResult((ForbiddenWordsModel)obj);
            }

            public void onResult(ForbiddenWordsModel data) {
                dismissLoadingView();
                committing = false;
                if (data == null) {
                    ToastUtils2.showToast(R.string.label_txt_data_modify_failed);
                } else {
                    // getData() returning true means the nickname contains forbidden words, and a
                    // warning is shown. False sends the real update, which sets committing and
                    // loading again after they were cleared above.
                    if (ResponseUtils.isSuccess(data.getStatus())) {
                        //false-->提交昵称
                        if (!data.getData()) {
                            // The page stays open until the update answers. Its callback
                            // finishes the activity on success and keeps the edit on failure.
                            updateName(getCurrentValue(), value);
                        } else {
                            //不能包含非法字符
                            editView.showWarning(R.string.my_profile_nick_forbidden_character,
                                    getResources().getColor(R.color.c5));
                        }
                        // Both branches of a successful check return here and skip the failure
                        // toasts.
                        return;
                    } else {
                        if (TextUtils.isEmpty(data.getMessage())) {
                            ToastUtils2.showToast(R.string.label_txt_data_modify_failed);
                        } else {
                            ToastUtils2.showToast(data.getMessage());
                        }
                    }
                }
            }
        });
        // As in updateName, the flag and the loading view cover the check request. If the check
        // passes, they then cover the update as well.
        showLoadingView();
        committing = true;
        nickRequest.build().start();
    }
    
    /**
     * 是否为空值
     */
    abstract protected boolean isEmptyValue(String value);

    /**
     * 获取页面编辑原始内容
     */
    abstract protected String getOriginalValue();

    /**
     * 获取当前编辑的字段类型
     */
    abstract protected String getCurrentValue();
}
