/*
 * Wraps count, total, a list of TalentItem entries and a time string as the data payload of the
 * shared Response type.
 */
package com.galvalio.o2o.business.home.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class TalentListModel extends Response<TalentListModel.Data> {


    public class Data implements Serializable {
        public int count;
        public int total;
        public List<TalentItem> list;
        public String time;
    }

}
