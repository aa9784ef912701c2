/*
 * Answers the JS bridge action common.loginAndAuth by returning the current account's profile to
 * the page, logging the user in first when needed. A user who is already logged in is answered at
 * once from WandaAccountManager. Otherwise the login screen opens and the answer arrives later
 * through loginListener, which getActionName hands to the navigator. After a successful login, a
 * host that is an AuthRequiredH5Fragment is asked to request auth info, and reset is called. A
 * login_finish event on the EventBus also calls reset and removes its own subscription.
 */
package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.pay.sub.main.fragment.AuthRequiredH5Fragment;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.jsbridge.model.BaseFeedbackModel;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

/**
 * 登录并进行认证
 */
public class LoginAndAuth extends JSMessageHandler<LoginAndAuth.RequestData, LoginAndAuth.ResponseData> {

    @Override
    public String getActionName() {
        // The listener is handed over here rather than in handleRequest, and every call of
        // getActionName passes it to addAccountListener again.
        ServiceLocator.getService().getNavigator().addAccountListener(loginListener);
        return "common.loginAndAuth";
    }

    @Override
    public void handleRequest(LoginAndAuth.RequestData requestData) {

        // Logged-in path: the page is answered synchronously, and no login listener callback is
        // involved.
        if (WandaAccountManager.getInstance().isLogin()) {
            respondSuccess(buildAccountData());
            notifyAuthFragmentLogin();
            reset();
        } else {
            // The login screen opens only while the fragment is attached, because it needs the
            // fragment's Context. The login_finish subscription below is made either way.
            if (getFragment().isAdded()) {
                ServiceLocator.getService().getNavigator().openLogin(getFragment().getContext());
            }

            // Subscribes to the login_finish key with String payloads, and the callbacks run on
            // the Android main thread.
            final Observable<String> observable
                    = EventBus.getInstance().observe("login_finish",
                                                     String.class);

            observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {

                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            // Only the exact payload login_finish calls reset and unregisters this
                            // observable from the bus, so later events on that key no longer reach
                            // it.
                            if ("login_finish".equals(s)) {
                                reset();
                                EventBus.getInstance().unregister("login_finish",
                                                                  observable);
                            }
                        }
                    });
        }

    }

    /**
     * 触发认证
     */
    private void notifyAuthFragmentLogin() {
        // Only an AuthRequiredH5Fragment host gets requestAuthInfo; any other host just receives
        // the account data.
        if (getFragment() instanceof AuthRequiredH5Fragment) {
            AuthRequiredH5Fragment fragment = (AuthRequiredH5Fragment) getFragment();
            fragment.requestAuthInfo();
        }
    }

    /**
     * Asks an AuthRequiredH5Fragment host to finish its auth activity and leaves any other host
     * alone.
     */
    private void notifyAuthFragmentLogout() {
        if (getFragment() instanceof AuthRequiredH5Fragment) {
            AuthRequiredH5Fragment fragment = (AuthRequiredH5Fragment) getFragment();
            fragment.finishAuthActivity();
        }
    }

    /**
     * Receives login results from the navigator. onSuccess answers the pending request, onFailure
     * answers with an error model, and onStart does nothing.
     */
    protected AccountChangeListener loginListener = new AccountChangeListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(WandaAccountModel wandaAccountModel) {
            // Cookies are synced even when the fragment is gone and no response is sent.
            H5Loader.syncSessionCookies();
            // The reply and the auth trigger happen only while the fragment is still attached; if
            // it has detached, the request gets no answer.
            if (getFragment() != null && getFragment().isAdded()) {
                respondSuccess(buildAccountData());
                notifyAuthFragmentLogin();
                reset();
            }
        }

        @Override
        public void onFailure(String s) {

            // The failure reply does not use respondSuccess. A BaseFeedbackModel with code -1 and
            // the message login error is sent as JSON to the current message's callback id.
            BaseFeedbackModel failureModel = new BaseFeedbackModel<>(-1, "login error");

            Gson gson = GsonProvider.getGson();
            // A Gson instance is serialized through NBSGsonInstrumentation.toJson; the other
            // branch calls toJson on the object directly.
            getResponder().respond(getMessage().getCallbackId(),
                    !(gson instanceof Gson) ? gson.toJson(failureModel)
                            : NBSGsonInstrumentation.toJson(gson, failureModel));
        }
    };

    /**
     * Copies eight values from WandaAccountManager, each read fresh from getInstance(); sex and
     * area stay null, and getSubMobile's value is stored as haveMobile.
     */
    private ResponseData buildAccountData() {
        ResponseData accountData = new ResponseData();
        accountData.setUid(WandaAccountManager.getInstance().getUserId());
        accountData.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        accountData.setName(WandaAccountManager.getInstance().getUserName());
        accountData.setNick(WandaAccountManager.getInstance().getUserNick());
        accountData.setAvatar(WandaAccountManager.getInstance().getAvatar());
        accountData.setPwid(WandaAccountManager.getInstance().getPwid());
        accountData.setpLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken());
        accountData.setHaveMobile(WandaAccountManager.getInstance().getSubMobile());
        return accountData;
    }

    /**
     * Payload returned to the page, filled in this class only through the setters called by
     * buildAccountData.
     */
    public class ResponseData implements JSMessageHandler.ResponseData {

        private String uid;

        private String puid;

        private String name;

        private String nick;

        private String sex;

        private String avatar;

        private String area;

        private String pwid;

        private String pLoginToken;

        private String haveMobile;

        public void setUid(String uid) {
            this.uid = uid;
        }


        public void setPuid(String puid) {
            this.puid = puid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setPwid(String pwid) {
            this.pwid = pwid;
        }


        public void setpLoginToken(String pLoginToken) {
            this.pLoginToken = pLoginToken;
        }

        public void setHaveMobile(String haveMobile) {
            this.haveMobile = haveMobile;
        }

    }

    public class RequestData implements JSMessageHandler.RequestData {

    }
}
