/*
 * Wraps a list of TopShoppingModel entries under data; the inner holder is non-static, and both
 * getters return the stored references directly.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 最新上架ListModel
 *
 */
public class TopShoppingListModel extends BaseErrorModel {
    TopShoppingResponseModel data;

    public TopShoppingResponseModel getData() {
        return data;
    }

    public class TopShoppingResponseModel implements Serializable {
        List<TopShoppingModel> list;

        public List<TopShoppingModel> getList() {
            return list;
        }
    }

}
