package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 权益卡详情. Field names follow the server's JSON keys.
 */
public class EquityCardDetailModel extends BaseErrorModel implements BaseModel, Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements BaseModel, Serializable {
        private String id;
        private String name;
        private String content;
        private String retail_price;
        private String stock;
        /** 3 on sale, 4 sold out, 5 sale ended; 0 to 2 not on sale. */
        private int status;
        /** 1 when the user holds the card, 0 when not. */
        private int bought;
        /** "1" when the held card has expired, "0" when not. */
        private String is_end;
        private String end_time;
        private String expiry_text;
        private String store_id;
        private String merchant_id;
        private String member_agreement;
        private List<PrivilegeModel> discount_description;
        private List<PrivilegeModel> extra_description;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getRetail_price() {
            return retail_price;
        }

        public String getStock() {
            return stock;
        }

        public int getStatus() {
            return status;
        }

        public int getBought() {
            return bought;
        }

        public String getIs_end() {
            return is_end;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getExpiry_text() {
            return expiry_text;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getMember_agreement() {
            return member_agreement;
        }

        public List<PrivilegeModel> getDiscount_description() {
            return discount_description;
        }

        public List<PrivilegeModel> getExtra_description() {
            return extra_description;
        }
    }

    /**
     * One privilege of the card. isEnd is not sent by the server; the list view copies the card's
     * is_end into it before binding.
     */
    public static class PrivilegeModel implements BaseModel, Serializable {
        private String icon;
        private String title;
        private String content;
        private String notice;
        private String isEnd;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getNotice() {
            return notice;
        }

        public String getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(String isEnd) {
            this.isEnd = isEnd;
        }
    }
}
