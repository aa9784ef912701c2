/*
 * Response model wrapping a list of brand stories inside a data object, on top of the standard
 * error envelope.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class BrandStoryResponseModel extends BaseErrorModel {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {

        List<BrandStoryModel> list;

        public List<BrandStoryModel> getList() {
            return list;
        }
    }


}
