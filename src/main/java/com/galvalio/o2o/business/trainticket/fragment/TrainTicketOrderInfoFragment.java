/*
 * Shows a held-seat train order fetched by its order id, and reloads it when the fragment resumes,
 * when the empty view asks for a refresh, and when a child screen started with request code 8
 * returns RESULT_OK. The CompositeSubscription created in onCreate is shared with the order view
 * and collects every request. onDestroyView cancels it and replaces it, so a later load still has
 * a live container. onInflated must run before loadOrderInfo, because it wires both views and
 * reads orderId.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotel.utils.ToastUtils;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketOrderInfoActivity;
import com.galvalio.o2o.business.trainticket.api.HoldSeatApi;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.galvalio.o2o.business.trainticket.model.response.HoldSeatModel;
import com.galvalio.o2o.business.trainticket.view.EmptyView;
import com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView;

import rx.subscriptions.CompositeSubscription;

public class TrainTicketOrderInfoFragment extends AsyncLoadFragment implements EmptyView.OnRefreshListener{

    EmptyView emptyView;
    TrainTicketOrderInfoView orderInfoView;
    TrainTicketOrderInfoActivity activity;
    private CompositeSubscription subscriptions;

    String orderId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (TrainTicketOrderInfoActivity)activity;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        orderInfoView = (TrainTicketOrderInfoView)view.findViewById(R.id.trainTicketOrderInfoView);
        // The order view shares this container, so its own requests are cancelled together with
        // the fragment's in onDestroyView.
        orderInfoView.setSubscription(subscriptions);

        emptyView = (EmptyView)view.findViewById(R.id.trainEmptyView);
        // The empty view switches between this content view and its empty state, and reports
        // refresh taps back to onRefresh.
        emptyView.setContentView(orderInfoView);
        emptyView.setOnRefreshListener(this);
        orderInfoView.setEmptyView(emptyView);
        // Needs the fragment's arguments to carry ORDER_ID.
        orderId = getArguments().getString("ORDER_ID");
        setLoadingViewCancelable(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.train_fragment_order_info;
    }

    /**
     * Left empty because loading is driven by onResume, onRefresh and onActivityResult.
     */
    @Override
    protected void onStartLoading() {

    }

    public void loadOrderInfo(){
        // Shows the content again first, so an empty state left by an earlier failed load is
        // cleared before the new request starts.
        emptyView.showContent();
        showLoadingView();
        // The request is added to the container, so leaving the view cancels a load that is still
        // running.
        subscriptions.add(HoldSeatApi.getHoldSeatInfo(orderId, new ApiCallback<HoldSeatModel>(){

            @Override
            public void onError(String error) {
                super.onError(error);
                emptyView.showEmpty();
                ToastUtils.show(error);
            }

            @Override
            public void onComplete() {
                dismissLoadingView();
            }

            @Override
            public void onSuccess(HoldSeatModel response) {
                orderInfoView.setHoldSeatBean(response);
            }
        }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrderInfo();
    }

    @Override
    public void onDestroyView() {
        // In RxJava 1, an unsubscribed CompositeSubscription cancels anything added to it
        // afterwards, so a fresh one is needed for loads after the view is recreated.
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        orderInfoView.release();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 8 triggers a reload. Any other result leaves
        // the shown order unchanged.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 8){
                loadOrderInfo();
            }
        }
    }

    @Override
    public void onRefresh() {
        loadOrderInfo();
    }



}
