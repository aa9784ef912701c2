/*
 * Shows a paged list of campaigns for a city, optionally narrowed to one plaza and one category,
 * under a two-header dropdown filter bar. fetchPage must run off the UI thread, because the
 * request helper throws there. Each successful response supplies the page and also posts
 * bindFilters to the UI thread, which rebuilds the plaza and category headers from the plazas and
 * categories in that response. Picking a filter writes plazaId or categoryId, resets paging,
 * clears the adapter and calls requestLoad, so the next fetchPage reads the new ids. Those fields
 * are therefore written on the UI thread and read on the fetching thread.
 */
package com.galvalio.o2o.business.campaign.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.campaign.adapter.CampaignListAdapter;
import com.galvalio.o2o.business.campaign.controller.CampaignFilterBinder;
import com.galvalio.o2o.business.campaign.model.CampaignDetailItemModel;
import com.galvalio.o2o.business.campaign.model.CampaignPlazaModel;
import com.galvalio.o2o.business.campaign.model.CampaignResultDataModel;
import com.galvalio.o2o.business.campaign.model.CampaignResultModel;
import com.galvalio.o2o.business.campaign.model.CampaignScatsModel;
import com.galvalio.o2o.business.campaign.util.CampaignRequests;
import com.galvalio.o2o.business.campaign.util.CampaignStats;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.campaign.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 *
 */
public class CampaignListFragment extends AsyncLoadListFragment<CampaignDetailItemModel> {

    /**
     * Sent as the order field of every campaign request; nothing in this class changes it.
     */
    private String type = "1";

    /**
     * Default city, replaced in readArguments when arguments exist.
     */
    private String cityId = PlazaManager.getInstance().getCurrentCityId();
    /**
     * Empty means all plazas; readArguments and the filter listener set it, and fetchPage both
     * sends it and reports it to the statistics.
     */
    private String plazaId = "";
    /**
     * Empty means all categories; it is cleared whenever the plaza filter changes, so a category
     * never carries over to another plaza.
     */
    private String categoryId = "";//活动类型

