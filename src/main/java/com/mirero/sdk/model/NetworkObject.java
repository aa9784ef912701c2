/*
 * Base for records that come from the network and are stored locally, carrying a write flag and
 * the local last-update time.
 */
package com.mirero.sdk.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkObject implements Serializable, Cloneable {
    private static final long serialVersionUID = 5183149918665821216L;

    /** 是否可写 */
    protected final boolean isWriteable;

    /** 本地最后更新时间 */
    protected long mLastUpdatedTime;

    public NetworkObject(JSONObject jsonObject) throws JSONException {
        // The JSON argument is not read here; objects built this way are always read-only.
        isWriteable = false;
    }

    protected NetworkObject(boolean isWriteable) {
        this.isWriteable = isWriteable;
    }

    public void setLastUpdateTime(long time) {
        mLastUpdatedTime = time;
    }


    @Override
    protected NetworkObject clone() {
        return null;
    }
}
