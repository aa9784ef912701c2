package com.mirero.galvalio.map.ui.map;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.galvalio.map.data.MapDataLoader;
import com.mirero.galvalio.map.engine.FloorEventListener;
import com.mirero.galvalio.map.engine.FloorInfo;
import com.mirero.galvalio.map.engine.MapGLSurfaceView;
import com.mirero.galvalio.map.engine.Store;
import com.mirero.galvalio.map.ui.BaseActivity;
import com.mirero.galvalio.map.ui.DisplayUtils;
import com.mirero.galvalio.map.ui.R;
import com.mirero.galvalio.map.ui.compass.ToastUtil;
import com.mirero.galvalio.map.ui.search.SearchActivity;
import com.mirero.galvalio.map.ui.search.SearchResultAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Native indoor map of a plaza (intent extras "cityId", "plazaId" and optionally "storeName",
 * which is searched once the floors are loaded). Lists the floors and the found stores, marks
 * stores on the map and routes from the location, or from a chosen start store, to a store.
 * Its click listeners are the MapActivity$N classes; the map engine calls back on its render
 * thread and the calls are handed to the UI thread by UiTask.
 */
public class MapActivity extends BaseActivity implements FloorEventListener, AdapterView.OnItemClickListener, View.OnClickListener {

    static final int REQUEST_SEARCH = 99;

    // Default distance of the map controls from the bottom, in dp, when no panel is shown.
    static final float CONTROLS_MARGIN_DP = 25.0F;

    private static final int TASK_FLOORS_LOADED = 1;
    private static final int TASK_FLOOR_CHANGED = 2;
    private static final int TASK_STORE_SELECTED = 3;
    private static final int TASK_STORES_FOUND = 4;
    private static final int TASK_ROUTE_DONE = 5;
    private static final int TASK_ENGINE_IDLE = 6;
    private static final int TASK_LOAD_FAILED = 7;

    // Search keyword shown in the search bar.
    static TextView keywordText;

    MapGLSurfaceView mapView;
    // Stores of the last search; more than one makes the route buttons go back to the list.
    List<Store> routeStores;
    View progressView;
    final Random random = new Random();
    // Floor of the location marker, -1 while the user is not located.
    int locationFloor = -1;
    // Ids the event tracker reports as city and plaza: the intent's cityId and plazaId.
    String buildingId;
    String buildingName;
    boolean multiStoreMode;
    TextView startPointText;
    View routePanel;

