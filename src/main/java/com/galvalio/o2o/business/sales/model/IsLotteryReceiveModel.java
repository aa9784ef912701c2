/*
 * Response wrapper whose data payload reports whether a lottery prize was received.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class IsLotteryReceiveModel extends BaseErrorModel implements BaseModel,Serializable {

    private IsLotteryReceive data;

    public IsLotteryReceive getData(){return data;}

    public class IsLotteryReceive implements BaseModel,Serializable{
        /**
         * 0:未领取；1:已领取
         */
        private int isReceive;

        /**
         * Returns true only when the stored value is exactly 1; 0, other numbers or a missing
         * field, which defaults to 0, all give false.
         */
        public boolean isReceive(){ return (1 == isReceive);}
    }

}
