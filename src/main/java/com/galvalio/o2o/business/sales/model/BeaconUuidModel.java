package com.galvalio.o2o.business.sales.model;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of the seekUuid answer: the iBeacon UUIDs that are currently valid.
 */
public class BeaconUuidModel implements Serializable {

    private List<String> uuids;

    public List<String> getUuids() {
        return uuids;
    }
}
