/*
 * Lists the processed tickets for the plate passed in the arguments. The loader ignores paging and
 * fetches the whole list for that plate in one API call; the page size of 1000 keeps the base list
 * treating it as a single page. A null response or missing data shows an empty-state tip instead.
 * A missing network shows a network tip without loading. Both tips offer a retry that calls
 * requestLoad.
 */
package com.galvalio.o2o.business.illegalpay.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.illegalpay.adapter.ProcessedTicketAdapter;
import com.galvalio.o2o.business.illegalpay.model.ProcessedTicketResultModel;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.List;

/**
 * 违章查询-已处理.
 * 
 */
public class IllegalProcessedFragment extends AsyncLoadListFragment<ProcessedTicketResultModel.ProcessedTicketDataModel> {

    /**
     * Read from the arguments in onInflated and used as the only query parameter.
     */
    private String carName;        //车牌号

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        readArguments();
    }

    @Override
    protected DataLoader<ProcessedTicketResultModel.ProcessedTicketDataModel> createDataLoader() {
        return new DataLoader<ProcessedTicketResultModel.ProcessedTicketDataModel>() {
            @Override
            protected List<ProcessedTicketResultModel.ProcessedTicketDataModel> loadData(int page, int pageSize) {
                // Returns nothing without calling the API if the fragment is no longer attached.
                if (!isAdded()) {
                    return null;
                }
                // page and pageSize are not passed on; each call fetches every processed ticket
                // for carName.
                ProcessedTicketResultModel model = ApiClient.queryProcessedTickets(carName);
                // A null model or null data list shows the empty tip and returns null. A non-null
                // empty list is returned as it is and does not show this tip.
                if (model == null || model.getData() == null) {
                    showEmptyView();
                    return null;
                }
                return model.getData();
            }
        };
    }

    @Override
    protected BaseListAdapter<ProcessedTicketResultModel.ProcessedTicketDataModel> createAdapter() {
        return new ProcessedTicketAdapter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.processed_list_view;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            carName = bundle.getString("carName");
        }
    }

    @Override
    protected void showEmptyView() {
        // showEmptyView is reached from loadData, so the tips view is updated through
        // ToastUtils2.post rather than directly.
        ToastUtils2.post(new Runnable() {
            @Override
            public void run() {
                // The tip uses the no-processed-ticket text and image; its retry runs the load
                // again through requestLoad.
                TipsHelper.show(mTipsContainer, ResourceUtils.getString(R.string.no_chuli_info), R.drawable.no_chuli, new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        requestLoad();
                    }
                });
            }
        });
    }

    @Override
    protected void checkNetworkAndLoad() {
        // Without a network, the tip is shown and the base load is skipped; a retry comes back
        // through requestLoad.
        if (!NetworkUtils.isNetworkAvailable()) {
            TipsHelper.show(mTipsContainer, getString(R.string.base_default_no_network_message), new GalvalioEmptyView.OnRetryListener() {
                @Override
                public void onRetry() {
                    requestLoad();
                }
            });
        } else {
            super.checkNetworkAndLoad();
        }
    }
    @Override
    protected int getPageSize() {
        // Chosen large so that the single unpaged response fits in one page.
        return 1000;
    }
}
