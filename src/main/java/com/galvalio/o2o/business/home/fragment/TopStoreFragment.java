/*
 * Shows one server page of hottest-store entries in an asynchronously loaded list. The base
 * fragment pulls pages from the data source, renders them with TopStoreAdapter and calls
 * hideBottomView when it removes the loading footer. Requests go out for page 0 only; later pages
 * are empty.
 */
package com.galvalio.o2o.business.home.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.business.home.adapter.TopStoreAdapter;
import com.galvalio.o2o.business.home.model.TopStoreModel;
import com.galvalio.o2o.business.home.model.TopStoreResponseModel;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 最热店
 *
 */
public class TopStoreFragment extends AsyncLoadListFragment<TopStoreModel> {

    @Override
    protected DataSource<TopStoreModel> createDataSource() {
        return new DataSource<TopStoreModel>() {
            @Override
            protected List<TopStoreModel> fetchPage(int pageSize, int page) {
                List<TopStoreModel> list = null;
                // Pages after the first skip the network and return an empty list, so the list
                // never grows past the first response.
                if (page != 0) {
                    list = new ArrayList<>();
                } else {
                    // The size sent is fixed at 15 and pageSize is ignored; page is 0 on this
                    // branch.
                    TopStoreResponseModel response = ApiRequestHelper.fetchTopStores(page, 15);
                    // A null response, a rejected status, missing data or a null or empty list all
                    // give an empty list rather than null.
                    if (response != null && ResponseUtils.isSuccess(response.getStatus()) && response.getData() != null) {
                        list = response.getData().getList();
                        if (CollectionUtils.isEmpty(list)) {
                            list = new ArrayList<>();
                        }
                    } else {
                        list = new ArrayList<>();
                    }
                }
                return list;
            }
        };
    }

    @Override
    protected BaseListAdapter2<TopStoreModel> createAdapter() {
        return new TopStoreAdapter();
    }

    @Override
    protected void hideBottomView() {
        // The loading tip goes away in every case. The no-more tip replaces it when a network is
        // available; otherwise showLoadMoreError runs.
        TipsViewHelper.removeTips(mBottomView, TipsType.LOADING_MORE);
        if(NetworkUtils.isNetworkAvailable()) {
            TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
        }else{
            showLoadMoreError();
        }
    }
}
