/*
 * Builds the payload for one review tag from a TagListBean: its id, its value type and the value
 * of its first tag data entry.
 */
package com.galvalio.movie.model;

import com.mirero.base.utils.CollectionUtils;

import java.io.Serializable;

/**
 * 电影评论标签发送格式
 */

public class MovieCommentJson implements Serializable {

    private long tagId;
    private int tagValueType;
    private String tagValue;

    /**
     * data must be non-null. When its tag data list is empty, tagValue becomes "0"; otherwise the
     * first entry's value is used and the rest are ignored.
     */
    public MovieCommentJson(TagGroupModel.TagListBean data){

        this.tagId=data.getId();

        this.tagValueType=data.getTagValueType();

        if(CollectionUtils.isEmpty(data.getTagDataList()))
            this.tagValue="0";
        else
            this.tagValue=data.getTagDataList().get(0).getTagValue();


    }

}
