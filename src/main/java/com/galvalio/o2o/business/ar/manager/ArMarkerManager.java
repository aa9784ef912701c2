package com.galvalio.o2o.business.ar.manager;

import com.galvalio.o2o.business.ar.core.model.ArMarker;

/**
 * The marker the user picked on the AR view, told to the listener.
 */
public class ArMarkerManager {

    public interface ArMarkerListener {
        void onMarkerSelected(ArMarker marker);
    }

    private static final ArMarkerManager INSTANCE = new ArMarkerManager();

    private ArMarkerListener markerListener;
    private ArMarker selectedMarker;

    public static ArMarkerManager getInstance() {
        return INSTANCE;
    }

    public void setMarkerListener(ArMarkerListener markerListener) {
        this.markerListener = markerListener;
    }

    public void selectMarker(ArMarker marker) {
        selectedMarker = marker;
        if (markerListener != null) {
            markerListener.onMarkerSelected(marker);
        }
    }

    public ArMarker getSelectedMarker() {
        return selectedMarker;
    }

    public void clear() {
        selectedMarker = null;
    }
}
