/*
 * Lets a user sign in with a 12306 account and password, then stores the credentials and finishes
 * the host activity with RESULT_OK. When loading starts, a buy-time check request runs, and one
 * specific error message reveals a night tip. Text changes, focus loss and the agreement check box
 * read the fields into the shared account and password members, then update the login button and
 * the error line. A login tap encodes the password and sends the request behind a non-cancelable
 * loading view. Requests are tracked in a CompositeSubscription that is dropped with the view.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trainticket.account.Train12306AccountManager;
import com.galvalio.o2o.business.trainticket.config.TrainUrlConfig;
import com.galvalio.o2o.business.trainticket.model.response.BaseResponseModel;
import com.galvalio.o2o.business.trainticket.model.response.Train12306LoginModel;
import com.galvalio.o2o.business.trainticket.request.BuyTimeCheckRequest;
import com.galvalio.o2o.business.trainticket.request.Train12306LoginRequest;
import com.galvalio.o2o.business.trainticket.request.callback.TrainCallback;
import com.galvalio.o2o.business.trainticket.utils.PasswordCipher;
import com.galvalio.o2o.business.trainticket.utils.SoftInputUtils;
import com.galvalio.o2o.business.trainticket.view.CheckBox;
import com.galvalio.o2o.business.trainticket.view.TextWatcherAdapter;
import com.galvalio.o2o.h5.H5Activity;
import com.mirero.base.utils.ResourceUtils;

import rx.subscriptions.CompositeSubscription;

public class TrainTicket12306LoginFragment extends AsyncLoadFragment {

    public final String emptyValueA = "";
    public final String emptyValueB = "";
    TextView buyTimeView;
    TextView loginMsgView;
    EditText accountEdit;
    EditText passwordEdit;
    View layoutNightTip;
    Button loginButton;
    CheckBox agreementCheckBox;
    TextView agreementView;
    ImageView accountImage;

    /**
     * account and password hold the values last read by isLoginInputValid or showInputErrors. The
     * login request sends account as it was read there, while password is re-encoded from the
     * field on every tap.
     */
    private String account;
    private String password;
    /**
     * Created in onCreate and replaced in onDestroyView. Requests from a destroyed view are
     * cancelled, and a recreated view still gets a live container. An unsubscribed
     * CompositeSubscription would at once unsubscribe anything added to it later.
     */
    private CompositeSubscription subscriptions;

    @Override
    protected int getLayoutResId() {
        return R.layout.train_fragment_12306_login;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroyView() {
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        super.onDestroyView();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The loading view is non-cancelable from the start, and the login tap sets this again
        // before each request.
        setLoadingViewCancelable(false);
        // Views must be bound before listeners are attached and fields are filled, since both
        // steps use the view fields. Filling after the listeners means the text set in initFields
        // already passes through the text watcher and sets the login button state.
        bindViews(contentView);
        bindListeners();
        initFields();

    }

    @Override
    protected void onStartLoading() {
        subscriptions.add(BuyTimeCheckRequest.check(new TrainCallback<BaseResponseModel>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                // Only an error whose text equals the train_not_buy_time string shows the night
                // tip with that message. Other errors go only to the base callback.
                if (ResourceUtils.getString(R.string.train_not_buy_time).equals(msg)) {
                    layoutNightTip.setVisibility(View.VISIBLE);
                    buyTimeView.setText(msg);
                }
            }
        }));
    }

    private void bindListeners() {
        View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                // Errors appear only when a field loses focus, not while the user types.
                if (!hasFocus) {
                    showInputErrors();
                }
            }
        };
        accountEdit.setOnFocusChangeListener(focusChangeListener);
        passwordEdit.setOnFocusChangeListener(focusChangeListener);

        TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(final Editable editable) {
                // The button is enabled only while isLoginInputValid holds, and when it holds, any
                // earlier error text is cleared.
                loginButton.setEnabled(isLoginInputValid());
                if (isLoginInputValid()) {
                    loginMsgView.setText("");
                }
            }
        };

        accountEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountEdit.clearFocus();
                passwordEdit.clearFocus();
            }
        });

        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.start(getActivity(), TrainUrlConfig.getAccountAuthUrl(), false, getString(R.string.train_h5_account_auth));
            }
        });
        accountImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the account text triggers the text watcher, which re-evaluates the
                // login button.
                accountEdit.setText("");
            }
        });

        // Toggling the agreement re-checks the button. Clearing focus from a focused field fires
        // the focus listener above, so input errors are shown at that moment too.
        agreementCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox checkBox, boolean isChecked) {
                loginButton.setEnabled(isLoginInputValid());
                accountEdit.clearFocus();
                passwordEdit.clearFocus();
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SoftInputUtils.isShown(getActivity())) {
                    SoftInputUtils.hide(v, getActivity());
                }

                showLoadingView(getString(R.string.train_logging_in));
                // 显示动画的时候不允许返回，只能等请求结束才行
                setLoadingViewCancelable(false);

                password = PasswordCipher.encode(passwordEdit.getText().toString().trim()); // a retry encodes the typed one again
                // account is not read from the field here; it is the value left by the last
                // isLoginInputValid or showInputErrors call. The literal "2" is passed unchanged.
                subscriptions.add(Train12306LoginRequest.login(account, password, "2", new TrainCallback<Train12306LoginModel>() {
                    @Override
                    public void onSuccess(Train12306LoginModel respMsg) {
                        super.onSuccess(respMsg);
                        // Both stores receive the encoded password, which is why initFields
                        // decodes the saved one before showing it.
                        Train12306AccountManager.getInstance().saveAccount(account, password);
                        Train12306AccountManager.cacheAccount(account, password);

                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingView();
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // The message is shown in an alert with a single confirm button, and the
                        // fields keep their text so the user can edit them and tap again.
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.train_prompt)
                                .setMessage(msg)
                                .setPositiveButton(R.string.train_dialog_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }));
            }
        });
    }

    private void bindViews(View parentView) {
        layoutNightTip = parentView.findViewById(R.id.layoutNightTip);
        buyTimeView = (TextView) parentView.findViewById(R.id.tv12306BuyTime);
        accountEdit = (EditText) parentView.findViewById(R.id.edit12306Account);
        passwordEdit = (EditText) parentView.findViewById(R.id.edit12306Pwd);
        loginButton = (Button) parentView.findViewById(R.id.btn12306Login);
        loginMsgView = (TextView) parentView.findViewById(R.id.tv12306LoginMsg);
        accountImage = (ImageView) parentView.findViewById(R.id.image12306Account);
        agreementCheckBox = (CheckBox) parentView.findViewById(R.id.cbTrainAgreement);
        agreementView = (TextView) parentView.findViewById(R.id.tvTrainAgreement);
    }

    private void initFields() {
        // The night tip starts hidden and is shown only by the buy-time check error in
        // onStartLoading.
        layoutNightTip.setVisibility(View.GONE);
        // Arguments take precedence over a saved account. Argument values are put into the fields
        // as they are, while the saved password is decoded before it is shown.
        if (getArguments() != null) {
            accountEdit.setText(getArguments().getString("TRAIN_12306_ACCOUNT"));
            passwordEdit.setText(getArguments().getString("TRAIN_12306_PWD"));
        } else if (Train12306AccountManager.getInstance().hasAccount()) {
            accountEdit.setText(Train12306AccountManager.getInstance().getAccount());
            passwordEdit.setText(PasswordCipher.decode(Train12306AccountManager.getInstance().getPassword()));
        }
        agreementCheckBox.setImageResources(R.drawable.train_agreement_n, R.drawable.train_agreement_c);
        agreementCheckBox.setChecked(true);// 服务协议默认同意
    }

    /**
     * Trims both fields into account and password. Returns true only when each passes its matches
     * check against emptyValueA or emptyValueB and the agreement is checked.
     */
    public boolean isLoginInputValid() {
        account = accountEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        return account.matches(emptyValueA)
                && password.matches(emptyValueB)
                && agreementCheckBox.isChecked();
    }

    /**
     * Clears the message line and then shows at most one error. The account error appears when a
     * non-empty account fails its check; otherwise the password error appears when a non-empty
     * password fails its own. Empty fields show nothing.
     */
    public void showInputErrors() {
        account = accountEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        loginMsgView.setText("");
        if (!TextUtils.isEmpty(account) && (!account.matches(emptyValueA))) {
            loginMsgView.setText(R.string.train_12306_login_error_msg_1);
        } else if (!TextUtils.isEmpty(password) && (!password.matches(emptyValueB))) {
            loginMsgView.setText(R.string.train_12306_login_error_msg_2);
        }
    }
}
