package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 影片资讯列表
 */
public class MovieInformationModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<MovieInformationItem> data;

    public List<MovieInformationItem> getData() {
        return data;
    }

    public void setData(List<MovieInformationItem> data) {
        this.data = data;
    }

    /**
     * One news item. sub_type 2 is a video and 3 an atlas, whose pictures are in content.
     */
    public static class MovieInformationItem implements BaseModel, Serializable {
        private int id;
        private String title;
        private String tag;
        private List<String> coverImage;
        private String publish_time;
        private int type;
        private int sub_type;
        private List<MovieDiscoveryModel.AtlasContent> content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public List<String> getCoverImage() {
            return coverImage;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public int getType() {
            return type;
        }

        public int getSub_type() {
            return sub_type;
        }

        public List<MovieDiscoveryModel.AtlasContent> getContent() {
            return content;
        }
    }
}
