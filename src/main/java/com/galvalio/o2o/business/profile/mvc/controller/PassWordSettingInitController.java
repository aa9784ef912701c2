/*
 * Binds the set-payment-password screen. bindView shows the PassWordInputView, opens the keyboard,
 * clears it, and relays every input callback to the listener given through setListener.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.profile.mvc.view.PassWordSettingInitView;
import com.galvalio.o2o.business.profile.view.PassWordInputView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;

/**
 * 设置支付密码页面逻辑
 */
public class PassWordSettingInitController extends BaseBinder<PassWordSettingInitView, BaseModel> {

    /**
     * Optional. It may be set before or after bindView because the callback reads it at input
     * time; input that arrives while it is null is dropped.
     */
    private PasswordInputListener listener;

    public interface PasswordInputListener {

        /**
         * isComplete is passed through unchanged from PassWordInputView.
         */
        void onInput(String password, boolean isComplete);
    }

    public void setListener(PasswordInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(final PassWordSettingInitView view, BaseModel data) {

        PassWordInputView passWordInputView = view.getViewPassWordInput();

        passWordInputView.setVisibility(View.VISIBLE);
        passWordInputView.showKeyboard();
        passWordInputView.clear();

        passWordInputView.setInputListener(new PassWordInputView.InputCallback() {
            @Override
            public void onInput(String passwordStr, boolean isComplete) {
                if (listener != null) {
                    listener.onInput(passwordStr, isComplete);
                }
            }
        });

    }

}
