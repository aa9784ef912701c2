/*
 * Response wrapper whose payload is one Data record with an int checkResult and a text message,
 * both read-only.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class CheckSpaceModel extends Response<CheckSpaceModel.Data> {
    public static class Data implements Serializable {
        private int checkResult;
        private String msg;

        public int getCheckResult() {
            return checkResult;
        }

        public String getMsg() {
            return msg;
        }
    }
}
