/*
 * Shows a paged list of food stores, loading each page off the main thread through a
 * StoreSearchRequest filled from the filter fields held on this fragment. The dropdown listeners
 * for area, category, sort and filters write those fields and then call onPrepareLoading and
 * refreshData, so the next fetch uses them. A successful page response is posted to the main
 * thread. There its header data fills the dropdowns and location bar, and it is also passed on
 * when the fragment sits inside a FoodHomeFragment. Starting area, category and sort come from the
 * arguments in onCreate, and the coordinates come from the cached location.
 */
package com.galvalio.brand.food.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.food.adapter.FoodNearBySelectorFirstLevelAdapter;
import com.galvalio.brand.food.adapter.FoodNearBySelectorSecondLevelAdapter;
import com.galvalio.brand.food.adapter.FoodSearchListAdapter;
import com.galvalio.brand.food.adapter.FoodSelectorListViewAdapter;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.model.FoodAdressModel;
import com.galvalio.brand.food.model.FoodCateSelectorListItemModel;
import com.galvalio.brand.food.model.FoodInteliSelectorListItemModel;
import com.galvalio.brand.food.model.FoodKeyWordSearchHeaderModel;
import com.galvalio.brand.food.model.FoodKeyWordSearchModel;
import com.galvalio.brand.food.model.FoodNearBySelectorSecondLevelListItemModel;
import com.galvalio.brand.food.model.KeyWordSearchDataModel;
import com.galvalio.brand.food.model.KeyWordSearchHeaderWholeModel;
import com.galvalio.brand.food.request.StoreSearchRequest;
import com.galvalio.brand.food.view.FoodFilterSelectView;
import com.galvalio.brand.food.view.FoodNearBySelectView;
import com.galvalio.brand.food.view.LocationInfoView;
import com.galvalio.brand.food.view.MultipleHeadersDropdownView;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.List;
import java.util.Map;

/**
 * 餐饮搜索结果列表
 */
public class FoodSearchListFragment extends AsyncLoadListFragment<KeyWordSearchDataModel> {

    private MultipleHeadersDropdownView headersDropdownView;
    private LocationInfoView locationInfoView;
    private FoodKeyWordSearchHeaderModel headerModel;
    /**
     * Sent as the request's header flag with every page; nothing in this class changes it.
     */
    private String startPage = "1";
    private String plazaId;     // 广场ID
    private String countyId;    // 地理位置ID
    private String cateId;      // 餐饮类型ID
    /**
     * The flag fields from here to oneYuanFlag hold either null or "1": resetFilters nulls them
     * and FilterConfirmListener sets "1" for each chosen option.
     */
    private String couponFlag;    // 优惠券
    private String activityFlag;  // 活动
    private String flashBuyFlag;  // 只看闪购
    private String flashPay3Flag; // 餐饮闪付
    private String queueFlag;   // 餐饮排队取餐
    private String jifenFlag;   // 积分
    private String oneYuanFlag; // 1元抢购
    private String sortType;    // 智能排序标记
    /**
     * Cleared by resetFilters and passed straight into the request as the price bounds.
     */
    private String priceFrom;
    private String priceTo;
    /**
     * Flag of the last chosen second-level area item; "plaza" routes its id to plazaId, anything
     * else routes it to countyId.
     */
    private String nearbyFlag;
    /**
     * Read from the arguments; they seed plazaId or countyId and drive the first-load preselection
     * in restoreNearbySelection.
     */
    protected String defaultAreaType;
    protected String defaultAreaId;
    /**
     * Sent as the needQueue request parameter.
     */
    private String defaultSortOrder = "1";

    /**
     * Area groups from the last applied header; FirstLevelSelectListener indexes it by the tapped
     * position, so it must be set before the area menu is used.
     */
    private List<KeyWordSearchHeaderWholeModel> headerWholeList;

    /**
     * Created on the first refresh tap and reused on later taps.
     */
    private DataCallback<FoodAdressModel> addressCallback;

