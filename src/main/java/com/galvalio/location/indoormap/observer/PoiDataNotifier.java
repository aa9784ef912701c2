/*
 * Process-wide broadcaster that passes each new POI list to its registered listeners. Listeners
 * are held through weak references, so registering does not keep them alive. References whose
 * target has been collected stay in the list and are skipped when notifying. Neither registration
 * nor notification locks the list.
 */
package com.galvalio.location.indoormap.observer;

import com.galvalio.location.indoormap.model.PoiItemModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>POI地图数据监听的通知者，服务于数据刷新</p>
 */
public class PoiDataNotifier {

    private static PoiDataNotifier instance;

    private List<WeakReference<PoiListListener>> listeners;

    private PoiDataNotifier() {
        listeners = new ArrayList<WeakReference<PoiListListener>>();
    }

    public static PoiDataNotifier getInstance() {
        if (instance == null) {
            // The lock is the listener interface's class object, not this class.
            synchronized (PoiListListener.class) {
                if (instance == null) {
                    instance = new PoiDataNotifier();
                }
            }
        }
        return instance;
    }

    public void addListener(PoiListListener listener) {
        if (listener == null) {
            return;
        }

        // 已经注册过的Listener不重复添加
        for (WeakReference<PoiListListener> ref : listeners) {
            PoiListListener poiListener = ref.get();
            // Duplicates are detected with equals against live targets only, so each listener is
            // stored once and gets one call per notification.
            if (poiListener != null && poiListener.equals(listener)) {
                return;
            }
        }

        listeners.add(new WeakReference<PoiListListener>(listener));
    }

    public void notifyPoiListChanged(List<PoiItemModel> pois) {
        for (WeakReference<PoiListListener> ref : listeners) {
            PoiListListener listener = ref.get();
            if (listener != null) {
                listener.onPoiListChanged(pois);
            }
        }
    }

    /**
     * POI列表监听
     */
    public interface PoiListListener {
        void onPoiListChanged(List<PoiItemModel> pois);
    }
}
