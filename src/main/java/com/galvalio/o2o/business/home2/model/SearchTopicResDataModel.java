/*
 * Adds a public list of SearchTopicItemModel results to BaseErrorModel, together with a private
 * more flag that can only be read through isMore.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class SearchTopicResDataModel extends BaseErrorModel implements BaseModel, Serializable {

    public List<SearchTopicItemModel> data;
    private boolean more;

    /** Whether the server has another page. */
    public boolean isMore() {
        return more;
    }
}
