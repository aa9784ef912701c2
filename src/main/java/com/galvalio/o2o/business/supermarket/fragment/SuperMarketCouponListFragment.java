/*
 * Shows a paged list of supermarket coupon campaigns under a dropdown with two headers, store and
 * category. Each page fetch calls ApiRequestHelper with the current city, store and category ids,
 * and a successful response also rebuilds the dropdown on the UI thread from the stores and
 * categories it returns. Picking a dropdown value updates storeId or categoryId, resets paging and
 * requests a new load. This makes the filter fields state that is shared between the listener,
 * which writes them, and the fetch, which reads them. The starting city and store can come from
 * the fragment arguments read in onCreate.
 */
package com.galvalio.o2o.business.supermarket.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.mvc.adapter.CouponListAdapter;
import com.galvalio.o2o.business.supermarket.mvc.controller.DropdownController;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignDetailItemModel;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignResultDataModel;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignResultModel;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignScatsModel;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignStoreModel;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class SuperMarketCouponListFragment extends AsyncLoadListFragment<SuperMarketCampaignDetailItemModel> {

    private MultipleHeadersDropdownListView dropdownListView;
    private DropdownController filterController;
    /**
     * Campaign type sent with every fetch; nothing in this class changes it.
     */
    private String campaignType = "coupon";
    /**
     * Filter ids read by fetchPage on each request; an empty string means no store or category
     * filter.
     */
    private String cityId;
    private String storeId;
    private String categoryId;

    public SuperMarketCouponListFragment() {
        // Defaults are the current city from PlazaManager and no store or category filter;
        // loadArguments may replace the city and store.
        cityId = PlazaManager.getInstance().getCurrentCityId();
        storeId = "";
        categoryId = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
        StatHelper.trackEvent("COUPON_LIST");
    }

    private void loadArguments() {
        Bundle args = getArguments();
        // When arguments exist, both city and store are taken from them, replacing the constructor
        // defaults.
        if (args != null) {
            cityId = args.getString("extra_city_id");
            storeId = args.getString("extra_store_id");
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // setupDropdown binds its headers to this reference.
        dropdownListView = (MultipleHeadersDropdownListView) mContentView.findViewById(R.id.multiple_headers_dropdown_listview);
    }

    /**
     * Called after every successful page fetch, so both headers are rebuilt each time while the
     * controller is created once and reused. Nothing is built when the fragment is not attached,
     * because getString needs an attached fragment.
     */
    private void setupDropdown(final List<SuperMarketCampaignStoreModel> storeList, final List<SuperMarketCampaignScatsModel> scatsList) {
        if (filterController == null) {
            filterController = new DropdownController();
        }

        if (isAdded()) {
            //set model, stores and values, then bind view with model.
            List<MultipleHeadersDropdownListViewModel> models = new ArrayList<>(2);
            // Header 0 lists an "all" entry and then each store name. Its shown key is the name of
            // the store matching storeId, or else the all-stores label, while realKey always stays
            // the all-stores label. Example: storeId "12" with stores [{12, "North"}] gives values
            // [all, North] and key "North".
            MultipleHeadersDropdownListViewModel storeModel = new MultipleHeadersDropdownListViewModel();
            storeModel.setKey(getString(R.string.campaign_all_store));
            storeModel.setRealKey(getString(R.string.campaign_all_store));
            List<String> stores = new ArrayList<>();
            stores.add(getString(R.string.multiple_headers_dropdown_listview_all));
            if (storeList != null) {
                for (SuperMarketCampaignStoreModel item : storeList) {
                    stores.add(item.getStoreName());
                    //if there is already a storeId filtered, we use its name as the key name.
                    if (item.getStoreId().equals(storeId)) {
                        storeModel.setKey(item.getStoreName());
                    }
                }
            }
            storeModel.setValues(stores);
            models.add(storeModel);


            //set category model and values.
            MultipleHeadersDropdownListViewModel categoryModel = new MultipleHeadersDropdownListViewModel();
            List<String> categories = new ArrayList<>();
            categories.add(getString(R.string.multiple_headers_dropdown_listview_all));
            categoryModel.setKey(getString(R.string.campaign_title_wisdom));
            categoryModel.setRealKey(getString(R.string.campaign_title_wisdom));
            if (scatsList != null) {
                for (SuperMarketCampaignScatsModel item : scatsList) {
                    categories.add(item.getCategoryName());
                    if (item.getCategoryId().equals(categoryId)) {
                        categoryModel.setKey(item.getCategoryName());
                    }
                }
            }
            categoryModel.setValues(categories);
            models.add(categoryModel);

            filterController.bindHeaders(dropdownListView, models);
            // position is the header index: 0 is the store header and 1 is the category header.
            filterController.setListener(new DropdownController.OnSelectListener() {
                @Override
                public void onSelected(int position, String value) {
                    if (position == 0) {
                        // Choosing "all" for stores clears both filters, but paging restarts only
                        // if one of them was set.
                        if (getString(R.string.multiple_headers_dropdown_listview_all).equals(value)) {
                            // Paging restarts only when a store or category filter was set. Changing
                            // the store always clears the category filter.
                            if (!TextUtils.equals(storeId, "") || !TextUtils.equals(categoryId, "")) {
                                resetPaging();
                            }
                            storeId = "";
                            categoryId = "";
                        } else if (storeList != null) {
                            for (SuperMarketCampaignStoreModel item : storeList) {
                                if (item.getStoreName().equals(value)) {
                                    resetPaging();
                                    storeId = item.getStoreId();
                                    categoryId = "";
                                    break;
                                }
                            }
                        }

                        // Runs for every store selection, including "all" when no filter was set
                        // and a name that matches no store.
                        requestLoad();
                    } else if (position == 1) {
                        if (getString(R.string.multiple_headers_dropdown_listview_all).equals(value)) {
                            if (!TextUtils.equals(categoryId, "")) {
                                resetPaging();
                                categoryId = "";
                                requestLoad();
                            }
                        } else if (scatsList != null) {
                            for (SuperMarketCampaignScatsModel item : scatsList) {
                                if (item.getCategoryName().equals(value)) {
                                    if (!TextUtils.equals(categoryId, item.getCategoryId())) {
                                        resetPaging();
                                        categoryId = item.getCategoryId();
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
    }

    @Override
    protected DataSource<SuperMarketCampaignDetailItemModel> createDataSource() {
        return new DataSource<SuperMarketCampaignDetailItemModel>() {
            @Override
            protected List<SuperMarketCampaignDetailItemModel> fetchPage(final int limit, final int page) {
                // The offset is limit * page, so with a limit of 10, page 2 asks for items
                // starting at 20. The filter fields are read when the call is made.
                SuperMarketCampaignResultDataModel model = ApiRequestHelper.fetchSuperMarketCampaigns(campaignType, limit * page, limit, cityId, storeId, categoryId);
                List<SuperMarketCampaignDetailItemModel> modelList = null;

                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    SuperMarketCampaignResultModel resultModel = model.getData();
                    if (resultModel != null && resultModel.getList() != null) {
                        // The dropdown rebuild touches views, so it is posted to the UI thread. It
                        // happens on every successful page, not only the first.
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setupDropdown(resultModel.getStores(), resultModel.getScats());
                            }
                        });
                        // Every failure path (null response, non-success status, null data or null
                        // list) yields an empty list and never null.
                        modelList = CollectionUtils.isEmpty(resultModel.getList()) ?
                                new ArrayList<SuperMarketCampaignDetailItemModel>()
                                : resultModel.getList();
                    } else {
                        modelList = new ArrayList<>();
                    }
                } else {
                    modelList = new ArrayList<>();
                }
                return modelList;
            }
        };
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.campaign_async_load_list_fragment;
    }

    @Override
    protected BaseListAdapter2<SuperMarketCampaignDetailItemModel> createAdapter() {
        return new CouponListAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
