/*
 * Response whose data is a list of occupation entries, each a code, a description and an
 * adjustable option value.
 */
package com.galvalio.pay.sub.identity.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class QueryOccupationListModel extends Response<List<QueryOccupationListModel.Data>>{
    public static class Data implements BaseModel, Serializable {
        private String code;
        private String desc;
        private int option;

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public int getOption() {
            return option;
        }

        /**
         * This is the only setter in these models. Callers can change option after parsing, while
         * code and desc stay as received.
         */
        public void setOption(int option) {
            this.option = option;
        }
    }
}
