package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the card activation: the cards the code activated. Field names follow the server's
 * JSON keys.
 */
public class EquityActiveModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements BaseModel, Serializable {
        private String id;
        private String name;
        /** "1" the card is active, "2" the card still has to be bought to be used. */
        private String status;
        private String expiry_text;
        /** Page of the card's details. */
        private String detail_url;
        /** Page to buy tickets with the card. */
        private String buy_url;
        private String order_id;
        private String pay_order_id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getExpiry_text() {
            return expiry_text;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public String getBuy_url() {
            return buy_url;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPay_order_id() {
            return pay_order_id;
        }
    }
}
