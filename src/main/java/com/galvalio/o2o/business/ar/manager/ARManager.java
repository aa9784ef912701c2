/*
 * Drives an AR view through three states, IDLE, INDOOR and OUTDOOR, and keeps the plaza id, floor
 * number and north angle that the indoor data and requests use. PlazaLocator results arrive
 * through locateCallback, which compares the session's floor with the last one seen before it
 * passes the plaza on to the page. setPlaza applies a located plaza, parses the floor and switches
 * to INDOOR, which builds an IndoorARView. When that view loads its data, the parsed plaza is
 * applied and reload requests public info for the current plaza and floor. Replies are checked
 * against the current state, plaza and floor, then reported to the callback on the UI thread.
 */
package com.galvalio.o2o.business.ar.manager;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.location.plaza.model.PlazaItemModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ar.api.PublicInfoCallback;
import com.galvalio.o2o.business.ar.core.model.ArLocation;
import com.galvalio.o2o.business.ar.core.model.ArMarker;
import com.galvalio.o2o.business.ar.locate.PlazaLocator;
import com.galvalio.o2o.business.ar.view.ARView;
import com.galvalio.o2o.business.ar.view.IndoorARView;
import com.galvalio.o2o.business.ar.view.LocationRequest;
import com.galvalio.o2o.business.ar.view.OutdoorARView;
import com.galvalio.o2o.business.ar.model.ARPublicInfoModel;
import com.galvalio.o2o.business.ar.utils.ARConstants;
import com.galvalio.o2o.business.ar.utils.BitmapUtils;
import com.galvalio.o2o.business.trade.utils.AngleUtils;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * AR View管理器
 */
public class ARManager {
    /** AR地图状态 */
    private enum State {
        IDLE, //空闲
        INDOOR, //室内
        OUTDOOR //室外
    }

    /** 当前AR地图数据状态监听 */
    public interface UpdateListener {
        /**
         * Called from indoorCallback.onDataLoaded after the parsed plaza is applied, whether or
         * not a reload was started.
         */
        void onUpdated();
    }

    /** 当前AR地图进度反馈 */
    public interface ARCallback {
        /** 显示结果 */
        void onResult(boolean hasData, String status, ARConstants.ErrorType type);

        /** 显示进度 */
        void showProgress(String tip);
    }

    /** 页面的进度和结果回调 */
    public interface ArManagerCallback {
        /**
         * Receives each progress tip, through the adapter that setManagerCallback builds.
         */
        void onWarning(String warning);

        /**
         * The second argument gets the status text from ARCallback.onResult: a fixed error string
         * on failure and null on success.
         */
        void onResult(boolean result, String poiSvrId, ARConstants.ErrorType errorType);
    }

    /** 楼层变化 */
    public interface ArFloorCallback {
        /**
         * Fired from locateCallback only when the session floor differs from the last floor seen.
         */
        void onFloorChanged();
    }

    /** 当前状态 */
    private State state = State.IDLE;
    /** AR视图 */
    private ARView arView;
    /** 最后加载的数据商场ID */
    private String lastLoadedId;

    /** 正北角度 */
    private String angleNorth;
    /** 商场ID */
    private String plazaId;
    /** 楼层数 */
    private int floor;
    /** 数据提供者 */
    private ARDataProvider dataProvider;

    /** 地图状态监听 */
    private UpdateListener updateListener;
    /** 跳转监听 */
    private LocationRequest.ResultListener navigationListener;
    /** 进度监听 */
    private ARCallback callback;

    /** 商场定位 */
    private final PlazaLocator plazaLocator = new PlazaLocator();
    /**
     * The page's own locate listener, called after the floor check.
     */
    private PlazaLocator.PlazaLocateCallback plazaLocateCallback;
    /**
     * Told when a located plaza comes with a new floor.
     */
    private ArFloorCallback floorCallback;
    /** 最后定位的楼层 */
    private String lastFloor;

