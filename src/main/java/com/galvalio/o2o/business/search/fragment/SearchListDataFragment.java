/*
 * Shows paged keyword search results with a tab bar of area, category, sort and filter pop-ups, a
 * forward-service panel, and header views chosen by how many results came back. The data source's
 * fetchPage calls updateHasMore, which turns searchParams into a blocking request. A successful
 * response refreshes the tab option lists, then hands the tab, service and start-page header
 * updates to ToastUtils2.runOnUiThread. Tab selections write into searchParams, record which tab
 * fired in filterMode and call requestLoad; filterMode then decides whether each option list is
 * rebuilt or restored from its cache. tabTitles, typeViewCount and maxPage are static, so every
 * instance shares them.
 */
package com.galvalio.o2o.business.search.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.base.track.TrackModule;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.KeywordsConverter;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.click.SearchTypeViewUtils;
import com.galvalio.o2o.business.search.model.ForwardData;
import com.galvalio.o2o.business.search.model.ForwardSearchModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.KeywordsSearchModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.model.WholesDataModel;
import com.galvalio.o2o.business.search.mvc.adapter.SearchListAdapter;
import com.galvalio.o2o.business.search.mvc.controller.SearchEngineListTypeHeaderController;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineListHeaderView;
import com.galvalio.o2o.business.search.mvc.view.SearchListCategoryTipHeaderView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemView;
import com.galvalio.o2o.business.search.mvc.view.SearchNavigationNoDataListHeaderView;
import com.galvalio.o2o.business.search.mvc.view.SearchServiceView;
import com.galvalio.o2o.business.search.request.SearchRequestBuilder;
import com.galvalio.o2o.business.search.type.KeyWordSearchType;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.galvalio.o2o.ffcommon.expandtab.PopFilterUnionListView;
import com.galvalio.o2o.ffcommon.expandtab.PopOneListView;
import com.galvalio.o2o.ffcommon.expandtab.PopTwoListView;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.udid.UDIDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class SearchListDataFragment extends AsyncLoadListFragment<KeyWordSearchDataModel> {

    /**
     * reportSearchStat stores TAG as searchParams' statType for full result sets and lessResTag
     * for few-result ones.
     */
    public static final String TAG = SearchListDataFragment.class.getSimpleName();
    public static final String lessResTag = SearchListDataFragment.class.getSimpleName() + "_lessRes";

    private SearchListAdapter searchAdapter;
    private ExpandPopTabView expandTabView;

    private LinearLayout serviceContainer;
    private SearchServiceView serviceView;

    private SearchEngineListHeaderView engineHeaderView;
    private SearchNavigationNoDataListHeaderView noDataHeaderView;
    private SearchListCategoryTipHeaderView categoryTipHeaderView;

    /**
     * Package-private so SearchListDataFragment$8 can read it when clicked. Each onCreateView
     * replaces it with a new instance.
     */
    SearchListParamsModel searchParams;

    /**
     * Written by the tab listeners and read by updateTipLists, updateStoreLists, updateSortList
     * and updateFilterList. No code in this class sets it back to 0, so it keeps the last tab used
     * across later loads.
     */
    private int filterMode = 0;// 0-原始 1-区域 2-类目 3-排序 4-筛选

    /**
     * Called right after showHeaders for a start-page load and before the new counts are assigned,
     * so every count starts from the fresh result set. Re-arming scrollCheckPending and removing
     * queued scrollCheckTask posts stops a delayed check from the old results running against the
     * new list. It also zeroes the static typeViewCount shared with other instances.
     */
    private void resetCounters() {
        this.headTypeCount = 0;
        this.totalResultCount = 0;
        this.recommendResultCount = 0;
        this.maxTypeHeight = 0;
        this.maxResultHeight = 0;
        this.maxVisibleIndex = 0;
        this.normalResultCount = 0;
        this.scrollCheckPending = true;
        this.lastVisibleIndex = 0;
        this.typeViewCount = 0;
        this.handler.removeCallbacks(this.scrollCheckTask);
    }

    /**
     * Set from the start-page response: headTypeCount from getHeadTypeResultCount and
     * recommendResultCount from getRecommendResultCount. totalResultCount is derived in
     * onDataLoaded and compared with recommendResultCount in reportSearchStat.
     */
    private int headTypeCount = 0;
    private int totalResultCount = 0;
    private int recommendResultCount = 0;

    public String getNType() {
        return this.searchParams.getnType();
    }

    /**
     * The tab-title getters read the static tabTitles filled by the most recent onCreateView of
     * any instance. Before any onCreateView the array is null and these calls throw a
     * NullPointerException.
     */
    public String getFirstTabTitle() {
        return tabTitles[0];
    }

    public String getSecondTabTitle() {
        return tabTitles[1];
    }

    public String getThirdTabTitle() {
        return tabTitles[2];
    }

    /**
     * Static: it holds the tall-child count from the last updateHeights or resetCounters call of
     * any instance.
     */
    public static int getTypeViewCount() {
        return SearchListDataFragment.typeViewCount;
    }

    /**
     * Returns 0 while mAdapter is null.
     */
    public int getListCount() {
        return this.mAdapter != null ? this.mAdapter.getCount() : 0;
    }

    public int getRecommendResultCount() {
        return this.recommendResultCount;
    }

    /**
     * Only index 0 can give a non-zero result. Other indices, and lists with no result row or
     * engine header among the children, return 0. The offset is lastVisibleIndex (first visible
     * position plus visible count from onScroll) minus the header count, reduced by the footer
     * count when it exceeds the adapter count. Example: first 2, visible 6, 2 headers and 10 items
     * give 8 - 2 = 6; with 5 items and 1 footer, 6 > 5 so the result is 5. With three or more
     * headers it also refreshes the height maxima.
     */
    public int computeScrollOffset(int index) {
        int _index = 0;

        if (getListView().getHeaderViewsCount() >= 3) {
            updateHeights();
        }

        int lastVisiblePosition = findLastVisibleIndex();
        if (lastVisiblePosition < 0) {
            return 0;
        }

        if (index == 0) {
            int headViewNum = getListView().getHeaderViewsCount();
            int footViewNum = getListView().getFooterViewsCount();
            _index = lastVisibleIndex - headViewNum;

            if (_index > getListCount()) {
                _index = _index - footViewNum;
            }
        }
        return _index;
    }

    /**
     * Turns the child index from findLastVisibleIndex into a count of result rows past the headers
     * and keeps the largest seen so far. For example, child 7 with 2 headers gives 7 + 1 - 2 = 6.
     * It is called when scrolling goes idle.
     */
    private void updateMaxVisibleIndex() {
        int curMaxVisibleIndex = findLastVisibleIndex() + 1 - getListView().getHeaderViewsCount();
        if (this.maxVisibleIndex < curMaxVisibleIndex) {
            this.maxVisibleIndex = curMaxVisibleIndex;
        }
        if (getListView().getHeaderViewsCount() >= 3) {
            updateHeights();
        }
    }

    /**
     * Lets touches on the list close the keyboard of a parent SearchEngineFragment. Under any
     * other parent, or none, it does nothing.
     */
    private void hideParentSoftInput() {
        Fragment parent = getParentFragment();
        if (parent != null && (parent instanceof SearchEngineFragment)) {
            ((SearchEngineFragment) parent).hideSoftInput();
        }
    }

    /**
     * maxTypeHeight and maxResultHeight are counts of tall child views, not pixels, and
     * updateHeights only ever raises them. maxVisibleIndex is the deepest result-row count
     * reached. normalResultCount is the size of the start page's normal results.
     */
    private int maxTypeHeight = 0;
    private int maxResultHeight = 0;
    private int maxVisibleIndex = 0;
    private int normalResultCount = 0;

    // 更新类目高度
    private void updateHeights() {
        // Callers only run this when the list has at least three headers. engineHeaderView must be
        // non-null by then, because it is dereferenced without a check.
        int lastVisiblePosition = findLastVisibleIndex();
        int _typeTallCount = countTallChildren(this.engineHeaderView.getTypeView());
        int _resultTallCount = countTallChildren(this.engineHeaderView.getSearchResultView());
        int _typeVisibleCount = countVisibleOffset(this.engineHeaderView.getTypeView());
        int _resultVisibleCount = countVisibleOffset(this.engineHeaderView.getSearchResultView());
        // Writes the static typeViewCount, which getTypeViewCount returns.
        typeViewCount = _typeTallCount;
        // Once the last found child sits at or past the header count, a group with tall children
        // but a visible count of 0 is treated as fully seen, so its visible count becomes its tall
        // count. Example: 3 tall type children, visible count 0, and child index 4 with 3 headers
        // give 3.
        if (lastVisiblePosition >= getListView().getHeaderViewsCount()) {
            _typeVisibleCount = _typeTallCount > 0 && _typeVisibleCount <= 0 ? _typeTallCount : _typeVisibleCount;
            _resultVisibleCount = _resultTallCount > 0 && _resultVisibleCount <= 0 ? _resultTallCount : _resultVisibleCount;
        }
        if (_typeVisibleCount > this.maxTypeHeight) {
            this.maxTypeHeight = _typeVisibleCount;
        }
        if (_resultVisibleCount > this.maxResultHeight) {
            this.maxResultHeight = _resultVisibleCount;
        }
    }


    /**
     * Scans children from last to first, counting those taller than 50px that are off screen. It
     * stops at the first such child that is on screen and returns the tall total minus the
     * off-screen count. Example: tall total 4, the last two tall children hidden and the next one
     * visible give 4 - 2 = 2. It returns 0 for a null or non-visible group, for a group with no
     * child over 100px, or when no tall child is on screen.
     */
    private int countVisibleOffset(ViewGroup typeRl) {
        if (typeRl != null && typeRl.getVisibility() == View.VISIBLE) {
            int tallCount = countTallChildren(typeRl);
            if (tallCount < 1) {
                return 0;
            }
            int visibleCount = 0;
            int total = typeRl.getChildCount();
            for (int i = total - 1; i >= 0; i--) {
                View child = typeRl.getChildAt(i);
                if (child.getMeasuredHeight() > 50) {
                    if (isViewVisible(child)) {
                        return tallCount - visibleCount;
                    } else {
                        visibleCount++;
                    }
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Counts children measured taller than 100px in a visible group. The loop stops before the
     * last child, so that child is never counted. Because it relies on measured heights, it
     * returns 0 before the group has been measured, and also for a null or non-visible group.
     */
    private int countTallChildren(ViewGroup typeRl) {
        int tallCount = 0;
        if (typeRl != null && typeRl.getVisibility() == View.VISIBLE) {
            int total = typeRl.getChildCount();
            for (int i = 0; i < total - 1; i++) {
                if (typeRl.getChildAt(i).getMeasuredHeight() > 100) {
                    tallCount += 1;
                }
            }
        }
        return tallCount;
    }

    /**
     * getGlobalVisibleRect returns true when any part of the view is on screen; the rect it fills
     * is not used.
     */
    private boolean isViewVisible(View view) {
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect);
    }

    /**
     * searchParams must already exist here; onCreateView assigns it before calling
     * super.onCreateView.
     */
    @Override
    protected BaseListAdapter2<KeyWordSearchDataModel> createAdapter() {
        searchAdapter = new SearchListAdapter(searchParams);
        return searchAdapter;
    }

    /**
     * serviceView is inflated once per view and reused by showForwardService for every response.
     */
    @Override
    protected void onInflated(View view, Bundle bundle) {
        super.onInflated(view, bundle);
        expandTabView = (ExpandPopTabView) view.findViewById(R.id.expand_tab_view);
        serviceContainer = (LinearLayout) view.findViewById(R.id.serviceList);
        serviceView = SearchServiceView.inflate(getContext());
    }

    /**
     * Reached through ToastUtils2.runOnUiThread for start-page loads. The three previous headers
     * are removed first so repeated searches don't stack them, and a fresh category tip header is
     * made each time. A NORMAL search with five or more normal results shows only that tip header.
     * Otherwise, when exactly one header remains after the removals, a new engine header (with
     * normal results) or no-data header (without) is added, and the type header controller then
     * binds the engine header.
     */
    private void showHeaders(KeywordsSearchModel data) {
        if (this.categoryTipHeaderView != null) {
            getListView().removeHeaderView(this.categoryTipHeaderView);
        }
        if (this.noDataHeaderView != null) {
            getListView().removeHeaderView(this.noDataHeaderView);
        }
        if (this.engineHeaderView != null) {
            getListView().removeHeaderView(this.engineHeaderView);
        }
        this.categoryTipHeaderView = SearchListCategoryTipHeaderView.inflate(getListView());
        this.categoryTipHeaderView.setCategoryTipString(this.searchParams.getCategoryName());
        if (data.getSearchType() == KeyWordSearchType.NORMAL && data.getNormalData().size() >= 5) {
            getListView().addHeaderView(this.categoryTipHeaderView);
        } else {
            // When the count is not exactly one, nothing is added, and the controller below binds
            // whatever engineHeaderView an earlier call left.
            if (getListView().getHeaderViewsCount() == 1) {
                this.engineHeaderView = SearchEngineListHeaderView.inflate(getListView());
                this.noDataHeaderView = SearchNavigationNoDataListHeaderView.inflate(getListView());
                if (this.noDataHeaderView.getRlRecommentSearchLayout() != null) {
                    // The recommended-search layout gets a SearchListDataFragment$8 listener,
                    // which starts a fresh search from searchParams as they are at click time.
                    this.noDataHeaderView.getRlRecommentSearchLayout()
                        .setOnClickListener(new SearchListDataFragment$8(this));
                }
                this.noDataHeaderView.getRlRecommentSearchLayout().setEnabled(false);
                if (data.getNormalData() != null && data.getNormalData().size() > 0) {
                    this.categoryTipHeaderView = SearchListCategoryTipHeaderView.inflate(getListView());
                    this.categoryTipHeaderView.setCategoryTipString(this.searchParams.getCategoryName());
                    getListView().addHeaderView(this.engineHeaderView);
                    // The recommend section is shown only when the recommend data is non-null and
                    // non-empty.
                    this.engineHeaderView.setSearchRecommendViewVisible(data.getRecommendData() != null
                        && data.getRecommendData().size() > 0);
                } else {
                    // 已显示服务时隐藏无结果内容
                    if (this.serviceContainer.getChildCount() > 0) {
                        this.noDataHeaderView.getContentView().setVisibility(View.GONE);
                    }
                    // The no-data message is built from the category name in searchParams.
                    this.noDataHeaderView.setNoDataContent(this.searchParams.getCategoryName());
                    getListView().addHeaderView(this.noDataHeaderView);
                }
            }
            // Binds the engine header and category tip header to the type results from
            // data.getTipWordSearchModel.
            new SearchEngineListTypeHeaderController(this.searchParams, this.categoryTipHeaderView)
                .bind(this.engineHeaderView, data.getTipWordSearchModel(data));
        }
    }

    /**
     * Static and public: updateHeights and resetCounters of any instance write it.
     */
    public static int typeViewCount = 0;

    /**
     * Returns a child index within the ListView, not an adapter position. The adapter position
     * from getLastVisiblePosition is clamped to the child count minus one. The search then walks
     * back to the nearest child that is a result row or the engine header; getChildAt beyond the
     * range gives null, which fails both instanceof tests. Example: position 12 with 8 children
     * starts at child 7; if child 7 is a footer and child 6 a result row, it returns 6. A negative
     * value means none was found, which includes a list with no children.
     */
    private int findLastVisibleIndex() {
        int lastVisiblePosition = getListView().getLastVisiblePosition();
        int totalCount = getListView().getChildCount();
        if (lastVisiblePosition > totalCount - 1) {
            lastVisiblePosition = totalCount - 1;// 防止lastVisibleIndex溢出
        }
        View lastVisibleView = getListView().getChildAt(lastVisiblePosition);
        while (!(lastVisibleView instanceof SearchListItemView || lastVisibleView instanceof SearchEngineListHeaderView)
            && --lastVisiblePosition >= 0) {
            lastVisibleView = getListView().getChildAt(lastVisiblePosition);
        }
        return lastVisiblePosition;
    }

    /**
     * One past the last visible position, headers included, as reported by the latest onScroll;
     * computeScrollOffset reads it.
     */
    private int lastVisibleIndex = 0;

    /**
     * Handler bound to the looper of the thread that constructs the fragment; scrollCheckTask is
     * posted here.
     */
    private Handler handler = new Handler();
    /**
     * After each resetCounters, scroll callbacks post scrollCheckTask to run one second later.
     * Every onScroll while the flag is set posts another copy, but only the first run does any
     * work, because it clears the flag. That run records the deepest result row and, with three or
     * more headers, the height maxima.
     */
    private boolean scrollCheckPending = true;
    private Runnable scrollCheckTask = new Runnable() {
        @Override
        public void run() {
            if (SearchListDataFragment.this.scrollCheckPending) {
                SearchListDataFragment.this.scrollCheckPending = false;

                int cur = findLastVisibleIndex() + 1 - getListView().getHeaderViewsCount();
                if (SearchListDataFragment.this.maxVisibleIndex < cur) {
                    SearchListDataFragment.this.maxVisibleIndex = cur;
                }
                if (getListView().getHeaderViewsCount() >= 3) {
                    updateHeights();
                }
            }
        }
    };

    /**
     * Attached to the list on start-page loads. onScroll forwards the positions to handleScroll
     * and stores first plus visible count. onScrollStateChanged passes idle and touch-scroll flags
     * for states 0 and 1, and updates the deepest row when scrolling stops.
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
            SearchListDataFragment.this.handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);

            SearchListDataFragment.this.lastVisibleIndex = (firstVisibleItem + visibleItemCount);

            if (SearchListDataFragment.this.scrollCheckPending) {
                SearchListDataFragment.this.handler.postDelayed(SearchListDataFragment.this.scrollCheckTask, 1000L);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            SearchListDataFragment.this.handleScrollState(scrollState == 0,1 == scrollState);
            if (scrollState == 0) {
                updateMaxVisibleIndex();
            }
        }
    };

    /**
     * On every view creation, resets the static maxPage and builds a new searchParams that copies
     * the fields of the search_data argument. A PLAZA search is pinned to PlazaManager's current
     * plaza, and matchCategoryType runs even without arguments. The cached location, if any,
     * supplies the coordinates sent with each request. Tab labels come from a string array: store
     * mode reads four entries (area, category, sort, filter), and other modes read three (area,
     * sort, filter).
     */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater,
        android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        maxPage = 0;
        searchParams = new SearchListParamsModel();
        if (bundle != null) {
            // 进入此页面的标准程序
            SearchListParamsModel param = (SearchListParamsModel) bundle.getSerializable("search_data");
            searchParams.setKeyWord(param.getKeyWord());
            searchParams.setInitResourceType(param.getInitResourceType());
            searchParams.setResourceType(param.getResourceType());
            searchParams.setCategoryType(param.getCategoryType());
            searchParams.setSearchArea(param.getSearchArea());
            searchParams.setFrom((param.getFrom()));
            searchParams.setCategoryName((param.getCategoryName()));
            if (searchParams.getSearchArea() == SearchArea.PLAZA) {
                searchParams.setPlazaId(PlazaManager.getInstance().getCurrentPlazaId());
            }
            searchParams.setSourceType(param.getSourceType());
            searchParams.setnType(param.getnType());
            // type is copied before isStoreMode is called below, because isStoreMode reads it.
            searchParams.type = param.type;
        }
        searchParams.matchCategoryType();

        // 本地定位 会可能会有用
        GalvalioLocation cache = LocationManager2.getInstance().readCachedLocation();
        if (cache != null) {
            this.longitude = String.valueOf(cache.getLongitude());
            this.latitude = String.valueOf(cache.getLatitude());
        }
        if (isStoreMode()) {
            tabTitles = getResources().getStringArray(R.array.search_tab_titles_for_store);
            this.firstTabValue = tabTitles[0];
            this.categoryTabValue = tabTitles[1];
            this.sortLabel = tabTitles[2];
            this.filterLabel = tabTitles[3];
            // categoryLabel starts as tabTitles[1]; showTabs checks for that value before filling
            // in the first category option.
            this.categoryLabel = tabTitles[1];
            this.categorySubLabel = tabTitles[1];
        } else {
            tabTitles = getResources().getStringArray(R.array.search_tab_titles);
            this.firstTabValue = tabTitles[0];
            this.sortLabel = tabTitles[1];
            this.filterLabel = tabTitles[2];
        }
        // firstTabLabel and secondTabLabel start equal to tabTitles[0]. showTabs treats that
        // equality as not chosen yet and replaces them with the first area option and its first
        // child.
        this.firstTabLabel = tabTitles[0];
        this.secondTabLabel = tabTitles[0];

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Case-insensitive match on searchParams.type; a null type gives false.
     */
    private boolean isStoreMode() {
        return "store".equalsIgnoreCase(searchParams.type);
    }

    /**
     * Static and public: each onCreateView overwrites it, so all instances and the static getters
     * see the array loaded last.
     */
    public static String[] tabTitles;
    /**
     * Default selections shown in the two-level pop-ups; showTabs and the selection listeners
     * update them.
     */
    private String firstTabLabel;
    private String secondTabLabel;
    private String categoryLabel;
    private String categorySubLabel;

    // filter strings
    private String firstTabValue;
    /**
     * firstTabValue and categoryTabValue become the area and category tab titles. sortLabel is
     * both the sort tab's title and its default selection.
     */
    private String sortLabel;
    private String categoryTabValue;
    private String filterLabel;

    /**
     * Coordinates as strings from the cached location. They stay null when no location is cached,
     * and are passed to the request builder either way.
     */
    private String longitude = null;
    private String latitude = null;
    /**
     * The first updatePlazaName call on a PLAZA search clears this flag, so the plaza name is
     * looked up at most once per instance.
     */
    private boolean plazaNameUnset = true;
    /**
     * search() sets it and showForwardService clears it, so a service without an image is routed
     * to at most once per search() call.
     */
    private boolean keywordChanged = false;
    /**
     * The current filter selection, which addFilterTab feeds back into each rebuilt filter pop-up.
     */
    private ArrayList<FiltersDataModel.Data.SonsItem> selectedFilterItems = new ArrayList<>();

    // filter data
    private ArrayList<KeyValueBean> tipList, tipListCache;
    /**
     * Each option list has a Cache twin. clone() copies only the outer list, so nested child lists
     * are shared between a list and its cache.
     */
    private ArrayList<ArrayList<KeyValueBean>> tipChildList, tipChildListCache;
    private ArrayList<KeyValueBean> storeList, storeListCache;
    private ArrayList<ArrayList<KeyValueBean>> storeChildList, storeChildListCache;
    private ArrayList<KeyValueBean> sortList, sortListCache;
    private ArrayList<FiltersDataModel.Data.FilterItem> filterList, filterListCache;
    /**
     * Set when the chosen area or category value contains the 全部 entry. The next update then
     * rebuilds that list from the response instead of the cache, and clears the flag.
     */
    private boolean resetTipFlag = false;
    private boolean resetStoreFlag = false;

    /**
     * keywordChanged is set before requestLoad; showForwardService reads it to decide whether to
     * route straight to a service that has no image.
     */
    public void search(String keyWord) {
        this.searchParams.setKeyWord(keyWord);
        SearchStatistics.trackLessResultClick(PlazaManager.getInstance().getCurrentCityId(), PlazaManager
            .getInstance().getCurrentPlazaId(), this.searchParams.getKeyWord(), this.searchParams.getFrom());
        this.keywordChanged = true;
        requestLoad();
    }

    /**
     * fetchPage calls updateHasMore, which asserts it is off the main thread, so view work is
     * handed to ToastUtils2.runOnUiThread. It returns an empty list when the search is not a
     * tip-word search, when the fragment was detached during the request, or when the response is
     * null or unsuccessful.
     */
    @Override
    protected DataSource<KeyWordSearchDataModel> createDataSource() {
        return new DataSource<KeyWordSearchDataModel>() {
            @Override
            protected List<KeyWordSearchDataModel> fetchPage(int pageSize, final int page) {

                List<KeyWordSearchDataModel> res;
                if (SearchListDataFragment.this.searchParams.isSearchTipWord()) {
                    final KeywordsSearchModel data = updateHasMore(pageSize, page);

                    // Checked after the blocking request, because the fragment may have been
                    // detached while it ran.
                    if (!isAdded()) {
                        return new ArrayList<KeyWordSearchDataModel>();
                    }

                    if (data == null) {
                        return new ArrayList<KeyWordSearchDataModel>();
                    } else {
                        if (!ResponseUtils.isSuccess(data.getStatus())) {
                            return new ArrayList<KeyWordSearchDataModel>();
                        }

                        // 更新tab
                        SearchListDataFragment.this.applyResult(data);

                        //更新服务
                        final ForwardSearchModel service = data.getData().forwardSearch;
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SearchListDataFragment.this.showForwardService(service);
                            }
                        });

                        // Headers, counters and list listeners are reset only for the start page;
                        // on later pages they keep their values.
                        if (SearchListDataFragment.this.getStartPage() == page) {
                            ToastUtils2.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SearchListDataFragment.this.showHeaders(data);
                                    // resetCounters must run before the three assignments below,
                                    // because it zeroes those same fields.
                                    SearchListDataFragment.this.resetCounters();
                                    SearchListDataFragment.this.recommendResultCount = data
                                        .getRecommendResultCount();
                                    SearchListDataFragment.this.normalResultCount = data.getNormalData().size();
                                    SearchListDataFragment.this.headTypeCount = data.getHeadTypeResultCount();
                                    // Returning false leaves the touch unconsumed, so the list
                                    // still scrolls while the parent's keyboard is hidden.
                                    getListView().setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            hideParentSoftInput();
                                            return false;
                                        }
                                    });
                                    getListView().setOnScrollListener(SearchListDataFragment.this.scrollListener);
                                }
                            });
                        }
                        res = data.getList();
                        // An empty result list returns an empty list. On the start page, fewer
                        // than five normal results outside a CITY search swap in the recommend
                        // list; for example, 3 normal results on a keyword search return
                        // getRecommendData(). Otherwise every row gets the same plaza list object
                        // from the response, when that list is non-empty.
                        if (CollectionUtils.isEmpty(res)) {
                            return new ArrayList<KeyWordSearchDataModel>();
                        }else if(SearchListDataFragment.this.getStartPage() == page
                            && data.getNormalData().size() < 5
                            && data.getSearchType() != KeyWordSearchType.CITY){
                            res = data.getRecommendData();
                        }else{
                            List<String> array=data.getData().plaza;
                            int count=res.size();
                            if (!CollectionUtils.isEmpty(array)) {
                                for(int index=0;index<count;index++){
                                    res.get(index).setPlaza(array);
                                }
                            }
                        }
                    }
                } else {
                    res = new ArrayList<KeyWordSearchDataModel>();
                }
                return res;
            }
        };
    }

    /**
     * Posted through ToastUtils2.runOnUiThread after each successful response. removeAllViews
     * comes first so the reused serviceView has no parent when it is added again. Only the first
     * forward entry is used. Without a subject image it routes to the entry's URL, but only when
     * search() set keywordChanged; with an image it fills the panel and opens the URL on click.
     * keywordChanged is cleared on every path.
     */
    private void showForwardService(final ForwardSearchModel service) {
        serviceContainer.removeAllViews();

        if (service == null || CollectionUtils.isEmpty(service.getData())) {
            keywordChanged = false;
            return;
        }

        final ForwardData data = service.getData().get(0);

        if (TextUtils.isEmpty(data.getSubject_image())) {
            // 找不到相关服务直接跳转
            if (keywordChanged) {
                FFanRouter.route(AppContextHolder.getAppContext(), data.getUrl());
            }
        } else {
            // 显示附加服务
            serviceContainer.addView(serviceView);
            SearchTypeViewUtils.loadImage(serviceView.getIcon(), data.getSubject_image());
            SearchTypeViewUtils.setTextOrHide(serviceView.getDesc1(), data.getShowTips1());
            SearchTypeViewUtils.setTextOrHide(serviceView.getDesc2(), data.getShowTips2());
            serviceView.setOnClickListener(new SearchListDataFragment$5(this, data));
        }
        keywordChanged = false;
    }

    /**
     * After the base class handles the page, every adapter item gets its position as sortIndex,
     * and totalResultCount is derived. It is headTypeCount alone when the adapter is empty,
     * headTypeCount plus normalResultCount for the start page, and all items plus headTypeCount
     * for later pages. Example: 2 head types and 45 items after a later page give 47. Stats are
     * reported only when there is at least one item.
     */
    @Override
    protected void onDataLoaded(int pageSize, int page, List<KeyWordSearchDataModel> data) {
        super.onDataLoaded(pageSize, page, data);
            List<KeyWordSearchDataModel> allData = this.mAdapter.getItems();
            if(CollectionUtils.isEmpty(allData)){
                this.totalResultCount = this.headTypeCount;
            }else{
                for(int index = 0; index < allData.size(); index++){
                    KeyWordSearchDataModel item = allData.get(index);
                    item.setSortIndex(index);
                }
                if(getStartPage() != page){
                    this.totalResultCount = allData.size() + this.headTypeCount;
                }else{
                    this.totalResultCount = this.headTypeCount + this.normalResultCount;
                }
                reportSearchStat();
            }

    }

    /**
     * More than five results beyond the recommended ones counts as a full result set. For example,
     * a total of 12 with 8 recommended leaves 4, so the few-result event fires and statType
     * becomes lessResTag. An nType of user is reported as author.
     */
    private void reportSearchStat(){
        if (this.totalResultCount - this.recommendResultCount > 5) {
            String nType = this.searchParams.getnType();
            if ("user".equals(nType)) {
                nType = "author";
            }
            SearchStatistics.trackResultSwitch(PlazaManager.getInstance().getCurrentCityId(),
                PlazaManager.getInstance().getCurrentPlazaId(), this.searchParams.getKeyWord(),
                this.searchParams.getFrom(), nType, tabTitles[0], null, null);
            this.searchParams.setStatType(TAG);
        } else {
            SearchStatistics.trackLessResultSwitch(PlazaManager.getInstance().getCurrentCityId(),
                PlazaManager.getInstance().getCurrentPlazaId(), this.searchParams.getKeyWord(),
                this.searchParams.getFrom());
            this.searchParams.setStatType(lessResTag);
        }
    }

    /**
     * Counts through the ListView's adapter, which includes header and footer views when any are
     * attached. Any exception, such as having no adapter yet, yields 0, and the update*List
     * methods treat 0 as the first load.
     */
    private int getAdapterCount() {
        int count = 0;
        try {
            count = getListView().getAdapter().getCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Called from fetchPage. The option lists are updated there, and only showTabs is posted,
     * which is skipped if the fragment is detached by then. Exceptions inside showTabs are printed
     * instead of being thrown.
     */
    private void applyResult(KeywordsSearchModel data) {
        updateTipLists(data);
        updateStoreLists(data);
        updateSortList(data);
        updateFilterList(data);
        updatePlazaName(data);
        final KeywordsSearchModel _data = data;
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (SearchListDataFragment.this.isAdded()) {
                    try {
                        SearchListDataFragment.this.showTabs(_data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Area options. After an area or sort choice, or when the adapter is empty, the list is
     * rebuilt from the response only if resetTipFlag is set. Otherwise it is restored from the
     * cache when both cached lists are non-empty, and left as it was if not. In every other case
     * it is rebuilt from the response. The result is never null and becomes the new cache.
     */
    private void updateTipLists(KeywordsSearchModel data) {
        if (this.filterMode == 1 || this.filterMode == 3 || getAdapterCount() == 0) {// 切换区域 排序 或第一次加载
            if (this.resetTipFlag) {
                this.tipList = KeywordsConverter.buildWholesKeyValues(data);
                this.tipChildList = KeywordsConverter.buildWholesGroups(data);
            } else if (!CollectionUtils.isEmpty(this.tipListCache) && !CollectionUtils
                .isEmpty(this.tipChildListCache)) {
                this.tipList = (ArrayList<KeyValueBean>) this.tipListCache.clone();
                this.tipChildList = (ArrayList<ArrayList<KeyValueBean>>) this.tipChildListCache.clone();
            }
            this.resetTipFlag = false;
        } else {
            this.tipList = KeywordsConverter.buildWholesKeyValues(data);
            this.tipChildList = KeywordsConverter.buildWholesGroups(data);
        }

        if (CollectionUtils.isEmpty(this.tipList)) {
            this.tipList = new ArrayList<KeyValueBean>();
        }
        if (CollectionUtils.isEmpty(this.tipChildList)) {
            this.tipChildList = new ArrayList<ArrayList<KeyValueBean>>();
        }
        this.tipListCache = (ArrayList<KeyValueBean>) this.tipList.clone();
        this.tipChildListCache = (ArrayList<ArrayList<KeyValueBean>>) this.tipChildList.clone();
    }

    /**
     * Same scheme as updateTipLists, applied to the category options, keyed on category or sort
     * choices and resetStoreFlag. It runs only in store mode; outside it the store lists are not
     * touched.
     */
    private void updateStoreLists(KeywordsSearchModel data) {
        if (isStoreMode()) {
            if (this.filterMode == 2 || this.filterMode == 3 || getAdapterCount() == 0) {// 切换品类
                // 或排序
                if (this.resetStoreFlag) {
                    this.storeList = KeywordsConverter.buildStoreCategories(data);
                    this.storeChildList = KeywordsConverter.buildStoreCategoryGroups(data);
                } else if (!CollectionUtils.isEmpty(this.storeListCache) && !CollectionUtils
                    .isEmpty(this.storeChildListCache)) {
                    this.storeList = (ArrayList<KeyValueBean>) this.storeListCache.clone();
                    this.storeChildList = (ArrayList<ArrayList<KeyValueBean>>) this.storeChildListCache.clone();
                }
                this.resetStoreFlag = false;
            } else {
                this.storeList = KeywordsConverter.buildStoreCategories(data);
                this.storeChildList = KeywordsConverter.buildStoreCategoryGroups(data);
            }

            if (CollectionUtils.isEmpty(this.storeList)) {
                this.storeList = new ArrayList<KeyValueBean>();
            }
            if (CollectionUtils.isEmpty(this.storeChildList)) {
                this.storeChildList = new ArrayList<ArrayList<KeyValueBean>>();
            }
            this.storeListCache = (ArrayList<KeyValueBean>) this.storeList.clone();
            this.storeChildListCache = (ArrayList<ArrayList<KeyValueBean>>) this.storeChildList.clone();
        }
    }

    /**
     * The sort options are rebuilt from the response unless the sort tab fired or the adapter is
     * empty. In those cases the cache is used if it has entries; otherwise the list ends empty and
     * showTabs adds no sort tab.
     */
    private void updateSortList(KeywordsSearchModel data) {
        if (this.filterMode != 3 && getAdapterCount() != 0) {
            this.sortList = KeywordsConverter.buildSortItems(data);
        } else if (!CollectionUtils.isEmpty(this.sortListCache)) {
            this.sortList = (ArrayList<KeyValueBean>) this.sortListCache.clone();
        }

        if (CollectionUtils.isEmpty(this.sortList)) {
            this.sortList = new ArrayList<KeyValueBean>();
        }
        this.sortListCache = (ArrayList<KeyValueBean>) this.sortList.clone();
    }

    /**
     * Filter options follow the same rule, except that both the filter tab and the sort tab keep
     * the cached list.
     */
    private void updateFilterList(KeywordsSearchModel data) {
        if (this.filterMode != 4 && this.filterMode != 3 && getAdapterCount() != 0) {
            this.filterList = KeywordsConverter.buildFilterItems(data.getFiltersData());
        } else if (!CollectionUtils.isEmpty(this.filterListCache)) {
            this.filterList = (ArrayList<FiltersDataModel.Data.FilterItem>) this.filterListCache.clone();
        }

        if (CollectionUtils.isEmpty(this.filterList)) {
            this.filterList = new ArrayList<FiltersDataModel.Data.FilterItem>();
        }

        this.filterListCache = (ArrayList<FiltersDataModel.Data.FilterItem>) this.filterList.clone();
    }

    /**
     * Rebuilds every tab on each response, in the order area, category (store mode only), sort,
     * filter. The bar is hidden for blog, topic and user searches but is still filled. The area
     * tab is skipped for news searches.
     */
    private void showTabs(KeywordsSearchModel data) {
        if ("blog".equals(searchParams.type) || "topic".equals(searchParams.type) || "user".equals(searchParams.type)) {
            expandTabView.setVisibility(View.GONE);
        } else {
            expandTabView.setVisibility(View.VISIBLE);
        }
        expandTabView.removeAllViews();

        // 地址
        if (!CollectionUtils.isEmpty(this.tipList)) {
            // Labels still equal to the default tabTitles[0] are replaced by the first area option
            // and its first child. An empty first child list throws inside the try and leaves
            // secondTabLabel unchanged.
            if (TextUtils.equals(tabTitles[0], this.firstTabLabel)) {
                try {
                    this.firstTabLabel = this.tipList.get(0).getValue();
                    if (!CollectionUtils.isEmpty(this.tipChildList)) {
                        this.secondTabLabel = this.tipChildList.get(0).get(0).getValue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (!"news".equals(searchParams.type)) {
                addTwoLevelTab(this.expandTabView, this.tipList, this.tipChildList, this.firstTabLabel,
                    this.secondTabLabel, this.firstTabValue);
            }
        }

        // 品类
        if ((isStoreMode()) && !CollectionUtils.isEmpty(this.storeList)) {
            if (TextUtils.equals(tabTitles[1], this.categoryLabel)) {
                try {
                    this.categoryLabel = this.storeList.get(0).getValue();
                    this.categorySubLabel = this.storeChildList.get(0).get(0).getValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            addCategoryTab(this.expandTabView, this.storeList, this.storeChildList, this.categoryLabel,
                this.categorySubLabel, this.categoryTabValue);
        }

        // 排序
        if (!CollectionUtils.isEmpty(this.sortList)) {
            // The sort label is passed as both the default selection and the title, so after a
            // pick the title shows the chosen option.
            addSortTab(this.expandTabView, this.sortList, this.sortLabel, this.sortLabel, 2);
        }

        // The filter title is tabTitles[3] in store mode and tabTitles[2] otherwise, matching the
        // arrays loaded in onCreateView.
        addFilterTab(this.expandTabView, data, isStoreMode() ? tabTitles[3] : tabTitles[2]);
    }

    /**
     * For a PLAZA search, sets the area tab title to the name of the response's plaza whose id
     * matches PlazaManager's current plaza. The flag is cleared before the lookup, so a missing
     * match is not retried.
     */
    private void updatePlazaName(KeywordsSearchModel data) {
        if (this.plazaNameUnset) {

            if ((this.searchParams.getSearchArea() == SearchArea.PLAZA)) {
                this.plazaNameUnset = false;

                List<WholesDataModel.Data.PlazaItem> plazaArray = data.getWholeShopping();
                if (plazaArray != null) {
                    for (WholesDataModel.Data.PlazaItem item : plazaArray) {
                        if (!TextUtils.isEmpty(item.plazaId)
                            && (item.plazaId.equals(PlazaManager.getInstance().getCurrentPlazaId()))) {
                            this.firstTabValue = item.plazaName;
                            break;
                        }
                    }
                }

            }
        }
    }

    /**
     * Blocking request that asserts it is not on the main thread. The offset is page times
     * pageSize; for example, page 2 with size 20 sends from 40. Optional filters are added only
     * when non-empty, which is how clearFilterParams drops them from the query. CITY searches turn
     * sorts on and always pass the sort pair; other areas turn sorts off. It returns null when
     * execute() gives no response, otherwise the response's data, which may itself be null.
     */
    private KeywordsSearchModel updateHasMore(int pageSize, int page) {
        ApiRequestHelper.assertNotOnMainThread();
        KeywordsSearchModel loadModel = null;
        SearchRequestBuilder builder = new SearchRequestBuilder();
        builder.setFrom(String.valueOf(page * pageSize)).setSize(String.valueOf(pageSize))
            .setLatitude(this.latitude).setLongitude(this.longitude)
            .setKeyword(this.searchParams.getKeyWord()).setType(this.searchParams.type)
            .setStoreFloor(this.searchParams.getFloor()).setTypes(true)
            .setUid(WandaAccountManager.getInstance().getUserId())
            .setDeviceId(UDIDUtil.getUdid(AppContextHolder.getAppContext()))
            .setMainFilter(this.searchParams.getMainFilter());
        if (!TextUtils.isEmpty(searchParams.countyId)) {
            builder.setCountyId(this.searchParams.countyId);
        }
        if (!TextUtils.isEmpty(searchParams.getPlazaId())) {
            builder.setPlazaId(this.searchParams.getPlazaId());
        }
        if (!TextUtils.isEmpty(searchParams.storeId)) {
            builder.setStoreId(this.searchParams.storeId);
        }
        if (!TextUtils.isEmpty(searchParams.getSortType())) {
            builder.setSortType(this.searchParams.getSortType());
            builder.setSortField(this.searchParams.getSortField());
        }
        if (!TextUtils.isEmpty(searchParams.getCategoryId())) {
            builder.setCategoryId(this.searchParams.getCategoryId());
        }
        if (!TextUtils.isEmpty(searchParams.brandId)) {
            builder.setBrandId(this.searchParams.brandId);
        }
        if (!TextUtils.isEmpty(searchParams.price)) {
            builder.setPrice(this.searchParams.price);
        }

        if (!TextUtils.isEmpty(searchParams.getFloor())) {
            builder.setFloor(this.searchParams.getFloor());
        }
        if (!TextUtils.isEmpty(searchParams.icon)) {
            builder.setIcon(this.searchParams.icon);
        }
        if (!TextUtils.isEmpty(searchParams.tag)) {
            builder.setTag(this.searchParams.tag);
        }
        if (!TextUtils.isEmpty(searchParams.filmArea)) {
            builder.setFilmArea(this.searchParams.filmArea);
        }
        if (!TextUtils.isEmpty(searchParams.filmDimen)) {
            builder.setFilmDimen(this.searchParams.filmDimen);
        }
        if (!TextUtils.isEmpty(searchParams.filmTypes)) {
            builder.setFilmTypes(this.searchParams.filmTypes);
        }
        if (!TextUtils.isEmpty(searchParams.filmDuration)) {
            builder.setFilmDuration(this.searchParams.filmDuration);
        }
        if (searchParams.getSearchArea() == SearchArea.CITY) {
            builder.setSorts(true);
            builder.setSortType(this.searchParams.getSortType());
            builder.setSortField(this.searchParams.getSortField());
            builder.setPlazaId(this.searchParams.getPlazaId());
        } else {
            builder.setSorts(false);
            builder.setPlazaId(this.searchParams.getPlazaId());
        }

        HttpResponse<KeywordsSearchModel> res = builder.build().execute();
        if (res == null) {
            return null;
        }
        loadModel = res.getData();
        return loadModel;
    }

    /**
     * Static: it is raised only through setMaxPage and reset to 0 by onCreateView and
     * onDestroyView; getLoadedCount adds one to it.
     */
    private static int maxPage = 0;

    /**
     * Keeps the largest page seen; smaller or equal values are ignored.
     */
    public static void setMaxPage(int page) {
        if (page > SearchListDataFragment.maxPage) {
            SearchListDataFragment.maxPage = page;
        }
    }

    /**
     * Builds the area pop-up. A null parent is ignored. A selection sets filterMode 1, renames the
     * tab unless the value is exactly 全部, and sets resetTipFlag when the value contains it. The
     * parent type picks the location field: 1 selects a county, 2 and 3 a plaza, and 4 a plaza
     * (flag 1) or a store (flag 2). Each case empties the other ids, so updateHasMore leaves an
     * emptied countyId or storeId out. Other types change no id but still reload.
     */
    public void addTwoLevelTab(final ExpandPopTabView tabView, List<KeyValueBean> groups,
        List<ArrayList<KeyValueBean>> childrens, String firstLabel, String secondLabel, final String title) {

        PopTwoListView popView = new PopTwoListView(getContext());
        popView.setDefaults(firstLabel, secondLabel);

        popView.setData(tabView, groups, childrens, new PopTwoListView.OnSelectedListener() {
            @Override
            public void onSelected(KeyValueBean parent, String parentKey,
                String parentLabel, String childLabel) {
                if (parent == null) {
                    return;
                }
                SearchListDataFragment.this.filterMode = 1;
                if (parent.getValue() == null || (!"全部".equals(parent.getValue()))) {
                    tabView.setToggleButtonText(parent.getValue());// 修改tab名称
                }
                if (!TextUtils.isEmpty(parent.getValue())) {
                    if (parent.getValue().contains("全部")) {
                        SearchListDataFragment.this.resetTipFlag = true;
                    } else {
                        SearchListDataFragment.this.resetTipFlag = false;
                    }
                }
                if (!TextUtils.isEmpty(parentLabel)) {
                    SearchListDataFragment.this.firstTabLabel = parentLabel;
                }
                SearchListDataFragment.this.secondTabLabel = childLabel;
                switch (parent.getType()) {
                    case 1:
                        SearchListDataFragment.this.searchParams.countyId = parent.getKey();
                        SearchListDataFragment.this.firstTabValue = parent.getValue();
                        SearchListDataFragment.this.searchParams.setPlazaId("");
                        SearchListDataFragment.this.searchParams.storeId = "";
                        break;
                    case 2:
                    case 3:
                        SearchListDataFragment.this.searchParams.setPlazaId(parent.getKey());
                        SearchListDataFragment.this.firstTabValue = parent.getValue();
                        SearchListDataFragment.this.secondTabLabel = parent.getValue();
                        SearchListDataFragment.this.searchParams.countyId = "";
                        SearchListDataFragment.this.searchParams.storeId = "";
                        break;
                    case 4:
                        if (parent.flag == 1) {
                            SearchListDataFragment.this.searchParams.setPlazaId(parent.getKey());
                            SearchListDataFragment.this.firstTabValue = parent.getValue();
                            SearchListDataFragment.this.searchParams.countyId = "";
                            SearchListDataFragment.this.searchParams.storeId = "";
                        } else if (parent.flag == 2) {// 门店筛选
                            SearchListDataFragment.this.searchParams.storeId = parent.getKey();
                            SearchListDataFragment.this.firstTabValue = parent.getValue();
                            SearchListDataFragment.this.searchParams.countyId = "";
                            SearchListDataFragment.this.searchParams.setPlazaId("");
                        }
                        break;
                }
                // mainFilter records which tab drove this load; updateHasMore sends it with every
                // request.
                SearchListDataFragment.this.searchParams.setMainFilter("wholes");
                SearchListDataFragment.this.requestLoad();
                SearchStatistics.trackResultQc(PlazaManager.getInstance().getCurrentCityId(), PlazaManager
                    .getInstance().getCurrentPlazaId(), SearchListDataFragment.this.searchParams.getKeyWord(),
                    SearchListDataFragment.this.searchParams.getFrom(), tabTitles[0] + "," + parentLabel
                        + "," + childLabel);
            }
        });
        tabView.addTab(title, popView);
    }

    /**
     * Builds the category pop-up. A selection sets filterMode 2 and takes the category id from
     * parent.getId(). Picking exactly 全部 resets the tab title to tabTitles[1]. resetStoreFlag
     * follows the same contains test as the area tab.
     */
    public void addCategoryTab(final ExpandPopTabView tabView, List<KeyValueBean> groups,
        List<ArrayList<KeyValueBean>> childrens, String firstLabel, String secondLabel, final String title) {

        PopTwoListView popView = new PopTwoListView(getContext());
        popView.setDefaults(firstLabel, secondLabel);

        popView.setData(tabView, groups, childrens, new PopTwoListView.OnSelectedListener() {
            @Override
            public void onSelected(KeyValueBean parent, String parentKey,
                String parentLabel, String childLabel) {
                if (parent == null) {
                    return;
                }
                SearchListDataFragment.this.filterMode = 2;
                if (parent.getValue() == null || (!"全部".equals(parent.getValue()))) {
                    tabView.setToggleButtonText(parent.getValue());// 修改tab名称
                }
                if ("全部".equals(parent.getValue())) {
                    SearchListDataFragment.this.categoryTabValue = tabTitles[1];
                } else {
                    SearchListDataFragment.this.categoryTabValue = parent.getValue();
                }
                if (!TextUtils.isEmpty(parent.getValue())) {
                    if (parent.getValue().contains("全部")) {
                        SearchListDataFragment.this.resetStoreFlag = true;
                    } else {
                        SearchListDataFragment.this.resetStoreFlag = false;
                    }
                }
                if (!TextUtils.isEmpty(parentLabel)) {
                    SearchListDataFragment.this.categoryLabel = parentLabel;
                }
                SearchListDataFragment.this.categorySubLabel = childLabel;
                SearchListDataFragment.this.searchParams.setCategoryId(parent.getId());
                SearchListDataFragment.this.searchParams.setMainFilter("category");
                SearchListDataFragment.this.requestLoad();
                SearchStatistics.trackResultQc(PlazaManager.getInstance().getCurrentCityId(), PlazaManager
                    .getInstance().getCurrentPlazaId(), SearchListDataFragment.this.searchParams.getKeyWord(),
                    SearchListDataFragment.this.searchParams.getFrom(), tabTitles[1] + "," + parentLabel
                        + "," + childLabel);
            }
        });
        tabView.addTab(title, popView);
    }

    /**
     * Adds nothing for an empty list. Every pick sets filterMode 3 and calls requestLoad, but only
     * mode 2 updates the sort pair, taking the field from the item's key and the type from its id.
     */
    public void addSortTab(final ExpandPopTabView mView, List<KeyValueBean> list,
        String selectLabel, final String title, final int mode) {

        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        PopOneListView listView = new PopOneListView(getContext());
        listView.setDefaultSelectByValue(selectLabel);
        listView.bindData(list, mView, new PopOneListView.OnValueSelectedListener() {
            @Override
            public void onSelected(String value, KeyValueBean item) {
                SearchListDataFragment.this.filterMode = 3;
                if (value == null || (!"全部".equals(value))) {
                    mView.setToggleButtonText(value);// 修改tab名称
                }
                if (2 == mode) {
                    SearchListDataFragment.this.searchParams.setSortField(item.getKey());
                    SearchListDataFragment.this.searchParams.setSortType(item.getId());
                    SearchListDataFragment.this.sortLabel = value;
                    SearchStatistics.trackResultPx(PlazaManager.getInstance().getCurrentCityId(),
                            PlazaManager.getInstance().getCurrentPlazaId(),
                            SearchListDataFragment.this.searchParams.getKeyWord(),
                            SearchListDataFragment.this.searchParams.getFrom(),
                            SearchListDataFragment.tabTitles[1] + "," + value);
                }
                SearchListDataFragment.this.requestLoad();
            }
        });
        mView.addTab(title, listView);
    }

    // 曝光次数
    public int getLoadedCount() {
        // Counts pages from zero, so maxPage 2 gives 3; buildResultIdMap uses this as the number
        // of ids to report.
        return maxPage + 1;
    }

    /**
     * Builds the filter pop-up. The tab is added before setData, and setSons restores the previous
     * selection. Reset only clears the filter fields in searchParams. A change stores the
     * selection, rebuilds the filter fields from it, resets paging and scroll position, sets
     * mainFilter to filter and calls requestLoad.
     */
    public void addFilterTab(ExpandPopTabView expandTabView, KeywordsSearchModel data, String title) {

        PopFilterUnionListView filterView = new PopFilterUnionListView(getContext());
        filterView.setOnResetButtonListener(new PopFilterUnionListView.OnResetListener() {
            @Override
            public void onReset() {
                clearFilterParams();
            }
        });
        filterView.setSons(this.selectedFilterItems, false);
        expandTabView.addTab(title, filterView);
        filterView.setData(this.filterList, this.expandTabView,
            new PopFilterUnionListView.OnSonsChangedListener() {
                @Override
                public void onSonsChanged(ArrayList<FiltersDataModel.Data.SonsItem> sons) {
                    SearchListDataFragment.this.filterMode = 4;
                    SearchListDataFragment.this.selectedFilterItems = sons;
                    SearchListParamsModel paramsModel = buildFilterParams(sons);
                    if (paramsModel != null) {
                        applyFilterParams(paramsModel);
                    }
                    SearchListDataFragment.this.resetPaging();
                    SearchListDataFragment.this.scrollToTop();
                    SearchListDataFragment.this.searchParams.setMainFilter("filter");

                    SearchListDataFragment.this.requestLoad();
                }
            });
    }

    /**
     * Empties every filter field that applyFilterParams can set; area, sort, keyword and
     * mainFilter are left alone. Empty values are skipped by updateHasMore.
     */
    private void clearFilterParams() {
        this.searchParams.setCategoryId("");
        this.searchParams.brandId = "";
        this.searchParams.setFloor("");
        this.searchParams.icon = "";
        this.searchParams.price = "";
        this.searchParams.filmArea = "";
        this.searchParams.filmDimen = "";
        this.searchParams.filmTypes = "";
        this.searchParams.filmDuration = "";
        this.searchParams.tag = "";
    }

    /**
     * Clears first so fields missing from the new selection don't linger, then copies the
     * non-empty ones. ver ends as the last non-empty field in the fixed order: category, brand,
     * floor, icon, tag, price, then the film fields. For example, brand 12 with price 0-100
     * reports 0-100. The tracked label is tabTitles[2] joined with ver.
     */
    private void applyFilterParams(SearchListParamsModel filterParams) {
        clearFilterParams();
        String ver = "";
        if (!TextUtils.isEmpty(filterParams.getCategoryId())) {
            this.searchParams.setCategoryId(filterParams.getCategoryId());
            ver = filterParams.getCategoryId();
        }
        if (!TextUtils.isEmpty(filterParams.brandId)) {
            this.searchParams.brandId = filterParams.brandId;
            ver = filterParams.brandId;
        }
        if (!TextUtils.isEmpty(filterParams.getFloor())) {
            this.searchParams.setFloor(filterParams.getFloor());
            ver = filterParams.getFloor();
        }
        if (!TextUtils.isEmpty(filterParams.icon)) {
            this.searchParams.icon = filterParams.icon;
            ver = filterParams.icon;
        }
        if (!TextUtils.isEmpty(filterParams.tag)) {
            this.searchParams.tag = filterParams.tag;
            ver = filterParams.tag;
        }
        if (!TextUtils.isEmpty(filterParams.price)) {
            this.searchParams.price = filterParams.price;
            ver = filterParams.price;
        }
        if (!TextUtils.isEmpty(filterParams.filmArea)) {
            this.searchParams.filmArea = filterParams.filmArea;
            ver = filterParams.filmArea;
        }
        if (!TextUtils.isEmpty(filterParams.filmDimen)) {
            this.searchParams.filmDimen = filterParams.filmDimen;
            ver = filterParams.filmDimen;
        }
        if (!TextUtils.isEmpty(filterParams.filmTypes)) {
            this.searchParams.filmTypes = filterParams.filmTypes;
            ver = filterParams.filmTypes;
        }
        if (!TextUtils.isEmpty(filterParams.filmDuration)) {
            this.searchParams.filmDuration = filterParams.filmDuration;
            ver = filterParams.filmDuration;
        }

        SearchStatistics.trackResultSx(PlazaManager.getInstance().getCurrentCityId(), PlazaManager
            .getInstance().getCurrentPlazaId(), this.searchParams.getKeyWord(), this.searchParams.getFrom(),
            tabTitles[2] + "," + ver);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_list_main_tab;
    }

    /**
     * super.onDestroyView runs first, and the rest sits in a try so a reporting failure can't
     * break teardown. A search that had recommended results reports the few-result cancel.
     * Otherwise the cancel event carries the JSON of buildResultIdMap and the loaded-page count as
     * a string. The static maxPage is reset to 0.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // 退出搜索 如果有无搜索结果
            if (this.recommendResultCount > 0) {
                SearchStatistics.trackLessResultCancel(PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(), this.searchParams.getKeyWord(),
                    this.searchParams.getFrom());
            }else {
                SearchStatistics.trackResultCancel(PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(), this.searchParams.getFrom(),
                    new Gson().toJson(buildResultIdMap()),"" +
                        this.getLoadedCount()
                );
            }
            if (expandTabView != null) {
                expandTabView.dismissPopup();
            }
            maxPage = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns at most one entry, keyed by searchParams.type, holding the ids of the first
     * getLoadedCount() items; for example, maxPage 1 gives the first two ids. With fewer items
     * than that, get throws and the exception is printed. The map then stays empty because put is
     * never reached. An empty adapter also gives an empty map.
     */
    public Map<String,String[]> buildResultIdMap(){
        Map<String,String[]> ret =new HashMap<>();
        if( this.mAdapter.getItems().size()>0)
        {
            try {
                List<KeyWordSearchDataModel> array=this.mAdapter.getItems();
                String[] strArray=new String[this.getLoadedCount()];
                for(int index=0;index<this.getLoadedCount();index++)
                {
                    strArray[index]=array.get(index).getId();
                }
                ret.put(this.searchParams.type,strArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }


    @Override
    protected int getEmptyMessageResId() {
        return R.string.search_list_no_data;
    }

    /**
     * The empty view appears only when there are neither normal nor head-type results. Its message
     * is the category name formatted into the string resource, with markup stripped by
     * Html.fromHtml(...).toString(), and Retry calls requestLoad. When either count is positive,
     * the list is kept, the adapter is notified and the bottom view is hidden.
     */
    @Override
    protected void showEmptyTips() {
        if (this.normalResultCount <= 0 && this.headTypeCount <= 0) {
            EmptyTipsHelper.showEmpty(this.mRefreshView, Html.fromHtml(
                ResourceUtils.getString(getEmptyMessageResId(), new Object[] {
                    searchParams.getCategoryName()
                })).toString(),
                new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        SearchListDataFragment.this.requestLoad();
                    }
                });
        } else {
            this.mAdapter.notifyDataChanged();
            hideBottomView();
        }
    }

    /**
     * Never returns null. Selected items are grouped by itemType into comma-joined strings per
     * field; for example, brands "12" then "34" give "12,34". A value already present as an entry
     * of the string is not appended again. Types not handled below are ignored.
     */
    private SearchListParamsModel buildFilterParams(List<FiltersDataModel.Data.SonsItem> items) {
        SearchListParamsModel filterParams = new SearchListParamsModel();
        if ((items == null) || (items.size() == 0)) {
            return filterParams;
        }
        for (int i = 0; i < items.size(); i++) {
            FiltersDataModel.Data.SonsItem item = items.get(i);
            StringBuffer buffer;
            String strValue;
            // Item types map to fields: 1 is category (item.id), 4 is icon (item.key), 16 is tag,
            // 2 is brand, 3 is floor, and 6 to 8 are the film fields (item.value). Types 5 (price)
            // and 9 (duration) are ranges.
            switch (item.itemType) {
                case 1:
                    strValue = filterParams.getCategoryId();
                    filterParams.setCategoryId(true == TextUtils.isEmpty(strValue) ? item.id : (strValue != null) && containsEntry(strValue, item.id) ? strValue : strValue + "," + item.id);
                    break;

                case 4:
                    strValue = filterParams.icon;
                    filterParams.icon = (true == TextUtils.isEmpty(strValue) ? item.key : (strValue != null) && containsEntry(strValue, item.key) ? strValue : strValue + "," + item.key);
                    break;
                case 16:
                    strValue = filterParams.tag;
                    filterParams.tag = (true == TextUtils.isEmpty(strValue) ? item.value : (strValue != null) && containsEntry(strValue, item.value) ? strValue : strValue + "," + item.value);
                    break;
                case 2:
                    strValue = filterParams.brandId;
                    filterParams.brandId = (true == TextUtils.isEmpty(strValue) ? item.value : (strValue != null) && containsEntry(strValue, item.value) ? strValue : strValue + "," + item.value);
                    break;
                case 3:
                    strValue = filterParams.getFloor();
                    filterParams.setFloor(true == TextUtils.isEmpty(strValue) ? item.value : (strValue != null) && containsEntry(strValue, item.value) ? strValue : strValue + "," + item.value);
                    break;
                case 5:
                    buffer = new StringBuffer();
                    // A range is first-after with a missing end left blank; for example, first 100
                    // and no after give 100-.
                    buffer.append(true == TextUtils.isEmpty(item.first) || item == null ? "" : item.first).append("-").append(true == TextUtils.isEmpty(item.after) || item == null ? "" : item.after);
                    strValue = filterParams.price;
                    filterParams.price = (true == TextUtils.isEmpty(strValue) ? buffer.toString() : (strValue != null) && containsEntry(strValue, buffer.toString()) ? strValue : strValue + "," + buffer.toString());
                    break;

                case 6:
                    strValue = filterParams.filmArea;
                    filterParams.filmArea = (true == TextUtils.isEmpty(strValue) ? item.value : (strValue != null) && containsEntry(strValue, item.value) ? strValue : strValue + "," + item.value);
                    break;
                case 7:
                    strValue = filterParams.filmDimen;
                    filterParams.filmDimen = (true == TextUtils.isEmpty(strValue) ? item.value : (strValue != null) && containsEntry(strValue, item.value) ? strValue : strValue + "," + item.value);
                    break;
                case 8:
                    strValue = filterParams.filmTypes;
                    filterParams.filmTypes = (true == TextUtils.isEmpty(strValue) ? item.value : (strValue != null) && containsEntry(strValue, item.value) ? strValue : strValue + "," + item.value);
                    break;
                case 9:
                    buffer = new StringBuffer();
                    buffer.append(true == TextUtils.isEmpty(item.first) || item == null ? "" : item.first).append("-").append(true == TextUtils.isEmpty(item.after) || item == null ? "" : item.after);
                    strValue = filterParams.filmDuration;
                    filterParams.filmDuration = (true == TextUtils.isEmpty(strValue) ? buffer.toString() : (strValue != null) && containsEntry(strValue, buffer.toString()) ? strValue : strValue + "," + buffer.toString());
                    break;
                default:
                    break;
            }


        }
        return filterParams;

    }

    /**
     * True when value is one whole entry of the comma-joined string.
     */
    private static boolean containsEntry(String joined, String value) {
        // Wrapping both strings in commas stops partial matches: in 12,34 the value 3 is not found
        // but 34 is.
        return ("," + joined + ",").contains("," + value + ",");
    }

    /**
     * Extends the base track module with the SEARCH_RES_CLICK event.
     */
    @Override
    public TrackModule getTrackModule() {
        return super.getTrackModule()
                .withEvent("SEARCH_RES_CLICK");
    }
}
