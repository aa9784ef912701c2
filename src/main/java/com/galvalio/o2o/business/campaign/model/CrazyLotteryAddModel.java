/*
 * Reply model that adds BaseErrorModel fields to one AddData payload. Callers read the payload
 * through getData and can replace it through setData. AddData carries a count as text, a result
 * string, a flash link and three int status flags, each with a getter and setter.
 */
package com.galvalio.o2o.business.campaign.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CrazyLotteryAddModel extends BaseErrorModel implements Serializable {

    private AddData data;
     
    public AddData getData() {
        return data;
    }

    public void setData(AddData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every AddData instance needs an enclosing CrazyLotteryAddModel
     * instance to exist.
     */
    public class AddData implements Serializable {
        /**
         * The count is a String, so a caller must parse it before doing any arithmetic; for
         * example "3" stays text here.
         */
        private String left_num;
        private String result;
        /**
         * The three int flags read 0 when never set, so an unset flag and an explicit 0 look the
         * same to callers.
         */
        private int pay_status;//是否参加付费活动
        private String flash_link;
        private int share_status;//是否参加分享活动
        private int  sign_status;//是否参加关注
        
        public String getLeft_num() {
            return left_num;
        }
        public void setLeft_num(String left_num) {
            this.left_num = left_num;
        }
        public String getResult() {
            return result;
        }
        public void setResult(String result) {
            this.result = result;
        }
        public int getPay_status() {
            return pay_status;
        }
        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }
        public String getFlash_link() {
            return flash_link;
        }
        public void setFlash_link(String flash_link) {
            this.flash_link = flash_link;
        }
        public int getShare_status() {
            return share_status;
        }
        public void setShare_status(int share_status) {
            this.share_status = share_status;
        }
        public int getSign_status() {
            return sign_status;
        }
        public void setSign_status(int sign_status) {
            this.sign_status = sign_status;
        }       
    }
}
