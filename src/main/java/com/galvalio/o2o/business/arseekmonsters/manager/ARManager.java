/*
 * Holds the AR scene state shared across modes: a three-valued state decides which location
 * provider is running and what the getters return. Callers set the location and error listeners
 * first, then call enterIndoor, which builds an IndoorLocator wired to those listeners and starts
 * it. reset or releaseScene detach the listeners, stop the provider and go back to IDLE. While a
 * scene is live, getSceneData and getSceneId read from the provider, while marker lists, ranges
 * and dual-egg data come from the MarkerManager and ArSeekConfigManager singletons.
 */
package com.galvalio.o2o.business.arseekmonsters.manager;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.o2o.business.arseekmonsters.location.IndoorLocator;
import com.galvalio.o2o.business.arseekmonsters.location.LocationProvider;
import com.galvalio.o2o.business.arseekmonsters.location.LocationProvider.ErrorListener;
import com.galvalio.o2o.business.arseekmonsters.location.MapLocator;
import com.galvalio.o2o.business.arseekmonsters.location.listener.LocationChangeListener;
import com.galvalio.o2o.business.arseekmonsters.manager.egg.MarkerManager;
import com.galvalio.o2o.business.arseekmonsters.map.base.MapItem;
import com.galvalio.o2o.business.arseekmonsters.map.base.Metric;
import com.galvalio.o2o.business.arseekmonsters.model.DualEggModel;
import com.mirero.base.config.AppContextHolder;

import java.util.List;

/**
 * Description:管理多模式下的各种共有数据
 */
public class ARManager {
    
    // 定义当前场景
    private enum State {
        IDLE,       // 初始态, 没有数据
        INDOOR,     // 室内模式
        OUTDOOR;    // 户外模式
    }
    
    /**
     * Every switch below branches on this; in IDLE the scene is null and the scene-based getters
     * return null or 0.0.
     */
    private State state = State.IDLE;       // AR当前状态
    
    private Context context;
    private double scale = 0.0;
    /**
     * Kept as text and parsed on every getAzimuth call, so null, empty or unparsable text reads as
     * 0.
     */
    private String azimuthText; // 当前罗盘的角度
    
    /**
     * Both listeners are handed to the indoor provider only when it is created, so set them before
     * enterIndoor; later changes do not reach a running scene.
     */
    private LocationChangeListener listener;
    private ErrorListener callback;
    
    private LocationProvider scene;
    
    public ARManager(Context context) {
        this.context = context;
    }
    
    public void setListener(LocationChangeListener listener) {
        this.listener = listener;
    }
    
    public void setCallback(ErrorListener callback) {
        this.callback = callback;
    }
    
    /**
     * Treats the parsed value as radians and converts it to degrees, e.g. "3.14159" gives about
     * 180.0, and missing text gives 0.0.
     */
    public double getAzimuth() {
        return Math.toDegrees(parseDoubleOrDefault(azimuthText, 0.0));
    }
    
