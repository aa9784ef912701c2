package com.galvalio.o2o.business.mycontribution.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the user's comment list request.
 */
public class ContributionSayListModel extends BaseErrorModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<SayInfo> datas;

        public List<SayInfo> getDatas() {
            return datas;
        }
    }
}
