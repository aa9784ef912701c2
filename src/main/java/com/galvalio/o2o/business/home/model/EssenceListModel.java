package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the shopping feed (精选).
 */
public class EssenceListModel extends BaseErrorModel {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        public List<EssenceItem> list;
    }
}
