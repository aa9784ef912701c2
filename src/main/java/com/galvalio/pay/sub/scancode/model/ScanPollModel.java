/*
 * Reply to a scan-code poll: StatusModel's status plus data, a JSON string that ScanCodePayManager
 * parses into Data; msg is shown as text, or for payment flag "1" is parsed again as JSON.
 */
package com.galvalio.pay.sub.scancode.model;

import com.galvalio.o2ocommon.base.http.StatusModel;

import java.io.Serializable;

/**
 * @description 轮询返回的结果 model类
 */
public class ScanPollModel extends StatusModel {

    private String data;

    public String getData() {
        return data;
    }

    public static class Data implements Serializable {

        private String paymentFlag;

        private String msg;

        public String getPaymentFlag() {
            return paymentFlag;
        }

        public String getMsg() {
            return msg;
        }
    }

}
