/*
 * Models an auth-code response: Data holds the code together with times, validate and status, all
 * as read-only Strings.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class UnicomAuthCodeModel extends Response<UnicomAuthCodeModel.Data> {

    /**
     * Each field is a String with a getter only, so any of them reads null when the response omits
     * it.
     */
    public static class Data implements Serializable {

        private String authCode;
        private String times;
        private String validate;
        private String status;

        public String getAuthCode() {
            return authCode;
        }

        public String getTimes() {
            return times;
        }

        public String getValidate() {
            return validate;
        }

        public String getStatus() {
            return status;
        }
    }
}
