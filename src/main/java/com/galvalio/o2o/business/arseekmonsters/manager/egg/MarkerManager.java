/*
 * Keeps one shared list of map markers built from the seek-monsters response and tells registered
 * listeners how each request ended. startPolling begins a repeating chain: poll sends a request,
 * and that request's callback schedules the next poll after refreshInterval. sendRequestMarker
 * sends a single request that never reschedules. stopFlag and pollGeneration together end old
 * chains: stopGetMarkers halts rescheduling, and each startPolling bumps the generation so a timer
 * from an earlier chain does nothing. setPlazaId and setRequestType take effect from the next
 * request built, since each request reads them when it is created.
 */
package com.galvalio.o2o.business.arseekmonsters.manager.egg;

import android.os.Handler;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.arseekmonsters.map.base.MapItem;
import com.galvalio.o2o.business.arseekmonsters.map.marker.MonsterMarker;
import com.galvalio.o2o.business.arseekmonsters.map.marker.RedPacketMarker;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMBaseModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMRedBag;
import com.galvalio.o2o.business.arseekmonsters.model.ARSeekMonsters;
import com.galvalio.o2o.business.arseekmonsters.model.ARSeekMonstersDataModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSeekMonstersModel;
import com.galvalio.o2o.business.arseekmonsters.model.DualEggModel;
import com.galvalio.o2o.business.arseekmonsters.request.LocationsRequest;
import com.galvalio.o2o.business.arseekmonsters.request.SeekMonstersRequest;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.log.WdLog;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * monsters、red bag、egg数据(mark)管理
 *
 */
public class MarkerManager {

    private String logTag = "ARMarkerManagerTag";

    /**
     * 300 * 1000 ms = 300000 ms, counted from the arrival of one polled response to the next
     * request, not between request starts.
     */
    private long refreshInterval = 300 * 1000; // 5m

    /**
     * When true, poll sends nothing and polled responses are dropped whole, listeners included;
     * one-off responses from sendRequestMarker are still handled.
     */
    private boolean stopFlag = false;
    private boolean started = false;
    /**
     * Captured by each request; a scheduled poll runs only if the value still matches, so only the
     * chain from the latest startPolling keeps rescheduling.
     */
    private int pollGeneration = 0;
    /**
     * Sent as the floor number of every marker request.
     */
    private int requestType;
    /**
     * Sent with every marker request and passed to the stats report.
     */
    private String plazaId;
    /**
     * Overwritten from every non-null response data, even one that carries no beacons or red bags.
     */
    private DualEggModel dualEgg;
    /**
     * Copied onto every beacon and red bag item before it becomes a marker.
     */
    private int integratorId;

    /**
     * processData clears the old list before swapping in a new one, so a list obtained earlier
     * from getMarkers ends up empty rather than holding old markers.
     */
    private ArrayList<MapItem> markers;

    /**
     * Copy-on-write, so a listener may add or remove listeners from inside its callback;
     * notifyListeners iterates a snapshot and the change applies from the next notification.
     */
    private List listeners = new CopyOnWriteArrayList(new ArrayList());

    private static MarkerManager instance = null;
    private MarkerManager() {
        markers = new ArrayList<MapItem>();
    }
    /**
     * Creates the single instance on the first call; every later call returns that same object and
     * its state.
     */
    public  static  MarkerManager getInstance(){
        if(null == instance){
            instance = new MarkerManager();
        }
        return instance;
    }

