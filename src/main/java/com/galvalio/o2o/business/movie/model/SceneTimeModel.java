/*
 * Response carrying the refund message and refund flag for a showing.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Unlike its inner SceneTimeData, it does not implement BaseModel.
 */
public class SceneTimeModel extends BaseErrorModel implements Serializable {


    private SceneTimeData data;

    public SceneTimeData getData() {
        return data;
    }

    public class SceneTimeData implements BaseModel, Serializable {
        private String msg;//退款文字
        /**
         * Raw integer with no helper; callers must interpret it themselves.
         */
        private int refundable;//是否可退

        public String getMsg() {
            return msg;
        }

        public int getRefundable() {
            return refundable;
        }

    }
}
