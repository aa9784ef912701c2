/*
 * Shows a paged list of a brand's stores under a dropdown bar of location, category, sort and
 * quick-filter menus that narrow the query. Each page is fetched off the main thread by
 * updateHasMore, which builds the request from the current filter fields. The first successful
 * response also carries the header data that fills the menus; it is passed to onHeaderLoaded on
 * the main thread. Every menu listener writes its field, closes the dropdown, then calls
 * onPrepareLoading and refreshData, which restarts paging from the top. A "no more data" tip under
 * the list appears only once paging has ended and the visible rows nearly fill the list.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.adapter.BrandPlazaSelectorAdapter;
import com.galvalio.brand.brand.adapter.BrandSelectorBaseAdapter;
import com.galvalio.brand.brand.adapter.BrandStoreListAdapter;
import com.galvalio.brand.brand.model.BrandAreaListItemModel;
import com.galvalio.brand.brand.model.BrandCateSelectorListItemModel;
import com.galvalio.brand.brand.model.BrandStoresListHeaderModel;
import com.galvalio.brand.brand.model.BrandStoresListItemModel;
import com.galvalio.brand.brand.model.BrandStoresListResultModel;
import com.galvalio.brand.brand.request.BrandStoresListRequestBuilder;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.brand.view.BrandFilterSelectView;
import com.galvalio.brand.brand.view.BrandLocationSelectView;
import com.galvalio.brand.brand.view.BrandMultipleHeadersDropdownView;
import com.galvalio.brand.brand.view.BrandMultipleHeadersDropdownViewItem;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 品牌分店列表
 */
public class BrandStoresListFragment extends AsyncLoadListFragment<BrandStoresListItemModel> {
    /**
     * Id of the confirmed plaza, sent to the request as the group id; null until a plaza is
     * chosen.
     */
    private String locationId;
    private String countyId;
    /**
     * Comes from the fragment arguments or a menu; "-9999" is the value used for all categories.
     */
    private String categoryId;
    private String sortId;
    /**
     * The four quick-filter fields are either null (not applied) or "1" (applied).
     */
    private String couponFilter;
    private String activityFilter;
    private String flashbuyFilter;
    private String flashpayFilter;
    private String brandId;

    private View noMoreTipView;
    private BrandMultipleHeadersDropdownView dropdownView;
    private BrandStoresListHeaderModel headerModel;
    
    /**
     * Guards onHeaderLoaded so the menus are filled from the first successful response only.
     */
    private boolean headerLoaded = false;
    /**
     * Sent as the needHeader request value; "0" until the header has been loaded, then "1".
     */
    private String dataState = "0";
    /**
     * Taken from the cached location in onCreate; both stay 0 when no location is cached.
     */
    private double longitude = 0;
    private double latitude = 0;
    
