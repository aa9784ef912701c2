package com.galvalio.o2o.ffcommon.floatingball.manager;

import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pages that are open and can show the floating ball, by page key (e.g. "foodindex"). Pages
 * register in onCreate and unregister in onDestroy.
 */
public final class FloatingBallManager {

    private static final Map<String, List<FloatingBallListener>> listeners = new HashMap<String, List<FloatingBallListener>>();

    private FloatingBallManager() {
    }

    public static synchronized void register(String page, FloatingBallListener listener) {
        if (page == null || listener == null) {
            return;
        }
        List<FloatingBallListener> pageListeners = listeners.get(page);
        if (pageListeners == null) {
            pageListeners = new ArrayList<FloatingBallListener>();
            listeners.put(page, pageListeners);
        }
        if (!pageListeners.contains(listener)) {
            pageListeners.add(listener);
        }
    }

    public static synchronized void unregister(String page, FloatingBallListener listener) {
        List<FloatingBallListener> pageListeners = listeners.get(page);
        if (pageListeners == null) {
            return;
        }
        pageListeners.remove(listener);
        if (pageListeners.isEmpty()) {
            listeners.remove(page);
        }
    }
}
