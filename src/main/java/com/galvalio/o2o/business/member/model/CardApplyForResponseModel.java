/*
 * Response wrapper whose data object holds a list of CardApplyForItemModel entries and a separate
 * total count.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class CardApplyForResponseModel extends BaseErrorModel implements BaseModel, Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements BaseModel, Serializable {
        private List<CardApplyForItemModel> list;
        /**
         * Stored apart from the list, so its value need not equal list.size().
         */
        private int totalCount;

        public List<CardApplyForItemModel> getList() {
            return list;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
