/*
 * Wraps one read-only String, whiteUserCheckPass, as the Data payload; there is no setter, so it
 * is null unless written directly.
 */
package com.galvalio.pay.sub.zhongyintong.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class ZhongyinTongWhiteUserModel extends Response<ZhongyinTongWhiteUserModel.Data> {

    public static class Data implements Serializable {
        private String whiteUserCheckPass;

        public String getWhiteUserCheckPass() {
            return whiteUserCheckPass;
        }
    }
}
