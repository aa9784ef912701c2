/*
 * Reply model for the remaining-chance count: BaseErrorModel fields plus one LeftChanceData
 * payload, read by getData and replaced by setData. LeftChanceData keeps the left and used counts
 * as strings, along with a flash link and three int status flags.
 */
package com.galvalio.o2o.business.campaign.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/* 疯抢次数信息 */
public class CrazyLotteryTimeModel extends BaseErrorModel implements Serializable {

    private LeftChanceData data;

    public LeftChanceData getData() {
        return data;
    }

    public void setData(LeftChanceData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing CrazyLotteryTimeModel.
     */
    public class LeftChanceData implements Serializable {
        /**
         * Both counts are Strings, and nothing here parses them or keeps left_num and used_num
         * consistent; for example "3" stays text until a caller converts it.
         */
        private String left_num;//剩余次数
        private int pay_status;//是否参加付费活动
        private String flash_link;
        private int share_status;//是否参加分享活动
        private int  sign_status;//是否参加关注
        private String used_num;//已用次数
        
        public String getUsed_num() {
            return used_num;
        }
        public void setUsed_num(String used_num) {
            this.used_num = used_num;
        }
        public String getLeft_num() {
            return left_num;
        }
        public void setLeft_num(String left_num) {
            this.left_num = left_num;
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
