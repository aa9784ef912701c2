/*
 * Shows a paged history of point entries under a header that holds the total points. The total
 * starts from the EXTRA_TOTAL_POINT argument. Each successful page fetch then replaces it with the
 * formatted server total and posts a UI-thread update of the header and of PointDetailCache keyed
 * by EXTRA_ID. onRefreshFinished writes the current total into the header again.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.activity.PointDetailActivity;
import com.galvalio.o2o.business.member.adapter.PointDetailAdapter;
import com.galvalio.o2o.business.member.model.PointDetailDataModel;
import com.galvalio.o2o.business.member.model.PointDetailModel;
import com.galvalio.o2o.business.member.mvc.view.PointDetailListHeaderView;
import com.galvalio.o2o.business.member.utils.PointDetailCache;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.List;

public class PointDetailFragment extends AsyncLoadListFragment<PointDetailDataModel> {

    private PointDetailListHeaderView headerView;
    /**
     * Written by fetchPage and read by the posted runnable and onRefreshFinished; it becomes null
     * when arguments exist but lack EXTRA_TOTAL_POINT, since Bundle.getString returns null for a
     * missing key.
     */
    private String totalPoint = "";

    @Override
    protected DataSource<PointDetailDataModel> createDataSource() {
        return new DataSource<PointDetailDataModel>() {

            @Override
            protected List<PointDetailDataModel> fetchPage(int page, int itemsPerPage) {
                List<PointDetailDataModel> data = null;
                // Returns null, not an empty list, when the fragment is detached or has no
                // EXTRA_ID; a failed response below also yields null.
                if (!isAdded()) {
                    return null;
                }

                Bundle argument = getArguments();
                if (argument == null || !argument.containsKey(PointDetailActivity.EXTRA_ID)) {
                    return null;
                }
                
                // The second argument is itemsPerPage times page, for example 20 * 2 = 40 on page
                // 2.
                PointDetailModel pointDetailModel = ApiRequestHelper.fetchPointDetails(page, itemsPerPage
                        * (page), argument.getString(PointDetailActivity.EXTRA_ID));
                
                // All three checks must hold; otherwise data stays null and the header is left as
                // it was.
                if (pointDetailModel != null && ResponseUtils.isSuccess(pointDetailModel.getStatus())
                        && pointDetailModel.getData() != null) {
                    String calculatedTotalPoint = pointDetailModel.getData().getTotalPoint();
                    
                    totalPoint = MapServiceLocator.getModule().getFormatter().format(calculatedTotalPoint);
                    
                    // The runnable reads totalPoint when it runs, not when it is posted, so if a
                    // later fetch overwrites the field first, that later value is what gets shown
                    // and cached.
                    ToastUtils2.runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            headerView.getTotalPoint().setText(totalPoint);
                            PointDetailCache.put(getArguments().getString(PointDetailActivity.EXTRA_ID), totalPoint);
                        }
                    });

                    data = pointDetailModel.getData().getPointDetailList();
                }
                
                return data;
            }
        };
    }

    @Override
    protected void onRefreshFinished() {
        super.onRefreshFinished();
        // Reapplies the latest total after the base class finishes a refresh.
        headerView.getTotalPoint().setText(totalPoint);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        Bundle argument = getArguments();
        if (argument != null) {
            // Shown in the header before the first fetch completes.
            totalPoint = argument.getString(PointDetailActivity.EXTRA_TOTAL_POINT);
        }

        // mRefreshView from the base class is cast to RefreshableListView, so the layout must
        // supply one or a ClassCastException follows; the header goes into its inner list.
        headerView = PointDetailListHeaderView.inflate(contentView.getContext());
        ((RefreshableListView) mRefreshView).getRefreshableView().addHeaderView(headerView);
        headerView.getTotalPoint().setText(totalPoint);
    }

    @Override
    protected BaseListAdapter2<PointDetailDataModel> createAdapter() {
        return new PointDetailAdapter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_point_detail_list;
    }

    @Override
    protected void showEmptyView() {
        // Uses the no_point_detail string, with no action, as the empty state.
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(R.string.no_point_detail), null);
    }
}