    /**
     * Created on the first bindFilters call and reused for every later rebuild of the headers.
     */
    private CampaignFilterBinder filterController;
    private MultipleHeadersDropdownListView filterView;
    /**
     * Origin page from the arguments, sent with the statistics of each non-empty page.
     */
    private String prePage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the passed city, plaza and origin page into the fields that fetchPage sends.
        readArguments();
        resetPaging();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing city key falls back to the city current in PlazaManager; a missing plaza
            // key means all plazas.
            cityId = args.getString("extra_city_id", PlazaManager.getInstance().getCurrentCityId());
            plazaId = args.getString("extra_plaza_id", "");
            prePage = args.getString("extra_rre_page", "");
        }
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // The filter bar has to be in campaign_async_load_list_fragment, since bindFilters hands
        // it to the binder.
        filterView = (MultipleHeadersDropdownListView) mContentView.findViewById(R.id.multiple_headers_dropdown_listview);
    }

    /**
     * @param plazas     用于填充商场列表的数据
     * @param categories 用于填充类型列表的数据
     */
    private void bindFilters(final List<CampaignPlazaModel> plazas, final List<CampaignScatsModel> categories) {
        // Runs on the UI thread after every successful page, so the headers follow the latest
        // response. The binder is created before the isAdded check, so it exists even when the
        // method returns early.
        if (filterController == null) {
            filterController = new CampaignFilterBinder();
        }

        // getString needs the fragment attached; a response that arrives after the fragment is
        // detached is dropped here.
        if (!isAdded()) {
            return;
        }

        // 初始化商场条件
        List<MultipleHeadersDropdownListViewModel> headers = new ArrayList<MultipleHeadersDropdownListViewModel>(2);
        MultipleHeadersDropdownListViewModel plazaHeader = new MultipleHeadersDropdownListViewModel();
        // The visible key starts as the all-plazas label and is replaced by the name of the plaza
        // whose id equals plazaId; the real key keeps the label.
        plazaHeader.setKey(getString(R.string.campaign_all_plaza));
        plazaHeader.setRealKey(getString(R.string.campaign_all_plaza));
        List<String> plazaNames = new ArrayList<>();
        // The all entry is first in each value list, and the listener recognises it by its text,
        // not by its position.
        plazaNames.add(getString(R.string.multiple_headers_dropdown_listview_all));
        if (plazas != null) {
            for (CampaignPlazaModel model : plazas) {
                plazaNames.add(model.getPlazaName());
                // Example: with plazaId "12" and plazas A (id 7) and B (id 12), the values are
                // [all, A, B] and the header shows B.
                if (model.getPlazaId().equals(plazaId)) {
                    plazaHeader.setKey(model.getPlazaName());
                }
            }
        }
        plazaHeader.setValues(plazaNames);
        headers.add(plazaHeader);

        // 初始化分类筛选条件
        MultipleHeadersDropdownListViewModel categoryHeader = new MultipleHeadersDropdownListViewModel();
        List<String> categoryNames = new ArrayList<>();
        categoryNames.add(getString(R.string.multiple_headers_dropdown_listview_all));
        // Same scheme as the plaza header: the header shows the selected category's name,
        // otherwise the campaign_title_wisdom label.
        categoryHeader.setKey(getString(R.string.campaign_title_wisdom));
        categoryHeader.setRealKey(getString(R.string.campaign_title_wisdom));
        if (categories != null) {
            for (CampaignScatsModel model : categories) {
                categoryNames.add(model.getCategoryName());
                if (model.getCategoryId().equals(categoryId)) {
                    categoryHeader.setKey(model.getCategoryName());
                }
            }
        }
        categoryHeader.setValues(categoryNames);
        headers.add(categoryHeader);
        // 绑定控制器
        filterController.bindFilters(filterView, headers);
        // The listener is set again on each rebuild, so it holds the plaza and category lists of
        // the latest response, which it uses to map a chosen name back to an id.
        filterController.setListener(new CampaignFilterBinder.OnFilterSelectListener() {

            @Override
            public void onFilterSelected(int header, String value) {
                //切换条件的时候清空列表
                // 0 is the plaza header and 1 is the category header, in the order they were added
                // to headers.
                if (header == 0) {
                    // 商场
                    if (getString(R.string.multiple_headers_dropdown_listview_all).equals(value)) {
                        // 全部商场
                        if (!TextUtils.equals(plazaId, "")) {
                            // Reloads only when a plaza was selected; choosing all again leaves
                            // the list as it is. The category is cleared along with the plaza.
                            resetPaging();
                            mAdapter.clear();
                            plazaId = "";
                            categoryId = "";
                            requestLoad();
                        }
                    } else if (plazas != null) {
                        for (CampaignPlazaModel model : plazas) {
                            // Names are matched against the response list; the first plaza with
                            // the chosen name wins and the loop stops.
                            if (model.getPlazaName().equals(value)) {
                                // Choosing the current plaza again does nothing; otherwise paging
                                // and the list are reset before the ids change, so the reload
                                // starts over with the new filter.
                                if (!TextUtils.equals(plazaId, model.getPlazaId())) {
                                    resetPaging();
                                    mAdapter.clear();
                                    plazaId = model.getPlazaId();
                                    categoryId = "";
                                    requestLoad();
                                }
                                break;
                            }
                        }
                    }
                } else if (header == 1) {
                    // 分类
                    if (getString(R.string.multiple_headers_dropdown_listview_all).equals(value)) {
                        // 全部
                        if (!TextUtils.equals(categoryId, "")) {
                            // Choosing all categories reloads only when a category was set; the
                            // plaza stays as it is.
                            resetPaging();
                            mAdapter.clear();
                            categoryId = "";
                            requestLoad();
                        }
                    } else if (categories != null) {
                        for (CampaignScatsModel model : categories) {
                            if (model.getCategoryName().equals(value)) {
                                // Same guard for categories: an unchanged id skips the reload.
                                if (!TextUtils.equals(categoryId, model.getCategoryId())) {
                                    resetPaging();
                                    mAdapter.clear();
                                    categoryId = model.getCategoryId();
                                    requestLoad();
                                }
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected DataSource<CampaignDetailItemModel> createDataSource() {
        return new DataSource<CampaignDetailItemModel>() {

            @Override
            protected List<CampaignDetailItemModel> fetchPage(int pageSize, int page) {
                // Example: page 2 at the page size of 10 asks for offset 20 and limit 10.
                CampaignResultDataModel data = CampaignRequests.fetchCampaigns(type,
                        page * pageSize, pageSize, cityId, plazaId, categoryId);
                List<CampaignDetailItemModel> result;
                // A null response, a non-success status, null data or a null list each give an
                // empty page rather than null.
                if (data != null && ResponseUtils.isSuccess(data.getStatus())) {
                    final CampaignResultModel resultModel = data.getData();
                    if (resultModel != null && resultModel.getList() != null) {
                        // The rebuild touches views and resources, so it is posted to the UI
                        // thread; it uses this response's lists, whichever page it was.
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindFilters(resultModel.getPlazas(), resultModel.getScats());
                            }
                        });
                        // Statistics are sent only for non-empty pages, with the plaza filter and
                        // origin page in force when the page was fetched.
                        if (CollectionUtils.isEmpty(resultModel.getList())) {
                            result = new ArrayList<>();
                        } else {
                            // 统计活动
                            CampaignStats.trackActivitiesList(plazaId, prePage, resultModel.getList());
                            result = resultModel.getList();
                        }
                    } else {
                        result = new ArrayList<>();
                    }
                } else {
                    result = new ArrayList<>();
                }
                return result;
            }
        };
    }

    @Override
    protected int getPageSize() {
        // Serves both as the limit of each request and as the step between offsets.
        return 10;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.campaign_async_load_list_fragment;
    }

    @Override
    protected BaseListAdapter2<CampaignDetailItemModel> createAdapter() {
        return new CampaignListAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
