package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 按钮项 of the plaza detail icon area: its icon URL, its label and its type, which picks the
 * default icon and the page a tap opens.
 */
public class PlazaDetailButtonModel implements BaseModel, Serializable {

    private int type;
    private String name;
    private String icon;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
