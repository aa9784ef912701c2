/*
 * Handles re-entry of a password for confirmation. The caller supplies the first entry through
 * setPassword and a callback through setCallback. The input view's listener records each change in
 * passwordValue and passwordValid and shows the button only while the entry is valid. A click on
 * the button goes to SettingAgainClickListener, which reads these package-visible fields and
 * reports onMatch or onMismatch.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;
import android.widget.Button;

import com.galvalio.o2o.business.profile.mvc.view.PassWordSettingAgainView;
import com.galvalio.o2o.business.profile.view.PassWordInputView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;

public class PassWordSettingAgainController extends BaseBinder<PassWordSettingAgainView, BaseModel> {

    String                   passwordValue;
    String                   confirmedPassword;
    boolean                  passwordValid;
    PasswordSettingCallback  callback;

    /**
     * Stores the earlier entry to compare against; if this is never called the value stays null,
     * and a valid entry then reports a mismatch.
     */
    public void setPassword(String password) {
        this.confirmedPassword = password;
    }
    
    public void setCallback(PasswordSettingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void bindView(final PassWordSettingAgainView view, BaseModel model) {
        final PassWordInputView viewPassWordInput = view.getViewPassWordInput();
        final Button button = view.getButton();
        viewPassWordInput.init();
        viewPassWordInput.initListeners();
        viewPassWordInput.setInputChangeListener(new PassWordInputView.InputChangeListener() {

            @Override
            public void onInputChanged(String password, boolean isPasswordValid) {
                passwordValue = password;
                passwordValid = isPasswordValid;
                if (passwordValid) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }

            }
        });
        // Hidden until the input listener first reports a valid password.
        button.setVisibility(View.GONE);
        button.setOnClickListener(new SettingAgainClickListener(this));

    }

    public static interface PasswordSettingCallback {
        void onMatch();
        void onMismatch();
    }
}