    public void addListener(MarkerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MarkerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Calls listeners in registration order with identical arguments; a success is always reported
     * with status 0.
     */
    public void notifyListeners(boolean isSuccess, int status, String message) {
        for (Object listener : listeners) {
            ((MarkerListener) listener).onMarkersUpdated(isSuccess, status, message);
        }
    }
    public void clearListeners(){
        if(null != listeners)
            listeners.clear();
    }

    public DualEggModel getDualEgg(){
        return dualEgg;
    }

    /**
     * Returns the live list, not a copy, so removeMarker changes are visible to the caller until
     * the next processData swap.
     */
    public ArrayList<MapItem> getMarkers() {
        return markers == null ? null : markers;
    }

    /**
     * A null id is ignored and the old id kept; an id equal ignoring case also keeps the stored
     * value, so stored "AB" stays "AB" after setPlazaId("ab").
     */
    public void setPlazaId(String id) {
        if (id != null) {
            if (!id.equalsIgnoreCase(plazaId)) {
                this.plazaId = id;
            }
        }
    }

    public void setRequestType(int i) {
        if (requestType != i) {
            requestType = i;
        }
    }

    /**
     * Uses needRepeat false, so the response is handled even after stopGetMarkers and schedules no
     * further request.
     */
    public void sendRequestMarker() {
        WdLog.d(logTag, "sendRequestMarker");
        requestMarkers(false);
    }

    /**
     * A polled request already in flight still completes, but its response is discarded because it
     * was sent with needRepeat true.
     */
    public void stopGetMarkers() {
        WdLog.d(logTag, "stopGetMarkers");
        stopFlag = true;
        started = false;
    }

    /**
     * Requests now, then again every refreshInterval until stopGetMarkers sets stopFlag. A chain
     * begun by an earlier call ends at its next cycle.
     */
    public void startPolling() {
        // stopFlag is cleared and the generation bumped before poll, so the first request goes out
        // and captures the new generation.
        started = true;
        stopFlag = false;
        pollGeneration++;
        poll();
    }

    private void poll() {
        WdLog.d(logTag, "cycle mStopFlag:" + stopFlag);
        if (!stopFlag) {
            requestMarkers(true);
        }
    }

    /**
     * needRepeat marks a polled request; it decides both whether stopFlag suppresses the response
     * and whether the next poll is scheduled.
     */
    private void requestMarkers(final boolean needRepeat) {
        SeekMonstersRequest request = new SeekMonstersRequest();
        final int generation = pollGeneration;
        request.setFloorNo(requestType);
        request.setPlazaId(plazaId);
        request.setCallback(new DataCallback<ARSeekMonstersModel>() {
            @Override
            public void onDataCallback(ARSeekMonstersModel data) {
                handleResponse(data);
            }

            public void handleResponse(ARSeekMonstersModel data) {

                // Example: a polled response after stopGetMarkers has stopFlag true and needRepeat
                // true, so it is skipped; a one-off response has needRepeat false and always
                // passes.
                if (!stopFlag || !needRepeat) {
                    requestCommunityLocation();
                    if (needRepeat) {
                        // new Handler() binds to the Looper of the thread delivering this
                        // callback, so the next poll runs on that thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (generation == pollGeneration) {
                                    poll();
                                }
                            }
                        }, refreshInterval);
                    }
                    // Three outcomes: success with markers notifies (true, 0); success with no
                    // beacons or red bags notifies false with the server status; a failed or null
                    // response notifies false, using -1 and a null message when data is null.
                    if (data != null && ResponseUtils.isSuccess(data.getStatus())) {
                        if (hasMarkerData(data.getData())) {
                            processData(data.getData());
                            notifyListeners(true, 0, data.getMessage());
                        } else {
                            notifyListeners(false, data.getStatus(), data.getMessage());
                        }
                    } else {
                        notifyListeners(false, data != null ? data.getStatus() : -1,
                                data != null ? data.getMessage() : null);
                    }

                }
            }
        });
        // The stats report follows every started request, whatever its later result.
        request.build().start();
        ArStatsReporter.reportSeekMonsterRequest(plazaId, "", "");
    }

    /**
     * Sends the last known latitude and longitude; with no known location nothing is sent, and the
     * reply is only logged when its status is neither 0 nor 200.
     */
    private void requestCommunityLocation() {
        GalvalioLocation location = LocationManager2.getInstance().getLastLocation();
        if (location != null) {
            LocationsRequest request = new LocationsRequest();
            request.setCallback(new DataCallback<ARSMBaseModel>() {
                @Override
                public void onDataCallback(final ARSMBaseModel data) {
                    handleResponse(data);
                }

                public void handleResponse(final ARSMBaseModel data) {

                    if (data != null) {
                        if (!data.checkStatusCode()) {
                            WdLog.d(logTag, "CommunityLocationRequest http result code:" + data.getStatus());
                        }
                    }
                }
            });

            request.setLatitude(location.getLatitude()).setLongitude(location.getLongitude()).build().start();
        }
    }

    /**
     * Sets dualEgg as a side effect even when it returns false; returns true if either the beacon
     * list or the red bag list is non-empty.
     */
    private boolean hasMarkerData(ARSeekMonstersDataModel data) {
        if (data != null) {
            dualEgg = data.getDual_egg();
            if (CollectionUtils.isEmpty(data.getBeacons()) && CollectionUtils.isEmpty(data.getRed_bags())) {
                return false;
            }
            return true;

        }
        return false;
    }


    /**
     * Builds a fresh list with all monsters first, then the red bags whose activity id matches no
     * monster, and swaps it in at the end.
     */
    private void processData(ARSeekMonstersDataModel data) {
        WdLog.d(logTag, "processData");

        dualEgg = data.getDual_egg();

        MonsterMarker m = null;
        ArrayList<MapItem> newMarkers = new ArrayList<MapItem>();

        if (data != null) {

            List<ARSeekMonsters> temp = data.getBeacons();

            if (temp != null) {
                for (ARSeekMonsters seek : temp) {
                    seek.arIntegratorId = integratorId;
                    m = new MonsterMarker(seek.getX(), seek.getY(), seek.storeName);
                    m.setMonsterName(seek.storeId);
                    m.setActivityId(seek.uniqId);
                    m.setPlazaId(seek.plazaId);
                    m.setShareUrl(seek.merchant_id);
                    m.setImageUrl(seek.areaId);
                    m.setGachaMode(seek.is_super_egg);
                    m.setId(seek.id);
                    m.setUpdateTime(seek.updateTime);
                    newMarkers.add(m);
                }
            }

            List<ARSMRedBag> temp2 = data.getRed_bags();
            RedPacketMarker bag = null;
            ArrayList<MapItem> newRedBag = new ArrayList<MapItem>();
            if (temp2 != null) {
                for (ARSMRedBag seek : temp2) {
                    seek.arIntegratorId = integratorId;
                    bag = new RedPacketMarker(seek.getX(), seek.getY(), seek.storeName);
                    bag.setPacketId(seek.storeId);
                    bag.setActivityId(seek.uniqId);
                    bag.setLabel(seek.merchant_id);
                    bag.setImageUrl(seek.areaId);
                    bag.setId(seek.id);
                    bag.setUpdateTime(seek.updateTime);
                    // Compared against the monsters only, since accepted red bags are held apart
                    // in newRedBag until the loop ends.
                    collectNewRedBag(newMarkers, newRedBag, bag);
                }
            }
            newMarkers.addAll(newRedBag);
        }
        // The swap is the only step done under the lock; the list is built outside it.
        synchronized (this) {
            markers.clear();
            markers = new ArrayList<MapItem>(newMarkers);
        }
    }

    /**
     * @param newMonsters monsters列表(包括redBag)
     * @param outNewReadBags 没有在列表中出现过的红包列表
     * @param innerRedBag redPack实体
     */
    private void collectNewRedBag(ArrayList<MapItem> newMonsters, List<MapItem> outNewReadBags, RedPacketMarker innerRedBag) {
        // Example: with a monster whose activity id is "A1", a red bag with "A1" is dropped and
        // one with "B2" is added.
        boolean isNewBag = true;
        for (MapItem item : newMonsters) {
            if (((MonsterMarker) item).getActivityId().equals(innerRedBag.getActivityId())) {
                isNewBag = false;
                break;
            }
        }
        if (isNewBag) {
            outNewReadBags.add(innerRedBag);
        }
    }

    /**
     * Matches on update time and removes just the first hit; later markers with the same value
     * stay, and a null list is a no-op.
     */
    public void removeMarker(long id) {
        if (markers != null) {
            for (Iterator<MapItem> iterator = markers.iterator(); iterator.hasNext(); ) {
                MapItem item = iterator.next();
                if (item.getUpdateTime() == id) {
                    iterator.remove();
                    break;
                }
            }
        }
    }
}
