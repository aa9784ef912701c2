package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 短评模板: the group of tags the comment form asks for.
 */
public class MovieCommentTemplateModel implements BaseModel, Serializable {

    private TagGroupModel tagGroup;

    public TagGroupModel getTagGroup() {
        return tagGroup;
    }
}
