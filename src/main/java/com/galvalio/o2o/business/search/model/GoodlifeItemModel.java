/*
 * Read-only holder for one article entry: nine string fields, each returned unchanged by its own
 * getter; nothing in the class assigns them or converts the counts held as strings.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class GoodlifeItemModel implements BaseModel, Serializable {
    private String articleId;// 文章ID

    private String cateId;  // 文章cateId

    private String cover;// 封面图

    private String loves;// 喜欢数

    private String subTitle;// 副标题

    private String targetId;// 文章对应的targetId

    private String title;// 文章标题

    private String views;// 浏览数

    private String showType;// 展示类型

    public String getArticleId() {
        return articleId;
    }

    public String getCateId() {
        return cateId;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Hands back the cover field under the name pic, so callers asking for a picture get the cover
     * image.
     */
    public String getPic() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subTitle;
    }

    public String getShowType(){
        return showType;
    }
    public String getLoves(){return loves;}

    public String getViews(){
        return views;
    }

}
