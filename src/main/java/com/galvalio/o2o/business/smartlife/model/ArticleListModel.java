/*
 * Wraps a content list response: getData returns an inner object carrying a total count, a
 * current-city flag and the list of ArticleItemModel entries.
 */
package com.galvalio.o2o.business.smartlife.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 智慧生活二级页-内容列表model
 */
public class ArticleListModel extends BaseErrorModel implements BaseModel,Serializable{
    private ArticleListItemModel data;

    public ArticleListItemModel getData() {
        return data;
    }
    
    /**
     * This is a non-static inner class, so each instance belongs to an enclosing ArticleListModel.
     * Its int and boolean fields read as 0 and false when never assigned.
     */
    public class ArticleListItemModel implements BaseModel,Serializable{
        private int total;
        private boolean currCity;
        private List<ArticleItemModel> articleList;
        
        public int getTotal() {
            return total;
        }
        public boolean isCurrCity() {
            return currCity;
        }
        public List<ArticleItemModel> getArticleList() {
            return articleList;
        }
        
    }
}
