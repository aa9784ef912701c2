package com.galvalio.o2o.business.arseekmonsters.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.fragment.SwipeBackFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.arseekmonsters.activity.CollectPetsTaskActivity;
import com.galvalio.o2o.business.arseekmonsters.dialog.PetsListDialog;
import com.galvalio.o2o.business.arseekmonsters.location.LocationProvider;
import com.galvalio.o2o.business.arseekmonsters.location.listener.LocationChangeListener;
import com.galvalio.o2o.business.arseekmonsters.manager.ARManager;
import com.galvalio.o2o.business.arseekmonsters.manager.egg.MarkerListener;
import com.galvalio.o2o.business.arseekmonsters.manager.egg.MarkerManager;
import com.galvalio.o2o.business.arseekmonsters.map.base.MapItem;
import com.galvalio.o2o.business.arseekmonsters.map.base.Metric;
import com.galvalio.o2o.business.arseekmonsters.view.ARSMBottomTab;
import com.galvalio.o2o.business.arseekmonsters.view.ContentView;
import com.galvalio.o2o.business.arseekmonsters.view.PlazaTipsView;
import com.galvalio.o2o.business.arseekmonsters.view.RadarView;

import java.util.List;

/**
 * The monster hunt's main page: the monsters and red packets that MarkerManager polls for the
 * plaza lie over the camera's preview (ContentView) and on the radar, placed from the indoor
 * location that ARManager's locator reports. A failed poll shows the server's message. The bottom
 * tab opens my pets (PetsListDialog) and the collect-pets task page.
 */
public class ARSMFragment extends SwipeBackFragment implements MarkerListener, LocationChangeListener,
        LocationProvider.ErrorListener {

    private String plazaId;
    private ARManager arManager;
    private ContentView contentView;
    private RadarView radarView;
    private PlazaTipsView tipsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARSMMainActivity.launch passes the plaza at the top level, the start page and the guide
        // inside "fragment_extra".
        Bundle arguments = getArguments();
        if (arguments != null) {
            Bundle extra = arguments.getBundle("fragment_extra");
            plazaId = (extra != null ? extra : arguments).getString("selected_plaza_id");
        }
        arManager = new ARManager(getContext());
        arManager.setListener(this);
        arManager.setCallback(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.arsm_main_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        this.contentView = (ContentView) contentView.findViewById(R.id.arsm_content_view);
        this.contentView.register();
        radarView = (RadarView) contentView.findViewById(R.id.arsm_radar_view);
        tipsView = (PlazaTipsView) contentView.findViewById(R.id.arsm_plaza_tips);
        ARSMBottomTab bottomTab = (ARSMBottomTab) contentView.findViewById(R.id.arsm_bottom_tab);
        bottomTab.loadDefaultImages();
        bottomTab.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PetsListDialog(getActivity()).show();
            }
        });
        bottomTab.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectPetsTaskActivity.launch(getActivity());
            }
        });
        MarkerManager.getInstance().addListener(this);
        arManager.setDualEggCode(plazaId);
        arManager.enterIndoor();
        arManager.resetArData();
    }

    @Override
    public void onDestroy() {
        MarkerManager.getInstance().removeListener(this);
        MarkerManager.getInstance().stopGetMarkers();
        arManager.reset();
        super.onDestroy();
    }

    @Override
    public void onMarkersUpdated(boolean isSuccess, int status, String errorMessage) {
        if (!isAdded()) {
            return;
        }
        if (isSuccess) {
            tipsView.setVisibility(View.GONE);
            showMarkers();
        } else {
            showTips(errorMessage);
        }
    }

    private void showTips(String message) {
        if (!TextUtils.isEmpty(message)) {
            tipsView.setTips(message, null);
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    /** Lays the markers out from the current location; the radar shows them in its own range. */
    private void showMarkers() {
        List<MapItem> markers = arManager.getMonsters();
        Metric location = arManager.getSceneData();
        contentView.setVisibleRange(arManager.getRangeX());
        contentView.setLocation(location);
        contentView.setMarkers(markers);
        contentView.bindOverlay();
        radarView.setRadarDistance(arManager.getRangeY());
        radarView.setLocation(location);
        radarView.setMarkers(markers);
        radarView.invalidate();
    }

    @Override
    public void onFloorChanged(String floor) {
        if (isAdded()) {
            showMarkers();
        }
    }

    @Override
    public void onPlazaChanged(String plazaId) {
        // The located plaza is the one whose markers count.
        this.plazaId = plazaId;
        arManager.setDualEggCode(plazaId);
        MarkerManager.getInstance().sendRequestMarker();
    }

    @Override
    public void onError(String errorCode) {
        if (isAdded()) {
            showTips(errorCode);
        }
    }
}
