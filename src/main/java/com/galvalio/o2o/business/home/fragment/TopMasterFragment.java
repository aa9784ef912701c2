/*
 * Shows one server page of top-master entries in an asynchronously loaded list. The base fragment
 * asks the data source for pages, renders them through TopMasterAdapter and calls hideBottomView
 * when the footer is hidden. Only page 0 reaches the server; every later page comes back empty.
 */
package com.galvalio.o2o.business.home.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.business.home.adapter.TopMasterAdapter;
import com.galvalio.o2o.business.home.model.TopMasterModel;
import com.galvalio.o2o.business.home.model.TopMasterResponseModel;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮主
 *
 */
public class TopMasterFragment extends AsyncLoadListFragment<TopMasterModel> {

    @Override
    protected DataSource<TopMasterModel> createDataSource() {
        return new DataSource<TopMasterModel>() {
            @Override
            protected List<TopMasterModel> fetchPage(int pageSize, int page) {
                List<TopMasterModel> list = null;
                // Any page other than 0 returns an empty list without a network request, so only
                // the first call's results ever reach the adapter.
                if (page != 0) {
                    list = new ArrayList<>();
                } else {
                    // The request always asks for 15 items whatever pageSize is; page is always 0
                    // at this point.
                    TopMasterResponseModel response = ApiRequestHelper.fetchTopMasters(page, 15);
                    // A null response, a status ResponseUtils rejects, missing data, or a null or
                    // empty server list all end as an empty list, so fetchPage never returns null.
                    if (response != null && ResponseUtils.isSuccess(response.getStatus())
                            && response.getData() != null) {
                        list = response.getData().getList();
                        if (CollectionUtils.isEmpty(list)) {
                            list = new ArrayList<>();
                        }
                    } else {
                        list = new ArrayList<>();
                    }
                }
                return list ;
            }
        };
    }

    @Override
    protected BaseListAdapter2<TopMasterModel> createAdapter() {
        return new TopMasterAdapter();
    }

    @Override
    protected void hideBottomView() {
        // The loading-more tip is removed first. With a network the footer then shows the no-more
        // tip; without one it shows the load-more error instead.
        TipsViewHelper.removeTips(mBottomView, TipsType.LOADING_MORE);
        if(NetworkUtils.isNetworkAvailable()) {
            TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
        }else{
            showLoadMoreError();
        }
    }
}
