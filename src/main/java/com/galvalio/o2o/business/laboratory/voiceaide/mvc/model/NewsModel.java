/*
 * Wraps a list of NewsItemModel articles; getItemList returns it directly, typed as
 * List<NewsItemModel>, and the view type is 5.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

import java.util.List;

/**
 * 新闻信息Model
 */
public class NewsModel extends ParentModel {

    private List<NewsItemModel> list;

    @Override
    public List<NewsItemModel> getItemList() {
        return list;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
