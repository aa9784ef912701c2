/*
 * Coupon tab of the find page. Once the label layout is ready, it adds a horizontal icon strip and
 * requests this tab's icons; when they arrive, the first icon is selected. Selecting an icon,
 * whether on arrival or by a tap, copies its id, icon and type into a shared params model. It then
 * updates the advertisement area and puts the matching list view from HomeTabListManager into the
 * content frame. Reselecting the tab reloads that list with a forced refresh. The attached list
 * drives the back-to-top button, header collapse and scroll restore.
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

import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.o2o.business.home.adapter.IconAdapter;
import com.galvalio.o2o.business.home.fragment.base.FindBaseFragment;
import com.galvalio.o2o.business.home.manager.HomeTabListManager;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.HomeIconsModel;
import com.galvalio.o2o.business.home.request.CityTagSeekRequest;
import com.galvalio.o2o.business.home.type.HomeImageViewType;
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

/**
 * find 优惠券
 */
public class FindCouponFragment extends FindBaseFragment {

    /**
     * Parameters shared by every load. Created once with the coupon tab type and icon, then
     * overwritten by applyBeanToParams on each icon selection.
     */
    private FindParamsModel paramsModel;
    /**
     * Passed to loadTab as the reload flag. It is false after any icon selection, so params are
     * only set, and true after a tab reselect, which forces a refresh. It stays true until the
     * next selection.
     */
    private boolean loadMore = false;
    /**
     * Source of the list view for each tab tag, taken from the singleton in onCreate.
     */
    private HomeTabListManager viewFactory = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only when absent, so an existing model keeps its fields.
        if (paramsModel == null){
            paramsModel = new FindParamsModel();
            paramsModel.tabType = TabType.COUPON;
            paramsModel.icon = HomeImageViewType.COUPON.getValue();
        }
        viewFactory = HomeTabListManager.getInstance();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs only when the tab becomes visible and an icon is already chosen; being shown before
        // the icons arrive sends nothing.
        if (isVisibleToUser && selectedIcon != null) {
            HomeTrackUtils.trackAliasEvent("PUB_HOMEPAGE_TAB1SHOPTAB2_TAB", selectedTab + "", selectedIcon.getIcon(), selectedIcon.getIcon());
        }
    }

    @Override
    protected void onLabelLayoutReady(LinearLayout labelContainer) {
        super.onLabelLayoutReady(labelContainer);
        final IconAdapter adapter = new IconAdapter();
        adapter.setListener(new IconAdapter.IconClickListener() {
            @Override
            public void onIconClick(View v) {
                // An icon tap always uses setParams rather than a forced refresh.
                FindCouponFragment.this.loadMore = false;
                // The icon bean is the view's default tag, and its position is stored under
                // iconPositionTagId, so the adapter must set both tags.
                selectedIcon = (HomeIconsModel.DataBean.ListBean) v.getTag();
                selectedTab = (int) v.getTag(IconAdapter.iconPositionTagId);
                HomeTrackUtils.trackAliasEvent("PUB_HOMEPAGE_TAB1PROMOTAB2_TAB", selectedTab + "", selectedIcon.getIcon(), selectedIcon.getIcon());
                statPageName = selectedIcon.getIcon();
                // Params are updated before loadData, so the load uses the tapped icon.
                applyBeanToParams(selectedIcon);
                onBeanChanged(selectedIcon);
                loadData();
            }
        });

        HomeIconsContainer iconsContainer = HomeIconsContainer.inflate(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        iconsContainer.getRecyleView().setLayoutManager(linearLayoutManager);
        iconsContainer.getRecyleView().addItemDecoration(new ItemSpacingDecoration());
        iconsContainer.getRecyleView().setAdapter(adapter);
        labelContainer.addView(iconsContainer);

        // The loading tip covers the content until the icon request answers; every callback
        // removes it, including one with empty data.
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);

        CityTagSeekRequest request = new CityTagSeekRequest();
        request.setType(getTabKey());
        request.setDataCallback(new DataCallback<HomeIconsModel>() {
                    @Override
                    public void onDataCallback(HomeIconsModel data) {
                        TipsViewHelper.removeTips(mContentView, new TipsType[]{TipsType.LOADING});
                        // If the response, its first group or that group's list is missing or
                        // empty, nothing is selected or loaded and the content stays blank.
                        if (data == null || CollectionUtils.isEmpty(data.getData()) || data.getData().get(0) == null || CollectionUtils.isEmpty(data.getData().get(0).getList())) {
                            return;
                        }
                        FindCouponFragment.this.loadMore = false;
                        List<HomeIconsModel.DataBean.ListBean> icons = data.getData().get(0).getList();
                        adapter.setData(icons);
                        // The first icon is selected by default; selectedTab is left as it was.
                        selectedIcon = icons.get(0);
                        statPageName = selectedIcon.getIcon();
                        onBeanChanged(selectedIcon);
                        applyBeanToParams(selectedIcon);
                        loadData();
                    }
                })
                .build()
                .enqueue();
    }


    private void applyBeanToParams(HomeIconsModel.DataBean.ListBean icon) {
        // Copies id, icon and type into paramsModel, which attachTabView passes to the list view
        // under mParam.
        paramsModel.mCategoryId = icon.getId();
        paramsModel.icon = icon.getIcon();
        paramsModel.mType = icon.getType();
    }

    private void loadData() {
        // loadMore decides between setting params and a forced refresh.
        loadTab(paramsModel, loadMore);
    }

    @Override
    protected void onTabReselected() {
        // Reselecting forces a refresh of the current tab with unchanged params.
        loadMore = true;
        loadData();
    }

    @Override
    protected void onBeanChanged(HomeIconsModel.DataBean.ListBean changedBean) {
        super.onBeanChanged(changedBean);
        // When the alias equals the plaza value, the ad container and its wrapper are shown and
        // resetState runs.
        if (HomeImageViewType.PLAZA.getValue().equals(changedBean.getAliasName())) {
            if (!TextUtils.isEmpty(changedBean.getAliasName())) {
                advertiseWrapper.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
                resetState();
            } else {
                adContainer.setVisibility(View.GONE);
                advertiseWrapper.setVisibility(View.GONE);
            }
        } else {
            // Other icons show the coupon slide pager only when they carry slides, bound with the
            // icon's image and name; otherwise the pager and the wrapper are hidden.
            if (changedBean.getSlides() != null && changedBean.getSlides().size() > 0) {
                adContainer.setVisibility(View.GONE);
                couponViewPager.setVisibility(View.VISIBLE);
                advertiseWrapper.setVisibility(View.VISIBLE);
                couponViewPager.bindSlides(changedBean.getSlides(), changedBean.getIcon(), changedBean.getName());
            } else {
                couponViewPager.setVisibility(View.GONE);
                advertiseWrapper.setVisibility(View.GONE);
            }
        }
    }

    private void resetState(){

    }

    @Override
    protected String getTabKey() {
        // Sent as the type of the icon request, so the icons returned belong to the coupon tab.
        return "coupon";
    }

    public void loadTab(FindParamsModel param, boolean reload) {
        if (contentView != null) {
            // The tag combines tab type and icon and selects which view the manager returns.
            String tabTag = StoreViewUtils.getTabTag(param.tabType, param.icon);
            attachTabView(contentView, viewFactory, tabTag, param.icon, reload);
        }
    }

    private void attachTabView(FrameLayout container, HomeTabListManager viewFactory, String tagName, String icon, boolean reload) {
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Clears the frame so only one tab view is shown at a time.
        container.removeAllViews();
        View v = viewFactory.getTabView(getContext(), tagName, icon);
        // A view from the manager may still sit in an earlier parent; detaching it first avoids
        // the IllegalStateException that addView throws for a child that already has a parent.
        ViewGroup viewGroup = ((ViewGroup)v.getParent());
        if (viewGroup != null) {
            viewGroup.removeView(v);
        }
        container.addView(v, lps);

        // The header is attached to the same container, after the list view has been added.
        if (v instanceof GalvalioTabListViewBase) {
            ((GalvalioTabListViewBase) v).attachHeadView(container);
        }

        if (v instanceof GalvalioTabListViewBase) {
            tabListView = ((GalvalioTabListViewBase) v);
            // The list is captured as final so the back-to-top callback scrolls this view to item
            // 0; each attach sets a callback bound to the new list.
            final AbsListView listView = tabListView.getListView();
            // 添加回顶事件
            setBackToTopListener(new BackToTopListener() {
                @Override
                public void onBackToTop() {
                    listView.setSelection(0);
                }
            });
            ((GalvalioTabListViewBase)v).setOnListViewScrollListener(
                    new GalvalioTabListViewBase.OnListViewScrollListener() {
                        @Override
                        public void onScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            // Shows the button once the last visible index reaches 10. Example:
                            // first 5 with 6 visible gives 10 and shows it; first 4 with 6 visible
                            // gives 9 and hides it.
                            if (firstVisibleItem + visibleItemCount - 1 >= 10) {
                                getBackToTopButton().setVisibility(View.VISIBLE);
                            } else {
                                getBackToTopButton().setVisibility(View.GONE);
                            }
                        }
                    });
            ((GalvalioTabListViewBase)v).setOnHeadersItemClickListener(
                    new GalvalioTabListViewBase.OnHeadersItemClickListener() {
                        @Override
                        public void onHeaderItemClick(final ExpandPopTabView header , final View view) {
                            // The listener is set before collapseHeader so the tab is selected
                            // only after the collapse scroll finishes.
                            setScrollFinishedListener(new ScrollFinishedListener() {
                                @Override
                                public void onScrollFinished() {
                                    header.selectTab(view);
                                }
                            });
                            collapseHeader();
                        }
                    });
            // The shared model itself goes in, not a copy, so later applyBeanToParams changes
            // reach the same object.
            Map<String, Object> args = new HashMap<>();
            args.put("mParam", paramsModel);
            if (reload) {
                // 强制刷新
                tabListView.refreshWithParams(args);
            } else {
                // Without reload the params are only stored, and the list view decides when to
                // fetch.
                tabListView.setParams(args);
            }
            // Runs on both paths, after the params are applied.
            tabListView.restoreScrollState();
        }
    }
}
