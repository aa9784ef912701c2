/*
 * Shows the brands of one category under sticky alphabet section headers, with a dropdown for
 * switching category. onInflated reads the starting categoryId from the arguments, finds the
 * views, and fetches the categories on a new thread. The result is handed back on the UI thread to
 * showCategories, which builds the dropdown. Picking an entry rewrites the shared categoryId and
 * calls requestLoad, and the data loader then fetches the brand list for that id. Auto-loading is
 * switched off.
 */
package com.galvalio.o2o.business.brandpreferen.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.commonUI.banner.model.BannerItem;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brandpreferen.adapter.BrandPreferenAdapter;
import com.galvalio.o2o.business.brandpreferen.stat.BrandPreferenTracker;
import com.galvalio.o2o.business.brandpreferen.model.BrandPreferenCategoryResultModel;
import com.galvalio.o2o.business.brandpreferen.model.BrandPreferenListResultModel;
import com.galvalio.o2o.business.campaign.controller.CampaignDropdownController;
import com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.uicomp.stickyheader.listview.RefreshableStickyHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 *品牌优惠-品牌列表
 */
public class  BrandPreferenListFragment extends AsyncLoadListFragment<BrandPreferenListResultModel.BrandPreferenListDataModel> {
    private RefreshableStickyHeaderListView stickyListView;
    private MultipleHeadersDropdownListView dropdownListView;
    private BrandPreferenAdapter brandAdapter;
    private static final String[] headerLetters = new String[] { "*" }; //异常字符用*表示,排在所有字母的前面
    /**
     * Category filter for each brand-list request, read by the data loader. It is null for "all",
     * and "" when the arguments lack the key.
     */
    private String categoryId;
    /**
     * Created on the first non-null category list and reused on later calls to showCategories,
     * which rebind it.
     */
    private CampaignDropdownController dropdownController;
    private int[] sectionPositions = new int[28];

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_brand_preferen_list;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Must run before loadCategories, because showCategories compares each category id with
        // categoryId to preselect the matching name.
        readArguments();
        initViews(contentView);
        loadCategories();
    }

    private void initViews(View rootView) {
        dropdownListView = (MultipleHeadersDropdownListView) mContentView.findViewById(R.id.multiple_headers_dropdown_listview);
        // The base class's refreshable view is used directly as the sticky-header list; the cast
        // throws ClassCastException if the layout supplies another view type.
        stickyListView = (RefreshableStickyHeaderListView) mRefreshableView;
    }
    @Override
    protected BaseListAdapter<BrandPreferenListResultModel.BrandPreferenListDataModel> createAdapter() {
        brandAdapter = new BrandPreferenAdapter();
        String[] alphas = AppConfig.getContext().getResources().getStringArray(R.array.alphabet);
        SparseArray<BannerItem> headerPositions = new SparseArray<BannerItem>();
        // Section keys are list positions: key 0 holds "*", and the i-th alphabet entry goes at
        // i+1. With a 26-entry array the keys run 0 to 26, giving 27 sections. Offset stays 0, so
        // all headers start at the top.
        int offset = 0;
        headerPositions.put(offset, new BannerItem(headerLetters[0]));
        for (int i = 0; i < alphas.length; i++) {
            headerPositions.put(offset + i+1, new BannerItem(alphas[i]));
        }
        brandAdapter.setSections(headerPositions);
        return brandAdapter;
    }

    @Override
    protected void onPrepareLoading() {

    }

    @Override
    protected DataLoader<BrandPreferenListResultModel.BrandPreferenListDataModel> createDataLoader() {

        return new DataLoader<BrandPreferenListResultModel.BrandPreferenListDataModel>() {
            @Override
            protected List<BrandPreferenListResultModel.BrandPreferenListDataModel> loadData(int offset, int limit) {
                List<BrandPreferenListResultModel.BrandPreferenListDataModel> listDataModels = null;
                // A detached fragment skips the request and yields null.
                if(BrandPreferenListFragment.this.isAdded()){
                    BrandPreferenListResultModel brandPreferenListResultModel = ApiClient.getBrandPreferenList(categoryId);
                    // A null response, a non-success status or null data all fall through to a
                    // null result.
                    if(brandPreferenListResultModel!=null && ResponseUtils.isSuccess(brandPreferenListResultModel.getStatus())
                            && brandPreferenListResultModel.getData()!=null){
                        // List view calls belong on the UI thread, so the scroll back to the first
                        // item after the header views is posted there.
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getContentListView().setSelectionAfterHeaderView();

                            }
                        });
                        listDataModels = brandPreferenListResultModel.getData();
                    }
                }
                return listDataModels;
            }
        };
    }


    @Override
    protected boolean isAutoLoadEnabled() {
        // Returns false, so the base class is not asked to load on its own; in this class a load
        // starts only through requestLoad from the dropdown.
        return false;
    }

    private void readArguments(){
        Bundle bundle = getArguments();
        // With no arguments, categoryId keeps its null default, which the dropdown treats the same
        // as "all".
        if(bundle!=null){
            categoryId = bundle.getString("categoryId","");
        }
    }

    /**
     * 加载分类列表接口
     */
    private void loadCategories(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network call runs on a new thread; only the result is passed back on the UI
                // thread.
                final BrandPreferenCategoryResultModel categoryResult = ApiClient.getBrandPreferenCategories();
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<BrandPreferenCategoryResultModel.BrandCategoryDataModel>  list =null;
                        if(categoryResult!=null && ResponseUtils.isSuccess(categoryResult.getStatus())
                                &&categoryResult.getData()!=null){
                            list = categoryResult.getData();
                        }
                        // A failed request passes null, which hides the dropdown instead of
                        // showing an empty one.
                        showCategories(list);
                    }
                });
            }
        }).start();
    }
    /**
     * 展示下拉列表
     * @param categories 分类列表
     */
    private void showCategories(final List<BrandPreferenCategoryResultModel.BrandCategoryDataModel> categories){
        // The result arrives asynchronously, so nothing is touched if the fragment was detached
        // meanwhile.
        if(isAdded()){
            if(categories!=null){
                dropdownListView.setVisibility(View.VISIBLE);
                dropdownListView.setShowHeaderDivider(true);
                dropdownListView.setContentListDivider(true);
                if(dropdownController==null){
                    dropdownController = new CampaignDropdownController();
                }
                // The dropdown has exactly one group, so its only header index is 0.
                List<MultipleHeadersDropdownListViewModel> list = new ArrayList<MultipleHeadersDropdownListViewModel>(1);
                MultipleHeadersDropdownListViewModel group  = new MultipleHeadersDropdownListViewModel();
                // The shown key starts as the "all" label, and realKey keeps that label while the
                // key may change below.
                group.setKey(getString(R.string.multiple_headers_dropdown_listview_all));
                group.setRealKey(getString(R.string.multiple_headers_dropdown_listview_all));
                List<String > values = new ArrayList<String >();
                if (categories != null) {
                    for (BrandPreferenCategoryResultModel.BrandCategoryDataModel category : categories) {
                        values.add(category.getCategoryName());
                        // When a category's id equals the starting categoryId, its name becomes
                        // the shown key. If several ids match, the last one wins.
                        if(category.getCategoryId().equals(categoryId)){
                            group.setKey(category.getCategoryName());
                        }
                    }
                }
                group.setValues(values);
                list.add(group);
                dropdownController.bind(dropdownListView, list);
                dropdownController.setOnItemSelectedListener(new CampaignDropdownController.DropdownSelectListener() {
                    @Override
                    public void onItemSelected(int index, String name) {
                        // Index 0 is the single group built above; any other index does nothing.
                        switch (index){
                            case 0:
                                if(!getString(R.string.multiple_headers_dropdown_listview_all).equals(name)){
                                    // Categories are matched by name, and the first match wins. A
                                    // name with no match leaves categoryId unchanged and starts no
                                    // load.
                                    for(BrandPreferenCategoryResultModel.BrandCategoryDataModel category:categories){
                                        if(category.getCategoryName().equals(name)){
                                            categoryId = category.getCategoryId();
                                            requestLoad();
                                            BrandPreferenTracker.trackCategoryClick(category.getCategoryName());
                                            break;
                                        }
                                    }
                                }else{
                                    // Null removes the filter, so the next request fetches all
                                    // categories; the tracker is not called in this branch.
                                    categoryId = null;
                                    requestLoad();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }else{
                // A null category list hides the dropdown, while the brand list stays usable.
                dropdownListView.setVisibility(View.GONE);
            }
        }
    }
}
