package com.galvalio.o2o.business.home.model.selection;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The activity floor at the top of the 精选 page: its pictures (only the first is shown) and the
 * page it opens.
 */
public class HomeSelectionTopActivityModel implements BaseModel, Serializable {

    private String id;
    /** Module type id, matched against the offline list. */
    private String typeId;
    private List<String> pic;
    private String detailUrl;

    public String getId() {
        return id;
    }

    public String getTypeId() {
        return typeId;
    }

    public List<String> getPic() {
        return pic;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
