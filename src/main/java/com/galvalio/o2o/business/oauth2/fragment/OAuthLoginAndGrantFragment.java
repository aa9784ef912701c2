/*
 * Sign-in and authorization screen: the user enters a phone number and password, sees the
 * requested scopes, and a successful login goes straight on to submitting the grant. On each
 * resume it requests a password-login token and stores it in the account manager, but only when
 * the response reports success and carries a non-empty token. The button listener calls
 * validateInputs and then doLogin. A failed login shows an error hint, and editing the username
 * hides it again.
 */
package com.galvalio.o2o.business.oauth2.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.account.h.LoginTokenRequest;
import com.galvalio.account.model.MemberLoginTokenModel;
import com.galvalio.account.view.CustomInputView;
import com.galvalio.account.view.UserNameNormalView;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.LoginCallback;
import com.galvalio.o2o.business.oauth2.controller.GrantScopesBinder;
import com.galvalio.o2o.business.oauth2.model.AuthorizeModel;
import com.galvalio.o2o.business.oauth2.views.GrantScopesLinearLayout;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

/**
 * OAuthLoginAndGrantFragment
 *
 * @desc 登陆和授权页面
 */
public class OAuthLoginAndGrantFragment extends OauthBaseFragment {

    /**
     * Package-private so the click listener can read the entered phone number and password.
     */
    UserNameNormalView usernameView;
    CustomInputView passwordView;
    private Button loginButton;
    private TextView errorHint;
    private GrantScopesLinearLayout scopesLayout;

    private GrantScopesBinder scopesBinder = new GrantScopesBinder();

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        initListeners();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_oauth2_login_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchLoginToken();
    }

    private void initViews() {
        usernameView = (UserNameNormalView) mContentView.findViewById(R.id.layout_oauth2_username);
        passwordView = (CustomInputView) mContentView.findViewById(R.id.layout_oauth2_password);
        loginButton = (Button) mContentView.findViewById(R.id.btn_oauth2_login);
        errorHint = (TextView) mContentView.findViewById(R.id.layout_oauth2_error_hint);
        scopesLayout = (GrantScopesLinearLayout) mContentView.findViewById(R.id.layout_oauth2_scope);
    }

    private void initListeners() {

        // Starts with an empty username. Any edit to it hides the error hint left by a failed
        // login.
        usernameView.setUserName("");
        usernameView.setOnTextChangedListener(new UserNameNormalView.UserNameChangeListener() {

            @Override
            public void onInputChanged(Editable editable) {
                errorHint.setVisibility(View.GONE);
            }
        });

        passwordView.setLeftIcon(getResources().getDrawable(R.drawable.login_image_lock));
        passwordView.setHint(ResourceUtils.getString(R.string.login_password_hint));
        loginButton.setOnClickListener(new OAuthLoginAndGrantFragment$2(this));
    }

    /**
     * Shows the loading view for the duration of the call, and both callbacks dismiss it. On
     * success it chains into submitAuthorization, which does nothing unless the authorize model
     * has already loaded.
     */
    final void doLogin(String phone, String password) {

        showLoadingView();
        ServiceLocator.getService().getNavigator().login(phone, password, "", "", new LoginCallback() {
            @Override
            public void onSuccess(WandaAccountModel result) {
                dismissLoadingView();
                submitAuthorization();
            }

            @Override
            public void onFailure(String error) {
                dismissLoadingView();
                // The hint stays visible until the username changes.
                errorHint.setVisibility(View.VISIBLE);
            }
        });
    }

    final boolean validateInputs() {
        // The && short-circuits: when the phone check fails, the password is not checked and gets
        // no error, so at most one field error appears per click.
        return validateMobile(usernameView.getUserName()) && validatePassword(passwordView.getInput());
    }

    /**
     * Empty input gets the "cannot be empty" message and a non-empty string that is not a mobile
     * number gets the format message. Example: "abc" passes the empty check, fails isMobileNumber
     * and returns false.
     */
    private boolean validateMobile(String mobile) {
        boolean result = false;
        if (TextUtils.isEmpty(mobile)) {
            usernameView.setError(ResourceUtils.getString(R.string.mob_cannt_isnull));
        } else if (!StringUtils.isMobileNumber(mobile)) {
            usernameView.setError(ResourceUtils.getString(R.string.login_mob_error));
        } else {
            result = true;
        }
        return result;
    }

    private boolean validatePassword(String password) {
        boolean result = false;
        if (TextUtils.isEmpty(password)) {
            passwordView.setError(ResourceUtils.getString(R.string.password_is_not_null));
        } else if (password.length() < 8 || password.length() > 16) {
            passwordView.setError(ResourceUtils.getString(R.string.password_error));
        } else {
            result = true;
        }
        return result;
    }

    @Override
    protected void onAuthorizeLoaded(AuthorizeModel authorizeModel) {
        // A null model leaves the scope list empty.
        if (authorizeModel != null) {
            scopesBinder.bind(scopesLayout, authorizeModel);
        }
    }

    @Override
    protected String getGrantDescription() {
        return scopesBinder.getGrantedScopes();
    }

    /**
     * Runs on every resume. Each response goes through saveLoginToken, which may overwrite a token
     * stored earlier.
     */
    private void fetchLoginToken() {
        new LoginTokenRequest().withCallback(new DataCallback<MemberLoginTokenModel>() {
            @Override
            public void onDataCallback(MemberLoginTokenModel data) {
                saveLoginToken(data);
            }

            public void saveLoginToken(MemberLoginTokenModel data) {
                // All four checks must pass before anything is stored. A null response, a failed
                // status, missing data or an empty token leaves the stored token as it was.
                if (data != null && ResponseUtils.isSuccess(data.getStatus()) && data.getData() != null && !TextUtils.isEmpty(data.getData().getToken())) {
                    WandaAccountManager.getInstance().setPwdLoginToken(data.getData().getToken());
                }
            }
        }).build().execute();
    }
}
