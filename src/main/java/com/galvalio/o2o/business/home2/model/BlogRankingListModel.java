/*
 * Leaderboard response that extends BaseErrorModel and carries the ranked rows as a list under
 * data. Unlike its siblings, it is not declared Serializable.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * desc  : 排行榜数据
 */

public class BlogRankingListModel extends BaseErrorModel implements BaseModel {
    private List<BlogRankingListItemModel> data;

    public List<BlogRankingListItemModel> getData() {
        return data;
    }

    public void setData(List<BlogRankingListItemModel> data) {
        this.data = data;
    }
}
