/*
 * Hosts the zone tabs (all, supermarket, convenience store), each page a GoodsuperListFragment for
 * one zone type. On inflation a background thread fetches a zero-size result from GoodsuperApi
 * only to learn which tabs the server offers. Back on the UI thread, buildTabInfos turns those
 * flags into tabInfos, and applyTabs creates one page per entry, or shows the empty view, whose
 * refresh restarts the load. tabInfos keeps the same order as the pages, which onPageSelected
 * relies on to report the selected tab. A GPS listener keeps location current for later loads, and
 * a floating entrance image is shown depending on saved preferences.
 */
package com.galvalio.o2o.business.goodsupermarket.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.goodsupermarket.api.GoodsuperApi;
import com.galvalio.o2o.business.goodsupermarket.model.GoodsuperResultModel;
import com.galvalio.o2o.business.goodsupermarket.model.GoodsuperTabInfoModel;
import com.galvalio.o2o.business.goodsupermarket.model.GoodsuperTabModel;
import com.galvalio.o2o.business.goodsupermarket.statistics.GoodsuperStatistics;
import com.galvalio.o2o.business.sales.type.EntranceType;
import com.galvalio.o2o.business.supermarket.view.ShoppingCenterEmptyView;
import com.galvalio.o2o.business.supermarket.view.ShoppingZoneTabView;
import com.galvalio.o2o.ffcommon.view.floatingview.DragImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 好商超tab页，包括全部、超市购物、便利店
 */
