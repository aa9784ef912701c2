/*
 * Wraps a response whose data is a list of WelfareTypeData entries, returned as received by
 * getData.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class DafeiRecommendListModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<WelfareTypeData>data;

    public List<WelfareTypeData> getData() {
        return data;
    }

}
