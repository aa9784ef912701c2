package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The food video list (cate/news in the video category).
 */
public class TubeModel extends BaseErrorModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements BaseModel, Serializable {

            private String id;
            private String type;
            private String title;
            private String subtitle;
            private String detailUrl;
            /** Views, likes and comments. */
            private int pv;
            private int zanTotal;
            private int commentTotal;
            /** Cover picture md5 and its size. */
            private String picName;
            private int picWidth;
            private int picHeight;
            private String picVideoUrl;
            private String picVideoSize;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public int getPv() {
                return pv;
            }

            public int getZanTotal() {
                return zanTotal;
            }

            public int getCommentTotal() {
                return commentTotal;
            }

            public String getPicName() {
                return picName;
            }

            public int getPicWidth() {
                return picWidth;
            }

            public int getPicHeight() {
                return picHeight;
            }

            public String getPicVideoUrl() {
                return picVideoUrl;
            }

            public String getPicVideoSize() {
                return picVideoSize;
            }
        }
    }
}
