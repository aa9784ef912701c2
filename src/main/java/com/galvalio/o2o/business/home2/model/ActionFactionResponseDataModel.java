/*
 * Holds the home feed items found in the data part of a response, and extends BaseErrorModel so it
 * also carries what that base type defines.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class ActionFactionResponseDataModel extends BaseErrorModel implements Serializable {
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<HomeFeedsItemModel> contentList;

    public List<HomeFeedsItemModel> getContentList() {
        return contentList;
    }

    public void setContentList(List<HomeFeedsItemModel> contentList) {
        this.contentList = contentList;
    }
}
