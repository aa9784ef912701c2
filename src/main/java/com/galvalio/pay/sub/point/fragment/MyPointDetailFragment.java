/*
 * Shows a paged list of point detail records. The base list fragment asks the data source for
 * pages of getPageSize items. Each fetch calls PayModelRequests.getPoint and returns the record
 * list only when the model and its data are present and the status is a success; otherwise it
 * returns null. PointAdapter renders the rows. The loading view is shown in onPrepareLoading and
 * dismissed after each page arrives.
 */
package com.galvalio.pay.sub.point.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.base.fragment.FFBaseListFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.common.base.PayModelRequests;
import com.galvalio.pay.sub.point.model.PointModel;
import com.galvalio.pay.sub.point.mvc.adapter.PointAdapter;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class MyPointDetailFragment extends FFBaseListFragment<PointModel.PointDetail>{

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Removes the LOADING tip from the refresh view and hides the bottom view, because
        // progress here is shown through showLoadingView.
        TipsViewHelper.removeTips(mRefreshView, new TipsType[]{TipsType.LOADING});
        mBottomView.setVisibility(View.GONE);
    }

    @Override
    protected DataSource<PointModel.PointDetail> createDataSource() {
        return new DataSource<PointModel.PointDetail>() {
            @Override
            protected List<PointModel.PointDetail> fetchPage(int pageSize, int pageNo) {
                // The page is requested as pageNo + 1, so pageNo 0 asks for page 1. pageSize is
                // not passed to the request.
                PointModel pointAnalysisModel = PayModelRequests.getPoint(pageNo + 1);
                return (pointAnalysisModel != null && pointAnalysisModel.getData() != null &&
                        ResponseUtils.isSuccess(pointAnalysisModel.getStatus()))
                        ? pointAnalysisModel.getData().getList() : null;
            }
        };
    }

    @Override
    protected BaseListAdapter2<PointModel.PointDetail> createAdapter() {
        return new PointAdapter();
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected void onPrepareLoading() {
        showLoadingView();
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.no_mypoint_detail;
    }

    @Override
    protected void onDataLoaded(int newPageCount, int totalCount, List<PointModel.PointDetail> list) {
        super.onDataLoaded(newPageCount, totalCount, list);
        dismissLoadingView();
    }

}
