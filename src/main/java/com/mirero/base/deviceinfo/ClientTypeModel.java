/*
 * Carries the single client-type code that DeviceInfoManager.toClientTypeJson fills with "3" and
 * serializes.
 */
package com.mirero.base.deviceinfo;

import com.google.gson.annotations.SerializedName;

public class ClientTypeModel {

    // serialized under the key "a"
    @SerializedName("a")
    private String clientType;

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
    
}
