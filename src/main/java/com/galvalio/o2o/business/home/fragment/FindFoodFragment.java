/*
 * Loads a paged food list for one tab, using the tab from the fragment arguments and the device's
 * latest known position. onParseArgs reads the tab. onInflated reads the cached location,
 * subscribes to GPS updates and login events, and turns pull-to-refresh off. Each fetchPage call
 * sends the page number, the current coordinates and the tab id to ApiRequestHelper.fetchFindFood.
 * The GPS listener writes the shared location field and fetchPage reads it. The exhausted flag
 * carries the end-of-data decision from one page to the next.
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
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.home.adapter.FindFoodAdapter;
import com.galvalio.o2o.business.home.model.findfood.FindFoodModel;
import com.galvalio.o2o.business.home.model.findfood.FindFoodTabModel;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FindFoodFragment extends AsyncLoadListFragment<FindFoodModel.Data.Item> {

    /**
     * Tab read from the "ags_key_tab" argument; it stays null when the argument is missing, and
     * fetchPage then sends a null tab id.
     */
    private FindFoodTabModel tabModel;

    /**
     * Once true, every later fetchPage past the start page returns an empty list without making a
     * request. Only fetchPage sets it, and it clears it when the start page is loaded again.
     */
    private boolean exhausted = false;

    /**
     * Reloads the list from the start page each time a login succeeds; failure and start callbacks
     * do nothing. It is registered in onInflated.
     */
    private AccountChangeListener loginListener = new AccountChangeListener() {

        @Override
        public void onSuccess(WandaAccountModel wandaAccountModel) {
            refreshData();
        }

        @Override
        public void onFailure(String msg) {

        }

        @Override
        public void onStart() {

        }
    };

    /**
     * Seeded from the cached location in initLocation and replaced by each non-null GPS update.
     * fetchPage reads it while building each request, so a page uses whatever position was latest
     * at that moment.
     */
    private GalvalioLocation location;

    private void initLocation() {
        location = LocationManager2.getInstance().readCachedLocation();
        // The cached read above gives the first request a position if one is stored, and this
        // listener keeps it current for later pages and refreshes.
        LocationManager2.getInstance().addGpsListener(locationListener);
    }

    @Override
    protected void onParseArgs(@NonNull Bundle args) {
        super.onParseArgs(args);
        if (null != args) {
            // Bundle.getParcelable returns null when the key is absent, which leaves tabModel
            // null.
            this.tabModel = args.getParcelable("ags_key_tab");
        }
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        initLocation();

        // With pull-to-refresh off, this fragment's own reloads come only from login success and
        // the retry buttons of the empty views.
        if (mRefreshView != null) {
            mRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
    }

    @Override
    protected DataSource<FindFoodModel.Data.Item> createDataSource() {
        return new DataSource<FindFoodModel.Data.Item>() {
            @Override
            protected List<FindFoodModel.Data.Item> fetchPage(int page, int pageSize) {
                List<FindFoodModel.Data.Item> list;

                // DataSource passes the page size first, so the page number is in pageSize here.
                if (pageSize == FindFoodFragment.this.getStartPage()) {
                    exhausted = false;
                }

                // Once the list has ended, later pages return at once with no request.
                if (exhausted){
                   return new ArrayList<>();
                }

                list = new ArrayList<>();

                // -1 marks an unknown position; String.valueOf sends it as "-1.0".
                double latitude = -1;
                double longitude = -1;

                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }

                // The first argument is the page number, as the comment above explains; with no
                // tab the id is null.
                FindFoodModel model = ApiRequestHelper.fetchFindFood(pageSize,
                        String.valueOf(latitude), String.valueOf(longitude), tabModel == null ? null : tabModel.id);

                // A null model, a non-success status or null data leaves list as the empty list
                // created above.
                if (model != null && ResponseUtils.isSuccess(model.status)) {
                    final FindFoodModel.Data data = model.getData();
                    if (data != null) {
                        list = data.list;
                        // A count below 6 ends paging. For example, if getStoreCount() returns 4
                        // on page 2, exhausted becomes true and page 3 comes back empty.
                        if (data.getStoreCount() < 6) {
                            exhausted = true;
                        }
                    }
                }

                return list;
            }
        };
    }

    @Override
    protected int getPageSize() {
        return 200;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected boolean isFooterAlwaysShown() {
        return true;
    }

    @Override
    protected BaseListAdapter2<FindFoodModel.Data.Item> createAdapter() {
        return new FindFoodAdapter(getContext());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.find_food_list_fragment;
    }

    @Override
    protected void showEmptyDataView() {
        // Both empty views differ only in their message string. Their retry button calls
        // refreshData to load from the start page again.
        EmptyTipsHelper.showEmpty(mRefreshView, getString(R.string.base_default_empty_data_message), 0, getResources().getColor(R.color.transparent), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                refreshData();
            }
        });
    }

    @Override
    protected void showEmptyView() {
        EmptyTipsHelper.showEmpty(mRefreshView, getString(R.string.base_default_empty_message), 0, getResources().getColor(R.color.transparent), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                refreshData();
            }
        });
    }

    @Override
    protected void hideBottomView() {
        // Replaces the loading-more tip with the no-more tip, then makes it 80dp tall with 60dp of
        // bottom padding, both converted to pixels for this context.
        TipsViewHelper.removeTips(mBottomView, TipsType.LOADING_MORE);
        View v = TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = ScreenUtils.dip2px(80, this.getContext());
        v.setPadding(0, 0, 0, ScreenUtils.dip2px(60, getContext()));
        v.setLayoutParams(lp);
        v.requestLayout();
    }

    /*************** LocationListener ********************** */
    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {
        @Override
        public void onLocationChanged(GalvalioLocation galvalioLocation) {
            // Null updates are ignored, so fetchPage keeps using the last known position.
            if (galvalioLocation != null) {
                location = galvalioLocation;
            }
        }
    };
}
