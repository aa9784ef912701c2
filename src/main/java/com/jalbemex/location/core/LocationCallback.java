package com.jalbemex.location.core;

import com.jalbemex.common.model.RMLocation;

/**
 * Receives every processed location fix.
 */
public interface LocationCallback {

    void onLocation(RMLocation location);
}
