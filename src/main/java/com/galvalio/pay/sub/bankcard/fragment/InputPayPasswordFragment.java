/*
 * Prompts for the pay password, checks it with the server and, on success, returns it to the
 * calling activity. The input widget calls onPasswordComplete, which encodes the entry, starts a
 * check request and stores an MD5 form of the same entry. The request's callback then does one of
 * three things: it finishes the host activity with both forms as result extras, shows a two-button
 * dialog, or shows a toast. The keyboard mode is written into the window attributes captured in
 * onInflated, so both keyboard helpers rely on that method having run.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.galvalio.pay.sub.main.util.PasswordEncoder;
import com.galvalio.pay.sub.main.widget.SecurityPasswordEditText2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class InputPayPasswordFragment extends FFBaseAsyncFragment implements SecurityPasswordEditText2.OnEditTextListener {
    private SecurityPasswordEditText2 passwordInput;
    private TextView tipView;
    private WindowManager.LayoutParams windowParams;
    /**
     * MD5 form of the last completed entry, set in onPasswordComplete and read by the success
     * callback to fill the extra_md5_password result extra.
     */
    private String md5Password;

    @Override
    protected void onStartLoading() {
        // getArguments returns null when no bundle was supplied, so the fragment must be created
        // with one. tipView must already be bound by onInflated.
        Bundle arguments = getArguments();
        String tip = arguments.getString("extra_tip");
        tipView.setText(tip);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Captured before setKeyboardVisible runs a few lines later, because that helper writes
        // into this attributes object.
        windowParams = getActivity().getWindow().getAttributes();

        passwordInput = (SecurityPasswordEditText2) mContentView.findViewById(R.id.et_password);
        passwordInput.setOnEditTextListener(this);

        setKeyboardVisible();
        tipView = (TextView) mContentView.findViewById(R.id.tv_tip);
    }


    private void setKeyboardVisible() {
        windowParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
    }

    private void setKeyboardHidden() {
        windowParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
    }

    @Override
    public void onPasswordComplete(int step, String password) {
        // The same raw entry feeds both forms: the encoded one goes to the server, while the MD5
        // one is kept for the result intent.
        verifyPassword(PasswordEncoder.encode(password));
        md5Password = PasswordEncoder.md5(password);
    }

    private void verifyPassword(final String password) {
        showLoadingView();

        CheckIsSetPasswordRequest passwordRequest = new CheckIsSetPasswordRequest();
        passwordRequest.setPayPwd(password);
        passwordRequest.setDataCallback(new DataCallback<CheckIsSetPasswordModel>() {
            @Override
            public void onDataCallback(CheckIsSetPasswordModel model) {
                dismissLoadingView();
                // Skips all UI work when the response is missing or the fragment is no longer
                // added, since getActivity is needed below.
                if (model == null || !isAdded()) return;
                if (ResponseUtils.isSuccess(model.getStatus())) {
                    Intent intent = new Intent();
                    // password here is the encoded value captured by the callback, not the raw
                    // entry.
                    intent.putExtra("extra_password", password);
                    intent.putExtra("extra_md5_password", md5Password);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else if (model.getStatus() == 2003) {
                    showConfirmDialog(model.getMessage(), model.getErrorContent(), R.string.find_password, R.string.reinput);
                } else if (model.getStatus() == 2004) {
                    showConfirmDialog(model.getMessage(), model.getErrorContent(), R.string.pay_find_password, R.string.cancel);
                } else {
                    ToastUtils2.show(model.getMessage());
                }
            }

        });
        passwordRequest.build().execute();
    }

    @Override
    public void onPasswordChanged(int step, String password) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_input_pay_password2;
    }

    private void showConfirmDialog(String title, String description, int leftBtn, int rightBtn) {
        // Hides the keyboard while the dialog is up; the right button sets it visible again for
        // another attempt.
        setKeyboardHidden();
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setTitle(title).setDescription(description).
                setLeftText(ResourceUtils.getString(leftBtn)).
                setRightText(ResourceUtils.getString(rightBtn)).
                setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View v) {
                        int id = v.getId();
                        // The left button clears the entry and opens the security page, and the
                        // right button clears it for re-entry. Both dismiss only while the dialog
                        // is showing, with state loss allowed.
                        if (id == R.id.tv_left_common_dialog) {
                            passwordInput.resetView();
                            openSecurityPage();
                            if (dialog.isShowing()) {
                                dialog.dismissAllowingStateLoss();
                            }

                        } else if (id == R.id.tv_right_common_dialog) {
                            passwordInput.resetView();
                            setKeyboardVisible();
                            if (dialog.isShowing()) {
                                dialog.dismissAllowingStateLoss();
                            }
                        }
                    }
                });
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    private void openSecurityPage() {
        PayServiceImpl.getInstance().openSecurityPage(getContext());
    }
}
