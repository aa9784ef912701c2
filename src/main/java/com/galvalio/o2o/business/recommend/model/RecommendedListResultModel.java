package com.galvalio.o2o.business.recommend.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the recommended list: one page of recommended persons and the total count.
 */
public class RecommendedListResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private RecommendedListData data;

    public RecommendedListData getData() {
        return data;
    }

    public void setData(RecommendedListData data) {
        this.data = data;
    }

    public static class RecommendedListData implements BaseModel, Serializable {
        private int total;
        private List<RecommendPersonItemModel> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecommendPersonItemModel> getList() {
            return list;
        }

        public void setList(List<RecommendPersonItemModel> list) {
            this.list = list;
        }
    }
}
