/*
 * Paged list of flash-pay stores, shown as the single tab of FlashPayHomeFragment. onCreate finds
 * the host in the activity's fragment container, parses the same "extra_data" JSON the host does,
 * and reads the cached location. The data source fetches pages of 10 starting at page 1, with
 * filters read from the shared TradeManager. The first page's response also builds the search
 * header on the UI thread; its submit listener refreshes the list and its close listener collapses
 * the host's banner. onDataLoaded records whether the last page had items, and hasMoreData uses
 * that to stop paging.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.model.AppSearchParamsModel;
import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderOptionView;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.trade.manager.TradeManager;
import com.galvalio.o2o.business.trade.model.FlashPayDataModel;
import com.galvalio.o2o.business.trade.model.FlashPayModel;
import com.galvalio.o2o.business.trade.mvc.adapter.FlashPayListAdapter;
import com.galvalio.o2o.business.trade.mvc.binder.SearchHeaderController;
import com.galvalio.o2o.business.trade.mvc.view.FlashPayListHeaderView;
import com.galvalio.o2o.business.trade.utils.FlashPayStatTracker;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪惠列表
 */
@NBSInstrumented
public class FlashPayListFragment extends AsyncLoadListFragment<FlashPayDataModel> {

    private FlashPayListHeaderView headerView;

    private AppSearchHeaderOptionView headerOptionView;

    /**
     * Longitude and latitude stay 0 when no cached location exists, and are sent as they are with
     * every page request.
     */
    private double longitude = 0;

    private double latitude = 0;

    /**
     * Null when the container holds some other fragment; closing the header then does nothing.
     */
    private FlashPayHomeFragment homeFragment = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks the host up through the activity's fragment manager and matches it by type only,
        // so getActivity must be non-null at onCreate.
        Fragment parentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (parentFragment instanceof FlashPayHomeFragment) {
            homeFragment = (FlashPayHomeFragment) parentFragment;
        }

        parseArguments();

