/*
 * Wraps a single read-only String, upPassFlag, as the Data payload; it has no setter, so it stays
 * null unless written directly.
 */
package com.galvalio.pay.sub.zhongyintong.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class ZhongyinTongCardInfoModel extends Response<ZhongyinTongCardInfoModel.Data> {
    public static class Data implements Serializable {
        private String upPassFlag;

        public String getUpPassFlag() {
            return upPassFlag;
        }
    }
}
