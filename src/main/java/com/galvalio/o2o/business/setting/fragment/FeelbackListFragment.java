/*
 * Lists the user's past feedback records and opens the detail screen for a tapped one. The list is
 * the base fragment's refreshable list. Its data source asks the API for the feedback page and
 * returns the records on a successful status, or null otherwise. Start page 0 with a page size of
 * 10000 asks for the whole history in one request. Item clicks map to the adapter's items with an
 * offset of one.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.activity.FeelbackDetailActivity;
import com.galvalio.o2o.business.setting.model.FeelbackModel;
import com.galvalio.o2o.business.setting.model.FeelbackResultModel;
import com.galvalio.o2o.business.setting.mvc.adapter.FeelbackListAdapter;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 反馈历史列表
 */
public class FeelbackListFragment extends AsyncLoadListFragment<FeelbackModel> {
    /**
     * Same object as mRefreshView, cast so that an item click listener can be set on it.
     */
    private RefreshableListView listView;

    private FeelbackListAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_settings_user_assistant_feelback_list;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
       
        initViews(contentView);
    }

    private void initViews(View contentView) {
        listView = (RefreshableListView) mRefreshView;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                //点击item跳转至详情
                FeelbackDetailActivity.launch(getActivity(), adapter.getItems().get(position-1));
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    protected DataSource<FeelbackModel> createDataSource() {

        return new DataSource<FeelbackModel>() {
            @Override
            protected List<FeelbackModel> fetchPage(int pageSize, int curPageIndex) {
                FeelbackResultModel resultModel = ApiRequestHelper.fetchFeelback(curPageIndex, pageSize);
                if (resultModel != null && ResponseUtils.isSuccess(resultModel.getStatus())) {
                    // The list is passed on as returned. A null result or a failed status yields
                    // null rather than an empty list.
                    return resultModel.getData().getFeelbackes();
                } else {
                    return null;
                }
            }
        };
    }

    @Override
    protected BaseListAdapter2<FeelbackModel> createAdapter() {
        // Kept in a field so the click listener can look up the tapped record.
        adapter = new FeelbackListAdapter();
        return adapter;
    }

    @Override
    protected int getStartPage() {
        return 0;
    }

    @Override
    protected int getPageSize() {
        return 10000;
    }
}
