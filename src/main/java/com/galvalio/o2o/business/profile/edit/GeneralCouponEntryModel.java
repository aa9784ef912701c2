package com.galvalio.o2o.business.profile.edit;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Answer of GeneralCouponRequest: the general coupon entry of the current city or plaza. data is
 * null when there is none; its sort and url are the link type and link content that the coupon
 * float opens through AdvertiseProcessor.processUrlSort.
 */
public class GeneralCouponEntryModel implements BaseModel, Serializable {

    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements BaseModel, Serializable {
        private String sort;
        private String url;

        public String getSort() {
            return sort;
        }

        public String getUrl() {
            return url;
        }
    }
}
