package com.galvalio.location.indoormap.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.location.R;
import com.galvalio.location.indoormap.adapter.IndoorMapListAdapter;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.util.CoordinateChecker;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.helper.PlazaListHelper;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.location.plaza.model.PlazaItemModel;
import com.galvalio.location.plaza.model.PlazaListResponseModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * Indoor map selection list.
 *
 */
public class IndoorMapListFragment extends AsyncLoadFragment
{
    /**
     * The ListView adapter and Model.
     */
    private IndoorMapListAdapter adapter = null;

    /**
     * The ListView displaying indoor plazas to choose.
     */
    private RefreshableListView listView = null;



    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_map_list;
    }


    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState)
    {
        initListView();
        // Runs after initListView, because the location callback calls showPlazas, which uses the
        // adapter and listView set up there.
        refreshLocation();
    }

    /**
     * Init the ListView to display indoor plaza items.
     */
    private void initListView()
    {
        // The adapter is filled right away with the cached plazas, so the list shows entries
        // before any location arrives.
        adapter = new IndoorMapListAdapter();
        adapter.setData(getCurrentPlazas());

        listView = (RefreshableListView) mContentView.findViewById(R.id.common_fragment_listview);
        listView.setAdapter(adapter);

        // 下拉刷新.
        listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // A pull-down re-registers a new location listener. The pull-to-refresh spinner is
                // stopped in refreshPlazas or showPlazas once a location arrives.
                refreshLocation();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
            }
        });
    }


    @Override
    protected void onStartLoading()
    {
    }


    /**
     * Refresh the location information.
     */
    private void refreshLocation()
    {
        LocationManager.LocationListener listener = new LocationManager.LocationListener()
        {
            @Override
            public void onLocationChanged(GalvalioLocation location)
            {
                if (location != null)
                {
                    refreshPlazas(location.getLatitude(), location.getLongitude());
                }
                else
                {
                    // Location not found, show the plazas without distances.
                    refreshPlazas(0, 0);
                }
            }
        };

        // Each call adds another listener to the shared LocationManager, and none is ever removed
        // here, so every pull-down adds one more.
        LocationManager.getInstance().addListener(listener);
    }


    /**
     * Compute the distances and show the plazas on the ListView.
     *
     * @param myLatitude My location latitude got by self-locating.
     * @param myLongitude My location longitude got by self-locating.
     */
    private void refreshPlazas(double myLatitude, double myLongitude)
    {
        List<PlazaItemModel> plazas = getCurrentPlazas();

        if (CollectionUtils.isEmpty(plazas))
        {
            listView.onRefreshComplete();
            return;
        }

        // An all-zero location is the marker for "no location" from onLocationChanged. In that
        // case the plazas are shown as they are, with no distances computed and nothing saved.
        if (myLatitude == 0 && myLongitude == 0)
        {
            showPlazas(plazas);
        }
        else
        {
            List<PlazaItemModel> plazasNearby = computeDistances(myLatitude, myLongitude, plazas);
            // Only lists that got distances are saved. Skipping the save for the zero case keeps
            // the stored plazas from losing their earlier distances.
            PlazaListHelper.save(plazasNearby);
            showPlazas(plazasNearby);
        }
    }


    /**
     * Compute the distances from my location to every plaza.
     *
     * @param myLatitude Latitude got by self-locating.
     * @param myLongitude Longitude got by self-locating.
     * @param plazas Current plaza list.
     * @return Updated plaza list with distance information.
     */
    private List<PlazaItemModel> computeDistances(double myLatitude, double myLongitude,
                                                  List<PlazaItemModel> plazas)
    {
        // This changes the plaza objects in place, and the same list is returned. Plazas with
        // invalid coordinates keep whatever distance they had before.
        for (PlazaItemModel plaza : plazas)
        {
            // Compute the distances between my location to every plaza.
            if (CoordinateChecker.isValidCoordinate(plaza.getPlazaLatitude(), plaza.getPlazaLongitude()))
            {
                double distance = CoordinateChecker.calculateDistance(plaza.getPlazaLatitude(), plaza.getPlazaLongitude(),
                                        myLatitude, myLongitude);
                plaza.setDistance(distance);
            }
        }

        return plazas;
    }


    /**
     * Update the adapter's data and notify the ListView to refresh,
     * in order to show the distance information.
     *
     * @param plazasNearby Plazas with distance information.
     */
    private void showPlazas(List<PlazaItemModel> plazasNearby)
    {
        // With an empty or null list nothing changes on screen, and onRefreshComplete is not
        // called either.
        if (!CollectionUtils.isEmpty(plazasNearby))
        {
            adapter.setData(plazasNearby);
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
        }
    }


    /**
     * Get current plaza list.
     *
     * @return Current plaza list.
     */
    private List<PlazaItemModel> getCurrentPlazas()
    {
        PlazaListResponseModel plazaListResponse = PlazaManager.getInstance().getCurrentPlazaList();

        // Returns null when the manager has no current plaza list, so callers must handle null as
        // well as empty.
        List<PlazaItemModel> plazas = null;

        if (plazaListResponse != null)
        {
            plazas = plazaListResponse.getPlazaList();
        }

        return plazas;
    }
}
