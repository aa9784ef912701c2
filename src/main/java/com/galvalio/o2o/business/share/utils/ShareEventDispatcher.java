/*
 * Broadcasts an int share type to every registered listener through one process-wide instance.
 * Listeners are held by weak reference, so registering does not keep a listener alive, and entries
 * whose listener has been collected are removed during the next notify.
 */
package com.galvalio.o2o.business.share.utils;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ShareEventDispatcher {

    private static ShareEventDispatcher instance;

    /**
     * WeakReference compares by identity, so adding the same listener twice stores two entries and
     * it is called twice; HashSet iteration order is not registration order.
     */
    private final Set<WeakReference<ShareListener>> listeners = new HashSet<WeakReference<ShareListener>>();

    /**
     * Lazily creates the instance under the class lock, so concurrent first calls share one
     * object.
     */
    public synchronized static ShareEventDispatcher getInstance() {
        if (null == instance) {
            instance = new ShareEventDispatcher();
        }
        return instance;
    }

    public void addListener(ShareListener shareListener) {
        WeakReference<ShareListener> ref = new WeakReference<ShareListener>(shareListener);
        synchronized (listeners) {
            listeners.add(ref);
        }
    }

    public void notifyListeners(int shareType) {
        synchronized (listeners) {
            Iterator<WeakReference<ShareListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ShareListener listener = iterator.next().get();
                if (listener != null) {
                    listener.onShareEvent(shareType);
                } else {
                    iterator.remove();
                }
            }
        }
    }

    public static interface ShareListener {
        public void onShareEvent(int shareType);
    }

    public static abstract class ShareEventAdapter implements ShareListener {

        @Override
        public void onShareEvent(int shareType) {

        }

    }

}
