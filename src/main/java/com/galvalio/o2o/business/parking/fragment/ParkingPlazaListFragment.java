/*
 * Loads a list of parking plazas near the user into a ListView, with a retry view for failed loads
 * and a lazily inflated stub for an empty result. The base AsyncLoadFragment calls onInflated to
 * bind the views and onStartLoading to begin the first load. The empty view's retry runs the same
 * loadPlazaList again. Each request carries the last known location, converted by
 * CoordinateConverter2, and its callback shows either the error view, the list or the empty
 * layout.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.request.PlazaListRequest;
import com.galvalio.o2o.business.parking.common.CoordinateConverter2;
import com.galvalio.o2o.business.parking.mvc.adapter.ParkingPlazaListAdapter;
import com.galvalio.o2o.business.parking.model.ParkingPlazaListModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class ParkingPlazaListFragment extends AsyncLoadFragment {

    private ListView plazaList;
    private ViewStub emptyViewStub;
    private GalvalioEmptyView emptyView;
    private LinearLayout emptyLayout;
    /**
     * A new adapter replaces this one after every successful load that returns plazas.
     */
    private ParkingPlazaListAdapter plazaAdapter;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The retry listener is bound before the first load can finish, so a failed first load can
        // already be retried.
        emptyView = (GalvalioEmptyView) mContentView.findViewById(R.id.parking_empty_view);
        emptyView.setOnRefreshListener(new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadPlazaList();
            }
        });
        emptyViewStub = (ViewStub)contentView.findViewById(R.id.parking_empty_view_stub);
        plazaList = (ListView) mContentView.findViewById(R.id.parking_plaza_list);
        plazaList.setDividerHeight(contentView.getContext().getResources().getDimensionPixelSize(R.dimen.default_vertical_mini_margin));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.parking_plaza_list_layout;
    }

    @Override
    protected void onStartLoading() {
        loadPlazaList();
    }

    private void loadPlazaList() {
        showLoadingView();
        PlazaListRequest request = new PlazaListRequest();
        // Without a last known location the request is sent with no user coordinates.
        GalvalioLocation location = LocationManager2.getInstance().getLastLocation();
        if (location != null) {
            double[] lonlat = CoordinateConverter2.bdToGcj(location.getLatitude(), location.getLongitude());
            // bdToGcj returns a two-element array: element 0 is sent as the user latitude and
            // element 1 as the longitude.
            request.setUserLat(String.valueOf(lonlat[0])).setUserLng(String.valueOf(lonlat[1]));
        }
        request.setDataCallback(new DataCallback<ParkingPlazaListModel>() {
            @Override
            public void onDataCallback(ParkingPlazaListModel result) {

                dismissLoadingView();
                // A null result and a non-success status both show the error view and hide the
                // empty layout; a success with a null or empty plaza list shows the empty layout
                // instead.
                if(result == null){
                    emptyView.show();
                    hideEmptyLayout();
                } else if (ResponseUtils.isSuccess(result.getStatus())) {
                    emptyView.hide();
                    List<ParkingPlazaListModel.data> datas = result.getPlaza();
                    if(datas!=null && !datas.isEmpty()){
                        hideEmptyLayout();
                        plazaAdapter = new ParkingPlazaListAdapter();
                        plazaAdapter.setData(datas);
                        plazaList.setAdapter(plazaAdapter);
                    } else {
                        showEmptyLayout();
                    }
                } else {
                    // The server's message becomes the error text; after a null result the view
                    // keeps whatever text it already had.
                    emptyView.setEmptyText(result.getMessage());
                    emptyView.show();
                    hideEmptyLayout();
                }
            }
        });
        request.build().execute();
    }

    /**
     * emptyLayout stays null until the stub is first inflated, so before that there is nothing to
     * hide.
     */
    private void hideEmptyLayout() {
        if(emptyLayout!=null){
            emptyLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void showEmptyLayout(){
        if (emptyLayout==null){
            // A ViewStub can be inflated only once; later calls reuse the inflated layout by
            // switching its visibility back on.
            emptyLayout = (LinearLayout)emptyViewStub.inflate();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }


}
