/*
 * Stores the new password typed on the keyboard on the fragment, masks the row's label and
 * rechecks the confirm button.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import com.galvalio.pay.R;

class NewPasswordInputCallback implements ZhongyinTongModifyPasswordFragment.PasswordInputListener {

    final NewPasswordClickListener listener;

    NewPasswordInputCallback(NewPasswordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPasswordInput(String input) {
        listener.fragment.newPassword = input;
        listener.fragment.newPwdView.getLabelScript().setText("• • • • • •");
        listener.fragment.newPwdView.getLabelScript().setTextColor(listener.fragment.getContext().getResources().getColor(R.color.c7));
        // This runs after the field is set, because updateConfirmButton reads all three password
        // fields.
        listener.fragment.updateConfirmButton();
    }
}
