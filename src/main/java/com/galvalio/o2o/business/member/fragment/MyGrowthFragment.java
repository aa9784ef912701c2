/*
 * Shows a paged list of growth records under a header row. The base list fragment calls the
 * layout, data source and adapter hooks given here. Each page is fetched with the id string from
 * the "extra_data" argument, plus the requested start and page size. The header's column titles
 * are sized to equal shares of the screen width.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.adapter.GrowthRecordAdapter;
import com.galvalio.o2o.business.member.model.GrowthRecordDataModel;
import com.galvalio.o2o.business.member.mvc.view.GrowthRecordHeaderView;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的成长值
 */
public class MyGrowthFragment extends AsyncLoadListFragment<GrowthRecordDataModel.GrowthRecords> {
    @Override
    protected int getLayoutResId() {
        return R.layout.container_my_growth;
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // Runs after super.onInflated, so the base class has done its setup before the list view
        // is looked up.
        setupHeaderView();
    }

    @Override
    protected DataSource<GrowthRecordDataModel.GrowthRecords> createDataSource() {
        return new DataSource<GrowthRecordDataModel.GrowthRecords>() {
            @Override
            protected List<GrowthRecordDataModel.GrowthRecords> fetchPage(int start, int pageSize) {
                // Stays null when there is no "extra_data" argument, so no page is produced in
                // that case.
                List<GrowthRecordDataModel.GrowthRecords> dataList = null;
                if(getArguments() != null && getArguments().containsKey("extra_data")) {
                    GrowthRecordDataModel dataModel = ApiRequestHelper.fetchGrowthRecords(getArguments().getString("extra_data"), start, pageSize);
                    if (dataModel != null && ResponseUtils.isSuccess(dataModel.getStatus())) {
                        // A successful response with no review list, or a failed or null response,
                        // both give an empty page instead of null.
                        dataList = dataModel.getReviewList() == null ? new ArrayList<GrowthRecordDataModel.GrowthRecords>() : dataModel.getReviewList();
                    }
                    else {
                        dataList = new ArrayList<>();
                    }
                }
                return dataList;
            }
        };
    }

    @Override
    protected BaseListAdapter2<GrowthRecordDataModel.GrowthRecords> createAdapter() {
        return new GrowthRecordAdapter();
    }

    // 解决不同分辨率下控件宽度拉伸问题。即不同分辨率下，将控件宽度拉伸成屏幕的几等分。
    private void setupHeaderView() {
        ListView listView = getListView();
        // Without a list view, no header is added.
        if (listView == null) {
            return;
        }

        GrowthRecordHeaderView growthRecordHeaderView = GrowthRecordHeaderView.create(listView);
        // Screen width minus 40 dp, split four ways. Example: 1080 px at density 3 gives (1080 −
        // 120) / 4 = 240 px per column.
        int width = (int) ((AppContextHolder.getContext().getResources().getDisplayMetrics().widthPixels - ScreenUtils.dip2px(AppContextHolder.getContext(), 40f)) / 4f);
        // Every child of the title container is cast to TextView and given this width, so the
        // container must hold only TextViews.
        for (int i = 0; i < growthRecordHeaderView.getTitleContainer().getChildCount(); i++) {
            ((TextView) growthRecordHeaderView.getTitleContainer().getChildAt(i)).setWidth(width);
        }

        listView.addHeaderView(growthRecordHeaderView);
    }
}
