/*
 * Turns one template tag into a serializable id, value-type and value triple. The value comes from
 * the first entry of the tag's data list, or is "0" when that list is empty.
 */
package com.galvalio.o2o.business.movie.model;

import com.galvalio.movie.model.TagGroupModel;
import com.mirero.base.utils.CollectionUtils;

import java.io.Serializable;

public class MovieCommentJson implements Serializable{
    
    private long tagId;
    private int tagValueType;
    private String tagValue;

    public MovieCommentJson(TagGroupModel.TagListBean tagListBean){
        tagId = tagListBean.getId();
        tagValueType = tagListBean.getTagValueType();
        if(CollectionUtils.isEmpty(tagListBean.getTagDataList())){
            tagValue = "0";
        } else {
            tagValue = tagListBean.getTagDataList().get(0).getTagValue();
        }
    }
}
