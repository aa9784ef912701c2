/*
 * Shows a paged list of food search results, loaded page by page by a data loader that builds each
 * request from the filter fields held in this fragment. Choices in the dropdown header (plaza,
 * county, category, sort and the filter panel) write those fields, then restart loading from the
 * first page. Each successful page is also posted to the UI thread, where it fills the header and
 * location line, or updates the home fragment when one sits in the activity's container. Once
 * paging has ended, a "no more data" footer is shown or hidden from the scroll positions.
 */
package com.galvalio.o2o.business.food.fragment;

import com.galvalio.brand.food.fragment.FoodHomeFragment;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.food.request.FoodSearchRequest;
import com.galvalio.o2o.business.food.adapter.FoodSelectorAdapter;
import com.galvalio.o2o.business.food.helper.FoodFlashBuyNotifyHelper;
import com.galvalio.brand.food.model.FoodCateSelectorListItemModel;
import com.galvalio.brand.food.model.FoodKeyWordSearchModel;
import com.galvalio.o2o.business.food.view.FoodFilterSelectView;
import com.galvalio.o2o.business.food.view.FoodNearBySelectView;
import com.galvalio.o2o.business.food.view.LocationInfoView;
import com.galvalio.o2o.business.food.view.MultipleHeadersDropdownView;
import com.galvalio.o2o.business.food.view.MultipleHeadersDropdownViewItem;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.mvc.adapter.KeyWordSearchAdapter;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.ffcommon.utils.CommonUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 餐饮主页搜索结果列表界面
 */
public class FoodSearchListFragment extends AsyncLoadListFragment<KeyWordSearchDataModel> {
    /* 搜索条件 */
    private String plazaId;
    private String countyId;
    private String cateringId;
    private String couponFlag;
    private String activityFlag;
    private String flashPay3Flag;
    private String flashBuyFlag;
    private String queueFlag;
    /**
     * Price bounds are kept as the raw strings parsed from the filter panel's "price" value;
     * either one may stay null.
     */
    private String priceMax;
    private String priceMin;
    private String sortId;
    /**
     * Sent with every request; no code in this class changes it.
     */
    private String sortType = "1";
    /**
     * Stays 0 unless a last known location exists in onCreate, and is then sent as "0.0";
     * coordinates are only set there, so later reloads reuse them.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Both values are only read once, when the list adapter is created.
     */
    private SearchArea searchArea = SearchArea.CITY;
    private SourceType sourceType = SourceType.CITY;
    private LocationInfoView locationInfoView;
    // 主页Fragment
    private FoodHomeFragment homeFragment = null;
    // 筛选栏
    private MultipleHeadersDropdownView headersDropdownView;

    /** list底部无更多提示 */
    private View footerView;

    /**
     * Whether homeFragment is found decides much of the later behaviour: header clicks, location
     * refresh, category preselection and where results are forwarded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取主页Fragment的引用
        Fragment f = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (f instanceof FoodHomeFragment) {
            homeFragment = (FoodHomeFragment) f;
        }

        // A category id passed in the arguments is later matched against the returned category
        // list to preselect that entry.
        Bundle bundle = getArguments();
        if (bundle != null) {
            cateringId = bundle.getString("search_cate_biz_id", null);
        }

        // 保存当前位置信息
        GalvalioLocation currentLocation = LocationManager.getInstance().getLastLocation();
        if (currentLocation != null) {
            longitude = currentLocation.getLongitude();
            latitude = currentLocation.getLatitude();
        }

        // 页面进入
        FoodFlashBuyNotifyHelper.onPageEnter();
    }

    /**
     * The header and location views stay hidden until the first successful response makes them
     * visible in showSearchResult.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        // headers下拉View
        headersDropdownView = (MultipleHeadersDropdownView) mContentView.findViewById(R.id.multi_headers_dropdown_view);
        headersDropdownView.setVisibility(View.GONE);

        // 定位信息View
        locationInfoView = (LocationInfoView) mContentView.findViewById(R.id.food_location_info_view);
        locationInfoView.setVisibility(View.GONE);

        // Must run after both views are looked up, because the listeners are attached to them.
        bindListeners();
    }

    private void bindListeners() {
        // 头部Header点击事件
        headersDropdownView.setOnHeadersItemClickListener(new MultipleHeadersDropdownView.OnHeaderItemClickListener() {
            @Override
            public void onHeadersItemClick(View view) {
                if (homeFragment != null) {
                    homeFragment.refresh();
                }

            }
        });

        // 定位刷新监听
        locationInfoView.setOnRefreshLocationListener(new LocationInfoView.OnRefreshLocationListener() {
            @Override
            public void onRefresh(View view) {
                // The location line only triggers a reload when the list stands alone, which
                // matches showSearchResult, where the location view is only shown in that case.
                if (homeFragment == null) {
                    onPrepareLoading();
                    loadFirstPage();
                }

            }
        });

        // 商圈列表选择
        FoodNearBySelectView nearBySelectView = headersDropdownView.getFoodNearBySelectView();
        nearBySelectView.getPlazaListAdapter().setOnItemClickListener(new OnPlazasItemSelectedListener());
        // 地区列表选择
        nearBySelectView.getAreaListAdapter().setOnItemClickListener(new OnCountySelectedListener());
        // 分类列表选择
        headersDropdownView.getFoodCategorySelectView().getAdapter().setOnItemClickListener(
                new OnFoodCategorySelectedListener());
        // 智能排序列表选择
        headersDropdownView.getFoodIntelliSortSelectView().getAdapter()
                .setOnItemClickListener(new OnFoodIntelliSortSelectedListener());
        // 过滤确认事件监听
        headersDropdownView.getFoodFilterSelectView().setOnFilterConfirmButtonClickListner(
                new OnFilterConfirmButtonClickListener());
    }

    /**
     * 清空所有过滤条件
     */
    private void clearFilters() {
        couponFlag = null;
        activityFlag = null;
        flashPay3Flag = null;
        flashBuyFlag = null;
        queueFlag = null;
        priceMin = null;
        priceMax = null;
    }

