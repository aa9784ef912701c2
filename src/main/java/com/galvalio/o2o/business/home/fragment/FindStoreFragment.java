/*
 * Shows the store tab of the home find page, where a horizontal icon strip picks a category that
 * drives an ad or slide banner, an optional film strip and the store list below.
 * onLabelLayoutReady builds the strip and requests the icons, then selects the first icon. Each
 * icon tap or tab reselect then runs the same chain: onBeanChanged sets the banners,
 * applyIconParams copies the icon into the shared params, refreshFilmView checks the film case,
 * and loadStoreList swaps in the list view for that icon. The isRefreshing flag set by those paths
 * decides whether the list reloads or only receives new params.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.track.TrackModule;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.movie.home.view.StoreMovieHotFilmView;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.home.adapter.IconAdapter;
import com.galvalio.o2o.business.home.fragment.base.FindBaseFragment;
import com.galvalio.o2o.business.home.manager.HomeTabListManager;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.HomeIconsModel;
import com.galvalio.o2o.business.home.request.CityTagSeekRequest;
import com.galvalio.o2o.business.home.type.HomeImageViewType;
import com.galvalio.o2o.business.home.type.StoreType;
import com.galvalio.o2o.business.home.type.TabType;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.utils.StoreViewUtils;
import com.galvalio.o2o.business.home.view.HomeIconsContainer;
import com.galvalio.o2o.business.home.view.ItemSpacingDecoration;
import com.galvalio.o2o.business.home.widget.GalvalioTabListViewBase;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindStoreFragment extends FindBaseFragment {

    /**
     * Created on the first film selection and then reused; each later selection calls refresh on
     * it.
     */
    private StoreMovieHotFilmView movieHotFilmView;

    /**
     * True only after onTabReselected; icon taps and the icon load reset it to false, so the list
     * only receives new params instead of being forced to reload.
     */
    private boolean isRefreshing = false;

    /**
     * Shared filter state that every icon change rewrites and that is handed to the list view
     * under the key "mParam".
     */
    private FindParamsModel params;

    private HomeTabListManager storeViewFactory = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults apply only when params is still null, so the square store type, store tab and
        // plaza icon are set once, before any icon data arrives.
        if (params == null) {
            params = new FindParamsModel();
            params.storeType = StoreType.SQUARE;
            params.tabType = TabType.STORE;
            params.icon = HomeImageViewType.PLAZA.getValue();
        }
        storeViewFactory = HomeTabListManager.getInstance();
    }

    /**
     * Requests the banner ad for the current city and the given resource alias; the response goes
     * to showAdCommercial.
     */
    private void loadAdvertise(String aliasName) {
        // The callback is built once and reused by every later banner request.
        if (adRequest == null) {
            adRequest = new DataCallback<AdCommercialResponseModel>() {
                @Override
                public void onDataCallback(AdCommercialResponseModel responseModel) {
                    onAdCommercial(responseModel);
                }

                public void onAdCommercial(AdCommercialResponseModel responseModel) {
                    showAdCommercial(responseModel);
                }
            };
        }
        String cityId = PlazaManager.getInstance().getCurrentCityId();
        new BannerAllocationRequest().setCityId(cityId).setResourceAlias(aliasName).setCallback(adRequest).build().start();
    }

    @Override
    protected void onLabelLayoutReady(LinearLayout parent) {
        super.onLabelLayoutReady(parent);
        final IconAdapter adapter = new IconAdapter();
        adapter.setListener(new IconAdapter.IconClickListener() {
            @Override
            public void onIconClick(View child) {
                // A tap is a new selection, not a pull-to-refresh, so the list should take new
                // params rather than reload.
                isRefreshing = false;
                selectedIcon = (HomeIconsModel.DataBean.ListBean) child.getTag();
                // Tapping the icon whose value applyIconParams already stored in params does
                // nothing, which leaves the banner, film strip and list untouched.
                if (params.icon == selectedIcon.getIcon()) {
                    return;
                }
                selectedTab = (Integer) child.getTag(IconAdapter.iconPositionTagId);
                HomeTrackUtils.trackAliasEvent("", selectedTab + "",
                        selectedIcon.getIcon(), selectedIcon.getIcon());
                statPageName = selectedIcon.getIcon();
                onBeanChanged(selectedIcon);
                // Both optional areas are hidden first; refreshFilmView shows the film area again
                // only when the new icon is the film icon.
                nearByContainer.setVisibility(View.GONE);
                filmLayout.setVisibility(View.GONE);
                // Must run before refreshFilmView and refreshStoreList, since both read
                // params.icon to choose what to show.
                applyIconParams(selectedIcon);
                refreshFilmView();
                refreshStoreList();
            }
        });
        HomeIconsContainer rv = HomeIconsContainer.inflate(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.getRecyleView().setLayoutManager(layoutManager);
        rv.getRecyleView().addItemDecoration(new ItemSpacingDecoration());
        rv.getRecyleView().setAdapter(adapter);
        parent.addView(rv);

        // A loading tip covers the content until the icon response arrives, and it is removed in
        // every response case.
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
        CityTagSeekRequest request = new CityTagSeekRequest();
        request.setType(getTabKey());
        request.setDataCallback(new DataCallback<HomeIconsModel>() {
            @Override
            public void onDataCallback(HomeIconsModel homeIconsModel) {
                onHomeIcons(homeIconsModel);
            }

            public void onHomeIcons(HomeIconsModel model) {
                TipsViewHelper.removeTips(mContentView, TipsType.LOADING);
                // Icons are taken only from the first data entry; a null model, empty data or an
                // empty first list leaves the strip empty and loads no store list.
                if (model != null && !CollectionUtils.isEmpty(model.getData()) &&
                        model.getData().get(0) != null &&
                        !CollectionUtils.isEmpty(model.getData().get(0).getList())) {
                    isRefreshing = false;
                    List<HomeIconsModel.DataBean.ListBean> iconList = model.getData().get(0).getList();
                    adapter.setItems(iconList);
                    // The first icon is the default selection, so a fresh load always shows the
                    // first category's banner and stores.
                    selectedIcon = iconList.get(0);
                    statPageName = selectedIcon.getIcon();
                    onBeanChanged(selectedIcon);
                    applyIconParams(selectedIcon);
                    refreshStoreList();
                }
            }
        }).build().start();
    }

    /**
     * Does nothing unless params.icon equals the film type value, so callers must hide filmLayout
     * beforehand for other icons.
     */
    private void refreshFilmView() {
        //电影
        if (params.icon.equals(HomeImageViewType.FILM.getValue())) {
            if (movieHotFilmView == null) {
                movieHotFilmView = new StoreMovieHotFilmView(getContext());
            } else {
                movieHotFilmView.refresh();
            }
            // The film view is attached only when filmLayout is empty; a view can have one parent
            // at a time, so it is first detached from any earlier parent.
            if (filmLayout.getChildCount() <= 0) {
                filmLayout.removeAllViews();
                ViewGroup parent = (ViewGroup) movieHotFilmView.getParent();
                if (parent != null) {
                    parent.removeView(movieHotFilmView);
                }
                filmLayout.addView(movieHotFilmView);
            }
            filmLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the icon's id, icon value and type into params, which later become the list query and
     * the tag of the list view.
     */
    private void applyIconParams(HomeIconsModel.DataBean.ListBean iconBean) {
        params.mCategoryId = iconBean.getId();
        params.icon = iconBean.getIcon();
        params.mType = iconBean.getType();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records the tab view each time the fragment becomes visible, but only once an icon has
        // been selected.
        if(isVisibleToUser && selectedIcon != null){
            HomeTrackUtils.trackAliasEvent("", selectedTab + "", selectedIcon.getIcon(), selectedIcon.getIcon());
        }
    }

    @Override
    protected void onBeanChanged(HomeIconsModel.DataBean.ListBean bean) {
        super.onBeanChanged(bean);
        // For the plaza icon, a non-empty alias fetches a banner ad and hides the coupon slides,
        // while an empty alias hides both ad areas; for other icons, the coupon slides are shown
        // only when the bean has slides.
        if (HomeImageViewType.PLAZA.getValue().equals(bean.getIcon())) {
            if (!TextUtils.isEmpty(bean.getAliasName())) {
                loadAdvertise(bean.getAliasName());
                couponViewPager.setVisibility(View.GONE);
            } else {
                adContainer.setVisibility(View.GONE);
                advertiseWrapper.setVisibility(View.GONE);
            }
        } else {
            if (bean.getSlides() != null && bean.getSlides().size() > 0) {
                adContainer.setVisibility(View.GONE);
                couponViewPager.setVisibility(View.VISIBLE);
                advertiseWrapper.setVisibility(View.VISIBLE);
                couponViewPager.bindSlides(bean.getSlides(), bean.getIcon(), bean.getName());
            } else {
                couponViewPager.setVisibility(View.GONE);
                advertiseWrapper.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onTabReselected() {
        // Reselecting the tab forces the list to reload with refreshWithParams rather than just
        // taking the params.
        isRefreshing = true;
        refreshFilmView();
        refreshStoreList();
    }

    private void refreshStoreList() {
        loadStoreList(params, isRefreshing);
    }

    public void loadStoreList(FindParamsModel params, boolean isRefresh) {
        // Nothing happens before the content view exists; the list is bound on a later icon load
        // or tap.
        if (null == contentView)
            return;
        // The tag combines tab type and icon, so each category gets its own list view from the
        // manager.
        String tabListViewTag = StoreViewUtils.getTabTag(params.tabType, params.icon);
        bindStoreView(contentView, storeViewFactory, tabListViewTag, params.icon, isRefresh);
    }

    @Override
    protected String getTabKey() {
        return "store";
    }

    private void bindStoreView(FrameLayout parent, HomeTabListManager storeViewFactory, String tag, String icon, boolean isRefresh) {
        LinearLayout.LayoutParams attributes = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The container holds only the list of the current category, so earlier views are cleared
        // before the new one is added.
        parent.removeAllViews();
        View storeView = storeViewFactory.getTabView(getContext(), tag, icon);

        // The view from the manager may still be attached to another parent, and addView would
        // throw in that case, so it is detached first.
        ViewGroup viewGroup = (ViewGroup) storeView.getParent();
        if (null != viewGroup) {
            viewGroup.removeView(storeView);
        }
        parent.addView(storeView, attributes);

        if (storeView instanceof GalvalioTabListViewBase) {
            ((GalvalioTabListViewBase) storeView).attachHeadView(parent);
        }

        if (storeView instanceof GalvalioTabListViewBase) {
            tabListView = ((GalvalioTabListViewBase) storeView);
            final AbsListView listView = tabListView.getListView();
            // 回到顶部
            setBackToTopListener(new BackToTopListener() {
                @Override
                public void onBackToTop() {
                    listView.setSelection(0);
                }
            });
            // 滚动到顶部时，回到顶部按钮消失
            tabListView.setOnListViewScrollListener(new GalvalioTabListViewBase.OnListViewScrollListener() {
                @Override
                public void onScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount,
                        int totalItemCount) {
                    // The last visible row index is firstVisibleItem + visibleItemCount - 1; with
                    // 8 and 3 it is 10, so the button shows, while 0 and 10 give 9 and the button
                    // hides.
                    if (10 <= (firstVisibleItem + visibleItemCount - 1)) {
                        getBackToTopButton().setVisibility(View.VISIBLE);
                    } else {
                        getBackToTopButton().setVisibility(View.GONE);
                    }

                }
            });

            // Head查询
            tabListView.setOnHeadersItemClickListener(new GalvalioTabListViewBase.OnHeadersItemClickListener() {
                @Override
                public void onHeaderItemClick(final ExpandPopTabView tabView, final View headerView) {
                    // The tab is selected only after the header has finished collapsing, so the
                    // listener is set before collapseHeader starts the scroll.
                    setScrollFinishedListener(new ScrollFinishedListener() {
                        @Override
                        public void onScrollFinished() {
                            tabView.selectTab(headerView);
                        }
                    });
                    collapseHeader();
                }
            });


            Map<String, Object> categoryParams = new HashMap<>();
            categoryParams.put("mParam", params);
            // Reselect refreshes the list with the params; other paths only pass the params and
            // then restore the saved scroll position.
            if (isRefresh) {
                tabListView.refreshWithParams(categoryParams);
            } else {
                tabListView.setParams(categoryParams);
            }
            tabListView.restoreScrollState();
        }
    }

    @Override
    public TrackModule getTrackModule() {
        return super.getTrackModule().withModule("PUB_HOMEPAGE_FEEDSHOP");
    }
}
