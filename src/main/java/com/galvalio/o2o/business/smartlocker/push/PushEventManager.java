package com.galvalio.o2o.business.smartlocker.push;

import com.galvalio.o2o.business.smartlocker.listener.StatusListener;
import com.galvalio.o2o.business.smartlocker.model.LockerPushModel;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the messages a locker pushes on the user's locker topic (after it scanned the code the
 * user shows) to the locker pages, as a status. The pages' statuses: the box was opened to save
 * or to take out a bag, the code was scanned at a locker that is not the user's, the plaza's
 * lockers are full (4101), the code is unknown or no longer valid (4301).
 */
public class PushEventManager {

    public static final int STATUS_SAVE_OPENED = 4100;
    public static final int STATUS_GET_OPENED = 4200;
    public static final int STATUS_WRONG_LOCKER = 4201;

    private static PushEventManager instance;

    private final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private LockerPushModel lastEvent;

    public static synchronized PushEventManager getInstance() {
        if (instance == null) {
            instance = new PushEventManager();
        }
        return instance;
    }

    public void addStatusListener(StatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removeStatusListener(StatusListener listener) {
        statusListeners.remove(listener);
    }

    /**
     * A message of the locker topic, a JSON object with the status and the locker's place.
     */
    public void onLockerMessage(String json) {
        LockerPushModel event;
        try {
            event = new Gson().fromJson(json, LockerPushModel.class);
        } catch (RuntimeException e) {
            return;
        }
        if (event == null) {
            return;
        }
        lastEvent = event;
        for (StatusListener listener : statusListeners) {
            listener.onStatusChanged(event.getStatus());
        }
    }

    /** The last message a locker pushed. */
    public LockerPushModel getLastEvent() {
        return lastEvent;
    }
}
