/*
 * Header of a brand page that shows the logo, the name, the subscriber count and a subscribe
 * button. A tap by a logged-in user cancels the subscription if the brand's status is 1 and adds
 * one otherwise; a logged-out user is sent to login instead. After a successful login the view
 * asks the server for the current status, and if the brand is still not subscribed it subscribes
 * automatically. Each request shows the host activity's loading view, and the response dismisses
 * it. Flags block a second add or cancel while one is in flight.
 */
package com.galvalio.o2o.business.brand.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.commonUI.toast.CustomToastView;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.model.BrandAddSubScriptRemoteModel;
import com.galvalio.brand.brand.model.BrandInfoDataModel;
import com.galvalio.o2o.business.brand.model.BrandSubScriptStatusRemoteModel;
import com.galvalio.brand.brand.model.BrandSubscriptStatusDataModel;
import com.galvalio.o2o.business.brand.request.BrandAddSubscriptionRequestBuilder;
import com.galvalio.o2o.business.brand.request.BrandDeleteSubscriptionRequestBuilder;
import com.galvalio.o2o.business.brand.request.BrandSubscriptionStatusRequestBuilder;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppConfig;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.wbtech.ums.model.EventLogIds;

public class BrandDetailHeadView extends RelativeLayout {

    private GalvalioImageView logoImage;
    private TextView brandNameText;
    private TextView subscribeCountText;
    private TextView subscribeButton;

    /**
     * This is the caller's model object, changed in place when responses update the status, the
     * subscription id or the count.
     */
    private BrandInfoDataModel brandInfo;

    /**
     * Stays null until a login succeeds; after that it remains set, and each status response
     * passes its result to it.
     */
    private SubscribeCallback subscribeCallback;

    /**
     * Set just after a request starts and cleared first thing in its response, so repeated taps
     * send only one request at a time.
     */
    private boolean addingSubscription = false;
    private boolean cancellingSubscription = false;

    private LoginListener loginListener = new LoginListener() {
        // The status request starts before subscribeCallback is assigned, but the callback is read
        // only inside that request's response.
        @Override
        public void onLoginSuccess(WandaAccountModel wandaAccountModel) {
            // 这里通过请求刷新订阅状态数据
            getSubscriptStatus();

            // 若原来未订阅，登录完成后直接调用添加订阅品牌接口
            subscribeCallback = new SubscribeCallback() {
                @Override
                public void onSubscribed(String subScriptionId) {
                    // Stores the server's subscription id and status 1 so that a later tap cancels
                    // the right subscription.
                    brandInfo.setSubscriptionId(subScriptionId);
                    brandInfo.setSubscriptionStatus(1);
                    showSubscribed();
                }

                @Override
                public void onNotSubscribed() {
                    // Still unsubscribed after login, so the subscribe the user tapped for goes
                    // ahead; addSubscription's own guard still applies.
                    addSubscription();
                }
            };

        }

        @Override
        public void onLoginFailed(String s) {

        }

        @Override
        public void onLoginCancel() {

        }
    };

    public BrandDetailHeadView(Context context) {
        super(context);
    }