    private String storeName;
    private TextView endPointText;
    private View controlsView;
    private ListView floorListView;
    private ArrayAdapter<String> floorAdapter;
    private final List<FloorInfo> floors = new ArrayList<FloorInfo>();
    private int currentFloorNo = Integer.MIN_VALUE;
    private ListView storeListView;
    private SearchResultAdapter storeAdapter;
    private View storeDetailPanel;
    private TextView storeNameText;
    private TextView storeFloorText;
    private boolean mapReady;
    // Set by a tap on the start field: the next store tapped on the map becomes the start.
    private boolean pickingStart;
    private Store routeEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indoor_map);
        Intent intent = getIntent();
        buildingId = intent.getStringExtra("cityId");
        buildingName = intent.getStringExtra("plazaId");
        storeName = intent.getStringExtra("storeName");

        mapView = (MapGLSurfaceView) findViewById(R.id.map_view);
        progressView = findViewById(R.id.indoor_map_progress);
        keywordText = (TextView) findViewById(R.id.indoor_map_keyword);
        controlsView = findViewById(R.id.indoor_map_controls);
        routePanel = findViewById(R.id.indoor_map_route_panel);
        startPointText = (TextView) findViewById(R.id.indoor_map_route_start);
        endPointText = (TextView) findViewById(R.id.indoor_map_route_end);
        storeDetailPanel = findViewById(R.id.indoor_map_store_detail);
        storeNameText = (TextView) findViewById(R.id.indoor_map_store_name);
        storeFloorText = (TextView) findViewById(R.id.indoor_map_store_floor);

        floorListView = (ListView) findViewById(R.id.floor_listview);
        floorAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        floorListView.setAdapter(floorAdapter);
        floorListView.setOnItemClickListener(this);

        storeListView = (ListView) findViewById(R.id.indoor_map_store_list);
        storeAdapter = new SearchResultAdapter(this, null, true);
        storeListView.setAdapter(storeAdapter);
        storeListView.setOnItemClickListener(this);

        findViewById(R.id.indoor_map_left).setOnClickListener(new MapActivity$3(this));
        findViewById(R.id.indoor_map_right).setOnClickListener(new MapActivity$4(this));
        findViewById(R.id.indoor_map_simulate_location).setOnClickListener(new MapActivity$5(this));
        findViewById(R.id.indoor_map_reset).setOnClickListener(new MapActivity$6(this));
        findViewById(R.id.indoor_map_search).setOnClickListener(new MapActivity$7(this));
        findViewById(R.id.indoor_map_close).setOnClickListener(new MapActivity$9(this));
        findViewById(R.id.indoor_map_route_exit).setOnClickListener(new MapActivity$17(this));
        findViewById(R.id.indoor_map_detail_back).setOnClickListener(new MapActivity$19(this));
        findViewById(R.id.indoor_map_route_cancel).setOnClickListener(new MapActivity$21(this));
        startPointText.setOnClickListener(this);

        mapView.addListener(this);
        loadMap(buildingName);
    }

    private void loadMap(String plazaId) {
        progressView.setVisibility(View.VISIBLE);
        new MapDataLoader().load(plazaId, new MapLoadCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SEARCH) {
            return;
        }
        // The map was paused when the search screen opened.
        mapView.setPaused(false);
        if (resultCode == SearchActivity.RESULT_SEARCH && data != null) {
            search(data.getStringExtra(SearchActivity.EXTRA_SEARCH_WORD));
        }
    }

    /**
     * Searches the stores of the map by name; the engine answers with onStoresFound or
     * onSearchDone.
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        keywordText.setText(keyword);
        hideStoreDetail();
        routePanel.setVisibility(View.GONE);
        setControlsMargin(CONTROLS_MARGIN_DP);
        progressView.setVisibility(View.VISIBLE);
        mapView.clearRoute();
        mapView.clearHighlights();
        mapView.clearMarkers();
        mapView.setLayerVisible(keyword, true);
        hideProgressWhenIdle();
    }

    /**
     * Clears the search markers; the progress view goes once the engine has done all queued work,
     * so a route requested before this call is drawn by then.
     */
    void refreshMap() {
        mapView.refreshMap();
        if (!multiStoreMode) {
            storeListView.setVisibility(View.GONE);
        }
        hideProgressWhenIdle();
    }

    private void hideProgressWhenIdle() {
        mapView.queueEvent(new UiTask(this, TASK_ENGINE_IDLE, null, null));
    }

    void showStoreList(List<Store> stores) {
        storeAdapter.setItems(stores);
        storeAdapter.notifyDataSetChanged();
        storeListView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    void showStoreDetail(Store store) {
        storeNameText.setText(store.name);
        storeFloorText.setText(store.code);
        findViewById(R.id.indoor_map_store_more).setOnClickListener(new MapActivity$12(this, store));
        findViewById(R.id.indoor_map_go_here).setOnClickListener(new MapActivity$18(this, store));
        storeListView.setVisibility(View.GONE);
        storeDetailPanel.setVisibility(View.VISIBLE);
        setControlsMargin(CONTROLS_MARGIN_DP + heightInDp(storeDetailPanel));
    }

    void hideStoreDetail() {
        storeDetailPanel.setVisibility(View.GONE);
        if (routePanel.getVisibility() != View.VISIBLE) {
            setControlsMargin(CONTROLS_MARGIN_DP);
        }
    }

    /**
     * Shows the route panel from start (null: not chosen yet) to end; its go button routes
     * between the two.
     */
    private void showRoutePanel(Store start, Store end) {
        routeEnd = end;
        startPointText.setText(start == null ? "" : start.name);
        endPointText.setText(end == null ? "" : end.name);
        findViewById(R.id.indoor_map_route_go).setOnClickListener(new MapActivity$20(this, start, end));
        routePanel.setVisibility(View.VISIBLE);
        setControlsMargin(CONTROLS_MARGIN_DP + heightInDp(routePanel));
    }

    // Opens the detail page of the store.
    private void openStoreDetail(Context context, String storeId) {
        FFanRouter.route(context, H5Pages.BRAND_STORES_DETAIL.getUrl(storeId));
    }

    /**
     * Moves the map controls (floors, buttons) to dp above the bottom of the screen.
     */
    private void setControlsMargin(float dp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) controlsView.getLayoutParams();
        params.bottomMargin = (int) DisplayUtils.dpToPx(this, dp);
        controlsView.setLayoutParams(params);
    }

    private float heightInDp(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight() / getResources().getDisplayMetrics().density;
    }

    boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    // Goes one floor down the floor list.
    void performLeftAction() {
        selectFloorAt(indexOfFloor(currentFloorNo) - 1);
    }

    // Goes one floor up the floor list.
    void performRightAction() {
        selectFloorAt(indexOfFloor(currentFloorNo) + 1);
    }

    // The engine selects floors by their index in the floor list.
    private void selectFloorAt(int index) {
        if (index >= 0 && index < floors.size()) {
            mapView.setFloor(index);
        }
    }

    private int indexOfFloor(int floorNo) {
        for (int i = 0; i < floors.size(); i++) {
            if (floors.get(i).getFloorNo() == floorNo) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == floorListView) {
            selectFloorAt(position);
        } else if (parent == storeListView) {
            Store store = storeAdapter.getItemAt(position);
            if (store != null) {
                mapView.clearHighlights();
                store.highlight();
                mapView.setFloor(store.floorIndex);
                showStoreDetail(store);
            }
        }
    }

    /**
     * A tap on the start field: the next store tapped on the map becomes the route's start.
     */
    @Override
    public void onClick(View v) {
        if (v == startPointText) {
            pickingStart = true;
            ToastUtil.show(this, "\u8BF7\u60A8\u9009\u62E9\u8D77\u70B9!");
        }
    }

    // Called on the UI thread by UiTask.
    void handleUiTask(int type, Object first, Object second) {
        switch (type) {
            case TASK_FLOORS_LOADED:
                onFloorsReady((List<FloorInfo>) first);
                break;
            case TASK_FLOOR_CHANGED:
                currentFloorNo = ((FloorInfo) first).getFloorNo();
                int index = indexOfFloor(currentFloorNo);
                if (index >= 0) {
                    floorListView.setItemChecked(index, true);
                    floorListView.setSelection(index);
                }
                break;
            case TASK_STORE_SELECTED:
                onStoreTapped((Store) first);
                break;
            case TASK_STORES_FOUND:
                onStoresReady((List<Store>) first);
                break;
            case TASK_ROUTE_DONE:
                progressView.setVisibility(View.GONE);
                if (first == null) {
                    ToastUtil.show(this, R.string.map_dialog_error_no_info_poi);
                }
                break;
            case TASK_ENGINE_IDLE:
                progressView.setVisibility(View.GONE);
                break;
            case TASK_LOAD_FAILED:
                progressView.setVisibility(View.GONE);
                ToastUtil.show(this, TextUtils.isEmpty((String) first) ? getString(R.string.map_dialog_error_not_found) : (String) first);
                break;
            default:
                break;
        }
    }

    private void onFloorsReady(List<FloorInfo> loaded) {
        mapReady = true;
        progressView.setVisibility(View.GONE);
        floors.clear();
        floorAdapter.clear();
        if (loaded != null) {
            floors.addAll(loaded);
            for (FloorInfo floor : loaded) {
                floorAdapter.add(floor.getName());
            }
        }
        floorAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(storeName)) {
            search(storeName);
        }
    }

    private void onStoreTapped(Store store) {
        if (store == null) {
            hideStoreDetail();
            return;
        }
        if (pickingStart) {
            pickingStart = false;
            showRoutePanel(store, routeEnd);
            return;
        }
        showStoreDetail(store);
    }

    private void onStoresReady(List<Store> stores) {
        progressView.setVisibility(View.GONE);
        if (stores == null || stores.isEmpty()) {
            routeStores = null;
            ToastUtil.show(this, R.string.map_dialog_error_not_found);
            return;
        }
        routeStores = stores;
        mapView.markStores(stores);
        if (stores.size() > 1) {
            multiStoreMode = true;
            showStoreList(stores);
        } else {
            multiStoreMode = false;
            showStoreDetail(stores.get(0));
        }
    }

    // FloorEventListener: called on the map's render thread.

    @Override
    public void onFloorSelected(int floorIndex) {
    }

    @Override
    public void onFloorNamed(int floorIndex, String floorName) {
    }

    // MapWorld.onStoreSelected passes the newly selected store first.
    @Override
    public void onStoreSwitched(Store fromStore, Store toStore) {
        new UiTask(this, TASK_STORE_SELECTED, fromStore, toStore).run();
    }

    @Override
    public void onStoreTagsChanged(Store store, List<String> tags) {
        new UiTask(this, TASK_ROUTE_DONE, store, tags).run();
    }

    @Override
    public void onFloorPairChanged(FloorInfo from, FloorInfo to) {
        if (to != null) {
            new UiTask(this, TASK_FLOOR_CHANGED, to, from).run();
        }
    }

    @Override
    public void onStoresFound(String category, List<Store> stores) {
        new UiTask(this, TASK_STORES_FOUND, stores, category).run();
    }

    @Override
    public void onFloorsLoaded(List<FloorInfo> floors) {
        new UiTask(this, TASK_FLOORS_LOADED, floors, null).run();
    }

    @Override
    public void onSearchDone(String keyword, List<Store> result) {
        new UiTask(this, TASK_STORES_FOUND, result, keyword).run();
    }

    static void accessSetControlsMargin(MapActivity activity, float dp) {
        activity.setControlsMargin(dp);
    }

    static void accessOpenStoreDetail(MapActivity activity, Context context, String storeId) {
        activity.openStoreDetail(context, storeId);
    }

    static void accessShowRoutePanel(MapActivity activity, Store start, Store end) {
        activity.showRoutePanel(start, end);
    }

    /**
     * One piece of UI work. run() hands itself to the UI thread (through runOnUiThread, which
     * runs it at once when already there), so it can be given to the engine's queue as well.
     */
    private static final class UiTask implements Runnable {
        private final MapActivity activity;
        private final int type;
        private final Object first;
        private final Object second;
        private boolean posted;

        UiTask(MapActivity activity, int type, Object first, Object second) {
            this.activity = activity;
            this.type = type;
            this.first = first;
            this.second = second;
        }

        @Override
        public void run() {
            if (!posted) {
                posted = true;
                activity.runOnUiThread(this);
                return;
            }
            if (!activity.isFinishing()) {
                activity.handleUiTask(type, first, second);
            }
        }
    }

    private static final class MapLoadCallback implements MapDataLoader.Callback {
        private final MapActivity activity;

        MapLoadCallback(MapActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStreamReady(InputStream stream, String name) {
            activity.mapView.loadBuildingStream(stream, name);
        }

        @Override
        public void onLoadFailed(String errorMsg) {
            new UiTask(activity, TASK_LOAD_FAILED, errorMsg, null).run();
        }
    }
}
