/*
 * Holds a titled list of PlazaItemModel plazas, with view type 4.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

import java.util.List;

/**
 * 广场信息
 */
public class PlazaModel extends ParentModel {
    /**
     * 列表标题
     */
    private String title;

    private List<PlazaItemModel> list;

    /**
     * Typed as List<? extends ChildModel> rather than List<PlazaItemModel>, so callers must cast
     * elements to reach plaza fields.
     */
    @Override
    public List<? extends ChildModel> getItemList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
