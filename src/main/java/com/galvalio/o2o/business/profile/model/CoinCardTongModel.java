/*
 * Wraps a DataBean payload holding an int balance, an int card pack count and a URL string. Both
 * levels expose setters, so the nested object can be built or changed in code as well as filled by
 * reflection.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 100元电子券全网通地址
 */
public class CoinCardTongModel extends BaseErrorModel implements BaseModel, Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is static and extends BaseErrorModel itself, so the nested payload carries whatever
     * BaseErrorModel declares in addition to its own three fields.
     */
    public static class DataBean extends  BaseErrorModel implements BaseModel, Serializable {

        private int balance;
        private int myCardPackCount;
        private String url;

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getMyCardPackCount() {
            return myCardPackCount;
        }

        public void setMyCardPackCount(int myCardPackCount) {
            this.myCardPackCount = myCardPackCount;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
