/*
 * Wraps a refund-check response: inherited error fields plus a body holding a message and an
 * integer refundable code, both returned unchanged. The outer class is Serializable but, unlike
 * its body, is not declared BaseModel.
 */
package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Item Description: 影中记查询退票model对象
 */
public class SceneTimeModel extends BaseErrorModel implements Serializable {

    private SceneTimeData data;

    public SceneTimeData getData() {
        return data;
    }

    public class SceneTimeData  implements BaseModel,Serializable {
        private String msg;
        private int refundable;

        public String getMsg() {
            return msg;
        }

        public int getRefundable() {
            return this.refundable;
        }

    }
}
