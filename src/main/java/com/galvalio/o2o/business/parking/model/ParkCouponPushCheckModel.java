package com.galvalio.o2o.business.parking.model;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the coupon push check of a parking order: each entry carries the prompt to show
 * under the pay detail (empty for none).
 */
public class ParkCouponPushCheckModel extends ParkBaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String message;

        public String getmessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
