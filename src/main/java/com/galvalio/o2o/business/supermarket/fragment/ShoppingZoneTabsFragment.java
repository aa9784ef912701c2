/*
 * Hosts the shopping-zone screen as a tab pager whose tabs come from the server. After inflation
 * it fetches the zone list and an advertisement on a background thread. Back on the UI thread, it
 * turns the returned tab model into an ordered list of tab infos, builds one
 * ShoppingZoneListFragment per tab keyed by a type string, and shows the ad banner above the
 * pager. The same tabInfos list drives the page-selected statistics, so its order must match the
 * pager positions. A draggable celebration entrance is shown or hidden separately, and hidden
 * again on destroy.
 */
package com.galvalio.o2o.business.supermarket.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.type.EntranceType;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListRemoteModel;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneTabInfoModel;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneTabModel;
import com.galvalio.o2o.business.supermarket.support.SupermarketApi;
import com.galvalio.o2o.business.supermarket.support.SupermarketStatLogger;
import com.galvalio.o2o.business.supermarket.view.ShoppingCenterEmptyView;
import com.galvalio.o2o.business.supermarket.view.ShoppingZoneTabView;
import com.galvalio.o2o.ffcommon.view.floatingview.DragImageView;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ShoppingZoneTabsFragment extends TabHostFragment {

    /**
     * Ad space identifier passed unchanged to the advertise request.
     */
    public static String advertiseSpaceId = "7684CCF29A4CB27FFABA36022CF7896A";

    private LinearLayout advertiseContainer;
    private ShoppingCenterEmptyView emptyView;
    private DragImageView dragEntranceView;

    /*********************** 逻辑相关 ***********************/
    private ShoppingZoneTabModel tabModel;
    /**
     * Tab order here equals pager position order; buildTabInfos refills it on each successful load
     * and onPageSelected reads it.
     */
    private List<ShoppingZoneTabInfoModel> tabInfos = new ArrayList<ShoppingZoneTabInfoModel>();
    /**
     * Last non-null fix delivered by locationListener; while it is still null, requestZoneList
     * sends -1 for both coordinates.
     */
    private GalvalioLocation location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts an entry each time the fragment resumes, not only on first creation.
        SupermarketStatLogger.trackMallListEnter();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Views are looked up before loadData because its UI callback uses emptyView and
        // advertiseContainer.
        initViews();
        loadData();
        initDragEntrance();
    }

    private void initViews() {
        emptyView = (ShoppingCenterEmptyView) mContentView.findViewById(R.id.empty_view);
        advertiseContainer = (LinearLayout) mContentView.findViewById(R.id.shopping_zone_advertise_view);
    }

    private void loadData() {
        // Network requests run on a plain background thread; every view change is posted back with
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If the fragment is not attached, nothing is loaded and no loading view appears.
                if (isAdded()) {
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoadingView();
                        }
                    });
                    // Registers for location updates before the zone request, but the request
                    // reads whatever location is already stored, so an update arriving later only
                    // affects the next load.
                    LocationManager2.getInstance().addGpsListener(locationListener);
                    final ShoppingZoneListRemoteModel remoteModel = requestZoneList();
                    // The two requests run one after another on this thread, so the UI waits for
                    // both before anything is shown.
                    final AdvertiseResponseModel advertiseModel = requestAdvertise();

                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Rechecked because the fragment may have been detached while the
                            // requests ran.
                            if (isAdded()) {
                                dismissLoadingView();
                                // A missing model, data or tab counts as failure and shows the
                                // empty view; the advertisement is then not shown either.
                                if (remoteModel != null && remoteModel.getData() != null
                                        && remoteModel.getData().getTab() != null) {
                                    tabModel = remoteModel.getData().getTab();
                                    // tabInfos must be filled before setupTabs builds fragments
                                    // from it.
                                    buildTabInfos();
                                    setupTabs();
                                    showAdvertise(advertiseModel);
                                } else {
                                    showEmptyView();
                                }
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Appends up to five tabs in fixed order (all, plaza, store, market, elec), each only if the
     * tab model reports it. The all tab is a fresh model with an empty type; the others reuse the
     * server's models and overwrite their id, name and type. Example: with only plaza and market
     * present, plaza sits at position 0 and market at position 1.
     */
    private void buildTabInfos() {
        // Cleared first so a reload after a retry does not duplicate tabs.
        tabInfos.clear();
        if (tabModel.hasAll()) {
            ShoppingZoneTabInfoModel all = new ShoppingZoneTabInfoModel();
            all.setId("shopping_zone_all");
            all.setName(ResourceUtils.getString(R.string.shopping_zone_tabs_name_all));
            all.setTypes("");
            tabInfos.add(all);
        }
        if (tabModel.hasPlaza()) {
            ShoppingZoneTabInfoModel plaza = tabModel.getPlaza();
            plaza.setId("shopping_zone_shopping");
            plaza.setName(ResourceUtils.getString(R.string.shopping_zone_tabs_name_shopping));
            plaza.setTypes("plaza");
            tabInfos.add(plaza);
        }
        if (tabModel.hasStore()) {
            ShoppingZoneTabInfoModel store = tabModel.getStore();
            store.setId("shopping_zone_mall");
            store.setName(ResourceUtils.getString(R.string.shopping_zone_tabs_name_mall));
            store.setTypes("store");
            tabInfos.add(store);
        }
        if (tabModel.hasMarket()) {
            ShoppingZoneTabInfoModel market = tabModel.getMarket();
            market.setId("shopping_zone_supermarket");
            market.setName(ResourceUtils.getString(R.string.shopping_zone_tabs_name_supermarket));
            market.setTypes("market");
            tabInfos.add(market);
        }
        if (tabModel.hasElec()) {
            ShoppingZoneTabInfoModel elec = tabModel.getElec();
            elec.setId("shopping_zone_elec");
            elec.setName(ResourceUtils.getString(R.string.shopping_zone_tabs_name_appliance));
            elec.setTypes("elec");
            tabInfos.add(elec);
        }
    }

    /**
     * The refresh listener reruns the whole loadData, including the loading view and both
     * requests.
     */
    protected void showEmptyView() {
        emptyView.show();
        emptyView.setOnRefreshListener(new ShoppingCenterEmptyView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void setupTabs() {
        // A tab model with none of the five flags set yields an empty list and falls back to the
        // empty view.
        if (CollectionUtils.isEmpty(tabInfos)) {
            showEmptyView();
        } else {
            emptyView.hide();
            List<TabInfo> tabFragmentInfos = buildTabFragments();
            // Keeps every tab's page alive offscreen, so switching tabs does not recreate list
            // fragments; with three tabs the limit is 3.
            mViewPager.setOffscreenPageLimit(tabFragmentInfos.size());
            setFragments(tabFragmentInfos);
        }
    }

    private ShoppingZoneListRemoteModel requestZoneList() {
        // -1 for both coordinates stands for no known location.
        double lat = -1, lon = -1;
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();
        }
        // The result may be null, which loadData treats the same as a response without tabs.
        return SupermarketApi.fetchShoppingZones("plaza", lat, lon, 0, 0, "1");
    }

    private AdvertiseResponseModel requestAdvertise() {
        return SupermarketApi.fetchAdvertise3(advertiseSpaceId);
    }

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // Tabs are supplied later through setFragments in setupTabs, not through this delegate
        // list.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_shopping_zone_tabs_fragment;
    }

    /**
     * 初始化拖拽入口相关
     */
    private void initDragEntrance() {
        // A new view is created on each inflation; onDestroy hides it.
        dragEntranceView = new DragImageView(getActivity());

        //从本地取红包入口点信息
        int type = HomeService.getHomeService().getEntranceManager().getEntranceType(true);

        //若type类型为红包且用户处于登陆状态，则显示红包入口
        if (AppPrefs.isLogin() && type == EntranceType.CELEBRATION.getType()) {
            dragEntranceView.setImageResource(R.drawable.icon_celebrate_entrance);
            dragEntranceView.setClickListener(new ShoppingZoneTabsDragClickListener(this));
            dragEntranceView.show();
        } else {
            // Hidden when the user is logged out or the stored entrance type is anything other
            // than the celebration type.
            dragEntranceView.hide();
        }
    }

    private List<TabInfo> buildTabFragments() {
        List<TabInfo> infos = new ArrayList<TabInfo>();
        // Computed once so every tab view uses the same layout variant; a lone tab gets the
        // one-tab style.
        boolean onlyOneTab = tabInfos.size() == 1;
        for (ShoppingZoneTabInfoModel item : tabInfos) {
            // Each tab's id becomes the tab spec tag, and its type string becomes the argument of
            // its list fragment. For example, the market tab's fragment gets "market" and the all
            // tab's gets an empty string.
            infos.add(new TabInfo(new TabSpec(item.getId(), createTabView(item.getName(), onlyOneTab)),
                    ShoppingZoneListFragment.class, ShoppingZoneListFragment.buildArguments(item.getTypes())));
        }
        return infos;
    }

    @Override
    public boolean getUseSmoothScroller() {
        // Pages switch without the smooth scroller.
        return false;
    }

    private ShoppingZoneTabView createTabView(String name, boolean onlyOneTab) {
        // Inflated with the application context rather than the activity.
        ShoppingZoneTabView view = ShoppingZoneTabView.inflate(AppContextHolder.getContext(), onlyOneTab);
        view.setTabName(name);
        return view;
    }

    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {
        @Override
        public void onLocationChanged(final GalvalioLocation loc) {
            // Null updates are ignored so the last known location is kept.
            if (null != loc) {
                location = loc;
            }
        }
    };

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
    }

    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);
        // The pager position indexes tabInfos directly, relying on buildTabFragments having
        // created pages in the same order. Example: with tabs [plaza, market], position 1 reads
        // market and logs the supermarket list event.
        if (!CollectionUtils.isEmpty(tabInfos)) {
            ShoppingZoneTabInfoModel model = tabInfos.get(position);
            // Types are compared with the strings set in buildTabInfos; a type matching none of
            // them logs nothing.
            if ("".equals(model.getTypes())) {
                SupermarketStatLogger.trackMallListAllTab();
            } else if ("plaza".equals(model.getTypes())) {
                SupermarketStatLogger.trackPlazaDetailTab();
            } else if ("store".equals(model.getTypes())) {
                SupermarketStatLogger.trackDepartmentStoreTab();
            } else if ("market".equals(model.getTypes())) {
                SupermarketStatLogger.trackStList();
            } else if ("elec".equals(model.getTypes())) {
                SupermarketStatLogger.trackApplianceTab();
            }
        }
    }

    public void showAdvertise(AdvertiseResponseModel model) {
        // A null model, missing data or an empty plan list hides the ad area entirely.
        if (model == null || model.getData() == null || model.getData().getPlans() == null
                || model.getData().getPlans().size() == 0) {
            advertiseContainer.setVisibility(View.GONE);
            return;
        }

        // A fresh container is inflated on every call; any earlier one is removed below before the
        // new one is added.
        AdvertiseListContainer container = AdvertiseListContainer.inflate(getContext(),
                R.layout.shopping_zone_tab_advertise_list_container);
        //防止广告重复显示
        if (advertiseContainer.getChildCount() > 0) {
            advertiseContainer.removeAllViews();
        }
        container.setVisibility(View.VISIBLE);
        // The plans shown are read from model.getPlans(); if this list is empty, the previous
        // banner has already been removed and nothing is added.
        List<AdvertisePlanModel> advertisePlanModels = model.getPlans();
        if (!CollectionUtils.isEmpty(advertisePlanModels)) {
            // Only plans with a non-empty image reach the container, so the list it receives may
            // still be empty.
            container.setData(filterAdvertisePlans(advertisePlanModels));
            container.setOnImageClickListener(new AdvertiseListContainer.OnImageClickListener() {

                @Override
                public void onImageClick(AdvertisePlanModel advertisePlanModel) {
                    // Every image tap logs the same event, whichever plan was clicked.
                    SupermarketStatLogger.trackPlazaListBanner();
                }
            });
            advertiseContainer.addView(container);
        }
    }

    /**
     * Keeps the original order and skips plans whose image is null or empty.
     */
    private List<AdvertisePlanModel> filterAdvertisePlans(List<AdvertisePlanModel> originPlans) {
        List<AdvertisePlanModel> models = new ArrayList<AdvertisePlanModel>();
        for (AdvertisePlanModel m : originPlans) {
            if (TextUtils.isEmpty(m.getImage()))
                continue;
            models.add(m);
        }
        return models;
    }

    @Override
    public void onDestroy() {
        // Guarded because the view exists only after initDragEntrance has run.
        if (dragEntranceView != null) {
            dragEntranceView.hide();
        }
        super.onDestroy();
    }
}
