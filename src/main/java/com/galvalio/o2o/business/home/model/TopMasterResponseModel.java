/*
 * Wraps a list of TopMasterModel entries in a non-static inner Data object; getData returns null
 * until data is filled.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 达人ResponseModel
 *
 */
public class TopMasterResponseModel extends BaseErrorModel {

    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        List<TopMasterModel> list;

        public List<TopMasterModel> getList() {
            return list;
        }
    }
}