    /** The located plaza's floor goes first to the floor listener, then the page hears of the plaza. */
    private PlazaLocator.PlazaLocateCallback locateCallback = new PlazaLocator.PlazaLocateCallback() {
        // lastFloor starts null and reset() clears it, so the first located floor fires
        // onFloorChanged. For example, null then "F2" fires and stores "F2", and a later "F2" does
        // not fire. TextUtils.equals counts two nulls as equal, so a null floor after null does
        // not fire.
        @Override
        public void onPlazaLocated(PlazaItemModel plaza) {
            if (!TextUtils.equals(lastFloor, getFloor())) {
                lastFloor = getFloor();
                if (floorCallback != null) {
                    floorCallback.onFloorChanged();
                }
            }
            // Runs after the floor check, so the floor listener hears first.
            if (plazaLocateCallback != null) {
                plazaLocateCallback.onPlazaLocated(plaza);
            }
        }

        @Override
        public void onLocateFailed() {
            // A failure is only forwarded, and lastFloor keeps its value.
            if (plazaLocateCallback != null) {
                plazaLocateCallback.onLocateFailed();
            }
        }
    };

    /** 室内地图监听器 */
    private IndoorARView.IndoorCallback indoorCallback = new IndoorARView.IndoorCallback() {
        /** 商场变化 */
        @Override
        public void onPlazaChanged(String _plazaId) {
            // A repeated plaza id starts no new request, and reset() leaves lastLoadedId as it is.
            if (!TextUtils.equals(lastLoadedId, _plazaId)) {
                lastLoadedId = _plazaId;
                // The request gets the navigationListener that is set at this moment and runs with
                // the application context.
                new LocationRequest().setPlazaId(_plazaId).setResultListener(navigationListener).start(AppConfig.getContext());
            }
        }

        /** 地图数据加载完毕 **/
        @Override
        public void onDataLoaded(String data) {
            // applyPlazaItem ignores a null result, so plazaId and angleNorth keep their earlier
            // values.
            applyPlazaItem(BitmapUtils.parse(data));
            // reload needs a plaza id, because the request is keyed by getPlazaId() and floor.
            if (!TextUtils.isEmpty(plazaId))
                reload();

            // The update listener is notified whether or not a reload started.
            notifyUpdateListener();
        }
    };

    /** 构造函数 */
    public ARManager() {
        getPlazaId();
        getAngleNorth();
        // The data provider is a shared singleton.
        dataProvider = ARDataProvider.getInstance();
        // The locator callback is wired once here. Locating itself only starts in reset().
        plazaLocator.setCallback(locateCallback);
    }

    /** Drops what was located and locates the plaza again. */
    public void reset() {
        // Pending locating is cancelled before the session is cleared and lastFloor reset, so the
        // next located floor counts as a change.
        plazaLocator.cancel();
        ArSessionManager.getInstance().clear();
        lastFloor = null;
        // Going IDLE releases and drops the current view.
        enterIdle();
        plazaLocator.locate(AppConfig.getContext());
    }

    /** Answers still on their way are dropped. */
    public void stop() {
        plazaLocator.cancel();
    }

    /** The located plaza: its stores are shown on the located floor. */
    public void setPlaza(PlazaItemModel plaza) {
        // A null plaza leaves id and angle unchanged, but the floor is still set and the state
        // still switches.
        applyPlazaItem(plaza);
        // The floor number is parsed from the session's floor name. It is set before enterIndoor,
        // so later item queries use it.
        setFloor(IndoorARView.parseFloor(getFloor()));
        // enterIndoor keeps an existing indoor view and builds one otherwise.
        enterIndoor();
    }

    /** The located floor's name; null until located. */
    public String getFloor() {
        // Read from the shared ArSessionManager, which reset() clears.
        return ArSessionManager.getInstance().getFloor();
    }

    /** The user's position. */
    public ArLocation getLocation() {
        // Null while no view exists, as in IDLE.
        return getViewData();
    }

    /**
     * North angle in degrees, taken from getAngleDegrees.
     */
    public double getPoiNorthAngle() {
        return getAngleDegrees();
    }

    /** The markers to show, and the range out to the farthest of them. */
    public List<ArMarker> getMarkers(Context context) {
        // May be null in IDLE, or INDOOR with no plaza id, and the null is passed to
        // DisplayManager as it is.
        List<ArMarker> markers = getItems(context);
        DisplayManager.getInstance().update(getLocation(), markers);
        return markers;
    }

