/*
 * Shows a paged list of refund records through the base list fragment, which builds the adapter
 * and data source from the factory methods here and then calls fetchPage with a page size and a
 * page index. The request offset is the page index times the page size. A failed or missing
 * response yields null instead of a list, and the base class decides what to show then. After
 * inflation the list view gets its divider spacing and background, and each creation logs one
 * page-view event.
 */
package com.galvalio.o2o.business.order.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.adapter.RefundsAdapter;
import com.galvalio.o2o.business.order.model.RefundsDataModel;
import com.galvalio.o2o.business.order.model.RefundsListResultModel;
import com.galvalio.o2o.business.order.utils.OrderApiClient;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 我的退货列表Fragment
 */
public class RefundListFragment extends AsyncLoadListFragment<RefundsDataModel> {

    @Override
    protected BaseListAdapter2<RefundsDataModel> createAdapter() {
        return new RefundsAdapter();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getEmptyTextResId() {
        return R.string.order_empty_text_one;
    }

    @Override
    protected DataSource<RefundsDataModel> createDataSource() {
        return new DataSource<RefundsDataModel>() {
            @Override
            protected List<RefundsDataModel> fetchPage(int pageSize, int page) {
                // The offset is page * pageSize, so page 2 with a size of 20 asks for items
                // starting at 40.
                RefundsListResultModel model = OrderApiClient.fetchRefundsList(page * pageSize, pageSize);
                // Returns null, not an empty list, when the call returns nothing or reports a
                // non-success status; on success the data list itself is passed on as is and may
                // also be null.
                return (model != null && ResponseUtils.isSuccess(model.getStatus())) ? model.getData() : null;
            }
        };
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // The divider padding is 5dp converted to pixels for the current screen density.
        mRefreshView.setDividerPadding(ScreenUtils.dipToPx(rootView.getContext(), 5.0F));
        mRefreshView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.my_order_list_background));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the page view once per fragment creation, using the application context rather than
        // the fragment's.
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "ORDER_MYRETURN_INDEX");
    }
}