    /**
     * 商圈选择
     */
    class OnPlazasItemSelectedListener implements FoodSelectorAdapter.OnItemClickListener {
        @Override
        public void onItemClick(String name, String id, int position) {
            plazaId = id;
            // Position 0 is the "all" entry, so its id is dropped and no plaza filter is sent.
            if (position == 0) {
                plazaId = null;
            }
            countyId = null;

            headersDropdownView.collapse();

            ((MultipleHeadersDropdownViewItem) headersDropdownView.getNearbyHeaderItemView()).setHeaderItemText(name);

            // Every selection listener calls these two in this order to restart paging with the
            // new conditions.
            onPrepareLoading();
            loadFirstPage();

            // 商圈选择统计
            FoodFlashBuyNotifyHelper.onPlazaSelected(name);
        }

    }

    /**
     * 地区筛选
     */
    class OnCountySelectedListener implements FoodSelectorAdapter.OnItemClickListener {
        @Override
        public void onItemClick(String name, String id, int position) {
            // Position 0 again means no county restriction.
            countyId = id;
            if (position == 0) {
                countyId = null;
            }
            plazaId = null;

            headersDropdownView.collapse();

            ((MultipleHeadersDropdownViewItem) headersDropdownView.getNearbyHeaderItemView()).setHeaderItemText(name);

            onPrepareLoading();
            loadFirstPage();
        }
    }

    /**
     * Sets the category filter; position 0 ("all") clears it after the header text has already
     * been set to the chosen name.
     */
    class OnFoodCategorySelectedListener implements FoodSelectorAdapter.OnItemClickListener {
        @Override
        public void onItemClick(String name, String id, int position) {
            cateringId = id;
            ((MultipleHeadersDropdownViewItem) headersDropdownView.getCateringHeaderItemView()).setHeaderItemText(name);

            // 选择的是第一个"全部"
            if (position == 0) {
                cateringId = null;
            }

            headersDropdownView.collapse();
            onPrepareLoading();
            loadFirstPage();

            // 分类选择统计
            FoodFlashBuyNotifyHelper.onCategorySelected(name);
        }
    }

    /**
     * Sort choice has no "all" entry, so the item's id is always stored as the sort id.
     */
    class OnFoodIntelliSortSelectedListener implements FoodSelectorAdapter.OnItemClickListener {
        @Override
        public void onItemClick(String name, String id, int position) {
            sortId = id;

            headersDropdownView.collapse();
            ((MultipleHeadersDropdownViewItem) headersDropdownView.getIntelligentSortHeaderItemView())
                    .setHeaderItemText(name);

            onPrepareLoading();
            loadFirstPage();

            // 排序选择统计
            FoodFlashBuyNotifyHelper.onIntelliSortSelected(name);
        }
    }

