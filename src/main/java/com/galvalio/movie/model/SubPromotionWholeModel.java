/*
 * Wraps a list of untyped items beside the inherited error fields; callers must cast each element
 * themselves.
 */
package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class SubPromotionWholeModel extends BaseErrorModel implements Serializable {

    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
