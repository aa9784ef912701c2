/*
 * Promotion check response whose data is an untyped list, so readers must cast each element.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Description :验证选座时活动的信息
 */
public class SubPromotionWholeModel extends BaseErrorModel implements Serializable {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
