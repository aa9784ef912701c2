/*
 * Response shape for one page of topic items. It inherits error fields from BaseErrorModel and
 * carries the item list plus a flag that callers check before asking for the next page.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class TopicListModel extends BaseErrorModel implements BaseModel{
    private List<com.galvalio.o2o.business.home2.model.TopicItemModel> data;
    private boolean more;

    /** Whether the server has another page. */
    public boolean isMore() {
        return more;
    }

    public List<TopicItemModel> getData() {
        return data;
    }

    public void setData(List<TopicItemModel> data) {
        this.data = data;
    }
}
