/*
 * Returns the response data as a map from String keys to Long values, the same reference held, or
 * null if it was never set.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.Map;

public class QueryPayPasswordResultModel extends BaseErrorModel implements Serializable{

    private Map<String, Long> data;

    public Map<String, Long> getData() {
        return data;
    }
}
