/*
 * Shows a paged list of coin reward records with the back button hidden, building on a list
 * fragment base. Its data source turns each page request into a detail request limited to the type
 * string "0,10,11". The reward adapter renders the rows, and the fragment supplies the empty-text
 * resource.
 */
package com.galvalio.o2o.business.coin.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinDetailResultModel;
import com.galvalio.o2o.business.coin.model.CoinDetailResultModel.CoinDetailDataModel;
import com.galvalio.o2o.business.coin.mvc.adapter.RewardRecordListAdapter;
import com.galvalio.o2o.business.coin.request.CoinDetailRequestBuilder;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 飞币奖励页面
 * 
 */

public class RewardRecordFragment extends AsyncLoadListFragment<CoinDetailDataModel> {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_coin_mission;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // The shared layout has a back button that this screen hides.
        ImageView backBtn = (ImageView) mContentView.findViewById(R.id.back);
        backBtn.setVisibility(View.GONE);
    }

    @Override
    protected DataSource<CoinDetailDataModel> createDataSource() {
        return new DataSource<CoinDetailDataModel>() {

            @Override
            protected List<CoinDetailDataModel> fetchPage(int size, int page) {
                CoinDetailRequestBuilder requestBuilder = new CoinDetailRequestBuilder();
                requestBuilder.setOffset(page * size).setLimit(size).setTypes("0,10,11");
                // Runs the request with execute and reads its result directly in this method,
                // instead of through a callback.
                CoinDetailResultModel resultModel = requestBuilder.build().execute().getResult();
                // Returns null for a missing or unsuccessful response; on success it returns the
                // response data as-is.
                if (resultModel == null || !ResponseUtils.isSuccess(resultModel.getStatus())) {
                    return null;
                }
                return resultModel.getData();
            }
        };
    }

    @Override
    protected BaseListAdapter2<CoinDetailDataModel> createAdapter() {
        return new RewardRecordListAdapter();
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.label_no_reward;
    }
}
