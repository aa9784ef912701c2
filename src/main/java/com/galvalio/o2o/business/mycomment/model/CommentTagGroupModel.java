/*
 * A group of rating tags; the list can be null and is reached through the template response chain.
 */
package com.galvalio.o2o.business.mycomment.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 评论标签分组列表Model
 * 
 */
public class CommentTagGroupModel implements BaseModel, Serializable {
    private List<CommentTagItemModel> tagList;

    public List<CommentTagItemModel> getTagList() {
        return tagList;
    }
}
