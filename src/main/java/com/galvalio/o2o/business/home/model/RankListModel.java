/*
 * Wraps a list of RankItem entries as the data payload of the shared Response type.
 */
package com.galvalio.o2o.business.home.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class RankListModel extends Response<RankListModel.Data> {


    public class Data implements Serializable {
        public List<RankItem> list;
    }
}
