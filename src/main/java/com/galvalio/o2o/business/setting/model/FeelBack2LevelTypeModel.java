package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 反馈二级分类; selected is the chip state on the feedback page, not server data.
 */
public class FeelBack2LevelTypeModel implements BaseModel, Serializable {
    private long id;
    private String name;
    private boolean selected;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
