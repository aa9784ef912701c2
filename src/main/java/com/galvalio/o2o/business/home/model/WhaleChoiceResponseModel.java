package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the whale choice (selected goods themes) request.
 */
public class WhaleChoiceResponseModel extends BaseErrorModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<WhaleChoiceItemModel> list;

        public List<WhaleChoiceItemModel> getList() {
            return list;
        }
    }
}
