/*
 * Ticket response with a substatus string and a data payload that holds an AES ciphertext uid and
 * an integer key, each with a getter and setter.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 甩你一脸的票据数据Model
 */
public class SalesAESRemoteModel extends BaseErrorModel implements BaseModel, Serializable {

    private String substatus;

    private SalesAESDataModel data;

    public String getSubstatus() {
        return substatus;
    }

    public void setSubstatus(String substatus) {
        this.substatus = substatus;
    }

    public SalesAESDataModel getData() {
        return data;
    }

    public void setData(SalesAESDataModel data) {
        this.data = data;
    }

    /**
     * SalesAESDataModel is a non-static inner class, so creating one needs an enclosing
     * SalesAESRemoteModel instance.
     */
    public class SalesAESDataModel implements Serializable {

        /** AES密文
         */
        private String AESUid;

        /** 随机数字
         */
        private int key;

        public String getAESUid() {
            return AESUid;
        }

        public void setAESUid(String AESUid) {
            this.AESUid = AESUid;
        }

        /**
         * The key is a primitive int, so an absent value reads as 0 rather than null.
         */
        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

    }

}
