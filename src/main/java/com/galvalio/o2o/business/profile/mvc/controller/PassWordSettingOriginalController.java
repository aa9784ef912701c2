/*
 * Handles entry of the current payment password. bindView clears the input and shows the keyboard;
 * once the input reports it is finished, the password is sent in a SetPayPwdRequest. A successful
 * status calls the listener's onVerified with the password. Any other status calls onVerifyFailed,
 * clears the input, reopens the keyboard and shows the server message.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.business.profile.mvc.view.PassWordSettingOriginalView;
import com.galvalio.o2o.business.profile.request.SetPayPwdRequest;
import com.galvalio.o2o.business.profile.view.PassWordInputView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 修改支付密码页面，原支付密码逻辑
 */
public class PassWordSettingOriginalController extends BaseBinder<PassWordSettingOriginalView, BaseModel> {

    /**
     * May be null. Each use checks it, so a failed result still resets the input even with no
     * listener.
     */
    private OriginalPasswordListener listener;

    public interface OriginalPasswordListener {
        void onVerified(String password);

        void onVerifyFailed();
    }

    public void setListener(OriginalPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(final PassWordSettingOriginalView view, BaseModel data) {
        final BaseAsyncActivity activity = (BaseAsyncActivity) view.getContext();
        final PassWordInputView passwordInput = view.getViewPassWordInput();

        passwordInput.clear();
        passwordInput.showKeyboard();
        passwordInput.setInputListener(new PassWordInputView.InputCallback() {
            @Override
            public void onInput(final String password, boolean isFinished) {
                // Partial input does nothing; only a finished entry starts a request, and the
                // loading view stays up until the response arrives.
                if (isFinished) {
                    activity.showLoadingView();
                    new SetPayPwdRequest().setPayPwd(password).setResponseCallback(new DataCallback() {
                        @Override
                        public void onDataCallback(Object data) {
                            handleResult((BaseErrorModel) data);
                        }

                        public void handleResult(BaseErrorModel data) {
                            // If the activity is finishing, the response is ignored and the
                            // loading view is left as is.
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }

                            activity.dissmissLoadingView();
                            // A null response dismisses the loading view but calls neither
                            // listener method and shows no toast, and the input is not cleared.
                            if (data != null) {
                                if (ResponseUtils.isSuccess(data.getStatus())) {
                                    if (listener != null) {
                                        listener.onVerified(password);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onVerifyFailed();
                                    }
                                    // Clearing before reopening the keyboard lets the user type a
                                    // fresh password right away.
                                    passwordInput.clear();
                                    passwordInput.showKeyboard();
                                    ToastUtils2.showToast(data.getMessage());
                                }
                            }
                        }
                    }).build().execute();
                }
            }
        });

    }

}
