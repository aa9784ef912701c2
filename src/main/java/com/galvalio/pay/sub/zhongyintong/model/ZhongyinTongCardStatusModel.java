/*
 * Reports two String status values and one int status value as a read-only Data payload.
 */
package com.galvalio.pay.sub.zhongyintong.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class ZhongyinTongCardStatusModel extends Response<ZhongyinTongCardStatusModel.Data> {

    public static class Data implements Serializable {
        private String bankCardStatus;
        private String hasScanFace;
        /**
         * Being an int, idCardStatus reads 0 when never filled, whereas the two String fields read
         * null.
         */
        private int idCardStatus;

        public String getBankCardStatus() {
            return bankCardStatus;
        }

        public String getHasScanFace() {
            return hasScanFace;
        }

        public int getIdCardStatus() {
            return idCardStatus;
        }
    }
}
