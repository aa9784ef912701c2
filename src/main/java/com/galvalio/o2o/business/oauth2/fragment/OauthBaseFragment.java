/*
 * Base class for the two authorization screens that runs the request flow. On start it reads the
 * app id, key, Android id, package name and response type from the arguments and requests the
 * authorize model. On success it stores the model and passes it to the subclass through
 * onAuthorizeLoaded. submitAuthorization then sends the grant with the current login token, the
 * model's pre-token, the subclass's scope string and the user id, choosing a token or code request
 * by response type. Each result callback sets RESULT_OK on the host activity, with either the
 * result or a network error code, and finishes it.
 */
package com.galvalio.o2o.business.oauth2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.oauth2.ErrorStatus;
import com.galvalio.o2o.business.oauth2.builder.AuthorizeRequestBuilder;
import com.galvalio.o2o.business.oauth2.builder.CodeRequestBuilder;
import com.galvalio.o2o.business.oauth2.builder.ResponseRequestBuilder;
import com.galvalio.o2o.business.oauth2.builder.TokenRequestBuilder;
import com.galvalio.o2o.business.oauth2.model.AuthorizeCbCodeModel;
import com.galvalio.o2o.business.oauth2.model.AuthorizeCbTokenModel;
import com.galvalio.o2o.business.oauth2.model.AuthorizeModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public abstract class OauthBaseFragment extends AsyncLoadFragment {

    protected String appId;
    protected String appKey;
    protected String androidId;
    protected String packageName;
    /**
     * Defaults to TOKEN for when there are no arguments. loadArguments replaces it with whatever
     * the parse returns.
     */
    protected AuthorizeRequestBuilder.RESPONSE_TYPES responseType = AuthorizeRequestBuilder.RESPONSE_TYPES.TOKEN;

    /**
     * Null until an authorize request succeeds. While it is null, submitAuthorization does
     * nothing.
     */
    protected AuthorizeModel authorizeModel;

    protected void loadArguments() {

        Bundle arguments = getArguments();
        // Without arguments, every field keeps its current value.
        if (arguments != null) {
            appId = arguments.getString("APP_ID");
            appKey = arguments.getString("APP_KEY");
            androidId = arguments.getString("ANDROID_ID");
            packageName = arguments.getString("PACKAGE_NAME");
            responseType = AuthorizeRequestBuilder.RESPONSE_TYPES.parse(arguments.getString("RESPONSE_TYPE"));
        }
    }

    protected void submitAuthorization() {
        // Both must be set, otherwise the call silently does nothing.
        if (authorizeModel != null && responseType != null) {
            ResponseRequestBuilder builder = new TokenRequestBuilder();
            // A TOKEN or CODE type each replaces the builder with the matching request type and
            // its own result callback. For example, CODE ends up as a CodeRequestBuilder whose
            // callback returns "grant_code".
            if (responseType.equals(AuthorizeRequestBuilder.RESPONSE_TYPES.TOKEN)) {
                builder = new TokenRequestBuilder();
                builder.setDataCallback(buildTokenCallback());
            }

            if (responseType.equals(AuthorizeRequestBuilder.RESPONSE_TYPES.CODE)) {
                builder = new CodeRequestBuilder();
                builder.setDataCallback(buildCodeCallback());
            }

            // The scope string comes from the subclass. The pre-token ties this grant to the
            // authorize response that was loaded earlier.
            builder.setLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken()).setToken(authorizeModel.getData().getPre_token()).setScope(getGrantDescription())
                    .setUid(WandaAccountManager.getInstance().getPlatformUserId()).build().execute();
        }
    }

    private DataCallback buildTokenCallback() {
        return new DataCallback<AuthorizeCbTokenModel>() {

            public void onDataCallback(AuthorizeCbTokenModel data) {
                handleTokenResult(data);
            }

            public void handleTokenResult(AuthorizeCbTokenModel data) {
                // Success only needs a non-null response with non-null data. The whole response
                // model is serialized to JSON under "grant_token", and when GsonProvider returns a
                // Gson the serialization goes through NBSGsonInstrumentation.
                if (data != null && data.getData() != null) {
                    Intent intent = new Intent();
                    Gson gson = GsonProvider.getGson();
                    intent.putExtra("grant_token",
                            !(gson instanceof Gson) ? gson.toJson(data)
                            : NBSGsonInstrumentation.toJson(gson, data));
                    intent.putExtra("grant_error_msg", data.getError());
                    Activity activity = getActivity();
                    // The fragment may have lost its activity by the time the response arrives, in
                    // which case no result is set.
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                } else {
                    Intent intent = new Intent();
                    // This failure still reports RESULT_OK, so the caller tells the two outcomes
                    // apart by which extra is present.
                    intent.putExtra("grant_error_code", ErrorStatus.NETWORK_ERROR.getErrorCode());
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        };
    }

    private DataCallback buildCodeCallback() {
        return new DataCallback<AuthorizeCbCodeModel>() {

            public void onDataCallback(AuthorizeCbCodeModel data) {
                handleCodeResult(data);
            }

            public void handleCodeResult(AuthorizeCbCodeModel data) {
                // A non-empty code is required. A response without one takes the error branch just
                // like a null response.
                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                    Intent intent = new Intent();
                    intent.putExtra("grant_code", data.getCode());
                    intent.putExtra("grant_error_msg", data.getError());
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                } else {
                    Intent intent = new Intent();
                    // Same failure result as the token path: RESULT_OK with only the network error
                    // code.
                    intent.putExtra("grant_error_code", ErrorStatus.NETWORK_ERROR.getErrorCode());
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        };
    }
    
    @Override
    protected void onStartLoading() {
        // Arguments must be loaded first, because the builder below reads responseType,
        // packageName, androidId and appId.
        loadArguments();
        showLoadingView();
        new AuthorizeRequestBuilder().setResponseType(responseType).setAndroidPkg(packageName).setAndroidSign(androidId).setClientId(appId).setDataCallback(new DataCallback<AuthorizeModel>() {

            public void onDataCallback(AuthorizeModel data) {

                handleAuthorizeResult(data);
            }

            public void handleAuthorizeResult(AuthorizeModel data) {
                // Any non-empty error string counts as failure. The model is then not stored, so a
                // later grant click does nothing.
                if (data == null || !TextUtils.isEmpty(data.getError())) {
                    ToastUtils2.showToast(R.string.oauth2_auth_info_get_failed);
                } else {
                    authorizeModel = data;
                    onAuthorizeLoaded(data);
                }
                // Dismissed on both paths, so the loading view never outlives the request
                // callback.
                dismissLoadingView();
            }
        }).build().execute();
    }

    /**
     * Returned text is sent as the grant request's scope.
     */
    protected abstract String getGrantDescription();

    /**
     * Called only with a successful, error-free model, right after it is stored in authorizeModel.
     */
    protected abstract void onAuthorizeLoaded(AuthorizeModel authorizeModel);
}
