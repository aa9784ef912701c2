package com.galvalio.o2o.business.home.model.selection;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 精选 feed page (HomeSelectionFeedRequest). data and its list may be null.
 */
public class HomeSelectionResponseModel extends BaseErrorModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<HomeSelectionResponseDataItemModel> list;

        public List<HomeSelectionResponseDataItemModel> getList() {
            return list;
        }
    }
}