    private BrandPlazaSelectorAdapter plazaAdapter;
    /**
     * previousAreaIndex and previousPlazaIndex remember the last confirmed location choice, while
     * areaIndex is the area being browsed; AreaSelectListener uses them to restore the plaza
     * highlight.
     */
    private int previousAreaIndex = 0;
    private int previousPlazaIndex = 0;
    private int areaIndex = 0;
    /**
     * Areas from the header, each with its own plaza list; null until the header loads.
     */
    private List<BrandAreaListItemModel> wholeAreas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them categoryId and brandId stay null, and
        // onHeaderLoaded later turns a null categoryId into "-9999".
        Bundle arg = getArguments();
        if (arg != null) {
            categoryId = arg.getString("categoryId", null);
            brandId = arg.getString("brandId", null);
        }
        // Only the cached location is read here; no new location fix is requested.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        dropdownView = (BrandMultipleHeadersDropdownView) mContentView.findViewById(R.id.multi_headers_dropdown_view);
        // Kept hidden until onHeaderLoaded has data for the menus.
        dropdownView.setVisibility(View.GONE);
        // Must run after dropdownView is found, since every listener is attached to its child
        // views.
        bindDropdownListeners();
    }

    private void bindDropdownListeners() {
    	// 商圈位置过滤切换
        BrandLocationSelectView locationView = dropdownView.getBrandLocationSelectView();
        // Kept in a field because AreaSelectListener swaps this adapter's items each time an area
        // is picked.
        plazaAdapter = locationView.getPlazaListAdapter();
        plazaAdapter.setOnItemSelectedListener(new LocationSelectListener());
        locationView.getAreaListAdapter().setOnItemSelectedListener(new AreaSelectListener());
        
        // 业态分类过滤切换
        dropdownView.getBrandCategorySelectView().getAdapter().setOnItemSelectedListener(new CategorySelectListener());
        
        // 智能排序
        dropdownView.getBrandOrderSelectView().getAdapter().setOnItemSelectedListener(new IntelligentSortListener());
        
        // 快捷筛选确定监听器
        BrandFilterSelectView filterView = dropdownView.getBrandFilterSelectView();
        filterView.setOnFilterConfirmButtonClickListner(new FilterConfirmListener());

    }

    /**
     * The map values, not the keys, are matched against the filter names. For example, data of
     * [{a: "isCoupon"}, {b: "isFlashpay"}] sets couponFilter and flashpayFilter to "1" and leaves
     * the other two null; unknown values are ignored.
     */
    class FilterConfirmListener implements BrandFilterSelectView.OnFilterConfirmListener {
        @Override
        public void onConfirm(List<Map<String, String>> data) {
            dropdownView.hideContent();
            // 重置过滤数据为默认值
            resetFilters();

            for (int i = 0; i < data.size(); i++) {
                Map<String, String> map = data.get(i);
                Set<String> s1 = map.keySet();
                Iterator<String> ikey = s1.iterator();
                while (ikey.hasNext()) {
                    String key = ikey.next();
                    // A null value here would throw on equals.
                    String kName = map.get(key);
                    // 设置快捷筛选请求参数
                    if (kName.equals("isFlashbuy")) {
                        flashbuyFilter = "1";
                    } else if (kName.equals("isFlashpay")) {
                        flashpayFilter = "1";
                    } else if (kName.equals("isCoupon")) {
                        couponFilter = "1";
                    } else if (kName.equals("isActivity")) {
                        activityFilter = "1";
                    }
                }
            }

            onPrepareLoading();
            refreshData();
            BrandStatHelper.trackStoreListOtherSelect();
        }
    }

    private void resetFilters() {
        couponFilter = null;
        activityFilter = null;
        flashbuyFilter = null;
        flashpayFilter = null;
    }

    /**
     * The chosen id is sent as the sort value as is, and the header item shows the chosen name.
     */
    class IntelligentSortListener implements BrandSelectorBaseAdapter.OnItemSelectedListener {
        public void onItemSelected(String name, String id, int position) {
            sortId = id;
            dropdownView.hideContent();
            BrandMultipleHeadersDropdownViewItem headerItemView = dropdownView.getIntelligentSortHeaderItemView();
            headerItemView.setHeaderItemText(name);
            onPrepareLoading();
            refreshData();
            BrandStatHelper.trackStoreListOrderbySelect(name);
        }
    }

    class CategorySelectListener implements BrandSelectorBaseAdapter.OnItemSelectedListener {
        /**
         * Position 0 is the all-categories entry, so its id is replaced by "-9999" whatever id the
         * menu gave.
         */
        public void onItemSelected(String name, String id, int position) {
        	categoryId = id;
        	BrandMultipleHeadersDropdownViewItem headerItemView = dropdownView.getCatesHeaderItemView();
            // The "全部" entry is shown in the header as "全部分类" so the label names what it covers.
            if (name.equals("全部")) {
                headerItemView.setHeaderItemText("全部分类");
            } else {
                headerItemView.setHeaderItemText(name);
            }
            if (position == 0) { // 查询全部业态
                categoryId = "-9999";
            } 
            dropdownView.hideContent();
            
            onPrepareLoading();
            refreshData();
            BrandStatHelper.trackStoreListCategorySelect(name);
        }
    }

    /**
     * Confirming a plaza records the browsed area and the plaza position, so that returning to
     * this area later highlights the same plaza.
     */
    class LocationSelectListener implements BrandSelectorBaseAdapter.OnItemSelectedListener {
        public void onItemSelected(String name, String id, int position) {
            previousAreaIndex = areaIndex;
            previousPlazaIndex = position;
            locationId = id;
            dropdownView.hideContent();
            BrandMultipleHeadersDropdownViewItem headerItemView = dropdownView.getLocationHeaderItemView();
            if (name.equals("全部")) {
                name = "全城";
                headerItemView.setHeaderItemText(name);
            } else {
                // Long names are shortened for the header. For example, a six-character name
                // becomes its first four characters plus "...". The shortened name is also the one
                // sent to tracking.
                if (name.length() > 4) {
                    name = name.substring(0, 4) + "...";
                }
                headerItemView.setHeaderItemText(name);
            }
            
            onPrepareLoading();
            refreshData();
            BrandStatHelper.trackStoreListLocationSelect(name);
        }
    }

    /**
     * Picking an area only swaps the plaza list and does not reload. countyId changes at once and
     * takes effect with the next request.
     */
    class AreaSelectListener implements BrandSelectorBaseAdapter.OnItemSelectedListener {
        @Override
        public void onItemSelected(String name, String id, int position) {
            areaIndex = position;
            // Assumes the header is loaded and the area has at least one plaza; the county comes
            // from its first plaza.
            countyId = headerModel.getWhole().get(position).getPlazasList().get(0).getCountyId();
            // Going back to the area of the confirmed plaza re-highlights that plaza; any other
            // area starts at its first plaza.
            if (position == previousAreaIndex) {
                plazaAdapter.setCurrentPosition(previousPlazaIndex);
            } else {
                plazaAdapter.setCurrentPosition(0); // 商圈菜单设置切换
            }
            plazaAdapter.setItems(wholeAreas.get(position).getPlazasList());
            plazaAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 数据加载完成，更新头部和菜单数据，若更新成功不再触发加载
     */
    private void onHeaderLoaded(BrandStoresListResultModel result) {
        // Called after every successful page, but only the first call does any work.
        if (!headerLoaded) {
            headerModel = result.getHeader();
            wholeAreas = result.getHeader().getWhole();
            dropdownView.updateHeaders(result);
            headerLoaded = true;
            dataState = "1";
            dropdownView.setVisibility(View.VISIBLE);
            // An incoming category id is matched against each menu id as text; a match selects
            // that item and sets the header label. When nothing matches, no item is selected but
            // categoryId is still sent.
            if (categoryId != null) {
                List<BrandCateSelectorListItemModel> cates = result.getHeader().getCateringList();
                for (int i = 0; i < cates.size(); i++) {
                    BrandCateSelectorListItemModel bean = cates.get(i);
                    if (bean != null && categoryId.equals(bean.getId() + "")) {
                        dropdownView.getBrandCategorySelectView().getAdapter().setSelectedPosition(i);
                        BrandMultipleHeadersDropdownViewItem headerItemView = dropdownView.getCatesHeaderItemView();
                        if (bean != null && bean.getName() != null) {
                            if (bean.getName().equals("全部")) {
                                headerItemView.setHeaderItemText("全部分类");
                            } else {
                                headerItemView.setHeaderItemText(bean.getName());
                            }
                        }
                        break;
                    }
                }
            } else {
                categoryId = "-9999";
                dataState = "1";
            }
        }
    }

    @Override
    protected int getEmptyMessageResId() {
        return R.string.food_default_data_empty_message;
    }

    @Override
    protected DataSource<BrandStoresListItemModel> createDataSource() {
        return new DataSource<BrandStoresListItemModel>() {
            @Override
            protected List<BrandStoresListItemModel> fetchPage(int pageSize, int pageNum) {
                final BrandStoresListResultModel result  = updateHasMore(pageSize, pageNum);
                if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                    List<BrandStoresListItemModel> pageData = result.getData();
                    
                    // Each row is stamped with the brand id when one was passed in.
                    if (PriceFormatUtils.isNotEmpty(brandId) && pageData != null) {
                        for (BrandStoresListItemModel entity:pageData) {
                            entity.setBrandId(brandId);
                        }
                    }
                    
                    // Posted to the main thread because onHeaderLoaded touches views.
                    ToastUtils2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            onHeaderLoaded(result);
                        }
                    });
                    return pageData;
                } else {
                    return null;
                }
            }
        };
    }
    
    @Override
    protected BaseListAdapter2<BrandStoresListItemModel> createAdapter() {
        return new BrandStoreListAdapter();
    }

    /**
     * While the dropdown is open, Back closes it and is consumed; otherwise the base class handles
     * it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && dropdownView.isContentVisible()) {
            dropdownView.hideContent();
            isConsumed = true;
        } else {
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }
    
    private BrandStoresListResultModel updateHasMore(final int pageSize, final int pageNum) {
        BrandApi.assertNotOnMainThread();
        BrandStoresListRequestBuilder builder = new BrandStoresListRequestBuilder();

        // The offset is the page number times the page size. For example, pageNum 2 with size 10
        // gives offset 20 and limit 10. Null filter fields are passed to the builder unchanged.
        int offset = pageNum * pageSize;
        builder.setOffset("" + offset)
               .setLimit("" + pageSize)
               .setGroupId(locationId)
               .setCountyId(countyId)
               .setCategoryId(categoryId)
               .setBrandId(brandId)
               .setIsCoupon(couponFilter)
               .setIsActivity(activityFilter)
               .setIsFlashpay(flashpayFilter)
               .setIsFlashbuy(flashbuyFilter)
               .setSort(sortId)
               .setNeedHeader(String.valueOf(dataState));
        
        HttpResponse<BrandStoresListResultModel> response = builder.build().execute();
        return response == null ? null : response.getResult();
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.brand_store_list_fragment;
    }
    
    @Override
    protected void hideBottomView() {
        // 显示无数据提示
        super.hideBottomView();
        // A fresh tip view is created in the bottom view each time the bottom view is hidden.
        noMoreTipView = TipsViewHelper.createTipsView(mBottomView, TipsType.COMMON_NO_MORE_DATA);
    }

    @Override
    protected void handleScroll(int firstVisibleIndex, int visibleCount, int totalCount) {
        super.handleScroll(firstVisibleIndex, visibleCount, totalCount);
        
        // 更新底部无数据提示显示
        if (!hasMoreData()) {
            updateNoMoreTip(firstVisibleIndex, visibleCount);
        }
    }
    
    @Override
    protected void showBottomView() {
        // Hides the tip so it does not show together with the loading footer.
        if (noMoreTipView != null) {
            noMoreTipView.setVisibility(View.GONE);
        }
        super.showBottomView();
    }
    
    /**
     * Adds up the heights of the visible rows and shows the tip when that total plus 100 reaches
     * the list height. For example, three rows of 250 make 750, and 850 is at least an 800 list,
     * so the tip shows. With 700 of rows the total is 800, which still reaches 800 and shows.
     */
    private void updateNoMoreTip(int firstIndex, int visibleCount) {
        int totalHeight = 0;
        for (int i = 0; i < visibleCount; i++) {
            View v = getItemViewAt(firstIndex + i, getListView());
            totalHeight += v.getHeight();
        }
        if (totalHeight + 100 >= getListView().getHeight()) {
            noMoreTipView.setVisibility(View.VISIBLE);
        } else {
            noMoreTipView.setVisibility(View.GONE);
        }
    }
    
    /**
     * An on-screen row is taken from the list's children; any other row is built by the adapter
     * with no view to recycle.
     */
    private View getItemViewAt(int index, ListView list) {
        int firstVisible = list.getFirstVisiblePosition();
        int lastVisible = firstVisible + list.getChildCount() - 1;
        if (index >= firstVisible && index <= lastVisible) {
            return list.getChildAt(index - firstVisible);
        } else {
            return list.getAdapter().getView(index, null, list);
        }
    }
    
    @Override
    protected void refreshData() {
        resetPaging();
        ViewUtils.scrollToTop(getListView());
        getLoader().start();
    }

    @Override
    protected int getPageSize() {
        // Page size, also sent as the request limit.
        return 10;
    }

}
