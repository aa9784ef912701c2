package com.galvalio.o2o.business.profile.manager;

import com.galvalio.o2o.business.smartlocker.listener.LockerCountListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the profile pages that the user's orders changed (an order cancelled, a ticket returned),
 * so they load their counts again, and how many lockers the user has in use after a locker page
 * saved (1) or took out (0) a bag.
 */
public class ProfileEventManager {

    public interface OnProfileChangedListener {
        void onProfileChanged();
    }

    private static final ProfileEventManager INSTANCE = new ProfileEventManager();
    private final List<OnProfileChangedListener> listeners = new ArrayList<>();
    private final List<LockerCountListener> lockerCountListeners = new ArrayList<>();

    public static ProfileEventManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OnProfileChangedListener listener) {
        listeners.add(listener);
    }

    public void notifyChanged() {
        for (OnProfileChangedListener listener : new ArrayList<>(listeners)) {
            listener.onProfileChanged();
        }
    }

    public void addLockerCountListener(LockerCountListener listener) {
        lockerCountListeners.add(listener);
    }

    /**
     * The user's lockers in use are now count.
     */
    public void sendEvent(int count) {
        for (LockerCountListener listener : new ArrayList<>(lockerCountListeners)) {
            listener.onLockerCountChanged(count);
        }
    }
}