    public double getVisibleRange() {
        // Read from the DisplayManager singleton, which getMarkers updates.
        return DisplayManager.getInstance().getVisibleRange();
    }

    public void setPlazaLocateCallback(PlazaLocator.PlazaLocateCallback plazaLocateCallback) {
        this.plazaLocateCallback = plazaLocateCallback;
    }

    public void setFloorCallback(ArFloorCallback floorCallback) {
        this.floorCallback = floorCallback;
    }

    /** The page's callback hears the progress as a warning, and the results. */
    public void setManagerCallback(final ArManagerCallback managerCallback) {
        // A null argument clears the callback. Otherwise progress tips go to onWarning and results
        // pass through unchanged.
        setCallback(managerCallback == null ? null : new ARCallback() {
            @Override
            public void onResult(boolean hasData, String status, ARConstants.ErrorType type) {
                managerCallback.onResult(hasData, status, type);
            }

            @Override
            public void showProgress(String tip) {
                managerCallback.onWarning(tip);
            }
        });
    }

    /** 切换到室内地图 */
    public void enterIndoor() {
        setState(State.INDOOR);
    }

    public void enterIdle() {
        setState(State.IDLE);
    }

    /** 重设状态 */
    private void setState(State _state) {
        // The view is released only when the state really changes, so re-entering the same state
        // keeps it.
        if (state != _state) {
            releaseArView();
            arView = null;
        }

        state = _state;
        switch (state) {
            case IDLE: {

                break;
            }
            case INDOOR: {
                // Re-entering INDOOR with an indoor view already present reuses it.
                if (arView instanceof IndoorARView) {
                    break;
                }

                // The indoor callback is set on the new view before init is called.
                arView = new IndoorARView();
                ((IndoorARView) arView).setIndoorCallback(indoorCallback);
                arView.init(AppConfig.getContext());
                // A navigate event from the view is passed on to navigationListener, if one is
                // set.
                arView.setViewListener(new ARView.ViewListener() {
                    @Override
                    public void onNavigate(String plazaId) {
                        if (navigationListener != null) {
                            navigationListener.onResult();
                        }
                    }
                });
                break;
            }
            case OUTDOOR: {
                arView = new OutdoorARView();
                // The outdoor view is initialised with a null context.
                arView.init(null);
            }
        }

    }

    private void releaseArView() {
        if (arView != null) {
            // The listener is detached before destroy, so the released view no longer reaches this
            // manager.
            arView.setViewListener(null);
            arView.destroy();
        }
    }

    /** 重新加载 */
    public void reload() {
        // A reload is just a new public info request for the current plaza and floor.
        fetchPublicInfo();
    }

    /** 通知窗口配置更新 */
    private void notifyUpdateListener() {
        if (updateListener != null) {
            updateListener.onUpdated();
        }
    }

    /** 获取窗口配置 */
    public ArLocation getCurrentData() {
        // Null in IDLE, or whenever no view exists.
        ArLocation data = null;
        switch (state) {
            case IDLE:
                break;
            case INDOOR: {
                data = getViewData();
                break;
            }
            case OUTDOOR: {
                data = getViewData();
                break;
            }
        }
        return data;
    }

    /**
     * IDLE gives null. INDOOR gives null without a plaza id, and otherwise the provider's items
     * for that plaza and floor. OUTDOOR gives the outdoor items.
     */
    public List<ArMarker> getItems(Context context) {
        List<ArMarker> models = null;
        switch (state) {
            case IDLE:
                models = null;
                break;
            case INDOOR: {
                if (!TextUtils.isEmpty(getPlazaId())) {
                    models = dataProvider.getIndoorItems(context, getPlazaId(), floor);
                }
                break;
            }
            case OUTDOOR: {
                models = dataProvider.getOutdoorItems(context);
                break;
            }
        }

        return models;
    }

