package com.galvalio.o2o.business.coin.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.business.coin.model.CoinSpendCouponModel;
import com.galvalio.o2o.business.coin.model.CoinSpendResultModel;
import com.galvalio.o2o.business.coin.mvc.adapter.CoinSpendListAdapter;
import com.galvalio.o2o.business.coin.request.CoinSpendRequestBuilder;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 鲸币兑换: the coupons the coins can be exchanged for, page by page.
 */
public class CoinSpendFragment extends AsyncLoadListFragment<CoinSpendCouponModel> {

    @Override
    protected DataSource<CoinSpendCouponModel> createDataSource() {
        return new DataSource<CoinSpendCouponModel>() {

            @Override
            protected List<CoinSpendCouponModel> fetchPage(int size, int page) {
                CoinSpendRequestBuilder requestBuilder = new CoinSpendRequestBuilder();
                requestBuilder.setOffset(page * size).setLimit(size);
                CoinSpendResultModel resultModel = requestBuilder.build().execute().getResult();
                // A null or failed response returns null, which the loader shows as an error.
                if (resultModel == null || !ResponseUtils.isSuccess(resultModel.getStatus())
                        || resultModel.getData() == null) {
                    return null;
                }
                return resultModel.getData().getCoupon();
            }
        };
    }

    @Override
    protected BaseListAdapter2<CoinSpendCouponModel> createAdapter() {
        return new CoinSpendListAdapter();
    }
}
