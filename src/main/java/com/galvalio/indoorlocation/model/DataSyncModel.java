/*
 * Groups what a data sync returns: the locate engine name, plaza info, beacon database and
 * fingerprint download record, with read-only getters.
 */
package com.galvalio.indoorlocation.model;

import android.text.TextUtils;

import com.galvalio.indoorlocation.KeepFields;
import com.galvalio.indoorlocation.util.ErrorUtils;

@KeepFields
public class DataSyncModel {
    private String locateEngine;
    private PlazaInfo plazaInfo;
    private BeaconDbModel beaconDB;
    private FingerprintUrlDb fingerprintDB;

    public String getLocateEngine() {
        return locateEngine;
    }

    public PlazaInfo getPlazaInfo() {
        return plazaInfo;
    }

    public BeaconDbModel getBeaconDB() {
        return beaconDB;
    }

    public FingerprintUrlDb getFingerprintDB() {
        return fingerprintDB;
    }

    /**
     * Support is decided entirely by ErrorUtils.isTypeTwo on the engine string.
     */
    public boolean isLocateEngineSupported() {
        return ErrorUtils.isTypeTwo(locateEngine);
    }

    @Override
    public String toString() {
        // Shows an empty or null engine as "null" and the plaza only by its id; the fingerprint
        // record is left out.
        return "{" +
                "locateEngine:" + (TextUtils.isEmpty(locateEngine) ? "null" : locateEngine) +
                "," +
                "plaza:" + (plazaInfo == null ? "null" : plazaInfo.getPlazaId()) +
                "," +
                "beaconDB:" + (beaconDB == null ? "null" : beaconDB.toString()) +
                "}";
    }
}