    public BrandDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        logoImage = (GalvalioImageView) findViewById(R.id.logo_brand);
        brandNameText = (TextView) findViewById(R.id.txt_brand_name);
        subscribeCountText = (TextView) findViewById(R.id.txt_subscribe_count);
        subscribeButton = (TextView) findViewById(R.id.btn_subscribe);

        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GalvalioAccountManager.getInstance().isLogin()) {
                    // Taps before setBrandInfo has supplied a model do nothing.
                    if (brandInfo != null) {
                        // 已经订阅,请求取消订阅
                        if (brandInfo.getSubscriptionStatus() == 1) {
                            EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
                            EventLogIds.getInstance().setBrandId(brandInfo.getBrandId());
                            StatEventLogger.logEvent(AppConfig.getAppContext(), "BRANDCollection_subscribed");
                            // The id comes from setBrandInfo's model, a successful add response or
                            // a status check after login.
                            cancelSubscription(brandInfo.getSubscriptionId());
                        }
                        // 未订阅，请求订阅
                        else {
                            EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
                            EventLogIds.getInstance().setBrandId(brandInfo.getBrandId());
                            StatEventLogger.logEvent(AppConfig.getAppContext(), "BRANDCollection_subscribe");
                            addSubscription();
                        }
                    }
                } else {
                    // Login starts first, and the listener is added so that a successful login
                    // resumes the subscribe flow.
                    GalvalioAccountManager.getInstance().startLogin(getContext());
                    GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
                }
            }
        });
    }

    /**
     * A null model is ignored and the previous display stays.
     */
    public void setBrandInfo(BrandInfoDataModel data) {
        if (data != null) {
            this.brandInfo = data;

            this.logoImage.loadImage(data.getBrandLogo());
            this.brandNameText.setText(data.getBrandNameZh());
            updateSubscribeCount();

            // Status 1 means subscribed throughout this class; any other value shows the
            // unsubscribed style.
            if (data.getSubscriptionStatus() == 1) {
                showSubscribed();
            } else {
                showUnsubscribed();
            }
        }
    }

    private void showUnsubscribed() {
        subscribeButton.setBackgroundResource(R.drawable.background_round_corner_style_solid_green);
        subscribeButton.setTextColor(getResources().getColor(R.color.c1));
        subscribeButton.setText(R.string.label_subscribe);
        // The 10dp horizontal padding is set again after the background change, because a new
        // background can replace the padding.
        subscribeButton.setPadding(Utils.dip2px(getContext(), 10), 0, Utils.dip2px(getContext(), 10), 0);
        subscribeButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    private void showSubscribed() {
        subscribeButton.setBackgroundResource(R.drawable.background_round_corner_style_border_green);
        subscribeButton.setTextColor(getResources().getColor(R.color.color_green_subscribe));
        subscribeButton.setText(R.string.label_subscribed);
        subscribeButton.setPadding(Utils.dip2px(getContext(), 10), 0, Utils.dip2px(getContext(), 10), 0);
        // Only the subscribed style has the left icon; showUnsubscribed clears it.
        subscribeButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.profile_icon_dinyue), null, null, null);
    }

    private void updateSubscribeCount() {
        // Guards against being called before the views are bound or a model is set.
        if (subscribeCountText != null && brandInfo != null) {
            subscribeCountText.setText(getResources().getString(R.string.format_brand_subscribe_count, brandInfo.getSubscription()));
        }
    }

    private void addSubscription() {
        // Returns early while an add is in flight or before any model is set.
        if (addingSubscription || brandInfo == null) {
            return;
        }

        BrandAddSubscriptionRequestBuilder addSubScriptReques = new BrandAddSubscriptionRequestBuilder();
        addSubScriptReques.setBrandId(brandInfo.getBrandId());
        addSubScriptReques.setType("1");

        addSubScriptReques.setResponseListener(new ResponseCallback<BrandAddSubScriptRemoteModel>() {

            @Override
            public void onResponse(BrandAddSubScriptRemoteModel model) {
                // Cleared before anything else, so any outcome, success or failure, allows another
                // tap.
                addingSubscription = false;
                // The loading view is dismissed only when the host is a BaseAsyncActivity, the
                // same check used when it is shown.
                if (getContext() instanceof BaseAsyncActivity) {
                    ((BaseAsyncActivity) getContext()).dismissLoadingView();
                }
                if (model != null) {
                    // On success the status becomes 1 and the count grows by one, so 41
                    // subscribers become 42, and the button and count are redrawn.
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        brandInfo.setSubscriptionStatus(1);
                        // Without data in the reply the previously stored subscription id is kept.
                        if (model.getData() != null) {
                            brandInfo.setSubscriptionId(model.getData().getSubscriptionId());
                        }
                        brandInfo.setSubscription(brandInfo.getSubscription() + 1);
                        showAddSuccessToast();
                        showSubscribed();
                        updateSubscribeCount();
                        return;
                    } else {
                        // A non-empty server message is shown in place of the generic failure
                        // text; a null model or an empty message falls through to the generic
                        // toast.
                        if (!TextUtils.isEmpty(model.getMessage())) {
                            showToast(model.getMessage());
                            return;
                        }
                    }
                }
                showAddFailedToast();

            }
        });

        addSubScriptReques.build().start();
        // The flag is raised once the request has started, so later taps return early until the
        // response clears it.
        addingSubscription = true;
        if (getContext() instanceof BaseAsyncActivity) {
            ((BaseAsyncActivity) getContext()).showLoadingView();
        }
    }

    private void cancelSubscription(String subId) {
        // Unlike add, there is no model check here; the only caller runs after checking that
        // brandInfo is not null.
        if (cancellingSubscription) {
            return;
        }

        BrandDeleteSubscriptionRequestBuilder deleteRequest = new BrandDeleteSubscriptionRequestBuilder();
        deleteRequest.setSubscriptionId(subId);
        deleteRequest.setResponseListener(new ResponseCallback<BaseErrorModel>() {

            @Override
            public void onResponse(BaseErrorModel model) {
                cancellingSubscription = false;
                if (getContext() instanceof BaseAsyncActivity) {
                    ((BaseAsyncActivity) getContext()).dismissLoadingView();
                }
                if (model != null) {
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        showCancelSuccessToast();
                        // 删除订阅成功，订阅数量减1，并更新显示。
                        brandInfo.setSubscriptionStatus(0);
                        // Success sets the status to 0 and lowers the count by one, so 42 becomes
                        // 41.
                        brandInfo.setSubscription(brandInfo.getSubscription() - 1);
                        showUnsubscribed();
                        updateSubscribeCount();
                        return;
                    } else {
                        if (!TextUtils.isEmpty(model.getMessage())) {
                            showToast(model.getMessage());
                            return;
                        }
                    }
                }
                // A failed cancel shows the same generic subscription failure message as a failed
                // add.
                showAddFailedToast();
            }
        });

        deleteRequest.build().start();
        cancellingSubscription = true;
        if (getContext() instanceof BaseAsyncActivity) {
            ((BaseAsyncActivity) getContext()).showLoadingView();
        }
    }

    /**
     * Used after login; it has no in-flight flag, so each call sends a new request.
     */
    private void getSubscriptStatus() {
        if (brandInfo == null) {
            return;
        }

        BrandSubscriptionStatusRequestBuilder request = new BrandSubscriptionStatusRequestBuilder();
        request.setBrandId(brandInfo.getBrandId());
        request.setType("1");

        request.setResponseListener(new ResponseCallback<BrandSubScriptStatusRemoteModel>() {

            @Override
            public void onResponse(BrandSubScriptStatusRemoteModel model) {

                // The loading view is dismissed for every response, including failures.
                if (getContext() instanceof BaseAsyncActivity) {
                    ((BaseAsyncActivity) getContext()).dismissLoadingView();
                }

                // A null or unsuccessful response changes nothing and shows no toast.
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    BrandSubscriptStatusDataModel statusModel = model.getData();
                    if (statusModel != null) {
                        // Any positive total counts as subscribed; the callback gets the first
                        // entry's id, and it is called only when the list has at least one entry.
                        if (statusModel.getTotalCount() > 0) {
                            BrandDetailHeadView.this.showSubscribed();
                            if (subscribeCallback != null && statusModel.getSubscriptionList() != null && statusModel.getSubscriptionList().size() > 0) {
                                subscribeCallback.onSubscribed(model.getData().getSubscriptionList().get(0).getSubscriptionId());
                            }
                        } else {
                            // A total of zero shows the unsubscribed style, and after a login the
                            // callback then starts the add.
                            BrandDetailHeadView.this.showUnsubscribed();
                            if (subscribeCallback != null) {
                                subscribeCallback.onNotSubscribed();
                            }
                        }
                    }
                }
            }
        });

        request.build().start();

        if (getContext() instanceof BaseAsyncActivity) {
            ((BaseAsyncActivity) getContext()).showLoadingView();
        }
    }

    private void showAddSuccessToast() {
        showToast(getResources().getString(R.string.label_add_subscription_success));
    }
    
    private void showCancelSuccessToast() {
        showToast(getResources().getString(R.string.label_cancel_subscription_success));
    }

    private void showAddFailedToast() {
        showToast(getResources().getString(R.string.label_do_subscription_failed));
    }

    /**
     * Wraps the message in the app's custom toast view before showing it.
     */
    private void showToast(String msg) {
        CustomToastView toastView = CustomToastView.create(getContext());
        toastView.setContent(0, null, msg);
        ToastUtils2.show(toastView);
    }

    /**
     * Lets the post-login status check hand its result back to the login flow.
     */
    private interface SubscribeCallback {
        public void onSubscribed(String subScriptionId);

        public void onNotSubscribed();
    }
}