    /**
     * Rebuilds the attribute and price filters from the panel's selections, then reloads from the
     * first page.
     */
    class OnFilterConfirmButtonClickListener implements FoodFilterSelectView.OnFilterConfirmButtonClickListener {
        @Override
        public void onConfirmButtonClick(List<Map<String, String>> attributes) {
            headersDropdownView.collapse();
            // Clearing first means any option left unselected since the last confirm is no longer
            // sent.
            clearFilters();

            // Each map entry is read by key: "attr" sets one flag to "1", "price" sets the bounds,
            // and any other key or value is ignored. Example: {"attr":"coupon"} sets couponFlag
            // "1"; {"price":"50-100"} gives priceMin "50", priceMax "100".
            for (int i = 0; i < attributes.size(); i++) {
                Map<String, String> map = attributes.get(i);
                Set<?> key = map.keySet();
                for (Iterator<?> it = key.iterator(); it.hasNext();) {
                    String s = (String) it.next();
                    String name = s.toString();
                    String v = map.get(s);
                    if (name.equals("attr")) {
                        if (v.equals("flashbuy")) {
                            flashBuyFlag = "1";
                        }
                        else if (v.equals("flashpay3")) {
                            flashPay3Flag = "1";
                        }
                        else if (v.equals("coupon")) {
                            couponFlag = "1";
                        }
                        else if (v.equals("activity")) {
                            activityFlag = "1";
                        }
                        else if (v.equals("queue")) {
                            queueFlag = "1";
                        }
                    }
                    else if (name.equals("price")) {
                        // A range is checked before an open bound, so "50-100" splits on "-" into
                        // two bounds.
                        if (v.contains("-")) {
                            String priceArray[] = v.split("-");
                            priceMin = priceArray[0];
                            priceMax = priceArray[1];
                        }
                        else if (v.contains("+")) {
                            v = v.replace("+", "");
                            priceMin = v.trim();
                        }
                    }
                }
            }

            onPrepareLoading();
            loadFirstPage();

            // 过滤确认统计
            FoodFlashBuyNotifyHelper.onFilterConfirm();
        }
    }

