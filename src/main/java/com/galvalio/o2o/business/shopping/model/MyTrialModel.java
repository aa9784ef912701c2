package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 我的试用/试吃申请
 */
public class MyTrialModel implements BaseModel, Serializable {

    private int trial_id;
    private String trial_apply_id;
    private String product_id;
    private String product_name;
    private String product_pic;
    private String created_at;
    private String expiry_endtime;
    /** 1 申请中, 2 申请成功, 3 申请失败 */
    private int status;
    /** 1 填写地址, 2 查看订单 */
    private int address_button;
    /** 1 写报告, 2 查看报告 */
    private int report_button;
    private int trial_report_id;
    private String trial_url;
    private String order_url;
    private String report_url;
    private String agree_protocol_url;
    private String orderNum;
    private String tips;
    private String type;
    private StoreInfo storeInfo;
    private ReceiveAddress receive_address;

    /** 1 while the prize code can still be used. */
    public int can_click;

    /** Client flag: create the order at once instead of asking first. */
    public boolean bImmediatelyCreateOrder;

    public int getTrial_id() {
        return trial_id;
    }

    public String getTrial_apply_id() {
        return trial_apply_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_pic() {
        return product_pic;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExpiry_endtime() {
        return expiry_endtime;
    }

    public int getStatus() {
        return status;
    }

    public int getAddress_button() {
        return address_button;
    }

    public int getReport_button() {
        return report_button;
    }

    public int getTrial_report_id() {
        return trial_report_id;
    }

    public String getTrial_url() {
        return trial_url;
    }

    public String getOrder_url() {
        return order_url;
    }

    public String getReport_url() {
        return report_url;
    }

    public String getAgree_protocol_url() {
        return agree_protocol_url;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getTips() {
        return tips;
    }

    public String getType() {
        return type;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public ReceiveAddress getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(ReceiveAddress receive_address) {
        this.receive_address = receive_address;
    }

    /**
     * 试吃门店
     */
    public static class StoreInfo implements Serializable {
        public String id;
        public String address;
    }

    /**
     * 收货地址
     */
    public static class ReceiveAddress implements Serializable {
        private int id;
        private String username;
        private String mobile;
        private String province_id;
        private String province_name;
        private String city_id;
        private String city_name;
        private String area_id;
        private String area_name;
        private String detail_address;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }
    }
}