    /** 附近搜索展开层级相关 */
    private FoodNearBySelectorFirstLevelAdapter firstLevelAdapter;
    private FoodNearBySelectorSecondLevelAdapter secondLevelAdapter;

    private FoodHomeFragment homeFragment=null; //如果餐饮搜索结果作为餐饮发现页面的一部分时，注入该引用。

    /**
     * Stay 0 when no cached location exists; they are sent as strings in every search request and
     * address lookup.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * The area group and child last committed by a second-level pick or by restoreNearbySelection;
     * reopening that group reselects the saved child.
     */
    private int savedGroupIndex = 0;
    private int savedChildIndex = 0;
    //记录当前选中的分组位置（用于判断是否需要重置子级位置）
    private int currentGroupIndex = 0;

    /**
     * 用来标记使用定位菜单选择是否是第一次加载
     */
    private boolean firstLoad = true;

    /*自动定位失败提醒*/
    private static boolean needLocationRefresh = false;

    /**
     * Marks that the next onResume should try one fresh location fix if none is known yet.
     */
    public static void setNeedLocationRefresh(boolean need) {
        needLocationRefresh = need;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the fragment currently in fragment_container is a FoodHomeFragment, this list is
        // embedded in it and forwards header data and collapse requests to it.
        FragmentManager fm= getActivity().getSupportFragmentManager();
        Fragment top=fm.findFragmentById(R.id.fragment_container);
        if (top instanceof FoodHomeFragment){
            homeFragment =(FoodHomeFragment)top;
        }

        Bundle args = getArguments();
        if(args != null){
            cateId = args.getString("search_cate_biz_id", null);
            sortType = args.getString("sort", null);
            plazaId = args.getString("plazaId",null);
            //区域类型&区域ID
            defaultAreaType = args.getString("default_area_type",null);
            defaultAreaId = args.getString("default_area_id",null);
            // Example: default_area_type "plaza" with default_area_id "12" overrides any plazaId
            // argument with "12"; "county" sets countyId instead; any other type leaves both
            // unchanged.
            if(defaultAreaType != null && defaultAreaType.length() != 0){
               if(defaultAreaType.equals("plaza")){
                   plazaId = defaultAreaId;
               }else if(defaultAreaType.equals("county")){
                   countyId = defaultAreaId;
               }
            }

        }
        //获取经纬度信息，从定位SDK获取缓存
        GalvalioLocation lastLocation = LocationManager2.getInstance().readCachedLocation();

        // Without a cached location the coordinates remain 0 and are sent that way.
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
            latitude = lastLocation.getLatitude();
        }
        CaterStats.trackStoreListSw();
    }

    /**
     * The flag is cleared before the location check, so one setNeedLocationRefresh(true) triggers
     * at most one attempt; the listener only updates the coordinates, which take effect on the
     * next request rather than reloading the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        //自动定位失败提醒后返回时重新定位
        if(needLocationRefresh) {
            needLocationRefresh = false;
            if (LocationManager2.getInstance().getLastLocation() == null) {
                LocationManager2.getInstance().startOnce(new LocationManager2.LocationListener2() {

                    @Override
                    public void onLocationChanged(GalvalioLocation newLocation) {
                        if (newLocation != null) {
                            latitude = newLocation.getLatitude();
                            longitude = newLocation.getLongitude();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onInflated(View root, Bundle savedInstanceState) {
        super.onInflated(root, savedInstanceState);

        // Both views stay hidden until applyHeaderData gets a header; the location bar appears
        // only when an address comes back.
        headersDropdownView = (MultipleHeadersDropdownView) mContentView.findViewById(R.id.multi_headers_dropdown_view);
        headersDropdownView.setVisibility(View.GONE);
        
        locationInfoView = (LocationInfoView) mContentView.findViewById(R.id.food_location_info_view);
        locationInfoView.setVisibility(View.GONE);
        
        // Must follow the lookups above because it attaches listeners to both views.
        initHeaderViews();
    }

    private void initHeaderViews() {
        // 收起下拉菜单
        headersDropdownView.setOnHeadersItemClickListener(new MultipleHeadersDropdownView.OnHeadersItemClickListener() {

            @Override
            public void onItemClick(View view) {
                // Standalone, a header tap collapses nothing; embedded, the host collapses its own
                // header.
                if(homeFragment!=null){
                    homeFragment.collapseHeader();
                }
            }
        });

        // 刷新所在位置
        locationInfoView.setOnRefreshLocationListener(new LocationInfoView.OnRefreshLocationListener() {
            
            @Override
            public void onRefresh(View view) {
                locationInfoView.startRefreshAnimation();
                CaterStats.trackHomeLocationRefresh();
                // The callback always stops the animation, but replaces the shown text only when a
                // non-empty address arrives; otherwise the old text stays.
                if(addressCallback == null) {
                    addressCallback = new DataCallback<FoodAdressModel>() {

                        @Override
                        public void onDataCallback(FoodAdressModel data) {
                            onAddressLoaded(data);
                        }

                        public void onAddressLoaded(FoodAdressModel model) {
                            locationInfoView.stopRefreshAnimation();
                            if (model != null && model.getData() != null &&
                                PriceFormatUtils.isNotEmpty(model.getData().getAddr())) {
                                String address = "当前：" + model.getData().getAddr();
                                locationInfoView.showLocation(address);
                            }
                        }
                    };
                }
                // Uses the current coordinates, which may still be 0 if no location was ever
                // obtained.
                BrandApi.loadFoodAddress(String.valueOf(latitude), String.valueOf(longitude), addressCallback);
            }
        });
        
        // 设置附近选择
        FoodNearBySelectView foodNearBySelectView = headersDropdownView.getFoodNearBySelectView();
        // Kept as fields because FirstLevelSelectListener drives the second-level adapter
        // directly.
        firstLevelAdapter = foodNearBySelectView.getFirstLevelListAdapter();
        firstLevelAdapter.setOnItemSelectListener(new FirstLevelSelectListener());
        secondLevelAdapter = foodNearBySelectView.getSecondLevelListAdapter();
        secondLevelAdapter.setOnItemSelectListener(new NearbySecondSelectListener());
        
        // 设置餐饮类型选择
        headersDropdownView.getFoodCategorySelectView().getAdapter().setOnItemSelectListener(new CateringSelectListener());
        
        // 设置智能排序选择
        headersDropdownView.getFoodIntelliSortSelectView().getAdapter().setOnItemSelectListener(new IntelligentSortSelectListener());
        
        // 设置筛选监听器
        headersDropdownView.getFoodFilterSelectView().setOnFilterConfirmButtonClickListner(new FilterConfirmListener());
    }

    /**
     * 重置筛选状态
     */
    private void resetFilters() {
        // Clears only the filter-panel values; sort, category and area selections are kept.
        couponFlag = null;
        activityFlag = null;
        flashPay3Flag = null;
        flashBuyFlag = null;
        queueFlag = null;
        jifenFlag = null;
        oneYuanFlag = null;
        priceFrom = null;
        priceTo = null;
    }

    /**
     * Runs on the main thread after each successful page fetch; model.getHeader() must be non-null
     * because getWhole is called on it directly.
     */
    private void applyHeaderData(FoodKeyWordSearchModel model) {
        if (model == null) {
            return;
        }
        headersDropdownView.bindData(model);
        headersDropdownView.setVisibility(View.VISIBLE);
        headerModel = model.getHeader();
        headerWholeList = model.getHeader().getWhole();
        // Shows the first sort option only while the sort header is still empty, so later pages
        // never overwrite a sort the user picked.
        if(TextUtils.isEmpty(headersDropdownView.getIntelligentSortHeaderItemView().getHeaderItemText().getText())){
            if(!CollectionUtils.isEmpty(headerModel.getIntelligent())){
                headersDropdownView.getIntelligentSortHeaderItemView()
                        .setHeaderItemText(headerModel.getIntelligent().get(0).getName());
            }
        }

        //如果餐饮搜索结果作为餐饮发现页面的一部分时，注入该引用。
        if(homeFragment!=null){
            // Embedded in the home page, the categories go to the host and no local selection is
            // restored.
            homeFragment.bindCategories(model.getCarterBtnId());
        }else{
            // Area and sort are restored once, from the arguments; the category is restored on
            // every page so the header follows the current cateId.
            if (firstLoad) {
                restoreNearbySelection(model);
                restoreIntelligentSelection(model);
                firstLoad = false;
            }
            restoreCateringSelection(model);
        }
        String address = model.getAddr();
        // When the address is empty, the location bar keeps its previous text and visibility.
        if (PriceFormatUtils.isNotEmpty(address)) {
            address = "当前：" + address;
            locationInfoView.showLocation(address);
            locationInfoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 还原默认选中的餐饮数据
     */
    private void restoreCateringSelection(FoodKeyWordSearchModel model) {
        // Linear search comparing cateId with each item's id as a string, e.g. cateId "5" matches
        // an item with id 5; the first match wins, and a null cateId or no match leaves the
        // selection unchanged.
        if (model.getHeader() != null && model.getHeader().getCateringList() != null) {
            List<FoodCateSelectorListItemModel> cateringList =
                    model.getHeader().getCateringList();
            for (int i = 0; i < cateringList.size(); i++) {
                FoodCateSelectorListItemModel cateringModel =
                        cateringList.get(i);
                if (cateId != null && cateringModel != null) {
                    if (cateId.equals(String.valueOf(cateringModel.getId()))) {
                        headersDropdownView.getFoodCategorySelectView().getAdapter().setSelectedPosition(i);
                        headersDropdownView.getCateringHeaderItemView().setHeaderItemText(cateringModel.getName());
                        return;
                    }
                }
            }
        }
    }

    /**
     * 回显列表选中的智能排序
     */
    private void restoreIntelligentSelection(FoodKeyWordSearchModel model) {
        // Same matching as the category restore, but on sortType against the sort option ids.
        if (model.getHeader() != null && model.getHeader().getIntelligent() != null) {
            List<FoodInteliSelectorListItemModel> sortList = model.getHeader().getIntelligent();
            for (int i = 0; i < sortList.size(); i++) {
                FoodInteliSelectorListItemModel sortModel = sortList.get(i);
                if (sortType != null && sortModel != null) {
                    if (sortType.equals(String.valueOf(sortModel.getId()))) {
                        headersDropdownView.getFoodIntelliSortSelectView().getAdapter().setSelectedPosition(i);
                        headersDropdownView.getIntelligentSortHeaderItemView().setHeaderItemText(sortModel.getName());
                        return;
                    }
                }
            }
        }
    }

    /**
     * 还原默认选中的商圈和附近数据
     */
    private void restoreNearbySelection(FoodKeyWordSearchModel model) {
        // Picks the first group whose first item's flag equals defaultAreaType, e.g. "county";
        // groups with empty lists are skipped, and a null defaultAreaType matches none.
        List<KeyWordSearchHeaderWholeModel> wholeList = model.getHeader().getWhole();
        if (model.getHeader() != null && wholeList != null) {
            for (int i = 0; i < wholeList.size(); i++) {
                if (CollectionUtils.isEmpty(wholeList.get(i).getDataList()))
                    continue;
                if (wholeList.get(i).getDataList().get(0).getFlag().equals(defaultAreaType)) {
                    headersDropdownView.getFoodNearBySelectView().getFirstLevelListAdapter().selectPosition(i);
                    currentGroupIndex = i;
                    savedGroupIndex = i;
                    // The second-level list is swapped to this group's items before a child
                    // position is selected in it.
                    headersDropdownView.getFoodNearBySelectView().getSecondLevelListAdapter().setItems(wholeList.get(i).getDataList());

                    List<FoodNearBySelectorSecondLevelListItemModel> subList = wholeList.get(i).getDataList();

                    for (int j = 0; j < subList.size(); j++) {
                        // The child is matched by id against defaultAreaId; on a match the header
                        // shows its name and savedChildIndex records it.
                        if (subList.get(j).getId().equals(defaultAreaId)) {
                            headersDropdownView.getFoodNearBySelectView().getSecondLevelListAdapter().selectPosition(j);
                            headersDropdownView.getNearbyHeaderItemView().setHeaderItemText(subList.get(j).getName());
                            headersDropdownView.getFoodNearBySelectView().getSecondLevelListAdapter().setSelectedPosition(j);
                            savedChildIndex = j;
                            return;
                        }
                    }
                    // Stops after the first matching group even when no child matches, leaving
                    // savedChildIndex at its previous value.
                    return;
                }
            }
        }
    }

    @Override
    protected int getEmptyMessageResId() {
        return R.string.food_default_data_empty_message;
    }

    @Override
    protected DataSource<KeyWordSearchDataModel> createDataSource() {
        // fetchPage runs off the main thread because updateHasMore asserts it; it returns null
        // data when the response is missing or its status is not a success.
        return new DataSource<KeyWordSearchDataModel>() {

            @Override
            protected List<KeyWordSearchDataModel> fetchPage(int pageSize, int page) {
                final FoodKeyWordSearchModel result = updateHasMore(pageSize, page);
                List<KeyWordSearchDataModel> data = null;
                if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                    data = result.getData();
                    // Header and host updates are posted to the main thread since they touch
                    // views.
                    ToastUtils2.runOnMainThread(new Runnable() {

                        @Override
                        public void run() {
                            if (shouldApplyHeader()) {
                                applyHeaderData(result);
                            }

                            if(homeFragment!=null){
                                // The header is applied first; only the host update is skipped
                                // once the host fragment is no longer added.
                                if(!homeFragment.isAdded()){
                                    return;
                                }
                                notifyHomeFragment(result);
                            }

                        }
                    });
                }
                return data;
            }
        };
    }

    private void notifyHomeFragment(FoodKeyWordSearchModel result){
        homeFragment.bindData(result);
    }

    @Override
    protected BaseListAdapter2<KeyWordSearchDataModel> createAdapter() {
        return new FoodSearchListAdapter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a dropdown is open, back closes it and consumes the key instead of leaving the
        // page.
        if (keyCode == KeyEvent.KEYCODE_BACK && headersDropdownView.isContentVisible()) {
            // 二级菜单收起，返回不退出页面
            headersDropdownView.hideDropdown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    
    /**
     * Blocking call: it builds the request, fills it and executes it synchronously, returning null
     * when there is no response.
     */
    private FoodKeyWordSearchModel updateHasMore(int perPage, int pageIndex) {
        BrandApi.assertNotOnMainThread();

        // Both request steps are protected, so a subclass can swap the request type or its
        // parameters.
        StoreSearchRequest request = createRequestBuilder();
        fillRequestParams(perPage, pageIndex, request);

        HttpResponse<FoodKeyWordSearchModel> response = request.build().execute();
        return response == null ? null : response.getData();
    }

    protected void fillRequestParams(int perPage, int pageIndex, StoreSearchRequest request) {
        // The offset is pageIndex * perPage, e.g. page 2 with size 10 gives "20"; every value is
        // sent as a string, and a missing location goes as "0.0".
        request.setOffset(String.valueOf(pageIndex * perPage))
                .setLimit(String.valueOf(perPage))
                .setPlazaId(plazaId)
                .setCountyId(countyId)
                .setCateBizId(cateId)
                .setIsCoupon(couponFlag)
                .setIsActivity(activityFlag)
                .setIsFlashbuy(flashBuyFlag)
                .setIsFlashpay(flashPay3Flag)
                .setIsQueue(queueFlag) // is_queue
                .setIsJifen(jifenFlag)
                .setIsOneFlash(oneYuanFlag)
                .setPriceFrom(priceFrom)
                .setPriceTo(priceTo)
                .setSort(sortType)
                .setIsHeader(startPage)
                .setLatitude(String.valueOf(latitude))
                .setLongitude(String.valueOf(longitude))
                .setNeedQueue(defaultSortOrder);
    }

    protected StoreSearchRequest createRequestBuilder() {
        return new StoreSearchRequest();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_food_search_list_main;
    }

    @Override
    protected int getPageSize() {
        // Used as perPage for each fetch.
        return 10;
    }

    /**
     * 筛选结果回调
     */
    class FilterConfirmListener implements FoodFilterSelectView.OnFilterConfirmButtonClickListener {

        @Override
        public void onFilterConfirmed(List<Map<String, String>> result) {
            // Each map pairs a group key with an option; for example [{discount=coupon},
            // {service=queue}] sets couponFlag and queueFlag to "1" and leaves the rest null;
            // unknown keys or values are ignored.
            headersDropdownView.hideDropdown();
            // The reset comes first so options the user deselected drop out of the next request.
            resetFilters();
            for (int i = 0; i < result.size(); i++) {
                Map<String, String> map = result.get(i);
                for (Object key : map.keySet()) {
                    String c = key.toString();
                    String v = map.get(key);
                    if (c.equals("discount")) {
                        if (v.equals("flashbuy")) {
                            flashBuyFlag = "1";
                        } else if (v.equals("coupon")) {
                            couponFlag = "1";
                        } else if (v.equals("activity")) {
                            activityFlag = "1";
                        } else if (v.equals("oneYuan")) {
                            oneYuanFlag = "1";
                        } else if (v.equals("jifen")) {
                            jifenFlag = "1";
                        }
                    } else if (c.equals("service")) {
                        if (v.equals("flashpay3")) {
                            flashPay3Flag = "1";
                        } else if (v.equals("queue")) {
                            queueFlag = "1";
                        }
                    }
                }
            }
            // The list reloads with the new flags, then the selection is reported.
            onPrepareLoading();
            refreshData();
            clearFoodStatistics();
        }
    }

    /**
     * 智能排序结果回调
     */
    class IntelligentSortSelectListener implements FoodSelectorListViewAdapter.OnItemSelectListener {

        @Override
        public void onSelect(String text, String info, int position) {
            // The item's info string is the sort id sent as the sort parameter.
            sortType = info;
            headersDropdownView.hideDropdown();
            headersDropdownView.getIntelligentSortHeaderItemView().setHeaderItemText(text);
            onPrepareLoading();
            refreshData();

            trackIntelligentSort(text);
        }
    }

    /**
     * 餐饮分类回调
     */
    class CateringSelectListener implements FoodSelectorListViewAdapter.OnItemSelectListener {

        @Override
        public void onSelect(String text, String info, int position) {
            cateId = info;
            headersDropdownView.getCateringHeaderItemView().setHeaderItemText(text);
            // The first item clears the category so no category id is sent, though the header
            // still shows that item's text.
            if (position == 0){
                cateId = null;
            }
            headersDropdownView.hideDropdown();
            onPrepareLoading();
            refreshData();

            trackCateringSelect(text);
        }
    }

    /**
     * 附近选项二层菜单回调
     */
    class NearbySecondSelectListener implements FoodSelectorListViewAdapter.OnItemSelectListener {

        @Override
        public void onSelect(String text, String info, int position) {
            // Picking a child commits the group being browsed, so reopening it later reselects
            // this child.
            savedGroupIndex = currentGroupIndex;
            savedChildIndex = position;
            // currentGroupIndex is whatever FirstLevelSelectListener or restoreNearbySelection set
            // last; headerModel must already be loaded.
            nearbyFlag = headerModel.getWhole().get(currentGroupIndex).getDataList().get(position).getFlag();

            // Example: a county item with id "7" gives countyId "7" and plazaId "0"; a plaza item
            // does the reverse.
            if (TextUtils.equals(nearbyFlag, "plaza")) {
                plazaId = info;
                countyId = "0";
            } else {
                countyId = info;
                plazaId = "0";
            }
            headersDropdownView.hideDropdown();
            // The replaced text is also what gets tracked.
            if (text.equals("全部")) // 不显示“全部”
                text = "全城";
            headersDropdownView.getNearbyHeaderItemView().setHeaderItemText(text);
            onPrepareLoading();
            refreshData();

            trackNearbySelect(text);
        }
    }

    /**
     * 附近选项一层菜单回调
     */
    class FirstLevelSelectListener implements FoodSelectorListViewAdapter.OnItemSelectListener {

        @Override
        public void onSelect(String text, String info, int position) {
            /**
             * 如果用户选中的组位置与之前一次选中的相同，则直接设置之前选择的子级位置为选中状态 否则还没显示的时候默认还是显示组里面第一个为选中位置
             */
            currentGroupIndex = position;
            // Example: with group 1 child 3 saved, tapping group 1 highlights child 3 and tapping
            // group 2 highlights child 0; nothing reloads until a child is picked.
            if (position == savedGroupIndex) {
                secondLevelAdapter.setSelectedPosition(savedChildIndex);
            } else {
                secondLevelAdapter.setSelectedPosition(0);
            }
            // The selection is set before the items are swapped, and notifyDataSetChanged redraws
            // both.
            secondLevelAdapter.setItems(headerWholeList.get(position).getDataList());
            secondLevelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hook for subclasses; here the header is applied on every successful page.
     */
    public boolean shouldApplyHeader() {
        return true;
    }

    @Override
    protected void hideBottomView() {
        super.hideBottomView();
        // A new no-more-data tip is created in mBottomView on each call.
        noMoreDataView = TipsViewHelper.createTipsView(mBottomView, TipsType.COMMON_NO_MORE_DATA);
    }

    @Override
    protected void handleScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        // Once no pages remain, checks whether the rows fill the list and shows or hides the tip
        // accordingly.
        if (!hasMoreData()) {
            updateNoMoreVisibility(firstVisibleItem, visibleItemCount);
        }
    }

    @Override
    protected void showBottomView() {
        // Null until hideBottomView has run at least once.
        if (noMoreDataView != null) {
            noMoreDataView.setVisibility(View.GONE);
        }
        super.showBottomView();
    }

    private View noMoreDataView;

    /**
     * Requires noMoreDataView to exist, i.e. hideBottomView has already run.
     */
    private void updateNoMoreVisibility(int firstVisibleItem, int visibleItemCount) {
        int height = 0;
        for (int i = 0; i < visibleItemCount; i++) {
            View view = getChildViewAt(firstVisibleItem + i, getListView());
            height += view.getHeight();
        }
        // Sums the heights of the visible rows and adds 100; e.g. three 300px rows give 1000,
        // which shows the tip in a 1000px list but hides it in an 1100px one.
        if (height + 100 >= getListView().getHeight()) { // +bottomView
            noMoreDataView.setVisibility(View.VISIBLE);
        } else {
            noMoreDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Positions inside the visible range return the attached child; any other position builds a
     * fresh, unattached view through the adapter, and its height stays 0 until it is laid out.
     */
    private View getChildViewAt(int position, ListView list) {
        int firstVisiblePosition = list.getFirstVisiblePosition();//当前listview第一个item的position
        int lastVisiblePosition = firstVisiblePosition+list.getChildCount()-1;//当前listview最后一个item的position
        if (position>=firstVisiblePosition&&position<=lastVisiblePosition){
            return list.getChildAt(position-firstVisiblePosition);
        } else {
            return list.getAdapter().getView(position, null, list);
        }
    }


    //餐饮统计上报
    public void clearFoodStatistics(){
        CaterStats.trackStoreListOtherSelect();
    }
    public void trackIntelligentSort(String sortType) {
        CaterStats.trackStoreListOrderSelect(sortType);
    }
    public void trackCateringSelect(String cate) {
        CaterStats.trackStoreListCategorySelect(cate);
    }
    public void trackNearbySelect(String area) {
        CaterStats.trackStoreListLocationSelect(area);
    }
}
