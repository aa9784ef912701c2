package com.galvalio.locatesdk.beaconscan.model;

import com.galvalio.indoorlocation.KeepFields;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Response model carrying the beacon uuid list.
 */
@KeepFields
public class BeaconsResponse extends BaseErrorModel {

    /**
     * Beacon entities with uuids within it.
     */
    public BeaconItem[] data;

    /**
     * @return the uuids array from the response data, or null if nothing passed.
     */
    public String[] getUuids() {
        // Null data gives null, and empty data gives an empty array. BeaconUuidStore ignores both.
        String[] uuids = null;
        if (data == null) {
            uuids = null;
        } else if (data.length == 0) {
            uuids = new String[0];
        } else {
            List<String> ids = new ArrayList<>();
            for (BeaconItem beacon : data) {
                // Items keep their order, and an item with no uuid becomes a null entry.
                ids.add(beacon.uuid);
            }
            uuids = ids.toArray(new String[ids.size()]);
        }
        return uuids;
    }

    /**
     * The model class of beacon item
     * with only uuids field
     */
    @KeepFields
    private static class BeaconItem {
        String uuid;
    }
}
