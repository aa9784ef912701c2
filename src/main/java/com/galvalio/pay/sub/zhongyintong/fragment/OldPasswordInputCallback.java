/*
 * Stores the old password typed on the keyboard on the fragment, shows a fixed mask in the row's
 * label and rechecks the confirm button.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import com.galvalio.pay.R;

class OldPasswordInputCallback implements ZhongyinTongModifyPasswordFragment.PasswordInputListener {

    final OldPasswordClickListener listener;

    OldPasswordInputCallback(OldPasswordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPasswordInput(String input) {
        listener.fragment.oldPassword = input;
        listener.fragment.oldPwdView.getLabelScript().setText("• • • • • •");
        listener.fragment.oldPwdView.getLabelScript().setTextColor(listener.fragment.getContext().getResources().getColor(R.color.c7));
        // This is called last, since updateConfirmButton reads oldPassword along with the other
        // two fields.
        listener.fragment.updateConfirmButton();
    }
}
