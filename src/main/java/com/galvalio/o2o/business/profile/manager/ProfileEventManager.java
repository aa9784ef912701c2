package com.galvalio.o2o.business.profile.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the profile pages that the user's orders changed (an order cancelled, a ticket returned),
 * so they load their counts again.
 */
public class ProfileEventManager {

    public interface OnProfileChangedListener {
        void onProfileChanged();
    }

    private static final ProfileEventManager INSTANCE = new ProfileEventManager();
    private final List<OnProfileChangedListener> listeners = new ArrayList<>();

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
}
