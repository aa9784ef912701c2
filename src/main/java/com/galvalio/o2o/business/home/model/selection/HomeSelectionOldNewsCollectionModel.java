package com.galvalio.o2o.business.home.model.selection;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 精选 earlier news, shown in the head container (view type 13, no list view), with a link to more.
 */
public class HomeSelectionOldNewsCollectionModel extends HomeSelectionBaseModel implements Serializable {
    private String moreUrl;
    private List<OldNewsBean> items;
    /** Module type id, matched against the offline list. */
    private String typeId;

    public String getMoreUrl() {
        return moreUrl;
    }

    public String getTypeId() {
        return typeId;
    }

    public List<OldNewsBean> getItems() {
        return items;
    }

    @Override
    public int getViewType() {
        return 13;
    }

    /**
     * One earlier news item.
     */
    public static class OldNewsBean implements BaseModel, Serializable {
        private String id;
        private String type;
        private String title;
        private String detailUrl;
        private List<String> pic;
        private List<String> tag;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public List<String> getPic() {
            return pic;
        }

        public List<String> getTag() {
            return tag;
        }
    }
}
