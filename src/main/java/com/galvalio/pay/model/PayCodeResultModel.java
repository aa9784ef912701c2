/*
 * Carries a batch of pay codes: data holds an error code, a message and one encrypted string.
 * getPayCardCodeList decrypts that string with JMEncryptBox and parses the result with Gson into
 * PayCodeModel entries. Each entry has a code and an expiry value, plus an init time that the
 * client records through its setter.
 */
package com.galvalio.pay.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ijiami.JMEncryptBox;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.GsonProvider;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 飞凡码返回
 */
public class PayCodeResultModel extends BaseErrorModel {
    private PayCardCodeListModel data;
    public PayCardCodeListModel getData() {
        return data;
    }


    public class PayCodeModel implements Serializable {
        //飞凡码
        private String payCardCode;
        //客户端生成飞凡码的时间
        private long initTime;
        //飞凡码过期时间
        private int expireTime;

        /**
         * initTime has a setter so the client can stamp each code after parsing.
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

    public class PayCardCodeListModel implements Serializable {
        //错误码
        private String errCode;
        private String errMsg;
        //支付码批量，加密
        private String payCardCodeList;

        public String getErrMsg() {
            return errMsg;
        }

        public String getErrCode() {
            return errCode;
        }


        /**
         * Decrypts and parses on every call, so repeated calls rebuild a fresh list. Any
         * exception, such as failed decryption or malformed JSON, is printed and null is returned.
         * A null result can therefore come from a failure as well as from empty input.
         */
        public List<PayCodeModel> getPayCardCodeList() {
            List<PayCodeModel> list = null;
            try {
                String decrypted = JMEncryptBox.c(payCardCodeList);
                Gson gson = GsonProvider.getGson();
                // The anonymous TypeToken subclass keeps the generic element type, which would be
                // lost to erasure with a plain List class literal.
                Type listType = new TypeToken<List<PayCodeModel>>() {}.getType();
                list = gson.fromJson(decrypted, listType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }
    }
}
