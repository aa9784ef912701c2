package com.jalbemex.location.core;

import com.jalbemex.location.entity.FenceInfo;

/**
 * Told when the user has stayed on one building floor long enough (a geofence hit).
 */
public interface FenceListener {

    void onFenceInfo(FenceInfo info);
}
