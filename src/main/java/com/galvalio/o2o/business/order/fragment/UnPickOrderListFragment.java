/*
 * Lists orders that are waiting to be picked up, page by page, through the base list fragment's
 * data source. Unlike the refund list, a failed fetch returns an empty list and posts a task that
 * switches the fragment to its network error view. The error view is shown through a post to the
 * main thread because fetchPage is not assumed to run there. The list reloads on every resume, so
 * returning to this screen refreshes it.
 */
package com.galvalio.o2o.business.order.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.adapter.OrderListAdapter;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.OrderListResultModel;
import com.galvalio.o2o.business.order.utils.OrderApiClient;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 待取单fragment
 */
public class UnPickOrderListFragment extends AsyncLoadListFragment<MyOrderDetailModel> {

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        mRefreshView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.my_order_list_background));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_unpick_order_list_fragment;
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.order_empty_text_one;
    }

    @Override
    protected BaseListAdapter2<MyOrderDetailModel> createAdapter() {
        return new OrderListAdapter(null);
    }

    @Override
    protected DataSource<MyOrderDetailModel> createDataSource() {
        return new DataSource<MyOrderDetailModel>() {

            @Override
            protected List<MyOrderDetailModel> fetchPage(int pageSize, int page) {
                // The offset is page * pageSize, so page 1 with a size of 10 requests items from
                // 10 onward.
                OrderListResultModel orderListResultModel = OrderApiClient.fetchUnpickedOrders(page * pageSize, pageSize);
                List<MyOrderDetailModel> data;
                if (orderListResultModel != null && ResponseUtils.isSuccess(orderListResultModel.getStatus())) {
                    // A success status is taken to mean getData() is non-null; the inner order
                    // list may still be null and is returned unchanged.
                    data = orderListResultModel.getData().getOrderInfos();
                } else {
                    // The error view is shown through the main thread's queue, so it appears after
                    // this fetch returns, not during it.
                    ToastUtils2.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            UnPickOrderListFragment.this.showNetworkErrorView();
                        }
                    });
                    // On failure an empty list, not null, is returned, so the base class sees a
                    // page with no rows.
                    data = new ArrayList<MyOrderDetailModel>();
                }

                return data;
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one, so the list is refreshed each time the
        // user comes back to it.
        refreshData();
    }

}
