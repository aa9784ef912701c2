/*
 * Shows the dish list for one cooking-style tab. The tab comes from the fragment arguments, and
 * the location comes from the cache and then from later GPS updates. Each page fetch sends the
 * page, size, coordinates and tab id, and stamps every returned item with that tab id. Pull to
 * refresh is off and the footer is always shown; when paging ends, the bottom view shows a no-more
 * tip. A successful login reloads the list.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.home.adapter.DishAdapter;
import com.galvalio.o2o.business.home.model.DishResponseModel;
import com.galvalio.o2o.business.home.model.DishTabModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品列表
 */
public class DishFragment extends AsyncLoadListFragment<DishResponseModel.DataBean.ListBean> {

    /**
     * Tab this list belongs to, read from the arguments under ags_key_dish_tab; its id filters the
     * request and is stored on each item.
     */
    private DishTabModel tabModel;

    /**
     * Position used for requests; it starts from the cache and is replaced by each non-null GPS
     * update, and it is read fresh on every page fetch.
     */
    private GalvalioLocation location;

    private AccountChangeListener loginListener = new AccountChangeListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(WandaAccountModel currentAccount) {
            // Reloads so the list reflects the account that just logged in.
            refreshData();
        }

        @Override
        public void onFailure(String message) {
        }
    };

    @Override
    protected void onParseArgs(@NonNull Bundle args) {
        super.onParseArgs(args);
        if (args != null) {
            tabModel = args.getParcelable("ags_key_dish_tab");
            // Exposure is tracked as the arguments are parsed, once for each tab fragment
            // instance.
            HomeTrackUtils.trackCookstyleExposure(tabModel.id);
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        initLocation();
        if (mRefreshView != null) {
            // Pull to refresh is disabled, so reloads come only from refreshData calls such as the
            // one made on login.
            mRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        // Registers the login listener whose onSuccess refreshes this list.
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
    }

    @Override
    protected DataSource<DishResponseModel.DataBean.ListBean> createDataSource() {
        return new DataSource<DishResponseModel.DataBean.ListBean>() {

            @Override
            protected List<DishResponseModel.DataBean.ListBean> fetchPage(int pageSize, int currentPage) {
                // -1 marks an unknown position; with no location, both coordinates go out as
                // "-1.0" through String.valueOf.
                double latitude = -1;
                double longitude = -1;
                List<DishTabModel> cityModelList = new ArrayList<>();
                List<DishResponseModel.DataBean.ListBean> storeFilterModelList = new ArrayList<>();
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }

                // The server page is currentPage + 1, so a data-source page of 0 requests page 1.
                // Size and coordinates are sent as strings, and the tab id is null when no tab was
                // given.
                DishResponseModel response = ApiRequestHelper.fetchDishes(currentPage+1, String.valueOf(pageSize),
                        String.valueOf(latitude), String.valueOf(longitude), tabModel == null ? null : tabModel.id);
                // A null response, a non-success status, missing data or an empty list all fall
                // through to an empty list, never null.
                if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                    DishResponseModel.DataBean dataBean = response.getData();
                    if (dataBean != null) {
                        List<DishResponseModel.DataBean.ListBean> list = dataBean.getList();
                        if (!CollectionUtils.isEmpty(list)) {
                            for(DishResponseModel.DataBean.ListBean item : list) {
                                // Each item records the id of the tab it was fetched for.
                                item.setCookStyleId(tabModel.id);
                                storeFilterModelList.add(item);
                            }
                        }
                    }
                }
                return storeFilterModelList;
            }
        };
    }

    @Override
    protected boolean isFooterAlwaysShown() {
        return true;
    }

    @Override
    protected BaseListAdapter2<DishResponseModel.DataBean.ListBean> createAdapter() {
        return new DishAdapter(getContext());
    }

    @Override
    protected void hideBottomView() {
        // Replaces the loading-more tip with a no-more tip that is 80dp tall and has 60dp of
        // bottom padding, both converted to pixels for the current screen.
        TipsViewHelper.removeTips(mBottomView, new TipsType[]{TipsType.LOADING_MORE});
        View tipsView = TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
        ViewGroup.LayoutParams layoutParams = tipsView.getLayoutParams();
        layoutParams.height = ScreenUtils.dpToPx(80f, getContext());
        tipsView.setPadding(0, 0, 0, ScreenUtils.dpToPx(60f, getContext()));
        tipsView.setLayoutParams(layoutParams);
        tipsView.requestLayout();
    }

    private void initLocation() {
        // The cached location is available right away; addGpsListener then keeps location current
        // through locationListener.
        location = LocationManager2.getInstance().readCachedLocation();
        LocationManager2.getInstance().addGpsListener(locationListener);
    }

    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {
        @Override
        public void onLocationChanged(GalvalioLocation loc) {
            // Null updates are ignored, so the previous location stays in use.
            if (loc != null) {
                location = loc;
            }
        }
    };
}
