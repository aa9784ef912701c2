/*
 * Lists every feedback business on one page, lets the user pick one and marks the current choice
 * in the list. The first choice comes from the "feelback_business_selected" argument, and each
 * fetched page is marked against the choice before it is shown. Tapping the marked entry clears
 * the choice and keeps the screen open; tapping any other entry selects it and finishes the
 * activity. getSelectedBusiness returns the choice.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.FeelbackBusinessListResultModel;
import com.galvalio.o2o.business.setting.model.FeelbackBusinessModel;
import com.galvalio.o2o.business.setting.mvc.adapter.FeelbackBusinessListAdapter;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 意见反馈选择业务列表
 */
public class FeelbackBusinessSelectListFragment extends AsyncLoadListFragment<FeelbackBusinessModel> {

    private RefreshableListView listView;
    private FeelbackBusinessListAdapter businessAdapter;
    /**
     * Null means nothing is chosen. It is set from the arguments and changed by item taps.
     */
    private FeelbackBusinessModel selectedBusiness = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_settings_user_assistant_business_select_list;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        setupListView(contentView);
        readArguments();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) 
        {
            selectedBusiness = (FeelbackBusinessModel) bundle.getSerializable("feelback_business_selected");
        }
    }

    private void setupListView(View contentView) {
        listView = (RefreshableListView) mRefreshView;
        // The list has a header row, so the click position is reduced by one to index the adapter
        // items. Comparing ids decides whether the tap clears or sets the choice. setItems is
        // called with the same list so the adapter redraws the new marks.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) 
            {
                // 反选
                position--; // header

                // 如果已经被选中，再次点击取消选中
                if (null != selectedBusiness && selectedBusiness.getId() == businessAdapter.getItems().get(position).getId()) 
                {
                    selectedBusiness = null;

                    // 标记列表选中
                    markSelected(businessAdapter.getItems());

                    // 强制跟新
                    businessAdapter.setItems(businessAdapter.getItems());
                }
                else // 选中
                {
                    selectedBusiness = businessAdapter.getItems().get(position);

                    // 标记列表选中
                    markSelected(businessAdapter.getItems());

                    // 强制跟新
                    businessAdapter.setItems(businessAdapter.getItems());
                    getActivity().finish();
                }
            }
        });
    }
    
    public FeelbackBusinessModel getSelectedBusiness() 
    {
        return selectedBusiness;
    }

    @Override
    protected DataSource<FeelbackBusinessModel> createDataSource() 
    {
        return new DataSource<FeelbackBusinessModel>() {

            @Override
            protected List<FeelbackBusinessModel> fetchPage(int nextPage, int pageSize) {
                List<FeelbackBusinessModel> data = null;
                
                // Returns null when the result is missing or its status fails. On success the page
                // is marked against the current choice before it is returned.
                FeelbackBusinessListResultModel result = ApiRequestHelper.fetchFeelbackBusinessList(pageSize, nextPage);
                if (result != null && ResponseUtils.isSuccess(result.getStatus())) 
                {
                    markSelected(result.getData().getList());
                    data = result.getData().getList();
                }
                return data;
            }
            
        };
    }
    
    /**
     * 标记选中
     */
    private void markSelected(List<FeelbackBusinessModel> list) {
        // All marks are cleared first so that only one entry stays marked. The first entry whose
        // id matches the choice is then marked and the scan stops; a null list is ignored.
        if (null != list) 
        {
            // 清除所有选中
            for (int i = 0; i < list.size(); i++) 
            {
                list.get(i).setSelect(false);
            }
            
            // 选中
            if (null != selectedBusiness) 
            {
                for (int i = 0; i < list.size(); i++) 
                {
                    if (selectedBusiness.getId() == list.get(i).getId()) 
                    {
                        list.get(i).setSelect(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected BaseListAdapter2<FeelbackBusinessModel> createAdapter() {
        businessAdapter = new FeelbackBusinessListAdapter();
        return businessAdapter;
    }

    @Override
    protected int getStartPage() {
        // Page numbers start at 1.
        return 1;
    }

    @Override
    protected int getPageSize() {
        // A page size of 10000 loads the whole list in a single request.
        return 10000; //取消分页
    }

}
