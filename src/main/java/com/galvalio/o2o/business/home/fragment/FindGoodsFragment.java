/*
 * Shows a goods list whose view and parameters follow the first icon returned by a city tag
 * request for the "flashbuy" key. onCreate builds the shared paramsModel and onLabelLayoutReady
 * sends the request. Its callback stores the icon, updates the ad and coupon areas through
 * onBeanChanged and calls reloadTab. reloadTab, onStartLoading and onTabReselected all go through
 * showTab, which looks up the tab view by tag in HomeTabListManager and attaches it to
 * contentView. showTab then wires the scroll, back-to-top and header listeners and hands the view
 * its parameters. The forceReload flag decides whether that hand-off refreshes the list or only
 * sets the parameters.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galvalio.o2o.business.home.fragment.base.FindBaseFragment;
import com.galvalio.o2o.business.home.manager.HomeTabListManager;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.HomeIconsModel;
import com.galvalio.o2o.business.home.request.CityTagSeekRequest;
import com.galvalio.o2o.business.home.type.FindType;
import com.galvalio.o2o.business.home.type.HomeImageViewType;
import com.galvalio.o2o.business.home.type.TabType;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.utils.StoreViewUtils;
import com.galvalio.o2o.business.home.widget.GalvalioTabListViewBase;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindGoodsFragment extends FindBaseFragment{

	/**
	 * Parameters shared by every tab load. They are created once in onCreate, receive the first
	 * icon from the city tag callback, and are placed into the list view's parameter map in
	 * addTabView.
	 */
	private FindParamsModel paramsModel;
    /**
     * When true, the next showTab refreshes the list instead of only setting parameters.
     * onTabReselected sets it, and it stays set until a city tag reply with icons clears it.
     */
    private boolean forceReload = false;
    /**
     * Singleton that supplies the tab list views by tag.
     */
    private HomeTabListManager tabViewFactory =null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built only when absent, so the goods tab type and type value are set once per instance.
		if (paramsModel == null) {
			paramsModel = new FindParamsModel();
			paramsModel.tabType = TabType.GOODS;
			paramsModel.mType = FindType.GOODS.getValue();
		}

        tabViewFactory = HomeTabListManager.getInstance();
	}

    @Override
    protected void onLabelLayoutReady(LinearLayout mLabelLayout) {
        super.onLabelLayoutReady(mLabelLayout);
        this.statPageName = "flashbuy";
        CityTagSeekRequest request = new CityTagSeekRequest();
        // Asks for the icon list of this tab's key, "flashbuy"; the reply arrives in the callback
        // below.
        request.setType(getTabKey());
        request.setDataCallback(new DataCallback() {

            @Override
            public void onDataCallback(Object data) {

                handleResult((HomeIconsModel)data);
            }

            public void handleResult(HomeIconsModel res){

                // Returns without touching the tab when the reply has no groups, a null first
                // group or an empty icon list.
                if(CollectionUtils.isEmpty(res.getData()) || res.getData().get(0) == null
                        || CollectionUtils.isEmpty(res.getData().get(0).getList())){
                    return;
                }
                // The first icon becomes the selection. Because forceReload is cleared first, the
                // reloadTab below only sets parameters.
                forceReload = false;
                List<HomeIconsModel.DataBean.ListBean> listBeans = res.getData().get(0).getList();
                selectedIcon = listBeans.get(0);
                paramsModel.icon = selectedIcon.getIcon();
                onBeanChanged(selectedIcon);
                reloadTab();
            }
        }).build().start();
    }

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks only when the tab becomes visible and an icon has been chosen, so no event fires
        // before the first city tag reply.
        if(isVisibleToUser && this.selectedIcon != null){

            HomeTrackUtils.trackAliasEvent(
                    "PUB_HOMEPAGE_TAB1SHOPTAB2_TAB",
                    this.selectedTab + "",
                    this.selectedIcon.getIcon(),
                    this.selectedIcon.getIcon());
        }
	}

    @Override
    protected void onBeanChanged(HomeIconsModel.DataBean.ListBean iconBean) {
        super.onBeanChanged(iconBean);
        // Three cases. A plaza icon hides the ad areas only when it has no alias name; otherwise
        // they are left as they are. A non-plaza icon with slides shows the coupon pager and binds
        // the slides. Any other icon hides the pager and its wrapper.
        if(HomeImageViewType.PLAZA.getValue().equals(iconBean.getIcon())){
            if(TextUtils.isEmpty(iconBean.getAliasName())){
                adContainer.setVisibility(View.GONE);
                advertiseWrapper.setVisibility(View.GONE);
            }
        }else if(iconBean.getSlides() != null && iconBean.getSlides().size() > 0){
            adContainer.setVisibility(View.GONE);
            couponViewPager.setVisibility(View.VISIBLE);
            advertiseWrapper.setVisibility(View.VISIBLE);
            couponViewPager.bindSlides(iconBean.getSlides(),"findGoods","findGoods");
        }else{
            couponViewPager.setVisibility(View.GONE);
            advertiseWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
		// Hides the label, film and nearby sections after the base layout is inflated.
		labelLayout.setVisibility(View.GONE);
		filmLayout.setVisibility(View.GONE);
        nearByContainer.setVisibility(View.GONE);
    }

	private void reloadTab() {
	    // forceReload is passed as the reset flag.
	    showTab(paramsModel, forceReload);
	}

    @Override
    protected void onTabReselected() {
        // Forces a full refresh of the current tab when it is reselected.
        forceReload = true;
        reloadTab();        
    }

    @Override
    protected void onStartLoading() {
        reloadTab();
    }
    
    @Override
    protected String getTabKey() {
    	return "flashbuy";
    }
    
	/**
	 * 显示当前标签的列表
	 * 
	 * @param params 列表参数
	 * @param reset  true时重新加载列表
	 */
	public void showTab(FindParamsModel params, boolean reset) {
		if (null == contentView) {
			// 资源没准备好时,不做任何操作
			return;
		}

        // The tag built from the tab type and icon selects the view taken from tabViewFactory.
        String tag = StoreViewUtils.getTabTag(params.tabType, params.icon);
        addTabView(contentView, tabViewFactory, tag, params.icon, reset);
    }

	/**
	 * 在容器中添加当前标签的View
	 * 
	 * @param container 承载标签View的容器
	 * @param tag       标签
     */
    private void addTabView(FrameLayout container, HomeTabListManager viewFactory, String tag, String iconName, boolean reset) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Clears the container first, so only the current tab's view stays attached.
        container.removeAllViews();
        View tabView = viewFactory.getTabView(getContext(), tag, iconName);
        // Android throws IllegalStateException when adding a child that already has a parent, so
        // the view is detached from any earlier parent first.
        ViewGroup parent = ((ViewGroup) tabView.getParent());
        if (parent != null) {
            parent.removeView(tabView);
        }
        container.addView(tabView, lp);
        if(tabView instanceof GalvalioTabListViewBase) {
            ((GalvalioTabListViewBase) tabView).attachHeadView(container);
        }
        if(tabView instanceof GalvalioTabListViewBase) {
            tabListView = (GalvalioTabListViewBase) tabView;
            final AbsListView listView = tabListView.getListView();
            // Back-to-top jumps the list to position 0.
            setBackToTopListener(new BackToTopListener() {
                @Override
                public void onBackToTop() {
                    listView.setSelection(0);
                }
            });
            tabListView.setOnListViewScrollListener(new GalvalioTabListViewBase.OnListViewScrollListener() {
                @Override
                public void onScrolled(AbsListView listView, int firstVisibleItem, int totalVisibleItem,
                                       int totalItem) {
                    // Shows the button once the last visible row index reaches 10. For example,
                    // first row 5 with 6 visible gives 10 and shows it, while first row 3 with 6
                    // visible gives 8 and hides it.
                    if (firstVisibleItem + totalVisibleItem - 1 >= 10) {
                        getBackToTopButton().setVisibility(View.VISIBLE);
                    } else {
                        getBackToTopButton().setVisibility(View.GONE);
                    }
                }
            });
            tabListView.setOnHeadersItemClickListener(new GalvalioTabListViewBase.OnHeadersItemClickListener() {
                @Override
                public void onHeaderItemClick(final ExpandPopTabView view, final View item) {
                    // The scroll-finished listener is set before collapseHeader, so the tab is
                    // selected only after the collapse scroll ends.
                    setScrollFinishedListener(new ScrollFinishedListener() {
                        @Override
                        public void onScrollFinished() {
                            view.selectTab(item);
                        }
                    });
                    collapseHeader();
                }
            });
            // Parameters go to the list view in a map under the "mParam" key.
            Map<String,Object> param= new HashMap<>();
            param.put("mParam",paramsModel);

            // reset reloads the list with the new parameters; otherwise they are only stored. In
            // both cases the saved scroll position is then restored.
            if (reset) {
                tabListView.refreshWithParams( param);
            } else {
                tabListView.setParams(param);
            }
            tabListView.restoreScrollState();
        }
    }
}
