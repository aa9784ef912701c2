/*
 * Decides, per key, whether an item stays visible, using the user's last two locations and elapsed
 * time. layoutItems calls updateLocation once per pass, and placeView calls shouldShow in display
 * mode 2. Each key gets a ShowState that is created visible the first time it is seen, and the one
 * shared instance keeps these states until clearStates empties them.
 */
package com.galvalio.o2o.business.arseekmonsters.arrow;

import com.galvalio.o2o.business.arseekmonsters.map.base.Metric;
import com.mirero.log.WdLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 按位置变化和时间间隔控制每个item的显示与隐藏
 */
public class ViewShowHelper {

    private static ViewShowHelper instance=null;

    private String logTag = "ViewShowHelper";
    /**
     * 开关生效频率大约为2s
     */
    private long toggleIntervalMs = 2 * 1000;
    /**
     * 最大显示距离 [0, maxDistance]
     */
    private long maxDistance = 101;
    /**
     * 触发隐藏的坐标差
     */
    private long minDiffToHide = 3;

    /**
     * Per-key visibility and the time it last changed, which drives the toggle timer.
     */
    class ShowState {
        /**
         * 当前是否可见
         */
        public boolean visible = false;
        /**
         * 最后一次状态变更的时间
         */
        public long lastChangeTime = 0;
    }

    // beaconId -> ShowState
    private Map<Long, ShowState> showStates = new HashMap<>();

    private ViewShowHelper() {
    }

    public static ViewShowHelper getInstance(){
        if(instance==null){
            instance=new ViewShowHelper();
        }
        return instance;
    }

    public void  clearStates() {
        this.showStates.clear();
    }

    private Metric prevLocation = null;
    private Metric currLocation = null;

    public void updateLocation(Metric location) {
        // Only the last two locations are kept, so diff in updateState is the movement since the
        // previous layout pass.
        this.prevLocation = this.currLocation;
        this.currLocation = location;
    }

    public boolean shouldShow(long beaconId, double distance) {
        // Beyond 101 meters the item is hidden without touching its state.
        if (distance > maxDistance) {
            return false;
        }

        if (this.showStates.containsKey(beaconId)) {
            return updateState(this.showStates.get(beaconId));
        } else {
            ShowState state = new ShowState();
            state.visible = true;
            state.lastChangeTime = System.currentTimeMillis();

            this.showStates.put(beaconId, state);

            return state.visible;
        }
    }

    /**
     * 每一个beacon都有独立的状态控制器
     * @param state
     * @return
     */
    private boolean updateState(ShowState state) {
        double diff = 0;
        if (this.prevLocation != null && this.currLocation != null) {
            // Uses the same penalty measure that layoutItems uses as distance; with either
            // location null, diff stays 0.
            diff = Math.abs(this.prevLocation.penalty(this.currLocation));
        }
        WdLog.log(logTag, "diff:" + diff + " isSHow:" + state.visible);

        // Moving 3 or more between passes hides a visible item at once and restarts its timer.
        if (state.visible && diff >= minDiffToHide) {
            state.visible = false;
            state.lastChangeTime = System.currentTimeMillis();

            return false;
        } else {
            // Otherwise the state flips once more than 2000 ms have passed, so for a user standing
            // still an item alternates: visible at t=0, hidden at t=2100, visible again at t=4200.
            if (System.currentTimeMillis() - state.lastChangeTime > toggleIntervalMs) {
                state.visible = !state.visible;
                state.lastChangeTime = System.currentTimeMillis();
            }

            return state.visible;
        }
    }
}
