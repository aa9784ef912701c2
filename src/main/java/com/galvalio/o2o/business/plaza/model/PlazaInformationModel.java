package com.galvalio.o2o.business.plaza.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the plaza information (articles) list.
 */
public class PlazaInformationModel extends BaseErrorModel implements BaseModel, Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        private List<Information> list;

        public List<Information> getList() {
            return list;
        }

        /**
         * One article: its picture, title, type, tags and detail link. index (the row position as
         * text) is set by the list.
         */
        public static class Information implements BaseModel, Serializable {
            private String id;
            private String title;
            private String pic;
            private String type;
            private String detailUrl;
            private List<String> tagList;

            public String index;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getType() {
                return type;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public List<String> getTagList() {
                return tagList;
            }
        }
    }
}
