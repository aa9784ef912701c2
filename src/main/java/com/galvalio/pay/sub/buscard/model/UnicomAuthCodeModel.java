/*
 * Carries an authorization code response, with Response typed with Data. Data holds the code,
 * times, validate and status as strings, which are read through getters only and stay null until
 * written.
 */
package com.galvalio.pay.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class UnicomAuthCodeModel extends Response<UnicomAuthCodeModel.Data> {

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
