/*
 * Typed payload for ResponseModel: Data holds the token fields and the QR code list, and QrCode
 * holds one code key. Both are inner, non-static classes that expose getters only.
 */
package com.quanetro.qrcode.sdk.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 二维码请求的返回数据模型
 * <p>
 */
public class QrcodeResponseModel extends ResponseModel<QrcodeResponseModel.Data> {

    public class Data implements Serializable {
        String channelExtends;
        int durationTime;
        ArrayList<QrCode> qrList;
        String tokenTime;
        String tokenValue;

        public String getChannelExtends() {
            return channelExtends;
        }

        public int getDurationTime() {
            return durationTime;
        }

        /**
         * Returns the qrList field, which is null if it was never filled.
         */
        public ArrayList<QrCode> getQrcodeList() {
            return qrList;
        }

        public String getTokenTime() {
            return tokenTime;
        }

        public String getTokenValue() {
            return tokenValue;
        }
    }

    public class QrCode implements Serializable {
        /**
         * duration has no getter; only codeKey can be read.
         */
        private String duration;
        private String codeKey;

        public String getCodeKey() {
            return codeKey;
        }
    }
}
