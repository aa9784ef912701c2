/*
 * Template response whose data holds a tag group that getTagList reaches into.
 */
package com.galvalio.o2o.business.movie.model;

import com.galvalio.movie.model.TagGroupModel;
import com.galvalio.movie.model.MovieCommentTemplateModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.Model;

import java.io.Serializable;
import java.util.List;

public class MovieCommentTemplateResponseModel extends BaseErrorModel implements Model, Serializable {
    private MovieCommentTemplateModel data;
    
    public MovieCommentTemplateModel getData(){
        return data;
    }

    /**
     * Returns null when data, its tag group or the tag list is missing, so callers need one null
     * check instead of three.
     */
    public List<TagGroupModel.TagListBean> getTagList(){
       return data == null || null == data.getTagGroup() || null == data.getTagGroup().getTagList()? null : data.getTagGroup().getTagList();
    }
}
