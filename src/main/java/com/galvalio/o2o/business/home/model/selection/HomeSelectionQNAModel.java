package com.galvalio.o2o.business.home.model.selection;

import java.io.Serializable;
import java.util.List;

/**
 * 精选 daily question (view type 7).
 */
public class HomeSelectionQNAModel extends HomeSelectionBaseModel implements Serializable {
    private String detailUrl;
    private List<String> pic;

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<String> getPic() {
        return pic;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
