package com.galvalio.o2o.business.home.model.selection;

import java.io.Serializable;
import java.util.List;

/**
 * 精选 activity item (view type 12).
 */
public class HomeSelectionFeedsActivityModel extends HomeSelectionBaseModel implements Serializable {
    private String title;
    private String detailUrl;
    private List<String> pic;
    private List<String> tag;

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

    @Override
    public int getViewType() {
        return 12;
    }
}
