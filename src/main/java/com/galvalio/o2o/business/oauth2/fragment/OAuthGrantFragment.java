/*
 * Authorization screen for a user who is already signed in, showing the partner icon, the
 * requested scopes and the current user's info, with one button that submits the grant.
 * OauthBaseFragment loads the authorize model and runs the request. After inflation this class
 * finds its views, attaches the click listener and creates the two binders. It fills the views
 * when the base class reports the loaded model and gives the base the scope text for the grant
 * request.
 */
package com.galvalio.o2o.business.oauth2.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.oauth2.controller.GrantScopesBinder;
import com.galvalio.o2o.business.oauth2.controller.UserInfoBinder;
import com.galvalio.o2o.business.oauth2.model.AuthorizeModel;
import com.galvalio.o2o.business.oauth2.views.GrantScopesLinearLayout;
import com.galvalio.o2o.business.oauth2.views.OauthUserInfoRelativeLayout;

/**
 * OAuthGrantFragment
 *
 * @desc 授权接入
 */
public class OAuthGrantFragment extends OauthBaseFragment {

    private OauthUserInfoRelativeLayout userInfoLayout;
    private Button loginButton;
    private GrantScopesLinearLayout scopesLayout;
    private GalvalioImageView partnerIcon;

    private GrantScopesBinder scopesBinder;
    private UserInfoBinder userInfoBinder;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Order matters: loginButton must be found before initListeners attaches the listener to
        // it.
        initViews();
        initListeners();
        initHelpers();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_oauth2_grant_fragment;
    }

    private void initViews() {
        loginButton = (Button) mContentView.findViewById(R.id.btn_oauth2_login);
        scopesLayout = (GrantScopesLinearLayout) mContentView.findViewById(R.id.layout_oauth2_scope);
        userInfoLayout = (OauthUserInfoRelativeLayout) mContentView.findViewById(R.id.oauth2_grant_userinfo);
        partnerIcon = (GalvalioImageView) mContentView.findViewById(R.id.oauth_partner_icon);
    }

    private void initListeners() {
        loginButton.setOnClickListener(new OAuthGrantFragment$1(this));
    }

    private void initHelpers() {
        scopesBinder = new GrantScopesBinder();
        userInfoBinder = new UserInfoBinder();
    }

    @Override
    protected void onAuthorizeLoaded(AuthorizeModel authorizeModel) {
        // A null model leaves the views unchanged. The icon is loaded only when the client icon
        // string is non-empty.
        if (authorizeModel != null) {
            scopesBinder.bind(scopesLayout, authorizeModel);
            userInfoBinder.bind(userInfoLayout, null);
            if (!TextUtils.isEmpty(authorizeModel.getData().getClientIcon())) {
                partnerIcon.loadImage(authorizeModel.getData().getClientIcon());
            }
        }
    }

    @Override
    protected String getGrantDescription() {
        // The scopes binder's text becomes the scope parameter of the grant request that
        // submitAuthorization builds.
        return scopesBinder.getGrantedScopes();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard skips rebinding while initHelpers has not yet created the binders. Otherwise
        // the user info is refreshed each time the screen resumes.
        if(userInfoBinder != null) {
            userInfoBinder.bind(userInfoLayout, null);
        }
    }
}
