package com.galvalio.o2o.business.trainticket.model.response;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.ResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Entries of the train ticket dictionary: each has a type (12: the service phone) and its code.
 */
public class CommonDictModel extends BaseErrorModel implements ResponseModel, Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int type;
        private String code;

        public int getType() {
            return type;
        }

        public String getCode() {
            return code;
        }
    }
}