        // Location is read only here, so later changes don't reach the requests while this
        // instance lives.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            this.longitude = location.getLongitude();
            this.latitude = location.getLatitude();
        }
    }

    /**
     * 解析Fragment参数
     */
    private AppSearchParamsModel searchParams;

    private void parseArguments() {
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                String data = arguments.getString("extra_data");
                if (!TextUtils.isEmpty(data)) {
                    Gson gson = GsonProvider.getGson();
                    searchParams = (!(gson instanceof Gson)
                            ? gson.fromJson(data, AppSearchParamsModel.class)
                            : NBSGsonInstrumentation.fromJson(gson, data, AppSearchParamsModel.class));
                }
            }
        }
    }

    @Override
    protected BaseListAdapter2<FlashPayDataModel> createAdapter() {
        // Without params the adapter defaults to the plaza search area.
        SearchArea area = SearchArea.PLAZA;
        if (searchParams != null) {
            area = searchParams.getSearchArea();
        }
        return new FlashPayListAdapter(area);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        initHeaderViews();
        // Tracks one list view per inflation, with the current city and plaza ids.
        FlashPayStatTracker.trackFlashPayList(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_flash_pay_list;
    }

    @Override
    protected int getStartPage() {
        // Pages are 1-based; fetchPage treats page 1 as the one that also builds the header.
        return 1;
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    private void initHeaderViews() {
        headerView = (FlashPayListHeaderView) mContentView.findViewById(R.id.flashpay_list_header_container);
        headerOptionView = (AppSearchHeaderOptionView) mContentView.findViewById(R.id.search_header_option_container);
    }

    @Override
    protected DataSource<FlashPayDataModel> createDataSource() {
        return new DataSource<FlashPayDataModel>() {
            @Override
            protected List<FlashPayDataModel> fetchPage(int count, int requestPage) {
                FlashPayModel response = null;
                // A detached fragment returns null without sending a request.
                if (!isAdded()) {
                    return null;
                }

                // Plaza, category and sort come from the TradeManager singleton that the host
                // seeded, so changing them there affects the next fetch.
                response = ApiRequestHelper.fetchFlashPay(searchParams, TradeManager.getInstance().getPlazaId(), TradeManager.getInstance().getCategoryIdString(), TradeManager.getInstance().getSortIdString(),
                        latitude, longitude, count, requestPage);
                // Null marks a failed fetch, unlike the empty list returned below for a successful
                // response with no stores.
                if (response == null || !ResponseUtils.isSuccess(response.getStatus())) {
                    return null;
                }

                // Each first-page load, including every refresh, builds a new header controller
                // and binds it to the fresh response.
                if (requestPage == 1) {
                    // 加载列表头部的相关数据
                    final FlashPayModel responseModel = response;
                    // Header views are touched on the UI thread, hence the post; responseModel is
                    // a final copy so the inner class can use it.
                    ToastUtils2.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            SearchHeaderController controller = new SearchHeaderController(headerOptionView);
                            controller.setTextListener(new SearchHeaderController.OnKeywordSubmitListener() {

                                @Override
                                public void onText(String text) {
                                    if (!TextUtils.isEmpty(text)) {
                                        // 选定了之后需要等待300ms再刷新列表
                                        ToastUtils2.runOnUiThreadDelayed(new Runnable() {

                                            @Override
                                            public void run() {
                                                // Waits 300 ms after a non-empty keyword, then
                                                // refreshes and jumps the list to its first row.
                                                refreshData();

                                                // 使得点击搜索结果成功后，列表滑动至顶部
                                                ((ListView) mRefreshView.getRefreshableView()).setSelection(0);
                                            }
                                        }, 300);
                                    }
                                }
                            });

                            controller.setCategoryListener(new SearchHeaderController.OnFilterChangedListener() {

                                // Changes in category visibility are ignored.
                                @Override
                                public void onCategoryVisible(boolean categoryVisible) {
                                }
                            });

                            controller.setCloseListener(new SearchHeaderController.OnHeaderCollapseListener() {

                                @Override
                                public void onClose() {
                                    // 收起广告位
                                    if (homeFragment != null) {
                                        // Closing the header collapses the host's banner, but only
                                        // if a host was found in onCreate.
                                        homeFragment.collapseAdvertise();
                                    }
                                }
                            });
                            // Query type and area are set on the controller only when params
                            // exist.
                            if (searchParams != null) {
                                controller.setQueryType(searchParams.getQueryType());
                                controller.setSearchArea(searchParams.getSearchArea());
                            }
                            controller.bind(headerView, responseModel);
                        }
                    });
                }

                if (response.getData() != null && response.getData().getStores() != null) {
                    return response.getData().getStores();
                } else {
                    return new ArrayList<FlashPayDataModel>();
                }
            }
        };
    }

    private boolean hasData = true;

    @Override
    protected void onDataLoaded(int page, int count, List<FlashPayDataModel> data) {
        // A null or empty page marks the end. For example, page 3 with 10 items keeps hasData
        // true, while page 4 with 0 items sets it false.
        if (data == null || data.size() < 1) {
            hasData = false;
        } else {
            hasData = true;
        }
        super.onDataLoaded(page, count, data);
    }

    @Override
    protected boolean hasMoreData() {
        // Paging continues while the last page was non-empty, or always when the footer is forced
        // on.
        return (hasData || isFooterAlwaysShown()) ? true : false;
    }

    /**
     * @description 展示底部加载视图
     * @param bottomView
     */
    @Override
    protected void showLoadMoreTips(View bottomView) {
        // Shows the loading tip on the given view, but clears the no-more-data tip from
        // mBottomView's inner view.
        TipsViewHelper.createTipsView(bottomView, TipsType.LOADING_MORE);
        TipsViewHelper.removeTips(mBottomView.getBottomView(), new TipsType[]{TipsType.COMMON_NO_MORE_DATA});
    }

    @Override
    protected void hideBottomView() {
        // Keeps the footer visible and swaps the loading tip for the no-more-data tip instead of
        // hiding it.
        mBottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(mBottomView.getBottomView(), new TipsType[]{TipsType.LOADING_MORE});
        TipsViewHelper.createTipsView(mBottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
    }

    @Override
    protected void showBottomView() {
        // The reverse swap: the loading tip is shown and the no-more-data tip removed.
        mBottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.createTipsView(mBottomView.getBottomView(), TipsType.LOADING_MORE);
        TipsViewHelper.removeTips(mBottomView.getBottomView(), new TipsType[]{TipsType.COMMON_NO_MORE_DATA});
    }

    /**
     * 处理物理键点击事件，供上层Fragment使用
     * 
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the header menu expanded only collapses the menu and consumes the key; any
        // other key, or Back with the menu closed, goes to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && headerOptionView.isExpanded()) {
            // 展开下拉Header菜单时的回退响应
            headerOptionView.setExpanded(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    };
}
