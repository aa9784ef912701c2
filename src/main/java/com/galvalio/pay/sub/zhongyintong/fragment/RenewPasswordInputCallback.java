/*
 * Stores the repeated password typed on the keyboard on the fragment, masks the row's label and
 * rechecks the confirm button.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import com.galvalio.pay.R;

class RenewPasswordInputCallback implements ZhongyinTongModifyPasswordFragment.PasswordInputListener {

    final RenewPasswordClickListener listener;

    RenewPasswordInputCallback(RenewPasswordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPasswordInput(String input) {
        listener.fragment.renewPassword = input;
        listener.fragment.renewPwdView.getLabelScript().setText("• • • • • •");
        listener.fragment.renewPwdView.getLabelScript().setTextColor(listener.fragment.getContext().getResources().getColor(R.color.c7));
        // This is called after renewPassword is set, because updateConfirmButton checks all three
        // fields.
        listener.fragment.updateConfirmButton();
    }
}
