/*
 * Holds the template's tag group. getTagList returns null when the group is missing, which lets
 * the template chain stay null-safe.
 */
package com.galvalio.o2o.business.mycomment.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 评论模板信息Model
 * 
 */
public class CommentTemplateTplModel implements BaseModel, Serializable {
    CommentTagGroupModel tagGroup;

    public CommentTagGroupModel getTagGroup() {
        return tagGroup;
    }

    public List<CommentTagItemModel> getTagList() {
        return tagGroup == null ? null : tagGroup.getTagList();
    }

}
