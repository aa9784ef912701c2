package com.galvalio.o2o.business.coin.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.business.coin.model.CoinMissionDetailModel;
import com.galvalio.o2o.business.coin.model.CoinMissionResultModel;
import com.galvalio.o2o.business.coin.mvc.adapter.CoinMissionListAdapter;
import com.galvalio.o2o.business.coin.request.CoinMissionRequestBuilder;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 鲸币任务: the missions that earn coins. The server sends every mission in one answer, so the
 * list has a single page.
 */
public class CoinMissionFragment extends AsyncLoadListFragment<CoinMissionDetailModel> {

    @Override
    protected DataSource<CoinMissionDetailModel> createDataSource() {
        return new DataSource<CoinMissionDetailModel>() {

            @Override
            protected List<CoinMissionDetailModel> fetchPage(int size, int page) {
                if (page > 0) {
                    return new ArrayList<CoinMissionDetailModel>();
                }
                CoinMissionResultModel resultModel = new CoinMissionRequestBuilder().build()
                        .execute().getResult();
                // A null or failed response returns null, which the loader shows as an error.
                if (resultModel == null || !ResponseUtils.isSuccess(resultModel.getStatus())
                        || resultModel.getData() == null) {
                    return null;
                }
                return resultModel.getData().getTask();
            }
        };
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected BaseListAdapter2<CoinMissionDetailModel> createAdapter() {
        // No statistics tag for the plain mission list.
        return new CoinMissionListAdapter(null);
    }
}