    /**
     * 展示搜索结果
     * 
     * @param data
     */
    private void showSearchResult(final FoodKeyWordSearchModel data) {
        headersDropdownView.bindModel(data);
        headersDropdownView.setVisibility(View.VISIBLE);
        // When standalone, the category list is scanned for the first item whose id, as a string,
        // equals cateringId (e.g. "12" matches id 12); that entry is selected and its name put in
        // the header.
        if (homeFragment == null) {
            List<FoodCateSelectorListItemModel> list = data.getHeader().getCateringList();
            for (int i = 0; i < list.size(); i++) {
                FoodCateSelectorListItemModel item = list.get(i);
                if (cateringId != null && cateringId.equals(String.valueOf(item.getId()))) {
                    headersDropdownView.getFoodCategorySelectView().getAdapter().setSelectedPosition(i);
                    ((MultipleHeadersDropdownViewItem) headersDropdownView.getCateringHeaderItemView())
                            .setHeaderItemText(item.getName());
                    break;
                }
            }
        }
        else {
            // With a home fragment, category preselection is skipped and only the button id is
            // handed over.
            homeFragment.updateCarterBtn(data.getCarterBtnId());
        }
        // 显示当前定位信息
        if (homeFragment == null) {
            String addr = data.getAddr();
            // The location line appears only when the address is non-empty; otherwise it keeps its
            // earlier state, which starts hidden.
            if (CommonUtils.isNotEmpty(addr)) {
                String distance = addr + "";
                locationInfoView.updateLocation(distance);
                locationInfoView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getEmptyMessageResId() {
        return R.string.food_default_data_empty_message;
    }

    @Override
    protected DataLoader<KeyWordSearchDataModel> createDataLoader() {
        // loadData performs the blocking request; the UI work is posted separately. When the
        // result is null or its status is not a success, data stays null and nothing is posted.
        return new DataLoader<KeyWordSearchDataModel>() {
            @Override
            protected List<KeyWordSearchDataModel> loadData(int pageNo, int pageSize) {
                List<KeyWordSearchDataModel> data = null;
                final FoodKeyWordSearchModel result = requestData(pageNo, pageSize);
                if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                    data = result.getData();
                    // 主线程UI操作
                    ToastUtils2.post(new Runnable() {
                        @Override
                        public void run() {
                            showSearchResult(result);
                            if (homeFragment != null) {
                                // 通知主页Fragment刷新餐饮数据
                                refreshHomeFragment(result);
                            }
                        }
                    });
                }
                return data;
            }
        };
    }

    /**
     * 通知主页Fragment刷新餐饮数据
     * 
     * @param model
     */
    private void refreshHomeFragment(FoodKeyWordSearchModel model) {
        // Only called from the posted runnable after homeFragment has been checked for null.
        homeFragment.updateSearchResult(model);
    }

    @Override
    protected BaseListAdapter<KeyWordSearchDataModel> createAdapter() {
        // The adapter starts with null data; loaded pages come from the data loader.
        return new KeyWordSearchAdapter(null, searchArea, sourceType);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // 如果下拉筛选面板在展开中，则收起筛选面板
        if (keyCode == KeyEvent.KEYCODE_BACK && headersDropdownView.isExpanded()) {
            headersDropdownView.collapse();
            result = true;
        }
        else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 网络请求
     */
    private FoodKeyWordSearchModel requestData(int pageNo, int pageSize) {
        ApiClient.getInstance();
        FoodSearchRequest foodSearchRequest = new FoodSearchRequest();
        foodSearchRequest.setOffset(String.valueOf(pageNo * pageSize)).setPage(String.valueOf(pageNo))
                .setPlazaId(plazaId).setCountyId(countyId).setCateringId(cateringId).setCouponFlag(couponFlag)
                .setActivityFlag(activityFlag).setFlashBuyFlag(flashBuyFlag).setFlashPay3Flag(flashPay3Flag)
                .setQueueFlag(queueFlag).setPriceMin(priceMin).setPriceMax(priceMax).setSortId(sortId)
                .setSortType(sortType).setLatitude(String.valueOf(latitude)).setLongitude(String.valueOf(longitude));
        // The response is read straight from execute(), so this call waits for it inside the
        // loader; a null response returns null.
        HttpResponse<FoodKeyWordSearchModel> response = foodSearchRequest.build().execute();
        return response == null ? null : response.getData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_food_search_list_main;
    }

    @Override
    protected void setupListView() {
        super.setupListView();
        // The footer exists only after this runs, which is why onStartLoading checks it for null.
        footerView = TipsHelper.createTipsView(listView, TipsType.COMMON_NO_MORE_DATA);
    }

    /**
     * 动态显示尾部View
     */
    @Override
    protected void onScroll(int firstVisibleItem, int lastVisibleItem, int totalItemCount) {
        super.onScroll(firstVisibleItem, lastVisibleItem, totalItemCount);
        // Footer visibility is only worked out once the loader reports no more data.
        if (!hasMoreData()) {
            checkFooterVisibility(firstVisibleItem, lastVisibleItem);
        }
    }

    @Override
    protected void onStartLoading() {
        // Hiding the footer before each load keeps the last result's footer from showing over a
        // new search.
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
        super.onStartLoading();
    }

    /**
     * 检查是否显示footer
     * 
     * @param firstVisibleItem
     * @param lastVisibleItem
     */
    private void checkFooterVisibility(int firstVisibleItem, int lastVisibleItem) {
        // Sums the heights of lastVisibleItem rows starting at firstVisibleItem; e.g. 3 and 5 add
        // up the rows at positions 3 to 7.
        int totalHeight = 0;

        for (int i1 = 0; i1 < lastVisibleItem; i1++) {
            View view = getChildViewAt(firstVisibleItem + i1, getListView());
            totalHeight += view.getHeight();
        }

        // The footer is shown when the summed height plus 100 pixels reaches the list height: 900
        // + 100 against a list of 1000 shows it, and 850 + 100 hides it.
        if (totalHeight + 100 >= getListView().getHeight()) {
            footerView.setVisibility(View.VISIBLE);
        }
        else {
            footerView.setVisibility(View.GONE);
        }
    }

    private View getChildViewAt(int position, ListView listView) {
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        // Last on-screen position is the first plus the child count minus one, e.g. first 4 with 6
        // children gives 9.
        int lastVisiblePosition = firstVisiblePosition + listView.getChildCount() - 1;

        // Rows on screen are reused as they are; rows off screen are built fresh by the adapter,
        // with no view passed in for reuse.
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            View view = listView.getChildAt(position - firstVisiblePosition);
            return view;

        }
        else {
            // 不在可见区域时由adapter生成View
            View view = listView.getAdapter().getView(position, null, listView);
            return view;
        }
    }

    /**
     * 每页数据个数
     */
    @Override
    protected int getPageSize() {
        // Ten rows per page, which also sets the offset step in requestData.
        return 10;
    }
}