@NBSInstrumented
public class GoodsuperTabFragment extends TabHostFragment {
    private ShoppingCenterEmptyView emptyView;
    private DragImageView dragImageView;
    /**
     * Tab descriptions in page order; rebuilt on each successful load and read by position in
     * onPageSelected.
     */
    private List<GoodsuperTabInfoModel> tabInfos = new ArrayList<GoodsuperTabInfoModel>();
    /**
     * Only the GPS listener assigns this field, so it stays null until a fix is delivered.
     */
    private GalvalioLocation location;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        GoodsuperStatistics.trackStoreDetailSwitch();
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // findViews must run first, because the empty-state paths in loadTabs use emptyView.
        findViews();
        loadTabs();
        setupEntrance();
    }

    private void findViews() {
        emptyView = (ShoppingCenterEmptyView) mContentView.findViewById(R.id.empty_view);
    }

    private void loadTabs() {
        // A separate thread is needed because GoodsuperApi.fetch throws on the UI thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                if (isAdded()) {
                    // The listener is added just before the fetch, so unless it has already
                    // delivered a fix, the tab request goes out with -1 coordinates.
                    LocationManager2.getInstance().addGpsListener(locationListener);
                    ToastUtils2.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            showLoadingView();
                        }
                    });
                    final GoodsuperResultModel result = fetchTabData();
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment can be detached while the request runs; its views would
                            // be unusable then, so the result is dropped.
                            if (!isAdded()) {
                                return;
                            }
                            dismissLoadingView();
                            // A missing level anywhere in the response (result, data or tab) shows
                            // the empty state with a refresh action.
                            if (result == null || result.getData() == null || result.getData().getTab() == null) {
                                GoodsuperTabFragment.this.showEmptyState();
                            } else {
                                GoodsuperTabModel resultTab = result.getData().getTab();
                                buildTabInfos(resultTab);
                                applyTabs();
                            }

                        }
                    });
                }
            }
        }).start();
    }

    private void buildTabInfos(GoodsuperTabModel tab) {
        // Cleared first so a reload after refresh doesn't append duplicates. Tabs are added in a
        // fixed order (all, supermarket, convenience store), each only when its flag is set; the
        // types string becomes the list page's zone type and the statistics key in onPageSelected.
        tabInfos.clear();
        if (tab.hasAll()) {
            GoodsuperTabInfoModel allTab = new GoodsuperTabInfoModel();
            allTab.setId("goodsuper_all");
            allTab.setName(ResourceUtils.getString(R.string.shopping_zone_tabs_name_all));
            allTab.setTypes("marketConv");
            tabInfos.add(allTab);
        }
        if (tab.hasMarket()) {
            GoodsuperTabInfoModel marketTab = new GoodsuperTabInfoModel();
            marketTab.setId("goodsuper_market");
            marketTab.setName(ResourceUtils.getString(R.string.shopping_zone_tabs_name_supermarket));
            marketTab.setTypes("market");
            tabInfos.add(marketTab);
        }
        if (tab.hasConvStore()) {
            GoodsuperTabInfoModel convStoreTab = new GoodsuperTabInfoModel();
            convStoreTab.setId("goodsuper_cinvstore");
            convStoreTab.setName(ResourceUtils.getString(R.string.goodsuper_tabs_name_convstore));
            convStoreTab.setTypes("convStore");
            tabInfos.add(convStoreTab);
        }
    }

    protected void showEmptyState() {
        // The refresh listener is set on every call, and a refresh reruns the whole tab load.
        emptyView.show();
        emptyView.setOnRefreshListener(new ShoppingCenterEmptyView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadTabs();
            }
        });
    }

    private void applyTabs() {
        // A response whose tab has no flags set leaves tabInfos empty and also ends in the empty
        // state.
        if (CollectionUtils.isEmpty(tabInfos)) {
            showEmptyState();
        } else {
            emptyView.hide();
            List<TabInfo> fragments = createTabDelegates();
            // The offscreen limit equals the tab count, so with 3 tabs every page stays created
            // while swiping instead of being rebuilt.
            mViewPager.setOffscreenPageLimit(fragments.size());
            setFragments(fragments);
        }
    }

    /**
     * Reads the location once; -1 stands for an unknown coordinate. Offset 0 and size 0 ask for no
     * list items, only the tab flags.
     */
    private GoodsuperResultModel fetchTabData() {
        double latitude = -1;
        double longitude = -1;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        // 获取tab页面不需要数据
        return GoodsuperApi.fetch("marketConv", latitude, longitude, 0, 0);
    }

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // Tabs aren't known when the fragment is created; they are supplied later through
        // setFragments in applyTabs.
        return null;
    }

    private void setupEntrance() {
        // The image is created on every inflation but only shown when the entrance is enabled and
        // the saved entrance type is the celebration type; a click then goes to
        // GoodsuperTabFragment$4.
        dragImageView = new DragImageView(getActivity());
        final int entranceType = getEntranceType(true);
        if (AppPrefs.isEntranceEnabled() && entranceType == EntranceType.CELEBRATION.getType()) {
            dragImageView.setImageResource(R.drawable.icon_celebrate_entrance);
            dragImageView.setClickListener(new GoodsuperTabFragment$4(this));
            dragImageView.show();
        } else {
            dragImageView.hide();
        }
    }

    private static int getEntranceType(boolean refresh) {
        // Both branches read AppPrefs.getEntranceType(), so the refresh flag doesn't change the
        // result.
        return refresh ? AppPrefs.getEntranceType() : AppPrefs.getEntranceType();
    }
    
    private List<TabInfo> createTabDelegates() {
        List<TabInfo> delegates = new ArrayList<TabInfo>();
        // With one tab, the tab view is inflated in its single-tab form.
        boolean isSingleTab = tabInfos.size() == 1;
        for (GoodsuperTabInfoModel tabModel : tabInfos) {
            // Each page pairs a tab spec, keyed by the tab id, with a GoodsuperListFragment whose
            // arguments carry the tab's types as its zone type.
            delegates.add(new TabInfo(new TabSpec(tabModel.getId(), createTabView(tabModel.getName(), isSingleTab)),
                    GoodsuperListFragment.class, GoodsuperListFragment.newArguments(tabModel.getTypes())));
        }
        return delegates;
    }

    private ShoppingZoneTabView createTabView(String tabName, boolean isSingleTab) {
        ShoppingZoneTabView tabView = ShoppingZoneTabView.inflate(AppContextHolder.getContext(), isSingleTab);
        tabView.setTabName(tabName);
        return tabView;
    }

    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {
        @Override
        public void onLocationChanged(GalvalioLocation newLocation) {
            if (newLocation != null) {
                // Null fixes are ignored, keeping the last known location.
                GoodsuperTabFragment.this.location = newLocation;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_goodsuper_tabs_fragment;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
    }

    @Override
    protected void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        super.onPageSelected(position);
        // position indexes tabInfos directly, which works because createTabDelegates builds pages
        // in tabInfos order; an empty list is skipped, since no pages exist then.
        if (!CollectionUtils.isEmpty(tabInfos)) {
            GoodsuperTabInfoModel info = tabInfos.get(position);
            if ("marketConv".equals(info.getTypes())) {
                GoodsuperStatistics.trackAllTab();
            } else if ("market".equals(info.getTypes())) {
                GoodsuperStatistics.trackSmarketTab();
            } else if ("convStore".equals(info.getTypes())) {
                GoodsuperStatistics.trackCstoreTab();
            }
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onDestroy() {
        // dragImageView is null if the fragment is destroyed before setupEntrance ran; the image
        // is hidden before the base class tears down.
        if (dragImageView != null) {
            dragImageView.hide();
        }
        super.onDestroy();
    }
}
