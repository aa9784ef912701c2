package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The tags of a short comment template: each tag to rate or fill in, with the user's values.
 */
public class TagGroupModel implements BaseModel, Serializable {

    private List<TagListBean> tagList;

    public List<TagListBean> getTagList() {
        return tagList;
    }

    /**
     * One tag. tagValueType 2 is a 1 to 5 star rating; tagAlias is its label.
     */
    public static class TagListBean implements BaseModel, Serializable {
        private long id;
        private int tagValueType;
        private String tagAlias;
        private List<TagData> tagDataList;

        public long getId() {
            return id;
        }

        public int getTagValueType() {
            return tagValueType;
        }

        public String getTagAlias() {
            return tagAlias;
        }

        public List<TagData> getTagDataList() {
            return tagDataList;
        }
    }

    /** A tag's value; for a rating "1" to "5", with "0" or empty for not rated. */
    public static class TagData implements BaseModel, Serializable {
        private String tagValue;

        public String getTagValue() {
            return tagValue;
        }

        public void setTagValue(String tagValue) {
            this.tagValue = tagValue;
        }
    }
}
