/*
 * Loads plazas from a PlazaListRequest and shows at most five of them in a ListView. A load runs
 * on first start, on swipe refresh, on retry from the empty view and through refreshPlazaList.
 * Each load shows the loading view and sends the last known location when there is one. The
 * callback picks one of three display states: the error view for a missing or failed response, a
 * lazily inflated empty layout for a successful response without plazas, or a new adapter holding
 * the first five plazas.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.BaseSwipeRefreshLayout;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.model.ParkingPlazaListModel;
import com.galvalio.o2o.business.parking.mvc.adapter.ChargePlazaListAdapter;
import com.galvalio.o2o.business.parking.request.PlazaListRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class ParkingChargePlazaListFragment extends AsyncLoadFragment {

    private GalvalioEmptyView emptyView;

    private ListView plazaListView;

    private ChargePlazaListAdapter plazaAdapter;

    private BaseSwipeRefreshLayout refreshLayout;
    private ViewStub emptyViewStub;
    /**
     * Null until the ViewStub is first inflated; after that, showing and hiding only toggle its
     * visibility.
     */
    private LinearLayout emptyLayout;

    public static ParkingChargePlazaListFragment newInstance() {
        Bundle args = new Bundle();
        ParkingChargePlazaListFragment fragment = new ParkingChargePlazaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onStartLoading() {
        // The first fetch starts here, when AsyncLoadFragment signals that loading should begin.
        loadPlazaList();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        emptyView = (GalvalioEmptyView) mContentView.findViewById(R.id.parking_empty_view);
        emptyView.setOnRefreshListener(new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadPlazaList();
            }
        });
        emptyViewStub = (ViewStub) contentView.findViewById(R.id.parking_empty_view_stub);
        plazaListView = (ListView) mContentView.findViewById(R.id.parking_plaza_list);
        plazaListView.setFocusable(false);
        initRefreshLayout(contentView);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.parking_change_plaza_list_layout;
    }


    /**
     * 刷新商圈列表
     */
    public void refreshPlazaList() {
        // Public entry for outside callers; it runs the same full reload as a swipe.
        loadPlazaList();
    }

    private void initRefreshLayout(View contentView) {
        refreshLayout = (BaseSwipeRefreshLayout) contentView.findViewById(R.id.park_charge_scroll_view);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicator is set explicitly before the request goes out and is cleared in
                // the callback.
                refreshLayout.setRefreshing(true);
                loadPlazaList();
            }
        });
    }

    private void loadPlazaList() {
        showLoadingView();
        PlazaListRequest request = new PlazaListRequest();
        // Without a last location, the request goes out with no user coordinates. Otherwise
        // latitude and longitude are sent as decimal strings produced by String.valueOf.
        GalvalioLocation lastLocation = LocationManager2.getInstance().getLastLocation();
        if (lastLocation != null) {
            request.setUserLat(String.valueOf(lastLocation.getLatitude())).setUserLng(String.valueOf(lastLocation.getLongitude()));
        }
        request.setDataCallback(new DataCallback<ParkingPlazaListModel>() {
            @Override
            public void onDataCallback(ParkingPlazaListModel data) {
                // Runs for every outcome, so the swipe indicator and loading view are cleared
                // whether or not the response succeeded.
                refreshLayout.setRefreshing(false);
                dismissLoadingView();
                // A null model is treated as a failure: the error view is shown and any empty
                // layout is hidden, so only one state is visible.
                if (data == null) {
                    emptyView.show();
                    hideEmptyLayout();
                } else if (ResponseUtils.isSuccess(data.getStatus())) {
                    emptyView.hide();
                    List<ParkingPlazaListModel.data> plazas = data.getPlaza();
                    if (plazas == null || plazas.isEmpty()) { //空数据
                        showEmptyLayout();
                    } else { //有数据
                        hideEmptyLayout();
                        // A new adapter is created on each successful load instead of updating the
                        // previous one.
                        plazaAdapter = new ChargePlazaListAdapter();
                        List<ParkingPlazaListModel.data> plazasFinal;
                        // Caps the list at five. A response with 8 plazas shows indexes 0 to 4,
                        // and one with 3 shows all 3. subList returns a view backed by the
                        // response list, not a copy.
                        if (plazas.size() > 5) {
                            plazasFinal = plazas.subList(0, 5);
                        } else {
                            plazasFinal = plazas;
                        }
                        plazaAdapter.setData(plazasFinal);
                        plazaListView.setAdapter(plazaAdapter);
                    }
                } else { //获取到异常
                    // On a non-success status, the server's message becomes the error view's text.
                    emptyView.setEmptyText(data.getMessage());
                    emptyView.show();
                    hideEmptyLayout();
                }
            }
        });
        request.build().execute();
    }

    private void hideEmptyLayout() {
        // INVISIBLE keeps the layout's space in the parent, unlike GONE.
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void showEmptyLayout() {
        if (emptyLayout == null) {
            // A ViewStub can be inflated only once, and the inflated layout starts visible. Later
            // calls therefore only restore visibility on the stored layout.
            emptyLayout = (LinearLayout) emptyViewStub.inflate();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