    /**
     * Returns defaultValue for null or empty input and for text Double.parseDouble rejects, such
     * as "abc"; surrounding whitespace, as in " 1.5 ", still parses.
     */
    public static double parseDoubleOrDefault(String value, double defaultValue) {
        double result = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Double.parseDouble(value);
            } catch (NumberFormatException exception) {
                // No exception will be thrown out here
            }
        }
        return result;
    }
    
    // ============================  以下为场景管理 ==================================
	/**
	 * 进入室内场景
	 */
	public void enterIndoor() {
	    this.switchState(State.INDOOR);
	}
	
    /**
     * 重置为初始状态，并释放当前场景
     */
    public void reset() {
        this.switchState(State.IDLE);
    }

    /**
     * Leaving a state detaches both listeners from the old provider and stops it before dropping
     * it, so the stopped provider no longer calls back. Re-entering INDOOR skips the teardown, and
     * ensureIndoorScene then keeps the running IndoorLocator.
     */
    private void switchState(State newState) {
        if (this.state != newState) {
            if (this.scene != null) {
                this.scene.setListener((ErrorListener) null);
                ((IndoorLocator) scene).setFloorListener((LocationChangeListener) null);
                this.scene.stop();
            }
            this.scene = null;
        }
        
        this.state = newState;
        switch (this.state) {
            case INDOOR:
                this.ensureIndoorScene();
                break;
            case OUTDOOR:
                this.scene = new MapLocator();
                // The outdoor provider is started with a null Context, while the indoor one gets
                // the application context.
                this.scene.start((Context) null);
                break;
            default:
                // Do nothing
                break;
        }
    }
    
    /**
     * Builds a provider only when the current scene is not already an IndoorLocator, and wires the
     * floor listener and error callback before start so they are in place from the moment it runs.
     */
    private void ensureIndoorScene() {
        if (!(this.scene instanceof IndoorLocator)) {
            this.scene = new IndoorLocator();
            ((IndoorLocator) this.scene).setFloorListener(this.listener);
            this.scene.setListener(this.callback);
            this.scene.start(AppContextHolder.getContext());
        }
    }

    /**
     * 获取当前AR数据
     */
    public Metric getSceneData() {
        // Both live modes read the provider's current location; IDLE returns null without touching
        // scene, which is null there.
        Metric data = null;
        switch (this.state) {
            case INDOOR:    // FALL THROUGH
            case OUTDOOR:
                data = this.scene.getLocation();
                break;
            default:
                // Do nothing
                break;
        }
        return data;
    }

    /**
     * Only INDOOR has markers; OUTDOOR and IDLE return null rather than an empty list, so callers
     * must check for null.
     */
    public List<MapItem> getMonsters() {
        List<MapItem> builtItems = null;
        switch (this.state) {
            case INDOOR:
                builtItems = MarkerManager.getInstance().getMarkers();
                break;
            default:
                break;
        }
        return builtItems;
    }

    /**
     * Indoor uses the configured pick distance; IDLE gives 0.0.
     */
    public double getRangeX() {      
        double rangeX = 0.0;
        switch (this.state) {
            case INDOOR:
                rangeX = ArSeekConfigManager.getInstance().getPickDistance();
                break;
            case OUTDOOR:
                // 设为无限
                rangeX = 100000;
                break;
            default:
                break;
        }
        return rangeX;
    }
    
    /**
     * Same pattern as getRangeX, but indoor reads the second radar distance setting.
     */
    public double getRangeY() {
        double rangeY = 0.0;
        switch (this.state) {
            case INDOOR:
                rangeY = ArSeekConfigManager.getInstance().getRadarDistance2();
                break;
            case OUTDOOR:
                // 设为无限
                rangeY = 100000;
            default:
                break;
        }
        return rangeY;
    }

    /**
     * Only restarts marker polling in MarkerManager; the scene and state are left as they are.
     */
    public void resetArData() {
        MarkerManager.getInstance().startPolling();
    }

    /**
     * 获取当前场景ID。
     * 
     * @return 当前场景ID，没有场景时为null
     */
    public String getSceneId() {
        // The scene ID is the provider's current floor, and it is null in IDLE because no provider
        // exists then.
        return this.scene != null ? this.scene.getFloor() : null;
    }
    
    // ============================  以下为数据管理 ==================================
    /**
     * 设置广场ID。
     * 
     * @param plazaId 广场ID
     */
    public void setDualEggCode(String plazaId) {
        // Forwards to MarkerManager, which holds all dual-egg data; ARManager keeps none of it.
        MarkerManager.getInstance().setPlazaId(plazaId);
    }
    
    public void setDualEggIndex(int requestType) {
        MarkerManager.getInstance().setRequestType(requestType);
    }
    
    /**
     * 返回当前的双蛋数据
     */
    public DualEggModel getDualEgg() {
        return MarkerManager.getInstance().getDualEgg();
    }
    
    /**
     * Unlike reset, this tears down the scene and forces IDLE every time, even when the state is
     * already IDLE.
     */
    public void releaseScene(){
        if (this.scene != null) {
            this.scene.setListener((ErrorListener) null);
            ((IndoorLocator) scene).setFloorListener((LocationChangeListener) null);
            this.scene.stop();

        }
        this.scene = null;
        this.state = State.IDLE;
    }
    
}
