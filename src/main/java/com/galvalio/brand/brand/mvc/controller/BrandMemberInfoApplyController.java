/*
 * Starts a brand membership application once the user is logged in. checkLoginAndApply either goes
 * straight to handleApplyType or registers a login callback and opens login. A successful login
 * only tells the optional ApplyCallback, so the apply step does not run until it is called again.
 * State 0 submits the membership request through BrandApi and reports the result by toast. State 1
 * notifies the callback and opens BrandMemberInfoApplyActivity with the brand id.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.content.Intent;
import android.text.TextUtils;

import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.activity.BrandMemberInfoApplyActivity;
import com.galvalio.brand.brand.model.BrandMemberInfoSubmitResultModel;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BrandMemberInfoApplyController {

    /**
     * Null when the no-argument constructor is used; every use checks for null, so login success
     * and apply-ready then go unreported.
     */
    private ApplyCallback listener;

    public BrandMemberInfoApplyController() {
    }

    public BrandMemberInfoApplyController(ApplyCallback listener) {
        this.listener = listener;
    }

    private AccountChangeListener loginCallback;

    /**
     * Created lazily and cached, so every call returns the same listener object and registrations
     * always pass that one instance.
     */
    private AccountChangeListener getLoginCallback() {
        if (loginCallback == null) {
            loginCallback = new AccountChangeListener() {
                @Override
                public void onSuccess(WandaAccountModel wandaAccountModel) {
                    if (listener != null) {
                        listener.onLoginSuccess();
                    }
                }

                @Override
                public void onFailure(String s) {

                }

                @Override
                public void onStart() {
                    // When login starts, the same cached listener is passed to the navigator
                    // again.
                    ServiceLocator.getService().getNavigator().addLoginListener(getLoginCallback());
                }
            };
        }

        return loginCallback;
    }

    /**
     * Example: a logged-out user with state 1 gets the listener registered and the login screen
     * opened from the app context. The brandId and state are not stored, so nothing further
     * happens here after login.
     */
    public void checkLoginAndApply(String brandId, int state) {
        boolean isLogin = WandaAccountManager.getInstance().isLogin();
        if (isLogin) {
            handleApplyType(brandId, state);
        } else {
            ServiceLocator.getService().getNavigator().addLoginListener(getLoginCallback());
            ServiceLocator.getService().getNavigator().startLogin(AppContextHolder.getContext());
        }
    }

    /**
     * Package-private; any state other than 0 or 1 falls to default and does nothing.
     */
    void handleApplyType(String brandId, int state) {
        switch (state) {
            case 0:
                submitMemberInfo(brandId);
                break;
            case 1:
                if (listener != null) {
                    // The callback hears of it before the activity is started, and the activity
                    // starts whether or not a callback is set.
                    listener.onApplyReady();
                }
                Intent intent = new Intent(AppContextHolder.getContext(), BrandMemberInfoApplyActivity.class);
                intent.putExtra("brandId", brandId);
                ServiceLocator.getService().getNavigator().startActivity(AppContextHolder.getContext(), intent);
                break;
            default:
                break;
        }
    }

    private void submitMemberInfo(String brandId) {
        // Sends empty parameters; the reply arrives in onDataCallback and is cast to
        // BrandMemberInfoSubmitResultModel.
        BrandApi.submitBrandMemberInfo(brandId, new GsonRequestBuilder.Params(), new DataCallback() {
            @Override
            public void onDataCallback(Object o) {
                handleSubmitResult((BrandMemberInfoSubmitResultModel) o);
            }

            public void handleSubmitResult(BrandMemberInfoSubmitResultModel submitResultModel) {
                // A null result does nothing. An empty or missing message means success: the toast and
                // callback happen only when a listener is set. Any other message is shown as is.
                if (null != submitResultModel) {
                    if (submitResultModel.getData() == null || TextUtils.isEmpty(submitResultModel.getData().getMsg())) {
                        if (listener != null) {
                            ToastUtils2.show(ResourceUtils.getString(R.string.bind_card_success));
                            listener.onApplyReady();
                        }
                    } else {
                        ToastUtils2.show(submitResultModel.getData().getMsg());
                    }
                }
            }
        });
    }

    public interface ApplyCallback {
        void onLoginSuccess();

        void onApplyReady();
    }
}
