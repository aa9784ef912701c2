package com.galvalio.o2o.business.coin.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.business.coin.model.CoinDetailResultModel;
import com.galvalio.o2o.business.coin.model.CoinDetailResultModel.CoinDetailDataModel;
import com.galvalio.o2o.business.coin.mvc.adapter.CoinDetailStickHeaderListAdapter;
import com.galvalio.o2o.business.coin.request.CoinDetailRequestBuilder;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 鲸币明细: every coin record of the user, page by page. Unlike the reward page no record types
 * are filtered.
 */
public class CoinDetailFragment extends AsyncLoadListFragment<CoinDetailDataModel> {

    @Override
    protected DataSource<CoinDetailDataModel> createDataSource() {
        return new DataSource<CoinDetailDataModel>() {

            @Override
            protected List<CoinDetailDataModel> fetchPage(int size, int page) {
                CoinDetailRequestBuilder requestBuilder = new CoinDetailRequestBuilder();
                requestBuilder.setOffset(page * size).setLimit(size);
                CoinDetailResultModel resultModel = requestBuilder.build().execute().getResult();
                // A null or failed response returns null, which the loader shows as an error.
                if (resultModel == null || !ResponseUtils.isSuccess(resultModel.getStatus())) {
                    return null;
                }
                return resultModel.getData();
            }
        };
    }

    @Override
    protected BaseListAdapter2<CoinDetailDataModel> createAdapter() {
        return new CoinDetailStickHeaderListAdapter();
    }
}
