/*
 * One category with a long id, a name and its children as FeelBack2LevelTypeModel items. subCates
 * reads null, not empty, if it was never filled.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FeelBack1LevelTypeModel implements BaseModel, Serializable {
    private long id;
    private String name;
    private List<FeelBack2LevelTypeModel> subCates;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<FeelBack2LevelTypeModel> getSubCates() {
        return subCates;
    }
}
