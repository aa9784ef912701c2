package com.galvalio.o2o.business.ar.manager;

import com.galvalio.o2o.business.ar.core.model.ArLocation;
import com.galvalio.o2o.business.ar.core.model.ArMarker;

import java.util.List;

/**
 * The range that the AR view and the radar show: out to the farthest marker, at least one metre;
 * -1 (nothing shown) until there are markers.
 */
public class DisplayManager {

    private static final DisplayManager INSTANCE = new DisplayManager();

    private double visibleRange = -1;

    public static DisplayManager getInstance() {
        return INSTANCE;
    }

    public synchronized void update(ArLocation location, List<ArMarker> markers) {
        double range = -1;
        if (location != null && markers != null) {
            for (ArMarker marker : markers) {
                range = Math.max(range, Math.max(1, location.distanceTo(marker.location)));
            }
        }
        visibleRange = range;
    }

    public synchronized double getVisibleRange() {
        return visibleRange;
    }

    public synchronized void clear() {
        visibleRange = -1;
    }
}
