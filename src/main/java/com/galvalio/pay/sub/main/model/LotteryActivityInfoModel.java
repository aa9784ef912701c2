/*
 * Response whose Data body reports a lottery activity's id, type and status; only the type has a
 * setter.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class LotteryActivityInfoModel extends Response<LotteryActivityInfoModel.Data> {

    /**
     * Inner, not static, so a Data object can only be created with an enclosing
     * LotteryActivityInfoModel instance.
     */
    public class Data implements Serializable {
        private int activity_id;
        private String activity_type;
        private int activity_status;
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
