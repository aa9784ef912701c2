package com.galvalio.o2o.business.plaza.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Response of the check-in (签到) entry request: whether check-in is open and its page.
 */
public class PlazaToSignModel extends BaseErrorModel implements BaseModel, Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        /** 1 when check-in is open. */
        private int ispen;
        private String signUrl;

        public int getIspen() {
            return ispen;
        }

        public String getSignUrl() {
            return signUrl;
        }
    }
}
