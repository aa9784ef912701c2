package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * A suggested store of the plaza detail: its icon, title and the page a tap opens.
 */
public class PlazaDetailSuggestModel implements BaseModel, Serializable {

    private String icon;
    private String title;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
