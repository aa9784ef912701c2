/*
 * Response body with two public string fields, serviceAvailable and serviceH5; the getters return
 * them as stored, and the fields can also be written directly.
 */
package com.galvalio.ps.sub.bluetoothbox.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class BtBoxSupportModel extends Response<BtBoxSupportModel.Data> {

    public static class Data implements Serializable {

        public String getServiceAvailable() {
            return serviceAvailable;
        }

        public String getServiceH5() {
            return serviceH5;
        }

        public String serviceAvailable;
        public String serviceH5;
    }
}
