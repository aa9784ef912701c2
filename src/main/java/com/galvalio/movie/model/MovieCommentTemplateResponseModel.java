/*
 * Wraps a short-comment template response on top of the BaseErrorModel fields. getTagList walks
 * from data to its tag group and then to that group's tag list, and returns null as soon as any
 * link in that chain is missing.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 短评模板
 */
public class MovieCommentTemplateResponseModel extends BaseErrorModel implements BaseModel,Serializable{
    private MovieCommentTemplateModel data;

    public MovieCommentTemplateModel getData() {
        return data;
    }
    public List<TagGroupModel.TagListBean> getTagList(){
        return data != null && data.getTagGroup() != null && data.getTagGroup().getTagList() != null ? data.getTagGroup().getTagList() : null;
    }

}
