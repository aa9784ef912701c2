package com.galvalio.o2o.business.home.model.selection;

import java.io.Serializable;
import java.util.List;

/**
 * 精选 news item (view type 0): title, tags, pictures and page views.
 */
public class HomeSelectionNewsModel extends HomeSelectionBaseModel implements Serializable {
    private String title;
    private String type;
    private String detailUrl;
    private String pv;
    private List<String> pic;
    private List<String> tag;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getPv() {
        return pv;
    }

    public List<String> getPic() {
        return pic;
    }

    public List<String> getTag() {
        return tag;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
