/*
 * Response for a data sync request: the status and error fields from BaseErrorModel, plus a
 * DataSyncModel payload that holds plaza info and a beacon database.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;

@KeepFields
public class DataSyncResponseModel extends BaseErrorModel {

    private DataSyncModel data;
    
    public DataSyncModel getData() {
        return data;
    }

    public boolean hasPlazaInfo() {
        return data != null && data.getPlazaInfo() != null;
    }

    /**
     * True only when the payload is present, the beacon database is present and it holds zero
     * beacons. A missing database gives false, not true.
     */
    public boolean isDataOKButBeaconDataEmpty() {
        return data != null && data.getBeaconDB() != null && data.getBeaconDB().getBeaconsCount() == 0;
    }

    public boolean isOK() {
        return this.getStatus() == ResponseUtils.STATUS_SUCCESS;
    }
    
    /**
     * Prints only the payload and leaves out the status fields.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("data:").append(data == null ? "null" : data.toString());
        builder.append("}");
        return builder.toString();
    }

}
