/*
 * Response whose Data body carries the pay-code result: error code and message, an action string,
 * a JSON string for the pay method and an encrypted string for the list of pay codes. The getters
 * for those last two strings convert them on every call, using GsonProvider's Gson through the
 * NBSGsonInstrumentation wrapper, and neither stores its result. PayCode holds one code with its
 * expire time and an init time the caller can set.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ijiami.JMEncryptBox;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 获取二维码返回数据
 */

public class PayCodeResultModel extends Response<PayCodeResultModel.Data> {


    @NBSInstrumented
    public static class Data implements Serializable {

        private String errCode;
        private String errMsg;
        private String payMethod;
        /**
         * Kept as the raw string; getPayCardCodeList turns it into PayCode objects only when
         * called.
         */
        private String payCardCodeList;
        private String action;


        /**
         * Parses the payMethod string as GalvalioPayOrderModel.Data. Any exception is logged and
         * null is returned, so callers must check for null.
         */
        public GalvalioPayOrderModel.Data getPayMethod() {
            try {
                Gson gson = GsonProvider.getGson();
                String json = payMethod;
                Type type = new TypeToken<GalvalioPayOrderModel.Data>() {
                }.getType();
                return NBSGsonInstrumentation.fromJson(gson, json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        public String getAction() {
            return action;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getErrCode() {
            return errCode;
        }

        public List<PayCode> getPayCardCodeList() {
            try {
                // 付款码列表是加密下发的，先解密再解析
                String decryptCodelist0 = payCardCodeList;
                String decryptCodelist = JMEncryptBox.c(decryptCodelist0);
                Gson gson = GsonProvider.getGson();
                String json = decryptCodelist;

                // The anonymous TypeToken subclass keeps the List<PayCode> element type at
                // runtime; a plain List.class would leave Gson without it.
                Type type = new TypeToken<List<PayCode>>() {
                }.getType();
                List<PayCode> admins = NBSGsonInstrumentation.fromJson(gson, json, type);

                return admins;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static class PayCode implements Serializable {

        private String payCardCode;
        private int expireTime;
        private long initTime;

        /**
         * initTime is the only PayCode field with a setter.
         */
        public void setInitTime(long initTime) {
            this.initTime = initTime;
        }

        public long getInitTime() {
            return initTime;
        }

        public String getPayCardCode() {
            return payCardCode;
        }

        public int getExpireTime() {
            return expireTime;
        }
    }
}
