/*
 * Keeps a list of TopStoreModel entries inside a non-static inner Data object; getData returns
 * null until data has been filled.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 逛商场：本月最热ResponseModel
 *
 */
public class TopStoreResponseModel extends BaseErrorModel {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        List<TopStoreModel> list;

        public List<TopStoreModel> getList() {
            return list;
        }
    }
}
