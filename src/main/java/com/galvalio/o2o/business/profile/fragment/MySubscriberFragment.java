/*
 * Lists the brands the user subscribes to and lets the user cancel a subscription. Pages are
 * fetched from ApiRequestHelper by offset, and only failed responses return null, each with a
 * network-failure toast. A row click opens brand details. The row's cancel control opens
 * CancelSubscriberDialog, and its confirmation calls the brand service while a loading view shows.
 * The callback hides the loading view, shows a success or failure toast and, on success, loads the
 * list again through refreshListAfterCancel.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.toast.CustomToastView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.adapter.MySubscriberListAdapter;
import com.galvalio.o2o.business.profile.model.SubscriberItemModel;
import com.galvalio.o2o.business.profile.model.SubscribersModel;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class MySubscriberFragment extends AsyncLoadListFragment<SubscriberItemModel> {

    /**
     * Set in createAdapter and used later by the footer listener and by refreshListAfterCancel.
     */
    private MySubscriberListAdapter adapter;

    @Override
    protected DataSource<SubscriberItemModel> createDataSource() {
        return new DataSource<SubscriberItemModel>() {
            @Override
            protected List<SubscriberItemModel> fetchPage(int limit, int page) {
                // The first value is page times limit and the second is limit: with limit 10 and
                // page 3 the call gets 30 and 10.
                SubscribersModel model = ApiRequestHelper.fetchSubscribers(page * limit, limit);

                List<SubscriberItemModel> result = null;
                // A null model or a failed status shows the network-failure toast and returns
                // null.
                if (model == null || !ResponseUtils.isSuccess(model.getStatus())) {

                    ToastUtils2.showText(ResourceUtils.getString(R.string.errcode_network_fail));
                } else {

                    if (model.getData() == null) {
                        ToastUtils2.showText(ResourceUtils.getString(R.string.errcode_network_fail));
                    } else {
                        // A successful response with an empty or null list gives a new empty list,
                        // so null comes back only on failure.
                        result = CollectionUtils.isEmpty(model.getData().getSubscriptionList()) ? new ArrayList<SubscriberItemModel>() : model
                                .getData().getSubscriptionList();
                    }
                }

                return result;
            }

        };
    }

    @Override
    protected BaseListAdapter2<SubscriberItemModel> createAdapter() {
        adapter = new MySubscriberListAdapter();
        adapter.setSubscriberClickListener(new MySubscriberListAdapter.SubscriberClickListener() {

            @Override
            public void onClick(SubscriberItemModel model) {
                
                showCancelDialog(model);
            }
        });
        adapter.setItemClickListener(new MySubscriberListAdapter.ItemClickListener() {
            
            @Override
            public void onItemClick(View view, SubscriberItemModel model) {
            	// The numeric brand id is turned into text for openBrandDetail.
            	BrandService.getInstance().getApi().openBrandDetail(view.getContext(), model.getBrandNameZh(), String.valueOf(model.getBrandId()));
            }
        });
        
        
        adapter.setFooterClickListener(new MySubscriberListAdapter.FooterClickListener() {
            
            @Override
            public void onClick() {
                // A footer click only redraws the current rows and fetches nothing.
                adapter.notifyDataSetChanged();
            }
        });

        return adapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_subscriber_list;
    }
    
    
    
    private void showCancelDialog(final SubscriberItemModel subscriber) {
        CancelSubscriberDialog cancelDialog = new CancelSubscriberDialog().setSubscriber(subscriber);
        cancelDialog.setCancelable(true);
        // Only confirming cancels the subscription, and onThanks does nothing.
        cancelDialog.setListener(new CancelSubscriberDialog.CancelAction() {
			
			@Override
			public void onThanks() {
				
			}
			
			@Override
			public void onCancelConfirm() {
			    cancelSubscription(subscriber);
			}
		});
        // Uses the activity's fragment manager, so the fragment must be attached when a row is
        // clicked.
        cancelDialog.showD(getActivity().getSupportFragmentManager());
    }
    
    private void cancelSubscription(final SubscriberItemModel subscriber)
    {
        // The loading view stays up until the callback reaches handleCancelResponse.
        showLoadingView();
        BrandService.getInstance().getApi().cancelSubscription(subscriber.getSubscriptionId(), new DataCallback<BaseErrorModel>() {
            @Override
            public void onDataCallback(BaseErrorModel model) {
            	handleCancelResponse(model);
            }
            
            // The loading view is hidden first on every path. A null model, or a failure without a
            // message, shows the generic failure toast. A failure with a message shows the
            // server's text instead.
            public void handleCancelResponse(BaseErrorModel model){
            	dismissLoadingView();
        		if (model != null) {
        			if (ResponseUtils.isSuccess(model.getStatus())) {
        				showCancelSuccessToast();
        				refreshListAfterCancel();
        			} else if (!TextUtils.isEmpty(model.getMessage()))
        				showToast(model.getMessage());
        			else 
        				showCancelFailedToast();
        		}else{
        			showCancelFailedToast();
        		}
        		
        		
            }
        });
    }
    
    private void showCancelSuccessToast(){
        showToast(getResources().getString(R.string.label_cancel_subscription_success));
    }
    
    private void showCancelFailedToast(){
        showToast(getResources().getString(R.string.label_do_subscription_failed));
    }
    
    private void showToast(String message){
        // Inflating the toast view needs an attached activity, like getResources in the two
        // callers.
        CustomToastView toast = CustomToastView.inflate(getActivity());
        toast.setToastContent(0, null, message);
        ToastUtils2.showView(toast);
    }
    
    private void refreshListAfterCancel(){
    	// Redraws the current rows and then hands over to the parent's onStartLoading to load the
    	// list again.
    	adapter.notifyDataSetChanged();
    	super.onStartLoading();
    }

    @Override
    protected int getEmptyTipsResId()
    {
        return R.string.default_empty_subscriber_message;
    }

}
