/*
 * Paged list of point records built on AsyncLoadListFragment. The base class calls the data loader
 * with a page size of 10, the loader fetches page pageIndex + 1 from PayApi, and
 * PointDetailAdapter renders the rows. A loading view is shown when the list is inflated and
 * before each load, and it is dismissed after each page arrives.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsDisplay;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.pay.R;
import com.galvalio.pay.api.PayApi;
import com.galvalio.pay.model.PointModel;
import com.galvalio.pay.mvc.adapter.PointDetailAdapter;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 积分明细
 */
public class MyPointDetailFragment extends AsyncLoadListFragment<PointModel.PointDetail> {

    @Override 
    protected void onStartLoading() {
        super.onStartLoading();
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView,savedInstanceState);
        // Puts a loading tip over the list and hides stateView, so the first fetch shows the
        // loading tip in place of the state view.
        TipsDisplay.show(refreshListView, new TipsType[]{TipsType.LOADING});
        stateView.setVisibility(View.GONE);
    }

    /**
     * 每页数据条数
     */
    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected void onPrepareLoading() {//准备加载时显示加载中页面
        showLoadingView();
    }

    /**
     * 定义数据加载器
     */
    @Override
    protected DataLoader<PointModel.PointDetail> createDataLoader() {
        return new DataLoader<PointModel.PointDetail>() {
            @Override
            protected List<PointModel.PointDetail> loadData(int pageSize, int pageIndex) {
                // The API counts pages from one, so loader page index 0 requests page 1 and index
                // 2 requests page 3.
                PointModel response = PayApi.getPointList(pageIndex + 1);
                // Returns null when the reply is missing, has no data, or has a failed status;
                // otherwise it returns the data's list as is.
                return (response != null && response.getData() != null && ResponseUtils.isSuccess(response.getStatus())) ? response.getData().getList() : null;
            }
        };
    }

    /**
     * 定义ListView的适配器
     */
    @Override
    protected BaseListAdapter<PointModel.PointDetail> createAdapter() {
        return new PointDetailAdapter();
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.no_mypoint_detail;
    }

    @Override
    protected void onDataLoaded(int pageSize, int pageIndex, List<PointModel.PointDetail> result) {
        super.onDataLoaded(pageSize, pageIndex, result);
        // Runs after the base class has handled the page, including empty or null results, so the
        // loading view is closed in every case.
        dismissLoadingView();//关闭加载动画
    }
}
