/*
 * Handles the reply to the change-password request: it dismisses the loading view, then on success
 * shows a toast and pops the back stack, and otherwise toasts the server's message.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

class ModifyPasswordCallback extends DataCallback {

    final ConfirmClickListener listener;

    ModifyPasswordCallback(ConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataCallback(Object data) {
        // A null reply passes the cast and reaches the null check in handleResponse; data of any
        // other type throws ClassCastException.
        handleResponse((StatusModel) data);
    }

    public void handleResponse(StatusModel response) {
        // Once the fragment is detached, nothing is done, because getString and getActivity need
        // an attached fragment.
        if (!listener.fragment.isAdded()) {
            return;
        }
        listener.fragment.dismissLoadingView();
        if (null != response) {
            if (ResponseUtils.isSuccess(response.getStatus())) {
                ToastUtils2.show(listener.fragment.getString(R.string.zyt_modify_trade_pwd_success));

                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the modify_pwd_tag entry
                // itself is popped as well.
                listener.fragment.getActivity().getSupportFragmentManager().popBackStackImmediate("modify_pwd_tag", 1);
            } else {
                ToastUtils2.show(response.getMessage());
            }

        }
    }
}
