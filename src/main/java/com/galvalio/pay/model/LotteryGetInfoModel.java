/*
 * Wraps activity information: data holds an activity id, type and status, and only activity_type
 * can be changed after the result is read.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class LotteryGetInfoModel extends BaseErrorModel  implements BaseModel {
    private LotteryInfo data;


    public LotteryInfo getData() {
        return data;
    }
    /**
     * LotteryInfo is a non-static inner class, so each instance needs an enclosing
     * LotteryGetInfoModel.
     */
    public class LotteryInfo implements Serializable{
        private int activity_id;
        private String activity_type;
        private int activity_status;
        /**
         * prize_risk has no getter, so only code inside LotteryInfo can read it.
         */
        private int prize_risk;

        public int getActivity_id() {
            return activity_id;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

        public int getActivity_status() {
            return activity_status;
        }
    }

}
