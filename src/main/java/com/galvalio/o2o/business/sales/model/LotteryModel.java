/*
 * Response wrapper carrying one lottery entry: an original price, title and content strings, and
 * an H5 received flag, all read-only through getters.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class LotteryModel extends BaseErrorModel implements BaseModel,Serializable {

    private LotteryDataModel data;

    public LotteryDataModel getData(){return data;}


    /**
     * LotteryDataModel is a non-static inner class, so each instance is tied to an enclosing
     * LotteryModel.
     */
    public class LotteryDataModel implements BaseModel,Serializable {
        /**
         * 原价
         */
        private String origPrice;

        /**
         * 标题
         */
        private String title;

        /**
         * 内容
         */
        private String content;

        public String getOrigPrice(){return origPrice;}
        public String getTitle(){return title;}
        public String getContent(){return content;}

        /**
         * 0:未领取；1:已领取
         */
        private int h5IsReceive;

        /**
         * Returns true only when the value is exactly 1; an absent value stays 0 and reads as not
         * received.
         */
        public boolean isH5Receive(){ return (1 == h5IsReceive);}
    }

}
