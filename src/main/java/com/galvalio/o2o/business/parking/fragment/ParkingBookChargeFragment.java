/*
 * Lists plazas for booking a charging pile, fetched with a PlazaListRequest that carries the
 * user's last known coordinates when there are any. A load starts when the view is created, on
 * swipe-to-refresh, on the empty view's retry and through refreshData, and each path runs
 * loadPlazaList. Its callback picks one of three states: the error view for a null or unsuccessful
 * response, a lazily inflated empty layout for a successful but empty list, or the filled list.
 * The callback also clears the swipe indicator and the loading view.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.basecore.commonUI.widget.BaseSwipeRefreshLayout;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.request.PlazaListRequest;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseTitleFragment;
import com.galvalio.o2o.business.parking.mvc.adapter.BookChargeListAdapter;
import com.galvalio.o2o.business.parking.model.ParkingPlazaListModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * 预约充电桩列表
 */
public class ParkingBookChargeFragment extends ParkBaseTitleFragment {
    /**
     * Error view shown for a null or failed response; its retry listener reloads the list.
     */
    private GalvalioEmptyView emptyView;
    private ListView plazaList;
    private BookChargeListAdapter plazaAdapter;

    private BaseSwipeRefreshLayout scrollRefreshLayout;
    /**
     * Inflated only on the first successful empty result; emptyLayout stays null until then, which
     * is why hideEmptyLayout checks for null.
     */
    private ViewStub emptyViewStub;
    private LinearLayout emptyLayout;

    /**
     * The Bundle is empty; nothing in this class reads arguments.
     */
    public static ParkingBookChargeFragment newInstance() {
        Bundle args = new Bundle();
        ParkingBookChargeFragment fragment = new ParkingBookChargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleResId() {
        return R.string.parking_book_charge_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.parking_book_charge_layout;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One adapter per created view, reused by every later load through setPlazaList.
        plazaAdapter = new BookChargeListAdapter(this);
        emptyView = (GalvalioEmptyView) view.findViewById(R.id.parking_empty_view);
        emptyView.setOnRefreshListener(new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadPlazaList();
            }
        });
        emptyViewStub = (ViewStub) view.findViewById(R.id.parking_empty_view_stub);
        plazaList = (ListView) view.findViewById(R.id.parking_plaza_list);
        plazaList.setFocusable(false);

        // Must precede refreshData: the response handler calls setRefreshing on
        // scrollRefreshLayout, which is only assigned here.
        bindRefreshLayout(view);

        refreshData();
    }

    public void refreshData() {
        loadPlazaList();
    }

    private void bindRefreshLayout(View view) {
        scrollRefreshLayout = (BaseSwipeRefreshLayout) view.findViewById(R.id.park_charge_scroll_view);
        scrollRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                scrollRefreshLayout.setRefreshing(true);
                loadPlazaList();
            }
        });
    }

    private void loadPlazaList() {
        showLoadingView();
        //刷新列表

        PlazaListRequest request = new PlazaListRequest();
        GalvalioLocation location = LocationManager.getInstance().getLastLocation();
        if (location != null) {
            // Coordinates are sent as decimal strings, e.g. a latitude of 31.2304 becomes
            // "31.2304"; without a known location both stay unset.
            request.setUserLat(String.valueOf(location.getLatitude())).setUserLng(String.valueOf(location.getLongitude()));
        }
        request.setDataCallback(new DataCallback() {

            @Override
            public void onDataCallback(Object result) {
                // A null result takes the null branch of handlePlazaList; a result of any other
                // type fails this cast.
                handlePlazaList((ParkingPlazaListModel) result);
            }

            public void handlePlazaList(ParkingPlazaListModel model) {
                scrollRefreshLayout.setRefreshing(false);
                dismissLoadingView();
                if (model == null) {
                    emptyView.show();
                    hideEmptyLayout();
                } else if (ResponseUtils.isSuccess(model.getStatus())) {
                    emptyView.hide();
                    List<ParkingPlazaListModel.data> plazaList = model.getPlaza();
                    // A successful response with a null or empty plaza list shows the empty layout
                    // rather than the error view.
                    if (plazaList == null || plazaList.isEmpty()) {
                        showEmptyLayout();
                    } else {
                        hideEmptyLayout();
                        plazaAdapter.setPlazaList(plazaList);
                        // Qualified because the local plazaList above shadows the ListView field
                        // of the same name.
                        ParkingBookChargeFragment.this.plazaList.setAdapter(plazaAdapter);
                    }
                } else {
                    // The server's message replaces the error view's text before it is shown.
                    emptyView.setEmptyText(model.getMessage());
                    emptyView.show();
                    hideEmptyLayout();
                }
            }
        });
        request.build().execute();
    }

    private void hideEmptyLayout() {
        if (emptyLayout != null) {
            // INVISIBLE keeps the layout's space in the parent, unlike GONE.
            emptyLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void showEmptyLayout() {
        // A ViewStub can be inflated only once, so later calls just make the already inflated
        // layout visible again.
        if (emptyLayout == null) {
            emptyLayout = (LinearLayout) emptyViewStub.inflate();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

}
