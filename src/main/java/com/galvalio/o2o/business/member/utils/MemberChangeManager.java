package com.galvalio.o2o.business.member.utils;

import com.galvalio.o2o.business.member.listener.MemberChangeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the member change listeners (weakly, so pages that are gone are not kept alive) and tells
 * them when the member changes or is cleared.
 */
public class MemberChangeManager {

    private static volatile MemberChangeManager instance;

    private final List<WeakReference<MemberChangeListener>> listeners = new ArrayList<>();

    private MemberChangeManager() {
    }

    public static MemberChangeManager getInstance() {
        if (instance == null) {
            synchronized (MemberChangeManager.class) {
                if (instance == null) {
                    instance = new MemberChangeManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addListener(MemberChangeListener listener) {
        if (listener == null) {
            return;
        }
        for (WeakReference<MemberChangeListener> ref : listeners) {
            if (ref.get() == listener) {
                return;
            }
        }
        listeners.add(new WeakReference<>(listener));
    }

    public synchronized void removeListener(MemberChangeListener listener) {
        Iterator<WeakReference<MemberChangeListener>> it = listeners.iterator();
        while (it.hasNext()) {
            MemberChangeListener l = it.next().get();
            if (l == null || l == listener) {
                it.remove();
            }
        }
    }

    public void notifyMemberChanged(String phoneNumber) {
        for (MemberChangeListener listener : liveListeners()) {
            listener.onMemberChanged(phoneNumber);
        }
    }

    public void notifyMemberCleared(String phoneNumber) {
        for (MemberChangeListener listener : liveListeners()) {
            listener.onMemberCleared(phoneNumber);
        }
    }

    /**
     * Copies the live listeners so a listener may add or remove listeners while being told.
     */
    private synchronized List<MemberChangeListener> liveListeners() {
        List<MemberChangeListener> result = new ArrayList<>();
        Iterator<WeakReference<MemberChangeListener>> it = listeners.iterator();
        while (it.hasNext()) {
            MemberChangeListener l = it.next().get();
            if (l == null) {
                it.remove();
            } else {
                result.add(l);
            }
        }
        return result;
    }
}
