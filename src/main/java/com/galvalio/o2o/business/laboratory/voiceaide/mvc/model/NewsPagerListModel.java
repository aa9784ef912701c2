/*
 * Keeps the NewsItemModel list passed to its constructor, storing that same list object rather
 * than a copy, and returns it from getList.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class NewsPagerListModel implements BaseModel, Serializable {

    private List<NewsItemModel> list;

    public NewsPagerListModel(List<NewsItemModel> list) {
        this.list = list;
    }

    public List<NewsItemModel> getList() {
        return list;
    }
}
