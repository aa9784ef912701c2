/*
 * Shows a brand's logo, name, subscriber count and a subscribe toggle, and sends the subscribe,
 * unsubscribe and status requests behind that toggle. brandInfo is the shared state. The click
 * listener reads its subscription status to choose between subscribing and unsubscribing. Each
 * successful response writes the new status, subscription id and count back into it before
 * restyling the button. All three requests are asynchronous: each shows the host's loading view
 * when it is sent and dismisses it in its callback, but only when the context is a
 * BaseAsyncActivity. After a login started from the button, loginListener queries the current
 * status and then either adopts the existing subscription or subscribes.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.commonUI.toast.CustomToastView;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandAddSubScriptRemoteModel;
import com.galvalio.brand.brand.model.BrandInfoDataModel;
import com.galvalio.brand.brand.model.BrandSubScriptStatusRemoteModel;
import com.galvalio.brand.brand.model.BrandSubscriptDataListModel;
import com.galvalio.brand.brand.model.BrandSubscriptStatusDataModel;
import com.galvalio.brand.brand.request.BrandAddSubscriptRequestBuilder;
import com.galvalio.brand.brand.request.BrandSubscriptionStatusRequest;
import com.galvalio.brand.brand.request.BrandUnsubscribeRequest;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class BrandDetailHeadView extends RelativeLayout
{
    private GalvalioImageView logoImage;
    private TextView brandNameView;
    private TextView subscribeCountView;
    private TextView subscribeButton;
    /**
     * Package-private so SubscribeClickListener can read the status and ids. While it is null,
     * subscribe and getSubscriptStatus return early, and a tap from a logged-in user does nothing.
     */
    BrandInfoDataModel brandInfo;
    
    /**
     * In-flight guards: while one is true, further calls to subscribe or unsubscribe are ignored,
     * so repeated taps send a single request. Each flag is reset at the start of its own response
     * callback.
     */
    private boolean subscribeRequesting = false;
    private boolean unsubscribeRequesting = false;
    /**
     * Null until a login succeeds through loginListener; getSubscriptStatus forwards its answer
     * only when this is set, so a status query alone never triggers a subscribe.
     */
    private SubscriptionCallback subscriptionCallback;
    
    /**
     * Registered with the navigator when a logged-out user taps the button. On a successful login
     * it sends the status query and installs the callback that decides what to do with the answer.
     */
    AccountChangeListener loginListener = new AccountChangeListener()
    {

        @Override
        public void onSuccess(WandaAccountModel account)
        {
            getSubscriptStatus();
            
            // If the server already lists a subscription, this adopts its id and status 1 and
            // restyles the button without touching the count. Otherwise it sends a new subscribe
            // request.
            subscriptionCallback = new SubscriptionCallback()
            {

                @Override
                public void onSubscribed(String subscriptionId)
                {
                    brandInfo.setSubscriptionId(subscriptionId);
                    brandInfo.setSubscriptionStatus(1);
                    showSubscribedState();
                }

                @Override
                public void onNotSubscribed()
                {
                    subscribe();
                }
                
            };
        }

        @Override
        public void onFailure(String errorMessage)
        {
            
        }

        @Override
        public void onStart()
        {
        }
    };
    
    public BrandDetailHeadView(Context context)
    {
        super(context);
    }

    public BrandDetailHeadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BrandDetailHeadView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Child views exist only once inflation has finished, so the lookups in initViews must wait
     * until here; before this call every view field is null.
     */
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        
        initViews();
    }

    private void initViews()
    {
        logoImage = (GalvalioImageView) this.findViewById(R.id.logo_brand);
        brandNameView = (TextView) this.findViewById(R.id.txt_brand_name);
        subscribeCountView = (TextView) this.findViewById(R.id.txt_subscribe_count);
        subscribeButton = (TextView) this.findViewById(R.id.btn_subscribe);
        // The listener holds a reference to this view so it can read brandInfo and call subscribe,
        // unsubscribe and loginListener.
        subscribeButton.setOnClickListener(new SubscribeClickListener(this));
    }

    /**
     * Filled green style with the subscribe label. It clears the leading icon that
     * showSubscribedState adds, so switching back leaves no stale icon.
     */
    private void showUnsubscribedState()
    {
        subscribeButton.setBackgroundResource(R.drawable.background_round_corner_style_solid_green);
        subscribeButton.setTextColor(getResources().getColor(R.color.c1));
        subscribeButton.setText(R.string.label_subscribe);
        // Both states use the same horizontal padding of 10dp, converted to pixels for this
        // display, and no vertical padding, so the button keeps its size when it toggles.
        subscribeButton.setPadding(Utils.dip2px(getContext(), 10.0F), 0, Utils.dip2px(getContext(), 10.0F), 0);
        subscribeButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
    
    /**
     * Outlined style with the subscribed label and a leading icon drawn at its intrinsic size.
     */
    private void showSubscribedState()
    {
        subscribeButton.setBackgroundResource(R.drawable.background_round_corner_style_border_green);
        subscribeButton.setTextColor(getResources().getColor(R.color.color_green_subscribe));
        subscribeButton.setText(R.string.label_subscribed);
        subscribeButton.setPadding(Utils.dip2px(getContext(), 10.0F), 0, Utils.dip2px(getContext(), 10.0F), 0);
        subscribeButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.profile_icon_dinyue), null, null, null);
    }
    
    /**
     * Skipped when the views are not inflated yet or brandInfo is null. Otherwise the stored count
     * is formatted into the string resource.
     */
    private void updateSubscribeCount()
    {
        if (subscribeCountView != null && brandInfo != null)
        {
            subscribeCountView.setText(getResources().getString(R.string.format_brand_subscribe_count, brandInfo.getSubscription()));
        }
    }
    
    /**
     * Sends an add-subscription request for brandInfo's brand with object type "1", the same type
     * getSubscriptStatus queries. It is package-private so the click listener and the login
     * callback can call it.
     */
    final void subscribe()
    {
        if (!subscribeRequesting)
        {
            if (brandInfo == null)
            {
                return;
            }
            
            BrandAddSubscriptRequestBuilder requestBuilder = new BrandAddSubscriptRequestBuilder();
            requestBuilder.setSubscriptionObjectId(brandInfo.getBrandId());
            requestBuilder.setSubscriptionObjectType("1");
            requestBuilder.setResponseCallback(new DataCallback()
            {

                @Override
                public void onDataCallback(Object response)
                {
                   // The cast assumes the request delivers a BrandAddSubScriptRemoteModel; any
                   // other type would throw ClassCastException here.
                   onSubscribeResponse((BrandAddSubScriptRemoteModel) response);
                }

                public void onSubscribeResponse(BrandAddSubScriptRemoteModel response)
                {
                    // Cleared before anything else so a later tap can retry, whatever the outcome.
                    subscribeRequesting = false;
                    
                    if (getContext() instanceof BaseAsyncActivity)
                    {
                        ((BaseAsyncActivity) getContext()).dissmissLoadingView();
                    }
                    
                    if (response != null)
                    {
                        // On success the count is raised locally by one instead of being
                        // refetched, so 41 subscribers becomes 42. The subscription id is replaced
                        // only when the response carries data.
                        if (ResponseUtils.isSuccess(response.getStatus()))
                        {
                            brandInfo.setSubscriptionStatus(1);
                            if (response.getData() != null)
                            {
                                brandInfo.setSubscriptionId(response.getData().getSubscriptionId());
                            }
                            brandInfo.setSubscription(brandInfo.getSubscription() + 1);
                            showSubscribeSuccessToast();
                            showSubscribedState();
                            updateSubscribeCount();
                            
                            return;
                        }
                        else if (!TextUtils.isEmpty(response.getMessage()))
                        {
                            // A non-empty server message is shown instead of the generic failure
                            // text.
                            showToast(response.getMessage());
                            return;
                        }
                    }
                    // Reached for a null response, or for a failed status with an empty message.
                    showSubscribeFailedToast();
                }
                
            });
            requestBuilder.build().execute();
            // Marks the request as in flight until its callback clears the flag.
            subscribeRequesting = true;
            
            if (getContext() instanceof BaseAsyncActivity)
            {
                ((BaseAsyncActivity) getContext()).showLoadingView();
            }
        }
    }
    
    /**
     * Removes the subscription with the given id. Unlike subscribe it does not check brandInfo, so
     * the caller must pass brandInfo's current subscription id, and brandInfo must still be set
     * when the response arrives.
     */
    final void unsubscribe(final String subscriptionId)
    {
        if (!unsubscribeRequesting)
        {
            BrandUnsubscribeRequest unsubscribeRequest = new BrandUnsubscribeRequest();
            unsubscribeRequest.setSubscriptionId(subscriptionId);
            unsubscribeRequest.setResponseCallback(new DataCallback()
            {
                
                @Override
                public void onDataCallback(Object response)
                {
                    // Any response is treated as a BaseErrorModel, so only its status and message
                    // are read.
                    onUnsubscribeResponse((BaseErrorModel) response);
                }
                
                public void onUnsubscribeResponse(BaseErrorModel response)
                {
                    unsubscribeRequesting = false;
                    if (getContext() instanceof BaseAsyncActivity)
                    {
                        ((BaseAsyncActivity) getContext()).dissmissLoadingView();
                    }
                    
                    if (response != null)
                    {
                        if (ResponseUtils.isSuccess(response.getStatus()))
                        {
                            showUnsubscribeSuccessToast();
                            brandInfo.setSubscriptionStatus(0);
                            // Mirrors subscribe: the local count drops by one, so 42 becomes 41.
                            // Status 0 makes the next tap subscribe again.
                            brandInfo.setSubscription(brandInfo.getSubscription() - 1);
                            showUnsubscribedState();
                            updateSubscribeCount();
                            
                            return;
                        }
                        else if (!TextUtils.isEmpty(response.getMessage()))
                        {
                            showToast(response.getMessage());
                            return;
                        }
                    }
                    // Same fallback rule and the same failure toast as subscribe.
                    showSubscribeFailedToast();
                }
            });
            
            unsubscribeRequest.build().execute();
            unsubscribeRequesting = true;
            
            if (getContext() instanceof BaseAsyncActivity)
            {
                ((BaseAsyncActivity) getContext()).showLoadingView();
            }
        }
    }
    
    /**
     * Asks the server whether the user already subscribes to this brand (object type "1") and
     * styles the button from the answer. A null response, a failed status or null data leaves the
     * button unchanged and calls no callback.
     */
    private void getSubscriptStatus()
    {
        if (brandInfo == null)
        {
            return;
        }
        
        BrandSubscriptionStatusRequest statusRequest = new BrandSubscriptionStatusRequest();
        statusRequest.setSubscriptionObjectId(brandInfo.getBrandId());
        statusRequest.setSubscriptionObjectType("1");
        statusRequest.setResponseCallback(new DataCallback()
        {
            
            @Override
            public void onDataCallback(Object responseModel)
            {
                onStatusResponse((BrandSubScriptStatusRemoteModel) responseModel);
            }
            
            public void onStatusResponse(BrandSubScriptStatusRemoteModel response)
            {
                if (getContext() instanceof BaseAsyncActivity)
                {
                    ((BaseAsyncActivity) getContext()).dissmissLoadingView();
                }
                
                if (response != null && ResponseUtils.isSuccess(response.getStatus()))
                {
                    BrandSubscriptStatusDataModel data = response.getData();
                    if (data != null)
                    {
                        // A positive total count means subscribed, and the first list entry
                        // supplies the id. For example, totalCount 1 with one entry forwards that
                        // entry's id. If the list is null or empty despite a positive count, the
                        // button still shows subscribed but no callback runs.
                        if (data.getTotalCount() > 0)
                        {
                            showSubscribedState();
                            if (subscriptionCallback != null 
                                    && data.getSubscriptionList() != null 
                                    && data.getSubscriptionList().size() > 0)
                            {
                                subscriptionCallback.onSubscribed(response.getData().getSubscriptionList().get(0).getSubscriptionId());
                            }
                        }
                        else
                        {
                            showUnsubscribedState();
                            if (subscriptionCallback != null)
                            {
                                subscriptionCallback.onNotSubscribed();
                            }
                        }
                    }
                }
            }
        });
        statusRequest.build().execute();
        
        if (getContext() instanceof BaseAsyncActivity)
        {
            ((BaseAsyncActivity) getContext()).showLoadingView();
        }
    }
    
    /**
     * Outcome of the status query after a login; loginListener is the only place that creates one.
     */
    private interface SubscriptionCallback
    {
        public void onSubscribed(String subscriptionId);
        public void onNotSubscribed();
    }
    
    private void showSubscribeSuccessToast()
    {
        showToast(getResources().getString(R.string.label_add_subscription_success));
    }

    private void showUnsubscribeSuccessToast()
    {
        showToast(getResources().getString(R.string.label_cancel_subscription_success));
    }
    
    private void showSubscribeFailedToast()
    {
        showToast(getResources().getString(R.string.label_do_subscription_failed));
    }
    
    /**
     * All four toast helpers go through this custom toast view. The message is the only content
     * passed.
     */
    private void showToast(String message)
    {
        CustomToastView toastView =  CustomToastView.inflate(getContext());
        toastView.setToastContent(0, null, message);
        ToastUtils2.show(toastView);
    }
}
