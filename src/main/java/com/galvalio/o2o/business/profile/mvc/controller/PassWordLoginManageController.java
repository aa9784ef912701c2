/*
 * Drives the change-login-password form, which has three password fields, a clear button for each,
 * and a submit button. bindView collects the widgets and attaches one text watcher and one clear
 * listener per field, keyed by index 0 to 2, plus a submit listener with mode 3. The watchers keep
 * the clear buttons, the strength meter and the submit button's enabled state in step with the
 * text. A submit click runs validateInputs, which shows the first failing rule or calls
 * changePassword, and the request's callback reports the result in the error text view and closes
 * the activity on success.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.h.ChangePasswordRequest;
import com.galvalio.account.security.PasswordEncryptor;
import com.galvalio.account.security.PasswordStrengthChecker;
import com.galvalio.account.view.PassWordHintView;
import com.galvalio.account.view.StrengthView;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.mvc.view.PassWordLoginManageView;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PassWordLoginManageController extends BaseBinder<PassWordLoginManageView, BaseModel> {
    private EditText       oldPwdInput;
    private EditText       newPwdInput;
    private EditText       newPwdAgainInput;
    private LinearLayout   oldPwdClearView;
    private LinearLayout   newPwdClearView;
    private LinearLayout   newPwdAgainClearView;
    private StrengthView   pwdStrengthView;

    private Button   submitButton;
    private View         oldPwdDivider;
    private View         newPwdDivider;
    private View         newPwdAgainDivider;
    private TextView     errorMsgView;
    private PassWordHintView   hintView;

    /**
     * Taken from the view's context in bindView; the cast assumes the view is hosted by a
     * BaseAsyncActivity. It supplies colors, the loading view and finishing the screen.
     */
    private  BaseAsyncActivity activity;

    @Override
    public void bindView(PassWordLoginManageView view, BaseModel model) {
        activity = (BaseAsyncActivity) view.getContext();
        oldPwdInput = view.getViewInputOldPwd();
        newPwdInput = view.getViewInputNewPwd();
        newPwdAgainInput = view.getViewInputNewPwdAgain();

        // The clear views must be assigned before the watchers below are created, because each
        // watcher's constructor copies its clear view.
        oldPwdClearView = view.getViewInputOldPwdClear();
        newPwdClearView = view.getViewInputNewPwdClear();
        newPwdAgainClearView = view.getViewInputNewPwdAgainClear();

        // The submit button and strength view are read by afterTextChanged, so they too are set
        // before any watcher is attached.
        submitButton = view.getButton();
        pwdStrengthView = view.getViewPwdStrength();
        hintView = view.getViewHint();

        oldPwdInput.addTextChangedListener(new LoginPwdTextWatcher(0));
        oldPwdClearView.setOnClickListener(new LoginPwdTextListener(0));

        newPwdInput.addTextChangedListener(new LoginPwdTextWatcher(1));
        newPwdClearView.setOnClickListener(new LoginPwdTextListener(1));

        newPwdAgainInput.addTextChangedListener(new LoginPwdTextWatcher(2));
        newPwdAgainClearView.setOnClickListener(new LoginPwdTextListener(2));

        // The dividers and error view are read only by validateInputs after a submit click, so
        // assigning them after the listeners is enough.
        oldPwdDivider = view.getDividerOldPwd();
        newPwdDivider = view.getDividerNewPwd();
        newPwdAgainDivider =view.getDividerNewRePwd();
        errorMsgView = view.getViewErrorMsg();
        // Mode 3 marks the submit button; dispatchClick sends it to validation instead of clearing
        // a field.
        view.getButton().setOnClickListener(new LoginPwdTextListener(3));
    }

    /** 输入为空的监听 */
    private class LoginPwdTextWatcher implements TextWatcher {
        private View targetView;
        /**
         * 0 is the old password, 1 the new password and 2 the repeated new password; only 1 also
         * drives the strength meter.
         */
        private int index;

        public LoginPwdTextWatcher(int index) {
            this.index = index;
            // Only indexes 0 to 2 select a clear view, and bindView passes only these.
            switch (index) {
            case 0:
                this.targetView = oldPwdClearView;
                break;
            case 1:
                this.targetView = newPwdClearView;
                break;
            case 2:
                this.targetView = newPwdAgainClearView;
                break;
            }

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the clear button only while this field holds text; clearing through the button
            // empties the field and hides the button again.
            if (s == null || s.length() <= 0) {
                this.targetView.setVisibility(View.GONE);
            } else {
                this.targetView.setVisibility(View.VISIBLE);
            }

            // Only the new-password field rates strength; for example, typing into the repeat
            // field leaves the meter unchanged.
            if(s!=null && index == 1) {
                int strength = PasswordStrengthChecker.checkPasswordStrength(s.toString());
                pwdStrengthView.setStrength(strength);
            }

            // Re-reads all three fields on every edit, so submit is enabled only when none of them
            // is empty, whichever field changed.
            if(oldPwdInput.getText().toString().length() == 0 || newPwdInput.getText().toString().length() == 0 || newPwdAgainInput.getText().toString().length() == 0) {
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
            }
        }
    }

    /** 清空文本和提交按钮 */
    @NBSInstrumented
    class LoginPwdTextListener implements View.OnClickListener {
        /**
         * Modes 0 to 2 clear the matching field and 3 submits; any other value makes a click do
         * nothing.
         */
        private int mode = 0;

        public LoginPwdTextListener(int mode) {
            this.mode = mode;
        }

        /**
         * Static, so it reaches the outer controller's fields through getController on the
         * listener that the closure hands in.
         */
        static final void dispatchClick(
            LoginPwdTextListener dispatcherClazz,
            final View v, JoinPoint joinPoint) {
            switch (dispatcherClazz.mode) {
                case 0:
                    // Setting null empties the EditText, which fires its watcher: the clear button
                    // hides and submit is disabled.
                    dispatcherClazz.getController().oldPwdInput.setText(null);
                    dispatcherClazz.getController().oldPwdInput.setError(null);
                    break;
                case 1:
                    dispatcherClazz.getController().newPwdInput.setText(null);
                    dispatcherClazz.getController().newPwdInput.setError(null);
                    break;
                case 2:
                    dispatcherClazz.getController().newPwdAgainInput.setText(null);
                    dispatcherClazz.getController().newPwdAgainInput.setError(null);
                    break;
                case 3:
                    // The statistics event is logged before validating, so it is recorded even
                    // when validation rejects the input.
                    StatHelper.trackLegacy(
                            AppContextHolder.getContext(),
                            "TJ_INDIVIDUAL_CENTER_SET_LOGIN_PASSWORD_MANAGEMENT_MODIFY");
                    dispatcherClazz.getController().validateInputs();
                    break;
                default:
            }
        }

        // Routes the click through the click aspect, which then calls dispatchClick
        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint joinPoint = Factory.makeJP(
                    joinPointStaticPart, this, this, v);
                EventDispatcher.getInstance().aroundClick(
                    new LoginPwdClickClosure(new Object[] { this, v, joinPoint })
                        .linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                // Because rethrow returns RuntimeException, the call can be written as throw,
                // which ends the catch branch for the compiler.
                throw rethrow(thrown);
            }
        }

        // Rethrows a checked throwable without declaring it
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Gives the static dispatchClick access to the enclosing controller instance.
         */
        private PassWordLoginManageController getController() {
            return PassWordLoginManageController.this;
        }

        /**
         * Built once in the static initializer below and shared by all listeners; onClick reads it
         * for each join point.
         */
        private static JoinPoint.StaticPart joinPointStaticPart;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory(
                    "PassWordLoginManageController.java",
                    LoginPwdTextListener.class);

            joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                    "com.galvalio.o2o.business.profile.mvc.controller.PassWordLoginManageController$LoginPwdTextListener",
                    "android.view.View", "v", "", "void"), 262);
        }
    }

    /**
     * Resets every divider to the normal line color, clears the message and shows the hint, then
     * checks the rules in order and reports only the first failure, with a message, a red divider
     * and usually focus. The order is: no field empty, old at most 16 characters, new and repeat
     * each 8 to 16, repeat equal to new, new different from old, new not containing the user's
     * phone, and new not rated weak. Only when all pass does it call changePassword.
     */
    private void validateInputs() {

        String oldPwd = oldPwdInput.getText().toString();
        String newPwd = newPwdInput.getText().toString();
        String newPwdAgain = newPwdAgainInput.getText().toString();

        oldPwdDivider.setBackgroundColor(activity.getResources().getColor(R.color.list_div_line));
        newPwdDivider.setBackgroundColor(activity.getResources().getColor(R.color.list_div_line));
        newPwdAgainDivider.setBackgroundColor(activity.getResources().getColor(R.color.list_div_line));
        errorMsgView.setText("");
        hintView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(oldPwd)) {
            errorMsgView.setText(ResourceUtils.getString(R.string.password_is_not_null));
            oldPwdDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_normal_red));
            oldPwdInput.requestFocus();
        } else if (TextUtils.isEmpty(newPwd)) {
            errorMsgView.setText(ResourceUtils.getString(R.string.password_is_not_null));
            newPwdDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_normal_red));
            newPwdInput.requestFocus();
        } else if (TextUtils.isEmpty(newPwdAgain)) {
            newPwdAgainDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_normal_red));
            errorMsgView.setText(ResourceUtils.getString(R.string.password_is_not_null));
            newPwdAgainInput.requestFocus();
        } else if (oldPwd.length() > 16) {
            errorMsgView.setText(ResourceUtils.getString(R.string.password_error));
            // Length and weakness errors hide the hint; every other failure leaves it shown from
            // the reset above.
            hintView.setVisibility(View.GONE);
            oldPwdDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_normal_red));
            oldPwdInput.requestFocus();
        } else if (newPwd.length() > 16 || newPwd.length() < 8) {
            errorMsgView.setText(ResourceUtils.getString(R.string.password_error));
            hintView.setVisibility(View.GONE);
            newPwdDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_normal_red));
            newPwdInput.requestFocus();
        } else if (newPwdAgain.length() > 16 || newPwdAgain.length() < 8) {
            errorMsgView.setText(ResourceUtils.getString(R.string.password_error));
            hintView.setVisibility(View.GONE);
            newPwdAgainDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_normal_red));
            newPwdAgainInput.requestFocus();
        } else if (!newPwd.equals(newPwdAgain)) {
            errorMsgView.setText(ResourceUtils.getString(R.string.register_two_password_unmatch));
            newPwdDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_normal_red));

            newPwdAgainDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_normal_red));
        } else if (newPwd.equals(oldPwd)) {
            errorMsgView.setText(ResourceUtils.getString(R.string.password_new_old_match));
            newPwdDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_normal_red));

            newPwdAgainDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_normal_red));
        } else if (newPwd.contains(WandaAccountManager.getInstance().getUserPhone())) {
            errorMsgView.setText(ResourceUtils.getString(R.string.password_contains_phone_num));
            newPwdDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_normal_red));
            newPwdInput.requestFocus();
        } else if (StrengthView.WEAK == PasswordStrengthChecker.checkPasswordStrength(newPwd)) {
            errorMsgView.setText(ResourceUtils.getString(R.string.password_low));
            hintView.setVisibility(View.GONE);
            newPwdDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_normal_red));
            newPwdInput.requestFocus();
        } else {
            changePassword(oldPwd, newPwd);
        }
    }

    /**
     * Shows the loading view, then sends the old and new passwords in a ChangePasswordRequest,
     * each passed through PasswordEncryptor.decrypt; the callback below handles the reply.
     */
    private void changePassword(String oldPwd, String newPwd) {
        activity.showLoadingView();
        new ChangePasswordRequest().setNewPwd(PasswordEncryptor.decrypt(newPwd)).setOldPwd(PasswordEncryptor.decrypt(oldPwd))
                                   .withCallback(new DataCallback <BaseErrorModel>() {
            @Override
            public void onDataCallback(BaseErrorModel object) {
                handleResponse(object);
            }

            public void handleResponse(BaseErrorModel object) {
                // Ignores the reply once the activity is gone or finishing, so no widget of a
                // closing screen is touched.
                if (activity != null && !activity.isFinishing()) {
                    activity.dissmissLoadingView();
                    // A null reply is treated as a failed change and gets a fixed message.
                    if (object == null) {
                        errorMsgView.setText(R.string.msg_password_change_failed);
                    } else if (ResponseUtils.isSuccess(object.getStatus())) {
                        // On a success status the success text is set, and the activity finishes
                        // 200 ms later.
                        errorMsgView.setText(R.string.change_password_succeed);
                        ToastUtils2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.finish();
                            }
                        }, 200L);
                    } else {
                        // Any other status shows the message carried in the reply itself.
                        errorMsgView.setText(object.getMessage());
                    }
                }
            }
        }).build().execute();
    }
}