    /** 获取可绘制的半径 */
    public double getRadius() {
        // 0 in IDLE, the icon size indoors and a fixed 100000 outdoors.
        double radius = 0;
        switch (state) {
            case IDLE:
                break;
            case INDOOR: {
                radius = ARConstants.ICON_SIZE;
                break;
            }
            case OUTDOOR: {
                radius = 100000;
                break;
            }
        }
        return radius;
    }

    /** 应用商场配置 */
    public void applyPlazaItem(PlazaItemModel plaza) {
        // A non-null plaza overwrites both fields, even with null values.
        if (plaza != null) {
            setPlazaId(plaza.getPlazaId());
            setAngleNorth(plaza.getPoiAngleNorth());
        }
    }

    /** 同步商铺数据 */
    private void fetchPublicInfo() {
        // Progress is posted before the request is sent.
        showProgress(ResourceUtils.getString(R.string.msg_title_public_progress));
        // The reply echoes the plaza id and floor it was requested for, so a late reply can be
        // recognised.
        ARRequestManager.getInstance().requestPublicInfo(getPlazaId(), floor, new PublicInfoCallback.ResponseListener<ARPublicInfoModel>() {

            // A reply is dropped unless the state is still INDOOR and its plaza id and floor match
            // the current ones. For example, a reply for floor 2 arriving after setFloor(3) is
            // ignored.
            @Override
            public void onResponse(boolean success, ARPublicInfoModel response, String message, String plazaId, int floor) {
                //验证状态
                if (state != State.INDOOR || !ARManager.this.plazaId.equals(plazaId) || floor != ARManager.this.floor)
                    return;

                //验证同步结果
                if (!success) {
                    // A failed request is reported as a TEMP error.
                    showError(ResourceUtils.getString(R.string.error_title_public_info_fail) + '\n' + message, ARConstants.ErrorType.TEMP);
                    return;
                }

                //验证数据是否存在
                List<ARPublicInfoModel.PublicItem> data = response.getData();
                // A null or empty list counts as a failure too.
                if (CollectionUtils.isEmpty(data)) {
                    showError(ResourceUtils.getString(R.string.error_title_public_info_fail) + '\n' + message, ARConstants.ErrorType.TEMP);
                    return;
                }

                showSuccess();
            }

        });

    }

    /** 显示错误 */
    private void showError(final String tips, final ARConstants.ErrorType type) {
        // Posted to the UI thread. The callback and state are checked when the task runs, so
        // nothing is shown if the manager went IDLE in between.
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //验证窗口时候有效
                if (callback != null && state != State.IDLE) {
                    callback.onResult(false, ResourceUtils.getString(R.string.error_title_internal_fail_append), type);
                }
            }
        });

    }

    private void showSuccess() {
        // Unlike showError, this runs without a state check and reports success in any state.
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 回调完成
                if (callback != null) {
                    callback.onResult(true, null, null);
                }
            }
        });
    }

    /** 显示进度 */
    private void showProgress(final String tip) {
        // Progress reaches whichever callback is set when the task runs.
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.showProgress(tip);
                }
            }
        });
    }

    /** 获取当前视图位置数据 */
    public ArLocation getViewData() {
        // Null when no view exists.
        return arView != null ? arView.getData() : null;
    }

    /** 获取当前室内位置数据key */
    public String getViewKey() {
        // Only an indoor view has a key, so every other case gives null.
        return arView instanceof IndoorARView ? ((IndoorARView) arView).getKey() : null;
    }

    public void setCallback(ARCallback callback) {
        this.callback = callback;
    }

    public void setNavigationListener(LocationRequest.ResultListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /** 获取角度 */
    public double getAngleDegrees() {
        // The stored string goes through AngleUtils.parseRadians with 0 as its second argument,
        // then is converted to degrees. For example, π/2 radians gives 90.0.
        return Math.toDegrees(AngleUtils.parseRadians(angleNorth, 0));
    }

    /** 设置商场标识 */
    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    /** 设置楼层 */
    public void setFloor(int floor) {
        // This floor keys getItems, the public info request and the reply check.
        this.floor = floor;
    }

    public void setAngleNorth(String angleNorth) {
        this.angleNorth = angleNorth;
    }

    public String getAngleNorth() {
        return angleNorth;
    }

}
