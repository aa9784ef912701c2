/*
 * Wraps a count and a list of ShoppingNewsItem entries as the data payload of the shared Response
 * type.
 */
package com.galvalio.o2o.business.home.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 商城新品Modellist
 *
 */
public class ShoppingNewsListModel extends Response<ShoppingNewsListModel.Data> {


    public class Data implements Serializable {
        public int count;
        public List<ShoppingNewsItem> list;
    }

}
