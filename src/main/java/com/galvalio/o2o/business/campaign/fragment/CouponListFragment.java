/*
 * Shows a paged list of coupons for a city, optionally narrowed to one plaza and one category,
 * under a two-header dropdown filter bar. fetchPage runs off the UI thread and requests a page
 * with the current plazaId and categoryId. For each successful response it posts bindFilters to
 * the UI thread, which rebuilds the headers from that response's plazas and categories. A filter
 * choice changes those ids, clears the adapter and calls requestLoad, so the next fetch uses them.
 * Creating the fragment also sends two statistics events, one of them carrying the origin page
 * from the arguments.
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
import com.galvalio.o2o.business.campaign.adapter.CouponListAdapter;
import com.galvalio.o2o.business.campaign.controller.CampaignFilterBinder;
import com.galvalio.o2o.business.campaign.model.CampaignDetailItemModel;
import com.galvalio.o2o.business.campaign.model.CampaignPlazaModel;
import com.galvalio.o2o.business.campaign.model.CampaignResultDataModel;
import com.galvalio.o2o.business.campaign.model.CampaignResultModel;
import com.galvalio.o2o.business.campaign.model.CampaignScatsModel;
import com.galvalio.o2o.business.campaign.util.CampaignRequests;
import com.galvalio.o2o.business.campaign.util.CampaignStats;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.campaign.R;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends AsyncLoadListFragment<CampaignDetailItemModel> {

    /**
     * Sent as the order field of every coupon request.
     */
    private String type = "1";

    /**
     * Default city; readArguments keeps it when the argument is absent.
     */
    private String cityId = PlazaManager.getInstance().getCurrentCityId();
    /**
     * Empty means all plazas.
     */
    private String plazaId = "";
    /**
     * Empty means all categories; any plaza choice clears it.
     */
    private String categoryId = "";
    /**
     * Created on the first bindFilters call and reused afterwards.
     */
    private CampaignFilterBinder filterController;
    private MultipleHeadersDropdownListView filterView;
    /**
     * Stays null when there are no arguments or no origin-page key, and is passed as is to
     * trackCouponListShow.
     */
    private String prePage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        // Both events fire on every call of onCreate, before paging is reset.
        StatHelper.trackEvent("COUPON_LIST");
        if (getArguments() != null) {
            // Read without a default, so a missing key gives null rather than an empty string.
            prePage = getArguments().getString("extra_rre_page");
        }
        CampaignStats.trackCouponListShow(prePage);
        resetPaging();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key keeps the initial value of the field.
            cityId = args.getString("extra_city_id", cityId);
            plazaId = args.getString("extra_plaza_id", plazaId);
        }
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // Looked up in campaign_async_load_list_fragment; bindFilters passes it to the binder.
        filterView = (MultipleHeadersDropdownListView) mContentView.findViewById(R.id.multiple_headers_dropdown_listview);
    }

    /**
     * @param plazas     用于填充商场列表的数据
     * @param categories 用于填充类型列表的数据
     */
    private void bindFilters(final List<CampaignPlazaModel> plazas, final List<CampaignScatsModel> categories) {
        // Runs on the UI thread after each successful page; the binder is created even when the
        // method then returns early.
        if (filterController == null) {
            filterController = new CampaignFilterBinder();
        }

        // getString needs an attached fragment; a response that arrives after the fragment is
        // detached is dropped here.
        if (!isAdded()) {
            return;
        }

        // 初始化商场条件
        List<MultipleHeadersDropdownListViewModel> headers = new ArrayList<MultipleHeadersDropdownListViewModel>(2);
        MultipleHeadersDropdownListViewModel plazaHeader = new MultipleHeadersDropdownListViewModel();
        // The header shows the name of the plaza whose id equals plazaId, else the all-plazas
        // label; the real key keeps that label.
        plazaHeader.setKey(getString(R.string.campaign_all_plaza));
        plazaHeader.setRealKey(getString(R.string.campaign_all_plaza));
        List<String> plazaNames = new ArrayList<>();
        // The all entry is first in each value list and is recognised by its text in the listener.
        plazaNames.add(getString(R.string.multiple_headers_dropdown_listview_all));
        if (plazas != null) {
            for (CampaignPlazaModel model : plazas) {
                plazaNames.add(model.getPlazaName());
                // Example: plazaId "3" with plazas X (id 3) and Y (id 4) gives the values [all, X,
                // Y] and shows X.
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
        // The category header follows the same scheme, with the campaign_title_wisdom label as its
        // default.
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
        // Set again on each rebuild, so the listener maps names to ids using the lists of the
        // latest response.
        filterController.setListener(new CampaignFilterBinder.OnFilterSelectListener() {

            @Override
            public void onFilterSelected(int header, String value) {
                //切换条件的时候清空列表
                if (header == 0) {
                    // The plaza header always reloads, so the list is cleared here.
                    mAdapter.clear();
                    // 商场
                    if (getString(R.string.multiple_headers_dropdown_listview_all).equals(value)) {
                        // 全部商场
                        // Paging is reset always, as the list was cleared.
                        resetPaging();
                        // Unlike the category header, choosing all plazas reloads even when no
                        // plaza was set, and it clears the category too.
                        plazaId = "";
                        categoryId = "";
                    } else if (plazas != null) {
                        for (CampaignPlazaModel model : plazas) {
                            // The first plaza with a matching name wins. If no name matches, or
                            // plazas is null, the ids and paging stay as they were while the list
                            // is still cleared and reloaded.
                            if (model.getPlazaName().equals(value)) {
                                // Choosing a plaza always resets paging, as the list was cleared.
                                resetPaging();
                                plazaId = model.getPlazaId();
                                // A new plaza clears the category, so it does not carry over.
                                categoryId = "";
                                break;
                            }
                        }
                    }
                    // 处理商场条件后总是重新请求
                    requestLoad();
                } else if (header == 1) {
                    // 分类
                    if (getString(R.string.multiple_headers_dropdown_listview_all).equals(value)) {
                        // 全部
                        if (!TextUtils.equals(categoryId, "")) {
                            // Choosing all categories reloads only when a category was set; the
                            // plaza is kept.
                            resetPaging();
                            mAdapter.clear();
                            categoryId = "";
                            requestLoad();
                        }
                    } else if (categories != null) {
                        for (CampaignScatsModel model : categories) {
                            if (model.getCategoryName().equals(value)) {
                                // Choosing the current category again does nothing.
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
                // Example: page 3 at 10 per page asks for offset 30 and limit 10; fetchCoupons
                // throws if called on the main thread.
                CampaignResultDataModel data = CampaignRequests.fetchCoupons(type,
                        page * pageSize, pageSize, cityId, plazaId, categoryId);
                List<CampaignDetailItemModel> result;
                // A null response, a failed status, null data or a null list each give an empty
                // list, never null.
                if (data != null && ResponseUtils.isSuccess(data.getStatus())) {
                    final CampaignResultModel resultModel = data.getData();
                    if (resultModel != null && resultModel.getList() != null) {
                        // The header rebuild needs views and resources, so it is posted to the UI
                        // thread; it runs for every successful page, not just the first.
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindFilters(resultModel.getPlazas(), resultModel.getScats());
                            }
                        });
                        if (CollectionUtils.isEmpty(resultModel.getList())) {
                            result = new ArrayList<>();
                        } else {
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
        // Serves both as the request limit and as the offset step.
        return 10;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.campaign_async_load_list_fragment;
    }

    @Override
    protected BaseListAdapter2<CampaignDetailItemModel> createAdapter() {
        return new CouponListAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
